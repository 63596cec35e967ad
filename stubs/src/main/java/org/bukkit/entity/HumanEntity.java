// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends LivingEntity, InventoryHolder {
    String getName();

    void openInventory(Inventory inventory);

    void closeInventory();
}
