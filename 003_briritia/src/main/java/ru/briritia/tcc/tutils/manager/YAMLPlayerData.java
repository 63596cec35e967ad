/*
 * Keeps per-player counts of chests and keys in a Bukkit FileConfiguration and serves them through
 * IPlayerDataManager. The constructor loads the configuration; each read walks the top-level keys,
 * keeps those that matchesPrefix accepts for the normalized player name, and turns every stored
 * entry name into a TChest or TKey through the managers the TCC instance returns. Each write sets
 * one path and then saves the whole configuration at once. Every call to another class goes
 * through a private static helper that links a CallSite on first use. The helper stores the site,
 * or the LinkageError that linking raised, in one cell of the shared 72-cell Linkage array, while
 * the link methods keep their ConstantCallSites in the 15-slot bootstrapCache.
 */
package ru.briritia.tcc.tutils.manager;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.YAMLConfiguration;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TKey;
import ru.briritia.tcc.tutils.TBlocksStrings;

/**
 * Has no in-memory cache of its own: every balance read rebuilds its answer from config, and every
 * write goes back to storage at once, so the file and the object stay in step after each call.
 */
public class YAMLPlayerData implements IPlayerDataManager {
    /**
     * The one live configuration. The constructor and loadData replace it as a whole; the set
     * methods change it in place before saving it.
     */
    private FileConfiguration config;
    /**
     * Slots 0 to 14, one for each link method below, each holding the ConstantCallSite that method
     * built. The array is created on first use by whichever link method runs first, and a slot is
     * filled only while it is still null.
     */
    private static transient volatile Object[] bootstrapCache;

    /**
     * Construction performs I/O: it resolves the TCC instance, obtains a YAMLConfiguration from it
     * and opens a configuration, all through linked call sites, so a linkage failure here throws
     * out of the constructor.
     */
    public YAMLPlayerData() {
        // Nested calls run innermost first: getTcc2 supplies the TCC, toYaml1 turns it into a
        // YAMLConfiguration, and openConfig0 opens the configuration named by the decrypted
        // string.
        this.config = openConfig0(toYaml1(getTcc2()), TBlocksStrings.decrypt(""));
        loadData();
    }

    /**
     * Returns a raw List of String keys taken from the top-level section.
     */
    @Override
    public List getAllPlayers() {
        // A fresh list on every call, so callers can change it without touching config.
        List playerNames = new ArrayList();
        // getValues(false) reads only one level, so nested chest and key entries are not listed.
        // There is no catch here: if the section lookup yields null, the resulting exception
        // reaches the caller.
        for (String key : config.getConfigurationSection("").getValues(false).keySet()) {
            playerNames.add(key);
        }
        return playerNames;
    }

    /**
     * Maps TChest objects, as chestOf12 returns them, to boxed Integer counts for one player.
     */
    @Override
    public Map getChestData(String playerName) {
        // The normalized name is used both for matching top-level keys and for building every path
        // below, so stored paths must be written with the same normalized form. The set methods do
        // this too.
        playerName = normalizeName3(playerName);
        Map result = new HashMap();
        // Any Exception stops the walk where it happened and leaves the entries already put in
        // result, so a caller may get a partial map. LinkageError and other Errors are not
        // Exceptions and escape this catch.
        try {
            // Every top-level key is tested, and each one that matches leads to the same player
            // section, because the inner paths are built from playerName and not from key. A
            // second match just repeats the same puts with the same values.
            for (String key : config.getConfigurationSection("").getValues(false).keySet()) {
                // The top-level key is the first argument and the normalized name the second. The
                // order matters to the linked target.
                if (matchesPrefix4(key, playerName)) {
                    // The section path comes from a new StringBuilder passed through two
                    // (StringBuilder, String) helpers, first with playerName and then with a
                    // decrypted segment, then turned into a String by buildPath5. Each child key
                    // of that section is one stored chest name.
                    for (String chestName : config.getConfigurationSection(buildPath5(appendPath6(appendPath7(new StringBuilder(), playerName), TBlocksStrings.decrypt("")))).getValues(false).keySet()) {
                        int balance = config.getInt(buildPath8(appendPath9(appendPath10(appendPath11(new StringBuilder(), playerName), TBlocksStrings.decrypt("")), chestName)));
                        // The key is whatever chestOf12 returns for the stored name from the TCC's
                        // chest manager. If two names give equal TChest keys, the later put wins.
                        // boxInt15 gives the Integer the raw map holds.
                        result.put(chestOf12(getChestManager13(getTcc14()), chestName), boxInt15(balance));
                    }
                }
            }
        } catch (Exception exception) {
        }
        // Empty when nothing matches, when the section has no children, or when the first step
        // throws.
        return result;
    }

