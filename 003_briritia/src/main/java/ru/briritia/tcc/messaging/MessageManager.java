/*
 * Loads a YAML configuration from the plugin when the object is built, copies each top-level key
 * and value into a map, and passes looked-up strings through translate. The calls plugin,
 * yamlConfig, loadConfiguration and translate each go through a call site built on first use. The
 * wrapper first fetches a bootstrap handle from one Linkage slot, passes it to Linkage.site to get
 * a CallSite, and caches that in the next slot down. It then invokes the site's target with
 * invokeExact. A linkage failure is cached in its slot and rethrown on every later call. The four
 * bootstrap-shaped methods resolve a class and method from decrypted names and cache a
 * ConstantCallSite each in callSites.
 */
package ru.briritia.tcc.messaging;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.YAMLConfiguration;

public class MessageManager {
    /**
     * Field initializers run before the constructor body, so the chain plugin, yamlConfig,
     * loadConfiguration finishes before the map is filled. Here the frame that calls decrypt is
     * the constructor.
     */
    private final FileConfiguration config = loadConfiguration(yamlConfig(plugin()),
            MessageManager$Message.decrypt(""));
    private final Map messages = new HashMap<>();

    public MessageManager() {
        // getValues(false) returns only top-level keys. A key that has children stores its nested
        // section object rather than a string.
        for (final String key : ((Set<String>) config.getConfigurationSection("").getValues(false).keySet()))
            messages.put(key, config.get(key));
    }

    /**
     * A missing key passes null to translate. A stored value that is not a String throws
     * ClassCastException at the cast.
     */
    public String getString(final String key) {
        return translate((String) messages.get(key));
    }

