/*
 * When run, the task works through a fixed sequence of tests on a TAction. For each test that
 * passes, it hands the action, parts of the action's string array and the stored player, location,
 * chest or award to a matching handler. Every operation goes through a private static callN helper
 * that links its target the first time it is called. A handleN method finds a bootstrap method of
 * this class, Linkage.link runs that method to get a CallSite, and the site or the linking error
 * is cached in that helper's own slot of Linkage.cells. The bootstrap methods find static or
 * virtual targets in classes named by TAwardGroupCipher.decrypt or TBlocksStrings.decrypt, and
 * keep each ConstantCallSite in the shared callSites array. Every cache is filled on first use and
 * never cleared, so later runs only read stored results.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.scheduler.BukkitRunnable;

import ru.briritia.tcc.utils.Particles;

/**
 * Holds one award context for a scheduled run. The constructor only stores the references, and run
 * reads these fields without ever reassigning them.
 */
final class AwardRunnable extends BukkitRunnable {

    /**
     * Passed to the handlers of the first, fifth, tenth, eleventh and twelfth blocks of run, which
     * are the blocks that act on the player.
     */
    private TPlayer player;
    /**
     * Passed as the last argument to the handlers of the first four blocks and of the sixth to
     * ninth blocks. The award-related blocks do not receive it.
     */
    private Location location;
    /**
     * Used by the second block of run only, whose handler receives it instead of the player.
     */
    private TChest chest;
    /**
     * Passed, together with the player, to the fifth, tenth, eleventh and twelfth blocks'
     * handlers.
     */
    private TAward award;
    /**
     * Drives every decision in run. Each block reads a string from it for its test and an array of
     * strings from it for its parameters, and the action itself is the first argument to every
     * handler.
     */
    private TAction action;

    // Call sites created by the bootstrap methods, one slot per method
    private static transient volatile Object[] callSites;

    /**
     * Stores the five references exactly as given. Nothing is validated here, so a null only shows
     * up once run passes it to a helper or handler.
     */
    AwardRunnable(TAction action, TPlayer player, Location location, TChest chest, TAward award) {
        this.action = action;
        this.player = player;
        this.location = location;
        this.chest = chest;
        this.award = award;
    }

    /**
     * The twelve blocks are independent if statements evaluated in this order, so several handlers
     * can fire in one run. Any exception thrown by a helper or handler leaves run at once and
     * skips the remaining blocks, because each callN helper rethrows through Linkage.pass.
     */
    public final void run() {
        // First block: call1 reads a string from the action and call0 tests it against a decoded
        // string. On a true result, call2 receives element 1 of the array from call3, so that
        // array must be non-null with at least two elements or the exception ends run here.
        if(call0(call1(action), TAwardGroupCipher.decrypt(""))) {
            call2(action, call3(action)[1], player, location);
        }

        // Second block: same shape as the first, with its own helpers and cells, but the handler
        // takes the chest instead of the player.
        if(call4(call5(action), TAwardGroupCipher.decrypt(""))) {
            call6(action, call7(action)[1], chest, location);
        }

        // Third block: element 1 is first turned into a Particles value by call11, and that value,
        // not the raw string, is what call10 receives.
        if(call8(call9(action), TAwardGroupCipher.decrypt(""))) {
            call10(action, call11(call12(action)[1]), location);
        }

        // Fourth block: element 1 becomes a Particles value, and element 2 goes through call19 to
        // a boxed Double and then through call18 to a primitive double. The array therefore needs
        // at least three elements.
        if(call13(call14(action), TAwardGroupCipher.decrypt(""))) {
            call15(action, call16(call17(action)[1]),
                    call18(call19(call20(action)[2])), location);
        }

        // Fifth block: element 1 goes to the handler with the player and award, and no location is
        // passed.
        if(call21(call22(action), TAwardGroupCipher.decrypt(""))) {
            call23(action, call24(action)[1], player, award);
        }

        // Sixth block: only the action and location reach the handler. Since no array element is
        // read, a short array cannot make this block fail.
        if(call25(call26(action), TAwardGroupCipher.decrypt(""))) {
            call27(action, location);
        }

        // Seventh block: builds a colour array for call39 or call40, depending on how long the
        // action's array is.
        if(call28(call29(action), TAwardGroupCipher.decrypt(""))) {
            // Only an array with at least five elements takes the single-colour path; the arrays
            // are fetched again by separate helpers. For example, an array of length 3 fails the
            // second test and falls to the three-colour branch, while length 5 reads elements 2, 3
            // and 4 as red, green and blue.
            if(call30(action).length > 1 && call31(action).length > 4) {
                Color color;
                try {
                    // Each channel comes from its own array fetch and a String-to-int helper. Any
                    // exception from those conversions, or the IllegalArgumentException
                    // Color.fromRGB raises for a component outside 0 to 255, lands in the catch
                    // below. A linkage failure is an Error and passes through uncaught.
                    int red = call32(call33(action)[2]);
                    int green = call34(call35(action)[3]);
                    int blue = call36(call37(action)[4]);
                    color = Color.fromRGB(red, green, blue);
                } catch(Exception e) {
                    // The fallback colour comes from call38, a no-argument helper, so a malformed
                    // channel still produces one colour rather than ending run.
                    color = call38();
                }
                // Both branches pass a Color array, so call39 and call40 share one site type,
                // type15. Here the array holds exactly one element.
                call39(action, location, new Color[]{color});
            } else {
                // Three separate helpers each supply one colour. They share a bootstrap handle but
                // each links and caches in its own cell, 56, 57 and 58.
                call40(action, location, new Color[]{call41(), call42(), call43()});
            }
        }

        // Eighth block: element 1 is converted to int by call47 and passed as a primitive to
        // call46.
        if(call44(call45(action), TAwardGroupCipher.decrypt(""))) {
            call46(action, call47(call48(action)[1]), location);
        }

        if(call49(call50(action), TAwardGroupCipher.decrypt(""))) {
            // Ninth block: Sound.valueOf needs element 1 to match an enum constant name exactly,
            // case included. Otherwise it throws IllegalArgumentException (NullPointerException
            // for null), which is not caught and ends run.
            call51(action, Sound.valueOf(call52(action)[1]), location);
        }

        // Tenth block: same argument shape as the fifth block, but its handler is linked through a
        // different bootstrap handle, handle18.
        if(call53(call54(action), TAwardGroupCipher.decrypt(""))) {
            call55(action, call56(action)[1], player, award);
        }

        // Eleventh block: same shape again, linked through handle19, so the fifth, tenth and
        // eleventh blocks can reach three different targets despite identical site types.
        if(call57(call58(action), TAwardGroupCipher.decrypt(""))) {
            call59(action, call60(action)[1], player, award);
        }

        // Twelfth block: passes elements 1 and 2 as two separate strings, so the array needs at
        // least three elements. It is the only handler taking five arguments.
        if(call61(call62(action), TAwardGroupCipher.decrypt(""))) {
            call63(action, call64(action)[1], call65(action)[2], player, award);
        }
    }

