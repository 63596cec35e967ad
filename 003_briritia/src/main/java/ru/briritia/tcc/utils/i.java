package ru.briritia.tcc.utils;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Draws one strand of a rising helix around a location, a step per run, for one second; the strand
 * starts at the given angle in degrees, so that two strands at 0 and 180 make a double helix.
 */
final class i extends BukkitRunnable {
    private static final int STEPS = 20;
    private final Location location;
    private final float height;
    private final Particles effect;
    private int step;

    i(Location location, float height, Particles effect) {
        this.location = location;
        this.height = height;
        this.effect = effect;
    }

    @Override
    public final void run() {
        if (this.step >= STEPS) {
            this.cancel();
            return;
        }
        double angle = Math.toRadians(this.height + this.step * 36);
        Utils.display(this.effect, this.location.clone().add(Math.cos(angle), this.step * 0.1, Math.sin(angle)));
        this.step++;
    }
}
