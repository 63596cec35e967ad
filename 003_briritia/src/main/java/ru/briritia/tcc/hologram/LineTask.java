/*
 * Runs one update step for a Line as a Bukkit task. It teleports an armor stand taken from the
 * line and, if the line yields an item stack, drops an item entity, sets its stack and name, and
 * mounts it on another stand. Every value read from the line, and each StringBuilder call used to
 * build the name, goes through a static accessor that links a CallSite on first use and then
 * invokes its target exactly. Linkage.cells keeps the first outcome of each link, a site or an
 * error, per slot. The bind methods are bootstrap-shaped helpers that memoize ConstantCallSites in
 * callSiteCache.
 */
package ru.briritia.tcc.hologram;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

final class LineTask extends BukkitRunnable
{
    /**
     * Set only by the constructor and passed to every line accessor on each run.
     */
    private Line line;

    LineTask(Line command)
    {
        line = command;
    }

    @Override
    public final void run()
    {
        // The teleport happens on every run, before the item check, using the stand from slot 2
        // and the location from slot 0.
        getArmorStand(line).teleport(getLocation(line));
        // The drop, naming and mounting happen only when slot 4's target returns a non-null
        // ItemStack.
        if(getItem(line) != null)
        {
            // The world comes from slot 9's location, while the drop point is slot 7's location
            // and the dropped stack is slot 8's, so the three may differ.
            final Item item = getSpawnLocation(line).getWorld().dropItem(getDropLocation(line), getDropItem(line));
            // Replaces the stack the entity was dropped with by the one from slot 6.
            item.setItemStack(getDisplayItem(line));
            // Evaluated inside out: slot 15's text is appended to a fresh builder through slot 14,
            // the decoded constant is appended through slot 12, and slot 10 turns the builder into
            // the name.
            item.setCustomName(toText(append(appendSuffix(new StringBuilder(), getText(line)), HologramHelper.decode(""))));
            // A null from slot 17 hides the custom name of slot 18's stand, and a non-null value
            // leaves that stand's visibility unchanged.
            if(getCustomName(line) == null) getNameStand(line).setCustomNameVisible(false);
            // Mounts the new item entity on slot 19's stand.
            getPassengerStand(line).setPassenger(item);
            // Hands the item to slot 20's target, and the Item it returns is ignored.
            attachItem(line, item);
        }
    }

    // Per-slot cache of lazily linked call sites and bootstrap handles, keeping the first result or linkage error.
    private static final class Linkage
    {
        /**
         * Twenty-two slots, indices 0 to 21, and each index is read and written by exactly one
         * method of LineTask.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(22);

        /**
         * keep is always given either a value with a null error or a null value with an error, so
         * exactly one of these two fields is meaningful.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object declaredValue, LinkageError declaredError)
        {
            value = declaredValue;
            error = declaredError;
        }

        /**
         * compareAndSet installs a cell only into an empty slot, so racing threads all end up with
         * the first stored outcome. If thread A stores a site and thread B then tries to store an
         * error, B's error is dropped and B gets A's site.
         */
        static Linkage keep(int index, Object declaredValue, LinkageError declaredError)
        {
            cells.compareAndSet(index, null, new Linkage(declaredValue, declaredError));
            return cells.get(index);
        }

        /**
         * A stored error is rethrown on every call, so a slot that failed to link fails the same
         * way each time and is never retried.
         */
        Object get()
        {
            if(error != null) throw error;
            return value;
        }

