/*
 * Handles a Bukkit command bound to one TModule. After the permission check, it passes the
 * module's description string to the ModuleManager and builds a File from the location of the
 * module class's code source. It then runs three flag calls and deleteFile on that File, reads a
 * download address and a target path from the module's options, constructs a FileDownloader with
 * them, and ends with a call on TCC. Almost every call in execute and the constructor goes through
 * a private static wrapper that links a CallSite on first use, records it in a numbered cell of
 * Linkage.cells and invokes its target with invokeExact. The bootstrapVirtual methods build
 * ConstantCallSites from class and member names produced at run time and memoize them in the
 * static cache array. A linking failure is recorded once and rethrown on every later call of the
 * same wrapper.
 */
package ru.briritia.tcc.module;

import java.io.File;
import java.io.PrintStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.URL;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.command.CommandSender;
import org.bukkit.command.defaults.BukkitCommand;

import ru.briritia.AdditionalResourceData;
import ru.briritia.FileDownloader;
import ru.briritia.tcc.TCC;

public class ModuleUpdateCommand extends BukkitCommand {
    /**
     * The module this command acts on; only the constructor assigns it, and execute reads its
     * class, description and options.
     */
    private TModule module;

    /**
     * The permission is set here because testPermission in execute checks against it.
     */
    public ModuleUpdateCommand(String str, TModule module) {

        // Passes the command name to BukkitCommand; the same name is then appended to the
        // description and usage texts.
        super(str);
        // Built inside out: a builder seeded with a prefix gets the command name appended by
        // append, and toText renders it into BukkitCommand's description field.
        description = toText(append(new StringBuilder(ManagerStrings.decrypt("")), str));
        // Same construction as the description but through append2 and toText2, which own separate
        // cells, so the usage text has call sites of its own.
        usageMessage = toText2(append2(new StringBuilder(ManagerStrings.decrypt("")), str));
        setPermission(ManagerStrings.decrypt(""));
        // An empty list, so the command registers under its name alone.
        setAliases(new ArrayList<>());
        this.module = module;
    }

    /**
     * Runs the whole update in one pass on the calling thread and returns true on every path,
     * including a failed permission check, so Bukkit never falls back to printing the usage
     * message. Any Throwable from a wrapper, checked or not, leaves execute unchanged through
     * sneakyThrow, and the steps after it are skipped.
     */
    @Override
    public boolean execute(final CommandSender commandSender, String commandLabel, String[] args) {
        // testPermission checks the permission set in the constructor and, on failure, sends the
        // sender Bukkit's denial message itself, so nothing else runs here.
        if (!testPermission(commandSender)) {
            return true;
        }
        // Evaluated inside out: getTcc yields a TCC, getModuleManager takes its ModuleManager,
        // getDescription and describe turn the module into a String, and runOnManager hands that
        // string to the manager in a void call.
        runOnManager(getModuleManager(getTcc()), describe(getDescription(module)));

        // Walks module.getClass() through three typed calls, Class to ProtectionDomain to
        // CodeSource to URL, so the location is that of the module's runtime class, which may be a
        // subclass of TModule.
        URL url = getLocation(getCodeSource(getProtectionDomain(module.getClass())));

        // The File is built from the text urlText returns for the URL, so the file calls below act
        // on whatever path that text names.
        File file = new File(urlText(url));
        // Three (File, boolean)boolean calls, each with true, run before deleteFile; their results
        // are discarded, so a false return does not stop the sequence.
        setFileFlag(file, true);
        setFileFlag2(file, true);
        setFileFlag3(file, true);
// deleteFile's boolean result is ignored as well; execution continues to the download whether or
// not it reports success.
deleteFile(file);
// A void call with two strings on a freshly fetched TCC; getTcc2 links through the same bootstrap
// handle as getTcc but owns its own cell, 34.
runOnTcc(getTcc2(), ManagerStrings.decrypt(""), ManagerStrings.decrypt(""));
// The download address: getOptions reads the module's TModuleOptions, getResourceData takes its
// AdditionalResourceData, and resourceString looks a value up in it by a key string.
String resourceUrl = resourceString(getResourceData(getOptions(module)), ManagerStrings.decrypt(""));
// The target path: a second lookup on the same resource data gives a child name, which is joined
// onto a fixed parent directory, and getPath returns the joined text. For a parent p and a child c
// the result is p, the platform separator, then c.
String targetPath = getPath(new File(new File(ManagerStrings.decrypt("")), resourceString2(getResourceData2(getOptions2(module)), ManagerStrings.decrypt(""))));
// Built inside out: append4 adds resourceUrl to a builder seeded with a prefix, append3 adds a
// suffix, toText3 renders it, and println writes the line to standard output.
println(System.out, toText3(append3(append4(new StringBuilder(ManagerStrings.decrypt("")), resourceUrl), ManagerStrings.decrypt(""))));
// The FileDownloader is constructed with the address and path and then dropped, so only what its
// constructor does matters here. An exception from it ends execute before the second message and
// the final call.
new FileDownloader(resourceUrl, targetPath);
// Second console line, written only after the FileDownloader constructor has returned.
println2(System.out, ManagerStrings.decrypt(""));
// Runs last, after both console lines, with a TCC fetched through getTcc3 from cell 54.
shutdownTcc(getTcc3());
// Reached only when every step above returned normally.
return true;
}

