// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_10_R1;

public class TileEntityChest extends TileEntity {
    public Block getBlock() {
        return block;
    }
}
