/*
 * Finds module jars in a directory under the plugin's data folder, builds one URLClassLoader over
 * them, and creates each module from the main class named in a description entry inside its jar.
 * detectModules fills moduleFiles and replaces moduleLoader, and loadModule and loadModules read
 * both, so detectModules has to run first. loadModules passes each loaded module through checks on
 * its options and removes the ones that fail, using the module's description string as the key.
 * Nearly every library or module call goes through a private callSite method. Each one links once
 * through a cached bootstrap handle, keeps the result in its own Linkage cell and then calls the
 * target with invokeExact.
 */
package ru.briritia.tcc.module;

import com.google.common.base.Preconditions;

import java.io.File;
import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.plugin.java.JavaPlugin;

import ru.briritia.tcc.TCC;

public class ModuleManager {

    /**
     * Must not be null (the constructor checks it). Its data folder is the root of modulesDir, and
     * its runtime class supplies the ClassLoader that detectModules passes when it builds
     * moduleLoader.
     */
    private final JavaPlugin plugin;
    /**
     * Set once in the constructor. detectModules lists this directory to find candidate jars.
     */
    private final File modulesDir;
    /**
     * Maps a String key, computed from each accepted file, to that File. detectModules rebuilds it
     * and keeps the first file for a key, logging and skipping later ones. loadModules walks its
     * keys.
     */
    private final Map moduleFiles = new HashMap();
    /**
     * Holds loaded modules under a String taken from their ModuleDescription. loadModule adds
     * entries, loadModules drops modules that fail its checks, disableModule removes by name and
     * detectModules clears the map. getModules returns this same map object.
     */
    private final Map modules = new HashMap();
    /**
     * Null until the first detectModules call, which replaces it on every call with a loader over
     * the jars found. loadModule resolves main classes through it.
     */
    private URLClassLoader moduleLoader;
    // Lazily filled call sites of the linkSlot bootstrap methods
    private static transient volatile Object[] linkSlots;

    /**
     * Builds a new map holding only the entries of modules whose options resolve to branchType,
     * compared by reference with ==. For each key the module is read twice: once for the filter
     * and once for callSite0, which receives the new map, the key and the module. An empty modules
     * map gives an empty result, and the returned map is separate from modules.
     */
    public Map getModulesByType(ModuleBranch branchType) {
        HashMap ml = new HashMap();
        // callSite2 turns the TModule into its TModuleOptions and callSite1 turns that into a
        // ModuleBranch. Each is linked once and cached, in cells 4 and 2.
        modules.keySet().stream().filter((key) -> callSite1(callSite2((TModule) modules.get(key))) == branchType).forEach(key -> {
            callSite0(ml, key, modules.get(key));
        });
        return ml;
    }

    /**
     * Returns the field itself, not a copy, so changes the caller makes are seen by getModule,
     * getModulesByType and loadModules.
     */
    public Map getModules() {
        return this.modules;
    }

    public File getModulesDir() {
        return this.modulesDir;
    }

    public JavaPlugin getPlugin() {
        return this.plugin;
    }

    /**
     * A plain lookup under the description-derived key. Returns null when nothing is stored under
     * name, including after disableModule or after a module failed a check in loadModules.
     */
    public TModule getModule(String name) {
        return (TModule) this.modules.get(name);
    }

    /**
     * Rejects a null plugin through Guava's checkNotNull, which throws NullPointerException before
     * any field is set. The directory path is built from the plugin's data folder, File.separator
     * and a LoggerStrings string, joined through the StringBuilder call sites.
     */
    public ModuleManager(JavaPlugin plugin) {
        Preconditions.checkNotNull(plugin, LoggerStrings.decrypt(""));
        this.plugin = plugin;
        // callSite6 takes the data folder as an Object, callSite5 takes the separator, callSite4
        // takes the LoggerStrings text, and callSite3 turns the builder into the path String. Each
        // of these has its own cell (11, 10, 8 and 6).
        this.modulesDir = new File(callSite3(callSite4(callSite5(callSite6(new StringBuilder(), plugin.getDataFolder()), File.separator), LoggerStrings.decrypt(""))));
        // A File-to-boolean test on the directory decides whether the File-to-boolean call on the
        // next line runs. That call's result is not checked, so the constructor ends the same way
        // whatever it returns.
        if (!callSite7(this.modulesDir)) {
            callSite8(this.modulesDir);
        }
    }

    /**
     * Only removes the map entry. Nothing is called on the removed TModule, and an unknown name
     * leaves modules unchanged.
     */
    public void disableModule(String name) {
        this.modules.remove(name);
    }

