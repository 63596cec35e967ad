/*
 * Loads one chest definition from a YAML configuration, keeps its settings, designs, open actions
 * and award groups, and binds it to a module of the T_CHESTMODE branch. The constructor reads
 * everything in one pass and sets ADD to true only when every step succeeds and a matching module
 * is found; otherwise it logs a warning and ADD stays false. After construction,
 * executeOpenActions runs the stored actions, getAwardGroup rolls for an award group and
 * getRandomDesign picks a design. Nearly every outside call goes through a private static linkN
 * helper, which links a call site once through a bootstrap method, caches it in a Linkage cell and
 * invokes it with an exact type.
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
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;

import org.bukkit.Location;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.YAMLConfiguration;
import ru.briritia.tcc.module.ModuleBranch;
import ru.briritia.tcc.module.ModuleManager;
import ru.briritia.tcc.module.TModule;
import ru.briritia.tcc.module.TModuleOptions;

/**
 * Holds the parsed state of a single chest; the public upper-case fields are filled by the
 * constructor and are not final, so other code can read and replace them.
 */
public class TChest {
   /**
    * Configuration for this chest; every later setting, section and list in the constructor is
    * read from it, so it has to be assigned before any of them.
    */
   public FileConfiguration CONFIGURATION;
   /**
    * Chest name given to the constructor; it is part of the configuration path and appears in both
    * warning messages the constructor can emit.
    */
   public String NAME;
   /**
    * Module whose branch is T_CHESTMODE and whose option matched SETTINGS_MODE; null until the
    * constructor's search finds one, and returned as is by getModule.
    */
   private TModule chestModule;
   public String SETTINGS_DISPLAYNAME;
   public ItemStack SETTINGS_ITEMINGUI;
   /**
    * Compared, through link23, with an option string of each candidate module during the module
    * search; when no module matches, the constructor logs it in a warning and stops.
    */
   public String SETTINGS_MODE;
   /**
    * Read with getInt, so a missing or non-numeric entry gives the configuration's integer default
    * instead of an exception.
    */
   public int SETTINGS_MAXCHESTSTOOPEN;
   public String SETTINGS_CHESTCREATIONMODE;
   /**
    * Comes from a string that link12 turns into a Boolean and link11 turns into a primitive
    * boolean.
    */
   public boolean SETTINGS_ISCHESTONE;
   /**
    * Parsed the same way as SETTINGS_ISCHESTONE, through link14 and then link13.
    */
   public boolean SETTINGS_KEYSENABLED;
   /**
    * TDesign objects, one per direct key of a section; replaced by null when that section is
    * absent, and getRandomDesign checks for that null before indexing.
    */
   public List DESIGNS = new ArrayList();
   /**
    * TAction objects built from a string list and run in list order by executeOpenActions.
    */
   public List ONOPENACTIONS = new ArrayList();
   /**
    * TAwardGroup objects in the order the section's key set yields them; getAwardGroup scans them
    * in this order, so the earliest group whose CHANCE is above the roll wins.
    */
   public List AWARDGROUPS = new ArrayList();
   /**
    * Count of consecutive rolls in getAwardGroup that matched no group; it lives on the instance
    * across the recursive calls and is reset to 0 on success or after giving up.
    */
   private int retries = 0;
   /**
    * Read inside its own try block; if that read throws, the field keeps its previous value, which
    * for a new instance is null.
    */
   public ConfigurationSection ADDITIONAL_SETTINGS;
   /**
    * Set to true in one place, the last step of the constructor's try block; the early return and
    * the catch block both leave it false, so it is the sign that construction fully succeeded.
    */
   public boolean ADD = false;
   /**
    * Array of 22 slots shared by the bootstrap methods; each one creates it if it is still null
    * and then fills and returns its own slot.
    */
   private static transient volatile Object[] callSites;

