package ru.briritia.tcc;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

import ru.briritia.BCValidator;
import ru.briritia.tcc.events.TCCDisableEvent;
import ru.briritia.tcc.module.StringDecryptor;

public class TCCPlugin extends JavaPlugin {
    private static BCValidator validator = null;
    private boolean ready = false;
    private static TCCPlugin instance;

    @Override
    public void onLoad() {
        ValidatorLoader loader = new ValidatorLoader(this);
        initLoader(loader, true);
        startLoader(loader);
    }

    @Override
    public void onEnable() {
        instance = this;

        this.startTime = readStartTime();

        if (!ready) {
            log(StringDecryptor.decrypt(""));
            log(StringDecryptor.decrypt(""));
            log(StringDecryptor.decrypt(""));

            scheduleTask(new b(this), this, 0L, 5L);
        } else if (ready) {
            new TCC(startTime, instance);
        }
    }

    public void reloadBCValidator() {
        validator = new BCValidator();
    }

    @Override
    public void onDisable() {
        Bukkit.getPluginManager().callEvent(new TCCDisableEvent());
    }

    public void setDisabled() {
        setEnabled(false);
    }

    private void log(String message) {
        logMessage(getLogger(), message);
    }

    public static BCValidator getBCValidator() {
        return validator;
    }

    public static TCCPlugin getInstance() {
        return instance;
    }

    public static TCC getTCC() {
        return tcc;
    }

    public void setTCC(TCC tcc) {
        if (TCCPlugin.tcc != null) return; // Защита от переписывания

        TCCPlugin.tcc = tcc;
    }

    private static TCC tcc;

    private long startTime;
    private static transient volatile Object[] sites;

    static BCValidator access$000(BCValidator newValidator) {
        validator = newValidator;
        return newValidator;
    }

    static boolean access$100(TCCPlugin plugin, boolean value) {
        plugin.ready = true;
        return true;
    }

    static boolean access$200(TCCPlugin plugin) {
        return plugin.ready;
    }

    static TCCPlugin access$300() {
        return instance;
    }

    static long access$400(TCCPlugin plugin) {
        return plugin.startTime;
    }

    private static Object 㯀(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        Object[] localSites = sites;
        if (localSites == null) {
            sites = localSites = new Object[5];
        }
        if (localSites[4] == null) {
            sites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type).asType(type));
        }
        return sites[4];
    }

    private static Object 껊(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        Object[] localSites = sites;
        if (localSites == null) {
            sites = localSites = new Object[5];
        }
        if (localSites[2] == null) {
            sites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return sites[2];
    }

    private static Object 伴(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        Object[] localSites = sites;
        if (localSites == null) {
            sites = localSites = new Object[5];
        }
        if (localSites[0] == null) {
            sites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return sites[0];
    }

    private static Object ਸ਼(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        Object[] localSites = sites;
        if (localSites == null) {
            sites = localSites = new Object[5];
        }
        if (localSites[1] == null) {
            sites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return sites[1];
    }

    private static Object Ў(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        Object[] localSites = sites;
        if (localSites == null) {
            sites = localSites = new Object[5];
        }
        if (localSites[3] == null) {
            sites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return sites[3];
    }

    private static void initLoader(Thread t, boolean bl) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(0)) == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(TCCPlugin.initLoaderHandle(), MethodHandles.lookup(), "", TCCPlugin.initLoaderType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(t, bl);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle initLoaderHandle() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(1)) == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(TCCPlugin.class, "", TCCPlugin.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(1, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] clsArray = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, clsArray);
    }

    private static MethodType initLoaderType() {
        Class<?>[] clsArray = new Class<?>[]{Thread.class, Boolean.TYPE};
        return MethodType.methodType(Void.TYPE, clsArray);
    }

    private static void startLoader(Thread t) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(2)) == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(TCCPlugin.startLoaderHandle(), MethodHandles.lookup(), "", TCCPlugin.startLoaderType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(t);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle startLoaderHandle() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(3)) == null) {
            try {
                linkage = Linkage.keep(3, MethodHandles.lookup().findStatic(TCCPlugin.class, "", TCCPlugin.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(3, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(3, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType startLoaderType() {
        Class<?>[] clsArray = new Class<?>[]{Thread.class};
        return MethodType.methodType(Void.TYPE, clsArray);
    }

    private static long readStartTime() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(4)) == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(TCCPlugin.readStartTimeHandle(), MethodHandles.lookup(), "", TCCPlugin.readStartTimeType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            return (long)((CallSite)linkage.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle readStartTimeHandle() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(5)) == null) {
            try {
                linkage = Linkage.keep(5, MethodHandles.lookup().findStatic(TCCPlugin.class, "", TCCPlugin.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(5, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(5, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType readStartTimeType() {
        Class<?>[] clsArray = new Class<?>[]{};
        return MethodType.methodType(Long.TYPE, clsArray);
    }

    private static BukkitTask scheduleTask(b task, Plugin plugin, long long1, long long2) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(6)) == null) {
            try {
                linkage = Linkage.keep(6, Linkage.site(TCCPlugin.scheduleTaskHandle(), MethodHandles.lookup(), "", TCCPlugin.scheduleTaskType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            return (BukkitTask)((CallSite)linkage.get()).getTarget().invokeExact(task, plugin, long1, long2);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle scheduleTaskHandle() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(7)) == null) {
            try {
                linkage = Linkage.keep(7, MethodHandles.lookup().findStatic(TCCPlugin.class, "", TCCPlugin.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(7, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(7, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType scheduleTaskType() {
        Class<?>[] clsArray = new Class<?>[]{b.class, Plugin.class, Long.TYPE, Long.TYPE};
        return MethodType.methodType(BukkitTask.class, clsArray);
    }

    private static void logMessage(Logger logger, String string) {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(8)) == null) {
            try {
                linkage = Linkage.keep(8, Linkage.site(TCCPlugin.logMessageHandle(), MethodHandles.lookup(), "", TCCPlugin.logMessageType()), null);
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            ((CallSite)linkage.get()).getTarget().invokeExact(logger, string);
        }
        catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    private static MethodHandle logMessageHandle() {
        Linkage linkage;
        if ((linkage = Linkage.cells.get(9)) == null) {
            try {
                linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(TCCPlugin.class, "", TCCPlugin.bootstrapType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkage = Linkage.keep(9, null, Linkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkage = Linkage.keep(9, null, linkageError);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType logMessageType() {
        Class<?>[] clsArray = new Class<?>[]{Logger.class, String.class};
        return MethodType.methodType(Void.TYPE, clsArray);
    }

    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(10);
        final Object value;
        final LinkageError error;

        Linkage(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        static Linkage keep(int n, Object object, LinkageError linkageError) {
            cells.compareAndSet(n, null, new Linkage(object, linkageError));
            return cells.get(n);
        }

        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object constant(MethodHandle bootstrap, Object ... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object site(MethodHandle bootstrap, Object ... args) {
            try {
                Object object = bootstrap.invokeWithArguments(args);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)object).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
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
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
