/*
 * A repeating Bukkit task that plays a growing particle effect: each run compares the task's
 * progress with its limit, spawns particles at a fixed origin and then advances progress by a
 * step. Every conversion, comparison operand and the spawn itself go through lazily linked call
 * sites. Each site is built once through a bootstrap method handle and cached in the shared
 * `cells` array. A cell stores either the linked object or the LinkageError from linking, so later
 * calls reuse the same result or fail the same way without retrying.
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

/**
 * The per-instance fields are the only mutable state, and only run() writes them. All linkage
 * state is static and shared by every instance.
 */
final class ParticleTask extends BukkitRunnable {
    /**
     * Replaced on each run with a newly boxed value. It feeds the limit check, the particle count
     * and the next value.
     */
    private Double progress;
    private Double maxProgress;
    private Location origin;
    private Particles particles;
    private Double step;
    /**
     * Lazily created four-slot cache of ConstantCallSite objects. Slot 0 is filled by 㲃, 1 by ꁸ, 2
     * by 袽 and 3 by 㥙.
     */
    private static transient volatile Object[] callSites;

    /**
     * Stores the arguments as given; nulls are not rejected here and reach the call sites
     * unchanged.
     */
    ParticleTask(Double progress, Double maxProgress, Location origin, Particles particles, Double step) {
        super();
        this.progress = progress;
        this.maxProgress = maxProgress;
        this.origin = origin;
        this.particles = particles;
        this.step = step;
    }

    @Override
    public final void run() {
        // cancel() only stops later scheduling, so this run still spawns and advances once more
        // after the limit is passed.
        if (currentDoubleA(this.progress) > doubleOfLimit(this.maxProgress)) this.cancel();

        // The count grows by two for each unit of the converted progress: a result of 3 from
        // intOfCurrent gives 20 + 6 = 26.
        spawn(this.origin, this.progress, 20 + (intOfCurrent(this.progress) * 2), this.particles);

        // If currentDoubleB returns 1.0 and stepValue returns 0.5, box receives 1.5 and its result
        // becomes the new progress.
        this.progress = box(currentDoubleB(this.progress) + stepValue(this.step));
    }

