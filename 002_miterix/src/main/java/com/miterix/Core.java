/*
 * Runs one chest-opening session for a single player. The constructor registers this object as an
 * event listener, records the opened block's location, picks a design and runs the chest's open
 * actions, then starts a per-tick PlayerTask, a melody, a ParticleAura and a per-tick
 * ChestRewardTask. Those helper classes receive this object and read or change its state through
 * the static access methods. close() is reached from them through access$1300, from a quit by the
 * same player, or from a matching plugin being disabled, and the player's block placing and
 * breaking are cancelled until then. Boxing, unboxing and name comparisons go through lazily
 * linked method-handle call sites whose results are cached per cell in Linkage.
 */
package com.miterix;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.scheduler.BukkitRunnable;

import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.events.ChestCloseEvent;
import ru.briritia.tcc.hologram.IHologram;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TDesign;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.utils.Particles;
import ru.briritia.tcc.utils.Utils;

public class Core implements Listener {

    /**
     * Set to this in the constructor before registration; close() unregisters through it, so the
     * listener removed is the same object that was registered.
     */
    public Core instance;
    /**
     * Location of the block the player last clicked to open; it is the origin for the open
     * actions, the melody and the entity push, and helpers read it through access$000.
     */
    private final Location center;
    private final TPlayer player;
    private TDesign design = null;
    private final TChest chest;
    private IHologram hologram;
    /**
     * Starts false and is changed only by access$1200; its value is handed to Utils.quitProtection
     * when the session ends by a quit or a plugin disable.
     */
    private boolean protect = false;

    /**
     * Scheduler id of the PlayerTask; null means not scheduled, and setRepeatTask uses that as its
     * guard against scheduling twice or cancelling nothing.
     */
    private Integer repeatTaskId;
    /**
     * Scheduler id of the ChestRewardTask; while it is non-null, setMelodyTask(0) starts neither
     * the melody nor the aura again.
     */
    private Integer hologramTaskId;

    /**
     * Null until setMelodyTask(0) sets it to 85; helpers read it through access$400 and replace it
     * through access$500.
     */
    private Integer timer;
    /**
     * Starts at 0, boxed through the call site in cell 0; helpers read it through access$300 and
     * replace it through access$1100.
     */
    private Integer stage = boxStage(0);

    /**
     * Holds the ParticleAura runnable started in setMelodyTask; it is exposed only through
     * access$900.
     */
    private BukkitRunnable melodyTask;
    /**
     * Holds the runnable returned by Utils.playMelody; it is exposed only through access$1000.
     */
    private BukkitRunnable melody;

    /**
     * Four slots, one per bootstrap method below, each filled on that method's first call and
     * returned unchanged afterwards.
     */
    private static transient volatile Object[] callSites;

    /**
     * The order matters: center and design must be set before the tasks start, because
     * setMelodyTask uses center at once and the scheduled helpers read both through the accessors.
     */
    public Core(TPlayer player, final TChest chest) {
        instance = this;

        this.player = player;
        this.chest = chest;

        TCCPlugin.getTCC().registerListener(this);

        // Read from the player's last opened block, so the caller must have recorded that block
        // before building a Core.
        center = this.player.getLastClickedTBlockOpen().getLocation();

        design = this.chest.getRandomDesign();

        // Adding 0.5 to x and z moves from the block corner to its horizontal middle; a block at
        // (10, 64, -3) gives (10.5, 64, -2.5), with y unchanged.
        this.chest.executeOpenActions(player, center.clone().add(0.5, 0.0, 0.5));

        // Mode 0 starts each task; the null guards inside make a repeated start do nothing.
        setRepeatTask(0);
        setMelodyTask(0);

        // PUSH NEARBY ENTITIES
        for (Entity e : Utils.getNearbyEntities(center, 3.0)) if (e instanceof Player && sameName(((Player) e).getName(), player.getName())) continue;

            else Utils.pushFrom(e, center, 1.0);
    }

