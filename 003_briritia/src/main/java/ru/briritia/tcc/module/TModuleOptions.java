/*
 * Holds the settings of one loadable module and decides, when it is built, whether that module may
 * start. The constructor asks a validator for the module's extra resource data and a version-check
 * result. It then sets the exists and started flags, and sends a message to the plugin whenever
 * start is refused. The options map is filled through setOption until lockOptions is called.
 * checkVersion later logs the stored result and, for an OLD result with resource text present,
 * registers an update command in the server's command map by reflection. Every call to another
 * class goes through a private static helper that links a CallSite once, keeps it in a shared
 * Linkage cell and invokes its target exactly.
 */
package ru.briritia.tcc.module;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandMap;

import ru.briritia.AdditionalResourceData;
import ru.briritia.BCServer;
import ru.briritia.BCValidator;
import ru.briritia.CheckVersionResult;
import ru.briritia.tcc.TCC;

public class TModuleOptions {

    /**
     * Owning module; checkVersion reads its loggers from it and hands it to the update command it
     * registers.
     */
    private final TModule module;
    private final String moduleName;
    private final String moduleVersion;
    private final ModuleBranch moduleBranch;
    /**
     * Raw HashMap, so any key and value type is accepted; a second put under the same key replaces
     * the first value, and typed getters cast whatever is stored.
     */
    private final Map options = new HashMap();

    /**
     * Starts false; once lockOptions sets it, nothing in this class clears it, so the map is
     * frozen for the rest of this object's life.
     */
    private boolean locked = false;

    /**
     * Computed once in the constructor and never reassigned; both the start decision and
     * checkVersion branch on it.
     */
    private final CheckVersionResult checkResult;

    /**
     * Looked up before the version check and kept as returned; checkVersion passes it to
     * getResourceText to decide whether an update command is registered.
     */
    private final AdditionalResourceData resourceData;


    /**
     * Stays true except when the version check reports ERROR_NOT_FOUND.
     */
    private boolean moduleExists = true;
    /**
     * Cleared in three cases: the module is not found, server verification fails, or the version
     * is blocked; otherwise it stays true.
     */
    private boolean started = true;

    /**
     * Runs the lookups in a fixed order (resource data, then version result, then the optional
     * server check), because the start decision needs checkResult first and the server check runs
     * only after the not-found case is ruled out. When verifyEnabled is false, the server check is
     * never evaluated, because || short-circuits. Any error raised by a helper propagates out of
     * the constructor unchanged through Linkage.pass.
     */
    public TModuleOptions(TModule module, String moduleName, String moduleVersion, ModuleBranch moduleBranch, boolean verifyEnabled) {
        this.module = module;
        this.moduleName = moduleName;
        this.moduleVersion = moduleVersion;
        this.moduleBranch = moduleBranch;

        // Uses the validator from cell 2; getValidator2 and getValidator3 link separate cells to
        // the same bootstrap handle, so each of the three lookups is linked once on its own.
        this.resourceData = TModuleOptions.findResourceData(TModuleOptions.getValidator(), moduleName);
        // The result chooses one of the branches below; VERSION_BLOCKED is acted on only inside
        // the second branch.
        this.checkResult = checkVersion(TModuleOptions.getValidator2(), this.moduleName, this.moduleVersion);

        // A missing module clears both flags, so isModuleExists and isStart both report false, and
        // the server check is skipped.
        if (this.checkResult == CheckVersionResult.ERROR_NOT_FOUND) {
            this.moduleExists = false;
            this.started = false;
            // The text is built as decoded prefix + moduleName through append, then turned into a
            // String by buildString; sendMessage gets the plugin, a decoded first argument and
            // this text.
            TModuleOptions.sendMessage(TModuleOptions.getPlugin(), LoggerStrings.decrypt(""), TModuleOptions.buildString(TModuleOptions.append(new StringBuilder(LoggerStrings.decrypt("")), this.moduleName)));
        } else if (!verifyEnabled || TModuleOptions.hasServer(TModuleOptions.getServer(TModuleOptions.getValidator3()), this.moduleName)) {
            // Reached when verification is off or the server check succeeds. For example,
            // verifyEnabled=false with result VERSION_BLOCKED still lands here, and start is
            // refused.
            if (this.checkResult == CheckVersionResult.VERSION_BLOCKED) {
                // The innermost append runs first, so the text reads prefix, module name, decoded
                // middle, version, decoded suffix. For module "A" version "2" it is prefix + "A" +
                // middle + "2" + suffix.
                TModuleOptions.sendMessage3(TModuleOptions.getPlugin3(), LoggerStrings.decrypt(""), TModuleOptions.buildString3(TModuleOptions.append4(TModuleOptions.append5(TModuleOptions.append6(TModuleOptions.append7(new StringBuilder(LoggerStrings.decrypt("")), this.moduleName), LoggerStrings.decrypt("")), this.moduleVersion), LoggerStrings.decrypt(""))));
                this.started = false;
            }
        } else {
            // Server verification failed: the message is decoded prefix + moduleName + decoded
            // suffix, and only started is cleared, so isModuleExists still returns true.
            TModuleOptions.sendMessage2(TModuleOptions.getPlugin2(), LoggerStrings.decrypt(""), TModuleOptions.buildString2(TModuleOptions.append2(TModuleOptions.append3(new StringBuilder(LoggerStrings.decrypt("")), this.moduleName), LoggerStrings.decrypt(""))));
            this.started = false;
        }

    }

  
    /**
     * One-way switch; after it, setOption ignores its arguments.
     */
    public void lockOptions() {
        locked = true;
    }

    /**
     * Returns this so calls can be chained while unlocked. Once locked, it returns null and leaves
     * the map unchanged, so a chain like setOption(a, x).setOption(b, y) made after locking fails
     * with NullPointerException on the second call.
     */
    public TModuleOptions setOption(String key, Object option) {
        if (locked)
            return null;
        // A null key is accepted by HashMap, and a repeated key overwrites the earlier value.
        options.put(key, option);
        return this;
    }

    /**
     * Throws ClassCastException if the stored value is not a String; returns null when the key is
     * absent.
     */
    public String getStringOption(String key) {
        return (String) getOption(key);
    }

    /**
     * The stored value must be a Boolean or the cast throws; an absent key passes null to
     * unboxBoolean, whose linked target decides the result.
     */
    public boolean getBooleanOption(String key) {
        return TModuleOptions.unboxBoolean((Boolean) getOption(key));
    }

    /**
     * Same contract as getBooleanOption but with Integer: a non-Integer value fails the cast, and
     * an absent key hands null to unboxInt.
     */
    public int getIntOption(String key) {
        return TModuleOptions.unboxInt((Integer) getOption(key));
    }

    /**
     * Plain map read; returns null both for an absent key and for a key stored with a null value.
     */
    public Object getOption(String key) {
        return options.get(key);
    }