    /**
     * Walks moduleFiles from the last detectModules call and loads each file through loadModule.
     * For each module the steps run in this order: callSite9, the null check on the options, the
     * boolean check on the options, callSite31, and a closing log line. A module that fails either
     * check is logged and removed from modules. Only modules is edited during the loop, never
     * moduleFiles, so iterating moduleFiles' key set is not disturbed.
     */
    public void loadModules() {
        for (String key : (Set<String>) this.moduleFiles.keySet()) {
            File file = (File) this.moduleFiles.get(key);
            TModule module;
            // loadModule returns null after any exception, or when the jar has no matching entry.
            // It has already logged that case, so the file is simply skipped here.
            if ((module = loadModule(file)) == null) {
                continue;
            }
            // Runs before the checks and outside any try. An exception from it leaves loadModules,
            // so this file and all files after it get no further steps.
            callSite9(module);
            // callSite10 fetches the module's TModuleOptions. A null result sends the module down
            // the log-and-remove path.
            if (callSite10(module) == null) {
                // Logs through the TCC instance returned by the no-argument site callSite12, with
                // a LoggerStrings prefix and a message that puts the module's description string
                // between two LoggerStrings fragments.
                callSite11(callSite12(), LoggerStrings.decrypt(""), callSite13(callSite14(callSite15(new StringBuilder(LoggerStrings.decrypt("")), callSite16(callSite17(module))), LoggerStrings.decrypt(""))));
                // Removal uses the same description-derived key that loadModule used for put, so
                // the entry just added for this module is the one dropped.
                this.modules.remove(callSite18(callSite19(module)));
                continue;
            }
            // callSite21 fetches the options again through its own cell (35), and callSite20
            // reduces them to a boolean. False takes the same log-and-remove path as null options.
            if (!callSite20(callSite21(module))) {
                callSite22(callSite23(), LoggerStrings.decrypt(""), callSite24(callSite25(callSite26(new StringBuilder(LoggerStrings.decrypt("")), callSite27(callSite28(module))), LoggerStrings.decrypt(""))));
                this.modules.remove(callSite29(callSite30(module)));
                continue;
            }
            try {
                // Exceptions from callSite31 are caught, so one failing module does not stop the
                // loop. In this case the module stays in modules, unlike after the two checks
                // above.
                callSite31(module);
            } catch (Exception e) {
                // This message uses a String derived from the jar File instead of the description.
                // After logging, the caught exception is handed to callSite38.
                callSite32(callSite33(), LoggerStrings.decrypt(""), callSite34(callSite35(callSite36(new StringBuilder(LoggerStrings.decrypt("")), callSite37(file)), LoggerStrings.decrypt(""))));
                callSite38(e);
            }
            try {
                // The closing log line is wrapped so that any exception while building or writing
                // it is discarded, and the loop moves on to the next file.
                callSite39(callSite40(), LoggerStrings.decrypt(""), callSite41(callSite42(callSite43(new StringBuilder(LoggerStrings.decrypt("")), callSite44(callSite45(module))), LoggerStrings.decrypt(""))));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opens the jar and scans its entries in enumeration order for the first one whose name String
     * passes a two-string test against a StringDecryptor value. That entry's stream is parsed into
     * a ModuleDescription, which supplies the main class name. The class is loaded through
     * moduleLoader, its no-argument constructor is called, and the instance gets the description
     * and a new ModuleLogger before it is stored in modules. Any exception, including the
     * ModuleException thrown when no entry matched, is logged with the file and returns null.
     */
    public TModule loadModule(File file) {
        try {
            JarFile jarFile;
            // new JarFile throws for a missing or unreadable file. That exception goes straight to
            // the catch below, and the method returns null.
            Enumeration<JarEntry> moduleEntries = callSite46(jarFile = new JarFile(file));
            String mainClassName = null;
            ModuleDescription moduleDescription = null;
            while (moduleEntries.hasMoreElements()) {
                JarEntry jarEntry;
                // callSite48 maps the entry to a String and callSite47 tests it against the
                // StringDecryptor value. The break below stops the scan, so only the first match
                // is read and later matches are ignored.
                if (callSite47(callSite48(jarEntry = (JarEntry) moduleEntries.nextElement()), StringDecryptor.decrypt(""))) {
                    // The JarEntry is passed where the site expects a ZipEntry. JarEntry extends
                    // ZipEntry, so this matches siteType19 exactly.
                    InputStream inputStream = callSite49(jarFile, jarEntry);
                    // The description object is kept in moduleDescription for the setup step
                    // below, while callSite50 extracts the String used as the class name.
                    mainClassName = callSite50(moduleDescription = new ModuleDescription(inputStream));
                    break;
                }
            }
            // Stays null when no entry matched, which leads to the throw after this block.
            if (mainClassName != null) {
                // The class is loaded by name through moduleLoader with true as the initialize
                // argument, then passed with TModule.class through a (Class, Class) step. Its
                // constructor for an empty parameter-type array is then invoked with an empty
                // argument array. The Object result is cast to TModule, so a class of another type
                // fails here and is caught below.
                TModule module = (TModule) callSite51(callSite52(callSite53(callSite54(mainClassName, true, this.moduleLoader), TModule.class), new Class[0]), new Object[0]);
                // The module, its description and a ModuleLogger built for the same module go to
                // one void site. This happens before the module is put in the map, so nothing can
                // look it up before it is set up.
                callSite55(module, moduleDescription, new ModuleLogger(module));
                // HashMap.put replaces any module already stored under the same description key.
                this.modules.put(callSite56(callSite57(module)), module);
                callSite58(callSite59(), StringDecryptor.decrypt(""), callSite60(callSite61(callSite62(new StringBuilder(StringDecryptor.decrypt("")), callSite63(callSite64(module))), StringDecryptor.decrypt(""))));
                return module;
            }
            // Reached only when the scan found no matching entry. The catch below turns it into a
            // log line and a null result, like any other failure.
            throw new ModuleException(StringDecryptor.decrypt(""));
        } catch (Exception e) {
            // Logs the failure with a String taken from the File, then hands the exception to
            // callSite71.
            callSite65(callSite66(), StringDecryptor.decrypt(""), callSite67(callSite68(callSite69(new StringBuilder(StringDecryptor.decrypt("")), callSite70(file)), StringDecryptor.decrypt(""))));
            callSite71(e);
            return null;
        }
    }

    /**
     * Clears both maps, lists modulesDir, and keeps files whose name String passes a test against
     * a StringDecryptor value. Each accepted file is logged and registered under a String key. A
     * later file with a key already in use is logged together with the stored file and skipped.
     * Accepted files go File to URI to URL into a list, and a new URLClassLoader built from that
     * list replaces moduleLoader. Modules loaded before this call are gone from modules
     * afterwards.
     */
    public void detectModules() {
        this.moduleFiles.clear();
        this.modules.clear();
        ArrayList jars = new ArrayList();
        File[] files;
        // callSite72 lists the directory. Files are visited in the order of the returned array,
        // and that order decides which file wins when two share a key.
        int length = (files = callSite72(modulesDir)).length;
        for (int i = 0; i < length; i++) {
            File file;
            if (callSite73(callSite74(file = files[i]), StringDecryptor.decrypt(""))) {
                callSite75(callSite76(), StringDecryptor.decrypt(""), callSite77(callSite78(callSite79(new StringBuilder(StringDecryptor.decrypt("")), callSite80(file)), StringDecryptor.decrypt(""))));
                // Example: if two files give the same key, the first one visited stays in
                // moduleFiles and gets a URL. The second one only produces the log line below and
                // adds no URL.
                if (this.moduleFiles.containsKey(callSite81(file))) {
                    // The message names the skipped file, through callSite88, and the file already
                    // stored under that key, through callSite89.
                    callSite82(callSite83(), StringDecryptor.decrypt(""), callSite84(callSite85(callSite86(callSite87(new StringBuilder(StringDecryptor.decrypt("")), callSite88(file)), StringDecryptor.decrypt("")), callSite89((File) this.moduleFiles.get(callSite90(file))))));
                    continue;
                }
                // The file is registered before its URL is built. A file whose URL conversion
                // fails is therefore still in moduleFiles but has no URL in the new loader.
                this.moduleFiles.put(callSite91(file), file);
                try {
                    // callSite94 gives the file's URI and callSite93 turns it into a URL that
                    // callSite92 adds to jars. Only MalformedURLException is caught here; it goes
                    // to callSite95 and the scan continues.
                    callSite92(jars, callSite93(callSite94(file)));
                } catch (MalformedURLException e) {
                    callSite95(e);
                }
            }
        }
        // callSite96 maps the plugin's runtime class to a ClassLoader, which is passed as the
        // ClassLoader argument when the module loader is built.
        ClassLoader parentLoader = callSite96(((Object) this.plugin).getClass());
        // The URL array is sized by callSite99's int for the list and passed with the list to
        // callSite98. An empty directory gives a zero-length array. The result is cast to URL[] to
        // match callSite97's exact parameter type.
        this.moduleLoader = callSite97((URL[]) callSite98(jars, new URL[callSite99(jars)]), parentLoader);
    }

    /**
     * Has the (Object, String, MethodType) → Object shape of siteType0 and fills slot 4. Each of
     * the 37 slots has exactly one such method. The first call binds a ConstantCallSite to a
     * virtual method named by StringDecryptor strings, and later calls return the cached site.
     */
    private static Object linkSlot4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The array is created on first use of any slot. With 37 entries, slot indexes 0 to 36 are
        // valid.
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[4] == null) {
            // findVirtual adds the declaring class as the leading parameter on its own, so
            // type.dropParameterTypes(0, 1) removes the receiver from the type it searches with.
            // asType then converts the handle back to the exact requested type. Class.forName with
            // one argument resolves through ModuleManager's own class loader, not through
            // moduleLoader.
            linkSlots[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[4];
    }

    /**
     * Fills slot 20 with a call site bound to a virtual method whose class and method names come
     * from StringDecryptor. If the lookup throws, the slot stays null and the next call tries
     * again.
     */
    private static Object linkSlot20(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[20] == null) {
            linkSlots[20] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[20];
    }

    /**
     * Fills slot 3 the same way, except that the class and method names come from LoggerStrings.
     * The receiver is dropped for the lookup and restored by asType.
     */
    private static Object linkSlot3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[3] == null) {
            linkSlots[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[3];
    }

    /**
     * Fills slot 31 with a virtual-method call site whose class and method names come from
     * LoggerStrings. The declared ClassNotFoundException, IllegalAccessException and
     * NoSuchMethodException leave this method unwrapped.
     */
    private static Object linkSlot31(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[31] == null) {
            linkSlots[31] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[31];
    }

    /**
     * Fills slot 19 with a virtual-method call site named by StringDecryptor strings. Because the
     * target is a ConstantCallSite, it never changes once stored.
     */
    private static Object linkSlot19(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[19] == null) {
            linkSlots[19] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[19];
    }

    /**
     * Fills slot 25 with a virtual-method call site whose class and method names come from
     * ManagerStrings.
     */
    private static Object linkSlot25(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[25] == null) {
            linkSlots[25] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[25];
    }

    /**
     * Fills slot 10 with a virtual-method call site named by LoggerStrings strings. The first
     * parameter of type is taken as the receiver.
     */
    private static Object linkSlot10(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[10] == null) {
            linkSlots[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[10];
    }

    /**
     * Fills slot 9 with a virtual-method call site named by StringDecryptor strings. A cached site
     * is returned as is, whatever type later callers ask for.
     */
    private static Object linkSlot9(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[9] == null) {
            linkSlots[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[9];
    }

    /**
     * Fills slot 2 with a virtual-method call site whose names come from ManagerStrings.
     */
    private static Object linkSlot2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[2] == null) {
            linkSlots[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[2];
    }

    /**
     * Fills slot 0 with a virtual-method call site whose names come from LoggerStrings.
     */
    private static Object linkSlot0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[0] == null) {
            linkSlots[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[0];
    }

    /**
     * Fills slot 11 from a static method named by StringDecryptor strings.
     */
    private static Object linkSlot11(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[11] == null) {
            // findStatic takes the full requested type, because there is no receiver to drop.
            // asType(type) leaves the type unchanged here.
            linkSlots[11] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type).asType(type));
        }
        return linkSlots[11];
    }

    /**
     * Fills slot 27 with a virtual-method call site named by ManagerStrings strings.
     */
    private static Object linkSlot27(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[27] == null) {
            linkSlots[27] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[27];
    }

    /**
     * Fills slot 7 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[7] == null) {
            linkSlots[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[7];
    }

    /**
     * Fills slot 33 with a virtual-method call site named by StringDecryptor strings. The receiver
     * is the first parameter of type.
     */
    private static Object linkSlot33(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[33] == null) {
            linkSlots[33] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[33];
    }

    /**
     * Fills slot 12 with a virtual-method call site named by ManagerStrings strings.
     */
    private static Object linkSlot12(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[12] == null) {
            linkSlots[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[12];
    }

    /**
     * Fills slot 28 with a virtual-method call site named by ManagerStrings strings.
     */
    private static Object linkSlot28(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[28] == null) {
            linkSlots[28] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[28];
    }

    /**
     * Fills slot 23 with a virtual-method call site named by ManagerStrings strings.
     */
    private static Object linkSlot23(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[23] == null) {
            linkSlots[23] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[23];
    }

    /**
     * Fills slot 26 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot26(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[26] == null) {
            linkSlots[26] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[26];
    }

    /**
     * Fills slot 24 with a virtual-method call site named by LoggerStrings strings.
     */
    private static Object linkSlot24(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[24] == null) {
            linkSlots[24] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[24];
    }

    /**
     * Fills slot 32 with a virtual-method call site named by LoggerStrings strings.
     */
    private static Object linkSlot32(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[32] == null) {
            linkSlots[32] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[32];
    }

    /**
     * Fills slot 22 with a virtual-method call site named by LoggerStrings strings.
     */
    private static Object linkSlot22(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[22] == null) {
            linkSlots[22] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[22];
    }

    /**
     * Fills slot 17 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot17(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[17] == null) {
            linkSlots[17] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[17];
    }

    /**
     * Fills slot 14 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot14(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[14] == null) {
            linkSlots[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[14];
    }

    /**
     * Fills slot 6 with a virtual-method call site named by LoggerStrings strings.
     */
    private static Object linkSlot6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[6] == null) {
            linkSlots[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[6];
    }

    /**
     * Fills slot 21 with a virtual-method call site named by ManagerStrings strings.
     */
    private static Object linkSlot21(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[21] == null) {
            linkSlots[21] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[21];
    }

    /**
     * Fills slot 30 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot30(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[30] == null) {
            linkSlots[30] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[30];
    }

    /**
     * Fills slot 29 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot29(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[29] == null) {
            linkSlots[29] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[29];
    }

    /**
     * Fills slot 18 from a static method named by StringDecryptor strings, looked up with the full
     * type because there is no receiver.
     */
    private static Object linkSlot18(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[18] == null) {
            linkSlots[18] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type).asType(type));
        }
        return linkSlots[18];
    }

