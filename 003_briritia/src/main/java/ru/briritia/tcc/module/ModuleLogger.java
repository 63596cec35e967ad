/*
 * A java.util.logging Logger for one module that puts a prefix built from the module's description
 * in front of each message and sends records on to a parent logger obtained for the plugin. Each
 * collaborating call goes through a call site linked on first use and then cached: getPlugin,
 * createLogger, getDescription, describe, the three appends, toText and reportError. The bootstrap
 * handle is a static method of this class with the signature (Object, String, MethodType)Object,
 * invoked by Linkage.site. Linkage.cells gives each site and handle a fixed cell from 0 to 15 and
 * caches either the result or the LinkageError. The bootstrapN methods build ConstantCallSites
 * whose class and method names come from the decrypt helpers and cache them in callSites.
 */
package ru.briritia.tcc.module;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.briritia.tcc.TCCPlugin;

public class ModuleLogger extends Logger {

    /**
     * The module whose description makes up the prefix of every message.
     */
    private final TModule module;

    public ModuleLogger(TModule module) {
        // The name comes from ManagerStrings.decrypt and no resource bundle is used; records pass
        // up to the Logger that createLogger returns for the plugin, and Level.ALL lets every
        // level through this logger, leaving filtering to the parent and its handlers.
        super(ManagerStrings.decrypt(""), null);
        setParent(createLogger(getPlugin()));
        setLevel(Level.ALL);
        this.module = module;
    }

    @Override
    public void log(Level level, String msg) {
        // The text is built in this order: decrypted opening text, module description, decrypted
        // separator, then msg. An Exception from any step goes to reportError and the original msg
        // is logged; an Error, such as a cached LinkageError, is not caught and leaves log.
        try {
            msg = toText(append(appendSeparator(appendName(new StringBuilder(LoggerStrings.decrypt("")), describe(getDescription(module))),
                    LoggerStrings.decrypt("")), msg));
        } catch (Exception e) {
            reportError(e);
        }

        super.log(level, msg);
    }

    /**
     * Seven slots, one per bootstrapN method, each holding a ConstantCallSite once built; the
     * array itself is created on first use.
     */
    private static transient volatile Object[] callSites;

