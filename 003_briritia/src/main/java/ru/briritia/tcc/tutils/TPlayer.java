/*
 * Tracks one player, by name, for chest opening. Join and quit events keep the online flag and
 * Player handle current. openChest checks online state, a one-open-at-a-time flag and the chest
 * and key balances, then withdraws one chest, and one key when the chest needs keys, before
 * handing a ChestTask to scheduleLater. Balance reads and writes go to an IPlayerDataManager keyed
 * by the stored name. The private static helpers from toName onward each link a CallSite on first
 * use, keep it or its LinkageError in their own numbered cell of Linkage.cells, and then call the
 * site's target with invokeExact.
 */
package ru.briritia.tcc.tutils;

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
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.events.ChestCloseEvent;
import ru.briritia.tcc.tutils.manager.IPlayerDataManager;

/**
 * Each instance registers itself as a listener when built. Every constructed TPlayer therefore
 * receives every join, quit and chest-close event, and filters them by its own name or by object
 * identity.
 */
public class TPlayer implements Listener
{

	/**
	 * The name goes through toName, and onJoin and onQuit push event names through helpers linked
	 * with the same bootstrap finder and type before comparing. Registration comes before the
	 * online check, so a TPlayer built for an offline name still reacts to a later join.
	 */
	public TPlayer(String name)
	{
		
		// Name
		this.name = TPlayer.toName(name);
		
		// Listener
		TPlayer.registerListener(TPlayer.getTCC(), this);
		
		// Online
		if (Bukkit.getOfflinePlayer(name).isOnline()) {
			
			// The Player handle is taken only when the player is online at construction; otherwise
			// player stays null until onJoin supplies one. This lookup uses the raw argument, not
			// the normalized name.
			this.online = true;
			this.player = Bukkit.getPlayer(name);
			
		}
		
	}
	
	// State
	private final String name;
	/**
	 * Null until the player has been seen online. onQuit leaves the last handle in place, so
	 * callers should pair it with isOnline.
	 */
	private Player player;
	/**
	 * Set by the constructor and onJoin, cleared only by onQuit.
	 */
	private boolean online = false;
	/**
	 * While true, openChest refuses with ALREADY_OPENING. openChest sets it just before
	 * scheduling, and onChestClose for this exact instance or setOpeningAnyChest clears it.
	 */
	private boolean openingAnyChest = false;
	/**
	 * Records from the most recent successful openChest. lastUsedTKey is null after an open whose
	 * chest has keys disabled.
	 */
	private TChest lastUsedTChest;
	private TKey lastUsedTKey;
	/**
	 * Written only through setLastClickedTBlockOpen. openChest reads it to switch that block off
	 * and reset it when a second open is refused.
	 */
	private TBlockOpen lastClickedTBlockOpen;
	/**
	 * Most recent failure reason. A successful open does not clear it, so it is meaningful only
	 * right after openChest returns false.
	 */
	private TPlayerError lastError;
	/**
	 * Lazily created by whichever bootstrap method runs first, with eleven slots, indices 0 to 10.
	 */
	private static transient volatile Object[] bootstrapSites;
	
	/**
	 * Открыть Chest через Chest и с помощью Key.
	 * 
	 * @param tchest -- сундук, который будет открыт.
	 * @param tkey -- ключ, для открытия сундука.
	 * @return true -- сундук открыт.
	 */
	public boolean openChest(TChest tchest, TKey tkey)
	{
		
		// Online
		if (!online) {
			
			// Checks run in a fixed order and the first failing one sets lastError. An offline
			// player with no chests therefore reports NOT_ONLINE, not NOT_ENOUGH_CHESTS. No
			// failure path withdraws anything.
			this.lastError = TPlayerError.NOT_ONLINE;
			return false;
			
		}
		
		// Opening any already
		if (openingAnyChest) {
			
			// A second request while one is in progress is refused outright. If a block was
			// clicked, it is passed to setBlockOpening with false and then to resetBlockOpen, in
			// that order.
			this.lastError = TPlayerError.ALREADY_OPENING;
			
			if (this.lastClickedTBlockOpen != null) {
				
				TPlayer.setBlockOpening(this.lastClickedTBlockOpen, false);
				TPlayer.resetBlockOpen(this.lastClickedTBlockOpen);
				
			}
			
			return false;
			
		}

		// Enough chests
		if (this.getChestBalance(tchest) <= 0) {
			
			// A balance of zero or below fails. A balance of 1 passes and is brought down by the
			// withdrawal below.
			this.lastError = TPlayerError.NOT_ENOUGH_CHESTS;
			return false;
			
		}
		
		// Enough keys
		if (tchest.SETTINGS_KEYSENABLED) {
			
			// Keys are checked only when the chest's SETTINGS_KEYSENABLED flag is set. With the
			// flag off, tkey is neither read nor charged.
			if (this.getKeyBalance(tkey) <= 0 || tkey == null) {
				
				this.lastError = TPlayerError.NOT_ENOUGH_KEYS;
				return false;
				
			}
			
		}
		
		// Remove Chest from balance
		this.withdrawChestBalance(tchest, 1);
		
		// Set the last tchest used
		this.lastUsedTChest = tchest;
		// Cleared first, so a chest with keys disabled leaves lastUsedTKey null instead of keeping
		// a key from an earlier open.
		this.lastUsedTKey = null;
		
		// Remove Key in case of enabled Keys and if required
		if (tchest.SETTINGS_KEYSENABLED) {
			
			// The key is charged after the chest, once every check has passed. Example: with 3
			// chests and 2 keys before a successful call, 2 chests and 1 key remain after it.
			this.withdrawKeyBalance(tkey, 1);
			
			// Set the last tkey used
			this.lastUsedTKey = tkey;
			
		}
		
		// Set before scheduling, so any openChest call made before the matching ChestCloseEvent is
		// refused and charges nothing.
		openingAnyChest = true;
		
		// Start opening the chest one tick later
		TPlayer.scheduleLater(new ChestTask(this, tchest), TPlayer.getTCCPlugin(), 1L);
		
		// True means the balances were charged and the task was handed to scheduleLater, not that
		// the opening has finished.
		return true;
		
	}
	
