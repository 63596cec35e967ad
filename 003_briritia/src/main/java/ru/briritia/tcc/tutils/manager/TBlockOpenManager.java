/*
 * Keeps an in-memory list of TBlockOpen objects that mirrors the entries of a FileConfiguration,
 * and writes changes back to that configuration. The constructor opens the configuration through
 * the YAMLConfiguration obtained from the TCC instance, then calls load, which builds one
 * TBlockOpen per top-level key. Each mutator (addBlockOpen, the three set methods,
 * removeBlockOpen) edits config paths, saves through a saveConfig helper and then calls reload, so
 * the list is rebuilt from the saved state. Every outside call goes through a private static
 * helper that links a CallSite once through a bootstrap method, caches it in Linkage.cells, and
 * invokes its target with invokeExact. The bootstrap methods choose their target class and method
 * from TBlocksStrings.decrypt results.
 */
package ru.briritia.tcc.tutils.manager;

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

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.YAMLConfiguration;
import ru.briritia.tcc.tutils.TBlockOpen;
import ru.briritia.tcc.tutils.TCItem;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.tutils.TBlocksStrings;

/**
 * Each instance has its own config and list, but the link caches (callSites and Linkage.cells) are
 * static, so every instance shares one set of linked call sites.
 */
public class TBlockOpenManager
{

  /**
   * Assigned once in the constructor. Every read in load and every write in the mutators uses this
   * same object, and the save helpers receive it as their second argument.
   */
  private final FileConfiguration config;
  /**
   * A raw list, so elements come back as Object and each loop casts them to TBlockOpen. load
   * clears and refills this same object, so a reference handed out by getBlockOpenList sees every
   * reload.
   */
  private final List blockOpens = new ArrayList<>();
  // Call sites created by the bootstrap methods, one slot per bootstrap method
  private static transient volatile Object[] callSites;

  public TBlockOpenManager()
  {
    // The innermost call runs first: plugin2 yields the TCC instance, yamlConfig1 turns it into a
    // YAMLConfiguration, and openConfig000 returns the FileConfiguration for a decrypted name.
    // config must be set before load runs, because load reads it.
    this.config = openConfig000(yamlConfig1(plugin2()), TBlocksStrings.decrypt(""));
    load();
  }

  public void load()
  {
    // Clearing first means a reload never leaves stale or doubled entries. Entries are added one
    // at a time in forEach, so if building one throws, the entries already added stay in the list.
    this.blockOpens.clear();
    // getValues(false) returns only the direct children of the section, so each top-level key
    // becomes one TBlockOpen; values nested under a key are read by path, not iterated. Each of
    // the five paths is built on a fresh StringBuilder by appending the key, then a decrypted
    // suffix, and converting the result to a String. The constructor receives, in order: the
    // Location from parseLocation03, a TCItem from parseItem07, a raw string, a TCItem from
    // parseItem014, a raw string, and the key itself.
    this.config.getConfigurationSection("").getValues(false).keySet().stream().map(key -> {
      return new TBlockOpen(
        parseLocation03(
          this.config.getString(toText04(appendText05(appendText06(new StringBuilder(), key),
            TBlocksStrings.decrypt(""))))),
        parseItem07(this.config.getString(toText08(appendText09(appendText010(new StringBuilder(), key),
          TBlocksStrings.decrypt(""))))),
        this.config.getString(toText011(appendText012(appendText013(new StringBuilder(), key),
          TBlocksStrings.decrypt("")))),
        parseItem014(
          this.config.getString(toText015(appendText016(appendText017(new StringBuilder(), key),
            TBlocksStrings.decrypt(""))))),
        this.config.getString(toText018(appendText019(appendText020(new StringBuilder(), key),
          TBlocksStrings.decrypt("")))),
        key);
    }).forEach(bo -> this.blockOpens.add(bo));
  }

  public void shutdown()
  {
    // For each entry, the disable target runs first and the unregister call second. The TBlockOpen
    // itself is passed as the Listener, which compiles only because TBlockOpen is a Listener. The
    // list is not cleared afterwards, so lookups still return these entries.
    for (Iterator localIterator = this.blockOpens.iterator(); localIterator.hasNext(); ) {
      TBlockOpen op = (TBlockOpen) localIterator.next();
      disableBlockOpen021(op);
      // plugin023 is called again for each entry through its own cached call site, rather than
      // once before the loop.
      unregisterListener022(plugin023(), op);
    }
  }

  public void reload()
  {
    // Runs the disable target and the register call on every current entry. The load call below
    // then clears the list and refills it with objects newly built from the config.
    for (Iterator localIterator = this.blockOpens.iterator(); localIterator.hasNext(); ) {
      TBlockOpen op = (TBlockOpen) localIterator.next();
      disableBlockOpen024(op);
      registerListener025(plugin026(), op);
    }
    // load must come after the loop; calling it first would replace the list before the loop
    // reached the existing entries.
    load();
  }

  public List getBlockOpenList()
  {
    // Returns the live field, not a copy. Callers that keep it see it cleared and refilled on each
    // load, and any change they make alters this manager's state.
    return this.blockOpens;
  }

  public TBlockOpen getBlockOpenByLocation(Location location)
  {
    // Linear scan that returns the first entry whose location sameLocation027 accepts; it returns
    // null when nothing matches or the list is empty. The set and remove methods rely on this
    // lookup.
    for (Iterator localIterator = this.blockOpens.iterator(); localIterator.hasNext(); ) {
      TBlockOpen op = (TBlockOpen) localIterator.next();
      // The entry's location comes from blockLocation028, and the comparison is done by the linked
      // target rather than by Location.equals here.
      if (sameLocation027(blockLocation028(op), location)) return op;
    }
    return null;
  }

  public TBlockOpen getBlockOpenByPlayer(TPlayer player)
  {
    for (Iterator localIterator = this.blockOpens.iterator(); localIterator.hasNext(); ) {
      TBlockOpen op = (TBlockOpen) localIterator.next();
      // Compares by reference with ==, so a different object standing for the same player never
      // matches. The first match wins, and null is returned when nothing matches.
      if (blockPlayer029(op) == player) return op;
    }
    return null;
  }

  public TBlockOpen getBlockOpenByContains(Player player)
  {
    for (Iterator localIterator = this.blockOpens.iterator(); localIterator.hasNext(); ) {
      TBlockOpen op = (TBlockOpen) localIterator.next();
      // The membership test is left entirely to containsPlayer030. The first entry it accepts is
      // returned, or null if none is accepted.
      if (containsPlayer030(op, player)) return op;
    }
    return null;
  }

