// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    void sendMessage(String message);

    boolean hasPermission(String name);
}
