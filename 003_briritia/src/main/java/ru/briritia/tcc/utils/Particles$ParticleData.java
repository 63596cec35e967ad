/*
 * Particle data pairing a material with a data byte. packetData holds the material id and the data
 * value as two ints, computed once in the constructor. getPacketDataString builds a string by
 * passing a StringBuilder through four call sites, innermost first: site$3, site$2, site$1 and
 * finally site$0, which returns the String. Each site links lazily through its own Linkage$ cell,
 * using a bootstrap handle that is cached in another cell. The three bootstrap methods cache their
 * constant call sites in the shared callSites array.
 */
package ru.briritia.tcc.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

public abstract class Particles$ParticleData {
    private final Material material;
    private final byte data;
    /**
     * The getter hands out this same array, so a caller writing into it changes what later
     * getPacketData and getPacketDataString calls see.
     */
    private final int[] packetData;
    /**
     * Shared by the three bootstraps. Whichever runs first allocates three slots, and each
     * bootstrap owns one fixed slot.
     */
    private static transient volatile Object[] callSites;

    public Particles$ParticleData(Material material, byte data) {
        this.material = material;
        this.data = data;
        // The byte is widened to int with its sign, so data -1 is stored as -1, not 255.
        this.packetData = new int[]{material.getId(), data};
    }

    public Material getMaterial() {
        return this.material;
    }

    public byte getData() {
        return this.data;
    }

    public int[] getPacketData() {
        return this.packetData;
    }

    public String getPacketDataString() {
        // Order of calls: site$3 gets a builder made from one string plus packetData[0], site$2
        // adds a second string, site$1 adds packetData[1], and site$0 turns the builder into the
        // result.
        return site$0(site$1(site$2(site$3(new StringBuilder(TripleMapItem.decrypt("")), this.packetData[0]), TripleMapItem.decrypt("")),
                this.packetData[1]));
    }

    // Bootstraps: each resolves its virtual target once and caches it as a constant call site.
    private static Object 扺(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Looks up a virtual method. Dropping the first parameter removes the receiver from the
        // call type to give the method's own signature, and asType adapts the handle back to the
        // full call type. It caches in slot 1.
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                    TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    private static Object 컙(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Same lookup pattern as the bootstrap above, but cached in slot 2.
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                    TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[2];
    }

    private static Object 훬(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Same lookup pattern again, cached in slot 0.
        if (callSites == null) {
            callSites = new Object[3];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                    TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    private static String site$0(StringBuilder p0) {
        // Cell 0 holds this site. On first use it runs the bootstrap from handle$0 with type
        // (StringBuilder)String, and it stores a LinkageError instead of the site if linking
        // fails.
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            // The String cast and the single StringBuilder argument match the exact type
            // invokeExact requires. Target throwables are rethrown unchanged.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$0() {
        // Cell 1 caches the bootstrap handle for site$0. A reflective failure becomes the matching
        // LinkageError and is stored so it repeats on every call.
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1,
                        MethodHandles.lookup().findStatic(Particles$ParticleData.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(1, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$0() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType type$1() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static StringBuilder site$1(StringBuilder p0, int p1) {
        // Cell 2, with type (StringBuilder,int)StringBuilder, using the bootstrap handle from
        // handle$1.
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2, Linkage$.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$1() {
        // Cell 3. site$1 and site$3 both use this handle, but each links its own call site in its
        // own cell.
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3,
                        MethodHandles.lookup().findStatic(Particles$ParticleData.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(3, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$2() {
        Class<?>[] parameters = {StringBuilder.class, int.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder site$2(StringBuilder p0, String p1) {
        // Cell 4, with type (StringBuilder,String)StringBuilder, using the bootstrap handle from
        // handle$2.
        Linkage$ linked = Linkage$.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage$.keep(4, Linkage$.site(handle$2(), MethodHandles.lookup(), "", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$2() {
        // Cell 5 caches the bootstrap handle used by site$2.
        Linkage$ linked = Linkage$.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage$.keep(5,
                        MethodHandles.lookup().findStatic(Particles$ParticleData.class, "", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(5, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$3() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder site$3(StringBuilder p0, int p1) {
        // Cell 6. It has the same type and bootstrap handle as site$1 but is linked separately, so
        // a failure here does not change cell 2.
        Linkage$ linked = Linkage$.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage$.keep(6, Linkage$.site(handle$1(), MethodHandles.lookup(), "", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Lazily linked call sites and handles, each stored once per cell index.
    private static final class Linkage$ {
        /**
         * Seven cells: 0, 2, 4 and 6 hold call sites, and 1, 3 and 5 hold bootstrap handles.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // Only an empty slot is written, so the first entry stored wins any race and is what
            // every caller gets back.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A stored failure is rethrown on each access instead of relinking.
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // The result must be a CallSite whose target type equals the requested type in
                // arguments[2]. Errors pass through, and other throwables become
                // BootstrapMethodError.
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

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                // Requires at least two bootstrap parameters with a Lookup first, then casts the
                // bootstrap result to the class in arguments[2] through an identity handle.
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

        static LinkageError failure(ReflectiveOperationException thrown) {
            // Reuses a LinkageError cause if there is one. Otherwise it maps access, method and
            // field lookup failures to their Error counterparts, and anything else to
            // IncompatibleClassChangeError.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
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
            // Attaches the original cause when there is one, otherwise the reflective exception
            // itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without wrapping it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The unchecked cast lets a checked throwable escape without being declared. The
            // RuntimeException return type exists only so callers can write throw.
            throw (T) thrown;
        }
    }
}