	/**
	 * Matches by object identity. Only the exact instance that getPlayerOf returns clears its
	 * flag; a second TPlayer object built for the same name keeps its own flag unchanged.
	 */
	@EventHandler
	public void onChestClose(ChestCloseEvent event)
	{
		
		if (TPlayer.getPlayerOf(event) == this) {
			openingAnyChest = false;
		}
		
	}
	
	/**
	 * The joining player's name passes through toJoinName and is then compared with the stored
	 * name. On a match, the new Player handle replaces any older one.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent event)
	{
		
		if (TPlayer.joinNameMatches(TPlayer.toJoinName(event.getPlayer().getName()), this.name)) {
			
			this.player = event.getPlayer();
			this.online = true;
			
		}
		
	}
	
	/**
	 * Only the online flag is cleared. player keeps its old handle, and openingAnyChest is left as
	 * it was.
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent event)
	{
		
		if (TPlayer.quitNameMatches(TPlayer.toQuitName(event.getPlayer().getName()), this.name)) {
			this.online = false;
		}
		
	}
	
	/**
	 * Builds a fresh list from the keys of the map that getKeyData returns for this name, casting
	 * each to TKey. Any Exception, including a ClassCastException from a key that is not a TKey,
	 * ends the loop, and the list collected so far is returned, possibly empty. LinkageErrors
	 * raised by the helpers are Errors, so they pass through this catch.
	 */
	public List getAllTKeys()
	{
		
		ArrayList keys = new ArrayList<>();
		
		try {
			
			IPlayerDataManager keyManager = TPlayer.getKeyManager(TPlayer.getTCCForKeys());
			
			for (Object key : keyManager.getKeyData(this.name).keySet()) {
				
				TPlayer.addKeyToList(keys, (TKey) key);
				
			}
			
		}
		catch (Exception ex) {}
		
		return keys;
		
	}
	
	/**
	 * Same shape as getAllTKeys, over the keys of getChestData with each cast to TChest. A failure
	 * midway gives a partial or empty list, and LinkageErrors still propagate.
	 */
	public List getAllTChests()
	{
		
		ArrayList chests = new ArrayList<>();
		
		try {
			
			IPlayerDataManager chestManager = TPlayer.getChestManager(TPlayer.getTCCForChests());
			
			for (Object chest : chestManager.getChestData(this.name).keySet()) {
				
				TPlayer.addChestToList(chests, (TChest) chest);
				
			}
			
		} catch (Exception ex) {}
		
		return chests;
		
	}
	
	public TPlayerError getLastError()
	{
		return this.lastError;
	}
	
	/**
	 * Each balance method fetches the data manager through its own linked call site and then
	 * delegates with the stored name. None of them checks online state or the sign of the amount.
	 */
	public int getChestBalance(TChest tchest)
	{
		
		IPlayerDataManager mgr = TPlayer.getChestBalanceManager(TPlayer.getTCCForChestBalance());
		
		return mgr.getChestBalance(this.name, tchest);
		
	}
	
	/**
	 * openChest reads this only when the chest needs keys.
	 */
	public int getKeyBalance(TKey tkey)
	{
		
		IPlayerDataManager mgr = TPlayer.getKeyBalanceManager(TPlayer.getTCCForKeyBalance());
		
		return mgr.getKeyBalance(this.name, tkey);
		
	}
	
	/**
	 * Replaces the stored balance with the given value instead of adjusting it.
	 */
	public void setChestBalance(TChest tchest, int balance)
	{
		
		IPlayerDataManager mgr = TPlayer.setChestBalanceManager(TPlayer.getTCCForSetChest());
		
		mgr.setChestBalance(this.name, tchest, balance);
		
	}
	
	public void setKeyBalance(TKey tkey, int balance)
	{
		
		IPlayerDataManager mgr = TPlayer.setKeyBalanceManager(TPlayer.getTCCForSetKey());
		
		mgr.setKeyBalance(this.name, tkey, balance);
		
	}
	
	/**
	 * Returns whatever int the manager's addChestBalance produces for this name.
	 */
	public int addChestBalance(TChest tchest, int balance)
	{
		
		IPlayerDataManager mgr = TPlayer.addChestBalanceManager(TPlayer.getTCCForAddChest());
		
		return mgr.addChestBalance(this.name, tchest, balance);
		
	}
	
	public int addKeyBalance(TKey tkey, int balance)
	{
		
		IPlayerDataManager mgr = TPlayer.addKeyBalanceManager(TPlayer.getTCCForAddKey());
		
		return mgr.addKeyBalance(this.name, tkey, balance);
		
	}
	
	/**
	 * openChest calls this with an amount of 1, only after confirming that the chest balance is
	 * above zero.
	 */
	public int withdrawChestBalance(TChest tchest, int balance)
	{
		
		IPlayerDataManager mgr = TPlayer.withdrawChestBalanceManager(TPlayer.getTCCForWithdrawChest());
		
		return mgr.withdrawChestBalance(this.name, tchest, balance);
		
	}
	
	/**
	 * openChest calls this with 1 only for chests with keys enabled, after the key balance check
	 * has passed.
	 */
	public int withdrawKeyBalance(TKey tkey, int balance)
	{
		
		IPlayerDataManager mgr = TPlayer.withdrawKeyBalanceManager(TPlayer.getTCCForWithdrawKey());
		
		return mgr.withdrawKeyBalance(this.name, tkey, balance);
		
	}
	
	/**
	 * May return a handle kept from before the last quit, or null if the player has never been
	 * seen online.
	 */
	public Player getPlayer()
	{
		return this.player;
	}
	
	public String getName()
	{
		return this.name;
	}
	
	public boolean isOnline()
	{
		return this.online;
	}
	
