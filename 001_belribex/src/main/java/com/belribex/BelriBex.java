package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.event.Listener;

import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.module.ModuleBranch;
import ru.briritia.tcc.module.TModule;
import ru.briritia.tcc.module.TModuleOptions;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TPlatform;
import ru.briritia.tcc.tutils.TPlayer;

public class BelriBex extends TModule implements Listener {

	private boolean enabled = true;

	public void moduleChecker() {
		setModuleOptions(new TModuleOptions(this, StringCipher.decrypt(""), StringCipher.decrypt(""), ModuleBranch.T_CHESTMODE, false));
		if (!getModuleOptions().isStart()) {enabled = false;}
		getModuleOptions()
		.setOption(StringCipher.decrypt(""), StringCipher.decrypt(""))
		.setOption(StringCipher.decrypt(""), optionFlag1(false))
		.setOption(StringCipher.decrypt(""), optionFlag0(false))
		.setOption(StringCipher.decrypt(""), new TPlatform(2, 1, 0, 2))
		.lockOptions();
	}

	public void onEnable() {
		TCCPlugin.getTCC().registerListener(this);
		getModuleOptions().checkVersion();
	}

	public void beginChest(TChest chest, TPlayer player) {
		if (!enabled) {
			return;
		}
		new Core(player, chest);
	}

	// Resolves the flag through a lazily linked call site and invokes it.
	private static Boolean optionFlag0(boolean enabled) {
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				linked = Linkage.keep(0, Linkage.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "",
						flagType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(enabled);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}

	private static MethodHandle bootstrapHandle() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(BelriBex.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage.keep(1, null, Linkage.failure(error));
			} catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType bootstrapType() {
		Class<?>[] parameters = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, parameters);
	}

	private static MethodType flagType() {
		Class<?>[] parameters = { boolean.class };
		return MethodType.methodType(Boolean.class, parameters);
	}

	private static Boolean optionFlag1(boolean enabled) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "",
						flagType()), null);
			} catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (Boolean) ((CallSite) linked.get()).getTarget().invokeExact(enabled);
		} catch (Throwable thrown) {
			throw Linkage.<RuntimeException>pass(thrown);
		}
	}

	private static transient volatile Object[] callSites;

	// Creates (once) a constant call site bound to a static method resolved by decoded class and method names.
	private static Object bootstrap(Object caller, String name, MethodType type)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[1];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(
					Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
		}
		return callSites[0];
	}

	// Caches linkage results (value or error) per slot, first writer wins.
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(3);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}

		Object get() {
			if (error != null) {
				throw error;
			}
			return value;
		}

		static Object linkCallSite(MethodHandle bootstrap, Object...arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static Object linkConstant(MethodHandle bootstrap, Object...arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2
				|| bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>) arguments[2])
				.invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException)
				error = new IllegalAccessError(thrown.getMessage());
			if (thrown instanceof NoSuchMethodException)
				error = new NoSuchMethodError(thrown.getMessage());
			if (thrown instanceof NoSuchFieldException)
				error = new NoSuchFieldError(thrown.getMessage());
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		// Rethrows any throwable without wrapping it.
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
