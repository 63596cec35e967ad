/*
 * Iterates the blocks of an axis-aligned box between two corners, both included, and tests whether
 * they are all of one material. The constructor sorts the corners so that x1 ≤ x2, y1 ≤ y2 and z1
 * ≤ z2, and both the iterator and containsOnly depend on that order. Blocks passed to ignore are
 * skipped only by containsOnly; iteration and getBlocks still return them.
 */
package ru.briritia.tcc.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * The blocks of a box between two corners, both included.
 */
public class Cuboid implements Iterable<Block> {

    private final World world;
    private final int x1, y1, z1;
    private final int x2, y2, z2;
    /**
     * Membership depends on Block equality, so an ignored block matches only a block that the
     * world equates with it.
     */
    private final Set<Block> ignored = new HashSet<>();

    public Cuboid(Location l1, Location l2) {
        this(l1.getWorld(), l1.getBlockX(), l1.getBlockY(), l1.getBlockZ(), l2.getBlockX(), l2.getBlockY(), l2.getBlockZ());
    }

    public Cuboid(World world, int x1, int y1, int z1, int x2, int y2, int z2) {
        this.world = world;
        // Sorting makes corner order irrelevant; for example, corners x=5 and x=2 give x1=2 and
        // x2=5.
        this.x1 = Math.min(x1, x2);
        this.y1 = Math.min(y1, y2);
        this.z1 = Math.min(z1, z2);
        this.x2 = Math.max(x1, x2);
        this.y2 = Math.max(y1, y2);
        this.z2 = Math.max(z1, z2);
    }

    @Override
    public Iterator<Block> iterator() {
        return new Cuboid$CuboidIterator(this, world, x1, y1, z1, x2, y2, z2);
    }

    public List<Block> getBlocks() {
        List<Block> blocks = new ArrayList<>();
        for (Block block : this) {
            blocks.add(block);
        }
        return blocks;
    }

    public Location getCenter() {
        // The +1 reaches the far face of the last block. For x1=0 and x2=2 the blocks span 0 to 3,
        // so the centre is (0+2+1)/2.0 = 1.5.
        return new Location(world, (x1 + x2 + 1) / 2.0, (y1 + y2 + 1) / 2.0, (z1 + z2 + 1) / 2.0);
    }

    /**
     * Leaves a block out of the {@link #containsOnly(Material)} test.
     */
    public void ignore(Block block) {
        ignored.add(block);
    }

    /**
     * This returns at the first mismatch, and a box whose every block is ignored returns true.
     */
    public boolean containsOnly(Material material) {
        for (Block block : this) {
            if (!ignored.contains(block) && block.getType() != material) {
                return false;
            }
        }
        return true;
    }
}
