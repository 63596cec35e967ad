/*
 * Turns a JSON object into a map of string options that can be looked up by name. The constructor
 * takes each entry's string form and removes one masked marker. It splits the text on a masked
 * separator, takes the first piece as the key, and removes the key plus a masked suffix from the
 * text to leave the value. Every String and StringBuilder call it makes goes through a wrapper.
 * Each wrapper links a dynamic call site on first use and caches it, or the linkage error, in a
 * Linkage cell. The findCallSite methods have the bootstrap shape given by bootstrapType, and each
 * one caches a ConstantCallSite in its own callSites slot.
 */
package ru.briritia;

import com.google.gson.JsonObject;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class AdditionalResourceData {

    private final JsonObject json;
    /**
     * Raw map from key text to value text, filled only by the constructor; getOption returns null
     * for a name that is not present.
     */
    private final Map options = new HashMap<>();

    public AdditionalResourceData(JsonObject json) {
        this.json = json;
        
        Iterator iterator = json.entrySet().iterator();
        	while (iterator.hasNext()) {
        		Object entry = iterator.next();
        	
        		// All three masked strings are decoded by calls from this constructor, so each one
        		// starts from the same keystream seed; moving them to another method changes what
        		// they decode to.
        		String ent = replaceMarker(entry.toString(), AdditionalResourceData$Updater.cipherString(""), "");

        		String str = AdditionalResourceData$Updater.cipherString("");
        		String[] arrayOfString = splitEntry(ent, str);
        		// Only the first piece is used; the value is taken from the entry text by removing
        		// the key-plus-suffix text, not from the other pieces.
        		String key = arrayOfString[0];

        		StringBuilder val = new StringBuilder();
       		 	val = appendKey(val, key);
        		val = appendSuffix(val, AdditionalResourceData$Updater.cipherString(""));
        		
        		// A later entry with the same key text overwrites the earlier one.
        		options.put(key, replaceSuffix(ent, toText(val), ""));
        }
    }

    public String getOption(String name) {
        return (String) options.get(name);
    }

	/**
	 * Four slots, one for each findCallSite method (B uses 0, D uses 1, A uses 2 and C uses 3);
	 * the array is created on the first call without locking.
	 */
	private static transient volatile Object[] callSites;

    private static Object findCallSiteA(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if(callSites == null) {
    		callSites = new Object[4];
    	}

    	if(callSites[2] == null) {
    		// findVirtual expects the type without the receiver, so the first parameter is
    		// dropped; asType then restores the full type, so the target type matches the
    		// requested one, which Linkage.site checks.
    		MethodHandle handle = MethodHandles.lookup().findVirtual(Class.forName(FileDownloader$Updater.decryptString("")), FileDownloader$Updater.decryptString(""), type.dropParameterTypes(0, 1));
		    ConstantCallSite constantCallSite = new ConstantCallSite(handle.asType(type));
		    callSites[2] = constantCallSite;
    	}

    	return callSites[2];
    }

    private static Object findCallSiteB(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if(callSites == null) {
    		callSites = new Object[4];
    	}

    	if(callSites[0] == null) {
    		MethodHandle handle = MethodHandles.lookup().findVirtual(Class.forName(FileDownloader$Updater.decryptString("")), FileDownloader$Updater.decryptString(""), type.dropParameterTypes(0, 1));
		    ConstantCallSite constantCallSite = new ConstantCallSite(handle.asType(type));
		    callSites[0] = constantCallSite;
    	}

    	return callSites[0];
    }

    private static Object findCallSiteC(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if(callSites == null) {
    		callSites = new Object[4];
    	}

    	if(callSites[3] == null) {
    		MethodHandle handle = MethodHandles.lookup().findVirtual(Class.forName(FileDownloader$Updater.decryptString("")), FileDownloader$Updater.decryptString(""), type.dropParameterTypes(0, 1));
		    ConstantCallSite constantCallSite = new ConstantCallSite(handle.asType(type));
		    callSites[3] = constantCallSite;
    	}

    	return callSites[3];
    }

    private static Object findCallSiteD(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    	if(callSites == null) {
    		callSites = new Object[4];
    	}

    	if(callSites[1] == null) {
    		MethodHandle handle = MethodHandles.lookup().findVirtual(Class.forName(FileDownloader$Updater.decryptString("")), FileDownloader$Updater.decryptString(""), type.dropParameterTypes(0, 1));
		    ConstantCallSite constantCallSite = new ConstantCallSite(handle.asType(type));
		    callSites[1] = constantCallSite;
    	}

    	return callSites[1];
    }

    private static String[] splitEntry(String ent, String str) {
		// On the first call cell 0 is linked by running the bootstrap from handleSplit with
		// splitType; a LinkageError is stored in the cell, so every later call throws it again
		// instead of linking again.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.site(handleSplit(), MethodHandles.lookup(), "", splitType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the static types to match splitType exactly, meaning two String
			// arguments and the String[] cast; changing either one throws
			// WrongMethodTypeException.
			return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(ent, str);
		} catch (Throwable thrown) {
			// pass throws the original Throwable unchanged, so callers see the target's own
			// exception and not a wrapper.
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleSplit(){
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				// Looks up the bootstrap as a static method of this class with bootstrapType; a
				// reflective failure becomes the matching LinkageError through Linkage.failure and
				// is stored in cell 1.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(AdditionalResourceData.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		// Has the same parameter and return types as findCallSiteA to findCallSiteD.
		return MethodType.methodType(Object.class, new Class[]{Object.class, String.class, MethodType.class});
	}

	private static MethodType splitType() {
		return MethodType.methodType(String[].class, new Class[]{String.class, String.class});
	}

	private static String replaceMarker(String ent, CharSequence oldStr, CharSequence newStr) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				// The marker and suffix replacements use separate sites, in cells 2 and 4, but
				// share the bootstrap handle in cell 3.
				linked = Linkage.keep(2, Linkage.site(handleReplace(), MethodHandles.lookup(), "", replaceType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			// The parameters are declared as CharSequence, so their static types match replaceType
			// as invokeExact requires.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(ent, oldStr, newStr);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleReplace(){
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(AdditionalResourceData.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(3, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType replaceType() {
		return MethodType.methodType(String.class, new Class[]{String.class, CharSequence.class, CharSequence.class});
	}

	private static String replaceSuffix(String ent, CharSequence oldStr, CharSequence newStr) {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(handleReplace(), MethodHandles.lookup(), "", replaceType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(ent, oldStr, newStr);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static String toText(StringBuilder val) {
		// Uses cell 5 for the site and cell 6 for its bootstrap handle.
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(handleToText(), MethodHandles.lookup(), "", toTextType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(val);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleToText(){
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, MethodHandles.lookup().findStatic(AdditionalResourceData.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(6, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType toTextType() {
		return MethodType.methodType(String.class, new Class[]{StringBuilder.class});
	}

	private static StringBuilder appendSuffix(StringBuilder val, String str) {
		// appendSuffix uses cell 7 and appendKey uses cell 9; both take their bootstrap handle
		// from cell 8.
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(val, str);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static StringBuilder appendKey(StringBuilder val, String key) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(val, key);
		} catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static MethodHandle handleAppend(){
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, MethodHandles.lookup().findStatic(AdditionalResourceData.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(8, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType appendType() {
		return MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class});
	}

	// Lazily links the dynamic call sites and keeps the first result (or linkage error) per cell.
	private static final class Linkage {
		/**
		 * Ten cells, numbered as the wrappers assign them; the wrappers always store either a
		 * value or an error, never both.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(10);
		static Linkage keep(int cell, Object object, LinkageError exception) {
			// compareAndSet writes only into an empty cell, so when threads race the first result
			// stored wins and every caller gets that one back.
			Linkage.cells.compareAndSet(cell, null, new Linkage(object, exception));
			return Linkage.cells.get(cell);
		}
		final Object value;
		final LinkageError error;
		Linkage(Object object, LinkageError error) {
			this.value = object;
			this.error = error;
		}
		Object get() {
				// A stored error is thrown on every call, so a failed link is never retried.
				if (this.error != null) {
					throw this.error;
				}
				return this.value;
		}
		static Object site(MethodHandle handle, Object... arguments) {
			try {
				Object object = handle.invokeWithArguments(arguments);
				if (!((object) instanceof CallSite)) throw new ClassCastException();
				// The arguments are a lookup, a name and a type, so arguments[2] is the expected
				// MethodType; any non-Error throwable is wrapped in a BootstrapMethodError.
				if (!((CallSite)object).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return object;
			}
			catch (Error error) {
				throw error;
			}
			catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}
		static Object constant(MethodHandle handle, Object... arguments) {
			try {
				// Requires a handle with at least two parameters and a Lookup first; arguments[2]
				// is used as a Class, and the result passes through an identity handle of that
				// class, which checks its type.
				if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != (MethodHandles.Lookup.class)) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(handle.invokeWithArguments(arguments));
			}
			catch (Error error) {
				throw error;
			}
			catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}
		static LinkageError failure(ReflectiveOperationException exception) {
			// A cause that is already a LinkageError is returned as it is; otherwise the later
			// checks replace the default, so a NoSuchMethodException becomes a NoSuchMethodError
			// with the same message.
			if (exception.getCause() instanceof LinkageError) {
				return (LinkageError) exception.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
			if (exception instanceof IllegalAccessException) {
				error = new IllegalAccessError(exception.getMessage());
			}
			if (exception instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(exception.getMessage());
			}
			if (exception instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(exception.getMessage());
			}
			// The cause is the exception's own cause when it has one, and the exception itself
			// otherwise.
			error.initCause(exception.getCause() == null ? exception : exception.getCause());
			return error;
		}
		static <T extends Throwable>RuntimeException pass(Throwable throwable) throws T{
			// The cast to T is erased, so even a checked throwable leaves unchanged; the
			// RuntimeException return type only lets callers write throw pass(...).
			throw (T)throwable;
		}
	}
}
