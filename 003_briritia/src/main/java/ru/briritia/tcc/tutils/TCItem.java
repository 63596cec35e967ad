/*
 * Holds a material with its numeric id and a data value, built from a Material, a material name or
 * an id, plus an ItemStack made from them.
 */
package ru.briritia.tcc.tutils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class TCItem {

    private final int id;
    private final byte data;
    private final Material material;
    private final ItemStack itemStack;

    public TCItem(Material material, byte data) {
        this.material = material;
        this.id = material.getId();
        this.data = data;
        // The stack gets amount 0 and carries the data value as its durability.
        this.itemStack = new ItemStack(this.material, 0, (short) data);
    }

    public TCItem(String materialName, byte data) {
        // getMaterial returns null for an unknown name, which makes the next line throw
        // NullPointerException.
        this.material = Material.getMaterial(materialName);
        this.id = this.material.getId();
        this.data = data;
        this.itemStack = new ItemStack(this.material, 0, (short) data);
    }

    public TCItem(int id, byte data) {
        this.id = id;
        this.data = data;
        // The id is kept as given even when no Material matches it, in which case material is
        // null.
        this.material = Material.getMaterial(id);
        this.itemStack = new ItemStack(this.material, 0, (short) data);
    }

    public int getID() {
        return id;
    }

    public byte getData() {
        return data;
    }

    public Material getMaterial() {
        return material;
    }

    public ItemStack getItemStack(){
        return itemStack;
    }
}
