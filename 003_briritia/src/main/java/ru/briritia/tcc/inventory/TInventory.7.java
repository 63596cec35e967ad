package ru.briritia.tcc.inventory;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.messaging.Message;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.tutils.manager.TChestManager;
import ru.briritia.tcc.tutils.manager.TKeyManager;

/**
 * Bukkit listener whose outgoing calls each go through a call site that is linked on first use.
 * Every site$ method owns one cell in Linkage$.cells and links only once per cell. After that it
 * invokes the cached target. If linking failed, it rethrows the cached error.
 */
public class TInventory implements Listener {

    private static TChest site$132(TChestManager manager, String name) {
        // A null cell means not linked yet. More than one thread may reach the linking code at
        // once; keep decides which result is stored.
        Linkage$ linked = Linkage$.cells.get(167);
        if (linked == null) {
            try {
                linked = Linkage$.keep(167, Linkage$.site(handle$35(), MethodHandles.lookup(), "\ube13", type$33()),
                        null);
            } catch (LinkageError error) {
                // A LinkageError during linking is stored in the cell instead of being thrown
                // here. It surfaces from linked.get() on this and every later call.
                linked = Linkage$.keep(167, null, error);
            }
        }
        try {
            // invokeExact needs the static argument and return types here to match type$33
            // exactly. Changing a parameter type or the cast without changing type$33 makes every
            // call throw WrongMethodTypeException.
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable thrown) {
            // Anything thrown by the target or by get() leaves unchanged and unwrapped, including
            // checked exceptions.
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Looks up the bootstrap handle once and caches it in cell 168. A reflective failure is
     * converted to a LinkageError, so callers see the same kind of error as for a failed call
     * site.
     */
    private static MethodHandle handle$35() {
        Linkage$ linked = Linkage$.cells.get(168);
        if (linked == null) {
            try {
                linked = Linkage$.keep(168, MethodHandles.lookup().findStatic(TInventory.class, "\u87e4", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                // Cached through failure() so that the lookup is not repeated on each call and the
                // error type stays consistent.
                linked = Linkage$.keep(168, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(168, null, error);
            }
        }
        // Throws the cached LinkageError if the lookup failed; site() is never reached with a null
        // handle.
        return (MethodHandle) linked.get();
    }

    /**
     * Must stay in step with the invokeExact call in site$132: (TChestManager, String) returning
     * TChest.
     */
    private static MethodType type$33() {
        Class<?>[] parameters = {TChestManager.class, String.class};
        return MethodType.methodType(TChest.class, parameters);
    }

    private static TChestManager site$133(TCC plugin) {
        Linkage$ linked = Linkage$.cells.get(169);
        if (linked == null) {
            try {
                linked = Linkage$.keep(169, Linkage$.site(handle$36(), MethodHandles.lookup(), "\u8439", type$34()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(169, null, error);
            }
        }
        try {
            return (TChestManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$36() {
        Linkage$ linked = Linkage$.cells.get(170);
        if (linked == null) {
            try {
                linked = Linkage$.keep(170, MethodHandles.lookup().findStatic(TInventory.class, "\u1445", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(170, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(170, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Must stay in step with site$133: (TCC) returning TChestManager.
     */
    private static MethodType type$34() {
        Class<?>[] parameters = {TCC.class};
        return MethodType.methodType(TChestManager.class, parameters);
    }

    /**
     * Uses the same bootstrap, name and type as site$138 and site$156 but has its own cell, 171.
     * Each site links separately and keeps its own cached call site.
     */
    private static TCC site$134() {
        Linkage$ linked = Linkage$.cells.get(171);
        if (linked == null) {
            try {
                linked = Linkage$.keep(171, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(171, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The raw ArrayList and Object parameters are the exact types the target is invoked with.
     * Narrowing them changes the invokeExact signature.
     */
    private static boolean site$135(ArrayList list, Object element) {
        Linkage$ linked = Linkage$.cells.get(172);
        if (linked == null) {
            try {
                linked = Linkage$.keep(172, Linkage$.site(handle$15(), MethodHandles.lookup(), "\ubc91", type$15()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(172, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$136(TPlayer player, TKey key) {
        Linkage$ linked = Linkage$.cells.get(173);
        if (linked == null) {
            try {
                linked = Linkage$.keep(173, Linkage$.site(handle$22(), MethodHandles.lookup(), "\u2d63", type$22()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(173, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(player, key);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static TKeyManager site$137(TCC plugin) {
        Linkage$ linked = Linkage$.cells.get(174);
        if (linked == null) {
            try {
                linked = Linkage$.keep(174, Linkage$.site(handle$17(), MethodHandles.lookup(), "\u7607", type$17()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(174, null, error);
            }
        }
        try {
            return (TKeyManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Separate cell, 175, from the otherwise identical site$134 and site$156.
     */
    private static TCC site$138() {
        Linkage$ linked = Linkage$.cells.get(175);
        if (linked == null) {
            try {
                linked = Linkage$.keep(175, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(175, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * type$35 gives (ArrayList) returning int, which must match this invokeExact call.
     */
    private static int site$139(ArrayList list) {
        Linkage$ linked = Linkage$.cells.get(176);
        if (linked == null) {
            try {
                linked = Linkage$.keep(176, Linkage$.site(handle$37(), MethodHandles.lookup(), "\u982a", type$35()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(176, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$37() {
        Linkage$ linked = Linkage$.cells.get(177);
        if (linked == null) {
            try {
                linked = Linkage$.keep(177, MethodHandles.lookup().findStatic(TInventory.class, "\u42cf", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(177, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(177, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Must stay in step with site$139: (ArrayList) returning int.
     */
    private static MethodType type$35() {
        Class<?>[] parameters = {ArrayList.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Shares the bootstrap with site$146, site$151 and site$152, but each keeps its own cell.
     */
    private static Player site$140(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(178);
        if (linked == null) {
            try {
                linked = Linkage$.keep(178, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(178, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$141(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(179);
        if (linked == null) {
            try {
                linked = Linkage$.keep(179, Linkage$.site(handle$34(), MethodHandles.lookup(), "\u46c8", type$29()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(179, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$142(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(180);
        if (linked == null) {
            try {
                linked = Linkage$.keep(180, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u82f7", type$29()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(180, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$143(Message message) {
        Linkage$ linked = Linkage$.cells.get(181);
        if (linked == null) {
            try {
                linked = Linkage$.keep(181, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u6ebb", type$8()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(181, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Message site$144(Message message, String text) {
        Linkage$ linked = Linkage$.cells.get(182);
        if (linked == null) {
            try {
                linked = Linkage$.keep(182, Linkage$.site(handle$8(), MethodHandles.lookup(), "\ub973", type$9()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(182, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linked.get()).getTarget().invokeExact(message, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Message site$145(Message message, Player player) {
        Linkage$ linked = Linkage$.cells.get(183);
        if (linked == null) {
            try {
                linked = Linkage$.keep(183, Linkage$.site(handle$9(), MethodHandles.lookup(), "\ufba4", type$10()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(183, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linked.get()).getTarget().invokeExact(message, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Player site$146(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(184);
        if (linked == null) {
            try {
                linked = Linkage$.keep(184, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(184, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$147(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(185);
        if (linked == null) {
            try {
                linked = Linkage$.keep(185, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u82f7", type$29()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(185, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$148(Message message) {
        Linkage$ linked = Linkage$.cells.get(186);
        if (linked == null) {
            try {
                linked = Linkage$.keep(186, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u6ebb", type$8()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(186, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Message site$149(Message message, String text) {
        Linkage$ linked = Linkage$.cells.get(187);
        if (linked == null) {
            try {
                linked = Linkage$.keep(187, Linkage$.site(handle$8(), MethodHandles.lookup(), "\ub973", type$9()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(187, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linked.get()).getTarget().invokeExact(message, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Message site$150(Message message, Player player) {
        Linkage$ linked = Linkage$.cells.get(188);
        if (linked == null) {
            try {
                linked = Linkage$.keep(188, Linkage$.site(handle$9(), MethodHandles.lookup(), "\ufba4", type$10()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(188, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linked.get()).getTarget().invokeExact(message, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Player site$151(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(189);
        if (linked == null) {
            try {
                linked = Linkage$.keep(189, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(189, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Player site$152(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(190);
        if (linked == null) {
            try {
                linked = Linkage$.keep(190, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(190, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The second parameter is Object, not String. The call site's type, from type$28, must declare
     * the same types.
     */
    private static boolean site$153(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(191);
        if (linked == null) {
            try {
                linked = Linkage$.keep(191, Linkage$.site(handle$29(), MethodHandles.lookup(), "\u607e", type$28()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(191, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Parameters are String, CharSequence, CharSequence returning String. The declared types must
     * match type$23 exactly for invokeExact.
     */
    private static String site$154(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(192);
        if (linked == null) {
            try {
                linked = Linkage$.keep(192, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(192, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Returns nothing; the void invokeExact below requires the target's return type to be void as
     * well.
     */
    private static void site$155(TCC plugin, Listener listener) {
        Linkage$ linked = Linkage$.cells.get(193);
        if (linked == null) {
            try {
                linked = Linkage$.keep(193, Linkage$.site(handle$38(), MethodHandles.lookup(), "\u8c00", type$11()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(193, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(plugin, listener);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$38() {
        Linkage$ linked = Linkage$.cells.get(194);
        if (linked == null) {
            try {
                linked = Linkage$.keep(194, MethodHandles.lookup().findStatic(TInventory.class, "\u1e0b", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(194, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(194, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Third separate cell, 195, for the same bootstrap, name and type as site$134 and site$138.
     */
    private static TCC site$156() {
        Linkage$ linked = Linkage$.cells.get(195);
        if (linked == null) {
            try {
                linked = Linkage$.keep(195, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(195, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * The int bound is passed as a primitive. type$36 declares int.class, so boxing it would break
     * the exact match.
     */
    private static int site$157(Random random, int bound) {
        Linkage$ linked = Linkage$.cells.get(196);
        if (linked == null) {
            try {
                linked = Linkage$.keep(196, Linkage$.site(handle$39(), MethodHandles.lookup(), "\u6721", type$36()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(196, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$39() {
        Linkage$ linked = Linkage$.cells.get(197);
        if (linked == null) {
            try {
                linked = Linkage$.keep(197, MethodHandles.lookup().findStatic(TInventory.class, "\ua282", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(197, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(197, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Must stay in step with site$157: (Random, int) returning int.
     */
    private static MethodType type$36() {
        Class<?>[] parameters = {Random.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    // Lazily linked call sites and handles, each cached once per cell together with any linkage error.
    private static final class Linkage$ {
        /**
         * 198 cells give indices 0 to 197. Every cell number used in this class must stay below
         * that bound, or get and keep throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(198);
        final Object value;
        final LinkageError error;

        /**
         * Exactly one of value and error is meaningful. keep is called either with a value and a
         * null error, or with a null value and an error.
         */
        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * A failed link is cached like a successful one, so the same LinkageError is thrown again
         * on every later use of that cell instead of linking being retried.
         */
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // Only the first value stored in a cell is kept; a thread that loses the race discards
            // its own result. Reading the cell back means every caller ends up with the same
            // object, whether it was a call site or a linkage failure.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the cached LinkageError each time it is asked, so a broken cell fails on every
         * use and never returns null in its place.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The bootstrap handle is called with the caller's arguments as given: lookup,
                // name, then type.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the MethodType the caller passed after the lookup and the name.
                // The target must have exactly that type, because the site$ methods call it with
                // invokeExact, which would otherwise fail on each call rather than once here.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                // Errors, including the ClassCastException and WrongMethodTypeException thrown
                // above, pass through unchanged. Only checked and other non-Error throwables are
                // wrapped.
                throw error;
            } catch (Throwable thrown) {
                // Any other failure from the bootstrap is reported as a BootstrapMethodError with
                // the original as its cause.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Converts a reflective lookup failure into the matching LinkageError so it can be cached
         * and rethrown like any other link failure. A cause that is already a LinkageError is
         * returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the default. The checks below replace it for access,
            // method and field lookups, and the last matching check wins.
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
            // The cause is the reflective exception's own cause when it has one, otherwise the
            // reflective exception itself. For example, a NoSuchMethodException without a cause
            // becomes a NoSuchMethodError caused by that exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // Rethrows the throwable unchecked and never returns. The RuntimeException return type
            // only lets callers write "throw pass(t)", so the compiler treats the catch block as
            // ending there.
            throw (T) thrown;
        }
    }
}
