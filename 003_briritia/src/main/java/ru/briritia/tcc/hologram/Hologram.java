/*
 * Keeps a vertical stack of text lines, each an ILine placed below the hologram's location at
 * lineDistance per index, so line i sits lineDistance * i lower on the Y axis. The lines live in
 * an array that is replaced by a longer one when a setter or adder addresses a slot past its end,
 * and slots stay null until setLine or getLine fills them. Array growth, the list view used by
 * setVisible and the line comparison in equals each go through a linkSite helper. On first call,
 * that helper links a CallSite through a bootstrap method handle and caches it, or the linkage
 * error, in Linkage.cells. The bootstrapSlot methods keep their own ConstantCallSite cache in
 * siteCache.
 */
package ru.briritia.tcc.hologram;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public abstract class Hologram implements IHologram {

    /**
     * Transient, so it can be null after deserialization; every access goes through getLines,
     * which swaps null for an empty array. A slot is null after removeLine, or when setLine
     * skipped past it.
     */
    private transient ILine[] lines = new ILine[0];
    private Location location;
    private double lineDistance;
    private boolean visible;

    /**
     * Uses a default spacing of 0.3 between lines.
     */
    Hologram(Location location) {
        this(location, 0.3D);
    }

    Hologram(Location location, double lineDistance) {
        new ArrayList<>();
        this.location = location;
        this.lineDistance = lineDistance;
    }

    @Override
    public void setLocation(Location location) {
        this.location = location;
        for (int i = 0; i < getLines().length; i++) {
            if (getLines()[i] != null) {
                getLines()[i].setLocation(location.clone().add(0, -getLineDistance() * i, 0));
            }
        }
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void setLineDistance(double lineDistance) {
        // Only stores the spacing; existing lines keep their positions until setLocation
        // repositions them, while lines created afterwards use the new value.
        this.lineDistance = lineDistance;
    }

    @Override
    public double getLineDistance() {
        return lineDistance;
    }

    @Override
    @Deprecated
    public void setLine(String label, int number) {
        // Same as setLine(int, String) with the arguments swapped.
        setLine(number, label);
    }

    @Override
    public void setLine(int number, String label) {
        // Replaces the array when number is at or past its end. The result of linkSite0 must be at
        // least number + 1 long, or the index below throws. A negative number passes this check
        // and then throws ArrayIndexOutOfBoundsException.
        if (number >= getLines().length) {
            setLines((ILine[]) linkSite0(getLines(), (number + 1)));
        }

        ILine line = getLines()[number];
        // A missing line is created at its slot position with the current visibility. An existing
        // line keeps its location and only its label changes.
        if (line == null) {
            getLines()[number] = line = new Line(label, location.clone().add(0, -getLineDistance() * number, 0), isVisible());
        }

        line.setLabel(label);
    }

    @Override
    public void addLine(String label) {
        // Always appends one slot past the current end, even when earlier slots are null. With
        // three slots and spacing 0.3, the new line goes to index 3, 0.9 below the location.
        setLines((ILine[]) linkSite1(getLines(), (getLines().length + 1)));
        getLines()[getLines().length - 1] = new Line(label, location.clone().add(0, -getLineDistance() * (getLines().length - 1), 0), isVisible());
    }

    @Override
    public void addLine(String label, ItemStack invisibleEntityItemHelmet) {
        // Same as addLine(String), but the helmet item is handed to the new Line.
        setLines((ILine[]) linkSite2(getLines(), (getLines().length + 1)));
        getLines()[getLines().length - 1] = new Line(label, location.clone().add(0, -getLineDistance() * (getLines().length - 1), 0), isVisible(), invisibleEntityItemHelmet);
    }

    @Override
    public ILine getLine(int number) {
        // An index at or past the end gives null, but an empty in-range slot is filled with a new
        // line, so reading a removed line brings it back. That line's label comes from
        // HologramStrings.decrypt.
        if (number < getLines().length) {
            if (getLines()[number] == null) {
                getLines()[number] = new Line(HologramStrings.decrypt(""), location.clone().add(0, -getLineDistance() * number, 0), isVisible());
            }

            return getLines()[number];
        }

        return null;
    }

    @Override
    public void removeLine(int number) {
        // Despawns the line's armor stand and nulls its slot without shrinking the array, so lines
        // below keep their indexes and positions. Out-of-range indexes and empty slots do nothing;
        // a negative index throws.
        if (number < getLines().length && getLines()[number] != null) {
            getLines()[number].removeArmorStand();
            getLines()[number] = null;
        }
    }

    @Override
    public void removeLine(ILine line) {
        // Clears every slot whose line equals the argument, so duplicates all go, as decided by
        // ILine.equals.
        for (int i = 0; i < getLines().length; i++) {
            if (getLines()[i] != null && getLines()[i].equals(line)) {
                removeLine(i);
            }
        }
    }

    protected void setLines(ILine[] lines) {
        // Stores the given array itself, so later writes through getLines change it.
        this.lines = lines;
    }

    @Override
    public ILine[] getLines() {
        if (lines == null) {
            setLines(new ILine[0]);
        }
        return lines;
    }

    @Override
    public void setVisible(boolean visible) {
        // The flag is stored first so lines created later pick up the new visibility. linkSite3
        // turns the array into a list so null slots can be filtered out before each remaining line
        // is updated.
        this.visible = visible;

        linkSite3(getLines())
                .stream()
                .filter(i -> i != null)
                .forEach(l -> l.setVisible(visible, true));
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void remove() {
        // Clears every slot through removeLine but keeps the array length, so a later addLine
        // appends after the empty slots.
        for (int i = 0; i < getLines().length; i++) {
            removeLine(i);
        }
    }


    @Override
    public boolean equals(Object o) {
        // Two holograms are equal when linkSite4 reports matching line arrays and their locations
        // are equal. Any other object falls back to Object.equals, which is identity.
        if (o instanceof IHologram) {
            IHologram hologram = (IHologram) o;
            if (linkSite4(hologram.getLines(), getLines()) && hologram.getLocation().equals(getLocation())) {
                return true;
            }
            return false;
        }
        return super.equals(o);
    }

    /**
     * Has the (Object, String, MethodType) shape from linkType0. On first use it resolves a static
     * method whose class and method names come from HologramStrings.decrypt, adapts it to the
     * requested type and caches a ConstantCallSite in slot 2. Later calls return that site,
     * whatever caller and name they pass.
     */
    private static Object bootstrapSlot2(
        final Object caller,
        final String name,
        final java.lang.invoke.MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {

        if (siteCache == null) {
          siteCache = new Object[3];
        }

        if (siteCache[2] == null) {
          siteCache[2] = new java.lang.invoke.ConstantCallSite(
            java.lang.invoke.MethodHandles.lookup().findStatic(
              Class.forName(HologramStrings.decrypt("")),
              HologramStrings.decrypt(""),
              type).asType(type));
        }

        return siteCache[2];
    }

    /**
     * Same as bootstrapSlot2, but cached in slot 0.
     */
    private static Object bootstrapSlot0(
        final Object caller,
        final String name,
        final java.lang.invoke.MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {

        if (siteCache == null) {
          siteCache = new Object[3];
        }

        if (siteCache[0] == null) {
          siteCache[0] = new java.lang.invoke.ConstantCallSite(
            java.lang.invoke.MethodHandles.lookup().findStatic(
              Class.forName(HologramStrings.decrypt("")),
              HologramStrings.decrypt(""),
              type).asType(type));
        }

        return siteCache[0];
    }

    /**
     * Same pattern in slot 1, but the names come from HologramHelper.decode, whose output depends
     * on the name of the calling method and class. The lookup must therefore stay in this method
     * under this name.
     */
    private static Object bootstrapSlot1(
        final Object caller,
        final String name,
        final java.lang.invoke.MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {

        if (siteCache == null) {
          siteCache = new Object[3];
        }

        if (siteCache[1] == null) {
          siteCache[1] = new java.lang.invoke.ConstantCallSite(
            java.lang.invoke.MethodHandles.lookup().findStatic(
              Class.forName(HologramHelper.decode("")),
              HologramHelper.decode(""),
              type).asType(type));
        }

        return siteCache[1];
    }

    /**
     * Created on demand with three slots, one per bootstrapSlot method. A ConstantCallSite never
     * changes its target, so each cached site serves every later call.
     */
    private static transient volatile Object[] siteCache;

    /**
     * Cell 0 holds the CallSite for the array growth in setLine. On first call, linkHandle0
     * supplies the bootstrap, and Linkage.site checks that the target type is (Object[], int) ->
     * Object[]. A linkage error is stored as well, so later calls rethrow it instead of linking
     * again.
     */
    private static Object[] linkSite0(Object[] arg0, int arg1) {
        Linkage l = Linkage.cells.get(0);
        if (l == null) {
            try {
                l = Linkage.keep(0, Linkage.site(
                        linkHandle0(),
                        MethodHandles.lookup(),
                        "",
                        linkType1()), null);
            } catch (LinkageError e) {
                l = Linkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact requires the static types at the call to match the target exactly, hence
            // the Object[] and int arguments and the Object[] cast.
            return (Object[]) ((CallSite) l.get())
                    .getTarget()
                    .invokeExact(arg0, arg1);
        } catch (Throwable e) {
            // Rethrows whatever the target threw, checked or not, without wrapping it.
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 1 caches the bootstrap handle: a static method of Hologram with the signature from
     * linkType0. A reflective lookup failure becomes the matching LinkageError through
     * Linkage.failure and is cached just like a success.
     */
    private static MethodHandle linkHandle0() {
        Linkage l = Linkage.cells.get(1);
        if (l == null) {
            try {
                l = Linkage.keep(1, MethodHandles.lookup().findStatic(
                        Hologram.class,
                        "",
                        linkType0()), null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType linkType0() {
        // Every bootstrap here takes a caller, a name and the requested type and returns a call
        // site, which matches the bootstrapSlot methods.
        return MethodType.methodType(Object.class, (Class<?>[]) new Class[] {
                Object.class, String.class, MethodType.class });
    }

    private static MethodType linkType1() {
        // Type of the growth sites: current array and new length in, new array out.
        return MethodType.methodType(Object[].class, (Class<?>[]) new Class[] {
                Object[].class, int.class });
    }

    // Links each call site once and keeps the result, or the linkage error, for later calls.
    private static final class Linkage {
        /**
         * Eight cells, all used: call sites at 0, 2, 3, 4 and 6, and bootstrap handles at 1, 5 and
         * 7.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(
                8);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int i, Object value, LinkageError e) {
            // Only the first value stored in a cell is kept. compareAndSet fails for later
            // callers, and reading the cell back makes threads that raced all use the winner's
            // result.
            cells.compareAndSet(i, null, new Linkage(value, e));
            return cells.get(i);
        }

        Object get() {
            // Rethrows the cached error on every call, so a failed link fails the same way each
            // time.
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        static Object site(MethodHandle bootstrap, Object... args) {
            // Calls the bootstrap with (lookup, name, type) and accepts only a CallSite whose
            // target type equals args[2]. Errors pass through unchanged; any other throwable is
            // wrapped in BootstrapMethodError.
            try {
                Object site = bootstrap.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) site)
                        .getTarget()
                        .type()
                        .equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Needs a bootstrap with at least two parameters whose first is a Lookup. Its
                // result is then passed through an identity handle for the class in args[2], which
                // casts it to that class.
                if ((bootstrap.type().parameterCount() < 2)
                        || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(
                        bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            // Maps a reflective exception to the LinkageError a resolved call would raise. A
            // LinkageError cause is returned as is, and IllegalAccess, NoSuchMethod and
            // NoSuchField exceptions get their matching errors. Anything else becomes
            // IncompatibleClassChangeError, with the original cause attached, or the exception
            // itself if it has none.
            if ((e.getCause() instanceof LinkageError)) {
                return (LinkageError) e.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(
                    e.getMessage());
            if ((e instanceof IllegalAccessException)) {
                linkageError = new IllegalAccessError(e.getMessage());
            }
            if ((e instanceof NoSuchMethodException)) {
                linkageError = new NoSuchMethodError(e.getMessage());
            }
            if ((e instanceof NoSuchFieldException)) {
                linkageError = new NoSuchFieldError(e.getMessage());
            }
            linkageError.initCause(e.getCause() == null ? e : e.getCause());
            return linkageError;
        }

        /**
         * Throws e unchanged while the compiler treats it as a T, so checked throwables leave
         * methods that don't declare them. It never returns; the RuntimeException return type only
         * lets callers write throw pass(e).
         */
        static <T extends Throwable> RuntimeException pass(Throwable e)
                throws T {
            throw (T) e;
        }
    }

    /**
     * Same as linkSite0, with its own cell 2, used by addLine(String).
     */
    private static Object[] linkSite1(Object[] arg0, int arg1) {
        Linkage l = Linkage.cells.get(2);
        if (l == null) {
            try {
                l = Linkage.keep(2, Linkage.site(
                        linkHandle0(),
                        MethodHandles.lookup(),
                        "",
                        linkType1()), null);
            } catch (LinkageError e) {
                l = Linkage.keep(2, null, e);
            }
        }
        try {
            return (Object[]) ((CallSite) l.get())
                    .getTarget()
                    .invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Same again, with cell 3, used by addLine with a helmet item.
     */
    private static Object[] linkSite2(Object[] arg0, int arg1) {
        Linkage l = Linkage.cells.get(3);
        if (l == null) {
            try {
                l = Linkage.keep(3, Linkage.site(
                        linkHandle0(),
                        MethodHandles.lookup(),
                        "",
                        linkType1()), null);
            } catch (LinkageError e) {
                l = Linkage.keep(3, null, e);
            }
        }
        try {
            return (Object[]) ((CallSite) l.get())
                    .getTarget()
                    .invokeExact(arg0, arg1);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Cell 4 links a (Object[]) -> List target through the bootstrap from linkHandle1. setVisible
     * streams the returned list.
     */
    private static List<ILine> linkSite3(Object[] arg0) {
        Linkage l = Linkage.cells.get(4);
        if (l == null) {
            try {
                l = Linkage.keep(4, Linkage.site(
                        linkHandle1(),
                        MethodHandles.lookup(),
                        "",
                        linkType2()), null);
            } catch (LinkageError e) {
                l = Linkage.keep(4, null, e);
            }
        }
        try {
            return (List<ILine>) ((CallSite) l.get())
                    .getTarget()
                    .invokeExact(arg0);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Same lookup as linkHandle0, cached separately in cell 5.
     */
    private static MethodHandle linkHandle1() {
        Linkage l = Linkage.cells.get(5);
        if (l == null) {
            try {
                l = Linkage.keep(5, MethodHandles.lookup().findStatic(
                        Hologram.class,
                        "",
                        linkType0()), null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(5, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(5, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType linkType2() {
        // Type of the list site: array in, List out.
        return MethodType.methodType(List.class, (Class<?>[]) new Class[] {
                Object[].class });
    }

    /**
     * Cell 6 links an (Object[], Object[]) -> boolean target. equals passes the other hologram's
     * lines first.
     */
    private static boolean linkSite4(Object[] arg0, Object[] arg1) {
        Linkage l = Linkage.cells.get(6);
        if (l == null) {
            try {
                l = Linkage.keep(6, Linkage.site(
                        linkHandle2(),
                        MethodHandles.lookup(),
                        "",
                        linkType3()), null);
            } catch (LinkageError e) {
                l = Linkage.keep(6, null, e);
            }
        }
        try {
            return ((boolean) ((CallSite) l.get())
                    .getTarget()
                    .invokeExact(arg0, arg1));
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }

    /**
     * Same lookup as linkHandle0, cached in cell 7.
     */
    private static MethodHandle linkHandle2() {
        Linkage l = Linkage.cells.get(7);
        if (l == null) {
            try {
                l = Linkage.keep(7, MethodHandles.lookup().findStatic(
                        Hologram.class,
                        "",
                        linkType0()), null);
            } catch (ReflectiveOperationException e) {
                l = Linkage.keep(7, null, Linkage.failure(e));
            } catch (LinkageError e) {
                l = Linkage.keep(7, null, e);
            }
        }
        return (MethodHandle) l.get();
    }

    private static MethodType linkType3() {
        // Type of the comparison site: two arrays in, boolean out.
        return MethodType.methodType(boolean.class, (Class<?>[]) new Class[] {
                Object[].class, Object[].class });
    }
}
