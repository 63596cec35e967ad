/*
 * Captures every block of a cuboid region as a TBlock entry at construction time and later asks
 * those entries to regenerate. Regeneration happens either all at once on the calling thread or
 * through a repeating TBlockSpreader task started from the region's center. The three constructors
 * differ only in how the Cuboid is built, and each fills the list in the cuboid's iteration order.
 */
package ru.briritia.tcc.tutils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;

import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.utils.Cuboid;

public class TBlocks {

    private final Cuboid cuboid;
    private final List<TBlock> blocks = new ArrayList<>();


    public TBlocks(Cuboid cuboid) {
        this.cuboid = cuboid;
        Iterator iterator = cuboid.iterator();
        while (iterator.hasNext()) {
            Block block = (Block) iterator.next();
            blocks.add(new TBlock(block));
        }
    }

    public TBlocks(Location pos1, Location pos2) {
        this.cuboid = new Cuboid(pos1, pos2);
        Iterator iterator = cuboid.iterator();
        while (iterator.hasNext()) {
            Block block = (Block) iterator.next();
            blocks.add(new TBlock(block));
        }
    }

    /**
     * The box spans x blocks on either side along X, z along Z, y blocks below the center and yUp
     * above it; for example, center Y 64 with y 2 and yUp 5 gives Y 62 to 69.
     */
    public TBlocks(Location center, int x, int y, int yUp, int z) {
        int centerX = center.getBlockX();
        int centerY = center.getBlockY();
        int centerZ = center.getBlockZ();
        this.cuboid = new Cuboid(center.getWorld(), centerX - x, centerY - y,
                centerZ - z, centerX + x, centerY + yUp, centerZ + z);
        Iterator iterator = cuboid.iterator();
        while (iterator.hasNext()) {
            Block block = (Block) iterator.next();
            blocks.add(new TBlock(block));
        }
    }

    public Cuboid getCuboid() {
        return cuboid;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it affect what regenerateBlocks
     * works on.
     */
    public List<TBlock> getTBlocks() {
        return blocks;
    }

    /**
     * Comes from the cuboid, not from the TBlock list.
     */
    public List<Block> getBlocks() {
        return cuboid.getBlocks();
    }

    public void regenerateBlocks(boolean gradual, boolean toAir) {
        if(gradual) {
            // runs the regeneration task every 3 ticks
            Location center = cuboid.getCenter();
            TBlockSpreader task = new TBlockSpreader(this, center, toAir);
            // A delay of zero lets the first step run without waiting; the task receives this
            // TBlocks, the center and the toAir flag.
            task.runTaskTimer(TCCPlugin.getInstance(), 0L, 3L);
        }
        else blocks.stream().forEach(tBlock -> tBlock.regenerate(toAir));

    }
}
