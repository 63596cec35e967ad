package ru.briritia.tcc.utils;

import org.bukkit.Material;

public final class Particles$BlockData
        extends Particles$ParticleData {
    public Particles$BlockData(Material type, byte data) {
        super(type, data);
        if (!type.isBlock()) {
            throw new IllegalArgumentException(d$Particles$ItemData.垱(""));
        }
    }
}
