// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_9_R2;

public class TileEntityEnderChest extends TileEntity {
    public Block getBlock() {
        return block;
    }
}
