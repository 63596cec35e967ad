package ru.briritia.tcc.hologram;

import org.bukkit.Location;
import org.bukkit.event.Listener;

/**
 * Creates the holograms and tags that the plug-in and its modules show.
 */
public final class Holograms {

    private static final Listener LISTENER = new HologramListener((byte) 0);

    private Holograms() {
    }

    public static IHologram createHologram(Location location) {
        return new Hologram(location) {
        };
    }

    /**
     * The listener of the hologram package, registered by the plug-in's core.
     */
    public static Listener getListener() {
        return LISTENER;
    }
}
