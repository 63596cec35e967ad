/*
 * Builds one particle packet through reflection and sends it to a single player, to a list of
 * players, or to every online player within a range of a point. The static initialize step
 * resolves, once per class, the packet class, its no-argument constructor, the player handle
 * method, the connection field and the send method. Every constructor reaches initialize first, so
 * an instance can rely on those statics. On its first send an instance fills a new packet object
 * field by field and caches it for all later sends. Nearly every library call goes through a linkN
 * helper, which resolves a method-handle call site once, stores it (or its linking error) in a
 * shared atomic cell table, and then calls it with an exact type.
 */
package ru.briritia.tcc.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

public final class Particles$ParticlePacket {
   /**
    * Integer parsed in initialize from the second piece of a split string. A value below 8 selects
    * the name-string layout in sendTo, and a value above 7 enables the enum lookup. It stays 0
    * until initialize gets that far.
    */
   private static int version;
   /**
    * Looked up only when version is above 7 and null otherwise. Only the version-8-and-up branch
    * of sendTo reads it, and that branch runs only when this lookup also ran.
    */
   private static Class enumParticle;
   /**
    * No-argument constructor of the packet class. It is invoked once per instance, the first time
    * that instance is sent.
    */
   private static Constructor packetConstructor;
   /**
    * Invoked with no arguments on a Player. Its result is the object that playerConnectionField is
    * then read from.
    */
   private static Method getHandleMethod;
   /**
    * Read from the handle that getHandleMethod returns. Its declared type is also the class that
    * sendPacketMethod is looked up on.
    */
   private static Field playerConnectionField;
   /**
    * One-parameter method on the connection object. The cached packet is passed to it as the only
    * argument.
    */
   private static Method sendPacketMethod;
   /**
    * Set only after every lookup in initialize has succeeded. A failure leaves it false, so the
    * next initialize call retries all lookups from the start.
    */
   private static boolean initialized;
   private final Particles particle;
   /**
    * Not final, unlike the other offsets, because the colour constructor may overwrite it after
    * delegating to the main constructor.
    */
   private float x;
   private final float y;
   private final float z;
   private final float speed;
   private final int count;
   private final boolean longDistance;
   private final Particles$ParticleData data;
   /**
    * Packet object built lazily by the first sendTo(Location, Player) and then reused. Everything
    * written into it, including the first call's center, stays fixed for later sends from this
    * instance.
    */
   private Object nmsPacket;

   /**
    * Calls initialize before validating, so a reflection failure shows up as a PacketInitException
    * even when the arguments are bad. Offsets, particle and data are stored without checks. Zero
    * speed and zero count are both accepted.
    */
   public Particles$ParticlePacket(Particles particle, float offsetX, float offsetY, float offsetZ, float speed, int count, boolean longDistance, Particles$ParticleData data) {
      initialize();
      // Only strictly negative speed is rejected. A value of 0.0 passes, and NaN also passes
      // because NaN < 0.0F is false.
      if(speed < 0.0F) {
         throw new IllegalArgumentException(TripleMapItem.decrypt(""));
      } else if(count < 0) {
         throw new IllegalArgumentException(TripleMapItem.decrypt(""));
      } else {
         // The reference is kept as given. A null particle is not caught here; it fails later,
         // inside sendTo, when link16 or link23 is called on it.
         this.particle = particle;
         this.x = offsetX;
         this.y = offsetY;
         this.z = offsetZ;
         this.speed = speed;
         this.count = count;
         this.longDistance = longDistance;
         this.data = data;
      }
   }

   /**
    * Each vector component is narrowed from double to float. Count is fixed at 0, so only the
    * offsets, speed and data drive the packet.
    */
   public Particles$ParticlePacket(Particles particle, Vector offset, float speed, boolean longDistance, Particles$ParticleData data) {
      this(particle, (float)offset.getX(), (float)offset.getY(), (float)offset.getZ(), speed, 0, longDistance, data);
   }

   /**
    * The three offsets come from link0, link1 and link2 applied to the colour. Speed is fixed at
    * 1, count at 0, and there is no extra data.
    */
   public Particles$ParticlePacket(Particles particle, Particles$ParticleColor color, boolean longDistance) {
      this(particle, link0(color), link1(color), link2(color), 1.0F, 0, longDistance, (Particles$ParticleData)null);
      // Applies only to REDSTONE with an OrdinaryColor whose link3 value is 0. Every other
      // particle and colour keeps the offset x produced by link0.
      if(particle == Particles.REDSTONE && color instanceof Particles$OrdinaryColor && link3((Particles$OrdinaryColor)color) == 0) {
         // 1.17549435E-38F is Float.MIN_NORMAL, the smallest positive normal float. The offset is
         // therefore a positive value in place of whatever link0 produced, while staying
         // negligibly small.
         this.x = 1.17549435E-38F;
      }

   }

