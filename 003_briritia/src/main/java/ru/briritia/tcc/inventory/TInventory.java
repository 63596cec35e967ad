/*
 * Builds and runs a 54-slot chest menu for one player. The constructor lays out a bordered view
 * and places one stack per chest and per key the player holds, with lore filled from template
 * lists. It records a text tag for every placed stack in h, passes this object to a linked call,
 * and opens the view. onClick picks its action from the tag of the clicked stack, and
 * inventoryClose sets c so both handlers stop. Almost every call to plugin code and to library
 * methods goes through a private static site$ helper, which links a CallSite on first use and
 * caches it, or the linking error, in a numbered cell of Linkage$.
 */
package ru.briritia.tcc.inventory;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import ru.briritia.tcc.TCC;
import ru.briritia.tcc.YAMLConfiguration;
import ru.briritia.tcc.core.Prepare;
import ru.briritia.tcc.messaging.Message;
import ru.briritia.tcc.module.TModule;
import ru.briritia.tcc.module.TModuleOptions;
import ru.briritia.tcc.tutils.TBlockOpen;
import ru.briritia.tcc.tutils.TCItem;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.tutils.TAwardGroupCipher;
import ru.briritia.tcc.tutils.manager.TChestManager;
import ru.briritia.tcc.tutils.manager.TKeyManager;
import ru.briritia.tcc.tutils.manager.TPlayerManager;

/**
 * Each instance serves one player and one view. Instance state is the view, its templates and its
 * tag map. Static state is only the two bootstrap caches and the Linkage$ cells, so every instance
 * shares the same linked call sites.
 */
public class TInventory implements Listener {
	/**
	 * The player the menu was built for. onClick compares the clicker's name with a string derived
	 * from it, inventoryClose compares Player references, and open() hands it to Prepare.
	 */
	private final TPlayer a;

	/**
	 * The view: 6 rows of 9, with slot = row * 9 + column, so slot 22 is row 2, column 4. Both
	 * handlers recognise it by comparing its toString() form with the event's inventory.
	 */
	private final Inventory b;

	/**
	 * Starts false and is set to true once, in inventoryClose, and never reset. From then on both
	 * handlers return at their first line, whatever event reaches them.
	 */
	private boolean c = false;

	/**
	 * Template lines for a chest the player can open. The constructor fills each line with the
	 * chest display name, the chest NAME, the matching key names and the count, in that order.
	 */
	private final List d;

	/**
	 * Template lines for a chest the player cannot open yet. They are filled the same way and in
	 * the same order as d.
	 */
	private final List e;

	/**
	 * Template lines for a key stack. They are filled with the list of chests the key opens, the
	 * count, the key DISPLAYNAME and the key NAME.
	 */
	private final List f;

	/**
	 * Template lines for the single placeholder shown when the player has neither chests nor keys.
	 * Each line only passes through site$41.
	 */
	private final List g;

	/**
	 * Tag per placed stack, read by onClick. Keys are matched by ItemStack equality, so equal
	 * stacks share one entry and the last put wins. The one filler stack is a single entry for
	 * every border slot.
	 */
	private final Map h = new HashMap();

	// кэш созданных call site'ов
	private static transient volatile Object[] 웄;

	/**
	 * Builds the view in one pass. The final fields b, d, e, f and g must be assigned on every
	 * path, so they are read before the early return. The border is placed before any addItem, so
	 * addItem only finds interior slots. The view opens at the very end, once every stack is
	 * tagged.
	 */
	public TInventory(TPlayer player, TBlockOpen open) {
		this.a = player;

		// The holder is the Player that site$0 gives for the TPlayer. The title is a String read
		// from the YAMLConfiguration for a fixed path and default, then passed through site$1.
		b = Bukkit.createInventory(site$0(player), 54, site$1(site$2(site$3(site$4()),
			TAwardGroupCipher.decrypt(""), TAwardGroupCipher.decrypt(""))));

		// All four template lists are read the same way: the plugin's YAMLConfiguration, a fixed
		// path and a fixed default. Each read has its own site$ helper, and so its own cached
		// cell, even where two reads share a handle.
		g = site$5(site$6(site$7()), TAwardGroupCipher.decrypt(""),
			TAwardGroupCipher.decrypt(""));

		f = site$8(site$9(site$10()), TAwardGroupCipher.decrypt(""), TAwardGroupCipher.decrypt(""));

		e = site$11(site$12(site$13()), TAwardGroupCipher.decrypt(""),
			TAwardGroupCipher.decrypt(""));

		d = site$14(site$15(site$16()), TAwardGroupCipher.decrypt(""),
			TAwardGroupCipher.decrypt(""));

		// When this is true, the player only gets a message and the method returns. That happens
		// before site$22 receives this object and before openInventory, so nothing is tagged or
		// shown.
		if (site$17(player)) {
			// The message starts as a new Message. site$20 attaches the Player that site$21 gives,
			// site$19 adds a fixed text, and site$18, which returns void, finishes the chain.
			site$18(site$19(site$20(new Message(), site$21(player)), TAwardGroupCipher.decrypt("")));

			return;
		}

		// site$22 receives the TCC instance and this listener before any item is built. If a later
		// step throws, the object has already been handed over.
		site$22(site$23(), this);

		// The filler starts from a String read at a fixed config path. site$25 turns it into a
		// TCItem and site$24 turns that into an ItemStack.
		ItemStack stack = site$24(site$25(site$26(site$27(site$28()), TAwardGroupCipher.decrypt(""),
			TAwardGroupCipher.decrypt(""))));

		ItemMeta itemMeta = stack.getItemMeta();

		itemMeta.setDisplayName(TAwardGroupCipher.decrypt(""));

		stack.setItemMeta(itemMeta);

		// Amount is part of ItemStack equality. The stack must reach its final amount and meta
		// before it is tagged, or h would hold a key that differs from the placed stack.
		stack.setAmount(1);

		// Tags the filler after its last change. Every border slot reads back as this same entry
		// in onClick.
		a(stack, TAwardGroupCipher.decrypt(""));

		// Fill everything with the filler item, clear the middle rows, then restore the side borders
		for (int i = 0; i < 54; i++) b.setItem(i, stack);

		// Clearing 9..44 also wipes the edge slots of rows 1 to 4, and the ten calls below put
		// them back: 8, 17, 26, 35, 44 on the right and 9, 18, 27, 36, 45 on the left. Slot 45 was
		// never cleared and gets the same stack again. The free interior is rows 1 to 4, columns 1
		// to 7: 28 slots.
		for (int i2 = 9; i2 < 45; i2++) b.setItem(i2, new ItemStack(Material.AIR));

		b.setItem(8, stack);

		b.setItem(17, stack);

		b.setItem(26, stack);

		b.setItem(35, stack);

		b.setItem(44, stack);

		b.setItem(9, stack);

		b.setItem(18, stack);

		b.setItem(27, stack);

		b.setItem(36, stack);

		b.setItem(45, stack);

		// The loops below cast the elements of this list to TChest and those of list2 to TKey, so
		// site$29 and site$30 must deliver those types. A null element is skipped, but a wrong
		// type throws ClassCastException.
		List list = site$29(player);

		List list2 = site$30(player);

		// With both lists empty, a single placeholder goes to slot 22, the centre of the interior.
		// The two loops below still run, find nothing and add nothing.
		if ((list.isEmpty()) && (list2.isEmpty())) {
			// The placeholder is built like the filler: a String read at a fixed path, turned into
			// a TCItem, then into an ItemStack. It is a new stack, so changing it leaves the
			// filler untouched.
			ItemStack stack2 = site$35(site$36(site$37(site$38(site$39()), TAwardGroupCipher.decrypt(""),
				TAwardGroupCipher.decrypt(""))));

			ItemMeta itemMeta2 = stack2.getItemMeta();

			// The display name is a String read at a fixed path and passed through site$31, the
			// same kind of call that produced the title.
			itemMeta2.setDisplayName(site$31(site$32(site$33(site$34()), TAwardGroupCipher.decrypt(""),
				TAwardGroupCipher.decrypt(""))));

			ArrayList list3 = new ArrayList();

			// Each line of g passes through site$41 and is added in list order, so the lore keeps
			// the configured order. list3 is never reassigned, which lets the lambda use it.
			g.stream().forEach((s) -> site$40(list3, site$41((String) s)));

			itemMeta2.setLore(list3);

			stack2.setItemMeta(itemMeta2);

			stack2.setAmount(1);

			// Placed with setItem at a fixed slot, not addItem, so the position does not depend on
			// which slots are free.
			b.setItem(22, stack2);

			// Tagged after meta and amount are final, for the same equality reason as the filler.
			a(stack2, TAwardGroupCipher.decrypt(""));
		}

		// One stack per chest. A null entry is skipped, and so is a chest whose count from site$42
		// is zero or less, so it never appears.
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			TChest chest = (TChest) iterator.next();

			if (chest == null) continue;

			int countOf = site$42(player, chest);

			if (countOf <= 0) continue;

			// Works on a clone of the chest's GUI item, so amount, meta and enchantment changes
			// stay on this copy.
			ItemStack stack3 = chest.SETTINGS_ITEMINGUI.clone();

			// A stack shows at most 64: counts of 64 and above become 64, smaller ones stay.
			// Examples: 100 → 64, 64 → 64, 63 → 63, 1 → 1. The full count still reaches the lore
			// below.
			stack3.setAmount((countOf > 63) ? 64 : countOf);

			ItemMeta meta = stack3.getItemMeta();

			// Starts as the chest's keys-enabled setting. The search over list2 below may clear
			// it, and the branch taken afterwards depends on it.
			boolean flag = chest.SETTINGS_KEYSENABLED;

			StringBuilder builder = new StringBuilder();

			// Walks every key the key manager knows, not only the player's. For each key that
			// site$45 accepts for this chest, it appends the key NAME and then a fixed separator;
			// two matches give NAME1, sep, NAME2, sep.
			for (Iterator iterator2 = site$43(site$44()).KEYS.iterator(); iterator2.hasNext();) {
				TKey key = (TKey) iterator2.next();

				if (!site$45(key, chest)) continue;

				site$46(site$47(builder, key.NAME), TAwardGroupCipher.decrypt(""));
			}

			// Passes the builder and its site$49 value minus one to site$48. Any exception is
			// dropped, so the loop goes on with the builder as it stands.
			try {
				site$48(builder, site$49(builder) - 1);
			} catch (Exception e) {
			}

			// The chest counts as openable when keys are disabled or the player owns a fitting key
			if (flag) for (Iterator iterator3 = list2.iterator(); iterator3.hasNext();) {
				// A key counts only when site$50 gives more than zero for the player and site$51
				// accepts the key for this chest. The first such key ends the search.
				TKey key = (TKey) iterator3.next();

				if ((site$50(player, key) <= 0) || (!site$51(key, chest))) continue;

				flag = false;

				break;
			}

			// The two branches differ only in the template list, d here and e below. Both fill
			// each line with display name, chest NAME, key-name text and count text, in that
			// order.
			if (!flag) {
				ArrayList list4 = new ArrayList();

				// The count becomes text by appending it to a fresh StringBuilder and reading that
				// back. Each filled line is finished by site$53 before it is added to list4.
				d.stream().forEach((s) -> site$52(list4,
					site$53(site$54(site$55(site$56(site$57((String) s, TAwardGroupCipher.decrypt(""),
						chest.SETTINGS_DISPLAYNAME), TAwardGroupCipher.decrypt(""), chest.NAME), TAwardGroupCipher.decrypt(""),
						site$58(builder)), TAwardGroupCipher.decrypt(""),
						site$59(site$60(new StringBuilder(), countOf))))));

				// The whole lore is replaced. Any lore the GUI item carried is overwritten by the
				// filled template lines.
				meta.setLore(list4);

			} else {
				ArrayList arraylist = new ArrayList();

				// Same four fills as the d branch, through separate site$ helpers with their own
				// cells: site$62 to site$69.
				e.stream().forEach((s) -> site$61(arraylist,
					site$62(site$63(site$64(site$65(site$66((String) s, TAwardGroupCipher.decrypt(""),
						chest.SETTINGS_DISPLAYNAME), TAwardGroupCipher.decrypt(""), chest.NAME), TAwardGroupCipher.decrypt(""),
						site$67(builder)), TAwardGroupCipher.decrypt(""),
						site$68(site$69(new StringBuilder(), countOf))))));

				meta.setLore(arraylist);

			}

			// The name template is a String read at a fixed path. It then gets the chest display
			// name and the chest NAME filled in, and is finished by site$70.
			meta.setDisplayName(site$70(site$71(site$72(site$73(site$74(site$75()),
				TAwardGroupCipher.decrypt(""), TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), chest.SETTINGS_DISPLAYNAME),
				TAwardGroupCipher.decrypt(""), chest.NAME)));

			// Meta is written back to the stack before placing it, because getItemMeta hands out a
			// copy that setItemMeta must store.
			stack3.setItemMeta(meta);

			// addItem uses the first free slot, which after the border is an interior slot. The
			// leftover map it returns is not read, so a stack that finds no room is not shown.
			b.addItem(new ItemStack[] { stack3 });

			// Three outcomes follow. With no TModule from site$76, the stack leaves the view. One
			// of two glowing variants replaces it. Otherwise it stays and is tagged with a fixed
			// prefix plus chest NAME, the only tag onClick turns back into a chest.
			if (site$76(chest) == null) b.remove(stack3);

			else if ((open == null) && (site$77(chest) != null) && (site$78(site$79(site$80(chest)),
				TAwardGroupCipher.decrypt("")))) {
				// Removed before the stack changes, because Inventory.remove(ItemStack) matches by
				// equality and must see the stack as it was placed.
				b.remove(stack3);

				// addUnsafeEnchantment skips the level and item-type checks that addEnchantment
				// applies, so LUCK at level 2 is accepted on any item.
				stack3.addUnsafeEnchantment(Enchantment.LUCK, 2);

				// The glowing variant shows no lore and takes a fixed display name read from the
				// configuration, so none of the chest details appear.
				meta.setLore((List) null);

				meta.setDisplayName(site$81(site$82(site$83(site$84()), TAwardGroupCipher.decrypt(""),
					TAwardGroupCipher.decrypt(""))));

				stack3.setItemMeta(meta);

				// Re-added as a new addItem, so the stack may land in a different interior slot
				// than before.
				b.addItem(new ItemStack[] { stack3 });

				// Tagged with a fixed string, not with the chest NAME, so a click on this variant
				// never reaches the chest-opening branch.
				a(stack3, TAwardGroupCipher.decrypt(""));

			} else if ((open != null) && ((!site$85(open.CHESTMODE, TAwardGroupCipher.decrypt("")))) && ((!site$86(open.CHESTMODE,
				chest.SETTINGS_MODE)))) {
				b.remove(stack3);

				stack3.addUnsafeEnchantment(Enchantment.LUCK, 2);

				meta.setLore((List) null);

				meta.setDisplayName(site$87(site$88(site$89(site$90()), TAwardGroupCipher.decrypt(""),
					TAwardGroupCipher.decrypt(""))));

				stack3.setItemMeta(meta);

				b.addItem(new ItemStack[] { stack3 });

				a(stack3, TAwardGroupCipher.decrypt(""));

			} else a(stack3, site$91(site$92(new StringBuilder(TAwardGroupCipher.decrypt("")), chest.NAME)));

		}

