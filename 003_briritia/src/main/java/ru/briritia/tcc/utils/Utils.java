package ru.briritia.tcc.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.util.Vector;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.nms.NMSManager;
import ru.briritia.tcc.tutils.TBlock;
import ru.briritia.tcc.tutils.TCItem;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

/**
 * Holds only static members, so it is never instantiated by the shown code; callers use the public
 * helpers, and the private wrappers below must keep their exact parameter and return types,
 * because each one calls its resolved target with invokeExact.
 */
public class Utils {

    /**
     * Lazily allocated 35-slot cache used only by the link* methods; each of those methods owns
     * one fixed index and stores a ConstantCallSite there on first use, so later calls return the
     * same site object.
     */
    private static transient volatile Object[] callSites;

    /**
     * Runs the message through the replaceText call site once, with a target and a replacement
     * both produced by TripleMapItem.decrypt, and returns the rewritten string; a failure inside
     * the site is rethrown unchanged through Linkage.rethrow.
     */
    public static String replaceColors(String message) {
        return replaceText(message, TripleMapItem.decrypt(""), TripleMapItem.decrypt(""));
    }

    /**
     * Applies twenty replacement sites in a fixed order, each removing one decrypted target by
     * replacing it with the empty string. Each step consumes the previous step's output, so moving
     * a step can change the result when one target contains another.
     */
    public static String deleteColors(String message) {
        String str = message;
        // Starts the chain with the wrapper that uses cell 21, then walks down from the twentieth
        // wrapper to the second; the wrappers' ordinal names do not follow their cell numbers.
        str = removeColorCodeFirst(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeTwentieth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeNineteenth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeEighteenth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeSeventeenth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeSixteenth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeFifteenth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeFourteenth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeThirteenth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeTwelfth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeEleventh(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeTenth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeNinth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeEighth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeSeventh(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeSixth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeFifth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeFourth(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeThird(str, TripleMapItem.decrypt(""), "");
        str = removeColorCodeSecond(str, TripleMapItem.decrypt(""), "");
        return str;
    }

    /**
     * Builds a TCItem from a config string in three tiers: an id and data value, then an id alone
     * with data 0, then a fixed item with id 7 and data 0. The method never throws for bad input,
     * because any exception, including a missing split part, drops to the next tier.
     */
    public static TCItem getConfigItemFromString(String item) {
        try {
            // Takes element 0 of one split as the numeric id and element 1 of a second split as
            // the data byte. If the string has no second part, reading index 1 throws
            // ArrayIndexOutOfBoundsException, which sends control to the fallback below.
            return new TCItem(parseItemId(splitItemId(item, TripleMapItem.decrypt(""))[0]),
                    unboxByte(parseByte(splitItemData(item, TripleMapItem.decrypt(""))[1])));
        } catch (Exception e) {
            try {
                // The fallback reads only the id from element 0 of a third split and forces the
                // data value to 0, so an entry such as a bare number still produces an item.
                return new TCItem(parseFallbackId(splitFallbackId(item, TripleMapItem.decrypt(""))[0]), (byte) 0);
            } catch (Exception e2) {
                // Reached only when both parse attempts throw, for example on a null or
                // non-numeric string; the caller then gets id 7 with data 0 instead of an
                // exception.
                return new TCItem(7, (byte) 0);
            }
        }
    }

    /**
     * Parses the particle name through the parseParticles site; any exception, including a null or
     * unknown name, yields Particles.BARRIER, so callers always receive a usable value.
     */
    public static Particles getParticlesFromString(String type) {
        Particles ptype;

        try {
            ptype = parseParticles(type);
        } catch (Exception e) {
            ptype = Particles.BARRIER;
        }

        return ptype;
    }

    /**
     * Sound.valueOf throws IllegalArgumentException for a name that is not a constant and
     * NullPointerException for null; either way the method falls back to the click sound reported
     * by the NMS manager.
     */
    public static Sound getSoundFromString(String sound) {
        Sound soundtype;

        try {
            soundtype = Sound.valueOf(sound);
        } catch (Exception e) {
            // Fetches the TCC instance first, then asks it for its NMSManager, then reads that
            // manager's click sound; this chain runs only on the failure path.
            soundtype = getNmsForSound(getTccForSound()).getClickSound();
        }

        return soundtype;
    }

    /**
     * Delegates to the parseInt wrapper; unlike the config parsers above, it has no fallback, so a
     * malformed number propagates to the caller as whatever the target threw.
     */
    public static int toInt(String integer) {
        return parseInt(integer);
    }

    /**
     * Spawns a fresh armor stand at the given location in that location's world; the location must
     * carry a non-null world, since getWorld is dereferenced directly.
     */
    public static ArmorStand createArmorStand(Location location) {
        return (ArmorStand) location.getWorld().spawn(location, ArmorStand.class);
    }

    /**
     * Sets the entity's velocity to the unit vector from the entity toward the location, scaled by
     * factor, plus 0.1 upward. Example: entity at (0,64,0), target (3,64,4), factor 2: difference
     * (3,0,4), normalized (0.6,0,0.8), scaled (1.2,0,1.6), result (1.2,0.1,1.6). The entity must
     * not stand exactly on the target, because normalize divides by the vector's length.
     */
    public static void pushTo(Entity entity, Location location, double factor) {
        entity.setVelocity(location.toVector().subtract(entity.getLocation().toVector()).normalize().multiply(factor).add(new Vector(0, 0.1, 0)));
    }

    /**
     * Mirror of pushTo: the direction runs from the location to the entity, so the entity is
     * driven away from it. With the same numbers as above the result is (-1.2,0.1,-1.6), and the
     * same upward 0.1 is added.
     */
    public static void pushFrom(Entity entity, Location location, double factor) {
        entity.setVelocity(entity.getLocation().toVector().subtract(location.toVector()).normalize().multiply(factor).add(new Vector(0, 0.1, 0)));
    }

    /**
     * Draws one int from a new Random with the argument 100 through the nextRandomPercent site and
     * widens it to double; each call builds its own Random.
     */
    public static double calculateChance() {
        return nextRandomPercent(new Random(), 100);
    }

    /**
     * Compares the two locations by their string keys, so equality covers the world name and the
     * exact text of x, y and z. Pitch and yaw are not part of the key, and two coordinates that
     * differ only by floating error compare unequal.
     */
    public static boolean locationsEquals(Location location1, Location location2) {
        return stringsEqual(getStrLocation(location1), getStrLocation(location2));
    }

    /**
     * Converts every location in the list to its key, then checks whether the probe's key is among
     * them. The work is linear in the list size on every call, and an empty list returns false.
     */
    public static boolean locationListContains(List<Location> locations, Location location) {
        List<String> strlocations = new ArrayList<>();

        for (Location tlocation : locations) {
            strlocations.add(getStrLocation(tlocation));
        }

        return strlocations.contains(getStrLocation(location));
    }

    /**
     * Builds the key as world name, separator, x, separator, y, separator, z, appending through
     * one call site per step and turning the builder into a String at the end.
     * getLocationFromStrLocation reads the fields back in the same positions, so changing the
     * order here breaks that method.
     */
    public static String getStrLocation(Location location) {
        StringBuilder sb = new StringBuilder();
        sb = appendWorldName(sb, location.getWorld().getName());
        sb = appendFirstSeparator(sb, TripleMapItem.decrypt(""));
        sb = appendX(sb, location.getX());
        sb = appendSecondSeparator(sb, TripleMapItem.decrypt(""));
        sb = appendY(sb, location.getY());
        sb = appendThirdSeparator(sb, TripleMapItem.decrypt(""));
        sb = appendZ(sb, location.getZ());
        return buildLocationKey(sb);
    }

    /**
     * Splits the key four times and reads x, y and z from elements 1, 2 and 3 and the world name
     * from element 0, matching the layout written by getStrLocation. A key with fewer than four
     * parts throws ArrayIndexOutOfBoundsException, and a non-numeric coordinate fails in its parse
     * site.
     */
    public static Location getLocationFromStrLocation(String strloc) {
        double x = parseCoordinateX(splitCoordinateX(strloc, TripleMapItem.decrypt(""))[1]);
        double y = parseCoordinateY(splitCoordinateY(strloc, TripleMapItem.decrypt(""))[2]);
        double z = parseCoordinateZ(splitCoordinateZ(strloc, TripleMapItem.decrypt(""))[3]);

        // Bukkit.getWorld returns null when no loaded world has that name, so the returned
        // Location can carry a null world, and callers that dereference it must handle that case.
        World w = Bukkit.getWorld(splitWorldName(strloc, TripleMapItem.decrypt(""))[0]);

        return new Location(w, x, y, z);
    }

    /**
     * Draws red, green and blue from three separate Random instances, each with the argument 255,
     * and builds a Bukkit Color from them. Color.fromRGB throws IllegalArgumentException if a
     * channel falls outside 0 to 255.
     */
    public static Color getRandomColor() {
        return Color.fromRGB(nextRandomRed(new Random(), 255), nextRandomGreen(new Random(), 255), nextRandomBlue(new Random(), 255));
    }

    /**
     * Spawns a firework entity, gives it power 4 and one effect made from the given colours, type
     * and flicker flag with a trail always on, and then schedules follow-up work one tick later.
     */
    public static void detonateFirework(Location location, boolean flicker, FireworkEffect.Type type, Color... colors) {
        Firework fw = (Firework) location.getWorld().spawnEntity(location, EntityType.FIREWORK);
        FireworkMeta fwm = fw.getFireworkMeta();
        // Power is fixed at 4 whatever the caller passes; the effect settings below are the only
        // part that varies between calls.
        fwm.setPower(4);
        FireworkEffect.Builder builder = FireworkEffect.builder();
        builder.withColor(colors);
        builder.with(type);
        builder.flicker(flicker);
        builder.trail(true);
        FireworkEffect effect = builder.build();
        fwm.addEffect(effect);
        // The meta taken from the entity is a copy, so the changes above take effect only once it
        // is written back here.
        fw.setFireworkMeta(fwm);
        // Hands a new e built around this firework to scheduleDelayed with the plugin from
        // getPluginForFirework and a delay of 1; the returned BukkitTask is discarded.
        scheduleDelayed(new e(fw), getPluginForFirework(), 1);
    }

    /**
     * Resolves the TCC instance, takes its NMSManager, and lets that manager animate the chest at
     * the location, open or closed as the flag says.
     */
    public static void playChest(Location location, boolean open) {
        getNmsForChest(getTccForChest()).playChest(location, open);
    }

    /**
     * Runs the command as the server console sender, so it executes with console permissions; the
     * boolean result of dispatchCommand is ignored.
     */
    public static void executeConsoleCommand(String command) {
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
    }

    /**
     * Sends the message to every online player through Bukkit's broadcast; no colour processing
     * happens here, so callers pass already formatted text.
     */
    public static void broadcastMessage(String message) {
        Bukkit.broadcastMessage(message);
    }

    /**
     * Queries the location's world for entities inside a box with the same half-size on all three
     * axes, then copies them into a new ArrayList through the addAllEntities site, so callers can
     * modify the result without touching Bukkit's collection.
     */
    public static List<Entity> getNearbyEntities(Location location, double radius) {
        Collection<Entity> entities = location.getWorld().getNearbyEntities(location, radius, radius, radius);
        ArrayList<Entity> nearbyentities = new ArrayList<>();
        addAllEntities(nearbyentities, entities);
        return nearbyentities;
    }

    /**
     * Finds entities within the radius, keeps only players, and has each player hear a piano note
     * at the location. Bukkit's Note(int) constructor throws IllegalArgumentException for values
     * outside 0 to 24, and that exception stops the remaining players from hearing it.
     */
    public static void playNote(Location location, int note, double radius) {
        Utils.getNearbyEntities(location, radius).stream().filter(entity -> entity instanceof Player).forEach(entity ->
                ((Player) entity).playNote(location, Instrument.PIANO, new Note(note)));
    }

    /**
     * Wraps the notes, loop flag, location and radius in a new f and runs it on the plugin timer
     * starting now, then every period ticks. The runnable is returned so the caller can cancel it,
     * which is the only way the shown code offers to stop a looping melody.
     */
    public static BukkitRunnable playMelody(Location location, double radius, Integer[] notes, int period, boolean loop) {
        f melody = new f(notes, loop, location, radius);
        melody.runTaskTimer(getPluginForMelody(), 0, period);
        return melody;
    }

    /**
     * Plays the sound in the location's world at volume 1 and pitch 1; all players within hearing
     * range of that point receive it.
     */
    public static void playSound(Location location, Sound sound) {
        location.getWorld().playSound(location, sound, 1, 1);
    }

    /**
     * Applies protection for a player leaving a chest, unless the plugin is about to disable. The
     * key must be read before it is cleared, so the key protection call precedes setPlayerKey.
     */
    public static void quitProtection(TChest testchest, TPlayer testplayer, boolean willdisable) {
        // With willdisable set nothing is applied, not even the chest protection.
        if (willdisable) return;
        applyChestProtection(testplayer, testchest, 1);

        // Key handling runs only when the chest's SETTINGS_KEYSENABLED flag is set; otherwise only
        // the chest protection call above happens.
        if (testchest.SETTINGS_KEYSENABLED) {
            applyKeyProtection(testplayer, getPlayerKey(testplayer), 1);
            // Clears the player's key after its protection is applied, so a second call in the
            // same state passes a null key to applyKeyProtection.
            setPlayerKey(testplayer, null);
        }
    }

    /**
     * Creates a TBlock for the item at the integer block coordinates, asks setBlockPlacement to
     * place it with the removelea flag, and returns the same TBlock so the caller can track or
     * remove it later.
     */
    public static TBlock placeBlock(World world, int x, int y, int z, TCItem item, boolean removelea) {
        TBlock block = new TBlock(item, new Location(world, x, y, z));
        setBlockPlacement(block, removelea);
        return block;
    }

    /**
     * Returns space evenly spaced points starting at point1 and stopping one step short of point2.
     * Example: (0,0,0) to (10,0,0) with space 5 gives a step of (2,0,0) and points at x=0,2,4,6,8.
     * With space 0 the loop never runs and the list is empty. The points must differ, because
     * normalize divides by the length.
     */
    public static List<Location> drawLocationLine(Location point1, Location point2, int space) {
        List<Location> locations = new ArrayList<>();
        Location pointa = point1.clone();
        Location pointb = point2.clone();
        Vector vector = pointb.toVector().subtract(pointa.toVector());
        float length = (float) vector.length();
        vector.normalize();

        // Scales the unit direction to one step of length/space, computed as float division.
        Vector vec = vector.multiply(length / space);
        // Starts one step behind point1, so the first add in the loop lands exactly on point1.
        Location loc = pointa.clone().subtract(vec);

        // Each iteration advances the shared cursor and stores a clone, because storing loc itself
        // would leave every list entry pointing at the final position.
        for (int i = 0; i < space; i++) {
            loc.add(vec);
            locations.add(loc.clone());
        }

        return locations;
    }

    /**
     * Walks the same cursor as drawLocationLine, showing one particle per step at a range of 128
     * instead of collecting points, so point2 itself is not drawn. The red, green and blue values
     * are used only for REDSTONE.
     */
    public static void drawParticleLine(Location point1, Location point2, Particles type, int space, int red, int green, int blue) {
        Location pointa = point1.clone();
        Location pointb = point2.clone();
        Vector vector = pointb.toVector().subtract(pointa.toVector());
        float length = (float) vector.length();
        vector.normalize();

        Vector vec = vector.multiply(length / space);
        Location loc = pointa.clone().subtract(vec);

        for (int i = 0; i < space; i++) {
            loc.add(vec);
            // REDSTONE particles take a colour object, so they go through the coloured display
            // site; every other type goes through the plain display site with zero offsets, zero
            // speed and an amount of 1.
            if (type == Particles.REDSTONE)
                displayColoredParticleOnLine(type, new Particles$OrdinaryColor(red, green, blue), loc, 128);
            else
                displayParticleLine(type, 0, 0, 0, 0, 1, loc, 128);
        }
    }

    /**
     * Forwards to the four-argument display overload, which uses zero offsets, the given speed and
     * count, and a range of 128.
     */
    public static void createChargeEffect(Location location, Particles particles, float speed, int amount) {
        display(particles, location, amount, speed);
    }

    /**
     * Starts a ParticleTask with the radius bounds, location, effect and rate, repeating every
     * delay ticks from tick 0 on the plugin from getPluginForSizeup. No handle is returned, so the
     * task must end itself.
     */
    public static void createSizeupSphere(Location location, Double minrad, Double maxrad, Double rate, int delay, Particles effect) {
        ParticleTask sizeup = new ParticleTask(minrad, maxrad, location, effect, rate);
        sizeup.runTaskTimer(getPluginForSizeup(), 0, delay);
    }

    /**
     * Same scheduling as createSizeupSphere but with a ParticleRunnable, and the arguments arrive
     * with the maximum radius first; no handle is returned to the caller.
     */
    public static void createSizedownSphere(Location location, Double maxrad, Double minrad, Double rate, int delay, Particles effect) {
        ParticleRunnable sizedown = new ParticleRunnable(maxrad, minrad, location, effect, rate);
        sizedown.runTaskTimer(getPluginForSizedown(), 0, delay);
    }

    /**
     * Starts an i with the location, height and effect, repeating every tick from tick 0 on the
     * plugin from getPluginForHelix; no handle is returned.
     */
    public static void playHelix(Location location, float height, Particles effect) {
        i helix = new i(location, height, effect);
        helix.runTaskTimer(getPluginForHelix(), 0, 1);
    }

    /**
     * Picks a particle count and an offset from two draws with the argument 9, turns them into a
     * radius, and draws a sphere of strength particles at that radius.
     */
    public static void playParticleAura(Location center, int durability, int strength, Particles effect) {
        int amount = nextAuraCount(new Random(), 9);

        // A count below 2 becomes 3.
        if (amount < 2) {
            amount = 3;
        }

        // Halves a count that exceeds durability, using integer division. Example: count 7,
        // durability 5 gives 3. A count raised to 3 with durability 2 becomes 1.
        if (amount > durability) {
            amount /= 2;
        }

        int offset = nextAuraOffset(new Random(), 9);

        StringBuilder sb = new StringBuilder();
        sb = appendAuraCount(sb, amount);
        sb = appendAuraSeparator(sb, TripleMapItem.decrypt(""));
        sb = appendAuraOffset(sb, offset);

        // Concatenates count, a decrypted separator and offset, then parses the text into the
        // Double used as the radius; the radius therefore depends on both draws and the separator
        // text.
        Double factor = parseAuraRadius(buildAuraKey(sb));

        // The strength argument becomes createSphere's durability, which is its particle count,
        // and the count and offset above affect only the radius.
        Utils.createSphere(center, factor, strength, effect);
    }

    /**
     * Samples 5000 random directions scaled by radius from the centre and collects each distinct
     * block hit. The result is a random sample of blocks in a spherical shell, not a guaranteed
     * full set, and the containment check makes each insert linear in the list size.
     */
    public static List<Block> getSphere(Location center, Double radius) {
        ArrayList<Block> blocks = new ArrayList<>();
        // Adding a zero vector leaves the centre unchanged.
        center.add(0, 0, 0);

        // The sample count is fixed at 5000 whatever the radius, so large radii leave gaps between
        // the sampled blocks.
        for (int i = 0; i < 5000; i++) {
            Vector vec = getRandomVector().multiply(unboxRadius(radius));
            // The caller's Location is moved in place and moved back after the lookup; it is
            // shared with the caller, so another thread reading it meanwhile would see the shifted
            // point.
            center.add(vec);

            // Skips blocks already collected, so the list holds each block once.
            if (!listContainsBlock(blocks, center.getBlock())) {
                listAddBlock(blocks, center.getBlock());
            }
            // Undoing the offset keeps the centre at its starting point for the next sample, apart
            // from floating rounding.
            center.subtract(vec);
        }

        return blocks;
    }

    /**
     * Shows durability single particles, each at a random direction scaled by radius from the
     * centre, with zero offset and speed and a range of 128. Like getSphere, it moves the caller's
     * Location in place and moves it back after each particle.
     */
    public static void createSphere(Location center, Double radius, int durability, Particles typeref) {
        center.add(0, 0, 0);

        // A durability of 0 or less draws nothing.
        for (int i = 0; i < durability; i++) {
            Vector vec = getRandomVector().multiply(unboxSphereRadius(radius));
            center.add(vec);
            displayParticleSphere(typeref, 0, 0, 0, 0, 1, center, 128);
            center.subtract(vec);
        }
    }

    /**
     * Sprays strength particles around start in a cylinder shape whose radius is length and whose
     * height is offset. cfill is compared with a random float to decide between the side wall and
     * a top or bottom cap, and randoff enables a random scale for wall radius and cap height.
     */
    public static void createCylinder(Boolean randomize, int strength, Boolean randoff, float cfill, int length, int offset, Location start, Particles type) {
        // One Random, seeded once from the seed site, serves every draw in this call, unlike
        // getRandomVector, which builds a new Random per call.
        Random rand = new Random(randomSeedForCylinder());
        for (int i = 0; i < strength; i++) {
            float offs = 1;
            // Without randoff the scale stays 1, so wall points lie exactly on the radius and caps
            // sit exactly at plus or minus half the height.
            if (unboxFlag(randoff))
                offs = nextRandomScale(rand);

            Vector vec = getRandomCircleVector().multiply(length);

            // Draws at or below cfill place the point on the wall: the horizontal vector keeps its
            // length times offs, and the height is spread as (h*2-1)*(offset/2). Example: h=0.75,
            // offset=4 gives y=1.0.
            if (nextRandomChance(rand) <= cfill) {
                vec.multiply(offs);
                vec.setY((nextRandomHeight(rand) * 2 - 1) * (offset / 2f));
            } else {
                vec.multiply(nextRandomDistance(rand));
                if (nextRandomSide(rand) < 0.5) {
                    // Top cap height is offs times half of offset; with offset 4 and offs 1 that
                    // is y=2, and the branch below gives y=-2.
                    vec.setY(offs * (offset / 2f));
                } else {
                    vec.setY(-offs * (offset / 2f));
                }
            }

            // Location.add changes start in place and returns it, so the particle is shown at the
            // shifted point and the next line moves start back.
            display(type, start.add(vec));
            start.subtract(vec);
        }

        // After the loop, one more particle marks the centre at start itself.
        display(type, start);
    }

    /**
     * Builds a direction by mapping three random doubles r to 2r-1 and normalizing. Example: draws
     * 0.75, 0.5, 0.25 give (0.5, 0, -0.5), normalized to about (0.707, 0, -0.707). A new Random is
     * seeded from the seed site on every call.
     */
    public static Vector getRandomVector() {
        Random rand = new Random(randomSeedForVector());

        // The mapping 2r-1 recentres each draw around zero so that negative directions are
        // possible; an all-zero triple would make normalize divide by zero.
        double x = 2 * nextRandomX(rand) - 1;
        double y = 2 * nextRandomY(rand) - 1;
        double z = 2 * nextRandomZ(rand) - 1;

        return new Vector(x, y, z).normalize();
    }

    /**
     * Shows count particles of the type at loc with zero offsets, the given speed and a range of
     * 128.0, through its own display site.
     */
    public static void display(Particles type, Location loc, int count, float speed) {
        displayParticleCharge(type, 0, 0, 0, speed, count, loc, 128.0);
    }

    /**
     * Same as the speed overload but with speed 0, through a separate site slot.
     */
    public static void display(Particles type, Location loc, int count) {
        displayParticleCount(type, 0, 0, 0, 0, count, loc, 128.0);
    }

    /**
     * Shows exactly one particle with zero offsets and speed.
     */
    public static void display(Particles type, Location loc) {
        display(type, loc, 1);
    }

    /**
     * Narrows the double offsets to float to match the display signature, with speed fixed at 0
     * and a range of 128.0.
     */
    public static void display(Particles type, double offsetX, double offsetY, double offsetZ, Location loc, int count) {
        displayParticleOffset(type, (float) offsetX, (float) offsetY, (float) offsetZ, 0, count, loc, 128.0);
    }

    /**
     * Coloured display has no amount parameter, so the count is produced by calling the coloured
     * site count times, each with a new colour object.
     */
    public static void display(Particles type, int r, int g, int b, Location loc, int count) {
        for (int i = 0; i < count; i++) {
            displayColoredParticle(type, new Particles$OrdinaryColor(r, g, b), loc, 128.0);
        }
    }

    /**
     * Shortcut for five REDSTONE particles in the given colour.
     */
    public static void display(int r, int g, int b, Location loc) {
        display(Particles.REDSTONE, r, g, b, loc, 5);
    }

    /**
     * One coloured particle of the given type.
     */
    public static void display(Particles type, int r, int g, int b, Location loc) {
        display(type, r, g, b, loc, 1);
    }

    /**
     * Returns a horizontal vector with y fixed at 0, built from one random angle; its x and z come
     * from the circleX and circleZ sites applied to that angle.
     */
    public static Vector getRandomCircleVector() {
        Random rand = new Random();
        // Scales a random double by 2*pi to form the angle; for example a draw of 0.25 gives pi/2.
        double rad = nextRandomAngle(rand) * 2 * Math.PI;
        double x = circleX(rad);
        double z = circleZ(rad);
        double y = 0;

        return new Vector(x, y, z);
    }

    /**
     * Returns the ConstantCallSite in slot 30, building it on first use: it loads the class named
     * by a decrypted string, finds a virtual method with the requested type minus its receiver,
     * and adapts the handle back to the full type. The lookup and name arguments are not read, and
     * resolution uses Utils' own lookup.
     */
    private static Object linkUtilsVirtualFirst(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // Allocates the shared 35-slot array on first use by whichever link method runs first.
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[30] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            // The first parameter of type is the receiver, so it is dropped for findVirtual, which
            // adds the owner class back as the leading parameter of the handle it returns.
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            // asType converts the handle's receiver type from the owner class to the declared
            // first parameter, so callers can invoke the site with the exact requested type.
            callSites[30] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[30];
    }

    /**
     * Slot 10 variant of the virtual linker: loads a class and finds a virtual method, both by
     * decrypted strings, and caches the adapted handle as a ConstantCallSite whose target never
     * changes.
     */
    private static Object linkNoteVirtualThird(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[10] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[10] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[10];
    }

    /**
     * Slot 5 variant of the virtual linker; apart from the slot index it is identical to the one
     * above.
     */
    private static Object linkNoteVirtualSecond(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[5] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[5] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[5];
    }

    /**
     * Slot 33 variant for a static target: findStatic takes the full requested type, since there
     * is no receiver to drop, and asType with that same type leaves the handle's shape unchanged.
     */
    private static Object linkNoteStaticThird(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[33] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[33] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[33];
    }

    /**
     * Slot 23 virtual linker: the receiver is stripped for the lookup and restored by asType, and
     * the result is cached for every later call.
     */
    private static Object linkDataVirtualSixth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[23] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[23] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[23];
    }

    /**
     * Slot 32 virtual linker; it resolves the class and method only on the first call that finds
     * the slot empty.
     */
    private static Object linkUtilsVirtualEleventh(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[32] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[32] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[32];
    }

    /**
     * Slot 12 virtual linker, with the same lookup, adaptation and caching steps as the others.
     */
    private static Object linkUtilsVirtualFourth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[12] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[12] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[12];
    }

    /**
     * Slot 18 static linker: it finds a static method with the full type and caches its
     * ConstantCallSite.
     */
    private static Object linkUtilsStaticSecond(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[18] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[18] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[18];
    }

    /**
     * Slot 4 virtual linker: a missing class or method raises ClassNotFoundException or
     * NoSuchMethodException to the caller, and the slot then stays empty.
     */
    private static Object linkDataVirtualFirst(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[4] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[4] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[4];
    }

    /**
     * Slot 31 virtual linker.
     */
    private static Object linkUtilsVirtualTenth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[31] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[31] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[31];
    }

    /**
     * Slot 16 virtual linker.
     */
    private static Object linkDataVirtualFourth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[16] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[16] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[16];
    }

