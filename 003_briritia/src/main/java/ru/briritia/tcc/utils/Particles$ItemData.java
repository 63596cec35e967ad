/*
 * Particle data for any material, passing type and data to the shared base without further checks.
 */
package ru.briritia.tcc.utils;

import org.bukkit.Material;

public final class Particles$ItemData
        extends Particles$ParticleData {
    public Particles$ItemData(Material type, byte data) {
        super(type, data);
    }
}