    // Call sites created by the bootstrap methods below, one slot per method
    private static transient volatile Object[] cache;

    /**
     * Bootstrap for slot 14 of cache. On first use it takes a class name and a method name from
     * StringDecryptor and looks up an instance method whose type is the call type minus its first
     * parameter; asType then re-adds the receiver as that first parameter. Example: for a call
     * type (CodeSource)URL the lookup asks for a ()URL method, and the found handle, typed
     * (owner)URL, is adapted to (CodeSource)URL. The obj and name arguments are never read.
     */
    private static Object bootstrapVirtual14(Object obj, String name, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Whichever bootstrap runs first creates cache; its 22 slots cover indices 0 to 21, one
        // for each bootstrap method.
        if (cache == null){
            cache = new Object[22];
        }
        // A filled slot skips the lookup, so the same ConstantCallSite is returned for every later
        // request.
        if (cache[14] == null){
            cache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return cache[14];
    }

    /**
     * Same pattern for slot 7 with names from StringDecryptor: finds an instance method by the
     * call type without its receiver and caches the adapted ConstantCallSite in cache[7].
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual7(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[7] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[7] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[7];
    }

    /**
     * Slot 19 variant whose class and method names come from LoggerStrings; the receiver is
     * dropped for the lookup and restored by asType.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual19(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[19] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[19] = new ConstantCallSite(lookup.findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[19];
    }

    /**
     * Slot 1 variant with StringDecryptor names, caching a ConstantCallSite whose target has
     * exactly the requested type.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual1(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[1] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[1] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[1];
    }

    /**
     * Slot 0 variant with LoggerStrings names; once the slot is filled, later calls return
     * cache[0] without resolving again.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual0(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[0] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[0] = new ConstantCallSite(lookup.findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[0];
    }

    /**
     * Slot 4 variant with StringDecryptor names; Class.forName or findVirtual failures propagate
     * as the declared checked exceptions.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual4(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[4] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[4] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[4];
    }

    /**
     * Slot 9 variant with StringDecryptor names; the receiver type in the call becomes the first
     * parameter of the adapted handle.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual9(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[9] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[9] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[9];
    }

    /**
     * Slot 5 variant with StringDecryptor names, following the same find, adapt and cache steps as
     * slot 14.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual5(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[5] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[5] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[5];
    }

    /**
     * Slot 12 variant whose names come from ManagerStrings rather than StringDecryptor.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual12(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[12] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[12] = new ConstantCallSite(lookup.findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[12];
    }

    /**
     * Slot 11 variant with LoggerStrings names; a call type (A, B)R is looked up as (B)R on the
     * named class.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual11(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[11] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[11] = new ConstantCallSite(lookup.findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[11];
    }

    /**
     * Slot 13 variant with ManagerStrings names, cached in cache[13].
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual13(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[13] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[13] = new ConstantCallSite(lookup.findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[13];
    }

    /**
     * Slot 20 variant with StringDecryptor names; asType converts the found handle to exactly the
     * call type the linker checks.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual20(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[20] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[20] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[20];
    }

    /**
     * Slot 16 variant with ManagerStrings names, stored once in cache[16].
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual16(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[16] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[16] = new ConstantCallSite(lookup.findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[16];
    }

    /**
     * Slot 21, the highest index in cache, built with StringDecryptor names.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual21(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[21] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[21] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[21];
    }

    /**
     * Slot 6 variant with StringDecryptor names and the same receiver-dropping lookup.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual6(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[6] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[6] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[6];
    }

    /**
     * Slot 10 variant with StringDecryptor names; the returned object is the ConstantCallSite
     * itself.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual10(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[10] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[10] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[10];
    }

    /**
     * Slot 15 variant whose names come from LoggerStrings.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual15(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[15] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[15] = new ConstantCallSite(lookup.findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[15];
    }

    /**
     * Slot 3 variant with StringDecryptor names, cached in cache[3].
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual3(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[3] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[3] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[3];
    }

    /**
     * Slot 8 variant with ManagerStrings names.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual8(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[8] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[8] = new ConstantCallSite(lookup.findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[8];
    }

    /**
     * Slot 17 variant with StringDecryptor names, identical in shape to slot 14.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual17(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[17] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[17] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[17];
    }

    /**
     * Unlike the virtual bootstraps, slot 18 uses findStatic with the full call type, so no
     * parameter is dropped. For a call type (File)boolean the target must itself be a static
     * (File)boolean method, and asType then has nothing left to adapt.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapStatic18(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[18] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[18] = new ConstantCallSite(lookup.findStatic(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type).asType(type));
        }
        return cache[18];
    }

    /**
     * Slot 2 variant with StringDecryptor names, completing the 22 slots of cache.
     */
    @SuppressWarnings("unused")
    private static Object bootstrapVirtual2(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[22];
        }
        if (cache[2] == null) {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            cache[2] = new ConstantCallSite(lookup.findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[2];
    }

    /**
     * Wrapper for a (StringBuilder)String call: the first call links a CallSite through
     * bootstrapHandle0 and records it in cell 0, and later calls reuse it. toText2 and toText3
     * repeat these steps with cells 4 and 48, so each keeps a call site of its own.
     */
    private static String toText(StringBuilder stringBuilder) {
        // A null cell means nothing is linked yet; two threads may both link, but store keeps only
        // the first result and both continue with it.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // createSite calls the bootstrap handle with this class's lookup, a name and
                // signature1, and checks that the returned site's target has exactly that type.
                linkage = Linkage.store(0, Linkage.createSite(bootstrapHandle0(), MethodHandles.lookup(), "", signature1()), null);
            } catch (LinkageError error) {
                // A LinkageError is recorded in place of the call site, so this and every later
                // call fail with the same error object instead of linking again.
                linkage = Linkage.store(0, null, error);
            }
        }
        try {
            // invokeExact requires the static argument and return types here, StringBuilder and
            // the String cast, to match signature1 exactly; changing one without the other gives a
            // WrongMethodTypeException at run time. A recorded error surfaces from get() inside
            // this try.
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(stringBuilder);
        }
        catch (Throwable throwable) {
            // sneakyThrow rethrows the Throwable unchanged, checked or not; the throw keyword only
            // satisfies the compiler, since the call never returns.
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Resolves a static method of this class with the bootstrap shape (Object, String,
     * MethodType)Object and records the handle in cell 1; toText, toText2 and toText3 all link
     * through it.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                // findStatic searches ModuleUpdateCommand only, and every bootstrap method in it
                // has the signature0 shape.
                linkage = Linkage.store(1, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                // Reflective failures become the matching LinkageError, for example
                // NoSuchMethodException becomes NoSuchMethodError, so one error type is recorded
                // and rethrown.
                linkage = Linkage.store(1, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(1, null, error);
            }
        }
        // Returns the recorded handle, or throws the recorded error on this and every later call.
        return (MethodHandle) linkage.get();
    }

    /**
     * Bootstrap shape shared by every bootstrapHandle getter; the first parameter is typed Object,
     * and invokeWithArguments converts the Lookup passed by createSite to it.
     */
    private static MethodType signature0() {
        Class[] classArray = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, classArray);
    }