    // Bootstrap methods: each resolves its target once and caches the call site

    private static Object 騼(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The shared array is created by whichever bootstrap method runs first. Its 21 slots match
        // the 21 bootstrap methods, and each method writes only its own index.
        if (callSites == null) {
            callSites = new Object[21];
        }
        // A slot is filled once, and later calls return the site built the first time, whatever
        // type they pass. Every helper that reaches the same bootstrap method must therefore use
        // the same site type, or Linkage.link rejects the site.
        if (callSites[15] == null) {
            // The lookup and name parameters are not used. Class and method names both come from
            // TAwardGroupCipher.decrypt, the target is found with this class's own lookup under
            // the requested type, and asType(type) makes the handle's type equal to that type so
            // the equality check in Linkage.link and the later invokeExact both accept it.
            callSites[15] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        // Returned as Object because the handleN lookups search for the type0 signature.
        // Linkage.link checks that the result really is a CallSite.
        return callSites[15];
    }

    /**
     * Same scheme as the method above but caches in slot 16. Class.forName or findStatic failures
     * leave the slot null and propagate, and Linkage.link wraps them in BootstrapMethodError.
     */
    private static Object 娃(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[16] == null) {
            callSites[16] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[16];
    }

    /**
     * Caches a static target in slot 4. The ConstantCallSite it stores can never be retargeted, so
     * the first successful resolution fixes the target for the life of the class.
     */
    private static Object 㒠(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[4];
    }

    /**
     * Takes both the class name and the method name from TBlocksStrings.decrypt rather than
     * TAwardGroupCipher, and caches the result in slot 9.
     */
    private static Object 듌(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[9] == null) {
            callSites[9] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[9];
    }

    /**
     * Caches a static target from a TAwardGroupCipher-named class in slot 17. A failure here is
     * not cached in callSites, so only the caller's Linkage cell records it.
     */
    private static Object 啾(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[17] == null) {
            callSites[17] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[17];
    }

    /**
     * The first of two bootstrap methods that bind an instance method rather than a static one.
     * The result is cached in slot 6.
     */
    private static Object 靁(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[6] == null) {
            // The site type carries the receiver as parameter 0, while findVirtual expects the
            // method type without it, so that parameter is dropped for the lookup. For example, a
            // site type (X, String)boolean is looked up as (String)boolean; the handle found takes
            // the receiver first again, and asType(type) restores the exact site type.
            callSites[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[6];
    }

    /**
     * Static target cached in slot 3, names from TAwardGroupCipher.decrypt. It declares the same
     * three checked exceptions as every bootstrap method here, all thrown only from Class.forName
     * or findStatic.
     */
    private static Object 观(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[3];
    }

    /**
     * Static target cached in slot 5. Later calls skip Class.forName and the lookup entirely and
     * return the cached site.
     */
    private static Object 蟃(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[5] == null) {
            callSites[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[5];
    }

    /**
     * Uses TBlocksStrings.decrypt for both names and caches in slot 0, the lowest index of the
     * shared array.
     */
    private static Object 栾(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[0];
    }

    /**
     * TBlocksStrings-named static target cached in slot 11.
     */
    private static Object 獬(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[11] == null) {
            callSites[11] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[11];
    }

    /**
     * TBlocksStrings-named static target cached in slot 20, the highest index, which is why the
     * array is sized 21.
     */
    private static Object 炜(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[20] == null) {
            callSites[20] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[20];
    }

    /**
     * TBlocksStrings-named static target cached in slot 13.
     */
    private static Object 谉(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[13] == null) {
            callSites[13] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[13];
    }

    /**
     * TAwardGroupCipher-named static target cached in slot 10.
     */
    private static Object ⵠ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[10] == null) {
            callSites[10] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[10];
    }

    /**
     * TBlocksStrings-named static target cached in slot 8. Its body is the same as its siblings,
     * only wrapped differently.
     */
    private static Object 儉(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[8] == null) {
            callSites[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type).asType(type));
        }
        return callSites[8];
    }

