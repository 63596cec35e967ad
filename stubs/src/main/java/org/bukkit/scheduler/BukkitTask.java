// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();

    void cancel();
}
