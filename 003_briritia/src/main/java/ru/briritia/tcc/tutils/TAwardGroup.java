/*
 * Models one award group of a chest. The constructor reads an integer chance and a configuration
 * section from the chest's configuration, and turns each key of that section into a TAward that
 * points back to this group. getAward fires a ChestGetAwardPreprocessEvent and returns an award
 * taken from it when one is present. Otherwise it draws one random value, keeps the awards that
 * pass an eligibility test against it, takes the first of those that passes a selection test,
 * fires a ChestGetAwardEvent for it and returns the award read back from that event, starting over
 * whenever a step yields nothing. Every private helper forwards to a MethodHandle call site that
 * is linked on first use and cached, together with its bootstrap handle, in fixed slots of
 * Linkage.cells; a linkage failure is stored in the slot so every later call to that helper throws
 * the same error.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;

import ru.briritia.tcc.events.ChestGetAwardEvent;
import ru.briritia.tcc.events.ChestGetAwardPreprocessEvent;

/**
 * Each instance keeps a reference to its chest and its own award list, while all linkage state is
 * static and shared by every instance.
 */
public class TAwardGroup {

    /**
     * The owning chest: its CONFIGURATION supplies CHANCE and the award keys, and it is passed
     * into both events that getAward fires.
     */
    public final TChest tChest;
    /**
     * Kept as passed in; the constructor appends it into both configuration paths it builds.
     */
    public final String GROUP;
    /**
     * Read once in the constructor with getInt, which in Bukkit yields 0 when the path is absent;
     * nothing in this class reads it afterwards.
     */
    public final int CHANCE;
    /**
     * Filled only by the constructor, one TAward per direct key of the configured section;
     * getAward streams over it but never changes it.
     */
    public final List<TAward> AWARDS = new ArrayList<>();
    /**
     * Slots for the ten bootstrap methods below, null until the first of them runs.
     */
    private static transient volatile Object[] callSites;

    /**
     * Runs two configuration lookups in order: CHANCE first, then the award section. Each path
     * comes from a decrypted prefix, the group name and a decrypted tail passed through a helper
     * chain, and the two chains use separate call sites.
     */
    public TAwardGroup(TChest tChest, String group) {
        this.tChest = tChest;
        this.GROUP = group;
        // The inner call runs first: sbAppendGroup receives the builder holding the prefix
        // together with the group, then sbAppendTail adds the tail, and sbToString produces the
        // path given to getInt.
        this.CHANCE = tChest.CONFIGURATION.getInt(sbToString(sbAppendTail(sbAppendGroup(new StringBuilder(TBlocksStrings.decrypt("")), group), TBlocksStrings.decrypt(""))));
        // If the section is absent, Bukkit's getConfigurationSection returns null and construction
        // fails here with a NullPointerException. getValues(false) returns only the direct keys,
        // so entries nested under an award key do not become awards of their own, and the key set
        // holds no duplicates.
        tChest.CONFIGURATION.getConfigurationSection(sbToString2(sbAppendTail2(sbAppendGroup2(new StringBuilder(TBlocksStrings.decrypt("")), group), TBlocksStrings.decrypt("")))).getValues(false).keySet().stream().forEach(s -> {
            AWARDS.add(new TAward(this, s));
        });
    }

    /**
     * Called recursively until a draw produces an award, so each retry fires a new preprocess
     * event and draws a new random value.
     */
    public TAward getAward() {
        final ChestGetAwardPreprocessEvent preEvent = new ChestGetAwardPreprocessEvent(tChest);
        Bukkit.getPluginManager().callEvent(preEvent);
        // callEvent has already run the listeners, so a non-null result here skips the random draw
        // entirely. The award returned comes from a second helper with its own call site in cell
        // 10 rather than from the value just tested, though both sites link through the same
        // bootstrap handle and type.
        if (preprocessAward(preEvent) != null) {
            return preprocessAwardResult(preEvent);
        }
        
        // One value is drawn per attempt and shared by every award's eligibility test, so every
        // award in this pass is compared against the same number.
        final double ourChance = randomChance();
        final ArrayList<TAward> winners = new ArrayList<>();

        // The filter keeps stream order, so winners holds the eligible awards in the same relative
        // order as AWARDS.
        AWARDS.stream().filter(a -> {
            if (isAwardEligible(a, ourChance)) {
                return true;
            }
            return false;
        }).forEach(a -> {
            addToList(winners, a);
        });
        
        // With no eligible award the method calls itself. An empty AWARDS list reaches this branch
        // on every attempt.
        if (isListEmpty(winners)) {
            return getAward();
        }
        
        TAward winner = null;
        // Candidates are tested in list order and the loop stops at the first that passes. When
        // several would pass, the earlier one in AWARDS wins and the later ones are never tested.
        for (Iterator it = listIterator(winners); it.hasNext();) {
            final TAward award;
            if (isAwardSelected(award = (TAward) it.next())) {
                winner = award;
                break;
            }
        }
        
        // winner is still null only when every candidate failed the selection test, and that case
        // falls through to the retry below.
        if (winner != null) {
            final ChestGetAwardEvent award_event = new ChestGetAwardEvent(tChest, winner);
            Bukkit.getPluginManager().callEvent(award_event);
            // The result is read back from the event after its listeners have run, not taken from
            // the local winner.
            return awardFromEvent(award_event);
        }
        return getAward();
    }

