// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_10_R1;

public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(PlayerConnection playerConnection) {
        this.playerConnection = playerConnection;
    }
}
