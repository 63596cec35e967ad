package ru.briritia.tcc.utils;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Plays the notes of a melody one per run, to the players around a location; starts again when looping.
 */
final class f extends BukkitRunnable {
    private final Integer[] notes;
    private final boolean loop;
    private final Location location;
    private final double radius;
    private int index;

    f(Integer[] notes, boolean loop, Location location, double radius) {
        this.notes = notes;
        this.loop = loop;
        this.location = location;
        this.radius = radius;
    }

    @Override
    public final void run() {
        if (this.index >= this.notes.length) {
            if (!this.loop) {
                this.cancel();
                return;
            }
            this.index = 0;
        }
        Utils.playNote(this.location, this.notes[this.index++], this.radius);
    }
}