   /**
    * Reads the chest definition step by step; an exception from any step jumps to the catch block,
    * keeping fields already assigned and leaving later ones at their initial values.
    */
   public TChest(String chestname) {
      try {
         this.NAME = chestname;
         // The path is built in a StringBuilder from a leading piece, the chest name (link5) and a
         // trailing piece (link4), turned into a String by link3, and passed with the
         // YAMLConfiguration that link1 gets from the plugin instance to link0.
         this.CONFIGURATION = link0(link1(link2()), link3(link4(link5(new StringBuilder(TBlocksStrings.decrypt("")), chestname), TBlocksStrings.decrypt(""))));
         // link6, link9 and link10 are all linked through handle5 with type6, and the bootstrap
         // method behind handle5 returns its cached call site, so all three end up calling the
         // same target.
         this.SETTINGS_DISPLAYNAME = link6(this.CONFIGURATION.getString(TBlocksStrings.decrypt("")));
         // Converted in two steps: link8 makes a TCItem from the string and link7 makes the
         // ItemStack from that TCItem.
         this.SETTINGS_ITEMINGUI = link7(link8(this.CONFIGURATION.getString(TBlocksStrings.decrypt(""))));
         this.SETTINGS_MODE = link9(this.CONFIGURATION.getString(TBlocksStrings.decrypt("")));
         this.SETTINGS_MAXCHESTSTOOPEN = this.CONFIGURATION.getInt(TBlocksStrings.decrypt(""));
         this.SETTINGS_CHESTCREATIONMODE = link10(this.CONFIGURATION.getString(TBlocksStrings.decrypt("")));
         // link12 maps the string to a Boolean, then link11 unboxes it to the primitive boolean
         // kept in the field.
         this.SETTINGS_ISCHESTONE = link11(link12(this.CONFIGURATION.getString(TBlocksStrings.decrypt(""))));
         this.SETTINGS_KEYSENABLED = link13(link14(this.CONFIGURATION.getString(TBlocksStrings.decrypt(""))));
         // Checked for null first; without this section DESIGNS becomes null rather than staying
         // an empty list.
         if(this.CONFIGURATION.getConfigurationSection(TBlocksStrings.decrypt("")) != null) {
            // getValues(false) yields only the section's direct children, so each top-level key
            // becomes one TDesign that receives this chest and the key; null keys are filtered out
            // first.
            this.CONFIGURATION.getConfigurationSection(TBlocksStrings.decrypt("")).getValues(false).keySet().stream().filter((key) -> {
               return key != null;
            }).forEach((key) -> {
               this.DESIGNS.add(new TDesign(this, key));
            });
         } else {
            // getRandomDesign relies on this null to return null instead of indexing the list.
            this.DESIGNS = null;
         }

         // One TAction per string in the list, appended in list order.
         this.CONFIGURATION.getStringList(TBlocksStrings.decrypt("")).stream().forEach((action) -> {
            this.ONOPENACTIONS.add(new TAction(action));
         });
         // Each direct key of this section becomes a TAwardGroup holding this chest and the key,
         // appended in the order the key set yields them.
         this.CONFIGURATION.getConfigurationSection(TBlocksStrings.decrypt("")).getValues(false).keySet().stream().forEach((group) -> {
            this.AWARDGROUPS.add(new TAwardGroup(this, group));
         });

         // Guarded on its own so that an exception here neither reaches the outer catch nor stops
         // the module search below.
         try {
            this.ADDITIONAL_SETTINGS = this.CONFIGURATION.getConfigurationSection(TBlocksStrings.decrypt(""));
         } catch (Exception e) {
            // The exception is ignored on purpose of flow: construction carries on to the module
            // search with ADDITIONAL_SETTINGS unchanged.
            ;
         }

         // The search starts from null; the check after the loop treats a null module as no match.
         this.chestModule = null;
         // Walks the keys of the Map that link15 returns for the ModuleManager obtained from the
         // plugin instance; each key is cast to String and then used to fetch a module.
         for(Object key : link15(link16(link17())).keySet()) {
            TModule module;
            // A module is chosen when it is non-null, link22 then link21 report its branch as
            // T_CHESTMODE, and link23 returns true for an option string read through link25 and
            // link24 compared with SETTINGS_MODE; the && chain stops at the first false, so a null
            // module never reaches the branch check.
            if((module = link18(link19(link20()), (String)key)) != null && link21(link22(module)) == ModuleBranch.T_CHESTMODE && link23(link24(link25(module), TBlocksStrings.decrypt("")), this.SETTINGS_MODE)) {
               this.chestModule = module;
               // The first match wins; later keys are not checked even if they would also match.
               break;
            }
         }

         // No module matched, so the chest is not enabled: a warning is logged and the constructor
         // returns before ADD is set.
         if(this.chestModule == null) {
            // The message is assembled as a leading piece, NAME, a middle piece, SETTINGS_MODE and
            // a trailing piece (link32, link31, link30, link29, then link28), and sent with the
            // plugin instance from link27 at Level.WARNING.
            link26(link27(), link28(link29(link30(link31(link32(new StringBuilder(TBlocksStrings.decrypt("")), this.NAME), TBlocksStrings.decrypt("")), this.SETTINGS_MODE), TBlocksStrings.decrypt(""))), Level.WARNING);
            // Returning here skips the assignment of ADD below.
            return;
         }

         // Reached only when all steps above ran without an exception and a module was found.
         this.ADD = true;
      } catch (Exception e) {
         // Any exception from the steps above lands here: a warning made from a leading piece and
         // NAME is sent at Level.WARNING through link33.
         link33(link34(), link35(link36(new StringBuilder(TBlocksStrings.decrypt("")), this.NAME)), Level.WARNING);
         // The caught exception itself is then passed to link37.
         link37(e);
      }

   }

   /**
    * Runs each stored open action in list order for the given player and location; link38 receives
    * this chest and a null award, so no action gets an award here.
    */
   public void executeOpenActions(TPlayer tp, Location chestlocation) {
      this.ONOPENACTIONS.stream().forEach((action) -> {
         link38((TAction)action, tp, this, chestlocation, (TAward)null);
      });
   }

   /**
    * Rolls with link39 and returns the first group, in list order, whose CHANCE is strictly
    * greater than the roll. For example, with groups at CHANCE 10 and 50 and a roll of 30.0, the
    * first is skipped because 10 <= 30 and the second is returned. A roll matching no group,
    * including when AWARDGROUPS is empty, leads to a new roll by recursion, up to 20 rolls in
    * total, after which null is returned.
    */
   public TAwardGroup getAwardGroup() {
      // Stop condition for the recursion: after 20 failed rolls the counter has reached 20, so it
      // is reset for the next caller and null is returned.
      if(this.retries > 19) {
         this.retries = 0;
         return null;
      } else {
         // A fresh roll on each call; the double from link39 is compared directly with each
         // group's CHANCE, with no scaling.
         double chance = link39();
         Iterator iterator = this.AWARDGROUPS.iterator();

         TAwardGroup g;
         do {
            if(!iterator.hasNext()) {
               // no group matched this roll, try again with a new one
               ++this.retries;
               return this.getAwardGroup();
            }

            // The loop continues while a group's CHANCE is at most the roll, so a group whose
            // CHANCE equals the roll exactly is passed over.
            g = (TAwardGroup)iterator.next();
         } while(g.CHANCE <= chance);

         // A success resets the counter so that the next call again gets its full 20 rolls.
         this.retries = 0;
         return g;
      }
   }

