package ru.briritia.tcc.inventory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import ru.briritia.tcc.core.Prepare;
import ru.briritia.tcc.messaging.Message;
import ru.briritia.tcc.tutils.TBlockOpen;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.tutils.TAwardGroupCipher;

public class TInventory implements Listener {
	private final TPlayer a;

	private final Inventory b;

	private boolean c = false;

	private final List d;

	private final List e;

	private final List f;

	private final List g;

	private final Map h = new HashMap();

	private static transient volatile Object[] 웄;

	public TInventory(TPlayer player, TBlockOpen open) {
		this.a = player;

		b = Bukkit.createInventory(site$0(player), 54, site$1(site$2(site$3(site$4()),
			TAwardGroupCipher.decrypt(""), TAwardGroupCipher.decrypt(""))));

		g = site$5(site$6(site$7()), TAwardGroupCipher.decrypt(""),
			TAwardGroupCipher.decrypt(""));

		f = site$8(site$9(site$10()), TAwardGroupCipher.decrypt(""), TAwardGroupCipher.decrypt(""));

		e = site$11(site$12(site$13()), TAwardGroupCipher.decrypt(""),
			TAwardGroupCipher.decrypt(""));

		d = site$14(site$15(site$16()), TAwardGroupCipher.decrypt(""),
			TAwardGroupCipher.decrypt(""));

		if (site$17(player)) {
			site$18(site$19(site$20(new Message(), site$21(player)), TAwardGroupCipher.decrypt("")));

			return;
		}

		site$22(site$23(), this);

		ItemStack stack = site$24(site$25(site$26(site$27(site$28()), TAwardGroupCipher.decrypt(""),
			TAwardGroupCipher.decrypt(""))));

		ItemMeta itemMeta = stack.getItemMeta();

		itemMeta.setDisplayName(TAwardGroupCipher.decrypt(""));

		stack.setItemMeta(itemMeta);

		stack.setAmount(1);

		a(stack, TAwardGroupCipher.decrypt(""));

		// Fill everything with the filler item, clear the middle rows, then restore the side borders
		for (int i = 0; i < 54; i++) b.setItem(i, stack);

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

		List list = site$29(player);

		List list2 = site$30(player);

		if ((list.isEmpty()) && (list2.isEmpty())) {
			ItemStack stack2 = site$35(site$36(site$37(site$38(site$39()), TAwardGroupCipher.decrypt(""),
				TAwardGroupCipher.decrypt(""))));

			ItemMeta itemMeta2 = stack2.getItemMeta();

			itemMeta2.setDisplayName(site$31(site$32(site$33(site$34()), TAwardGroupCipher.decrypt(""),
				TAwardGroupCipher.decrypt(""))));

			ArrayList list3 = new ArrayList();

			g.stream().forEach((s) -> site$40(list3, site$41((String) s)));

			itemMeta2.setLore(list3);

			stack2.setItemMeta(itemMeta2);

			stack2.setAmount(1);

			b.setItem(22, stack2);

			a(stack2, TAwardGroupCipher.decrypt(""));
		}

		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			TChest chest = (TChest) iterator.next();

			if (chest == null) continue;

			int countOf = site$42(player, chest);

			if (countOf <= 0) continue;

			ItemStack stack3 = chest.SETTINGS_ITEMINGUI;

			stack3.setAmount((countOf > 63) ? 64 : countOf);

			ItemMeta meta = stack3.getItemMeta();

			boolean flag = chest.SETTINGS_KEYSENABLED;

			StringBuilder builder = new StringBuilder();

			for (Iterator iterator2 = site$43(site$44()).KEYS.iterator(); iterator2.hasNext();) {
				TKey key = (TKey) iterator2.next();

				if (!site$45(key, chest)) continue;

				site$46(site$47(builder, key.NAME), TAwardGroupCipher.decrypt(""));
			}

			try {
				site$48(builder, site$49(builder) - 1);
			} catch (Exception e) {
			}

			// The chest counts as openable when keys are disabled or the player owns a fitting key
			if (flag) for (Iterator iterator3 = list2.iterator(); iterator3.hasNext();) {
				TKey key = (TKey) iterator3.next();

				if ((site$50(player, key) <= 0) || (!site$51(key, chest))) continue;

				flag = false;

				break;
			}

			if (!flag) {
				ArrayList list4 = new ArrayList();

				d.stream().forEach((s) -> site$52(list4,
					site$53(site$54(site$55(site$56(site$57((String) s, TAwardGroupCipher.decrypt(""),
						chest.SETTINGS_DISPLAYNAME), TAwardGroupCipher.decrypt(""), chest.NAME), TAwardGroupCipher.decrypt(""),
						site$58(builder)), TAwardGroupCipher.decrypt(""),
						site$59(site$60(new StringBuilder(), countOf))))));

				meta.setLore(list4);

			} else {
				ArrayList arraylist = new ArrayList();

				e.stream().forEach((s) -> site$61(arraylist,
					site$62(site$63(site$64(site$65(site$66((String) s, TAwardGroupCipher.decrypt(""),
						chest.SETTINGS_DISPLAYNAME), TAwardGroupCipher.decrypt(""), chest.NAME), TAwardGroupCipher.decrypt(""),
						site$67(builder)), TAwardGroupCipher.decrypt(""),
						site$68(site$69(new StringBuilder(), countOf))))));

				meta.setLore(arraylist);

			}

			meta.setDisplayName(site$70(site$71(site$72(site$73(site$74(site$75()),
				TAwardGroupCipher.decrypt(""), TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), chest.SETTINGS_DISPLAYNAME),
				TAwardGroupCipher.decrypt(""), chest.NAME)));

			stack3.setItemMeta(meta);

			b.addItem(new ItemStack[] { stack3 });

			if (site$76(chest) == null) b.remove(stack3);

			else if ((open == null) && (site$77(chest) != null) && (site$78(site$79(site$80(chest)),
				TAwardGroupCipher.decrypt("")))) {
				b.remove(stack3);

				stack3.addUnsafeEnchantment(Enchantment.LUCK, 2);

				meta.setLore((List) null);

				meta.setDisplayName(site$81(site$82(site$83(site$84()), TAwardGroupCipher.decrypt(""),
					TAwardGroupCipher.decrypt(""))));

				stack3.setItemMeta(meta);

				b.addItem(new ItemStack[] { stack3 });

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

		for (Iterator iterator = list2.iterator(); iterator.hasNext();) {
			TKey key = (TKey) iterator.next();

			if (key == null) continue;

			int countOf = site$93(player, key);

			if (countOf <= 0) continue;

			ItemStack stack4 = site$94(site$95(site$96(site$97(site$98()), TAwardGroupCipher.decrypt(""),
				TAwardGroupCipher.decrypt(""))));

			ItemMeta meta3 = stack4.getItemMeta();

			stack4.setAmount((countOf > 63) ? 64 : countOf);

			StringBuilder builder8 = new StringBuilder();

			key.CHESTS_CAN_OPEN.stream().forEach((c) -> site$99(site$100(builder8, ((TChest) c).SETTINGS_DISPLAYNAME),
				TAwardGroupCipher.decrypt("")));

			try {
				site$101(builder8, site$102(builder8) - 1);

			} catch (Exception e) {
			}

			ArrayList list5 = new ArrayList();

			f.stream().forEach((s) -> site$103(list5,
				site$104(site$105(site$106(site$107(site$108((String) s, TAwardGroupCipher.decrypt(""),
					site$109(builder8)), TAwardGroupCipher.decrypt(""), site$110(site$111(new StringBuilder(), countOf))),
					TAwardGroupCipher.decrypt(""), key.DISPLAYNAME), TAwardGroupCipher.decrypt(""), key.NAME))));

			meta3.setLore(list5);

			meta3.setDisplayName(site$112(site$113(site$114(site$115(site$116(site$117()),
				TAwardGroupCipher.decrypt(""), TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), key.DISPLAYNAME),
				TAwardGroupCipher.decrypt(""), key.NAME)));

			stack4.setItemMeta(meta3);

			b.addItem(new ItemStack[] { stack4 });

			a(stack4, site$118(site$119(new StringBuilder(TAwardGroupCipher.decrypt("")), key.NAME)));
		}

		site$120(player).openInventory(b);
	}

	public void open(TChest tchest) {
		new Prepare(a, tchest);
	}

	private void a(ItemStack item, String text) {
		h.put(item, text);
	}

}
