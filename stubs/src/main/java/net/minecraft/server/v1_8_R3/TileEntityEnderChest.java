// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_8_R3;

public class TileEntityEnderChest extends TileEntity {
    public Block w() {
        return block;
    }
}
