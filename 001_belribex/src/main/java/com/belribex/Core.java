/*
 * Runs one chest-opening session for a player at a fixed origin block. The constructor registers
 * the instance as a listener, records the origin and a random design, runs the chest's open
 * actions, starts a main task and a timer task, and clears nearby entities. The scheduled helper
 * objects read and change the session's fields through the static accessor methods, placing
 * chests, spawning carrier stands and moving the state and countdown forward. Player clicks, block
 * edits, a quit or a plugin disable feed back through the event handlers. Every ending path goes
 * through cleanup, which stops the tasks before undoing the world changes and unregistering.
 */
package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.scheduler.BukkitRunnable;

import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.events.ChestCloseEvent;
import ru.briritia.tcc.hologram.Holograms;
import ru.briritia.tcc.hologram.IHologram;
import ru.briritia.tcc.tutils.TAward;
import ru.briritia.tcc.tutils.TBlock;
import ru.briritia.tcc.tutils.TBlocks;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TDesign;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.utils.Particles;
import ru.briritia.tcc.utils.Utils;

public class Core implements Listener {
	
	/**
	 * Points at this object itself; cleanup passes it to unregister the listener.
	 */
	public Core instance;
	private final Location origin;
	private final TPlayer tPlayer;
	private TDesign design = null;
	private final TChest tChest;
	private final TBlocks tBlocks;
	private final World world;
	private final int x, y, z;
	/**
	 * Every chest placed by access$600. Breaking these blocks is cancelled, clicks on them are
	 * matched, and cleanup plays the closing animation on each.
	 */
	private List<Location> chestLocations = new ArrayList<>();
	/**
	 * Chests already opened, in click order. A click on one of these is cancelled before any award
	 * lookup, so no chest is counted or rewarded twice.
	 */
	private List<Location> openedLocations = new ArrayList<>();
	
	private int openedCount = 0;
	private List<ArmorStand> stands = new ArrayList<>();
	private List<IHologram> holograms = new ArrayList<>();
	
	/**
	 * Set on the first successful chest click and passed to quitProtection when the session ends
	 * early.
	 */
	private boolean awarded = false;
	/**
	 * A null task id means that task is not scheduled. The countdown is set to 100 when the timer
	 * starts and to 80 once enough chests are opened.
	 */
	private Integer mainTaskId, timerTaskId, countdown;
	/**
	 * Starts at 0 and is set to 1 by interactEvent when the opening limit is reached. The helper
	 * tasks read and update it through access$800 and access$1700.
	 */
	private Integer state = boxInt(0);
	
	/**
	 * Runnables started per stand or chest, kept so that cleanup can cancel each one.
	 */
	private List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	
	public Core(final TPlayer tPlayer, final TChest tChest) {
		this.instance = this;
		this.tPlayer = tPlayer;
		this.tChest = tChest;
		TCCPlugin.getTCC().registerListener(this);
		
		// Uses the last clicked opening block when there is one, otherwise the player's own
		// position, so every later offset is relative to this block.
		this.origin = (tPlayer.getLastClickedTBlockOpen() != null) ? tPlayer.getLastClickedTBlockOpen().getLocation() : tPlayer.getPlayer().getLocation();
		this.world = origin.getWorld();
		this.x = origin.getBlockX();
		this.y = origin.getBlockY();
		this.z = origin.getBlockZ();
		this.tBlocks = new TBlocks(origin, 3, 1, 1, 3);
		this.design = tChest.getRandomDesign();
		
		// The open actions run at the block centre: half a block is added on x and z, so block
		// 10,64,-3 gives 10.5,64,-2.5.
		tChest.executeOpenActions(tPlayer, origin.clone().add(0.5, 0, 0.5));
		// Both tasks are started here. A second call with action 0 does nothing while an id is
		// already stored.
		setMainTask(0);
		setTimerTask(0);

		// Pushes away every entity within 3 blocks, except a Player for whom sameName returns true
		// against the opener's name.
		for (Entity nearestEntity : Utils.getNearbyEntities(origin, 3)) {
			if((nearestEntity instanceof Player && sameName(((Player)nearestEntity).getName(),tPlayer.getName())) == false)
				Utils.pushFrom(nearestEntity, origin, 1);
		}
		
		// This teleport happens only in single-chest mode and only when the origin came from a
		// clicked block.
		if(this.tChest.SETTINGS_ISCHESTONE == true && this.tPlayer.getLastClickedTBlockOpen() != null)
			tPlayer.getPlayer().teleport(this.tPlayer.getLastClickedTBlockOpen().getLastLocation());
	}
	
