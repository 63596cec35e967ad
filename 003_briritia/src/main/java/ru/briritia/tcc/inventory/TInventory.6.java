package ru.briritia.tcc.inventory;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.YAMLConfiguration;
import ru.briritia.tcc.module.TModule;
import ru.briritia.tcc.module.TModuleOptions;
import ru.briritia.tcc.tutils.TCItem;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TPlayer;

/**
 * Each static helper below routes one call through a call site kept in Linkage$.cells. Cell
 * indices in this class run from 99 to 132, one per helper in declaration order. A new helper
 * needs an index that no other helper uses, or two helpers would share one cached site.
 */
public class TInventory implements Listener {

    // Each call site is linked on first use and cached in its Linkage$ cell, link failures included.
    private static String site$73(YAMLConfiguration config, String path, String fallback) {
        // Cell 99 belongs to this method alone. site$82, site$88 and site$96 link the same handle,
        // name and type, but each keeps its own cell: 111, 118 and 126.
        Linkage$ linked = Linkage$.cells.get(99);
        if (linked == null) {
            // MethodHandles.lookup() is called here, so the lookup carries TInventory's access
            // rights.
            try { linked = Linkage$.keep(99, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(99, null, ex); }
        }
        // invokeExact is declared to throw Throwable, so the call is wrapped and whatever
        // Linkage$.pass returns is thrown. This keeps checked exceptions off this method's
        // signature.
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static YAMLConfiguration site$74(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(100);
        if (linked == null) {
            try { linked = Linkage$.keep(100, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(100, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static TCC site$75() {
        Linkage$ linked = Linkage$.cells.get(101);
        if (linked == null) {
            try { linked = Linkage$.keep(101, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(101, null, ex); }
        }
        try { return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static TModule site$76(TChest chest) {
        Linkage$ linked = Linkage$.cells.get(102);
        if (linked == null) {
            // site$76, site$77 and site$80 share handle$26 and type$25. Each still links into its
            // own cell: 102, 104 and 109.
            try { linked = Linkage$.keep(102, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u5229", type$25()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(102, null, ex); }
        }
        try { return (TModule) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Finds one static method of TInventory with type$0 and stores it in cell 103. Every site
     * built on handle$26 reads this one cell, so the lookup result is shared.
     */
    private static MethodHandle handle$26() {
        Linkage$ linked = Linkage$.cells.get(103);
        if (linked == null) {
            // The checked ReflectiveOperationException goes through Linkage$.failure before it is
            // stored. A failed lookup then sits in the cell just as a LinkageError does.
            try { linked = Linkage$.keep(103, MethodHandles.lookup().findStatic(TInventory.class, "\u0aae", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(103, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(103, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * This must match site$76, site$77 and site$80: one TChest in, TModule out. Changing it
     * without changing those signatures breaks their invokeExact calls.
     */
    private static MethodType type$25() {
        Class<?>[] args = {TChest.class};
        return MethodType.methodType(TModule.class, args);
    }

    private static TModule site$77(TChest chest) {
        Linkage$ linked = Linkage$.cells.get(104);
        if (linked == null) {
            try { linked = Linkage$.keep(104, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u5229", type$25()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(104, null, ex); }
        }
        try { return (TModule) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static boolean site$78(TModuleOptions options, String name) {
        Linkage$ linked = Linkage$.cells.get(105);
        if (linked == null) {
            try { linked = Linkage$.keep(105, Linkage$.site(handle$27(), MethodHandles.lookup(), "\u0b5f", type$26()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(105, null, ex); }
        }
        // The (boolean) cast and the TModuleOptions and String parameters make the call type
        // (TModuleOptions,String)boolean, the same as type$26. Casting to Boolean instead would
        // make invokeExact throw WrongMethodTypeException.
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(options, name);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Same pattern as handle$26, kept in cell 106. Only site$78 links through it.
     */
    private static MethodHandle handle$27() {
        Linkage$ linked = Linkage$.cells.get(106);
        if (linked == null) {
            // The lookup uses TInventory.class and type$0, like handle$26, and only the method
            // name differs.
            try { linked = Linkage$.keep(106, MethodHandles.lookup().findStatic(TInventory.class, "\u3f7d", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(106, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(106, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Describes site$78's call exactly, with TModuleOptions and String in and a primitive boolean
     * out.
     */
    private static MethodType type$26() {
        Class<?>[] args = {TModuleOptions.class, String.class};
        return MethodType.methodType(boolean.class, args);
    }

    private static TModuleOptions site$79(TModule module) {
        Linkage$ linked = Linkage$.cells.get(107);
        if (linked == null) {
            try { linked = Linkage$.keep(107, Linkage$.site(handle$28(), MethodHandles.lookup(), "\u16ea", type$27()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(107, null, ex); }
        }
        try { return (TModuleOptions) ((CallSite) linked.get()).getTarget().invokeExact(module);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    /**
     * Same pattern, kept in cell 108. Only site$79 links through it.
     */
    private static MethodHandle handle$28() {
        Linkage$ linked = Linkage$.cells.get(108);
        if (linked == null) {
            try { linked = Linkage$.keep(108, MethodHandles.lookup().findStatic(TInventory.class, "\ub6be", type$0()), null);
            } catch (ReflectiveOperationException ex) { linked = Linkage$.keep(108, null, Linkage$.failure(ex));
            } catch (LinkageError ex) { linked = Linkage$.keep(108, null, ex); }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * This must match site$79: one TModule in, TModuleOptions out.
     */
    private static MethodType type$27() {
        Class<?>[] args = {TModule.class};
        return MethodType.methodType(TModuleOptions.class, args);
    }

    private static TModule site$80(TChest chest) {
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try { linked = Linkage$.keep(109, Linkage$.site(handle$26(), MethodHandles.lookup(), "\u5229", type$25()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(109, null, ex); }
        }
        try { return (TModule) ((CallSite) linked.get()).getTarget().invokeExact(chest);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static String site$81(String value) {
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try { linked = Linkage$.keep(110, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(110, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static String site$82(YAMLConfiguration config, String path, String fallback) {
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try { linked = Linkage$.keep(111, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(111, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static YAMLConfiguration site$83(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try { linked = Linkage$.keep(112, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(112, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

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
     * other is declared Object so the call type is (String,Object)boolean, as in type$28.
     * Narrowing it to String would change that type, and invokeExact would reject the call.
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
     * Same pattern, kept in cell 115. Both site$85 and site$86 link through this handle.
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

    /**
     * This is shared by site$85 and site$86. Both declare String and Object parameters and a
     * boolean result, matching this type.
     */
    private static MethodType type$28() {
        Class<?>[] args = {String.class, Object.class};
        return MethodType.methodType(boolean.class, args);
    }

    /**
     * Same handle and type as site$85, but a separate cell, 116, so the two sites are linked and
     * cached independently.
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

    private static String site$87(String value) {
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try { linked = Linkage$.keep(117, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(117, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static String site$88(YAMLConfiguration config, String path, String fallback) {
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try { linked = Linkage$.keep(118, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(118, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static YAMLConfiguration site$89(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try { linked = Linkage$.keep(119, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(119, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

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
     * Cell 121. The call type is (StringBuilder)String, so the result cast must stay String.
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
     * site$92, site$99 and site$100 share handle$19 and type$19, each in its own cell: 122, 129
     * and 130.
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
     * The call type is (TPlayer,TKey)int, so the (int) cast must stay primitive.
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
     * The call type is (TCItem)ItemStack, kept in cell 124.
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
     * The call type is (String)TCItem, kept in cell 125.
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

    private static String site$96(YAMLConfiguration config, String path, String fallback) {
        Linkage$ linked = Linkage$.cells.get(126);
        if (linked == null) {
            try { linked = Linkage$.keep(126, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(126, null, ex); }
        }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(config, path, fallback);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static YAMLConfiguration site$97(TCC tcc) {
        Linkage$ linked = Linkage$.cells.get(127);
        if (linked == null) {
            try { linked = Linkage$.keep(127, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(127, null, ex); }
        }
        try { return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(tcc);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static TCC site$98() {
        Linkage$ linked = Linkage$.cells.get(128);
        if (linked == null) {
            try { linked = Linkage$.keep(128, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(128, null, ex); }
        }
        try { return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

    private static StringBuilder site$99(StringBuilder builder, String value) {
        Linkage$ linked = Linkage$.cells.get(129);
        if (linked == null) {
            try { linked = Linkage$.keep(129, Linkage$.site(handle$19(), MethodHandles.lookup(), "\u3461", type$19()), null);
            } catch (LinkageError ex) { linked = Linkage$.keep(129, null, ex); }
        }
        try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable ex) { throw Linkage$.pass(ex); }
    }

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
     * The call type here is (StringBuilder,int)StringBuilder, so value must stay a primitive int.
     * Declaring it Integer would change the type that invokeExact checks.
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
     * The (int) cast is part of the exact call type. Reading the result as Integer or long would
     * change it and break invokeExact.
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
}
