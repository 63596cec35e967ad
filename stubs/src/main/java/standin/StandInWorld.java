// Stand-in host (not a real Minecraft server): just enough server to load and run the plug-in.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** A world of blocks (air where none was set) and no entities; sounds and effects are printed. */
public class StandInWorld implements World {
    private final String name;
    private final Map<String, StandInBlock> blocks = new HashMap<>();

    public StandInWorld(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        // Each coordinate keeps one block object here, air until set, with no terrain; Bukkit
        // reads blocks from the world's chunks.
        return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new StandInBlock(x, y, z));
    }

    @Override
    public Entity spawnEntity(Location location, EntityType type) {
        // Entities cannot be spawned in this stub, unlike Bukkit, and the same holds for spawn and
        // dropItem.
        throw new UnsupportedOperationException("The stand-in world holds no entities");
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        throw new UnsupportedOperationException("The stand-in world holds no entities");
    }

    @Override
    public Item dropItem(Location location, ItemStack item) {
        throw new UnsupportedOperationException("The stand-in world holds no entities");
    }

    @Override
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        // Always empty, as this world holds no entities.
        return new ArrayList<>();
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Printed instead of sent to nearby players.
        System.out.println("[world] sound " + sound);
    }

    @Override
    public void playEffect(Location location, Effect effect, int data) {
        System.out.println("[world] effect " + effect);
    }

    @Override
    public void strikeLightningEffect(Location location) {
        System.out.println("[world] lightning");
    }

    private final class StandInBlock implements Block {
        private final int x;
        private final int y;
        private final int z;
        private Material type = Material.AIR;
        private byte data;

        StandInBlock(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        @Override
        public World getWorld() {
            return StandInWorld.this;
        }

        @Override
        public int getX() {
            return x;
        }

        @Override
        public int getY() {
            return y;
        }

        @Override
        public int getZ() {
            return z;
        }

        @Override
        public Location getLocation() {
            return new Location(StandInWorld.this, x, y, z);
        }

        @Override
        public Material getType() {
            return type;
        }

        @Override
        public void setType(Material type) {
            // No physics runs here, unlike Bukkit's setType.
            this.type = type;
            this.data = 0;
        }

        @Override
        public int getTypeId() {
            return type.getId();
        }

        @Override
        public boolean setTypeId(int id) {
            Material material = Material.getMaterial(id);
            if (material == null) {
                return false;
            }
            setType(material);
            return true;
        }

        @Override
        public byte getData() {
            return data;
        }

        @Override
        public void setData(byte data) {
            this.data = data;
        }
    }
}