	/**
	 * Stops both repeating tasks first, so that no tick runs on stands or blocks that are being
	 * removed. It then restores the blocks, removes the stands and holograms, closes every chest,
	 * unregisters, fires ChestCloseEvent and cancels the tracked runnables. earlyEnd is passed on
	 * to regenerateBlocks, and the quit and disable handlers pass false.
	 */
	private void cleanup(boolean earlyEnd) {
		setMainTask(1);
		setTimerTask(1);
		tBlocks.regenerateBlocks(earlyEnd, true);
		for (ArmorStand stand : stands)
			stand.remove();
		for (IHologram hologram : holograms)
			hologram.remove();
		for (Location cLoc : chestLocations)
			Utils.playChest(cLoc, false);
		TCCPlugin.getTCC().unregisterListener(instance);
		Bukkit.getPluginManager().callEvent(new ChestCloseEvent(tPlayer));
		for (BukkitRunnable btask : tasks)
			btask.cancel();
	}
	
	@EventHandler
	public void pluginDisable(PluginDisableEvent e) {
		// The second argument is produced by StringCipher, whose output depends on the calling
		// method, so moving this call changes the name that is compared.
		if (matches(e.getPlugin().getName(), StringCipher.decrypt(""))) {
			Utils.quitProtection(tChest, tPlayer, awarded);
			cleanup(false);
		}
	}
	
	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		// Compares by reference to the session player's object, so events for other players are
		// ignored.
		if (e.getPlayer() == tPlayer.getPlayer()) {
			Utils.quitProtection(tChest, tPlayer, awarded);
			cleanup(false);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		// Cancels placing into any block that the session's TBlocks region holds.
		if (tBlocks.getBlocks().contains(e.getBlock()))
			e.setCancelled(true);
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (tBlocks.getBlocks().contains(e.getBlock()))
			e.setCancelled(true);
		// Chest blocks are checked on their own, because they are tracked outside the TBlocks
		// list.
		if (chestLocations.contains(e.getBlock().getLocation()))
			e.setCancelled(true);
	}
	
	/**
	 * Action 0 schedules a repeating task every tick after a one-tick delay, but only if none is
	 * stored. Action 1 cancels the stored task and clears the id, and does nothing when the id is
	 * already null.
	 */
	private void setMainTask(int action) {
		if (action == 0 && mainTaskId == null)
			mainTaskId = boxInt2(Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(TCCPlugin.getInstance(), new a(this), 1L, 1L));
		if (action == 1 && mainTaskId != null) {
			Bukkit.getScheduler().cancelTask(unboxInt(mainTaskId));
			mainTaskId = null;
		}
	}
	
	@EventHandler
	public void interactEvent(PlayerInteractEvent e) {
		if (e.getPlayer() != tPlayer.getPlayer())
			return;
		// The looked-at block within 6 blocks is used instead of the clicked block, so a click
		// aimed past a chest still resolves to what the player is facing.
		Block block = e.getPlayer().getTargetBlock(null, 6);
		if (openedLocations.contains(block.getLocation())) {
			e.setCancelled(true);
		} else for (Location location : chestLocations) {
			// Matches by the string form of each location, as produced by Utils.getStrLocation,
			// rather than by Location equality.
			if (!sameLocation(Utils.getStrLocation(location), Utils.getStrLocation(block.getLocation())))
				continue;
			e.setCancelled(true);
			// The event is cancelled so the real chest does not open. The award, hologram and
			// explosion are then all placed at the chest block's centre, offset by 0.5 on each
			// axis.
			awarded = true;
			Utils.playChest(location, true);
			TAward award = tChest.getAwardGroup().getAward();
			award.executeActions(tPlayer, block.getLocation().clone().add(0.5, 0.5, 0.5));
			IHologram hologram = Holograms.createHologram(block.getLocation().clone().add(0.5, 0.5, 0.5));
			hologram.addLine(award.HOLOGRAM_TEXT, award.HOLOGRAM_ITEM.getItemStack());
			Utils.display(Particles.EXPLOSION_LARGE, block.getLocation().clone().add(0.5, 0.5, 0.5));
			hologram.setVisible(true);
			holograms.add(hologram);
			openedLocations.add(location);
			openedCount++;
			// Moves the session to state 1 with an 80-tick countdown once the count reaches the
			// maximum, for example on the third chest when the maximum is 3, or after the first
			// chest in single-chest mode.
			if(openedCount == tChest.SETTINGS_MAXCHESTSTOOPEN || tChest.SETTINGS_ISCHESTONE == true) {
				state = boxInt3(1);
				countdown = boxInt4(80);
			}
			// Stops after the first matching chest, so one click opens at most one chest.
			break;
		}
	}
	