		// One stack per key the player holds with a count above zero. A null entry is skipped.
		for (Iterator iterator = list2.iterator(); iterator.hasNext();) {
			TKey key = (TKey) iterator.next();

			if (key == null) continue;

			int countOf = site$93(player, key);

			if (countOf <= 0) continue;

			// Every key starts from the same configured base item, so key stacks differ only in
			// amount, lore and display name.
			ItemStack stack4 = site$94(site$95(site$96(site$97(site$98()), TAwardGroupCipher.decrypt(""),
				TAwardGroupCipher.decrypt(""))));

			ItemMeta meta3 = stack4.getItemMeta();

			// Same cap as chest stacks: 64 for counts of 64 and above, else the count itself.
			stack4.setAmount((countOf > 63) ? 64 : countOf);

			StringBuilder builder8 = new StringBuilder();

			// Lists the display name of every chest the key can open, each followed by a fixed
			// separator. builder8 is never reassigned, which lets the lambda use it.
			key.CHESTS_CAN_OPEN.stream().forEach((c) -> site$99(site$100(builder8, ((TChest) c).SETTINGS_DISPLAYNAME),
				TAwardGroupCipher.decrypt("")));

			// Same trim as for the chest key list, with any exception dropped.
			try {
				site$101(builder8, site$102(builder8) - 1);

			} catch (Exception e) {
			}

			ArrayList list5 = new ArrayList();

			// Each line of f gets, in order: the chest list text, the count text, the key
			// DISPLAYNAME and the key NAME. site$104 finishes it before it is added.
			f.stream().forEach((s) -> site$103(list5,
				site$104(site$105(site$106(site$107(site$108((String) s, TAwardGroupCipher.decrypt(""),
					site$109(builder8)), TAwardGroupCipher.decrypt(""), site$110(site$111(new StringBuilder(), countOf))),
					TAwardGroupCipher.decrypt(""), key.DISPLAYNAME), TAwardGroupCipher.decrypt(""), key.NAME))));

			meta3.setLore(list5);

			// Name template read at a fixed path, then filled with key DISPLAYNAME and key NAME,
			// and finished by site$112.
			meta3.setDisplayName(site$112(site$113(site$114(site$115(site$116(site$117()),
				TAwardGroupCipher.decrypt(""), TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), key.DISPLAYNAME),
				TAwardGroupCipher.decrypt(""), key.NAME)));

			stack4.setItemMeta(meta3);

			b.addItem(new ItemStack[] { stack4 });

			// The tag is a fixed prefix plus key.NAME. None of onClick's branches turns it back
			// into a key.
			a(stack4, site$118(site$119(new StringBuilder(TAwardGroupCipher.decrypt("")), key.NAME)));
		}

