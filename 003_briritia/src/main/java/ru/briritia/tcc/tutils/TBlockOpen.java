/*
 * Makes one configured block at a fixed location act as the entry point to a chest. The
 * constructor registers the instance as a Bukkit listener, prepares the block and builds a
 * hologram above it, and the event handlers then drive a cycle. A click on the block opens a
 * TInventory for the player and tracks them in openPlayers until they close it, firing
 * OpeningBlockOpenEvent and ClosingBlockOpenEvent around that. When a ChestOpenEvent belongs to
 * this block, the instance records the opener, may teleport them onto the block and clear it,
 * closes every tracked inventory, removes the hologram and disables itself; the matching
 * ChestCloseEvent sends the player back, rebuilds the hologram and re-enables the block. Every
 * call into other code goes through a private static helper that resolves a CallSite once into a
 * slot of Linkage.cells, caches either it or the LinkageError, and invokes its target with
 * invokeExact.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.ItemStack;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.events.ChestCloseEvent;
import ru.briritia.tcc.events.ChestOpenEvent;
import ru.briritia.tcc.events.ClosingBlockOpenEvent;
import ru.briritia.tcc.events.OpeningBlockOpenEvent;
import ru.briritia.tcc.hologram.IHologram;
import ru.briritia.tcc.inventory.TInventory;
import ru.briritia.tcc.messaging.Message;
import ru.briritia.tcc.module.TModule;
import ru.briritia.tcc.module.TModuleOptions;
import ru.briritia.tcc.tutils.manager.TPlayerManager;

/**
 * Each instance moves between two phases. While enabled, clicks open inventories and openPlayers
 * grows and shrinks. While disabled, from onChestOpen until onChestClose, clicks are still
 * cancelled but do nothing else and inventory closes are ignored. Every instance receives every
 * event, so the handlers check by location, by reference (chestBlockOf(...) != this) or by
 * membership before acting.
 */
public class TBlockOpen implements Listener {

    /*
     * TBlockOpen holds the data of a block that opens a chest
     */

    public final Location LOCATION; // Location of the block

    /**
     * Built from the shop-block item and LOCATION; passed to initBlock once in the constructor and
     * to setBlock each time setDisabled(false) runs.
     */
    public final TBlock BLOCK;
    /**
     * Holds the text after translateText, not the raw constructor argument; createHologram splits
     * it into hologram lines on every rebuild.
     */
    public final String HOLOGRAMTEXT;
    /**
     * When its Material is anything other than AIR, createHologram adds it as an item line below
     * the text lines.
     */
    public final TCItem HOLOGRAMITEM;
    /**
     * Compared in onChestOpen with a fixed string and with a module option name; if it matches
     * neither, the event gets its flag set and the chest opening changes no state here.
     */
    public final String CHESTMODE;
    /**
     * Raw list of the Player objects that opened a TInventory from this block. interactEvent adds
     * without a contains check, so a second click before closing stores the same player twice, and
     * each inventoryClose removes one entry. onChestOpen empties it.
     */
    private final List openPlayers;

    /**
     * Set in onChestOpen and cleared in onChestClose; onChestClose acts only when the closing
     * player is this same object, compared by reference.
     */
    private Player openPlayer;
    /**
     * Where openPlayer stood before being teleported onto the block. It stays null when
     * onChestOpen chooses not to teleport, and then neither onChestClose nor pluginDisable moves
     * the player.
     */
    private Location lastLocation;


    /**
     * Boxed flag, written only through boxInitial and boxFlag and read only through unbox,
     * isDisabled and isDisabledEvent.
     */
    private Boolean disabled;

    /**
     * Replaced by each createHologram call and removed by deleteHologram; createHologram must have
     * run before deleteHologram, which calls remove on it.
     */
    private IHologram hologram; // Hologram above this block

    /**
     * Stored unchanged from the constructor argument and exposed as a public field.
     */
    public final String confNumber;

    /**
     * Fields are set first, then the listener is registered, then the block is initialised and the
     * hologram built, so the hologram code can read LOCATION, HOLOGRAMTEXT and HOLOGRAMITEM.
     */
    public TBlockOpen(Location location,
                      TCItem shopBlock,
                      String hologramText,
                      TCItem hologramItem,
                      String chestMode,
                      String confNumber) {

        // openPlayers and disabled are initialised before anything else; disabled starts as false
        // through boxInitial, so the block accepts clicks at once.
        this.openPlayers = new ArrayList();
        this.disabled = boxInitial(false);

        this.LOCATION = location;
        this.BLOCK = new TBlock(shopBlock, location);
        // The text is converted once here; later hologram rebuilds reuse the converted value
        // instead of converting again.
        this.HOLOGRAMTEXT = translateText(hologramText);
        this.HOLOGRAMITEM = hologramItem;
        this.CHESTMODE = chestMode;

        this.confNumber = confNumber;

        // From this call on, the instance receives PlayerInteractEvent, InventoryCloseEvent,
        // PluginDisableEvent, ChestOpenEvent and ChestCloseEvent through its @EventHandler
        // methods.
        registerListener(currentPlugin(), this);

        // Always passes false at construction; the same block is put back later through setBlock
        // with false.
        this.initBlock(this.BLOCK, false);

        // Runs last, after the entity sweep in createHologram can see the world around the
        // finished block.
        this.createHologram();

    }

    /**
     * True from a successful click until the player closes that inventory or onChestOpen clears
     * the list; contains uses Player.equals.
     */
    public boolean isInMe(Player player) {
        return openPlayers.contains(player);
    }

    /**
     * Only re-enabling touches the world: passing false also restores BLOCK through setBlock,
     * which undoes the AIR that onChestOpen may have placed. Passing true just sets the flag and
     * leaves the block as it is.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = boxFlag(disabled);
        if (!disabled) this.setBlock(this.BLOCK, false);
    }

    /**
     * Null except between a handled ChestOpenEvent and the matching ChestCloseEvent.
     */
    public Player getPlayer() {
        return openPlayer;
    }

    /**
     * Null when no teleport happened in onChestOpen or after onChestClose has used it.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Before building, entities within radius 1 of the hologram point are swept: armor stands are
     * removed inside map and items in forEach. Streams are lazy, but forEach pulls every element
     * through map, so each nearby entity is checked once. This keeps repeated rebuilds from
     * stacking hologram entities at the same spot.
     */
    public void createHologram() {
        ((List<Entity>) nearbyEntities(this.LOCATION.clone().add(0.5, 2, 0.5), 1)).stream()
                .map(ent -> {
                    if (ent instanceof ArmorStand) ent.remove();
                    return ent;
                })
                .filter(ent -> ent instanceof Item ? true : false)
                .forEach(ent -> ent.remove());

        // The point is the block's horizontal centre two blocks up; for a block at (10, 64, -3)
        // the hologram goes to (10.5, 66, -2.5). The clone keeps LOCATION unchanged.
        hologram = createHologramAt(this.LOCATION.clone().add(0.5, 2, 0.5));

        // Each element from splitText becomes one line, in array order; the delimiter is a string
        // from TAwardGroupCipher.decrypt.
        for (String it : splitText(this.HOLOGRAMTEXT, TAwardGroupCipher.decrypt(""))) hologram.addLine(it);
        // The item line is added after all text lines with null text, so it shows below them.
        if (!materialOf(this.HOLOGRAMITEM).equals(Material.AIR)) hologram.addLine(null, itemStackOf(this.HOLOGRAMITEM));
        // Visibility is turned on only after every line has been added.
        hologram.setVisible(true);
    }

