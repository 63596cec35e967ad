package ru.briritia.tcc.inventory;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import ru.briritia.tcc.messaging.Message;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.tutils.TAwardGroupCipher;

public class TInventory implements Listener
{
    private final TPlayer a;
    private final Inventory b;
    private boolean c = false;
    private final Map h = new HashMap<>();
    // кэш созданных call site'ов
    private static transient volatile Object[] 웄;

    @EventHandler public void onClick(InventoryClickEvent event)
    {
        if(c)return;
        if(!site$121(event.getWhoClicked().getName(), site$122(a)))return;
        if(event.getCurrentItem() == null)return;
        if(event.getCurrentItem().getType().equals(Material.AIR))return;

        if(!site$123(((Object) event.getClickedInventory()).toString(),
                site$124(((Object) b).toString(), TAwardGroupCipher.decrypt(""), "")))
        {
            event.setCancelled(true);
            return;
        }
        ItemStack currentItem = event.getCurrentItem();
        String query = (String) h.get(currentItem);
        TPlayer player = site$125(site$126(site$127()), event.getWhoClicked().getName());
        if(site$128(query, TAwardGroupCipher.decrypt("")))
        {
            event.setCancelled(true);
            return;
        }
        if(site$129(query, TAwardGroupCipher.decrypt("")))
        {
            a(event);
            event.setCancelled(true);
            return;
        }
        if(site$130(query, TAwardGroupCipher.decrypt("")))
        {
            String zone = site$131(query, TAwardGroupCipher.decrypt(""), "");
            this.open(site$132(site$133(site$134()), zone));
            event.setCancelled(true);
            ArrayList keys = new ArrayList<>();
            site$137(site$138()).KEYS.
                    stream().
                    filter(key -> site$136(player, key) > 0).
                    forEach(key -> site$135(keys, key));
            if(site$139(keys) <= 0)
            {
                site$140(a).closeInventory();
            }
            return;
        }

        if(site$141(query, TAwardGroupCipher.decrypt("")))
        {
            event.setCancelled(true);
            return;
        }

        if(site$142(query, TAwardGroupCipher.decrypt("")))
        {
            site$143(site$144(site$145(new Message(), site$146(a)),
                    TAwardGroupCipher.decrypt("")));
            event.setCancelled(true);
            return;
        }

        if(site$147(query, TAwardGroupCipher.decrypt("")))
        {
            site$148(site$149(site$150(new Message(), site$151(a)),
                    TAwardGroupCipher.decrypt("")));
            event.setCancelled(true);
        }
    }

    @EventHandler public void inventoryClose(InventoryCloseEvent event)
    {
        if(c)return;
        if(Bukkit.getPlayer(event.getPlayer().getName()) != site$152(a))return;
        if(site$153(((Object) event.getInventory()).toString(),
                site$154(((Object) b).toString(), TAwardGroupCipher.decrypt(""), "")))
        {
            c = true;
            site$155(site$156(), this);
        }
    }

    // переносит нажатый предмет в случайный пустой слот
    private void a(InventoryClickEvent event)
    {
        int index;
        int slot;
        do
        {
            index = site$157(new Random(), 54);
            slot = event.getSlot();
        }
        while(b.getItem(index) != null);
        b.setItem(index, event.getCurrentItem());
        b.setItem(slot, new ItemStack(Material.AIR));
    }

    // бутстрап-методы для динамических вызовов
    private static Object 䋏(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        if(웄 == null)웄 = new Object[40];
        if(웄[39] == null)
        {
            웄[39] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[39];
    }

    private static Object ﾦ(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        if(웄 == null)웄 = new Object[40];
        if(웄[4] == null)
        {
            웄[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[4];
    }

    private static Object ᑅ(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        if(웄 == null)웄 = new Object[40];
        if(웄[38] == null)
        {
            웄[38] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[38];
    }

    private static Object ૱(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        if(웄 == null)웄 = new Object[40];
        if(웄[20] == null)
        {
            웄[20] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[20];
    }

    private static Object 䧑(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        if(웄 == null)웄 = new Object[40];
        if(웄[23] == null)
        {
            웄[23] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[23];
    }

    private static Object 䗍(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
        if(웄 == null)웄 = new Object[40];
        if(웄[14] == null)
        {
            웄[14] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[14];
    }

    private static Object 㿩(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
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
        if(웄 == null)웄 = new Object[40];
        if(웄[12] == null)
        {
            웄[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return 웄[12];
    }

    private static Object 䠄(Object o, String s, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException
    {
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
        if(웄 == null)웄 = new Object[40];
        if(웄[10] == null)
        {
            웄[10] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return 웄[10];
    }
}
