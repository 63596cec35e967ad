// Stand-in for the Minecraft server's internals (not the real server): only what this project calls.
package net.minecraft.server.v1_11_R1;

public class IChatBaseComponent {
    private final String json;

    private IChatBaseComponent(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }

    public static class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            return new IChatBaseComponent(json);
        }
    }
}
