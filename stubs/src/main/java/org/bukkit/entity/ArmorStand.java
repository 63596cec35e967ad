// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends LivingEntity {
    void setGravity(boolean gravity);

    void setVisible(boolean visible);

    void setBasePlate(boolean basePlate);

    void setSmall(boolean small);

    void setHelmet(ItemStack item);
}