    /**
     * Cancels the scheduled tasks before removing the hologram and unregistering, so no further
     * tick or event handler runs against a session that is being torn down. setMelodyTask(1)
     * cancels only the scheduler task held in hologramTaskId.
     */
    private void close() {
        setRepeatTask(1);
        setMelodyTask(1);

        if (hologram != null) {
            // The clone keeps the hologram's own location unchanged, and adding (0, 0, 0) leaves
            // the particle position at the hologram itself.
            Utils.display(Particles.EXPLOSION_LARGE, hologram.getLocation().clone().add(0, 0, 0));
            hologram.remove();
        }

        // Removes this object from event dispatch, so the quit, disable, place and break handlers
        // stop firing for this session.
        TCCPlugin.getTCC().unregisterListener(instance);

        // Fired synchronously through the plugin manager once the tasks are cancelled and the
        // hologram is gone.
        Bukkit.getPluginManager().callEvent(new ChestCloseEvent(player));

    }

    /**
     * Ends the session when the disabled plugin's name matches the value from
     * StringCipher.decrypt, compared through pluginNameMatches; quitProtection runs with the
     * current protect flag before close().
     */
    @EventHandler
    public void pluginDisable(PluginDisableEvent e) {
        if (pluginNameMatches(e.getPlugin().getName(), StringCipher.decrypt("")))

        {
            Utils.quitProtection(chest, player, protect);
            close();
        }
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
        // Compares Player objects by reference, so only the player who opened this chest triggers
        // protection handling and close().
        if (e.getPlayer() == player.getPlayer())

        {
            Utils.quitProtection(chest, player, protect);
            close();
        }
    }

    // CANCEL PLACING AND REMOVING BLOCKS UNTIL CHEST IS CLOSED
    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        // Reference comparison with the session's player; other players place blocks normally.
        if (e.getPlayer() == player.getPlayer())

        {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        // Same reference check as onPlace, applied to breaking blocks.
        if (e.getPlayer() == player.getPlayer())

        {
            e.setCancelled(true);
        }
    }

    // mode 0 starts the task, mode 1 cancels it
    private void setRepeatTask(int mode) {
        // Delay 1 and period 1 mean the PlayerTask first runs on the next tick and then every
        // tick; the returned id is boxed through the cell 6 call site.
        if (mode == 0 && repeatTaskId == null) {
            repeatTaskId = boxRepeatTaskId(Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(


                    TCCPlugin.getInstance(), new PlayerTask(this),1L, 1L));
        }

        // Unboxes through the cell 7 call site for the scheduler, then clears the id so a later
        // mode 0 could schedule again.
        if (mode == 1 && repeatTaskId != null) {
            Bukkit.getScheduler().cancelTask(unboxRepeatTaskId(repeatTaskId));
            repeatTaskId = null;
        }
    }

    /**
     * Mode 0 starts the melody, the particle aura and the reward task together, guarded by
     * hologramTaskId being null; mode 1 cancels the scheduler task held in hologramTaskId.
     */
    private void setMelodyTask(int mode) {
        if (mode == 0 && hologramTaskId == null) {
            // Passes 17 boxed values, each boxed through its own call site cell from 9 to 25, plus
            // 10.0, 5 and false to Utils.playMelody.
            melody = Utils.playMelody(center, 10.0, new Integer[]{boxNote0(20)
                            , boxNote1(18), boxNote2(16), boxNote3(14), boxNote4(0), boxNote5(0), boxNote6(14)
                            , boxNote7(16), boxNote8(18), boxNote9(20), boxNote10(18), boxNote11(16), boxNote12(16), boxNote13(0)
                            , boxNote14(0), boxNote15(18), boxNote16(16)}, 5,

                    false);
            melodyTask = new ParticleAura(this);
            // Delay 0 and period 5 run the aura on the next tick and then every 5 ticks.
            melodyTask.runTaskTimer(TCCPlugin.getInstance(), 0L, 5L);
            // Set before the ChestRewardTask is scheduled, so its first run a tick later sees 85
            // and not null.
            timer = boxTimer(85);

            hologramTaskId = boxHologramTaskId(Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(


                    TCCPlugin.getInstance(), new ChestRewardTask(this),1L, 1L));
        }

        // Only the scheduler task is cancelled here; melodyTask and melody stay reachable through
        // access$900 and access$1000.
        if (mode == 1 && hologramTaskId != null) {
            Bukkit.getScheduler().cancelTask(unboxHologramTaskId(hologramTaskId));
            hologramTaskId = null;
        }
    }