    // Bootstrap methods; their names are part of the string keys, so they must not change.
    private static Object 榼(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // Whichever bootstrap runs first allocates the array. The ten bootstraps each write one
        // distinct index from 0 to 9, so the length must stay at least 10.
        if (callSites == null) {
            callSites = new Object[10];
        }
        // Once the slot is filled, later calls return the stored site and ignore the type they
        // pass. The lookup and name arguments are never used, because the method resolves through
        // its own MethodHandles.lookup().
        if (callSites[6] == null) {
            // This is the only bootstrap that uses findStatic, so the call-site type serves
            // unchanged as the target type, and asType keeps the site's type equal to the one
            // Linkage.site checks.
            callSites[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type).asType(type));
        }
        return callSites[6];
    }

    private static Object 甗(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[8] == null) {
            // findVirtual takes the method type without its receiver, so the first parameter of
            // the call-site type is dropped. For example, a site typed (ArrayList,Object)boolean
            // is looked up as (Object)boolean, and asType(type) restores the receiver-first shape
            // the site must report.
            callSites[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[8];
    }

    private static Object 魙(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[0] == null) {
            // Same virtual lookup pattern, cached in slot 0.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[0];
    }

    private static Object 䅳(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[2];
    }

    private static Object ᝧ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[9] == null) {
            // Same virtual lookup pattern, cached in slot 9.
            callSites[9] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[9];
    }

    private static Object 봃(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[4];
    }

    private static Object ᴕ(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[7] == null) {
            callSites[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                    TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[7];
    }

    private static Object 䓋(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[5] == null) {
            // This bootstrap and the two after it take their class and method names from
            // TBlocksStrings.decrypt; the other seven use TAwardGroupCipher.decrypt.
            callSites[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[5];
    }

    private static Object 鬧(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[3] == null) {
            callSites[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return callSites[3];
    }

    private static Object 壚(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[10];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return callSites[1];
    }

    // Each call site below is linked once through its bootstrap and cached in Linkage.cells.
    private static String sbToString(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact requires the static argument and return types here to match the linked
            // type exactly, which is why the parameter is declared StringBuilder and the result is
            // cast to String; changing either gives a WrongMethodTypeException at run time.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            // The target's throwable is rethrown without wrapping, checked exceptions included, so
            // callers see the original exception type.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up a static method of this class by an empty name and the shared bootstrap type, and
     * caches the handle in cell 1; both toString sites, cells 0 and 5, reuse it.
     */
    private static MethodHandle toStringBootstrap() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // The reflective exception is converted into the matching LinkageError so it can
                // be stored and rethrown unchecked like the other failures.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Matches the parameter list of the ten bootstrap methods above: an untyped lookup, a name and
     * the call-site type, with an Object result.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType toStringType() {
        Class<?>[] parameters = {StringBuilder.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Same linking pattern in cell 2. The append bootstrap cached in cell 3 is shared by this site
     * and the sites in cells 4, 6 and 7.
     */
    private static StringBuilder sbAppendTail(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle appendBootstrap() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(3, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * The receiver comes first, so a virtual bootstrap that drops it looks up
     * (String)StringBuilder.
     */
    private static MethodType appendType() {
        Class<?>[] parameters = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, parameters);
    }

    /**
     * Cell 4. In the constructor this helper runs before sbAppendTail and receives the group name
     * as its argument.
     */
    private static StringBuilder sbAppendGroup(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Second toString site in cell 5, used only for the section path, so the two constructor
     * lookups are linked independently.
     */
    private static String sbToString2(StringBuilder p0) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(toStringBootstrap(), MethodHandles.lookup(), "", toStringType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 6, the tail step of the section path.
     */
    private static StringBuilder sbAppendTail2(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 7, the group step of the section path.
     */
    private static StringBuilder sbAppendGroup2(StringBuilder p0, String p1) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(appendBootstrap(), MethodHandles.lookup(), "", appendType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 8, whose result getAward tests for null. Its bootstrap handle in cell 9 is shared with
     * preprocessAwardResult.
     */
    private static TAward preprocessAward(ChestGetAwardPreprocessEvent p0) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(preprocessBootstrap(), MethodHandles.lookup(), "", preprocessType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (TAward) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle preprocessBootstrap() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(9, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Shared by both preprocess sites, so both link against the same
     * (ChestGetAwardPreprocessEvent)TAward type.
     */
    private static MethodType preprocessType() {
        Class<?>[] parameters = {ChestGetAwardPreprocessEvent.class};
        return MethodType.methodType(TAward.class, parameters);
    }

    private static TAward preprocessAwardResult(ChestGetAwardPreprocessEvent p0) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(preprocessBootstrap(), MethodHandles.lookup(), "", preprocessType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (TAward) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The site has type ()double, so invokeExact is called with no arguments and its result is
     * cast to the primitive double to keep the type exact.
     */
    private static double randomChance() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, Linkage.site(chanceBootstrap(), MethodHandles.lookup(), "", chanceType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            return (double) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle chanceBootstrap() {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(12, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType chanceType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(double.class, parameters);
    }

    /**
     * Parameters are declared as raw ArrayList and Object so that the static types at invokeExact
     * match addType exactly; getAward's TAward argument is widened to Object at this boundary.
     */
    private static boolean addToList(ArrayList p0, Object p1) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(addBootstrap(), MethodHandles.lookup(), "", addType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle addBootstrap() {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(14, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType addType() {
        Class<?>[] parameters = {ArrayList.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * The double parameter stays primitive to match eligibleType; passing a boxed Double would
     * break the exact invocation.
     */
    private static boolean isAwardEligible(TAward p0, double p1) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(eligibleBootstrap(), MethodHandles.lookup(), "", eligibleType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle eligibleBootstrap() {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(16, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType eligibleType() {
        Class<?>[] parameters = {TAward.class, double.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 17, with its bootstrap handle in cell 18.
     */
    private static boolean isListEmpty(ArrayList p0) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(emptyBootstrap(), MethodHandles.lookup(), "", emptyType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle emptyBootstrap() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(18, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType emptyType() {
        Class<?>[] parameters = {ArrayList.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Returns a raw Iterator, so getAward casts each element to TAward itself.
     */
    private static Iterator listIterator(ArrayList p0) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(iteratorBootstrap(), MethodHandles.lookup(), "", iteratorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle iteratorBootstrap() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(20, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType iteratorType() {
        Class<?>[] parameters = {ArrayList.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    /**
     * Cell 21, with its bootstrap handle in cell 22.
     */
    private static boolean isAwardSelected(TAward p0) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(selectedBootstrap(), MethodHandles.lookup(), "", selectedType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle selectedBootstrap() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(22, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType selectedType() {
        Class<?>[] parameters = {TAward.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 23, with its bootstrap handle in cell 24.
     */
    private static TAward awardFromEvent(ChestGetAwardEvent p0) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(awardEventBootstrap(), MethodHandles.lookup(), "", awardEventType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (TAward) ((CallSite) linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle awardEventBootstrap() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, MethodHandles.lookup().findStatic(TAwardGroup.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(24, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType awardEventType() {
        Class<?>[] parameters = {ChestGetAwardEvent.class};
        return MethodType.methodType(TAward.class, parameters);
    }

    /**
     * Holds the outcome of one linking attempt: either a value, which is a CallSite or a bootstrap
     * MethodHandle, or the LinkageError that stopped it. An entry is never replaced once stored.
     */
    private static final class Linkage {
        /**
         * Twenty-five slots, one for each helper and each bootstrap getter in this class, using
         * indexes 0 to 24 once each; a new call site needs a new index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(25);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet keeps the first stored entry. When two threads link the same slot at once,
         * the losing thread's result is dropped and both return what the cell holds.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A stored error is rethrown on every call, so only an entry without one returns its
         * value.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments are (lookup, name, type), so arguments[2] is the expected MethodType. A
         * non-CallSite result throws ClassCastException and a mismatched target type throws
         * WrongMethodTypeException; both are caught below and wrapped in BootstrapMethodError,
         * while any Error passes through unchanged.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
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
         * Maps a reflective exception to a LinkageError. The cause is used when it already is one;
         * otherwise IllegalAccessException becomes IllegalAccessError, NoSuchMethodException
         * becomes NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and any other
         * exception becomes IncompatibleClassChangeError.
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
            // The new error's cause is the exception's own cause when there is one, otherwise the
            // exception itself; a NoSuchMethodException with no cause becomes a NoSuchMethodError
            // caused by it.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so the throwable leaves unchanged, and because T is inferred as
         * RuntimeException at the call sites no throws clause is needed. The return type only lets
         * callers write throw before the call so the compiler needs no return after it.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
