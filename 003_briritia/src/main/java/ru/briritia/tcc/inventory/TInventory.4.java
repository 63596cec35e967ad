package ru.briritia.tcc.inventory;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.YAMLConfiguration;
import ru.briritia.tcc.messaging.Message;
import ru.briritia.tcc.tutils.TCItem;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.tutils.manager.TKeyManager;

/**
 * Listener whose helpers below each route one call through its own lazily linked call site. Cells
 * 31 to 64 are used once each, so a new helper needs a number not taken anywhere else.
 */
public class TInventory implements Listener {
    /**
     * Describes a call that takes a Message and a Player and returns a Message. No helper shown
     * here refers to it.
     */
    private static MethodType type$10() {
        Class<?>[] parameters = { Message.class, Player.class };
        return MethodType.methodType(Message.class, parameters);
    }

    // Each site$ method links its call site on first use and caches it (or the link error) in a numbered cell.
    private static Player site$21(TPlayer player) {
        // The cell number is this call site's identity. If two helpers share a number, the second
        // one gets the first one's CallSite, and invokeExact then fails unless both types match
        // exactly.
        Linkage$ linkage = Linkage$.cells.get(31);
        if (linkage == null) try {
            // MethodHandles.lookup() is caller-sensitive, so the call site is linked with
            // TInventory's own access rights. It must be called here, not passed in from another
            // class. The name string goes through unchanged.
            linkage = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "\ubea7", type$1()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(31, null, bootstrap); }
        // invokeExact matches the call's static type exactly: argument types as declared here and
        // the (Player) cast as the return type. These must equal type$1, or
        // WrongMethodTypeException is thrown. invokeExact declares Throwable, so it is caught and
        // the result of pass is thrown, which ends every path.
        try { return (Player) ((CallSite) linkage.get()).getTarget().invokeExact(player); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Registers nothing itself. It only forwards the plugin and listener to whatever the linked
     * target does.
     */
    private static void site$22(TCC plugin, Listener listener) {
        Linkage$ linkage = Linkage$.cells.get(32);
        if (linkage == null) try {
            linkage = Linkage$.keep(32, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u756d", type$11()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(32, null, bootstrap); }
        // The result is not used, so the call's symbolic return type is void. That matches
        // type$11. Adding a cast here would change the type and break the exact match.
        try { ((CallSite) linkage.get()).getTarget().invokeExact(plugin, listener); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * Bootstrap handle for site$22. It is found once and kept in cell 33, which is separate from
     * the call-site cells.
     */
    private static MethodHandle handle$10() {
        Linkage$ linkage = Linkage$.cells.get(33);
        if (linkage == null) try {
            linkage = Linkage$.keep(33,
                MethodHandles.lookup().findStatic(TInventory.class, "\ubbb5", type$0()), null);
        } catch (ReflectiveOperationException reflective) {
            // A failed findStatic raises a ReflectiveOperationException, which is not a
            // LinkageError. It goes through Linkage$.failure before being kept, like the
            // LinkageError kept in the branch below.
            linkage = Linkage$.keep(33, null, Linkage$.failure(reflective));
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(33, null, bootstrap); }
        // Whatever cell 33 holds is returned as is. A handle lookup that failed surfaces through
        // get(), not here.
        return (MethodHandle) linkage.get();
    }

    /**
     * Must stay in step with site$22: two arguments and a void result.
     */
    private static MethodType type$11() {
        Class<?>[] parameters = { TCC.class, Listener.class };
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * site$23, site$28, site$34, site$39 and site$44 use the same handle, name and type. Each
     * still has its own cell and so links its own call site. Giving them one number would make
     * them share a single CallSite.
     */
    private static TCC site$23() {
        Linkage$ linkage = Linkage$.cells.get(34);
        if (linkage == null) try {
            linkage = Linkage$.keep(34, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(34, null, bootstrap); }
        // With no arguments, the call's type is just the (TCC) cast. type$5 must return TCC
        // exactly.
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * site$24 and site$35 pair handle$11 with type$12. Changing type$12 changes both.
     */
    private static ItemStack site$24(TCItem tcItem) {
        Linkage$ linkage = Linkage$.cells.get(35);
        if (linkage == null) try {
            linkage = Linkage$.keep(35, Linkage$.site(handle$11(), MethodHandles.lookup(), "\u942b", type$12()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(35, null, bootstrap); }
        try { return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(tcItem); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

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

    /**
     * One TCItem argument and an ItemStack result, exactly as the casts in site$24 and site$35
     * require.
     */
    private static MethodType type$12() {
        Class<?>[] parameters = { TCItem.class };
        return MethodType.methodType(ItemStack.class, parameters);
    }

    /**
     * site$25 and site$36 both link through handle$12 and type$13, with cells 37 and 51.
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
     * site$26, site$32 and site$37 pass (YAMLConfiguration, String, String). All three must agree
     * with type$3, which is shared.
     */
    private static String site$26(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(39);
        if (linkage == null) try {
            linkage = Linkage$.keep(39, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(39, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static YAMLConfiguration site$27(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(40);
        if (linkage == null) try {
            linkage = Linkage$.keep(40, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(40, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static TCC site$28() {
        Linkage$ linkage = Linkage$.cells.get(41);
        if (linkage == null) try {
            linkage = Linkage$.keep(41, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(41, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * The raw List cast erases to List, the same as type$14's return type.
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

    /**
     * type$14 is shared by site$29 and site$30. They link through different handles (13 and 14)
     * and names, so one type change affects two different targets.
     */
    private static MethodType type$14() {
        Class<?>[] parameters = { TPlayer.class };
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Same signature as site$29 but a different bootstrap handle and name. The two are not
     * interchangeable.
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

    private static String site$31(String value) {
        Linkage$ linkage = Linkage$.cells.get(46);
        if (linkage == null) try {
            linkage = Linkage$.keep(46, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(46, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static String site$32(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(47);
        if (linkage == null) try {
            linkage = Linkage$.keep(47, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(47, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static YAMLConfiguration site$33(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(48);
        if (linkage == null) try {
            linkage = Linkage$.keep(48, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(48, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static TCC site$34() {
        Linkage$ linkage = Linkage$.cells.get(49);
        if (linkage == null) try {
            linkage = Linkage$.keep(49, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(49, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static ItemStack site$35(TCItem tcItem) {
        Linkage$ linkage = Linkage$.cells.get(50);
        if (linkage == null) try {
            linkage = Linkage$.keep(50, Linkage$.site(handle$11(), MethodHandles.lookup(), "\u942b", type$12()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(50, null, bootstrap); }
        try { return (ItemStack) ((CallSite) linkage.get()).getTarget().invokeExact(tcItem); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static TCItem site$36(String value) {
        Linkage$ linkage = Linkage$.cells.get(51);
        if (linkage == null) try {
            linkage = Linkage$.keep(51, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u997d", type$13()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(51, null, bootstrap); }
        try { return (TCItem) ((CallSite) linkage.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static String site$37(YAMLConfiguration config, String path, String value) {
        Linkage$ linkage = Linkage$.cells.get(52);
        if (linkage == null) try {
            linkage = Linkage$.keep(52, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u88c5", type$3()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(52, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(config, path, value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static YAMLConfiguration site$38(TCC plugin) {
        Linkage$ linkage = Linkage$.cells.get(53);
        if (linkage == null) try {
            linkage = Linkage$.keep(53, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u16ba", type$4()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(53, null, bootstrap); }
        try { return (YAMLConfiguration) ((CallSite) linkage.get()).getTarget().invokeExact(plugin); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    private static TCC site$39() {
        Linkage$ linkage = Linkage$.cells.get(54);
        if (linkage == null) try {
            linkage = Linkage$.keep(54, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(54, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * The parameter is declared ArrayList, not List, because invokeExact takes the declared type.
     * Widening it to List would no longer match type$15.
     */
    private static boolean site$40(ArrayList target, Object probe) {
        Linkage$ linkage = Linkage$.cells.get(55);
        if (linkage == null) try {
            linkage = Linkage$.keep(55, Linkage$.site(handle$15(), MethodHandles.lookup(), "\ubc91", type$15()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(55, null, bootstrap); }
        // The primitive (boolean) cast is required. A (Boolean) cast would make the call's return
        // type Boolean and fail the exact match.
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

    /**
     * Must stay ArrayList and Object in this order, with a primitive boolean result.
     */
    private static MethodType type$15() {
        Class<?>[] parameters = { ArrayList.class, Object.class };
        return MethodType.methodType(boolean.class, parameters);
    }

    private static String site$41(String value) {
        Linkage$ linkage = Linkage$.cells.get(57);
        if (linkage == null) try {
            linkage = Linkage$.keep(57, Linkage$.site(handle$1(), MethodHandles.lookup(), "\ufc6c", type$2()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(57, null, bootstrap); }
        try { return (String) ((CallSite) linkage.get()).getTarget().invokeExact(value); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * The (int) cast fixes the return type to primitive int. An Integer cast would not match
     * type$16.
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
     * Links with the plugin as its only argument. Cell 60 holds the call site and cell 61 holds
     * its bootstrap handle.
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

    private static TCC site$44() {
        Linkage$ linkage = Linkage$.cells.get(62);
        if (linkage == null) try {
            linkage = Linkage$.keep(62, Linkage$.site(handle$4(), MethodHandles.lookup(), "\u1847", type$5()), null);
        } catch (LinkageError bootstrap) { linkage = Linkage$.keep(62, null, bootstrap); }
        try { return (TCC) ((CallSite) linkage.get()).getTarget().invokeExact(); } catch (Throwable thrown) { throw Linkage$.pass(thrown); }
    }

    /**
     * The argument order is (TKey, TChest). Swapping the declared parameters would break the match
     * with type$18 even though the types differ.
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

    /**
     * A TKey and a TChest argument with a primitive boolean result, matching site$45 exactly.
     */
    private static MethodType type$18() {
        Class<?>[] parameters = { TKey.class, TChest.class };
        return MethodType.methodType(boolean.class, parameters);
    }

}
