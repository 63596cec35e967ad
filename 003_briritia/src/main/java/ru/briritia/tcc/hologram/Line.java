/*
 * Keeps one floating text line, shown as an invisible, gravity-free armor stand whose custom name
 * is visible, and can also hold a dropped Item entity. The visible flag drives the entity's
 * lifecycle: the constructor or setVisible spawns the stand when the line is visible and removes
 * it when hidden, and label and location changes are pushed to a live stand. Several outside calls
 * go through private site$ helpers. Each helper links a call site once through its handle$
 * bootstrap lookup and caches the result or failure in the shared Linkage cells.
 */
package ru.briritia.tcc.hologram;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.TCCPlugin;

public class Line implements ILine {
   /**
    * Live entity for the line, or null while hidden. The null check in spawnArmorStand stops a
    * second stand from being spawned, and removeArmorStand resets the field so the next spawn
    * creates a fresh one.
    */
   private ArmorStand armorStand;
   private String label;
   /**
    * Mutable anchor position. setLocation writes into this same object, so a caller holding the
    * value from getLocation sees the change.
    */
   private Location location;
   /**
    * Desired visibility, separate from whether a stand exists. setVisible(v, false) keeps this
    * flag and only re-applies it to the entity.
    */
   private boolean visible;
   /**
    * Stack given at construction. It is only read through access$200, which is the one place this
    * class exposes it.
    */
   private ItemStack itemStack;
   /**
    * Item entity held by the line, set from outside through access$300. setLocation uses a
    * non-null value as the sign that the stand has a passenger to carry.
    */
   private Item item;
   // Cached call sites, one slot per bootstrap method.
   private static transient volatile Object[] callSites;

   /**
    * Stores all four values before spawning, because spawnArmorStand reads location and label. A
    * line created hidden spawns nothing until setVisible(true).
    */
   public Line(String label, Location location, boolean visible, ItemStack itemStack) {
      this.label = label;
      this.location = location;
      this.visible = visible;
      this.itemStack = itemStack;
      if (this.visible) {
         this.spawnArmorStand();
      }

   }

   /**
    * Convenience form with no item stack. It delegates with a null stack, so access$200 returns
    * null for such lines.
    */
   public Line(String label, Location location, boolean visible) {
      this(label, location, visible, (ItemStack)null);
   }

   public Item getItem() {
      return this.item;
   }

   /**
    * The label is saved even while hidden, so a later spawn uses the newest text. When visible,
    * the name is pushed straight to the stand, which assumes a stand exists whenever the flag is
    * true.
    */
   public void setLabel(String label) {
      this.label = label;
      if (this.isVisible()) {
         this.armorStand.setCustomName(label);
      }

   }

   public String getLabel() {
      return this.label;
   }

   /**
    * With update true the flag is replaced first, and then the state is applied. With update false
    * the argument is ignored and the current flag is re-applied. For example, setVisible(false,
    * false) on a visible line with no stand spawns one, and does nothing if one already exists.
    */
   public void setVisible(boolean visible, boolean update) {
      if (update) {
         this.visible = visible;
      }

      if (this.visible) {
         this.spawnArmorStand();
      } else {
         this.removeArmorStand();
      }

   }

   /**
    * Normal toggle that always records the new flag before applying it.
    */
   public void setVisible(boolean visible) {
      this.setVisible(visible, true);
   }

   public boolean isVisible() {
      return this.visible;
   }

   /**
    * Copies only X, Y and Z into the stored Location, so its world, yaw and pitch stay as they
    * were. When an item rides the stand, the passenger is ejected first so both entities can be
    * moved, and the item is teleported onto the stand afterwards. The stand is teleported to the
    * exact location, while spawnArmorStand places it 30 blocks higher.
    */
   public void setLocation(Location location) {
      try {
         Location l = this.location;
         l.setX(location.getX());
         l.setY(location.getY());
         l.setZ(location.getZ());
         if (this.item != null) {
            // Ejecting before the teleport matters because the item is then moved separately to
            // the stand's new position.
            this.armorStand.eject();
            this.armorStand.teleport(l);
            this.item.teleport(this.armorStand);
         } else {
            this.armorStand.teleport(l);
         }

         // This assignment has no effect, since l is already this.location. The field already
         // holds the updated coordinates.
         this.location = l;
      } catch (Exception exception) {
         // Arguments are evaluated from left to right. site$1 supplies the TCC target first, then
         // site$3 appends toString() to a builder seeded with a decrypted prefix, and site$2 turns
         // that builder into the String that site$0 passes on with the TCC.
         site$0(site$1(),
                 site$2(
                         site$3(
                                 new StringBuilder(HologramStrings.decrypt("")),
                                 toString()
                         )
                 )
         );
      }

   }

