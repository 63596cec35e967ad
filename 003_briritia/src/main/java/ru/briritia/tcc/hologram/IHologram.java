/*
 * Contract for a multi-line hologram placed at a Location. Lines are exposed as ILine handles,
 * with spacing, visibility and removal for the whole hologram.
 */
package ru.briritia.tcc.hologram;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public interface IHologram {

    /**
     * Deprecated variant of setLine that takes the text first and the index second.
     */
    @Deprecated
    void setLine(final String elements, final int index);

    void setLine(final int index, final String element);

    void addLine(final String element);

    void removeLine(final int index);

    void removeLine(final ILine line);

    ILine getLine(final int index);

    ILine[] getLines();

    /**
     * The only addLine variant that also takes an ItemStack alongside the text.
     */
    void addLine(final String element, final ItemStack itemStack);

    void setLineDistance(final double lineDistance);

    double getLineDistance();

    void setLocation(final Location location);

    Location getLocation();

    void setVisible(final boolean visible);

    boolean isVisible();

    void remove();

}
