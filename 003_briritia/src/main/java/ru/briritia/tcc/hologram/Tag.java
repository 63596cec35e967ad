package ru.briritia.tcc.hologram;

import org.bukkit.Location;

/**
 * A hologram of text lines, placed above its location by a vertical offset.
 */
abstract class Tag extends Hologram implements ITag {

    Tag(Location location) {
        this(location, 0);
    }

    Tag(Location location, double yAxisOffset) {
        super(location.clone().add(0, yAxisOffset, 0));
    }
}
