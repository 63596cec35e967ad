/*
 * Same line-management contract as IHologram, except that it has no addLine overload taking an
 * ItemStack.
 */
package ru.briritia.tcc.hologram;

import org.bukkit.Location;

public interface ITag {

    /**
     * Deprecated; it takes the same index and text as setLine(int, String), in reverse order.
     */
    @Deprecated
    void setLine(final String elements, final int index);

    void setLine(final int index, final String element);

    void addLine(final String element);

    void removeLine(final int index);

    void removeLine(final ILine line);

    ILine getLine(final int index);

    ILine[] getLines();

    void setLineDistance(final double lineDistance);

    double getLineDistance();

    void setLocation(final Location location);

    Location getLocation();

    void setVisible(final boolean visible);

    boolean isVisible();

    void remove();

}