    /**
     * Removes the hologram object, then sweeps armor stands and items within radius 1 of the
     * block's centre at the block's own height (offset 0.5, 0, 0.5), not at the two-block height
     * createHologram uses.
     */
    public void deleteHologram() {
        hologram.remove();
        ((List<Entity>) nearbyItems(this.LOCATION.clone().add(0.5, 0, 0.5), 1)).stream()
                .map(ent -> {
                    if (ent instanceof ArmorStand) ent.remove();
                    return ent;
                })
                .filter(ent -> ent instanceof Item ? true : false)
                .forEach(ent -> ent.remove());
    }

    public Location getLocation() {
        return this.LOCATION;
    }

    /**
     * Reacts only when the disabled plugin's name matches a string from TBlocksStrings.decrypt;
     * other plugins' disable events are ignored.
     */
    @EventHandler
    public void pluginDisable(PluginDisableEvent e) {
        if (namesMatch(e.getPlugin().getName(), TBlocksStrings.decrypt(""))) {
            deleteHologram();
            // Both fields must be set; in the no-teleport mode lastLocation is null and the player
            // is left where they are.
            if (this.openPlayer != null && this.lastLocation != null) this.openPlayer.teleport(this.lastLocation);
        }
    }

    @EventHandler
    public void interactEvent(PlayerInteractEvent e) {
        // getTargetBlock(null, 6) gives the block the player looks at within 6 blocks, with only
        // air treated as see-through; a click aimed at any other block returns before the event is
        // touched, so other blocks keep their normal interaction.
        if (!sameLocation(e.getPlayer().getTargetBlock(null, 6).getLocation(), this.LOCATION)) return;

        // Cancelled before the disabled check, so even while the chest is open a click on this
        // block produces no vanilla interaction.
        e.setCancelled(true);

        // While disabled the handler stops here: no message, no event and no inventory.
        if (unbox(this.disabled)) return;

        // tmpO is assigned inside the condition so the looked-up TPlayer is reused for
        // OpeningBlockOpenEvent; when hasOpened reports true the player only gets a message and
        // the method returns.
        TPlayer tmpO = null;
        if (hasOpened(tmpO = findPlayer(managerOf(currentPluginAgain()), e.getPlayer().getName()))) {
            // The message is built inside-out: a new Message is bound to the player by messageFor,
            // text from TAwardGroupCipher.decrypt is appended, and the returned Message is sent.
            sendMessage(appendMessage(messageFor(new Message(), e.getPlayer()), TAwardGroupCipher.decrypt("")));
            return;
        }

        /*
         * Opening block
         */
        OpeningBlockOpenEvent blockOpenEvent = new OpeningBlockOpenEvent(this, tmpO);
        // callEvent runs all listeners synchronously, so isCancelled below sees their final
        // decision.
        Bukkit.getPluginManager().callEvent(blockOpenEvent);

        // A cancelled open event stops before openBlockFor and before tracking, so isInMe stays
        // false for that player.
        if (isCancelled(blockOpenEvent)) {
            e.setCancelled(true);
            return;
        }
        // Runs only once the event has passed; the TPlayer is fetched again by name through its
        // own call site instead of reusing tmpO, and this instance is handed over with it.
        openBlockFor(findOpener(managerOfAgain(currentPluginOnce()), e.getPlayer().getName()), this);

        // Added after openBlockFor, so an exception there leaves the player untracked.
        openPlayers.add(e.getPlayer());

        // The TInventory is created for the player's TPlayer and this block; the reference is not
        // kept here.
        new TInventory(findPlayerInfo(managerOfThird(currentPluginThird()), e.getPlayer().getName()), this);
        // Plays piano note id 15 (Bukkit note ids run from 0 to 24) at the player's own location
        // as feedback for a successful open.
        e.getPlayer().playNote(e.getPlayer().getLocation(), Instrument.PIANO, new Note(15));
    }

    @EventHandler
    public void inventoryClose(InventoryCloseEvent e) {
        // Closes while disabled are ignored; onChestOpen has already emptied openPlayers before it
        // disables the block.
        if (isDisabled(this.disabled)) return;

        // Bukkit.getPlayer by name turns the closing HumanEntity into the Player stored by
        // interactEvent; a name that resolves to no online player gives null, which the list does
        // not contain, so nothing happens.
        if (!openPlayers.contains(Bukkit.getPlayer(e.getPlayer().getName()))) return;

        // One entry is removed per close, matching one add per successful click.
        openPlayers.remove(Bukkit.getPlayer(e.getPlayer().getName()));
        // Fired after removal, so listeners of ClosingBlockOpenEvent already see isInMe as false
        // for this player.
        ClosingBlockOpenEvent blockCloseEvent = new ClosingBlockOpenEvent(this, findClosingPlayer(managerOfFourth(currentPluginFourth()), e.getPlayer().getName()));
        Bukkit.getPluginManager().callEvent(blockCloseEvent);
    }

    @EventHandler
    public void onChestOpen(ChestOpenEvent e) {
        // A disabled block ignores further chest openings until onChestClose re-enables it.
        if (isDisabledEvent(this.disabled)) return;

        // Every instance receives each ChestOpenEvent; the reference comparison leaves only the
        // instance that chestBlockOf returns for the event's TPlayer.
        if (chestBlockOf(eventPlayer(e)) != this) return;

        // If CHESTMODE differs from a fixed string from TBlocksStrings.decrypt and also differs
        // from the option name read from the chest's module options, the event's flag is set to
        // true and the method returns with no state changed.
        if (!textMatches(CHESTMODE, TBlocksStrings.decrypt("")) && !textEquals(optionName(moduleOptions(moduleOf(chestOf(e))), TBlocksStrings.decrypt("")), CHESTMODE)) {
            setChestFlag(e, true);
            return;
        }

        // The opener comes from the event, and lastLocation is reset so a value from an earlier
        // cycle cannot send the player to an old spot.
        this.openPlayer = playerOf(findChestPlayer(e));
        this.lastLocation = null;

        // Unless the module options match a fixed mode string, the player's location is saved,
        // they are moved to the block's centre at its own height (block (10, 64, -3) gives (10.5,
        // 64, -2.5)), and the block becomes AIR so they stand in its space. In the other mode
        // lastLocation stays null and nobody is teleported back later.
        if (!modeMatches(moduleOptionsAgain(moduleAgain(chestAgain(e))), TBlocksStrings.decrypt(""))) {
            this.lastLocation = playerAgain(eventPlayerAgain(e)).getLocation();
            playerThird(eventPlayerThird(e)).teleport(this.LOCATION.clone().add(0.5, 0, 0.5));
            this.LOCATION.getBlock().setType(Material.AIR);
        }

        // A copy is iterated because closeInventory can fire InventoryCloseEvent, which runs
        // inventoryClose on this instance while it is still enabled and removes entries from
        // openPlayers; iterating the live list while it shrinks would fail.
        ArrayList<Player> openPlayerTmp = new ArrayList<>();
        addAll(openPlayerTmp, openPlayers);
        ((Stream<Player>) streamOf(openPlayerTmp)).forEach(player -> player.closeInventory());

        // Cleared after the closes so any entry not already removed through inventoryClose is
        // dropped too.
        openPlayers.clear();

        // The hologram stays gone until onChestClose rebuilds it.
        deleteHologram();

        // Disabling must come last: with the flag set earlier, the closes above would be ignored
        // by inventoryClose. The block is not restored here; only setDisabled(false) in
        // onChestClose does that.
        setDisabled(true);
    }

