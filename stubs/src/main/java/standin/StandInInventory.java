// Stand-in host (not a real Minecraft server): just enough server to load and run the plug-in.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** An inventory of numbered slots. */
public class StandInInventory implements Inventory {
    private final ItemStack[] items;

    public StandInInventory(int size) {
        this.items = new ItemStack[size];
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        // Each stack goes whole into the first empty slot, while Bukkit would first merge it into
        // matching stacks.
        for (int i = 0; i < stacks.length; i++) {
            int free = 0;
            while (free < items.length && items[free] != null) {
                free++;
            }
            if (free == items.length) {
                left.put(i, stacks[i]);
            } else {
                items[free] = stacks[i];
            }
        }
        return left;
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; i < items.length; i++) {
            if (item.equals(items[i])) {
                items[i] = null;
            }
        }
    }
}
