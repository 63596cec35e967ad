/*
 * Keeps an in-memory list of TPlayer objects and finds or creates a player by name. The
 * constructor fills the list with one player per name from the player data manager, which is
 * obtained from the TCC instance. Each outside call (getTCC, getPlayerDataManager, toPlayerName,
 * namesMatch, getPlayerName) goes through a lazily linked call site. Each such wrapper finds a
 * static bootstrap method, runs it through Linkage.site, and caches the resulting CallSite or the
 * LinkageError in a shared AtomicReferenceArray. Call sites sit at even cell indices and their
 * bootstrap handles at the following odd index. A stored error is rethrown on every later call.
 */
package ru.briritia.tcc.tutils.manager;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.tutils.TBlocksStrings;

/**
 * Управление игроками
 */
public class TPlayerManager {

    /**
     * Every TPlayer known to this manager; getPlayers returns this same list, so callers see
     * players that getTPlayerByName appends later.
     */
    private final List<TPlayer> players = new ArrayList<>();

    /**
     * Shared by the bootstrap methods below, one ConstantCallSite per slot (0 to 4); the array is
     * created by whichever bootstrap method runs first.
     */
    private static transient volatile Object[] callSites;

    public TPlayerManager() {
        // Runs the linked getTCC and getPlayerDataManager calls first, so a linking failure there
        // makes the constructor throw; players are added in the order getAllPlayers yields them.
        getPlayerDataManager(getTCC()).getAllPlayers().stream().forEach(playerName -> players.add(new TPlayer(playerName)));
    }

    public List<TPlayer> getPlayers() {
        return this.players;
    }

    /**
     * Normalizes the name with toPlayerName, then scans the list in order and returns the first
     * player whose name namesMatch accepts. If none matches, it creates a player under the
     * normalized name and appends it, so a second lookup for the same name finds that object
     * instead of creating another.
     */
    public TPlayer getTPlayerByName(String playerName) {
        playerName = toPlayerName(playerName);

        for (TPlayer player : players)
            if (namesMatch(getPlayerName(player), playerName))
                return player;

        // The new player gets the normalized name, not the raw argument.
        final TPlayer player = new TPlayer(playerName);

        players.add(player);
        return player;
    }

    // Bootstrap methods; resolved through a method lookup by name
    private static Object 䵀(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        // Filled only once; later calls hand back the same ConstantCallSite, so its target never
        // changes after the first link.
        if (callSites[3] == null) {
            // findVirtual expects the type without the receiver, so the first parameter is dropped
            // for the lookup; for example (X, String)boolean becomes (String)boolean. asType then
            // restores the full type the caller declared.
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[3];
    }

    private static Object 渨(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        // Same pattern as the method above, for slot 2.
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    private static Object 슨(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        // Same pattern, for slot 4.
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[4];
    }

    private static Object 弆(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        if (callSites[1] == null) {
            // A static target has no receiver, so findStatic takes the call type unchanged.
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[1];
    }

    private static Object 濒(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[5];
        }
        // Same pattern as the virtual lookups above, for slot 0.
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    /**
     * Uses cell 0 for the call site and cell 1 for its bootstrap handle, then invokes the target
     * with the given instance.
     */
    private static IPlayerDataManager getPlayerDataManager(TCC instance) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // The arguments become the bootstrap's (lookup, name, type); Linkage.site compares
                // the linked target's type with args[2], which is this MethodType.
                linked = Linkage.setCells(0, Linkage.site(getPlayerDataManagerHandle(), MethodHandles.lookup(), "", getPlayerDataManagerType()), null);
            } catch (LinkageError error) {
                // The error is stored rather than retried, so every later call rethrows the same
                // LinkageError from getOrLink.
                linked = Linkage.setCells(0, null, error);
            }
        }
        try {
            // invokeExact needs the static types to match (TCC)IPlayerDataManager exactly; the
            // cast is part of that signature, not just a conversion.
            return (IPlayerDataManager) ((CallSite) linked.getOrLink()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            // wrap never returns; it rethrows the original Throwable unchanged, and the throw
            // keyword only satisfies the compiler.
            throw Linkage.wrap(thrown);
        }
    }

    private static MethodHandle getPlayerDataManagerHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static method of this class with the (Object, String,
                // MethodType)Object bootstrap signature.
                linked = Linkage.setCells(1, MethodHandles.lookup().findStatic(TPlayerManager.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // Turns the reflective failure into a LinkageError so it fits the cell's error
                // field.
                linked = Linkage.setCells(1, null, Linkage.convertException(error));
            } catch (LinkageError error) {
                linked = Linkage.setCells(1, null, error);
            }
        }
        return (MethodHandle) linked.getOrLink();
    }

    private static MethodType bootstrapType() {
        // Matches the parameter list of the bootstrap methods above.
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType getPlayerDataManagerType() {
        Class<?>[] parameters = {TCC.class};
        return MethodType.methodType(IPlayerDataManager.class, parameters);
    }

    /**
     * Cells 2 and 3; the call site takes no arguments and returns the TCC instance.
     */
    private static TCC getTCC() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.setCells(2, Linkage.site(getTCCHandle(), MethodHandles.lookup(), "", getTCCType()), null);
            } catch (LinkageError error) {
                linked = Linkage.setCells(2, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linked.getOrLink()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.wrap(thrown);
        }
    }

    private static MethodHandle getTCCHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.setCells(3, MethodHandles.lookup().findStatic(TPlayerManager.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.setCells(3, null, Linkage.convertException(error));
            } catch (LinkageError error) {
                linked = Linkage.setCells(3, null, error);
            }
        }
        return (MethodHandle) linked.getOrLink();
    }