   /**
    * Not synchronized: two threads that find initialized false at the same time both run every
    * lookup. Each lookup stores to the same static, so the last write wins.
    */
   public static void initialize() {
      if(!initialized) {
         try {
            // link6 yields a string, link5 splits it around a separator, index 1 takes the second
            // piece, and link4 turns that piece into an int. If there are fewer than two pieces,
            // the resulting ArrayIndexOutOfBoundsException is caught below and wrapped.
            version = link4(link5(link6(), TripleMapItem.decrypt(""))[1]);
            // Versions 7 and below never resolve enumParticle. The later branch in sendTo that
            // indexes it requires version 8 or more, so the null is never read.
            if(version > 7) {
               enumParticle = link7(ReflectionUtils$PackageType.MINECRAFT_SERVER, TripleMapItem.decrypt(""));
            }

            // Version below 7 picks the first class name, and 7 and up pick the second. sendTo
            // splits at 8 instead, so version 7 gets the second packet class with the name-string
            // field layout.
            Class packetClass = link9(ReflectionUtils$PackageType.MINECRAFT_SERVER, version < 7?TripleMapItem.decrypt(""):TripleMapItem.decrypt(""));
            // The empty parameter array selects the no-argument constructor, which matches the
            // empty argument array link15 passes later.
            packetConstructor = link8(packetClass, new Class[0]);
            // Arguments are a class name, the CRAFTBUKKIT_ENTITY package and a method name, with
            // no parameter types.
            getHandleMethod = link10(TripleMapItem.decrypt(""), ReflectionUtils$PackageType.CRAFTBUKKIT_ENTITY, TripleMapItem.decrypt(""), new Class[0]);
            // The boolean false is passed through to link13 unchanged, together with a class name,
            // a package and a field name.
            playerConnectionField = link13(TripleMapItem.decrypt(""), ReflectionUtils$PackageType.MINECRAFT_SERVER, false, TripleMapItem.decrypt(""));
            // link12 yields the connection field's declared type, and the send method is looked up
            // on that type. Its single parameter type is resolved in MINECRAFT_SERVER by link14,
            // so the order of the field lookup and this step matters.
            sendPacketMethod = link11(link12(playerConnectionField), TripleMapItem.decrypt(""), new Class[]{link14(ReflectionUtils$PackageType.MINECRAFT_SERVER, TripleMapItem.decrypt(""))});
         } catch (Exception e) {
            throw new Particles$PacketInitException(TripleMapItem.decrypt(""), e);
         }

         // Reached only when no step threw, which makes initialized a reliable sign that every
         // static above is assigned.
         initialized = true;
      }
   }

   /**
    * Triggers initialization when needed, so the first call may throw PacketInitException instead
    * of returning.
    */
   public static int getVersion() {
      if(!initialized) {
         initialize();
      }

      return version;
   }

   /**
    * Does not initialize. It reports false before any instance is built or getVersion is called,
    * and after a failed attempt.
    */
   public static boolean isInitialized() {
      return initialized;
   }

   /**
    * Has two phases. It builds the packet once per instance, then for each call walks player
    * handle, connection and send method. The packet keeps the center of the first call; later
    * calls with another center send the same coordinates.
    */
   public final void sendTo(Location center, Player player) {
      // Only the first call, or a call after a construction attempt that never assigned nmsPacket,
      // enters this block.
      if(this.nmsPacket == null) {
         try {
            // The empty argument array matches the no-argument constructor chosen in initialize.
            this.nmsPacket = link15(packetConstructor, new Object[0]);
            // Layout for versions below 8: the particle goes in as a name string, not as an enum
            // constant.
            if(version < 8) {
               String name = link16(this.particle);
               if(this.data != null) {
                  // Builds name followed by the data's text. link19 appends the name to a new
                  // builder, link18 appends link20 of the data, and link17 turns the builder into
                  // a String.
                  name = link17(link18(link19(new StringBuilder(), name), link20(this.data)));
               }

               // Every field write passes true as its second argument. The field name comes from
               // TripleMapItem.decrypt.
               link27(this.nmsPacket, true, TripleMapItem.decrypt(""), name);
            } else {
               // link22 returns the constants of enumParticle, and link23 of the particle selects
               // one by index. An index outside the array raises an exception, which is wrapped as
               // PacketCreateException.
               link21(this.nmsPacket, true, TripleMapItem.decrypt(""), link22(enumParticle)[link23(this.particle)]);
               // The flag is boxed through link25 because the setter takes an Object value.
               link24(this.nmsPacket, true, TripleMapItem.decrypt(""), link25(this.longDistance));
               if(this.data != null) {
                  // For particles other than ITEM_CRACK, at least two elements are required,
                  // because both [0] and [1] are read.
                  int[] packetData = link26(this.data);
                  // ITEM_CRACK sends the whole array. Every other particle gets a single int
                  // packed as [0] | [1] << 12; for example [5, 2] gives 5 | 8192 = 8197. A [0]
                  // that reaches bit 12 or above would mix with the shifted value.
                  link27(this.nmsPacket, true, TripleMapItem.decrypt(""), this.particle == Particles.ITEM_CRACK?packetData:new int[]{packetData[0] | packetData[1] << 12});
               }
            }

            // Center coordinates are narrowed to float before boxing. For example 1234567.89
            // becomes 1234567.875, because floats near that size are spaced 0.125 apart.
            link28(this.nmsPacket, true, TripleMapItem.decrypt(""), link29((float)center.getX()));
            link30(this.nmsPacket, true, TripleMapItem.decrypt(""), link31((float)center.getY()));
            link32(this.nmsPacket, true, TripleMapItem.decrypt(""), link33((float)center.getZ()));
            // Offsets written in x, y, z order. Each float is boxed through its own link helper
            // before the write.
            link34(this.nmsPacket, true, TripleMapItem.decrypt(""), link35(this.x));
            link36(this.nmsPacket, true, TripleMapItem.decrypt(""), link37(this.y));
            link38(this.nmsPacket, true, TripleMapItem.decrypt(""), link39(this.z));
            // Speed is boxed as Float and count as Integer, each through a separate link helper.
            link40(this.nmsPacket, true, TripleMapItem.decrypt(""), link41(this.speed));
            link42(this.nmsPacket, true, TripleMapItem.decrypt(""), link43(this.count));
         } catch (Exception e) {
            throw new Particles$PacketCreateException(TripleMapItem.decrypt(""), e);
         }
      }

      try {
         // Evaluated from the inside out: getHandleMethod is invoked on the player,
         // playerConnectionField is read from the handle, and sendPacketMethod is invoked on that
         // connection with the packet as its only argument.
         link44(sendPacketMethod, link45(playerConnectionField, link46(getHandleMethod, player, new Object[0])), new Object[]{this.nmsPacket});
      } catch (Exception e) {
         // The message is the decrypted prefix, the player's name and the decrypted suffix, joined
         // by link49, link48 and link47 in that order.
         throw new Particles$PacketSendException(link47(link48(link49(new StringBuilder(TripleMapItem.decrypt("")), player.getName()), TripleMapItem.decrypt(""))), e);
      }
   }