    /**
     * TAwardGroupCipher-named static target cached in slot 7.
     */
    private static Object 逈(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[7] == null) {
            callSites[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[7];
    }

    /**
     * TBlocksStrings-named static target cached in slot 1.
     */
    private static Object 蕌(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[1];
    }

    /**
     * TAwardGroupCipher-named static target cached in slot 12.
     */
    private static Object 픐(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[12] == null) {
            callSites[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[12];
    }

    /**
     * TAwardGroupCipher-named static target cached in slot 14.
     */
    private static Object 륵(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[14] == null) {
            callSites[14] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type).asType(type));
        }
        return callSites[14];
    }

    /**
     * The second instance-method binder, cached in slot 19. Like the one in slot 6, it drops the
     * receiver parameter for findVirtual and restores it with asType.
     */
    private static Object 僨(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[19] == null) {
            callSites[19] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[19];
    }

    /**
     * TAwardGroupCipher-named static target cached in slot 2.
     */
    private static Object 챕(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type).asType(type));
        }
        return callSites[2];
    }

    /**
     * TBlocksStrings-named static target cached in slot 18, the last of the 21 bootstrap methods.
     */
    private static Object 禗(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[21];
        }
        if (callSites[18] == null) {
            callSites[18] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return callSites[18];
    }

    /**
     * The string test used by the first block. It returns the boolean produced by whatever target
     * its call site was bound to.
     */
    private static boolean call0(final String arg0, final String arg1) {
        // A non-null cell means linking already happened, successfully or not, so the bootstrap
        // code runs at most once per cell unless two threads race to the first call.
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // Runs the bootstrap handle with this class's lookup, a name and the exact site
                // type (String,String)boolean. doLink stores the resulting site unless another
                // thread stored first, and returns whatever the cell holds.
                linkage = Linkage.doLink(0, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                // A failed link is cached too, so every later call rethrows the same error without
                // retrying. Bootstrap exceptions arrive as BootstrapMethodError, and a failure
                // inside handle0 arrives as its own cached LinkageError.
                linkage = Linkage.doLink(0, null, error);
            }
        }

        try {
            // invoke rethrows a cached error. Otherwise the boolean cast and the two String
            // arguments give invokeExact exactly the site type the target was adapted to.
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            // Rethrows whatever the target threw, checked or not, without wrapping. The throw
            // keyword only tells the compiler that control does not continue.
            throw Linkage.pass(t);
        }
    }

    /**
     * Finds, once, the static method of this class with the type0 signature and caches it in cell
     * 1. All twelve boolean test helpers link through this handle, each into its own cell.
     */
    private static MethodHandle handle0() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                // The lookup runs with this class's own Lookup, so it can reach the private
                // bootstrap methods.
                linkage = Linkage.doLink(1, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                // Converts the reflective exception into the matching LinkageError so it can be
                // cached and rethrown like any other link failure.
                linkage = Linkage.doLink(1, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(1, null, error);
            }
        }
        // Throws the cached error when the lookup failed. The calling helper catches it as a
        // LinkageError and stores it in its own cell as well.
        return (MethodHandle) linkage.invoke();
    }

    /**
     * The signature every bootstrap method has: a lookup passed as Object, a name and the site
     * type, returning Object. Linkage.link passes its three arguments in that order.
     */
    private static MethodType type0() {
        return MethodType.methodType(Object.class, Object.class, String.class, MethodType.class);
    }

    /**
     * Site type of the string tests in run. The casts and argument types in call0 and its siblings
     * must match it exactly for invokeExact.
     */
    private static MethodType type1() {
        return MethodType.methodType(boolean.class, String.class, String.class);
    }

    /**
     * Reads the string that a block tests. It links through handle1 into cell 2, and eleven other
     * helpers share this handle and site type.
     */
    private static String call1(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(2, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(2, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the string readers, cached in cell 3 and shared by twelve helpers.
     */
    private static MethodHandle handle1() {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(3, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(3, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(3, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Site type (TAction)String, used by every helper that reads the tested string.
     */
    private static MethodType type2() {
        return MethodType.methodType(String.class, TAction.class);
    }

    /**
     * The first block's handler. The site returns void, so invokeExact is called as a statement
     * with no cast.
     */
    private static void call2(final TAction arg0, final String arg1, final TPlayer arg2, final Location arg3) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(4, Linkage.link(handle2(), MethodHandles.lookup(), "", type3()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(4, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call2, cached in cell 5.
     */
    private static MethodHandle handle2() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(5, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(5, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(5, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Site type of the player-and-location handler: action, string, player and location, returning
     * void.
     */
    private static MethodType type3() {
        return MethodType.methodType(void.class, TAction.class, String.class, TPlayer.class, Location.class);
    }

    /**
     * Returns the action's string array that the blocks index into. It is linked through handle3,
     * which sixteen other helpers share, so the array is fetched again at every use.
     */
    private static String[] call3(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(6, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(6, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for every array getter, cached in cell 7.
     */
    private static MethodHandle handle3() {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(7, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(7, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(7, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Site type (TAction)String[], shared by all seventeen array-getter helpers.
     */
    private static MethodType type4() {
        return MethodType.methodType(String[].class, TAction.class);
    }

    /**
     * The second block's test. It has the same handle and site type as call0 but its own cell 8,
     * so its link result and any failure are recorded separately.
     */
    private static boolean call4(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(8, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(8, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the tested string for the second block through handle1, cached in cell 9.
     */
    private static String call5(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(9, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(9, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The chest handler of the second block, linked through handle4 into cell 10.
     */
    private static void call6(final TAction arg0, final String arg1, final TChest arg2, final Location arg3) {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(10, Linkage.link(handle4(), MethodHandles.lookup(), "", type5()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(10, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call6, cached in cell 11.
     */
    private static MethodHandle handle4() {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(11, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(11, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(11, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Same shape as type3 except that the third parameter is a TChest.
     */
    private static MethodType type5() {
        return MethodType.methodType(void.class, TAction.class, String.class, TChest.class, Location.class);
    }

    /**
     * Array getter for the second block, cell 12. The block reads element 1 of its result.
     */
    private static String[] call7(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(12, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(12, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The third block's test, cell 13.
     */
    private static boolean call8(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(13, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(13, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the third block's tested string, cell 14.
     */
    private static String call9(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(14, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(14, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Particle handler for the third block, linked through handle5 into cell 15, with a
     * three-argument void site type.
     */
    private static void call10(final TAction arg0, final Particles arg1, final Location arg2) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(15, Linkage.link(handle5(), MethodHandles.lookup(), "", type6()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(15, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call10, cached in cell 16.
     */
    private static MethodHandle handle5() {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(16, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(16, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(16, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type6() {
        return MethodType.methodType(void.class, TAction.class, Particles.class, Location.class);
    }

    /**
     * Turns an array element into a Particles value through handle6. call16 shares this handle and
     * site type but links into its own cell.
     */
    private static Particles call11(final String arg0) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(17, Linkage.link(handle6(), MethodHandles.lookup(), "", type7()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(17, null, error);
            }
        }

        try {
            return (Particles) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the String-to-Particles conversion, cached in cell 18.
     */
    private static MethodHandle handle6() {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(18, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(18, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(18, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type7() {
        return MethodType.methodType(Particles.class, String.class);
    }

    /**
     * Array getter for the third block, cell 19.
     */
    private static String[] call12(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(19, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(19, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The fourth block's test, cell 20.
     */
    private static boolean call13(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(20, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(20, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the fourth block's tested string, cell 21.
     */
    private static String call14(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(21, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(21, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The double parameter is primitive in type8, so invokeExact sees (TAction, Particles, double,
     * Location)void and receives the value already unboxed by call18.
     */
    private static void call15(final TAction arg0, final Particles arg1, final double arg2, final Location arg3) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(22, Linkage.link(handle7(), MethodHandles.lookup(), "", type8()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(22, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call15, cached in cell 23.
     */
    private static MethodHandle handle7() {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(23, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(23, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(23, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type8() {
        return MethodType.methodType(void.class, TAction.class, Particles.class, double.class, Location.class);
    }

    /**
     * The second String-to-Particles conversion, used for element 1 in the fourth block, cell 24.
     */
    private static Particles call16(final String arg0) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(24, Linkage.link(handle6(), MethodHandles.lookup(), "", type7()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(24, null, error);
            }
        }

        try {
            return (Particles) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Array getter whose element 1 feeds call16 in the fourth block, cell 25.
     */
    private static String[] call17(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(25, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(25, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the boxed Double from call19 into a primitive double through its own linked target.
     * The site type is (Double)double.
     */
    private static double call18(final Double arg0) {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(26, Linkage.link(handle8(), MethodHandles.lookup(), "", type9()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(26, null, error);
            }
        }

        try {
            return (double) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call18, cached in cell 27.
     */
    private static MethodHandle handle8() {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(27, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(27, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(27, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type9() {
        return MethodType.methodType(double.class, Double.class);
    }

    /**
     * Converts element 2 of the fourth block's array into a boxed Double through handle9, cell 28.
     */
    private static Double call19(final String arg0) {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(28, Linkage.link(handle9(), MethodHandles.lookup(), "", type10()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(28, null, error);
            }
        }

        try {
            return (Double) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call19, cached in cell 29.
     */
    private static MethodHandle handle9() {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(29, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(29, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(29, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type10() {
        return MethodType.methodType(Double.class, String.class);
    }

    /**
     * Array getter for element 2 of the fourth block, cell 30. It is a separate fetch from call17,
     * although both read the same action.
     */
    private static String[] call20(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(30, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(30, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The fifth block's test, cell 31.
     */
    private static boolean call21(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(31, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(31, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the fifth block's tested string, cell 32.
     */
    private static String call22(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(32, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(32, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Handler taking the action, a string, the player and the award. It links through handle10;
     * call55 and call59 share its site type but use different handles.
     */
    private static void call23(final TAction arg0, final String arg1, final TPlayer arg2, final TAward arg3) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(33, Linkage.link(handle10(), MethodHandles.lookup(), "", type11()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(33, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call23, cached in cell 34.
     */
    private static MethodHandle handle10() {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(34, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(34, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(34, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Site type shared by the fifth, tenth and eleventh blocks' handlers.
     */
    private static MethodType type11() {
        return MethodType.methodType(void.class, TAction.class, String.class, TPlayer.class, TAward.class);
    }

    /**
     * Array getter for the fifth block, cell 35.
     */
    private static String[] call24(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(35, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(35, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The sixth block's test, cell 36.
     */
    private static boolean call25(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(36, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(36, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the sixth block's tested string, cell 37.
     */
    private static String call26(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(37, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(37, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Two-argument handler of the sixth block. It is the only handler that needs no array element.
     */
    private static void call27(final TAction arg0, final Location arg1) {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(38, Linkage.link(handle11(), MethodHandles.lookup(), "", type12()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(38, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call27, cached in cell 39.
     */
    private static MethodHandle handle11() {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(39, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(39, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(39, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type12() {
        return MethodType.methodType(void.class, TAction.class, Location.class);
    }

    /**
     * The seventh block's test, cell 40.
     */
    private static boolean call28(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(40, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(40, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the seventh block's tested string, cell 41.
     */
    private static String call29(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(41, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(41, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Array fetch used only for the length test in the seventh block, cell 42.
     */
    private static String[] call30(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(42, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(42, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Second array fetch for the same length test, in its own cell 43.
     */
    private static String[] call31(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(43, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(43, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * String-to-int conversion for the red channel. It links through handle12, shared with call34
     * and call36; call47 has the same site type but a different handle.
     */
    private static int call32(final String arg0) {
        Linkage linkage = Linkage.cells.get(44);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(44, Linkage.link(handle12(), MethodHandles.lookup(), "", type13()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(44, null, error);
            }
        }

        try {
            return (int) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the colour-channel conversions, cached in cell 45.
     */
    private static MethodHandle handle12() {
        Linkage linkage = Linkage.cells.get(45);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(45, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(45, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(45, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Site type (String)int, used by the three colour channels and by the eighth block's
     * conversion.
     */
    private static MethodType type13() {
        return MethodType.methodType(int.class, String.class);
    }

    /**
     * Array fetch for the red channel, read at index 2, cell 46.
     */
    private static String[] call33(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(46);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(46, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(46, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Green channel conversion, cell 47.
     */
    private static int call34(final String arg0) {
        Linkage linkage = Linkage.cells.get(47);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(47, Linkage.link(handle12(), MethodHandles.lookup(), "", type13()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(47, null, error);
            }
        }

        try {
            return (int) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Array fetch for the green channel, index 3, cell 48.
     */
    private static String[] call35(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(48);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(48, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(48, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Blue channel conversion, cell 49.
     */
    private static int call36(final String arg0) {
        Linkage linkage = Linkage.cells.get(49);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(49, Linkage.link(handle12(), MethodHandles.lookup(), "", type13()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(49, null, error);
            }
        }

        try {
            return (int) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Array fetch for the blue channel, index 4, cell 50.
     */
    private static String[] call37(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(50);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(50, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(50, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Supplies a Color with no arguments, used as the fallback when channel parsing fails. It
     * shares handle13 with call41 to call43.
     */
    private static Color call38() {
        Linkage linkage = Linkage.cells.get(51);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(51, Linkage.link(handle13(), MethodHandles.lookup(), "", type14()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(51, null, error);
            }
        }

        try {
            // With no arguments, the only exact-type requirement is the Color cast on the return.
            return (Color) ((CallSite) linkage.invoke()).getTarget().invokeExact();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the no-argument colour suppliers, cached in cell 52.
     */
    private static MethodHandle handle13() {
        Linkage linkage = Linkage.cells.get(52);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(52, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(52, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(52, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type14() {
        return MethodType.methodType(Color.class);
    }

    /**
     * The single-colour handler, cell 53. It shares handle14 and type15 with call40.
     */
    private static void call39(final TAction arg0, final Location arg1, final Color[] arg2) {
        Linkage linkage = Linkage.cells.get(53);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(53, Linkage.link(handle14(), MethodHandles.lookup(), "", type15()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(53, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for both colour handlers, cached in cell 54.
     */
    private static MethodHandle handle14() {
        Linkage linkage = Linkage.cells.get(54);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(54, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(54, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(54, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type15() {
        return MethodType.methodType(void.class, TAction.class, Location.class, Color[].class);
    }

    /**
     * The three-colour handler of the else branch. Its own cell 55 keeps its link separate from
     * call39's.
     */
    private static void call40(final TAction arg0, final Location arg1, final Color[] arg2) {
        Linkage linkage = Linkage.cells.get(55);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(55, Linkage.link(handle14(), MethodHandles.lookup(), "", type15()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(55, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * First of the three colours in the else branch, cell 56.
     */
    private static Color call41() {
        Linkage linkage = Linkage.cells.get(56);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(56, Linkage.link(handle13(), MethodHandles.lookup(), "", type14()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(56, null, error);
            }
        }

        try {
            return (Color) ((CallSite) linkage.invoke()).getTarget().invokeExact();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Second colour, cell 57.
     */
    private static Color call42() {
        Linkage linkage = Linkage.cells.get(57);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(57, Linkage.link(handle13(), MethodHandles.lookup(), "", type14()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(57, null, error);
            }
        }

        try {
            return (Color) ((CallSite) linkage.invoke()).getTarget().invokeExact();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Third colour, cell 58.
     */
    private static Color call43() {
        Linkage linkage = Linkage.cells.get(58);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(58, Linkage.link(handle13(), MethodHandles.lookup(), "", type14()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(58, null, error);
            }
        }

        try {
            return (Color) ((CallSite) linkage.invoke()).getTarget().invokeExact();
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The eighth block's test, cell 59.
     */
    private static boolean call44(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(59);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(59, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(59, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the eighth block's tested string, cell 60.
     */
    private static String call45(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(60);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(60, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(60, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Handler taking a primitive int, so type16 is (TAction, int, Location)void.
     */
    private static void call46(final TAction arg0, final int arg1, final Location arg2) {
        Linkage linkage = Linkage.cells.get(61);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(61, Linkage.link(handle15(), MethodHandles.lookup(), "", type16()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(61, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call46, cached in cell 62.
     */
    private static MethodHandle handle15() {
        Linkage linkage = Linkage.cells.get(62);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(62, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(62, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(62, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type16() {
        return MethodType.methodType(void.class, TAction.class, int.class, Location.class);
    }

    /**
     * Converts element 1 of the eighth block's array to int through handle16, not handle12,
     * although both use type13.
     */
    private static int call47(final String arg0) {
        Linkage linkage = Linkage.cells.get(63);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(63, Linkage.link(handle16(), MethodHandles.lookup(), "", type13()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(63, null, error);
            }
        }

        try {
            return (int) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call47, cached in cell 64.
     */
    private static MethodHandle handle16() {
        Linkage linkage = Linkage.cells.get(64);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(64, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(64, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(64, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Array getter for the eighth block, cell 65.
     */
    private static String[] call48(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(65);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(65, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(65, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The ninth block's test, cell 66.
     */
    private static boolean call49(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(66);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(66, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(66, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the ninth block's tested string, cell 67.
     */
    private static String call50(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(67);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(67, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(67, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Sound handler of the ninth block. The Sound it receives is already resolved in run by
     * Sound.valueOf.
     */
    private static void call51(final TAction arg0, final Sound arg1, final Location arg2) {
        Linkage linkage = Linkage.cells.get(68);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(68, Linkage.link(handle17(), MethodHandles.lookup(), "", type17()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(68, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call51, cached in cell 69.
     */
    private static MethodHandle handle17() {
        Linkage linkage = Linkage.cells.get(69);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(69, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(69, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(69, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    private static MethodType type17() {
        return MethodType.methodType(void.class, TAction.class, Sound.class, Location.class);
    }

    /**
     * Array getter whose element 1 is passed to Sound.valueOf, cell 70.
     */
    private static String[] call52(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(70);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(70, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(70, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The tenth block's test, cell 71.
     */
    private static boolean call53(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(71);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(71, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(71, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the tenth block's tested string, cell 72.
     */
    private static String call54(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(72);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(72, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(72, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The tenth block's handler, type11 through handle18.
     */
    private static void call55(final TAction arg0, final String arg1, final TPlayer arg2, final TAward arg3) {
        Linkage linkage = Linkage.cells.get(73);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(73, Linkage.link(handle18(), MethodHandles.lookup(), "", type11()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(73, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call55, cached in cell 74.
     */
    private static MethodHandle handle18() {
        Linkage linkage = Linkage.cells.get(74);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(74, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(74, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(74, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Array getter for the tenth block, cell 75.
     */
    private static String[] call56(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(75);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(75, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(75, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The eleventh block's test, cell 76.
     */
    private static boolean call57(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(76);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(76, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(76, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the eleventh block's tested string, cell 77.
     */
    private static String call58(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(77);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(77, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(77, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The eleventh block's handler, type11 through handle19.
     */
    private static void call59(final TAction arg0, final String arg1, final TPlayer arg2, final TAward arg3) {
        Linkage linkage = Linkage.cells.get(78);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(78, Linkage.link(handle19(), MethodHandles.lookup(), "", type11()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(78, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2, arg3);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call59, cached in cell 79.
     */
    private static MethodHandle handle19() {
        Linkage linkage = Linkage.cells.get(79);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(79, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(79, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(79, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Array getter for the eleventh block, cell 80.
     */
    private static String[] call60(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(80);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(80, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(80, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The twelfth block's test, cell 81.
     */
    private static boolean call61(final String arg0, final String arg1) {
        Linkage linkage = Linkage.cells.get(81);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(81, Linkage.link(handle0(), MethodHandles.lookup(), "", type1()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(81, null, error);
            }
        }

        try {
            return (boolean) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reads the twelfth block's tested string, cell 82.
     */
    private static String call62(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(82);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(82, Linkage.link(handle1(), MethodHandles.lookup(), "", type2()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(82, null, error);
            }
        }

        try {
            return (String) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Five-argument handler, and the only one taking two strings.
     */
    private static void call63(final TAction arg0, final String arg1, final String arg2, final TPlayer arg3, final TAward arg4) {
        Linkage linkage = Linkage.cells.get(83);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(83, Linkage.link(handle20(), MethodHandles.lookup(), "", type18()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(83, null, error);
            }
        }

        try {
            ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0, arg1, arg2, arg3, arg4);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle used only by call63, cached in cell 84.
     */
    private static MethodHandle handle20() {
        Linkage linkage = Linkage.cells.get(84);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(84, MethodHandles.lookup().findStatic(AwardRunnable.class, "", type0()), null);
            }
            catch (ReflectiveOperationException error) {
                linkage = Linkage.doLink(84, null, Linkage.failure(error));
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(84, null, error);
            }
        }
        return (MethodHandle) linkage.invoke();
    }

    /**
     * Site type of the two-string handler: action, two strings, player and award, returning void.
     */
    private static MethodType type18() {
        return MethodType.methodType(void.class, TAction.class, String.class, String.class, TPlayer.class, TAward.class);
    }

    /**
     * Array getter for element 1 of the twelfth block, cell 85.
     */
    private static String[] call64(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(85);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(85, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(85, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Array getter for element 2 of the twelfth block. Cell 86 is the highest index, which fixes
     * the size of Linkage.cells at 87.
     */
    private static String[] call65(final TAction arg0) {
        Linkage linkage = Linkage.cells.get(86);
        if (linkage == null) {
            try {
                linkage = Linkage.doLink(86, Linkage.link(handle3(), MethodHandles.lookup(), "", type4()), null);
            }
            catch (LinkageError error) {
                linkage = Linkage.doLink(86, null, error);
            }
        }

        try {
            return (String[]) ((CallSite) linkage.invoke()).getTarget().invokeExact(arg0);
        }
        catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }


    // Linkage: one cached result (call site, handle or error) per emulated dynamic call

    private static final class Linkage {

        /**
         * Each index from 0 to 86 belongs to exactly one helper. A slot goes from null to a
         * Linkage once and is never cleared, so a failure is remembered for the rest of the
         * class's life.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(87);

        /**
         * Holds a CallSite for callN cells or a MethodHandle for handleN cells, and null when
         * linking failed.
         */
        final Object linkedValue;
        /**
         * Non-null only for a failed link. In that case invoke throws it on every use instead of
         * returning a value.
         */
        final LinkageError exceptionForInvocation;

        Linkage(final Object linkedValue, final LinkageError exceptionForInvocation) {
            this.linkedValue = linkedValue;
            this.exceptionForInvocation = exceptionForInvocation;
        }

        /**
         * First writer wins: if two threads link the same slot at once, both leave with the same
         * Linkage object, whichever was stored first.
         */
        static Linkage doLink(final int i, final Object linkedValue, final LinkageError exceptionForInvocation) {
            // compareAndSet only succeeds on a null slot, so an existing result, good or bad, is
            // never replaced.
            cells.compareAndSet(i, null, new Linkage(linkedValue, exceptionForInvocation));
            // Reads back the slot rather than returning the new object, so a losing thread uses
            // the stored winner.
            return cells.get(i);
        }

        /**
         * Turns a cached failure into a throw at every call, so callers only ever see a usable
         * value or the original error.
         */
        Object invoke()
                throws LinkageError {
            if (exceptionForInvocation != null) {
                throw exceptionForInvocation;
            }
            return linkedValue;
        }

        /**
         * Runs a bootstrap handle with (lookup, name, site type) and checks that the result is a
         * CallSite whose target has exactly that type.
         */
        static Object link(final MethodHandle handle, final Object... args) {
            try {
                // invokeWithArguments adapts the arguments to the handle's type0 signature; the
                // Lookup is passed where the bootstrap method expects an Object.
                final Object result = handle.invokeWithArguments(args);
                // A non-CallSite result throws ClassCastException, which the Throwable catch below
                // wraps into BootstrapMethodError.
                if (!(result instanceof CallSite)) throw new ClassCastException();
                // args[2] is the site type. A target of any other type raises
                // WrongMethodTypeException, also wrapped, so a callN helper never calls
                // invokeExact on a mismatched handle.
                if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();

                return result;
            }
            catch (final Error e) {
                throw e;
            }
            catch (final Throwable t) {
                // Checked exceptions such as ClassNotFoundException from a bootstrap method become
                // BootstrapMethodError, a LinkageError that callN catches and caches.
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Runs a handle whose first parameter is a Lookup and returns the result passed through
         * MethodHandles.identity of the class in args[2], so a result of the wrong class fails
         * there.
         */
        static Object resolve(final MethodHandle handle, final Object... args) {
            try {
                // Rejects a handle with fewer than two parameters, or one whose first parameter is
                // not exactly MethodHandles.Lookup, before invoking anything.
                if (handle.type().parameterCount() < 2 || handle.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();

                // invoke on the identity handle casts the bootstrap result to the class given as
                // args[2], and a mismatch throws ClassCastException, which becomes
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>) args[2]).invoke(handle.invokeWithArguments(args));
            }
            catch (final Error e) {
                throw e;
            }
            catch (final Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a ReflectiveOperationException from a handleN lookup to the LinkageError that the
         * JVM would raise for the same problem, so every cached failure is an Error.
         */
        static LinkageError failure(final ReflectiveOperationException exception) {
            // If the lookup already failed with a LinkageError underneath, that error is returned
            // as is.
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }

            // Starts from the general IncompatibleClassChangeError, which ClassNotFoundException
            // and any other unlisted type keep; the more specific checks below replace it.
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            // IllegalAccessException maps to IllegalAccessError. For example, a lookup that finds
            // an inaccessible method ends up as this error, cached in the handle's cell.
            if (exception instanceof IllegalAccessException) error = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException) error = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException) error = new NoSuchFieldError(exception.getMessage());
            // Chains the exception's own cause when it has one, otherwise the exception itself, so
            // the original failure stays visible in stack traces.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * T is inferred as RuntimeException at each call, so any Throwable, checked or not, is
         * rethrown unchanged without a throws clause. The declared return value is never produced.
         */
        static <T extends Throwable> RuntimeException pass(final Throwable t) throws T {
            throw (T) t;
        }

    }

}
