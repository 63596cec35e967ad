package ru.briritia.tcc.inventory;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import org.bukkit.event.Listener;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TPlayer;

/**
 * Every member here is a private static trampoline with no instance state. Each call goes through
 * a call site that is linked on first use.
 */
public class TInventory implements Listener {

    // Each site links its call site lazily once and caches it, or the linkage error, in Linkage$.cells.
    private static StringBuilder site$46(StringBuilder p0, String p1) {
        // Cell 65 belongs to this call site alone. Cells 65 to 98 are used here, one per method,
        // so a new site needs an index that no other method reads.
        Linkage$ linkage = Linkage$.cells.get(65);
        // This null check is not synchronized, so two threads may both link this site. Each thread
        // then continues with the Linkage$ that keep returns, not with its own attempt.
        if (linkage == null) {
            try {
                // The handle, lookup, name string and type are passed to Linkage$.site unchanged.
                // The name is not interpreted here and must stay identical across the sites that
                // share handle$19.
                linkage = Linkage$.keep(65, Linkage$.site(handle$19(), MethodHandles.lookup(), "\u3461", type$19()), null);
            } catch (LinkageError error) {
                // Only LinkageError is caught while linking. Any other exception from
                // Linkage$.site reaches the caller and leaves the cell empty, so the next call
                // tries again.
                linkage = Linkage$.keep(65, null, error);
            }
        }
        try {
            // invokeExact matches on the static types at this line. The StringBuilder cast and the
            // (StringBuilder, String) arguments must equal type$19() exactly, or the call fails
            // with WrongMethodTypeException.
            return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            // invokeExact declares Throwable. Whatever it raises is handed to Linkage$.pass and
            // the returned value is thrown, so the method never falls through without a return.
            throw Linkage$.pass(thrown);
        }
    }
    /**
     * Handle cells are separate from call-site cells. site$46 and site$47 link their own sites in
     * cells 65 and 67 but share the bootstrap handle held in cell 66.
     */
    private static MethodHandle handle$19() {
        Linkage$ linkage = Linkage$.cells.get(66);
        if (linkage == null) {
            try {
                // The lookup is TInventory's own, which lets findStatic resolve a private static
                // target. That target must be declared with exactly the type returned by type$0().
                linkage = Linkage$.keep(66, MethodHandles.lookup().findStatic(TInventory.class, "\ubb5f", type$0()), null);
            } catch (ReflectiveOperationException error) {
                // A reflective failure is first wrapped by Linkage$.failure, whereas a
                // LinkageError below is stored as it is.
                linkage = Linkage$.keep(66, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linkage = Linkage$.keep(66, null, error);
            }
        }
        // The cast does not check the cell's contents. If the cell holds an error, what get does
        // is decided by Linkage$.
        return (MethodHandle) linkage.get();
    }
    /**
     * A fresh MethodType is built on every call, but it is only needed while a cell is empty, so
     * normally once per site.
     */
    private static MethodType type$19() {
        Class<?>[] p0 = new Class<?>[]{StringBuilder.class, String.class};
        return java.lang.invoke.MethodType.methodType(StringBuilder.class, p0);
    }
    /**
     * Same target and type as site$46 but in cell 67, so the two sites link and fail
     * independently.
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
     * Unlike site$46, this takes an int, so it pairs with type$20 rather than type$19.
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
     * The (int) cast keeps the invokeExact return type a primitive int. Boxing to Integer here
     * would break the exact match.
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
    /**
     * Example: type$21() yields (StringBuilder)int, which is the type site$49 passes and casts to.
     */
    private static MethodType type$21() {
        Class<?>[] p0 = new Class<?>[]{StringBuilder.class};
        return java.lang.invoke.MethodType.methodType(int.class, p0);
    }
    /**
     * TPlayer and TKey are forwarded unchanged. A null argument reaches the target as null, since
     * nothing here checks it.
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
     * The raw ArrayList and Object parameters are part of the exact call type. Narrowing either to
     * a generic or more specific type changes the descriptor, and it no longer matches type$15.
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
     * The (String)String shape comes from type$2 while the handle is handle$1, so the numbers of a
     * paired type and handle method need not agree.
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
     * Ten sites (site$54 to site$57, site$63 to site$66, site$71 and site$72) share handle$23 and
     * type$23, but each keeps its own cell between 77 and 98.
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
     * Cell 78 sits between call-site cells 77 and 79. Handle cells and site cells interleave, so
     * the number alone does not tell which kind a cell is.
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
     * Produces a String from the StringBuilder through type$24. site$58, site$59, site$67 and
     * site$68 are the same link kept in four separate cells.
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
     * handle$25 has no type method of its own and reuses type$20, the same (StringBuilder,
     * int)StringBuilder shape as site$48. It resolves a different target, so the two are not
     * interchangeable.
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

}