   /**
    * Raw list, so each element is cast to Player when reached. A non-Player element throws
    * ClassCastException there. The first failing send stops the loop, leaving the rest of the list
    * unsent.
    */
   public final void sendTo(Location center, List players) {
      // An empty list is rejected instead of being a silent no-op. A null list throws
      // NullPointerException here.
      if(players.isEmpty()) {
         throw new IllegalArgumentException(TripleMapItem.decrypt(""));
      } else {
         Iterator iterator = players.iterator();

         while(iterator.hasNext()) {
            Player player = (Player)iterator.next();
            this.sendTo(center, player);
         }

      }
   }

   /**
    * Sends to each online player in the same world as center and no farther from it than range.
    * The check is in squared distance, so no square root is taken.
    */
   public final void sendTo(Location center, double range) {
      // Ranges below 1 are rejected, so the smallest accepted radius is 1 block.
      if(range < 1.0D) {
         throw new IllegalArgumentException(TripleMapItem.decrypt(""));
      } else {
         // Worlds are compared by name, taken once from center's world. A Location without a world
         // throws NullPointerException here.
         String worldName = center.getWorld().getName();
         // Example: range 16 gives 256, so a player 15 away (225) is sent the packet and one 17
         // away (289) is skipped.
         double squared = range * range;
         Iterator iterator = Bukkit.getOnlinePlayers().iterator();

         // The outer loop sends to one matching player per pass. The inner do-while skips players
         // until one matches, and the method returns once the iterator runs out.
         while(true) {
            Player player;
            do {
               if(!iterator.hasNext()) {
                  return;
               }

               player = (Player)iterator.next();
            } while(!link50(player.getWorld().getName(), worldName) || player.getLocation().distanceSquared(center) > squared);

            // A PacketSendException for one player ends the whole scan, so later players get
            // nothing.
            this.sendTo(center, player);
         }
      }
   }

