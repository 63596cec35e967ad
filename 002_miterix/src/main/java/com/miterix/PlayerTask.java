/*
 * Keeps one player near reference locations on each run. When that player is more than 10 blocks
 * from one location it is pushed toward a target location, and when it is more than 50 blocks from
 * another it is teleported above a second target. Every player and location is fetched through a
 * method-handle call site that takes the shared Core, and each call in run has its own accessor
 * and its own slot in Linkage.cells. An accessor links its slot on first use by invoking a cached
 * bootstrap handle, checking the returned CallSite's type, and storing either the site or the
 * LinkageError, so later runs reuse that outcome without relinking.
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

import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.utils.Utils;

final class PlayerTask implements Runnable {

    /**
     * The only argument handed to every call site; each accessor invokes its target with exactly
     * this Core.
     */
    private Core core;

    PlayerTask(final Core core) {
        this.core = core;
    }

    // Pushes the player back when they stray, teleports them back when they get too far away
    public final void run() {
        // The checked player and the pushed player come from separate call sites. Example: a
        // player 12 blocks from the anchor gives 12.0 > 10.0, so pushTo receives that player, the
        // target and 0.5.
        if (pushCheckPlayer(this.core).getPlayer().getLocation().distance(
                pushAnchor(this.core)) > 10.0)
            Utils.pushTo(
                    pushPlayer(this.core).getPlayer(),
                    pushTarget(this.core),
                    0.5);
        // This check runs even if the push fired, so one run can both push and teleport. The clone
        // is required because Bukkit's Location.add changes the location it is called on; without
        // it every teleport would move the stored target again. Example: a target at (10, 64, -4)
        // becomes (10.5, 67, -3.5).
        if (teleportCheckPlayer(this.core).getPlayer().getLocation().distance(
                teleportAnchor(this.core)) > 50.0)
            teleportPlayer(this.core).getPlayer().teleport(
                    teleportTarget(this.core)
                            .clone()
                            .add(0.5, 3.0, 0.5));
    }

    /**
     * Returns the call site cached in callSites[1], building it on the first call. It looks up a
     * static method with the requested type through this class's lookup and wraps it in a
     * ConstantCallSite. Its (Object, String, MethodType) shape matches bootstrapType and the three
     * arguments Linkage.link passes.
     */
    private static Object bootstrapSecond(final Object caller,
            final String name,
            final MethodType type)
            throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[2];
        }
        if (callSites[1] != null) {
            return callSites[1];
        } else {
            callSites[1] = new ConstantCallSite(
                    MethodHandles
                            .lookup()
                            .findStatic(
                                    Class.forName(MiteRix$MiteRix.unscramble("")),
                                    MiteRix$MiteRix.unscramble(""),
                                    type)
                            .asType(type));
            return callSites[1];
        }
    }

    /**
     * Same as bootstrapSecond but caches in callSites[0], so the two bootstraps never share or
     * overwrite each other's site.
     */
    private static Object bootstrapFirst(final Object caller,
            final String name,
            final MethodType type)
            throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[2];
        }
        if (callSites[0] != null) {
            return callSites[0];
        } else {
            callSites[0] = new ConstantCallSite(
                    MethodHandles
                            .lookup()
                            .findStatic(
                                    Class.forName(MiteRix$MiteRix.unscramble("")),
                                    MiteRix$MiteRix.unscramble(""),
                                    type)
                            .asType(type));
            return callSites[0];
        }
    }

    /**
     * Two slots, index 0 for bootstrapFirst and 1 for bootstrapSecond; volatile covers only the
     * array reference, not writes to its elements.
     */
    private static transient volatile Object[] callSites;

    // Lazily resolved call sites, one cell per call
    private static final class Linkage {

        /**
         * Holds the outcome of one link attempt: callers pass either a value with a null error, or
         * a null value with the error.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the new Linkage only if the slot is still empty, and the slot is
         * then read back. When two threads link the same index, both end up with whichever result
         * was stored first.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(
                    index,
                    null,
                    new Linkage(value, error));

            return cells.get(index);
        }

        /**
         * Throws the stored error on every call, so a slot whose linking failed fails each later
         * use the same way instead of retrying.
         */
        Object get() {
            if (error != null)
                throw error;
            return value;
        }

        /**
         * Invokes the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
         * type equals info[2]. Errors pass through unchanged. Anything else, including the
         * ClassCastException and WrongMethodTypeException thrown here, becomes a
         * BootstrapMethodError, which is a LinkageError and so is caught and recorded by the
         * accessors.
         */
        static Object link(MethodHandle bootstrap, Object... info) {
            try {
                Object result = bootstrap.invokeWithArguments(info);
                if (!(result instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite) result)
                        .getTarget()
                        .type()
                        .equals(info[2]))
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup,
         * then runs it. The result passes through an identity handle for the class in info[2],
         * which converts it to that type before it is returned; failures are wrapped as in link.
         */
        static Object constant(MethodHandle bootstrap, Object... info) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles
                        .identity((Class<?>) info[2])
                        .invoke(
                                bootstrap.invokeWithArguments(info));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Converts a reflective lookup failure into the matching LinkageError so it can be stored
         * in a slot. A LinkageError cause is returned as is. Otherwise IllegalAccessException,
         * NoSuchMethodException and NoSuchFieldException map to their Error counterparts, and
         * anything else maps to IncompatibleClassChangeError. Example: a NoSuchMethodException
         * without a cause becomes a NoSuchMethodError with the same message and that exception as
         * its cause.
         */
        static LinkageError toError(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();
            LinkageError error = new IncompatibleClassChangeError(
                    e.getMessage());
            if (e instanceof IllegalAccessException)
                error = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)
                error = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)
                error = new NoSuchFieldError(e.getMessage());
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged. The
         * RuntimeException return type only lets callers write throw, so the compiler sees the
         * method end.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }

        /**
         * Ten slots: 0, 5, 6 and 8 hold location call sites; 2, 4, 7 and 9 hold player call sites;
         * 1 and 3 hold the two cached bootstrap handles.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(
                10);

        final Object value;

        final LinkageError error;
    }

    private static Location pushAnchor(Core core) {
        // First use links slot 0 through locationHandle. A failure to obtain the bootstrap handle
        // surfaces here as a LinkageError and is stored in slot 0 as well.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(
                        0,
                        Linkage.link(
                                locationHandle(),
                                MethodHandles.lookup(),
                                "",
                                locationType()),
                        null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the call's symbolic type to be exactly (Core)Location, which the
            // Location cast and the Core parameter supply. Dropping or changing the cast would
            // make every call throw WrongMethodTypeException.
            return (Location) ((CallSite) linkage.get())
                    .getTarget()
                    .invokeExact(core);
        } catch (Throwable t) {
            // Rethrows anything from the target, or from a stored LinkageError, unchanged and
            // without wrapping.
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Resolves the bootstrap handle once into slot 1 for the four location accessors. A reflective
     * failure is converted by toError and stored, so every later call rethrows it through get.
     */
    private static MethodHandle locationHandle() {
        Linkage linkage2 = Linkage.cells.get(1);
        if (linkage2 == null) {
            try {
                linkage2 = Linkage.keep(
                        1,
                        MethodHandles.lookup()
                                .findStatic(
                                        PlayerTask.class,
                                        "",
                                        bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                linkage2 = Linkage.keep(1, null, Linkage.toError(e));
            } catch (LinkageError error) {
                linkage2 = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage2.get();
    }

    /**
     * (Object, String, MethodType)Object, matching the parameters of bootstrapFirst and
     * bootstrapSecond and the three values Linkage.link passes.
     */
    private static MethodType bootstrapType() {
        Class<?>[] arrcls;
        Class<?>[] arrcls2 = new Class<?>[3];
        arrcls2[0] = Object.class;
        arrcls2[1] = String.class;
        arrcls = arrcls2;
        arrcls2[2] = MethodType.class;
        return MethodType.methodType(Object.class, arrcls);
    }

    /**
     * (Core)Location is the type each location call site's target must have; link compares against
     * it, and the accessors invoke with it exactly.
     */
    private static MethodType locationType() {
        Class<?>[] arrcls;
        Class<?>[] arrcls2 = new Class<?>[1];
        arrcls = arrcls2;
        arrcls2[0] = Core.class;
        return MethodType.methodType(Location.class, arrcls);
    }

    private static TPlayer pushCheckPlayer(Core core) {
        // Same linking pattern as pushAnchor, in slot 2 with the player handle and type.
        Linkage linkage3 = Linkage.cells.get(2);
        if (linkage3 == null) {
            try {
                linkage3 = Linkage.keep(
                        2,
                        Linkage.link(
                                playerHandle(),
                                MethodHandles.lookup(),
                                "",
                                playerType()),
                        null);
            } catch (LinkageError error) {
                linkage3 = Linkage.keep(2, null, error);
            }
        }
        try {
            // The TPlayer cast fixes the exact invocation type to (Core)TPlayer, matching
            // playerType.
            return (TPlayer) ((CallSite) linkage3.get())
                    .getTarget()
                    .invokeExact(core);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Slot 3 counterpart of locationHandle, shared by the four player accessors.
     */
    private static MethodHandle playerHandle() {
        Linkage linkage2 = Linkage.cells.get(3);
        if (linkage2 == null) {
            try {
                linkage2 = Linkage.keep(
                        3,
                        MethodHandles.lookup()
                                .findStatic(
                                        PlayerTask.class,
                                        "",
                                        bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                linkage2 = Linkage.keep(3, null, Linkage.toError(e));
            } catch (LinkageError error) {
                linkage2 = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linkage2.get();
    }

    /**
     * (Core)TPlayer, checked by link and required exactly by invokeExact in the player accessors.
     */
    private static MethodType playerType() {
        Class<?>[] arrcls;
        Class<?>[] arrcls2 = new Class<?>[1];
        arrcls = arrcls2;
        arrcls2[0] = Core.class;
        return MethodType.methodType(TPlayer.class, arrcls);
    }

    /**
     * Uses slot 4, separate from pushCheckPlayer even though the handle and type are the same, so
     * each call in run keeps its own linked site.
     */
    private static TPlayer pushPlayer(Core core) {
        Linkage linkage4 = Linkage.cells.get(4);
        if (linkage4 == null) {
            try {
                linkage4 = Linkage.keep(
                        4,
                        Linkage.link(
                                playerHandle(),
                                MethodHandles.lookup(),
                                "",
                                playerType()),
                        null);
            } catch (LinkageError error) {
                linkage4 = Linkage.keep(4, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage4.get())
                    .getTarget()
                    .invokeExact(core);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Slot 5; linked and invoked like pushAnchor.
     */
    private static Location pushTarget(Core core) {
        Linkage linkage5 = Linkage.cells.get(5);
        if (linkage5 == null) {
            try {
                linkage5 = Linkage.keep(
                        5,
                        Linkage.link(
                                locationHandle(),
                                MethodHandles.lookup(),
                                "",
                                locationType()),
                        null);
            } catch (LinkageError error) {
                linkage5 = Linkage.keep(5, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linkage5.get())
                    .getTarget()
                    .invokeExact(core);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Slot 6; its location is the one the 50-block teleport check measures from.
     */
    private static Location teleportAnchor(Core core) {
        Linkage linkage6 = Linkage.cells.get(6);
        if (linkage6 == null) {
            try {
                linkage6 = Linkage.keep(
                        6,
                        Linkage.link(
                                locationHandle(),
                                MethodHandles.lookup(),
                                "",
                                locationType()),
                        null);
            } catch (LinkageError error) {
                linkage6 = Linkage.keep(6, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linkage6.get())
                    .getTarget()
                    .invokeExact(core);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Slot 7; supplies the player whose distance decides the teleport.
     */
    private static TPlayer teleportCheckPlayer(Core core) {
        Linkage linkage7 = Linkage.cells.get(7);
        if (linkage7 == null) {
            try {
                linkage7 = Linkage.keep(
                        7,
                        Linkage.link(
                                playerHandle(),
                                MethodHandles.lookup(),
                                "",
                                playerType()),
                        null);
            } catch (LinkageError error) {
                linkage7 = Linkage.keep(7, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage7.get())
                    .getTarget()
                    .invokeExact(core);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Slot 8; run clones the returned location before offsetting it.
     */
    private static Location teleportTarget(Core core) {
        Linkage linkage8 = Linkage.cells.get(8);
        if (linkage8 == null) {
            try {
                linkage8 = Linkage.keep(
                        8,
                        Linkage.link(
                                locationHandle(),
                                MethodHandles.lookup(),
                                "",
                                locationType()),
                        null);
            } catch (LinkageError error) {
                linkage8 = Linkage.keep(8, null, error);
            }
        }
        try {
            return (Location) ((CallSite) linkage8.get())
                    .getTarget()
                    .invokeExact(core);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Slot 9; supplies the player that run teleports.
     */
    private static TPlayer teleportPlayer(Core core) {
        Linkage linkage9 = Linkage.cells.get(9);
        if (linkage9 == null) {
            try {
                linkage9 = Linkage.keep(
                        9,
                        Linkage.link(
                                playerHandle(),
                                MethodHandles.lookup(),
                                "",
                                playerType()),
                        null);
            } catch (LinkageError error) {
                linkage9 = Linkage.keep(9, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage9.get())
                    .getTarget()
                    .invokeExact(core);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

}
