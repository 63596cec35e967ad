/*
 * RGB color whose stored components come from passing 255 and each input through a call site
 * linked on first use, then exposed as fractions of 255. The constructor calls site$0, site$1 and
 * site$2 in turn. Each one reads its cell in Linkage$ and, if the cell is empty, builds the call
 * site by running the bootstrap obtained from handle$0 before invoking the target with (255,
 * component). A link failure is stored in the cell as well, so every later call rethrows that same
 * error instead of trying again. The Color constructor only forwards its red, green and blue
 * values.
 */
package ru.briritia.tcc.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Color;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

public final class Particles$OrdinaryColor
        extends Particles$ParticleColor {
    private final int red;
    private final int green;
    private final int blue;
    /**
     * Cache for the bootstrap, created on first use with a single slot that holds the call site
     * shared by all three components.
     */
    private static transient volatile Object[] callSites;

    public Particles$OrdinaryColor(int red, int green, int blue) {
        // The stored value is whatever each target returns for (255, component), so these fields
        // get no range check of their own here.
        this.red = site$0(255, red);
        this.green = site$1(255, green);
        this.blue = site$2(255, blue);
    }

    public Particles$OrdinaryColor(Color color) {
        this(color.getRed(), color.getGreen(), color.getBlue());
    }

    public final int getRed() {
        return this.red;
    }

    public final int getGreen() {
        return this.green;
    }

    public final int getBlue() {
        return this.blue;
    }

    @Override
    public final float getValueX() {
        // Divides by 255, so red 255 gives 1.0 and red 51 gives 0.2.
        return (float) this.red / 255.0f;
    }

    @Override
    public final float getValueY() {
        return (float) this.green / 255.0f;
    }

    @Override
    public final float getValueZ() {
        return (float) this.blue / 255.0f;
    }

    // Bootstrap: resolves the static target once and caches it as a constant call site.
    private static Object 婂(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // asType makes the call site's target type equal the requested type, which Linkage$.site
        // later requires. Once slot 0 is filled, later bootstrap runs return that same call site.
        if (callSites == null) {
            callSites = new Object[1];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TripleMapItem.decrypt("")),
                    TripleMapItem.decrypt(""), type).asType(type));
        }
        return callSites[0];
    }

    private static int site$0(int p0, int p1) {
        // Cell 0 belongs to this site. On first use it runs the bootstrap from handle$0 with a
        // lookup, an empty name and type (int,int)int. A LinkageError from linking is stored in
        // place of the site.
        Linkage$ linked = Linkage$.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs exactly the (int,int)int shape, which the int cast and the two int
            // arguments give. Any throwable from the target leaves unchanged through pass.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$0() {
        // Cell 1 holds the bootstrap handle, found as a static method of this class with type
        // (Object,String,MethodType)Object. A reflective failure is turned into the matching
        // LinkageError before it is stored.
        Linkage$ linked = Linkage$.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage$.keep(1,
                        MethodHandles.lookup().findStatic(Particles$OrdinaryColor.class, "", type$0()), null);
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
        Class<?>[] parameters = {int.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int site$1(int p0, int p1) {
        // Same scheme as site$0, used for green, with its own cell 2 but the same bootstrap
        // handle.
        Linkage$ linked = Linkage$.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$2(int p0, int p1) {
        // Same scheme for blue in cell 3. Indexes 0 to 3 use up all four slots of cells, so
        // another site would need a larger array.
        Linkage$ linked = Linkage$.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(3, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Lazily linked call sites and handles, each stored once per cell index.
    private static final class Linkage$ {
        /**
         * One entry per call site or handle. Entries are set once and never cleared.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(4);
        final Object value;
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage$ keep(int cell, Object value, LinkageError error) {
            // compareAndSet stores only into an empty slot, so when two threads race, the first
            // entry wins and both callers get that stored entry back.
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            if (error != null) {
                // A stored link failure is thrown again on every access rather than relinking.
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // Runs the bootstrap with (lookup, name, type). The result is accepted only if it
                // is a CallSite whose target type equals arguments[2]. Errors pass through as they
                // are, and any other throwable is wrapped in BootstrapMethodError.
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
                // Accepts only a bootstrap with at least two parameters whose first is a Lookup.
                // Its result is then cast to the class in arguments[2] through an identity handle.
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
            // Keeps an existing LinkageError cause. Otherwise it picks the error matching the
            // exception type, defaulting to IncompatibleClassChangeError; for example,
            // NoSuchMethodException becomes NoSuchMethodError.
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
            // The new error's cause is the original exception's cause if there is one, otherwise
            // the exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without wrapping it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The unchecked cast lets a checked exception leave a method that declares none.
            // Callers write throw pass(...) so the compiler treats the branch as ended.
            throw (T) thrown;
        }
    }
}
