/*
 * Builds a key from a named configuration file and answers whether that key can open a given
 * chest. The constructor stores the name, gets a FileConfiguration through the plugin's YAML
 * holder, reads a display name and a string list, resolves each list entry to a chest through the
 * chest manager, and keeps the non-null results for canOpen to check. Every call into plugin
 * classes goes through a private static wrapper. The first time a wrapper runs, it links a call
 * site and stores it in a slot of Linkage.cells; later runs invoke the cached site's target. If
 * any step of the constructor throws, the failure is logged with the key name and ADD stays false.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.YAMLConfiguration;
import ru.briritia.tcc.tutils.manager.TChestManager;

/**
 * Instances are filled entirely by the constructor; callers should check ADD before relying on
 * DISPLAYNAME, CONFIGURATION or CHESTS_CAN_OPEN.
 */
public class TKey {

    /**
     * Assigned before anything else in the constructor, so the catch block can still log it when a
     * later step throws; null if the constructor got null.
     */
    public String NAME;
    public String DISPLAYNAME;
    /**
     * Raw list of TChest objects in the order the configuration lists them; the null filter means
     * it never holds null, but a chest named twice is added twice.
     */
    public List CHESTS_CAN_OPEN = new ArrayList();
    /**
     * Stays null when getting the configuration fails, in which case the display name and chest
     * list are never read.
     */
    public FileConfiguration CONFIGURATION;
    /**
     * Set only as the constructor's final step. When it is false, fields may be partly filled; for
     * example, CHESTS_CAN_OPEN can already hold some chests if resolving a later entry threw.
     */
    public boolean ADD = false;

    // Call sites created by the bootstrap methods below, one slot per method
    private static transient volatile Object[] bootstrapCache;

    public TKey(String path) {
        try {
            this.NAME = path;
            // Java evaluates the arguments left to right, so the plugin and its YAML holder are
            // fetched before the path string is built. The path starts as a builder holding one
            // decoded string. It then goes through two (StringBuilder, String) -> StringBuilder
            // calls, first with the key name and then with a second decoded string, and buildPath
            // turns the result into the String passed to getFileConfiguration.
            this.CONFIGURATION = getFileConfiguration(getYamlConfiguration(getPlugin()), buildPath(appendSuffix(appendPath(new StringBuilder(TAwardGroupCipher.decrypt("")), path), TAwardGroupCipher.decrypt(""))));
            // Bukkit's getString returns null for an absent key with no default, so DISPLAYNAME
            // can be null even when ADD ends up true.
            this.DISPLAYNAME = this.CONFIGURATION.getString(TAwardGroupCipher.decrypt(""));
            // Bukkit's getStringList yields an empty list for an absent key, which leaves
            // CHESTS_CAN_OPEN empty without any error.
            this.CONFIGURATION.getStringList(TAwardGroupCipher.decrypt("")).stream().map((s) -> {
                // The plugin and chest manager are fetched again for every entry; only the first
                // run of each wrapper pays for linking, and later runs reuse the cached call site.
                return getChest(getChestManager(getPluginForChests()), s);
            }).filter((chest) -> {
                // Entries that resolve to no chest are dropped without a log message.
                return chest != null;
            }).forEach((chest) -> {
                this.CHESTS_CAN_OPEN.add(chest);
            });
            // Reached only if every earlier step returned normally.
            this.ADD = true;
        } catch (Exception e) {
            // The warning text is a decoded prefix passed through appendName with NAME; logging
            // goes through its own plugin lookup, so it still runs after CONFIGURATION failed.
            log(getPluginForLog(), buildMessage(appendName(new StringBuilder(TAwardGroupCipher.decrypt("")), this.NAME)), Level
                    .WARNING);
            // Called after the warning, so the key name appears in the log before the exception
            // details.
            logException(e);
        }

    }

    /**
     * Uses List.contains, a linear scan that compares with TChest.equals; a null argument returns
     * false because the list holds no nulls.
     */
    public boolean canOpen(TChest chest) {
        return this.CHESTS_CAN_OPEN.contains(chest);
    }

    /**
     * Creates the shared nine-slot array on first use and owns slot 4. The site type's first
     * parameter is treated as the receiver and dropped for findVirtual, then asType restores the
     * full site type. For example, a site type (A, B)R looks up a virtual method (B)R on the
     * resolved class. After slot 4 is filled, every later call returns the same ConstantCallSite
     * whatever type it is given.
     */
    private static Object bootstrapVirtual7(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(bootstrapCache==null){
            bootstrapCache = new Object[9];
        }

        if(bootstrapCache[4]==null) {
            bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        };
        return bootstrapCache[4];
    }