   /**
    * Returns null when DESIGNS is null; otherwise link40 gets a new Random and the list size, and
    * its int result is used directly as the index, so it has to lie between 0 and size minus 1 for
    * get to succeed.
    */
   public TDesign getRandomDesign() {
      return this.DESIGNS == null?null:(TDesign)this.DESIGNS.get(link40(new Random(), this.DESIGNS.size()));
   }

   /**
    * Returns the module chosen in the constructor, or null when the search found none or an
    * exception stopped construction before it.
    */
   public TModule getModule() {
      return this.chestModule;
   }

   // Bootstrap methods: each resolves its target once and caches the call site.
   private static Object 喞(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // The lookup and name arguments are not used; the target is found from a class name and a
      // method name produced by TBlocksStrings.decrypt, and from the call type.
      if(callSites == null) {
         callSites = new Object[22];
      }

      // findVirtual takes the method type without the receiver, so the first parameter of the call
      // type is dropped; asType then adapts the handle back to the full call type, receiver
      // included.
      if(callSites[10] == null) {
         callSites[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      // Later calls return the same cached ConstantCallSite, so every linkN that bootstraps
      // through this method shares one target.
      return callSites[10];
   }

   /**
    * Same steps as the method above, caching a virtual-method call site in slot 6 with names from
    * TBlocksStrings.decrypt.
    */
   private static Object ᙞ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[6] == null) {
         callSites[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[6];
   }

   /**
    * Class and method names here come from TAwardGroupCipher.decrypt; the virtual-method call site
    * is cached in slot 12.
    */
   private static Object 漟(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[12] == null) {
         callSites[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[12];
   }

   /**
    * Virtual-method target named through TAwardGroupCipher.decrypt, cached in slot 9.
    */
   private static Object Ⱄ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[9] == null) {
         callSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[9];
   }

   /**
    * Static target: findStatic uses the call type as it is, since there is no receiver to drop,
    * and the result is cached in slot 7.
    */
   private static Object 랔(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[7] == null) {
         callSites[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type).asType(type));
      }

      return callSites[7];
   }

   /**
    * Virtual-method target named through TAwardGroupCipher.decrypt, cached in slot 18.
    */
   private static Object 杕(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[18] == null) {
         callSites[18] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[18];
   }

   /**
    * Virtual-method target named through TAwardGroupCipher.decrypt, cached in slot 20.
    */
   private static Object 얿(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[20] == null) {
         callSites[20] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[20];
   }

   /**
    * Static target named through TBlocksStrings.decrypt, taking the full call type, cached in slot
    * 21.
    */
   private static Object 꺷(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[21] == null) {
         callSites[21] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
      }

