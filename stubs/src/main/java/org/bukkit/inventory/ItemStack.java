// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Unlike Bukkit's ItemStack, this stub keeps Object's equals and hashCode, so two stacks are equal
 * only when they are the same object.
 */
public class ItemStack {
    private final Material type;
    private int amount;
    private final short durability;
    private Meta meta = new Meta();
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getTypeId() {
        return type.getId();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public MaterialData getData() {
        return new MaterialData((byte) durability);
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Bukkit clears the meta on null and returns false for meta that does not fit the type;
        // this stub always copies and returns true.
        meta = ((Meta) itemMeta).copy();
        return true;
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.meta = meta.copy();
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @Override
    public String toString() {
        return "ItemStack{" + type + " x " + amount + (meta.name == null ? "" : ", " + meta.name) + "}";
    }

    /** The one meta kind of the stand-in: names, lore and firework effects. */
    private static final class Meta implements FireworkMeta {
        private String name;
        private List<String> lore;
        private int power;
        private final List<FireworkEffect> effects = new ArrayList<>();

        Meta copy() {
            Meta copy = new Meta();
            copy.name = name;
            copy.lore = lore == null ? null : new ArrayList<>(lore);
            copy.power = power;
            copy.effects.addAll(effects);
            return copy;
        }

        @Override
        public void setDisplayName(String name) {
            this.name = name;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore;
        }

        @Override
        public void setPower(int power) {
            this.power = power;
        }

        @Override
        public void addEffect(FireworkEffect effect) {
            effects.add(effect);
        }
    }
}
