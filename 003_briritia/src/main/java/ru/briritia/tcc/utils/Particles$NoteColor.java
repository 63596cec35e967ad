/*
 * Note color that accepts notes 0 to 24, rejecting values outside with IllegalArgumentException,
 * and exposes X as note divided by 24, with Y and Z fixed at zero.
 */
package ru.briritia.tcc.utils;

import ru.briritia.tcc.utils.triplemap.TripleMapItem;

public final class Particles$NoteColor
        extends Particles$ParticleColor {
    private final int note;

    public Particles$NoteColor(int note) {
        if (note < 0) {
            throw new IllegalArgumentException(TripleMapItem.decrypt(""));
        }
        if (note > 24) {
            throw new IllegalArgumentException(TripleMapItem.decrypt(""));
        }
        this.note = note;
    }

    @Override
    public final float getValueX() {
        // Maps the note into 0..1; note 12 gives 0.5 and note 24 gives 1.0.
        return (float) this.note / 24.0f;
    }

    @Override
    public final float getValueY() {
        return 0.0f;
    }

    @Override
    public final float getValueZ() {
        return 0.0f;
    }
}