    /**
     * Key counterpart of getChestData. It follows the same walk through its own cells (26 to 40),
     * using getKeyManager26 and keyOf25 to map stored names to TKey objects.
     */
    @Override
    public Map getKeyData(String playerName) {
        // Normalized the same way as the chest path, so a given player's chest and key entries
        // share the first path piece.
        playerName = normalizeName16(playerName);
        Map result = new HashMap();
        // Exceptions end the walk and keep what was gathered so far; Errors such as a cached
        // LinkageError propagate.
        try {
            for (String key : config.getConfigurationSection("").getValues(false).keySet()) {
                // Repeats for every matching top-level key, but always reads the section built
                // from playerName, so duplicate matches give the same entries.
                if (matchesPrefix17(key, playerName)) {
                    // The second piece is a different decrypted segment from the one getChestData
                    // uses. This keeps key entries apart from chest entries under the same player.
                    for (String keyName : config.getConfigurationSection(buildPath18(appendPath19(appendPath20(new StringBuilder(), playerName), TBlocksStrings.decrypt(""))))
                            .getValues(false).keySet()) {
                        int balance = config.getInt(buildPath21(appendPath22(appendPath23(appendPath24(new StringBuilder(), playerName), TBlocksStrings.decrypt("")), keyName)));
                        // The TKey comes from the key manager of the current TCC instance. A name
                        // the manager maps to an existing key overwrites that key's count.
                        result.put(keyOf25(getKeyManager26(getTcc27()), keyName), boxInt28(balance));
                    }
                }
            }
        } catch (Exception exception) {
        }
        // May be empty or partial, as with getChestData.
        return result;
    }

    /**
     * Rebuilds the player's whole chest map on every call and picks one entry, so the cost grows
     * with the number of stored chests.
     */
    @Override
    public int getChestBalance(String playerName, TChest chest) {
        // getChestData normalizes again, so the name goes through the normalizing helper twice on
        // this path.
        playerName = normalizeName29(playerName);
        try {
            // A hit needs a key in the map equal to chest under TChest's equals. get gives null
            // otherwise, and that null is what unboxInt30 receives.
            return unboxInt30((Integer) getChestData(playerName).get(chest));
        } catch (Exception exception) {
            // Any Exception from building the map, the cast or unboxInt30 is reported as a balance
            // of 0. Errors still propagate.
            return 0;
        }
    }

    /**
     * Same approach as getChestBalance but over getKeyData, so a key's count is found through TKey
     * equality against the objects keyOf25 returns.
     */
    @Override
    public int getKeyBalance(String playerName, TKey key) {
        playerName = normalizeName31(playerName);
        try {
            // A miss hands null to unboxInt32. Whatever that raises, if it is an Exception,
            // becomes 0 through the catch below.
            return unboxInt32((Integer) getKeyData(playerName).get(key));
        } catch (Exception exception) {
            // 0 stands both for a stored zero and for any read failure, so callers cannot tell the
            // two apart.
            return 0;
        }
    }

    /**
     * Overwrites the stored count with no range check: negative values are stored as given.
     */
    @Override
    public void setChestBalance(String playerName, TChest chest, int balance) {
        // The path must be built from the normalized name so that getChestData, which also
        // normalizes, finds the entry again.
        playerName = normalizeName33(playerName);
        // The path pieces go in the same order as the reads use: normalized name, the chest
        // segment, then chest.NAME. Reads map stored names back through chestOf12, so a count
        // written here is read back only if that lookup turns chest.NAME into a TChest equal to
        // chest.
        this.config.set(buildPath34(appendPath35(appendPath36(appendPath37(new StringBuilder(), playerName), TBlocksStrings.decrypt("")), chest.NAME)), boxInt38(balance));
        // Saves the whole configuration on every single change. A failed save is logged by
        // saveData and not reported to the caller, while the in-memory value stays changed.
        saveData();
    }

    /**
     * Writes one key count and saves at once. No check on the value is made.
     */
    @Override
    public void setKeyBalance(String playerName, TKey key, int balance) {
        playerName = normalizeName39(playerName);
        // Uses the key segment and key.NAME, matching the path getKeyData reads for this key's
        // stored name.
        this.config.set(buildPath40(appendPath41(appendPath42(appendPath43(new StringBuilder(), playerName), TBlocksStrings.decrypt("")), key.NAME)), boxInt44(balance));
        // Each call costs a full save, so changing many keys in a row writes the file once per
        // key.
        saveData();
    }

    /**
     * Read-modify-write with no locking: two callers that interleave can both read the same old
     * balance, and one update is then lost.
     */
    @Override
    public int addChestBalance(String playerName, TChest chest, int amount) {
        playerName = normalizeName45(playerName);
        // A read failure counts as 0 here, so the result becomes just amount. The int sum wraps on
        // overflow: Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE. A negative amount lowers the
        // balance with no floor, for example 2 + (-5) = -3.
        int newBalance = getChestBalance(playerName, chest) + amount;
        // Worked case: stored 5, amount 3 gives newBalance 8, which is written and saved, and 8 is
        // returned.
        setChestBalance(playerName, chest, newBalance);
        return newBalance;
    }

