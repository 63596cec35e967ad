// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package org.bukkit.craftbukkit.v1_9_R2.entity;

public interface CraftPlayer extends org.bukkit.entity.Player {
    net.minecraft.server.v1_9_R2.EntityPlayer getHandle();
}
