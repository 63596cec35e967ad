// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    UUID getUniqueId();

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    boolean teleport(Entity destination);

    void setVelocity(Vector velocity);

    boolean setPassenger(Entity passenger);

    boolean eject();

    void remove();

    void setCustomName(String name);

    void setCustomNameVisible(boolean flag);
}
