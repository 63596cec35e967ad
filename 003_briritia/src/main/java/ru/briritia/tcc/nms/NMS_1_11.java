/*
 * Sends title packets, chest lid animations and raw packets to clients through the server's
 * internal classes for the v1_11_R1 build, behind the NMSManager interface. Each title string is
 * built by a chain of static helpers that append the player text between two fixed fragments and
 * then turn the builder into a String. Every helper calls through a CallSite that is bootstrapped
 * on its first use and kept in a slot of Linkage.cells. The bootstrap method handles themselves
 * are cached in cells 1 and 3, so the appender and finisher sites share them, and a failed link is
 * cached too, so the same LinkageError is thrown on each later call.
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

import net.minecraft.server.v1_11_R1.BlockPosition;
import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.Packet;
import net.minecraft.server.v1_11_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_11_R1.TileEntityChest;
import net.minecraft.server.v1_11_R1.TileEntityEnderChest;
import net.minecraft.server.v1_11_R1.WorldServer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NMS_1_11 implements NMSManager {

    /**
     * Sends three packets in order: the timing packet first, then the title, then the subtitle, so
     * the client has fadeIn, duration and fadeOut before the text arrives; the text packets carry
     * the same three times.
     */
    @Override
    public void sendTitle(Player p, String msg, String sub, int fadeIn, int duration, int fadeOut) {
        // The title text is built innermost first: a builder seeded with a fixed fragment, then
        // msg, then a second fixed fragment, and the finished String is parsed by ChatSerializer.a
        // into a chat component. If building or parsing throws, nothing has been sent yet, because
        // all three packets go out only after both components exist.
        PacketPlayOutTitle packetPlayOutTimes = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
                IChatBaseComponent.ChatSerializer.a(finishTitle(appendTitleSuffix(appendTitlePart(new StringBuilder(NMS_1_10$NMS_1_11.decrypt("")), msg), NMS_1_10$NMS_1_11.decrypt(""))))
        ,fadeIn, duration, fadeOut);
        // The subtitle uses its own helpers in cells 5 to 7, separate from the title's cells 0, 2
        // and 4, though both share the bootstrap handles.
        PacketPlayOutTitle packetPlayOutTimes2 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
                IChatBaseComponent.ChatSerializer.a(finishSubtitle(appendSubtitleSuffix(appendSubtitlePart(new StringBuilder(NMS_1_10$NMS_1_11.decrypt("")), sub), NMS_1_10$NMS_1_11.decrypt(""))))
        ,fadeIn, duration, fadeOut);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(fadeIn, duration, fadeOut));
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutTimes);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutTimes2);
    }

    /**
     * Same three-packet order with fixed times of 20, 60 and 20 ticks, that is one second fading
     * in, three seconds shown and one second fading out at the normal 20 ticks per second; its
     * helpers use cells 8 to 13 and a different source of fixed fragments.
     */
    @Override
    public void sendTitle(Player p, String msg, String sub) {
        PacketPlayOutTitle packetPlayOutTimes = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
                IChatBaseComponent.ChatSerializer.a(finishTitleDefault(appendTitleSuffixDefault(appendTitlePartDefault(new StringBuilder(NMS_1_8$NMS_1_11.decrypt("")), msg), NMS_1_8$NMS_1_11.decrypt(""))))
        ,20, 60, 20);
        PacketPlayOutTitle packetPlayOutTimes2 = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
                IChatBaseComponent.ChatSerializer.a(finishSubtitleDefault(appendSubtitleSuffixDefault(appendSubtitlePartDefault(new StringBuilder(NMS_1_8$NMS_1_11.decrypt("")), sub), NMS_1_8$NMS_1_11.decrypt(""))))
        ,20, 60, 20);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(20, 60, 20));
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutTimes);
        ((CraftPlayer)p).getHandle().playerConnection.sendPacket(packetPlayOutTimes2);
    }

    /**
     * Plays the lid animation for a chest or ender chest at loc by queueing a block action on the
     * world; any other block type is left alone.
     */
    @Override
    public void playChest(Location loc, boolean open) {
        WorldServer world = ((CraftWorld)loc.getWorld()).getHandle();
        // BlockPosition floors the double coordinates, so x = -0.5 maps to block -1, not 0.
        BlockPosition position = new BlockPosition(loc.getX(), loc.getY(), loc.getZ());
        // Type id 54 is cast to TileEntityChest and 130 to TileEntityEnderChest; the two checks
        // cannot both match, so at most one action is played. Any exception, such as a missing
        // tile entity or a failed cast, is caught and dropped, and the call then has no effect.
        if(loc.getBlock().getTypeId() == 54) {
            try {
                // Action 1 gets the value 1 for open and 0 for closed; the block passed is the one
                // the tile entity reports.
                world.playBlockAction(position, ((TileEntityChest)world.getTileEntity(position)).getBlock(), 1, open ? 1 : 0);
            } catch(Exception e) {
            }
        }
        if(loc.getBlock().getTypeId() == 130) {
            try {
                world.playBlockAction(position, ((TileEntityEnderChest)world.getTileEntity(position)).getBlock(), 1, open ? 1 : 0);
            } catch(Exception e) {
            }
        }
    }

    /**
     * Null passes the check and is forwarded; any other object that is not a Packet throws
     * IllegalArgumentException before anything is sent.
     */
    @Override
    public void sendPacket(Player p, Object packet) {
        Preconditions.checkArgument(packet == null || packet instanceof Packet, NMS_1_8$NMS_1_11.decrypt(""));
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket((Packet) packet);
    }

    /**
     * Sound.valueOf throws IllegalArgumentException if the resolved name matches no Sound constant
     * in the running server.
     */
    @Override
    public Sound getClickSound() {
        return Sound.valueOf(NMS_1_10$NMS_1_11.decrypt(""));
    }

    /**
     * Two-slot cache for the virtual call sites made by linkVirtual0 (slot 0) and linkVirtual1
     * (slot 1); the array is created lazily by whichever of them runs first.
     */
    private static transient volatile Object[] cache;

    /**
     * Returns the call site in slot 1, building it on the first call. findVirtual adds the
     * receiver itself, so the type is looked up without its first parameter, and asType restores
     * the full requested type. Later calls return the stored site whatever arguments they pass.
     */
    private static Object linkVirtual1(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(cache == null)
            cache = new Object[2];
        if(cache[1] == null)
            cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(NMS_1_10$NMS_1_10.decrypt("")), NMS_1_10$NMS_1_10.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        return cache[1];
    }

    /**
     * Same as linkVirtual1, but for slot 0 and with a different target class and method name.
     */
    private static Object linkVirtual0(Object obj, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if(cache == null)
            cache = new Object[2];
        if(cache[0] == null)
            cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(NMS_1_10$NMS_1_8.decrypt("")), NMS_1_10$NMS_1_8.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        return cache[0];
    }

    /**
     * Turns the title builder into a String through the call site in cell 0, linking it on first
     * use with the shared finisher bootstrap handle and finisherType. A LinkageError during
     * linking is stored, so later calls rethrow it instead of retrying.
     */
    private static String finishTitle(StringBuilder arg0) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(stringFinisherHandle(), MethodHandles.lookup(), "", finisherType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(0, null, linkageError);
            }
        }
        try {
            // invokeExact needs the static call type to equal the target type exactly,
            // (StringBuilder)String, which site already checked; the cast to String is part of
            // that signature.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable throwable) {
            // pass rethrows the original Throwable unchanged, checked or not; the throw keyword
            // here only satisfies the compiler.
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Returns the bootstrap handle kept in cell 1, found once by a static lookup on this class
     * with bootstrapType. Reflective failures are turned into a LinkageError by failure and
     * cached, so every later call rethrows that same error.
     */
    private static MethodHandle stringFinisherHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                return (MethodHandle) Linkage.keep(1,
                                        MethodHandles.lookup().findStatic(
                                        NMS_1_11.class,
                                        "",
                                        bootstrapType()
                                    )
                , null).get();
            } catch (ReflectiveOperationException
                                e) {
                return (MethodHandle) Linkage.keep(1,
                                            null,
                                            Linkage.failure(e)).get();
            } catch (LinkageError linkageError) {
                return (MethodHandle) Linkage.keep(1,
                                        null,
                                        linkageError).get();
            }
        } else {
            return (MethodHandle) linkage.get();
        }
    }

    /**
     * Bootstrap signature (Object, String, MethodType) returning Object; site passes a Lookup, a
     * name and the expected type, which invokeWithArguments adapts to these parameters.
     */
    private static MethodType bootstrapType() {
        Class[] parameters = new Class[3];
        parameters[0] = Object.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (StringBuilder)String, the type each finisher call site must have.
     */
    private static MethodType finisherType() {
        Class[] parameters = new Class[1];
        parameters[0] = StringBuilder.class;
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Appends arg1 to arg0 through the call site in cell 4, linked once with the appender
     * bootstrap from cell 3; the builder it returns is handed on to the next helper in the title
     * chain.
     */
    private static StringBuilder appendTitlePart(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(stringAppenderHandle(), MethodHandles.lookup(), "", appenderType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(4, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Same caching as stringFinisherHandle, but in cell 3; all appender helpers share this one
     * handle.
     */
    private static MethodHandle stringAppenderHandle() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                return (MethodHandle) Linkage.keep(3,
                                        MethodHandles.lookup().findStatic(
                                        NMS_1_11.class,
                                        "",
                                        bootstrapType()
                                    )
                , null).get();
            } catch (ReflectiveOperationException
                                e) {
                return (MethodHandle) Linkage.keep(3,
                                            null,
                                            Linkage.failure(e)).get();
            } catch (LinkageError linkageError) {
                return (MethodHandle) Linkage.keep(3,
                                        null,
                                        linkageError).get();
            }
        } else {
            return (MethodHandle) linkage.get();
        }
    }

    /**
     * (StringBuilder, String)StringBuilder, the type each appender call site must have.
     */
    private static MethodType appenderType() {
        Class[] parameters = new Class[2];
        parameters[0] = StringBuilder.class;
        parameters[1] = String.class;
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Adds the second fixed fragment of the title; same pattern as appendTitlePart, with cell 2.
     */
    private static StringBuilder appendTitleSuffix(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(stringAppenderHandle(), MethodHandles.lookup(), "", appenderType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(2, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Finisher for the subtitle, with cell 5.
     */
    private static String finishSubtitle(StringBuilder arg0) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(stringFinisherHandle(), MethodHandles.lookup(), "", finisherType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(5, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Appends the subtitle text, with cell 7.
     */
    private static StringBuilder appendSubtitlePart(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(stringAppenderHandle(), MethodHandles.lookup(), "", appenderType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(7, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Adds the second fixed fragment of the subtitle, with cell 6.
     */
    private static StringBuilder appendSubtitleSuffix(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(stringAppenderHandle(), MethodHandles.lookup(), "", appenderType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(6, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Finisher for the default-timed title, with cell 8.
     */
    private static String finishTitleDefault(StringBuilder arg0) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(stringFinisherHandle(), MethodHandles.lookup(), "", finisherType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(8, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Appends the default-timed title text, with cell 10.
     */
    private static StringBuilder appendTitlePartDefault(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(stringAppenderHandle(), MethodHandles.lookup(), "", appenderType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(10, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Adds the closing fragment of the default-timed title, with cell 9.
     */
    private static StringBuilder appendTitleSuffixDefault(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(stringAppenderHandle(), MethodHandles.lookup(), "", appenderType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(9, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Finisher for the default-timed subtitle, with cell 11.
     */
    private static String finishSubtitleDefault(StringBuilder arg0) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(stringFinisherHandle(), MethodHandles.lookup(), "", finisherType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(11, null, linkageError);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg0);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Appends the default-timed subtitle text, with cell 13.
     */
    private static StringBuilder appendSubtitlePartDefault(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(stringAppenderHandle(), MethodHandles.lookup(), "", appenderType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(13, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Adds the closing fragment of the default-timed subtitle, with cell 12.
     */
    private static StringBuilder appendSubtitleSuffixDefault(StringBuilder arg0, String arg1) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(stringAppenderHandle(), MethodHandles.lookup(), "", appenderType()), null);
            } catch (LinkageError linkageError) {
                linked = Linkage.keep(12, null, linkageError);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Write-once holder for the 14 lazily linked values: each cell holds either a value or a
     * LinkageError, and a set cell is never replaced.
     */
    private static final class Linkage {
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(14);

        final Object value;
        final LinkageError error;
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet keeps the first result when two threads link the same cell at once,
            // and reading the cell back makes both of them return that same winner.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the stored error if linking failed, so callers see the failure on each use rather
         * than a null.
         */
        Object get() {
            if(error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs the bootstrap with (lookup, name, type) and accepts the result only if it is a
         * CallSite whose target type equals arguments[2], the requested type. Errors pass through,
         * and any other Throwable is wrapped in BootstrapMethodError, as the JVM does for failed
         * bootstraps.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if(!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if(!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch(Error e) {
                throw e;
            } catch(Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Variant for constant values: it requires at least two bootstrap parameters with a Lookup
         * first, then passes the bootstrap result through identity for the class in arguments[2].
         * That casts the result to the class, and a ClassCastException is wrapped as
         * BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch(Error e) {
                throw e;
            } catch(Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective exception to the matching LinkageError. A LinkageError cause is
         * returned as is; otherwise NoSuchMethodException becomes NoSuchMethodError,
         * IllegalAccessException becomes IllegalAccessError, and NoSuchFieldException becomes
         * NoSuchFieldError. Anything else, such as ClassNotFoundException, becomes
         * IncompatibleClassChangeError, and each keeps the original message.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if(exception.getCause() instanceof LinkageError)
                return (LinkageError) exception.getCause();
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if(exception instanceof IllegalAccessException)
                error = new IllegalAccessError(exception.getMessage());
            if(exception instanceof NoSuchMethodException)
                error = new NoSuchMethodError(exception.getMessage());
            if(exception instanceof NoSuchFieldException)
                error = new NoSuchFieldError(exception.getMessage());
            // The cause is the exception's own cause when it has one, else the exception itself,
            // so the trace of the underlying problem is kept.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * The unchecked cast to T lets a checked Throwable leave without being declared; T is
         * inferred as RuntimeException at each call site, so nothing is checked at run time.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