	/**
	 * The only way for code outside this class to clear the open guard without a ChestCloseEvent.
	 */
	public void setOpeningAnyChest(boolean opening)
	{
		this.openingAnyChest = opening;
	}
	
	public void setLastUsedTChest(TChest tchest)
	{
		this.lastUsedTChest = tchest;
	}
	
	public void setLastUsedTKey(TKey tkey)
	{
		this.lastUsedTKey = tkey;
	}
	
	public void setLastClickedTBlockOpen(TBlockOpen blockOpen)
	{
		this.lastClickedTBlockOpen = blockOpen;
	}
	
	public boolean isOpeningAnyTChest()
	{
		return this.openingAnyChest;
	}
	
	public TChest getLastUsedTChest()
	{
		return this.lastUsedTChest;
	}
	
	public TKey getLastUsedTKey()
	{
		return this.lastUsedTKey;
	}
	
	public TBlockOpen getLastClickedTBlockOpen()
	{
		return this.lastClickedTBlockOpen;
	}

	// Bootstrap methods of the dynamic call sites, each cached in its own slot
	private static Object 筩(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		// Takes the (Object, String, MethodType) arguments that Linkage.site passes, but uses only
		// the type. The target is found with this class's own lookup, using class and method names
		// read from TBlocksStrings.decrypt, as a static method of exactly the requested type.
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		// A filled slot is never replaced, so a site's target cannot change once it has been
		// linked.
		if(bootstrapSites[2] == null)
			bootstrapSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
		return bootstrapSites[2];
	}

