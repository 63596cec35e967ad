/*
 * Implements NMSManager for the v1_8_R3 server internals, reaching the world and player through
 * CraftBukkit handles to send titles, animate chest lids, send raw packets and supply a click
 * sound. Text literals come from NMS_1_8$NMS_1_11.decrypt, whose key depends on the calling
 * method, so each call must stay in the method where it is now.
 */
package ru.briritia.tcc.nms;

import com.google.common.base.Preconditions;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.TileEntityChest;
import net.minecraft.server.v1_8_R3.TileEntityEnderChest;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NMS_1_8 implements NMSManager {

    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The caller's text goes between two decoded literals before ChatSerializer.a parses it;
        // both overloads are named sendTitle, so they get the same decrypt key.
        PacketPlayOutTitle t = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a(NMS_1_8$NMS_1_11.decrypt("") + title + NMS_1_8$NMS_1_11.decrypt("")), fadeIn, stay, fadeOut);
        PacketPlayOutTitle st = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a(NMS_1_8$NMS_1_11.decrypt("") + subtitle + NMS_1_8$NMS_1_11.decrypt("")), fadeIn, stay, fadeOut);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(t);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(st);
    }

    /**
     * Both overloads send the timing packet before the title and subtitle packets.
     */
    @Override
    public void sendTitle(Player player, String title, String subtitle) {
        // The fixed timings are 20, 60 and 20 ticks, which is about one second fading in, three
        // shown and one fading out at 20 ticks per second.
        PacketPlayOutTitle t = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a(NMS_1_8$NMS_1_11.decrypt("") + title + NMS_1_8$NMS_1_11.decrypt("")),  20, 60, 20);
        PacketPlayOutTitle st = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a(NMS_1_8$NMS_1_11.decrypt("") + subtitle + NMS_1_8$NMS_1_11.decrypt("")),  20, 60, 20);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(20, 60, 20));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(t);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(st);
    }

    @Override
    public void playChest(Location location, boolean open) {
        WorldServer s = ((CraftWorld) location.getWorld()).getHandle();
        BlockPosition bp = new BlockPosition(location.getX(), location.getY(), location.getZ());
        // Only legacy block ids 54 (chest) and 130 (ender chest) are handled, and any other block
        // is left alone.
        if (location.getBlock().getTypeId() == 54) {
            try {
                // Block action 1 is sent with 1 when open and 0 otherwise; a missing or mismatched
                // tile entity throws, and the exception is ignored.
                s.playBlockAction(bp, ((TileEntityChest) s.getTileEntity(bp)).w(), 1, open ? 1 : 0);
            } catch (Exception ignored) {}
        } else if (location.getBlock().getTypeId() == 130) {
            try {
                s.playBlockAction(bp, ((TileEntityEnderChest) s.getTileEntity(bp)).w(), 1, open ? 1 : 0);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public void sendPacket(Player player, Object packet) {
        // A non-null object that is not a Packet fails with IllegalArgumentException before
        // anything is sent.
        Preconditions.checkArgument(packet == null || packet instanceof Packet,
        NMS_1_10$NMS_1_10.decrypt(""));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(((Packet) packet));
    }

    @Override
    public Sound getClickSound() {
        // Enum valueOf throws IllegalArgumentException if the decoded name matches no Sound
        // constant.
        return Sound.valueOf(NMS_1_8$NMS_1_11.decrypt(""));
    }
}
