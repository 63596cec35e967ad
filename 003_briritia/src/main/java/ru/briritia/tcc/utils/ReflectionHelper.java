/*
 * Finds the running Bukkit server's version string from the package name of the server's runtime
 * class, and loads classes whose names are built from that string. Every step goes through a
 * private wrapper that calls a call site linked on first use instead of calling the operation
 * directly. Each wrapper and each bootstrap getter owns one fixed index in Linkage.cells. The
 * wrapper gets a bootstrap handle, cached in its own cell, and invokes it to obtain a CallSite
 * whose target type must exactly match the wrapper's MethodType. It then calls that target with
 * invokeExact. A linking failure is stored in the cell and thrown again on later calls. The
 * virtualN and staticSlot2 methods have the bootstrap signature and cache ConstantCallSites in the
 * separate sites array.
 */
package ru.briritia.tcc.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

/**
 * All members are static, and all state lives in the sites array and the Linkage.cells table, both
 * filled on demand and never cleared.
 */
public class ReflectionHelper {

    //====================================================================================================//
    //Bukkit
    //====================================================================================================//

    public static boolean is18R3() {
        // Passes the current version string and a TripleMapItem.decrypt operand to the check site
        // in cell 0. The version is derived from the server again on every call, not cached.
        return checkVersionA(getVersion(), TripleMapItem.decrypt(""));
    }

    public static boolean is19() {
        // Same pattern as is18R3 but through cell 2. Each is* method has its own linked site,
        // while all four share the bootstrap handle cached in cell 1.
        return checkVersionB(getVersion(), TripleMapItem.decrypt(""));
    }

    public static boolean is110() {
        // Uses cell 3 for its site. A linking failure there does not affect the other version
        // checks, which use other cells.
        return checkVersionC(getVersion(), TripleMapItem.decrypt(""));
    }

    public static boolean is111() {
        // Uses cell 4. The result comes from whatever boolean the linked target returns for the
        // version and this method's decrypt operand.
        return checkVersionD(getVersion(), TripleMapItem.decrypt(""));
    }

    public static String getVersion() {
        // Goes from the server object's class to its Package (cell 9), then to the package name
        // (cell 7), then splits that name by a decrypt operand through cell 5. The element at
        // index 3 is returned, so the split must yield at least four parts or
        // ArrayIndexOutOfBoundsException is thrown. Bukkit.getServer() must already return a
        // server, because its class is dereferenced at once.
        return splitVersion(packageName(packageOf(Bukkit.getServer().getClass())), TripleMapItem.decrypt(""))
                [3];
    }

    public static String getSimplePackage(Class clazz) {
        // The innermost call runs first. An empty builder gets the version through cell 18, then a
        // decrypt operand through cell 16, and becomes a String through cell 14. The class's
        // simple name (cell 12) is then split by that string through cell 11, and index 1 is
        // returned. A split with fewer than two parts throws ArrayIndexOutOfBoundsException.
        return
            splitName(
                simpleName(clazz),
                toStringOf(
                    append(
                        appendSecond(
                            new StringBuilder(),
                            getVersion()
                        ),
                        TripleMapItem.decrypt("")
                    )
                )
            )
                [1];
    }

    public static Class getCraftBukkitClass(String name) {
        // Builds the class name by sending a builder through cells 22, 21, 20 and 19 in that
        // order. The builder is seeded with a decrypt prefix, then gets the version, a second
        // decrypt operand and the caller's name, and is turned into a String. The resulting name
        // goes to loadClass.
        return loadClass(
            toStringA(
                appendA(
                    appendB(
                        appendC(
                            new StringBuilder(TripleMapItem.decrypt("")),
                            getVersion()
                        ),
                        TripleMapItem.decrypt("")
                    ),
                    name
                )
            )
        );
    }

    public static Class getNMSClass(String name) {
        // Same assembly as getCraftBukkitClass but through cells 26, 25, 24 and 23 with its own
        // decrypt calls. The two lookups never share a linked site.
        return loadClass(
            toStringB(
                appendD(
                    appendE(
                        appendF(
                            new StringBuilder(TripleMapItem.decrypt("")),
                            getVersion()
                        ),
                        TripleMapItem.decrypt("")
                    ),
                    name
                )
            )
        );
    }

    /**
     * Resolves the name through the cell 27 site. Any Exception is handed to rethrow (cell 29),
     * and null comes back only if that call returns normally. Errors, including a stored
     * LinkageError, are not caught here and propagate directly.
     */
    private static Class loadClass(String name) {
        Class clazz = null;
        try {
            clazz = forName(name);
        } catch (Exception e) {
            rethrow(e);
        }
        return clazz;
    }

