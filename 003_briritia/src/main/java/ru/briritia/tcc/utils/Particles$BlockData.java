/*
 * Particle data that only accepts block materials; any non-block material makes the constructor
 * throw IllegalArgumentException.
 */
package ru.briritia.tcc.utils;

import org.bukkit.Material;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

public final class Particles$BlockData
        extends Particles$ParticleData {
    public Particles$BlockData(Material type, byte data) {
        super(type, data);
        if (!type.isBlock()) {
            throw new IllegalArgumentException(TripleMapItem.decrypt(""));
        }
    }
}