    /**
     * Key form of addChestBalance, with the same rules on overflow, negative amounts and read
     * failure.
     */
    @Override
    public int addKeyBalance(String playerName, TKey key, int amount) {
        playerName = normalizeName46(playerName);
        // Worked case: stored 0 (or unreadable), amount 4 gives 4.
        int newBalance = getKeyBalance(playerName, key) + amount;
        setKeyBalance(playerName, key, newBalance);
        return newBalance;
    }

    /**
     * Subtracts and floors the result at 0 before writing. The returned value is the one stored.
     */
    @Override
    public int withdrawChestBalance(String playerName, TChest chest, int amount) {
        playerName = normalizeName47(playerName);
        // A negative amount raises the balance: 3 - (-2) = 5.
        int newBalance = getChestBalance(playerName, chest) - amount;
        // Worked cases: 10 - 4 = 6 stays 6, while 3 - 5 = -2 becomes 0. The floor also catches a
        // wrapped sum: 0 - Integer.MIN_VALUE wraps to Integer.MIN_VALUE, which is stored as 0. A
        // positive wrap such as -1 - Integer.MAX_VALUE... wraps to Integer.MIN_VALUE too and is
        // floored, but Integer.MAX_VALUE - (-1) wraps to Integer.MIN_VALUE as well and is also
        // floored to 0.
        if (newBalance <= 0) {
            newBalance = 0;
        }
        // Writes even when the balance did not change, for example 0 minus 0, so every withdraw
        // saves.
        setChestBalance(playerName, chest, newBalance);
        return newBalance;
    }

    /**
     * Key form of withdrawChestBalance: it subtracts, floors at 0 and saves.
     */
    @Override
    public int withdrawKeyBalance(String playerName, TKey key, int amount) {
        playerName = normalizeName48(playerName);
        // The value read is 0 when getKeyBalance fails, so a withdraw after a read failure stores
        // 0.
        int newBalance = getKeyBalance(playerName, key) - amount;
        // Example: stored 7, amount 7 gives 0, and so does amount 9.
        if (newBalance <= 0) {
            newBalance = 0;
        }
        setKeyBalance(playerName, key, newBalance);
        return newBalance;
    }

    /**
     * Writes the in-memory config back through the YAMLConfiguration that TCC returns. Save
     * failures never reach the caller.
     */
    @Override
    public void saveData() {
        try {
            // The argument order is the YAMLConfiguration first, then this.config, then the
            // decrypted name. Cell 62's site was checked at link time to have exactly this
            // (YAMLConfiguration, FileConfiguration, String)void type.
            saveYaml49(toYaml50(getTcc51()), this.config, TBlocksStrings.decrypt(""));
        } catch (Exception exception) {
            // Only Exceptions are logged here. A LinkageError from any of the save-path helpers,
            // including one cached earlier, is an Error and escapes saveData.
            logError52(getTcc53(), TBlocksStrings.decrypt(""));
        }
    }

    /**
     * Replaces the in-memory configuration with a freshly opened one. Any change made in memory
     * and not yet saved would be lost, but each set method saves before returning.
     */
    @Override
    public void loadData() {
        // Same chain as the constructor through cells 69 to 71. It is the second open made during
        // construction.
        this.config = openConfig54(toYaml55(getTcc56()), TBlocksStrings.decrypt(""));
    }

    // Bootstrap methods that resolve the dynamic call sites, each cached in its own slot.
    private static Object linkVirtual14(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        // The array is created here only when no link method has created it yet. Each link method
        // repeats this check, since any of them may run first.
        if (bootstrapCache == null) {
            // 15 matches the slot indices 0 to 14 the link methods use.
            bootstrapCache = new Object[15];
        }
        // A slot is built once. Later calls with any caller, name or type get back the same site.
        if (bootstrapCache[14] == null) {
            // findVirtual adds the receiver as the handle's first parameter, so the receiver is
            // dropped from the requested type before lookup. asType then adjusts the handle to the
            // full call-site type. The caller and name arguments are not used; the class and
            // method come from the decrypted strings.
            bootstrapCache[14] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        // The same ConstantCallSite is returned to every call site that asks, and its target never
        // changes.
        return bootstrapCache[14];
    }

    /**
     * Same pattern as linkVirtual14, kept in slot 0.
     */
    private static Object linkVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[0] == null) {
            bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[0];
    }