    /**
     * Looks up a virtual method by the class and method names that decrypt returns; findVirtual
     * takes the type without its receiver, so parameter 0 is dropped, and asType restores the full
     * type the call site expects. The caller and name arguments are not used.
     */
    private static Object bootstrapVirtual1(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ModuleLogger.callSites == null) ModuleLogger.callSites = new Object[7];
        if (ModuleLogger.callSites[1] == null) ModuleLogger.callSites[1] = new ConstantCallSite(
                MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")),
                        StringDecryptor.decrypt(""), type.dropParameterTypes(0,
                                1)).asType(type)
        );
        return ModuleLogger.callSites[1];
    }

    /**
     * Follows the same pattern for slot 4 but takes its names from LoggerStrings; decrypt keys on
     * its calling method, so these strings only decrypt correctly inside this method.
     */
    private static Object bootstrapVirtual4(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ModuleLogger.callSites == null) ModuleLogger.callSites = new Object[7];
        if (ModuleLogger.callSites[4] == null) ModuleLogger.callSites[4] = new ConstantCallSite(
                MethodHandles.lookup().findVirtual(Class.forName(LoggerStrings.decrypt("")),
                        LoggerStrings.decrypt(""), type.dropParameterTypes(0,
                                1)).asType(type)
        );
        return ModuleLogger.callSites[4];
    }

    /**
     * Slot 0, with names from StringDecryptor; each call site is built once and reused.
     */
    private static Object bootstrapVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ModuleLogger.callSites == null) ModuleLogger.callSites = new Object[7];
        if (ModuleLogger.callSites[0] == null) ModuleLogger.callSites[0] = new ConstantCallSite(
                MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")),
                        StringDecryptor.decrypt(""), type.dropParameterTypes(0,
                                1)).asType(type)
        );
        return ModuleLogger.callSites[0];
    }

    /**
     * Slot 6, built the same way as slot 0.
     */
    private static Object bootstrapVirtual6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ModuleLogger.callSites == null) ModuleLogger.callSites = new Object[7];
        if (ModuleLogger.callSites[6] == null) ModuleLogger.callSites[6] = new ConstantCallSite(
                MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")),
                        StringDecryptor.decrypt(""), type.dropParameterTypes(0,
                                1)).asType(type)
        );
        return ModuleLogger.callSites[6];
    }

    /**
     * Slot 5 takes its names from ManagerStrings, whose key stream is also tied to this method.
     */
    private static Object bootstrapVirtual5(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ModuleLogger.callSites == null) ModuleLogger.callSites = new Object[7];
        if (ModuleLogger.callSites[5] == null) ModuleLogger.callSites[5] = new ConstantCallSite(
                MethodHandles.lookup().findVirtual(Class.forName(ManagerStrings.decrypt("")),
                        ManagerStrings.decrypt(""), type.dropParameterTypes(0,
                                1)).asType(type)
        );
        return ModuleLogger.callSites[5];
    }

    /**
     * A static target has no receiver, so findStatic takes the full type, and asType to that same
     * type changes nothing.
     */
    private static Object bootstrapStatic3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ModuleLogger.callSites == null) ModuleLogger.callSites = new Object[7];
        if (ModuleLogger.callSites[3] == null) ModuleLogger.callSites[3] = new ConstantCallSite(
                MethodHandles.lookup().findStatic(Class.forName(StringDecryptor.decrypt("")),
                        StringDecryptor.decrypt(""), type).asType(type)
        );
        return ModuleLogger.callSites[3];
    }

    /**
     * Slot 2, with the same virtual lookup as slot 0.
     */
    private static Object bootstrapVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ModuleLogger.callSites == null) ModuleLogger.callSites = new Object[7];
        if (ModuleLogger.callSites[2] == null) ModuleLogger.callSites[2] = new ConstantCallSite(
                MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")),
                        StringDecryptor.decrypt(""), type.dropParameterTypes(0,
                                1)).asType(type)
        );
        return ModuleLogger.callSites[2];
    }


    /**
     * Cell 0 holds the call site and cell 1 the bootstrap handle; a LinkageError is stored in cell
     * 0, so every later call rethrows it without trying to link again.
     */
    private static Logger createLogger(TCCPlugin plugin) {
        Linkage linked = Linkage.cells.get(0);
        if (null == linked) {
            try {
                linked = Linkage.keep(0, Linkage.site(loggerHandle(), MethodHandles.lookup(), "", loggerType()
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // The (Logger) cast fixes the symbolic type of invokeExact as (TCCPlugin)Logger, which
            // must equal loggerType or WrongMethodTypeException is thrown; whatever the target
            // throws is rethrown unchanged through Linkage.pass.
            return (Logger) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle loggerHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (null == linked) {
            try {
                // Finds a static method of this class with the bootstrap signature; reflective
                // failures become LinkageErrors through Linkage.failure and are cached in cell 1
                // like any other error.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(ModuleLogger.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException toLinkageError) {
                linked = Linkage.keep(1, null, Linkage.failure(toLinkageError));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Matches the argument order Linkage.site uses: a Lookup, a name string and the call-site
        // MethodType.
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType loggerType() {
        Class<?>[] parameters = {TCCPlugin.class};
        return MethodType.methodType(Logger.class, parameters);
    }

    private static TCCPlugin getPlugin() {
        Linkage linked = Linkage.cells.get(2);
        if (null == linked) {
            try {
                // Cells 2 and 3; the site type is ()TCCPlugin.
                linked = Linkage.keep(2, Linkage.site(pluginHandle(), MethodHandles.lookup(), "", pluginType()
                ), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            // With no arguments and a TCCPlugin cast, the invocation type is ()TCCPlugin, matching
            // pluginType.
            return (TCCPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle pluginHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (null == linked) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(ModuleLogger.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException toLinkageError) {
                linked = Linkage.keep(3, null, Linkage.failure(toLinkageError));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType pluginType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(TCCPlugin.class, parameters);
    }

    private static String toText(StringBuilder builder) {
        Linkage linked = Linkage.cells.get(4);
        if (null == linked) {
            try {
                // Cells 4 and 5; this site turns the finished builder into the string that log
                // passes on.
                linked = Linkage.keep(4, Linkage.site(stringHandle(), MethodHandles.lookup(), "", stringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            // The String cast and single StringBuilder argument give the exact type
            // (StringBuilder)String.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle stringHandle() {
        Linkage linked = Linkage.cells.get(5);
        if (null == linked) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ModuleLogger.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException toLinkageError) {
                linked = Linkage.keep(5, null, Linkage.failure(toLinkageError));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType stringType() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static StringBuilder append(StringBuilder builder, String text) {
        Linkage linked = Linkage.cells.get(6);
        if (null == linked) {
            try {
                // Cells 6 and 7; each call returns the StringBuilder it was given, so log can
                // chain the calls.
                linked = Linkage.keep(6, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle appendHandle() {
        Linkage linked = Linkage.cells.get(7);
        if (null == linked) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(ModuleLogger.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException toLinkageError) {
                linked = Linkage.keep(7, null, Linkage.failure(toLinkageError));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType appendType() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    private static StringBuilder appendSeparator(StringBuilder builder, String msg) {
        Linkage linked = Linkage.cells.get(8);
        if (null == linked) {
            try {
                // Shares the bootstrap handle in cell 7 with append but keeps its own call site in
                // cell 8, so it is linked separately even though its type is the same.
                linked = Linkage.keep(8, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, msg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static StringBuilder appendName(StringBuilder builder, String msg) {
        Linkage linked = Linkage.cells.get(9);
        if (null == linked) {
            try {
                // Uses cell 9 for its own call site and the appendHandle from cell 7.
                linked = Linkage.keep(9, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, msg);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static String describe(ModuleDescription description) {
        Linkage linked = Linkage.cells.get(10);
        if (null == linked) {
            try {
                // Cells 10 and 11; the site type is (ModuleDescription)String, producing the text
                // placed after the opening prefix.
                linked = Linkage.keep(10, Linkage.site(describeHandle(), MethodHandles.lookup(), "", describeType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(description);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle describeHandle() {
        Linkage linked = Linkage.cells.get(11);
        if (null == linked) {
            try {
                linked = Linkage.keep(11, MethodHandles.lookup().findStatic(ModuleLogger.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException toLinkageError) {
                linked = Linkage.keep(11, null, Linkage.failure(toLinkageError));
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType describeType() {
        Class<?>[] parameters = {ModuleDescription.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static ModuleDescription getDescription(TModule module) {
        Linkage linked = Linkage.cells.get(12);
        if (null == linked) {
            try {
                // Cells 12 and 13; the site type is (TModule)ModuleDescription, and its result
                // goes straight into describe.
                linked = Linkage.keep(12, Linkage.site(moduleDescriptionHandle(), MethodHandles.lookup(), "", moduleDescriptionType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (ModuleDescription) ((CallSite) linked.get()).getTarget().invokeExact(module);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle moduleDescriptionHandle() {
        Linkage linked = Linkage.cells.get(13);
        if (null == linked) {
            try {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(ModuleLogger.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException toLinkageError) {
                linked = Linkage.keep(13, null, Linkage.failure(toLinkageError));
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType moduleDescriptionType() {
        Class<?>[] parameters = {TModule.class};
        return MethodType.methodType(ModuleDescription.class, parameters);
    }

    private static void reportError(Exception e) {
        Linkage linked = Linkage.cells.get(14);
        if (null == linked) {
            try {
                // Cells 14 and 15; the site type is (Exception)void.
                linked = Linkage.keep(14, Linkage.site(reportHandle(), MethodHandles.lookup(), "", reportType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        // With no cast and the result unused, the invocation type is (Exception)void, which
        // matches reportType.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(e);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle reportHandle() {
        Linkage linked = Linkage.cells.get(15);
        if (null == linked) {
            try {
                linked = Linkage.keep(15, MethodHandles.lookup().findStatic(ModuleLogger.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException toLinkageError) {
                linked = Linkage.keep(15, null, Linkage.failure(toLinkageError));
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType reportType() {
        Class<?>[] parameters = {Exception.class};
        return MethodType.methodType(void.class, parameters);
    }

    // Links call sites lazily and caches the result (or the linkage error) per cell.
    private static final class Linkage {

        /**
         * Sixteen cells, one for each call site or bootstrap handle above; a cell stays null until
         * it is first linked.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(16);

        /**
         * The linked call site or method handle; meaningful only when error is null.
         */
        final Object value;

        /**
         * The linkage failure to rethrow, or null on success.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet keeps only the first Linkage stored in a cell; a thread that loses the
            // race reads the winner back, so all threads share one site or one error.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the stored error on every call, so a failed link is never retried.
         */
        Object get() {
            if (null != error) {
                throw error;
            }

            return value;
        }

        /**
         * Invokes the bootstrap with (lookup, name, type), and parameters[2] must be the expected
         * MethodType. A result that is not a CallSite, or whose target type differs, is rejected.
         * Errors pass through unchanged; any other Throwable, including those two exceptions, is
         * wrapped in BootstrapMethodError, a LinkageError that callers then cache.
         */
        static Object site(MethodHandle linkage, Object... parameters) {
            try {
                Object site = linkage.invokeWithArguments(parameters);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) site).getTarget().type().equals(parameters[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Requires a handle with at least two parameters whose first is MethodHandles.Lookup;
         * parameters[2] must be a Class, and passing the result through identity of that class
         * converts it, so a value of the wrong class fails and is wrapped in BootstrapMethodError.
         */
        static Object constant(MethodHandle linkage, Object... parameters) {
            try {
                if (linkage.type().parameterCount() < 2 || linkage.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) parameters[2]).invoke(linkage.invokeWithArguments(parameters));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * For example, a NoSuchMethodException with message m and no cause becomes
         * NoSuchMethodError(m) with that exception as its cause; a ClassNotFoundException falls
         * through to IncompatibleClassChangeError, and a cause that is already a LinkageError is
         * returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(null != exception.getCause() ? exception.getCause() : exception);
            return error;
        }

        /**
         * The unchecked cast lets a checked Throwable leave without a throws clause, because T is
         * inferred as RuntimeException at each call; the method never returns, and its return type
         * lets callers write throw pass(...) so the compiler treats the branch as ended.
         */
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T) exception;
        }
    }
}