        /**
         * The arguments must be the lookup, the name and the MethodType, because index 2 is
         * compared with the site's target type so that a later invokeExact of that type matches.
         * ClassCastException and WrongMethodTypeException are thrown inside the try, so the
         * Throwable branch wraps them in BootstrapMethodError, while Errors pass through
         * unchanged.
         */
        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                final Object outcome = bootstrap.invokeWithArguments(arguments);
                if(!(outcome instanceof CallSite)) throw new ClassCastException();
                if(!((CallSite) outcome).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return outcome;
            } catch(Error unmodified)
            {
                throw unmodified;
            } catch(Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap whose first of at least two parameters is a Lookup. Its result is
         * passed through an identity handle of the Class in arguments[2], so a value of the wrong
         * type raises ClassCastException, which is then wrapped in BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try
            {
                if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch(Error unmodified)
            {
                throw unmodified;
            } catch(Throwable thrown)
            {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective failure to the matching LinkageError, and a cause that is already a
         * LinkageError is returned unchanged. ClassNotFoundException and other unmatched kinds
         * become IncompatibleClassChangeError, and the new error's cause is the original cause, or
         * the exception itself when it has none.
         */
        static LinkageError failure(ReflectiveOperationException failure)
        {
            if(failure.getCause() instanceof LinkageError) return (LinkageError) failure.getCause();
            LinkageError fresh = new IncompatibleClassChangeError(failure.getMessage());
            if(failure instanceof IllegalAccessException) fresh = new IllegalAccessError(failure.getMessage());
            if(failure instanceof NoSuchMethodException) fresh = new NoSuchMethodError(failure.getMessage());
            if(failure instanceof NoSuchFieldException) fresh = new NoSuchFieldError(failure.getMessage());
            fresh.initCause(failure.getCause() == null ? failure : failure.getCause());
            return fresh;
        }

        /**
         * The cast to T is erased, so any Throwable, checked ones included, is rethrown unwrapped.
         * The RuntimeException return type only lets callers write throw pass(...), because the
         * method never returns normally.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }

    /**
     * Seven slots, and each bind method owns one index from 0 to 6. The array is created on first
     * use by whichever bind method runs first.
     */
    private static transient volatile Object[] callSiteCache;

    /**
     * Has the bootstrap shape (Object, String, MethodType) to Object that bootstrapType describes.
     * The lookup and name arguments are ignored, and the class and method come from decoded
     * constants. findVirtual takes the type without its receiver, so the first parameter is
     * dropped and asType restores it. For example, (Line)String is looked up as ()String on the
     * target class, and the resulting (Target)String handle is adapted to (Line)String. Owns index
     * 1.
     */
    private static Object bindHologramVirtual(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if(callSiteCache == null) callSiteCache = new Object[7];
        if(callSiteCache[1] == null) callSiteCache[1] = new ConstantCallSite(java.lang.invoke.MethodHandles.lookup().
                findVirtual(Class.forName(HologramHelper.decode("")), HologramHelper.decode(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSiteCache[1];
    }

    /**
     * Static form, so the full type is used in findStatic and the asType call keeps it unchanged.
     * Owns index 5.
     */
    private static Object bindIHologramStatic(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if(callSiteCache == null) callSiteCache = new Object[7];
        if(callSiteCache[5] == null) callSiteCache[5] = new ConstantCallSite(java.lang.invoke.MethodHandles.lookup().
                findStatic(Class.forName(HologramStrings.decrypt("")), HologramStrings.decrypt(""), type).asType(type));
        return callSiteCache[5];
    }

    /**
     * Static form using HologramHelper-decoded names. Owns index 4.
     */
    private static Object bindHologramStatic(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if(callSiteCache == null) callSiteCache = new Object[7];
        if(callSiteCache[4] == null) callSiteCache[4] = new ConstantCallSite(java.lang.invoke.MethodHandles.lookup().
                findStatic(Class.forName(HologramHelper.decode("")), HologramHelper.decode(""), type).asType(type));
        return callSiteCache[4];
    }

    /**
     * Virtual form: the receiver parameter is dropped for findVirtual and restored by asType. Owns
     * index 0.
     */
    private static Object bindIHologramVirtual(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if(callSiteCache == null) callSiteCache = new Object[7];
        if(callSiteCache[0] == null) callSiteCache[0] = new ConstantCallSite(java.lang.invoke.MethodHandles.lookup().
                findVirtual(Class.forName(HologramStrings.decrypt("")), HologramStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSiteCache[0];
    }

    /**
     * Same static pattern as the other HologramHelper bind methods, but cached at index 3.
     */
    private static Object bindHologramStaticOther(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if(callSiteCache == null) callSiteCache = new Object[7];
        if(callSiteCache[3] == null) callSiteCache[3] = new ConstantCallSite(java.lang.invoke.MethodHandles.lookup().
                findStatic(Class.forName(HologramHelper.decode("")), HologramHelper.decode(""), type).asType(type));
        return callSiteCache[3];
    }

    /**
     * Same static pattern again, cached at index 6.
     */
    private static Object bindHologramStaticLast(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if(callSiteCache == null) callSiteCache = new Object[7];
        if(callSiteCache[6] == null) callSiteCache[6] = new ConstantCallSite(java.lang.invoke.MethodHandles.lookup().
                findStatic(Class.forName(HologramHelper.decode("")), HologramHelper.decode(""), type).asType(type));
        return callSiteCache[6];
    }

    /**
     * Virtual form using HologramStrings-decoded names, cached at index 2.
     */
    private static Object bindIHologramVirtualAlt(final Object lookup, final String name, final MethodType type)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if(callSiteCache == null) callSiteCache = new Object[7];
        if(callSiteCache[2] == null) callSiteCache[2] = new ConstantCallSite(java.lang.invoke.MethodHandles.lookup().
                findVirtual(Class.forName(HologramStrings.decrypt("")), HologramStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        return callSiteCache[2];
    }

    /**
     * The first call links slot 0 by running locationHandle's bootstrap with this class's lookup
     * and the (Line)Location type, and later calls reuse the stored site.
     */
    private static Location getLocation(Line owner)
    {
        Linkage linkage = Linkage.cells.get(0);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(0, Linkage.site(locationHandle(), MethodHandles.lookup(), "", locationType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(0, null, error);
            }
        }
        try
        {
            // invokeExact needs the exact static type, and the Location cast with the Line
            // argument gives (Line)Location, the same type site already checked against the
            // target.
            return (Location) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            // Exceptions thrown by the target reach the caller unchanged through pass.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up a static method of LineTask with bootstrapType once. Slots 0, 7 and 9 share this
     * handle, and each links its own site with it.
     */
    private static MethodHandle locationHandle()
    {
        Linkage linkage = Linkage.cells.get(1);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(1, MethodHandles.lookup().
                        findStatic(LineTask.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure)
            {
                // Stores the reflective failure as its matching LinkageError, so callers see an
                // Error rather than a checked exception.
                linkage = Linkage.keep(1, null, Linkage.failure(failure));
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Matches the parameter list of the bind methods: lookup, name and call type, returning
     * Object.
     */
    private static MethodType bootstrapType()
    {
        return MethodType.methodType(Object.class, new Class<?>[] { Object.class, String.class, MethodType.class });
    }

    /**
     * The call type of slots 0, 7 and 9, and the type site verifies their targets against.
     */
    private static MethodType locationType()
    {
        return MethodType.methodType(Location.class, new Class<?>[] { Line.class });
    }

    /**
     * Links slot 2 with the shared armor-stand bootstrap and the (Line)ArmorStand type.
     */
    private static ArmorStand getArmorStand(Line owner)
    {
        Linkage linkage = Linkage.cells.get(2);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(2, Linkage.site(armorStandHandle(), MethodHandles.lookup(), "", armorStandType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(2, null, error);
            }
        }
        try
        {
            return (ArmorStand) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 2, 18 and 19, and found once in slot 3.
     */
    private static MethodHandle armorStandHandle()
    {
        Linkage linkage = Linkage.cells.get(3);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(3, MethodHandles.lookup().
                        findStatic(LineTask.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure)
            {
                linkage = Linkage.keep(3, null, Linkage.failure(failure));
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType armorStandType()
    {
        return MethodType.methodType(ArmorStand.class, new Class<?>[] { Line.class });
    }

    /**
     * Slot 4's target decides whether run drops an item at all.
     */
    private static ItemStack getItem(Line owner)
    {
        Linkage linkage = Linkage.cells.get(4);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(4, Linkage.site(itemStackHandle(), MethodHandles.lookup(), "", itemStackType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(4, null, error);
            }
        }
        try
        {
            return (ItemStack) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 4, 6 and 8, and found once in slot 5.
     */
    private static MethodHandle itemStackHandle()
    {
        Linkage linkage = Linkage.cells.get(5);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(5, MethodHandles.lookup().
                        findStatic(LineTask.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure)
            {
                linkage = Linkage.keep(5, null, Linkage.failure(failure));
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType itemStackType()
    {
        return MethodType.methodType(ItemStack.class, new Class<?>[] { Line.class });
    }

    /**
     * Uses the same handle and type as getItem, but its own slot 6 gets a separately linked site,
     * so the two targets can differ.
     */
    private static ItemStack getDisplayItem(Line owner)
    {
        Linkage linkage = Linkage.cells.get(6);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(6, Linkage.site(itemStackHandle(), MethodHandles.lookup(), "", itemStackType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(6, null, error);
            }
        }
        try
        {
            return (ItemStack) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 7 supplies the point where the item is dropped.
     */
    private static Location getDropLocation(Line owner)
    {
        Linkage linkage = Linkage.cells.get(7);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(7, Linkage.site(locationHandle(), MethodHandles.lookup(), "", locationType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(7, null, error);
            }
        }
        try
        {
            return (Location) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8 supplies the stack the item entity is first dropped with.
     */
    private static ItemStack getDropItem(Line owner)
    {
        Linkage linkage = Linkage.cells.get(8);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(8, Linkage.site(itemStackHandle(), MethodHandles.lookup(), "", itemStackType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(8, null, error);
            }
        }
        try
        {
            return (ItemStack) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 9's location is used only for its world.
     */
    private static Location getSpawnLocation(Line owner)
    {
        Linkage linkage = Linkage.cells.get(9);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(9, Linkage.site(locationHandle(), MethodHandles.lookup(), "", locationType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(9, null, error);
            }
        }
        try
        {
            return (Location) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links slot 10 with the (StringBuilder)String type, and run uses it last to turn the built
     * name into text.
     */
    private static String toText(StringBuilder sb)
    {
        Linkage linkage = Linkage.cells.get(10);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(10, Linkage.site(stringHandle(), MethodHandles.lookup(), "", toStringType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(10, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linkage.get()).
                    getTarget().invokeExact(sb);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Used only by toText, and found once in slot 11.
     */
    private static MethodHandle stringHandle()
    {
        Linkage linkage = Linkage.cells.get(11);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(11, MethodHandles.lookup().findStatic(LineTask.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure)
            {
                linkage = Linkage.keep(11, null, Linkage.failure(failure));
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(11, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType toStringType()
    {
        return MethodType.methodType(String.class, new Class<?>[] { StringBuilder.class });
    }

    /**
     * Takes and returns a StringBuilder, which lets run chain it onto appendSuffix's result.
     */
    private static StringBuilder append(StringBuilder sb, String str)
    {
        Linkage linkage = Linkage.cells.get(12);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(12, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(12, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linkage.get()).
                    getTarget().invokeExact(sb, str);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 12 and 14, and found once in slot 13.
     */
    private static MethodHandle appendHandle()
    {
        Linkage linkage = Linkage.cells.get(13);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(13, MethodHandles.lookup().findStatic(LineTask.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure)
            {
                linkage = Linkage.keep(13, null, Linkage.failure(failure));
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(13, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType appendType()
    {
        return MethodType.methodType(StringBuilder.class, new Class<?>[] { StringBuilder.class, String.class });
    }

    /**
     * Same handle and type as append, linked separately in slot 14, and run calls it first, on the
     * fresh builder.
     */
    private static StringBuilder appendSuffix(StringBuilder sb, String str)
    {
        Linkage linkage = Linkage.cells.get(14);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(14, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(14, null, error);
            }
        }
        try
        {
            return (StringBuilder) ((CallSite) linkage.get()).
                    getTarget().invokeExact(sb, str);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Links slot 15 with the (Line)String type, and its result is the first text appended to the
     * name.
     */
    private static String getText(Line owner)
    {
        Linkage linkage = Linkage.cells.get(15);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(15, Linkage.site(textHandle(), MethodHandles.lookup(), "", lineToStringType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(15, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Shared by slots 15 and 17, and found once in slot 16.
     */
    private static MethodHandle textHandle()
    {
        Linkage linkage = Linkage.cells.get(16);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(16, MethodHandles.lookup().findStatic(LineTask.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure)
            {
                linkage = Linkage.keep(16, null, Linkage.failure(failure));
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(16, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType lineToStringType()
    {
        return MethodType.methodType(String.class, new Class<?>[] { Line.class });
    }

    /**
     * Slot 17's null result is the condition for hiding a stand's name in run.
     */
    private static String getCustomName(Line owner)
    {
        Linkage linkage = Linkage.cells.get(17);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(17, Linkage.site(textHandle(), MethodHandles.lookup(), "", lineToStringType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(17, null, error);
            }
        }
        try
        {
            return (String) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 18 supplies the stand whose name visibility may be turned off.
     */
    private static ArmorStand getNameStand(Line owner)
    {
        Linkage linkage = Linkage.cells.get(18);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(18, Linkage.site(armorStandHandle(), MethodHandles.lookup(), "", armorStandType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(18, null, error);
            }
        }
        try
        {
            return (ArmorStand) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 19 supplies the stand that carries the item as passenger.
     */
    private static ArmorStand getPassengerStand(Line owner)
    {
        Linkage linkage = Linkage.cells.get(19);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(19, Linkage.site(armorStandHandle(), MethodHandles.lookup(), "", armorStandType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(19, null, error);
            }
        }
        try
        {
            return (ArmorStand) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The only line accessor with two arguments, so invokeExact uses the (Line, Item)Item type
     * that attachType builds.
     */
    private static Item attachItem(Line owner, Item item)
    {
        Linkage linkage = Linkage.cells.get(20);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(20, Linkage.site(attachHandle(), MethodHandles.lookup(), "", attachType()), null);
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(20, null, error);
            }
        }
        try
        {
            return (Item) ((CallSite) linkage.get()).
                    getTarget().invokeExact(owner, item);
        } catch(Throwable thrown)
        {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Used only by attachItem, and found once in slot 21.
     */
    private static MethodHandle attachHandle()
    {
        Linkage linkage = Linkage.cells.get(21);
        if(linkage == null)
        {
            try
            {
                linkage = Linkage.keep(21, MethodHandles.lookup().findStatic(LineTask.class, "", bootstrapType()), null);
            } catch(ReflectiveOperationException failure)
            {
                linkage = Linkage.keep(21, null, Linkage.failure(failure));
            } catch(LinkageError error)
            {
                linkage = Linkage.keep(21, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Must match attachItem's invokeExact call shape exactly, or site rejects the linked target.
     */
    private static MethodType attachType()
    {
        return MethodType.methodType(Item.class, new Class<?>[] { Line.class, Item.class });
    }
}
