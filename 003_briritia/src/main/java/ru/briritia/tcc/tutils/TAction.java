/*
 * Turns one action definition string into in-game effects for a player, chest, location and award.
 * The constructor splits the string, keeping the first token as the action name and every token in
 * parts; execute queues an AwardRunnable through the plugin with a delay of 1 and hands it this
 * action and its arguments. The static access$ methods either expose name and parts or carry out
 * one effect with placeholders filled in. Each outside call goes through a private wrapper that
 * links a CallSite on first use, keeps it (or the linkage error) in its own slot of Linkage.cells,
 * and then calls it with invokeExact. The bootstrap methods behind those sites share the callSites
 * array, one slot apiece.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.module.ModuleManager;
import ru.briritia.tcc.module.TModule;
import ru.briritia.tcc.nms.NMSManager;
import ru.briritia.tcc.utils.Particles;

/**
 * Instances are immutable after construction. Everything else in the class is static and shared by
 * all instances, so the link caches fill once per loaded class and then serve every action.
 */
public class TAction {
    /**
     * First token of the split action string; code outside TAction's own methods reads it only
     * through access$000.
     */
    private final String name;
    /**
     * All tokens of the action string, with the name at index 0. access$100 returns this same
     * array object, not a copy, so changes made through that reference are seen by this action.
     */
    private final String[] parts;
    /**
     * Shared by the 21 bootstrap methods below, each of which owns exactly one index from 0 to 20.
     * Whichever bootstrap runs first allocates the array, and each one later fills only its own
     * slot.
     */
    private static transient volatile Object[] callSites;

    /**
     * Parses the definition once, at construction, so execute never splits the string again; every
     * later use reads the stored tokens.
     */
    public TAction(String action) {
        // The delimiter is decoded by TBlocksStrings on every construction. It is passed, with the
        // raw action text, to the split site linked in cell 0.
        this.parts = split(action, TBlocksStrings.decrypt(""));
        // Relies on split returning at least one element; with an empty array this line throws
        // ArrayIndexOutOfBoundsException and no action is created.
        this.name = parts[0];
    }

    /**
     * Does no effect work on the calling thread: it only queues an AwardRunnable. Any failure
     * inside the effect therefore surfaces later, in the scheduled run, and not in this call.
     */
    public void execute(final TPlayer tPlayer, final TChest tChest, final Location location, final TAward tAward) {
        // The runnable's constructor takes location before chest, unlike this method's parameter
        // order. The plugin comes from the getPlugin site, and the delay argument is the constant
        // 1.
        runTaskLater(new AwardRunnable(this, tPlayer, location, tChest, tAward), getPlugin(), 1L);
    }

    /**
     * Static accessor for the private name. It takes the action as an explicit argument, so a
     * caller can read the field without being one of TAction's own methods.
     */
    static String access$000(TAction action) {
        return action.name;
    }

    /**
     * Returns the parts array itself, so index 0 holds the name and any further tokens sit at
     * index 1 onward.
     */
    static String[] access$100(TAction action) {
        return action.parts;
    }

    /**
     * Fills eight placeholders in text and broadcasts the result; the action argument is unused.
     * Replacements run from the innermost call outward: player name; the location's block X, Y and
     * Z; the player's own block X, Y and Z; then the world name of the player's location. Block
     * coordinates are whole numbers because getBlock floors each axis, so x = 10.7 yields 10 and x
     * = -0.3 yields -1.
     */
    static void access$200(TAction action, String text, TPlayer player, Location location) {
        // Each step's output is the next step's input, so a replacement value that itself contains
        // a later placeholder token is replaced as well. The player is resolved to a Player four
        // separate times, each through its own cell. The world used is the player's, not that of
        // the location argument.
        broadcast3(replace4(replace5(replace6(replace7(replace8(replace9(replace10(replace11(text,
                TAwardGroupCipher.decrypt(""), playerName12(player)),
                TAwardGroupCipher.decrypt(""), intText13(location.getBlock().getX())),
                TAwardGroupCipher.decrypt(""), intText14(location.getBlock().getY())),
                TAwardGroupCipher.decrypt(""), intText15(location.getBlock().getZ())),
                TAwardGroupCipher.decrypt(""),
                intText16(toPlayer17(player).getLocation().getBlock().getX())),
                TAwardGroupCipher.decrypt(""),
                intText18(toPlayer19(player).getLocation().getBlock().getY())),
                TAwardGroupCipher.decrypt(""),
                intText20(toPlayer21(player).getLocation().getBlock().getZ())),
                TAwardGroupCipher.decrypt(""),
                worldName22(toPlayer23(player).getLocation().getWorld().getName())));
    }

    /**
     * Runs a named module against the chest and location; the action argument is unused. The TCC
     * instance, its ModuleManager and the module are each fetched twice through separate cells:
     * once to probe and once to run.
     */
    static void access$300(TAction action, String moduleName, TChest chest, Location location) {
        // Unknown modules are ignored
        try {
            // The returned module is discarded; only whether this lookup throws decides whether
            // the run happens.
            findModule24(getModuleManager25(getTcc26()), moduleName);
        } catch (Exception e) {
            // Any Exception ends the action quietly, including a checked one rethrown unchanged by
            // Linkage.pass. An Error, such as a cached LinkageError, is not caught here and
            // propagates.
            return;
        }
        // This second lookup is outside the try. If it fails after the probe succeeded, its
        // exception reaches the caller, as does any failure inside the module run.
        runModule27(findModule28(getModuleManager29(getTcc30()), moduleName), chest, location);
    }

    static void access$400(TAction action, Particles particles, Location location) {
        spawnParticles31(location, toDouble32(0.5), 10, particles);
    }

    /**
     * Scales the particle count with the radius: count = (int)(radius * 2.0), truncated toward
     * zero. For radius 3.0 the count is 6, for 2.7 it is 5 (5.4 truncated), and for any radius
     * from 0 up to but not including 0.5 it is 0.
     */
    static void access$500(TAction action, Particles particles, double radius, Location location) {
        spawnParticles33(location, toDouble34(radius), (int) (radius * 2.0), particles);
    }