  public void addBlockOpen(Location location)
  {
    // Stays 0 if the loop finds no free number, so when all of 0 through 999 are taken, the writes
    // below go to the paths built from 0.
    int confNumber = 0;
    for (int i = 0; i < 1000; i++) {
      // A number is free when no configuration section exists at the path built from i alone.
      // Example: if i = 0 and i = 1 return sections and i = 2 returns null, confNumber becomes 2
      // and the loop stops there.
      if (this.config.getConfigurationSection(toText031(appendInt032(new StringBuilder(), i))) == null) {
        confNumber = i;
        break;
      }
    }

    // Five values are written under paths built from confNumber followed by a decrypted suffix.
    // The first is the location, stored as the String returned by serializeLocation036.
    this.config.set(
      toText033(appendText034(appendInt035(new StringBuilder(), confNumber),
        TBlocksStrings.decrypt(""))),
      serializeLocation036(location));
    // The appends run innermost first: the block's numeric type id, then a decrypted piece of
    // text, then the block's data value. That byte is widened to int for appendInt041, and the
    // builder is turned into the stored String.
    this.config.set(
      toText037(appendText038(appendInt039(new StringBuilder(), confNumber),
        TBlocksStrings.decrypt(""))),
      toText040(
      appendInt041(
      appendText042(
      appendInt043(new StringBuilder(), location.getBlock().getTypeId()), TBlocksStrings.decrypt("")
      ), location.getBlock().getData())));
    // The third and fifth values are decrypted strings; they do not depend on the location.
    this.config.set(
      toText044(appendText045(appendInt046(new StringBuilder(), confNumber),
        TBlocksStrings.decrypt(""))),
      TBlocksStrings.decrypt(""));
    // The fourth value is the integer 54, boxed by boxInt050 and stored as an Integer rather than
    // a String.
    this.config.set(
      toText047(appendText048(appendInt049(new StringBuilder(), confNumber),
        TBlocksStrings.decrypt(""))),
      boxInt050(54));
    this.config.set(
      toText051(appendText052(appendInt053(new StringBuilder(), confNumber),
        TBlocksStrings.decrypt(""))),
      TBlocksStrings.decrypt(""));
    // Saving comes after all five sets, so the file receives the complete entry. reload then runs,
    // so load finds the newly written section and the list gains an entry for it.
    saveConfig054(yamlConfig055(plugin056()), this.config, TBlocksStrings.decrypt(""));
    reload();
  }

  public void setChestMode(Location location, String mode)
  {
    // Precondition: the location must match a loaded entry. Otherwise bo is null, and reading
    // bo.confNumber throws NullPointerException before anything is written.
    TBlockOpen bo = getBlockOpenByLocation(location);
    // confNumber is appended as a String, followed by a decrypted suffix, and mode replaces
    // whatever value that path held.
    this.config.set(toText057(appendText058(appendText059(new StringBuilder(), bo.confNumber),
      TBlocksStrings.decrypt(""))),
      mode);
    // Each mutator saves and reloads on its own, so changing several fields costs one file write
    // and one rebuild of the list per call.
    saveConfig060(yamlConfig061(plugin062()), this.config, TBlocksStrings.decrypt(""));
    reload();
  }

  public void setHologramText(Location location, String text)
  {
    // As in setChestMode, a location with no entry leaves bo null, and the next statement throws
    // NullPointerException.
    TBlockOpen bo = getBlockOpenByLocation(location);
    // text is stored unchanged. Under FileConfiguration.set, a null text removes the value at that
    // path instead of storing anything.
    this.config.set(toText063(appendText064(appendText065(new StringBuilder(), bo.confNumber),
      TBlocksStrings.decrypt(""))),
      text);
    // Save first, then reload, so the rebuilt entry reads the new text from the config.
    saveConfig066(yamlConfig067(plugin068()), this.config, TBlocksStrings.decrypt(""));
    reload();
  }

  public void setHologramItem(Location location, ItemStack item)
  {
    // Both bo and item are dereferenced before any write, so neither may be null; a failure here
    // leaves the config unchanged.
    TBlockOpen bo = getBlockOpenByLocation(location);
    // The value is composed like the block id in addBlockOpen: the item's type id, a decrypted
    // piece of text, then the MaterialData byte widened to int, appended innermost first.
    this.config.set(
      toText069(appendText070(appendText071(new StringBuilder(), bo.confNumber),
        TBlocksStrings.decrypt(""))),
      toText072(
      appendInt073(
      appendText074(
      appendInt075(new StringBuilder(), item.getTypeId()), TBlocksStrings.decrypt("")
      ), item.getData().getData())));
    // The save and reload follow the write, as in the other mutators.
    saveConfig076(yamlConfig077(plugin078()), this.config, TBlocksStrings.decrypt(""));
    reload();
  }

  public void removeBlockOpen(Location location)
  {
    // An unknown location makes bo null, and the next line throws before the config is touched.
    TBlockOpen bo = getBlockOpenByLocation(location);
    // FileConfiguration.set with a null value removes the entry at bo.confNumber, together with
    // every path beneath it.
    this.config.set(bo.confNumber, null);
    saveConfig079(yamlConfig080(plugin081()), this.config, TBlocksStrings.decrypt(""));
    // After the save, reload rebuilds the list from the config, which no longer holds the removed
    // section.
    reload();
  }

  public Boolean isBlockOpen(Location location)
  {
    // Same test as getBlockOpenByLocation, but it only reports whether a match exists. The raw
    // list forces the cast inside the lambda. anyMatch stops at the first entry that matches.
    if (this.blockOpens.stream().anyMatch(op -> sameLocation082(blockLocation083((TBlockOpen) op), location))) {
      // The Boolean results come from boxBoolean084 and boxBoolean085, not from autoboxing.
      return boxBoolean084(true);
    }
    return boxBoolean085(false);
  }

  // Bootstrap methods; they are looked up by name and each binds one call target once

