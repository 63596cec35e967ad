// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    Material getType();

    void setType(Material type);

    int getTypeId();

    boolean setTypeId(int type);

    byte getData();

    void setData(byte data);
}
