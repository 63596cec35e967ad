/*
 * Implements NMSManager on the v1_9_R2 server internals: it sends title packets, plays the chest
 * lid block action, forwards raw packets and picks a click sound. Title text is built in a
 * StringBuilder from a prefix returned by decrypt, the caller's text and a suffix returned by
 * decrypt, then parsed by ChatSerializer.a into a chat component. The appends and toString calls
 * go through helper methods that invoke lazily linked call sites. Each helper owns one slot in
 * Linkage.cells, links once through a bootstrap handle, and reuses the stored site or stored error
 * afterwards. The two bootstrap methods share the static cache array.
 */
package ru.briritia.tcc.nms;

import com.google.common.base.Preconditions;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.server.v1_9_R2.Packet;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NMS_1_9 implements NMSManager {

    @Override
    public void sendTitle(Player p, String title, String subtitle, int fadein, int stay, int fadeout) {
        // The title-text packet is built from the nested helpers, which run from the inside out.
        // appendText2 appends title to the builder seeded with the first decrypt result,
        // appendText1 appends the second decrypt result, and toText0 produces the string that
        // ChatSerializer.a parses.
        net.minecraft.server.v1_9_R2.PacketPlayOutTitle packetPlayOutTimes = new net.minecraft.server.v1_9_R2.PacketPlayOutTitle(net.minecraft.server.v1_9_R2.PacketPlayOutTitle.EnumTitleAction.TITLE, net.minecraft.server.v1_9_R2.IChatBaseComponent.ChatSerializer.a(toText0(appendText1(appendText2(new StringBuilder(NMS_1_10$NMS_1_11.decrypt("")), title), NMS_1_10$NMS_1_11.decrypt("")))), fadein, stay, fadeout);
        // The subtitle packet is built the same way through appendText5, appendText4 and toText3,
        // each of which has its own linkage slot.
        net.minecraft.server.v1_9_R2.PacketPlayOutTitle packetPlayOutTitle = new net.minecraft.server.v1_9_R2.PacketPlayOutTitle(net.minecraft.server.v1_9_R2.PacketPlayOutTitle.EnumTitleAction.SUBTITLE, net.minecraft.server.v1_9_R2.IChatBaseComponent.ChatSerializer.a(toText3(appendText4(appendText5(new StringBuilder(NMS_1_10$NMS_1_11.decrypt("")), subtitle), NMS_1_10$NMS_1_11.decrypt("")))), fadein, stay, fadeout);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new net.minecraft.server.v1_9_R2.PacketPlayOutTitle(fadein, stay, fadeout));
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutTimes);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutTitle);
    }

    @Override
    public void sendTitle(Player p, String title, String subtitle) {
        // The durations are in ticks: 20, 60 and 20 give 1 s fade-in, 3 s stay and 1 s fade-out at
        // 20 ticks per second. The text path uses appendText8, appendText7 and toText6.
        net.minecraft.server.v1_9_R2.PacketPlayOutTitle packetPlayOutTimes = new net.minecraft.server.v1_9_R2.PacketPlayOutTitle(net.minecraft.server.v1_9_R2.PacketPlayOutTitle.EnumTitleAction.TITLE, net.minecraft.server.v1_9_R2.IChatBaseComponent.ChatSerializer.a(toText6(appendText7(appendText8(new StringBuilder(NMS_1_10$NMS_1_11.decrypt("")), title), NMS_1_10$NMS_1_11.decrypt("")))), 20, 60, 20);
        // The subtitle uses appendText11, appendText10 and toText9 over slots 13, 12 and 11.
        net.minecraft.server.v1_9_R2.PacketPlayOutTitle packetPlayOutTitle = new net.minecraft.server.v1_9_R2.PacketPlayOutTitle(net.minecraft.server.v1_9_R2.PacketPlayOutTitle.EnumTitleAction.SUBTITLE, net.minecraft.server.v1_9_R2.IChatBaseComponent.ChatSerializer.a(toText9(appendText10(appendText11(new StringBuilder(NMS_1_10$NMS_1_11.decrypt("")), subtitle), NMS_1_10$NMS_1_11.decrypt("")))), 20, 60, 20);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new net.minecraft.server.v1_9_R2.PacketPlayOutTitle(20, 60, 20));
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutTimes);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutTitle);
    }

    @Override
    public void playChest(Location loc, boolean enabled) {
        // The block action has to be queued on the server world behind the Bukkit world, so the
        // world is unwrapped to its handle first.
        net.minecraft.server.v1_9_R2.WorldServer world = ((CraftWorld)loc.getWorld()).getHandle();
        // The double coordinates of the location are turned into a block position.
        net.minecraft.server.v1_9_R2.BlockPosition block = new net.minecraft.server.v1_9_R2.BlockPosition(loc.getX(), loc.getY(), loc.getZ());
        // This branch pairs with the TileEntityChest cast below. Any other type id skips both
        // branches, so the method does nothing for that block.
        if (loc.getBlock().getTypeId() == 54) {
            try {
                // Action 1 is sent with a parameter of 1 when enabled and 0 otherwise. Any
                // exception, such as a missing or different tile entity failing the cast, is
                // caught and ignored, so no action is sent.
                world.playBlockAction(block, ((net.minecraft.server.v1_9_R2.TileEntityChest)world.getTileEntity(block)).getBlock(), 1, enabled ? 1 : 0);
            } catch (Exception exc) {
            }
        }
        else if (loc.getBlock().getTypeId() == 130) {
            // This branch mirrors the chest branch for the block whose tile entity is cast to
            // TileEntityEnderChest.
            try {
                world.playBlockAction(block, ((net.minecraft.server.v1_9_R2.TileEntityEnderChest)world.getTileEntity(block)).getBlock(), 1, enabled ? 1 : 0);
            } catch (Exception exc) {
            }
        }
    }

    @Override
    public void sendPacket(Player p, Object packet) {
        // Only a null or an NMS Packet passes this check. Any other object throws
        // IllegalArgumentException carrying the decrypt result as its message, before the player
        // is touched.
        Preconditions.checkArgument(packet == null || packet instanceof Packet, NMS_1_10$NMS_1_10.decrypt(""));
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket((Packet)packet);
    }

    @Override
    public Sound getClickSound() {
        // Sound.valueOf throws IllegalArgumentException if the decrypted name matches no constant
        // of the running server's Sound enum.
        return Sound.valueOf(NMS_1_10$NMS_1_10.decrypt(""));
    }






    /**
     * Holds the two constant call sites built by the bootstrap methods: slot 1 for 땰 and slot 0
     * for 䁳. The array is created on the first call to either bootstrap.
     */
    private static transient volatile Object[] cache;




    // Bootstrap method; resolved reflectively by name through findStatic, so the name must stay as is.
    private static Object 땰(Object instance, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Whichever bootstrap runs first creates the array. After that, both only fill their own
        // slot.
        if (cache == null) {
            cache = new Object[2];
        }
        if (cache[1] == null) {
            // The call-site type puts the receiver first, but findVirtual expects the type without
            // it. For example, (StringBuilder,String)StringBuilder becomes (String)StringBuilder
            // for the lookup, and asType restores the full requested shape. The name argument is
            // not used; class and method names come from decrypt.
            cache[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(NMS_1_10$NMS_1_8.decrypt("")), NMS_1_10$NMS_1_8.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return cache[1];
    }



    // Bootstrap method; resolved reflectively by name through findStatic, so the name must stay as is.
    private static Object 䁳(Object instance, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[2];
        }
        if (cache[0] == null) {
            // Slot 0 is filled the same way as slot 1, but with the class and method names from a
            // different decrypt call.
            cache[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(NMS_1_10$NMS_1_10.decrypt("")), NMS_1_10$NMS_1_10.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return cache[0];
    }




    /**
     * On first use, slot 0 is linked with type (StringBuilder)String, matching the invokeExact
     * below. A LinkageError from linking is stored too, so later calls rethrow that same error
     * instead of linking again.
     */
    private static String toText0(StringBuilder instance) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(toTextHandle(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static types to match the target exactly: one StringBuilder
            // argument and a cast to String. Changing either raises WrongMethodTypeException.
            return (String)((CallSite)linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable problem) {
            // pass rethrows whatever the target threw unchanged, without wrapping it.
            throw Linkage.pass(problem);
        }
    }




    /**
     * Resolves and caches in slot 1 a static method of this class that has the bootstrap shape
     * (Object, String, MethodType)Object. A reflective failure is turned into its LinkageError
     * counterpart by failure.
     */
    private static MethodHandle toTextHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(NMS_1_9.class, "", objectSiteType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Builds the bootstrap signature that both handle lookups search for; it matches the
     * parameters of 땰 and 䁳.
     */
    private static MethodType objectSiteType() {
        Class<?>[] classes = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, classes);
    }

    /**
     * Builds the call-site type for toString-style calls. Linkage.site compares the linked target
     * against this type.
     */
    private static MethodType toTextType() {
        Class<?>[] classes = {StringBuilder.class};
        return MethodType.methodType(String.class, classes);
    }





    /**
     * Slot 2 links an append-style site of type (StringBuilder,String)StringBuilder through the
     * handle cached by appendHandle in slot 3.
     */
    private static StringBuilder appendText1(StringBuilder instance, String what) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(instance, what);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }




    /**
     * Built like toTextHandle but cached separately in slot 3, so append and toString sites each
     * resolve their own bootstrap handle.
     */
    private static MethodHandle appendHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(NMS_1_9.class, "", objectSiteType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle)linked.get();
    }

    /**
     * Builds the call-site type for appending a String to a StringBuilder, which returns the
     * builder.
     */
    private static MethodType appendType() {
        Class<?>[] classes = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, classes);
    }





    /**
     * Each append helper has its own slot (4 here), so every call position links its own call site
     * even though all of them share one bootstrap handle.
     */
    private static StringBuilder appendText2(StringBuilder instance, String what) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(instance, what);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }




    /**
     * This is the same as toText0 but with slot 5. It converts the subtitle builder in the timed
     * sendTitle.
     */
    private static String toText3(StringBuilder instance) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(toTextHandle(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }





    /**
     * Slot 6 appends the closing text after the subtitle in the timed sendTitle.
     */
    private static StringBuilder appendText4(StringBuilder instance, String what) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(instance, what);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }





    /**
     * Slot 7 appends the subtitle itself to the seeded builder in the timed sendTitle.
     */
    private static StringBuilder appendText5(StringBuilder instance, String what) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(instance, what);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }




    /**
     * Slot 8 gives the title text for the fixed-duration sendTitle.
     */
    private static String toText6(StringBuilder instance) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(toTextHandle(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }


    /**
     * Slot 9 appends the closing text after the title in the fixed-duration sendTitle.
     */
    private static StringBuilder appendText7(StringBuilder instance, String what) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(instance, what);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }





    /**
     * Slot 10 appends the title to the seeded builder in the fixed-duration sendTitle.
     */
    private static StringBuilder appendText8(StringBuilder instance, String what) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(instance, what);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }




    /**
     * Slot 11 gives the subtitle text for the fixed-duration sendTitle.
     */
    private static String toText9(StringBuilder instance) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(toTextHandle(), MethodHandles.lookup(), "", toTextType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }


    /**
     * Slot 12 appends the closing text after the subtitle in the fixed-duration sendTitle.
     */
    private static StringBuilder appendText10(StringBuilder instance, String what) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(instance, what);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }





    /**
     * Slot 13 is the highest index and the last of the fourteen cells.
     */
    private static StringBuilder appendText11(StringBuilder instance, String what) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(appendHandle(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(instance, what);
        } catch (Throwable problem) {
            throw Linkage.pass(problem);
        }
    }



    // Lazily linked call sites and method handles, cached per slot together with any linkage failure.
    private static final class Linkage {

        /**
         * Has one cell per index 0 to 13, and each index is used by exactly one method above. A
         * null cell means the slot has not been linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(14);

        /**
         * The linked CallSite or MethodHandle; it is null when linking failed.
         */
        final Object value;

        /**
         * The failure from linking; get rethrows it on every access.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }


        /**
         * compareAndSet stores only into an empty cell, and the cell's current content is
         * returned. When two threads link at once, both use the first stored result and the other
         * one is discarded.
         */
        static Linkage keep(int index, Object linked, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(linked, error));
            return cells.get(index);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }


        /**
         * args are passed to the bootstrap as a Lookup, a name and the requested MethodType, so
         * args[2] is the expected type. The ClassCastException and WrongMethodTypeException thrown
         * inside the try are not Errors, so they come out wrapped in BootstrapMethodError. Callers
         * cache that as a LinkageError.
         */
        static Object site(MethodHandle boot, Object... args) {
            try {
                Object site = boot.invokeWithArguments(args);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable problem) {
                throw new BootstrapMethodError(problem);
            }
        }

        /**
         * The handle must take a Lookup first and at least two parameters. Its result is passed
         * through an identity handle of the class in args[2], which converts it to that class or
         * fails with ClassCastException.
         */
        static Object constant(MethodHandle boot, Object... args) {
            try {
                if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)args[2]).invoke(boot.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable problem) {
                throw new BootstrapMethodError(problem);
            }
        }

        /**
         * A LinkageError already present as the cause is returned as it is. Otherwise the
         * exception is mapped by type, for example NoSuchMethodException("m") becomes
         * NoSuchMethodError("m"). Types with no mapping become IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException problem) {
            if (problem.getCause() instanceof LinkageError) {
                return (LinkageError)problem.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(problem.getMessage());
            if (problem instanceof IllegalAccessException) {
                error = new IllegalAccessError(problem.getMessage());
            }
            if (problem instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(problem.getMessage());
            }
            if (problem instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(problem.getMessage());
            }
            // The new error's cause is the original cause when one exists, and otherwise the
            // reflective exception itself.
            error.initCause(problem.getCause() == null ? problem : problem.getCause());
            return error;
        }


        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException pass(Throwable problem) throws T {
            // Generic erasure means this cast is not checked at run time, so any throwable,
            // checked or not, leaves as it is. The RuntimeException return type lets callers write
            // throw pass(...).
            throw (T)problem;
        }
    }
}
