/*
 * A repeating task that plays a particle aura at a location for the plugin. run() gets a Location
 * and a TDesign for the plugin through two call sites, moves the location by half a block on X and
 * Z, and hands both to Utils.playParticleAura. Each call site is built on first use. A bootstrap
 * handle on this class is found by name and invoked to make a CallSite, and the site's target type
 * is checked. The result, or the linkage error, goes into a shared four-slot Linkage table, so
 * later calls reuse it or rethrow the same error.
 */
package com.miterix;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

import ru.briritia.tcc.tutils.TDesign;
import ru.briritia.tcc.utils.Utils;

final class ParticleAura extends BukkitRunnable{
	/**
	 * The plugin instance that is passed to both call-site targets on every run.
	 */
	private Core plugin;
	/**
	 * Two slots shared by the bootstrap methods: 旘 fills slot 0 and 꽛 fills slot 1.
	 */
	private static transient volatile Object[] cachedSites;

	ParticleAura(Core p) {
		this.plugin = p;
	}

	// Bootstrap method resolved reflectively by name through findStatic.
	private static Object 꽛(Object __assetBootstrapUniq, String __assetBootstrapId, MethodType bootstrapMT) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cachedSites == null) {
			cachedSites = new Object[2];
		}

		if (cachedSites[1] == null) {
			// The target's type is bootstrapMT, which is the type that Linkage.callSite later
			// compares against. Wrapping it in a ConstantCallSite fixes the target for good.
			cachedSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), bootstrapMT).asType(bootstrapMT));
		}

		// Later calls return the site already in the slot and ignore their arguments.
		return cachedSites[1];
	}

	// Bootstrap method resolved reflectively by name through findStatic.
	private static Object 旘(Object __assetBootstrapUniq, String __assetBootstrapId, MethodType bootstrapMT) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cachedSites == null) {
			cachedSites = new Object[2];
		}
		if (cachedSites[0] == null) {
			cachedSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$Core.unscramble("")), MiteRix$Core.unscramble(""), bootstrapMT).asType(bootstrapMT));
		}
		return cachedSites[0];
	}

	// Caches each resolved call site or handle, or the linkage error it failed with, per slot.
	private static final class Linkage {

		/**
		 * Slot 0 holds the location site and slot 1 its bootstrap handle. Slot 2 holds the design
		 * site and slot 3 its handle.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(4);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int index, Object value, LinkageError error) {
			// Only the first writer fills a slot. A thread that loses the race gets the stored
			// entry back, so every caller sees one outcome.
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		Object get() {
			if (this.error != null) {
				// A stored failure is rethrown on each call rather than relinked.
				throw this.error;
			} else {
				return this.value;
			}
		}

		static Object callSite(MethodHandle bootstrap, Object... args) {
			try {
				// args is (lookup, name, expected type), so args[2] is the MethodType the target
				// must match.
				Object result = (Object) bootstrap.invokeWithArguments(args);

				if (!(result instanceof CallSite)) {
					throw new ClassCastException();
				} else if (!((CallSite) result).getTarget().type().equals(args[2])) {
					throw new WrongMethodTypeException();
				} else {
					return result;
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				// Errors pass through unchanged, and any other throwable is wrapped as a bootstrap
				// failure.
				throw new BootstrapMethodError(throwable);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... args) {
			try {
				if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
					// The identity handle for class args[2] checks the bootstrap result against
					// that class before it is returned.
					return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
				} else {
					throw new BootstrapMethodError();
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable throwable) {
				throw new BootstrapMethodError(throwable);
			}
		}

		static LinkageError failure(ReflectiveOperationException throwable) {
			// A cause that is already a LinkageError is returned as it is.
			if (throwable.getCause() instanceof LinkageError) {
				return (LinkageError) throwable.getCause();
			}

			LinkageError linkageError = new IncompatibleClassChangeError(throwable.getMessage());

			if (throwable instanceof IllegalAccessException) {
				linkageError = new IllegalAccessError(throwable.getMessage());
			}

			// The checks run in order, and a later match replaces the default. For example, a
			// NoSuchMethodException becomes a NoSuchMethodError with the same message.
			if (throwable instanceof NoSuchMethodException) {
				linkageError = new NoSuchMethodError(throwable.getMessage());
			}

			if (throwable instanceof NoSuchFieldException) {
				linkageError = new NoSuchFieldError(throwable.getMessage());
			}

			linkageError.initCause(throwable.getCause() == null ? throwable : throwable.getCause());
			return (LinkageError) linkageError;
		}

		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
			// The unchecked cast lets checked throwables escape without being declared. The return
			// type lets callers write "throw Linkage.pass(...)".
			throw (T) throwable;
		}
	}

	@Override
	public final void run() {
		// The location is cloned before add, which changes it in place, so the Location returned
		// by the site is left as it was.
		Utils.playParticleAura(ParticleAura.locationSite(this.plugin).clone().add(0.5D, 0.0D, 0.5D), 5, 20, ParticleAura.designSite(this.plugin).EFFECT);
	}

	private static Location locationSite(Core param0) {
		Linkage callSite = Linkage.cells.get(0);

		if (callSite == null) {
			try {
				callSite = Linkage.keep(0, Linkage.callSite(locationHandle(), MethodHandles.lookup(), "", locationType()), (LinkageError) null);
			} catch (LinkageError linkageError) {
				// The error is stored so that every later run fails the same way.
				callSite = Linkage.keep(0, (Object) null, linkageError);
			}
		}
		try {
			// invokeExact needs the target to be exactly (Core)Location, and Linkage.callSite has
			// already checked this.
			return (Location) ((CallSite) callSite.get()).getTarget().invokeExact(param0);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle locationHandle() {
		Linkage handle = Linkage.cells.get(1);

		if (handle == null) {
			try {
				handle = Linkage.keep(1, MethodHandles.lookup().findStatic(ParticleAura.class, "", bootstrapType()), (LinkageError) null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				// Reflective lookup failures are stored as the matching LinkageError.
				handle = Linkage.keep(1, (Object) null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				handle = Linkage.keep(1, (Object) null, linkageError);
			}
		}
		return (MethodHandle) handle.get();
	}

	private static MethodType bootstrapType() {
		// This is the signature of both bootstrap methods: (Object, String, MethodType) returning
		// Object.
		return MethodType.methodType(Object.class, (Class[]) (new Class[]{Object.class, String.class, MethodType.class}));
	}

	private static MethodType locationType() {
		return MethodType.methodType(Location.class, (Class[]) (new Class[]{Core.class}));
	}

	private static TDesign designSite(Core param0) {
		Linkage callSite = Linkage.cells.get(2);

		if (callSite == null) {
			try {
				// Same steps as locationSite, but with slot 2 for the site and slot 3 for its
				// handle.
				callSite = Linkage.keep(2, Linkage.callSite(designHandle(), MethodHandles.lookup(), "", designType()), (LinkageError) null);
			} catch (LinkageError linkageError) {
				callSite = Linkage.keep(2, (Object) null, linkageError);
			}
		}
		try {
			// The target must be exactly (Core)TDesign, as set by designType.
			return (TDesign) ((CallSite) callSite.get()).getTarget().invokeExact(param0);
		} catch (Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle designHandle() {
		Linkage handle = Linkage.cells.get(3);

		if (handle == null) {
			try {
				handle = Linkage.keep(3, MethodHandles.lookup().findStatic(ParticleAura.class, "", bootstrapType()), (LinkageError) null);
			} catch (ReflectiveOperationException reflectiveOperationException) {
				handle = Linkage.keep(3, (Object) null, Linkage.failure(reflectiveOperationException));
			} catch (LinkageError linkageError) {
				handle = Linkage.keep(3, (Object) null, linkageError);
			}
		}
		return (MethodHandle) handle.get();
	}

	private static MethodType designType() {
		return MethodType.methodType(TDesign.class, (Class[]) (new Class[]{Core.class}));
	}
}