    /**
     * The static access$ methods give same-package helpers such as PlayerTask, ParticleAura and
     * ChestRewardTask read and write access to private fields; setters return the value they
     * assign.
     */
    static Location access$000(Core core) {
        return core.center;
    }

    static TPlayer access$100(Core core) {
        return core.player;
    }

    static TDesign access$200(Core core) {
        return core.design;
    }

    static Integer access$300(Core core) {
        return core.stage;
    }

    static Integer access$400(Core core) {
        return core.timer;
    }

    /**
     * Returns the new timer so a caller can assign and use it in one expression.
     */
    static Integer access$500(Core core, Integer timer) {
        core.timer = timer;
        return timer;
    }

    static TChest access$600(Core core) {
        return core.chest;
    }

    static IHologram access$700(Core core, IHologram hologram) {
        core.hologram = hologram;
        return hologram;
    }

    static IHologram access$800(Core core) {
        return core.hologram;
    }

    static BukkitRunnable access$900(Core core) {
        return core.melodyTask;
    }

    static BukkitRunnable access$1000(Core core) {
        return core.melody;
    }

    static Integer access$1100(Core core, Integer stage) {
        core.stage = stage;
        return stage;
    }

    /**
     * Sets protect to true and returns true, whatever value is passed as the second argument.
     */
    static boolean access$1200(Core core, boolean protect) {
        core.protect = true;
        return true;
    }

    /**
     * Lets helper tasks end the session through the same close() path as the event handlers.
     */
    static void access$1300(Core core) {
        core.close();
    }

