// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package org.bukkit.craftbukkit.v1_11_R1;

public interface CraftWorld extends org.bukkit.World {
    net.minecraft.server.v1_11_R1.WorldServer getHandle();
}
