// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_11_R1;

/** The stand-in world holds no tile entities; block actions are only printed. */
public class WorldServer {
    public TileEntity getTileEntity(BlockPosition position) {
        return null;
    }

    public void playBlockAction(BlockPosition position, Block block, int action, int data) {
        System.out.println("[world] block action " + action + "=" + data);
    }
}
