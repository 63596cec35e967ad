/*
 * Checks that a TBlock taken from a chest with data 3 turns the block to air on breakBlock(false),
 * and that regenerate(false) restores both the chest type and data 3 in that same world block.
 */
package ru.briritia.tcc.tutils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;

import standin.StandInWorld;

class TBlockTest {

    @Test
    void aBlockKeptBeforeAnOpeningComesBackWithItsData() {
        Location location = new Location(new StandInWorld("world"), 4, 64, -2);
        Block block = location.getBlock();
        block.setType(Material.CHEST);
        block.setData((byte) 3);
        TBlock kept = new TBlock(location);

        kept.breakBlock(false);
        assertEquals(Material.AIR, block.getType());
        kept.regenerate(false);

        assertEquals(Material.CHEST, block.getType());
        assertEquals(3, block.getData());
    }
}