    // Bootstrap methods for the dynamic call sites; resolved reflectively by name.
    private static Object ꁸ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The array is created on first use by whichever bootstrap runs first. Each bootstrap then
        // fills only its own slot.
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TripleMapItem.decrypt("")),
                    TripleMapItem.decrypt(""), type).asType(type));
        }
        // Later calls return the cached site, so each method and class pair is resolved at most
        // once per slot.
        return callSites[1];
    }

    private static Object 袽(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TripleMapItem.decrypt("")),
                    TripleMapItem.decrypt(""),
                    type).asType(type));
        }
        return callSites[2];
    }

    private static Object 㥙(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[3] == null) {
            // findVirtual takes the type without the receiver, so the first parameter is dropped.
            // asType then restores the full call-site type, whose first parameter is the receiver.
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                    TripleMapItem.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[3];
    }

    private static Object 㲃(Object lookup, String name, MethodType type) throws ClassNotFoundException,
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

    /**
     * Eleven write-once cells. Slots 0, 2, 3, 5, 7, 9 and 10 hold call sites, and slots 1, 4, 6
     * and 8 hold the bootstrap handles used to build them.
     */
    private static final AtomicReferenceArray<_ParticleTask_Linkage> cells =
            new AtomicReferenceArray<_ParticleTask_Linkage>(11);
    private static final double currentDoubleA(Double value) {
        _ParticleTask_Linkage linked = cells.get(0);
        if (linked == null) {
            try {
                // A LinkageError raised while fetching the bootstrap handle is also caught below,
                // so that failure is stored in this cell too.
                linked = _ParticleTask_Linkage.keep(0, _ParticleTask_Linkage.site(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the symbolic type (Double)double to match the target exactly.
            // site() has already checked the target against unboxType(), which has that same
            // shape.
            return (double)((CallSite)linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            // pass rethrows the original throwable unchanged, so checked exceptions from the
            // target escape without being declared or wrapped.
            throw _ParticleTask_Linkage.pass(thrown);
        }
    }

    private static MethodHandle unboxHandle() {
        _ParticleTask_Linkage linked = cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static method of this class with the bootstrapType shape, the same
                // shape the four bootstrap methods above declare.
                linked = _ParticleTask_Linkage.keep(1, MethodHandles.lookup().findStatic(ParticleTask.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective lookup failures are turned into the matching LinkageError before
                // storing, so get() can rethrow them as unchecked errors.
                linked = _ParticleTask_Linkage.keep(1, null, _ParticleTask_Linkage.failure(error));
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(1, null, error);
            }
        }

        // Either returns the stored handle or rethrows the stored error. The error then surfaces
        // in the caller's linking step.
        return (MethodHandle)linked.get();
    }

    private static MethodType bootstrapType() {
        // The parameters are lookup, name and type, as the bootstrap methods accept them, with an
        // Object result that site() checks is a CallSite.
        Class[] parameters = new Class[]{Object.class, String.class, MethodType.class};
        MethodType type = MethodType.methodType(Object.class, parameters);
        return type;
    }

    /**
     * The shape shared by the four Double-to-double sites in cells 0, 2, 9 and 10. Each has its
     * own cell and links separately.
     */
    private static MethodType unboxType() {
        Class[] parameters = new Class[]{Double.class};
        MethodType type = MethodType.methodType(double.class, parameters);
        return type;
    }

    private static final double doubleOfLimit(Double value) {
        _ParticleTask_Linkage linked = cells.get(2);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(2, _ParticleTask_Linkage.site(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(2, null, error);
            }
        }
        try {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw _ParticleTask_Linkage.pass(thrown);
        }
    }

    private static final void spawn(Location location, Double value, int count, Particles particles) {
        _ParticleTask_Linkage linked = cells.get(3);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(3, _ParticleTask_Linkage.site(spawnHandle(), MethodHandles.lookup(), "", spawnType()), null);
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(location, value, count, particles);
        } catch (Throwable thrown) {
            throw _ParticleTask_Linkage.pass(thrown);
        }
    }

    private static MethodHandle spawnHandle() {
        _ParticleTask_Linkage linked = cells.get(4);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(4, MethodHandles.lookup().findStatic(ParticleTask.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = _ParticleTask_Linkage.keep(4, null, _ParticleTask_Linkage.failure(error));
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(4, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static MethodType spawnType() {
        Class[] parameters = new Class[]{Location.class, Double.class, Integer.TYPE, Particles.class};
        MethodType type = MethodType.methodType(Void.TYPE, parameters);
        return type;
    }

    private static final int intOfCurrent(Double value){
        _ParticleTask_Linkage linked = cells.get(5);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(5, _ParticleTask_Linkage.site(intHandle(), MethodHandles.lookup(), "", intType()), null);
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(5, null, error);
            }
        }
        try {
            return (int)((CallSite)linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw _ParticleTask_Linkage.pass(thrown);
        }
    }

    private static MethodHandle intHandle() {
        _ParticleTask_Linkage linked = cells.get(6);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(6, MethodHandles.lookup().findStatic(ParticleTask.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = _ParticleTask_Linkage.keep(6, null, _ParticleTask_Linkage.failure(error));
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(6, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static MethodType intType() {
        Class[] parameters = new Class[]{Double.class};
        MethodType type = MethodType.methodType(Integer.TYPE, parameters);
        return type;
    }

    /**
     * This is the reverse of unboxType: a primitive double goes in and a Double comes out. Its
     * result is written straight into progress.
     */
    private final static Double box(double arg) {
        _ParticleTask_Linkage linked = cells.get(7);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(7, _ParticleTask_Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(7, null, error);
            }
        }
        try {
            return (Double) ((CallSite) linked.get()).getTarget().invokeExact(arg);
        } catch (Throwable thrown) {
            throw _ParticleTask_Linkage.pass(thrown);
        }
    }

    private static MethodHandle boxHandle() {
        _ParticleTask_Linkage linked = cells.get(8);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(8, MethodHandles.lookup().findStatic(ParticleTask.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = _ParticleTask_Linkage.keep(8, null, _ParticleTask_Linkage.failure(error));
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(8, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static MethodType boxType() {
        Class[] parameters = new Class[]{Double.TYPE};
        MethodType type = MethodType.methodType(Double.class, parameters);
        return type;
    }

    private static final double currentDoubleB(Double value) {
        _ParticleTask_Linkage linked = cells.get(9);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(9, _ParticleTask_Linkage.site(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(9, null, error);
            }
        }
        try {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw _ParticleTask_Linkage.pass(thrown);
        }
    }

    private static final double stepValue(Double value) {
        _ParticleTask_Linkage linked = cells.get(10);
        if (linked == null) {
            try {
                linked = _ParticleTask_Linkage.keep(10, _ParticleTask_Linkage.site(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) {
                linked = _ParticleTask_Linkage.keep(10, null, error);
            }
        }
        try {
            return (double)((CallSite)linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw _ParticleTask_Linkage.pass(thrown);
        }
    }
    
    /**
     * A cell entry that holds either a linked object or the error from linking it.
     */
    private static final class _ParticleTask_Linkage {
        final Object value;
        final LinkageError error;

        _ParticleTask_Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static _ParticleTask_Linkage keep(int i, Object value, LinkageError error) {
            // compareAndSet from null lets only the first writer win. Re-reading the slot gives
            // every racing thread the stored entry, even if its own was dropped.
            ParticleTask.cells.compareAndSet(i, null, new _ParticleTask_Linkage(value, error));
            return (_ParticleTask_Linkage)ParticleTask.cells.get(i);
        }

        /**
         * A stored error is rethrown on every access, so one failed link makes every later call
         * through that cell fail.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * Calls the bootstrap with the lookup, name and type. The result must be a CallSite whose
         * target type equals the requested type, arguments[2].
         */
        static Object site(MethodHandle handle, Object... arguments) {
            try {
                Object object = handle.invokeWithArguments(arguments);
                // The ClassCastException and WrongMethodTypeException thrown here are not Errors.
                // The catch below therefore wraps them in BootstrapMethodError, which callers
                // catch as a LinkageError.
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                } else {
                    MethodType expected = (MethodType)arguments[2];
                    MethodType found = ((CallSite)object).getTarget().type();
                    if (!found.equals(expected)) {
                        throw new WrongMethodTypeException();
                    } else {
                        return object;
                    }
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Accepts only a handle with at least two parameters whose first is MethodHandles.Lookup.
         * arguments[2] must be a Class.
         */
        static Object constant(MethodHandle handle, Object... arguments) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                } else {
                    // Passing the bootstrap result through identity for that class converts it to
                    // the requested type or fails with a ClassCastException, which is then
                    // wrapped.
                    return MethodHandles.identity((Class)arguments[2]).invoke(handle.invokeWithArguments(arguments));
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * When the cause is already a LinkageError, it is returned as is. Otherwise the exception
         * kind picks the error: a NoSuchMethodException with no cause becomes a NoSuchMethodError
         * whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            LinkageError err;
            if (e.getCause() instanceof LinkageError) {
                err = (LinkageError)e.getCause();
            } else {
                err = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    err = new IllegalAccessError(e.getMessage());
                }

                // These checks are not chained with else, but the three exception types are
                // distinct, so at most one replaces the default IncompatibleClassChangeError.
                if (e instanceof NoSuchMethodException) {
                    err = new NoSuchMethodError(e.getMessage());
                }

                if (e instanceof NoSuchFieldException) {
                    err = new NoSuchFieldError(e.getMessage());
                }

                // The new error's cause is the underlying cause when there is one, otherwise the
                // reflective exception itself.
                err.initCause(e.getCause() == null ? e : e.getCause());
            }

            return (LinkageError)err;
        }

        /**
         * T is erased, so the cast does nothing at runtime and any throwable is rethrown
         * unchecked. The RuntimeException return type lets callers write throw pass(...) to end
         * the method.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T{
            throw (T)t;
        }
    }
}
