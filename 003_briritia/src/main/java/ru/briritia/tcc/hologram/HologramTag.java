/*
 * Subclass of Tag that passes a Location and an optional vertical offset to Tag's constructors.
 */
package ru.briritia.tcc.hologram;

import org.bukkit.Location;

final class HologramTag extends Tag
{
    public HologramTag(final Location location)
    {
        super(location);
    }

    public HologramTag(final Location location, final double yAxisOffset)
    {
        super(location, yAxisOffset);
    }
}