    /**
     * Fills two placeholders and broadcasts the message: first the player's name, then the award's
     * HOLOGRAM_TEXT. A null award substitutes an empty string, so that placeholder is simply
     * removed. The action argument is unused.
     */
    static void access$600(TAction action, String message, TPlayer player, TAward award) {
        // translate36 receives the text only after both replacements, so the inserted name and
        // award text pass through it as well.
        broadcast35(translate36(replace37(replace38(message, TAwardGroupCipher.decrypt(""),
                toPlayer39(player).getName()),
                TAwardGroupCipher.decrypt(""),
                award != null ? award.HOLOGRAM_TEXT : "")));
    }

    /**
     * Shows lightning at the block containing the location; the action argument is unused.
     */
    static void access$700(TAction action, Location location) {
        // getBlock().getLocation() snaps to the block's integer corner, so x = 10.7 strikes at
        // 10.0. strikeLightningEffect is Bukkit's visual-only strike, which deals no damage.
        location.getWorld().strikeLightningEffect(location.getBlock().getLocation());
    }

    /**
     * Launches a firework of type BURST in the given colors at the exact location, with the
     * boolean argument fixed to false. The color array is passed through unchanged.
     */
    static void access$800(TAction action, Location location, Color[] colors) {
        spawnFirework40(location, false, FireworkEffect.Type.BURST, colors);
    }

    /**
     * Runs the effect site at the location with the configured power and a fixed 10.0 as its third
     * argument. The power comes before the location in this method's parameters but after it in
     * the call.
     */
    static void access$900(TAction action, int power, Location location) {
        spawnEffect41(location, power, 10.0);
    }

    /**
     * Plays the given Sound at the location. Which players hear it is decided by the playSound42
     * target, not here.
     */
    static void access$1000(TAction action, Sound sound, Location location) {
        playSound42(location, sound);
    }

    /**
     * Sends a title with the filled-in title text and an empty subtitle. The player is resolved
     * twice, once as the recipient and once for the name placeholder. The NMSManager is fetched
     * from TCC on each call rather than stored.
     */
    static void access$1100(TAction action, String title, TPlayer player, TAward award) {
        // The title text is handled as in access$600: the player name first, then HOLOGRAM_TEXT
        // (or an empty string for a null award), then translate44.
        getNmsManager48(getTcc49())
                .sendTitle(toPlayer43(player),
                translate44(replace45(replace46(title, TAwardGroupCipher.decrypt(""),
                toPlayer47(player).getName()),
                TAwardGroupCipher.decrypt(""),
                award != null ? award.HOLOGRAM_TEXT : "")), "");
    }

    /**
     * Mirrors access$1100 with the text in the subtitle position and an empty title. It uses its
     * own cells 71 to 77, so its sites link separately from those of the title method.
     */
    static void access$1200(TAction action, String subtitle, TPlayer player, TAward award) {
        getNmsManager55(getTcc56())
                .sendTitle(toPlayer50(player), "",
                translate51(replace52(replace53(subtitle, TAwardGroupCipher.decrypt(""),
                toPlayer54(player).getName()),
                TAwardGroupCipher.decrypt(""),
                award != null ? award.HOLOGRAM_TEXT : "")));
    }

    /**
     * Sends title and subtitle in one call, each filled independently with the player name and
     * award text and then translated; with a null award both placeholders become empty. The player
     * is resolved three times, and both text chains run even when a text has no placeholders.
     */
    static void access$1300(TAction action, String title, String subtitle, TPlayer player, TAward award) {
        getNmsManager66(getTcc67())
                .sendTitle(toPlayer57(player),
                translate58(replace59(replace60(title, TAwardGroupCipher.decrypt(""),
                toPlayer61(player).getName()),
                TAwardGroupCipher.decrypt(""),
                award != null ? award.HOLOGRAM_TEXT : "")),
                translate62(replace63(replace64(subtitle, TAwardGroupCipher.decrypt(""),
                toPlayer65(player).getName()),
                TAwardGroupCipher.decrypt(""),
                award != null ? award.HOLOGRAM_TEXT : "")));
    }

