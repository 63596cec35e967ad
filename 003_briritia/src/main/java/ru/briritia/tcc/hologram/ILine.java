/*
 * Handle for one hologram line, with its text label, an optional Item, visibility, position and a
 * UUID.
 */
package ru.briritia.tcc.hologram;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Item;

public interface ILine {

    void removeItem();

    Item getItem();

    void setLabel(final String label);

    String getLabel();

    void setVisible(final boolean visible);

    /**
     * Overload with an extra custom flag beside the visibility value.
     */
    void setVisible(final boolean visible, final boolean custom);

    boolean isVisible();

    void setLocation(final Location location);

    Location getLocation();

    UUID getUniqueId();

    void removeArmorStand();

}
