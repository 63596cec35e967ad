/*
 * Counts a value down toward a limit on the Bukkit scheduler and spawns particles at a fixed
 * location on each run. Each run compares helper results for the current value and the limit, and
 * requests cancellation when the first is lower. It then spawns particles and replaces the current
 * value with a stepped-down one. Every numeric operation and the spawn go through private helpers
 * that link a call site on first use and invoke its target with an exact method type. Linkage
 * keeps one result per helper in a shared atomic array, so later calls reuse that site or rethrow
 * its stored error.
 */
package ru.briritia.tcc.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

final class ParticleRunnable extends BukkitRunnable {
	/**
	 * Passed to the spawn on each run and then replaced by the boxed difference of the helper
	 * results for current and step.
	 */
	private Double current;
	private Double limit;
	private Location location;
	private Particles particles;
	private Double step;

	
	/**
	 * Stores the arguments as given; no value is checked here.
	 */
	ParticleRunnable(Double current, Double limit, Location location, Particles particles, Double step) {
		this.current = current;
		this.limit = limit;
		this.location = location;
		this.particles = particles;
		this.step = step;
	}

	@Override
	public final void run() {
		// cancel() only stops later scheduled runs, so the spawn and update below still execute on
		// the run that requests it.
		if(doubleValue0(this.current) < doubleValue1(this.limit)) {
			this.cancel();
		}
		
		// The count is 20 plus twice the int helper's result, because a left shift by one doubles
		// it; a result of 5 gives 20 + 10 = 30.
		spawnParticles(this.location, this.current, 20 + (intOf(this.current) << 1), this.particles);
		this.current = box(doubleValue5(this.current) - doubleValue6(step));
	}

	/**
	 * Holds four call sites, one slot per bootstrap method: the first findVirtual method uses 0,
	 * the other findVirtual method uses 1, and the two findStatic methods use 2 and 3.
	 */
	private static transient volatile Object[] callSites;