    @EventHandler
    public void onChestClose(ChestCloseEvent e) {
        // Not gated by the disabled flag; only the player recorded in onChestOpen, compared by
        // reference, triggers the restore.
        if (playerOfClose(closePlayer(e)) != this.openPlayer) return;

        // Passes null where openBlockFor passes this block, through the same bootstrap handle and
        // type.
        setClosePlayer(closePlayerAgain(e), null);
        // Cleared before the teleport so later close events for this player no longer match.
        this.openPlayer = null;

        // The player is sent back before createHologram and setDisabled(false) rebuild the
        // hologram and restore the block, so they are off the block's space when it reappears.
        if (this.lastLocation != null) closePlayerPlayer(closePlayerThird(e)).teleport(this.lastLocation);
        this.lastLocation = null;

        this.createHologram();
        setDisabled(false);
    }

    // Bootstrap methods of the dynamic call sites; each resolves its target once and caches the call site
    private static Object 쬺(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[23] == null) {
            linkCache[23] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[23];
    }

    private static Object 鬘(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[27] == null) {
            linkCache[27] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return linkCache[27];
    }

    private static Object 㯶(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[1] == null) {
            linkCache[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[1];
    }

    private static Object 橚(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[26] == null) {
            linkCache[26] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[26];
    }

    private static Object 怵(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[30] == null) {
            linkCache[30] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type).asType(type));
        }
        return linkCache[30];
    }

    private static Object ڥ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[31] == null) {
            linkCache[31] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[31];
    }

    private static Object 뽁(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[28] == null) {
            linkCache[28] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type).asType(type));
        }
        return linkCache[28];
    }

    private static Object ಢ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[17] == null) {
            linkCache[17] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type).asType(type));
        }
        return linkCache[17];
    }

    private static Object 斲(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[4] == null) {
            linkCache[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[4];
    }

    private static Object ᇺ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[22] == null) {
            linkCache[22] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[22];
    }

    private static Object 䮣(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[0] == null) {
            linkCache[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[0];
    }

    private static Object 岙(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[20] == null) {
            linkCache[20] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[20];
    }

    private static Object 뾵(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[32] == null) {
            linkCache[32] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[32];
    }

    private static Object 戓(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[10] == null) {
            linkCache[10] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[10];
    }

    private static Object ݷ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[13] == null) {
            linkCache[13] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[13];
    }

    private static Object 赚(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[9] == null) {
            linkCache[9] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[9];
    }

    private static Object 浊(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[5] == null) {
            linkCache[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[5];
    }

    private static Object 持(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[6] == null) {
            linkCache[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[6];
    }

    private static Object 憳(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[3] == null) {
            linkCache[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[3];
    }

    private static Object 졹(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[21] == null) {
            linkCache[21] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[21];
    }

    private static Object 과(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[18] == null) {
            linkCache[18] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[18];
    }

    private static Object 않(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[24] == null) {
            linkCache[24] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type).asType(type));
        }
        return linkCache[24];
    }

    private static Object 骠(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[14] == null) {
            linkCache[14] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[14];
    }

    private static Object 庇(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[25] == null) {
            linkCache[25] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[25];
    }

    private static Object 쟕(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[29] == null) {
            linkCache[29] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[29];
    }

    private static Object 즬(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[16] == null) {
            linkCache[16] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[16];
    }

    private static Object 有(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[12] == null) {
            linkCache[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[12];
    }

    private static Object 鲒(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[19] == null) {
            linkCache[19] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[19];
    }

    private static Object 䔥(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[11] == null) {
            linkCache[11] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[11];
    }

    private static Object 뢋(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[8] == null) {
            linkCache[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return linkCache[8];
    }

    private static Object ᙯ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[15] == null) {
            linkCache[15] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[15];
    }

    private static Object 獼(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[7] == null) {
            linkCache[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[7];
    }

    private static Object 劭(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (linkCache == null) {
            linkCache = new Object[33];
        }
        if (linkCache[2] == null) {
            linkCache[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return linkCache[2];
    }

    //linkage internals
    private static transient volatile Object[] linkCache;

    /**
     * Produces the initial Boolean for disabled through call site cell 0, created by the bootstrap
     * handle in cell 1 with type (boolean)Boolean; boxFlag uses the same bootstrap handle but its
     * own call site in cell 10.
     */
    private static Boolean boxInitial(boolean v) {
        // Cells are read without locking; a null slot means this call site has not been resolved
        // yet, or another thread has not finished storing it.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // Resolution happens only inside the null check, so the bootstrap handle and the
                // booleanBoxType MethodType are built only while the slot is empty; when two
                // threads race, store keeps the first value and both continue with it.
                linkage = Linkage.store(0,
                        Linkage.bootstrap(boolBootstrap(), MethodHandles.lookup(), "", booleanBoxType()), null);
            } catch (LinkageError error) {
                // A failed resolution is stored too, so every later call rethrows the same
                // LinkageError from linkage.get() instead of trying again.
                linkage = Linkage.store(0, null, error);
            }
        }
        try {
            // invokeExact needs the cast to Boolean and the boolean argument so that its call type
            // equals (boolean)Boolean exactly; Linkage.bootstrap has already checked that the
            // target has that type.
            return (Boolean) ((CallSite) linkage.get()).getTarget().invokeExact(v);
        } catch (Throwable t) {
            // rethrow throws t unchanged, checked or not; the throw keyword in front only tells
            // the compiler the method ends here.
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Returns the bootstrap MethodHandle cached in cell 1, found as a static method of TBlockOpen
     * with bootstrapType; a lookup failure is turned into a LinkageError, cached, and thrown by
     * linkage.get() on this and every later call.
     */
    private static MethodHandle boolBootstrap() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.store(1,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                // toError maps the reflective failure to a LinkageError, e.g.
                // NoSuchMethodException becomes NoSuchMethodError, so callers only need to catch
                // LinkageError.
                linkage = Linkage.store(1, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(1, null, error);
            }
        }
        // The cast holds because this slot only ever receives a MethodHandle from findStatic, or
        // null together with an error that get() throws first.
        return (MethodHandle) linkage.get();
    }

    /**
     * The shape every bootstrap lookup expects: lookup object, name and requested MethodType in,
     * the call site out as Object; Linkage.bootstrap passes exactly these three arguments.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = new Class<?>[] { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (boolean)Boolean, the exact type both boxInitial and boxFlag invoke with.
     */
    private static MethodType booleanBoxType() {
        Class<?>[] parameters = new Class<?>[] { Boolean.TYPE };
        return MethodType.methodType(Boolean.class, parameters);
    }

    /**
     * Converts the raw hologram text once at construction through call site cell 2 (bootstrap cell
     * 3, type (String)String); its result is what HOLOGRAMTEXT holds.
     */
    private static String translateText(String text) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.store(2,
                        Linkage.bootstrap(textBootstrap(), MethodHandles.lookup(), "", textType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(text);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle for translateText, cached in cell 3; no other call site uses it.
     */
    private static MethodHandle textBootstrap() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.store(3,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(3, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(3, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType textType() {
        Class<?>[] parameters = new Class<?>[] { String.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Registers the listener with the plugin through call site cell 4 (bootstrap cell 5); the call
     * is written as a statement, so invokeExact's type has a void return and matches registerType.
     */
    private static void registerListener(TCC plugin, Listener listener) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.store(4,
                        Linkage.bootstrap(listenerBootstrap(), MethodHandles.lookup(), "", registerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(4, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(plugin, listener);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle for registerListener, cached in cell 5 and used only by that call site.
     */
    private static MethodHandle listenerBootstrap() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.store(5,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(5, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(5, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * (TCC, Listener)void; Linkage.bootstrap rejects a target of any other type with a
     * WrongMethodTypeException wrapped in BootstrapMethodError.
     */
    private static MethodType registerType() {
        Class<?>[] parameters = new Class<?>[] { TCC.class, Listener.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Fetches the TCC instance with no arguments through cell 6; currentPluginAgain,
     * currentPluginOnce, currentPluginThird and currentPluginFourth share its bootstrap handle in
     * cell 7, but each has its own call site cell.
     */
    private static TCC currentPlugin() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.store(6,
                        Linkage.bootstrap(pluginBootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(6, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 7, shared by all five no-argument TCC call sites.
     */
    private static MethodHandle pluginBootstrap() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.store(7,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(7, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(7, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * ()TCC; the empty parameter array gives a method type with no arguments.
     */
    private static MethodType pluginType() {
        Class<?>[] parameters = new Class<?>[] { };
        return MethodType.methodType(TCC.class, parameters);
    }

    /**
     * Called once from the constructor with false, through cell 8; setBlock has the same (TBlock,
     * boolean)void type and bootstrap cell 9 but resolves its own call site in cell 11.
     */
    private static void initBlock(TBlock block, boolean state) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.store(8,
                        Linkage.bootstrap(blockBootstrap(), MethodHandles.lookup(), "", blockStateType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(8, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(block, state);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 9, shared by initBlock and setBlock.
     */
    private static MethodHandle blockBootstrap() {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.store(9,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(9, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(9, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType blockStateType() {
        Class<?>[] parameters = new Class<?>[] { TBlock.class, Boolean.TYPE };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Boxes the flag written by setDisabled, through call site cell 10 with the boolean-boxing
     * bootstrap shared from cell 1.
     */
    private static Boolean boxFlag(boolean flag) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.store(10,
                        Linkage.bootstrap(boolBootstrap(), MethodHandles.lookup(), "", booleanBoxType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(10, null, error);
            }
        }
        try {
            return (Boolean) ((CallSite) linkage.get()).getTarget().invokeExact(flag);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Invoked only when setDisabled receives false, to put BLOCK back after onChestOpen may have
     * set the location to AIR; through call site cell 11.
     */
    private static void setBlock(TBlock block, boolean state) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.store(11,
                        Linkage.bootstrap(blockBootstrap(), MethodHandles.lookup(), "", blockStateType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(11, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(block, state);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Returns a raw List through cell 12 with type (Location, double)List; createHologram casts it
     * to List<Entity> and sweeps it with radius 1 at the hologram point. nearbyItems shares the
     * bootstrap in cell 13 but not this call site.
     */
    @SuppressWarnings("unchecked")
    private static List nearbyEntities(Location location, double radius) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.store(12,
                        Linkage.bootstrap(nearbyBootstrap(), MethodHandles.lookup(), "", nearbyType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(12, null, error);
            }
        }
        try {
            return (List) ((CallSite) linkage.get()).getTarget().invokeExact(location, radius);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 13, shared by nearbyEntities and nearbyItems.
     */
    private static MethodHandle nearbyBootstrap() {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.store(13,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(13, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(13, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * The radius parameter is primitive double, so the int literal 1 at the callers is widened
     * before invokeExact sees it.
     */
    private static MethodType nearbyType() {
        Class<?>[] parameters = new Class<?>[] { Location.class, double.class };
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Builds the IHologram for a point through cell 14 (bootstrap 15); createHologram stores the
     * result in the hologram field, replacing any earlier one.
     */
    private static IHologram createHologramAt(Location target) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.store(14,
                        Linkage.bootstrap(hologramBootstrap(), MethodHandles.lookup(), "", hologramType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(14, null, error);
            }
        }
        try {
            return (IHologram) ((CallSite) linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 15, used only by createHologramAt.
     */
    private static MethodHandle hologramBootstrap() {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.store(15,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(15, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(15, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType hologramType() {
        Class<?>[] parameters = new Class<?>[] { Location.class };
        return MethodType.methodType(IHologram.class, parameters);
    }

    /**
     * Splits text by a delimiter into a String[] through cell 16 (bootstrap 17); createHologram
     * adds one hologram line per element, in array order.
     */
    private static String[] splitText(String text, String delimiter) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.store(16,
                        Linkage.bootstrap(splitBootstrap(), MethodHandles.lookup(), "", splitType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(16, null, error);
            }
        }
        try {
            return (String[]) ((CallSite) linkage.get()).getTarget().invokeExact(text, delimiter);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 17, used only by splitText.
     */
    private static MethodHandle splitBootstrap() {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.store(17,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(17, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(17, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType splitType() {
        Class<?>[] parameters = new Class<?>[] { String.class, String.class };
        return MethodType.methodType(String[].class, parameters);
    }

    /**
     * Reads the Material of a TCItem through cell 18 (bootstrap 19); createHologram skips the item
     * line when the result is AIR.
     */
    private static Material materialOf(TCItem item) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.store(18,
                        Linkage.bootstrap(materialBootstrap(), MethodHandles.lookup(), "", materialType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(18, null, error);
            }
        }
        try {
            return (Material) ((CallSite) linkage.get()).getTarget().invokeExact(item);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 19, used only by materialOf.
     */
    private static MethodHandle materialBootstrap() {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.store(19,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(19, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(19, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType materialType() {
        Class<?>[] parameters = new Class<?>[] { TCItem.class };
        return MethodType.methodType(Material.class, parameters);
    }

    /**
     * Turns a TCItem into the ItemStack shown on the hologram's item line, through cell 20
     * (bootstrap 21); called only after materialOf reported a non-AIR material.
     */
    private static ItemStack itemStackOf(TCItem item) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.store(20,
                        Linkage.bootstrap(itemStackBootstrap(), MethodHandles.lookup(), "", itemStackType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(20, null, error);
            }
        }
        try {
            return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(item);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 21, used only by itemStackOf.
     */
    private static MethodHandle itemStackBootstrap() {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.store(21,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(21, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(21, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType itemStackType() {
        Class<?>[] parameters = new Class<?>[] { TCItem.class };
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * Same type and bootstrap handle as nearbyEntities but its own call site in cell 22;
     * deleteHologram sweeps around the block's own height with it.
     */
    @SuppressWarnings("unchecked")
    private static List nearbyItems(Location location, double radius) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.store(22,
                        Linkage.bootstrap(nearbyBootstrap(), MethodHandles.lookup(), "", nearbyType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(22, null, error);
            }
        }
        try {
            return (List) ((CallSite) linkage.get()).getTarget().invokeExact(location, radius);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * (String, Object)boolean comparison through cell 23, used to test the disabled plugin's name;
     * textMatches (cell 61) and textEquals (cell 62) share its bootstrap in cell 24. The right
     * side is typed Object, so a String argument widens before invokeExact.
     */
    private static boolean namesMatch(String left, Object right) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.store(23,
                        Linkage.bootstrap(sameTextBootstrap(), MethodHandles.lookup(), "", sameTextType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(23, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(left, right);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 24, shared by namesMatch, textMatches and textEquals.
     */
    private static MethodHandle sameTextBootstrap() {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.store(24,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(24, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(24, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType sameTextType() {
        Class<?>[] parameters = new Class<?>[] { String.class, Object.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Compares the targeted block's location with LOCATION through cell 25 (bootstrap 26); a false
     * result makes interactEvent return without touching the event.
     */
    private static boolean sameLocation(Location left, Location right) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.store(25,
                        Linkage.bootstrap(sameLocationBootstrap(), MethodHandles.lookup(), "", sameLocationType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(25, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(left, right);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 26, used only by sameLocation.
     */
    private static MethodHandle sameLocationBootstrap() {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.store(26,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(26, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(26, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType sameLocationType() {
        Class<?>[] parameters = new Class<?>[] { Location.class, Location.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Reads the boxed disabled flag through cell 27 for interactEvent; isDisabled (cell 52) and
     * isDisabledEvent (cell 56) share bootstrap cell 28, so each handler has its own cached call
     * site of type (Boolean)boolean.
     */
    private static boolean unbox(Boolean flag) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.store(27,
                        Linkage.bootstrap(unboxBootstrap(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(27, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(flag);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 28, shared by the three flag-reading call sites.
     */
    private static MethodHandle unboxBootstrap() {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.store(28,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(28, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(28, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType unboxType() {
        Class<?>[] parameters = new Class<?>[] { Boolean.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Checks the clicking player's TPlayer through cell 29 (bootstrap 30) before any event fires;
     * true makes interactEvent send its message and stop.
     */
    private static boolean hasOpened(TPlayer info) {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.store(29,
                        Linkage.bootstrap(hasOpenedBootstrap(), MethodHandles.lookup(), "", hasOpenedType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(29, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(info);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 30, used only by hasOpened.
     */
    private static MethodHandle hasOpenedBootstrap() {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.store(30,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(30, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(30, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType hasOpenedType() {
        Class<?>[] parameters = new Class<?>[] { TPlayer.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Looks up a TPlayer by player name in a TPlayerManager through cell 31; findOpener (46),
     * findPlayerInfo (49) and findClosingPlayer (53) share bootstrap cell 32, giving four
     * separately cached call sites of type (TPlayerManager, String)TPlayer.
     */
    private static TPlayer findPlayer(TPlayerManager manager, String name) {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.store(31,
                        Linkage.bootstrap(findPlayerBootstrap(), MethodHandles.lookup(), "", findPlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(31, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 32, shared by the four name-lookup call sites.
     */
    private static MethodHandle findPlayerBootstrap() {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.store(32,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(32, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(32, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType findPlayerType() {
        Class<?>[] parameters = new Class<?>[] { TPlayerManager.class, String.class };
        return MethodType.methodType(TPlayer.class, parameters);
    }

    /**
     * Gets the TPlayerManager from a TCC through cell 33 for the hasOpened check; managerOfAgain,
     * managerOfThird and managerOfFourth reuse bootstrap cell 34 with their own cells 47, 50 and
     * 54.
     */
    private static TPlayerManager managerOf(TCC plugin) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.store(33,
                        Linkage.bootstrap(managerBootstrap(), MethodHandles.lookup(), "", managerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(33, null, error);
            }
        }
        try {
            return (TPlayerManager) ((CallSite) linkage.get()).getTarget().invokeExact(plugin);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 34, shared by the four manager call sites.
     */
    private static MethodHandle managerBootstrap() {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.store(34,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(34, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(34, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType managerType() {
        Class<?>[] parameters = new Class<?>[] { TCC.class };
        return MethodType.methodType(TPlayerManager.class, parameters);
    }

    /**
     * Call site cell 35, feeding managerOf in the hasOpened check of interactEvent.
     */
    private static TCC currentPluginAgain() {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.store(35,
                        Linkage.bootstrap(pluginBootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(35, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Delivers a finished Message through cell 36 (bootstrap 37); the void call is written as a
     * statement to match sendMessageType.
     */
    private static void sendMessage(Message message) {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.store(36,
                        Linkage.bootstrap(sendMessageBootstrap(), MethodHandles.lookup(), "", sendMessageType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(36, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(message);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 37, used only by sendMessage.
     */
    private static MethodHandle sendMessageBootstrap() {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.store(37,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(37, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(37, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType sendMessageType() {
        Class<?>[] parameters = new Class<?>[] { Message.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Adds text to a Message through cell 38 (bootstrap 39) and returns a Message; interactEvent
     * passes on the returned value, not the argument.
     */
    private static Message appendMessage(Message message, String text) {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.store(38,
                        Linkage.bootstrap(messageBootstrap(), MethodHandles.lookup(), "", appendMessageType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(38, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linkage.get()).getTarget().invokeExact(message, text);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 39, used only by appendMessage.
     */
    private static MethodHandle messageBootstrap() {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.store(39,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(39, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(39, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType appendMessageType() {
        Class<?>[] parameters = new Class<?>[] { Message.class, String.class };
        return MethodType.methodType(Message.class, parameters);
    }

    /**
     * Binds a Message to a Player through cell 40 (bootstrap 41); in interactEvent it runs first,
     * on a fresh Message, before text is appended.
     */
    private static Message messageFor(Message message, Player player) {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.store(40,
                        Linkage.bootstrap(messageForBootstrap(), MethodHandles.lookup(), "", messageForType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(40, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linkage.get()).getTarget().invokeExact(message, player);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 41, used only by messageFor.
     */
    private static MethodHandle messageForBootstrap() {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.store(41,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(41, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(41, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType messageForType() {
        Class<?>[] parameters = new Class<?>[] { Message.class, Player.class };
        return MethodType.methodType(Message.class, parameters);
    }

    /**
     * Reads the cancellation state of the OpeningBlockOpenEvent through cell 42 (bootstrap 43),
     * after callEvent has run all listeners.
     */
    private static boolean isCancelled(OpeningBlockOpenEvent event) {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.store(42,
                        Linkage.bootstrap(isCancelledBootstrap(), MethodHandles.lookup(), "", isCancelledType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(42, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 43, used only by isCancelled.
     */
    private static MethodHandle isCancelledBootstrap() {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.store(43,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(43, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(43, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType isCancelledType() {
        Class<?>[] parameters = new Class<?>[] { OpeningBlockOpenEvent.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * (TPlayer, TBlockOpen)void through cell 44, called with this once the open event passes;
     * setClosePlayer shares bootstrap cell 45 and passes null instead.
     */
    private static void openBlockFor(TPlayer info, TBlockOpen blockOpen) {
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.store(44,
                        Linkage.bootstrap(openBlockBootstrap(), MethodHandles.lookup(), "", openBlockType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(44, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(info, blockOpen);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 45, shared by openBlockFor and setClosePlayer.
     */
    private static MethodHandle openBlockBootstrap() {
        Linkage linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.store(45,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(45, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(45, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType openBlockType() {
        Class<?>[] parameters = new Class<?>[] { TPlayer.class, TBlockOpen.class };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Name lookup in call site cell 46, giving the TPlayer handed to openBlockFor.
     */
    private static TPlayer findOpener(TPlayerManager manager, String name) {
        Linkage linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.store(46,
                        Linkage.bootstrap(findPlayerBootstrap(), MethodHandles.lookup(), "", findPlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(46, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 47, giving the manager used by findOpener.
     */
    private static TPlayerManager managerOfAgain(TCC plugin) {
        Linkage linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.store(47,
                        Linkage.bootstrap(managerBootstrap(), MethodHandles.lookup(), "", managerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(47, null, error);
            }
        }
        try {
            return (TPlayerManager) ((CallSite) linkage.get()).getTarget().invokeExact(plugin);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 48, giving the plugin used by managerOfAgain.
     */
    private static TCC currentPluginOnce() {
        Linkage linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.store(48,
                        Linkage.bootstrap(pluginBootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(48, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Name lookup in call site cell 49, giving the TPlayer passed to the new TInventory.
     */
    private static TPlayer findPlayerInfo(TPlayerManager manager, String name) {
        Linkage linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.store(49,
                        Linkage.bootstrap(findPlayerBootstrap(), MethodHandles.lookup(), "", findPlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(49, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 50, giving the manager used by findPlayerInfo.
     */
    private static TPlayerManager managerOfThird(TCC plugin) {
        Linkage linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.store(50,
                        Linkage.bootstrap(managerBootstrap(), MethodHandles.lookup(), "", managerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(50, null, error);
            }
        }
        try {
            return (TPlayerManager) ((CallSite) linkage.get()).getTarget().invokeExact(plugin);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 51, giving the plugin used by managerOfThird.
     */
    private static TCC currentPluginThird() {
        Linkage linkage = Linkage.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage.store(51,
                        Linkage.bootstrap(pluginBootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(51, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Flag read for inventoryClose, through call site cell 52 with bootstrap cell 28.
     */
    private static boolean isDisabled(Boolean flag) {
        Linkage linkage = Linkage.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage.store(52,
                        Linkage.bootstrap(unboxBootstrap(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(52, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(flag);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Name lookup in call site cell 53, giving the TPlayer carried by ClosingBlockOpenEvent.
     */
    private static TPlayer findClosingPlayer(TPlayerManager manager, String name) {
        Linkage linkage = Linkage.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage.store(53,
                        Linkage.bootstrap(findPlayerBootstrap(), MethodHandles.lookup(), "", findPlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(53, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 54, giving the manager used by findClosingPlayer.
     */
    private static TPlayerManager managerOfFourth(TCC plugin) {
        Linkage linkage = Linkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage.store(54,
                        Linkage.bootstrap(managerBootstrap(), MethodHandles.lookup(), "", managerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(54, null, error);
            }
        }
        try {
            return (TPlayerManager) ((CallSite) linkage.get()).getTarget().invokeExact(plugin);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 55, giving the plugin used by managerOfFourth.
     */
    private static TCC currentPluginFourth() {
        Linkage linkage = Linkage.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage.store(55,
                        Linkage.bootstrap(pluginBootstrap(), MethodHandles.lookup(), "", pluginType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(55, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Flag read for onChestOpen, through call site cell 56 with bootstrap cell 28.
     */
    private static boolean isDisabledEvent(Boolean flag) {
        Linkage linkage = Linkage.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage.store(56,
                        Linkage.bootstrap(unboxBootstrap(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(56, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(flag);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Maps a TPlayer to a TBlockOpen through cell 57 (bootstrap 58); onChestOpen compares the
     * result with this by reference, so a null result makes every instance skip the event.
     */
    private static TBlockOpen chestBlockOf(TPlayer info) {
        Linkage linkage = Linkage.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage.store(57,
                        Linkage.bootstrap(chestBlockBootstrap(), MethodHandles.lookup(), "", chestBlockType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(57, null, error);
            }
        }
        try {
            return (TBlockOpen) ((CallSite) linkage.get()).getTarget().invokeExact(info);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 58, used only by chestBlockOf.
     */
    private static MethodHandle chestBlockBootstrap() {
        Linkage linkage = Linkage.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage.store(58,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(58, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(58, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType chestBlockType() {
        Class<?>[] parameters = new Class<?>[] { TPlayer.class };
        return MethodType.methodType(TBlockOpen.class, parameters);
    }

    /**
     * Extracts the TPlayer from a ChestOpenEvent through cell 59; findChestPlayer (75),
     * eventPlayerAgain (82) and eventPlayerThird (84) share bootstrap cell 60, so onChestOpen
     * reads the same kind of value through four call sites.
     */
    private static TPlayer eventPlayer(ChestOpenEvent event) {
        Linkage linkage = Linkage.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage.store(59,
                        Linkage.bootstrap(eventPlayerBootstrap(), MethodHandles.lookup(), "", eventPlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(59, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 60, shared by the four ChestOpenEvent player call sites.
     */
    private static MethodHandle eventPlayerBootstrap() {
        Linkage linkage = Linkage.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage.store(60,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(60, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(60, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType eventPlayerType() {
        Class<?>[] parameters = new Class<?>[] { ChestOpenEvent.class };
        return MethodType.methodType(TPlayer.class, parameters);
    }

    /**
     * First comparison in onChestOpen's mode test, call site cell 61 with bootstrap cell 24:
     * CHESTMODE against a fixed string.
     */
    private static boolean textMatches(String text, Object other) {
        Linkage linkage = Linkage.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage.store(61,
                        Linkage.bootstrap(sameTextBootstrap(), MethodHandles.lookup(), "", sameTextType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(61, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(text, other);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Second comparison in the mode test, call site cell 62: the module option name against
     * CHESTMODE.
     */
    private static boolean textEquals(String text, Object other) {
        Linkage linkage = Linkage.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage.store(62,
                        Linkage.bootstrap(sameTextBootstrap(), MethodHandles.lookup(), "", sameTextType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(62, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(text, other);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Reads a String from the module options, passing a second String, through cell 63 (bootstrap
     * 64); onChestOpen compares the result with CHESTMODE.
     */
    private static String optionName(TModuleOptions options, String fallback) {
        Linkage linkage = Linkage.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage.store(63,
                        Linkage.bootstrap(optionNameBootstrap(), MethodHandles.lookup(), "", optionNameType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(63, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(options, fallback);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 64, used only by optionName.
     */
    private static MethodHandle optionNameBootstrap() {
        Linkage linkage = Linkage.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage.store(64,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(64, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(64, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType optionNameType() {
        Class<?>[] parameters = new Class<?>[] { TModuleOptions.class, String.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Gets the TModuleOptions of a TModule through cell 65; moduleOptionsAgain uses cell 78 with
     * the same bootstrap in cell 66.
     */
    private static TModuleOptions moduleOptions(TModule module) {
        Linkage linkage = Linkage.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage.store(65,
                        Linkage.bootstrap(moduleOptionsBootstrap(), MethodHandles.lookup(), "", moduleOptionsType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(65, null, error);
            }
        }
        try {
            return (TModuleOptions) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 66, shared by moduleOptions and moduleOptionsAgain.
     */
    private static MethodHandle moduleOptionsBootstrap() {
        Linkage linkage = Linkage.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage.store(66,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(66, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(66, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType moduleOptionsType() {
        Class<?>[] parameters = new Class<?>[] { TModule.class };
        return MethodType.methodType(TModuleOptions.class, parameters);
    }

    /**
     * Gets the TModule of a TChest through cell 67; moduleAgain uses cell 79 with the same
     * bootstrap in cell 68.
     */
    private static TModule moduleOf(TChest chest) {
        Linkage linkage = Linkage.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage.store(67,
                        Linkage.bootstrap(moduleBootstrap(), MethodHandles.lookup(), "", moduleType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(67, null, error);
            }
        }
        try {
            return (TModule) ((CallSite) linkage.get()).getTarget().invokeExact(chest);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 68, shared by moduleOf and moduleAgain.
     */
    private static MethodHandle moduleBootstrap() {
        Linkage linkage = Linkage.cells.get(68);
        if (linkage == null) {
            try {
                linkage = Linkage.store(68,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(68, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(68, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType moduleType() {
        Class<?>[] parameters = new Class<?>[] { TChest.class };
        return MethodType.methodType(TModule.class, parameters);
    }

    /**
     * Gets the TChest from a ChestOpenEvent through cell 69; chestAgain uses cell 80 with the same
     * bootstrap in cell 70.
     */
    private static TChest chestOf(ChestOpenEvent event) {
        Linkage linkage = Linkage.cells.get(69);
        if (linkage == null) {
            try {
                linkage = Linkage.store(69,
                        Linkage.bootstrap(chestBootstrap(), MethodHandles.lookup(), "", chestType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(69, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 70, shared by chestOf and chestAgain.
     */
    private static MethodHandle chestBootstrap() {
        Linkage linkage = Linkage.cells.get(70);
        if (linkage == null) {
            try {
                linkage = Linkage.store(70,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(70, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(70, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType chestType() {
        Class<?>[] parameters = new Class<?>[] { ChestOpenEvent.class };
        return MethodType.methodType(TChest.class, parameters);
    }

    /**
     * Sets a boolean on the ChestOpenEvent through cell 71 (bootstrap 72); onChestOpen passes true
     * when the mode test fails and then returns without changing state.
     */
    private static void setChestFlag(ChestOpenEvent event, boolean state) {
        Linkage linkage = Linkage.cells.get(71);
        if (linkage == null) {
            try {
                linkage = Linkage.store(71,
                        Linkage.bootstrap(setChestFlagBootstrap(), MethodHandles.lookup(), "", setChestFlagType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(71, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(event, state);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 72, used only by setChestFlag.
     */
    private static MethodHandle setChestFlagBootstrap() {
        Linkage linkage = Linkage.cells.get(72);
        if (linkage == null) {
            try {
                linkage = Linkage.store(72,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(72, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(72, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType setChestFlagType() {
        Class<?>[] parameters = new Class<?>[] { ChestOpenEvent.class, Boolean.TYPE };
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Turns a TPlayer into a Bukkit Player through cell 73; playerAgain (81), playerThird (83),
     * playerOfClose (89) and closePlayerPlayer (94) share bootstrap cell 74.
     */
    private static Player playerOf(TPlayer info) {
        Linkage linkage = Linkage.cells.get(73);
        if (linkage == null) {
            try {
                linkage = Linkage.store(73,
                        Linkage.bootstrap(playerBootstrap(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(73, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linkage.get()).getTarget().invokeExact(info);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 74, shared by the five TPlayer-to-Player call sites.
     */
    private static MethodHandle playerBootstrap() {
        Linkage linkage = Linkage.cells.get(74);
        if (linkage == null) {
            try {
                linkage = Linkage.store(74,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(74, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(74, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType playerType() {
        Class<?>[] parameters = new Class<?>[] { TPlayer.class };
        return MethodType.methodType(Player.class, parameters);
    }

    /**
     * Call site cell 75, giving the TPlayer whose Player becomes openPlayer.
     */
    private static TPlayer findChestPlayer(ChestOpenEvent event) {
        Linkage linkage = Linkage.cells.get(75);
        if (linkage == null) {
            try {
                linkage = Linkage.store(75,
                        Linkage.bootstrap(eventPlayerBootstrap(), MethodHandles.lookup(), "", eventPlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(75, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * (TModuleOptions, String)boolean through cell 76 (bootstrap 77); a false result in
     * onChestOpen selects the path that saves the location, teleports the player and clears the
     * block.
     */
    private static boolean modeMatches(TModuleOptions options, String fallback) {
        Linkage linkage = Linkage.cells.get(76);
        if (linkage == null) {
            try {
                linkage = Linkage.store(76,
                        Linkage.bootstrap(modeMatchBootstrap(), MethodHandles.lookup(), "", modeMatchType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(76, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(options, fallback);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 77, used only by modeMatches.
     */
    private static MethodHandle modeMatchBootstrap() {
        Linkage linkage = Linkage.cells.get(77);
        if (linkage == null) {
            try {
                linkage = Linkage.store(77,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(77, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(77, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType modeMatchType() {
        Class<?>[] parameters = new Class<?>[] { TModuleOptions.class, String.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Call site cell 78, giving the options tested by modeMatches.
     */
    private static TModuleOptions moduleOptionsAgain(TModule module) {
        Linkage linkage = Linkage.cells.get(78);
        if (linkage == null) {
            try {
                linkage = Linkage.store(78,
                        Linkage.bootstrap(moduleOptionsBootstrap(), MethodHandles.lookup(), "", moduleOptionsType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(78, null, error);
            }
        }
        try {
            return (TModuleOptions) ((CallSite) linkage.get()).getTarget().invokeExact(module);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 79, giving the module whose options modeMatches tests.
     */
    private static TModule moduleAgain(TChest chest) {
        Linkage linkage = Linkage.cells.get(79);
        if (linkage == null) {
            try {
                linkage = Linkage.store(79,
                        Linkage.bootstrap(moduleBootstrap(), MethodHandles.lookup(), "", moduleType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(79, null, error);
            }
        }
        try {
            return (TModule) ((CallSite) linkage.get()).getTarget().invokeExact(chest);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 80, giving the chest whose module modeMatches tests.
     */
    private static TChest chestAgain(ChestOpenEvent event) {
        Linkage linkage = Linkage.cells.get(80);
        if (linkage == null) {
            try {
                linkage = Linkage.store(80,
                        Linkage.bootstrap(chestBootstrap(), MethodHandles.lookup(), "", chestType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(80, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 81, giving the Player whose location is saved into lastLocation.
     */
    private static Player playerAgain(TPlayer info) {
        Linkage linkage = Linkage.cells.get(81);
        if (linkage == null) {
            try {
                linkage = Linkage.store(81,
                        Linkage.bootstrap(playerBootstrap(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(81, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linkage.get()).getTarget().invokeExact(info);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 82, giving the TPlayer for playerAgain.
     */
    private static TPlayer eventPlayerAgain(ChestOpenEvent event) {
        Linkage linkage = Linkage.cells.get(82);
        if (linkage == null) {
            try {
                linkage = Linkage.store(82,
                        Linkage.bootstrap(eventPlayerBootstrap(), MethodHandles.lookup(), "", eventPlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(82, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 83, giving the Player teleported onto the block.
     */
    private static Player playerThird(TPlayer info) {
        Linkage linkage = Linkage.cells.get(83);
        if (linkage == null) {
            try {
                linkage = Linkage.store(83,
                        Linkage.bootstrap(playerBootstrap(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(83, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linkage.get()).getTarget().invokeExact(info);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 84, giving the TPlayer for playerThird.
     */
    private static TPlayer eventPlayerThird(ChestOpenEvent event) {
        Linkage linkage = Linkage.cells.get(84);
        if (linkage == null) {
            try {
                linkage = Linkage.store(84,
                        Linkage.bootstrap(eventPlayerBootstrap(), MethodHandles.lookup(), "", eventPlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(84, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Copies source into target through cell 85 (bootstrap 86) with type (ArrayList,
     * Collection)boolean; onChestOpen ignores the returned boolean.
     */
    private static boolean addAll(ArrayList target, Collection source) {
        Linkage linkage = Linkage.cells.get(85);
        if (linkage == null) {
            try {
                linkage = Linkage.store(85,
                        Linkage.bootstrap(addAllBootstrap(), MethodHandles.lookup(), "", addAllType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(85, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, source);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 86, used only by addAll.
     */
    private static MethodHandle addAllBootstrap() {
        Linkage linkage = Linkage.cells.get(86);
        if (linkage == null) {
            try {
                linkage = Linkage.store(86,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(86, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(86, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType addAllType() {
        Class<?>[] parameters = new Class<?>[] { ArrayList.class, Collection.class };
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Returns a raw Stream over the list through cell 87 (bootstrap 88); onChestOpen casts it to
     * Stream<Player> and closes each inventory.
     */
    private static Stream streamOf(ArrayList target) {
        Linkage linkage = Linkage.cells.get(87);
        if (linkage == null) {
            try {
                linkage = Linkage.store(87,
                        Linkage.bootstrap(streamBootstrap(), MethodHandles.lookup(), "", streamType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(87, null, error);
            }
        }
        try {
            return (Stream) ((CallSite) linkage.get()).getTarget().invokeExact(target);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 88, used only by streamOf.
     */
    private static MethodHandle streamBootstrap() {
        Linkage linkage = Linkage.cells.get(88);
        if (linkage == null) {
            try {
                linkage = Linkage.store(88,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(88, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(88, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType streamType() {
        Class<?>[] parameters = new Class<?>[] { ArrayList.class };
        return MethodType.methodType(Stream.class, parameters);
    }

    /**
     * Call site cell 89, giving the Player that onChestClose compares with openPlayer by
     * reference.
     */
    private static Player playerOfClose(TPlayer info) {
        Linkage linkage = Linkage.cells.get(89);
        if (linkage == null) {
            try {
                linkage = Linkage.store(89,
                        Linkage.bootstrap(playerBootstrap(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(89, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linkage.get()).getTarget().invokeExact(info);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Extracts the TPlayer from a ChestCloseEvent through cell 90; closePlayerAgain (93) and
     * closePlayerThird (95) share bootstrap cell 91.
     */
    private static TPlayer closePlayer(ChestCloseEvent event) {
        Linkage linkage = Linkage.cells.get(90);
        if (linkage == null) {
            try {
                linkage = Linkage.store(90,
                        Linkage.bootstrap(closePlayerBootstrap(), MethodHandles.lookup(), "", closePlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(90, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Bootstrap handle in cell 91, shared by the three ChestCloseEvent player call sites.
     */
    private static MethodHandle closePlayerBootstrap() {
        Linkage linkage = Linkage.cells.get(91);
        if (linkage == null) {
            try {
                linkage = Linkage.store(91,
                        MethodHandles.lookup().findStatic(TBlockOpen.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException bootstrapping) {
                linkage = Linkage.store(91, null, Linkage.toError(bootstrapping));
            } catch (LinkageError error) {
                linkage = Linkage.store(91, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType closePlayerType() {
        Class<?>[] parameters = new Class<?>[] { ChestCloseEvent.class };
        return MethodType.methodType(TPlayer.class, parameters);
    }

    /**
     * Call site cell 92, same bootstrap and type as openBlockFor; onChestClose passes null as the
     * block.
     */
    private static void setClosePlayer(TPlayer info, TBlockOpen blockOpen) {
        Linkage linkage = Linkage.cells.get(92);
        if (linkage == null) {
            try {
                linkage = Linkage.store(92,
                        Linkage.bootstrap(openBlockBootstrap(), MethodHandles.lookup(), "", openBlockType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(92, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(info, blockOpen);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 93, giving the TPlayer handed to setClosePlayer.
     */
    private static TPlayer closePlayerAgain(ChestCloseEvent event) {
        Linkage linkage = Linkage.cells.get(93);
        if (linkage == null) {
            try {
                linkage = Linkage.store(93,
                        Linkage.bootstrap(closePlayerBootstrap(), MethodHandles.lookup(), "", closePlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(93, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 94, giving the Player teleported back to lastLocation.
     */
    private static Player closePlayerPlayer(TPlayer info) {
        Linkage linkage = Linkage.cells.get(94);
        if (linkage == null) {
            try {
                linkage = Linkage.store(94,
                        Linkage.bootstrap(playerBootstrap(), MethodHandles.lookup(), "", playerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(94, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linkage.get()).getTarget().invokeExact(info);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Call site cell 95, giving the TPlayer for closePlayerPlayer.
     */
    private static TPlayer closePlayerThird(ChestCloseEvent event) {
        Linkage linkage = Linkage.cells.get(95);
        if (linkage == null) {
            try {
                linkage = Linkage.store(95,
                        Linkage.bootstrap(closePlayerBootstrap(), MethodHandles.lookup(), "", closePlayerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.store(95, null, error);
            }
        }
        try {
            return (TPlayer) ((CallSite) linkage.get()).getTarget().invokeExact(event);
        } catch (Throwable t) {
            throw Linkage.rethrow(t);
        }
    }

    /**
     * Holds one resolved value or one LinkageError per helper; store builds these with exactly one
     * of the two set, either (value, null) or (null, error).
     */
    private static final class Linkage {
        /**
         * 96 slots, indices 0 to 95, and each index is used by exactly one helper in this class; a
         * new helper needs a free index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(96);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only replaces null, so the first stored result wins; a thread that loses
         * the race drops its own result and returns the winner's, so every caller sees the same
         * call site or error.
         */
        static Linkage store(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * A cached error is rethrown on every call, so a helper that failed to resolve fails the
         * same way each time it is used.
         */
        Object get() {
            if (this.error != null) throw this.error;
            return this.value;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, type) and checks its answer before it is
         * cached.
         */
        static Object bootstrap(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments adapts the Lookup argument to the handle's Object parameter
                // and returns the call site as Object.
                Object result = bootstrap.invokeWithArguments(arguments);
                // A result that is not a CallSite is rejected here; the ClassCastException is
                // wrapped below into a BootstrapMethodError.
                if (!(result instanceof CallSite)) throw new ClassCastException();
                // arguments[2] is the requested MethodType; the target must equal it exactly,
                // since every helper calls it with invokeExact against that type.
                if (!((CallSite)result).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective failure to the matching LinkageError: IllegalAccessException to
         * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException to
         * NoSuchFieldError, anything else to IncompatibleClassChangeError.
         */
        static LinkageError toError(ReflectiveOperationException e) {
            // A cause that is already a LinkageError is returned as it is, without a new wrapper.
            if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
            LinkageError err = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) err = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException) err = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException) err = new NoSuchFieldError(e.getMessage());
            // The cause is the original cause when there is one, otherwise the exception itself;
            // e.g. a NoSuchMethodException with no cause yields a NoSuchMethodError whose cause is
            // that exception.
            err.initCause(e.getCause() == null ? e : e.getCause());
            return err;
        }

        /**
         * T is inferred as RuntimeException at each call, so the compiler requires no throws
         * clause; the cast is erased at run time, so the original Throwable, checked or not, is
         * thrown unchanged and the declared return value is never produced.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
