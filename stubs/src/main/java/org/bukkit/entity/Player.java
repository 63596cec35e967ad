// Stand-in for the Minecraft server's API (not the real server): only what this project calls.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {
    @Override
    String getName();

    void playNote(Location location, Instrument instrument, Note note);

    Block getTargetBlock(Set<Material> transparent, int maxDistance);
}