    // Bootstrap call sites, created on first use and kept per slot
    static private transient volatile Object[] sites;

    /**
     * Has the bootstrap shape (Object, String, MethodType) to Object. Returns the site cached in
     * sites slot 3 and creates it once as a ConstantCallSite around a virtual method handle. The
     * receiver class and member name come from TripleMapItem.decrypt calls.
     */
    private static Object virtual3(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Sized for slots 0 through 8, one per method of this bootstrap shape: virtual0, 1 and 3
        // to 8, plus staticSlot2.
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[3] == null) {
            // The first parameter of type is dropped because it is the receiver, which findVirtual
            // adds back itself. asType then adapts the handle to the full requested type. For
            // example, a request of (Object,String)boolean is looked up as (String)boolean and
            // adapted back to (Object,String)boolean.
            sites[3] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type))
            ;
        }
        return sites[3];
    }

    /**
     * Slot 4 counterpart of virtual3. Only the cached index and the decrypt operands naming class
     * and member differ.
     */
    private static Object virtual4(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[4] == null) {
            // A ConstantCallSite's target cannot change, so keeping the site object is the same as
            // keeping its target for good.
            sites[4] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type))
            ;
        }
        return sites[4];
    }

    /**
     * Slot 7 variant. Once filled, the slot is returned without any further lookup.
     */
    private static Object virtual7(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[7] == null) {
            sites[7] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type))
            ;
        }
        return sites[7];
    }

    /**
     * Slot 1 variant. If findVirtual or Class.forName throws, the slot stays null and the checked
     * exception propagates to the caller.
     */
    private static Object virtual1(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[1] == null) {
            sites[1] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type))
            ;
        }
        return sites[1];
    }

    /**
     * Slot 6 variant with the same receiver-stripping lookup as virtual3.
     */
    private static Object virtual6(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[6] == null) {
            sites[6] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type))
            ;
        }
        return sites[6];
    }

    /**
     * Slot 8 variant. It uses the last index of the nine-element array.
     */
    private static Object virtual8(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[8] == null) {
            sites[8] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type))
            ;
        }
        return sites[8];
    }

    /**
     * Unlike the virtual variants, passes type unchanged to findStatic because a static target has
     * no receiver to strip. The following asType then asks for the type the handle already has.
     */
    private static Object staticSlot2(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[2] == null) {
            sites[2] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findStatic(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type)
                    .asType(type))
            ;
        }
        return sites[2];
    }

    /**
     * Slot 5 variant. The type argument must have at least one parameter, or dropParameterTypes(0,
     * 1) throws IndexOutOfBoundsException.
     */
    private static Object virtual5(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[5] == null) {
            sites[5] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type))
            ;
        }
        return sites[5];
    }

    /**
     * Slot 0 variant, structured like virtual3.
     */
    private static Object virtual0(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[9];
        }
        if (sites[0] == null) {
            sites[0] = new ConstantCallSite(
                MethodHandles.lookup()
                    .findVirtual(Class.forName(TripleMapItem.decrypt("")),
                        TripleMapItem.decrypt(""),
                        type.dropParameterTypes(0, 1))
                    .asType(type))
            ;
        }
        return sites[0];
    }

    /**
     * Reads cell 0. If it is empty, builds the site from the cell 1 bootstrap with call-site type
     * (String,CharSequence)boolean and stores it. If linking fails with a LinkageError, stores
     * that error instead. Other Errors propagate without being stored, so the next call tries
     * linking again.
     */
    private static boolean checkVersionA(String arg0, CharSequence arg1) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // If another thread stored first, keep returns that thread's Linkage and the site
                // built here is discarded.
                linked = Linkage.keep(0, Linkage.site(checkBootstrap(), MethodHandles.lookup(), "", checkType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(0, null, x);
            }
        }
        try {
            // invokeExact needs the boolean cast and the declared (String,CharSequence) argument
            // types to match checkType exactly. Linkage.site already verified that the target has
            // exactly that type.
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            // pass throws t unchanged, including checked exceptions from the target. The throw
            // keyword only satisfies the compiler, since pass never returns.
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches in cell 1 a static handle on this class with the bootstrap type. A
     * ReflectiveOperationException is converted by Linkage.failure into a LinkageError and stored,
     * so get throws that same error on every later call.
     */
    private static MethodHandle checkBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(1)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(1, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(1, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    /**
     * Shape used by every bootstrap lookup here, and the same shape as the virtualN and
     * staticSlot2 signatures. The first parameter is typed Object, not MethodHandles.Lookup.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }

    /**
     * Call-site type for the four version checks. invokeExact matches the declared argument type,
     * so arg1 must stay declared as CharSequence even when a String is passed.
     */
    private static MethodType checkType() {
        return MethodType.methodType(boolean.class, String.class, CharSequence.class);
    }

    /**
     * Cell 2 site for is19. Its bootstrap handle is the one cached in cell 1.
     */
    private static boolean checkVersionB(String arg0, CharSequence arg1) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(checkBootstrap(), MethodHandles.lookup(), "", checkType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(2, null, x);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 3 site for is110. It stores its own failure, separate from the other checks.
     */
    private static boolean checkVersionC(String arg0, CharSequence arg1) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(checkBootstrap(), MethodHandles.lookup(), "", checkType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(3, null, x);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 4 site for is111, linked the same way as checkVersionA.
     */
    private static boolean checkVersionD(String arg0, CharSequence arg1) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(checkBootstrap(), MethodHandles.lookup(), "", checkType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(4, null, x);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 5 holds the site. Its bootstrap handle comes from cell 6 and is shared with splitName,
     * while each of the two wrappers keeps its own site.
     */
    private static String[] splitVersion(String arg0, String arg1) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(splitBootstrap(), MethodHandles.lookup(), "", splitType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(5, null, x);
            }
        }
        try {
            // The cast to String[] must match splitType's return type exactly, or invokeExact
            // throws WrongMethodTypeException.
            return (String[])((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 6 caches the bootstrap handle used by both split wrappers. A failure stored here makes
     * both of them fail when they first link.
     */
    private static MethodHandle splitBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(6)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(6, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(6, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(6, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    /**
     * Two String parameters returning String[]. getVersion and getSimplePackage both read fixed
     * indexes from the result.
     */
    private static MethodType splitType() {
        return MethodType.methodType(String[].class, String.class, String.class);
    }

    /**
     * Cell 7 site with type (Package)String. getVersion feeds it the Package returned by
     * packageOf.
     */
    private static String packageName(Package arg0) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(packageNameBootstrap(), MethodHandles.lookup(), "", packageNameType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(7, null, x);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 8 bootstrap handle, used only by packageName.
     */
    private static MethodHandle packageNameBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(8)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(8, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(8, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(8, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    private static MethodType packageNameType() {
        return MethodType.methodType(String.class, Package.class);
    }

    /**
     * Cell 9 site with type (Class)Package, the first step when getVersion works from the server's
     * class.
     */
    private static Package packageOf(Class arg0) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(packageOfBootstrap(), MethodHandles.lookup(), "", packageOfType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(9, null, x);
            }
        }
        try {
            return (Package)((CallSite)linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 10 bootstrap handle, used only by packageOf.
     */
    private static MethodHandle packageOfBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(10)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(10, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(10, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(10, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    private static MethodType packageOfType() {
        return MethodType.methodType(Package.class, Class.class);
    }

    /**
     * Cell 11 site. It reuses the split bootstrap from cell 6 but links its own call site.
     */
    private static String[] splitName(String arg0, String arg1) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(splitBootstrap(), MethodHandles.lookup(), "", splitType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(11, null, x);
            }
        }
        try {
            return (String[])((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 12 site with type (Class)String, giving getSimplePackage the string it splits.
     */
    private static String simpleName(Class arg0) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(simpleNameBootstrap(), MethodHandles.lookup(), "", simpleNameType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(12, null, x);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 13 bootstrap handle for simpleName.
     */
    private static MethodHandle simpleNameBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(13)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(13, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(13, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(13, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    private static MethodType simpleNameType() {
        return MethodType.methodType(String.class, Class.class);
    }

    /**
     * Cell 14 site that turns a builder into a String. toStringA and toStringB use the same
     * bootstrap but their own cells.
     */
    private static String toStringOf(StringBuilder arg0) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(14, null, x);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 15 bootstrap handle, shared by the three builder-to-String wrappers.
     */
    private static MethodHandle toStringBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(15)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(15, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(15, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(15, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    private static MethodType toStringType() {
        return MethodType.methodType(String.class, StringBuilder.class);
    }

    /**
     * Cell 16 site with type (StringBuilder,String)StringBuilder. Returning the builder is what
     * lets the callers nest these calls.
     */
    private static StringBuilder append(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(16, null, x);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 17 bootstrap handle, shared by all eight append wrappers (append, appendSecond and
     * appendA to appendF).
     */
    private static MethodHandle appendBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(17)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(17, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(17, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(17, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    /**
     * Both the receiver and the result are StringBuilder, matching the nested use in
     * getSimplePackage, getCraftBukkitClass and getNMSClass.
     */
    private static MethodType appendType() {
        return MethodType.methodType(StringBuilder.class, StringBuilder.class, String.class);
    }

    /**
     * Cell 18 site. getSimplePackage sends the version through it first.
     */
    private static StringBuilder appendSecond(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(18, null, x);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 19 site, the final step of getCraftBukkitClass.
     */
    private static String toStringA(StringBuilder arg0) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(19, null, x);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 20 site. It takes the caller-supplied name in getCraftBukkitClass.
     */
    private static StringBuilder appendA(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(20, null, x);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 21 site for the second decrypt operand in getCraftBukkitClass.
     */
    private static StringBuilder appendB(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(21, null, x);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 22 site. It adds the version to the seeded builder in getCraftBukkitClass.
     */
    private static StringBuilder appendC(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(22, null, x);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 23 site, the final step of getNMSClass.
     */
    private static String toStringB(StringBuilder arg0) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(23, null, x);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 24 site. It takes the caller-supplied name in getNMSClass.
     */
    private static StringBuilder appendD(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(24, null, x);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 25 site for the second decrypt operand in getNMSClass.
     */
    private static StringBuilder appendE(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(25, null, x);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 26 site. It adds the version in getNMSClass.
     */
    private static StringBuilder appendF(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(26, null, x);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 27 site with type (String)Class. Any checked exception from its target escapes through
     * pass, which loadClass catches as Exception.
     */
    private static Class forName(String arg0) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(forNameBootstrap(), MethodHandles.lookup(), "", forNameType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(27, null, x);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 28 bootstrap handle, used only by forName.
     */
    private static MethodHandle forNameBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(28)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(28, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(28, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(28, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    private static MethodType forNameType() {
        return MethodType.methodType(Class.class, String.class);
    }

    /**
     * Cell 29 site with type (Exception)void. loadClass hands its caught exception here, and the
     * void target leaves no result.
     */
    private static void rethrow(Exception arg0) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(rethrowBootstrap(), MethodHandles.lookup(), "", rethrowType()), null);
            } catch (LinkageError x) {
                linked = Linkage.keep(29, null, x);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 30 bootstrap handle, the highest index in cells.
     */
    private static MethodHandle rethrowBootstrap() {
        Linkage static_promisedLinkage;
        if ((static_promisedLinkage = Linkage.cells.get(30)) == null) {
            try {
                static_promisedLinkage = Linkage.keep(30, MethodHandles.lookup().findStatic(ReflectionHelper.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException ex) {
                static_promisedLinkage = Linkage.keep(30, null, Linkage.failure(ex));
            } catch (LinkageError x) {
                static_promisedLinkage = Linkage.keep(30, null, x);
            }
        }
        return (MethodHandle)static_promisedLinkage.get();
    }

    private static MethodType rethrowType() {
        return MethodType.methodType(void.class, Exception.class);
    }

    // Lazily linked values (call sites or handles) or their linkage errors, one per cell
    private static final class Linkage {

        /**
         * Callers pass either a value with a null error or a null value with an error. keep builds
         * every Linkage from one of these two combinations.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs only while the cell is still null, so the first stored outcome
         * wins. Threads that link at the same time all read back the same Linkage from
         * cells.get(i), though each may have run the bootstrap.
         */
        static Linkage keep(int i, Object promisedValue, LinkageError promisedError) {
            cells.compareAndSet(i, null, new Linkage(promisedValue, promisedError));
            return cells.get(i);
        }

        /**
         * A stored error is thrown again on each call, so a cell that failed never retries
         * linking.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments holds the lookup, the name and the expected MethodType in that order. The
         * bootstrap is called with all three.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object siteCandidate = bootstrap.invokeWithArguments(arguments);
                if (!(siteCandidate instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the requested MethodType. An exact match is required because
                // callers use invokeExact. For example, a target of (Object,CharSequence)boolean
                // is rejected for a (String,CharSequence)boolean request.
                if (!((CallSite)siteCandidate).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return siteCandidate;
            } catch (Error x) {
                throw x;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        @SuppressWarnings("unchecked")
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<Object>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error x) {
                throw x;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Returns a LinkageError cause unchanged. Otherwise the exception's type picks the error:
         * IllegalAccess, NoSuchMethod and NoSuchField map to the matching Error. Anything else,
         * for example ClassNotFoundException, becomes IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            // The error's cause is the exception's own cause when there is one, else the exception
            // itself, so the reflective failure can still be reached from the error.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
            throw (T)x;
        }

        /**
         * 31 cells, indices 0 to 30, each claimed by exactly one wrapper or bootstrap getter. A
         * new wrapper needs an unused index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(31);

        /**
         * Holds the linked CallSite or MethodHandle. Each reader casts it to the kind its cell
         * stores.
         */
        final Object value;
        final LinkageError error;
    }
}