    /**
     * Slot 34 virtual linker, the highest index the 35-slot array allows.
     */
    private static Object linkNoteVirtualSeventh(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[34] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[34] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[34];
    }

    /**
     * Slot 29 virtual linker.
     */
    private static Object linkUtilsVirtualEighth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[29] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[29] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[29];
    }

    /**
     * Slot 28 static linker.
     */
    private static Object linkNoteStaticSecond(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[28] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[28] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[28];
    }

    /**
     * Slot 11 virtual linker.
     */
    private static Object linkUtilsVirtualThird(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[11] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[11] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[11];
    }

    /**
     * Slot 6 virtual linker.
     */
    private static Object linkUtilsVirtualSecond(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[6] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[6] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[6];
    }

    /**
     * Slot 3 virtual linker.
     */
    private static Object linkNoteVirtualFirst(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[3] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[3] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[3];
    }

    /**
     * Slot 24 virtual linker.
     */
    private static Object linkUtilsVirtualSixth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[24] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[24] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[24];
    }

    /**
     * Slot 17 virtual linker.
     */
    private static Object linkNoteVirtualFifth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[17] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[17] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[17];
    }

    /**
     * Slot 21 virtual linker.
     */
    private static Object linkDataVirtualFifth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[21] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[21] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[21];
    }

    /**
     * Slot 1 virtual linker.
     */
    private static Object linkUtilsVirtualFirstOne(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[1] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[1] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[1];
    }

    /**
     * Slot 2 static linker.
     */
    private static Object linkDataStaticSecond(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[2] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[2] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[2];
    }

    /**
     * Slot 8 virtual linker.
     */
    private static Object linkDataVirtualSecond(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[8] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[8] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[8];
    }

    /**
     * Slot 19 virtual linker.
     */
    private static Object linkUtilsVirtualNinth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[19] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[19] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[19];
    }

    /**
     * Slot 15 virtual linker.
     */
    private static Object linkUtilsVirtualFifth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[15] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[15] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[15];
    }

    /**
     * Slot 27 virtual linker.
     */
    private static Object linkDataVirtualSeventh(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[27] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[27] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[27];
    }

    /**
     * Slot 20 static linker.
     */
    private static Object linkDataStaticFourth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[20] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[20] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[20];
    }

    /**
     * Slot 22 static linker.
     */
    private static Object linkUtilsStaticFirst(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[22] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[22] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[22];
    }

    /**
     * Slot 9 virtual linker.
     */
    private static Object linkDataVirtualThird(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[9] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[9] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[9];
    }

    /**
     * Slot 0 static linker.
     */
    private static Object linkNoteStaticFirst(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[0] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[0] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[0];
    }

    /**
     * Slot 13 virtual linker.
     */
    private static Object linkNoteVirtualFourth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[13] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[13] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[13];
    }

    /**
     * Slot 26 static linker.
     */
    private static Object linkDataStaticFifth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[26] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[26] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[26];
    }

    /**
     * Slot 14 static linker.
     */
    private static Object linkDataStaticThird(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[14] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[14] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[14];
    }

    /**
     * Slot 7 static linker.
     */
    private static Object linkDataStaticSecondAlt(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[7] == null) {
            final MethodHandle mhIdentity = MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type);
            callSites[7] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[7];
    }

    /**
     * Slot 25 virtual linker; with it, each of the 35 slots has exactly one linker method.
     */
    private static Object linkNoteVirtualSixth(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[35];
        }
        if (callSites[25] == null) {
            final Class<?> owner = Class.forName(TripleMapItem.decrypt(""));
            final MethodHandle mhIdentity = MethodHandles.lookup().findVirtual(owner, TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1));
            callSites[25] = new ConstantCallSite(mhIdentity.asType(type));
        }
        return callSites[25];
    }

    /**
     * Call-site wrapper with the shape (String, CharSequence, CharSequence) returning String,
     * stored in cell 0. On first use it gets the shared bootstrap handle, runs it with Utils'
     * lookup, an empty name and the exact type, and caches the CallSite; later calls skip straight
     * to invokeExact.
     */
    private static String replaceText(String message, CharSequence target, CharSequence replacement) {
        // Reading the cell first means bootstrapping happens only while the cell is empty; once a
        // site or error is stored, it is reused for the life of the class.
        Linkage mh = Linkage.cells.get(0);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                // remember only stores into an empty cell and returns whatever the cell holds, so
                // when two threads race, both end up using the first stored site.
                mh = Linkage.remember(0, mh2, null);
            } catch (LinkageError e) {
                // A linkage failure, including a BootstrapMethodError from Linkage.bootstrap, is
                // cached too, so every later call rethrows the same error without retrying.
                mh = Linkage.remember(0, null, e);
            }
        }

        String result;
        try {
            // get throws any cached error before the cast. invokeExact requires the argument and
            // result types to match the site type exactly, which is why the arguments are declared
            // as CharSequence and the result is cast to String.
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            // rethrow passes any Throwable from the target through unchanged, including checked
            // ones, without wrapping it.
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Returns the bootstrap handle in cell 1, a static method of Utils with the bootstrapSignature
     * shape, found once and cached. The replacement wrappers in this section all take their
     * bootstrap handle from this cell.
     */
    private static MethodHandle linkHandleReplace() {
        Linkage mh = Linkage.cells.get(1);
        if (mh == null) {
            try {
                // A reflective failure such as a missing method is turned into a LinkageError by
                // failure and cached in place of the handle.
                mh = Linkage.remember(1, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(1, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Bootstrap shape shared by every linkHandle method: (Object, String, MethodType) returning
     * Object, matching the three arguments Linkage.bootstrap forwards.
     */
    private static MethodType bootstrapSignature() {
        Class<?>[] p = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, p);
    }

    /**
     * Site type for every text-replacement wrapper; Linkage.bootstrap rejects a site whose target
     * type differs from it.
     */
    private static MethodType replaceSignature() {
        Class<?>[] p = new Class<?>[]{String.class, CharSequence.class, CharSequence.class};
        return MethodType.methodType(String.class, p);
    }

    /**
     * Text-replacement wrapper in cell 2, with the same shape and shared bootstrap as replaceText;
     * it is called second to last in deleteColors.
     */
    private static String removeColorCodeSecond(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(2);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(2, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(2, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 3; deleteColors calls it just before the cell 2 wrapper.
     */
    private static String removeColorCodeThird(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(3);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(3, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(3, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 4.
     */
    private static String removeColorCodeFourth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(4);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(4, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(4, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 5.
     */
    private static String removeColorCodeFifth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(5);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(5, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(5, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 6.
     */
    private static String removeColorCodeSixth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(6);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(6, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(6, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 7.
     */
    private static String removeColorCodeSeventh(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(7);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(7, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(7, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 8.
     */
    private static String removeColorCodeEighth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(8);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(8, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(8, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 9.
     */
    private static String removeColorCodeNinth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(9);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(9, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(9, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 10.
     */
    private static String removeColorCodeTenth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(10);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(10, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(10, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 11.
     */
    private static String removeColorCodeEleventh(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(11);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(11, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(11, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 12.
     */
    private static String removeColorCodeTwelfth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(12);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(12, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(12, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 13.
     */
    private static String removeColorCodeThirteenth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(13);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(13, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(13, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 14.
     */
    private static String removeColorCodeFourteenth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(14);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(14, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(14, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 15.
     */
    private static String removeColorCodeFifteenth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(15);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(15, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(15, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 16.
     */
    private static String removeColorCodeSixteenth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(16);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(16, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(16, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 17.
     */
    private static String removeColorCodeSeventeenth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(17);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(17, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(17, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 18.
     */
    private static String removeColorCodeEighteenth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(18);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(18, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(18, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 19.
     */
    private static String removeColorCodeNineteenth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(19);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(19, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(19, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 20; deleteColors calls it second, right after the cell 21
     * wrapper.
     */
    private static String removeColorCodeTwentieth(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(20);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(20, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(20, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Replacement wrapper in cell 21, the first step of deleteColors.
     */
    private static String removeColorCodeFirst(String message, CharSequence target, CharSequence replacement) {
        Linkage mh = Linkage.cells.get(21);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleReplace();
                MethodType type = replaceSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(21, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(21, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(message, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Int-parse wrapper in cell 22 with the shape (String) returning int, used for the primary
     * item id. Whatever the target throws reaches getConfigItemFromString, which treats it as a
     * reason to try the fallback.
     */
    private static int parseItemId(String converted) {
        Linkage mh = Linkage.cells.get(22);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseInt();
                MethodType type = parseIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(22, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(22, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(converted);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 23 bootstrap handle for the int-parse shape, shared by parseItemId, parseFallbackId and
     * parseInt.
     */
    private static MethodHandle linkHandleParseInt() {
        Linkage mh = Linkage.cells.get(23);
        if (mh == null) {
            try {
                mh = Linkage.remember(23, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(23, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(23, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (String) returning int; any wrapper that uses this bootstrap must declare a String
     * argument and an int result.
     */
    private static MethodType parseIntSignature() {
        Class<?>[] p = new Class<?>[]{String.class};
        return MethodType.methodType(int.class, p);
    }

    /**
     * Split wrapper in cell 24 with the shape (String, String) returning String[];
     * getConfigItemFromString reads element 0 of its result.
     */
    private static String[] splitItemId(String converted, String splitter) {
        Linkage mh = Linkage.cells.get(24);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSplit();
                MethodType type = splitSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(24, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(24, null, e);
            }
        }

        String[] result;
        try {
            result = (String[]) ((CallSite) mh.get()).getTarget().invokeExact(converted, splitter);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 25 bootstrap handle for the split shape, shared by every split wrapper for items and
     * location keys.
     */
    private static MethodHandle linkHandleSplit() {
        Linkage mh = Linkage.cells.get(25);
        if (mh == null) {
            try {
                mh = Linkage.remember(25, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(25, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(25, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (String, String) returning String[].
     */
    private static MethodType splitSignature() {
        Class<?>[] p = new Class<?>[]{String.class, String.class};
        return MethodType.methodType(String[].class, p);
    }

    /**
     * Cell 26 wrapper with the shape (Byte) returning byte, which turns the boxed data value into
     * the primitive that TCItem takes.
     */
    private static byte unboxByte(Byte converted) {
        Linkage mh = Linkage.cells.get(26);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleUnboxByte();
                MethodType type = unboxByteSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(26, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(26, null, e);
            }
        }

        byte result;
        try {
            result = (byte) ((CallSite) mh.get()).getTarget().invokeExact(converted);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 27 bootstrap handle for the Byte-to-byte shape.
     */
    private static MethodHandle linkHandleUnboxByte() {
        Linkage mh = Linkage.cells.get(27);
        if (mh == null) {
            try {
                mh = Linkage.remember(27, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(27, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(27, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (Byte) returning byte.
     */
    private static MethodType unboxByteSignature() {
        Class<?>[] p = new Class<?>[]{Byte.class};
        return MethodType.methodType(byte.class, p);
    }

    /**
     * Cell 28 wrapper with the shape (String) returning Byte, used on element 1 of the data split;
     * a malformed value throws into the fallback path.
     */
    private static Byte parseByte(String splitted) {
        Linkage mh = Linkage.cells.get(28);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseByte();
                MethodType type = parseByteSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(28, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(28, null, e);
            }
        }

        Byte result;
        try {
            result = (Byte) ((CallSite) mh.get()).getTarget().invokeExact(splitted);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 29 bootstrap handle for the String-to-Byte shape.
     */
    private static MethodHandle linkHandleParseByte() {
        Linkage mh = Linkage.cells.get(29);
        if (mh == null) {
            try {
                mh = Linkage.remember(29, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(29, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(29, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (String) returning the boxed Byte.
     */
    private static MethodType parseByteSignature() {
        Class<?>[] p = new Class<?>[]{String.class};
        return MethodType.methodType(Byte.class, p);
    }

    /**
     * Split wrapper in cell 30, used for the data part of the primary item format.
     */
    private static String[] splitItemData(String converted, String splitter) {
        Linkage mh = Linkage.cells.get(30);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSplit();
                MethodType type = splitSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(30, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(30, null, e);
            }
        }

        String[] result;
        try {
            result = (String[]) ((CallSite) mh.get()).getTarget().invokeExact(converted, splitter);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Int-parse wrapper in cell 31, used only by the second tier of getConfigItemFromString.
     */
    private static int parseFallbackId(String converted) {
        Linkage mh = Linkage.cells.get(31);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseInt();
                MethodType type = parseIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(31, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(31, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(converted);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Split wrapper in cell 32, used only by the second tier of getConfigItemFromString.
     */
    private static String[] splitFallbackId(String converted, String splitter) {
        Linkage mh = Linkage.cells.get(32);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSplit();
                MethodType type = splitSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(32, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(32, null, e);
            }
        }

        String[] result;
        try {
            result = (String[]) ((CallSite) mh.get()).getTarget().invokeExact(converted, splitter);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 33 wrapper with the shape (String) returning Particles; any exception it passes on
     * makes getParticlesFromString fall back to BARRIER.
     */
    private static Particles parseParticles(String partype) {
        Linkage mh = Linkage.cells.get(33);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseParticles();
                MethodType type = parseParticlesSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(33, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(33, null, e);
            }
        }

        Particles result;
        try {
            result = (Particles) ((CallSite) mh.get()).getTarget().invokeExact(partype);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 34 bootstrap handle for the particle-parse shape.
     */
    private static MethodHandle linkHandleParseParticles() {
        Linkage mh = Linkage.cells.get(34);
        if (mh == null) {
            try {
                mh = Linkage.remember(34, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(34, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(34, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (String) returning Particles.
     */
    private static MethodType parseParticlesSignature() {
        Class<?>[] p = new Class<?>[]{String.class};
        return MethodType.methodType(Particles.class, p);
    }

    /**
     * Cell 35 wrapper with the shape (TCC) returning NMSManager, used on the sound fallback path.
     */
    private static NMSManager getNmsForSound(TCC tcc) {
        Linkage mh = Linkage.cells.get(35);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleNms();
                MethodType type = nmsSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(35, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(35, null, e);
            }
        }

        NMSManager result;
        try {
            result = (NMSManager) ((CallSite) mh.get()).getTarget().invokeExact(tcc);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 36 bootstrap handle for the NMSManager shape, shared with getNmsForChest.
     */
    private static MethodHandle linkHandleNms() {
        Linkage mh = Linkage.cells.get(36);
        if (mh == null) {
            try {
                mh = Linkage.remember(36, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(36, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(36, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (TCC) returning NMSManager.
     */
    private static MethodType nmsSignature() {
        Class<?>[] p = new Class<?>[]{TCC.class};
        return MethodType.methodType(NMSManager.class, p);
    }

    /**
     * Cell 37 wrapper that takes no arguments and returns a TCC, supplying the instance that
     * getNmsForSound receives.
     */
    private static TCC getTccForSound() {
        Linkage mh = Linkage.cells.get(37);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleTcc();
                MethodType type = tccSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(37, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(37, null, e);
            }
        }

        TCC result;
        try {
            result = (TCC) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 38 bootstrap handle for the no-argument TCC shape, shared with getTccForChest.
     */
    private static MethodHandle linkHandleTcc() {
        Linkage mh = Linkage.cells.get(38);
        if (mh == null) {
            try {
                mh = Linkage.remember(38, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(38, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(38, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type () returning TCC.
     */
    private static MethodType tccSignature() {
        Class<?>[] p = new Class<?>[]{};
        return MethodType.methodType(TCC.class, p);
    }

    /**
     * Int-parse wrapper in cell 39 behind the public toInt; it has no fallback.
     */
    private static int parseInt(String integer) {
        Linkage mh = Linkage.cells.get(39);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseInt();
                MethodType type = parseIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(39, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(39, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(integer);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 40 wrapper with the shape (Random, int) returning int, feeding calculateChance.
     */
    private static int nextRandomPercent(Random rand, int maxValue) {
        Linkage mh = Linkage.cells.get(40);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomInt();
                MethodType type = randomIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(40, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(40, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(rand, maxValue);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 41 bootstrap handle for the (Random, int) shape, shared by the percent, colour and aura
     * draws.
     */
    private static MethodHandle linkHandleRandomInt() {
        Linkage mh = Linkage.cells.get(41);
        if (mh == null) {
            try {
                mh = Linkage.remember(41, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(41, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(41, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (Random, int) returning int.
     */
    private static MethodType randomIntSignature() {
        Class<?>[] p = new Class<?>[]{Random.class, int.class};
        return MethodType.methodType(int.class, p);
    }

    /**
     * Cell 42 wrapper with the shape (String, String) returning boolean, used to compare two
     * location keys.
     */
    private static boolean stringsEqual(String string1, String string2) {
        Linkage mh = Linkage.cells.get(42);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleEquals();
                MethodType type = equalsSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(42, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(42, null, e);
            }
        }

        boolean result;
        try {
            result = (boolean) ((CallSite) mh.get()).getTarget().invokeExact(string1, string2);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 43 bootstrap handle for the string-comparison shape.
     */
    private static MethodHandle linkHandleEquals() {
        Linkage mh = Linkage.cells.get(43);
        if (mh == null) {
            try {
                mh = Linkage.remember(43, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(43, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(43, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (String, String) returning boolean.
     */
    private static MethodType equalsSignature() {
        Class<?>[] p = new Class<?>[]{String.class, String.class};
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Cell 44 wrapper with the shape (StringBuilder) returning String, which produces the final
     * location key.
     */
    private static String buildLocationKey(StringBuilder strLoc) {
        Linkage mh = Linkage.cells.get(44);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleBuildString();
                MethodType type = buildStringSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(44, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(44, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(strLoc);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 45 bootstrap handle for the StringBuilder-to-String shape, shared with buildAuraKey.
     */
    private static MethodHandle linkHandleBuildString() {
        Linkage mh = Linkage.cells.get(45);
        if (mh == null) {
            try {
                mh = Linkage.remember(45, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(45, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(45, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (StringBuilder) returning String.
     */
    private static MethodType buildStringSignature() {
        Class<?>[] p = new Class<?>[]{StringBuilder.class};
        return MethodType.methodType(String.class, p);
    }

    /**
     * Cell 46 append wrapper with the shape (StringBuilder, double) returning StringBuilder, used
     * for the z field, the last field of a location key.
     */
    private static StringBuilder appendZ(StringBuilder strLoc, double z) {
        Linkage mh = Linkage.cells.get(46);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendDouble();
                MethodType type = appendDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(46, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(46, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, z);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 47 bootstrap handle for the double-append shape, shared by appendX, appendY and
     * appendZ.
     */
    private static MethodHandle linkHandleAppendDouble() {
        Linkage mh = Linkage.cells.get(47);
        if (mh == null) {
            try {
                mh = Linkage.remember(47, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(47, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(47, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (StringBuilder, double) returning StringBuilder; coordinates are passed as
     * primitive double, so invokeExact rejects a boxed Double.
     */
    private static MethodType appendDoubleSignature() {
        Class<?>[] p = new Class<?>[]{StringBuilder.class, double.class};
        return MethodType.methodType(StringBuilder.class, p);
    }

    /**
     * Cell 48 string-append wrapper that writes the separator between y and z.
     */
    private static StringBuilder appendThirdSeparator(StringBuilder strLoc, String separator) {
        Linkage mh = Linkage.cells.get(48);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendString();
                MethodType type = appendStringSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(48, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(48, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, separator);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 49 bootstrap handle for the string-append shape, shared by the world-name, separator
     * and aura-separator appends.
     */
    private static MethodHandle linkHandleAppendString() {
        Linkage mh = Linkage.cells.get(49);
        if (mh == null) {
            try {
                mh = Linkage.remember(49, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(49, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(49, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (StringBuilder, String) returning StringBuilder.
     */
    private static MethodType appendStringSignature() {
        Class<?>[] p = new Class<?>[]{StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, p);
    }

    /**
     * Cell 50 double-append wrapper for the y field.
     */
    private static StringBuilder appendY(StringBuilder strLoc, double y) {
        Linkage mh = Linkage.cells.get(50);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendDouble();
                MethodType type = appendDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(50, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(50, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, y);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 51 string-append wrapper for the separator between x and y.
     */
    private static StringBuilder appendSecondSeparator(StringBuilder strLoc, String separator) {
        Linkage mh = Linkage.cells.get(51);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendString();
                MethodType type = appendStringSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(51, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(51, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, separator);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 52 double-append wrapper for the x field.
     */
    private static StringBuilder appendX(StringBuilder strLoc, double x) {
        Linkage mh = Linkage.cells.get(52);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendDouble();
                MethodType type = appendDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(52, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(52, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, x);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 53 string-append wrapper for the separator after the world name.
     */
    private static StringBuilder appendFirstSeparator(StringBuilder strLoc, String separator) {
        Linkage mh = Linkage.cells.get(53);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendString();
                MethodType type = appendStringSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(53, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(53, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, separator);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 54 string-append wrapper that writes the world name first; getStrLocation keeps the
     * returned builder, so a target that returned a different builder would still be followed
     * correctly.
     */
    private static StringBuilder appendWorldName(StringBuilder strLoc, String worldname) {
        Linkage mh = Linkage.cells.get(54);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendString();
                MethodType type = appendStringSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(54, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(54, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, worldname);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 55 wrapper with the shape (String) returning double, parsing element 1 of the key as x.
     */
    private static double parseCoordinateX(String splitted) {
        Linkage mh = Linkage.cells.get(55);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseDouble();
                MethodType type = parseDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(55, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(55, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(splitted);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 56 bootstrap handle for the String-to-double shape, shared by the three coordinate
     * parsers.
     */
    private static MethodHandle linkHandleParseDouble() {
        Linkage mh = Linkage.cells.get(56);
        if (mh == null) {
            try {
                mh = Linkage.remember(56, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(56, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(56, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (String) returning double.
     */
    private static MethodType parseDoubleSignature() {
        Class<?>[] p = new Class<?>[]{String.class};
        return MethodType.methodType(double.class, p);
    }

    /**
     * Split wrapper in cell 57 whose result supplies x at index 1.
     */
    private static String[] splitCoordinateX(String strLoc, String splitter) {
        Linkage mh = Linkage.cells.get(57);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSplit();
                MethodType type = splitSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(57, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(57, null, e);
            }
        }

        String[] result;
        try {
            result = (String[]) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, splitter);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 58 double parser for the y field at index 2.
     */
    private static double parseCoordinateY(String splitted) {
        Linkage mh = Linkage.cells.get(58);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseDouble();
                MethodType type = parseDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(58, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(58, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(splitted);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Split wrapper in cell 59 whose result supplies y at index 2.
     */
    private static String[] splitCoordinateY(String strLoc, String splitter) {
        Linkage mh = Linkage.cells.get(59);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSplit();
                MethodType type = splitSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(59, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(59, null, e);
            }
        }

        String[] result;
        try {
            result = (String[]) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, splitter);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 60 double parser for the z field at index 3.
     */
    private static double parseCoordinateZ(String splitted) {
        Linkage mh = Linkage.cells.get(60);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseDouble();
                MethodType type = parseDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(60, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(60, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(splitted);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Split wrapper in cell 61 whose result supplies z at index 3.
     */
    private static String[] splitCoordinateZ(String strLoc, String splitter) {
        Linkage mh = Linkage.cells.get(61);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSplit();
                MethodType type = splitSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(61, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(61, null, e);
            }
        }

        String[] result;
        try {
            result = (String[]) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, splitter);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Split wrapper in cell 62 whose result supplies the world name at index 0; the key is split
     * four times in all, once per field.
     */
    private static String[] splitWorldName(String strLoc, String splitter) {
        Linkage mh = Linkage.cells.get(62);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSplit();
                MethodType type = splitSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(62, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(62, null, e);
            }
        }

        String[] result;
        try {
            result = (String[]) ((CallSite) mh.get()).getTarget().invokeExact(strLoc, splitter);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 63 (Random, int) draw for the red channel.
     */
    private static int nextRandomRed(Random random, int bound) {
        Linkage mh = Linkage.cells.get(63);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomInt();
                MethodType type = randomIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(63, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(63, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 64 (Random, int) draw for the green channel.
     */
    private static int nextRandomGreen(Random random, int bound) {
        Linkage mh = Linkage.cells.get(64);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomInt();
                MethodType type = randomIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(64, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(64, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 65 (Random, int) draw for the blue channel.
     */
    private static int nextRandomBlue(Random random, int bound) {
        Linkage mh = Linkage.cells.get(65);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomInt();
                MethodType type = randomIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(65, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(65, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 66 wrapper with the shape (e, Plugin, long) returning BukkitTask, through which
     * detonateFirework schedules its one-tick follow-up.
     */
    private static BukkitTask scheduleDelayed(e sched, Plugin plugin, long delay) {
        Linkage mh = Linkage.cells.get(66);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSchedule();
                MethodType type = scheduleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(66, mh2, null);
            } catch (LinkageError error) {
                mh = Linkage.remember(66, null, error);
            }
        }

        BukkitTask result;
        try {
            result = (BukkitTask) ((CallSite) mh.get()).getTarget().invokeExact(sched, plugin, delay);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 67 bootstrap handle for the scheduling shape.
     */
    private static MethodHandle linkHandleSchedule() {
        Linkage mh = Linkage.cells.get(67);
        if (mh == null) {
            try {
                mh = Linkage.remember(67, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException error) {
                mh = Linkage.remember(67, null, Linkage.failure(error));
            } catch (LinkageError error) {
                mh = Linkage.remember(67, null, error);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (e, Plugin, long) returning BukkitTask; the delay must be passed as a primitive
     * long.
     */
    private static MethodType scheduleSignature() {
        Class<?>[] p = new Class<?>[]{e.class, Plugin.class, long.class};
        return MethodType.methodType(BukkitTask.class, p);
    }

    /**
     * Cell 68 wrapper that takes no arguments and returns the TCCPlugin used to schedule the
     * firework follow-up.
     */
    private static TCCPlugin getPluginForFirework() {
        Linkage mh = Linkage.cells.get(68);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandlePlugin();
                MethodType type = pluginSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(68, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(68, null, e);
            }
        }

        TCCPlugin result;
        try {
            result = (TCCPlugin) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 69 bootstrap handle for the plugin shape, shared by the firework, melody, sizeup,
     * sizedown and helix plugin lookups.
     */
    private static MethodHandle linkHandlePlugin() {
        Linkage mh = Linkage.cells.get(69);
        if (mh == null) {
            try {
                mh = Linkage.remember(69, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(69, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(69, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type () returning TCCPlugin.
     */
    private static MethodType pluginSignature() {
        Class<?>[] p = new Class<?>[]{};
        return MethodType.methodType(TCCPlugin.class, p);
    }

    /**
     * Cell 70 (TCC) to NMSManager wrapper used by playChest.
     */
    private static NMSManager getNmsForChest(TCC tcc) {
        Linkage mh = Linkage.cells.get(70);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleNms();
                MethodType type = nmsSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(70, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(70, null, e);
            }
        }

        NMSManager result;
        try {
            result = (NMSManager) ((CallSite) mh.get()).getTarget().invokeExact(tcc);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 71 no-argument TCC wrapper used by playChest.
     */
    private static TCC getTccForChest() {
        Linkage mh = Linkage.cells.get(71);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleTcc();
                MethodType type = tccSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(71, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(71, null, e);
            }
        }

        TCC result;
        try {
            result = (TCC) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 72 wrapper with the shape (ArrayList, Collection) returning boolean, which copies the
     * nearby entities into the new list; the raw types are required for the exact site type.
     */
    private static boolean addAllEntities(ArrayList entities, Collection toadd) {
        Linkage mh = Linkage.cells.get(72);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAddAll();
                MethodType type = addAllSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(72, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(72, null, e);
            }
        }

        boolean result;
        try {
            result = (boolean) ((CallSite) mh.get()).getTarget().invokeExact(entities, toadd);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 73 bootstrap handle for the add-all shape.
     */
    private static MethodHandle linkHandleAddAll() {
        Linkage mh = Linkage.cells.get(73);
        if (mh == null) {
            try {
                mh = Linkage.remember(73, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(73, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(73, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (ArrayList, Collection) returning boolean.
     */
    private static MethodType addAllSignature() {
        Class<?>[] p = new Class<?>[]{ArrayList.class, Collection.class};
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Cell 74 plugin wrapper supplying the plugin that runs melody timers.
     */
    private static TCCPlugin getPluginForMelody() {
        Linkage mh = Linkage.cells.get(74);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandlePlugin();
                MethodType type = pluginSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(74, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(74, null, e);
            }
        }

        TCCPlugin result;
        try {
            result = (TCCPlugin) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 75 wrapper with the shape (TPlayer, TChest, int) returning int; quitProtection passes 1
     * as the last argument and ignores the result.
     */
    private static int applyChestProtection(TPlayer testplayer, TChest testchest, int keyprot) {
        Linkage mh = Linkage.cells.get(75);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleApplyChest();
                MethodType type = applyChestSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(75, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(75, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(testplayer, testchest, keyprot);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 76 bootstrap handle for the chest-protection shape.
     */
    private static MethodHandle linkHandleApplyChest() {
        Linkage mh = Linkage.cells.get(76);
        if (mh == null) {
            try {
                mh = Linkage.remember(76, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(76, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(76, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (TPlayer, TChest, int) returning int.
     */
    private static MethodType applyChestSignature() {
        Class<?>[] p = new Class<?>[]{TPlayer.class, TChest.class, int.class};
        return MethodType.methodType(int.class, p);
    }

    /**
     * Cell 77 wrapper with the shape (TPlayer, TKey, int) returning int; quitProtection passes the
     * player's current key and 1.
     */
    private static int applyKeyProtection(TPlayer testplayer, TKey testkey, int keyprot) {
        Linkage mh = Linkage.cells.get(77);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleApplyKey();
                MethodType type = applyKeySignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(77, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(77, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(testplayer, testkey, keyprot);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 78 bootstrap handle for the key-protection shape.
     */
    private static MethodHandle linkHandleApplyKey() {
        Linkage mh = Linkage.cells.get(78);
        if (mh == null) {
            try {
                mh = Linkage.remember(78, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(78, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(78, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (TPlayer, TKey, int) returning int.
     */
    private static MethodType applyKeySignature() {
        Class<?>[] p = new Class<?>[]{TPlayer.class, TKey.class, int.class};
        return MethodType.methodType(int.class, p);
    }

    /**
     * Cell 79 wrapper with the shape (TPlayer) returning TKey, which reads the player's key before
     * it is cleared.
     */
    private static TKey getPlayerKey(TPlayer testplayer) {
        Linkage mh = Linkage.cells.get(79);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleGetKey();
                MethodType type = getKeySignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(79, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(79, null, e);
            }
        }

        TKey result;
        try {
            result = (TKey) ((CallSite) mh.get()).getTarget().invokeExact(testplayer);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 80 bootstrap handle for the key-getter shape.
     */
    private static MethodHandle linkHandleGetKey() {
        Linkage mh = Linkage.cells.get(80);
        if (mh == null) {
            try {
                mh = Linkage.remember(80, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(80, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(80, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (TPlayer) returning TKey.
     */
    private static MethodType getKeySignature() {
        Class<?>[] p = new Class<?>[]{TPlayer.class};
        return MethodType.methodType(TKey.class, p);
    }

    /**
     * Cell 81 void wrapper with the shape (TPlayer, TKey); quitProtection calls it with null to
     * clear the key. Because the site returns void, invokeExact is called as a statement with no
     * cast.
     */
    private static void setPlayerKey(TPlayer testplayer, TKey testkey) {
        Linkage mh = Linkage.cells.get(81);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSetKey();
                MethodType type = setKeySignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(81, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(81, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(testplayer, testkey);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 82 bootstrap handle for the key-setter shape.
     */
    private static MethodHandle linkHandleSetKey() {
        Linkage mh = Linkage.cells.get(82);
        if (mh == null) {
            try {
                mh = Linkage.remember(82, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(82, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(82, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (TPlayer, TKey) returning void.
     */
    private static MethodType setKeySignature() {
        Class<?>[] p = new Class<?>[]{TPlayer.class, TKey.class};
        return MethodType.methodType(void.class, p);
    }

    /**
     * Cell 83 void wrapper with the shape (TBlock, boolean), through which placeBlock places the
     * new block.
     */
    private static void setBlockPlacement(TBlock block, boolean removelea) {
        Linkage mh = Linkage.cells.get(83);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleSetBlock();
                MethodType type = setBlockSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(83, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(83, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(block, removelea);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 84 bootstrap handle for the block-placement shape.
     */
    private static MethodHandle linkHandleSetBlock() {
        Linkage mh = Linkage.cells.get(84);
        if (mh == null) {
            try {
                mh = Linkage.remember(84, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(84, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(84, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (TBlock, boolean) returning void.
     */
    private static MethodType setBlockSignature() {
        Class<?>[] p = new Class<?>[]{TBlock.class, boolean.class};
        return MethodType.methodType(void.class, p);
    }

    /**
     * Cell 85 void wrapper with the shape (Particles, Particles$ParticleColor, Location, double),
     * used for REDSTONE steps in drawParticleLine. The colour argument is declared as the
     * Particles$ParticleColor type, so an Particles$OrdinaryColor passed in is widened to it and
     * the exact type still matches.
     */
    private static void displayColoredParticleOnLine(Particles ptype, Particles$ParticleColor ncolor, Location loc, double d) {
        Linkage mh = Linkage.cells.get(85);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleDisplayColored();
                MethodType type = displayColoredSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(85, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(85, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(ptype, ncolor, loc, d);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 86 bootstrap handle for the coloured-display shape, shared with displayColoredParticle.
     */
    private static MethodHandle linkHandleDisplayColored() {
        Linkage mh = Linkage.cells.get(86);
        if (mh == null) {
            try {
                mh = Linkage.remember(86, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(86, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(86, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (Particles, Particles$ParticleColor, Location, double) returning void.
     */
    private static MethodType displayColoredSignature() {
        Class<?>[] p = new Class<?>[]{Particles.class, Particles$ParticleColor.class, Location.class, double.class};
        return MethodType.methodType(void.class, p);
    }

    /**
     * Cell 87 void wrapper with the eight-argument particle display shape (type, three float
     * offsets, float speed, int amount, Location, double range), used for the non-REDSTONE steps
     * of drawParticleLine.
     */
    private static void displayParticleLine(Particles ptype, float adx, float ady, float adz, float speed, int amount, Location loc, double d) {
        Linkage mh = Linkage.cells.get(87);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleDisplayParticle();
                MethodType type = displayParticleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(87, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(87, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(ptype, adx, ady, adz, speed, amount, loc, d);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 88 bootstrap handle for the eight-argument display shape, shared by the line, sphere,
     * charge, count and offset display wrappers.
     */
    private static MethodHandle linkHandleDisplayParticle() {
        Linkage mh = Linkage.cells.get(88);
        if (mh == null) {
            try {
                mh = Linkage.remember(88, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(88, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(88, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type for plain particle display; the offsets and speed must be float and the amount
     * int, or invokeExact fails.
     */
    private static MethodType displayParticleSignature() {
        Class<?>[] p = new Class<?>[]{Particles.class, float.class, float.class, float.class, float.class, int.class, Location.class, double.class};
        return MethodType.methodType(void.class, p);
    }

    /**
     * Cell 89 plugin wrapper that supplies the scheduler owner for the growing sphere.
     */
    private static TCCPlugin getPluginForSizeup() {
        Linkage mh = Linkage.cells.get(89);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandlePlugin();
                MethodType type = pluginSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(89, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(89, null, e);
            }
        }

        TCCPlugin result;
        try {
            result = (TCCPlugin) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 90 plugin wrapper that supplies the scheduler owner for the shrinking sphere.
     */
    private static TCCPlugin getPluginForSizedown() {
        Linkage mh = Linkage.cells.get(90);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandlePlugin();
                MethodType type = pluginSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(90, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(90, null, e);
            }
        }

        TCCPlugin result;
        try {
            result = (TCCPlugin) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 91 plugin wrapper that supplies the scheduler owner for the helix.
     */
    private static TCCPlugin getPluginForHelix() {
        Linkage mh = Linkage.cells.get(91);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandlePlugin();
                MethodType type = pluginSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(91, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(91, null, e);
            }
        }

        TCCPlugin result;
        try {
            result = (TCCPlugin) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 92 (Random, int) draw for the aura particle count, before playParticleAura clamps it.
     */
    private static int nextAuraCount(Random random, int bound) {
        Linkage mh = Linkage.cells.get(92);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomInt();
                MethodType type = randomIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(92, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(92, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 93 (Random, int) draw for the aura offset, which is used unchanged as the second part
     * of the radius text.
     */
    private static int nextAuraOffset(Random random, int bound) {
        Linkage mh = Linkage.cells.get(93);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomInt();
                MethodType type = randomIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(93, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(93, null, e);
            }
        }

        int result;
        try {
            result = (int) ((CallSite) mh.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 94 wrapper with the shape (String) returning Double, which turns the aura text into the
     * sphere radius.
     */
    private static Double parseAuraRadius(String splitted) {
        Linkage mh = Linkage.cells.get(94);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleParseAura();
                MethodType type = parseAuraSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(94, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(94, null, e);
            }
        }

        Double result;
        try {
            result = (Double) ((CallSite) mh.get()).getTarget().invokeExact(splitted);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 95 bootstrap handle for the String-to-Double shape.
     */
    private static MethodHandle linkHandleParseAura() {
        Linkage mh = Linkage.cells.get(95);
        if (mh == null) {
            try {
                mh = Linkage.remember(95, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(95, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(95, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (String) returning boxed Double, kept boxed because createSphere takes a Double
     * radius.
     */
    private static MethodType parseAuraSignature() {
        Class<?>[] p = new Class<?>[]{String.class};
        return MethodType.methodType(Double.class, p);
    }

    /**
     * Cell 96 StringBuilder-to-String wrapper that finishes the aura text.
     */
    private static String buildAuraKey(StringBuilder toconvert) {
        Linkage mh = Linkage.cells.get(96);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleBuildString();
                MethodType type = buildStringSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(96, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(96, null, e);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) mh.get()).getTarget().invokeExact(toconvert);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 97 wrapper with the shape (StringBuilder, int) returning StringBuilder, which appends
     * the aura offset last.
     */
    private static StringBuilder appendAuraOffset(StringBuilder toconvert, int offset) {
        Linkage mh = Linkage.cells.get(97);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendInt();
                MethodType type = appendIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(97, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(97, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(toconvert, offset);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 98 bootstrap handle for the int-append shape, shared with appendAuraCount.
     */
    private static MethodHandle linkHandleAppendInt() {
        Linkage mh = Linkage.cells.get(98);
        if (mh == null) {
            try {
                mh = Linkage.remember(98, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(98, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(98, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (StringBuilder, int) returning StringBuilder.
     */
    private static MethodType appendIntSignature() {
        Class<?>[] p = new Class<?>[]{StringBuilder.class, int.class};
        return MethodType.methodType(StringBuilder.class, p);
    }

    /**
     * Cell 99 string-append wrapper that places the decrypted separator between count and offset.
     */
    private static StringBuilder appendAuraSeparator(StringBuilder toconvert, String separator) {
        Linkage mh = Linkage.cells.get(99);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendString();
                MethodType type = appendStringSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(99, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(99, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(toconvert, separator);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 100 int-append wrapper that writes the clamped count first.
     */
    private static StringBuilder appendAuraCount(StringBuilder toconvert, int amount) {
        Linkage mh = Linkage.cells.get(100);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleAppendInt();
                MethodType type = appendIntSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(100, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(100, null, e);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) mh.get()).getTarget().invokeExact(toconvert, amount);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 101 wrapper with the shape (Double) returning double, which unboxes the radius once per
     * sample in getSphere.
     */
    private static double unboxRadius(Double d) {
        Linkage mh = Linkage.cells.get(101);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleUnboxDouble();
                MethodType type = unboxDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(101, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(101, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(d);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 102 bootstrap handle for the Double-to-double shape, shared with unboxSphereRadius.
     */
    private static MethodHandle linkHandleUnboxDouble() {
        Linkage mh = Linkage.cells.get(102);
        if (mh == null) {
            try {
                mh = Linkage.remember(102, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(102, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(102, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (Double) returning double.
     */
    private static MethodType unboxDoubleSignature() {
        Class<?>[] p = new Class<?>[]{Double.class};
        return MethodType.methodType(double.class, p);
    }

    /**
     * Cell 103 wrapper with the shape (ArrayList, Object) returning boolean, which tells getSphere
     * whether a block is already collected.
     */
    private static boolean listContainsBlock(ArrayList blocks, Object block) {
        Linkage mh = Linkage.cells.get(103);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleListContains();
                MethodType type = listContainsSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(103, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(103, null, e);
            }
        }

        boolean result;
        try {
            result = (boolean) ((CallSite) mh.get()).getTarget().invokeExact(blocks, block);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 104 bootstrap handle for the containment shape.
     */
    private static MethodHandle linkHandleListContains() {
        Linkage mh = Linkage.cells.get(104);
        if (mh == null) {
            try {
                mh = Linkage.remember(104, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(104, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(104, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (ArrayList, Object) returning boolean, also used by listAddBlock because both
     * calls have the same shape.
     */
    private static MethodType listContainsSignature() {
        Class<?>[] p = new Class<?>[]{ArrayList.class, Object.class};
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Cell 105 wrapper that adds a block to the list; it reuses the containment site type but
     * bootstraps through its own handle in cell 106.
     */
    private static boolean listAddBlock(ArrayList blocks, Object block) {
        Linkage mh = Linkage.cells.get(105);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleListAdd();
                MethodType type = listContainsSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(105, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(105, null, e);
            }
        }

        boolean result;
        try {
            result = (boolean) ((CallSite) mh.get()).getTarget().invokeExact(blocks, block);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 106 bootstrap handle used only by listAddBlock.
     */
    private static MethodHandle linkHandleListAdd() {
        Linkage mh = Linkage.cells.get(106);
        if (mh == null) {
            try {
                mh = Linkage.remember(106, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(106, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(106, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Cell 107 Double-to-double unboxing for createSphere's radius, once per particle.
     */
    private static double unboxSphereRadius(Double exrad) {
        Linkage mh = Linkage.cells.get(107);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleUnboxDouble();
                MethodType type = unboxDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(107, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(107, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(exrad);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 108 eight-argument display wrapper used by createSphere for one particle per sample.
     */
    private static void displayParticleSphere(Particles typeref, float adx, float ady, float adz, float speed, int count, Location center, double d) {
        Linkage mh = Linkage.cells.get(108);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleDisplayParticle();
                MethodType type = displayParticleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(108, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(108, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(typeref, adx, ady, adz, speed, count, center, d);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 109 wrapper that takes no arguments and returns a long, supplying the seed for
     * createCylinder's Random.
     */
    private static long randomSeedForCylinder() {
        Linkage mh = Linkage.cells.get(109);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleLong();
                MethodType type = longSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(109, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(109, null, e);
            }
        }

        long result;
        try {
            result = (long) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 110 bootstrap handle for the no-argument long shape, shared with randomSeedForVector.
     */
    private static MethodHandle linkHandleLong() {
        Linkage mh = Linkage.cells.get(110);
        if (mh == null) {
            try {
                mh = Linkage.remember(110, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(110, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(110, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type () returning long.
     */
    private static MethodType longSignature() {
        Class<?>[] p = new Class<?>[]{};
        return MethodType.methodType(long.class, p);
    }

    /**
     * Cell 111 wrapper with the shape (Boolean) returning boolean, which reads the randoff flag on
     * every iteration.
     */
    private static boolean unboxFlag(Boolean flag) {
        Linkage mh = Linkage.cells.get(111);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleUnboxBoolean();
                MethodType type = unboxBooleanSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(111, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(111, null, e);
            }
        }

        boolean result;
        try {
            result = (boolean) ((CallSite) mh.get()).getTarget().invokeExact(flag);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 112 bootstrap handle for the Boolean-to-boolean shape.
     */
    private static MethodHandle linkHandleUnboxBoolean() {
        Linkage mh = Linkage.cells.get(112);
        if (mh == null) {
            try {
                mh = Linkage.remember(112, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(112, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(112, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (Boolean) returning boolean.
     */
    private static MethodType unboxBooleanSignature() {
        Class<?>[] p = new Class<?>[]{Boolean.class};
        return MethodType.methodType(boolean.class, p);
    }

    /**
     * Cell 113 wrapper with the shape (Random) returning float, which supplies the random scale
     * offs in createCylinder.
     */
    private static float nextRandomScale(Random rand) {
        Linkage mh = Linkage.cells.get(113);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomFloat();
                MethodType type = randomFloatSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(113, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(113, null, e);
            }
        }

        float result;
        try {
            result = (float) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 114 bootstrap handle for the (Random) to float shape, shared by the five float draws in
     * createCylinder.
     */
    private static MethodHandle linkHandleRandomFloat() {
        Linkage mh = Linkage.cells.get(114);
        if (mh == null) {
            try {
                mh = Linkage.remember(114, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(114, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(114, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (Random) returning float.
     */
    private static MethodType randomFloatSignature() {
        Class<?>[] p = new Class<?>[]{Random.class};
        return MethodType.methodType(float.class, p);
    }

    /**
     * Cell 115 float draw compared against cfill to choose between wall and cap.
     */
    private static float nextRandomChance(Random rand) {
        Linkage mh = Linkage.cells.get(115);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomFloat();
                MethodType type = randomFloatSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(115, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(115, null, e);
            }
        }

        float result;
        try {
            result = (float) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 116 float draw that sets a wall point's height through (h*2-1)*(offset/2).
     */
    private static float nextRandomHeight(Random rand) {
        Linkage mh = Linkage.cells.get(116);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomFloat();
                MethodType type = randomFloatSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(116, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(116, null, e);
            }
        }

        float result;
        try {
            result = (float) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 117 float draw that scales a cap point's horizontal distance.
     */
    private static float nextRandomDistance(Random rand) {
        Linkage mh = Linkage.cells.get(117);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomFloat();
                MethodType type = randomFloatSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(117, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(117, null, e);
            }
        }

        float result;
        try {
            result = (float) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 118 float draw compared with 0.5 to choose the top or bottom cap.
     */
    private static float nextRandomSide(Random rand) {
        Linkage mh = Linkage.cells.get(118);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomFloat();
                MethodType type = randomFloatSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(118, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(118, null, e);
            }
        }

        float result;
        try {
            result = (float) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 119 wrapper with the shape (Random) returning double, supplying the x draw of
     * getRandomVector.
     */
    private static double nextRandomX(Random rand) {
        Linkage mh = Linkage.cells.get(119);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomDouble();
                MethodType type = randomDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(119, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(119, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 120 bootstrap handle for the (Random) to double shape, shared by the vector and angle
     * draws.
     */
    private static MethodHandle linkHandleRandomDouble() {
        Linkage mh = Linkage.cells.get(120);
        if (mh == null) {
            try {
                mh = Linkage.remember(120, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(120, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(120, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (Random) returning double.
     */
    private static MethodType randomDoubleSignature() {
        Class<?>[] p = new Class<?>[]{Random.class};
        return MethodType.methodType(double.class, p);
    }

    /**
     * Cell 121 no-argument long wrapper that seeds the new Random in every getRandomVector call.
     */
    private static long randomSeedForVector() {
        Linkage mh = Linkage.cells.get(121);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleLong();
                MethodType type = longSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(121, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(121, null, e);
            }
        }

        long result;
        try {
            result = (long) ((CallSite) mh.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 122 double draw for the y component.
     */
    private static double nextRandomY(Random rand) {
        Linkage mh = Linkage.cells.get(122);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomDouble();
                MethodType type = randomDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(122, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(122, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 123 double draw for the z component.
     */
    private static double nextRandomZ(Random rand) {
        Linkage mh = Linkage.cells.get(123);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomDouble();
                MethodType type = randomDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(123, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(123, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 124 eight-argument display wrapper behind the display overload that takes a speed; its
     * local type variable is renamed because the parameter type is already taken.
     */
    private static void displayParticleCharge(Particles type, float adx, float ady, float adz, float speed, int amount, Location loc, double d) {
        Linkage mh = Linkage.cells.get(124);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleDisplayParticle();
                MethodType type2 = displayParticleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type2);
                mh = Linkage.remember(124, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(124, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(type, adx, ady, adz, speed, amount, loc, d);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 125 eight-argument display wrapper behind the count-only display overload.
     */
    private static void displayParticleCount(Particles type, float adx, float ady, float adz, float speed, int amount, Location loc, double d) {
        Linkage mh = Linkage.cells.get(125);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleDisplayParticle();
                MethodType type2 = displayParticleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type2);
                mh = Linkage.remember(125, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(125, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(type, adx, ady, adz, speed, amount, loc, d);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 126 eight-argument display wrapper behind the offset overload, which passes its float
     * offsets through unchanged.
     */
    private static void displayParticleOffset(Particles type, float offsetX, float offsetY, float offsetZ, float speed, int amount, Location loc, double d) {
        Linkage mh = Linkage.cells.get(126);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleDisplayParticle();
                MethodType type2 = displayParticleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type2);
                mh = Linkage.remember(126, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(126, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(type, offsetX, offsetY, offsetZ, speed, amount, loc, d);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 127 coloured display wrapper called once per particle by the coloured display overload.
     */
    private static void displayColoredParticle(Particles type, Particles$ParticleColor value, Location loc, double d) {
        Linkage mh = Linkage.cells.get(127);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleDisplayColored();
                MethodType type2 = displayColoredSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type2);
                mh = Linkage.remember(127, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(127, null, e);
            }
        }

        try {
            ((CallSite) mh.get()).getTarget().invokeExact(type, value, loc, d);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }
    }

    /**
     * Cell 128 wrapper with the shape (double) returning double that turns the angle into the x
     * component of a circle vector.
     */
    private static double circleX(double number) {
        Linkage mh = Linkage.cells.get(128);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleCircleX();
                MethodType type = doubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(128, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(128, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(number);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 129 bootstrap handle used only by circleX.
     */
    private static MethodHandle linkHandleCircleX() {
        Linkage mh = Linkage.cells.get(129);
        if (mh == null) {
            try {
                mh = Linkage.remember(129, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(129, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(129, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Site type (double) returning double, shared by circleX and circleZ.
     */
    private static MethodType doubleSignature() {
        Class<?>[] p = new Class<?>[]{double.class};
        return MethodType.methodType(double.class, p);
    }

    /**
     * Cell 130 (Random) to double draw that becomes the circle angle once multiplied by 2*pi.
     */
    private static double nextRandomAngle(Random rand) {
        Linkage mh = Linkage.cells.get(130);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleRandomDouble();
                MethodType type = randomDoubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(130, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(130, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(rand);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 131 (double) to double wrapper that turns the angle into the z component.
     */
    private static double circleZ(double number) {
        Linkage mh = Linkage.cells.get(131);
        Object mh2;
        if (mh == null) {
            try {
                MethodHandle bootstrap = linkHandleCircleZ();
                MethodType type = doubleSignature();
                mh2 = Linkage.bootstrap(bootstrap, MethodHandles.lookup(), "", type);
                mh = Linkage.remember(131, mh2, null);
            } catch (LinkageError e) {
                mh = Linkage.remember(131, null, e);
            }
        }

        double result;
        try {
            result = (double) ((CallSite) mh.get()).getTarget().invokeExact(number);
        } catch (Throwable thrown) {
            throw Linkage.rethrow(thrown);
        }

        return result;
    }

    /**
     * Cell 132 bootstrap handle used only by circleZ; it occupies the last index of Linkage.cells,
     * so a new wrapper needs a larger array.
     */
    private static MethodHandle linkHandleCircleZ() {
        Linkage mh = Linkage.cells.get(132);
        if (mh == null) {
            try {
                mh = Linkage.remember(132, MethodHandles.lookup().findStatic(Utils.class, "", bootstrapSignature()), null);
            } catch (ReflectiveOperationException e) {
                mh = Linkage.remember(132, null, Linkage.failure(e));
            } catch (LinkageError e) {
                mh = Linkage.remember(132, null, e);
            }
        }

        return (MethodHandle) mh.get();
    }

    /**
     * Immutable record of one resolved link, holding either a value or the LinkageError raised
     * while resolving it, plus the static cache and the helpers that build, store and unwrap such
     * records.
     */
    private static final class Linkage {

        /**
         * One cell per wrapper or bootstrap-handle method, indices 0 to 132; each index must stay
         * unique to one method, or two sites of different types would share a cached value.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(133);
        /**
         * The resolved CallSite or MethodHandle, or null when the link failed.
         */
        final Object value;
        /**
         * The cached failure; when set, every get rethrows this same instance.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error){
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a record only if the cell is still empty and always returns the cell's current
         * content, so a losing thread gets the winner's record and its own result is dropped.
         */
        static Linkage remember(int i, Object value, LinkageError error){
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        /**
         * Throws the cached error if there is one, so a failed link keeps failing for the life of
         * the class; otherwise returns the value, which callers cast to CallSite or MethodHandle.
         */
        Object get() {
            if (this.error != null) {
                throw error;
            }

            return this.value;
        }

        /**
         * Runs a bootstrap handle with the given arguments (lookup, name, type) and checks the
         * result. Error subclasses pass through unchanged and any other Throwable is wrapped in
         * BootstrapMethodError, so callers need to catch only LinkageError.
         */
        static Object bootstrap(MethodHandle mh, Object... args) {
            try {
                Object m = mh.invokeWithArguments(args);
                // A bootstrap that returns anything other than a CallSite is rejected with
                // ClassCastException, which the catch below wraps in BootstrapMethodError.
                if(!(m instanceof CallSite)) {
                    throw new ClassCastException();
                }

                // The site's target type must equal the requested type in args[2] exactly;
                // otherwise invokeExact would fail at the call, so the mismatch is reported here
                // as WrongMethodTypeException, which is then wrapped.
                if(!((CallSite)m).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }

                return m;
            } catch(Error e) {
                throw e;
            } catch(Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Runs a bootstrap handle whose first parameter is a Lookup and at least two parameters
         * exist, then passes its result through an identity handle for the class in args[2], which
         * checks and casts the value to that type.
         */
        static Object constant(MethodHandle mh, Object... args) {
            try {
                // Handles with fewer than two parameters or a first parameter other than Lookup
                // are rejected before they are invoked.
                if(mh.type().parameterCount() < 2 || mh.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                // MethodHandles.identity(c).invoke casts the produced value to c, so a value of
                // the wrong class fails here with ClassCastException and is wrapped below.
                return MethodHandles.identity((Class<?>)args[2]).invoke(mh.invokeWithArguments(args));
            } catch(Error e) {
                throw e;
            } catch(Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Turns a reflective exception into the LinkageError that linkHandle methods cache: a
         * LinkageError cause is returned as it is, and otherwise a new error of a matching kind is
         * built.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            // If the lookup already failed with a LinkageError, for example a class that cannot be
            // initialized, that original error is kept rather than wrapped.
            if(e.getCause() instanceof LinkageError) {
                return (LinkageError)e.getCause();
            } else {
                // IncompatibleClassChangeError is the default; the checks below replace it with
                // IllegalAccessError, NoSuchMethodError or NoSuchFieldError when the exception is
                // of the matching kind.
                LinkageError t = new IncompatibleClassChangeError(e.getMessage());
                if(e instanceof IllegalAccessException) {
                    t = new IllegalAccessError(e.getMessage());
                }

                if(e instanceof NoSuchMethodException) {
                    t = new NoSuchMethodError(e.getMessage());
                }

                if(e instanceof NoSuchFieldException) {
                    t = new NoSuchFieldError(e.getMessage());
                }

                // The new error's cause is the exception's own cause when it has one, otherwise
                // the exception itself, so the stack trace still shows the failed lookup.
                t.initCause(e.getCause() == null?e:e.getCause());
                return t;
            }
        }

        /**
         * Throws t while letting the compiler treat it as unchecked: T is inferred as
         * RuntimeException at call sites, so checked exceptions from invokeExact escape without a
         * throws clause. The declared return type only lets callers write throw rethrow(...) so
         * that the compiler sees the branch end; the method never returns.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T)t;
        }
    }
}
