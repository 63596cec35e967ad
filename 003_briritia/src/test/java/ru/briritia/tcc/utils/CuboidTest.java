/*
 * The expected centre is (min + max + 1) / 2 on each axis, whichever corner comes first; for
 * example, x gives (-2 + 4 + 1) / 2 = 1.5.
 */
package ru.briritia.tcc.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

import standin.StandInWorld;

class CuboidTest {

    @Test
    void theCentreLiesMidwayBetweenCornersGivenInAnyOrder() {
        StandInWorld world = new StandInWorld("world");

        Location center = new Cuboid(world, 4, 66, 2, -2, 64, -4).getCenter();

        assertEquals(1.5, center.getX());
        assertEquals(65.5, center.getY());
        assertEquals(-0.5, center.getZ());
    }
}