    /**
     * (StringBuilder)String, the call type of toText, toText2 and toText3 and the type createSite
     * compares their linked target against.
     */
    private static MethodType signature1() {
        Class[] classArray = {StringBuilder.class};
        return MethodType.methodType(String.class, classArray);
    }

    /**
     * (StringBuilder, String)StringBuilder wrapper in cell 2, linked through bootstrapHandle1; the
     * constructor uses it to add the command name to the description prefix.
     */
    private static StringBuilder append(StringBuilder stringBuilder, String string) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.store(2, Linkage.createSite(bootstrapHandle1(), MethodHandles.lookup(), "", signature2()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(2, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(stringBuilder, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 3, shared by append, append2, append3 and append4.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.store(3, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(3, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(3, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Returning the builder lets execute nest calls such as append3(append4(...), ...).
     */
    private static MethodType signature2() {
        Class[] classArray = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, classArray);
    }

    /**
     * Same (StringBuilder)String call as toText but in cell 4; the constructor renders the usage
     * text with it.
     */
    private static String toText2(StringBuilder stringBuilder) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.store(4, Linkage.createSite(bootstrapHandle0(), MethodHandles.lookup(), "", signature1()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(stringBuilder);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Cell 5 twin of append for the usage text, linked through the same bootstrapHandle1.
     */
    private static StringBuilder append2(StringBuilder stringBuilder, String string) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.store(5, Linkage.createSite(bootstrapHandle1(), MethodHandles.lookup(), "", signature2()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(5, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(stringBuilder, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Void (ModuleManager, String) call in cell 6. Because the target returns nothing, invokeExact
     * is used as a statement, and its call type must carry a void return.
     */
    private static void runOnManager(ModuleManager moduleManager, String string) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.store(6, Linkage.createSite(bootstrapHandle2(), MethodHandles.lookup(), "", signature3()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(6, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(moduleManager, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 7, used only by runOnManager.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.store(7, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(7, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(7, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * The void return is written as Void.TYPE, the class object for the primitive void.
     */
    private static MethodType signature3() {
        Class[] classArray = {ModuleManager.class, String.class};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * (TCC)ModuleManager call in cell 8, linked through bootstrapHandle3; execute passes it the
     * TCC from getTcc.
     */
    private static ModuleManager getModuleManager(TCC tcc) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.store(8, Linkage.createSite(bootstrapHandle3(), MethodHandles.lookup(), "", signature4()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(8, null, error);
            }
        }
        try {
            return (ModuleManager) ((CallSite) linkage.get()).getTarget().invokeExact(tcc);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 9, used only by getModuleManager.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.store(9, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(9, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(9, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TCC)ModuleManager, matching the ModuleManager cast in getModuleManager.
     */
    private static MethodType signature4() {
        Class[] classArray = {TCC.class};
        return MethodType.methodType(ModuleManager.class, classArray);
    }

    /**
     * No-argument call returning TCC in cell 10. getTcc2 (cell 34) and getTcc3 (cell 54) use the
     * same handle and type, each with its own cell, so each call site in execute is linked
     * separately.
     */
    private static TCC getTcc() {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.store(10, Linkage.createSite(bootstrapHandle4(), MethodHandles.lookup(), "", signature5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(10, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 11, behind all three TCC getters.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.store(11, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(11, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(11, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * ()TCC; the empty array gives a call type with no parameters, which the bare invokeExact() in
     * the getters must match.
     */
    private static MethodType signature5() {
        Class[] classArray = new Class[]{};
        return MethodType.methodType(TCC.class, classArray);
    }

    /**
     * (ModuleDescription)String call in cell 12; its String is what runOnManager receives.
     */
    private static String describe(ModuleDescription moduleDescription) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.store(12, Linkage.createSite(bootstrapHandle5(), MethodHandles.lookup(), "", signature6()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(moduleDescription);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 13, used only by describe.
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.store(13, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(13, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(13, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (ModuleDescription)String, matching the String cast in describe.
     */
    private static MethodType signature6() {
        Class[] classArray = {ModuleDescription.class};
        return MethodType.methodType(String.class, classArray);
    }

    /**
     * (TModule)ModuleDescription call in cell 14; execute passes the module field here.
     */
    private static ModuleDescription getDescription(TModule tModule) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.store(14, Linkage.createSite(bootstrapHandle6(), MethodHandles.lookup(), "", signature7()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(14, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linkage.get()).getTarget().invokeExact(tModule);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 15, used only by getDescription.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.store(15, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(15, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(15, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModule)ModuleDescription, matching getDescription's parameter and cast.
     */
    private static MethodType signature7() {
        Class[] classArray = {TModule.class};
        return MethodType.methodType(ModuleDescription.class, classArray);
    }

    /**
     * (CodeSource)URL call in cell 16, the last of the three steps from the module's class to its
     * URL.
     */
    private static URL getLocation(CodeSource codeSource) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.store(16, Linkage.createSite(bootstrapHandle7(), MethodHandles.lookup(), "", signature8()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(16, null, error);
            }
        }
        try {
            return (URL) ((CallSite) linkage.get()).getTarget().invokeExact(codeSource);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 17, used only by getLocation.
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.store(17, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(17, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(17, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (CodeSource)URL, matching the URL cast in getLocation.
     */
    private static MethodType signature8() {
        Class[] classArray = {CodeSource.class};
        return MethodType.methodType(URL.class, classArray);
    }

    /**
     * (ProtectionDomain)CodeSource call in cell 18, the middle step of the location chain.
     */
    private static CodeSource getCodeSource(ProtectionDomain protectionDomain) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.store(18, Linkage.createSite(bootstrapHandle8(), MethodHandles.lookup(), "", signature9()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(18, null, error);
            }
        }
        try {
            return (CodeSource) ((CallSite) linkage.get()).getTarget().invokeExact(protectionDomain);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 19, used only by getCodeSource.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.store(19, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(19, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(19, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (ProtectionDomain)CodeSource, matching getCodeSource.
     */
    private static MethodType signature9() {
        Class[] classArray = {ProtectionDomain.class};
        return MethodType.methodType(CodeSource.class, classArray);
    }

    /**
     * (Class)ProtectionDomain call in cell 20, the first step, applied to module.getClass(); the
     * raw Class parameter matches Class.class in signature10.
     */
    private static ProtectionDomain getProtectionDomain(Class clazz) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.store(20, Linkage.createSite(bootstrapHandle9(), MethodHandles.lookup(), "", signature10()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(20, null, error);
            }
        }
        try {
            return (ProtectionDomain) ((CallSite) linkage.get()).getTarget().invokeExact(clazz);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 21, used only by getProtectionDomain.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.store(21, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(21, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(21, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (Class)ProtectionDomain, matching getProtectionDomain.
     */
    private static MethodType signature10() {
        Class[] classArray = {Class.class};
        return MethodType.methodType(ProtectionDomain.class, classArray);
    }

    /**
     * (File, boolean)boolean call in cell 22 through bootstrapHandle10. setFileFlag2 and
     * setFileFlag3 share this call type but each links through its own handle, 12 and 13
     * respectively.
     */
    private static boolean setFileFlag(File file, boolean flag) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.store(22, Linkage.createSite(bootstrapHandle10(), MethodHandles.lookup(), "", signature11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(22, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file, flag);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 23, used only by setFileFlag.
     */
    private static MethodHandle bootstrapHandle10() {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.store(23, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(23, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(23, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Uses Boolean.TYPE for both the flag parameter and the result; a boxed Boolean would not
     * match the primitive static types seen by invokeExact.
     */
    private static MethodType signature11() {
        Class[] classArray = {File.class, Boolean.TYPE};
        return MethodType.methodType(Boolean.TYPE, classArray);
    }

    /**
     * (URL)String call in cell 24; its result is the text execute turns into a File.
     */
    private static String urlText(URL url) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.store(24, Linkage.createSite(bootstrapHandle11(), MethodHandles.lookup(), "", signature12()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(24, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(url);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 25, used only by urlText.
     */
    private static MethodHandle bootstrapHandle11() {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.store(25, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(25, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(25, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (URL)String, matching the String cast in urlText.
     */
    private static MethodType signature12() {
        Class[] classArray = {URL.class};
        return MethodType.methodType(String.class, classArray);
    }

    /**
     * Second (File, boolean)boolean call, in cell 26, linked through bootstrapHandle12.
     */
    private static boolean setFileFlag2(File file, boolean flag) {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.store(26, Linkage.createSite(bootstrapHandle12(), MethodHandles.lookup(), "", signature11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(26, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file, flag);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 27, used only by setFileFlag2.
     */
    private static MethodHandle bootstrapHandle12() {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.store(27, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(27, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(27, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Third (File, boolean)boolean call, in cell 28, linked through bootstrapHandle13.
     */
    private static boolean setFileFlag3(File file, boolean flag) {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.store(28, Linkage.createSite(bootstrapHandle13(), MethodHandles.lookup(), "", signature11()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(28, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file, flag);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 29, used only by setFileFlag3.
     */
    private static MethodHandle bootstrapHandle13() {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.store(29, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(29, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(29, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (File)boolean call in cell 30 through bootstrapHandle14; execute discards its result.
     */
    private static boolean deleteFile(File file) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.store(30, Linkage.createSite(bootstrapHandle14(), MethodHandles.lookup(), "", signature13()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(30, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 31, used only by deleteFile.
     */
    private static MethodHandle bootstrapHandle14() {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.store(31, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(31, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(31, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (File)boolean, matching the primitive boolean cast in deleteFile.
     */
    private static MethodType signature13() {
        Class[] classArray = {File.class};
        return MethodType.methodType(Boolean.TYPE, classArray);
    }

    /**
     * Void (TCC, String, String) call in cell 32; invokeExact is a statement, so no return value
     * is read.
     */
    private static void runOnTcc(TCC tcc, String string, String string2) {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.store(32, Linkage.createSite(bootstrapHandle15(), MethodHandles.lookup(), "", signature14()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(32, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc, string, string2);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 33, used only by runOnTcc.
     */
    private static MethodHandle bootstrapHandle15() {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.store(33, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(33, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(33, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TCC, String, String)void, matching runOnTcc's three arguments.
     */
    private static MethodType signature14() {
        Class[] classArray = {TCC.class, String.class, String.class};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 34 copy of getTcc, so the call in the middle of execute links independently of the
     * first.
     */
    private static TCC getTcc2() {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.store(34, Linkage.createSite(bootstrapHandle4(), MethodHandles.lookup(), "", signature5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(34, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * (AdditionalResourceData, String)String call in cell 35; execute uses it for the download
     * address.
     */
    private static String resourceString(AdditionalResourceData additionalResourceData, String string) {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.store(35, Linkage.createSite(bootstrapHandle16(), MethodHandles.lookup(), "", signature15()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(35, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(additionalResourceData, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 36, shared by resourceString and resourceString2.
     */
    private static MethodHandle bootstrapHandle16() {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.store(36, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(36, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(36, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (AdditionalResourceData, String)String, shared by both resource lookups.
     */
    private static MethodType signature15() {
        Class[] classArray = {AdditionalResourceData.class, String.class};
        return MethodType.methodType(String.class, classArray);
    }

    /**
     * (TModuleOptions)AdditionalResourceData call in cell 37, through bootstrapHandle17.
     */
    private static AdditionalResourceData getResourceData(TModuleOptions tModuleOptions) {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.store(37, Linkage.createSite(bootstrapHandle17(), MethodHandles.lookup(), "", signature16()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(37, null, error);
            }
        }
        try {
            return (AdditionalResourceData) ((CallSite) linkage.get()).getTarget().invokeExact(tModuleOptions);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 38, shared by getResourceData and getResourceData2.
     */
    private static MethodHandle bootstrapHandle17() {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.store(38, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(38, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(38, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModuleOptions)AdditionalResourceData, shared by both resource-data getters.
     */
    private static MethodType signature16() {
        Class[] classArray = {TModuleOptions.class};
        return MethodType.methodType(AdditionalResourceData.class, classArray);
    }

    /**
     * (TModule)TModuleOptions call in cell 39, the first step of the address lookup.
     */
    private static TModuleOptions getOptions(TModule tModule) {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.store(39, Linkage.createSite(bootstrapHandle18(), MethodHandles.lookup(), "", signature17()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(39, null, error);
            }
        }
        try {
            return (TModuleOptions) ((CallSite) linkage.get()).getTarget().invokeExact(tModule);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 40, shared by getOptions and getOptions2.
     */
    private static MethodHandle bootstrapHandle18() {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.store(40, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(40, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(40, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TModule)TModuleOptions, shared by both option getters.
     */
    private static MethodType signature17() {
        Class[] classArray = {TModule.class};
        return MethodType.methodType(TModuleOptions.class, classArray);
    }

    /**
     * (File)String call in cell 41 that yields the target path text.
     */
    private static String getPath(File file) {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.store(41, Linkage.createSite(bootstrapHandle19(), MethodHandles.lookup(), "", signature18()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(41, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(file);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 42, used only by getPath.
     */
    private static MethodHandle bootstrapHandle19() {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.store(42, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(42, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(42, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (File)String, matching the String cast in getPath.
     */
    private static MethodType signature18() {
        Class[] classArray = {File.class};
        return MethodType.methodType(String.class, classArray);
    }

    /**
     * Cell 43 copy of resourceString, used for the child name of the target path.
     */
    private static String resourceString2(AdditionalResourceData additionalResourceData, String string) {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.store(43, Linkage.createSite(bootstrapHandle16(), MethodHandles.lookup(), "", signature15()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(43, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(additionalResourceData, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Cell 44 copy of getResourceData, used on the path branch of execute.
     */
    private static AdditionalResourceData getResourceData2(TModuleOptions tModuleOptions) {
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.store(44, Linkage.createSite(bootstrapHandle17(), MethodHandles.lookup(), "", signature16()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(44, null, error);
            }
        }
        try {
            return (AdditionalResourceData) ((CallSite) linkage.get()).getTarget().invokeExact(tModuleOptions);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Cell 45 copy of getOptions, so the path branch reads the module's options through its own
     * call site.
     */
    private static TModuleOptions getOptions2(TModule tModule) {
        Linkage linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.store(45, Linkage.createSite(bootstrapHandle18(), MethodHandles.lookup(), "", signature17()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(45, null, error);
            }
        }
        try {
            return (TModuleOptions) ((CallSite) linkage.get()).getTarget().invokeExact(tModule);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Void (PrintStream, String) call in cell 46; execute passes System.out.
     */
    private static void println(PrintStream printStream, String string) {
        Linkage linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.store(46, Linkage.createSite(bootstrapHandle20(), MethodHandles.lookup(), "", signature19()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(46, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(printStream, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 47, shared by println and println2.
     */
    private static MethodHandle bootstrapHandle20() {
        Linkage linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.store(47, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(47, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(47, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (PrintStream, String)void, shared by both print wrappers.
     */
    private static MethodType signature19() {
        Class[] classArray = {PrintStream.class, String.class};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 48 copy of toText, rendering the first console message.
     */
    private static String toText3(StringBuilder stringBuilder) {
        Linkage linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.store(48, Linkage.createSite(bootstrapHandle0(), MethodHandles.lookup(), "", signature1()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(48, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(stringBuilder);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Cell 49 copy of append; in execute it adds the suffix after the address.
     */
    private static StringBuilder append3(StringBuilder stringBuilder, String string) {
        Linkage linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.store(49, Linkage.createSite(bootstrapHandle1(), MethodHandles.lookup(), "", signature2()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(49, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(stringBuilder, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Cell 50 copy of append; in execute it runs first and adds resourceUrl to the prefix.
     */
    private static StringBuilder append4(StringBuilder stringBuilder, String string) {
        Linkage linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.store(50, Linkage.createSite(bootstrapHandle1(), MethodHandles.lookup(), "", signature2()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(50, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(stringBuilder, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Cell 51 copy of println, for the line written after the download object is built.
     */
    private static void println2(PrintStream printStream, String string) {
        Linkage linkage = Linkage.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage.store(51, Linkage.createSite(bootstrapHandle20(), MethodHandles.lookup(), "", signature19()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(51, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(printStream, string);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Void (TCC) call in cell 52, through bootstrapHandle21.
     */
    private static void shutdownTcc(TCC tcc) {
        Linkage linkage = Linkage.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage.store(52, Linkage.createSite(bootstrapHandle21(), MethodHandles.lookup(), "", signature20()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(52, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(tcc);
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    /**
     * Bootstrap handle in cell 53, used only by shutdownTcc.
     */
    private static MethodHandle bootstrapHandle21() {
        Linkage linkage = Linkage.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage.store(53, MethodHandles.lookup().findStatic(ModuleUpdateCommand.class, "", signature0()), null);
            } catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.store(53, null, Linkage.toLinkageError(reflectiveOperationException));
            } catch (LinkageError error) {
                linkage = Linkage.store(53, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TCC)void, matching shutdownTcc.
     */
    private static MethodType signature20() {
        Class[] classArray = {TCC.class};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 54 copy of getTcc, supplying the TCC for the final call.
     */
    private static TCC getTcc3() {
        Linkage linkage = Linkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage.store(54, Linkage.createSite(bootstrapHandle4(), MethodHandles.lookup(), "", signature5()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(54, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.sneakyThrow(throwable);
        }
    }

    // Links each call site once and keeps either the result or the linkage error per cell
    private static final class Linkage {
        /**
         * One slot per call site or bootstrap handle, indices 0 to 54. A slot goes from null to a
         * Linkage once and is never reset, so a recorded failure lasts as long as the class is
         * loaded.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(55);
        /**
         * The linked CallSite or MethodHandle; null when error is set.
         */
        final Object value;
        /**
         * The recorded linking failure; when non-null, get throws it instead of returning value.
         */
        final LinkageError error;

        Linkage(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        /**
         * Publishes a result for slot n only if the slot is still empty, then returns whatever the
         * slot holds. When two threads race, the loser's Linkage is dropped and it gets the
         * winner's, so all callers share one result per slot.
         */
        static Linkage store(int n, Object object, LinkageError linkageError) {
            Linkage.cells.compareAndSet(n, null, new Linkage(object, linkageError));
            return Linkage.cells.get(n);
        }

        /**
         * Throws the recorded error, the same instance each time, or returns the value; callers
         * cast the value to CallSite or MethodHandle depending on the slot.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, type) and requires a CallSite whose target
         * type equals objectArray[2], the requested MethodType. Example: toText requests
         * (StringBuilder)String; a site whose target is (Object)String fails the equals check, and
         * the resulting WrongMethodTypeException is wrapped into BootstrapMethodError below.
         */
        static Object createSite(MethodHandle methodHandle, Object ... objectArray) {
            try {
                // invokeWithArguments adapts arguments to the handle's declared types, which lets
                // a Lookup reach a parameter typed Object.
                Object object = methodHandle.invokeWithArguments(objectArray);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) object).getTarget().type().equals(objectArray[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            }
            catch (Error error) {
                // Errors, LinkageError included, pass through untouched so the wrapper's catch can
                // record them.
                throw error;
            }
            catch (Throwable throwable) {
                // Everything else, including the ClassCastException and WrongMethodTypeException
                // thrown above, becomes a BootstrapMethodError, a LinkageError subtype, so the
                // wrapper records it.
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Variant for constant values: requires a bootstrap with at least two parameters whose
         * first is a Lookup, invokes it, and passes the result through identity for the class in
         * objectArray[2], which converts it to that type or fails.
         */
        static Object createConstant(MethodHandle methodHandle, Object ... objectArray) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) objectArray[2]).invoke(methodHandle.invokeWithArguments(objectArray));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError. A LinkageError cause is returned as is;
         * otherwise IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and any other type gives
         * IncompatibleClassChangeError, each with the same message.
         */
        static LinkageError toLinkageError(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            // The default is chosen first and overwritten by the checks below; the three exception
            // classes are unrelated to each other, so at most one check matches.
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // The new error's cause is the exception's own cause when present, else the exception
            // itself. Example: a NoSuchMethodException without a cause yields a NoSuchMethodError
            // with its message and that exception as cause.
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }

        /**
         * The cast to T is unchecked and erased, so any Throwable, checked or not, leaves this
         * method as itself. The RuntimeException return type exists only so callers can write
         * throw sneakyThrow(...).
         */
        static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
}