    /**
     * Fills slot 5 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[5] == null) {
            linkSlots[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[5];
    }

    /**
     * Fills slot 1 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[1] == null) {
            linkSlots[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[1];
    }

    /**
     * Fills slot 34 with a virtual-method call site named by LoggerStrings strings.
     */
    private static Object linkSlot34(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[34] == null) {
            linkSlots[34] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[34];
    }

    /**
     * Fills slot 36, the last valid index of the 37-entry array, with a virtual-method call site
     * named by LoggerStrings strings.
     */
    private static Object linkSlot36(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[36] == null) {
            linkSlots[36] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[36];
    }

    /**
     * Fills slot 35 with a virtual-method call site named by ManagerStrings strings.
     */
    private static Object linkSlot35(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[35] == null) {
            linkSlots[35] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[35];
    }

    /**
     * Fills slot 8 with a virtual-method call site named by StringDecryptor strings.
     */
    private static Object linkSlot8(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[8] == null) {
            linkSlots[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[8];
    }

    /**
     * Fills slot 13 from a static method named by StringDecryptor strings, using the full
     * requested type.
     */
    private static Object linkSlot13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[13] == null) {
            linkSlots[13] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type).asType(type));
        }
        return linkSlots[13];
    }

    /**
     * Fills slot 15 with a virtual-method call site named by LoggerStrings strings.
     */
    private static Object linkSlot15(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[15] == null) {
            linkSlots[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[15];
    }

    /**
     * Fills slot 16 with a virtual-method call site named by ManagerStrings strings.
     */
    private static Object linkSlot16(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (linkSlots == null) {
            linkSlots = new Object[37];
        }
        if (linkSlots[16] == null) {
            linkSlots[16] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkSlots[16];
    }

    /**
     * The per-entry step of getModulesByType, with exact type (HashMap, Object, Object) → Object,
     * cached in cell 0. It links on first use through the bootstrap handle in cell 1, and later
     * calls reuse the stored linkage without linking again.
     */
    private static Object callSite0(HashMap ml, Object key, Object value) {
        int nth = 0;
        // A null cell means this site has not been linked yet. A stored failure is never retried,
        // because Linkage.get rethrows it.
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                // bootstrapHandle0() runs inside this try, so a LinkageError stored for the handle
                // also ends up in this site's cell. Linkage.site receives this class's lookup, the
                // name string and siteType1, and rejects a result whose target type differs from
                // siteType1.
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError error) {
                // Storing the error makes every later call fail the same way instead of trying to
                // link again.
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            // invokeExact needs the call's symbolic type to equal siteType1 exactly. The (Object)
            // cast on the result is part of that type; removing it or changing an argument's
            // static type raises WrongMethodTypeException.
            return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(ml, key, value);
        } catch (Throwable t) {
            // Whatever the target throws, checked exceptions included, propagates unchanged. pass
            // never returns normally; the throw keyword only satisfies the compiler.
            throw Linkage.pass(t);
        }
    }

    /**
     * Looks up once, and stores in cell 1, a static ModuleManager method of type siteType0 under
     * the name given to findStatic. A reflective failure is turned by Linkage.failure into the
     * matching LinkageError and stored.
     */
    private static MethodHandle bootstrapHandle0() {
        int nth = 1;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                // MethodHandles.lookup() is ModuleManager's own lookup, which is what lets it find
                // private static methods of this class.
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Object, String, MethodType) → Object is the type every bootstrapHandle looks up and the
     * type of the linkSlot methods. It fits the three arguments Linkage.site passes: a Lookup
     * passed as Object, a name and a MethodType.
     */
    private static MethodType siteType0() {
        Class[] parameters = new Class[] { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Exact type of callSite0. The linked target must have this type, or Linkage.site rejects it.
     */
    private static MethodType siteType1() {
        Class[] parameters = new Class[] { HashMap.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Maps options to a ModuleBranch for the filter in getModulesByType. Cached in cell 2,
     * bootstrapped from cell 3, with type siteType2.
     */
    private static ModuleBranch callSite1(TModuleOptions options) {
        int nth = 2;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ModuleBranch) ((CallSite) linkage.get()).getTarget().invokeExact(options);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite1 only, kept in cell 3.
     */
    private static MethodHandle bootstrapHandle1() {
        int nth = 3;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModuleOptions) → ModuleBranch, used only by callSite1.
     */
    private static MethodType siteType2() {
        Class[] parameters = new Class[] { TModuleOptions.class };
        return MethodType.methodType(ModuleBranch.class, parameters);
    }

    /**
     * Reads a module's TModuleOptions for getModulesByType, in cell 4. Its bootstrap handle,
     * bootstrapHandle2, is also used by callSite10 and callSite21; each of those links separately
     * in its own cell.
     */
    private static TModuleOptions callSite2(TModule module) {
        int nth = 4;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TModuleOptions) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Kept in cell 5 and shared by the three TModule → TModuleOptions sites.
     */
    private static MethodHandle bootstrapHandle2() {
        int nth = 5;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModule) → TModuleOptions, the exact type of callSite2, callSite10 and callSite21.
     */
    private static MethodType siteType3() {
        Class[] parameters = new Class[] { TModule.class };
        return MethodType.methodType(TModuleOptions.class, parameters);
    }

    /**
     * Turns the constructor's builder into the path String, in cell 6.
     */
    private static String callSite3(StringBuilder builder) {
        int nth = 6;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by every StringBuilder → String site in this class: callSite3, 13, 24, 34, 41, 60,
     * 67, 77 and 84. Kept in cell 7.
     */
    private static MethodHandle bootstrapHandle3() {
        int nth = 7;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (StringBuilder) → String, the last step of every message and path built here.
     */
    private static MethodType siteType4() {
        Class[] parameters = new Class[] { StringBuilder.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Takes the builder and the LoggerStrings path text in the constructor, in cell 8. Its result
     * is the builder handed to callSite3.
     */
    private static StringBuilder callSite4(StringBuilder builder, String text) {
        int nth = 8;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Kept in cell 9 and used by every (StringBuilder, String) → StringBuilder site, from
     * callSite4 through callSite87.
     */
    private static MethodHandle bootstrapHandle4() {
        int nth = 9;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (StringBuilder, String) → StringBuilder. A String-typed argument is required here; passing
     * an Object would not match under invokeExact.
     */
    private static MethodType siteType5() {
        Class[] parameters = new Class[] { StringBuilder.class, String.class };
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Takes File.separator in the constructor, in cell 10, between the data-folder step and
     * callSite4.
     */
    private static StringBuilder callSite5(StringBuilder builder, String text) {
        int nth = 10;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The first builder step in the constructor, in cell 11. It takes the data folder as an
     * Object, so it has its own type, siteType6, and its own bootstrap handle.
     */
    private static StringBuilder callSite6(StringBuilder builder, Object object) {
        int nth = 11;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, object);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite6 only, in cell 12.
     */
    private static MethodHandle bootstrapHandle5() {
        int nth = 12;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (StringBuilder, Object) → StringBuilder. The File argument is typed as Object at the call so
     * that invokeExact matches.
     */
    private static MethodType siteType6() {
        Class[] parameters = new Class[] { StringBuilder.class, Object.class };
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * The boolean test on modulesDir in the constructor, in cell 13.
     */
    private static boolean callSite7(File file) {
        int nth = 13;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite7, in cell 14. It is separate from callSite8's even though both
     * sites use siteType7.
     */
    private static MethodHandle bootstrapHandle6() {
        int nth = 14;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (File) → boolean, the type of callSite7 and callSite8. The primitive boolean return goes
     * through Boolean.TYPE.
     */
    private static MethodType siteType7() {
        Class[] parameters = new Class[] { File.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * The follow-up File call in the constructor, made only when callSite7 returned false. Cached
     * in cell 15.
     */
    private static boolean callSite8(File file) {
        int nth = 15;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite8 only, in cell 16.
     */
    private static MethodHandle bootstrapHandle7() {
        int nth = 16;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * The first per-module step in loadModules, in cell 17. Being void, it is called as a
     * statement, with no cast on invokeExact.
     */
    private static void callSite9(TModule module) {
        int nth = 17;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite9, in cell 18. It is separate from the one callSite31 uses,
     * even though both share siteType8.
     */
    private static MethodHandle bootstrapHandle8() {
        int nth = 18;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModule) → void, the type of callSite9 and callSite31. The void return goes through
     * Void.TYPE.
     */
    private static MethodType siteType8() {
        Class[] parameters = new Class[] { TModule.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * The options fetch for the null check in loadModules, in cell 19. It shares bootstrapHandle2
     * with callSite2 and callSite21.
     */
    private static TModuleOptions callSite10(TModule module) {
        int nth = 19;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TModuleOptions) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Writes the null-options log line in loadModules, in cell 20, taking the TCC instance, a
     * prefix and a message.
     */
    private static void callSite11(TCC tcc, String prefix, String message) {
        int nth = 20;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, prefix, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Kept in cell 21 and shared by every (TCC, String, String) → void logging site: callSite11,
     * 22, 32, 39, 58, 65, 75 and 82.
     */
    private static MethodHandle bootstrapHandle9() {
        int nth = 21;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TCC, String, String) → void, the type of all logging sites.
     */
    private static MethodType siteType9() {
        Class[] parameters = new Class[] { TCC.class, String.class, String.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * A no-argument site that returns the TCC instance for callSite11's log line, in cell 22.
     */
    private static TCC callSite12() {
        int nth = 22;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Kept in cell 23 and shared by every () → TCC site: callSite12, 23, 33, 40, 59, 66, 76 and
     * 83.
     */
    private static MethodHandle bootstrapHandle10() {
        int nth = 23;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * () → TCC. The empty parameter array means invokeExact is called with no arguments.
     */
    private static MethodType siteType10() {
        Class[] parameters = new Class[] {};
        return MethodType.methodType(TCC.class, parameters);
    }

    /**
     * Turns the null-options message builder into a String, in cell 24.
     */
    private static String callSite13(StringBuilder builder) {
        int nth = 24;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The last String step of the null-options message, in cell 25. It takes the closing
     * LoggerStrings fragment.
     */
    private static StringBuilder callSite14(StringBuilder builder, String text) {
        int nth = 25;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The first String step of the null-options message, in cell 26. It takes the description
     * String.
     */
    private static StringBuilder callSite15(StringBuilder builder, String text) {
        int nth = 26;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Extracts the String used in the null-options message, in cell 27.
     */
    private static String callSite16(ModuleDescription moduleDescription) {
        int nth = 27;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Kept in cell 28 and shared by callSite16, 18, 27, 29, 44, 56 and 63. callSite50 has the same
     * type but a different bootstrap handle.
     */
    private static MethodHandle bootstrapHandle11() {
        int nth = 28;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (ModuleDescription) → String, used by the description-String sites and by callSite50.
     */
    private static MethodType siteType11() {
        Class[] parameters = new Class[] { ModuleDescription.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Gets the module's ModuleDescription for the null-options message, in cell 29.
     */
    private static ModuleDescription callSite17(TModule module) {
        int nth = 29;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Kept in cell 30 and shared by every TModule → ModuleDescription site: callSite17, 19, 28,
     * 30, 45, 57 and 64.
     */
    private static MethodHandle bootstrapHandle12() {
        int nth = 30;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModule) → ModuleDescription, the exact type of those sites.
     */
    private static MethodType siteType12() {
        Class[] parameters = new Class[] { TModule.class };
        return MethodType.methodType(ModuleDescription.class, parameters);
    }

    /**
     * Produces the key used to remove a module with null options from modules, in cell 31.
     */
    private static String callSite18(ModuleDescription moduleDescription) {
        int nth = 31;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Gets the description that callSite18 turns into the removal key, in cell 32.
     */
    private static ModuleDescription callSite19(TModule module) {
        int nth = 32;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reduces the options to the boolean checked in loadModules, in cell 33. False takes the
     * log-and-remove path.
     */
    private static boolean callSite20(TModuleOptions options) {
        int nth = 33;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", siteType13()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(options);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite20 only, in cell 34.
     */
    private static MethodHandle bootstrapHandle13() {
        int nth = 34;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModuleOptions) → boolean, used only by callSite20.
     */
    private static MethodType siteType13() {
        Class[] parameters = new Class[] { TModuleOptions.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Fetches the options again for the boolean check, in cell 35. It shares bootstrapHandle2 with
     * callSite2 and callSite10.
     */
    private static TModuleOptions callSite21(TModule module) {
        int nth = 35;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TModuleOptions) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Writes the log line for a module that failed the boolean check, in cell 36.
     */
    private static void callSite22(TCC tcc, String prefix, String message) {
        int nth = 36;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, prefix, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns the TCC instance for callSite22, in cell 37.
     */
    private static TCC callSite23() {
        int nth = 37;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the failed-check message builder into a String, in cell 38.
     */
    private static String callSite24(StringBuilder builder) {
        int nth = 38;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the closing fragment of the failed-check message, in cell 39.
     */
    private static StringBuilder callSite25(StringBuilder builder, String text) {
        int nth = 39;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the description String to the failed-check message, in cell 40.
     */
    private static StringBuilder callSite26(StringBuilder builder, String text) {
        int nth = 40;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The description String shown in the failed-check message, in cell 41.
     */
    private static String callSite27(ModuleDescription moduleDescription) {
        int nth = 41;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The description that callSite27 reads, in cell 42.
     */
    private static ModuleDescription callSite28(TModule module) {
        int nth = 42;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The key used to remove a module that failed the boolean check, in cell 43. It matches the
     * key loadModule used for put.
     */
    private static String callSite29(ModuleDescription moduleDescription) {
        int nth = 43;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The description that callSite29 turns into that removal key, in cell 44.
     */
    private static ModuleDescription callSite30(TModule module) {
        int nth = 44;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The guarded per-module step in loadModules, in cell 45. Its exceptions are caught there. It
     * has the same type as callSite9 but its own bootstrap handle.
     */
    private static void callSite31(TModule module) {
        int nth = 45;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle14(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite31 only, in cell 46.
     */
    private static MethodHandle bootstrapHandle14() {
        int nth = 46;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Writes the log line after callSite31 threw, in cell 47.
     */
    private static void callSite32(TCC tcc, String prefix, String message) {
        int nth = 47;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, prefix, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns the TCC instance for callSite32, in cell 48.
     */
    private static TCC callSite33() {
        int nth = 48;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the callSite31-failure message builder into a String, in cell 49.
     */
    private static String callSite34(StringBuilder builder) {
        int nth = 49;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the closing fragment of the callSite31-failure message, in cell 50.
     */
    private static StringBuilder callSite35(StringBuilder builder, String text) {
        int nth = 50;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the file-derived String to the callSite31-failure message, in cell 51.
     */
    private static StringBuilder callSite36(StringBuilder builder, String text) {
        int nth = 51;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The File → String step that puts the jar file into the callSite31-failure message, in cell
     * 52.
     */
    private static String callSite37(File file) {
        int nth = 52;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Kept in cell 53 and shared by every File → String site: callSite37, 70, 74, 80, 81, 88, 89,
     * 90 and 91. Duplicate detection in detectModules relies on these giving the same String for
     * the same file.
     */
    private static MethodHandle bootstrapHandle15() {
        int nth = 53;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (File) → String. It differs from siteType7, siteType25 and siteType28 only in the return
     * type, which is why each gets its own MethodType.
     */
    private static MethodType siteType14() {
        Class[] parameters = new Class[] { File.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Receives the exception caught around callSite31, in cell 54.
     */
    private static void callSite38(Exception exception) {
        int nth = 54;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle16(), MethodHandles.lookup(), "", siteType15()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(exception);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Kept in cell 55 and shared by callSite38 and callSite71, the two Exception → void sites.
     */
    private static MethodHandle bootstrapHandle16() {
        int nth = 55;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Exception) → void. callSite95 takes a MalformedURLException, so it uses the narrower
     * siteType29.
     */
    private static MethodType siteType15() {
        Class[] parameters = new Class[] { Exception.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Writes the closing log line for each module in loadModules, in cell 56. Its exceptions are
     * discarded by the caller.
     */
    private static void callSite39(TCC tcc, String prefix, String message) {
        int nth = 56;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, prefix, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns the TCC instance for callSite39, in cell 57.
     */
    private static TCC callSite40() {
        int nth = 57;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the closing message builder into a String, in cell 58.
     */
    private static String callSite41(StringBuilder builder) {
        int nth = 58;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the closing fragment of the closing message, in cell 59.
     */
    private static StringBuilder callSite42(StringBuilder builder, String text) {
        int nth = 59;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the description String to the closing message, in cell 60.
     */
    private static StringBuilder callSite43(StringBuilder builder, String text) {
        int nth = 60;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The description String shown in the closing message, in cell 61.
     */
    private static String callSite44(ModuleDescription moduleDescription) {
        int nth = 61;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The description that callSite44 reads, in cell 62.
     */
    private static ModuleDescription callSite45(TModule module) {
        int nth = 62;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Gets the Enumeration of jar entries that loadModule scans, in cell 63.
     */
    private static Enumeration callSite46(JarFile jarFile) {
        int nth = 63;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle17(), MethodHandles.lookup(), "", siteType16()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (Enumeration) ((CallSite) linkage.get()).getTarget().invokeExact(jarFile);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite46 only, in cell 64.
     */
    private static MethodHandle bootstrapHandle17() {
        int nth = 64;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (JarFile) → Enumeration. The raw Enumeration result is assigned to Enumeration<JarEntry> in
     * loadModule.
     */
    private static MethodType siteType16() {
        Class[] parameters = new Class[] { JarFile.class };
        return MethodType.methodType(Enumeration.class, parameters);
    }

    /**
     * The two-string test that picks the description entry in loadModule, in cell 65. callSite73
     * has the same type but a different bootstrap handle.
     */
    private static boolean callSite47(String first, String second) {
        int nth = 65;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle18(), MethodHandles.lookup(), "", siteType17()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite47 only, in cell 66.
     */
    private static MethodHandle bootstrapHandle18() {
        int nth = 66;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (String, String) → boolean, the type of callSite47 and callSite73.
     */
    private static MethodType siteType17() {
        Class[] parameters = new Class[] { String.class, String.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Maps a jar entry to the String that callSite47 tests, in cell 67.
     */
    private static String callSite48(JarEntry jarEntry) {
        int nth = 67;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle19(), MethodHandles.lookup(), "", siteType18()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(jarEntry);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite48 only, in cell 68.
     */
    private static MethodHandle bootstrapHandle19() {
        int nth = 68;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (JarEntry) → String, used only by callSite48.
     */
    private static MethodType siteType18() {
        Class[] parameters = new Class[] { JarEntry.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Opens the input stream that the ModuleDescription constructor reads, in cell 69.
     */
    private static InputStream callSite49(JarFile jarFile, ZipEntry zipEntry) {
        int nth = 69;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle20(), MethodHandles.lookup(), "", siteType19()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (InputStream) ((CallSite) linkage.get()).getTarget().invokeExact(jarFile, zipEntry);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite49 only, in cell 70.
     */
    private static MethodHandle bootstrapHandle20() {
        int nth = 70;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (JarFile, ZipEntry) → InputStream. The second parameter is ZipEntry, so the JarEntry
     * argument has to be typed as ZipEntry at the call.
     */
    private static MethodType siteType19() {
        Class[] parameters = new Class[] { JarFile.class, ZipEntry.class };
        return MethodType.methodType(InputStream.class, parameters);
    }

    /**
     * Extracts the main class name from the freshly parsed description, in cell 71. It has the
     * same type as the description-String sites but a separate bootstrap handle.
     */
    private static String callSite50(ModuleDescription moduleDescription) {
        int nth = 71;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle21(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite50 only, in cell 72.
     */
    private static MethodHandle bootstrapHandle21() {
        int nth = 72;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Invokes the module class's constructor with an argument array, in cell 73. It returns
     * Object, which loadModule casts to TModule.
     */
    private static Object callSite51(Constructor constructor, Object[] arguments) {
        int nth = 73;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle22(), MethodHandles.lookup(), "", siteType20()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linkage.get()).getTarget().invokeExact(constructor, arguments);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite51 only, in cell 74.
     */
    private static MethodHandle bootstrapHandle22() {
        int nth = 74;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Constructor, Object[]) → Object. The argument array is a single Object[] parameter, not a
     * varargs spread.
     */
    private static MethodType siteType20() {
        Class[] parameters = new Class[] { Constructor.class, Object[].class };
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Gets the Constructor for a Class and a parameter-type array, in cell 75. loadModule passes
     * an empty array.
     */
    private static Constructor callSite52(Class type, Class[] parameterTypes) {
        int nth = 75;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle23(), MethodHandles.lookup(), "", siteType21()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (Constructor) ((CallSite) linkage.get()).getTarget().invokeExact(type, parameterTypes);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite52 only, in cell 76.
     */
    private static MethodHandle bootstrapHandle23() {
        int nth = 76;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Class, Class[]) → Constructor, used only by callSite52.
     */
    private static MethodType siteType21() {
        Class[] parameters = new Class[] { Class.class, Class[].class };
        return MethodType.methodType(Constructor.class, parameters);
    }

    /**
     * Takes the loaded class and TModule.class and returns a Class, in cell 77. Its result is what
     * callSite52 receives.
     */
    private static Class callSite53(Class type, Class target) {
        int nth = 77;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle24(), MethodHandles.lookup(), "", siteType22()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(type, target);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite53 only, in cell 78.
     */
    private static MethodHandle bootstrapHandle24() {
        int nth = 78;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Class, Class) → Class, used only by callSite53.
     */
    private static MethodType siteType22() {
        Class[] parameters = new Class[] { Class.class, Class.class };
        return MethodType.methodType(Class.class, parameters);
    }

    /**
     * Loads the main class by name, with the initialize flag and moduleLoader, in cell 79.
     */
    private static Class callSite54(String className, boolean initialize, ClassLoader loader) {
        int nth = 79;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle25(), MethodHandles.lookup(), "", siteType23()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(className, initialize, loader);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite54 only, in cell 80.
     */
    private static MethodHandle bootstrapHandle25() {
        int nth = 80;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (String, boolean, ClassLoader) → Class. The primitive boolean is written as Boolean.TYPE, so
     * passing a boxed Boolean would not match under invokeExact.
     */
    private static MethodType siteType23() {
        Class[] parameters = new Class[] { String.class, Boolean.TYPE, ClassLoader.class };
        return MethodType.methodType(Class.class, parameters);
    }

    /**
     * Hands the new module its description and logger, in cell 81, before loadModule stores it in
     * modules.
     */
    private static void callSite55(TModule module, ModuleDescription moduleDescription, ModuleLogger logger) {
        int nth = 81;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle26(), MethodHandles.lookup(), "", siteType24()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(module, moduleDescription, logger);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite55 only, in cell 82.
     */
    private static MethodHandle bootstrapHandle26() {
        int nth = 82;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModule, ModuleDescription, ModuleLogger) → void, used only by callSite55.
     */
    private static MethodType siteType24() {
        Class[] parameters = new Class[] { TModule.class, ModuleDescription.class, ModuleLogger.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Produces the key under which loadModule stores the module, in cell 83. The removal sites in
     * loadModules use bootstrap handles that give the same kind of key.
     */
    private static String callSite56(ModuleDescription moduleDescription) {
        int nth = 83;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The description that callSite56 turns into the storage key, in cell 84.
     */
    private static ModuleDescription callSite57(TModule module) {
        int nth = 84;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Writes the success log line in loadModule, in cell 85.
     */
    private static void callSite58(TCC tcc, String prefix, String message) {
        int nth = 85;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, prefix, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns the TCC instance for callSite58, in cell 86.
     */
    private static TCC callSite59() {
        int nth = 86;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the success message builder into a String, in cell 87.
     */
    private static String callSite60(StringBuilder builder) {
        int nth = 87;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the closing fragment of the success message, in cell 88.
     */
    private static StringBuilder callSite61(StringBuilder builder, String text) {
        int nth = 88;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the description String to the success message, in cell 89.
     */
    private static StringBuilder callSite62(StringBuilder builder, String text) {
        int nth = 89;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The description String shown in the success message, in cell 90.
     */
    private static String callSite63(ModuleDescription moduleDescription) {
        int nth = 90;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The description that callSite63 reads, in cell 91.
     */
    private static ModuleDescription callSite64(TModule module) {
        int nth = 91;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Writes the failure log line in loadModule's catch, in cell 92.
     */
    private static void callSite65(TCC tcc, String prefix, String message) {
        int nth = 92;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, prefix, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns the TCC instance for callSite65, in cell 93.
     */
    private static TCC callSite66() {
        int nth = 93;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the loadModule failure message builder into a String, in cell 94.
     */
    private static String callSite67(StringBuilder builder) {
        int nth = 94;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the closing fragment of the loadModule failure message, in cell 95.
     */
    private static StringBuilder callSite68(StringBuilder builder, String text) {
        int nth = 95;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the file String to the loadModule failure message, in cell 96.
     */
    private static StringBuilder callSite69(StringBuilder builder, String text) {
        int nth = 96;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The File → String step naming the failing jar, in cell 97.
     */
    private static String callSite70(File file) {
        int nth = 97;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Receives the exception caught in loadModule, in cell 98. It shares bootstrapHandle16 with
     * callSite38.
     */
    private static void callSite71(Exception exception) {
        int nth = 98;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle16(), MethodHandles.lookup(), "", siteType15()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(exception);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Lists modulesDir for detectModules, in cell 99. The order of the array decides which file
     * wins a duplicate key.
     */
    private static File[] callSite72(File file) {
        int nth = 99;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle27(), MethodHandles.lookup(), "", siteType25()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (File[]) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite72 only, in cell 100.
     */
    private static MethodHandle bootstrapHandle27() {
        int nth = 100;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (File) → File[], used only by callSite72.
     */
    private static MethodType siteType25() {
        Class[] parameters = new Class[] { File.class };
        return MethodType.methodType(File[].class, parameters);
    }

    /**
     * The name test that decides which directory entries detectModules accepts, in cell 101. It
     * uses the same type as callSite47 but its own bootstrap handle.
     */
    private static boolean callSite73(String first, String second) {
        int nth = 101;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle28(), MethodHandles.lookup(), "", siteType17()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite73 only, in cell 102.
     */
    private static MethodHandle bootstrapHandle28() {
        int nth = 102;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Gives the String of a listed file that callSite73 tests, in cell 103.
     */
    private static String callSite74(File file) {
        int nth = 103;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Logs each accepted file in detectModules, in cell 104.
     */
    private static void callSite75(TCC tcc, String prefix, String message) {
        int nth = 104;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, prefix, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns the TCC instance for callSite75, in cell 105.
     */
    private static TCC callSite76() {
        int nth = 105;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the accepted-file message builder into a String, in cell 106.
     */
    private static String callSite77(StringBuilder builder) {
        int nth = 106;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the closing fragment of the accepted-file message, in cell 107.
     */
    private static StringBuilder callSite78(StringBuilder builder, String text) {
        int nth = 107;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the file String to the accepted-file message, in cell 108.
     */
    private static StringBuilder callSite79(StringBuilder builder, String text) {
        int nth = 108;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The file String in the accepted-file message, in cell 109.
     */
    private static String callSite80(File file) {
        int nth = 109;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Computes the key checked for duplicates in detectModules, in cell 110. callSite90 and
     * callSite91 compute the same kind of key for the lookup and the put.
     */
    private static String callSite81(File file) {
        int nth = 110;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Logs a file skipped because its key is already in moduleFiles, in cell 111.
     */
    private static void callSite82(TCC tcc, String prefix, String message) {
        int nth = 111;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, prefix, message);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Returns the TCC instance for callSite82, in cell 112.
     */
    private static TCC callSite83() {
        int nth = 112;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the duplicate message builder into a String, in cell 113.
     */
    private static String callSite84(StringBuilder builder) {
        int nth = 113;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(builder);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the already-stored file's String, the last piece of the duplicate message, in cell 114.
     */
    private static StringBuilder callSite85(StringBuilder builder, String text) {
        int nth = 114;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the middle fragment of the duplicate message, between the two file Strings, in cell
     * 115.
     */
    private static StringBuilder callSite86(StringBuilder builder, String text) {
        int nth = 115;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds the skipped file's String, the first piece of the duplicate message, in cell 116.
     */
    private static StringBuilder callSite87(StringBuilder builder, String text) {
        int nth = 116;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The skipped file's String for the duplicate message, in cell 117.
     */
    private static String callSite88(File file) {
        int nth = 117;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The String of the file already stored under the clashing key, in cell 118.
     */
    private static String callSite89(File file) {
        int nth = 118;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The key used to fetch the already-stored file for the duplicate message, in cell 119.
     */
    private static String callSite90(File file) {
        int nth = 119;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The key under which an accepted file is put into moduleFiles, in cell 120.
     */
    private static String callSite91(File file) {
        int nth = 120;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Adds a URL to the jars list in detectModules, in cell 121. Its boolean result is not used
     * there.
     */
    private static boolean callSite92(ArrayList list, Object element) {
        int nth = 121;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle29(), MethodHandles.lookup(), "", siteType26()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(list, element);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite92 only, in cell 122.
     */
    private static MethodHandle bootstrapHandle29() {
        int nth = 122;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (ArrayList, Object) → boolean. The URL is passed as Object so the call matches.
     */
    private static MethodType siteType26() {
        Class[] parameters = new Class[] { ArrayList.class, Object.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    // The linked target may throw MalformedURLException, which pass() rethrows unchanged
    private static URL callSite93(URI uri) throws MalformedURLException {
        int nth = 123;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle30(), MethodHandles.lookup(), "", siteType27()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            // The URL result is cast to URL right on invokeExact, so the call type is (URI) → URL,
            // exactly siteType27.
            return (URL) ((CallSite) linkage.get()).getTarget().invokeExact(uri);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite93 only, in cell 124.
     */
    private static MethodHandle bootstrapHandle30() {
        int nth = 124;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (URI) → URL, used only by callSite93.
     */
    private static MethodType siteType27() {
        Class[] parameters = new Class[] { URI.class };
        return MethodType.methodType(URL.class, parameters);
    }

    /**
     * Converts an accepted file to the URI that callSite93 turns into a URL, in cell 125.
     */
    private static URI callSite94(File file) {
        int nth = 125;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle31(), MethodHandles.lookup(), "", siteType28()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (URI) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite94 only, in cell 126.
     */
    private static MethodHandle bootstrapHandle31() {
        int nth = 126;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (File) → URI, used only by callSite94.
     */
    private static MethodType siteType28() {
        Class[] parameters = new Class[] { File.class };
        return MethodType.methodType(URI.class, parameters);
    }

    /**
     * Receives the MalformedURLException caught in detectModules, in cell 127. The scan then
     * continues with the next file.
     */
    private static void callSite95(MalformedURLException exception) {
        int nth = 127;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle32(), MethodHandles.lookup(), "", siteType29()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(exception);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite95 only, in cell 128.
     */
    private static MethodHandle bootstrapHandle32() {
        int nth = 128;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (MalformedURLException) → void. The parameter type is narrower than siteType15, so this site
     * has its own type.
     */
    private static MethodType siteType29() {
        Class[] parameters = new Class[] { MalformedURLException.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Maps the plugin's runtime class to the ClassLoader passed into callSite97, in cell 129.
     */
    private static ClassLoader callSite96(Class clazz) {
        int nth = 129;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle33(), MethodHandles.lookup(), "", siteType30()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (ClassLoader) ((CallSite) linkage.get()).getTarget().invokeExact(clazz);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite96 only, in cell 130.
     */
    private static MethodHandle bootstrapHandle33() {
        int nth = 130;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Class) → ClassLoader, used only by callSite96.
     */
    private static MethodType siteType30() {
        Class[] parameters = new Class[] { Class.class };
        return MethodType.methodType(ClassLoader.class, parameters);
    }

    /**
     * Builds the URLClassLoader stored in moduleLoader from the URL array and a ClassLoader, in
     * cell 131.
     */
    private static URLClassLoader callSite97(URL[] urls, ClassLoader parent) {
        int nth = 131;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle34(), MethodHandles.lookup(), "", siteType31()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (URLClassLoader) ((CallSite) linkage.get()).getTarget().invokeExact(urls, parent);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite97 only, in cell 132.
     */
    private static MethodHandle bootstrapHandle34() {
        int nth = 132;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (URL[], ClassLoader) → URLClassLoader. The array has to be typed URL[] at the call, which is
     * why detectModules casts callSite98's result.
     */
    private static MethodType siteType31() {
        Class[] parameters = new Class[] { URL[].class, ClassLoader.class };
        return MethodType.methodType(URLClassLoader.class, parameters);
    }

    /**
     * Takes the jars list and a presized array and returns an Object[], in cell 133. detectModules
     * casts that result to URL[].
     */
    private static Object[] callSite98(ArrayList list, Object[] array) {
        int nth = 133;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle35(), MethodHandles.lookup(), "", siteType32()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (Object[]) ((CallSite) linkage.get()).getTarget().invokeExact(list, array);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite98 only, in cell 134.
     */
    private static MethodHandle bootstrapHandle35() {
        int nth = 134;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (ArrayList, Object[]) → Object[]. A URL[] argument is accepted as Object[] because Java
     * arrays are covariant.
     */
    private static MethodType siteType32() {
        Class[] parameters = new Class[] { ArrayList.class, Object[].class };
        return MethodType.methodType(Object[].class, parameters);
    }

    /**
     * Returns the int that sizes the URL array in detectModules, in cell 135, the last call-site
     * cell.
     */
    private static int callSite99(ArrayList list) {
        int nth = 135;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, Linkage.site(bootstrapHandle36(), MethodHandles.lookup(), "", siteType33()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(list);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for callSite99, in cell 136, the last of the 137 cells.
     */
    private static MethodHandle bootstrapHandle36() {
        int nth = 136;
        Linkage linkage = Linkage.cells.get(nth);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(nth, MethodHandles.lookup().findStatic(ModuleManager.class, "", siteType0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage.keep(nth, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage.keep(nth, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (ArrayList) → int. The primitive int return goes through Integer.TYPE.
     */
    private static MethodType siteType33() {
        Class[] parameters = new Class[] { ArrayList.class };
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    // Per-slot cache of linked call sites and bootstrap handles; a linkage failure is kept and rethrown on each use
    private static final class Linkage {
        /**
         * One cell for each index from 0 to 136. Each callSite and bootstrapHandle method owns one
         * fixed index held in its local nth, so no two methods share a cell.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(137);
        /**
         * The linked CallSite or MethodHandle. Callers pass null here when they store an error
         * instead.
         */
        final Object value;
        /**
         * A linkage failure kept in place of a value. get rethrows this same instance on every
         * call.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores the entry only if the cell is still empty, then returns whatever the cell holds.
         * When two threads link the same site at once, both get the first stored entry and the
         * other result is dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            Linkage.cells.compareAndSet(cell, null, new Linkage(value, error));
            return Linkage.cells.get(cell);
        }

        /**
         * Rethrows a stored failure on each call. Otherwise it returns the value, which the caller
         * casts to CallSite or MethodHandle.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle with its arguments (a lookup, a name and a MethodType) and
         * checks the result before it is used. Errors pass through unchanged; any other throwable
         * becomes a BootstrapMethodError, which the callSite methods catch as a LinkageError and
         * store.
         */
        static Object site(MethodHandle bootstrap, Object ... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // A bootstrap that returns something other than a CallSite is rejected. The
                // ClassCastException is wrapped below.
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the siteType the caller passed. A site whose target type differs
                // would fail at invokeExact, so it is rejected here as a WrongMethodTypeException,
                // wrapped into BootstrapMethodError.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Checks that the bootstrap handle takes at least two parameters with a Lookup first, runs
         * it, and passes the result through MethodHandles.identity of the Class in arguments[2].
         * That converts the result to that class, and a mismatch becomes a BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object ... arguments) {
            try {
                // Example: a handle of type (Object, String, MethodType) → Object fails this
                // check, because parameter 0 is Object, not Lookup.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Turns a reflective lookup failure into the LinkageError the JVM would raise. A
         * LinkageError cause is returned as it is. Otherwise the error type depends on the
         * exception: IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // The default case; the checks below replace it for the three known exception types,
            // keeping the same message.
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
            // The cause is set to the original exception's cause when it has one, otherwise to the
            // exception itself. Example: a NoSuchMethodException with no cause becomes a
            // NoSuchMethodError whose cause is that exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchanged, checked ones included
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // At the call sites T is inferred as RuntimeException, so this unchecked cast lets
            // checked throwables escape without being declared. The RuntimeException return type
            // only lets callers write throw Linkage.pass(t).
            throw (T) thrown;
        }
    }

}
