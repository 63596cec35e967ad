package com.belribex;

import org.bukkit.entity.ArmorStand;
import org.bukkit.scheduler.BukkitRunnable;

import ru.briritia.tcc.utils.Utils;

/**
 * Trails the design's particle effect behind a falling chest's armor stand, every tick, until the stand has been taken away.
 */
final class c extends BukkitRunnable {

    private final Core core;
    private final ArmorStand stand;

    c(final Core core, final ArmorStand stand) {
        this.core = core;
        this.stand = stand;
    }

    @Override
    public final void run() {
        if (!Core.access$300(this.core).contains(this.stand)) {
            this.cancel();
            return;
        }
        Utils.display(Core.access$700(this.core).EFFECT, this.stand.getLocation());
    }
}