   public Location getLocation() {
      return this.location;
   }

   /**
    * site$4 receives this line before the null check, so it runs even when no stand was ever
    * spawned. The item goes before the stand, and the field is cleared so that a later
    * spawnArmorStand creates a new entity.
    */
   public void removeArmorStand() {
      site$4(this);
      if (this.armorStand != null) {
         this.removeItem();
         this.armorStand.remove();
         this.armorStand = null;
      }
   }

   /**
    * Returns the stand's id only while it is spawned, and null when the line is hidden or was
    * never shown.
    */
   public UUID getUniqueId() {
      return this.armorStand != null ? this.armorStand.getUniqueId() : null;
   }

   /**
    * Removes the item entity from the world but leaves the field pointing at it.
    */
   public void removeItem() {
      if (this.item != null) {
         this.item.remove();
      }
   }

   /**
    * Does nothing if a stand already exists, which lets setVisible call it repeatedly. The stand
    * spawns at a clone of the location moved up by 30 on Y, so the stored location is left
    * unchanged; a line at Y 64 spawns its stand at Y 94. All stand properties are set before the
    * scheduling call so the task sees a fully set-up entity.
    */
   private void spawnArmorStand() {
      if (this.armorStand == null) {
         this.armorStand =
                 (ArmorStand)this.location.getWorld().spawnEntity(this.location.clone().add((double)0.0F, (double)30.0F, (double)0.0F), EntityType.ARMOR_STAND);
         this.armorStand.setGravity(false);
         this.armorStand.setVisible(false);
         this.armorStand.setCustomNameVisible(true);
         this.armorStand.setCustomName(this.label);
         // Hands a new LineTask for this line, the plugin from site$6 and the value 2 to a target
         // that returns a BukkitTask. The returned task is not kept.
         site$5(new LineTask(this), site$6(), (long)2);
         // Passes the freshly spawned line to a target that takes an ILine, the same call shape as
         // site$4 in removeArmorStand.
         site$7(this);
      }
   }

   /**
    * Static accessors to private state. access$300 both stores the given Item and returns it, so a
    * caller can use the assignment as an expression.
    */
   static Location access$000(Line line) {
      return line.location;
   }

   static ArmorStand access$100(Line line) {
      return line.armorStand;
   }

   static ItemStack access$200(Line line) {
      return line.itemStack;
   }

   static Item access$300(Line line, Item item) {
      line.item = item;
      return item;
   }

   /**
    * Bootstrap for slot 7. It creates the shared array of 8 slots on first use and builds a
    * ConstantCallSite only once, so later calls return the cached site. The target is a static
    * method found by a class name and method name decoded at runtime, and asType adapts it to the
    * requested call type.
    */
   private static Object bootstrapStaticHologram7(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[8];
      }
      if (callSites[7] == null) {
         callSites[7] = new ConstantCallSite(
                 MethodHandles.lookup()
                         .findStatic(
                                 Class.forName(
                                         HologramHelper.decode(
                                                 ""
                                         )
                                 ),
                                 HologramHelper.decode(""),
                                 type
                         )
                         .asType(type)
         );
      }