    // Bootstrap methods, found by name through the handle lookups below; each caches its call site
    private static Object 꾖(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 11. The caller and name arguments are ignored: the class
        // and method come from decoded TBlocksStrings values, and the lookup is TAction's own. The
        // first parameter of type is the receiver, so it is dropped for findVirtual; a site type
        // (R, A)V, for example, is looked up as (A)V on the receiver class. asType(type) then
        // restores the exact site type, which Linkage.site requires.
        if (callSites == null) {
            callSites = new Object[21];
        }
        // Only an empty slot is linked, so class loading and method lookup happen at most once for
        // this slot once it is filled; the ConstantCallSite's target never changes afterwards.
        if (callSites[11] == null) {
            callSites[11] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        // Returned as Object to fit the bootstrap type (Object, String, MethodType)Object that the
        // handle lookups search for.
        return callSites[11];
    }

    private static Object 綁(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 0. The target is looked up with the full site type, since
        // no receiver comes first, so asType(type) leaves its type unchanged. The class and method
        // names come from TBlocksStrings; caller and name are ignored.
        if (callSites == null) {
            callSites = new Object[21];
        }
        // A lookup failure throws one of the declared reflective exceptions before the assignment,
        // leaving slot 0 empty, so the next bootstrap call tries again.
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[0];
    }

    private static Object ꕎ(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 18, resolving its class and method through
        // TAwardGroupCipher. It drops the receiver from type for the lookup and adapts back with
        // asType so the site type matches exactly.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[18] == null) {
            callSites[18] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[18];
    }

    private static Object 襧(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 10 with TAwardGroupCipher names. Like the other virtual
        // bootstraps, it expects the receiver as the first site parameter and links once into a
        // ConstantCallSite.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[10] == null) {
            callSites[10] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[10];
    }

    private static Object 撦(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 2, named through TAwardGroupCipher. Lookup uses type
        // without its first parameter, and the returned site carries the full type.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[2];
    }

    private static Object 逢(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 14, named through TAwardGroupCipher. It searches for a
        // method whose type equals the site type exactly, with no receiver to drop.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[14] == null) {
            callSites[14] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type)
                    .asType(type));
        }
        return callSites[14];
    }

    private static Object 井(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 19 with TBlocksStrings names. It is linked on first
        // request and returned unchanged afterwards.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[19] == null) {
            callSites[19] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[19];
    }

    private static Object 缰(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 13, resolving class and method through TBlocksStrings
        // with the unmodified site type.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[13] == null) {
            callSites[13] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type)
                    .asType(type));
        }
        return callSites[13];
    }

    private static Object ꨖ(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 17, named through TAwardGroupCipher. A missing class or
        // method leaves the slot empty and reaches the caller as a checked exception.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[17] == null) {
            callSites[17] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type).asType(type));
        }
        return callSites[17];
    }

    private static Object 战(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 16 with TAwardGroupCipher names, cached as a
        // ConstantCallSite on first success.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[16] == null) {
            callSites[16] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type).asType(type));
        }
        return callSites[16];
    }

    private static Object 琇(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 7 with TBlocksStrings names. The receiver type is
        // removed from type for findVirtual and restored by asType.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[7] == null) {
            callSites[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[7];
    }

    private static Object 響(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 5, named through TBlocksStrings. Its site type's first
        // parameter must be the receiver class or a type asType can convert to it.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[5] == null) {
            callSites[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[5];
    }

    private static Object 紤(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 15, resolving through TBlocksStrings with the full site
        // type.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[15] == null) {
            callSites[15] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[15];
    }

    private static Object 턨(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 1 with TBlocksStrings names. Like every bootstrap here,
        // it ignores the caller it is given and uses TAction's own lookup.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type).asType(type));
        }
        return callSites[1];
    }

    private static Object 兲(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 20, the highest index in callSites, named through
        // TAwardGroupCipher with the receiver dropped for lookup.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[20] == null) {
            callSites[20] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[20];
    }

    private static Object 쇼(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 9, named through TBlocksStrings and cached on first
        // success.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[9] == null) {
            callSites[9] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type).asType(type));
        }
        return callSites[9];
    }

    private static Object 赆(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 4 with TAwardGroupCipher names and the unmodified site
        // type.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[4];
    }

    private static Object 病(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 3, resolving class and method through TBlocksStrings.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[3];
    }

    private static Object 쎘(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Static-call bootstrap for slot 6, named through TAwardGroupCipher. Its failures leave
        // the slot empty, as in the other bootstraps.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[6] == null) {
            callSites[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[6];
    }

    private static Object 藮(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 8 with TAwardGroupCipher names. The lookup omits the
        // receiver, and asType yields the full site type.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[8] == null) {
            callSites[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[8];
    }

    private static Object 瞲(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Virtual-call bootstrap for slot 12, named through TAwardGroupCipher. It links once into
        // a ConstantCallSite and returns that same site on every later request.
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[12] == null) {
            callSites[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[12];
    }

    /**
     * Every outside call in this class goes through a wrapper shaped like this one. On first use
     * it links a CallSite by running a bootstrap handle with TAction's lookup and the wrapper's
     * site type, then keeps it in cell 0; if linking fails, the LinkageError is kept instead.
     * Later calls reuse the cell, so a site links at most once, and a failed site rethrows the
     * same error each time. Here the site type is (String, String)String[].
     */
    private static String[] split(String text, String delimiter) {
        // Fast path: a filled cell, whether it holds a success or a failure, skips linking
        // entirely.
        Linkage linked = Linkage.cells.get(0);
        if (null == linked) {
            try {
                // Linkage.site calls the bootstrap with (lookup, name, siteType1()) and rejects
                // anything that is not a CallSite whose target type equals siteType1(). keep
                // stores with compare-and-set, so if two threads link at once, only the first
                // stored result is kept and both threads use it.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError error) {
                // Only LinkageError is caught here. Linkage.site turns every other non-Error
                // failure into BootstrapMethodError, which is a LinkageError, so those failures
                // are cached too. Other Errors, such as OutOfMemoryError, pass through uncached,
                // and linking is retried on the next call.
                linked = Linkage.keep(0, null, error);
            }
        }

        try {
            // linked.get() rethrows a cached LinkageError. invokeExact needs the static argument
            // types and the (String[]) cast to match the site type exactly; changing either, even
            // to a supertype, raises WrongMethodTypeException at run time.
            return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(text, delimiter);
        } catch (Throwable thrown) {
            // Rethrows whatever the target threw, checked or not, without wrapping. pass never
            // returns; the throw keyword is only there to satisfy the compiler.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Supplies the bootstrap handle for the split site and caches it in cell 1. It looks up a
     * static method of TAction with bootstrapType(); a ReflectiveOperationException is converted
     * by Linkage.failure into the matching LinkageError, and that error is cached so every later
     * request rethrows it.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (null == linked) {
            try {
                // The handle is built with TAction's own lookup, so a private static method of
                // TAction is accessible to it.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                // Checked reflective failures become errors here, so the cache and the wrapper's
                // catch of LinkageError treat them the same way as linkage errors.
                linked = Linkage.keep(1, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }

        // Throws the cached error if the lookup failed. Because this runs inside the wrapper's
        // linking try, the wrapper then caches that error in its own cell as well.
        return (MethodHandle) linked.get();
    }

    /**
     * Type shared by every bootstrap in this class: (Object, String, MethodType)Object, matching
     * the 21 private bootstrap methods above. Linkage.site passes a Lookup as the first argument,
     * which fits because a Lookup is an Object.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Site type for split: two Strings, text then delimiter, returning String[].
     */
    private static MethodType siteType1() {
        Class<?>[] parameters = new Class<?>[]{String.class, String.class};
        return MethodType.methodType(String[].class, parameters);
    }

    /**
     * Wrapper for the scheduling site in cell 2, with site type (AwardRunnable, Plugin,
     * long)BukkitTask. execute discards the returned task, so the class keeps no handle to cancel
     * it.
     */
    private static BukkitTask runTaskLater(AwardRunnable task, Plugin plugin, long delay) {
        Linkage linked = Linkage.cells.get(2);
        if (null == linked) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }

        try {
            // The delay is a primitive long in the site type, so the long parameter must stay
            // primitive for invokeExact to match.
            return (BukkitTask) ((CallSite) linked.get()).getTarget().invokeExact(task, plugin, delay);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for runTaskLater, cached in cell 3; it uses the same lookup and failure
     * conversion as bootstrapHandle0.
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linked = Linkage.cells.get(3);
        if (null == linked) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(3, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Uses Long.TYPE, the primitive long class, not Long.class; the two produce different method
     * types.
     */
    private static MethodType siteType2() {
        Class<?>[] parameters = new Class<?>[]{AwardRunnable.class, Plugin.class, Long.TYPE};
        return MethodType.methodType(BukkitTask.class, parameters);
    }

    /**
     * Zero-argument site in cell 4 returning the TCCPlugin passed to runTaskLater. It is linked
     * once but invoked on every execute, so the plugin is fetched per action rather than stored.
     */
    private static TCCPlugin getPlugin() {
        Linkage linked = Linkage.cells.get(4);
        if (null == linked) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }

        try {
            return (TCCPlugin) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for getPlugin, cached in cell 5.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(5);
        if (null == linked) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(5, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * A zero-length parameter array gives the no-argument type ()TCCPlugin.
     */
    private static MethodType siteType3() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(TCCPlugin.class, parameters);
    }

    /**
     * Void site in cell 6, used by access$200 to send the placeholder-filled text. Its site type
     * is shared with broadcast35, but the bootstrap handles differ (bootstrapHandle3 here,
     * bootstrapHandle15 there), so the two sites are linked independently.
     */
    private static void broadcast3(String text) {
        Linkage linked = Linkage.cells.get(6);
        if (null == linked) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }

        // The call is a bare statement, so invokeExact's symbolic return type is void, matching
        // Void.TYPE in siteType4. Assigning the result would change that type and break the call.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for broadcast3, cached in cell 7.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(7);
        if (null == linked) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(7, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Void.TYPE is the primitive void class, giving (String)void.
     */
    private static MethodType siteType4() {
        Class<?>[] parameters = new Class<?>[]{String.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * One of eighteen replace wrappers that share bootstrapHandle4 and siteType5. This one, in
     * cell 8, is the outermost call in access$200 and so performs the last of its eight
     * substitutions, inserting the world name.
     */
    private static String replace4(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(8);
        if (null == linked) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by all eighteen replace wrappers, cached in cell 9. The first
     * wrapper to link resolves it, yet each wrapper still builds its own call site from it.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(9);
        if (null == linked) {
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(9, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * CharSequence, not String, for target and replacement. Callers pass Strings, and invokeExact
     * accepts them only because the wrapper's own parameters are declared CharSequence.
     */
    private static MethodType siteType5() {
        Class<?>[] parameters = new Class<?>[]{String.class, CharSequence.class, CharSequence.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 10. In access$200 it performs the seventh substitution, inserting the player's block Z.
     */
    private static String replace5(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(10);
        if (null == linked) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 11. It performs the sixth substitution in access$200, inserting the player's block Y.
     */
    private static String replace6(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(11);
        if (null == linked) {
            try {
                linked = Linkage.keep(11, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 12. It performs the fifth substitution in access$200, inserting the player's block X.
     */
    private static String replace7(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(12);
        if (null == linked) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 13. It performs the fourth substitution in access$200, inserting the target location's
     * block Z.
     */
    private static String replace8(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(13);
        if (null == linked) {
            try {
                linked = Linkage.keep(13, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 14. It performs the third substitution in access$200, inserting the target location's
     * block Y.
     */
    private static String replace9(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(14);
        if (null == linked) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 15. It performs the second substitution in access$200, inserting the target location's
     * block X.
     */
    private static String replace10(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(15);
        if (null == linked) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 16. As the innermost call, it runs first in access$200 and replaces the player-name
     * placeholder in the raw text.
     */
    private static String replace11(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(16);
        if (null == linked) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 17, site type (TPlayer)String; it supplies the first substitution in access$200. Unlike
     * access$600 and the title methods, which read getName from the resolved Player, this path
     * asks a site that takes the TPlayer directly.
     */
    private static String playerName12(TPlayer player) {
        Linkage linked = Linkage.cells.get(17);
        if (null == linked) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for playerName12, cached in cell 18.
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(18);
        if (null == linked) {
            try {
                linked = Linkage.keep(18, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(18, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (TPlayer)String.
     */
    private static MethodType siteType6() {
        Class<?>[] parameters = new Class<?>[]{TPlayer.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 19; it turns the location's block X into replacement text. The site takes a primitive
     * int, so the coordinate is never boxed on the way in.
     */
    private static String intText13(int value) {
        Linkage linked = Linkage.cells.get(19);
        if (null == linked) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by the six intText wrappers, cached in cell 20.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage linked = Linkage.cells.get(20);
        if (null == linked) {
            try {
                linked = Linkage.keep(20, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(20, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (int)String, with Integer.TYPE for the primitive int.
     */
    private static MethodType siteType7() {
        Class<?>[] parameters = new Class<?>[]{Integer.TYPE};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 21; it converts the location's block Y.
     */
    private static String intText14(int value) {
        Linkage linked = Linkage.cells.get(21);
        if (null == linked) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 22; it converts the location's block Z.
     */
    private static String intText15(int value) {
        Linkage linked = Linkage.cells.get(22);
        if (null == linked) {
            try {
                linked = Linkage.keep(22, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 23; it converts the player's own block X.
     */
    private static String intText16(int value) {
        Linkage linked = Linkage.cells.get(23);
        if (null == linked) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 24, site type (TPlayer)Player; it resolves the player for their block X. Each of the
     * twelve toPlayer wrappers links its own site from bootstrapHandle7, and every call resolves
     * the player again.
     */
    private static Player toPlayer17(TPlayer player) {
        Linkage linked = Linkage.cells.get(24);
        if (null == linked) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by the twelve toPlayer wrappers, cached in cell 25.
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage linked = Linkage.cells.get(25);
        if (null == linked) {
            try {
                linked = Linkage.keep(25, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(25, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (TPlayer)Player.
     */
    private static MethodType siteType8() {
        Class<?>[] parameters = new Class<?>[]{TPlayer.class};
        return MethodType.methodType(Player.class, parameters);
    }

    /**
     * Cell 26; it converts the player's block Y.
     */
    private static String intText18(int value) {
        Linkage linked = Linkage.cells.get(26);
        if (null == linked) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 27; it resolves the player for their block Y.
     */
    private static Player toPlayer19(TPlayer player) {
        Linkage linked = Linkage.cells.get(27);
        if (null == linked) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 28; it converts the player's block Z.
     */
    private static String intText20(int value) {
        Linkage linked = Linkage.cells.get(28);
        if (null == linked) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(28, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 29; it resolves the player for their block Z.
     */
    private static Player toPlayer21(TPlayer player) {
        Linkage linked = Linkage.cells.get(29);
        if (null == linked) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(29, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 30, site type (Object)String. The wrapper declares an Object parameter so that
     * invokeExact matches siteType9; the String world name from access$200 is widened to Object at
     * the call.
     */
    private static String worldName22(Object value) {
        Linkage linked = Linkage.cells.get(30);
        if (null == linked) {
            try {
                linked = Linkage.keep(30, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(30, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for worldName22, cached in cell 31.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage linked = Linkage.cells.get(31);
        if (null == linked) {
            try {
                linked = Linkage.keep(31, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(31, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(31, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (Object)String.
     */
    private static MethodType siteType9() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 32; it resolves the player whose location supplies the world name.
     */
    private static Player toPlayer23(TPlayer player) {
        Linkage linked = Linkage.cells.get(32);
        if (null == linked) {
            try {
                linked = Linkage.keep(32, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(32, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 33, site type (ModuleManager, String)TModule. It is called only as the probe in
     * access$300, which discards the result.
     */
    private static TModule findModule24(ModuleManager manager, String moduleName) {
        Linkage linked = Linkage.cells.get(33);
        if (null == linked) {
            try {
                linked = Linkage.keep(33, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(33, null, error);
            }
        }

        try {
            return (TModule) ((CallSite) linked.get()).getTarget().invokeExact(manager, moduleName);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by both module lookups, cached in cell 34.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage linked = Linkage.cells.get(34);
        if (null == linked) {
            try {
                linked = Linkage.keep(34, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(34, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(34, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (ModuleManager, String)TModule.
     */
    private static MethodType siteType10() {
        Class<?>[] parameters = new Class<?>[]{ModuleManager.class, String.class};
        return MethodType.methodType(TModule.class, parameters);
    }

    /**
     * Cell 35, site type (TCC)ModuleManager; it gets the manager for the probe in access$300.
     */
    private static ModuleManager getModuleManager25(TCC tcc) {
        Linkage linked = Linkage.cells.get(35);
        if (null == linked) {
            try {
                linked = Linkage.keep(35, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(35, null, error);
            }
        }

        try {
            return (ModuleManager) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by both module-manager wrappers, cached in cell 36.
     */
    private static MethodHandle bootstrapHandle10() {
        Linkage linked = Linkage.cells.get(36);
        if (null == linked) {
            try {
                linked = Linkage.keep(36, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(36, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(36, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (TCC)ModuleManager.
     */
    private static MethodType siteType11() {
        Class<?>[] parameters = new Class<?>[]{TCC.class};
        return MethodType.methodType(ModuleManager.class, parameters);
    }

    /**
     * Cell 37, a no-argument site returning TCC. Five TCC wrappers (cells 37, 43, 70, 77 and 88)
     * each link separately from bootstrapHandle11.
     */
    private static TCC getTcc26() {
        Linkage linked = Linkage.cells.get(37);
        if (null == linked) {
            try {
                linked = Linkage.keep(37, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(37, null, error);
            }
        }

        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for the five TCC sites, cached in cell 38.
     */
    private static MethodHandle bootstrapHandle11() {
        Linkage linked = Linkage.cells.get(38);
        if (null == linked) {
            try {
                linked = Linkage.keep(38, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(38, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(38, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type ()TCC.
     */
    private static MethodType siteType12() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(TCC.class, parameters);
    }

    /**
     * Cell 39, void site (TModule, TChest, Location). It receives the module from the second
     * lookup in access$300, together with the chest and location passed there.
     */
    private static void runModule27(TModule module, TChest chest, Location location) {
        Linkage linked = Linkage.cells.get(39);
        if (null == linked) {
            try {
                linked = Linkage.keep(39, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType13()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(39, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(module, chest, location);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for runModule27, cached in cell 40.
     */
    private static MethodHandle bootstrapHandle12() {
        Linkage linked = Linkage.cells.get(40);
        if (null == linked) {
            try {
                linked = Linkage.keep(40, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(40, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(40, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (TModule, TChest, Location)void.
     */
    private static MethodType siteType13() {
        Class<?>[] parameters = new Class<?>[]{TModule.class, TChest.class, Location.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Cell 41; it is the lookup whose result is actually run. It shares bootstrapHandle9 with
     * findModule24 but links its own site.
     */
    private static TModule findModule28(ModuleManager manager, String moduleName) {
        Linkage linked = Linkage.cells.get(41);
        if (null == linked) {
            try {
                linked = Linkage.keep(41, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(41, null, error);
            }
        }

        try {
            return (TModule) ((CallSite) linked.get()).getTarget().invokeExact(manager, moduleName);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 42; it gets the manager for the run path in access$300.
     */
    private static ModuleManager getModuleManager29(TCC tcc) {
        Linkage linked = Linkage.cells.get(42);
        if (null == linked) {
            try {
                linked = Linkage.keep(42, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(42, null, error);
            }
        }

        try {
            return (ModuleManager) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 43; it supplies TCC for the run path in access$300.
     */
    private static TCC getTcc30() {
        Linkage linked = Linkage.cells.get(43);
        if (null == linked) {
            try {
                linked = Linkage.keep(43, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(43, null, error);
            }
        }

        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 44, void site (Location, Double, int, Particles), used by access$400. The radius must
     * arrive boxed because the site type declares Double, while the count stays a primitive int.
     */
    private static void spawnParticles31(Location location, Double radius, int count, Particles particles) {
        Linkage linked = Linkage.cells.get(44);
        if (null == linked) {
            try {
                linked = Linkage.keep(44, Linkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(44, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(location, radius, count, particles);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by both particle sites, cached in cell 45.
     */
    private static MethodHandle bootstrapHandle13() {
        Linkage linked = Linkage.cells.get(45);
        if (null == linked) {
            try {
                linked = Linkage.keep(45, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(45, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(45, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Double.class, not Double.TYPE, for the radius: the boxed type is part of the site signature.
     */
    private static MethodType siteType14() {
        Class<?>[] parameters = new Class<?>[]{Location.class, Double.class, Integer.TYPE, Particles.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Cell 46, site type (double)Double; it boxes the fixed 0.5 radius for access$400.
     */
    private static Double toDouble32(double value) {
        Linkage linked = Linkage.cells.get(46);
        if (null == linked) {
            try {
                linked = Linkage.keep(46, Linkage.site(bootstrapHandle14(), MethodHandles.lookup(), "", siteType15()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(46, null, error);
            }
        }

        try {
            return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by both boxing sites, cached in cell 47.
     */
    private static MethodHandle bootstrapHandle14() {
        Linkage linked = Linkage.cells.get(47);
        if (null == linked) {
            try {
                linked = Linkage.keep(47, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(47, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(47, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (double)Double: primitive in, boxed out.
     */
    private static MethodType siteType15() {
        Class<?>[] parameters = new Class<?>[]{Double.TYPE};
        return MethodType.methodType(Double.class, parameters);
    }

    /**
     * Cell 48; it spawns particles for access$500 with the count derived from the radius.
     */
    private static void spawnParticles33(Location location, Double radius, int count, Particles particles) {
        Linkage linked = Linkage.cells.get(48);
        if (null == linked) {
            try {
                linked = Linkage.keep(48, Linkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(48, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(location, radius, count, particles);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 49; it boxes the radius given to access$500. The same primitive radius also yields the
     * count, so radius and count always stay in step.
     */
    private static Double toDouble34(double value) {
        Linkage linked = Linkage.cells.get(49);
        if (null == linked) {
            try {
                linked = Linkage.keep(49, Linkage.site(bootstrapHandle14(), MethodHandles.lookup(), "", siteType15()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(49, null, error);
            }
        }

        try {
            return (Double) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 50; it broadcasts for access$600. It has the same siteType4 as broadcast3 but links
     * through its own bootstrapHandle15.
     */
    private static void broadcast35(String message) {
        Linkage linked = Linkage.cells.get(50);
        if (null == linked) {
            try {
                linked = Linkage.keep(50, Linkage.site(bootstrapHandle15(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(50, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for broadcast35, cached in cell 51.
     */
    private static MethodHandle bootstrapHandle15() {
        Linkage linked = Linkage.cells.get(51);
        if (null == linked) {
            try {
                linked = Linkage.keep(51, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(51, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(51, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Cell 52, site type (String)String; it is the last step before broadcasting in access$600.
     */
    private static String translate36(String text) {
        Linkage linked = Linkage.cells.get(52);
        if (null == linked) {
            try {
                linked = Linkage.keep(52, Linkage.site(bootstrapHandle16(), MethodHandles.lookup(), "", siteType16()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(52, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by the five translate wrappers, cached in cell 53.
     */
    private static MethodHandle bootstrapHandle16() {
        Linkage linked = Linkage.cells.get(53);
        if (null == linked) {
            try {
                linked = Linkage.keep(53, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(53, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(53, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (String)String.
     */
    private static MethodType siteType16() {
        Class<?>[] parameters = new Class<?>[]{String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 54; it is the second substitution in access$600, inserting HOLOGRAM_TEXT or an empty
     * string.
     */
    private static String replace37(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(54);
        if (null == linked) {
            try {
                linked = Linkage.keep(54, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(54, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 55; it is the first substitution in access$600, inserting the name read from the
     * resolved Player.
     */
    private static String replace38(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(55);
        if (null == linked) {
            try {
                linked = Linkage.keep(55, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(55, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 56; it resolves the player whose name access$600 inserts.
     */
    private static Player toPlayer39(TPlayer player) {
        Linkage linked = Linkage.cells.get(56);
        if (null == linked) {
            try {
                linked = Linkage.keep(56, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(56, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 57, void site (Location, boolean, FireworkEffect.Type, Color[]). access$800 is its only
     * caller in this class and always passes false and BURST.
     */
    private static void spawnFirework40(Location location, boolean flag, FireworkEffect.Type type, Color[] colors) {
        Linkage linked = Linkage.cells.get(57);
        if (null == linked) {
            try {
                linked = Linkage.keep(57, Linkage.site(bootstrapHandle17(), MethodHandles.lookup(), "", siteType17()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(57, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(location, flag, type, colors);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for spawnFirework40, cached in cell 58.
     */
    private static MethodHandle bootstrapHandle17() {
        Linkage linked = Linkage.cells.get(58);
        if (null == linked) {
            try {
                linked = Linkage.keep(58, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(58, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(58, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Boolean.TYPE keeps the flag primitive, and Color[].class makes the colors a single array
     * argument.
     */
    private static MethodType siteType17() {
        Class<?>[] parameters = new Class<?>[]{Location.class, Boolean.TYPE, FireworkEffect.Type.class, Color[].class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Cell 59, void site (Location, int, double), used by access$900 with 10.0 as the double.
     */
    private static void spawnEffect41(Location location, int power, double radius) {
        Linkage linked = Linkage.cells.get(59);
        if (null == linked) {
            try {
                linked = Linkage.keep(59, Linkage.site(bootstrapHandle18(), MethodHandles.lookup(), "", siteType18()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(59, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(location, power, radius);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for spawnEffect41, cached in cell 60.
     */
    private static MethodHandle bootstrapHandle18() {
        Linkage linked = Linkage.cells.get(60);
        if (null == linked) {
            try {
                linked = Linkage.keep(60, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(60, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(60, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (Location, int, double)void, with primitive types after the location.
     */
    private static MethodType siteType18() {
        Class<?>[] parameters = new Class<?>[]{Location.class, Integer.TYPE, Double.TYPE};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Cell 61, void site (Location, Sound), used by access$1000.
     */
    private static void playSound42(Location location, Sound sound) {
        Linkage linked = Linkage.cells.get(61);
        if (null == linked) {
            try {
                linked = Linkage.keep(61, Linkage.site(bootstrapHandle19(), MethodHandles.lookup(), "", siteType19()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(61, null, error);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(location, sound);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for playSound42, cached in cell 62.
     */
    private static MethodHandle bootstrapHandle19() {
        Linkage linked = Linkage.cells.get(62);
        if (null == linked) {
            try {
                linked = Linkage.keep(62, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(62, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(62, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (Location, Sound)void.
     */
    private static MethodType siteType19() {
        Class<?>[] parameters = new Class<?>[]{Location.class, Sound.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Cell 63; it resolves the recipient of the title in access$1100.
     */
    private static Player toPlayer43(TPlayer player) {
        Linkage linked = Linkage.cells.get(63);
        if (null == linked) {
            try {
                linked = Linkage.keep(63, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(63, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 64; it is the final step on the title text in access$1100.
     */
    private static String translate44(String text) {
        Linkage linked = Linkage.cells.get(64);
        if (null == linked) {
            try {
                linked = Linkage.keep(64, Linkage.site(bootstrapHandle16(), MethodHandles.lookup(), "", siteType16()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(64, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 65; it inserts the award text into the title in access$1100, after the name.
     */
    private static String replace45(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(65);
        if (null == linked) {
            try {
                linked = Linkage.keep(65, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(65, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 66; it inserts the player name into the title in access$1100, as the first
     * substitution.
     */
    private static String replace46(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(66);
        if (null == linked) {
            try {
                linked = Linkage.keep(66, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(66, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 67; it resolves the player whose name goes into the title.
     */
    private static Player toPlayer47(TPlayer player) {
        Linkage linked = Linkage.cells.get(67);
        if (null == linked) {
            try {
                linked = Linkage.keep(67, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(67, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 68, site type (TCC)NMSManager. The manager is requested again for every title sent.
     */
    private static NMSManager getNmsManager48(TCC tcc) {
        Linkage linked = Linkage.cells.get(68);
        if (null == linked) {
            try {
                linked = Linkage.keep(68, Linkage.site(bootstrapHandle20(), MethodHandles.lookup(), "", siteType20()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(68, null, error);
            }
        }

        try {
            return (NMSManager) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle shared by the three NMSManager wrappers, cached in cell 69.
     */
    private static MethodHandle bootstrapHandle20() {
        Linkage linked = Linkage.cells.get(69);
        if (null == linked) {
            try {
                linked = Linkage.keep(69, MethodHandles.lookup().findStatic(TAction.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linked = Linkage.keep(69, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linked = Linkage.keep(69, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Site type (TCC)NMSManager.
     */
    private static MethodType siteType20() {
        Class<?>[] parameters = new Class<?>[]{TCC.class};
        return MethodType.methodType(NMSManager.class, parameters);
    }

    /**
     * Cell 70; it supplies TCC to the title path of access$1100.
     */
    private static TCC getTcc49() {
        Linkage linked = Linkage.cells.get(70);
        if (null == linked) {
            try {
                linked = Linkage.keep(70, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(70, null, error);
            }
        }

        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 71; it resolves the recipient in access$1200.
     */
    private static Player toPlayer50(TPlayer player) {
        Linkage linked = Linkage.cells.get(71);
        if (null == linked) {
            try {
                linked = Linkage.keep(71, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(71, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 72; it is the final step on the subtitle text in access$1200.
     */
    private static String translate51(String text) {
        Linkage linked = Linkage.cells.get(72);
        if (null == linked) {
            try {
                linked = Linkage.keep(72, Linkage.site(bootstrapHandle16(), MethodHandles.lookup(), "", siteType16()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(72, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 73; it inserts the award text into the subtitle in access$1200.
     */
    private static String replace52(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(73);
        if (null == linked) {
            try {
                linked = Linkage.keep(73, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(73, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 74; it inserts the player name into the subtitle in access$1200, as the first
     * substitution.
     */
    private static String replace53(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(74);
        if (null == linked) {
            try {
                linked = Linkage.keep(74, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(74, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 75; it resolves the player whose name goes into the subtitle in access$1200.
     */
    private static Player toPlayer54(TPlayer player) {
        Linkage linked = Linkage.cells.get(75);
        if (null == linked) {
            try {
                linked = Linkage.keep(75, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(75, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 76; it gets the NMSManager for access$1200.
     */
    private static NMSManager getNmsManager55(TCC tcc) {
        Linkage linked = Linkage.cells.get(76);
        if (null == linked) {
            try {
                linked = Linkage.keep(76, Linkage.site(bootstrapHandle20(), MethodHandles.lookup(), "", siteType20()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(76, null, error);
            }
        }

        try {
            return (NMSManager) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 77; it supplies TCC to access$1200.
     */
    private static TCC getTcc56() {
        Linkage linked = Linkage.cells.get(77);
        if (null == linked) {
            try {
                linked = Linkage.keep(77, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(77, null, error);
            }
        }

        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 78; it resolves the recipient in access$1300.
     */
    private static Player toPlayer57(TPlayer player) {
        Linkage linked = Linkage.cells.get(78);
        if (null == linked) {
            try {
                linked = Linkage.keep(78, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(78, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 79; it is the final step on the title text in access$1300.
     */
    private static String translate58(String text) {
        Linkage linked = Linkage.cells.get(79);
        if (null == linked) {
            try {
                linked = Linkage.keep(79, Linkage.site(bootstrapHandle16(), MethodHandles.lookup(), "", siteType16()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(79, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 80; it inserts the award text into the title in access$1300.
     */
    private static String replace59(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(80);
        if (null == linked) {
            try {
                linked = Linkage.keep(80, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(80, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 81; it inserts the player name into the title in access$1300.
     */
    private static String replace60(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(81);
        if (null == linked) {
            try {
                linked = Linkage.keep(81, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(81, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 82; it resolves the player whose name goes into the title in access$1300.
     */
    private static Player toPlayer61(TPlayer player) {
        Linkage linked = Linkage.cells.get(82);
        if (null == linked) {
            try {
                linked = Linkage.keep(82, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(82, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 83; it is the final step on the subtitle text in access$1300.
     */
    private static String translate62(String text) {
        Linkage linked = Linkage.cells.get(83);
        if (null == linked) {
            try {
                linked = Linkage.keep(83, Linkage.site(bootstrapHandle16(), MethodHandles.lookup(), "", siteType16()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(83, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 84; it inserts the award text into the subtitle in access$1300.
     */
    private static String replace63(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(84);
        if (null == linked) {
            try {
                linked = Linkage.keep(84, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(84, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 85; it inserts the player name into the subtitle in access$1300.
     */
    private static String replace64(String text, CharSequence target, CharSequence replacement) {
        Linkage linked = Linkage.cells.get(85);
        if (null == linked) {
            try {
                linked = Linkage.keep(85, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(85, null, error);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 86; it resolves the player whose name goes into the subtitle in access$1300.
     */
    private static Player toPlayer65(TPlayer player) {
        Linkage linked = Linkage.cells.get(86);
        if (null == linked) {
            try {
                linked = Linkage.keep(86, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(86, null, error);
            }
        }

        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 87; it gets the NMSManager for access$1300.
     */
    private static NMSManager getNmsManager66(TCC tcc) {
        Linkage linked = Linkage.cells.get(87);
        if (null == linked) {
            try {
                linked = Linkage.keep(87, Linkage.site(bootstrapHandle20(), MethodHandles.lookup(), "", siteType20()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(87, null, error);
            }
        }

        try {
            return (NMSManager) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 88 is the highest index used, which is why Linkage.cells has length 89.
     */
    private static TCC getTcc67() {
        Linkage linked = Linkage.cells.get(88);
        if (null == linked) {
            try {
                linked = Linkage.keep(88, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(88, null, error);
            }
        }

        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    // Links each call site once and caches either the result or the linkage failure
    private static final class Linkage {
        /**
         * One slot per linking method in TAction, indices 0 to 88, each claimed by exactly one
         * method. AtomicReferenceArray supplies the compare-and-set used by keep and makes a
         * Linkage stored by one thread visible to the others.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(89);
        /**
         * The linked CallSite or MethodHandle; it is null whenever error is set.
         */
        final Object value;
        /**
         * The cached failure; when it is non-null, get rethrows this same object on every call.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores a new entry only if the slot is still empty, then returns whatever the slot
         * holds. If another thread stored first, its entry wins and this one is dropped, so every
         * caller uses the same entry even when linking ran twice.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Callers cast the result to CallSite or MethodHandle, according to what their slot holds.
         */
        Object get() {
            if (null != this.error) {
                // Throwing the stored instance means every repeated failure carries the stack
                // trace recorded when that error was created.
                throw this.error;
            } else {
                return this.value;
            }
        }

        /**
         * Runs a bootstrap handle and checks what it produced. The arguments are (lookup, name,
         * site type), and arguments[2] is compared with the call site's target type, so a
         * bootstrap that returns a site of the wrong type fails here rather than at the first
         * invokeExact.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the arguments to the bootstrap's own type, so a
                // Lookup can be passed for an Object first parameter.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    // Thrown inside the try, so it is wrapped below as BootstrapMethodError, as is
                    // the WrongMethodTypeException.
                    throw new ClassCastException();
                } else if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                } else {
                    return made;
                }
            } catch (Error error) {
                // Errors pass through unchanged, including a LinkageError rethrown from a
                // bootstrap handle's cache.
                throw error;
            } catch (Throwable thrown) {
                // Checked exceptions from a bootstrap, such as ClassNotFoundException, become
                // BootstrapMethodError, which is a LinkageError that the wrappers cache.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Like site, but for a bootstrap that yields a value rather than a call site. It requires
         * a Lookup as the first of at least two bootstrap parameters and returns the bootstrap's
         * result converted to the class given in arguments[2].
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    // invoke, unlike invokeExact, adapts the result to the identity handle's type.
                    // An incompatible value therefore throws ClassCastException, which the catch
                    // below wraps.
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                } else {
                    throw new BootstrapMethodError();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Converts a reflective exception into a LinkageError. A cause that is already a
         * LinkageError is returned as is. Otherwise IncompatibleClassChangeError is the default,
         * replaced by IllegalAccessError, NoSuchMethodError or NoSuchFieldError for the matching
         * exception type.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            } else {
                LinkageError error;
                // Default for exceptions with no specific mapping, such as ClassNotFoundException
                // or InstantiationException.
                error = new IncompatibleClassChangeError(thrown.getMessage());
                if (thrown instanceof IllegalAccessException) {
                    error = new IllegalAccessError(thrown.getMessage());
                }

                if (thrown instanceof NoSuchMethodException) {
                    error = new NoSuchMethodError(thrown.getMessage());
                }

                if (thrown instanceof NoSuchFieldException) {
                    error = new NoSuchFieldError(thrown.getMessage());
                }

                // The cause is the original exception's cause when it has one, else the exception
                // itself. For a NoSuchMethodException with no cause, the result is a
                // NoSuchMethodError with the same message, caused by that exception.
                error.initCause(null == thrown.getCause() ? thrown : thrown.getCause());
                return error;
            }
        }

        /**
         * Throws any Throwable, checked or not, without wrapping. T is inferred as
         * RuntimeException where it is called, so callers need no throws clause. The
         * RuntimeException return type only lets callers write throw pass(t); the method never
         * returns normally.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast performs no run-time check, because T erases to Throwable.
            throw (T) thrown;
        }
    }
}