		// Opened after every stack is placed and tagged, so the first click already finds its tag
		// in h.
		site$120(player).openInventory(b);
	}

	/**
	 * Creates a Prepare for the stored player and the given chest. The object is not kept, so
	 * whatever it does happens in its constructor. onClick calls this with the chest looked up
	 * from a clicked tag.
	 */
	public void open(TChest tchest) {
		new Prepare(a, tchest);
	}

	/**
	 * Records a tag for a stack. A stack equal to one already recorded replaces its tag.
	 */
	private void a(ItemStack item, String text) {
		h.put(item, text);
	}

    /**
     * The guards run first. A click that passes them is matched against the tag checks in a fixed
     * order, and the first match decides. A tag that matches none leaves the event uncancelled.
     */
    @EventHandler public void onClick(InventoryClickEvent event)
    {
        if(c)return;
        // Clicks by anyone whose name does not match the string site$122 gives for the stored
        // player are ignored, without cancelling.
        if(!site$121(event.getWhoClicked().getName(), site$122(a)))return;
        // A missing or air stack has nothing to dispatch on, so the event is left alone.
        if(event.getCurrentItem() == null)return;
        if(event.getCurrentItem().getType().equals(Material.AIR))return;

        // The clicked inventory's string form is compared with b's string form after site$124 has
        // taken a fixed part out of it. When they differ, the click is in another inventory and is
        // cancelled.
        if(!site$123(((Object) event.getClickedInventory()).toString(),
                site$124(((Object) b).toString(), TAwardGroupCipher.decrypt(""), "")))
        {
            event.setCancelled(true);
            return;
        }
        ItemStack currentItem = event.getCurrentItem();
        // Null when the clicked stack was never tagged. It is passed as is to the comparisons
        // below.
        String query = (String) h.get(currentItem);
        // A second TPlayer, found by the clicker's name. It is used only for the key counts in the
        // chest branch.
        TPlayer player = site$125(site$126(site$127()), event.getWhoClicked().getName());
        // Tags that match here are inert: the click is cancelled and nothing else happens.
        if(site$128(query, TAwardGroupCipher.decrypt("")))
        {
            event.setCancelled(true);
            return;
        }
        // Moves the clicked stack to a random empty slot through a(event), then cancels, so the
        // normal pick-up does not take place as well.
        if(site$129(query, TAwardGroupCipher.decrypt("")))
        {
            a(event);
            event.setCancelled(true);
            return;
        }
        // Chest tags: open() runs first, then the event is cancelled, then the player's keys are
        // counted. The view closes when none of the keys the manager knows has a count above zero
        // for this player.
        if(site$130(query, TAwardGroupCipher.decrypt("")))
        {
            // The chest name comes from the tag: site$131 is given the tag, a fixed string and an
            // empty replacement, mirroring the prefix plus NAME form the constructor built.
            String zone = site$131(query, TAwardGroupCipher.decrypt(""), "");
            // site$132 looks the chest up by that name in the chest manager, and the result goes
            // straight to open(). A name with no chest is passed on as whatever that lookup
            // returns.
            this.open(site$132(site$133(site$134()), zone));
            event.setCancelled(true);
            // Collects every known key with a positive count for the clicker. Only its size is
            // read afterwards.
            ArrayList keys = new ArrayList<>();
            site$137(site$138()).KEYS.
                    stream().
                    filter(key -> site$136(player, key) > 0).
                    forEach(key -> site$135(keys, key));
            if(site$139(keys) <= 0)
            {
                // Closes the view of the stored player's Player, not of the TPlayer looked up
                // above. That closing is what makes inventoryClose run.
                site$140(a).closeInventory();
            }
            return;
        }

        // Another cancel-only tag, tested with the same two-argument check as the chest branch
        // rather than the one used by most other branches.
        if(site$141(query, TAwardGroupCipher.decrypt("")))
        {
            event.setCancelled(true);
            return;
        }

        // Sends a message to the stored player: a new Message with that Player and a fixed text,
        // finished by site$143. The click is cancelled.
        if(site$142(query, TAwardGroupCipher.decrypt("")))
        {
            site$143(site$144(site$145(new Message(), site$146(a)),
                    TAwardGroupCipher.decrypt("")));
            event.setCancelled(true);
            return;
        }

        // Same message chain with a different fixed text. This is the last branch, so it has no
        // return.
        if(site$147(query, TAwardGroupCipher.decrypt("")))
        {
            site$148(site$149(site$150(new Message(), site$151(a)),
                    TAwardGroupCipher.decrypt("")));
            event.setCancelled(true);
        }
    }

    /**
     * Acts at most once per instance. It needs the closing player to be the stored one and the
     * closed inventory to be this view.
     */
    @EventHandler public void inventoryClose(InventoryCloseEvent event)
    {
        if(c)return;
        // Compares references: the Player that Bukkit finds by the closer's name must be the very
        // object site$152 gives for the stored player.
        if(Bukkit.getPlayer(event.getPlayer().getName()) != site$152(a))return;
        // The same string-form test as in onClick, but here a match is needed to act.
        if(site$153(((Object) event.getInventory()).toString(),
                site$154(((Object) b).toString(), TAwardGroupCipher.decrypt(""), "")))
        {
            // c is set before site$155, so even if that call throws, both handlers ignore every
            // later event.
            c = true;
            // Hands the TCC instance and this listener to a different linked call from the
            // constructor's site$22: its own handle and bootstrap.
            site$155(site$156(), this);
        }
    }

    // переносит нажатый предмет в случайный пустой слот
    private void a(InventoryClickEvent event)
    {
        int index;
        int slot;
        // A new Random is made on every try. The loop only ends on an index whose getItem is null,
        // so the view needs at least one such slot.
        do
        {
            // site$157 gets the Random and the bound 54. The result is used directly as a slot
            // index of the 54-slot view.
            index = site$157(new Random(), 54);
            slot = event.getSlot();
        }
        while(b.getItem(index) != null);
        // Written before the old slot is cleared. The clicked slot holds a non-air stack, so the
        // random index can never equal it, and the clear below cannot wipe the moved stack.
        b.setItem(index, event.getCurrentItem());
        b.setItem(slot, new ItemStack(Material.AIR));
    }

    // бутстрап-методы для динамических вызовов
    private static Object 䋏(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Bootstrap shape: Object, String, MethodType in, Object out. Only type is read. The
        // 40-slot cache is made on first need, and this method owns slot 39, so after its first
        // call it returns that one site for any type passed.
        if(웄 == null)웄 = new Object[40];
        // Only the first call links. A second call site with another type would get the cached
        // site back, and Linkage$.site would reject it with WrongMethodTypeException, wrapped as
        // BootstrapMethodError. Each of these methods must serve one call-site type.
        if(웄[39] == null)
        {
            // findVirtual wants the type without the receiver, so parameter 0 is dropped for the
            // lookup. The handle it finds takes the receiver first again, and asType fits it to
            // the call-site type. Example: (StringBuilder, String)StringBuilder is looked up as
            // (String)StringBuilder.
            웄[39] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        // The caller, Linkage$.site, checks that the target type of this site equals the requested
        // type before it is cached in a cell.
        return 웄[39];
    }

    private static Object ﾦ(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 4, reached the same way. Class and method name both come from
        // TAwardGroupCipher.decrypt, so a failure shows up as ClassNotFoundException or
        // NoSuchMethodException.
        if(웄 == null)웄 = new Object[40];
        if(웄[4] == null)
        {
            // A ConstantCallSite cannot be retargeted, so the slot holds one fixed method for the
            // life of the class.
            웄[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[4];
    }

    private static Object ᑅ(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 38. The null check and the store are separate steps on a volatile array field, so
        // two threads may each build a site; the later store replaces the earlier one.
        if(웄 == null)웄 = new Object[40];
        if(웄[38] == null)
        {
            // The receiver-dropping lookup means the call-site type must list the receiver first,
            // then the arguments of the instance method.
            웄[38] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[38];
    }

    private static Object ૱(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 20, a virtual lookup again. Its checked exceptions reach Linkage$.site, which wraps
        // anything that is not an Error in a BootstrapMethodError.
        if(웄 == null)웄 = new Object[40];
        if(웄[20] == null)
        {
            // asType only adapts types the handle can convert. A call-site type that cannot be
            // reached from the found method fails here rather than when the call runs.
            웄[20] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[20];
    }

    private static Object 䧑(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 23, another virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[23] == null)
        {
            // The lookup is MethodHandles.lookup() of this class, so the target must be accessible
            // from TInventory.
            웄[23] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[23];
    }

    private static Object 䗍(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 14, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[14] == null)
        {
            // After the first call the array slot is no longer null, so later calls skip straight
            // to the return.
            웄[14] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[14];
    }

    private static Object 㿩(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 8, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[8] == null)
        {
            웄[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[8];
    }

    private static Object 礥(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 12. One of the few bootstraps here that link a static method.
        if(웄 == null)웄 = new Object[40];
        if(웄[12] == null)
        {
            // findStatic needs no receiver, so the whole call-site type is the lookup type, and
            // asType then leaves the type as it is.
            웄[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return 웄[12];
    }

    private static Object 䠄(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 18, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[18] == null)
        {
            웄[18] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[18];
    }

    private static Object 射(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 5, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[5] == null)
        {
            웄[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[5];
    }

    private static Object 传(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 19, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[19] == null)
        {
            웄[19] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[19];
    }

    private static Object મ(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 31, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[31] == null)
        {
            웄[31] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[31];
    }

    private static Object 뉦(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 34, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[34] == null)
        {
            웄[34] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[34];
    }

    private static Object 壜(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 9, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[9] == null)
        {
            웄[9] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[9];
    }

    private static Object 눢(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 1, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[1] == null)
        {
            웄[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[1];
    }

    private static Object 㣣(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 11, a virtual lookup.
        if(웄 == null)웄 = new Object[40];
        if(웄[11] == null)
        {
            웄[11] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[11];
    }

    private static Object 嬲(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        // Slot 10, the last bootstrap that uses the first cache array.
        if(웄 == null)웄 = new Object[40];
        if(웄[10] == null)
        {
            웄[10] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[10];
    }

    // Lazily created call sites for the dynamic-call bootstrap methods, one slot per call target.
    private static transient volatile Object[] callSites;

    /**
     * Same scheme on the second cache array, callSites, which is separate from the first, so slot
     * 28 here does not clash with slot 28 in the other array. This one links a static method.
     */
    private static Object linkStatic28(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        // The casts to Object[] change nothing at run time, because the field already has that
        // type.
        if ((
                (Object[]) callSites)[28] == null)
            (
                    (Object[]) callSites)[28] = new ConstantCallSite(MethodHandles.lookup()
                                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type)
                                    .asType(type));
        return (
                (Object[]) callSites)[28];
    }

    /**
     * Slot 37 of callSites, a virtual lookup with the receiver dropped for the search.
     */
    private static Object linkVirtual37(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[37] == null)
            (
                    (Object[]) callSites)[37] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[37];
    }

    /**
     * Slot 26 of callSites, a virtual lookup.
     */
    private static Object linkVirtual26(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[26] == null)
            (
                    (Object[]) callSites)[26] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""),
                                            type.dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[26];
    }

    /**
     * Slot 30 of callSites, a virtual lookup.
     */
    private static Object linkVirtual30(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[30] == null)
            (
                    (Object[]) callSites)[30] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[30];
    }

    /**
     * Slot 3 of callSites, a virtual lookup.
     */
    private static Object linkVirtual3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[3] == null)
            (
                    (Object[]) callSites)[3] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[3];
    }

    /**
     * Slot 29 of callSites, a virtual lookup.
     */
    private static Object linkVirtual29(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[29] == null)
            (
                    (Object[]) callSites)[29] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[29];
    }

    /**
     * Slot 25 of callSites, a virtual lookup.
     */
    private static Object linkVirtual25(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[25] == null)
            (
                    (Object[]) callSites)[25] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[25];
    }

    /**
     * Slot 32 of callSites, a virtual lookup.
     */
    private static Object linkVirtual32(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[32] == null)
            (
                    (Object[]) callSites)[32] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[32];
    }

    /**
     * Slot 24 of callSites, a virtual lookup.
     */
    private static Object linkVirtual24(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[24] == null)
            (
                    (Object[]) callSites)[24] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[24];
    }

    /**
     * Slot 0 of callSites, a virtual lookup.
     */
    private static Object linkVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[0] == null)
            (
                    (Object[]) callSites)[0] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""),
                                            type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[0];
    }

    /**
     * Slot 36 of callSites, a virtual lookup.
     */
    private static Object linkVirtual36(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[36] == null)
            (
                    (Object[]) callSites)[36] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[36];
    }

    /**
     * Slot 35 of callSites, a virtual lookup.
     */
    private static Object linkVirtual35(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[35] == null)
            (
                    (Object[]) callSites)[35] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[35];
    }

    /**
     * Slot 13 of callSites, a virtual lookup.
     */
    private static Object linkVirtual13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[13] == null)
            (
                    (Object[]) callSites)[13] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[13];
    }

    /**
     * Slot 6 of callSites, a virtual lookup.
     */
    private static Object linkVirtual6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[6] == null)
            (
                    (Object[]) callSites)[6] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[6];
    }

    /**
     * Slot 2 of callSites, a virtual lookup.
     */
    private static Object linkVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[2] == null)
            (
                    (Object[]) callSites)[2] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[2];
    }

    /**
     * Slot 27 of callSites, a virtual lookup.
     */
    private static Object linkVirtual27(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[27] == null)
            (
                    (Object[]) callSites)[27] = new ConstantCallSite(MethodHandles.lookup()
                            .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                    TAwardGroupCipher.decrypt(""),
                                    type.dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[27];
    }

    /**
     * Slot 21 of callSites, a virtual lookup.
     */
    private static Object linkVirtual21(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[21] == null)
            (
                    (Object[]) callSites)[21] = new ConstantCallSite(MethodHandles.lookup()
                            .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                    TAwardGroupCipher.decrypt(""),
                                    type.dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[21];
    }

    /**
     * Slot 22 of callSites, a virtual lookup.
     */
    private static Object linkVirtual22(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[22] == null)
            (
                    (Object[]) callSites)[22] = new ConstantCallSite(MethodHandles.lookup()
                            .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                    TAwardGroupCipher.decrypt(""),
                                    type.dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[22];
    }

    /**
     * Slot 33 of callSites, a static lookup like slot 28, keeping the full type.
     */
    private static Object linkStatic33(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[33] == null)
            (
                    (Object[]) callSites)[33] = new ConstantCallSite(MethodHandles.lookup()
                                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type).asType(type));
        return (
                (Object[]) callSites)[33];
    }

    /**
     * Slot 15 of callSites, a virtual lookup.
     */
    private static Object linkVirtual15(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[15] == null)
            (
                    (Object[]) callSites)[15] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[15];
    }

    /**
     * Slot 7 of callSites, a virtual lookup.
     */
    private static Object linkVirtual7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[7] == null)
            (
                    (Object[]) callSites)[7] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[7];
    }

    /**
     * The bootstrap signature: Object, String, MethodType in, Object out. Every handle$ method
     * searches this class for a static method of exactly this type, which is the shape of the
     * methods above.
     */
    private static MethodType type$0() {
        Class<?>[] parameters = { Object.class, String.class, MethodType.class };
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Cell 0, through handle$0 with type$1, TPlayer in and Player out. The constructor uses the
     * result as the inventory holder. Sites 21, 120, 140, 146, 151 and 152 share this handle and
     * type but keep their own cells.
     */
    private static Player site$0(TPlayer player) {
        Linkage$ linkage = Linkage$.cells.get(0);
        // The null test and keep are not atomic. Two threads may both link, but keep's
        // compareAndSet stores only the first result, and both threads go on with it.
        if (linkage == null) try {
            // Linkage$.site passes lookup, name and type to the bootstrap. A result that is not a
            // CallSite, or whose target type differs from type$1, becomes a BootstrapMethodError.
            linkage = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(0, null, bootstrap); }
        // invokeExact needs the static types of the call to equal the target type: a TPlayer
        // argument and a cast to Player. Anything thrown by the target or by get() leaves through
        // pass unchanged.
        try { return (Player) ((CallSite) linkage.get()).getTarget().invokeExact(player); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 1 caches the bootstrap MethodHandle. A failed search throws a
     * ReflectiveOperationException, which failure() turns into a LinkageError that is cached too.
     */
    private static MethodHandle handle$0() {
        Linkage$ linkage = Linkage$.cells.get(1);
        if (linkage == null) try {
            linkage = Linkage$.keep(1,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(1, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(1, null, bootstrap); }
        // get() rethrows a cached failure. The calling site$ catches it as a LinkageError and
        // stores it in its own cell as well.
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$1() {
        Class<?>[] parameters = { TPlayer.class };
        return MethodType.methodType(Player.class, parameters);
    }

    /**
     * Cell 2, String to String through handle$1. It finishes the title here; sites 31, 41, 53, 62,
     * 70, 81, 87, 104 and 112 share the handle to finish lore lines and names.
     */
    private static String site$1(String value) {
        Linkage$ linkage = Linkage$.cells.get(2);
        if (linkage == null) try {
            linkage = Linkage$.keep(2, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(2, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 3. Bootstrap handle shared by every String-to-String site.
     */
    private static MethodHandle handle$1() {
        Linkage$ linkage = Linkage$.cells.get(3);
        if (linkage == null) try {
            linkage = Linkage$.keep(3,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(3, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(3, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$2() {
        Class<?>[] parameters = { String.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 4: a YAMLConfiguration, a path and a default in, a String out. The constructor reads
     * the title this way; sites 26, 32, 37, 73, 82, 88, 96 and 115 do the same.
     */
    private static String site$2(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(4);
        if (linkage == null) try {
            linkage = Linkage$.keep(4, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(4, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 5. Bootstrap handle for those String reads.
     */
    private static MethodHandle handle$2() {
        Linkage$ linkage = Linkage$.cells.get(5);
        if (linkage == null) try {
            linkage = Linkage$.keep(5,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(5, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(5, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$3() {
        Class<?>[] parameters = { YAMLConfiguration.class, String.class, String.class };
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Cell 6: the TCC instance in, its YAMLConfiguration out. Each configuration read in the
     * constructor starts here or at a sibling site on handle$3.
     */
    private static YAMLConfiguration site$3(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(6);
        if (linkage == null) try {
            linkage = Linkage$.keep(6, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(6, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 7. Handle$3 serves every TCC-to-YAMLConfiguration site: 3, 6, 9, 12, 15, 27, 33, 38,
     * 74, 83, 89, 97 and 116.
     */
    private static MethodHandle handle$3() {
        Linkage$ linkage = Linkage$.cells.get(7);
        if (linkage == null) try {
            linkage = Linkage$.keep(7,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(7, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(7, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$4() {
        Class<?>[] parameters = { TCC.class };
        return MethodType.methodType(YAMLConfiguration.class, parameters);
    }

    /**
     * Cell 8. Takes no arguments and returns the TCC instance that every chain in this class
     * starts from.
     */
    private static TCC site$4() {
        Linkage$ linkage = Linkage$.cells.get(8);
        if (linkage == null) try {
            linkage = Linkage$.keep(8, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(8, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 9. Handle$4 is shared by every no-argument TCC site, nineteen in all, from site$4 to
     * site$156.
     */
    private static MethodHandle handle$4() {
        Linkage$ linkage = Linkage$.cells.get(9);
        if (linkage == null) try {
            linkage = Linkage$.keep(9,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(9, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(9, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    /**
     * An empty parameter array gives a type of the form ()TCC, which the call site of site$4 must
     * have exactly.
     */
    private static MethodType type$5() {
        Class<?>[] parameters = { };
        return MethodType.methodType(TCC.class, parameters);
    }

    /**
     * Cell 10: a YAMLConfiguration, a path and a default in, a List out. It fills g; sites 8, 11
     * and 14 use the same handle$5 for f, e and d.
     */
    private static List site$5(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(10);
        if (linkage == null) try {
            linkage = Linkage$.keep(10, Linkage$.site(handle$5(), MethodHandles.lookup(), "", type$6()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(10, null, bootstrap); }
        try { return (List) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 11. Bootstrap handle for the List reads.
     */
    private static MethodHandle handle$5() {
        Linkage$ linkage = Linkage$.cells.get(11);
        if (linkage == null) try {
            linkage = Linkage$.keep(11,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(11, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(11, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$6() {
        Class<?>[] parameters = { YAMLConfiguration.class, String.class, String.class };
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Cell 12, the configuration for the g read, reusing handle$3 and type$4.
     */
    private static YAMLConfiguration site$6(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(12);
        if (linkage == null) try {
            linkage = Linkage$.keep(12, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(12, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 13, the TCC instance for the g read.
     */
    private static TCC site$7() {
        Linkage$ linkage = Linkage$.cells.get(13);
        if (linkage == null) try {
            linkage = Linkage$.keep(13, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(13, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 14, the List read that fills f.
     */
    private static List site$8(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(14);
        if (linkage == null) try {
            linkage = Linkage$.keep(14, Linkage$.site(handle$5(), MethodHandles.lookup(), "", type$6()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(14, null, bootstrap); }
        try { return (List) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 15, the configuration for the f read.
     */
    private static YAMLConfiguration site$9(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(15);
        if (linkage == null) try {
            linkage = Linkage$.keep(15, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(15, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 16, the TCC instance for the f read.
     */
    private static TCC site$10() {
        Linkage$ linkage = Linkage$.cells.get(16);
        if (linkage == null) try {
            linkage = Linkage$.keep(16, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(16, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 17, the List read that fills e.
     */
    private static List site$11(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(17);
        if (linkage == null) try {
            linkage = Linkage$.keep(17, Linkage$.site(handle$5(), MethodHandles.lookup(), "", type$6()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(17, null, bootstrap); }
        try { return (List) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 18, the configuration for the e read.
     */
    private static YAMLConfiguration site$12(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(18);
        if (linkage == null) try {
            linkage = Linkage$.keep(18, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(18, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 19, the TCC instance for the e read.
     */
    private static TCC site$13() {
        Linkage$ linkage = Linkage$.cells.get(19);
        if (linkage == null) try {
            linkage = Linkage$.keep(19, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(19, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 20, the List read that fills d.
     */
    private static List site$14(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(20);
        if (linkage == null) try {
            linkage = Linkage$.keep(20, Linkage$.site(handle$5(), MethodHandles.lookup(), "", type$6()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(20, null, bootstrap); }
        try { return (List) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 21, the configuration for the d read.
     */
    private static YAMLConfiguration site$15(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(21);
        if (linkage == null) try {
            linkage = Linkage$.keep(21, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(21, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 22, the TCC instance for the d read.
     */
    private static TCC site$16() {
        Linkage$ linkage = Linkage$.cells.get(22);
        if (linkage == null) try {
            linkage = Linkage$.keep(22, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(22, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 23, TPlayer in and boolean out, through handle$6. A true result ends the constructor
     * after a message.
     */
    private static boolean site$17(TPlayer player) {
        Linkage$ linkage = Linkage$.cells.get(23);
        if (linkage == null) try {
            // The cast to boolean in the call below makes the invokeExact type return a primitive
            // boolean, which matches type$7.
            linkage = Linkage$.keep(23, Linkage$.site(handle$6(), MethodHandles.lookup(), "", type$7()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(23, null, bootstrap); }
        try { return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(player); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$6() {
        Linkage$ linkage = Linkage$.cells.get(24);
        if (linkage == null) try {
            linkage = Linkage$.keep(24,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(24, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(24, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$7() {
        Class<?>[] parameters = { TPlayer.class };
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 25, Message in and nothing out, through handle$7. It ends the early-exit message chain;
     * sites 143 and 148 end their chains the same way.
     */
    private static void site$18(Message message) {
        Linkage$ linkage = Linkage$.cells.get(25);
        if (linkage == null) try {
            linkage = Linkage$.keep(25, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u6ebb", type$8()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(25, null, bootstrap); }
        // No cast on a void call: invokeExact then expects a void return, which matches type$8.
        try { ((CallSite) linkage.get()).getTarget().invokeExact(message); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$7() {
        Linkage$ linkage = Linkage$.cells.get(26);
        if (linkage == null) try {
            linkage = Linkage$.keep(26,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(26, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(26, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$8() {
        Class<?>[] parameters = { Message.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 27: a Message and a String in, a Message out, through handle$8. It adds text to a
     * message; sites 144 and 149 share it.
     */
    private static Message site$19(Message message, String text) {
        Linkage$ linkage = Linkage$.cells.get(27);
        if (linkage == null) try {
            linkage = Linkage$.keep(27, Linkage$.site(handle$8(), MethodHandles.lookup(), "\ub973", type$9()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(27, null, bootstrap); }
        try { return (Message) ((CallSite) linkage.get()).getTarget().invokeExact(message, text); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$8() {
        Linkage$ linkage = Linkage$.cells.get(28);
        if (linkage == null) try {
            linkage = Linkage$.keep(28,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(28, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(28, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$9() {
        Class<?>[] parameters = { Message.class, String.class };
        return MethodType.methodType(Message.class, parameters);
    }

    /**
     * Cell 29: a Message and a Player in, a Message out, through handle$9. It attaches the
     * receiving Player; sites 145 and 150 share it.
     */
    private static Message site$20(Message message, Player player) {
        Linkage$ linkage = Linkage$.cells.get(29);
        if (linkage == null) try {
            linkage = Linkage$.keep(29, Linkage$.site(handle$9(), MethodHandles.lookup(), "\ufba4", type$10()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(29, null, bootstrap); }
        try { return (Message) ((CallSite) linkage.get()).getTarget().invokeExact(message, player); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$9() {
        Linkage$ linkage = Linkage$.cells.get(30);
        if (linkage == null) try {
            linkage = Linkage$.keep(30,
                MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(30, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(30, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$10() {
        Class<?>[] parameters = { Message.class, Player.class };
        return MethodType.methodType(Message.class, parameters);
    }

    // Each site$ method links its call site on first use and caches it (or the link error) in a numbered cell.
    private static Player site$21(TPlayer player) {
        Linkage$ linkage = Linkage$.cells.get(31);
        if (linkage == null) try {
            linkage = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(31, null, bootstrap); }
        try { return (Player) ((CallSite) linkage.get()).getTarget().invokeExact(player); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 32: the TCC instance and a Listener in, nothing out, through handle$10. The constructor
     * passes this object here; inventoryClose uses another handle, handle$38, for its own pair.
     */
    private static void site$22(TCC plugin, Listener listener) {
        Linkage$ linkage = Linkage$.cells.get(32);
        if (linkage == null) try {
            linkage = Linkage$.keep(32, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u756d", type$11()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(32, null, bootstrap); }
        try { ((CallSite) linkage.get()).getTarget().invokeExact(plugin, listener); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 33. Bootstrap handle for the constructor's listener call.
     */
    private static MethodHandle handle$10() {
        Linkage$ linkage = Linkage$.cells.get(33);
        if (linkage == null) try {
            linkage = Linkage$.keep(33,
                MethodHandles.lookup().findStatic(TInventory.class, "\ubbb5", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(33, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(33, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$11() {
        Class<?>[] parameters = { TCC.class, Listener.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 34, the TCC instance passed along with this listener.
     */
    private static TCC site$23() {
        Linkage$ linkage = Linkage$.cells.get(34);
        if (linkage == null) try {
            linkage = Linkage$.keep(34, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(34, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 35: a TCItem in, an ItemStack out, through handle$11. It builds the filler; sites 35
     * and 94 build the placeholder and the key base item.
     */
    private static ItemStack site$24(TCItem tcItem) {
        Linkage$ linkage = Linkage$.cells.get(35);
        if (linkage == null) try {
            linkage = Linkage$.keep(35, Linkage$.site(handle$11(), MethodHandles.lookup(), "\u942b", type$12()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(35, null, bootstrap); }
        try { return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(tcItem); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 36. Bootstrap handle for TCItem-to-ItemStack.
     */
    private static MethodHandle handle$11() {
        Linkage$ linkage = Linkage$.cells.get(36);
        if (linkage == null) try {
            linkage = Linkage$.keep(36,
                MethodHandles.lookup().findStatic(TInventory.class, "\ub222", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(36, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(36, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$12() {
        Class<?>[] parameters = { TCItem.class };
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * Cell 37: a String in, a TCItem out, through handle$12. It turns the configured String into a
     * TCItem before the stack is built.
     */
    private static TCItem site$25(String value) {
        Linkage$ linkage = Linkage$.cells.get(37);
        if (linkage == null) try {
            linkage = Linkage$.keep(37, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u997d", type$13()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(37, null, bootstrap); }
        try { return (TCItem) ((CallSite) linkage.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$12() {
        Linkage$ linkage = Linkage$.cells.get(38);
        if (linkage == null) try {
            linkage = Linkage$.keep(38,
                MethodHandles.lookup().findStatic(TInventory.class, "\ub374", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(38, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(38, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$13() {
        Class<?>[] parameters = { String.class };
        return MethodType.methodType(TCItem.class, parameters);
    }

    /**
     * Cell 39, the configured String for the filler item.
     */
    private static String site$26(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(39);
        if (linkage == null) try {
            linkage = Linkage$.keep(39, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(39, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 40, the configuration for the filler item.
     */
    private static YAMLConfiguration site$27(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(40);
        if (linkage == null) try {
            linkage = Linkage$.keep(40, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(40, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 41, the TCC instance for the filler item.
     */
    private static TCC site$28() {
        Linkage$ linkage = Linkage$.cells.get(41);
        if (linkage == null) try {
            linkage = Linkage$.keep(41, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(41, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 42: a TPlayer in, a List out, through handle$13. It gives the chest list; site$30 has
     * the same type but goes through handle$14, so the two lists come from different bootstraps.
     */
    private static List site$29(TPlayer player) {
        Linkage$ linkage = Linkage$.cells.get(42);
        if (linkage == null) try {
            linkage = Linkage$.keep(42, Linkage$.site(handle$13(), MethodHandles.lookup(), "\u88df", type$14()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(42, null, bootstrap); }
        try { return (List) ((CallSite) linkage.get()).getTarget().invokeExact(player); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$13() {
        Linkage$ linkage = Linkage$.cells.get(43);
        if (linkage == null) try {
            linkage = Linkage$.keep(43,
                MethodHandles.lookup().findStatic(TInventory.class, "\u4f20", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(43, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(43, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$14() {
        Class<?>[] parameters = { TPlayer.class };
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Cell 44, the key list, through handle$14 with the same type$14 as the chest list.
     */
    private static List site$30(TPlayer player) {
        Linkage$ linkage = Linkage$.cells.get(44);
        if (linkage == null) try {
            linkage = Linkage$.keep(44, Linkage$.site(handle$14(), MethodHandles.lookup(), "\u47da", type$14()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(44, null, bootstrap); }
        try { return (List) ((CallSite) linkage.get()).getTarget().invokeExact(player); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$14() {
        Linkage$ linkage = Linkage$.cells.get(45);
        if (linkage == null) try {
            linkage = Linkage$.keep(45,
                MethodHandles.lookup().findStatic(TInventory.class, "\u0a39", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(45, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(45, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    /**
     * Cell 46, finishes the placeholder's display name.
     */
    private static String site$31(String value) {
        Linkage$ linkage = Linkage$.cells.get(46);
        if (linkage == null) try {
            linkage = Linkage$.keep(46, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(46, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 47, reads the placeholder's display name.
     */
    private static String site$32(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(47);
        if (linkage == null) try {
            linkage = Linkage$.keep(47, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(47, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 48, the configuration for the placeholder's name.
     */
    private static YAMLConfiguration site$33(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(48);
        if (linkage == null) try {
            linkage = Linkage$.keep(48, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(48, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 49, the TCC instance for the placeholder's name.
     */
    private static TCC site$34() {
        Linkage$ linkage = Linkage$.cells.get(49);
        if (linkage == null) try {
            linkage = Linkage$.keep(49, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(49, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 50, builds the placeholder ItemStack.
     */
    private static ItemStack site$35(TCItem tcItem) {
        Linkage$ linkage = Linkage$.cells.get(50);
        if (linkage == null) try {
            linkage = Linkage$.keep(50, Linkage$.site(handle$11(), MethodHandles.lookup(), "\u942b", type$12()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(50, null, bootstrap); }
        try { return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(tcItem); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 51, the placeholder's TCItem.
     */
    private static TCItem site$36(String value) {
        Linkage$ linkage = Linkage$.cells.get(51);
        if (linkage == null) try {
            linkage = Linkage$.keep(51, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u997d", type$13()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(51, null, bootstrap); }
        try { return (TCItem) ((CallSite) linkage.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 52, the placeholder item's configured String.
     */
    private static String site$37(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(52);
        if (linkage == null) try {
            linkage = Linkage$.keep(52, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(52, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 53, the configuration for the placeholder item.
     */
    private static YAMLConfiguration site$38(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(53);
        if (linkage == null) try {
            linkage = Linkage$.keep(53, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(53, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 54, the TCC instance for the placeholder item.
     */
    private static TCC site$39() {
        Linkage$ linkage = Linkage$.cells.get(54);
        if (linkage == null) try {
            linkage = Linkage$.keep(54, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(54, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 55: an ArrayList and an Object in, a boolean out, through handle$15. It adds a lore
     * line to list3. Sites 52, 61, 103 and 135 share it; their boolean results are not read.
     */
    private static boolean site$40(ArrayList target, Object probe) {
        Linkage$ linkage = Linkage$.cells.get(55);
        if (linkage == null) try {
            linkage = Linkage$.keep(55, Linkage$.site(handle$15(), MethodHandles.lookup(), "\ubc91", type$15()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(55, null, bootstrap); }
        // The ArrayList parameter type is part of the exact type, so callers must pass a value
        // whose static type is ArrayList, which the local variables are.
        try { return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, probe); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$15() {
        Linkage$ linkage = Linkage$.cells.get(56);
        if (linkage == null) try {
            linkage = Linkage$.keep(56,
                MethodHandles.lookup().findStatic(TInventory.class, "\ua1cf", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(56, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(56, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$15() {
        Class<?>[] parameters = { ArrayList.class, Object.class };
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 57, finishes each placeholder lore line from g.
     */
    private static String site$41(String value) {
        Linkage$ linkage = Linkage$.cells.get(57);
        if (linkage == null) try {
            linkage = Linkage$.keep(57, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(57, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 58: a TPlayer and a TChest in, an int out, through handle$16. A result of zero or less
     * makes the loop skip the chest; any other value sets the amount and the count text.
     */
    private static int site$42(TPlayer target, TChest chest) {
        Linkage$ linkage = Linkage$.cells.get(58);
        if (linkage == null) try {
            linkage = Linkage$.keep(58, Linkage$.site(handle$16(), MethodHandles.lookup(), "\u10b7", type$16()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(58, null, bootstrap); }
        try { return (int) ((CallSite) linkage.get()).getTarget().invokeExact(target, chest); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$16() {
        Linkage$ linkage = Linkage$.cells.get(59);
        if (linkage == null) try {
            linkage = Linkage$.keep(59,
                MethodHandles.lookup().findStatic(TInventory.class, "\u7867", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(59, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(59, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$16() {
        Class<?>[] parameters = { TPlayer.class, TChest.class };
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 60: the TCC instance in, a TKeyManager out, through handle$17. Its KEYS field supplies
     * the keys searched for each chest; site$137 shares the handle in onClick.
     */
    private static TKeyManager site$43(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(60);
        if (linkage == null) try {
            linkage = Linkage$.keep(60, Linkage$.site(handle$17(), MethodHandles.lookup(), "\u7607", type$17()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(60, null, bootstrap); }
        try { return (TKeyManager) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$17() {
        Linkage$ linkage = Linkage$.cells.get(61);
        if (linkage == null) try {
            linkage = Linkage$.keep(61,
                MethodHandles.lookup().findStatic(TInventory.class, "\u45cd", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(61, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(61, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$17() {
        Class<?>[] parameters = { TCC.class };
        return MethodType.methodType(TKeyManager.class, parameters);
    }

    /**
     * Cell 62, the TCC instance for the key manager in the chest loop.
     */
    private static TCC site$44() {
        Linkage$ linkage = Linkage$.cells.get(62);
        if (linkage == null) try {
            linkage = Linkage$.keep(62, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(62, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Cell 63: a TKey and a TChest in, a boolean out, through handle$18. It decides which key
     * names go into a chest's lore. site$51 shares the handle for the key search.
     */
    private static boolean site$45(TKey target, TChest chest) {
        Linkage$ linkage = Linkage$.cells.get(63);
        if (linkage == null) try {
            linkage = Linkage$.keep(63, Linkage$.site(handle$18(), MethodHandles.lookup(), "\u3d73", type$18()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(63, null, bootstrap); }
        try { return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(target, chest); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static MethodHandle handle$18() {
        Linkage$ linkage = Linkage$.cells.get(64);
        if (linkage == null) try {
            linkage = Linkage$.keep(64,
                MethodHandles.lookup().findStatic(TInventory.class, "\ub96f", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            linkage = Linkage$.keep(64, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(64, null, bootstrap); }
        return (MethodHandle) linkage.get();
    }

    private static MethodType type$18() {
        Class<?>[] parameters = { TKey.class, TChest.class };
        return MethodType.methodType(boolean.class, parameters);
    }

/**
 * Every member here is a private static trampoline with no instance state. Each call goes through
 * a call site that is linked on first use.
 */
    // Each site links its call site lazily once and caches it, or the linkage error, in Linkage$.cells.
    private static StringBuilder site$46(StringBuilder p0, String p1) {
        Linkage$ linkage = Linkage$.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(65, Linkage$.site(handle$19(), MethodHandles.lookup(), "\u3461", type$19()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 66. Handle$19 is shared by every (StringBuilder, String) site: 46, 47, 92, 99, 100 and
     * 119.
     */
    private static MethodHandle handle$19() {
        Linkage$ linkage = Linkage$.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(66, MethodHandles.lookup().findStatic(TInventory.class, "\ubb5f", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage$.keep(66, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage$.keep(66, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType type$19() {
        Class<?>[] p0 = new Class<?>[]{StringBuilder.class, String.class};
        return java.lang.invoke.MethodType.methodType(StringBuilder.class, p0);
    }
    /**
     * Cell 67, adds the key NAME to the chest's key list before the separator.
     */
    private static StringBuilder site$47(StringBuilder p0, String p1) {
        Linkage$ linkage = Linkage$.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(67, Linkage$.site(handle$19(), MethodHandles.lookup(), "\u3461", type$19()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 68: a StringBuilder and an int in, through handle$20. It receives the builder's site$49
     * value minus one in the trim step.
     */
    private static StringBuilder site$48(StringBuilder p0, int p1) {
        Linkage$ linkage = Linkage$.cells.get(68);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(68, Linkage$.site(handle$20(), MethodHandles.lookup(), "\u084f", type$20()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(68, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 69. Handle$20 differs from handle$25 even though both use type$20, so the trim and the
     * count-append link different bootstraps.
     */
    private static MethodHandle handle$20() {
        Linkage$ linkage = Linkage$.cells.get(69);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(69, MethodHandles.lookup().findStatic(TInventory.class, "\u4804", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage$.keep(69, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage$.keep(69, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType type$20() {
        Class<?>[] p0 = new Class<?>[]{StringBuilder.class, int.class};
        return java.lang.invoke.MethodType.methodType(StringBuilder.class, p0);
    }
    /**
     * Cell 70: a StringBuilder in, an int out, through handle$21. Its result minus one is the int
     * passed to the trim call.
     */
    private static int site$49(StringBuilder p0) {
        Linkage$ linkage = Linkage$.cells.get(70);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(70, Linkage$.site(handle$21(), MethodHandles.lookup(), "\u8160", type$21()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(70, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    private static MethodHandle handle$21() {
        Linkage$ linkage = Linkage$.cells.get(71);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(71, MethodHandles.lookup().findStatic(TInventory.class, "\u5b32", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage$.keep(71, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage$.keep(71, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType type$21() {
        Class<?>[] p0 = new Class<?>[]{StringBuilder.class};
        return java.lang.invoke.MethodType.methodType(int.class, p0);
    }
    /**
     * Cell 72: a TPlayer and a TKey in, an int out, through handle$22. A result above zero is
     * needed for a key to make a chest openable; sites 93 and 136 share the handle.
     */
    private static int site$50(TPlayer p0, TKey p1) {
        Linkage$ linkage = Linkage$.cells.get(72);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(72, Linkage$.site(handle$22(), MethodHandles.lookup(), "\u2d63", type$22()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    private static MethodHandle handle$22() {
        Linkage$ linkage = Linkage$.cells.get(73);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(73, MethodHandles.lookup().findStatic(TInventory.class, "\u15ee", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage$.keep(73, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage$.keep(73, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType type$22() {
        Class<?>[] p0 = new Class<?>[]{TPlayer.class, TKey.class};
        return java.lang.invoke.MethodType.methodType(int.class, p0);
    }
    /**
     * Cell 74, the key/chest test in the openable search, separate from the key-list test in cell
     * 63.
     */
    private static boolean site$51(TKey p0, TChest p1) {
        Linkage$ linkage = Linkage$.cells.get(74);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(74, Linkage$.site(handle$18(), MethodHandles.lookup(), "\u3d73", type$18()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(74, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 75, adds filled lines to list4 in the d branch.
     */
    private static boolean site$52(ArrayList p0, Object p1) {
        Linkage$ linkage = Linkage$.cells.get(75);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(75, Linkage$.site(handle$15(), MethodHandles.lookup(), "\ubc91", type$15()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 76, finishes each filled d line.
     */
    private static String site$53(String p0) {
        Linkage$ linkage = Linkage$.cells.get(76);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(76, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 77: a String and two CharSequence values in, a String out, through handle$23. In the d
     * branch it fills the fourth value, the count text; sites 55 to 57 fill the other three.
     */
    private static String site$54(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(77);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(77, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(77, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 78. Handle$23 serves every three-argument String site, including the tag-to-chest-name
     * step and the view-string test.
     */
    private static MethodHandle handle$23() {
        Linkage$ linkage = Linkage$.cells.get(78);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(78, MethodHandles.lookup().findStatic(TInventory.class, "\uffa6", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage$.keep(78, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage$.keep(78, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType type$23() {
        Class<?>[] p0 = new Class<?>[]{String.class, CharSequence.class, CharSequence.class};
        return java.lang.invoke.MethodType.methodType(String.class, p0);
    }
    /**
     * Cell 79, fills the third value in the d branch: the key-name text.
     */
    private static String site$55(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(79);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(79, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(79, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 80, fills the second value in the d branch: the chest NAME.
     */
    private static String site$56(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(80);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(80, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(80, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 81, fills the first value in the d branch: the chest display name. It is the innermost
     * call, so it runs first.
     */
    private static String site$57(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(81);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(81, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(81, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 82: a StringBuilder in, a String out, through handle$24. It reads the key-name builder
     * for the d branch.
     */
    private static String site$58(StringBuilder p0) {
        Linkage$ linkage = Linkage$.cells.get(82);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(82, Linkage$.site(handle$24(), MethodHandles.lookup(), "\uc827", type$24()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(82, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 83. Handle$24 is shared by every StringBuilder-to-String site: 58, 59, 67, 68, 91, 109,
     * 110 and 118.
     */
    private static MethodHandle handle$24() {
        Linkage$ linkage = Linkage$.cells.get(83);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(83, MethodHandles.lookup().findStatic(TInventory.class, "\ub266", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage$.keep(83, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage$.keep(83, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    private static MethodType type$24() {
        Class<?>[] p0 = new Class<?>[]{StringBuilder.class};
        return java.lang.invoke.MethodType.methodType(String.class, p0);
    }
    /**
     * Cell 84, reads back the count builder for the d branch.
     */
    private static String site$59(StringBuilder p0) {
        Linkage$ linkage = Linkage$.cells.get(84);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(84, Linkage$.site(handle$24(), MethodHandles.lookup(), "\uc827", type$24()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(84, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 85, through handle$25 with type$20. It writes the int count into a fresh builder for
     * the d branch.
     */
    private static StringBuilder site$60(StringBuilder p0, int p1) {
        Linkage$ linkage = Linkage$.cells.get(85);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(85, Linkage$.site(handle$25(), MethodHandles.lookup(), "\uc163", type$20()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(85, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 86. Bootstrap handle for the count-append sites 60, 69 and 111.
     */
    private static MethodHandle handle$25() {
        Linkage$ linkage = Linkage$.cells.get(86);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(86, MethodHandles.lookup().findStatic(TInventory.class, "\u58dc", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linkage = Linkage$.keep(86, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage$.keep(86, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }
    /**
     * Cell 87, adds filled lines to the lore list in the e branch.
     */
    private static boolean site$61(ArrayList p0, Object p1) {
        Linkage$ linkage = Linkage$.cells.get(87);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(87, Linkage$.site(handle$15(), MethodHandles.lookup(), "\ubc91", type$15()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(87, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 88, finishes each filled e line.
     */
    private static String site$62(String p0) {
        Linkage$ linkage = Linkage$.cells.get(88);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(88, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(88, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 89, fills the count text in the e branch.
     */
    private static String site$63(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(89);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(89, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(89, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 90, fills the key-name text in the e branch.
     */
    private static String site$64(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(90);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(90, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(90, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 91, fills the chest NAME in the e branch.
     */
    private static String site$65(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(91);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(91, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(91, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 92, fills the chest display name in the e branch, first in order.
     */
    private static String site$66(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(92);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(92, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(92, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 93, reads the key-name builder for the e branch.
     */
    private static String site$67(StringBuilder p0) {
        Linkage$ linkage = Linkage$.cells.get(93);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(93, Linkage$.site(handle$24(), MethodHandles.lookup(), "\uc827", type$24()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(93, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 94, reads back the count builder for the e branch.
     */
    private static String site$68(StringBuilder p0) {
        Linkage$ linkage = Linkage$.cells.get(94);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(94, Linkage$.site(handle$24(), MethodHandles.lookup(), "\uc827", type$24()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(94, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 95, writes the count into a fresh builder for the e branch.
     */
    private static StringBuilder site$69(StringBuilder p0, int p1) {
        Linkage$ linkage = Linkage$.cells.get(95);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(95, Linkage$.site(handle$25(), MethodHandles.lookup(), "\uc163", type$20()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(95, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 96, finishes the chest display name.
     */
    private static String site$70(String p0) {
        Linkage$ linkage = Linkage$.cells.get(96);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(96, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(96, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 97, fills the chest NAME into the display name template.
     */
    private static String site$71(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(97);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(97, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(97, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Cell 98, fills the chest display name into the template read by site$73.
     */
    private static String site$72(String p0, CharSequence p1, CharSequence p2) {
        Linkage$ linkage = Linkage$.cells.get(98);
        if (linkage == null) {
            try {
                linkage = Linkage$.keep(98, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError error) {
                linkage = Linkage$.keep(98, null, error);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1, p2);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

/**
 * Each static helper below routes one call through a call site kept in Linkage$.cells. Cell
 * indices in this class run from 99 to 132, one per helper in declaration order. A new helper
 * needs an index that no other helper uses, or two helpers would share one cached site.
 */
    // Each call site is linked on first use and cached in its Linkage$ cell, link failures included.
    private static String site$73(YAMLConfiguration config, String path, String fallback) {
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            try { linked = Linkage$.keep(99, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(99, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 100, the configuration for the chest display name.
     */
    private static YAMLConfiguration site$74(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try { linked = Linkage$.keep(100, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(100, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 101, the TCC instance for the chest display name.
     */
    private static TCC site$75() {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try { linked = Linkage$.keep(101, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(101, null, ex); }
        }
        try { return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 102: a TChest in, a TModule out, through handle$26. A null result takes the chest stack
     * back out of the view.
     */
    private static TModule site$76(TChest chest) {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            try { linked = Linkage$.keep(102, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u5229", type$25()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(102, null, ex); }
        }
        try { return (TModule) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 103. Handle$26 is shared by sites 76, 77 and 80, all of which ask for a chest's
     * TModule.
     */
    private static MethodHandle handle$26() {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            try { linked = Linkage$.keep(103, MethodHandles.lookup().findStatic(TInventory.class, "\u0aae", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(103, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(103, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$25() {
        Class<?>[] args = {TChest.class};
        return MethodType.methodType(TModule.class, args);
    }

    /**
     * Cell 104, the non-null module check in the first glowing case.
     */
    private static TModule site$77(TChest chest) {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try { linked = Linkage$.keep(104, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u5229", type$25()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(104, null, ex); }
        }
        try { return (TModule) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 105: a TModuleOptions and a String in, a boolean out, through handle$27. Only a true
     * result turns the stack into the first glowing variant.
     */
    private static boolean site$78(TModuleOptions options, String name) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try { linked = Linkage$.keep(105, Linkage$.site(handle$27(), MethodHandles.lookup(), "\u0b5f", type$26()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(105, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(options, name);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static MethodHandle handle$27() {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            try { linked = Linkage$.keep(106, MethodHandles.lookup().findStatic(TInventory.class, "\u3f7d", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(106, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(106, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$26() {
        Class<?>[] args = {TModuleOptions.class, String.class};
        return MethodType.methodType(boolean.class, args);
    }

    /**
     * Cell 107: a TModule in, its TModuleOptions out, through handle$28.
     */
    private static TModuleOptions site$79(TModule module) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try { linked = Linkage$.keep(107, Linkage$.site(handle$28(), MethodHandles.lookup(), "\u16ea", type$27()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(107, null, ex); }
        }
        try { return (TModuleOptions) ((CallSite) linked.get()).getTarget().invokeExact(module);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static MethodHandle handle$28() {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try { linked = Linkage$.keep(108, MethodHandles.lookup().findStatic(TInventory.class, "\ub6be", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(108, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(108, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$27() {
        Class<?>[] args = {TModule.class};
        return MethodType.methodType(TModuleOptions.class, args);
    }

    /**
     * Cell 109, gets the module again for the options call. The null check used the result of cell
     * 104, and this is a separate call.
     */
    private static TModule site$80(TChest chest) {
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try { linked = Linkage$.keep(109, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u5229", type$25()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(109, null, ex); }
        }
        try { return (TModule) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 110, finishes the display name of the first glowing variant.
     */
    private static String site$81(String value) {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try { linked = Linkage$.keep(110, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(110, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 111, reads the name template of the first glowing variant.
     */
    private static String site$82(YAMLConfiguration config, String path, String fallback) {
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try { linked = Linkage$.keep(111, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(111, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 112, the configuration for that name.
     */
    private static YAMLConfiguration site$83(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try { linked = Linkage$.keep(112, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(112, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 113, the TCC instance for that name.
     */
    private static TCC site$84() {
        Linkage$ linked = Linkage$.cells.get(113);
        if (linked == null) {
            try { linked = Linkage$.keep(113, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(113, null, ex); }
        }
        try { return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 114: a String and an Object in, a boolean out, through handle$29. It tests
     * open.CHESTMODE against a fixed string; sites 86, 123 and 153 share the handle.
     */
    private static boolean site$85(String value, Object other) {
        Linkage$ linked = Linkage$.cells.get(114);
        if (linked == null) {
            try { linked = Linkage$.keep(114, Linkage$.site(handle$29(), MethodHandles.lookup(), "\u607e", type$28()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(114, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, other);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 115. Bootstrap handle for the String-and-Object tests, used for modes and for the view
     * string.
     */
    private static MethodHandle handle$29() {
        Linkage$ linked = Linkage$.cells.get(115);
        if (linked == null) {
            try { linked = Linkage$.keep(115, MethodHandles.lookup().findStatic(TInventory.class, "\u0af1", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(115, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(115, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$28() {
        Class<?>[] args = {String.class, Object.class};
        return MethodType.methodType(boolean.class, args);
    }

    /**
     * Cell 116, tests open.CHESTMODE against the chest's SETTINGS_MODE.
     */
    private static boolean site$86(String value, Object other) {
        Linkage$ linked = Linkage$.cells.get(116);
        if (linked == null) {
            try { linked = Linkage$.keep(116, Linkage$.site(handle$29(), MethodHandles.lookup(), "\u607e", type$28()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(116, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(value, other);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 117, finishes the display name of the second glowing variant.
     */
    private static String site$87(String value) {
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try { linked = Linkage$.keep(117, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(117, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 118, reads the name template of the second glowing variant.
     */
    private static String site$88(YAMLConfiguration config, String path, String fallback) {
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try { linked = Linkage$.keep(118, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(118, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 119, the configuration for that name.
     */
    private static YAMLConfiguration site$89(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try { linked = Linkage$.keep(119, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(119, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 120, the TCC instance for that name.
     */
    private static TCC site$90() {
        Linkage$ linked = Linkage$.cells.get(120);
        if (linked == null) {
            try { linked = Linkage$.keep(120, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(120, null, ex); }
        }
        try { return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 121, reads the prefix-plus-NAME tag of a chest stack out of its builder.
     */
    private static String site$91(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(121);
        if (linked == null) {
            try { linked = Linkage$.keep(121, Linkage$.site(handle$24(), MethodHandles.lookup(), "\uc827", type$24()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(121, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 122, adds chest.NAME after the fixed prefix in the chest tag.
     */
    private static StringBuilder site$92(StringBuilder builder, String value) {
        Linkage$ linked = Linkage$.cells.get(122);
        if (linked == null) {
            try { linked = Linkage$.keep(122, Linkage$.site(handle$19(), MethodHandles.lookup(), "\u3461", type$19()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(122, null, ex); }
        }
        try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 123, the key count that decides whether a key stack is shown and how many it shows.
     */
    private static int site$93(TPlayer player, TKey key) {
        Linkage$ linked = Linkage$.cells.get(123);
        if (linked == null) {
            try { linked = Linkage$.keep(123, Linkage$.site(handle$22(), MethodHandles.lookup(), "\u2d63", type$22()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(123, null, ex); }
        }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(player, key);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 124, builds the base ItemStack shared by all key stacks.
     */
    private static ItemStack site$94(TCItem item) {
        Linkage$ linked = Linkage$.cells.get(124);
        if (linked == null) {
            try { linked = Linkage$.keep(124, Linkage$.site(handle$11(), MethodHandles.lookup(), "\u942b", type$12()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(124, null, ex); }
        }
        try { return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(item);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 125, the base key item's TCItem.
     */
    private static TCItem site$95(String value) {
        Linkage$ linked = Linkage$.cells.get(125);
        if (linked == null) {
            try { linked = Linkage$.keep(125, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u997d", type$13()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(125, null, ex); }
        }
        try { return (TCItem) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 126, the base key item's configured String.
     */
    private static String site$96(YAMLConfiguration config, String path, String fallback) {
        Linkage$ linked = Linkage$.cells.get(126);
        if (linked == null) {
            try { linked = Linkage$.keep(126, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(126, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 127, the configuration for the base key item.
     */
    private static YAMLConfiguration site$97(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(127);
        if (linked == null) {
            try { linked = Linkage$.keep(127, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(127, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 128, the TCC instance for the base key item.
     */
    private static TCC site$98() {
        Linkage$ linked = Linkage$.cells.get(128);
        if (linked == null) {
            try { linked = Linkage$.keep(128, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(128, null, ex); }
        }
        try { return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 129, adds the separator after each chest display name in builder8.
     */
    private static StringBuilder site$99(StringBuilder builder, String value) {
        Linkage$ linked = Linkage$.cells.get(129);
        if (linked == null) {
            try { linked = Linkage$.keep(129, Linkage$.site(handle$19(), MethodHandles.lookup(), "\u3461", type$19()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(129, null, ex); }
        }
        try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 130, adds a chest display name to builder8 before its separator.
     */
    private static StringBuilder site$100(StringBuilder builder, String value) {
        Linkage$ linked = Linkage$.cells.get(130);
        if (linked == null) {
            try { linked = Linkage$.keep(130, Linkage$.site(handle$19(), MethodHandles.lookup(), "\u3461", type$19()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(130, null, ex); }
        }
        try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 131, the trim call for builder8. Its exceptions are dropped by the caller.
     */
    private static StringBuilder site$101(StringBuilder builder, int value) {
        Linkage$ linked = Linkage$.cells.get(131);
        if (linked == null) {
            try { linked = Linkage$.keep(131, Linkage$.site(handle$20(), MethodHandles.lookup(), "\u084f", type$20()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(131, null, ex); }
        }
        try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 132, the builder8 value whose minus-one result goes to the trim.
     */
    private static int site$102(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(132);
        if (linked == null) {
            try { linked = Linkage$.keep(132, Linkage$.site(handle$21(), MethodHandles.lookup(), "\u8160", type$21()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(132, null, ex); }
        }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 133, adds filled lines to list5.
     */
    private static boolean site$103(ArrayList list, Object element) {
        Linkage$ linked = Linkage$.cells.get(133);
        if (linked == null) {
            try { linked = Linkage$.keep(133, Linkage$.site(handle$15(), MethodHandles.lookup(), "\ubc91", type$15()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(133, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 134, finishes each key lore line.
     */
    private static String site$104(String value) {
        Linkage$ linked = Linkage$.cells.get(134);
        if (linked == null) {
            try { linked = Linkage$.keep(134, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(134, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 135, fills key NAME, the last of the four key values.
     */
    private static String site$105(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(135);
        if (linked == null) {
            try { linked = Linkage$.keep(135, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(135, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 136, fills key DISPLAYNAME.
     */
    private static String site$106(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(136);
        if (linked == null) {
            try { linked = Linkage$.keep(136, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(136, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 137, fills the count text.
     */
    private static String site$107(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(137);
        if (linked == null) {
            try { linked = Linkage$.keep(137, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(137, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 138, fills the chest-list text. It is the innermost call, so it runs first.
     */
    private static String site$108(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(138);
        if (linked == null) {
            try { linked = Linkage$.keep(138, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(138, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 139, reads builder8 for the chest-list text.
     */
    private static String site$109(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(139);
        if (linked == null) {
            try { linked = Linkage$.keep(139, Linkage$.site(handle$24(), MethodHandles.lookup(), "\uc827", type$24()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(139, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 140, reads back the key count builder.
     */
    private static String site$110(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(140);
        if (linked == null) {
            try { linked = Linkage$.keep(140, Linkage$.site(handle$24(), MethodHandles.lookup(), "\uc827", type$24()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(140, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 141, writes the key count into a fresh builder.
     */
    private static StringBuilder site$111(StringBuilder builder, int value) {
        Linkage$ linked = Linkage$.cells.get(141);
        if (linked == null) {
            try { linked = Linkage$.keep(141, Linkage$.site(handle$25(), MethodHandles.lookup(), "\uc163", type$20()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(141, null, ex); }
        }
        try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 142, finishes the key display name.
     */
    private static String site$112(String value) {
        Linkage$ linked = Linkage$.cells.get(142);
        if (linked == null) {
            try { linked = Linkage$.keep(142, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(142, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 143, fills key NAME into the key name template.
     */
    private static String site$113(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(143);
        if (linked == null) {
            try { linked = Linkage$.keep(143, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(143, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 144, fills key DISPLAYNAME into the template.
     */
    private static String site$114(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(144);
        if (linked == null) {
            try { linked = Linkage$.keep(144, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(144, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 145, reads the key name template.
     */
    private static String site$115(YAMLConfiguration config, String path, String fallback) {
        Linkage$ linked = Linkage$.cells.get(145);
        if (linked == null) {
            try { linked = Linkage$.keep(145, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(145, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 146, the configuration for the key name.
     */
    private static YAMLConfiguration site$116(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(146);
        if (linked == null) {
            try { linked = Linkage$.keep(146, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(146, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 147, the TCC instance for the key name.
     */
    private static TCC site$117() {
        Linkage$ linked = Linkage$.cells.get(147);
        if (linked == null) {
            try { linked = Linkage$.keep(147, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(147, null, ex); }
        }
        try { return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 148, reads the prefix-plus-NAME tag of a key stack.
     */
    private static String site$118(StringBuilder builder) {
        Linkage$ linked = Linkage$.cells.get(148);
        if (linked == null) {
            try { linked = Linkage$.keep(148, Linkage$.site(handle$24(), MethodHandles.lookup(), "\uc827", type$24()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(148, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 149, adds key.NAME after the fixed prefix in the key tag.
     */
    private static StringBuilder site$119(StringBuilder builder, String value) {
        Linkage$ linked = Linkage$.cells.get(149);
        if (linked == null) {
            try { linked = Linkage$.keep(149, Linkage$.site(handle$19(), MethodHandles.lookup(), "\u3461", type$19()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(149, null, ex); }
        }
        try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 150, the Player whose openInventory shows the finished view.
     */
    private static Player site$120(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(150);
        if (linked == null) {
            try { linked = Linkage$.keep(150, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(150, null, ex); }
        }
        try { return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 151: two Strings in, a boolean out, through handle$30. It compares the clicker's name
     * with the stored player's string; sites 128, 129, 142 and 147 use it to test tags.
     */
    private static boolean site$121(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(151);
        if (linked == null) {
            try { linked = Linkage$.keep(151, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u82f7", type$29()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(151, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 152. Bootstrap handle for the two-String tests on handle$30.
     */
    private static MethodHandle handle$30() {
        Linkage$ linked = Linkage$.cells.get(152);
        if (linked == null) {
            try { linked = Linkage$.keep(152, MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(152, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(152, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$29() {
        Class<?>[] args = {String.class, String.class};
        return MethodType.methodType(boolean.class, args);
    }

    /**
     * Cell 153: a TPlayer in, a String out, through handle$31. Its result is what the clicker's
     * name must match.
     */
    private static String site$122(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(153);
        if (linked == null) {
            try { linked = Linkage$.keep(153, Linkage$.site(handle$31(), MethodHandles.lookup(), "", type$30()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(153, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static MethodHandle handle$31() {
        Linkage$ linked = Linkage$.cells.get(154);
        if (linked == null) {
            try { linked = Linkage$.keep(154, MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(154, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(154, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$30() {
        Class<?>[] args = {TPlayer.class};
        return MethodType.methodType(String.class, args);
    }

    /**
     * Cell 155, the string-form test between the clicked inventory and the adjusted string of b. A
     * false result cancels the click.
     */
    private static boolean site$123(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(155);
        if (linked == null) {
            try { linked = Linkage$.keep(155, Linkage$.site(handle$29(), MethodHandles.lookup(), "\u607e", type$28()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(155, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 156, takes a fixed part out of b's string form before the comparison, with an empty
     * replacement.
     */
    private static String site$124(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(156);
        if (linked == null) {
            try { linked = Linkage$.keep(156, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(156, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 157: a TPlayerManager and a name in, a TPlayer out, through handle$32. It finds the
     * clicker's TPlayer for the key count.
     */
    private static TPlayer site$125(TPlayerManager manager, String name) {
        Linkage$ linked = Linkage$.cells.get(157);
        if (linked == null) {
            try { linked = Linkage$.keep(157, Linkage$.site(handle$32(), MethodHandles.lookup(), "", type$31()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(157, null, ex); }
        }
        try { return (TPlayer) ((CallSite) linked.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static MethodHandle handle$32() {
        Linkage$ linked = Linkage$.cells.get(158);
        if (linked == null) {
            try { linked = Linkage$.keep(158, MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(158, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(158, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$31() {
        Class<?>[] args = {TPlayerManager.class, String.class};
        return MethodType.methodType(TPlayer.class, args);
    }

    /**
     * Cell 159: the TCC instance in, a TPlayerManager out, through handle$33.
     */
    private static TPlayerManager site$126(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(159);
        if (linked == null) {
            try { linked = Linkage$.keep(159, Linkage$.site(handle$33(), MethodHandles.lookup(), "", type$32()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(159, null, ex); }
        }
        try { return (TPlayerManager) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static MethodHandle handle$33() {
        Linkage$ linked = Linkage$.cells.get(160);
        if (linked == null) {
            try { linked = Linkage$.keep(160, MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(160, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(160, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$32() {
        Class<?>[] args = {TCC.class};
        return MethodType.methodType(TPlayerManager.class, args);
    }

    /**
     * Cell 161, the TCC instance for the player lookup in onClick.
     */
    private static TCC site$127() {
        Linkage$ linked = Linkage$.cells.get(161);
        if (linked == null) {
            try { linked = Linkage$.keep(161, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(161, null, ex); }
        }
        try { return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 162, the first tag test in onClick: the cancel-only branch.
     */
    private static boolean site$128(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(162);
        if (linked == null) {
            try { linked = Linkage$.keep(162, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u82f7", type$29()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(162, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 163, the tag test for the random-move branch.
     */
    private static boolean site$129(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(163);
        if (linked == null) {
            try { linked = Linkage$.keep(163, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u82f7", type$29()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(163, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 164: two Strings in, a boolean out, through handle$34, not handle$30. It selects the
     * chest branch; site$141 shares this handle.
     */
    private static boolean site$130(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(164);
        if (linked == null) {
            try { linked = Linkage$.keep(164, Linkage$.site(handle$34(), MethodHandles.lookup(), "\u46c8", type$29()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(164, null, ex); }
        }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 165. The second bootstrap handle for two-String tests, used by the chest branch and the
     * second cancel-only branch.
     */
    private static MethodHandle handle$34() {
        Linkage$ linked = Linkage$.cells.get(165);
        if (linked == null) {
            try { linked = Linkage$.keep(165, MethodHandles.lookup().findStatic(TInventory.class, "", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(165, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(165, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 166, derives the chest name from the clicked tag: the tag, a fixed string and an empty
     * replacement.
     */
    private static String site$131(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(166);
        if (linked == null) {
            try { linked = Linkage$.keep(166, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(166, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Cell 167: a TChestManager and a name in, a TChest out, through handle$35. Its result is
     * passed to open() unchecked.
     */
    private static TChest site$132(TChestManager manager, String name) {
        Linkage$ linked = Linkage$.cells.get(167);
        if (linked == null) {
            try {
                linked = Linkage$.keep(167, Linkage$.site(handle$35(), MethodHandles.lookup(), "\ube13", type$33()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(167, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 168. Bootstrap handle for the chest-by-name lookup.
     */
    private static MethodHandle handle$35() {
        Linkage$ linked = Linkage$.cells.get(168);
        if (linked == null) {
            try {
                linked = Linkage$.keep(168, MethodHandles.lookup().findStatic(TInventory.class, "\u87e4", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(168, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(168, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$33() {
        Class<?>[] parameters = {TChestManager.class, String.class};
        return MethodType.methodType(TChest.class, parameters);
    }

    /**
     * Cell 169: the TCC instance in, its TChestManager out, through handle$36.
     */
    private static TChestManager site$133(TCC plugin) {
        Linkage$ linked = Linkage$.cells.get(169);
        if (linked == null) {
            try {
                linked = Linkage$.keep(169, Linkage$.site(handle$36(), MethodHandles.lookup(), "\u8439", type$34()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(169, null, error);
            }
        }
        try {
            return (TChestManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$36() {
        Linkage$ linked = Linkage$.cells.get(170);
        if (linked == null) {
            try {
                linked = Linkage$.keep(170, MethodHandles.lookup().findStatic(TInventory.class, "\u1445", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(170, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(170, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$34() {
        Class<?>[] parameters = {TCC.class};
        return MethodType.methodType(TChestManager.class, parameters);
    }

    /**
     * Cell 171, the TCC instance for the chest manager.
     */
    private static TCC site$134() {
        Linkage$ linked = Linkage$.cells.get(171);
        if (linked == null) {
            try {
                linked = Linkage$.keep(171, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(171, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 172, adds each key with a positive count to the list checked after opening a chest.
     */
    private static boolean site$135(ArrayList list, Object element) {
        Linkage$ linked = Linkage$.cells.get(172);
        if (linked == null) {
            try {
                linked = Linkage$.keep(172, Linkage$.site(handle$15(), MethodHandles.lookup(), "\ubc91", type$15()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(172, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, element);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 173, the per-key count for the clicker, used in the filter after opening a chest.
     */
    private static int site$136(TPlayer player, TKey key) {
        Linkage$ linked = Linkage$.cells.get(173);
        if (linked == null) {
            try {
                linked = Linkage$.keep(173, Linkage$.site(handle$22(), MethodHandles.lookup(), "\u2d63", type$22()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(173, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(player, key);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 174, the key manager whose KEYS are filtered after opening a chest.
     */
    private static TKeyManager site$137(TCC plugin) {
        Linkage$ linked = Linkage$.cells.get(174);
        if (linked == null) {
            try {
                linked = Linkage$.keep(174, Linkage$.site(handle$17(), MethodHandles.lookup(), "\u7607", type$17()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(174, null, error);
            }
        }
        try {
            return (TKeyManager) ((CallSite) linked.get()).getTarget().invokeExact(plugin);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 175, the TCC instance for that key manager.
     */
    private static TCC site$138() {
        Linkage$ linked = Linkage$.cells.get(175);
        if (linked == null) {
            try {
                linked = Linkage$.keep(175, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(175, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 176: an ArrayList in, an int out, through handle$37. A result of zero or less closes
     * the view after a chest opens.
     */
    private static int site$139(ArrayList list) {
        Linkage$ linked = Linkage$.cells.get(176);
        if (linked == null) {
            try {
                linked = Linkage$.keep(176, Linkage$.site(handle$37(), MethodHandles.lookup(), "\u982a", type$35()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(176, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(list);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 177. Bootstrap handle for the list-size call.
     */
    private static MethodHandle handle$37() {
        Linkage$ linked = Linkage$.cells.get(177);
        if (linked == null) {
            try {
                linked = Linkage$.keep(177, MethodHandles.lookup().findStatic(TInventory.class, "\u42cf", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(177, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(177, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$35() {
        Class<?>[] parameters = {ArrayList.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Cell 178, the stored player's Player whose view is closed when no keys remain.
     */
    private static Player site$140(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(178);
        if (linked == null) {
            try {
                linked = Linkage$.keep(178, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(178, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 179, the second cancel-only tag test, on handle$34.
     */
    private static boolean site$141(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(179);
        if (linked == null) {
            try {
                linked = Linkage$.keep(179, Linkage$.site(handle$34(), MethodHandles.lookup(), "\u46c8", type$29()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(179, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 180, the tag test for the first message branch.
     */
    private static boolean site$142(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(180);
        if (linked == null) {
            try {
                linked = Linkage$.keep(180, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u82f7", type$29()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(180, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 181, ends the first message chain from onClick.
     */
    private static void site$143(Message message) {
        Linkage$ linked = Linkage$.cells.get(181);
        if (linked == null) {
            try {
                linked = Linkage$.keep(181, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u6ebb", type$8()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(181, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 182, adds the fixed text to the first message.
     */
    private static Message site$144(Message message, String text) {
        Linkage$ linked = Linkage$.cells.get(182);
        if (linked == null) {
            try {
                linked = Linkage$.keep(182, Linkage$.site(handle$8(), MethodHandles.lookup(), "\ub973", type$9()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(182, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linked.get()).getTarget().invokeExact(message, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 183, attaches the Player to the first message.
     */
    private static Message site$145(Message message, Player player) {
        Linkage$ linked = Linkage$.cells.get(183);
        if (linked == null) {
            try {
                linked = Linkage$.keep(183, Linkage$.site(handle$9(), MethodHandles.lookup(), "\ufba4", type$10()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(183, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linked.get()).getTarget().invokeExact(message, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 184, the stored player's Player for the first message.
     */
    private static Player site$146(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(184);
        if (linked == null) {
            try {
                linked = Linkage$.keep(184, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(184, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 185, the tag test for the second message branch.
     */
    private static boolean site$147(String text, String other) {
        Linkage$ linked = Linkage$.cells.get(185);
        if (linked == null) {
            try {
                linked = Linkage$.keep(185, Linkage$.site(handle$30(), MethodHandles.lookup(), "\u82f7", type$29()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(185, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 186, ends the second message chain.
     */
    private static void site$148(Message message) {
        Linkage$ linked = Linkage$.cells.get(186);
        if (linked == null) {
            try {
                linked = Linkage$.keep(186, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u6ebb", type$8()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(186, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(message);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 187, adds the fixed text to the second message.
     */
    private static Message site$149(Message message, String text) {
        Linkage$ linked = Linkage$.cells.get(187);
        if (linked == null) {
            try {
                linked = Linkage$.keep(187, Linkage$.site(handle$8(), MethodHandles.lookup(), "\ub973", type$9()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(187, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linked.get()).getTarget().invokeExact(message, text);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 188, attaches the Player to the second message.
     */
    private static Message site$150(Message message, Player player) {
        Linkage$ linked = Linkage$.cells.get(188);
        if (linked == null) {
            try {
                linked = Linkage$.keep(188, Linkage$.site(handle$9(), MethodHandles.lookup(), "\ufba4", type$10()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(188, null, error);
            }
        }
        try {
            return (Message) ((CallSite) linked.get()).getTarget().invokeExact(message, player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 189, the stored player's Player for the second message.
     */
    private static Player site$151(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(189);
        if (linked == null) {
            try {
                linked = Linkage$.keep(189, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(189, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 190, the Player reference the closer must be identical to.
     */
    private static Player site$152(TPlayer player) {
        Linkage$ linked = Linkage$.cells.get(190);
        if (linked == null) {
            try {
                linked = Linkage$.keep(190, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(190, null, error);
            }
        }
        try {
            return (Player) ((CallSite) linked.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 191, the string-form test between the closed inventory and the adjusted string of b. A
     * true result triggers the one-time close work.
     */
    private static boolean site$153(String text, Object other) {
        Linkage$ linked = Linkage$.cells.get(191);
        if (linked == null) {
            try {
                linked = Linkage$.keep(191, Linkage$.site(handle$29(), MethodHandles.lookup(), "\u607e", type$28()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(191, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(text, other);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 192, takes the fixed part out of b's string form for the close test.
     */
    private static String site$154(String text, CharSequence target, CharSequence replacement) {
        Linkage$ linked = Linkage$.cells.get(192);
        if (linked == null) {
            try {
                linked = Linkage$.keep(192, Linkage$.site(handle$23(), MethodHandles.lookup(), "\ud5a0", type$23()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(192, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 193: the TCC instance and a Listener in, nothing out, through handle$38. It runs once,
     * after c is set.
     */
    private static void site$155(TCC plugin, Listener listener) {
        Linkage$ linked = Linkage$.cells.get(193);
        if (linked == null) {
            try {
                linked = Linkage$.keep(193, Linkage$.site(handle$38(), MethodHandles.lookup(), "\u8c00", type$11()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(193, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(plugin, listener);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 194. Bootstrap handle for the close-time listener call, distinct from the constructor's
     * handle$10.
     */
    private static MethodHandle handle$38() {
        Linkage$ linked = Linkage$.cells.get(194);
        if (linked == null) {
            try {
                linked = Linkage$.keep(194, MethodHandles.lookup().findStatic(TInventory.class, "\u1e0b", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(194, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(194, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Cell 195, the TCC instance passed with this listener on close.
     */
    private static TCC site$156() {
        Linkage$ linked = Linkage$.cells.get(195);
        if (linked == null) {
            try {
                linked = Linkage$.keep(195, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(195, null, error);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 196: a Random and an int bound in, an int out, through handle$39. Its result is used
     * directly as a slot index of the 54-slot view.
     */
    private static int site$157(Random random, int bound) {
        Linkage$ linked = Linkage$.cells.get(196);
        if (linked == null) {
            try {
                linked = Linkage$.keep(196, Linkage$.site(handle$39(), MethodHandles.lookup(), "\u6721", type$36()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(196, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(random, bound);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 197, the last index of the 198-cell array, so a new helper needs the array to grow.
     */
    private static MethodHandle handle$39() {
        Linkage$ linked = Linkage$.cells.get(197);
        if (linked == null) {
            try {
                linked = Linkage$.keep(197, MethodHandles.lookup().findStatic(TInventory.class, "\ua282", type$0()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(197, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(197, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType type$36() {
        Class<?>[] parameters = {Random.class, int.class};
        return MethodType.methodType(int.class, parameters);
    }

    // Lazily linked call sites and handles, each cached once per cell together with any linkage error.
    private static final class Linkage$ {
        /**
         * One cell per link. Sites and handles each own an index, 0 to 197. A cell goes from null
         * to a fixed Linkage$ once and never changes after that.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(198);
        /**
         * The cached CallSite or MethodHandle. It is null when the link failed.
         */
        final Object value;
        /**
         * The cached failure. When set, get() rethrows this same instance on every call.
         */
        final LinkageError error;

        Linkage$(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only writes into an empty cell. The method then returns whatever the cell
         * holds, so a thread that lost the race uses the winner's result, success or failure
         * alike.
         */
        static Linkage$ keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows a stored failure instead of returning, so a site that failed once fails the
         * same way on every call.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments are lookup, name and type, in that order, matching the bootstrap shape, so
         * arguments[2] is the expected MethodType.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                // The result is checked in two steps: its class must be CallSite, and its target
                // type must equal the requested type exactly. Either failure becomes a
                // BootstrapMethodError through the catch below.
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

        /**
         * Needs a bootstrap of at least two parameters whose first is MethodHandles.Lookup. Its
         * result then passes through identity for the Class in arguments[2], and the plain invoke
         * converts it to that class.
         */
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
         * Turns a reflective failure into a LinkageError. A LinkageError cause is returned as it
         * is. Otherwise IncompatibleClassChangeError is the default, and IllegalAccess,
         * NoSuchMethod and NoSuchField map to their matching Error types; these are distinct
         * classes, so at most one replaces the default.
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
            // The new error's cause is the original cause when there is one, else the exception
            // itself. Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError
            // with the same message, caused by that exception.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable unchecked.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