    /**
     * Owns slot 5 and looks up a static method, so the site type is used unchanged, with no
     * receiver to drop.
     */
    private static Object bootstrapStatic(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(bootstrapCache==null){
            bootstrapCache = new Object[9];
        }

        if(bootstrapCache[5]==null) {
            bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
        };
        return bootstrapCache[5];
    }

    /**
     * Owns slot 7; it uses the same receiver-dropping lookup as the other virtual bootstraps, with
     * class and method names decoded by TBlocksStrings.
     */
    private static Object bootstrapVirtual2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(bootstrapCache==null){
            bootstrapCache = new Object[9];
        }

        if(bootstrapCache[7]==null) {
            bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        };
        return bootstrapCache[7];
    }

    /**
     * Owns slot 6 and decodes its class and method names with TAwardGroupCipher rather than
     * TBlocksStrings.
     */
    private static Object bootstrapVirtual3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
            if(bootstrapCache==null){
                bootstrapCache = new Object[9];
            }

            if(bootstrapCache[6]==null) {
                bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
            };
            return bootstrapCache[6];
    }

    /**
     * Owns slot 3 and uses TAwardGroupCipher to decode its class and method names.
     */
    private static Object bootstrapVirtual4(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(bootstrapCache==null){
            bootstrapCache = new Object[9];
        }

        if(bootstrapCache[3]==null) {
            bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        };
        return bootstrapCache[3];
    }

    /**
     * Owns slot 2 and uses TAwardGroupCipher to decode its class and method names.
     */
    private static Object bootstrapVirtual5(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(bootstrapCache==null){
            bootstrapCache = new Object[9];
        }

        if(bootstrapCache[2]==null) {
            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        };
        return bootstrapCache[2];
    }

    /**
     * Owns slot 8, the last index of the nine-slot array.
     */
    private static Object bootstrapVirtual6(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(bootstrapCache==null){
            bootstrapCache = new Object[9];
        }

        if(bootstrapCache[8]==null) {
            bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        };
        return bootstrapCache[8];
    }

    /**
     * Owns slot 0 and uses TBlocksStrings for the target class and method names.
     */
    private static Object bootstrapVirtual1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(bootstrapCache==null){
            bootstrapCache = new Object[9];
        }

        if(bootstrapCache[0]==null) {
            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        };
        return bootstrapCache[0];
    }

    /**
     * Owns slot 1; together with the others this fills each index 0 to 8 exactly once.
     */
    private static Object bootstrapVirtual8(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(bootstrapCache==null){
            bootstrapCache = new Object[9];
        }

        if(bootstrapCache[1]==null) {
            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        };
        return bootstrapCache[1];
    }

    /**
     * Uses cell 0 for its call site and bootstrapHandle0, in cell 1, for the bootstrap.
     * invokeExact takes its symbolic type from the argument types and the result cast,
     * (YAMLConfiguration, String)FileConfiguration, which must equal siteType1. Changing either
     * the cast or siteType1 alone makes the call fail with WrongMethodTypeException.
     */
    private static FileConfiguration getFileConfiguration(YAMLConfiguration argument1, String argument2) {
        Linkage linkage = (Linkage)Linkage.cells.get(0);
        // Two threads may both find the slot empty and both link; keep stores only the first
        // result, and both threads then use it.
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), (LinkageError)null);
            } catch (LinkageError error) {
                // Storing the error means every later call rethrows this same LinkageError instead
                // of trying to link again.
                linkage = Linkage.keep(0, (Object)null, error);
            }
        }

        try {
            // get rethrows a stored linkage error before any invocation. Linkage.pass rethrows
            // whatever the target throws unchanged, checked exceptions included.
            return (FileConfiguration)((CallSite)linkage.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves a static method of TKey with the bootstrap signature and caches the handle in cell
     * 1. A reflective failure is converted to a LinkageError and cached in the same cell.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linkage = (Linkage)Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(1, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    /**
     * The (Object, String, MethodType)Object shape matches the nine bootstrap methods declared
     * above.
     */
    private static MethodType bootstrapType() {
        Class[] parameters = new Class[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Must match exactly the argument and result types that getFileConfiguration passes to
     * invokeExact.
     */
    private static MethodType siteType1() {
        Class[] parameters = new Class[]{YAMLConfiguration.class, String.class};
        return MethodType.methodType(FileConfiguration.class, parameters);
    }

    /**
     * Call site in cell 2, bootstrap handle in cell 3; it takes the plugin and returns its YAML
     * holder.
     */
    private static YAMLConfiguration getYamlConfiguration(TCC argument1) {
        Linkage linkage = (Linkage)Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, (Object)null, error);
            }
        }

        try {
            return (YAMLConfiguration)((CallSite)linkage.get()).getTarget().invokeExact(argument1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle1() {
        Linkage linkage = (Linkage)Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(3, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    private static MethodType siteType2() {
        Class[] parameters = new Class[]{TCC.class};
        return MethodType.methodType(YAMLConfiguration.class, parameters);
    }

    /**
     * Takes no arguments, so siteType3 has no parameters; its call site lives in cell 4.
     */
    private static TCC getPlugin() {
        Linkage linkage = (Linkage)Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, (Object)null, error);
            }
        }

        try {
            return (TCC)((CallSite)linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cached in cell 5 and shared by getPlugin, getPluginForChests and getPluginForLog. Those
     * three keep separate call sites in cells 4, 15 and 18, so each links on its own first call.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linkage = (Linkage)Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(5, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    private static MethodType siteType3() {
        Class[] parameters = new Class[0];
        return MethodType.methodType(TCC.class, parameters);
    }

    /**
     * Call site in cell 6. Its bootstrap handle, in cell 7, is also used by buildMessage, which
     * has the same (StringBuilder)String shape.
     */
    private static String buildPath(StringBuilder argument1) {
        Linkage linkage = (Linkage)Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, (Object)null, error);
            }
        }

        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(argument1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle3() {
        Linkage linkage = (Linkage)Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(7, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    private static MethodType siteType4() {
        Class[] parameters = new Class[]{StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Call site in cell 8. bootstrapHandle4, in cell 9, serves this method, appendPath and
     * appendName, since all three share siteType5.
     */
    private static StringBuilder appendSuffix(StringBuilder argument1, String argument2) {
        Linkage linkage = (Linkage)Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, (Object)null, error);
            }
        }

        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle4() {
        Linkage linkage = (Linkage)Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(9, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(9, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    private static MethodType siteType5() {
        Class[] parameters = new Class[]{StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Has its own call site in cell 10 but reuses the bootstrap handle from cell 9.
     */
    private static StringBuilder appendPath(StringBuilder argument1, String argument2) {
        Linkage linkage = (Linkage)Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(10, (Object)null, error);
            }
        }

        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Call site in cell 11, handle in cell 12. A null result is allowed and is filtered out by the
     * constructor.
     */
    private static TChest getChest(TChestManager argument1, String argument2) {
        Linkage linkage = (Linkage)Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(11, (Object)null, error);
            }
        }

        try {
            return (TChest)((CallSite)linkage.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle5() {
        Linkage linkage = (Linkage)Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(12, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(12, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    private static MethodType siteType6() {
        Class[] parameters = new Class[]{TChestManager.class, String.class};
        return MethodType.methodType(TChest.class, parameters);
    }

    /**
     * Call site in cell 13, handle in cell 14; it maps the plugin to its chest manager.
     */
    private static TChestManager getChestManager(TCC argument1) {
        Linkage linkage = (Linkage)Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(13, (Object)null, error);
            }
        }

        try {
            return (TChestManager)((CallSite)linkage.get()).getTarget().invokeExact(argument1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle6() {
        Linkage linkage = (Linkage)Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(14, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(14, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    private static MethodType siteType7() {
        Class[] parameters = new Class[]{TCC.class};
        return MethodType.methodType(TChestManager.class, parameters);
    }

    /**
     * Same shape as getPlugin, but with a separate call site in cell 15, so linking getPlugin does
     * not link this one.
     */
    private static TCC getPluginForChests() {
        Linkage linkage = (Linkage)Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(15, (Object)null, error);
            }
        }

        try {
            return (TCC)((CallSite)linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The site type returns Void.TYPE, so invokeExact is called as a statement with no result
     * cast; adding a cast would change the symbolic type and break the exact match.
     */
    private static void log(TCC argument1, String argument2, Level argument3) {
        Linkage linkage = (Linkage)Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(16, (Object)null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(argument1, argument2, argument3);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle7() {
        Linkage linkage = (Linkage)Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(17, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(17, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    private static MethodType siteType8() {
        Class[] parameters = new Class[]{TCC.class, String.class, Level.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Uses its own cell 18, so this lookup is linked separately from the plugin lookups on the
     * normal path.
     */
    private static TCC getPluginForLog() {
        Linkage linkage = (Linkage)Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(18, (Object)null, error);
            }
        }

        try {
            return (TCC)((CallSite)linkage.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Call site in cell 19, reusing the handle in cell 7 that buildPath uses.
     */
    private static String buildMessage(StringBuilder argument1) {
        Linkage linkage = (Linkage)Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(19, (Object)null, error);
            }
        }

        try {
            return (String)((CallSite)linkage.get()).getTarget().invokeExact(argument1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Call site in cell 20, reusing the bootstrap handle in cell 9.
     */
    private static StringBuilder appendName(StringBuilder argument1, String argument2) {
        Linkage linkage = (Linkage)Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(20, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(20, (Object)null, error);
            }
        }

        try {
            return (StringBuilder)((CallSite)linkage.get()).getTarget().invokeExact(argument1, argument2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Void site over (Exception); call site in cell 21 with its bootstrap handle in cell 22, the
     * highest index in cells.
     */
    private static void logException(Exception argument1) {
        Linkage linkage = (Linkage)Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", siteType9()), (LinkageError)null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(21, (Object)null, error);
            }
        }

        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(argument1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle8() {
        Linkage linkage = (Linkage)Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22, MethodHandles.lookup().findStatic(TKey.class, "", bootstrapType()), (LinkageError)null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(22, (Object)null, Linkage.failure(e));
            } catch (LinkageError error) {
                linkage = Linkage.keep(22, (Object)null, error);
            }
        }

        return (MethodHandle)linkage.get();
    }

    /**
     * Matches the void, single-Exception invocation in logException.
     */
    private static MethodType siteType9() {
        Class[] parameters = new Class[]{Exception.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    // Lazily linked call sites and bootstrap handles, each kept once in its own cell together with any linkage failure
    private static final class Linkage {
        /**
         * Indices 0 through 22 are each used by exactly one wrapper or handle getter in TKey. A
         * slot, once set, is never replaced.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * Holds a CallSite or a MethodHandle when linking worked; it is null when error is set.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs the new entry only if the slot is still empty, and then the slot
         * is read back. The first writer therefore wins, and a losing thread gets the winner's
         * entry, not its own.
         */
        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return (Linkage)cells.get(i);
        }

        /**
         * A stored error takes precedence, so a failed slot throws on every access.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * arguments are (lookup, name, type), and arguments[2] is the expected site type. The
         * bootstrap's result must be a CallSite whose target type equals that type exactly. For
         * example, for siteType2 the target must be (TCC)YAMLConfiguration. Errors pass through
         * unchanged. Any other throwable, including the ClassCastException and
         * WrongMethodTypeException raised here, is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle handle, Object... arguments) {
            try {
                Object made = handle.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }

                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }

                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle handle, Object... arguments) {
            try {
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class)arguments[2]).invoke(handle.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the default
         * IncompatibleClassChangeError is replaced by a more specific error for access, method or
         * field failures. For example, a NoSuchMethodException with no cause becomes a
         * NoSuchMethodError whose cause is that exception; a ClassNotFoundException keeps the
         * IncompatibleClassChangeError default.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            } else {
                LinkageError result = new IncompatibleClassChangeError(e.getMessage());
                if (e instanceof IllegalAccessException) {
                    result = new IllegalAccessError(e.getMessage());
                }

                if (e instanceof NoSuchMethodException) {
                    result = new NoSuchMethodError(e.getMessage());
                }

                if (e instanceof NoSuchFieldException) {
                    result = new NoSuchFieldError(e.getMessage());
                }

                result.initCause(e.getCause() == null ? e : e.getCause());
                return (LinkageError)result;
            }
        }

        /**
         * The cast to T is erased, so any Throwable, checked ones included, leaves without being
         * declared or wrapped. The RuntimeException return type only lets callers write throw
         * Linkage.pass(t), so the compiler sees that the path ends there.
         */
        static <T extends Throwable>  RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }

        static {
            // Twenty-three slots, one for each cell index used in TKey.
            cells = new AtomicReferenceArray(23);
        }
    }
}
