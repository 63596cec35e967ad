package com.belribex;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ru.briritia.tcc.utils.Utils;

/**
 * The main task of an opening, every tick: pushes the player back when they stray from the chests.
 */
final class a implements Runnable {

    private final Core core;

    a(final Core core) {
        this.core = core;
    }

    @Override
    public final void run() {
        Player player = Core.access$100(this.core).getPlayer();
        Location origin = Core.access$000(this.core);
        if (player.getLocation().distance(origin) > 10.0) {
            Utils.pushTo(player, origin, 0.5);
        }
    }
}