      return callSites[21];
   }

   /**
    * Virtual-method target named through TBlocksStrings.decrypt, cached in slot 19.
    */
   private static Object 託(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[19] == null) {
         callSites[19] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[19];
   }

   /**
    * Virtual-method target named through TBlocksStrings.decrypt, cached in slot 14.
    */
   private static Object 돔(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[14] == null) {
         callSites[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[14];
   }

   /**
    * Virtual-method target named through TBlocksStrings.decrypt, cached in slot 3.
    */
   private static Object 뢮(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[3] == null) {
         callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[3];
   }

   /**
    * Virtual-method target named through TBlocksStrings.decrypt, cached in slot 8.
    */
   private static Object 혬(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[8] == null) {
         callSites[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[8];
   }

   /**
    * Virtual-method target named through TBlocksStrings.decrypt, cached in slot 11.
    */
   private static Object ᓹ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[11] == null) {
         callSites[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[11];
   }

   /**
    * Virtual-method target named through TBlocksStrings.decrypt, cached in slot 17.
    */
   private static Object ퟌ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[17] == null) {
         callSites[17] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[17];
   }

   /**
    * Virtual-method target named through TBlocksStrings.decrypt, cached in slot 13.
    */
   private static Object 峭(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[13] == null) {
         callSites[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[13];
   }

   /**
    * Virtual-method target named through TAwardGroupCipher.decrypt, cached in slot 4.
    */
   private static Object ド(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[4] == null) {
         callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[4];
   }

   /**
    * Static target named through TBlocksStrings.decrypt, cached in slot 5.
    */
   private static Object 䯾(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[5] == null) {
         callSites[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
      }

      return callSites[5];
   }

   /**
    * Virtual-method target named through TAwardGroupCipher.decrypt, cached in slot 15.
    */
   private static Object 腅(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[15] == null) {
         callSites[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[15];
   }

   /**
    * Virtual-method target named through TBlocksStrings.decrypt, cached in slot 0.
    */
   private static Object 퍣(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[0];
   }

   /**
    * Static target named through TAwardGroupCipher.decrypt, cached in slot 16.
    */
   private static Object 쪙(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[16] == null) {
         callSites[16] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type).asType(type));
      }

      return callSites[16];
   }

   /**
    * Virtual-method target named through TAwardGroupCipher.decrypt, cached in slot 2.
    */
   private static Object ዙ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[2];
   }

   /**
    * Static target named through TBlocksStrings.decrypt, cached in slot 1; across the 22 bootstrap
    * methods each slot from 0 to 21 is used exactly once.
    */
   private static Object ﺮ(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[22];
      }

      if(callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
      }

      return callSites[1];
   }

   /**
    * Links cell 0 on first use through the bootstrap handle from handle0 and type1, then invokes
    * the target with the YAMLConfiguration and path. A LinkageError during linking is stored in
    * the cell, so each later call rethrows that same error instead of linking again.
    */
   private static FileConfiguration link0(YAMLConfiguration config, String path) {
      Linkage linked = Linkage.cells.get(0);
      // A null cell means this call site has not been linked yet; concurrent callers may all try,
      // and keep lets only the first stored entry count.
      if(linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.bootstrapCallSite(handle0(), MethodHandles.lookup(), "", type1()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         // invokeExact needs the static argument types and the cast on the result to match type1
         // exactly; any other shape fails with WrongMethodTypeException.
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(config, path);
      } catch (Throwable thrown) {
         // Linkage.pass rethrows whatever the target throws without wrapping, checked exceptions
         // included, although this method declares none.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Finds, once, a static method of TChest whose shape is type0, the signature the bootstrap
    * methods share, and caches the handle in cell 1.
    */
   private static MethodHandle handle0() {
      Linkage linked = Linkage.cells.get(1);
      if(linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            // A reflective failure is turned into the matching LinkageError by Linkage.failure, so
            // get() throws it on this and every later call.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Shape (Object, String, MethodType) returning Object, matching the declared parameters of the
    * bootstrap methods; each handleN uses it for its lookup.
    */
   private static MethodType type0() {
      Class[] $paramClasses0 = new Class[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, $paramClasses0);
   }

   /**
    * Call type of link0; bootstrapCallSite accepts the returned call site only if its target has
    * exactly this type.
    */
   private static MethodType type1() {
      Class[] $paramClasses0 = new Class[]{YAMLConfiguration.class, String.class};
      return MethodType.methodType(FileConfiguration.class, $paramClasses0);
   }

   /**
    * Cell 2, linked through handle1 and type2; turns the plugin instance into the
    * YAMLConfiguration that link0 reads the chest file from.
    */
   private static YAMLConfiguration link1(TCC plugin) {
      Linkage linked = Linkage.cells.get(2);
      if(linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.bootstrapCallSite(handle1(), MethodHandles.lookup(), "", type2()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         return (YAMLConfiguration)((CallSite)linked.get()).getTarget().invokeExact(plugin);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link1, cached in cell 3.
    */
   private static MethodHandle handle1() {
      Linkage linked = Linkage.cells.get(3);
      if(linked == null) {
         try {
            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(3, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (TCC) to YAMLConfiguration.
    */
   private static MethodType type2() {
      Class[] $paramClasses0 = new Class[]{TCC.class};
      return MethodType.methodType(YAMLConfiguration.class, $paramClasses0);
   }

   /**
    * Cell 4, no arguments, returns the plugin instance; link17, link20, link27 and link34 use the
    * same handle2 and type3, each in its own cell.
    */
   private static TCC link2() {
      Linkage linked = Linkage.cells.get(4);
      if(linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.bootstrapCallSite(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         return (TCC)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by the five linkN methods that return the plugin instance; cached in cell 5 so the
    * lookup runs once.
    */
   private static MethodHandle handle2() {
      Linkage linked = Linkage.cells.get(5);
      if(linked == null) {
         try {
            linked = Linkage.keep(5, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(5, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Empty parameter list returning TCC.
    */
   private static MethodType type3() {
      Class[] $paramClasses0 = new Class[0];
      return MethodType.methodType(TCC.class, $paramClasses0);
   }

   /**
    * Cell 6, turns a StringBuilder into a String; link28 and link35 go through the same handle3
    * and type4.
    */
   private static String link3(StringBuilder sb) {
      Linkage linked = Linkage.cells.get(6);
      if(linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.bootstrapCallSite(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(sb);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle shared by link3, link28 and link35, cached in cell 7.
    */
   private static MethodHandle handle3() {
      Linkage linked = Linkage.cells.get(7);
      if(linked == null) {
         try {
            linked = Linkage.keep(7, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(7, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (StringBuilder) to String.
    */
   private static MethodType type4() {
      Class[] $paramClasses0 = new Class[]{StringBuilder.class};
      return MethodType.methodType(String.class, $paramClasses0);
   }

   /**
    * Cell 8, takes a StringBuilder and a String and returns a StringBuilder, which lets the
    * constructor nest these calls into one expression.
    */
   private static StringBuilder link4(StringBuilder sb, String stringb) {
      Linkage linked = Linkage.cells.get(8);
      if(linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.bootstrapCallSite(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(sb, stringb);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle shared by seven linkN methods that take and return a StringBuilder (link4,
    * link5 and link29 to link32, link36), cached in cell 9.
    */
   private static MethodHandle handle4() {
      Linkage linked = Linkage.cells.get(9);
      if(linked == null) {
         try {
            linked = Linkage.keep(9, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(9, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (StringBuilder, String) to StringBuilder.
    */
   private static MethodType type5() {
      Class[] $paramClasses0 = new Class[]{StringBuilder.class, String.class};
      return MethodType.methodType(StringBuilder.class, $paramClasses0);
   }

   /**
    * Same handle and type as link4 but its own cell 10; in the constructor it takes the chest name
    * before link4 takes the trailing piece.
    */
   private static StringBuilder link5(StringBuilder stringBuilder, String chestname) {
      Linkage linked = Linkage.cells.get(10);
      if(linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.bootstrapCallSite(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(stringBuilder, chestname);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 11, String to String; used for the display name.
    */
   private static String link6(String _this) {
      Linkage linked = Linkage.cells.get(11);
      if(linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.bootstrapCallSite(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle shared by link6, link9 and link10, cached in cell 12.
    */
   private static MethodHandle handle5() {
      Linkage linked = Linkage.cells.get(12);
      if(linked == null) {
         try {
            linked = Linkage.keep(12, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(12, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (String) to String.
    */
   private static MethodType type6() {
      Class[] $paramClasses0 = new Class[]{String.class};
      return MethodType.methodType(String.class, $paramClasses0);
   }

   /**
    * Cell 13, turns a TCItem into an ItemStack; its argument comes from link8.
    */
   private static ItemStack link7(TCItem _this) {
      Linkage linked = Linkage.cells.get(13);
      if(linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.bootstrapCallSite(handle6(), MethodHandles.lookup(), "", type7()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }

      try {
         return (ItemStack)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link7, cached in cell 14.
    */
   private static MethodHandle handle6() {
      Linkage linked = Linkage.cells.get(14);
      if(linked == null) {
         try {
            linked = Linkage.keep(14, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(14, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (TCItem) to ItemStack.
    */
   private static MethodType type7() {
      Class[] $paramClasses0 = new Class[]{TCItem.class};
      return MethodType.methodType(ItemStack.class, $paramClasses0);
   }

   /**
    * Cell 15, builds a TCItem from a configuration string.
    */
   private static TCItem link8(String _this) {
      Linkage linked = Linkage.cells.get(15);
      if(linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.bootstrapCallSite(handle7(), MethodHandles.lookup(), "", type8()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }

      try {
         return (TCItem)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link8, cached in cell 16.
    */
   private static MethodHandle handle7() {
      Linkage linked = Linkage.cells.get(16);
      if(linked == null) {
         try {
            linked = Linkage.keep(16, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(16, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (String) to TCItem.
    */
   private static MethodType type8() {
      Class[] $paramClasses0 = new Class[]{String.class};
      return MethodType.methodType(TCItem.class, $paramClasses0);
   }

   /**
    * Cell 17, same handle5 and type6 as link6; used for SETTINGS_MODE.
    */
   private static String link9(String _this) {
      Linkage linked = Linkage.cells.get(17);
      if(linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.bootstrapCallSite(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 18, same handle5 and type6 as link6; used for SETTINGS_CHESTCREATIONMODE.
    */
   private static String link10(String _this) {
      Linkage linked = Linkage.cells.get(18);
      if(linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.bootstrapCallSite(handle5(), MethodHandles.lookup(), "", type6()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 19, unboxes a Boolean to a primitive boolean; link13 shares handle8 and type9.
    */
   private static boolean link11(Boolean _this) {
      Linkage linked = Linkage.cells.get(19);
      if(linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.bootstrapCallSite(handle8(), MethodHandles.lookup(), "", type9()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle shared by link11 and link13, cached in cell 20.
    */
   private static MethodHandle handle8() {
      Linkage linked = Linkage.cells.get(20);
      if(linked == null) {
         try {
            linked = Linkage.keep(20, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(20, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Boolean.TYPE is the primitive return, which is why the invokeExact result is cast to boolean
    * rather than Boolean.
    */
   private static MethodType type9() {
      Class[] $paramClasses0 = new Class[]{Boolean.class};
      return MethodType.methodType(Boolean.TYPE, $paramClasses0);
   }

   /**
    * Cell 21, turns a configuration string into a Boolean; link14 shares handle9 and type10.
    */
   private static Boolean link12(String _this) {
      Linkage linked = Linkage.cells.get(21);
      if(linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.bootstrapCallSite(handle9(), MethodHandles.lookup(), "", type10()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }

      try {
         return (Boolean)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle shared by link12 and link14, cached in cell 22.
    */
   private static MethodHandle handle9() {
      Linkage linked = Linkage.cells.get(22);
      if(linked == null) {
         try {
            linked = Linkage.keep(22, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(22, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (String) to Boolean.
    */
   private static MethodType type10() {
      Class[] $paramClasses0 = new Class[]{String.class};
      return MethodType.methodType(Boolean.class, $paramClasses0);
   }

   /**
    * Cell 23, same handle and type as link11; used for SETTINGS_KEYSENABLED.
    */
   private static boolean link13(Boolean _this) {
      Linkage linked = Linkage.cells.get(23);
      if(linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.bootstrapCallSite(handle8(), MethodHandles.lookup(), "", type9()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 24, same handle and type as link12.
    */
   private static Boolean link14(String _this) {
      Linkage linked = Linkage.cells.get(24);
      if(linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.bootstrapCallSite(handle9(), MethodHandles.lookup(), "", type10()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }

      try {
         return (Boolean)((CallSite)linked.get()).getTarget().invokeExact(_this);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 25, gets from the ModuleManager the raw Map whose keys the module search walks.
    */
   private static Map link15(ModuleManager manager) {
      Linkage linked = Linkage.cells.get(25);
      if(linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.bootstrapCallSite(handle10(), MethodHandles.lookup(), "", type11()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }

      try {
         return (Map)((CallSite)linked.get()).getTarget().invokeExact(manager);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link15, cached in cell 26.
    */
   private static MethodHandle handle10() {
      Linkage linked = Linkage.cells.get(26);
      if(linked == null) {
         try {
            linked = Linkage.keep(26, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(26, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (ModuleManager) to Map.
    */
   private static MethodType type11() {
      Class[] $paramClasses0 = new Class[]{ModuleManager.class};
      return MethodType.methodType(Map.class, $paramClasses0);
   }

   /**
    * Cell 27, gets the ModuleManager from the plugin instance; link19 shares handle11 and type12.
    */
   private static ModuleManager link16(TCC plugin) {
      Linkage linked = Linkage.cells.get(27);
      if(linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.bootstrapCallSite(handle11(), MethodHandles.lookup(), "", type12()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
         }
      }

      try {
         return (ModuleManager)((CallSite)linked.get()).getTarget().invokeExact(plugin);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle shared by link16 and link19, cached in cell 28.
    */
   private static MethodHandle handle11() {
      Linkage linked = Linkage.cells.get(28);
      if(linked == null) {
         try {
            linked = Linkage.keep(28, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(28, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (TCC) to ModuleManager.
    */
   private static MethodType type12() {
      Class[] $paramClasses0 = new Class[]{TCC.class};
      return MethodType.methodType(ModuleManager.class, $paramClasses0);
   }

   /**
    * Cell 29, returns the plugin instance for the Map lookup at the start of the module search.
    */
   private static TCC link17() {
      Linkage linked = Linkage.cells.get(29);
      if(linked == null) {
         try {
            linked = Linkage.keep(29, Linkage.bootstrapCallSite(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
         }
      }

      try {
         return (TCC)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 30, fetches a TModule from the ModuleManager by key; the search treats a null result as
    * no match.
    */
   private static TModule link18(ModuleManager manager, String key) {
      Linkage linked = Linkage.cells.get(30);
      if(linked == null) {
         try {
            linked = Linkage.keep(30, Linkage.bootstrapCallSite(handle12(), MethodHandles.lookup(), "", type13()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
         }
      }

      try {
         return (TModule)((CallSite)linked.get()).getTarget().invokeExact(manager, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link18, cached in cell 31.
    */
   private static MethodHandle handle12() {
      Linkage linked = Linkage.cells.get(31);
      if(linked == null) {
         try {
            linked = Linkage.keep(31, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(31, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (ModuleManager, String) to TModule.
    */
   private static MethodType type13() {
      Class[] $paramClasses0 = new Class[]{ModuleManager.class, String.class};
      return MethodType.methodType(TModule.class, $paramClasses0);
   }

   /**
    * Cell 32, the ModuleManager used for each per-key module fetch inside the loop.
    */
   private static ModuleManager link19(TCC plugin) {
      Linkage linked = Linkage.cells.get(32);
      if(linked == null) {
         try {
            linked = Linkage.keep(32, Linkage.bootstrapCallSite(handle11(), MethodHandles.lookup(), "", type12()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
         }
      }

      try {
         return (ModuleManager)((CallSite)linked.get()).getTarget().invokeExact(plugin);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 33, returns the plugin instance for each per-key fetch.
    */
   private static TCC link20() {
      Linkage linked = Linkage.cells.get(33);
      if(linked == null) {
         try {
            linked = Linkage.keep(33, Linkage.bootstrapCallSite(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
         }
      }

      try {
         return (TCC)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 34, reads the ModuleBranch from a TModuleOptions; compared by identity with T_CHESTMODE.
    */
   private static ModuleBranch link21(TModuleOptions options) {
      Linkage linked = Linkage.cells.get(34);
      if(linked == null) {
         try {
            linked = Linkage.keep(34, Linkage.bootstrapCallSite(handle13(), MethodHandles.lookup(), "", type14()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
         }
      }

      try {
         return (ModuleBranch)((CallSite)linked.get()).getTarget().invokeExact(options);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link21, cached in cell 35.
    */
   private static MethodHandle handle13() {
      Linkage linked = Linkage.cells.get(35);
      if(linked == null) {
         try {
            linked = Linkage.keep(35, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(35, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (TModuleOptions) to ModuleBranch.
    */
   private static MethodType type14() {
      Class[] $paramClasses0 = new Class[]{TModuleOptions.class};
      return MethodType.methodType(ModuleBranch.class, $paramClasses0);
   }

   /**
    * Cell 36, gets the TModuleOptions of a module; link25 shares handle14 and type15.
    */
   private static TModuleOptions link22(TModule module) {
      Linkage linked = Linkage.cells.get(36);
      if(linked == null) {
         try {
            linked = Linkage.keep(36, Linkage.bootstrapCallSite(handle14(), MethodHandles.lookup(), "", type15()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
         }
      }

      try {
         return (TModuleOptions)((CallSite)linked.get()).getTarget().invokeExact(module);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle shared by link22 and link25, cached in cell 37.
    */
   private static MethodHandle handle14() {
      Linkage linked = Linkage.cells.get(37);
      if(linked == null) {
         try {
            linked = Linkage.keep(37, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(37, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (TModule) to TModuleOptions.
    */
   private static MethodType type15() {
      Class[] $paramClasses0 = new Class[]{TModule.class};
      return MethodType.methodType(TModuleOptions.class, $paramClasses0);
   }

   /**
    * Cell 38, compares two strings and returns a primitive boolean; its result decides whether a
    * module matches SETTINGS_MODE.
    */
   private static boolean link23(String mode1, String mode2) {
      Linkage linked = Linkage.cells.get(38);
      if(linked == null) {
         try {
            linked = Linkage.keep(38, Linkage.bootstrapCallSite(handle15(), MethodHandles.lookup(), "", type16()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(mode1, mode2);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link23, cached in cell 39.
    */
   private static MethodHandle handle15() {
      Linkage linked = Linkage.cells.get(39);
      if(linked == null) {
         try {
            linked = Linkage.keep(39, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(39, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (String, String) to primitive boolean.
    */
   private static MethodType type16() {
      Class[] $paramClasses0 = new Class[]{String.class, String.class};
      return MethodType.methodType(Boolean.TYPE, $paramClasses0);
   }

   /**
    * Cell 40, reads a string option from a TModuleOptions by key.
    */
   private static String link24(TModuleOptions _this, String key) {
      Linkage linked = Linkage.cells.get(40);
      if(linked == null) {
         try {
            linked = Linkage.keep(40, Linkage.bootstrapCallSite(handle16(), MethodHandles.lookup(), "", type17()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(_this, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link24, cached in cell 41.
    */
   private static MethodHandle handle16() {
      Linkage linked = Linkage.cells.get(41);
      if(linked == null) {
         try {
            linked = Linkage.keep(41, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(41, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (TModuleOptions, String) to String.
    */
   private static MethodType type17() {
      Class[] $paramClasses0 = new Class[]{TModuleOptions.class, String.class};
      return MethodType.methodType(String.class, $paramClasses0);
   }

   /**
    * Cell 42, the second use of handle14, giving the options the mode string is read from.
    */
   private static TModuleOptions link25(TModule module) {
      Linkage linked = Linkage.cells.get(42);
      if(linked == null) {
         try {
            linked = Linkage.keep(42, Linkage.bootstrapCallSite(handle14(), MethodHandles.lookup(), "", type15()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
         }
      }

      try {
         return (TModuleOptions)((CallSite)linked.get()).getTarget().invokeExact(module);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 43, sends a message at a Level through the plugin instance; the target returns void, so
    * invokeExact is a plain statement with no cast.
    */
   private static void link26(TCC plugin, String string, Level level) {
      Linkage linked = Linkage.cells.get(43);
      if(linked == null) {
         try {
            linked = Linkage.keep(43, Linkage.bootstrapCallSite(handle17(), MethodHandles.lookup(), "", type18()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(plugin, string, level);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle shared by link26 and link33, cached in cell 44.
    */
   private static MethodHandle handle17() {
      Linkage linked = Linkage.cells.get(44);
      if(linked == null) {
         try {
            linked = Linkage.keep(44, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(44, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(44, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (TCC, String, Level) to void.
    */
   private static MethodType type18() {
      Class[] $paramClasses0 = new Class[]{TCC.class, String.class, Level.class};
      return MethodType.methodType(Void.TYPE, $paramClasses0);
   }

   /**
    * Cell 45, the plugin instance for the no-module warning.
    */
   private static TCC link27() {
      Linkage linked = Linkage.cells.get(45);
      if(linked == null) {
         try {
            linked = Linkage.keep(45, Linkage.bootstrapCallSite(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(45, null, error);
         }
      }

      try {
         return (TCC)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 46, finishes the no-module warning as a String.
    */
   private static String link28(StringBuilder stringBuilder) {
      Linkage linked = Linkage.cells.get(46);
      if(linked == null) {
         try {
            linked = Linkage.keep(46, Linkage.bootstrapCallSite(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(46, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(stringBuilder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 47, adds the trailing piece of the no-module warning.
    */
   private static StringBuilder link29(StringBuilder sb, String stringb) {
      Linkage linked = Linkage.cells.get(47);
      if(linked == null) {
         try {
            linked = Linkage.keep(47, Linkage.bootstrapCallSite(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(47, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(sb, stringb);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 48, adds SETTINGS_MODE to the no-module warning.
    */
   private static StringBuilder link30(StringBuilder sb, String stringb) {
      Linkage linked = Linkage.cells.get(48);
      if(linked == null) {
         try {
            linked = Linkage.keep(48, Linkage.bootstrapCallSite(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(48, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(sb, stringb);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 49, adds the middle piece of the no-module warning.
    */
   private static StringBuilder link31(StringBuilder sb, String stringb) {
      Linkage linked = Linkage.cells.get(49);
      if(linked == null) {
         try {
            linked = Linkage.keep(49, Linkage.bootstrapCallSite(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(49, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(sb, stringb);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 50, adds NAME right after the leading piece of the no-module warning.
    */
   private static StringBuilder link32(StringBuilder sb, String stringb) {
      Linkage linked = Linkage.cells.get(50);
      if(linked == null) {
         try {
            linked = Linkage.keep(50, Linkage.bootstrapCallSite(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(50, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(sb, stringb);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 51, sends the warning written when construction throws.
    */
   private static void link33(TCC plugin, String string, Level level) {
      Linkage linked = Linkage.cells.get(51);
      if(linked == null) {
         try {
            linked = Linkage.keep(51, Linkage.bootstrapCallSite(handle17(), MethodHandles.lookup(), "", type18()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(51, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(plugin, string, level);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 52, the plugin instance for that warning.
    */
   private static TCC link34() {
      Linkage linked = Linkage.cells.get(52);
      if(linked == null) {
         try {
            linked = Linkage.keep(52, Linkage.bootstrapCallSite(handle2(), MethodHandles.lookup(), "", type3()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(52, null, error);
         }
      }

      try {
         return (TCC)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 53, finishes that warning as a String.
    */
   private static String link35(StringBuilder stringBuilder) {
      Linkage linked = Linkage.cells.get(53);
      if(linked == null) {
         try {
            linked = Linkage.keep(53, Linkage.bootstrapCallSite(handle3(), MethodHandles.lookup(), "", type4()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(53, null, error);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(stringBuilder);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 54, adds NAME to that warning.
    */
   private static StringBuilder link36(StringBuilder stringBuilder, String chestname) {
      Linkage linked = Linkage.cells.get(54);
      if(linked == null) {
         try {
            linked = Linkage.keep(54, Linkage.bootstrapCallSite(handle4(), MethodHandles.lookup(), "", type5()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(54, null, error);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(stringBuilder, chestname);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Cell 55, hands the caught exception to its target, which returns void.
    */
   private static void link37(Exception e) {
      Linkage linked = Linkage.cells.get(55);
      if(linked == null) {
         try {
            linked = Linkage.keep(55, Linkage.bootstrapCallSite(handle18(), MethodHandles.lookup(), "", type19()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(55, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(e);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link37, cached in cell 56.
    */
   private static MethodHandle handle18() {
      Linkage linked = Linkage.cells.get(56);
      if(linked == null) {
         try {
            linked = Linkage.keep(56, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(56, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(56, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (Exception) to void.
    */
   private static MethodType type19() {
      Class[] $paramClasses0 = new Class[]{Exception.class};
      return MethodType.methodType(Void.TYPE, $paramClasses0);
   }

   /**
    * Cell 57, runs one action with its player, chest, location and award; executeOpenActions
    * passes a null award.
    */
   private static void link38(TAction action, TPlayer player, TChest chest, Location loc, TAward award) {
      Linkage linked = Linkage.cells.get(57);
      if(linked == null) {
         try {
            linked = Linkage.keep(57, Linkage.bootstrapCallSite(handle19(), MethodHandles.lookup(), "", type20()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(57, null, error);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(action, player, chest, loc, award);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link38, cached in cell 58.
    */
   private static MethodHandle handle19() {
      Linkage linked = Linkage.cells.get(58);
      if(linked == null) {
         try {
            linked = Linkage.keep(58, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(58, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(58, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (TAction, TPlayer, TChest, Location, TAward) to void.
    */
   private static MethodType type20() {
      Class[] $paramClasses0 = new Class[]{TAction.class, TPlayer.class, TChest.class, Location.class, TAward.class};
      return MethodType.methodType(Void.TYPE, $paramClasses0);
   }

   /**
    * Cell 59, no arguments, returns the double that getAwardGroup compares with each group's
    * CHANCE.
    */
   private static double link39() {
      Linkage linked = Linkage.cells.get(59);
      if(linked == null) {
         try {
            linked = Linkage.keep(59, Linkage.bootstrapCallSite(handle20(), MethodHandles.lookup(), "", type21()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(59, null, error);
         }
      }

      try {
         return (double)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link39, cached in cell 60.
    */
   private static MethodHandle handle20() {
      Linkage linked = Linkage.cells.get(60);
      if(linked == null) {
         try {
            linked = Linkage.keep(60, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(60, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(60, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Empty parameter list returning a primitive double.
    */
   private static MethodType type21() {
      Class[] $paramClasses0 = new Class[0];
      return MethodType.methodType(Double.TYPE, $paramClasses0);
   }

   /**
    * Cell 61, takes a Random and the list size and returns the int that getRandomDesign uses as an
    * index.
    */
   private static int link40(Random r, int range) {
      Linkage linked = Linkage.cells.get(61);
      if(linked == null) {
         try {
            linked = Linkage.keep(61, Linkage.bootstrapCallSite(handle21(), MethodHandles.lookup(), "", type22()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(61, null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(r, range);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Bootstrap handle for link40, cached in cell 62, the highest cell index used.
    */
   private static MethodHandle handle21() {
      Linkage linked = Linkage.cells.get(62);
      if(linked == null) {
         try {
            linked = Linkage.keep(62, MethodHandles.lookup().findStatic(TChest.class, "", type0()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(62, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(62, null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * (Random, int) to primitive int.
    */
   private static MethodType type22() {
      Class[] $paramClasses0 = new Class[]{Random.class, Integer.TYPE};
      return MethodType.methodType(Integer.TYPE, $paramClasses0);
   }

   // Caches linked call sites and method handles (or their linkage errors) per cell index.
   private static final class Linkage {
      /**
       * 63 cells, indices 0 to 62; each linkN and handleN owns a distinct index, and all 63 are
       * used.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(63);
      /**
       * The linked CallSite or MethodHandle; null when linking failed.
       */
      final Object value;
      /**
       * Failure stored instead of a value; get() rethrows it.
       */
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet installs the new entry only if the cell is still empty, and reading the cell
       * back makes every racing caller use whichever entry was stored first.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * Rethrows the stored LinkageError when there is one, so a failed link fails the same way on
       * every call.
       */
      Object get() {
         if(this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Runs a bootstrap handle with (lookup, name, type) and accepts the result only if it is a
       * CallSite whose target type equals args[2]. Errors pass through unchanged; any other
       * throwable, including the WrongMethodTypeException and ClassCastException thrown here, is
       * wrapped in a BootstrapMethodError, which is a LinkageError the linkN catch blocks store.
       */
      static Object bootstrapCallSite(MethodHandle bootstrap, Object... args) {
         try {
            Object result = bootstrap.invokeWithArguments(args);
            if(result instanceof CallSite) {
               // args[2] is the MethodType each linkN passes, for example type1() for link0.
               if(((CallSite)result).getTarget().type().equals(args[2])) {
                  return result;
               } else {
                  throw new WrongMethodTypeException();
               }
            } else {
               throw new ClassCastException();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Accepts only a bootstrap that takes at least two parameters with MethodHandles.Lookup
       * first; it invokes it with args and passes the result through MethodHandles.identity for
       * the class in args[2].
       */
      static Object constant(MethodHandle bootstrap, Object... args) {
         try {
            if(bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Maps a reflective exception to a LinkageError: a LinkageError cause is returned as is;
       * otherwise IncompatibleClassChangeError is the default, replaced by IllegalAccessError,
       * NoSuchMethodError or NoSuchFieldError by exception type. For example, a
       * NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
       * exception.
       */
      static LinkageError failure(ReflectiveOperationException ex) {
         if(ex.getCause() instanceof LinkageError) {
            return (LinkageError)ex.getCause();
         } else {
            LinkageError result = new IncompatibleClassChangeError(ex.getMessage());
            if(ex instanceof IllegalAccessException) {
               result = new IllegalAccessError(ex.getMessage());
            }

            if(ex instanceof NoSuchMethodException) {
               result = new NoSuchMethodError(ex.getMessage());
            }

            if(ex instanceof NoSuchFieldException) {
               result = new NoSuchFieldError(ex.getMessage());
            }

            // The cause is the original exception's cause when it has one, otherwise the exception
            // itself, so the reflective failure stays in the stack trace.
            result.initCause(ex.getCause() == null?ex:ex.getCause());
            return result;
         }
      }

      // Rethrows any throwable without declaring it.
      static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
         // T is inferred as unchecked at each call site and the cast is not checked at run time,
         // so any throwable leaves unchanged; the RuntimeException return type lets callers write
         // throw Linkage.pass(t) so the compiler sees the path end.
         throw (T)t;
      }
   }
}