	/**
	 * Same start and stop contract as setMainTask. Starting also resets the countdown to 100
	 * before the first tick can read it.
	 */
	private void setTimerTask(int action) {
		if (action == 0 && timerTaskId == null) {
			countdown = boxInt5(100);
			timerTaskId = boxInt6(Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(TCCPlugin.getInstance(), new e(this), 1L, 1L));
		}
		if (action == 1 && timerTaskId != null) {
			Bukkit.getScheduler().cancelTask(unboxInt2(timerTaskId));
			timerTaskId = null;
		}
	}
	
	/**
	 * The static accessors from here down let the helper task objects read and write this
	 * session's private fields.
	 */
	static Location access$000(Core core) {
		return core.origin;
	}
	
	static TPlayer access$100(Core core) {
		return core.tPlayer;
	}
	
	static TChest access$200(Core core) {
		return core.tChest;
	}
	
	static List access$300(Core core) {
		return core.stands;
	}
	
	static List access$400(Core core) {
		return core.chestLocations;
	}
	
	static List access$500(Core core) {
		return core.openedLocations;
	}
	
	// Places a design chest with the given block data and remembers its location.
	static void access$600(Core core, Location location, byte data) {
		// The chest is added to chestLocations before any click can arrive, so the break and
		// interact handlers already recognise it. The data byte is written to the block straight
		// after placing.
		TBlock block = new TBlock(core.design.CHEST, location);
		block.placeBlock(true);
		block.getLocation().getBlock().setData(data);
		core.chestLocations.add(block.getLocation());
		Utils.playSound(location, core.design.SOUNDONCHESTCREATION);
	}
	
	static TDesign access$700(Core core) {
		return core.design;
	}
	
	static Integer access$800(Core core) {
		return core.state;
	}
	
	static Integer access$900(Core core) {
		return core.countdown;
	}
	
	static World access$1000(Core core) {
		return core.world;
	}
	
	static int access$1100(Core core) {
		return core.x;
	}
	
	static int access$1200(Core core) {
		return core.y;
	}
	
	static int access$1300(Core core) {
		return core.z;
	}
	
	// Spawns an invisible armor stand carrying the chest 15 blocks above the location and starts its tasks.
	static void access$1400(Core core, Location location, int index, byte data) {
		int height = 15;
		// The stand is created half a block into the block and 15 blocks above it, so a location
		// at y 64 spawns it at y 79.
		ArmorStand stand = Utils.createArmorStand(location.clone().add(0.5, height, 0.5));
		core.stands.add(stand);
		stand.setSmall(true);
		stand.setBasePlate(false);
		stand.setVisible(false);
		stand.setCustomNameVisible(false);
		stand.setHelmet(core.design.CHEST.getItemStack());
		// Data values 3, 4, 5 and 6 re-teleport the stand with its angle shifted by 0, +90, -90
		// and -180 degrees. Any other value leaves the stand as spawned.
		if (data == 3)
			stand.teleport(new Location(stand.getWorld(), stand.getLocation().getX(), stand.getLocation().getY(),
					stand.getLocation().getZ(), stand.getLocation().getPitch(), stand.getLocation().getYaw()));
		if (data == 4)
			stand.teleport(new Location(stand.getWorld(), stand.getLocation().getX(), stand.getLocation().getY(),
					stand.getLocation().getZ(), stand.getLocation().getPitch() + 90.0F, stand.getLocation().getYaw()));
		if (data == 5)
			stand.teleport(new Location(stand.getWorld(), stand.getLocation().getX(), stand.getLocation().getY(),
					stand.getLocation().getZ(), stand.getLocation().getPitch() - 90.0F, stand.getLocation().getYaw()));
		if (data == 6)
			stand.teleport(new Location(stand.getWorld(), stand.getLocation().getX(), stand.getLocation().getY(),
					stand.getLocation().getZ(), stand.getLocation().getPitch() - 180.0F, stand.getLocation().getYaw()));
		// Starts task b every 15 ticks and task c every tick, both from the first tick. Both are
		// stored so that cleanup can cancel them.
		BukkitRunnable standTask = new b(core, stand, location, data);
		standTask.runTaskTimer(TCCPlugin.getInstance(), 0L, 15L);
		BukkitRunnable followTask = new c(core, stand);
		followTask.runTaskTimer(TCCPlugin.getInstance(), 0L, 1L);
		core.tasks.add(standTask);
		core.tasks.add(followTask);
	}
	
