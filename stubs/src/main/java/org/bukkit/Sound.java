// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit;

/** A few of the server's sounds. */
public enum Sound {
    CLICK, CHEST_OPEN, CHEST_CLOSE, LEVEL_UP, NOTE_PIANO, EXPLODE
}