    private static MethodType getTCCType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(TCC.class, parameters);
    }

    /**
     * Cells 4 and 5; the result is the name form used both for matching and for new players.
     */
    private static String toPlayerName(String playerName) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.setCells(4, Linkage.site(toPlayerNameHandle(), MethodHandles.lookup(), "", toPlayerNameType()), null);
            } catch (LinkageError error) {
                linked = Linkage.setCells(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.getOrLink()).getTarget().invokeExact(playerName);
        } catch (Throwable thrown) {
            throw Linkage.wrap(thrown);
        }
    }

    private static MethodHandle toPlayerNameHandle() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.setCells(5, MethodHandles.lookup().findStatic(TPlayerManager.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.setCells(5, null, Linkage.convertException(error));
            } catch (LinkageError error) {
                linked = Linkage.setCells(5, null, error);
            }
        }
        return (MethodHandle) linked.getOrLink();
    }

    private static MethodType toPlayerNameType() {
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cells 6 and 7; the target returns a primitive boolean, so invokeExact needs the (boolean)
     * cast rather than Boolean.
     */
    private static boolean namesMatch(String arg0, String arg1) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.setCells(6, Linkage.site(namesMatchHandle(), MethodHandles.lookup(), "", namesMatchType()), null);
            } catch (LinkageError error) {
                linked = Linkage.setCells(6, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.getOrLink()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw Linkage.wrap(thrown);
        }
    }

    private static MethodHandle namesMatchHandle() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.setCells(7, MethodHandles.lookup().findStatic(TPlayerManager.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.setCells(7, null, Linkage.convertException(error));
            } catch (LinkageError error) {
                linked = Linkage.setCells(7, null, error);
            }
        }
        return (MethodHandle) linked.getOrLink();
    }

    private static MethodType namesMatchType() {
        Class<?>[] parameters = {String.class, String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cells 8 and 9; it reads the name used by getTPlayerByName to compare players.
     */
    private static String getPlayerName(TPlayer arg0) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.setCells(8, Linkage.site(getPlayerNameHandle(), MethodHandles.lookup(), "", getPlayerNameType()), null);
            } catch (LinkageError error) {
                linked = Linkage.setCells(8, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.getOrLink()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw Linkage.wrap(thrown);
        }
    }

    private static MethodHandle getPlayerNameHandle() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.setCells(9, MethodHandles.lookup().findStatic(TPlayerManager.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.setCells(9, null, Linkage.convertException(error));
            } catch (LinkageError error) {
                linked = Linkage.setCells(9, null, error);
            }
        }
        return (MethodHandle) linked.getOrLink();
    }

    private static MethodType getPlayerNameType() {
        Class<?>[] parameters = {TPlayer.class};
        return MethodType.methodType(String.class, parameters);
    }

    // Lazily linked call sites and handles, one cell per slot
    private static final class Linkage {
        /**
         * Either a CallSite (even cells) or a MethodHandle (odd cells); the callers here set it
         * only when error is null.
         */
        final Object value;
        /**
         * Non-null when linking failed; value is then null.
         */
        final LinkageError error;
        /**
         * Ten slots: five call sites, each with its bootstrap handle in the next cell.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(10);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Gives the linked object for the caller to cast, or throws the stored error each time it
         * is asked.
         */
        Object getOrLink() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * compareAndSet installs the entry only if the slot is still empty, and the slot is read
         * back afterwards. If two threads link at once, the first stored entry wins: thread A
         * stores site S1, thread B built S2 and still gets S1.
         */
        static Linkage setCells(int i, Object value,
                LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        /**
         * Runs the bootstrap, then checks that the result is a CallSite and that its target type
         * equals args[2].
         */
        static java.lang.invoke.CallSite site(java.lang.invoke.MethodHandle boot, Object... args) {
            try {
                Object o = boot.invokeWithArguments(args);
                // The ClassCastException thrown here is caught below and wrapped in
                // BootstrapMethodError.
                if (!(o instanceof java.lang.invoke.CallSite))
                    throw new ClassCastException();
                if ( !( (java.lang.invoke.CallSite) o).getTarget().type().equals(args[2]) )
                    throw new WrongMethodTypeException();
                return (java.lang.invoke.CallSite) o;
            } catch (Error e) {
                throw e;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        static Object constLdc(
                java.lang.invoke.MethodHandle boot, Object... args) {
            try {
                if ( boot.type().parameterCount() < 2 ||
                     !boot.type().parameterType(0).equals(MethodHandles.Lookup.class) )
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class <?>) args[2])
                                    .invoke(boot.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable ex) {
                throw new BootstrapMethodError(ex);
            }
        }

        /**
         * Returns the cause when it is already a LinkageError. Otherwise it maps
         * IllegalAccessException, NoSuchMethodException and NoSuchFieldException to their Error
         * counterparts, falling back to IncompatibleClassChangeError. For example, a
         * ClassNotFoundException without a cause becomes an IncompatibleClassChangeError caused by
         * that exception.
         */
        static LinkageError convertException(ReflectiveOperationException
                e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            } else {
                LinkageError link = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    link = new IllegalAccessError(e.getMessage());
                }
                if (e instanceof NoSuchMethodException) {
                    link = new NoSuchMethodError(e.getMessage());
                }
                if (e instanceof NoSuchFieldException) {
                    link = new NoSuchFieldError(e.getMessage());
                }
                // initCause works here because each error was just created without a cause.
                link.initCause(
                        e.getCause() != null ? e.getCause() : e);
                return link;
            }
        }

        /**
         * T is inferred as RuntimeException at the call, so even checked exceptions escape without
         * a throws clause. The erased cast does nothing at run time, and the return type lets
         * callers write throw wrap(...).
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException wrap(Throwable
                t) throws T {
            throw (T) t;
        }
    }
}
