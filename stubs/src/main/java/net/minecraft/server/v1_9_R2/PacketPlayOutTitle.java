// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_9_R2;

public class PacketPlayOutTitle implements Packet<Object> {
    public enum EnumTitleAction { TITLE, SUBTITLE, TIMES }

    /**
     * These fields are public here, while the server's own title packet keeps its fields private.
     */
    public final EnumTitleAction action;
    public final IChatBaseComponent text;
    public final int fadeIn, stay, fadeOut;

    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        this(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Override
    public String toString() {
        return action + " " + text;
    }
}
