// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment LUCK = new Enchantment();

    private Enchantment() {
    }
}