   // Bootstrap methods: each resolves its target by reflection once and caches the call site.
   private static Object bootstrap10(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      // The shared array is created on first use with 28 slots. Each bootstrap owns exactly one
      // slot, from 0 to 27.
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[10] == null) {
         // Static target: the requested type is used as is. The lookup and name arguments are
         // ignored in favour of this class's own lookup, and asType(type) makes the handle's type
         // equal to the call-site type that Linkage.site checks.
         callSites[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      // Later calls return the same cached ConstantCallSite, so every link helper that shares this
      // bootstrap ends up on one call site.
      return callSites[10];
   }

   /**
    * Static target cached in slot 8. It follows the same lazy pattern as slot 10, with the
    * requested type passed straight to findStatic.
    */
   private static Object bootstrap8(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[8] == null) {
         callSites[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[8];
   }

   /**
    * Virtual target in slot 7. The first parameter of the call-site type is the receiver, so it is
    * dropped before findVirtual. asType(type) then restores the full shape, receiver first.
    */
   private static Object bootstrap7(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[7] == null) {
         callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[7];
   }

   /**
    * Virtual target in slot 19, resolved with the receiver parameter dropped and adapted back with
    * asType.
    */
   private static Object bootstrap19(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[19] == null) {
         callSites[19] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[19];
   }

   /**
    * Virtual target in slot 15. As with every virtual bootstrap here, the caller's first argument
    * becomes the receiver.
    */
   private static Object bootstrap15(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[15] == null) {
         callSites[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[15];
   }

   /**
    * Virtual target in slot 14. The requested type is assumed to have at least one parameter;
    * dropParameterTypes(0, 1) throws on an empty type.
    */
   private static Object bootstrap14(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[14] == null) {
         callSites[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[14];
   }

   /**
    * Virtual target in slot 9, built once and returned from the cache afterwards.
    */
   private static Object bootstrap9(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[9] == null) {
         callSites[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[9];
   }

   /**
    * Virtual target in slot 0. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap0(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[0];
   }

   /**
    * Virtual target in slot 18, using the same lazy creation and caching as the other bootstraps.
    */
   private static Object bootstrap18(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[18] == null) {
         callSites[18] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[18];
   }

   /**
    * Virtual target in slot 11. ClassNotFoundException and lookup failures escape to Linkage.site,
    * which wraps them in BootstrapMethodError.
    */
   private static Object bootstrap11(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[11] == null) {
         callSites[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[11];
   }

   /**
    * Virtual target in slot 17. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap17(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[17] == null) {
         callSites[17] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[17];
   }

   /**
    * Static target in slot 4, looked up with the full requested type.
    */
   private static Object bootstrap4(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[4] == null) {
         callSites[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[4];
   }

   /**
    * Static target in slot 26, looked up with the full requested type.
    */
   private static Object bootstrap26(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[26] == null) {
         callSites[26] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[26];
   }

   /**
    * Static target in slot 22. The name and lookup arguments go unused here, as in every
    * bootstrap.
    */
   private static Object bootstrap22(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[22] == null) {
         callSites[22] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[22];
   }

   /**
    * Static target in slot 6, looked up with the full requested type.
    */
   private static Object bootstrap6(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[6] == null) {
         callSites[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[6];
   }

   /**
    * Static target in slot 2, looked up with the full requested type.
    */
   private static Object bootstrap2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[2];
   }

   /**
    * Virtual target in slot 25. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap25(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[25] == null) {
         callSites[25] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[25];
   }

   /**
    * Virtual target in slot 1. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap1(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[1] == null) {
         callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[1];
   }

   /**
    * Virtual target in slot 13. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap13(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[13] == null) {
         callSites[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[13];
   }

   /**
    * Virtual target in slot 12. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap12(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[12] == null) {
         callSites[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[12];
   }

   /**
    * Virtual target in slot 27, the last slot of the 28-slot array.
    */
   private static Object bootstrap27(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[27] == null) {
         callSites[27] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[27];
   }

   /**
    * Virtual target in slot 24. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap24(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[24] == null) {
         callSites[24] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[24];
   }

   /**
    * Virtual target in slot 16. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap16(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[16] == null) {
         callSites[16] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[16];
   }

   /**
    * Static target in slot 21, looked up with the full requested type.
    */
   private static Object bootstrap21(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[21] == null) {
         callSites[21] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[21];
   }

   /**
    * Static target in slot 3, looked up with the full requested type.
    */
   private static Object bootstrap3(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[3] == null) {
         callSites[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[3];
   }

   /**
    * Virtual target in slot 20. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap20(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[20] == null) {
         callSites[20] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[20];
   }

   /**
    * Static target in slot 5, looked up with the full requested type.
    */
   private static Object bootstrap5(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[5] == null) {
         callSites[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type).asType(type));
      }

      return callSites[5];
   }

   /**
    * Virtual target in slot 23. The receiver is dropped for the lookup and restored by asType.
    */
   private static Object bootstrap23(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if(callSites == null) {
         callSites = new Object[28];
      }

      if(callSites[23] == null) {
         callSites[23] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[23];
   }
   /**
    * One slot per bootstrap method, 28 in total, and null until a bootstrap first runs. The array
    * reference is volatile; its elements are plain slots written by the bootstraps.
    */
   private static transient volatile Object[] callSites;
   /**
    * Returns a float computed from the colour through the call site kept in cell 0. Its bootstrap
    * handle comes from linkHandle0, which is cached in cell 1.
    */
   private static float link0(Particles$ParticleColor color) {
      // A filled cell holds either a linked call site or the error from linking, so linking
      // happens at most once per cell.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            // Linkage.site runs the bootstrap with this class's lookup, a name and linkType1. It
            // returns only a CallSite whose target type equals linkType1.
            linked = Linkage.keep(0, Linkage.site(linkHandle0(), MethodHandles.lookup(), "", linkType1()), (LinkageError)null);
         } catch (LinkageError e) {
            // The error is stored, not only rethrown, so every later call fails with the same
            // LinkageError instead of relinking.
            linked = Linkage.keep(0, null, e);
         }
      }

      try {
         // get() rethrows a stored error. invokeExact needs the exact (ParticleColor)float shape,
         // which the bootstrap's asType guaranteed.
         return (float)((CallSite)linked.get()).getTarget().invokeExact(color);
      } catch (Throwable t) {
         // Rethrows the throwable as it is, checked or not, without wrapping. The throw keyword
         // only satisfies the compiler.
         throw Linkage.pass(t);
      }
   }

   /**
    * Finds a static method of this class with the bootstrap shape from linkType0. A reflective
    * failure is turned into the matching LinkageError by Linkage.failure before it is cached in
    * cell 1.
    */
   private static MethodHandle linkHandle0() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(1, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(1, null, e);
         }
      }

      // Throws the stored LinkageError when the lookup failed, so link0 records that error in its
      // own cell.
      return (MethodHandle)linked.get();
   }

   /**
    * The bootstrap shape (Object, String, MethodType) returning Object, matching the signature of
    * every bootstrapN method above.
    */
   private static MethodType linkType0() {
      Class<?>[] things = new Class<?>[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, things);
   }

   /**
    * Call-site type shared by link0, link1 and link2: one colour in, one float out.
    */
   private static MethodType linkType1() {
      Class<?>[] things = new Class<?>[]{Particles$ParticleColor.class};
      return MethodType.methodType(float.class, things);
   }

   /**
    * Second colour component. Its call site is in cell 2 and its bootstrap handle in cell 3.
    */
   private static float link1(Particles$ParticleColor color) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(linkHandle1(), MethodHandles.lookup(), "", linkType1()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(2, null, e);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(color);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle1() {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(3, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(3, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Third colour component. Its call site is in cell 4 and its bootstrap handle in cell 5.
    */
   private static float link2(Particles$ParticleColor color) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(linkHandle2(), MethodHandles.lookup(), "", linkType1()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(4, null, e);
         }
      }

      try {
         return (float)((CallSite)linked.get()).getTarget().invokeExact(color);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle2() {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(5, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(5, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * An int from an OrdinaryColor, read only by the REDSTONE check in the colour constructor. It
    * uses cells 6 and 7.
    */
   private static int link3(Particles$OrdinaryColor color) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(linkHandle3(), MethodHandles.lookup(), "", linkType2()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(6, null, e);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(color);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle3() {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(7, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(7, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Shape (OrdinaryColor)int for link3.
    */
   private static MethodType linkType2() {
      Class<?>[] things = new Class<?>[]{Particles$OrdinaryColor.class};
      return MethodType.methodType(int.class, things);
   }

   /**
    * Turns a string into an int. initialize uses it for version, and any exception it raises ends
    * up as PacketInitException. It uses cells 8 and 9.
    */
   private static int link4(String text) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(linkHandle4(), MethodHandles.lookup(), "", linkType3()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(8, null, e);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(text);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle4() {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(9, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(9, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType3() {
      Class<?>[] things = new Class<?>[]{String.class};
      return MethodType.methodType(int.class, things);
   }

   /**
    * Splits text around a separator into an array. initialize reads index 1 of the result. It uses
    * cells 10 and 11.
    */
   private static String[] link5(String text, String separator) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.site(linkHandle5(), MethodHandles.lookup(), "", linkType4()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(10, null, e);
         }
      }

      try {
         return (String[])((CallSite)linked.get()).getTarget().invokeExact(text, separator);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle5() {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(11, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(11, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType4() {
      Class<?>[] things = new Class<?>[]{String.class, String.class};
      return MethodType.methodType(String[].class, things);
   }

   /**
    * Takes no arguments and returns a string, which initialize splits. It uses cells 12 and 13.
    */
   private static String link6() {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.site(linkHandle6(), MethodHandles.lookup(), "", linkType5()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(12, null, e);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle6() {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(13, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(13, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType5() {
      Class<?>[] things = new Class<?>[0];
      return MethodType.methodType(String.class, things);
   }

   /**
    * Resolves a class from a package type and a name. link9 and link14 reuse linkHandle7, so all
    * three reach the same bootstrap and, through its slot cache, the same call site.
    */
   private static Class link7(ReflectionUtils$PackageType type, String name) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType6()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(14, null, e);
         }
      }

      try {
         return (Class)((CallSite)linked.get()).getTarget().invokeExact(type, name);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Its handle is cached in cell 15 and shared by link7, link9 and link14.
    */
   private static MethodHandle linkHandle7() {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(15, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(15, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType6() {
      Class<?>[] things = new Class<?>[]{ReflectionUtils$PackageType.class, String.class};
      return MethodType.methodType(Class.class, things);
   }

   /**
    * Finds a constructor from a class and parameter types. initialize passes an empty array to get
    * the no-argument constructor. It uses cells 16 and 17.
    */
   private static Constructor link8(Class type, Class[] parameterTypes) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.site(linkHandle8(), MethodHandles.lookup(), "", linkType7()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(16, null, e);
         }
      }

      try {
         return (Constructor)((CallSite)linked.get()).getTarget().invokeExact(type, parameterTypes);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle8() {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(17, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(17, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType7() {
      Class<?>[] things = new Class<?>[]{Class.class, Class[].class};
      return MethodType.methodType(Constructor.class, things);
   }

   /**
    * Same shape and handle as link7 but with its own cell 18. It resolves the packet class in
    * initialize.
    */
   private static Class link9(ReflectionUtils$PackageType type, String name) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType6()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(18, null, e);
         }
      }

      try {
         return (Class)((CallSite)linked.get()).getTarget().invokeExact(type, name);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Finds a method from a class name, a package type, a method name and parameter types. It uses
    * cells 19 and 20.
    */
   private static Method link10(String className, ReflectionUtils$PackageType type, String methodName, Class[] parameterTypes) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.site(linkHandle9(), MethodHandles.lookup(), "", linkType8()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(19, null, e);
         }
      }

      try {
         return (Method)((CallSite)linked.get()).getTarget().invokeExact(className, type, methodName, parameterTypes);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle9() {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(20, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(20, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType8() {
      Class<?>[] things = new Class<?>[]{String.class, ReflectionUtils$PackageType.class, String.class, Class[].class};
      return MethodType.methodType(Method.class, things);
   }

   /**
    * Finds a method on a given class by name and parameter types. initialize uses it for the send
    * method. It uses cells 21 and 22.
    */
   private static Method link11(Class type, String name, Class[] parameterTypes) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.site(linkHandle10(), MethodHandles.lookup(), "", linkType9()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(21, null, e);
         }
      }

      try {
         return (Method)((CallSite)linked.get()).getTarget().invokeExact(type, name, parameterTypes);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle10() {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(22, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(22, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType9() {
      Class<?>[] things = new Class<?>[]{Class.class, String.class, Class[].class};
      return MethodType.methodType(Method.class, things);
   }

   /**
    * Field to Class. initialize uses it to find the type that declares the send method. It uses
    * cells 23 and 24.
    */
   private static Class link12(Field field) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.site(linkHandle11(), MethodHandles.lookup(), "", linkType10()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(23, null, e);
         }
      }

      try {
         return (Class)((CallSite)linked.get()).getTarget().invokeExact(field);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle11() {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(24, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(24, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType10() {
      Class<?>[] things = new Class<?>[]{Field.class};
      return MethodType.methodType(Class.class, things);
   }

   /**
    * Finds a field from a class name, a package type, a boolean and a field name. It uses cells 25
    * and 26.
    */
   private static Field link13(String className, ReflectionUtils$PackageType type, boolean flag, String fieldName) {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.site(linkHandle12(), MethodHandles.lookup(), "", linkType11()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(25, null, e);
         }
      }

      try {
         return (Field)((CallSite)linked.get()).getTarget().invokeExact(className, type, flag, fieldName);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle12() {
      Linkage linked = Linkage.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage.keep(26, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(26, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(26, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType11() {
      Class<?>[] things = new Class<?>[]{String.class, ReflectionUtils$PackageType.class, boolean.class, String.class};
      return MethodType.methodType(Field.class, things);
   }

   /**
    * Same shape and handle as link7, with its own cell 27. It resolves the send method's parameter
    * type.
    */
   private static Class link14(ReflectionUtils$PackageType type, String name) {
      Linkage linked = Linkage.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage.keep(27, Linkage.site(linkHandle7(), MethodHandles.lookup(), "", linkType6()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(27, null, e);
         }
      }

      try {
         return (Class)((CallSite)linked.get()).getTarget().invokeExact(type, name);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Creates an object from a constructor and an argument array. sendTo uses it for the packet. It
    * uses cells 28 and 29.
    */
   private static Object link15(Constructor constructor, Object[] arguments) {
      Linkage linked = Linkage.cells.get(28);
      if (linked == null) {
         try {
            linked = Linkage.keep(28, Linkage.site(linkHandle13(), MethodHandles.lookup(), "", linkType12()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(28, null, e);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(constructor, arguments);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle13() {
      Linkage linked = Linkage.cells.get(29);
      if (linked == null) {
         try {
            linked = Linkage.keep(29, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(29, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(29, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType12() {
      Class<?>[] things = new Class<?>[]{Constructor.class, Object[].class};
      return MethodType.methodType(Object.class, things);
   }

   /**
    * Particle to String, used for the version-below-8 name. It uses cells 30 and 31.
    */
   private static String link16(Particles particle) {
      Linkage linked = Linkage.cells.get(30);
      if (linked == null) {
         try {
            linked = Linkage.keep(30, Linkage.site(linkHandle14(), MethodHandles.lookup(), "", linkType13()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(30, null, e);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(particle);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle14() {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
         try {
            linked = Linkage.keep(31, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(31, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(31, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType13() {
      Class<?>[] things = new Class<?>[]{Particles.class};
      return MethodType.methodType(String.class, things);
   }

   /**
    * StringBuilder to String. It shares linkHandle15 (cell 33) with link47 and has its own call
    * site in cell 32.
    */
   private static String link17(StringBuilder builder) {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
         try {
            linked = Linkage.keep(32, Linkage.site(linkHandle15(), MethodHandles.lookup(), "", linkType14()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(32, null, e);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle15() {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
         try {
            linked = Linkage.keep(33, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(33, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(33, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType14() {
      Class<?>[] things = new Class<?>[]{StringBuilder.class};
      return MethodType.methodType(String.class, things);
   }

   /**
    * Appends a string to a builder and returns the builder. link19, link48 and link49 share its
    * handle, linkHandle16 in cell 35.
    */
   private static StringBuilder link18(StringBuilder builder, String text) {
      Linkage linked = Linkage.cells.get(34);
      if (linked == null) {
         try {
            linked = Linkage.keep(34, Linkage.site(linkHandle16(), MethodHandles.lookup(), "", linkType15()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(34, null, e);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle16() {
      Linkage linked = Linkage.cells.get(35);
      if (linked == null) {
         try {
            linked = Linkage.keep(35, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(35, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(35, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType15() {
      Class<?>[] things = new Class<?>[]{StringBuilder.class, String.class};
      return MethodType.methodType(StringBuilder.class, things);
   }

   /**
    * Same append shape as link18, with its own cell 36. It runs first when the particle name is
    * built.
    */
   private static StringBuilder link19(StringBuilder builder, String text) {
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) {
         try {
            linked = Linkage.keep(36, Linkage.site(linkHandle16(), MethodHandles.lookup(), "", linkType15()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(36, null, e);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * ParticleData to String. Its text is appended after the particle name. It uses cells 37 and
    * 38.
    */
   private static String link20(Particles$ParticleData data) {
      Linkage linked = Linkage.cells.get(37);
      if (linked == null) {
         try {
            linked = Linkage.keep(37, Linkage.site(linkHandle17(), MethodHandles.lookup(), "", linkType16()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(37, null, e);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(data);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle17() {
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) {
         try {
            linked = Linkage.keep(38, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(38, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(38, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType16() {
      Class<?>[] things = new Class<?>[]{Particles$ParticleData.class};
      return MethodType.methodType(String.class, things);
   }

   /**
    * Writes a value into a named field of an object. Eleven helpers share linkHandle18 (cell 40),
    * each with its own call-site cell. The call is a bare statement because invokeExact must see a
    * void return here.
    */
   private static void link21(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(39);
      if (linked == null) {
         try {
            linked = Linkage.keep(39, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(39, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle18() {
      Linkage linked = Linkage.cells.get(40);
      if (linked == null) {
         try {
            linked = Linkage.keep(40, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(40, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(40, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   /**
    * Shape (Object, boolean, String, Object)void, used by every field write in sendTo.
    */
   private static MethodType linkType17() {
      Class<?>[] things = new Class<?>[]{Object.class, boolean.class, String.class, Object.class};
      return MethodType.methodType(void.class, things);
   }

   /**
    * Class to Object[]. sendTo indexes the result with link23. It uses cells 41 and 42.
    */
   private static Object[] link22(Class type) {
      Linkage linked = Linkage.cells.get(41);
      if (linked == null) {
         try {
            linked = Linkage.keep(41, Linkage.site(linkHandle19(), MethodHandles.lookup(), "", linkType18()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(41, null, e);
         }
      }

      try {
         return (Object[])((CallSite)linked.get()).getTarget().invokeExact(type);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle19() {
      Linkage linked = Linkage.cells.get(42);
      if (linked == null) {
         try {
            linked = Linkage.keep(42, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(42, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(42, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType18() {
      Class<?>[] things = new Class<?>[]{Class.class};
      return MethodType.methodType(Object[].class, things);
   }

   /**
    * Particle to int, used as the index into enumParticle's array. It uses cells 43 and 44.
    */
   private static int link23(Particles particle) {
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) {
         try {
            linked = Linkage.keep(43, Linkage.site(linkHandle20(), MethodHandles.lookup(), "", linkType19()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(43, null, e);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(particle);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle20() {
      Linkage linked = Linkage.cells.get(44);
      if (linked == null) {
         try {
            linked = Linkage.keep(44, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(44, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(44, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType19() {
      Class<?>[] things = new Class<?>[]{Particles.class};
      return MethodType.methodType(int.class, things);
   }

   /**
    * Field write for the boxed long-distance flag, with call site in cell 45.
    */
   private static void link24(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(45);
      if (linked == null) {
         try {
            linked = Linkage.keep(45, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(45, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes a boolean as Boolean so it can go through the Object-valued field writer. It uses cells
    * 46 and 47.
    */
   private static Boolean link25(boolean value) {
      Linkage linked = Linkage.cells.get(46);
      if (linked == null) {
         try {
            linked = Linkage.keep(46, Linkage.site(linkHandle21(), MethodHandles.lookup(), "", linkType20()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(46, null, e);
         }
      }

      try {
         return (Boolean)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle21() {
      Linkage linked = Linkage.cells.get(47);
      if (linked == null) {
         try {
            linked = Linkage.keep(47, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(47, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(47, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType20() {
      Class<?>[] things = new Class<?>[]{boolean.class};
      return MethodType.methodType(Boolean.class, things);
   }

   /**
    * ParticleData to int[]. sendTo reads either the whole array or its first two elements. It uses
    * cells 48 and 49.
    */
   private static int[] link26(Particles$ParticleData data) {
      Linkage linked = Linkage.cells.get(48);
      if (linked == null) {
         try {
            linked = Linkage.keep(48, Linkage.site(linkHandle22(), MethodHandles.lookup(), "", linkType21()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(48, null, e);
         }
      }

      try {
         return (int[])((CallSite)linked.get()).getTarget().invokeExact(data);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle22() {
      Linkage linked = Linkage.cells.get(49);
      if (linked == null) {
         try {
            linked = Linkage.keep(49, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(49, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(49, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType21() {
      Class<?>[] things = new Class<?>[]{Particles$ParticleData.class};
      return MethodType.methodType(int[].class, things);
   }

   /**
    * Field write used in both layouts: for the name string below version 8, and for the data array
    * otherwise. Its call site is in cell 50.
    */
   private static void link27(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(50);
      if (linked == null) {
         try {
            linked = Linkage.keep(50, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(50, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Field write for the center x coordinate, with call site in cell 51.
    */
   private static void link28(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(51);
      if (linked == null) {
         try {
            linked = Linkage.keep(51, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(51, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes a float as Float. Seven helpers share linkHandle23 (cell 53). This one boxes center x,
    * with call site in cell 52.
    */
   private static Float link29(float value) {
      Linkage linked = Linkage.cells.get(52);
      if (linked == null) {
         try {
            linked = Linkage.keep(52, Linkage.site(linkHandle23(), MethodHandles.lookup(), "", linkType22()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(52, null, e);
         }
      }

      try {
         return (Float)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle23() {
      Linkage linked = Linkage.cells.get(53);
      if (linked == null) {
         try {
            linked = Linkage.keep(53, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(53, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(53, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType22() {
      Class<?>[] things = new Class<?>[]{float.class};
      return MethodType.methodType(Float.class, things);
   }

   /**
    * Field write for center y, cell 54.
    */
   private static void link30(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(54);
      if (linked == null) {
         try {
            linked = Linkage.keep(54, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(54, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes center y, cell 55.
    */
   private static Float link31(float value) {
      Linkage linked = Linkage.cells.get(55);
      if (linked == null) {
         try {
            linked = Linkage.keep(55, Linkage.site(linkHandle23(), MethodHandles.lookup(), "", linkType22()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(55, null, e);
         }
      }

      try {
         return (Float)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Field write for center z, cell 56.
    */
   private static void link32(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(56);
      if (linked == null) {
         try {
            linked = Linkage.keep(56, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(56, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes center z, cell 57.
    */
   private static Float link33(float value) {
      Linkage linked = Linkage.cells.get(57);
      if (linked == null) {
         try {
            linked = Linkage.keep(57, Linkage.site(linkHandle23(), MethodHandles.lookup(), "", linkType22()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(57, null, e);
         }
      }

      try {
         return (Float)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Field write for offset x, cell 58.
    */
   private static void link34(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(58);
      if (linked == null) {
         try {
            linked = Linkage.keep(58, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(58, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes offset x, cell 59.
    */
   private static Float link35(float value) {
      Linkage linked = Linkage.cells.get(59);
      if (linked == null) {
         try {
            linked = Linkage.keep(59, Linkage.site(linkHandle23(), MethodHandles.lookup(), "", linkType22()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(59, null, e);
         }
      }

      try {
         return (Float)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Field write for offset y, cell 60.
    */
   private static void link36(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(60);
      if (linked == null) {
         try {
            linked = Linkage.keep(60, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(60, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes offset y, cell 61.
    */
   private static Float link37(float value) {
      Linkage linked = Linkage.cells.get(61);
      if (linked == null) {
         try {
            linked = Linkage.keep(61, Linkage.site(linkHandle23(), MethodHandles.lookup(), "", linkType22()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(61, null, e);
         }
      }

      try {
         return (Float)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Field write for offset z, cell 62.
    */
   private static void link38(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(62);
      if (linked == null) {
         try {
            linked = Linkage.keep(62, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(62, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes offset z, cell 63.
    */
   private static Float link39(float value) {
      Linkage linked = Linkage.cells.get(63);
      if (linked == null) {
         try {
            linked = Linkage.keep(63, Linkage.site(linkHandle23(), MethodHandles.lookup(), "", linkType22()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(63, null, e);
         }
      }

      try {
         return (Float)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Field write for speed, cell 64.
    */
   private static void link40(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(64);
      if (linked == null) {
         try {
            linked = Linkage.keep(64, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(64, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes speed, cell 65.
    */
   private static Float link41(float value) {
      Linkage linked = Linkage.cells.get(65);
      if (linked == null) {
         try {
            linked = Linkage.keep(65, Linkage.site(linkHandle23(), MethodHandles.lookup(), "", linkType22()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(65, null, e);
         }
      }

      try {
         return (Float)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Field write for count, cell 66, the last field written before the packet is complete.
    */
   private static void link42(Object instance, boolean flag, String fieldName, Object value) {
      Linkage linked = Linkage.cells.get(66);
      if (linked == null) {
         try {
            linked = Linkage.keep(66, Linkage.site(linkHandle18(), MethodHandles.lookup(), "", linkType17()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(66, null, e);
         }
      }

      try {
         ((CallSite)linked.get()).getTarget().invokeExact(instance, flag, fieldName, value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Boxes the count as Integer. It uses cells 67 and 68.
    */
   private static Integer link43(int value) {
      Linkage linked = Linkage.cells.get(67);
      if (linked == null) {
         try {
            linked = Linkage.keep(67, Linkage.site(linkHandle24(), MethodHandles.lookup(), "", linkType23()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(67, null, e);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle24() {
      Linkage linked = Linkage.cells.get(68);
      if (linked == null) {
         try {
            linked = Linkage.keep(68, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(68, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(68, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType23() {
      Class<?>[] things = new Class<?>[]{int.class};
      return MethodType.methodType(Integer.class, things);
   }

   /**
    * Invokes a Method on an instance with an argument array. It shares linkHandle25 (cell 70) with
    * link46, and sends the packet through cell 69.
    */
   private static Object link44(Method method, Object instance, Object[] arguments) {
      Linkage linked = Linkage.cells.get(69);
      if (linked == null) {
         try {
            linked = Linkage.keep(69, Linkage.site(linkHandle25(), MethodHandles.lookup(), "", linkType24()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(69, null, e);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(method, instance, arguments);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle25() {
      Linkage linked = Linkage.cells.get(70);
      if (linked == null) {
         try {
            linked = Linkage.keep(70, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(70, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(70, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType24() {
      Class<?>[] things = new Class<?>[]{Method.class, Object.class, Object[].class};
      return MethodType.methodType(Object.class, things);
   }

   /**
    * Reads a field from an instance. It yields the connection object from the player handle, using
    * cells 71 and 72.
    */
   private static Object link45(Field field, Object instance) {
      Linkage linked = Linkage.cells.get(71);
      if (linked == null) {
         try {
            linked = Linkage.keep(71, Linkage.site(linkHandle26(), MethodHandles.lookup(), "", linkType25()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(71, null, e);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(field, instance);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle26() {
      Linkage linked = Linkage.cells.get(72);
      if (linked == null) {
         try {
            linked = Linkage.keep(72, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(72, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(72, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType25() {
      Class<?>[] things = new Class<?>[]{Field.class, Object.class};
      return MethodType.methodType(Object.class, things);
   }

   /**
    * Same shape and handle as link44, in cell 73. It invokes getHandleMethod on the player.
    */
   private static Object link46(Method method, Object instance, Object[] arguments) {
      Linkage linked = Linkage.cells.get(73);
      if (linked == null) {
         try {
            linked = Linkage.keep(73, Linkage.site(linkHandle25(), MethodHandles.lookup(), "", linkType24()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(73, null, e);
         }
      }

      try {
         return (Object)((CallSite)linked.get()).getTarget().invokeExact(method, instance, arguments);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Finishes the send-failure message. It shares linkHandle15 with link17 and has its own cell
    * 74.
    */
   private static String link47(StringBuilder builder) {
      Linkage linked = Linkage.cells.get(74);
      if (linked == null) {
         try {
            linked = Linkage.keep(74, Linkage.site(linkHandle15(), MethodHandles.lookup(), "", linkType14()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(74, null, e);
         }
      }

      try {
         return (String)((CallSite)linked.get()).getTarget().invokeExact(builder);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Appends the message suffix after the player name, cell 75.
    */
   private static StringBuilder link48(StringBuilder builder, String text) {
      Linkage linked = Linkage.cells.get(75);
      if (linked == null) {
         try {
            linked = Linkage.keep(75, Linkage.site(linkHandle16(), MethodHandles.lookup(), "", linkType15()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(75, null, e);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * Appends the player name after the message prefix, cell 76. It runs before link48.
    */
   private static StringBuilder link49(StringBuilder builder, String text) {
      Linkage linked = Linkage.cells.get(76);
      if (linked == null) {
         try {
            linked = Linkage.keep(76, Linkage.site(linkHandle16(), MethodHandles.lookup(), "", linkType15()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(76, null, e);
         }
      }

      try {
         return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   /**
    * String compared with an Object, giving a boolean. The range-based sendTo uses it to match
    * world names. It uses cells 77 and 78.
    */
   private static boolean link50(String text, Object other) {
      Linkage linked = Linkage.cells.get(77);
      if (linked == null) {
         try {
            linked = Linkage.keep(77, Linkage.site(linkHandle27(), MethodHandles.lookup(), "", linkType26()), (LinkageError)null);
         } catch (LinkageError e) {
            linked = Linkage.keep(77, null, e);
         }
      }

      try {
         return (boolean)((CallSite)linked.get()).getTarget().invokeExact(text, other);
      } catch (Throwable t) {
         throw Linkage.pass(t);
      }
   }

   private static MethodHandle linkHandle27() {
      Linkage linked = Linkage.cells.get(78);
      if (linked == null) {
         try {
            linked = Linkage.keep(78, MethodHandles.lookup().findStatic(Particles$ParticlePacket.class, "", linkType0()), (LinkageError)null);
         } catch (ReflectiveOperationException e) {
            linked = Linkage.keep(78, null, Linkage.failure(e));
         } catch (LinkageError e) {
            linked = Linkage.keep(78, null, e);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType linkType26() {
      Class<?>[] things = new Class<?>[]{String.class, Object.class};
      return MethodType.methodType(boolean.class, things);
   }

   // Caches one linked value, or the error raised while linking it, per call-site cell.
   private static final class Linkage {
      /**
       * 79 cells, indices 0 to 78, each owned by exactly one linkN or linkHandleN method. Several
       * linkN methods can still reach the same call site through a shared bootstrap.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(79);
      /**
       * Linked object: a CallSite or a MethodHandle, or null when linking failed.
       */
      final Object value;
      /**
       * Non-null only when linking failed. get() then throws it in place of returning value.
       */
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet stores only into an empty cell, and the cell is read back afterwards. Two
       * threads linking the same cell therefore both get the first stored result; the loser's
       * result is dropped.
       */
      static Linkage keep(int i, Object value, LinkageError error) {
         cells.compareAndSet(i, (Linkage)null, new Linkage(value, error));
         return (Linkage)cells.get(i);
      }

      /**
       * Rethrows the stored error on every call, so a failed link keeps failing the same way
       * without retrying.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Runs the bootstrap with the given arguments (lookup, name, type). It checks that the
       * result is a CallSite whose target type equals args[2], the type each caller passes third.
       */
      static Object site(MethodHandle bootstrap, Object... args) {
         try {
            Object callSite = bootstrap.invokeWithArguments(args);
            if(!(callSite instanceof CallSite)) {
               throw new ClassCastException();
            } else if(!((CallSite)callSite).getTarget().type().equals(args[2])) {
               throw new WrongMethodTypeException();
            } else {
               return callSite;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Requires a bootstrap with at least two parameters whose first is MethodHandles.Lookup. Its
       * result is passed through an identity handle on the class in args[2], which casts or
       * unboxes it to that type.
       */
      static Object constant(MethodHandle bootstrap, Object... args) {
         try {
            if(bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               Object made = bootstrap.invokeWithArguments(args);
               return MethodHandles.identity((Class)args[2]).invoke(made);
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
       * Turns a reflective lookup failure into the matching LinkageError. A cause that already is
       * a LinkageError is returned directly.
       */
      static LinkageError failure(ReflectiveOperationException e) {
         if (e.getCause() instanceof LinkageError) {
            return (LinkageError)e.getCause();
         } else {
            // Default is IncompatibleClassChangeError. The checks below replace it with
            // IllegalAccessError, NoSuchMethodError or NoSuchFieldError to match the exception
            // type.
            Object error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
               error = new IllegalAccessError(e.getMessage());
            }

            if (e instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(e.getMessage());
            }

            if (e instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(e.getMessage());
            }

            ((LinkageError)error).initCause(e.getCause() == null ? e : e.getCause());
            // The cause set just above is the exception's own cause when it has one, otherwise the
            // exception itself, so the original failure stays in the chain.
            return (LinkageError)error;
         }
      }

      /**
       * T is erased, so the cast never checks anything and the throwable leaves undeclared. The
       * RuntimeException return type lets callers write throw Linkage.pass(t), so the compiler
       * sees the path end.
       */
      static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
         throw (T) e;
      }
   }
}