    /**
     * Follows the bootstrap shape (Object, String, MethodType) returning Object, and fills slot 1.
     * findStatic uses the call-site type as it is, so asType leaves it unchanged.
     */
    private static Object ㄉ(final Object caller,
                          final String name,
                          final MethodType type)
            throws ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        // One array of four slots serves all four bootstrap-shaped methods. Whichever runs first
        // creates it.
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(MessageManager$Message.decrypt("")),
                            MessageManager$Message.decrypt(""),
                            type)
                    .asType(type));
        }
        // After the first call, the same ConstantCallSite is returned every time, so its target is
        // fixed.
        return callSites[1];
    }

    private static Object 홮(final Object caller,
                          final String name,
                          final MethodType type) throws
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        if (callSites[2] == null) {
            // findVirtual expects the type without the receiver, so the first parameter is
            // dropped. The handle it returns puts the receiver back as its first argument, and
            // asType then adapts it to the full call-site type.
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(MessageManager$Message.decrypt("")),
                            MessageManager$Message.decrypt(""),
                            type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[2];
    }

    private static Object 髬(final Object caller,
                          final String name,
                          final MethodType type) throws
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        // Same pattern as slot 1, but filling slot 3.
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(MessageManager$Message.decrypt("")),
                            MessageManager$Message.decrypt(""),
                            type)
                    .asType(type));
        }
        return callSites[3];
    }

    private static Object 怪(final Object caller,
                          final String name,
                          final MethodType type) throws
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[4];
        }
        // Same virtual-lookup pattern as slot 2, but filling slot 0.
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(MessageManager$Message.decrypt("")),
                            MessageManager$Message.decrypt(""),
                            type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[0];
    }

    // Call sites created by the bootstrap methods above, one slot each
    private static transient volatile Object[] callSites;

    /**
     * Cell 0 caches the call site and cell 1 the bootstrap handle. In the same way, yamlConfig
     * uses cells 2 and 3, plugin 4 and 5, and translate 6 and 7.
     */
    private static FileConfiguration loadConfiguration(final YAMLConfiguration configuration, final String name) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // BootstrapMethodError from site is a LinkageError, so a failed bootstrap is
                // stored instead of being retried.
                linked = Linkage.keep(0, Linkage.site(handleLoadConfiguration(), MethodHandles.lookup(), "", loadConfigurationType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }

        try {
            // invokeExact needs the exact static types of loadConfigurationType, including the
            // FileConfiguration cast. Linkage.site has already checked that the target has this
            // type.
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(configuration, name);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle handleLoadConfiguration() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static method of this class with the bootstrap shape. A reflective
                // failure is mapped to the matching LinkageError and cached.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(MessageManager.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Matches the parameter and return types of the four bootstrap-shaped methods.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Must equal the target type that Linkage.site checks and the types passed to invokeExact.
     */
    private static MethodType loadConfigurationType() {
        Class<?>[] parameters = new Class<?>[]{YAMLConfiguration.class, String.class};
        return MethodType.methodType(FileConfiguration.class, parameters);
    }

    private static YAMLConfiguration yamlConfig(final TCC instance) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // Slot 2 caches the call site, and handleYamlConfig fills slot 3.
                linked = Linkage.keep(2, Linkage.site(handleYamlConfig(), MethodHandles.lookup(), "", yamlConfigType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }

        try {
            // Takes the plugin instance and returns its YAMLConfiguration through the cached
            // target.
            return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle handleYamlConfig() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(MessageManager.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    private static MethodType yamlConfigType() {
        Class<?>[] parameters = new Class<?>[]{TCC.class};
        return MethodType.methodType(YAMLConfiguration.class, parameters);
    }

    private static TCC plugin() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                // The site takes no arguments, so invokeExact is called with none.
                linked = Linkage.keep(4, Linkage.site(handlePlugin(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }

        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle handlePlugin() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(MessageManager.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    private static MethodType pluginType() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(TCC.class, parameters);
    }

    private static String translate(final String text) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                // Slot 6 caches the call site for translate, and slot 7 its bootstrap handle.
                linked = Linkage.keep(6, Linkage.site(handleTranslate(), MethodHandles.lookup(), "", translateType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }

        try {
            // The text goes through unchanged if the target returns it unchanged. Null is passed
            // on as-is.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle handleTranslate() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(MessageManager.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    private static MethodType translateType() {
        Class<?>[] parameters = new Class<?>[]{String.class};
        return MethodType.methodType(String.class, parameters);
    }

    // Lazily resolved handle or call site per slot, kept together with any linkage failure
    private static final class Linkage {
        /**
         * Only one of value and error is meaningful in a stored entry. get returns value only when
         * error is null.
         */
        final Object value;
        final LinkageError error;
        /**
         * Eight cells, two for each of the four wrappers.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(8);

        Linkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs an entry only into an empty cell. When threads race, the first
         * entry wins, and every caller returns whatever is stored, including a cached error.
         */
        static Linkage keep(final int cell, final Object value, final LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (this.error != null) {
                // The same error object is rethrown on every call once linking has failed.
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * Spreads staticArgs into the bootstrap call. The result must be a CallSite whose target
         * type equals staticArgs[2].
         */
        static Object site(MethodHandle bootstrap, Object ... staticArgs) {
            try {
                Object x = bootstrap.invokeWithArguments(staticArgs);
                if (!(x instanceof CallSite)) {
                    // This exception and the WrongMethodTypeException below are not Errors, so the
                    // last catch wraps them in BootstrapMethodError.
                    throw new ClassCastException();
                }
                if (((CallSite) x).getTarget().type().equals(staticArgs[2])) {
                    return x;
                }
                throw new WrongMethodTypeException();
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object ... staticArgs) {
            try {
                // Requires at least two parameters and a Lookup as the first one.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The identity handle's invoke converts the bootstrap result to the class in
                // staticArgs[2], casting or unboxing it.
                return MethodHandles.identity((Class<?>) staticArgs[2]).invoke(bootstrap.invokeWithArguments(staticArgs));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static LinkageError failure(ReflectiveOperationException cause) {
            LinkageError error;
            // A cause that is already a LinkageError is returned as it is.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError)cause.getCause();
            }
            // Maps each reflective failure to its linkage counterpart. Anything unmatched, such as
            // ClassNotFoundException, becomes IncompatibleClassChangeError.
            error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            // Records the deepest known cause, or the reflective exception itself when it has
            // none.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        static <T extends Throwable> RuntimeException pass(Throwable x) throws T {
            // T is erased, so the cast does nothing and x is thrown as it is, even if it is a
            // checked exception. The RuntimeException return type lets callers write throw
            // pass(x). The method never returns normally.
            throw (T) x;
        }
    }
}
