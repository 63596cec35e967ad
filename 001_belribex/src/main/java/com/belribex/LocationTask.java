package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

final class LocationTask extends BukkitRunnable {
	private Location location;
	private byte mode;
	private Core core;

	LocationTask(
	Core core,
	Location location,
	byte mode) {
		this.core = core;
		this.location = location;
		this.mode = mode;
	}

	@Override
	public final void run() {
		cancel();
		invoke(core, location, mode);
	}

	private static Object bootstrap(Object obj, String call, MethodType mType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (cache == null) {
			cache = new Object[1];
		}
		if (cache[0] == null) {
			cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), mType).asType(mType));
		}
		return cache[0];
	}

	private static transient volatile Object [] cache;

	@SuppressWarnings("all")
	private static void invoke(Core core, Location location, byte mode) {
		Linkage linkage = Linkage.cells.get(0);
		if (linkage == null) try {
			linkage = Linkage.keep(
				0,
				Linkage.site(
					handle(),
					MethodHandles.lookup(),
					"",
					objectType()

				),
				null
			);
		} catch (LinkageError error) {
			linkage = Linkage.keep(0, null, error);
		}
		try {
			((CallSite) linkage.get())
			.getTarget()
			.invokeExact(core, location, mode);
		} catch (Throwable throwable) {
			throw Linkage.<RuntimeException> pass(throwable);
		}
	}

	private static MethodHandle handle() {
		Linkage linkage = Linkage.cells.get(1);
		if (linkage == null) try {
			linkage = Linkage.keep(
				1,
				MethodHandles.lookup().findStatic(
					LocationTask.class,
					"",
					bootstrapType()
				),
				null
			);
		} catch (ReflectiveOperationException error) {
			linkage = Linkage.keep(1, null, Linkage.failure(error));
		} catch (LinkageError error) {
			linkage = Linkage.keep(1, null, error);
		}
		return (MethodHandle) linkage.get();
	}

	private static MethodType bootstrapType() {
		// Object bootstrap(Object, String, MethodType)
		return MethodType.methodType(
			Object.class,
			new Class<?> [] {Object.class, String.class, MethodType.class}
		);
	}

	private static MethodType objectType() {
		// void invoke(Core, Location, byte)
		return MethodType.methodType(
			void.class,
			new Class<?> [] {Core.class, Location.class, byte.class}
		);
	}

	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells =
			new AtomicReferenceArray<>(2);

		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		Object get() {
			if (error != null) throw error;
			return value;
		}

		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				final Object result = bootstrap.invokeWithArguments(arguments);
				if (!(result instanceof CallSite)) throw new ClassCastException();
				if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return result;
			} catch (Error error) {
				throw error;
			} catch (Throwable exception) {
				throw new BootstrapMethodError(exception);
			}
		}

		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (
					bootstrap.type().parameterCount() < 2 ||
					bootstrap.type().parameterType(0) !=
					MethodHandles.Lookup.class
				) throw new BootstrapMethodError();
				return MethodHandles.
				identity((Class<?>) arguments[2]).
				invoke(bootstrap.invokeWithArguments(arguments));
			} catch (Error error) {
				throw error;
			} catch (Throwable exception) {
				throw new BootstrapMethodError(exception);
			}
		}

		static LinkageError failure(ReflectiveOperationException exception) {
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
			error.initCause(exception.getCause() == null ? exception : exception.getCause());
			return error;
		}

		// Rethrows any throwable without declaring it
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T { throw (T) throwable; }
	}
}
