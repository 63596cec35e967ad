/*
 * Implements NMSManager for the v1_10_R1 server build by casting Bukkit objects to their
 * CraftBukkit types and calling NMS code directly. Title text is wrapped with strings from the
 * decrypt helpers and sent as packets. Chest animations go through playBlockAction. The
 * precondition message in sendPacket and the sound name in getClickSound also come from decrypt.
 */
package ru.briritia.tcc.nms;

import com.google.common.base.Preconditions;

import net.minecraft.server.v1_10_R1.BlockPosition;
import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.Packet;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_10_R1.TileEntityChest;
import net.minecraft.server.v1_10_R1.TileEntityEnderChest;
import net.minecraft.server.v1_10_R1.WorldServer;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NMS_1_10 implements NMSManager {

    /**
     * Sends the timing packet before the title and subtitle packets, so the client applies fadeIn,
     * stay and fadeOut, counted in ticks, to the text that follows.
     */
    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // ChatSerializer.a parses the concatenated string as JSON chat text into a component.
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a(NMS_1_8$NMS_1_11.decrypt("") + title + NMS_1_8$NMS_1_11.decrypt("")), fadeIn, stay, fadeOut);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a(NMS_1_8$NMS_1_11.decrypt("") + subtitle + NMS_1_8$NMS_1_11.decrypt("")), fadeIn, stay, fadeOut);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(fadeIn, stay, fadeOut));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(subtitlePacket);
    }

    /**
     * Same three packets with fixed timings 20, 60 and 20 ticks, at 20 ticks per second one second
     * in, three shown, one out.
     */
    @Override
    public void sendTitle(Player player, String title, String subtitle) {
        PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, IChatBaseComponent.ChatSerializer.a(NMS_1_10$NMS_1_11.decrypt("") + title + NMS_1_10$NMS_1_11.decrypt("")), 20, 60, 20);
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, IChatBaseComponent.ChatSerializer.a(NMS_1_10$NMS_1_11.decrypt("") + subtitle + NMS_1_10$NMS_1_11.decrypt("")), 20, 60, 20);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutTitle(20, 60, 20));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(titlePacket);
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(subtitlePacket);
    }

    /**
     * Sends block action 1 with 1 when open and 0 otherwise; the first id branch casts the tile
     * entity to TileEntityChest, the second to TileEntityEnderChest.
     */
    @Override
    public void playChest(Location location, boolean open) {
        WorldServer world = ((CraftWorld) location.getWorld()).getHandle();
        BlockPosition position = new BlockPosition(location.getX(), location.getY(), location.getZ());
        if (location.getBlock().getTypeId() == 54) {
            try {
                // A missing or other tile entity makes the cast or getBlock throw, and the empty
                // catch then leaves nothing sent.
                world.playBlockAction(position, ((TileEntityChest) world.getTileEntity(position)).getBlock(), 1, open ? 1 : 0);
            } catch (Exception exception) { /* ignored */ }
        } else if (location.getBlock().getTypeId() == 130) {
            try {
                world.playBlockAction(position, ((TileEntityEnderChest) world.getTileEntity(position)).getBlock(), 1, open ? 1 : 0);
            } catch (Exception exception) { /* ignored */ }
        }
    }

    @Override
    public void sendPacket(Player player, Object packet) {
        // Null passes the check; a non-null object that is not a Packet raises
        // IllegalArgumentException before the cast.
        Preconditions.checkArgument(packet == null || packet instanceof Packet, NMS_1_10$NMS_1_8.decrypt(""));
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket((Packet<?>) packet);
    }

    @Override
    public Sound getClickSound() {
        // Sound.valueOf throws IllegalArgumentException when the decrypted name matches no
        // constant of the Sound enum on this server.
        return Sound.valueOf(NMS_1_10$NMS_1_8.decrypt(""));
    }

}