	static void access$1500(Core core, Location location, byte data) {
		// The two helices start 180 degrees apart around the block centre.
		Utils.playHelix(location.clone().add(0.5, 0.0, 0.5), 0.0F, core.design.EFFECT);
		Utils.playHelix(location.clone().add(0.5, 0.0, 0.5), 180.0F, core.design.EFFECT);
		// LocationTask runs once after 20 ticks and is tracked so that cleanup cancels it if the
		// session ends first.
		BukkitRunnable delayedTask = new LocationTask(core, location, data);
		delayedTask.runTaskLater(TCCPlugin.getInstance(), 20L);
		core.tasks.add(delayedTask);
	}
	
	/**
	 * Stores the value and returns it, so a caller can use the assignment as an expression.
	 */
	static Integer access$1600(Core core, Integer countdown) {
		core.countdown = countdown;
		return countdown;
	}
	
	static Integer access$1700(Core core, Integer state) {
		core.state = state;
		return state;
	}
	
	/**
	 * The flag is ignored: this path always calls cleanup with earlyEnd set to true.
	 */
	static void access$1800(Core core, boolean flag) {
		core.cleanup(true);
	}
	
	/**
	 * Shared cache of linked call sites, with four slots created on first use by whichever
	 * bootstrap method runs first.
	 */
	private static transient volatile Object[] callSites;
	