	// Bootstrap methods: each resolves its target from an encoded class and method name.
	private static Object ሮ(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		// Whichever bootstrap method runs first creates the array.
		if (callSites == null) {
			callSites = new Object[4];
		}
		// A ConstantCallSite never changes target, so the handle is resolved once and every later
		// bootstrap call gets the cached site; asType adapts it to the exact requested type.
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(TripleMapItem.decrypt("")),
					TripleMapItem.decrypt(""), type).asType(type));
		}
		return callSites[2];
	}

	private static Object 惆(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup()
					.findStatic(Class.forName(TripleMapItem.decrypt("")),
					TripleMapItem.decrypt(""),
					type).asType(type));
		}
		return callSites[3];
	}

	private static Object 摑(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[1] == null) {
			// findVirtual takes the type without the receiver, so the leading parameter, which
			// carries the receiver at the call site, is dropped before lookup and restored by
			// asType.
			callSites[1] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(TripleMapItem.decrypt("")),
					TripleMapItem.decrypt(""),
					type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}

	private static Object 踃(Object caller, String name, MethodType type) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException {
		if (callSites == null) {
			callSites = new Object[4];
		}
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup()
					.findVirtual(Class.forName(TripleMapItem.decrypt("")),
					TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1))
					.asType(type));
		}
		return callSites[0];
	}

	private static double doubleValue0(java.lang.Double value) {
		// A null cell means no link attempt has finished yet, so the call site is built here.
		Linkage linked = Linkage.cells.get(0);
		if (linked == null) {
			try {
				// A LinkageError is stored in place of the site, so later calls rethrow it instead
				// of retrying the link.
				linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", unboxType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the target type to be exactly (Double)double, which Linkage.site
			// has already checked; pass rethrows any failure unwrapped.
			return (double)((CallSite)linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Looks up a static method in this class with the (Object, String, MethodType)Object shape and
	 * caches it in cell 1. A reflective failure is converted to the matching LinkageError and
	 * cached.
	 */
	private static java.lang.invoke.MethodHandle bootstrapHandle0() {
		Linkage linked = Linkage.cells.get(1);
		if (linked == null) {
			try {
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ParticleRunnable.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException failure) {
				linked = Linkage.keep(1, null, Linkage.failure(failure));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle)linked.get();
	}

	private static java.lang.invoke.MethodType bootstrapType() {
		return java.lang.invoke.MethodType.methodType(java.lang.Object.class, java.lang.Object.class, String.class, java.lang.invoke.MethodType.class);
	}

	private static java.lang.invoke.MethodType unboxType() {
		return java.lang.invoke.MethodType.methodType(double.class, java.lang.Double.class);
	}

	/**
	 * Follows the pattern of doubleValue0 but uses its own cell 2, so this call site is linked
	 * separately even though the bootstrap and type are the same.
	 */
	private static double doubleValue1(java.lang.Double value) {
		Linkage linked = Linkage.cells.get(2);
		if (linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", unboxType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (double)((CallSite)linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * Cell 3 holds the site of type (Location, Double, int, Particles)void, and its bootstrap
	 * handle is cached in cell 4.
	 */
	private static void spawnParticles(Location location, java.lang.Double value, int count, Particles particles) {
		Linkage linked = Linkage.cells.get(3);
		if (linked == null) {
			try {
				linked = Linkage.keep(3, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", spawnType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		try {
			((CallSite)linked.get()).getTarget().invokeExact(location, value, count, particles);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static java.lang.invoke.MethodHandle bootstrapHandle1() {
		Linkage linked = Linkage.cells.get(4);
		if (linked == null) {
			try {
				linked = Linkage.keep(4, MethodHandles.lookup().findStatic(ParticleRunnable.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException failure) {
				linked = Linkage.keep(4, null, Linkage.failure(failure));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle)linked.get();
	}

	private static java.lang.invoke.MethodType spawnType() {
		return java.lang.invoke.MethodType.methodType(void.class, Location.class, java.lang.Double.class, int.class, Particles.class);
	}

	/**
	 * Cell 5 holds the (Double)int site, and its bootstrap handle is cached in cell 6.
	 */
	private static int intOf(java.lang.Double value) {
		Linkage linked = Linkage.cells.get(5);
		if (linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", intType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (int)((CallSite)linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static java.lang.invoke.MethodHandle bootstrapHandle2() {
		Linkage linked = Linkage.cells.get(6);
		if (linked == null) {
			try {
				linked = Linkage.keep(6, MethodHandles.lookup().findStatic(ParticleRunnable.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException failure) {
				linked = Linkage.keep(6, null, Linkage.failure(failure));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle)linked.get();
	}

	private static java.lang.invoke.MethodType intType() {
		return java.lang.invoke.MethodType.methodType(int.class, java.lang.Double.class);
	}

	/**
	 * Cell 7 holds the (double)Double site, and its bootstrap handle is cached in cell 8.
	 */
	private static java.lang.Double box(double value) {
		Linkage linked = Linkage.cells.get(7);
		if (linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", boxType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (java.lang.Double)((CallSite)linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static java.lang.invoke.MethodHandle bootstrapHandle3() {
		Linkage linked = Linkage.cells.get(8);
		if (linked == null) {
			try {
				linked = Linkage.keep(8, MethodHandles.lookup().findStatic(ParticleRunnable.class, "", bootstrapType()), null);
			}
			catch (ReflectiveOperationException failure) {
				linked = Linkage.keep(8, null, Linkage.failure(failure));
			}
			catch (LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		return (java.lang.invoke.MethodHandle)linked.get();
	}

	private static java.lang.invoke.MethodType boxType() {
		return java.lang.invoke.MethodType.methodType(java.lang.Double.class, double.class);
	}

	/**
	 * Cells 9 and 10 link two more (Double)double sites through the same bootstrap handle that
	 * cell 1 caches.
	 */
	private static double doubleValue5(java.lang.Double value) {
		Linkage linked = Linkage.cells.get(9);
		if (linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", unboxType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (double)((CallSite)linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	private static double doubleValue6(java.lang.Double value) {
		Linkage linked = Linkage.cells.get(10);
		if (linked == null) {
			try {
				linked = Linkage.keep(10, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", unboxType()), null);
			}
			catch (LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		try {
			return (double)((CallSite)linked.get()).getTarget().invokeExact(value);
		}
		catch (Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	// Lazily linked call sites and bootstrap handles, one cell each; a linkage failure is kept and rethrown.
	private static final class Linkage {
		/**
		 * There are eleven cells, indices 0 to 10, and each helper above owns exactly one of them.
		 */
		static final AtomicReferenceArray<ParticleRunnable.Linkage> cells;
		final Object value;
		final LinkageError error;

		static {
			cells = new AtomicReferenceArray<ParticleRunnable.Linkage>(11);
		}

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static ParticleRunnable.Linkage keep(int cell, Object value, LinkageError error) {
			// Only the first stored result wins. A thread that loses the race gets the winner's
			// entry from the read below, so all callers share one site or one error.
			cells.compareAndSet(cell, null, new ParticleRunnable.Linkage(value, error));
			return cells.get(cell);
		}

		/**
		 * A stored error is thrown again on every call, so a failed link stays failed.
		 */
		Object get() {
			if (this.error != null) {
				throw this.error;
			}
			return this.value;
		}

		/**
		 * Calls the bootstrap with the lookup, name and type. It then requires a CallSite whose
		 * target type equals the requested type, arguments[2].
		 */
		static Object site(MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				}
				// invokeExact callers depend on this exact match, so a mismatch fails here at link
				// time.
				if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				}
				return made;
			}
			catch (Error error) {
				// Errors pass through unchanged. The ClassCastException and
				// WrongMethodTypeException above are not Errors, so the catch below wraps them in
				// BootstrapMethodError.
				throw error;
			}
			catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Requires the bootstrap's first parameter to be a Lookup and its parameter count to be at
		 * least two. It passes the bootstrap's result through an identity handle for the class in
		 * arguments[2], which converts the result to that type.
		 */
		static Object constant(MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			}
			catch (Error error) {
				throw error;
			}
			catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Returns the cause directly when it is already a LinkageError. Otherwise it picks
		 * IllegalAccessError, NoSuchMethodError or NoSuchFieldError by exception type, with
		 * IncompatibleClassChangeError as the default. For example, a NoSuchMethodException
		 * without a cause becomes a NoSuchMethodError whose cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError)thrown.getCause();
			}
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if (thrown instanceof IllegalAccessException) {
				error = new IllegalAccessError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchMethodException) {
				error = new NoSuchMethodError(thrown.getMessage());
			}
			if (thrown instanceof NoSuchFieldException) {
				error = new NoSuchFieldError(thrown.getMessage());
			}
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * The cast to an erased type variable is never checked, so a checked throwable escapes
		 * without wrapping. The RuntimeException return type only lets callers write "throw
		 * pass(t)", because the method never returns.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