  private static Object Đ(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    // Whichever bootstrap method runs first creates the array, and every one sizes it to 18. Slots
    // 0 through 17 are each used by exactly one bootstrap method in this class.
    if (callSites == null) {
      callSites = new Object[18];
    }
    // The caller and name arguments are ignored. Only the first call fills slot 15, so later calls
    // return the same ConstantCallSite whatever type they pass.
    if (callSites[15] == null) {
      // A static target is looked up with the call type unchanged, so asType(type) keeps that
      // type; Linkage.link requires it to equal the requested type exactly.
      callSites[15] = new ConstantCallSite(MethodHandles.lookup()
        .findStatic(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""), type)
        .asType(type));
    }
    return callSites[15];
  }

  private static Object 歒(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[9] == null) {
      // findVirtual supplies the receiver itself, so the call type's first parameter, the
      // receiver, is dropped for the lookup, and asType(type) restores the full call type. For
      // instance, a call type (StringBuilder)String would be looked up as ()String.
      callSites[9] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[9];
  }

  private static Object 즉(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[12] == null) {
      // Class.forName with one argument uses this class's defining loader and initializes the
      // named class, so that class's static initializers run during the first link.
      callSites[12] = new ConstantCallSite(MethodHandles.lookup()
        .findStatic(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type).asType(type));
    }
    return callSites[12];
  }

  private static Object 貓(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[11] == null) {
      // MethodHandles.lookup() here is this class's own lookup, so access to the target is checked
      // from TBlockOpenManager, not from the caller argument.
      callSites[11] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[11];
  }

  private static Object 꽎(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[0] == null) {
      // ClassNotFoundException, IllegalAccessException or NoSuchMethodException thrown here leave
      // slot 0 empty; Linkage.link wraps them in BootstrapMethodError.
      callSites[0] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[0];
  }

  private static Object 櫹(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    // volatile covers only the array reference. Writes to individual slots such as slot 6 carry no
    // volatile guarantee of their own.
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[6] == null) {
      callSites[6] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[6];
  }

  private static Object ᑈ(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[16] == null) {
      // A ConstantCallSite's target can never be replaced, so after the first link every helper
      // that reaches slot 16 runs the same handle.
      callSites[16] = new ConstantCallSite(MethodHandles.lookup()
        .findStatic(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type).asType(type));
    }
    return callSites[16];
  }

  private static Object 苼(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[10] == null) {
      callSites[10] = new ConstantCallSite(MethodHandles.lookup()
        .findStatic(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type).asType(type));
    }
    // The site is returned as Object. Linkage.link checks that it really is a CallSite before any
    // helper casts it.
    return callSites[10];
  }

  private static Object 魺(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[7] == null) {
      // asType lets the call type's first parameter be a supertype of the declaring class; the
      // adapted handle casts the receiver when it is invoked.
      callSites[7] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[7];
  }

  private static Object 씊(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    // TBlocksStrings.decrypt runs only while slot 5 is empty. Once the slot is filled, this method
    // returns the stored site without decrypting anything.
    if (callSites[5] == null) {
      callSites[5] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[5];
  }

  private static Object 橒(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[14] == null) {
      // If the lookup throws, slot 14 stays null, and another helper that reaches this method
      // later tries the lookup again. The failing helper itself has stored the error by then and
      // does not retry.
      callSites[14] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[14];
  }

  private static Object 飋(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[13] == null) {
      // Under the virtual convention, the helper's first argument becomes the receiver of the
      // target, and the remaining arguments follow in order.
      callSites[13] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[13];
  }

  private static Object 뽽(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[4] == null) {
      // The same ConstantCallSite object is returned on every call once slot 4 is set.
      callSites[4] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[4];
  }

  private static Object ぽ(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[1] == null) {
      // The two decrypt results supply, in order, the class name for Class.forName and the method
      // name for the lookup.
      callSites[1] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[1];
  }

  private static Object 贛(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[3] == null) {
      // findVirtual throws NoSuchMethodException when no method with that name and type exists,
      // and IllegalAccessException when the method cannot be accessed from this class.
      callSites[3] = new ConstantCallSite(MethodHandles.lookup()
        .findVirtual(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type.dropParameterTypes(0, 1)).asType(type));
    }
    return callSites[3];
  }

  private static Object 틴(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[17] == null) {
      // findStatic rejects an instance method with IllegalAccessException, so this slot only ever
      // holds a static target.
      callSites[17] = new ConstantCallSite(MethodHandles.lookup()
        .findStatic(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""),
        type).asType(type));
    }
    return callSites[17];
  }

  private static Object 㢵(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[2] == null) {
      // For a static target, the helper's arguments are passed straight through in the same order
      // and types.
      callSites[2] = new ConstantCallSite(MethodHandles.lookup()
        .findStatic(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""), type)
        .asType(type));
    }
    return callSites[2];
  }

  private static Object 妞(Object caller, String name, MethodType type) throws ClassNotFoundException,
    IllegalAccessException, NoSuchMethodException
  {
    if (callSites == null) {
      callSites = new Object[18];
    }
    if (callSites[8] == null) {
      // The site in slot 8 is shared by every helper whose bootstrap handle resolves to this
      // method.
      callSites[8] = new ConstantCallSite(MethodHandles.lookup()
        .findStatic(Class.forName(TBlocksStrings.decrypt("")),
        TBlocksStrings.decrypt(""), type).asType(type));
    }
    return callSites[8];
  }

  // Each helper below links its call site once through a bootstrap method and then invokes the target

  private static FileConfiguration openConfig000(YAMLConfiguration configFile, String path)
  {
    // Cell 0 holds this helper's CallSite once it is linked. A null cell means no outcome has been
    // stored yet.
    Linkage link = Linkage.cells.get(0);
    if (link == null) {
      try {
        // Linkage.link calls the bootstrap handle with this class's lookup, a name and callType1,
        // and rejects any result that is not a CallSite or whose target type differs from
        // callType1. keep stores the outcome with compareAndSet, so when two threads link at once,
        // both use the result stored first.
        link = Linkage.keep(0, Linkage.link(bootstrapHandle0(), MethodHandles.lookup(), "", callType1()), null);
      } catch (LinkageError ex) {
        // A LinkageError, including the BootstrapMethodError that link wraps other failures in, is
        // stored in the cell, so every later call throws the same error again without retrying.
        link = Linkage.keep(0, null, ex);
      }
    }
    try {
      // invokeExact requires the static argument and return types to equal the target's type
      // exactly, which is why the cast sits directly on the call; link has already checked the
      // type.
      return (FileConfiguration) ((CallSite) link.get()).getTarget().invokeExact(configFile, path);
    } catch (Throwable th) {
      // rethrow throws th itself, unwrapped, even when it is a checked exception; the throw
      // keyword only tells the compiler that this path ends.
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle0()
  {
    // Cell 1 caches the handle to a bootstrap method. It is kept apart from the CallSite cells, so
    // several helpers can share one handle.
    Linkage link = Linkage.cells.get(1);
    if (link == null) {
      try {
        // The lookup uses callType0, (Object, String, MethodType) returning Object, which is the
        // signature every bootstrap method in this class declares.
        link = Linkage.keep(1, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        // failure turns the reflective exception into the matching LinkageError, so it can be
        // cached and thrown again like any other link failure.
        link = Linkage.keep(1, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(1, null, ex);
      }
    }
    // get throws the cached error, if there is one, instead of returning null.
    return (MethodHandle) link.get();
  }

  private static MethodType callType0()
  {
    // The first parameter is declared Object, so Linkage.link can pass a Lookup in that position.
    Class[] parameters = new Class[3]; parameters[0] = Object.class; parameters[1] = String.class; parameters[2] = MethodType.class; return MethodType.methodType(Object.class, parameters);
  }
  /**
   * (YAMLConfiguration, String) returning FileConfiguration, the exact type openConfig000 invokes
   * with.
   */
  private static MethodType callType1() { Class[] parameters = new Class[2]; parameters[0] = YAMLConfiguration.class; parameters[1] = String.class; return MethodType.methodType(FileConfiguration.class, parameters);
  }

  private static YAMLConfiguration yamlConfig1(TCC tcc)
  {
    // Cell 2. The constructor is the only caller; the save paths use yamlConfig055, 061, 067, 077
    // and 080, each with its own cell but the same bootstrapHandle1.
    Linkage link = Linkage.cells.get(2);
    if (link == null) {
      try {
        link = Linkage.keep(2, Linkage.link(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(2, null, ex);
      }
    }
    try {
      return (YAMLConfiguration) ((CallSite) link.get()).getTarget().invokeExact(tcc);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle1()
  {
    // Cell 3. Every yamlConfig helper uses this method, so one stored handle serves all of them.
    Linkage link = Linkage.cells.get(3);
    if (link == null) {
      try {
        link = Linkage.keep(3, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(3, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(3, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType2()
  {
    // (TCC) returning YAMLConfiguration.
    Class[] parameters = new Class[1]; parameters[0] = TCC.class; return MethodType.methodType(YAMLConfiguration.class, parameters);
  }

  private static TCC plugin2()
  {
    // Cell 4. plugin023, 026, 056, 062, 068, 078 and 081 link through the same bootstrapHandle2
    // and callType3, each into its own cell.
    Linkage link = Linkage.cells.get(4);
    if (link == null) {
      try {
        link = Linkage.keep(4, Linkage.link(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(4, null, ex);
      }
    }
    try {
      // The target runs on every call, so this class keeps no copy of the TCC instance.
      return (TCC) ((CallSite) link.get()).getTarget().invokeExact();
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle2()
  {
    // Cell 5, the handle shared by all eight TCC helpers.
    Linkage link = Linkage.cells.get(5);
    if (link == null) {
      try {
        link = Linkage.keep(5, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(5, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(5, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType3()
  {
    // No parameters, with a TCC result.
    Class[] parameters = new Class[0]; return MethodType.methodType(TCC.class, parameters);
  }

  private static Location parseLocation03(String serializedLocation)
  {
    // Cell 6. load is the only caller; it passes whatever string config.getString returned, which
    // may be null.
    Linkage link = Linkage.cells.get(6);
    if (link == null) {
      try {
        link = Linkage.keep(6, Linkage.link(bootstrapHandle3(), MethodHandles.lookup(), "", callType4()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(6, null, ex);
      }
    }
    try {
      return (Location) ((CallSite) link.get()).getTarget().invokeExact(serializedLocation);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle3()
  {
    // Cell 7, used only by parseLocation03.
    Linkage link = Linkage.cells.get(7);
    if (link == null) {
      try {
        link = Linkage.keep(7, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(7, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(7, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType4()
  {
    // (String) returning Location.
    Class[] parameters = new Class[1]; parameters[0] = String.class; return MethodType.methodType(Location.class, parameters);
  }

  private static String toText04(StringBuilder builder)
  {
    // Cell 8. Every helper here that turns a StringBuilder into a String uses bootstrapHandle4 and
    // callType5, each in its own cell.
    Linkage link = Linkage.cells.get(8);
    if (link == null) {
      try {
        link = Linkage.keep(8, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(8, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle4()
  {
    // Cell 9, shared by all sixteen StringBuilder-to-String helpers.
    Linkage link = Linkage.cells.get(9);
    if (link == null) {
      try {
        link = Linkage.keep(9, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(9, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(9, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType5()
  {
    // (StringBuilder) returning String.
    Class[] parameters = new Class[1]; parameters[0] = StringBuilder.class; return MethodType.methodType(String.class, parameters);
  }

  private static StringBuilder appendText05(StringBuilder sb, String text)
  {
    // Cell 10. Every helper here that appends a String uses bootstrapHandle5 with callType6. In
    // load, this one appends the suffix of the location path.
    Linkage link = Linkage.cells.get(10);
    if (link == null) {
      try {
        link = Linkage.keep(10, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(10, null, ex);
      }
    }
    try {
      // Returns the builder the target returns, and callers chain that builder into the next call.
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle5()
  {
    // Cell 11. Indices are unique across invoke helpers and handle caches, so no two users ever
    // share a cell.
    Linkage link = Linkage.cells.get(11);
    if (link == null) {
      try {
        link = Linkage.keep(11, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(11, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(11, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType6()
  {
    // (StringBuilder, String) returning StringBuilder.
    Class[] parameters = new Class[2]; parameters[0] = StringBuilder.class; parameters[1] = String.class; return MethodType.methodType(StringBuilder.class, parameters);
  }

  private static StringBuilder appendText06(StringBuilder sb, String text)
  {
    // Cell 12. In load, this one runs first on the fresh builder and appends the key for the
    // location path.
    Linkage link = Linkage.cells.get(12);
    if (link == null) {
      try {
        link = Linkage.keep(12, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(12, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static TCItem parseItem07(String serializedItem)
  {
    // Cell 13. Its result goes second into the TBlockOpen constructor; parseItem014 shares
    // bootstrapHandle6 and callType7.
    Linkage link = Linkage.cells.get(13);
    if (link == null) {
      try {
        link = Linkage.keep(13, Linkage.link(bootstrapHandle6(), MethodHandles.lookup(), "", callType7()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(13, null, ex);
      }
    }
    try {
      return (TCItem) ((CallSite) link.get()).getTarget().invokeExact(serializedItem);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle6()
  {
    // Cell 14, shared by the two TCItem helpers.
    Linkage link = Linkage.cells.get(14);
    if (link == null) {
      try {
        link = Linkage.keep(14, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(14, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(14, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType7()
  {
    // (String) returning TCItem.
    Class[] parameters = new Class[1]; parameters[0] = String.class; return MethodType.methodType(TCItem.class, parameters);
  }

  private static String toText08(StringBuilder builder)
  {
    // Cell 15. It finishes the path whose value load passes to parseItem07.
    Linkage link = Linkage.cells.get(15);
    if (link == null) {
      try {
        link = Linkage.keep(15, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(15, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText09(StringBuilder sb, String text)
  {
    // Cell 16. It appends the suffix after the key for the path read by parseItem07.
    Linkage link = Linkage.cells.get(16);
    if (link == null) {
      try {
        link = Linkage.keep(16, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(16, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText010(StringBuilder sb, String text)
  {
    // Cell 17. It appends the key to the fresh builder for the path read by parseItem07.
    Linkage link = Linkage.cells.get(17);
    if (link == null) {
      try {
        link = Linkage.keep(17, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(17, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText011(StringBuilder builder)
  {
    // Cell 18. It finishes the path of the third value, which load passes as a raw string.
    Linkage link = Linkage.cells.get(18);
    if (link == null) {
      try {
        link = Linkage.keep(18, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(18, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText012(StringBuilder sb, String text)
  {
    // Cell 19. It appends the suffix of the third path.
    Linkage link = Linkage.cells.get(19);
    if (link == null) {
      try {
        link = Linkage.keep(19, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(19, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText013(StringBuilder sb, String text)
  {
    // Cell 20. It appends the key of the third path.
    Linkage link = Linkage.cells.get(20);
    if (link == null) {
      try {
        link = Linkage.keep(20, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(20, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static TCItem parseItem014(String serializedItem)
  {
    // Cell 21. Its result is the fourth argument of the TBlockOpen constructor.
    Linkage link = Linkage.cells.get(21);
    if (link == null) {
      try {
        link = Linkage.keep(21, Linkage.link(bootstrapHandle6(), MethodHandles.lookup(), "", callType7()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(21, null, ex);
      }
    }
    try {
      return (TCItem) ((CallSite) link.get()).getTarget().invokeExact(serializedItem);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText015(StringBuilder builder)
  {
    // Cell 22. It finishes the path read by parseItem014.
    Linkage link = Linkage.cells.get(22);
    if (link == null) {
      try {
        link = Linkage.keep(22, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(22, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText016(StringBuilder sb, String text)
  {
    // Cell 23. It appends the suffix of that fourth path.
    Linkage link = Linkage.cells.get(23);
    if (link == null) {
      try {
        link = Linkage.keep(23, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(23, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText017(StringBuilder sb, String text)
  {
    // Cell 24. It appends the key of that fourth path.
    Linkage link = Linkage.cells.get(24);
    if (link == null) {
      try {
        link = Linkage.keep(24, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(24, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText018(StringBuilder builder)
  {
    // Cell 25. It finishes the fifth path, whose raw string is the last value before the key.
    Linkage link = Linkage.cells.get(25);
    if (link == null) {
      try {
        link = Linkage.keep(25, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(25, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText019(StringBuilder sb, String text)
  {
    // Cell 26. It appends the suffix of the fifth path.
    Linkage link = Linkage.cells.get(26);
    if (link == null) {
      try {
        link = Linkage.keep(26, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(26, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText020(StringBuilder sb, String text)
  {
    // Cell 27. It appends the key of the fifth path.
    Linkage link = Linkage.cells.get(27);
    if (link == null) {
      try {
        link = Linkage.keep(27, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(27, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static void disableBlockOpen021(TBlockOpen blockOpen)
  {
    // Cell 28, used by shutdown. The target returns void, so invokeExact is called as a statement,
    // matching callType8.
    Linkage link = Linkage.cells.get(28);
    if (link == null) {
      try {
        link = Linkage.keep(28, Linkage.link(bootstrapHandle7(), MethodHandles.lookup(), "", callType8()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(28, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(blockOpen);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle7()
  {
    // Cell 29. disableBlockOpen024 in reload reuses this handle with the same callType8.
    Linkage link = Linkage.cells.get(29);
    if (link == null) {
      try {
        link = Linkage.keep(29, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(29, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(29, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType8()
  {
    // (TBlockOpen) returning void; Void.TYPE is the class object for primitive void.
    Class[] parameters = new Class[1]; parameters[0] = TBlockOpen.class; return MethodType.methodType(Void.TYPE, parameters);
  }

  private static void unregisterListener022(TCC plugin, Listener listener)
  {
    // Cell 30. It takes the TCC instance and a Listener; registerListener025 uses the same
    // bootstrapHandle8 and callType9, in cell 34.
    Linkage link = Linkage.cells.get(30);
    if (link == null) {
      try {
        link = Linkage.keep(30, Linkage.link(bootstrapHandle8(), MethodHandles.lookup(), "", callType9()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(30, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(plugin, listener);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle8()
  {
    // Cell 31, shared by the two (TCC, Listener) helpers.
    Linkage link = Linkage.cells.get(31);
    if (link == null) {
      try {
        link = Linkage.keep(31, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(31, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(31, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType9()
  {
    // (TCC, Listener) returning void.
    Class[] parameters = new Class[2]; parameters[0] = TCC.class; parameters[1] = Listener.class; return MethodType.methodType(Void.TYPE, parameters);
  }

  private static TCC plugin023()
  {
    // Cell 32. shutdown calls it once per entry.
    Linkage link = Linkage.cells.get(32);
    if (link == null) {
      try {
        link = Linkage.keep(32, Linkage.link(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(32, null, ex);
      }
    }
    try {
      return (TCC) ((CallSite) link.get()).getTarget().invokeExact();
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static void disableBlockOpen024(TBlockOpen blockOpen)
  {
    // Cell 33. reload calls it once per entry, before registerListener025.
    Linkage link = Linkage.cells.get(33);
    if (link == null) {
      try {
        link = Linkage.keep(33, Linkage.link(bootstrapHandle7(), MethodHandles.lookup(), "", callType8()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(33, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(blockOpen);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static void registerListener025(TCC plugin, Listener listener)
  {
    // Cell 34. Its bootstrap handle and call type are exactly those of unregisterListener022.
    Linkage link = Linkage.cells.get(34);
    if (link == null) {
      try {
        link = Linkage.keep(34, Linkage.link(bootstrapHandle8(), MethodHandles.lookup(), "", callType9()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(34, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(plugin, listener);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static TCC plugin026()
  {
    // Cell 35. reload fetches the TCC instance through it once per entry.
    Linkage link = Linkage.cells.get(35);
    if (link == null) {
      try {
        link = Linkage.keep(35, Linkage.link(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(35, null, ex);
      }
    }
    try {
      return (TCC) ((CallSite) link.get()).getTarget().invokeExact();
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static boolean sameLocation027(Location one, Location two)
  {
    // Cell 36. The cast is to primitive boolean, so invokeExact's return type matches Boolean.TYPE
    // in callType10; sameLocation082 shares the handle.
    Linkage link = Linkage.cells.get(36);
    if (link == null) {
      try {
        link = Linkage.keep(36, Linkage.link(bootstrapHandle9(), MethodHandles.lookup(), "", callType10()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(36, null, ex);
      }
    }
    try {
      return (boolean) ((CallSite) link.get()).getTarget().invokeExact(one, two);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle9()
  {
    // Cell 37, shared by the two location comparison helpers.
    Linkage link = Linkage.cells.get(37);
    if (link == null) {
      try {
        link = Linkage.keep(37, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(37, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(37, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType10()
  {
    // (Location, Location) returning primitive boolean.
    Class[] parameters = new Class[2]; parameters[0] = Location.class; parameters[1] = Location.class; return MethodType.methodType(Boolean.TYPE, parameters);
  }

  private static Location blockLocation028(TBlockOpen bO)
  {
    // Cell 38. It gives getBlockOpenByLocation each entry's location; blockLocation083 serves
    // isBlockOpen.
    Linkage link = Linkage.cells.get(38);
    if (link == null) {
      try {
        link = Linkage.keep(38, Linkage.link(bootstrapHandle10(), MethodHandles.lookup(), "", callType11()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(38, null, ex);
      }
    }
    try {
      return (Location) ((CallSite) link.get()).getTarget().invokeExact(bO);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle10()
  {
    // Cell 39, shared by the two location getters.
    Linkage link = Linkage.cells.get(39);
    if (link == null) {
      try {
        link = Linkage.keep(39, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(39, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(39, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType11()
  {
    // (TBlockOpen) returning Location.
    Class[] parameters = new Class[1]; parameters[0] = TBlockOpen.class; return MethodType.methodType(Location.class, parameters);
  }

  private static Player blockPlayer029(TBlockOpen bO)
  {
    // Cell 40. Returns a Player, which getBlockOpenByPlayer compares with the given TPlayer by
    // reference.
    Linkage link = Linkage.cells.get(40);
    if (link == null) {
      try {
        link = Linkage.keep(40, Linkage.link(bootstrapHandle11(), MethodHandles.lookup(), "", callType12()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(40, null, ex);
      }
    }
    try {
      return (Player) ((CallSite) link.get()).getTarget().invokeExact(bO);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle11()
  {
    // Cell 41, used only by blockPlayer029.
    Linkage link = Linkage.cells.get(41);
    if (link == null) {
      try {
        link = Linkage.keep(41, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(41, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(41, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType12()
  {
    // (TBlockOpen) returning Player.
    Class[] parameters = new Class[1]; parameters[0] = TBlockOpen.class; return MethodType.methodType(Player.class, parameters);
  }

  private static boolean containsPlayer030(TBlockOpen bO, Player player)
  {
    // Cell 42. getBlockOpenByContains is its only caller.
    Linkage link = Linkage.cells.get(42);
    if (link == null) {
      try {
        link = Linkage.keep(42, Linkage.link(bootstrapHandle12(), MethodHandles.lookup(), "", callType13()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(42, null, ex);
      }
    }
    try {
      return (boolean) ((CallSite) link.get()).getTarget().invokeExact(bO, player);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle12()
  {
    // Cell 43, used only by containsPlayer030.
    Linkage link = Linkage.cells.get(43);
    if (link == null) {
      try {
        link = Linkage.keep(43, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(43, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(43, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType13()
  {
    // (TBlockOpen, Player) returning primitive boolean.
    Class[] parameters = new Class[2]; parameters[0] = TBlockOpen.class; parameters[1] = Player.class; return MethodType.methodType(Boolean.TYPE, parameters);
  }

  private static String toText031(StringBuilder builder)
  {
    // Cell 44. It finishes the path of addBlockOpen's free-number test, a builder that holds only
    // i.
    Linkage link = Linkage.cells.get(44);
    if (link == null) {
      try {
        link = Linkage.keep(44, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(44, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt032(StringBuilder sb, int integer)
  {
    // Cell 45. The int is passed as a primitive matching Integer.TYPE in callType14, so no boxing
    // takes place.
    Linkage link = Linkage.cells.get(45);
    if (link == null) {
      try {
        link = Linkage.keep(45, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(45, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle13()
  {
    // Cell 46, shared by every helper here that appends an int.
    Linkage link = Linkage.cells.get(46);
    if (link == null) {
      try {
        link = Linkage.keep(46, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(46, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(46, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType14()
  {
    // (StringBuilder, int) returning StringBuilder.
    Class[] parameters = new Class[2]; parameters[0] = StringBuilder.class; parameters[1] = Integer.TYPE; return MethodType.methodType(StringBuilder.class, parameters);
  }

  private static String toText033(StringBuilder builder)
  {
    // Cell 47. It finishes the path of addBlockOpen's first write.
    Linkage link = Linkage.cells.get(47);
    if (link == null) {
      try {
        link = Linkage.keep(47, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(47, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText034(StringBuilder sb, String text)
  {
    // Cell 48. It appends the suffix after confNumber for the location value.
    Linkage link = Linkage.cells.get(48);
    if (link == null) {
      try {
        link = Linkage.keep(48, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(48, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt035(StringBuilder sb, int integer)
  {
    // Cell 49. It appends confNumber to the fresh builder for the first write.
    Linkage link = Linkage.cells.get(49);
    if (link == null) {
      try {
        link = Linkage.keep(49, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(49, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String serializeLocation036(Location one)
  {
    // Cell 50. It turns the Location into the String that addBlockOpen stores.
    Linkage link = Linkage.cells.get(50);
    if (link == null) {
      try {
        link = Linkage.keep(50, Linkage.link(bootstrapHandle14(), MethodHandles.lookup(), "", callType15()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(50, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(one);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle14()
  {
    // Cell 51, used only by serializeLocation036.
    Linkage link = Linkage.cells.get(51);
    if (link == null) {
      try {
        link = Linkage.keep(51, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(51, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(51, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType15()
  {
    // (Location) returning String.
    Class[] parameters = new Class[1]; parameters[0] = Location.class; return MethodType.methodType(String.class, parameters);
  }

  private static String toText037(StringBuilder builder)
  {
    // Cell 52. It finishes the path of the second write.
    Linkage link = Linkage.cells.get(52);
    if (link == null) {
      try {
        link = Linkage.keep(52, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(52, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText038(StringBuilder sb, String text)
  {
    // Cell 53. It appends the suffix of the second path.
    Linkage link = Linkage.cells.get(53);
    if (link == null) {
      try {
        link = Linkage.keep(53, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(53, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt039(StringBuilder sb, int integer)
  {
    // Cell 54. It appends confNumber for the second path.
    Linkage link = Linkage.cells.get(54);
    if (link == null) {
      try {
        link = Linkage.keep(54, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(54, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText040(StringBuilder builder)
  {
    // Cell 55. It turns the type-and-data builder into the stored value, not into a path.
    Linkage link = Linkage.cells.get(55);
    if (link == null) {
      try {
        link = Linkage.keep(55, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(55, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt041(StringBuilder sb, int integer)
  {
    // Cell 56. It receives the block's data value, widened to int, as the last piece of the value.
    Linkage link = Linkage.cells.get(56);
    if (link == null) {
      try {
        link = Linkage.keep(56, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(56, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText042(StringBuilder sb, String text)
  {
    // Cell 57. It appends the decrypted text placed between type id and data.
    Linkage link = Linkage.cells.get(57);
    if (link == null) {
      try {
        link = Linkage.keep(57, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(57, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt043(StringBuilder sb, int integer)
  {
    // Cell 58. It receives getTypeId, the first piece appended to the value builder.
    Linkage link = Linkage.cells.get(58);
    if (link == null) {
      try {
        link = Linkage.keep(58, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(58, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText044(StringBuilder builder)
  {
    // Cell 59. It finishes the third path.
    Linkage link = Linkage.cells.get(59);
    if (link == null) {
      try {
        link = Linkage.keep(59, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(59, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText045(StringBuilder sb, String text)
  {
    // Cell 60. It appends the suffix of the third path.
    Linkage link = Linkage.cells.get(60);
    if (link == null) {
      try {
        link = Linkage.keep(60, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(60, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt046(StringBuilder sb, int integer)
  {
    // Cell 61. It appends confNumber for the third path.
    Linkage link = Linkage.cells.get(61);
    if (link == null) {
      try {
        link = Linkage.keep(61, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(61, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText047(StringBuilder builder)
  {
    // Cell 62. It finishes the path that receives the boxed 54.
    Linkage link = Linkage.cells.get(62);
    if (link == null) {
      try {
        link = Linkage.keep(62, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(62, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText048(StringBuilder sb, String text)
  {
    // Cell 63. It appends the suffix of that fourth path.
    Linkage link = Linkage.cells.get(63);
    if (link == null) {
      try {
        link = Linkage.keep(63, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(63, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt049(StringBuilder sb, int integer)
  {
    // Cell 64. It appends confNumber for the fourth path.
    Linkage link = Linkage.cells.get(64);
    if (link == null) {
      try {
        link = Linkage.keep(64, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(64, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static Integer boxInt050(int integer)
  {
    // Cell 65. It returns the Integer object the target produces from the primitive, as callType16
    // requires.
    Linkage link = Linkage.cells.get(65);
    if (link == null) {
      try {
        link = Linkage.keep(65, Linkage.link(bootstrapHandle15(), MethodHandles.lookup(), "", callType16()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(65, null, ex);
      }
    }
    try {
      return (Integer) ((CallSite) link.get()).getTarget().invokeExact(integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle15()
  {
    // Cell 66, used only by boxInt050.
    Linkage link = Linkage.cells.get(66);
    if (link == null) {
      try {
        link = Linkage.keep(66, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(66, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(66, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType16()
  {
    // (int) returning Integer.
    Class[] parameters = new Class[1]; parameters[0] = Integer.TYPE; return MethodType.methodType(Integer.class, parameters);
  }

  private static String toText051(StringBuilder builder)
  {
    // Cell 67. It finishes the fifth path written by addBlockOpen.
    Linkage link = Linkage.cells.get(67);
    if (link == null) {
      try {
        link = Linkage.keep(67, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(67, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText052(StringBuilder sb, String text)
  {
    // Cell 68. It appends the suffix of the fifth path.
    Linkage link = Linkage.cells.get(68);
    if (link == null) {
      try {
        link = Linkage.keep(68, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(68, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt053(StringBuilder sb, int integer)
  {
    // Cell 69. It appends confNumber for the fifth path.
    Linkage link = Linkage.cells.get(69);
    if (link == null) {
      try {
        link = Linkage.keep(69, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(69, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static void saveConfig054(YAMLConfiguration configFile, FileConfiguration config, String name)
  {
    // Cell 70. It takes the YAMLConfiguration, the FileConfiguration to write and a decrypted
    // name; the four other save helpers share bootstrapHandle16.
    Linkage link = Linkage.cells.get(70);
    if (link == null) {
      try {
        link = Linkage.keep(70, Linkage.link(bootstrapHandle16(), MethodHandles.lookup(), "", callType17()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(70, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(configFile, config, name);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle16()
  {
    // Cell 71, shared by all five save helpers.
    Linkage link = Linkage.cells.get(71);
    if (link == null) {
      try {
        link = Linkage.keep(71, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(71, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(71, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType17()
  {
    // (YAMLConfiguration, FileConfiguration, String) returning void.
    Class[] parameters = new Class[3]; parameters[0] = YAMLConfiguration.class; parameters[1] = FileConfiguration.class; parameters[2] = String.class; return MethodType.methodType(Void.TYPE, parameters);
  }

  private static YAMLConfiguration yamlConfig055(TCC tcc)
  {
    // Cell 72. It supplies the YAMLConfiguration for addBlockOpen's save.
    Linkage link = Linkage.cells.get(72);
    if (link == null) {
      try {
        link = Linkage.keep(72, Linkage.link(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(72, null, ex);
      }
    }
    try {
      return (YAMLConfiguration) ((CallSite) link.get()).getTarget().invokeExact(tcc);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static TCC plugin056()
  {
    // Cell 73. It supplies the TCC instance for addBlockOpen's save.
    Linkage link = Linkage.cells.get(73);
    if (link == null) {
      try {
        link = Linkage.keep(73, Linkage.link(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(73, null, ex);
      }
    }
    try {
      return (TCC) ((CallSite) link.get()).getTarget().invokeExact();
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText057(StringBuilder builder)
  {
    // Cell 74. It finishes setChestMode's path.
    Linkage link = Linkage.cells.get(74);
    if (link == null) {
      try {
        link = Linkage.keep(74, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(74, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText058(StringBuilder sb, String text)
  {
    // Cell 75. It appends the decrypted suffix after confNumber.
    Linkage link = Linkage.cells.get(75);
    if (link == null) {
      try {
        link = Linkage.keep(75, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(75, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText059(StringBuilder sb, String text)
  {
    // Cell 76. It appends bo.confNumber, a String, to the fresh builder.
    Linkage link = Linkage.cells.get(76);
    if (link == null) {
      try {
        link = Linkage.keep(76, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(76, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static void saveConfig060(YAMLConfiguration configFile, FileConfiguration config, String name)
  {
    // Cell 77. It saves after setChestMode's write.
    Linkage link = Linkage.cells.get(77);
    if (link == null) {
      try {
        link = Linkage.keep(77, Linkage.link(bootstrapHandle16(), MethodHandles.lookup(), "", callType17()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(77, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(configFile, config, name);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static YAMLConfiguration yamlConfig061(TCC tcc)
  {
    // Cell 78. It supplies setChestMode's YAMLConfiguration.
    Linkage link = Linkage.cells.get(78);
    if (link == null) {
      try {
        link = Linkage.keep(78, Linkage.link(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(78, null, ex);
      }
    }
    try {
      return (YAMLConfiguration) ((CallSite) link.get()).getTarget().invokeExact(tcc);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static TCC plugin062()
  {
    // Cell 79. It supplies setChestMode's TCC instance.
    Linkage link = Linkage.cells.get(79);
    if (link == null) {
      try {
        link = Linkage.keep(79, Linkage.link(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(79, null, ex);
      }
    }
    try {
      return (TCC) ((CallSite) link.get()).getTarget().invokeExact();
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText063(StringBuilder builder)
  {
    // Cell 80. It finishes setHologramText's path.
    Linkage link = Linkage.cells.get(80);
    if (link == null) {
      try {
        link = Linkage.keep(80, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(80, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText064(StringBuilder sb, String text)
  {
    // Cell 81. It appends the suffix for the text path.
    Linkage link = Linkage.cells.get(81);
    if (link == null) {
      try {
        link = Linkage.keep(81, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(81, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText065(StringBuilder sb, String text)
  {
    // Cell 82. It appends bo.confNumber for the text path.
    Linkage link = Linkage.cells.get(82);
    if (link == null) {
      try {
        link = Linkage.keep(82, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(82, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static void saveConfig066(YAMLConfiguration configFile, FileConfiguration config, String name)
  {
    // Cell 83. It saves after setHologramText's write.
    Linkage link = Linkage.cells.get(83);
    if (link == null) {
      try {
        link = Linkage.keep(83, Linkage.link(bootstrapHandle16(), MethodHandles.lookup(), "", callType17()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(83, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(configFile, config, name);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static YAMLConfiguration yamlConfig067(TCC tcc)
  {
    // Cell 84. It supplies setHologramText's YAMLConfiguration.
    Linkage link = Linkage.cells.get(84);
    if (link == null) {
      try {
        link = Linkage.keep(84, Linkage.link(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(84, null, ex);
      }
    }
    try {
      return (YAMLConfiguration) ((CallSite) link.get()).getTarget().invokeExact(tcc);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static TCC plugin068()
  {
    // Cell 85. It supplies setHologramText's TCC instance.
    Linkage link = Linkage.cells.get(85);
    if (link == null) {
      try {
        link = Linkage.keep(85, Linkage.link(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(85, null, ex);
      }
    }
    try {
      return (TCC) ((CallSite) link.get()).getTarget().invokeExact();
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText069(StringBuilder builder)
  {
    // Cell 86. It finishes setHologramItem's path.
    Linkage link = Linkage.cells.get(86);
    if (link == null) {
      try {
        link = Linkage.keep(86, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(86, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText070(StringBuilder sb, String text)
  {
    // Cell 87. It appends the suffix for the item path.
    Linkage link = Linkage.cells.get(87);
    if (link == null) {
      try {
        link = Linkage.keep(87, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(87, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText071(StringBuilder sb, String text)
  {
    // Cell 88. It appends bo.confNumber for the item path.
    Linkage link = Linkage.cells.get(88);
    if (link == null) {
      try {
        link = Linkage.keep(88, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(88, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static String toText072(StringBuilder builder)
  {
    // Cell 89. It turns the item's type-and-data builder into the stored value.
    Linkage link = Linkage.cells.get(89);
    if (link == null) {
      try {
        link = Linkage.keep(89, Linkage.link(bootstrapHandle4(), MethodHandles.lookup(), "", callType5()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(89, null, ex);
      }
    }
    try {
      return (String) ((CallSite) link.get()).getTarget().invokeExact(builder);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt073(StringBuilder sb, int integer)
  {
    // Cell 90. It appends the MaterialData byte, widened to int, last.
    Linkage link = Linkage.cells.get(90);
    if (link == null) {
      try {
        link = Linkage.keep(90, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(90, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendText074(StringBuilder sb, String text)
  {
    // Cell 91. It appends the decrypted text between the two numbers.
    Linkage link = Linkage.cells.get(91);
    if (link == null) {
      try {
        link = Linkage.keep(91, Linkage.link(bootstrapHandle5(), MethodHandles.lookup(), "", callType6()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(91, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, text);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static StringBuilder appendInt075(StringBuilder sb, int integer)
  {
    // Cell 92. It appends item.getTypeId first.
    Linkage link = Linkage.cells.get(92);
    if (link == null) {
      try {
        link = Linkage.keep(92, Linkage.link(bootstrapHandle13(), MethodHandles.lookup(), "", callType14()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(92, null, ex);
      }
    }
    try {
      return (StringBuilder) ((CallSite) link.get()).getTarget().invokeExact(sb, integer);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static void saveConfig076(YAMLConfiguration configFile, FileConfiguration config, String name)
  {
    // Cell 93. It saves after setHologramItem's write.
    Linkage link = Linkage.cells.get(93);
    if (link == null) {
      try {
        link = Linkage.keep(93, Linkage.link(bootstrapHandle16(), MethodHandles.lookup(), "", callType17()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(93, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(configFile, config, name);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static YAMLConfiguration yamlConfig077(TCC tcc)
  {
    // Cell 94. It supplies setHologramItem's YAMLConfiguration.
    Linkage link = Linkage.cells.get(94);
    if (link == null) {
      try {
        link = Linkage.keep(94, Linkage.link(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(94, null, ex);
      }
    }
    try {
      return (YAMLConfiguration) ((CallSite) link.get()).getTarget().invokeExact(tcc);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static TCC plugin078()
  {
    // Cell 95. It supplies setHologramItem's TCC instance.
    Linkage link = Linkage.cells.get(95);
    if (link == null) {
      try {
        link = Linkage.keep(95, Linkage.link(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(95, null, ex);
      }
    }
    try {
      return (TCC) ((CallSite) link.get()).getTarget().invokeExact();
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static void saveConfig079(YAMLConfiguration configFile, FileConfiguration config, String name)
  {
    // Cell 96. It saves after removeBlockOpen clears the section.
    Linkage link = Linkage.cells.get(96);
    if (link == null) {
      try {
        link = Linkage.keep(96, Linkage.link(bootstrapHandle16(), MethodHandles.lookup(), "", callType17()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(96, null, ex);
      }
    }
    try {
      ((CallSite) link.get()).getTarget().invokeExact(configFile, config, name);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static YAMLConfiguration yamlConfig080(TCC tcc)
  {
    // Cell 97. It supplies removeBlockOpen's YAMLConfiguration.
    Linkage link = Linkage.cells.get(97);
    if (link == null) {
      try {
        link = Linkage.keep(97, Linkage.link(bootstrapHandle1(), MethodHandles.lookup(), "", callType2()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(97, null, ex);
      }
    }
    try {
      return (YAMLConfiguration) ((CallSite) link.get()).getTarget().invokeExact(tcc);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static TCC plugin081()
  {
    // Cell 98. It supplies removeBlockOpen's TCC instance.
    Linkage link = Linkage.cells.get(98);
    if (link == null) {
      try {
        link = Linkage.keep(98, Linkage.link(bootstrapHandle2(), MethodHandles.lookup(), "", callType3()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(98, null, ex);
      }
    }
    try {
      return (TCC) ((CallSite) link.get()).getTarget().invokeExact();
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static boolean sameLocation082(Location one, Location two)
  {
    // Cell 99. The isBlockOpen lambda calls it once per entry until a match is found.
    Linkage link = Linkage.cells.get(99);
    if (link == null) {
      try {
        link = Linkage.keep(99, Linkage.link(bootstrapHandle9(), MethodHandles.lookup(), "", callType10()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(99, null, ex);
      }
    }
    try {
      return (boolean) ((CallSite) link.get()).getTarget().invokeExact(one, two);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static Location blockLocation083(TBlockOpen bO)
  {
    // Cell 100. It gives the isBlockOpen lambda each entry's location.
    Linkage link = Linkage.cells.get(100);
    if (link == null) {
      try {
        link = Linkage.keep(100, Linkage.link(bootstrapHandle10(), MethodHandles.lookup(), "", callType11()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(100, null, ex);
      }
    }
    try {
      return (Location) ((CallSite) link.get()).getTarget().invokeExact(bO);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static Boolean boxBoolean084(boolean bool)
  {
    // Cell 101. It produces isBlockOpen's result when a match is found.
    Linkage link = Linkage.cells.get(101);
    if (link == null) {
      try {
        link = Linkage.keep(101, Linkage.link(bootstrapHandle17(), MethodHandles.lookup(), "", callType18()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(101, null, ex);
      }
    }
    try {
      return (Boolean) ((CallSite) link.get()).getTarget().invokeExact(bool);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  private static MethodHandle bootstrapHandle17()
  {
    // Cell 102, shared by the two Boolean helpers.
    Linkage link = Linkage.cells.get(102);
    if (link == null) {
      try {
        link = Linkage.keep(102, MethodHandles.lookup().findStatic(TBlockOpenManager.class, "", callType0()), null);
      } catch (ReflectiveOperationException ex) {
        link = Linkage.keep(102, null, Linkage.failure(ex));
      } catch (LinkageError ex) {
        link = Linkage.keep(102, null, ex);
      }
    }
    return (MethodHandle) link.get();
  }

  private static MethodType callType18()
  {
    // (boolean) returning Boolean.
    Class[] parameters = new Class[1]; parameters[0] = Boolean.TYPE; return MethodType.methodType(Boolean.class, parameters);
  }

  private static Boolean boxBoolean085(boolean bool)
  {
    // Cell 103, the last of the 104 cells. It produces isBlockOpen's result when no entry matches.
    Linkage link = Linkage.cells.get(103);
    if (link == null) {
      try {
        link = Linkage.keep(103, Linkage.link(bootstrapHandle17(), MethodHandles.lookup(), "", callType18()), null);
      } catch (LinkageError ex) {
        link = Linkage.keep(103, null, ex);
      }
    }
    try {
      return (Boolean) ((CallSite) link.get()).getTarget().invokeExact(bool);
    } catch (Throwable th) {
      throw Linkage.rethrow(th);
    }
  }

  // Caches each linked call site or handle, or the linkage error met while linking it
  private static final class Linkage
  {
    /**
     * The linked CallSite or MethodHandle; it is null when error is set.
     */
    final Object value;
    /**
     * Set when linking failed; get throws it instead of returning value.
     */
    final LinkageError error;
    /**
     * 104 cells, indices 0 to 103, one for each invoke helper or bootstrap-handle cache. keep
     * writes a cell only while it is still null.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(104);

    Linkage(Object v, LinkageError e)
    {
      this.value = v;
      this.error = e;
    }

    static Linkage keep(int ix, Object val, LinkageError err) {
      // compareAndSet succeeds only on an empty cell, so a later linker's result is discarded and
      // the stored one is read back. Example: threads A and B both link cell 8; A stores first,
      // B's compareAndSet fails, and both return A's Linkage.
      cells.compareAndSet(ix, null, new Linkage(val, err));
      return (Linkage)cells.get(ix);
    }

    Object get() {
      // A cached failure is thrown on every call, so a helper never retries linking once an error
      // is stored.
      if (this.error != null) throw this.error;
      return this.value;
    }

    static Object link(MethodHandle bsm, Object... args) {
      try {
        // args are the lookup, a name and a MethodType; invokeWithArguments spreads them into the
        // bootstrap method's three parameters.
        Object obj = bsm.invokeWithArguments(args);
        if (!(obj instanceof CallSite))
          throw new ClassCastException();
        // Comparing with args[2] ensures the helper's later invokeExact cannot fail on type. A
        // mismatch raises WrongMethodTypeException, which the catch below wraps.
        if (!((CallSite)obj).getTarget().type().equals(args[2]))
          throw new WrongMethodTypeException();
        return obj;
      } catch (Error e) {
        throw e;
      } catch (Throwable e) {
        throw new BootstrapMethodError(e);
      }
    }

    static Object constant(MethodHandle bsm, Object... args) {
      try {
        // Here args[2] must be a Class, not a MethodType. The bootstrap handle must take at least
        // two parameters with Lookup first, or BootstrapMethodError is thrown at once.
        if (bsm.type().parameterCount() < 2)
          throw new BootstrapMethodError();
        if (bsm.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError();
        // The identity handle for args[2] casts the bootstrap result to that class. A result of
        // another type raises ClassCastException, which is then wrapped as BootstrapMethodError.
        return MethodHandles.identity((Class)args[2]).invoke(bsm.invokeWithArguments(args));
      } catch (Error e) {
        throw e;
      } catch (Throwable e) {
        throw new BootstrapMethodError(e);
      }
    }

    static LinkageError failure(ReflectiveOperationException e) {
      // A LinkageError already carried as the cause is returned as is, not wrapped again.
      if ((e.getCause() instanceof LinkageError))
        return (LinkageError)e.getCause();
      // IncompatibleClassChangeError is the fallback, used for example for ClassNotFoundException.
      // The three checks below replace it according to the exception's type, and those types never
      // overlap.
      LinkageError err = new IncompatibleClassChangeError(e.getMessage());
      if ((e instanceof IllegalAccessException))
        err = new IllegalAccessError(e.getMessage());
      if ((e instanceof NoSuchMethodException))
        err = new NoSuchMethodError(e.getMessage());
      if ((e instanceof NoSuchFieldException))
        err = new NoSuchFieldError(e.getMessage());
      // The cause is the original cause when present, otherwise the exception itself, so the
      // reflective failure's trace is kept.
      err.initCause(e.getCause() == null ? e : e.getCause());
      return err;
    }

    static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
      // T's bound is Throwable, so the unchecked cast does nothing at run time and th is thrown as
      // is, checked or not, with no throws clause needed; the method never returns normally.
      throw (T) th;
    }
  }
}
