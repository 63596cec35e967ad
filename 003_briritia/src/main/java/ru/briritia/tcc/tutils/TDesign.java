/*
 * Builds one chest design by reading its settings from a chest's configuration. The constructor
 * assembles each configuration key through a chain of small static wrappers, reads the raw value
 * and converts it into an item, particles, a sound or a chest choice. Each wrapper holds its
 * linked CallSite, or the LinkageError from linking it, in its own numbered cell of Linkage.cells.
 * Linking therefore happens on first use, and a failure is thrown again on every later call. The
 * call sites come from bootstrap handles that are looked up once per kind and shared, and the
 * bootstrap methods at the top keep one ConstantCallSite per slot in the cache array.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Material;
import org.bukkit.Sound;

import ru.briritia.tcc.utils.Particles;

public class TDesign {
    /**
     * The design node exactly as passed in. It is also the middle segment of every configuration
     * key the constructor reads.
     */
    public final String DESIGNNODE;
    public final TCItem CENTER;
    public final TCItem NEARCENTER;
    public final TCItem AROUND;
    public final TCItem AVERAGE;
    public final TCItem BORDER;
    /**
     * The only value read with getBoolean. No conversion wrapper follows it.
     */
    public final boolean BORDER_ONE;
    /**
     * Always one of two fixed items, an ender chest or a chest, both with data value 0. It is
     * chosen by a comparison rather than converted from the configured string.
     */
    public final TCItem CHEST;
    /**
     * Converted from its configured string by toParticles27.
     */
    public final Particles EFFECT;
    /**
     * Converted from its configured string by toSound31.
     */
    public final Sound SOUNDONCHESTCREATION;

    /**
     * Every setting follows the same path. A StringBuilder seeded with a TAwardGroupCipher.decrypt
     * result goes through an inner append wrapper with designnode, then an outer one with a second
     * decrypt result. A toKey wrapper turns the builder into the key, and the next wrapper
     * converts the value read from chest.CONFIGURATION. Each field uses its own numbered wrappers,
     * so its call sites are linked separately from those of the other fields.
     */
    public TDesign(TChest chest, String designnode) {
        DESIGNNODE = designnode;
        // The innermost call runs first. appendPath3 adds designnode to the seed, appendPath2 adds
        // the trailing segment, and toKey1 produces the key whose string toItem0 converts.
        CENTER = toItem0(chest.CONFIGURATION.getString(toKey1(appendPath2(appendPath3(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt("")))));
        NEARCENTER = toItem4(chest.CONFIGURATION.getString(toKey5(appendPath6(appendPath7(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt("")))));
        AROUND = toItem8(chest.CONFIGURATION.getString(toKey9(appendPath10(appendPath11(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt("")))));
        AVERAGE = toItem12(chest.CONFIGURATION.getString(toKey13(appendPath14(appendPath15(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt("")))));
        BORDER = toItem16(chest.CONFIGURATION.getString(toKey17(appendPath18(appendPath19(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt("")))));
        // The key is built the same way as for the item fields, but the configuration supplies a
        // boolean directly.
        BORDER_ONE = chest.CONFIGURATION.getBoolean(toKey20(appendPath21(appendPath22(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt(""))));
        // The ender chest is chosen only when pathEquals23 returns true for the configured string
        // and a decrypted string; any other result gives a plain chest.
        CHEST = pathEquals23(chest.CONFIGURATION.getString(toKey24(appendPath25(appendPath26(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt("")))), TAwardGroupCipher.decrypt("")) ? new TCItem(Material.ENDER_CHEST, (byte)0) : new TCItem(Material.CHEST, (byte)0);
        EFFECT = toParticles27(chest.CONFIGURATION.getString(toKey28(appendPath29(appendPath30(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt("")))));
        SOUNDONCHESTCREATION = toSound31(chest.CONFIGURATION.getString(toKey32(appendPath33(appendPath34(new StringBuilder(TAwardGroupCipher.decrypt("")), designnode), TAwardGroupCipher.decrypt("")))));
    }

    /**
     * Bootstrap for slot 5. It loads a class by a decrypted name and finds a virtual method by a
     * decrypted name, looking it up with mt minus its first parameter because that parameter is
     * the receiver. It then adapts the handle back to mt, so the receiver is passed as the first
     * argument. The method chosen depends only on those names and on mt, not on obj or str.
     */
    private static Object bootstrapVirtual5(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType mt) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        // The shared array is created by whichever bootstrap runs first. Its six slots are indexed
        // 0 to 5, one per bootstrap method here.
        if (cache == null) {
            cache = new java.lang.Object[6];
        }
        // Once a site is stored in this slot, later calls skip the class loading and the lookup
        // and return the same ConstantCallSite.
        if (cache[5] == null) {
            cache[5] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(java.lang.Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), mt.dropParameterTypes(0, 1)).asType(mt));
        }
        return cache[5];
    }

    /**
     * Bootstrap for slot 2. It resolves its virtual target the same way as bootstrapVirtual5,
     * receiver first, and keeps the resulting site in cache[2].
     */
    private static Object bootstrapVirtual2(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType mt) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (cache == null) {
            cache = new java.lang.Object[6];
        }
        if (cache[2] == null) {
            cache[2] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(java.lang.Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), mt.dropParameterTypes(0, 1)).asType(mt));
        }
        return cache[2];
    }

    /**
     * Bootstrap for slot 0. A static target takes no receiver, so mt is used unchanged for the
     * lookup and for asType. The ConstantCallSite is kept in cache[0].
     */
    private static Object bootstrapStatic0(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType mt) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (cache == null) {
            cache = new java.lang.Object[6];
        }
        if (cache[0] == null) {
            // Both the class name and the member name come from TBlocksStrings.decrypt. A missing
            // class or method surfaces as the checked exception declared by this method.
            cache[0] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findStatic(java.lang.Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), mt).asType(mt));
        }
        return cache[0];
    }

    /**
     * Bootstrap for slot 4. Same virtual lookup and receiver handling as slot 5, cached in
     * cache[4].
     */
    private static Object bootstrapVirtual4(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType mt) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (cache == null) {
            cache = new java.lang.Object[6];
        }
        if (cache[4] == null) {
            cache[4] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findVirtual(java.lang.Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), mt.dropParameterTypes(0, 1)).asType(mt));
        }
        return cache[4];
    }

    /**
     * Bootstrap for slot 1. It resolves a static target like slot 0, but takes its class and
     * member names from TAwardGroupCipher.decrypt. The site is cached in cache[1].
     */
    private static Object bootstrapStatic1(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType mt) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (cache == null) {
            cache = new java.lang.Object[6];
        }
        if (cache[1] == null) {
            cache[1] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findStatic(java.lang.Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), mt).asType(mt));
        }
        return cache[1];
    }

    /**
     * Bootstrap for slot 3. Static lookup with names from TAwardGroupCipher.decrypt, cached in
     * cache[3].
     */
    private static Object bootstrapStatic3(java.lang.Object obj, java.lang.String str, java.lang.invoke.MethodType mt) throws java.lang.ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException {
        if (cache == null) {
            cache = new java.lang.Object[6];
        }
        if (cache[3] == null) {
            cache[3] = new java.lang.invoke.ConstantCallSite(java.lang.invoke.MethodHandles.lookup().findStatic(java.lang.Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), mt).asType(mt));
        }
        return cache[3];
    }
    /**
     * Slot array for the six bootstrap methods above. It is null until the first bootstrap call
     * creates it.
     */
    private static transient volatile java.lang.Object[] cache;

    /**
     * Converts the configured CENTER string to a TCItem through the call site in cell 0. The first
     * call links the site; later calls reuse the cell's content.
     */
    private static TCItem toItem0(java.lang.String arg) {
        // A null cell means this site has not been linked yet.
        Linkage _L = Linkage.cells.get(0);
        if (_L == null) {
            try {
                // Linking asks the bootstrap handle from handleItem for a site of type
                // (String)TCItem. If handleItem has a stored error, that LinkageError is stored in
                // cell 0 as well.
                _L = Linkage.store(0, Linkage.link(handleItem(), MethodHandles.lookup(), "", itemType()), null);
            } catch (LinkageError _error) {
                // Storing the error makes every later call rethrow it instead of linking again.
                // Errors that are not LinkageErrors are not caught here, so nothing is stored and
                // the next call tries again.
                _L = Linkage.store(0, null, _error);
            }
        }
        try {
            // get() throws a stored error before any call. invokeExact requires the cast and
            // argument types to match the target exactly, and link has already checked the target
            // against itemType.
            return (TCItem)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            // rethrow passes exceptions thrown by the target on unchanged, checked ones included.
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Looks up once the static method of TDesign with the bootstrapType shape and the given name.
     * Cell 1 is shared by all five toItem wrappers, so both the lookup and any failure are shared
     * by them.
     */
    private static MethodHandle handleItem() {
        Linkage _L = Linkage.cells.get(1);
        if (_L == null) {
            try {
                _L = Linkage.store(1, MethodHandles.lookup().findStatic(TDesign.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException _e) {
                // A failed reflective lookup becomes the matching LinkageError, because the
                // wrappers that call this method catch only LinkageError and would not store
                // anything else.
                _L = Linkage.store(1, null, Linkage.toLinkageError(_e));
            } catch (LinkageError _error) {
                _L = Linkage.store(1, null, _error);
            }
        }
        return (MethodHandle)_L.get();
    }

    /**
     * Shape of every bootstrap lookup: the lookup object, the site name and the requested
     * MethodType go in, and the call site comes out as Object. This matches the bootstrapStatic
     * and bootstrapVirtual methods above.
     */
    private static MethodType bootstrapType() {
        Class<?>[] _param = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, _param);
    }

    /**
     * Requested site type for the toItem wrappers. link rejects any site whose target type differs
     * from it.
     */
    private static MethodType itemType() {
        Class<?>[] _param = new Class<?>[]{String.class};
        return MethodType.methodType(TCItem.class, _param);
    }

    /**
     * Turns the assembled CENTER builder into the key string through the site in cell 2, linked
     * via handleKey with type (StringBuilder)String.
     */
    private static java.lang.String toKey1(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(2);
        if (_L == null) {
            try {
                // The name passed to the bootstrap goes into link's arguments. Only arguments[2],
                // the type, is checked against the site that comes back.
                _L = Linkage.store(2, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(2, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Cell 3 holds the bootstrap handle shared by all nine toKey wrappers. The lookup is the same
     * as in handleItem, but its result and any error are cached separately.
     */
    private static MethodHandle handleKey() {
        Linkage _L = Linkage.cells.get(3);
        if (_L == null) {
            try {
                _L = Linkage.store(3, MethodHandles.lookup().findStatic(TDesign.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException _e) {
                _L = Linkage.store(3, null, Linkage.toLinkageError(_e));
            } catch (LinkageError _error) {
                _L = Linkage.store(3, null, _error);
            }
        }
        return (MethodHandle)_L.get();
    }

    /**
     * Site type for the toKey wrappers: a builder in, a String key out.
     */
    private static MethodType keyType() {
        Class<?>[] _param = new Class<?>[]{StringBuilder.class};
        return MethodType.methodType(java.lang.String.class, _param);
    }

    /**
     * Outer step of the CENTER key. It passes the builder returned by appendPath3 and the trailing
     * segment to the site in cell 4.
     */
    private static java.lang.StringBuilder appendPath2(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(4);
        if (_L == null) {
            try {
                // Each appendPath wrapper links its own site, though all of them share the
                // bootstrap handle from handleAppend.
                _L = Linkage.store(4, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(4, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Cell 5 holds the bootstrap handle for all eighteen appendPath wrappers, two per
     * configuration key.
     */
    private static MethodHandle handleAppend() {
        Linkage _L = Linkage.cells.get(5);
        if (_L == null) {
            try {
                _L = Linkage.store(5, MethodHandles.lookup().findStatic(TDesign.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException _e) {
                _L = Linkage.store(5, null, Linkage.toLinkageError(_e));
            } catch (LinkageError _error) {
                _L = Linkage.store(5, null, _error);
            }
        }
        return (MethodHandle)_L.get();
    }

    /**
     * A builder and a segment go in, and a builder comes out. The returned builder is what the
     * next wrapper in the chain receives.
     */
    private static MethodType appendType() {
        Class<?>[] _param = new Class<?>[]{StringBuilder.class, String.class};
        return MethodType.methodType(java.lang.StringBuilder.class, _param);
    }

    /**
     * Inner step of the CENTER key. It passes the freshly seeded builder and designnode to the
     * site in cell 6.
     */
    private static java.lang.StringBuilder appendPath3(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(6);
        if (_L == null) {
            try {
                _L = Linkage.store(6, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(6, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Converts the configured NEARCENTER string to a TCItem through cell 7, sharing the handleItem
     * bootstrap handle.
     */
    private static TCItem toItem4(java.lang.String arg) {
        Linkage _L = Linkage.cells.get(7);
        if (_L == null) {
            try {
                _L = Linkage.store(7, Linkage.link(handleItem(), MethodHandles.lookup(), "", itemType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(7, null, _error);
            }
        }
        try {
            return (TCItem)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Builds the NEARCENTER key string through cell 8.
     */
    private static java.lang.String toKey5(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(8);
        if (_L == null) {
            try {
                _L = Linkage.store(8, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(8, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Outer step of the NEARCENTER key, adding the trailing segment through cell 9.
     */
    private static java.lang.StringBuilder appendPath6(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(9);
        if (_L == null) {
            try {
                _L = Linkage.store(9, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(9, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Inner step of the NEARCENTER key, adding designnode through cell 10.
     */
    private static java.lang.StringBuilder appendPath7(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(10);
        if (_L == null) {
            try {
                _L = Linkage.store(10, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(10, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Converts the configured AROUND string to a TCItem through cell 11.
     */
    private static TCItem toItem8(java.lang.String arg) {
        Linkage _L = Linkage.cells.get(11);
        if (_L == null) {
            try {
                _L = Linkage.store(11, Linkage.link(handleItem(), MethodHandles.lookup(), "", itemType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(11, null, _error);
            }
        }
        try {
            return (TCItem)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Builds the AROUND key string through cell 12.
     */
    private static java.lang.String toKey9(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(12);
        if (_L == null) {
            try {
                _L = Linkage.store(12, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(12, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Outer step of the AROUND key, through cell 13.
     */
    private static java.lang.StringBuilder appendPath10(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(13);
        if (_L == null) {
            try {
                _L = Linkage.store(13, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(13, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Inner step of the AROUND key, adding designnode through cell 14.
     */
    private static java.lang.StringBuilder appendPath11(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(14);
        if (_L == null) {
            try {
                _L = Linkage.store(14, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(14, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Converts the configured AVERAGE string to a TCItem through cell 15.
     */
    private static TCItem toItem12(java.lang.String arg) {
        Linkage _L = Linkage.cells.get(15);
        if (_L == null) {
            try {
                _L = Linkage.store(15, Linkage.link(handleItem(), MethodHandles.lookup(), "", itemType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(15, null, _error);
            }
        }
        try {
            return (TCItem)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Builds the AVERAGE key string through cell 16.
     */
    private static java.lang.String toKey13(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(16);
        if (_L == null) {
            try {
                _L = Linkage.store(16, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(16, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Outer step of the AVERAGE key, through cell 17.
     */
    private static java.lang.StringBuilder appendPath14(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(17);
        if (_L == null) {
            try {
                _L = Linkage.store(17, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(17, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Inner step of the AVERAGE key, adding designnode through cell 18.
     */
    private static java.lang.StringBuilder appendPath15(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(18);
        if (_L == null) {
            try {
                _L = Linkage.store(18, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(18, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Converts the configured BORDER string to a TCItem through cell 19, the last of the five item
     * fields.
     */
    private static TCItem toItem16(java.lang.String arg) {
        Linkage _L = Linkage.cells.get(19);
        if (_L == null) {
            try {
                _L = Linkage.store(19, Linkage.link(handleItem(), MethodHandles.lookup(), "", itemType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(19, null, _error);
            }
        }
        try {
            return (TCItem)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Builds the BORDER key string through cell 20.
     */
    private static java.lang.String toKey17(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(20);
        if (_L == null) {
            try {
                _L = Linkage.store(20, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(20, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Outer step of the BORDER key, through cell 21.
     */
    private static java.lang.StringBuilder appendPath18(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(21);
        if (_L == null) {
            try {
                _L = Linkage.store(21, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(21, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Inner step of the BORDER key, adding designnode through cell 22.
     */
    private static java.lang.StringBuilder appendPath19(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(22);
        if (_L == null) {
            try {
                _L = Linkage.store(22, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(22, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Builds the key for BORDER_ONE through cell 23. The constructor hands it to getBoolean, with
     * no conversion wrapper.
     */
    private static java.lang.String toKey20(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(23);
        if (_L == null) {
            try {
                _L = Linkage.store(23, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(23, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Outer step of the BORDER_ONE key, through cell 24.
     */
    private static java.lang.StringBuilder appendPath21(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(24);
        if (_L == null) {
            try {
                _L = Linkage.store(24, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(24, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Inner step of the BORDER_ONE key, adding designnode through cell 25.
     */
    private static java.lang.StringBuilder appendPath22(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(25);
        if (_L == null) {
            try {
                _L = Linkage.store(25, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(25, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Compares the configured chest string with a second string through the site in cell 26. The
     * boolean result alone decides which of the two chest items the constructor uses.
     */
    private static boolean pathEquals23(java.lang.String arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(26);
        if (_L == null) {
            try {
                // The site is linked with type (String, String)boolean, so invokeExact must be
                // cast to the primitive boolean rather than Boolean.
                _L = Linkage.store(26, Linkage.link(handleEquals(), MethodHandles.lookup(), "", equalsType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(26, null, _error);
            }
        }
        try {
            return (boolean)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Cell 27 holds the bootstrap handle used only by pathEquals23.
     */
    private static MethodHandle handleEquals() {
        Linkage _L = Linkage.cells.get(27);
        if (_L == null) {
            try {
                _L = Linkage.store(27, MethodHandles.lookup().findStatic(TDesign.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException _e) {
                _L = Linkage.store(27, null, Linkage.toLinkageError(_e));
            } catch (LinkageError _error) {
                _L = Linkage.store(27, null, _error);
            }
        }
        return (MethodHandle)_L.get();
    }

    /**
     * Two strings in, a primitive boolean out.
     */
    private static MethodType equalsType() {
        Class<?>[] _param = new Class<?>[]{String.class, String.class};
        return MethodType.methodType(boolean.class, _param);
    }

    /**
     * Builds the key for the chest setting through cell 28.
     */
    private static java.lang.String toKey24(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(28);
        if (_L == null) {
            try {
                _L = Linkage.store(28, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(28, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Outer step of the chest key, through cell 29.
     */
    private static java.lang.StringBuilder appendPath25(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(29);
        if (_L == null) {
            try {
                _L = Linkage.store(29, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(29, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Inner step of the chest key, adding designnode through cell 30.
     */
    private static java.lang.StringBuilder appendPath26(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(30);
        if (_L == null) {
            try {
                _L = Linkage.store(30, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(30, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Converts the configured EFFECT string to Particles through cell 31, using its own bootstrap
     * handle from handleParticles.
     */
    private static Particles toParticles27(java.lang.String arg) {
        Linkage _L = Linkage.cells.get(31);
        if (_L == null) {
            try {
                _L = Linkage.store(31, Linkage.link(handleParticles(), MethodHandles.lookup(), "", particlesType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(31, null, _error);
            }
        }
        try {
            return (Particles)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Cell 32 holds the bootstrap handle used only by toParticles27.
     */
    private static MethodHandle handleParticles() {
        Linkage _L = Linkage.cells.get(32);
        if (_L == null) {
            try {
                _L = Linkage.store(32, MethodHandles.lookup().findStatic(TDesign.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException _e) {
                _L = Linkage.store(32, null, Linkage.toLinkageError(_e));
            } catch (LinkageError _error) {
                _L = Linkage.store(32, null, _error);
            }
        }
        return (MethodHandle)_L.get();
    }

    /**
     * Site type for the particles conversion: a String in, Particles out.
     */
    private static MethodType particlesType() {
        Class<?>[] _param = new Class<?>[]{String.class};
        return MethodType.methodType(Particles.class, _param);
    }

    /**
     * Builds the EFFECT key string through cell 33.
     */
    private static java.lang.String toKey28(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(33);
        if (_L == null) {
            try {
                _L = Linkage.store(33, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(33, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Outer step of the EFFECT key, through cell 34.
     */
    private static java.lang.StringBuilder appendPath29(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(34);
        if (_L == null) {
            try {
                _L = Linkage.store(34, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(34, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Inner step of the EFFECT key, adding designnode through cell 35.
     */
    private static java.lang.StringBuilder appendPath30(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(35);
        if (_L == null) {
            try {
                _L = Linkage.store(35, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(35, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Converts the configured creation sound string to a Sound through cell 36.
     */
    private static Sound toSound31(java.lang.String arg) {
        Linkage _L = Linkage.cells.get(36);
        if (_L == null) {
            try {
                _L = Linkage.store(36, Linkage.link(handleSound(), MethodHandles.lookup(), "", soundType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(36, null, _error);
            }
        }
        try {
            return (Sound)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Cell 37 holds the bootstrap handle used only by toSound31.
     */
    private static MethodHandle handleSound() {
        Linkage _L = Linkage.cells.get(37);
        if (_L == null) {
            try {
                _L = Linkage.store(37, MethodHandles.lookup().findStatic(TDesign.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException _e) {
                _L = Linkage.store(37, null, Linkage.toLinkageError(_e));
            } catch (LinkageError _error) {
                _L = Linkage.store(37, null, _error);
            }
        }
        return (MethodHandle)_L.get();
    }

    /**
     * Site type for the sound conversion: a String in, a Sound out.
     */
    private static MethodType soundType() {
        Class<?>[] _param = new Class<?>[]{String.class};
        return MethodType.methodType(Sound.class, _param);
    }

    /**
     * Builds the SOUNDONCHESTCREATION key string through cell 38.
     */
    private static java.lang.String toKey32(java.lang.StringBuilder arg) {
        Linkage _L = Linkage.cells.get(38);
        if (_L == null) {
            try {
                _L = Linkage.store(38, Linkage.link(handleKey(), MethodHandles.lookup(), "", keyType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(38, null, _error);
            }
        }
        try {
            return (java.lang.String)((CallSite)_L.get()).getTarget().invokeExact(arg);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Outer step of the sound key, through cell 39.
     */
    private static java.lang.StringBuilder appendPath33(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(39);
        if (_L == null) {
            try {
                _L = Linkage.store(39, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(39, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    /**
     * Inner step of the sound key, adding designnode through cell 40, the highest cell index.
     */
    private static java.lang.StringBuilder appendPath34(java.lang.StringBuilder arg, java.lang.String arg2) {
        Linkage _L = Linkage.cells.get(40);
        if (_L == null) {
            try {
                _L = Linkage.store(40, Linkage.link(handleAppend(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError _error) {
                _L = Linkage.store(40, null, _error);
            }
        }
        try {
            return (java.lang.StringBuilder)((CallSite)_L.get()).getTarget().invokeExact(arg, arg2);
        } catch (Throwable _t) {
            throw Linkage.rethrow(_t);
        }
    }

    // Lazily linked call sites and bootstrap handles, one cell per site; a failed link is kept and rethrown.
    private static final class Linkage {
        /**
         * Has 41 cells, indexed 0 to 40, and each index is used by exactly one wrapper or handle
         * method. A cell stays null until its first link attempt stores a result.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(41);
        /**
         * The linked CallSite or bootstrap MethodHandle. The callers here set it only when error
         * is null.
         */
        final Object value;
        /**
         * The failure from linking or lookup. Once set, get() throws it on every call.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet keeps whichever result was stored first. A thread that loses a race gets
         * the earlier result back, so all callers of a cell see the same site or the same error
         * even if the bootstrap ran twice.
         */
        static Linkage store(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * The error is checked first, so a cell holding an error never yields a value.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes a bootstrap with (lookup, name, type) and expects a CallSite whose target type
         * equals the requested type in arguments[2]. For example, a site of type (String)Object
         * requested as (String)TCItem fails the second check.
         */
        static Object link(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // This check is what lets the wrappers call invokeExact with fixed casts without a
                // type mismatch at call time.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error _error) {
                throw _error;
            } catch (Throwable _t) {
                throw new BootstrapMethodError(_t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error _error) {
                throw _error;
            } catch (Throwable _t) {
                throw new BootstrapMethodError(_t);
            }
        }

        /**
         * Converts a reflective lookup failure into a LinkageError. If the exception's cause is
         * already a LinkageError, that cause is returned as it is.
         */
        static LinkageError toLinkageError(ReflectiveOperationException _e) {
            if (_e.getCause() instanceof LinkageError) {
                return (LinkageError) _e.getCause();
            }
            // IncompatibleClassChangeError is the fallback for any other kind of exception, such
            // as ClassNotFoundException. The checks below replace it for the three specific kinds.
            LinkageError _error = new IncompatibleClassChangeError(_e.getMessage());
            if (_e instanceof IllegalAccessException) {
                _error = new IllegalAccessError(_e.getMessage());
            }
            if (_e instanceof NoSuchMethodException) {
                _error = new NoSuchMethodError(_e.getMessage());
            }
            if (_e instanceof NoSuchFieldException) {
                _error = new NoSuchFieldError(_e.getMessage());
            }
            // The new error's cause is the underlying cause when there is one, otherwise the
            // exception itself. For example, a NoSuchMethodException with no cause becomes a
            // NoSuchMethodError whose cause is that exception.
            _error.initCause(_e.getCause() == null ? _e : _e.getCause());
            return _error;
        }

        /**
         * The cast to T is erased, so any Throwable is thrown as it is, without the compiler
         * requiring it to be declared. The RuntimeException return type only lets callers write
         * throw Linkage.rethrow(t); the method never returns.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable _t) throws T {
            throw (T) _t;
        }
    }
}