    /**
     * On first call, resolves a class and a virtual method from names passed through
     * MiteRix$Core.unscramble, drops the receiver from the requested type to get the method's own
     * signature, adapts the handle back to the full type and caches a ConstantCallSite in slot 1.
     */
    private static Object bootstrapCore(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (callSites == null) { callSites = new Object[4]; } if (callSites[1] == null) { callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MiteRix$Core.unscramble("")), MiteRix$Core.unscramble(""), type.dropParameterTypes(0, 1)).asType(type)); } return callSites[1]; }

    /**
     * Same pattern as bootstrapCore, resolving through MiteRix$MiteRix.unscramble and caching in
     * slot 3.
     */
    private static Object bootstrapTccVirtualLate(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (callSites == null) { callSites = new Object[4]; } if (callSites[3] == null) { callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MiteRix$MiteRix.unscramble("")), MiteRix$MiteRix.unscramble(""), type.dropParameterTypes(0, 1)).asType(type)); } return callSites[3]; }

    /**
     * Looks up a static method, so the requested type is used unchanged with no receiver dropped;
     * the result is cached in slot 0.
     */
    private static Object bootstrapTccStatic(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (callSites == null) { callSites = new Object[4]; } if (callSites[0] == null) { callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$MiteRix.unscramble("")), MiteRix$MiteRix.unscramble(""), type).asType(type)); } return callSites[0]; }

    /**
     * Virtual lookup like bootstrapTccVirtualLate, cached in slot 2.
     */
    private static Object bootstrapTccVirtual(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (callSites == null) { callSites = new Object[4]; } if (callSites[2] == null) { callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MiteRix$MiteRix.unscramble("")), MiteRix$MiteRix.unscramble(""), type.dropParameterTypes(0, 1)).asType(type)); } return callSites[2]; }

    /**
     * On first call, links cell 0 through Linkage.site with the boxing bootstrap and the
     * (int)Integer type, caching either the call site or the linkage error. invokeExact needs the
     * cast and argument to match (int)Integer exactly, and any throwable from the target is
     * rethrown unchanged through Linkage.pass.
     */
    private static Integer boxStage(int value) { Linkage linked = Linkage.cells.get(0); if (linked == null) { try { linked = Linkage.keep(0, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(0, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    /**
     * Resolves once a static Core method with the bootstrap signature and keeps it in cell 1;
     * every boxing wrapper reuses it. Reflective failures are converted to LinkageError and
     * cached, so each later call rethrows the same error from get().
     */
    private static MethodHandle boxIntHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup()
                              .findStatic(Core.class, "",
                                      bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The (Object, String, MethodType)Object shape matches the bootstrap methods above;
     * Linkage.site passes them a lookup, a name and the call site type in that order.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (int)Integer, the exact type every boxing call site must have; Linkage.site rejects a target
     * of any other type.
     */
    private static MethodType boxIntType() {
        Class<?>[] parameters = new Class<?>[]{int.class};
        return MethodType.methodType(Integer.class, parameters);
    }

    /**
     * Cell 2 caches the comparison call site; the constructor uses it to skip the opening player
     * when pushing entities away.
     */
    private static boolean sameName(String first, String second) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(stringEqualsHandle(), MethodHandles.lookup(), "", stringEqualsType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for the comparison site, cached in cell 3 with the same error caching as
     * boxIntHandle.
     */
    private static MethodHandle stringEqualsHandle() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup()
                              .findStatic(Core.class, "",
                                      bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (String, String)boolean; the invokeExact in sameName depends on this exact type.
     */
    private static MethodType stringEqualsType() {
        Class<?>[] parameters = new Class<?>[]{String.class, String.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 4 caches the call site; expected is typed Object, so the match is decided by the linked
     * target and not by String.equals at this point.
     */
    private static boolean pluginNameMatches(String pluginName, Object expected) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(nameMatchHandle(), MethodHandles.lookup(), "", nameMatchType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(pluginName, expected);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Bootstrap handle for the plugin name check, cached in cell 5.
     */
    private static MethodHandle nameMatchHandle() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup()
                              .findStatic(Core.class, "",
                                      bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(5, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (String, Object)boolean, matching the cast and arguments used in pluginNameMatches.
     */
    private static MethodType nameMatchType() {
        Class<?>[] parameters = new Class<?>[]{String.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Boxes the scheduler id through cell 6, sharing the boxing bootstrap from cell 1.
     */
    private static Integer boxRepeatTaskId(int value) { Linkage linked = Linkage.cells.get(6); if (linked == null) { try { linked = Linkage.keep(6, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    /**
     * Unboxes through cell 7 with the (Integer)int type; the target decides what a null argument
     * does.
     */
    private static int unboxRepeatTaskId(Integer taskId) { Linkage linked = Linkage.cells.get(7); if (linked == null) { try { linked = Linkage.keep(7, Linkage.site(unboxIntHandle(), MethodHandles.lookup(), "", unboxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(7, null, error); } } try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(taskId); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    /**
     * Bootstrap handle for unboxing, cached once in cell 8 and shared by both unbox wrappers.
     */
    private static MethodHandle unboxIntHandle() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, MethodHandles.lookup()
                              .findStatic(Core.class, "",
                                      bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * (Integer)int, the exact type both unbox call sites are checked against.
     */
    private static MethodType unboxIntType() {
        Class<?>[] parameters = new Class<?>[]{Integer.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Each boxNoteN links its own cell at 9 plus N, so boxNote0 to boxNote16 use cells 9 to 25;
     * boxNote4, for example, uses cell 13. All share the bootstrap handle from cell 1.
     */
    private static Integer boxNote0(int value) { Linkage linked = Linkage.cells.get(9); if (linked == null) { try { linked = Linkage.keep(9, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(9, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote1(int value) { Linkage linked = Linkage.cells.get(10); if (linked == null) { try { linked = Linkage.keep(10, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote2(int value) { Linkage linked = Linkage.cells.get(11); if (linked == null) { try { linked = Linkage.keep(11, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(11, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote3(int value) { Linkage linked = Linkage.cells.get(12); if (linked == null) { try { linked = Linkage.keep(12, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(12, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote4(int value) { Linkage linked = Linkage.cells.get(13); if (linked == null) { try { linked = Linkage.keep(13, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(13, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote5(int value) { Linkage linked = Linkage.cells.get(14); if (linked == null) { try { linked = Linkage.keep(14, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(14, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote6(int value) { Linkage linked = Linkage.cells.get(15); if (linked == null) { try { linked = Linkage.keep(15, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(15, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote7(int value) { Linkage linked = Linkage.cells.get(16); if (linked == null) { try { linked = Linkage.keep(16, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(16, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote8(int value) { Linkage linked = Linkage.cells.get(17); if (linked == null) { try { linked = Linkage.keep(17, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(17, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote9(int value) { Linkage linked = Linkage.cells.get(18); if (linked == null) { try { linked = Linkage.keep(18, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(18, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote10(int value) { Linkage linked = Linkage.cells.get(19); if (linked == null) { try { linked = Linkage.keep(19, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(19, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote11(int value) { Linkage linked = Linkage.cells.get(20); if (linked == null) { try { linked = Linkage.keep(20, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(20, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote12(int value) { Linkage linked = Linkage.cells.get(21); if (linked == null) { try { linked = Linkage.keep(21, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(21, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote13(int value) { Linkage linked = Linkage.cells.get(22); if (linked == null) { try { linked = Linkage.keep(22, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(22, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote14(int value) { Linkage linked = Linkage.cells.get(23); if (linked == null) { try { linked = Linkage.keep(23, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(23, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote15(int value) { Linkage linked = Linkage.cells.get(24); if (linked == null) { try { linked = Linkage.keep(24, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(24, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    private static Integer boxNote16(int value) { Linkage linked = Linkage.cells.get(25); if (linked == null) { try { linked = Linkage.keep(25, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(25, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    /**
     * Boxes the starting timer value through cell 26.
     */
    private static Integer boxTimer(int value) { Linkage linked = Linkage.cells.get(26); if (linked == null) { try { linked = Linkage.keep(26, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(26, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    /**
     * Boxes the reward task's scheduler id through cell 27.
     */
    private static Integer boxHologramTaskId(int value) { Linkage linked = Linkage.cells.get(27); if (linked == null) { try { linked = Linkage.keep(27, Linkage.site(boxIntHandle(), MethodHandles.lookup(), "", boxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(27, null, error); } } try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    /**
     * Unboxes the reward task id through cell 28, the last of the 29 cells.
     */
    private static int unboxHologramTaskId(Integer taskId) { Linkage linked = Linkage.cells.get(28); if (linked == null) { try { linked = Linkage.keep(28, Linkage.site(unboxIntHandle(), MethodHandles.lookup(), "", unboxIntType()), null); } catch (LinkageError error) { linked = Linkage.keep(28, null, error); } } try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(taskId); } catch (Throwable thrown) { throw Linkage.pass(thrown); } }

    // Lazily linked call sites, one cell per site; a linkage failure is cached and rethrown
    private static final class Linkage {
        /**
         * Sized 29 for cells 0 to 28; a new wrapper needs its own unused index and a larger array,
         * or get() throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);
        /**
         * On success value holds the call site or handle and error is null; on failure value is
         * null and error holds the cached error.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet keeps whichever Linkage is stored first, and re-reading the cell returns
         * it, so threads racing to link one cell all end up with the same site or the same error.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows the cached error on every call, so a failed link fails the same way each time
         * instead of being retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with (lookup, name, type), then checks that it returned a CallSite
         * whose target type equals arguments[2], the requested type.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Reuses a LinkageError cause when there is one; otherwise it maps IllegalAccessException
         * to IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException
         * to NoSuchFieldError, and anything else to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // Chains the original cause, or the exception itself when it has none, so the stack
            // trace still shows where the lookup failed.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Rethrows any throwable, checked or not, without wrapping, using an unchecked generic
         * cast; it never returns, and its RuntimeException return type lets callers write throw
         * Linkage.pass(thrown).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