    public TModule getModule() {
        return module;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getModuleVersion() {
        return moduleVersion;
    }

    public ModuleBranch getModuleBranch() {
        return moduleBranch;
    }

    /**
     * Returns the object captured in the constructor; the field is final, so it never changes
     * after construction.
     */
    public AdditionalResourceData getARD() {
        return this.resourceData;
    }

    public boolean isModuleExists() {
        return this.moduleExists;
    }

    /**
     * Reflects the decision made in the constructor only; nothing in this class sets started again
     * afterwards.
     */
    public boolean isStart() {
        return this.started;
    }

    /**
     * The first log line is written for every result. After it, ERROR_NOT_FOUND and LATEST each
     * add one line, OLD and ERROR_NEWEST share one line, and VERSION_BLOCKED adds nothing. Only
     * OLD can go on to register a command. Calling it more than once repeats the logging and the
     * registration attempt.
     */
    public void checkVersion() {
        TModuleOptions.log(TModuleOptions.getLogger(module), Level.INFO, StringDecryptor.decrypt(""));
        // The four loggers come from separately linked getLogger helpers, and each log goes
        // through its own linked log helper, so every branch links its pair of cells on first use.
        if (checkResult == CheckVersionResult.ERROR_NOT_FOUND)
            TModuleOptions.log2(TModuleOptions.getLogger2(module), Level.INFO, StringDecryptor.decrypt(""));
        if (checkResult == CheckVersionResult.LATEST)
            TModuleOptions.log3(TModuleOptions.getLogger3(module), Level.INFO, StringDecryptor.decrypt(""));
        // OLD falls into this branch and may also enter the registration block below, so an OLD
        // result writes two lines before any registration log.
        if ((checkResult == CheckVersionResult.OLD) || (checkResult == CheckVersionResult.ERROR_NEWEST))
            TModuleOptions.log4(TModuleOptions.getLogger4(module), Level.INFO, StringDecryptor.decrypt(""));
        // Registration needs both an OLD result and non-null text from the resource data; a null
        // resourceData or a missing entry is handled by whatever getResourceText's target does
        // with it.
        if (checkResult == CheckVersionResult.OLD && TModuleOptions.getResourceText(resourceData, StringDecryptor.decrypt("")) != null) {
            try {
                // Registers the update command through the server's command map field
                Field commandMap = TModuleOptions.getDeclaredField(((Object) Bukkit.getServer()).getClass(), StringDecryptor.decrypt(""));
                // Makes the reflective read below work even when the field is not public; without
                // it, the read would throw IllegalAccessException, which the catch would print.
                TModuleOptions.setAccessible(commandMap, true);
                ((CommandMap) fieldGet(commandMap, Bukkit.getServer())).register(TModuleOptions.buildString4(TModuleOptions.append8(new StringBuilder(StringDecryptor.decrypt("")), TModuleOptions.stringOf(moduleName))), new ModuleUpdateCommand(TModuleOptions.buildString5(TModuleOptions.append9(new StringBuilder(StringDecryptor.decrypt("")), TModuleOptions.stringOf2(moduleName))), module));
            } catch (Exception ex) {
                // Any Exception from the reflective steps or from register is printed and
                // swallowed, so the log line below still runs. Errors are not Exceptions and are
                // not caught here.
                TModuleOptions.printStackTrace(ex);
            }
            // Written whether or not registration succeeded. The text is decoded prefix +
            // moduleName + decoded middle + the name passed through stringOf3.
            TModuleOptions.log5(TModuleOptions.getLogger5(module), Level.INFO,
                    TModuleOptions.buildString6(TModuleOptions.append10(TModuleOptions.append11(TModuleOptions.append12(new StringBuilder(StringDecryptor.decrypt("")), moduleName), StringDecryptor.decrypt("")), TModuleOptions.stringOf3(moduleName))));
        }
    }

    // Bootstrap methods for the dynamic call sites below; each caches its call site in its own slot.
    private static transient volatile Object[] callSites;

    /**
     * Bootstrap method with the (Object, String, MethodType) shape from bootstrapType. It ignores
     * caller and name, and takes the target class and method name from decoded text. The CallSite
     * is built once and kept in slot 1 of callSites, so later calls return the same
     * ConstantCallSite.
     */
    private static Object exceptionVirtual1(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        // The array is allocated on first use by whichever bootstrap method runs first; 19 slots
        // cover the indices 0 to 18 used by these methods.
        if (callSites == null) {
            callSites = new Object[19];
        }
        // A filled slot is returned as is; an empty one is linked below, and the result is stored
        // before it is returned.
        if ((result = callSites[1]) == null) {
            // The call-site type carries the receiver as its first parameter, but findVirtual
            // wants the method type without it, so dropParameterTypes(0, 1) removes it.
            // asType(type) then restores the exact call-site type. For example, (Logger, Level,
            // String)void is looked up as (Level, String)void.
            callSites[1] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * Same lookup as exceptionVirtual1 but cached in slot 2; the decoded class and method name
     * decide the target.
     */
    private static Object exceptionVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[2]) == null) {
            callSites[2] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * Virtual-method bootstrap cached in slot 17, the second-highest slot of the 19-entry array.
     */
    private static Object exceptionVirtual17(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[17]) == null) {
            callSites[17] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * Virtual-method bootstrap cached in slot 6; linking errors from Class.forName or findVirtual
     * propagate to the caller uncached.
     */
    private static Object exceptionVirtual6(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[6]) == null) {
            callSites[6] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * Resolves the class and method names through ManagerStrings instead of StringDecryptor, but
     * otherwise links and caches the same way, in slot 12.
     */
    private static Object managerVirtual12(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[12]) == null) {
            callSites[12] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * Name source is LoggerStrings; the linked handle is kept in slot 0.
     */
    private static Object loggerVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[0]) == null) {
            callSites[0] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * Virtual-method bootstrap whose ConstantCallSite lives in slot 16.
     */
    private static Object exceptionVirtual16(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[16]) == null) {
            callSites[16] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * ManagerStrings-named virtual target cached in slot 9.
     */
    private static Object managerVirtual9(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[9]) == null) {
            callSites[9] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * ManagerStrings-named virtual target cached in slot 14.
     */
    private static Object managerVirtual14(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[14]) == null) {
            callSites[14] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * ManagerStrings-named virtual target cached in slot 7.
     */
    private static Object managerVirtual7(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[7]) == null) {
            callSites[7] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * StringDecryptor-named virtual target cached in slot 8.
     */
    private static Object exceptionVirtual8(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[8]) == null) {
            callSites[8] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * LoggerStrings-named virtual target cached in slot 13.
     */
    private static Object loggerVirtual13(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[13]) == null) {
            callSites[13] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * LoggerStrings-named virtual target cached in slot 5.
     */
    private static Object loggerVirtual5(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[5]) == null) {
            callSites[5] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * StringDecryptor-named virtual target cached in slot 4.
     */
    private static Object exceptionVirtual4(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[4]) == null) {
            callSites[4] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * LoggerStrings-named virtual target cached in slot 15.
     */
    private static Object loggerVirtual15(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[15]) == null) {
            callSites[15] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * StringDecryptor-named virtual target cached in slot 18, the last index of the array.
     */
    private static Object updateVirtual18(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[18]) == null) {
            callSites[18] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * Static variant: findStatic takes the full call-site type because no receiver sits in front,
     * so no parameter is dropped before asType. The result is cached in slot 10.
     */
    private static Object managerStatic10(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[10]) == null) {
            callSites[10] = result = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(ManagerStrings.decrypt("")), ManagerStrings.decrypt(""), type).asType(type));
        }
        return result;
    }

    /**
     * LoggerStrings-named virtual target cached in slot 11.
     */
    private static Object loggerVirtual11(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[11]) == null) {
            callSites[11] = result = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")), LoggerStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return result;
    }

    /**
     * Static variant named through StringDecryptor and cached in slot 3; as with managerStatic10,
     * the whole type is the method's own signature.
     */
    private static Object updateStatic3(Object caller, String name, MethodType type) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException {
        Object result;
        if (callSites == null) {
            callSites = new Object[19];
        }
        if ((result = callSites[3]) == null) {
            callSites[3] = result = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type).asType(type));
        }
        return result;
    }

    /**
     * Helpers from here on share one pattern. The cell is read, the CallSite is linked through a
     * bootstrap handle if the cell is empty, and the target is invoked exactly. This helper uses
     * cell 0 and the handle in cell 1, with signature (BCValidator, String)AdditionalResourceData.
     */
    private static AdditionalResourceData findResourceData(BCValidator bCValidator, String string) {
        // A filled cell holds either a linked CallSite or the error from a failed link; both are
        // reused, so a failed link is never retried.
        Linkage l = Linkage.cells.get(0);
        if (l == null) {
            try {
                // bind calls the bootstrap handle with this class's lookup, an empty name and the
                // expected type, and rejects any result whose target type differs.
                l = Linkage.keep(0, Linkage.bind(TModuleOptions.bootstrapHandle0(), MethodHandles.lookup(), "", TModuleOptions.typeResourceData()), null);
            } catch (LinkageError x) {
                // Only LinkageError is stored, and BootstrapMethodError is one, so every failure
                // that bind wraps becomes sticky in cell 0.
                l = Linkage.keep(0, null, x);
            }
        }
        try {
            // invokeExact needs the static call type to equal the target type exactly; the casts
            // and argument types here match typeResourceData, which bind already checked.
            return (AdditionalResourceData) ((CallSite) l.get()).getTarget().invokeExact(bCValidator, string);
        } catch (Throwable e) {
            // pass rethrows the Throwable unwrapped and unchanged, checked or not, while letting
            // this method keep its declared signature.
            throw Linkage.pass(e);
        }
    }

    /**
     * Finds a static method of this class with the bootstrap signature, named by its literal, and
     * caches the handle in cell 1. Only findResourceData uses this handle.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage l = Linkage.cells.get(1);
        if (l == null) {
            try {
                // findStatic fails with a ReflectiveOperationException when no such method is
                // visible; that case is handled next, not here.
                l = Linkage.keep(1, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                // failure converts the reflective exception into the matching LinkageError so it
                // can be stored like any other link error.
                l = Linkage.keep(1, null, Linkage.failure(x));
            } catch (LinkageError x) {
                // Errors raised while the lookup runs are cached directly.
                l = Linkage.keep(1, null, x);
            }
        }
        // Throws the cached error on every call after a failed lookup, so each helper that depends
        // on this handle fails the same way.
        return (MethodHandle) l.get();
    }

    /**
     * The shape every bootstrap handle must have: (Object, String, MethodType)Object, matching the
     * bootstrap methods above.
     */
    private static MethodType bootstrapType() {
        Class<?>[] ptypes = new Class<?>[] { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, ptypes);
    }

    /**
     * Expected call-site type for findResourceData; bind compares the linked target against this
     * exact type.
     */
    private static MethodType typeResourceData() {
        Class<?>[] ptypes = new Class<?>[] { BCValidator.class, String.class };
        return MethodType.methodType(AdditionalResourceData.class, ptypes);
    }

    /**
     * No-argument lookup of a BCValidator through cell 2, bound with the handle from
     * bootstrapHandle1.
     */
    private static BCValidator getValidator() {
        Linkage l = Linkage.cells.get(2);
        if (l == null) {
            try {
                l = Linkage.keep(2, Linkage.bind(TModuleOptions.bootstrapHandle1(), MethodHandles.lookup(), "", TModuleOptions.typeValidator()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(2, null, x);
            }
        }
        try {
            return (BCValidator) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 3 is shared by getValidator, getValidator2 and getValidator3, so the bootstrap method
     * is looked up once for all three.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage l = Linkage.cells.get(3);
        if (l == null) {
            try {
                l = Linkage.keep(3, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(3, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(3, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * Empty parameter list: the validator call sites take no arguments and return a BCValidator.
     */
    private static MethodType typeValidator() {
        Class<?>[] ptypes = new Class<?>[] {  };
        return MethodType.methodType(BCValidator.class, ptypes);
    }

    /**
     * Links cell 4 through the handle in cell 5 with type (BCValidator, String,
     * String)CheckVersionResult; the argument order is validator, name, version.
     */
    private static CheckVersionResult checkVersion(BCValidator validator, String name, String version) {
        Linkage l = Linkage.cells.get(4);
        if (l == null) {
            try {
                l = Linkage.keep(4, Linkage.bind(TModuleOptions.bootstrapHandle2(), MethodHandles.lookup(), "", TModuleOptions.typeCheckVersion()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(4, null, x);
            }
        }
        try {
            return (CheckVersionResult) ((CallSite) l.get()).getTarget().invokeExact(validator, name, version);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle used only by the version-check call site, cached in cell 5.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage l = Linkage.cells.get(5);
        if (l == null) {
            try {
                l = Linkage.keep(5, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(5, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(5, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * The two String parameters are the module name and version, in that order, as the constructor
     * passes them.
     */
    private static MethodType typeCheckVersion() {
        Class<?>[] ptypes = new Class<?>[] { BCValidator.class, String.class, String.class };
        return MethodType.methodType(CheckVersionResult.class, ptypes);
    }

    /**
     * Second validator call site in its own cell 6, so its linking is independent of cell 2 even
     * though both use the same bootstrap handle.
     */
    private static BCValidator getValidator2() {
        Linkage l = Linkage.cells.get(6);
        if (l == null) {
            try {
                l = Linkage.keep(6, Linkage.bind(TModuleOptions.bootstrapHandle1(), MethodHandles.lookup(), "", TModuleOptions.typeValidator()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(6, null, x);
            }
        }
        try {
            return (BCValidator) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Message call site in cell 7 with type (TCC, String, String)void; used for the
     * module-not-found message.
     */
    private static void sendMessage(TCC plugin, String msg, String moduleName) {
        Linkage l = Linkage.cells.get(7);
        if (l == null) {
            try {
                l = Linkage.keep(7, Linkage.bind(TModuleOptions.bootstrapHandle3(), MethodHandles.lookup(), "", TModuleOptions.typeSendMessage()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(7, null, x);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(plugin, msg, moduleName);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Handle in cell 8, shared by sendMessage, sendMessage2 and sendMessage3.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage l = Linkage.cells.get(8);
        if (l == null) {
            try {
                l = Linkage.keep(8, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(8, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(8, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * The void return lets the three sendMessage helpers invoke without a cast.
     */
    private static MethodType typeSendMessage() {
        Class<?>[] ptypes = new Class<?>[] { TCC.class, String.class, String.class };
        return MethodType.methodType(void.class, ptypes);
    }

    /**
     * Plugin lookup call site in cell 9, linked through the handle in cell 10.
     */
    private static TCC getPlugin() {
        Linkage l = Linkage.cells.get(9);
        if (l == null) {
            try {
                l = Linkage.keep(9, Linkage.bind(TModuleOptions.bootstrapHandle4(), MethodHandles.lookup(), "", TModuleOptions.typePlugin()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(9, null, x);
            }
        }
        try {
            return (TCC) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 10 serves getPlugin, getPlugin2 and getPlugin3.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage l = Linkage.cells.get(10);
        if (l == null) {
            try {
                l = Linkage.keep(10, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(10, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(10, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * No-argument call site returning the TCC plugin.
     */
    private static MethodType typePlugin() {
        Class<?>[] ptypes = new Class<?>[] {  };
        return MethodType.methodType(TCC.class, ptypes);
    }

    /**
     * Turns a StringBuilder into a String through the call site in cell 11.
     */
    private static String buildString(StringBuilder sb) {
        Linkage l = Linkage.cells.get(11);
        if (l == null) {
            try {
                l = Linkage.keep(11, Linkage.bind(TModuleOptions.bootstrapHandle5(), MethodHandles.lookup(), "", TModuleOptions.typeBuildString()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(11, null, x);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(sb);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 12 holds the handle shared by all six buildString helpers (cells 11, 22, 27, 52, 56 and
     * 65).
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage l = Linkage.cells.get(12);
        if (l == null) {
            try {
                l = Linkage.keep(12, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(12, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(12, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * (StringBuilder)String, the type that bind checks for every buildString call site.
     */
    private static MethodType typeBuildString() {
        Class<?>[] ptypes = new Class<?>[] { StringBuilder.class };
        return MethodType.methodType(String.class, ptypes);
    }

    /**
     * Appends through the call site in cell 13 and returns the builder it gets back, which lets
     * the constructor nest calls.
     */
    private static StringBuilder append(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get(13);
        if (l == null) {
            try {
                l = Linkage.keep(13, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(13, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 14 backs all twelve append helpers, from cell 13 up to cells 66 to 68.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage l = Linkage.cells.get(14);
        if (l == null) {
            try {
                l = Linkage.keep(14, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(14, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(14, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * (StringBuilder, String)StringBuilder; the returned builder is fed into the next nested call.
     */
    private static MethodType typeAppend() {
        Class<?>[] ptypes = new Class<?>[] { StringBuilder.class, String.class };
        return MethodType.methodType(StringBuilder.class, ptypes);
    }

    /**
     * Returns the boolean that gates the start decision; linked in cell 15 through the handle in
     * cell 16. It is invoked only when verifyEnabled is true.
     */
    private static boolean hasServer(BCServer server, String name) {
        Linkage l = Linkage.cells.get(15);
        if (l == null) {
            try {
                l = Linkage.keep(15, Linkage.bind(TModuleOptions.bootstrapHandle7(), MethodHandles.lookup(), "", TModuleOptions.typeHasServer()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(15, null, x);
            }
        }
        try {
            return (boolean) ((CallSite) l.get()).getTarget().invokeExact(server, name);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle used only by hasServer.
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage l = Linkage.cells.get(16);
        if (l == null) {
            try {
                l = Linkage.keep(16, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(16, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(16, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * Primitive boolean return, so the helper unboxes nothing itself; the linked target must
     * return boolean exactly.
     */
    private static MethodType typeHasServer() {
        Class<?>[] ptypes = new Class<?>[] { BCServer.class, String.class };
        return MethodType.methodType(boolean.class, ptypes);
    }

    /**
     * Gets a BCServer from a validator through cell 17; its result goes straight into hasServer.
     */
    private static BCServer getServer(BCValidator validator) {
        Linkage l = Linkage.cells.get(17);
        if (l == null) {
            try {
                l = Linkage.keep(17, Linkage.bind(TModuleOptions.bootstrapHandle8(), MethodHandles.lookup(), "", TModuleOptions.typeGetServer()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(17, null, x);
            }
        }
        try {
            return (BCServer) ((CallSite) l.get()).getTarget().invokeExact(validator);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle used only by getServer, cached in cell 18.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage l = Linkage.cells.get(18);
        if (l == null) {
            try {
                l = Linkage.keep(18, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(18, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(18, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * One BCValidator parameter, returning BCServer.
     */
    private static MethodType typeGetServer() {
        Class<?>[] ptypes = new Class<?>[] { BCValidator.class };
        return MethodType.methodType(BCServer.class, ptypes);
    }

    /**
     * Third validator call site in cell 19, evaluated only on the verification path of the
     * constructor.
     */
    private static BCValidator getValidator3() {
        Linkage l = Linkage.cells.get(19);
        if (l == null) {
            try {
                l = Linkage.keep(19, Linkage.bind(TModuleOptions.bootstrapHandle1(), MethodHandles.lookup(), "", TModuleOptions.typeValidator()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(19, null, x);
            }
        }
        try {
            return (BCValidator) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Message call site in cell 20, used when server verification fails.
     */
    private static void sendMessage2(TCC plugin, String msg, String moduleName) {
        Linkage l = Linkage.cells.get(20);
        if (l == null) {
            try {
                l = Linkage.keep(20, Linkage.bind(TModuleOptions.bootstrapHandle3(), MethodHandles.lookup(), "", TModuleOptions.typeSendMessage()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(20, null, x);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(plugin, msg, moduleName);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Plugin lookup in cell 21, paired with sendMessage2.
     */
    private static TCC getPlugin2() {
        Linkage l = Linkage.cells.get(21);
        if (l == null) {
            try {
                l = Linkage.keep(21, Linkage.bind(TModuleOptions.bootstrapHandle4(), MethodHandles.lookup(), "", TModuleOptions.typePlugin()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(21, null, x);
            }
        }
        try {
            return (TCC) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * buildString call site in cell 22 for the verification-failure text.
     */
    private static String buildString2(StringBuilder sb) {
        Linkage l = Linkage.cells.get(22);
        if (l == null) {
            try {
                l = Linkage.keep(22, Linkage.bind(TModuleOptions.bootstrapHandle5(), MethodHandles.lookup(), "", TModuleOptions.typeBuildString()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(22, null, x);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(sb);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Appends the decoded suffix after the module name; cell 23.
     */
    private static StringBuilder append2(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get(23);
        if (l == null) {
            try {
                l = Linkage.keep(23, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(23, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Appends the module name first, because it is the inner call; cell 24.
     */
    private static StringBuilder append3(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get(24);
        if (l == null) {
            try {
                l = Linkage.keep(24, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(24, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Message call site in cell 25, used for a blocked version.
     */
    private static void sendMessage3(TCC plugin, String msg, String moduleName) {
        Linkage l = Linkage.cells.get(25);
        if (l == null) {
            try {
                l = Linkage.keep(25, Linkage.bind(TModuleOptions.bootstrapHandle3(), MethodHandles.lookup(), "", TModuleOptions.typeSendMessage()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(25, null, x);
            }
        }
        try {
            ((CallSite) l.get()).getTarget().invokeExact(plugin, msg, moduleName);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Plugin lookup in cell 26, paired with sendMessage3.
     */
    private static TCC getPlugin3() {
        Linkage l = Linkage.cells.get(26);
        if (l == null) {
            try {
                l = Linkage.keep(26, Linkage.bind(TModuleOptions.bootstrapHandle4(), MethodHandles.lookup(), "", TModuleOptions.typePlugin()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(26, null, x);
            }
        }
        try {
            return (TCC) ((CallSite) l.get()).getTarget().invokeExact();
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Finishes the blocked-version text built by append7 to append4; cell 27.
     */
    private static String buildString3(StringBuilder sb) {
        Linkage l = Linkage.cells.get(27);
        if (l == null) {
            try {
                l = Linkage.keep(27, Linkage.bind(TModuleOptions.bootstrapHandle5(), MethodHandles.lookup(), "", TModuleOptions.typeBuildString()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(27, null, x);
            }
        }
        try {
            return (String) ((CallSite) l.get()).getTarget().invokeExact(sb);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Outermost append of the blocked-version chain, which adds the last decoded piece; cell 28.
     */
    private static StringBuilder append4(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get(28);
        if (l == null) {
            try {
                l = Linkage.keep(28, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(28, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Appends the module version; cell 29.
     */
    private static StringBuilder append5(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get(29);
        if (l == null) {
            try {
                l = Linkage.keep(29, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(29, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Appends the decoded text between name and version; cell 30.
     */
    private static StringBuilder append6(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get(30);
        if (l == null) {
            try {
                l = Linkage.keep(30, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(30, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Innermost append, which adds the module name right after the prefix; cell 31.
     */
    private static StringBuilder append7(StringBuilder sb, String str) {
        Linkage l = Linkage.cells.get(31);
        if (l == null) {
            try {
                l = Linkage.keep(31, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(31, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) l.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Unboxes through the call site in cell 32; getBooleanOption sends it the raw Boolean,
     * including null for an absent key.
     */
    private static boolean unboxBoolean(Boolean _boolean) {
        Linkage l = Linkage.cells.get(32);
        if (l == null) {
            try {
                l = Linkage.keep(32, Linkage.bind(TModuleOptions.bootstrapHandle9(), MethodHandles.lookup(), "", TModuleOptions.typeUnboxBoolean()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(32, null, x);
            }
        }
        try {
            return (boolean) ((CallSite) l.get()).getTarget().invokeExact(_boolean);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle in cell 33, used only by unboxBoolean.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage l = Linkage.cells.get(33);
        if (l == null) {
            try {
                l = Linkage.keep(33, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(33, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(33, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * (Boolean)boolean; bind rejects a target with any other signature.
     */
    private static MethodType typeUnboxBoolean() {
        Class<?>[] ptypes = new Class<?>[] { Boolean.class };
        return MethodType.methodType(boolean.class, ptypes);
    }

    /**
     * Unboxes through cell 34; an absent option arrives here as null.
     */
    private static int unboxInt(Integer _integer) {
        Linkage l = Linkage.cells.get(34);
        if (l == null) {
            try {
                l = Linkage.keep(34, Linkage.bind(TModuleOptions.bootstrapHandle10(), MethodHandles.lookup(), "", TModuleOptions.typeUnboxInt()), null);
            } catch (LinkageError x) {
                l = Linkage.keep(34, null, x);
            }
        }
        try {
            return (int) ((CallSite) l.get()).getTarget().invokeExact(_integer);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle in cell 35, used only by unboxInt.
     */
    private static MethodHandle bootstrapHandle10() {
        Linkage l = Linkage.cells.get(35);
        if (l == null) {
            try {
                l = Linkage.keep(35, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                l = Linkage.keep(35, null, Linkage.failure(x));
            } catch (LinkageError x) {
                l = Linkage.keep(35, null, x);
            }
        }
        return (MethodHandle) l.get();
    }

    /**
     * (Integer)int, the exact type checked when cell 34 is linked.
     */
    private static MethodType typeUnboxInt() {
        Class<?>[] ptypes = new Class<?>[] { Integer.class };
        return MethodType.methodType(int.class, ptypes);
    }

    /**
     * First logging call site, in cell 36; checkVersion always passes Level.INFO.
     */
    private static void log(Logger l, Level i, String text) {
        Linkage k = Linkage.cells.get(36);
        if (k == null) {
            try {
                k = Linkage.keep(36, Linkage.bind(TModuleOptions.bootstrapHandle11(), MethodHandles.lookup(), "", TModuleOptions.typeLog()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(36, null, x);
            }
        }
        try {
            ((CallSite) k.get()).getTarget().invokeExact(l, i, text);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 37 holds the handle shared by log through log5 (cells 36, 40, 42, 44 and 63).
     */
    private static MethodHandle bootstrapHandle11() {
        Linkage k = Linkage.cells.get(37);
        if (k == null) {
            try {
                k = Linkage.keep(37, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                k = Linkage.keep(37, null, Linkage.failure(x));
            } catch (LinkageError x) {
                k = Linkage.keep(37, null, x);
            }
        }
        return (MethodHandle) k.get();
    }

    /**
     * (Logger, Level, String)void; the three arguments are passed straight to the target.
     */
    private static MethodType typeLog() {
        Class<?>[] ptypes = new Class<?>[] { Logger.class, Level.class, String.class };
        return MethodType.methodType(void.class, ptypes);
    }

    /**
     * Gets a Logger for the module through cell 38.
     */
    private static Logger getLogger(TModule plugin) {
        Linkage k = Linkage.cells.get(38);
        if (k == null) {
            try {
                k = Linkage.keep(38, Linkage.bind(TModuleOptions.bootstrapHandle12(), MethodHandles.lookup(), "", TModuleOptions.typeGetLogger()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(38, null, x);
            }
        }
        try {
            return (Logger) ((CallSite) k.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 39 is shared by the five getLogger helpers.
     */
    private static MethodHandle bootstrapHandle12() {
        Linkage k = Linkage.cells.get(39);
        if (k == null) {
            try {
                k = Linkage.keep(39, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                k = Linkage.keep(39, null, Linkage.failure(x));
            } catch (LinkageError x) {
                k = Linkage.keep(39, null, x);
            }
        }
        return (MethodHandle) k.get();
    }

    /**
     * One TModule parameter returning Logger.
     */
    private static MethodType typeGetLogger() {
        Class<?>[] ptypes = new Class<?>[] { TModule.class };
        return MethodType.methodType(Logger.class, ptypes);
    }

    /**
     * Logging call site for the ERROR_NOT_FOUND line, in cell 40.
     */
    private static void log2(Logger l, Level i, String text) {
        Linkage k = Linkage.cells.get(40);
        if (k == null) {
            try {
                k = Linkage.keep(40, Linkage.bind(TModuleOptions.bootstrapHandle11(), MethodHandles.lookup(), "", TModuleOptions.typeLog()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(40, null, x);
            }
        }
        try {
            ((CallSite) k.get()).getTarget().invokeExact(l, i, text);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Logger for the ERROR_NOT_FOUND line, cell 41.
     */
    private static Logger getLogger2(TModule plugin) {
        Linkage k = Linkage.cells.get(41);
        if (k == null) {
            try {
                k = Linkage.keep(41, Linkage.bind(TModuleOptions.bootstrapHandle12(), MethodHandles.lookup(), "", TModuleOptions.typeGetLogger()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(41, null, x);
            }
        }
        try {
            return (Logger) ((CallSite) k.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Logging call site for the LATEST line, cell 42.
     */
    private static void log3(Logger l, Level i, String text) {
        Linkage k = Linkage.cells.get(42);
        if (k == null) {
            try {
                k = Linkage.keep(42, Linkage.bind(TModuleOptions.bootstrapHandle11(), MethodHandles.lookup(), "", TModuleOptions.typeLog()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(42, null, x);
            }
        }
        try {
            ((CallSite) k.get()).getTarget().invokeExact(l, i, text);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Logger for the LATEST line, cell 43.
     */
    private static Logger getLogger3(TModule plugin) {
        Linkage k = Linkage.cells.get(43);
        if (k == null) {
            try {
                k = Linkage.keep(43, Linkage.bind(TModuleOptions.bootstrapHandle12(), MethodHandles.lookup(), "", TModuleOptions.typeGetLogger()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(43, null, x);
            }
        }
        try {
            return (Logger) ((CallSite) k.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Logging call site shared by OLD and ERROR_NEWEST, cell 44.
     */
    private static void log4(Logger l, Level i, String text) {
        Linkage k = Linkage.cells.get(44);
        if (k == null) {
            try {
                k = Linkage.keep(44, Linkage.bind(TModuleOptions.bootstrapHandle11(), MethodHandles.lookup(), "", TModuleOptions.typeLog()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(44, null, x);
            }
        }
        try {
            ((CallSite) k.get()).getTarget().invokeExact(l, i, text);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Logger for the OLD or ERROR_NEWEST line, cell 45.
     */
    private static Logger getLogger4(TModule plugin) {
        Linkage k = Linkage.cells.get(45);
        if (k == null) {
            try {
                k = Linkage.keep(45, Linkage.bind(TModuleOptions.bootstrapHandle12(), MethodHandles.lookup(), "", TModuleOptions.typeGetLogger()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(45, null, x);
            }
        }
        try {
            return (Logger) ((CallSite) k.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Reads text from the resource data for a decoded key through cell 46; only a non-null result
     * lets registration go ahead.
     */
    private static String getResourceText(AdditionalResourceData ard, String path) {
        Linkage k = Linkage.cells.get(46);
        if (k == null) {
            try {
                k = Linkage.keep(46, Linkage.bind(TModuleOptions.bootstrapHandle13(), MethodHandles.lookup(), "", TModuleOptions.typeResourceText()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(46, null, x);
            }
        }
        try {
            return (String) ((CallSite) k.get()).getTarget().invokeExact(ard, path);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle in cell 47, used only by getResourceText.
     */
    private static MethodHandle bootstrapHandle13() {
        Linkage k = Linkage.cells.get(47);
        if (k == null) {
            try {
                k = Linkage.keep(47, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                k = Linkage.keep(47, null, Linkage.failure(x));
            } catch (LinkageError x) {
                k = Linkage.keep(47, null, x);
            }
        }
        return (MethodHandle) k.get();
    }

    /**
     * (AdditionalResourceData, String)String.
     */
    private static MethodType typeResourceText() {
        Class<?>[] ptypes = new Class<?>[] { AdditionalResourceData.class, String.class };
        return MethodType.methodType(String.class, ptypes);
    }

    /**
     * Changes a Field's accessibility through cell 48; checkVersion passes true.
     */
    private static void setAccessible(Field field, boolean flag) {
        Linkage k = Linkage.cells.get(48);
        if (k == null) {
            try {
                k = Linkage.keep(48, Linkage.bind(TModuleOptions.bootstrapHandle14(), MethodHandles.lookup(), "", TModuleOptions.typeSetAccessible()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(48, null, x);
            }
        }
        try {
            ((CallSite) k.get()).getTarget().invokeExact(field, flag);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle in cell 49, used only by setAccessible.
     */
    private static MethodHandle bootstrapHandle14() {
        Linkage k = Linkage.cells.get(49);
        if (k == null) {
            try {
                k = Linkage.keep(49, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                k = Linkage.keep(49, null, Linkage.failure(x));
            } catch (LinkageError x) {
                k = Linkage.keep(49, null, x);
            }
        }
        return (MethodHandle) k.get();
    }

    /**
     * Primitive boolean flag parameter with a void return.
     */
    private static MethodType typeSetAccessible() {
        Class<?>[] ptypes = new Class<?>[] { Field.class, boolean.class };
        return MethodType.methodType(void.class, ptypes);
    }

    /**
     * Looks up a field by name on a class through cell 50. Fields inherited from superclasses are
     * not part of a declared-field lookup.
     */
    private static Field getDeclaredField(Class cls, String name) {
        Linkage k = Linkage.cells.get(50);
        if (k == null) {
            try {
                k = Linkage.keep(50, Linkage.bind(TModuleOptions.bootstrapHandle15(), MethodHandles.lookup(), "", TModuleOptions.typeGetDeclaredField()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(50, null, x);
            }
        }
        try {
            return (Field) ((CallSite) k.get()).getTarget().invokeExact(cls, name);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle in cell 51, used only by getDeclaredField.
     */
    private static MethodHandle bootstrapHandle15() {
        Linkage k = Linkage.cells.get(51);
        if (k == null) {
            try {
                k = Linkage.keep(51, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                k = Linkage.keep(51, null, Linkage.failure(x));
            } catch (LinkageError x) {
                k = Linkage.keep(51, null, x);
            }
        }
        return (MethodHandle) k.get();
    }

    /**
     * Raw Class and a String name, returning Field.
     */
    private static MethodType typeGetDeclaredField() {
        Class<?>[] ptypes = new Class<?>[] { Class.class, String.class };
        return MethodType.methodType(Field.class, ptypes);
    }

    /**
     * Builds the fallback prefix passed to CommandMap.register; cell 52.
     */
    private static String buildString4(StringBuilder sb) {
        Linkage k = Linkage.cells.get(52);
        if (k == null) {
            try {
                k = Linkage.keep(52, Linkage.bind(TModuleOptions.bootstrapHandle5(), MethodHandles.lookup(), "", TModuleOptions.typeBuildString()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(52, null, x);
            }
        }
        try {
            return (String) ((CallSite) k.get()).getTarget().invokeExact(sb);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Adds the module name, after stringOf, to that prefix; cell 53.
     */
    private static StringBuilder append8(StringBuilder sb, String str) {
        Linkage k = Linkage.cells.get(53);
        if (k == null) {
            try {
                k = Linkage.keep(53, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(53, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) k.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * String-to-String call site in cell 54 applied to the module name before it is appended.
     */
    private static String stringOf(String string) {
        Linkage k = Linkage.cells.get(54);
        if (k == null) {
            try {
                k = Linkage.keep(54, Linkage.bind(TModuleOptions.bootstrapHandle16(), MethodHandles.lookup(), "", TModuleOptions.typeStringOf()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(54, null, x);
            }
        }
        try {
            return (String) ((CallSite) k.get()).getTarget().invokeExact(string);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 55 serves stringOf, stringOf2 and stringOf3.
     */
    private static MethodHandle bootstrapHandle16() {
        Linkage k = Linkage.cells.get(55);
        if (k == null) {
            try {
                k = Linkage.keep(55, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                k = Linkage.keep(55, null, Linkage.failure(x));
            } catch (LinkageError x) {
                k = Linkage.keep(55, null, x);
            }
        }
        return (MethodHandle) k.get();
    }

    /**
     * (String)String.
     */
    private static MethodType typeStringOf() {
        Class<?>[] ptypes = new Class<?>[] { String.class };
        return MethodType.methodType(String.class, ptypes);
    }

    /**
     * Builds the name given to the new ModuleUpdateCommand; cell 56.
     */
    private static String buildString5(StringBuilder sb) {
        Linkage k = Linkage.cells.get(56);
        if (k == null) {
            try {
                k = Linkage.keep(56, Linkage.bind(TModuleOptions.bootstrapHandle5(), MethodHandles.lookup(), "", TModuleOptions.typeBuildString()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(56, null, x);
            }
        }
        try {
            return (String) ((CallSite) k.get()).getTarget().invokeExact(sb);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Appends the converted module name to the command-name prefix; cell 57.
     */
    private static StringBuilder append9(StringBuilder sb, String str) {
        Linkage k = Linkage.cells.get(57);
        if (k == null) {
            try {
                k = Linkage.keep(57, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(57, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) k.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Converts the module name for the command name; cell 58.
     */
    private static String stringOf2(String string) {
        Linkage k = Linkage.cells.get(58);
        if (k == null) {
            try {
                k = Linkage.keep(58, Linkage.bind(TModuleOptions.bootstrapHandle16(), MethodHandles.lookup(), "", TModuleOptions.typeStringOf()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(58, null, x);
            }
        }
        try {
            return (String) ((CallSite) k.get()).getTarget().invokeExact(string);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Reads a field value through cell 59; checkVersion casts the result to CommandMap, so any
     * other type throws ClassCastException, which the surrounding catch prints.
     */
    private static Object fieldGet(Field field, Object obj) {
        Linkage k = Linkage.cells.get(59);
        if (k == null) {
            try {
                k = Linkage.keep(59, Linkage.bind(TModuleOptions.bootstrapHandle17(), MethodHandles.lookup(), "", TModuleOptions.typeFieldGet()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(59, null, x);
            }
        }
        try {
            return (Object) ((CallSite) k.get()).getTarget().invokeExact(field, obj);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle in cell 60, used only by fieldGet.
     */
    private static MethodHandle bootstrapHandle17() {
        Linkage k = Linkage.cells.get(60);
        if (k == null) {
            try {
                k = Linkage.keep(60, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                k = Linkage.keep(60, null, Linkage.failure(x));
            } catch (LinkageError x) {
                k = Linkage.keep(60, null, x);
            }
        }
        return (MethodHandle) k.get();
    }

    /**
     * (Field, Object)Object, where the Object argument is the instance whose field is read.
     */
    private static MethodType typeFieldGet() {
        Class<?>[] ptypes = new Class<?>[] { Field.class, Object.class };
        return MethodType.methodType(Object.class, ptypes);
    }

    /**
     * Reports the exception caught during command registration, through cell 61.
     */
    private static void printStackTrace(Exception exc) {
        Linkage k = Linkage.cells.get(61);
        if (k == null) {
            try {
                k = Linkage.keep(61, Linkage.bind(TModuleOptions.bootstrapHandle18(), MethodHandles.lookup(), "", TModuleOptions.typePrintStackTrace()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(61, null, x);
            }
        }
        try {
            ((CallSite) k.get()).getTarget().invokeExact(exc);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Bootstrap handle in cell 62, used only by printStackTrace.
     */
    private static MethodHandle bootstrapHandle18() {
        Linkage k = Linkage.cells.get(62);
        if (k == null) {
            try {
                k = Linkage.keep(62, MethodHandles.lookup().findStatic(TModuleOptions.class, "", TModuleOptions.bootstrapType()), null);
            } catch (ReflectiveOperationException x) {
                k = Linkage.keep(62, null, Linkage.failure(x));
            } catch (LinkageError x) {
                k = Linkage.keep(62, null, x);
            }
        }
        return (MethodHandle) k.get();
    }

    /**
     * Parameter type is Exception, matching the catch clause that calls it.
     */
    private static MethodType typePrintStackTrace() {
        Class<?>[] ptypes = new Class<?>[] { Exception.class };
        return MethodType.methodType(void.class, ptypes);
    }

    /**
     * Logging call site for the line written after the registration attempt, in cell 63.
     */
    private static void log5(Logger l, Level i, String text) {
        Linkage k = Linkage.cells.get(63);
        if (k == null) {
            try {
                k = Linkage.keep(63, Linkage.bind(TModuleOptions.bootstrapHandle11(), MethodHandles.lookup(), "", TModuleOptions.typeLog()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(63, null, x);
            }
        }
        try {
            ((CallSite) k.get()).getTarget().invokeExact(l, i, text);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Logger for that line, cell 64.
     */
    private static Logger getLogger5(TModule plugin) {
        Linkage k = Linkage.cells.get(64);
        if (k == null) {
            try {
                k = Linkage.keep(64, Linkage.bind(TModuleOptions.bootstrapHandle12(), MethodHandles.lookup(), "", TModuleOptions.typeGetLogger()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(64, null, x);
            }
        }
        try {
            return (Logger) ((CallSite) k.get()).getTarget().invokeExact(plugin);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Builds the after-registration text; cell 65.
     */
    private static String buildString6(StringBuilder sb) {
        Linkage k = Linkage.cells.get(65);
        if (k == null) {
            try {
                k = Linkage.keep(65, Linkage.bind(TModuleOptions.bootstrapHandle5(), MethodHandles.lookup(), "", TModuleOptions.typeBuildString()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(65, null, x);
            }
        }
        try {
            return (String) ((CallSite) k.get()).getTarget().invokeExact(sb);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Outermost append, which adds the converted name; cell 66.
     */
    private static StringBuilder append10(StringBuilder sb, String str) {
        Linkage k = Linkage.cells.get(66);
        if (k == null) {
            try {
                k = Linkage.keep(66, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(66, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) k.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Appends the decoded middle piece; cell 67.
     */
    private static StringBuilder append11(StringBuilder sb, String str) {
        Linkage k = Linkage.cells.get(67);
        if (k == null) {
            try {
                k = Linkage.keep(67, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(67, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) k.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Innermost append, which adds the raw module name after the prefix; cell 68.
     */
    private static StringBuilder append12(StringBuilder sb, String str) {
        Linkage k = Linkage.cells.get(68);
        if (k == null) {
            try {
                k = Linkage.keep(68, Linkage.bind(TModuleOptions.bootstrapHandle6(), MethodHandles.lookup(), "", TModuleOptions.typeAppend()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(68, null, x);
            }
        }
        try {
            return (StringBuilder) ((CallSite) k.get()).getTarget().invokeExact(sb, str);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Converts the module name for the final append; cell 69, the last index of the cell array.
     */
    private static String stringOf3(String string) {
        Linkage k = Linkage.cells.get(69);
        if (k == null) {
            try {
                k = Linkage.keep(69, Linkage.bind(TModuleOptions.bootstrapHandle16(), MethodHandles.lookup(), "", TModuleOptions.typeStringOf()), null);
            } catch (LinkageError x) {
                k = Linkage.keep(69, null, x);
            }
        }
        try {
            return (String) ((CallSite) k.get()).getTarget().invokeExact(string);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }



    // Lazily linked call-site cache, one cell per call site or bootstrap handle.
    private static final class Linkage
    {
        /**
         * 90 / 2 + 25 = 45 + 25 = 70 cells, indices 0 to 69, exactly the range the helpers above
         * use. Shared across all threads and instances for the life of the class.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(90 / 2 + 25);

        /**
         * The linked object, either a CallSite or a bootstrap MethodHandle; null when linking
         * failed.
         */
        final Object value;
        /**
         * Set when linking failed; get rethrows it, which makes the failure permanent for that
         * cell.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }


        /**
         * Publishes a cell only if the slot is still empty, then returns whatever the slot holds.
         * If two threads race, both get the winner's cell and the loser's result is discarded.
         */
        static Linkage keep(int position, Object object, LinkageError error) {
            cells
                    .compareAndSet(position, null, new Linkage(object, error));
            return cells.get(position);
        }

        /**
         * Either returns the value or rethrows the stored error, so callers never see a
         * half-linked cell.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }


        /**
         * arguments must be lookup, name and expected MethodType in that order, since the type
         * check reads arguments[2].
         */
        static Object bind(MethodHandle bsm, Object... arguments) {
            try {
                // invokeWithArguments adapts the argument list to the bootstrap handle's (Object,
                // String, MethodType) shape.
                Object result = bsm.invokeWithArguments(arguments);
                // A bootstrap result that is not a CallSite is rejected; the exception thrown here
                // is wrapped below.
                if (!(result instanceof CallSite))
                    throw new ClassCastException();
                // The target type must equal the expected type exactly, or later invokeExact calls
                // would fail; a mismatch is reported here instead, at link time.
                if (!((CallSite) result).getTarget().type()
                        .equals(arguments[2]))
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                // Errors, including earlier BootstrapMethodErrors, pass through unwrapped so
                // callers can cache them as they are.
                throw e;
            } catch (Throwable e) {
                // Anything else, including the ClassCastException and WrongMethodTypeException
                // thrown above, becomes a BootstrapMethodError, a LinkageError that the helpers
                // store.
                throw new BootstrapMethodError(e);
            }
        }


        /**
         * Calls a bootstrap method whose first parameter is a Lookup and returns its value
         * converted to the class in arguments[2].
         */
        static Object constant(MethodHandle bsm, Object... arguments) {
            try {
                // Rejects a bootstrap handle with fewer than two parameters or one whose first
                // parameter type is not MethodHandles.Lookup.
                if (bsm.type().parameterCount() < 2
                        || bsm.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // identity of the expected class, applied with invoke, casts or converts the
                // bootstrap result to that class, and throws if it cannot.
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bsm.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }


        /**
         * Maps a reflective exception to a LinkageError so that failed handle lookups can be
         * stored in a cell.
         */
        static LinkageError failure(ReflectiveOperationException x) {
            // If the reflective exception already wraps a LinkageError, that error is returned
            // unchanged.
            if (x.getCause() instanceof LinkageError)
                return (LinkageError) x.getCause();
            // Default for any other subtype; the checks below replace it for the three known
            // reflective kinds, and the last matching check wins.
            LinkageError y = new IncompatibleClassChangeError(x.getMessage());
            if (x instanceof IllegalAccessException)
                y = new IllegalAccessError(x.getMessage());
            if (x instanceof NoSuchMethodException)
                y = new NoSuchMethodError(x.getMessage());
            if (x instanceof NoSuchFieldException)
                y = new NoSuchFieldError(x.getMessage());
            // Keeps the original cause, or the reflective exception itself when it has none, so
            // the stack trace shows where the lookup failed.
            y.initCause(x.getCause() == null ? x : x.getCause());
            return y;
        }

        /**
         * The unchecked cast is erased, so any Throwable, checked ones included, is thrown as is
         * without being wrapped.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable x)
                throws T {
            // Always throws; the RuntimeException return type exists only so callers can write
            // throw pass(e) and the compiler sees the path end.
            throw (T) x;
        }
    }
}
