/*
 * Captures a block's type id, data value and location, taken from given values, from a TCItem, or
 * from the world block, and can later clear that spot or write the captured type and data back,
 * with an optional step-sound effect. The TCItem constructor gets the id and data through call
 * sites built from bootstrap method handles rather than by calling the item's getters. Each handle
 * and call site, or the LinkageError from resolving it, is stored once in one of four slots of
 * Linkage.cells. Slots 1 and 3 hold the bootstrap handles, and slots 0 and 2 hold the call sites
 * that itemTypeId and itemData invoke.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.block.Block;

public class TBlock {

    /**
     * Type id captured at construction; placeBlock writes it back and playBlockBreak passes it as
     * the effect data.
     */
    private final int id;
    private final byte data;
    /**
     * Kept by reference, so if the caller later changes this Location, placing and breaking happen
     * at the changed spot.
     */
    private final Location location;

    public TBlock(int id, byte data, Location location) {
        this.id = id;
        this.data = data;
        this.location = location;
    }

    /**
     * Id and data come through the linked call sites in slots 0 and 2; a failed link surfaces here
     * as the stored LinkageError.
     */
    public TBlock(TCItem item, Location location) {
        this.id = itemTypeId(item);
        this.data = itemData(item);
        this.location = location;
    }

    /**
     * Snapshots the block's current type and data, so later changes to the world do not alter this
     * object.
     */
    public TBlock(Block block) {
        id = block.getTypeId();
        data = block.getData();
        location = block.getLocation();
    }

    /**
     * Reads the block at this location now, but keeps the given Location object rather than the
     * block's own.
     */
    public TBlock(Location location) {
        Block block = location.getBlock();
        id = block.getTypeId();
        data = block.getData();
        this.location = location;
    }

    public int getID() {
        return id;
    }

    public byte getData() {
        return data;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only the type is set to 0 and the data is left alone; the effect still uses the stored id,
     * so the sound matches the captured type rather than the cleared block.
     */
    public void breakBlock(boolean effect) {
        Block block = location.getBlock();
        block.setTypeId(0);
        if (effect) {
            playBlockBreak();
        }
    }

    /**
     * Type and data are written in two separate calls, type first; the effect is the same break
     * sound.
     */
    public void placeBlock(boolean effect) {
        location.getBlock().setTypeId(id);
        location.getBlock().setData(data);
        if (effect) {
            playBlockBreak();
        }
    }

    /**
     * Restores the snapshot taken at construction, exactly as placeBlock does.
     */
    public void regenerate(boolean effect) {
        placeBlock(effect);
    }

    /**
     * STEP_SOUND takes a block type id as its data, which is why id is passed here.
     */
    public void playBlockBreak() {
        location.getWorld().playEffect(location, Effect.STEP_SOUND, id);
    }
    /**
     * Two-slot cache created on first use: index 0 holds firstSite's call site and index 1 holds
     * secondSite's.
     */
    private static transient volatile Object[] sites;

    /**
     * Builds a ConstantCallSite once over a virtual method named by decrypted strings. The
     * call-site type's first parameter is the receiver, so it is dropped for findVirtual and
     * restored by asType.
     */
    private static Object secondSite(Object lookup, String methodName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[2];
        }
        if (sites[1] == null) {
            sites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return sites[1];
    }

    /**
     * Same scheme as secondSite, but the names come from TAwardGroupCipher and the result goes in
     * slot 0.
     */
    private static Object firstSite(Object lookup, String methodName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (sites == null) {
            sites = new Object[2];
        }
        if (sites[0] == null) {
            sites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return sites[0];
    }

    // Reads the item's type id through a lazily linked call site.
    private static int itemTypeId(TCItem item) {
        // Slot 0 stores the call site or its linking error, so the bootstrap result is kept and
        // reused after the first store.
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                // Arguments follow the bootstrap order of lookup, name and type; site() checks the
                // target against the (TCItem)int type.
                cell = Linkage.keep(0, Linkage.site(idHandle(), MethodHandles.lookup(), "", intItemType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the int cast and the TCItem argument to match the target type
            // exactly, otherwise it throws WrongMethodTypeException.
            return (int) ((CallSite)cell.get()).getTarget().invokeExact(item);
        } catch (Throwable throwable) {
            // pass always throws the original throwable unchanged, so this throw is never reached.
            throw Linkage.<RuntimeException>pass(throwable);
        }
    }

    /**
     * Finds a static bootstrap on TBlock with the (Object, String, MethodType)Object shape of
     * firstSite and secondSite, and stores it in slot 1.
     */
    private static MethodHandle idHandle() {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                cell = Linkage.keep(1, MethodHandles.lookup().findStatic(TBlock.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException exception) {
                // Reflective failures are turned into the matching LinkageError, so every later
                // get() rethrows that same error.
                cell = Linkage.keep(1, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                cell = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }

    private static MethodType bootstrapMethodType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType intItemType() {
        Class<?>[] parameters = {TCItem.class};
        return MethodType.methodType(int.class, parameters);
    }

    // Reads the item's data value through a lazily linked call site.
    private static byte itemData(TCItem item) {
        // Same scheme as itemTypeId, using slots 2 and 3 and a (TCItem)byte type.
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage.keep(2, Linkage.site(dataHandle(), MethodHandles.lookup(), "", byteItemType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(2, null, error);
            }
        }
        try {
            return (byte) ((CallSite)cell.get()).getTarget().invokeExact(item);
        } catch (Throwable throwable) {
            throw Linkage.<RuntimeException>pass(throwable);
        }
    }

    private static MethodHandle dataHandle() {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                cell = Linkage.keep(3, MethodHandles.lookup().findStatic(TBlock.class, "", bootstrapMethodType()), null);
            } catch (ReflectiveOperationException exception) {
                cell = Linkage.keep(3, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                cell = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }

    private static MethodType byteItemType() {
        Class<?>[] parameters = {TCItem.class};
        return MethodType.methodType(byte.class, parameters);
    }

    /**
     * Memo cell that holds either a resolved value or the LinkageError raised while resolving it.
     */
    private static final class Linkage {

        final Object value;
        final LinkageError error;
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet from null lets only the first writer win a race; the loser receives the
         * winner's cell, so all callers see one outcome per slot.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            Linkage.cells.compareAndSet(index, null, new Linkage(value, error));
            return Linkage.cells.get(index);
        }

        /**
         * Rethrows the stored error on every call, so a failed link fails the same way each time.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Requires a CallSite whose target type equals arguments[2], the requested type. Errors
         * propagate as they are, and any other throwable is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object r = bootstrap.invokeWithArguments(arguments);
                if (!(r instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) r).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return r;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Requires at least two parameters with a Lookup first, then passes the result through
         * identity of the class in arguments[2]. A result that does not fit that class throws
         * ClassCastException, which is wrapped as BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                Object r = bootstrap.invokeWithArguments(arguments);
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(r);
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps IllegalAccessException, NoSuchMethodException and NoSuchFieldException to
         * IllegalAccessError, NoSuchMethodError and NoSuchFieldError, and anything else to
         * IncompatibleClassChangeError; a LinkageError cause is returned directly.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError result = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                result = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                result = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                result = new NoSuchFieldError(exception.getMessage());
            }
            // The new error's cause is the original's cause when there is one, otherwise the
            // exception itself.
            result.initCause(exception.getCause() == null ? exception : exception.getCause());
            return result;
        }

        /**
         * The unchecked generic cast lets a checked throwable escape without being declared or
         * wrapped.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
}