    /**
     * Static form: with no receiver, the full call-site type is used for findStatic with no
     * parameter dropped.
     */
    private static Object linkStatic13(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[13] == null) {
            // A lookup failure such as ClassNotFoundException or NoSuchMethodException leaves the
            // slot null. It is thrown to the caller, and Linkage.site wraps it in
            // BootstrapMethodError.
            bootstrapCache[13] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type).asType(type));
        }
        return bootstrapCache[13];
    }

    /**
     * Static link method for slot 7. It resolves with the unchanged type, as linkStatic13 does.
     */
    private static Object linkStatic7(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[7] == null) {
            bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type)
                    .asType(type));
        }
        return bootstrapCache[7];
    }

    /**
     * Virtual link method for slot 12, following the slot 14 pattern.
     */
    private static Object linkVirtual12(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[12] == null) {
            bootstrapCache[12] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[12];
    }

    /**
     * Virtual link method for slot 11.
     */
    private static Object linkVirtual11(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[11] == null) {
            bootstrapCache[11] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[11];
    }

    /**
     * Virtual link method for slot 5.
     */
    private static Object linkVirtual5(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[5] == null) {
            bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[5];
    }

    /**
     * Virtual link method for slot 1.
     */
    private static Object linkVirtual1(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[1] == null) {
            bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[1];
    }

    /**
     * Virtual link method for slot 4.
     */
    private static Object linkVirtual4(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[4] == null) {
            bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[4];
    }

    /**
     * Virtual link method for slot 3.
     */
    private static Object linkVirtual3(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[3] == null) {
            bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[3];
    }

    /**
     * Virtual link method for slot 8.
     */
    private static Object linkVirtual8(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[8] == null) {
            bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[8];
    }

    /**
     * Virtual link method for slot 9.
     */
    private static Object linkVirtual9(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[9] == null) {
            bootstrapCache[9] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[9];
    }

    /**
     * Virtual link method for slot 6.
     */
    private static Object linkVirtual6(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[6] == null) {
            bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[6];
    }

    /**
     * Virtual link method for slot 10.
     */
    private static Object linkVirtual10(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[10] == null) {
            bootstrapCache[10] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1))
                    .asType(type));
        }
        return bootstrapCache[10];
    }

    /**
     * Virtual link method for slot 2.
     */
    private static Object linkVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (bootstrapCache == null) {
            bootstrapCache = new Object[15];
        }
        if (bootstrapCache[2] == null) {
            bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup()
                    .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
                    TBlocksStrings.decrypt(""),
                    type.dropParameterTypes(0, 1)).asType(type));
        }
        return bootstrapCache[2];
    }

    /**
     * Opens the configuration for the constructor; loadData uses openConfig54 instead. Each helper
     * follows one pattern: read its cell, link on a miss, store the result or the LinkageError
     * through keep, then call the target with invokeExact.
     */
    private static FileConfiguration openConfig0(YAMLConfiguration param0, String param1) {
        // A non-null cell may hold a stored error instead of a site. get() below rethrows it, so
        // one failed link makes every later call through this helper fail the same way.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Linkage.site passes a Lookup, a name literal and siteType1 to the bootstrap
                // handle, and accepts the result only if it is a CallSite whose target has exactly
                // siteType1.
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError ex) {
                // The failure is stored rather than retried. If another thread stored first, keep
                // returns that thread's entry instead.
                linked = Linkage.keep(0, null, ex);
            }
        }
        try {
            // The cast to FileConfiguration and the two declared argument types make the
            // invokeExact call type equal siteType1. Linkage.site already checked that type, so
            // the exact call matches.
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            // Anything the target throws, checked or not, is rethrown unchanged by pass. The throw
            // keyword is only there so the method has no missing return.
            throw Linkage.pass(t);
        }
    }

    /**
     * Finds the static bootstrap method with the (Object, String, MethodType)Object shape of
     * siteType0, the same signature the link methods have, and keeps the handle in cell 1. Cell 69
     * reuses this handle through openConfig54.
     */
    private static MethodHandle bootstrapHandle0() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                // Reflective failures are turned into the matching LinkageError by failure, so
                // callers only ever see Errors from this step.
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(1, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(1, null, ex);
            }
        }
        // Throws the stored LinkageError if the lookup failed. Otherwise it gives the cached
        // handle, which is the same object on every call.
        return (MethodHandle) linked.get();
    }

    /**
     * Shared by all fifteen bootstrap lookups: the caller, the site name and the call-site type
     * are passed in, and an Object is returned. Linkage.site checks that this Object is a
     * CallSite.
     */
    private static MethodType siteType0() {
        Class[] ptypes = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, ptypes);
    }

    /**
     * Exact type the configuration-opening sites must have, used by both cell 0 and cell 69.
     */
    private static MethodType siteType1() {
        Class[] ptypes = {YAMLConfiguration.class, String.class};
        return MethodType.methodType(FileConfiguration.class, ptypes);
    }

    /**
     * Turns the TCC instance into the YAMLConfiguration used to open and save. toYaml50 and
     * toYaml55 share its bootstrap handle, cell 3.
     */
    private static YAMLConfiguration toYaml1(TCC param0) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(2, null, ex);
            }
        }
        try {
            return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle for the three TCC-to-YAMLConfiguration sites (cells 2, 64 and 70).
     */
    private static MethodHandle bootstrapHandle1() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(3, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(3, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A single TCC parameter returning YAMLConfiguration.
     */
    private static MethodType siteType2() {
        Class[] ptypes = {TCC.class};
        return MethodType.methodType(YAMLConfiguration.class, ptypes);
    }

    /**
     * Takes no arguments and returns the TCC instance. Six helpers (cells 4, 23, 39, 65, 68 and
     * 71) each keep a separate site but share bootstrap cell 5.
     */
    private static TCC getTcc2() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(4, null, ex);
            }
        }
        try {
            // invokeExact with no arguments and a cast to TCC matches siteType3.
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Looked up once and reused by each getTcc helper.
     */
    private static MethodHandle bootstrapHandle2() {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(5, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(5, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Empty parameter list: the target needs no receiver or argument.
     */
    private static MethodType siteType3() {
        Class[] ptypes = {};
        return MethodType.methodType(TCC.class, ptypes);
    }

    /**
     * Passes a player name through a String-to-String site. Every public method whose name
     * parameter it sets uses one of the ten normalizeName helpers, all sharing bootstrap cell 7.
     */
    private static String normalizeName3(String param0) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(6, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for every normalizeName site. A failure here fails name handling in every public
     * method except getAllPlayers.
     */
    private static MethodHandle bootstrapHandle3() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(7, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(7, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A String parameter returning String.
     */
    private static MethodType siteType4() {
        Class[] ptypes = {String.class};
        return MethodType.methodType(String.class, ptypes);
    }

    /**
     * Tests a top-level key against the normalized name for getChestData. matchesPrefix17 (cell
     * 27) does the same for getKeyData through the same bootstrap, cell 9.
     */
    private static boolean matchesPrefix4(String param0, String param1) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(8, null, ex);
            }
        }
        try {
            // The (boolean) cast is needed so the call type returns primitive boolean as siteType5
            // does. A cast to Boolean would give a different type and invokeExact would reject it.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap handle shared by both key-matching sites.
     */
    private static MethodHandle bootstrapHandle4() {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(9, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(9, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Boolean.TYPE is primitive boolean, not the Boolean wrapper.
     */
    private static MethodType siteType5() {
        Class[] ptypes = {String.class, String.class};
        return MethodType.methodType(Boolean.TYPE, ptypes);
    }

    /**
     * Turns a StringBuilder into the path String. Six buildPath helpers share bootstrap cell 11.
     */
    private static String buildPath5(StringBuilder param0) {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(10, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for every buildPath site (cells 10, 15, 28, 31, 47 and 53).
     */
    private static MethodHandle bootstrapHandle5() {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(11, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(11, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A StringBuilder parameter returning String.
     */
    private static MethodType siteType6() {
        Class[] ptypes = {StringBuilder.class};
        return MethodType.methodType(String.class, ptypes);
    }

    /**
     * One of fifteen (StringBuilder, String)StringBuilder helpers, all sharing bootstrap cell 13.
     * The returned builder is what the next helper in each path chain receives.
     */
    private static StringBuilder appendPath6(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(12, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cached once and used for path-piece cells 12, 14, 16 to 18, 29, 30, 32 to 34, 48 to 50 and
     * 54 to 56.
     */
    private static MethodHandle bootstrapHandle6() {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(13, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(13, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Builder and string in, builder out, which is why the path steps can be nested.
     */
    private static MethodType siteType7() {
        Class[] ptypes = {StringBuilder.class, String.class};
        return MethodType.methodType(StringBuilder.class, ptypes);
    }

    /**
     * First path step in getChestData's section path: it receives the new builder and playerName.
     */
    private static StringBuilder appendPath7(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(14, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the three-piece chest-count builder into a String for config.getInt.
     */
    private static String buildPath8(StringBuilder param0) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(15, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Third step of the chest-count path; it receives the chest name.
     */
    private static StringBuilder appendPath9(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(16, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Second step of the chest-count path; it receives the decrypted chest segment.
     */
    private static StringBuilder appendPath10(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(17, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * First step of the chest-count path; it receives the new builder and playerName.
     */
    private static StringBuilder appendPath11(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(18, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Maps a stored chest name to a TChest through the chest manager. What it returns for an
     * unknown name decides the map keys getChestData produces.
     */
    private static TChest chestOf12(TChestManager param0, String param1) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(19, null, ex);
            }
        }
        try {
            // The chest manager comes first and the name second, matching siteType8 exactly.
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for the chest-lookup site only (cell 19).
     */
    private static MethodHandle bootstrapHandle7() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(20, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(20, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A TChestManager and a String in, a TChest out.
     */
    private static MethodType siteType8() {
        Class[] ptypes = {TChestManager.class, String.class};
        return MethodType.methodType(TChest.class, ptypes);
    }

    private static TChestManager getChestManager13(TCC param0) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", siteType9()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(21, null, ex);
            }
        }
        try {
            return (TChestManager) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for the chest-manager site only.
     */
    private static MethodHandle bootstrapHandle8() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(22, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(22, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A TCC parameter returning TChestManager.
     */
    private static MethodType siteType9() {
        Class[] ptypes = {TCC.class};
        return MethodType.methodType(TChestManager.class, ptypes);
    }

    /**
     * TCC source for the chest-manager call inside getChestData's inner loop.
     */
    private static TCC getTcc14() {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(23, null, ex);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns an int into an Integer. Four boxInt helpers (cells 24, 40, 51 and 57) share bootstrap
     * cell 25.
     */
    private static Integer boxInt15(int param0) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(24, null, ex);
            }
        }
        try {
            // The int argument and the Integer cast give exactly the (int)Integer type of
            // siteType10.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap shared by every int-to-Integer site, used by both the read maps and config.set.
     */
    private static MethodHandle bootstrapHandle9() {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(25, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(25, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Primitive int in, Integer wrapper out.
     */
    private static MethodType siteType10() {
        Class[] ptypes = {Integer.TYPE};
        return MethodType.methodType(Integer.class, ptypes);
    }

    /**
     * Name normalization for getKeyData.
     */
    private static String normalizeName16(String param0) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(26, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Key-match test for getKeyData. It takes the same arguments in the same order as
     * matchesPrefix4.
     */
    private static boolean matchesPrefix17(String param0, String param1) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(27, null, ex);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static String buildPath18(StringBuilder param0) {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage.keep(28, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(28, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Second step of the key section path; it receives the decrypted key segment.
     */
    private static StringBuilder appendPath19(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage.keep(29, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(29, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * First step of the key section path; it receives the new builder and playerName.
     */
    private static StringBuilder appendPath20(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
            try {
                linked = Linkage.keep(30, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(30, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the key-count builder into a String for config.getInt.
     */
    private static String buildPath21(StringBuilder param0) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
            try {
                linked = Linkage.keep(31, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(31, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Third step of the key-count path; it receives the stored key name.
     */
    private static StringBuilder appendPath22(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
            try {
                linked = Linkage.keep(32, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(32, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Second step of the key-count path; it receives the decrypted key segment.
     */
    private static StringBuilder appendPath23(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
            try {
                linked = Linkage.keep(33, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(33, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * First step of the key-count path; it receives the new builder and playerName.
     */
    private static StringBuilder appendPath24(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
            try {
                linked = Linkage.keep(34, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(34, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Maps a stored key name to a TKey through the key manager, producing the keys of getKeyData's
     * map.
     */
    private static TKey keyOf25(TKeyManager param0, String param1) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
            try {
                linked = Linkage.keep(35, Linkage.site(bootstrapHandle10(), MethodHandles.lookup(), "", siteType11()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(35, null, ex);
            }
        }
        try {
            return (TKey) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for the key-lookup site only (cell 35).
     */
    private static MethodHandle bootstrapHandle10() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
            try {
                linked = Linkage.keep(36, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(36, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(36, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A TKeyManager and a String in, a TKey out.
     */
    private static MethodType siteType11() {
        Class[] ptypes = {TKeyManager.class, String.class};
        return MethodType.methodType(TKey.class, ptypes);
    }

    private static TKeyManager getKeyManager26(TCC param0) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
            try {
                linked = Linkage.keep(37, Linkage.site(bootstrapHandle11(), MethodHandles.lookup(), "", siteType12()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(37, null, ex);
            }
        }
        try {
            return (TKeyManager) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for the key-manager site only.
     */
    private static MethodHandle bootstrapHandle11() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
            try {
                linked = Linkage.keep(38, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(38, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(38, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A TCC parameter returning TKeyManager.
     */
    private static MethodType siteType12() {
        Class[] ptypes = {TCC.class};
        return MethodType.methodType(TKeyManager.class, ptypes);
    }

    /**
     * TCC source for the key-manager call inside getKeyData's inner loop.
     */
    private static TCC getTcc27() {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
            try {
                linked = Linkage.keep(39, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(39, null, ex);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Boxes key counts for getKeyData's map.
     */
    private static Integer boxInt28(int param0) {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
            try {
                linked = Linkage.keep(40, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(40, null, ex);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Name normalization for getChestBalance. Its output then goes through normalizeName3 again
     * inside getChestData.
     */
    private static String normalizeName29(String param0) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
            try {
                linked = Linkage.keep(41, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(41, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the looked-up Integer into an int for getChestBalance. It receives null on a map miss,
     * and getChestBalance reports any Exception it raises as 0.
     */
    private static int unboxInt30(Integer param0) {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
            try {
                linked = Linkage.keep(42, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType13()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(42, null, ex);
            }
        }
        try {
            // The (int) cast makes the call type return primitive int, as siteType13 requires.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap shared by both Integer-to-int sites (cells 42 and 45).
     */
    private static MethodHandle bootstrapHandle12() {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
            try {
                linked = Linkage.keep(43, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(43, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(43, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Integer wrapper in, primitive int out.
     */
    private static MethodType siteType13() {
        Class[] ptypes = {Integer.class};
        return MethodType.methodType(Integer.TYPE, ptypes);
    }

    /**
     * Name normalization for getKeyBalance.
     */
    private static String normalizeName31(String param0) {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
            try {
                linked = Linkage.keep(44, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(44, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Unboxing for getKeyBalance, with the same handling of a null from a missed lookup.
     */
    private static int unboxInt32(Integer param0) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
            try {
                linked = Linkage.keep(45, Linkage.site(bootstrapHandle12(), MethodHandles.lookup(), "", siteType13()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(45, null, ex);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Name normalization for setChestBalance. The result becomes the first piece of the stored
     * path.
     */
    private static String normalizeName33(String param0) {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
            try {
                linked = Linkage.keep(46, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(46, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the chest write path into the String passed to config.set.
     */
    private static String buildPath34(StringBuilder param0) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
            try {
                linked = Linkage.keep(47, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(47, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Third step of the chest write path; it receives chest.NAME.
     */
    private static StringBuilder appendPath35(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
            try {
                linked = Linkage.keep(48, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(48, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Second step of the chest write path; it receives the decrypted chest segment.
     */
    private static StringBuilder appendPath36(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
            try {
                linked = Linkage.keep(49, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(49, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * First step of the chest write path; it receives the new builder and playerName.
     */
    private static StringBuilder appendPath37(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
            try {
                linked = Linkage.keep(50, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(50, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Boxes the balance that setChestBalance stores.
     */
    private static Integer boxInt38(int param0) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
            try {
                linked = Linkage.keep(51, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(51, null, ex);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Name normalization for setKeyBalance.
     */
    private static String normalizeName39(String param0) {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
            try {
                linked = Linkage.keep(52, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(52, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Turns the key write path into the String passed to config.set.
     */
    private static String buildPath40(StringBuilder param0) {
        Linkage linked = Linkage.cells.get(53);
        if (linked == null) {
            try {
                linked = Linkage.keep(53, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(53, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Third step of the key write path; it receives key.NAME.
     */
    private static StringBuilder appendPath41(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(54);
        if (linked == null) {
            try {
                linked = Linkage.keep(54, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(54, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Second step of the key write path; it receives the decrypted key segment.
     */
    private static StringBuilder appendPath42(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(55);
        if (linked == null) {
            try {
                linked = Linkage.keep(55, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(55, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * First step of the key write path; it receives the new builder and playerName.
     */
    private static StringBuilder appendPath43(StringBuilder param0, String param1) {
        Linkage linked = Linkage.cells.get(56);
        if (linked == null) {
            try {
                linked = Linkage.keep(56, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(56, null, ex);
            }
        }
        try {
            return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Boxes the balance that setKeyBalance stores.
     */
    private static Integer boxInt44(int param0) {
        Linkage linked = Linkage.cells.get(57);
        if (linked == null) {
            try {
                linked = Linkage.keep(57, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(57, null, ex);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Name normalization for addChestBalance. getChestBalance and setChestBalance normalize again,
     * so the name passes through normalizing helpers several times per call.
     */
    private static String normalizeName45(String param0) {
        Linkage linked = Linkage.cells.get(58);
        if (linked == null) {
            try {
                linked = Linkage.keep(58, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(58, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Name normalization for addKeyBalance.
     */
    private static String normalizeName46(String param0) {
        Linkage linked = Linkage.cells.get(59);
        if (linked == null) {
            try {
                linked = Linkage.keep(59, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(59, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Name normalization for withdrawChestBalance.
     */
    private static String normalizeName47(String param0) {
        Linkage linked = Linkage.cells.get(60);
        if (linked == null) {
            try {
                linked = Linkage.keep(60, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(60, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Name normalization for withdrawKeyBalance.
     */
    private static String normalizeName48(String param0) {
        Linkage linked = Linkage.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage.keep(61, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(61, null, ex);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Writes a FileConfiguration back through a YAMLConfiguration under the given name. The call
     * has no cast because the site returns void.
     */
    private static void saveYaml49(YAMLConfiguration param0, FileConfiguration param1, String param2) {
        Linkage linked = Linkage.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage.keep(62, Linkage.site(bootstrapHandle13(), MethodHandles.lookup(), "", siteType14()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(62, null, ex);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(param0, param1, param2);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for the save site only (cell 62).
     */
    private static MethodHandle bootstrapHandle13() {
        Linkage linked = Linkage.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage.keep(63, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(63, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(63, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Void.TYPE is the primitive void return, so invokeExact is used as a statement with no cast.
     */
    private static MethodType siteType14() {
        Class[] ptypes = {YAMLConfiguration.class, FileConfiguration.class, String.class};
        return MethodType.methodType(Void.TYPE, ptypes);
    }

    /**
     * YAMLConfiguration source for saveData.
     */
    private static YAMLConfiguration toYaml50(TCC param0) {
        Linkage linked = Linkage.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage.keep(64, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(64, null, ex);
            }
        }
        try {
            return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * TCC source for saveData's save call.
     */
    private static TCC getTcc51() {
        Linkage linked = Linkage.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage.keep(65, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(65, null, ex);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Reports a message through the TCC instance; saveData calls it when a save throws an
     * Exception. Failures raised here are not caught by saveData.
     */
    private static void logError52(TCC param0, String param1) {
        Linkage linked = Linkage.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage.keep(66, Linkage.site(bootstrapHandle14(), MethodHandles.lookup(), "", siteType15()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(66, null, ex);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Bootstrap for the logging site only (cell 66).
     */
    private static MethodHandle bootstrapHandle14() {
        Linkage linked = Linkage.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage.keep(67, MethodHandles.lookup().findStatic(YAMLPlayerData.class, "", siteType0()), null);
            } catch (ReflectiveOperationException ex) {
                linked = Linkage.keep(67, null, Linkage.failure(ex));
            } catch (LinkageError ex) {
                linked = Linkage.keep(67, null, ex);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * A TCC and a String in, no result.
     */
    private static MethodType siteType15() {
        Class[] ptypes = {TCC.class, String.class};
        return MethodType.methodType(Void.TYPE, ptypes);
    }

    /**
     * TCC source used only on saveData's failure path. If it fails, the original save exception is
     * lost and this one propagates.
     */
    private static TCC getTcc53() {
        Linkage linked = Linkage.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage.keep(68, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(68, null, ex);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Opens the configuration for loadData. It shares bootstrap cell 1 with openConfig0 but has
     * its own cell, 69.
     */
    private static FileConfiguration openConfig54(YAMLConfiguration param0, String param1) {
        Linkage linked = Linkage.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage.keep(69, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(69, null, ex);
            }
        }
        try {
            return (FileConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(param0, param1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * YAMLConfiguration source for loadData.
     */
    private static YAMLConfiguration toYaml55(TCC param0) {
        Linkage linked = Linkage.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage.keep(70, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(70, null, ex);
            }
        }
        try {
            return (YAMLConfiguration) ((CallSite) linked.get()).getTarget().invokeExact(param0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * TCC source for loadData.
     */
    private static TCC getTcc56() {
        Linkage linked = Linkage.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage.keep(71, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
            } catch (LinkageError ex) {
                linked = Linkage.keep(71, null, ex);
            }
        }
        try {
            return (TCC) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * One immutable result of linking: either a value (a CallSite or a MethodHandle) or the
     * LinkageError that linking raised. The static cells array gives every helper a fixed slot.
     */
    private static final class Linkage {
        /**
         * 72 cells, indices 0 to 71, one for each helper site and each bootstrap handle in the
         * class. Adding a helper needs a new index and a larger array.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(72);
        final Object value;
        final LinkageError error;

        Linkage(Object param0, LinkageError param1) {
            this.value = param0;
            this.error = param1;
        }

        /**
         * The first stored entry wins: compareAndSet only fills an empty cell, and the re-read
         * returns whatever is there. A thread that loses the race therefore uses the winner's site
         * or error and drops its own.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * A stored error is thrown again on every call, and always the same instance, so the first
         * failure is final for that cell.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Args are the lookup, the name and the expected MethodType, in that order, so args[2] is
         * the type checked below.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // invokeWithArguments adapts the Lookup to the bootstrap's Object first parameter
                // and the other arguments to its declared types.
                Object value = bootstrap.invokeWithArguments(args);
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Exact equality is required so that the helpers' invokeExact calls, written
                // against the same MethodType, cannot fail with a type mismatch later.
                if (!((CallSite) value).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
                    return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
                } else {
                    throw new BootstrapMethodError();
                }
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Turns a failed reflective lookup into a LinkageError that can be stored. A cause that is
         * already a LinkageError is returned as it stands.
         */
        static LinkageError failure(ReflectiveOperationException param0) {
            if (param0.getCause() instanceof LinkageError) {
                return (LinkageError) param0.getCause();
            } else {
                // IncompatibleClassChangeError is the default, refined by the checks below, with
                // the last matching check deciding the type. Example: a NoSuchMethodException with
                // no cause becomes a NoSuchMethodError whose cause is that exception.
                LinkageError result = new IncompatibleClassChangeError(param0.getMessage());
                if (param0 instanceof IllegalAccessException) {
                    result = new IllegalAccessError(param0.getMessage());
                }
                if (param0 instanceof NoSuchMethodException) {
                    result = new NoSuchMethodError(param0.getMessage());
                }
                if (param0 instanceof NoSuchFieldException) {
                    result = new NoSuchFieldError(param0.getMessage());
                }
                // The cause is the exception's own cause when it has one. Otherwise it is the
                // exception itself, so the original failure is never lost from the chain.
                result.initCause(param0.getCause() == null ? param0 : param0.getCause());
                return result;
            }
        }

        /**
         * T is inferred from the call context, and with throws T the compiler accepts a rethrow of
         * any Throwable, checked or not, without wrapping it. The declared RuntimeException return
         * is never produced; it lets callers write throw pass(t) so the compiler sees the method
         * end.
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
