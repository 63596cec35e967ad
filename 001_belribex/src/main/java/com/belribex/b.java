package com.belribex;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Waits for a falling chest's armor stand to come down to its place, then puts the chest there.
 */
final class b extends BukkitRunnable {

    private final Core core;
    private final ArmorStand stand;
    private final Location location;
    private final byte data;

    b(final Core core, final ArmorStand stand, final Location location, final byte data) {
        this.core = core;
        this.stand = stand;
        this.location = location;
        this.data = data;
    }

    @Override
    public final void run() {
        if (this.stand.getLocation().getY() > this.location.getY() + 1.0) {
            return;
        }
        this.cancel();
        Core.access$300(this.core).remove(this.stand);
        this.stand.remove();
        Core.access$600(this.core, this.location, this.data);
    }
}
