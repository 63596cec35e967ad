package ru.briritia.tcc.hologram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

import standin.StandInWorld;

class HologramsTest {

    @Test
    void eachHologramStandsAtItsLocationWithoutLines() {
        Location location = new Location(new StandInWorld("world"), 0.5, 65.5, 0.5);

        IHologram hologram = Holograms.createHologram(location);

        assertEquals(location, hologram.getLocation());
        assertEquals(0, hologram.getLines().length);
        assertNotSame(hologram, Holograms.createHologram(location));
    }
}