      return callSites[7];
   }

   /**
    * Bootstrap for slot 4. It differs from the static form because findVirtual is given the type
    * without its first parameter. The receiver arrives as the call site's first argument, and
    * asType(type) restores the full signature, receiver included.
    */
   private static Object bootstrapVirtualHologram4(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[8];
      }
      if (callSites[4] == null) {
         callSites[4] = new ConstantCallSite(
                 MethodHandles.lookup()
                         .findVirtual(
                                 Class.forName(
                                         HologramHelper.decode(
                                                 ""
                                         )
                                 ),
                                 HologramHelper.decode(""),
                                 type.dropParameterTypes(0, 1)
                         )
                         .asType(type)
         );
      }

      return callSites[4];
   }

   /**
    * Static bootstrap for slot 1. It works like slot 7 but decodes its names with
    * HologramStrings.decrypt.
    */
   private static Object bootstrapStaticIHologram1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[8];
      }
      if (callSites[1] == null) {
         callSites[1] = new ConstantCallSite(
                 MethodHandles.lookup()
                         .findStatic(
                                 Class.forName(
                                         HologramStrings.decrypt(
                                                 ""
                                         )
                                 ),
                                 HologramStrings.decrypt(""),
                                 type
                         )
                         .asType(type)
         );
      }

      return callSites[1];
   }

   /**
    * Virtual bootstrap for slot 0. It drops the receiver parameter for the lookup and adds it back
    * through asType, as slot 4 does.
    */
   private static Object bootstrapVirtualHologram0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[8];
      }
      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(
                 MethodHandles.lookup()
                         .findVirtual(
                                 Class.forName(
                                         HologramHelper.decode(
                                                 ""
                                         )
                                 ),
                                 HologramHelper.decode(""),
                                 type.dropParameterTypes(0, 1)
                         )
                         .asType(type)
         );
      }

      return callSites[0];
   }

   /**
    * Virtual bootstrap for slot 3, built the same way as slots 0 and 4.
    */
   private static Object bootstrapVirtualHologram3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[8];
      }
      if (callSites[3] == null) {
         callSites[3] = new ConstantCallSite(
                 MethodHandles.lookup()
                         .findVirtual(
                                 Class.forName(
                                         HologramHelper.decode(
                                                 ""
                                         )
                                 ),
                                 HologramHelper.decode(""),
                                 type.dropParameterTypes(0, 1)
                         )
                         .asType(type)
         );
      }

      return callSites[3];
   }

   /**
    * Static bootstrap for slot 2, using HologramStrings.decrypt for the class and method names.
    */
   private static Object bootstrapStaticIHologram2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[8];
      }
      if (callSites[2] == null) {
         callSites[2] = new ConstantCallSite(
                 MethodHandles.lookup()
                         .findStatic(
                                 Class.forName(
                                         HologramStrings.decrypt(
                                                 ""
                                         )
                                 ),
                                 HologramStrings.decrypt(""),
                                 type
                         )
                         .asType(type)
         );
      }

      return callSites[2];
   }

   /**
    * Static bootstrap for slot 5, built like slots 1 and 2.
    */
   private static Object bootstrapStaticIHologram5(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[8];
      }
      if (callSites[5] == null) {
         callSites[5] = new ConstantCallSite(
                 MethodHandles.lookup()
                         .findStatic(
                                 Class.forName(
                                         HologramStrings.decrypt(
                                                 ""
                                         )
                                 ),
                                 HologramStrings.decrypt(""),
                                 type
                         )
                         .asType(type)
         );
      }

      return callSites[5];
   }

   /**
    * Virtual bootstrap for slot 6. It resolves its names through HologramStrings.decrypt and drops
    * the receiver parameter for findVirtual.
    */
   private static Object bootstrapVirtualIHologram6(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         callSites = new Object[8];
      }
      if (callSites[6] == null) {
         callSites[6] = new ConstantCallSite(
                 MethodHandles.lookup()
                         .findVirtual(
                                 Class.forName(
                                         HologramStrings.decrypt(
                                                 ""
                                         )
                                 ),
                                 HologramStrings.decrypt(""),
                                 type.dropParameterTypes(0, 1)
                         )
                         .asType(type)
         );
      }

      return callSites[6];
   }

   /**
    * Links once, in cell 0, a call site of type (TCC, String) to void and invokes it with the
    * given arguments. A linkage failure is stored in the cell, so every later call throws the same
    * error instead of trying to link again. Exceptions from the target propagate unchecked through
    * pass.
    */
   private static void site$0(TCC tcc, String message) {
      Line.Linkage linked = Line.Linkage.cells.get(0);
      if (linked == null) {
         try {
            MethodHandle mh = Line.handle$0();
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            String name = "";
            MethodType type = Line.type$1();
            linked = Line.Linkage.keep(0, Line.Linkage.site(mh, lookup, name, type), null);
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(0, null, error);
         }
      }

      Object raw;
      try {
         raw = linked.get();
         ((CallSite)raw).getTarget().invokeExact(tcc, message);
      } catch (Throwable thrown) {
         throw Line.Linkage.pass(thrown);
      }
   }

   /**
    * Finds, once, the static bootstrap method of this class for call site 0 and caches it in cell
    * 1. Reflective failures are converted into the matching LinkageError so they can be stored and
    * rethrown the same way.
    */
   private static MethodHandle handle$0() {
      Line.Linkage linked = Line.Linkage.cells.get(1);
      if (linked == null) {
         try {
            String name = "";
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(Line.class, name, Line.type$0());
            linked = Line.Linkage.keep(1, methodHandle, null);
         } catch (ReflectiveOperationException error) {
            linked = Line.Linkage.keep(1, null, Line.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(1, null, error);
         }
      }

      Object raw = linked.get();
      return (MethodHandle)raw;
   }

   /**
    * Bootstrap signature (Object, String, MethodType) to Object. It matches the parameter lists of
    * the bootstrap methods above, so findStatic can match them exactly.
    */
   private static MethodType type$0() {
      MethodType methodType = MethodType.methodType(
              Object.class, new Class[]{Object.class, String.class, MethodType.class}
      );
      return methodType;
   }

   private static MethodType type$1() {
      MethodType methodType = MethodType.methodType(void.class, new Class[]{TCC.class, String.class});
      return methodType;
   }

   /**
    * Links, in cell 2, a call site taking no arguments and returning a TCC. setLocation uses that
    * TCC to report errors.
    */
   private static TCC site$1() {
      Line.Linkage linked = Line.Linkage.cells.get(2);
      if (linked == null) {
         try {
            MethodHandle mh = Line.handle$1();
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            String name = "";
            MethodType type = Line.type$2();
            linked = Line.Linkage.keep(2, Line.Linkage.site(mh, lookup, name, type), null);
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(2, null, error);
         }
      }

      Object raw;
      try {
         raw = linked.get();
         return (TCC)((CallSite)raw).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Line.Linkage.pass(thrown);
      }
   }

   /**
    * Resolves and caches in cell 3 the bootstrap handle used by site$1.
    */
   private static MethodHandle handle$1() {
      Line.Linkage linked = Line.Linkage.cells.get(3);
      if (linked == null) {
         try {
            String name = "";
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(Line.class, name, Line.type$0());
            linked = Line.Linkage.keep(3, methodHandle, null);
         } catch (ReflectiveOperationException error) {
            linked = Line.Linkage.keep(3, null, Line.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(3, null, error);
         }
      }

      Object raw = linked.get();
      return (MethodHandle)raw;
   }

   private static MethodType type$2() {
      MethodType methodType = MethodType.methodType(TCC.class, new Class[0]);
      return methodType;
   }

   /**
    * Cell 4 call site that converts a StringBuilder to a String. It produces the message text
    * passed to site$0.
    */
   private static String site$2(StringBuilder builder) {
      Line.Linkage linked = Line.Linkage.cells.get(4);
      if (linked == null) {
         try {
            MethodHandle mh = Line.handle$2();
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            String name = "";
            MethodType type = Line.type$3();
            linked = Line.Linkage.keep(4, Line.Linkage.site(mh, lookup, name, type), null);
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(4, null, error);
         }
      }

      Object raw;
      try {
         raw = linked.get();
         return (String)((CallSite)raw).getTarget().invokeExact(builder);
      } catch (Throwable thrown) {
         throw Line.Linkage.pass(thrown);
      }
   }

   /**
    * Caches in cell 5 the bootstrap handle for site$2.
    */
   private static MethodHandle handle$2() {
      Line.Linkage linked = Line.Linkage.cells.get(5);
      if (linked == null) {
         try {
            String name = "";
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(Line.class, name, Line.type$0());
            linked = Line.Linkage.keep(5, methodHandle, null);
         } catch (ReflectiveOperationException error) {
            linked = Line.Linkage.keep(5, null, Line.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(5, null, error);
         }
      }

      Object raw = linked.get();
      return (MethodHandle)raw;
   }

   private static MethodType type$3() {
      MethodType methodType = MethodType.methodType(String.class, new Class[]{StringBuilder.class});
      return methodType;
   }

   /**
    * Cell 6 call site that takes a builder and a string and returns a StringBuilder. setLocation
    * uses it to append the line's toString() to the message prefix.
    */
   private static StringBuilder site$3(StringBuilder builder, String text) {
      Line.Linkage linked = Line.Linkage.cells.get(6);
      if (linked == null) {
         try {
            MethodHandle mh = Line.handle$3();
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            String name = "";
            MethodType type = Line.type$4();
            linked = Line.Linkage.keep(6, Line.Linkage.site(mh, lookup, name, type), null);
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(6, null, error);
         }
      }

      Object raw;
      try {
         raw = linked.get();
         return (StringBuilder)((CallSite)raw).getTarget().invokeExact(builder, text);
      } catch (Throwable thrown) {
         throw Line.Linkage.pass(thrown);
      }
   }

   /**
    * Caches in cell 7 the bootstrap handle for site$3.
    */
   private static MethodHandle handle$3() {
      Line.Linkage linked = Line.Linkage.cells.get(7);
      if (linked == null) {
         try {
            String name = "";
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(Line.class, name, Line.type$0());
            linked = Line.Linkage.keep(7, methodHandle, null);
         } catch (ReflectiveOperationException error) {
            linked = Line.Linkage.keep(7, null, Line.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(7, null, error);
         }
      }

      Object raw = linked.get();
      return (MethodHandle)raw;
   }

   private static MethodType type$4() {
      MethodType methodType = MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class});
      return methodType;
   }

   /**
    * Cell 8 call site that takes an ILine and returns nothing. removeArmorStand runs it before any
    * removal.
    */
   private static void site$4(ILine line) {
      Line.Linkage linked = Line.Linkage.cells.get(8);
      if (linked == null) {
         try {
            MethodHandle mh = Line.handle$4();
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            String name = "";
            MethodType type = Line.type$5();
            linked = Line.Linkage.keep(8, Line.Linkage.site(mh, lookup, name, type), null);
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(8, null, error);
         }
      }

      Object raw;
      try {
         raw = linked.get();
         ((CallSite)raw).getTarget().invokeExact(line);
      } catch (Throwable thrown) {
         throw Line.Linkage.pass(thrown);
      }
   }

   /**
    * Caches in cell 9 the bootstrap handle for site$4.
    */
   private static MethodHandle handle$4() {
      Line.Linkage linked = Line.Linkage.cells.get(9);
      if (linked == null) {
         try {
            String name = "";
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(Line.class, name, Line.type$0());
            linked = Line.Linkage.keep(9, methodHandle, null);
         } catch (ReflectiveOperationException error) {
            linked = Line.Linkage.keep(9, null, Line.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(9, null, error);
         }
      }

      Object raw = linked.get();
      return (MethodHandle)raw;
   }

   /**
    * Type (ILine) to void, shared by site$4 and site$7, so both helpers link the same call shape
    * through different bootstrap handles.
    */
   private static MethodType type$5() {
      MethodType methodType = MethodType.methodType(void.class, new Class[]{ILine.class});
      return methodType;
   }

   /**
    * Cell 10 call site of type (LineTask, Plugin, long) to BukkitTask. invokeExact needs the
    * argument types to match type$6 exactly, which is why delay is a primitive long.
    */
   private static BukkitTask site$5(LineTask updater, Plugin plugin, long delay) {
      Line.Linkage linked = Line.Linkage.cells.get(10);
      if (linked == null) {
         try {
            MethodHandle mh = Line.handle$5();
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            String name = "";
            MethodType type = Line.type$6();
            linked = Line.Linkage.keep(10, Line.Linkage.site(mh, lookup, name, type), null);
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(10, null, error);
         }
      }

      Object raw;
      try {
         raw = linked.get();
         return (BukkitTask)((CallSite)raw).getTarget().invokeExact(updater, plugin, delay);
      } catch (Throwable thrown) {
         throw Line.Linkage.pass(thrown);
      }
   }

   /**
    * Caches in cell 11 the bootstrap handle for site$5.
    */
   private static MethodHandle handle$5() {
      Line.Linkage linked = Line.Linkage.cells.get(11);
      if (linked == null) {
         try {
            String name = "";
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(Line.class, name, Line.type$0());
            linked = Line.Linkage.keep(11, methodHandle, null);
         } catch (ReflectiveOperationException error) {
            linked = Line.Linkage.keep(11, null, Line.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(11, null, error);
         }
      }

      Object raw = linked.get();
      return (MethodHandle)raw;
   }

   private static MethodType type$6() {
      MethodType methodType = MethodType.methodType(BukkitTask.class, new Class[]{LineTask.class, Plugin.class, long.class});
      return methodType;
   }

   /**
    * Cell 12 call site taking no arguments and returning the TCCPlugin passed as the Plugin
    * argument of site$5.
    */
   private static TCCPlugin site$6() {
      Line.Linkage linked = Line.Linkage.cells.get(12);
      if (linked == null) {
         try {
            MethodHandle mh = Line.handle$6();
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            String name = "";
            MethodType type = Line.type$7();
            linked = Line.Linkage.keep(12, Line.Linkage.site(mh, lookup, name, type), null);
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(12, null, error);
         }
      }

      Object raw;
      try {
         raw = linked.get();
         return (TCCPlugin)((CallSite)raw).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Line.Linkage.pass(thrown);
      }
   }

   /**
    * Caches in cell 13 the bootstrap handle for site$6.
    */
   private static MethodHandle handle$6() {
      Line.Linkage linked = Line.Linkage.cells.get(13);
      if (linked == null) {
         try {
            String name = "";
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(Line.class, name, Line.type$0());
            linked = Line.Linkage.keep(13, methodHandle, null);
         } catch (ReflectiveOperationException error) {
            linked = Line.Linkage.keep(13, null, Line.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(13, null, error);
         }
      }

      Object raw = linked.get();
      return (MethodHandle)raw;
   }

   private static MethodType type$7() {
      MethodType methodType = MethodType.methodType(TCCPlugin.class, new Class[0]);
      return methodType;
   }

   /**
    * Cell 14 call site of type (ILine) to void. spawnArmorStand invokes it after the stand is set
    * up.
    */
   private static void site$7(ILine line) {
      Line.Linkage linked = Line.Linkage.cells.get(14);
      if (linked == null) {
         try {
            MethodHandle mh = Line.handle$7();
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            String name = "";
            MethodType type = Line.type$5();
            linked = Line.Linkage.keep(14, Line.Linkage.site(mh, lookup, name, type), null);
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(14, null, error);
         }
      }

      Object raw;
      try {
         raw = linked.get();
         ((CallSite)raw).getTarget().invokeExact(line);
      } catch (Throwable thrown) {
         throw Line.Linkage.pass(thrown);
      }
   }

   /**
    * Caches in cell 15 the bootstrap handle for site$7, the last of the 16 cells.
    */
   private static MethodHandle handle$7() {
      Line.Linkage linked = Line.Linkage.cells.get(15);
      if (linked == null) {
         try {
            String name = "";
            MethodHandle methodHandle = MethodHandles.lookup().findStatic(Line.class, name, Line.type$0());
            linked = Line.Linkage.keep(15, methodHandle, null);
         } catch (ReflectiveOperationException error) {
            linked = Line.Linkage.keep(15, null, Line.Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Line.Linkage.keep(15, null, error);
         }
      }

      Object raw = linked.get();
      return (MethodHandle)raw;
   }

   // Lazily linked call sites and handles, one cell each.
   private static final class Linkage {
      /**
       * Sixteen cells in total. Even indices 0 to 14 hold linked call sites and odd indices 1 to
       * 15 hold the bootstrap handles that build them. A null cell means the entry has not been
       * linked yet.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(16);
      final Object value;
      final LinkageError error;

      /**
       * Holds either a linked value or the error from linking. get rethrows that error on every
       * use, so a failed link is never retried.
       */
      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * The compare-and-set lets only the first writer fill a cell. A thread that loses the race
       * throws its own result away and returns the stored one, so all callers share a single
       * linkage per cell.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      /**
       * Throws the stored LinkageError when present, and otherwise returns the value. The value
       * can be null only if no error was stored.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Calls the bootstrap with lookup, name and type, and accepts only a CallSite whose target
       * type equals arguments[2], the requested type. Errors pass through unchanged, and any other
       * Throwable, including these checks failing, is wrapped in a BootstrapMethodError.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (made instanceof CallSite) {
               if (((CallSite)made).getTarget().type().equals(arguments[2])) {
                  return made;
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
       * Accepts only a bootstrap taking at least two parameters with Lookup first. It casts the
       * bootstrap's result through an identity handle on the class in arguments[2]. Failures are
       * wrapped as in site.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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
       * Turns a reflective exception into a LinkageError that can be cached. A cause that is
       * already a LinkageError is returned unchanged. Otherwise IncompatibleClassChangeError is
       * the default, and the three instanceof checks replace it with the matching error type. The
       * original cause, or the exception itself when it has none, becomes the new error's cause.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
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

            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
         }
      }

      /**
       * Rethrows any Throwable without declaring it, because the unchecked cast to T is erased at
       * runtime. The RuntimeException return type lets callers write throw pass(x), so the
       * compiler treats that branch as ending.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
