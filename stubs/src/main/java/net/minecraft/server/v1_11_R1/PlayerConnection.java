// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_11_R1;

/** Hands each packet to the stand-in host's output. */
public class PlayerConnection {
    private final java.util.function.Consumer<Object> out;

    public PlayerConnection(java.util.function.Consumer<Object> out) {
        this.out = out;
    }

    public void sendPacket(Packet packet) {
        out.accept(packet);
    }
}
