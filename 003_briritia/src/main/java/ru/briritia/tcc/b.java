package ru.briritia.tcc;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Waits for the licence check that runs beside the server's start, and starts the plug-in's core once it has passed.
 */
final class b extends BukkitRunnable {

    private final TCCPlugin plugin;

    b(TCCPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        if (TCCPlugin.access$200(this.plugin)) {
            this.cancel();
            new TCC(TCCPlugin.access$400(this.plugin), TCCPlugin.access$300());
        }
    }
}