	/**
	 * Virtual variant. The receiver is the first parameter of the requested type, so it is dropped
	 * for findVirtual, and asType adapts the handle back to the full type. Example: for a
	 * requested (TCC, Listener)void, the search is for a (Listener)void instance method, and
	 * asType then makes the handle take a TCC receiver first.
	 */
	private static Object 뺅(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[7] == null)
			bootstrapSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[7];
	}

	/**
	 * Static lookup like the first bootstrap, with names from TBlocksStrings.decrypt, cached in
	 * slot 5.
	 */
	private static Object 謞(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[5] == null)
			bootstrapSites[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
		return bootstrapSites[5];
	}

	/**
	 * Virtual lookup with names from TAwardGroupCipher.decrypt, cached in slot 9.
	 */
	private static Object 獩(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[9] == null)
			bootstrapSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[9];
	}

	/**
	 * Virtual lookup with names from TBlocksStrings.decrypt, cached in slot 3.
	 */
	private static Object ꨢ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[3] == null)
			bootstrapSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[3];
	}

	/**
	 * Virtual lookup with names from TAwardGroupCipher.decrypt, cached in slot 6.
	 */
	private static Object 臭(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[6] == null)
			bootstrapSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[6];
	}

	/**
	 * Virtual lookup with names from TBlocksStrings.decrypt, cached in slot 8.
	 */
	private static Object 嬫(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[8] == null)
			bootstrapSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[8];
	}

	/**
	 * Virtual lookup with names from TAwardGroupCipher.decrypt, cached in slot 0.
	 */
	private static Object 殺(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[0] == null)
			bootstrapSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[0];
	}

	/**
	 * Virtual lookup with names from TBlocksStrings.decrypt, cached in slot 10.
	 */
	private static Object 혻(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[10] == null)
			bootstrapSites[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[10];
	}

	/**
	 * Virtual lookup with names from TAwardGroupCipher.decrypt, cached in slot 1.
	 */
	private static Object 낢(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[1] == null)
			bootstrapSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[1];
	}

	/**
	 * Virtual lookup with names from TBlocksStrings.decrypt, cached in slot 4; together the eleven
	 * bootstraps use each index 0 to 10 once.
	 */
	private static Object 퀃(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(bootstrapSites == null)
			bootstrapSites = new Object[11];
		if(bootstrapSites[4] == null)
			bootstrapSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return bootstrapSites[4];
	}

	/**
	 * Pattern shared by every call-site helper below: read this helper's cell, link on first use,
	 * then invoke. A LinkageError during linking is stored in the cell instead of thrown at once,
	 * so this call and every later call throw that same error from get without trying to link
	 * again.
	 */
	private static String toName(String name) {
		try {
			// Cell 0 belongs to this helper alone. toJoinName and toQuitName use the same
			// bootstrap finder and type but their own cells, 18 and 20, so each one is linked
			// separately.
			Linkage linkage = Linkage.cells.get(0);
			if(linkage == null)
				try {
					// After the bootstrap handle, the site arguments are lookup, name and type.
					// site checks that the returned call site's target type equals nameType,
					// (String)String.
					linkage = Linkage.keep(0, Linkage.site(nameBootstrap(), MethodHandles.lookup(), "", nameType()), null);
				} catch(LinkageError linkageerror) {
					linkage = Linkage.keep(0, null, linkageerror);
				}
			// The String cast fixes the call's static type at (String)String. invokeExact requires
			// an exact match, so removing the cast would make the call fail with
			// WrongMethodTypeException.
			return(String)((CallSite)linkage.get()).getTarget().invokeExact(name);
		} catch(Throwable throwable) {
			// pass rethrows the original throwable unchanged, checked or not, so callers see the
			// target's own exception. The throw keyword is there only for the compiler, because
			// pass never returns.
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Finds a static bootstrap in this class with bootstrapType's signature. The handle, or the
	 * lookup failure as a LinkageError, is cached in cell 1, which the three name helpers share
	 * through this method.
	 */
	private static MethodHandle nameBootstrap() {
		Linkage linkage = Linkage.cells.get(1);
		if(linkage == null)
			try {
				linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException RefOpEx) {
				// ReflectiveOperationException is checked, so Linkage.failure converts it into the
				// matching LinkageError before it is stored; for example, NoSuchMethodException
				// becomes NoSuchMethodError.
				linkage = Linkage.keep(1, null, Linkage.failure(RefOpEx));
			} catch(LinkageError linkageError) {
				linkage = Linkage.keep(1, null, linkageError);
			}
		return(MethodHandle)linkage.get();
	}

	/**
	 * (Object, String, MethodType)Object, the shape of every bootstrap method in this class and
	 * the order in which site passes lookup, name and type.
	 */
	private static MethodType bootstrapType() {
		Class array[] = {
				Object.class, String.class, MethodType.class
		};
		return MethodType.methodType(Object.class, array);
	}

	/**
	 * (String)String, shared by toName, toJoinName and toQuitName.
	 */
	private static MethodType nameType() {
		Class array[] = {
				String.class
		};
		return MethodType.methodType(String.class, array);
	}

	/**
	 * A void site taking (TCC, Listener). No cast is needed on the invocation, because a statement
	 * call already has a void static return type.
	 */
	private static void registerListener(TCC tcc, Listener listener) {
		try {
			Linkage linkage = Linkage.cells.get(2);
			if(linkage == null)
				try {
					linkage = Linkage.keep(2, Linkage.site(listenerBootstrap(), MethodHandles.lookup(), "", listenerType()), null);
				} catch(LinkageError linkageerror) {
					linkage = Linkage.keep(2, null, linkageerror);
				}
			((CallSite)linkage.get()).getTarget().invokeExact(tcc, listener);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 3; the same kind of lookup as nameBootstrap, but cached separately.
	 */
	private static MethodHandle listenerBootstrap() {
		Linkage dynamiclinkage = Linkage.cells.get(3);
		if(dynamiclinkage == null)
			try {
				dynamiclinkage = Linkage.keep(3, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException RefOpEx) {
				dynamiclinkage = Linkage.keep(3, null, Linkage.failure(RefOpEx));
			} catch(LinkageError linkageerror) {
				dynamiclinkage = Linkage.keep(3, null, linkageerror);
			}
		return(MethodHandle)dynamiclinkage.get();
	}

	private static MethodType listenerType() {
		Class array[] = {
				TCC.class, Listener.class
		};
		return MethodType.methodType(Void.TYPE, array);
	}

	/**
	 * A no-argument site returning TCC. The ten getTCCFor helpers repeat it with the same
	 * bootstrap finder and type in cells 23, 27, 30, 32, 34, 36, 38, 40, 42 and 44.
	 */
	private static TCC getTCC() {
		try {
			Linkage linkage = Linkage.cells.get(4);
			if(linkage == null) {
				try {
					linkage = Linkage.keep(4, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError Linkageerror) {
					linkage = Linkage.keep(4, null, Linkageerror);
				}
			}
			return(TCC)((CallSite)linkage.get()).getTarget().invokeExact();
		} catch(Throwable expthrrw) {
			throw Linkage.pass(expthrrw);
		}
	}

	/**
	 * Cell 5, the bootstrap finder for getTCC and all ten getTCCFor helpers.
	 */
	private static MethodHandle tccBootstrap() {
		Linkage runnelinkage = Linkage.cells.get(5);
		if(runnelinkage == null)
			try {
				runnelinkage = Linkage.keep(5, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException reflectiveoperationexception) {
				runnelinkage = Linkage.keep(5, null, Linkage.failure(reflectiveoperationexception));
			} catch(LinkageError linkageerror) {
				runnelinkage = Linkage.keep(5, null, linkageerror);
			}
		return(MethodHandle)runnelinkage.get();
	}

	private static MethodType tccType() {
		Class aclass[] = {};
		return MethodType.methodType(TCC.class, aclass);
	}

	/**
	 * (TBlockOpen, boolean)void. openChest calls it with false on the last clicked block when it
	 * refuses a second open.
	 */
	private static void setBlockOpening(TBlockOpen tblockopen, boolean opening) {
		try {
			Linkage linkage = Linkage.cells.get(6);
			if(linkage == null)
				try {
					linkage = Linkage.keep(6, Linkage.site(blockOpenBootstrap(), MethodHandles.lookup(), "", blockOpenType()), null);
				} catch(LinkageError expthrrw1) {
					linkage = Linkage.keep(6, null, expthrrw1);
				}
			((CallSite)linkage.get()).getTarget().invokeExact(tblockopen, opening);
		} catch(Throwable expthrrw) {
			throw Linkage.pass(expthrrw);
		}
	}

	private static MethodHandle blockOpenBootstrap() {
		Linkage codesitelinkage = Linkage.cells.get(7);
		if(codesitelinkage == null)
			try {
				codesitelinkage = Linkage.keep(7, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException reflectiveoperationexception) {
				codesitelinkage = Linkage.keep(7, null, Linkage.failure(reflectiveoperationexception));
			} catch(LinkageError LE) {
				codesitelinkage = Linkage.keep(7, null, LE);
			}
		return(MethodHandle)codesitelinkage.get();
	}

	/**
	 * Boolean.TYPE is the primitive boolean, matching the unboxed argument given to invokeExact.
	 */
	private static MethodType blockOpenType() {
		Class array[] = {
				TBlockOpen.class, Boolean.TYPE
		};
		return MethodType.methodType(Void.TYPE, array);
	}

	/**
	 * (TBlockOpen)void, called by openChest right after setBlockOpening.
	 */
	private static void resetBlockOpen(TBlockOpen blockOpen) {
		try {
			Linkage linkage = Linkage.cells.get(8);
			if(linkage == null)
				try {
					linkage = Linkage.keep(8, Linkage.site(blockOpenResetBootstrap(), MethodHandles.lookup(), "", blockOpenResetType()), null);
				} catch(LinkageError be) {
					linkage = Linkage.keep(8, null, be);
				}
			((CallSite)linkage.get()).getTarget().invokeExact(blockOpen);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle blockOpenResetBootstrap() {
		Linkage lnkg = Linkage.cells.get(9);
		if(lnkg == null)
			try {
				lnkg = Linkage.keep(9, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException reflectiveoperationexception) {
				lnkg = Linkage.keep(9, null, Linkage.failure(reflectiveoperationexception));
			} catch(LinkageError exceptionthrw) {
				lnkg = Linkage.keep(9, null, exceptionthrw);
			}
		return(MethodHandle)lnkg.get();
	}

	private static MethodType blockOpenResetType() {
		Class aclass[] = {
				TBlockOpen.class
		};
		return MethodType.methodType(Void.TYPE, aclass);
	}

	/**
	 * (ChestTask, Plugin, long)BukkitTask. The delay stays a primitive long so the call type
	 * matches scheduleType exactly; openChest passes 1L.
	 */
	private static BukkitTask scheduleLater(ChestTask task, Plugin plugin, long delay) {
		try {
			Linkage linkage = Linkage.cells.get(10);
			if(linkage == null)
				try {
					linkage = Linkage.keep(10, Linkage.site(scheduleBootstrap(), MethodHandles.lookup(), "", scheduleType()), null);
				} catch(LinkageError excep) {
					linkage = Linkage.keep(10, null, excep);
				}
			return(BukkitTask)((CallSite)linkage.get()).getTarget().invokeExact(task, plugin, delay);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle scheduleBootstrap() {
		Linkage linkage = Linkage.cells.get(11);
		if(linkage == null)
			try {
				linkage = Linkage.keep(11, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			}
			catch(ReflectiveOperationException reflectiveoperationexception) {
				linkage = Linkage.keep(11, null, Linkage.failure(reflectiveoperationexception));
			} catch(LinkageError LE) {
				linkage = Linkage.keep(11, null, LE);
			}
		return(MethodHandle)linkage.get();
	}

	private static MethodType scheduleType() {
		Class aclass[] = {
				ChestTask.class, Plugin.class, Long.TYPE
		};
		return MethodType.methodType(BukkitTask.class, aclass);
	}

	/**
	 * A no-argument site returning TCCPlugin, which openChest passes as the plugin argument to
	 * scheduleLater.
	 */
	private static TCCPlugin getTCCPlugin() {
		try {
			Linkage tlinkage = Linkage.cells.get(12);
			if(tlinkage == null)
				try {
					tlinkage = Linkage.keep(12, Linkage.site(tccPluginBootstrap(), MethodHandles.lookup(), "", tccPluginType()), null);
				} catch(LinkageError pe) {
					tlinkage = Linkage.keep(12, null, pe);
				}

			return(TCCPlugin)((CallSite)tlinkage.get()).getTarget().invokeExact();
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static MethodHandle tccPluginBootstrap() {
		Linkage linke = Linkage.cells.get(13);
		if(linke == null)
			try {
				linke = Linkage.keep(13, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException enew) {
				linke = Linkage.keep(13, null, Linkage.failure(enew));
			} catch(LinkageError Exception) {
				linke = Linkage.keep(13, null, Exception);
			}
		return(MethodHandle)linke.get();
	}

	private static MethodType tccPluginType() {
		Class aclass[] = {};
		return MethodType.methodType(TCCPlugin.class, aclass);
	}

	/**
	 * Maps a ChestCloseEvent to a TPlayer, and onChestClose compares the result with this by
	 * identity.
	 */
	private static TPlayer getPlayerOf(ChestCloseEvent chestclose) {
		try {
			Linkage lnk = Linkage.cells.get(14);
			if(lnk == null)
				try {
					lnk = Linkage.keep(14, Linkage.site(playerOfEventBootstrap(), MethodHandles.lookup(), "", playerOfEventType()), null);
				} catch(LinkageError le) {
					lnk = Linkage.keep(14, null, le);
				}
			return(TPlayer)((CallSite)lnk.get()).getTarget().invokeExact(chestclose);
		} catch(Throwable expthrw) {
			throw Linkage.pass(expthrw);
		}
	}

	private static MethodHandle playerOfEventBootstrap() {
		Linkage lnkg = Linkage.cells.get(15);
		if(lnkg == null)
			try {
				lnkg = Linkage.keep(15, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException pe) {
				lnkg = Linkage.keep(15, null, Linkage.failure(pe));
			} catch(LinkageError Expee) {
				lnkg = Linkage.keep(15, null, Expee);
			}
		return(MethodHandle)lnkg.get();
	}

	private static MethodType playerOfEventType() {
		Class aclass[] = {
				ChestCloseEvent.class
		};
		return MethodType.methodType(TPlayer.class, aclass);
	}

	/**
	 * (String, Object)boolean. The stored name is passed as Object, and the parameter is declared
	 * Object, so the call type equals namesMatchType.
	 */
	private static boolean joinNameMatches(String lower, Object other) {
		try {
			Linkage linkages = Linkage.cells.get(16);
			if(linkages == null)
				try {
					linkages = Linkage.keep(16, Linkage.site(namesMatchBootstrap(), MethodHandles.lookup(), "", namesMatchType()), null);
				} catch(LinkageError le) {
					linkages = Linkage.keep(16, null, le);
				}
			return(boolean)((CallSite)linkages.get()).getTarget().invokeExact(lower, other);
		} catch(Throwable exp) {
			throw Linkage.pass(exp);
		}
	}

	/**
	 * Cell 17, shared by joinNameMatches and quitNameMatches.
	 */
	private static MethodHandle namesMatchBootstrap() {
		Linkage lni = Linkage.cells.get(17);
		if(lni == null)
			try {
				lni = Linkage.keep(17, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException expe) {
				lni = Linkage.keep(17, null, Linkage.failure(expe));
			} catch(LinkageError error) {
				lni = Linkage.keep(17, null, error);
			}
		return(MethodHandle)lni.get();
	}

	private static MethodType namesMatchType() {
		Class aclass[] = {
				String.class, Object.class
		};
		return MethodType.methodType(Boolean.TYPE, aclass);
	}

	/**
	 * Cell 18; the same link path as toName, applied to the joining player's name.
	 */
	private static String toJoinName(String name) {
		try {
			Linkage lnk = Linkage.cells.get(18);
			if(lnk == null)
				try {
					lnk = Linkage.keep(18, Linkage.site(nameBootstrap(), MethodHandles.lookup(), "", nameType()), null);
				} catch(LinkageError le) {
					lnk = Linkage.keep(18, null, le);
				}
			return(String)((CallSite)lnk.get()).getTarget().invokeExact(name);
		} catch(Throwable e) {
			throw Linkage.pass(e);
		}
	}

	/**
	 * Cell 19; the same type and bootstrap finder as joinNameMatches, linked independently.
	 */
	private static boolean quitNameMatches(String quit, Object other) {
		try {
			Linkage lnk = Linkage.cells.get(19);
			if(lnk == null)
				try {
					lnk = Linkage.keep(19, Linkage.site(namesMatchBootstrap(), MethodHandles.lookup(), "", namesMatchType()), null);
				} catch(LinkageError exception) {
					lnk = Linkage.keep(19, null, exception);
				}
			return(boolean)((CallSite)lnk.get()).getTarget().invokeExact(quit, other);
		} catch(Throwable enew) {
			throw Linkage.pass(enew);
		}
	}

	/**
	 * Cell 20; the same link path as toName, applied to the quitting player's name.
	 */
	private static String toQuitName(String qn) {
		try {
			Linkage l = Linkage.cells.get(20);
			if(l == null)
				try {
					l = Linkage.keep(20, Linkage.site(nameBootstrap(), MethodHandles.lookup(), "", nameType()), null);
				} catch(LinkageError e) {
					l = Linkage.keep(20, null, e);
				}
			return(String)((CallSite)l.get()).getTarget().invokeExact(qn);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}

	/**
	 * (TCC)IPlayerDataManager. Ten wrappers share this type and dataManagerBootstrap, each with
	 * its own cell: 21, 26, 29, 31, 33, 35, 37, 39, 41 and 43.
	 */
	private static IPlayerDataManager getKeyManager(TCC tcc) {
		try {
			Linkage linkages = Linkage.cells.get(21);
			if(linkages == null)
				try {
					linkages = Linkage.keep(21, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				} catch(LinkageError exception) {
					linkages = Linkage.keep(21, null, exception);
				}
			return(IPlayerDataManager)((CallSite)linkages.get()).getTarget().invokeExact(tcc);
		} catch(Throwable enew) {
			throw Linkage.pass(enew);
		}
	}

	/**
	 * Cell 22, the bootstrap finder for all ten data manager wrappers.
	 */
	private static MethodHandle dataManagerBootstrap() {
		Linkage dataL = Linkage.cells.get(22);
		if(dataL == null)
			try {
				dataL = Linkage.keep(22, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException expe) {
				dataL = Linkage.keep(22, null, Linkage.failure(expe));
			} catch(LinkageError error) {
				dataL = Linkage.keep(22, null, error);
			}
		return(MethodHandle)dataL.get();
	}

	private static MethodType dataManagerType() {
		Class aclass[] = {
				TCC.class
		};
		return MethodType.methodType(IPlayerDataManager.class, aclass);
	}

	private static TCC getTCCForKeys() {
		try {
			Linkage lnka = Linkage.cells.get(23);
			if(lnka == null)
				try {
					lnka = Linkage.keep(23, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch (LinkageError e) {
					lnka = Linkage.keep(23, null, e);
				}
			return(TCC)((CallSite)lnka.get()).getTarget().invokeExact();
		} catch(Throwable expthr) {
			throw Linkage.pass(expthr);
		}
	}

	/**
	 * (ArrayList, Object)boolean. The element parameter is declared Object, so the call has
	 * exactly addToListType's shape even though getAllTKeys passes a TKey.
	 */
	private static boolean addKeyToList(ArrayList list, Object key) {
		try {
			Linkage le = Linkage.cells.get(24);
			if(le == null)
				try {
					le = Linkage.keep(24, Linkage.site(addToListBootstrap(), MethodHandles.lookup(), "", addToListType()), null);
				}
				catch(LinkageError linkageex) {
					le = Linkage.keep(24, null, linkageex);
				}
			return(boolean)((CallSite)le.get()).getTarget().invokeExact(list, key);
		} catch(Throwable Throwable) {
			throw Linkage.pass(Throwable);
		}
	}

	/**
	 * Cell 25, shared by addKeyToList and addChestToList.
	 */
	private static MethodHandle addToListBootstrap() {
		Linkage lnk = Linkage.cells.get(25);
		if(lnk == null)
			try {
				lnk = Linkage.keep(25, MethodHandles.lookup().findStatic(TPlayer.class, "", bootstrapType()), null);
			} catch(ReflectiveOperationException hye) {
				lnk = Linkage.keep(25, null, Linkage.failure(hye));
			} catch(LinkageError LinkE) {
				lnk = Linkage.keep(25, null, LinkE);
			}
		return(MethodHandle)lnk.get();
	}

	private static MethodType addToListType() {
		Class aclass[] = {
				ArrayList.class, Object.class
		};
		return MethodType.methodType(Boolean.TYPE, aclass);
	}

	/**
	 * Cell 26; the same path as getKeyManager, used by getAllTChests.
	 */
	private static IPlayerDataManager getChestManager(TCC tcc) {
		try {
			Linkage l = Linkage.cells.get(26);
			if(l == null) {
				try {
					l = Linkage.keep(26, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				} catch(LinkageError linkageex) {
					l = Linkage.keep(26, null, linkageex);
				}
			}
			return(IPlayerDataManager)((CallSite)l.get()).getTarget().invokeExact(tcc);
		}
		catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static TCC getTCCForChests() {
		try {
			Linkage lnks = Linkage.cells.get(27);
			if(lnks == null) {

				try {
					lnks = Linkage.keep(27, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError LinkageEr) {
					lnks = Linkage.keep(27, null, LinkageEr);
				}
			}
			return(TCC)((CallSite)lnks.get()).getTarget().invokeExact();
		} catch(Throwable exception) {
			throw Linkage.pass(exception);
		}
	}

	/**
	 * Cell 28; the same type and bootstrap finder as addKeyToList.
	 */
	private static boolean addChestToList(ArrayList list, Object chest) {
		try {
			Linkage lnks = Linkage.cells.get(28);
			if(lnks == null) {

				try {
					lnks = Linkage.keep(28, Linkage.site(addToListBootstrap(), MethodHandles.lookup(), "", addToListType()), null);
				} catch(LinkageError lerr) {
					lnks = Linkage.keep(28, null, lerr);
				}
			}
			return(boolean)((CallSite)lnks.get()).getTarget().invokeExact(list, chest);
		} catch (Throwable Exception) {
			throw Linkage.pass(Exception);
		}
	}

	/**
	 * Cell 29, used by getChestBalance and thus by openChest's chest check.
	 */
	private static IPlayerDataManager getChestBalanceManager(TCC tcc) {
		try {
			Linkage lnk = Linkage.cells.get(29);
			if(lnk == null) {
				try {
					lnk = Linkage.keep(29, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				} catch(LinkageError ex) {
					lnk = Linkage.keep(29, null, ex);
				}
			}
			return(IPlayerDataManager)((CallSite)lnk.get()).getTarget().invokeExact(tcc);
		}
		catch (Throwable Th) {
			throw Linkage.pass(Th);
		}
	}

	private static TCC getTCCForChestBalance() {
		try {
			Linkage lnki = Linkage.cells.get(30);
			if(lnki == null) {

				try {
					lnki = Linkage.keep(30, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError LE) {
					lnki = Linkage.keep(30, null, LE);
				}
			}
			return(TCC)((CallSite)lnki.get()).getTarget().invokeExact();
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static IPlayerDataManager getKeyBalanceManager(TCC tcc) {
		try {
			Linkage lnke = Linkage.cells.get(31);
			if(lnke == null) {
				try {
					lnke = Linkage.keep(31, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				} catch(LinkageError LinkE) {
					lnke = Linkage.keep(31, null, LinkE);
				}
			}
			return(IPlayerDataManager)((CallSite)lnke.get()).getTarget().invokeExact(tcc);
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	private static TCC getTCCForKeyBalance() {
		try {
			Linkage l = Linkage.cells.get(32);
			if(l == null) {

				try {
					l = Linkage.keep(32, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError exeception) {
					l = Linkage.keep(32, null, exeception);
				}
			}
			return(TCC)((CallSite)l.get()).getTarget().invokeExact();
		} catch(Throwable throwable) {
			throw Linkage.pass(throwable);
		}
	}

	/**
	 * Cell 33, used by setChestBalance.
	 */
	private static IPlayerDataManager setChestBalanceManager(TCC tcc) {
		try {
			Linkage l = Linkage.cells.get(33);
			if(l == null) {
				try {
					l = Linkage.keep(33, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				} catch(LinkageError th) {
					l = Linkage.keep(33, null, th);
				}
			}
			return(IPlayerDataManager)((CallSite)l.get()).getTarget().invokeExact(tcc);
		}
		catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static TCC getTCCForSetChest() {
		try {
			Linkage l = Linkage.cells.get(34);
			if(l == null) {

				try {
					l = Linkage.keep(34, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError le) {
					l = Linkage.keep(34, null, le);
				}
			}
			return(TCC)((CallSite)l.get()).getTarget().invokeExact();
		} catch(Throwable le) {
			throw Linkage.pass(le);
		}
	}

	private static IPlayerDataManager setKeyBalanceManager(TCC tcc) {
		try {
			Linkage l = Linkage.cells.get(35);
			if(l == null) {
				try {
					l = Linkage.keep(35, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				}
				catch(LinkageError th) {
					l = Linkage.keep(35, null, th);
				}
			}
			return(IPlayerDataManager)((CallSite)l.get()).getTarget().invokeExact(tcc);
		}
		catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static TCC getTCCForSetKey() {
		try {
			Linkage l = Linkage.cells.get(36);
			if(l == null) {

				try {
					l = Linkage.keep(36, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError le) {
					l = Linkage.keep(36, null, le);
				}
			}
			return(TCC)((CallSite)l.get()).getTarget().invokeExact();
		} catch(Throwable le) {
			throw Linkage.pass(le);
		}
	}

	private static IPlayerDataManager addChestBalanceManager(TCC tcc) {
		try {
			Linkage l = Linkage.cells.get(37);
			if(l == null) {
				try {
					l = Linkage.keep(37, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				}
				catch(LinkageError th) {
					l = Linkage.keep(37, null, th);
				}
			}
			return(IPlayerDataManager)((CallSite)l.get()).getTarget().invokeExact(tcc);
		}
		catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static TCC getTCCForAddChest() {
		try {
			Linkage l = Linkage.cells.get(38);
			if(l == null) {
				try {
					l = Linkage.keep(38, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError th) {
					l = Linkage.keep(38, null, th);
				}
			}
			return(TCC)((CallSite)l.get()).getTarget().invokeExact();
		}
		catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static IPlayerDataManager addKeyBalanceManager(TCC tcc) {
		try {
			Linkage l = Linkage.cells.get(39);
			if(l == null) {
				try {
					l = Linkage.keep(39, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				} catch(LinkageError th) {
					l = Linkage.keep(39, null, th);
				}
			}
			return(IPlayerDataManager)((CallSite)l.get()).getTarget().invokeExact(tcc);
		} catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static TCC getTCCForAddKey() {
		try {
			Linkage l = Linkage.cells.get(40);
			if(l == null) {

				try {
					l = Linkage.keep(40, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError le) {
					l = Linkage.keep(40, null, le);
				}
			}
			return(TCC)((CallSite)l.get()).getTarget().invokeExact();
		} catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	/**
	 * Cell 41, used by withdrawChestBalance, which openChest calls on each successful open.
	 */
	private static IPlayerDataManager withdrawChestBalanceManager(TCC tcc) {
		try {
			Linkage l = Linkage.cells.get(41);
			if(l == null) {
				try {
					l = Linkage.keep(41, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				}
				catch(LinkageError th) {
					l = Linkage.keep(41, null, th);
				}
			}
			return(IPlayerDataManager)((CallSite)l.get()).getTarget().invokeExact(tcc);
		}
		catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static TCC getTCCForWithdrawChest() {
		try {
			Linkage l = Linkage.cells.get(42);
			if(l == null) {
				try {
					l = Linkage.keep(42, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				}
				catch(LinkageError le) {
					l = Linkage.keep(42, null, le);
				}
			}
			return(TCC)((CallSite)l.get()).getTarget().invokeExact();
		}
		catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static IPlayerDataManager withdrawKeyBalanceManager(TCC tcc) {
		try {
			Linkage l = Linkage.cells.get(43);
			if(l == null) {
				try {
					l = Linkage.keep(43, Linkage.site(dataManagerBootstrap(), MethodHandles.lookup(), "", dataManagerType()), null);
				} catch(LinkageError th) {
					l = Linkage.keep(43, null, th);
				}
			}
			return(IPlayerDataManager)((CallSite)l.get()).getTarget().invokeExact(tcc);
		} catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	private static TCC getTCCForWithdrawKey() {
		try {
			Linkage l = Linkage.cells.get(44);
			if(l == null) {

				try {
					l = Linkage.keep(44, Linkage.site(tccBootstrap(), MethodHandles.lookup(), "", tccType()), null);
				} catch(LinkageError le) {
					l = Linkage.keep(44, null, le);
				}
			}
			return(TCC)((CallSite)l.get()).getTarget().invokeExact();
		} catch(Throwable th) {
			throw Linkage.pass(th);
		}
	}

	/**
	 * One cache entry per call site or bootstrap handle. It holds either the linked value or the
	 * LinkageError from linking, and once a cell is set, it is never replaced.
	 */
	private static final class Linkage
	{

		/**
		 * 45 cells, indices 0 to 44, each used by exactly one wrapper or bootstrap finder above. A
		 * new wrapper needs an unused index, which means enlarging this array.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(45);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error)
		{
			this.value = value;
			this.error = error;
		}

		/**
		 * compareAndSet installs only into an empty cell, and the cell is then read back. If two
		 * threads link the same cell at once, both get the first stored entry and the other result
		 * is discarded.
		 */
		static Linkage keep(int cell, Object value, LinkageError error)
		{

			// Storing
			cells.compareAndSet(cell, null, new Linkage(value, error));

			// Retrieving
			return cells.get(cell);

		}

		/**
		 * A stored error is rethrown on every call, so a failed link keeps failing the same way.
		 */
		Object get()
		{
			
			if(error != null) {
				throw error;
			}
			return value;
			
		}

		/**
		 * Invokes the bootstrap with (lookup, name, type) and accepts only a CallSite whose target
		 * type equals that type. Example: a site typed (Object)Object returned for a
		 * (String)String request fails with WrongMethodTypeException, which the Throwable branch
		 * wraps in BootstrapMethodError. Errors are rethrown unwrapped.
		 */
		static Object site(MethodHandle carrier, Object... arguments)
		{

			try {

				// Invoke
				Object v = carrier.invokeWithArguments(arguments);

				// The bootstrap must produce a call site
				if(!(v instanceof CallSite)) {
					throw new ClassCastException();
				}

				MethodType required = ((CallSite)v).getTarget().type();
				// arguments[2] is the MethodType that the wrappers pass after the lookup and the
				// name.
				Object obtained = arguments[2];

				// Compare the required and obtained
				if(!required.equals(obtained)) {
					throw new WrongMethodTypeException();
				}

				// Okay
				return v;

			} catch(Error error) {
				
				throw error;
				
			} catch(Throwable error) {
				
				throw new BootstrapMethodError(error);
				
			}

		}

		/**
		 * Constant-value variant. The bootstrap must take at least two parameters with a Lookup
		 * first. arguments[2] is read as a Class, and the bootstrap's result goes through an
		 * identity handle of that class, which casts it. A failed cast is wrapped in
		 * BootstrapMethodError.
		 */
		static Object constant(MethodHandle carrier, Object... arguments)
		{

			try {

				// The bootstrap must take a Lookup first
				if (carrier.type().parameterCount() < 2
					|| carrier.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}

				// Converting it to type
				Class type = (Class) arguments[2];
				MethodHandle identity = MethodHandles.identity(type);

				// Invoke
				Object v = carrier.invokeWithArguments(arguments);

				return identity.invoke(v);

			} catch(Error error) {
				
				throw error;
				
			} catch(Throwable error) {
				
				throw new BootstrapMethodError(error);
				
			}

		}

		/**
		 * Converts a checked reflective failure into a LinkageError. A LinkageError cause is
		 * returned as is; otherwise IllegalAccessException maps to IllegalAccessError,
		 * NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to NoSuchFieldError,
		 * and anything else to IncompatibleClassChangeError.
		 */
		static LinkageError failure(ReflectiveOperationException error)
		{

			if (error.getCause() instanceof LinkageError) {
				return (LinkageError) error.getCause();
			}

			LinkageError answer = new IncompatibleClassChangeError(error.getMessage());

			if (error instanceof IllegalAccessException) {
				answer = new IllegalAccessError(error.getMessage());
			}

			if (error instanceof NoSuchMethodException) {
				answer = new NoSuchMethodError(error.getMessage());
			}

			if (error instanceof NoSuchFieldException) {
				answer = new NoSuchFieldError(error.getMessage());
			}
			
			// The cause is the original cause when there is one, otherwise the exception itself,
			// so the stack trace still leads back to the reflective call.
			answer.initCause(error.getCause() == null ? error : error.getCause());
			
			return answer;

		}

		/**
		 * The generic throw lets any throwable, checked or not, leave methods that declare no
		 * checked exceptions, since T is inferred as unchecked at each call site. The method never
		 * returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable error) throws T
		{
			throw (T) error;
		}

	}

}