	// Bootstrap methods for the dynamically linked call sites.
	private static Object bootstrapA(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[4];
		if (callSites[1] == null) {
			callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[1];
	}
	
	private static Object bootstrapB(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[4];
		if (callSites[3] == null) {
			callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[3];
	}
	
	private static Object bootstrapStatic(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[4];
		if (callSites[0] == null) {
			callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
		}
		return callSites[0];
	}
	
	private static Object bootstrapC(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if (callSites == null)
			callSites = new Object[4];
		if (callSites[2] == null) {
			callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		}
		return callSites[2];
	}
	
	/**
	 * Every wrapper from here on follows one pattern. It reads its own cell in Linkage.cells,
	 * builds the cell on first use from a bootstrap handle and a method type, then invokes the
	 * cached site's target with invokeExact. A linking error is cached as well, so each later call
	 * throws that same error again.
	 */
	private static Integer boxInt(int _x) {
		Linkage l = Linkage.cells.get(0);
		if (l == null)
			try {
				// The bootstrap handle comes from cell 1, shared by all six int-to-Integer
				// wrappers. The site is stored in cell 0.
				l = Linkage.keep(0, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(0, null, e);
			}
		try {
			// invokeExact needs the cast types to match boxType exactly, int in and Integer out,
			// or it throws WrongMethodTypeException.
			return (Integer)((CallSite)l.get()).getTarget().invokeExact(_x);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	/**
	 * The three handle helpers and this one cache a bootstrap handle in cells 1, 3, 5 and 8. A
	 * ReflectiveOperationException is first turned into the matching LinkageError by
	 * Linkage.failure.
	 */
	private static MethodHandle boxHandle() {
		Linkage l = Linkage.cells.get(1);
		if (l == null)
			try {
				l = Linkage.keep(1, MethodHandles.lookup().findStatic(Core.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				l = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				l = Linkage.keep(1, null, e);
			}
		return (MethodHandle)l.get();
	}
	
	/**
	 * Matches the parameter list of the bootstrap methods above: caller, name and call-site type.
	 */
	private static MethodType bootstrapType() {
		Class<?>[] a0 = { Object.class, String.class, MethodType.class };
		return MethodType.methodType(Object.class, a0);
	}
	
	private static MethodType boxType() {
		Class<?>[] a0 = { int.class };
		return MethodType.methodType(Integer.class, a0);
	}
	
	/**
	 * Uses cell 2 for its site and cell 3 for the bootstrap handle. It is called with two names
	 * and returns the boolean from the linked target.
	 */
	private static boolean sameName(String a, String b) {
		Linkage l = Linkage.cells.get(2);
		if (l == null)
			try {
				l = Linkage.keep(2, Linkage.site(equalsHandle(), MethodHandles.lookup(), "", equalsType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(2, null, e);
			}
		try {
			return (boolean)((CallSite)l.get()).getTarget().invokeExact(a, b);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle equalsHandle() {
		Linkage l = Linkage.cells.get(3);
		if (l == null)
			try {
				l = Linkage.keep(3, MethodHandles.lookup().findStatic(Core.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				l = Linkage.keep(3, null, Linkage.failure(e));
			} catch (LinkageError e) {
				l = Linkage.keep(3, null, e);
			}
		return (MethodHandle)l.get();
	}
	
	private static MethodType equalsType() {
		Class<?>[] a0 = { String.class, String.class };
		return MethodType.methodType(boolean.class, a0);
	}
	
	/**
	 * Cells 4 and 5. sameLocation reuses the same handle and method type but links its own site in
	 * cell 9.
	 */
	private static boolean matches(String _x, Object _y) {
		Linkage l = Linkage.cells.get(4);
		if (l == null)
			try {
				l = Linkage.keep(4, Linkage.site(matchHandle(), MethodHandles.lookup(), "", matchType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(4, null, e);
			}
		try {
			return (boolean)((CallSite)l.get()).getTarget().invokeExact(_x, _y);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle matchHandle() {
		Linkage l = Linkage.cells.get(5);
		if (l == null)
			try {
				l = Linkage.keep(5, MethodHandles.lookup().findStatic(Core.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				l = Linkage.keep(5, null, Linkage.failure(e));
			} catch (LinkageError e) {
				l = Linkage.keep(5, null, e);
			}
		return (MethodHandle)l.get();
	}
	
	private static MethodType matchType() {
		Class<?>[] a0 = { String.class, Object.class };
		return MethodType.methodType(boolean.class, a0);
	}
	
	/**
	 * The numbered variants differ only in their cell (6, 10, 11, 12, 13), so each call site in
	 * Core keeps a separate linked site.
	 */
	private static Integer boxInt2(int _x) {
		Linkage l = Linkage.cells.get(6);
		if (l == null)
			try {
				l = Linkage.keep(6, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(6, null, e);
			}
		try {
			return (Integer)((CallSite)l.get()).getTarget().invokeExact(_x);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	/**
	 * Cells 7 and 8. unboxInt2 reuses the handle from cell 8 with its own site in cell 14.
	 */
	private static int unboxInt(Integer _x) {
		Linkage l = Linkage.cells.get(7);
		if (l == null)
			try {
				l = Linkage.keep(7, Linkage.site(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(7, null, e);
			}
		try {
			return (int)((CallSite)l.get()).getTarget().invokeExact(_x);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static MethodHandle unboxHandle() {
		Linkage l = Linkage.cells.get(8);
		if (l == null)
			try {
				l = Linkage.keep(8, MethodHandles.lookup().findStatic(Core.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				l = Linkage.keep(8, null, Linkage.failure(e));
			} catch (LinkageError e) {
				l = Linkage.keep(8, null, e);
			}
		return (MethodHandle)l.get();
	}
	
	private static MethodType unboxType() {
		Class<?>[] a0 = { Integer.class };
		return MethodType.methodType(int.class, a0);
	}
	
	private static boolean sameLocation(String _x, Object _y) {
		Linkage l = Linkage.cells.get(9);
		if (l == null)
			try {
				l = Linkage.keep(9, Linkage.site(matchHandle(), MethodHandles.lookup(), "", matchType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(9, null, e);
			}
		try {
			return (boolean)((CallSite)l.get()).getTarget().invokeExact(_x, _y);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static Integer boxInt3(int _x) {
		Linkage l = Linkage.cells.get(10);
		if (l == null)
			try {
				l = Linkage.keep(10, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(10, null, e);
			}
		try {
			return (Integer)((CallSite)l.get()).getTarget().invokeExact(_x);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static Integer boxInt4(int _x) {
		Linkage l = Linkage.cells.get(11);
		if (l == null)
			try {
				l = Linkage.keep(11, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(11, null, e);
			}
		try {
			return (Integer)((CallSite)l.get()).getTarget().invokeExact(_x);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static Integer boxInt5(int _x) {
		Linkage l = Linkage.cells.get(12);
		if (l == null)
			try {
				l = Linkage.keep(12, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(12, null, e);
			}
		try {
			return (Integer)((CallSite)l.get()).getTarget().invokeExact(_x);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static Integer boxInt6(int _x) {
		Linkage l = Linkage.cells.get(13);
		if (l == null)
			try {
				l = Linkage.keep(13, Linkage.site(boxHandle(), MethodHandles.lookup(), "", boxType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(13, null, e);
			}
		try {
			return (Integer)((CallSite)l.get()).getTarget().invokeExact(_x);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	private static int unboxInt2(Integer _x) {
		Linkage l = Linkage.cells.get(14);
		if (l == null)
			try {
				l = Linkage.keep(14, Linkage.site(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null);
			} catch (LinkageError e) {
				l = Linkage.keep(14, null, e);
			}
		try {
			return (int)((CallSite)l.get()).getTarget().invokeExact(_x);
		} catch (Throwable e) {
			throw Linkage.pass(e);
		}
	}
	
	/**
	 * Holds one lazily linked value or the error raised while linking it. The 15 cells are indexed
	 * 0 to 14, so each wrapper and handle helper needs a distinct index within that range.
	 */
	private static final class Linkage {
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(15);
		final Object value;
		final LinkageError error;
		
		Linkage(Object v, LinkageError e) {
			this.value = v;
			this.error = e;
		}
		
		/**
		 * Only the first value stored in a cell is kept: compareAndSet fails when another thread
		 * already filled the cell, and the re-read then returns that thread's value.
		 */
		static Linkage keep(int i, Object v, LinkageError e) {
			cells.compareAndSet(i, null, new Linkage(v, e));
			return cells.get(i);
		}
		
		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}
		
		/**
		 * Invokes the bootstrap handle with lookup, name and type. It rejects a result that is not
		 * a CallSite or whose target type differs from args[2]. Errors pass through unchanged, and
		 * any other throwable is wrapped in BootstrapMethodError.
		 */
		static Object site(MethodHandle handle, Object... args) {
			try {
				Object v = handle.invokeWithArguments(args);
				if (!(v instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite)v).getTarget().type().equals(args[2]))
					throw new WrongMethodTypeException();
				return v;
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		
		/**
		 * Requires a handle whose first parameter is a Lookup and that has at least two
		 * parameters. The handle's result is passed through an identity handle of the class in
		 * args[2], which casts it to that class.
		 */
		static Object constant(MethodHandle handle, Object... args) {
			try {
				if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>)args[2]).invoke(handle.invokeWithArguments(args));
			} catch (Error e) {
				throw e;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}
		
		/**
		 * Reuses a LinkageError cause when there is one. Otherwise it maps each reflective
		 * exception to its error type, for example NoSuchMethodException to NoSuchMethodError,
		 * with the exception itself as the cause when it has none.
		 */
		static LinkageError failure(ReflectiveOperationException e) {
			if (e.getCause() instanceof LinkageError)
				return (LinkageError)e.getCause();
			LinkageError t = new IncompatibleClassChangeError(e.getMessage());
			if (e instanceof IllegalAccessException)
				t = new IllegalAccessError(e.getMessage());
			if (e instanceof NoSuchMethodException)
				t = new NoSuchMethodError(e.getMessage());
			if (e instanceof NoSuchFieldException)
				t = new NoSuchFieldError(e.getMessage());
			t.initCause((e.getCause() == null) ? e : e.getCause());
			return t;
		}
		
		/**
		 * The cast to II is erased, so the original throwable, checked or not, propagates without
		 * wrapping. The declared return type lets callers write throw pass(e).
		 */
		static <II extends Throwable> RuntimeException pass(Throwable e) throws II {
			throw (II)e;
		}
	}
	
}
