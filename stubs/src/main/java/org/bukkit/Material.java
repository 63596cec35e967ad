// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit;

/** A few of the server's materials, with their numeric ids. */
public enum Material {
    AIR(0), STONE(1), GRASS(2), DIRT(3), BEDROCK(7), GLASS(20), WOOL(35), GOLD_BLOCK(41),
    CHEST(54), DIAMOND_BLOCK(57), STAINED_GLASS(95), ENDER_CHEST(130), TRIPWIRE_HOOK(131),
    STAINED_GLASS_PANE(160), NETHER_STAR(399);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isBlock() {
        return id < 256;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }

    public static Material getMaterial(String name) {
        try {
            return valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
