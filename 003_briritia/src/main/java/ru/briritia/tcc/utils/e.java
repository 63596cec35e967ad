package ru.briritia.tcc.utils;

import org.bukkit.entity.Firework;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Detonates a firework one tick after it was spawned.
 */
final class e extends BukkitRunnable {
    private final Firework firework;

    e(Firework firework) {
        this.firework = firework;
    }

    @Override
    public final void run() {
        this.firework.detonate();
    }
}
