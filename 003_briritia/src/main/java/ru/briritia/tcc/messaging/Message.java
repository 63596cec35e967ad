/*
 * Builds one text message and delivers it to a Bukkit command sender or player, either as a chat
 * line or as a title through NMSManager. Callers chain setters, each returning the same instance,
 * to set the text, target, prefix and title options, then call send(), which picks console, title
 * or chat delivery from those fields. Nearly every outside call goes through a static wrapper that
 * links a java.lang.invoke CallSite on first use and stores it, or the LinkageError it hit, in one
 * slot of Linkage.cells. Those slots are static and shared by all instances, while each message's
 * state stays in its instance fields.
 */
package ru.briritia.tcc.messaging;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.nms.NMSManager;

/**
 * Instances are not reset by send(), so one configured message can be sent again or changed
 * through further setter calls between sends.
 */
public class Message {

  /**
   * Holds this instance; every setter returns it so calls chain, e.g. new
   * Message().setMessage(t).setTarget(p).send().
   */
  private final Message self;
  /**
   * Declared as Object because it may hold a CommandSender, a Player or null; null makes send()
   * return at once, and only a Player gets title or chat delivery.
   */
  private Object target;
  private String text;
  /**
   * The starting value is whatever the (boolean)Boolean call site in cell 0 returns for false;
   * usePrefix may later store any Boolean, null included, which reaches isPrefixOn unchanged.
   */
  private Boolean prefixEnabled = newPrefixFlag(false);
  /**
   * Set the same way through cell 2; useTitle replaces it, and send() reads it in both isTitleOff
   * and isTitleOn.
   */
  private Boolean titleEnabled = newTitleFlag(false);
  /**
   * In send(), 0 selects title-only text and any other value selects subtitle-only text;
   * setTitleLine caps it at 1.
   */
  private int titleLine = 1;
  /**
   * Title timings in ticks, passed unchanged to NMSManager.sendTitle; at the server's usual 20
   * ticks per second each default lasts one second.
   */
  private int fadeIn = 20;
  private int stay = 20;
  private int fadeOut = 20;

  public Message() {
    self = this;
  }

  public Message setMessage(String text) {
    this.text = text;
    return self;
  }

  /**
   * The plugin comes from cell 7 and its manager from cell 5, then the (MessageManager,
   * String)String site in cell 3 gives the text for the key; any failure along the way is rethrown
   * through Linkage.pass.
   */
  public Message setConfMessage(String key) {
    text = confMessage(messageManager(plugin()), key);
    return self;
  }

  public Message setTarget(CommandSender sender) {
    target = sender;
    return self;
  }

  public Message setTarget(Player player) {
    target = player;
    return self;
  }

  /**
   * Only an online player becomes the target; for an offline name target is set to null, replacing
   * any earlier target, so a later send() silently does nothing.
   */
  public Message setTarget(String name) {
    final OfflinePlayer player = Bukkit.getOfflinePlayer(name);
    target = player.isOnline() ? player.getPlayer() : null;
    return self;
  }

  public Message usePrefix(Boolean sw) {
    prefixEnabled = sw;
    return self;
  }

  /**
   * Stored as given and read only when send() runs, so the order of setter calls does not matter.
   */
  public Message useTitle(Boolean sw) {
    titleEnabled = sw;
    return self;
  }

  /**
   * No range check is made here; the value reaches sendTitle as given.
   */
  public Message setTitleFadeIn(int ticks) {
    fadeIn = ticks;
    return self;
  }

  public Message setTitleStay(int ticks) {
    stay = ticks;
    return self;
  }

  public Message setTitleFadeOut(int ticks) {
    fadeOut = ticks;
    return self;
  }

  /**
   * Only the upper bound is clamped: 5 becomes 1, 0 stays 0, and -2 stays -2, which send() treats
   * as non-zero and so uses the subtitle.
   */
  public Message setTitleLine(int line) {
    titleLine = line;
    if (line > 1) titleLine = 1;
    return self;
  }

  public Message replace(String key, String value) {
    // Passes text, key and value to the (String, CharSequence, CharSequence)String site in cell 9;
    // the String arguments widen to CharSequence to match that exact type. Called before any text
    // is set, it passes a null text.
    text = replaceText(text, key, value);
    return self;
  }

  /**
   * Reads the fields and decides in order: no target, console sender, title, chat. Call sites are
   * linked lazily, so the first send() may throw a cached LinkageError from a link that failed.
   */
  public void send() {
    // Returning here happens before any call site is touched, so a missing target never triggers
    // linking.
    if (target == null) return;

    // The manager comes from the sites in cells 13 and 12; the prefix text comes from cell 11,
    // looked up with a key produced by MessageManager$Message.decrypt.
    MessageManager mManager = managerOf(currentPlugin());
    String prefix = managerText(mManager, MessageManager$Message.decrypt(""));

    // Префикс не нужен, если он выключен или сообщение отправляется тайтлом
    if (!isPrefixOn(prefixEnabled) || isTitleOff(titleEnabled)) {
      prefix = "";
    }

    // Non-player senders such as the console get only text, through sendConsole with the plugin
    // from cell 19; the prefix and every title setting have no effect on this path.
    if (!(target instanceof Player)) {
      sendConsole(senderPlugin(), text);
      return;
    }

    // Title and subtitle are both derived from text through separate sites in cells 20 and 21,
    // each given its own pair of strings from MessageManager$Message.decrypt.
    String title = titleText(text, MessageManager$Message.decrypt(""), MessageManager$Message.decrypt(""));
    String subtitle = subtitleText(text, MessageManager$Message.decrypt(""), MessageManager$Message.decrypt(""));

    // Строка 0 — только заголовок, иначе только подзаголовок
    if (titleLine == 0) {
      subtitle = "";
    } else {
      title = "";
    }

    // The title path returns early, so no chat line is built; otherwise the chat line is the
    // prefix, then a string from decrypt, then text passed through cell 32, joined through cells
    // 31, 30 and 28 and turned into a String by cell 26.
    if (isTitleOn(titleEnabled)) {
      nmsManager(titlePlugin()).sendTitle((Player) target, title, subtitle, fadeIn, stay, fadeOut);
      return;
    }
    ((Player) target).sendMessage(buildString(append(appendPart(appendText(new StringBuilder(), prefix), MessageManager$Message.decrypt("")), trimText(text, MessageManager$Message.decrypt(""), MessageManager$Message.decrypt("")))));
  }

  /**
   * Builds once a ConstantCallSite for a virtual method whose class and name come from decrypt;
   * methodType's first parameter is the receiver, so it is dropped for findVirtual and asType
   * restores the full type. Later calls return slot 5 whatever the arguments. The parameter list
   * matches the shape bootstrapType describes.
   */
  private static Object cachedSite5(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[5] == null) {
      cache[5] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    }
    return cache[5];
  }

  /**
   * Like cachedSite5, but findStatic uses the full methodType because a static target has no
   * receiver to drop; the site is kept in slot 0.
   */
  private static Object cachedSite0(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[0] == null) {
      cache[0] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType).asType(methodType));
    }
    return cache[0];
  }

  /**
   * Same steps as cachedSite5, keeping its site in slot 3.
   */
  private static Object cachedSite3(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[3] == null) {
      cache[3] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    }
    return cache[3];
  }

  /**
   * Same steps as cachedSite5, keeping its site in slot 6.
   */
  private static Object cachedSite6(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[6] == null) {
      cache[6] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    }
    return cache[6];
  }

  /**
   * Static lookup like cachedSite0, keeping its site in slot 9.
   */
  private static Object cachedSite9(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[9] == null) {
      cache[9] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType).asType(methodType));
    }
    return cache[9];
  }

  /**
   * Same steps as cachedSite5, keeping its site in slot 4.
   */
  private static Object cachedSite4(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[4] == null) {
      cache[4] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    }
    return cache[4];
  }

  /**
   * Same steps as cachedSite5, keeping its site in slot 1.
   */
  private static Object cachedSite1(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[1] == null) {
      cache[1] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    }
    return cache[1];
  }

  /**
   * Same steps as cachedSite5, keeping its site in slot 8.
   */
  private static Object cachedSite8(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[8] == null) {
      cache[8] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    }
    return cache[8];
  }

  /**
   * Same steps as cachedSite5, keeping its site in slot 2.
   */
  private static Object cachedSite2(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[2] == null) {
      cache[2] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    }
    return cache[2];
  }

  /**
   * Same steps as cachedSite5, keeping its site in slot 7.
   */
  private static Object cachedSite7(Object caller, String lookupName, MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
    if (cache == null) {
      cache = new Object[10];
    }
    if (cache[7] == null) {
      cache[7] = new java.lang.invoke.ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MessageManager$Message.decrypt("")), MessageManager$Message.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
    }
    return cache[7];
  }

  /**
   * Ten slots, indexes 0 to 9, one for each cachedSite method; whichever of them runs first
   * creates the array.
   */
  static private transient volatile Object[] cache;

  /**
   * Reads cell 0; if it is empty, Linkage.site links a CallSite from bootstrapHandle0 and type
   * siteType1, and keep stores it, or stores the LinkageError so every later get() rethrows it.
   * The (Boolean) cast and boolean argument give invokeExact the type (boolean)Boolean, which must
   * equal siteType1 exactly.
   */
  private static Boolean newPrefixFlag(boolean value) {
    Linkage linked = (Linkage)Linkage.cells.get(0);

    if (linked == null) {
      try {
        linked = Linkage.keep(0, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    }
    try {
      return (Boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Looks up a static method of Message with bootstrapType's shape and caches it in cell 1;
   * reflective failures become LinkageErrors through Linkage.failure and are cached too.
   * newPrefixFlag and newTitleFlag share this handle but link separate call sites.
   */
  private static MethodHandle bootstrapHandle0() {
    Linkage linked = (Linkage)Linkage.cells.get(1);

    if (linked == null) {
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(1, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(1, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * (Object, String, MethodType)Object, the shape every bootstrapHandle lookup requires.
   */
  private static MethodType bootstrapType() {
    Class[] parameters = new Class[3];
    parameters[0] = Object.class;parameters[1] = String.class;parameters[2] = MethodType.class;return MethodType.methodType(Object.class, parameters);
  }

  /**
   * (boolean)Boolean, where Boolean.TYPE is the primitive boolean.
   */
  private static MethodType siteType1() {
    Class[] parameters = new Class[1];
    parameters[0] = Boolean.TYPE;return MethodType.methodType(Boolean.class, parameters);
  }

  /**
   * Uses cell 2 with the same handle and type as newPrefixFlag, so it has its own CallSite, linked
   * independently.
   */
  private static Boolean newTitleFlag(boolean value) {
    Linkage linked = (Linkage)Linkage.cells.get(2);

    if (linked == null) {
      try {
        linked = Linkage.keep(2, Linkage.site(bootstrapHandle0(), MethodHandles.lookup(), "", siteType1()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(2, null, error);
      }
    }
    try {
      return (Boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 3; shares bootstrapHandle1 and siteType2 with managerText, which links its own site in
   * cell 11.
   */
  private static String confMessage(MessageManager manager, String key) {
    Linkage linked = (Linkage)Linkage.cells.get(3);
    if (linked == null)
      try {
        linked = Linkage.keep(3, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    try
    {
      return (String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager, key);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 4; serves confMessage and managerText.
   */
  private static MethodHandle bootstrapHandle1() {
    Linkage linked = (Linkage)Linkage.cells.get(4);

    if (linked == null) {
      try {
        linked = Linkage.keep(4, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(4, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(4, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * (MessageManager, String)String.
   */
  private static MethodType siteType2() {
    Class[] parameters = new Class[2];
    parameters[0] = MessageManager.class;parameters[1] = String.class;return MethodType.methodType(String.class, parameters);
  }

  /**
   * Cell 5, typed (TCC)MessageManager; managerOf has the same type but its own site in cell 12.
   */
  private static MessageManager messageManager(TCC plugin) {
    Linkage linked = (Linkage)Linkage.cells.get(5);

    if (linked == null) {
      try {
        linked = Linkage.keep(5, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    try {
      return (MessageManager)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(plugin);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 6; serves messageManager and managerOf.
   */
  private static MethodHandle bootstrapHandle2() {
    Linkage linked = (Linkage)Linkage.cells.get(6);

    if (linked == null) {
      try {
        linked = Linkage.keep(6, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(6, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(6, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * (TCC)MessageManager.
   */
  private static MethodType siteType3() {
    Class[] parameters = new Class[1];
    parameters[0] = TCC.class;return MethodType.methodType(MessageManager.class, parameters);
  }

  /**
   * Cell 7, a no-argument site returning TCC; currentPlugin, senderPlugin and titlePlugin use the
   * same handle and type in cells 13, 19 and 25, giving four separate sites.
   */
  private static TCC plugin() {
    Linkage linked = (Linkage)Linkage.cells.get(7);

    if (linked == null) {
      try {
        linked = Linkage.keep(7, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(7, null, error);
      }
    }
    try
    {
      return (TCC)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 8; serves the four no-argument TCC sites.
   */
  private static MethodHandle bootstrapHandle3() {
    Linkage linked = (Linkage)Linkage.cells.get(8);

    if (linked == null) {
      try {
        linked = Linkage.keep(8, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(8, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(8, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * ()TCC, with no parameters.
   */
  private static MethodType siteType4() {
    Class[] parameters = new Class[0];
    return MethodType.methodType(TCC.class, parameters);
  }

  /**
   * Cell 9; titleText, subtitleText and trimText share this handle and type but each links its own
   * site.
   */
  private static String replaceText(String text, CharSequence target, CharSequence replacement) {
    Linkage linked = (Linkage)Linkage.cells.get(9);

    if (linked == null) {
      try {
        linked = Linkage.keep(9, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(9, null, error);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(text, target, replacement);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 10; serves the four (String, CharSequence, CharSequence)String sites.
   */
  private static MethodHandle bootstrapHandle4() {
    Linkage linked = (Linkage)Linkage.cells.get(10);

    if (linked == null) {
      try {
        linked = Linkage.keep(10, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(10, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(10, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  private static MethodType siteType5() {
    Class[] parameters = new Class[3];
    parameters[0] = String.class;parameters[1] = CharSequence.class;parameters[2] = CharSequence.class;return MethodType.methodType(String.class, parameters);
  }

  /**
   * Cell 11; its result is the prefix before send() may clear it.
   */
  private static String managerText(MessageManager manager, String key) {
    Linkage linked = (Linkage)Linkage.cells.get(11);
    if (linked == null)
      try {
        linked = Linkage.keep(11, Linkage.site(bootstrapHandle1(), MethodHandles.lookup(), "", siteType2()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(11, null, error);
      }
    try
    {
      return (String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(manager, key);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 12; used only by send().
   */
  private static MessageManager managerOf(TCC plugin) {
    Linkage linked = (Linkage)Linkage.cells.get(12);

    if (linked == null) {
      try {
        linked = Linkage.keep(12, Linkage.site(bootstrapHandle2(), MethodHandles.lookup(), "", siteType3()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(12, null, error);
      }
    }
    try {
      return (MessageManager)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(plugin);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 13; used by send() to reach the manager.
   */
  private static TCC currentPlugin() {
    Linkage linked = (Linkage)Linkage.cells.get(13);

    if (linked == null) {
      try {
        linked = Linkage.keep(13, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(13, null, error);
      }
    }
    try
    {
      return (TCC)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 14, typed (Boolean)boolean; the (boolean) cast makes invokeExact return a primitive.
   * isTitleOff and isTitleOn share this handle in cells 16 and 22.
   */
  private static boolean isPrefixOn(Boolean value) {
    Linkage linked = (Linkage)Linkage.cells.get(14);
    if (linked == null)
      try {
        linked = Linkage.keep(14, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(14, null, error);
      }
    try
    {
      return (boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 15; serves the three (Boolean)boolean sites.
   */
  private static MethodHandle bootstrapHandle5() {
    Linkage linked = (Linkage)Linkage.cells.get(15);

    if (linked == null) {
      try {
        linked = Linkage.keep(15, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(15, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(15, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * (Boolean)boolean: boxed argument, primitive result.
   */
  private static MethodType siteType6() {
    Class[] parameters = new Class[1];
    parameters[0] = Boolean.class;return MethodType.methodType(Boolean.TYPE, parameters);
  }

  /**
   * Cell 16; in send() a true result clears the prefix even when isPrefixOn returned true.
   */
  private static boolean isTitleOff(Boolean value) {
    Linkage linked = (Linkage)Linkage.cells.get(16);
    if (linked == null)
      try {
        linked = Linkage.keep(16, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(16, null, error);
      }
    try
    {
      return (boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 17; invokeExact has no cast, so its call type returns void, matching siteType7.
   */
  private static void sendConsole(TCC plugin, String text) {
    Linkage linked = (Linkage)Linkage.cells.get(17);

    if (linked == null) {
      try {
        linked = Linkage.keep(17, Linkage.site(bootstrapHandle6(), MethodHandles.lookup(), "", siteType7()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(17, null, error);
      }
    }
    try
    {
      ((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(plugin, text);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 18; used only by sendConsole.
   */
  private static MethodHandle bootstrapHandle6() {
    Linkage linked = (Linkage)Linkage.cells.get(18);

    if (linked == null) {
      try {
        linked = Linkage.keep(18, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(18, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(18, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * (TCC, String)void.
   */
  private static MethodType siteType7() {
    Class[] parameters = new Class[2];
    parameters[0] = TCC.class;parameters[1] = String.class;return MethodType.methodType(Void.TYPE, parameters);
  }

  /**
   * Cell 19; supplies the plugin for console delivery.
   */
  private static TCC senderPlugin() {
    Linkage linked = (Linkage)Linkage.cells.get(19);

    if (linked == null) {
      try {
        linked = Linkage.keep(19, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(19, null, error);
      }
    }
    try
    {
      return (TCC)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 20; in send() its result is cleared unless titleLine is 0.
   */
  private static String titleText(String text, CharSequence target, CharSequence replacement) {
    Linkage linked = (Linkage)Linkage.cells.get(20);

    if (linked == null) {
      try {
        linked = Linkage.keep(20, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(20, null, error);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(text, target, replacement);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 21; in send() its result is cleared when titleLine is 0.
   */
  private static String subtitleText(String text, CharSequence target, CharSequence replacement) {
    Linkage linked = (Linkage)Linkage.cells.get(21);

    if (linked == null) {
      try {
        linked = Linkage.keep(21, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(21, null, error);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(text, target, replacement);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 22; true sends a title and skips the chat line.
   */
  private static boolean isTitleOn(Boolean value) {
    Linkage linked = (Linkage)Linkage.cells.get(22);
    if (linked == null)
      try {
        linked = Linkage.keep(22, Linkage.site(bootstrapHandle5(), MethodHandles.lookup(), "", siteType6()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(22, null, error);
      }
    try
    {
      return (boolean)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(value);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 23, typed (TCC)NMSManager; the returned manager performs sendTitle.
   */
  private static NMSManager nmsManager(TCC plugin) {
    Linkage linked = (Linkage)Linkage.cells.get(23);

    if (linked == null) {
      try {
        linked = Linkage.keep(23, Linkage.site(bootstrapHandle7(), MethodHandles.lookup(), "", siteType8()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(23, null, error);
      }
    }
    try {
      return (NMSManager)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(plugin);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 24; used only by nmsManager.
   */
  private static MethodHandle bootstrapHandle7() {
    Linkage linked = (Linkage)Linkage.cells.get(24);

    if (linked == null) {
      try {
        linked = Linkage.keep(24, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(24, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(24, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * (TCC)NMSManager.
   */
  private static MethodType siteType8() {
    Class[] parameters = new Class[1];
    parameters[0] = TCC.class;return MethodType.methodType(NMSManager.class, parameters);
  }

  /**
   * Cell 25; supplies the plugin for nmsManager.
   */
  private static TCC titlePlugin() {
    Linkage linked = (Linkage)Linkage.cells.get(25);

    if (linked == null) {
      try {
        linked = Linkage.keep(25, Linkage.site(bootstrapHandle3(), MethodHandles.lookup(), "", siteType4()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(25, null, error);
      }
    }
    try
    {
      return (TCC)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact();
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 26; turns the builder from the three append sites into the chat string.
   */
  private static String buildString(StringBuilder builder) {
    Linkage linked = (Linkage)Linkage.cells.get(26);

    if (linked == null) {
      try {
        linked = Linkage.keep(26, Linkage.site(bootstrapHandle8(), MethodHandles.lookup(), "", siteType9()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(26, null, error);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(builder);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 27; used only by buildString.
   */
  private static MethodHandle bootstrapHandle8() {
    Linkage linked = (Linkage)Linkage.cells.get(27);

    if (linked == null) {
      try {
        linked = Linkage.keep(27, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(27, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(27, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * (StringBuilder)String.
   */
  private static MethodType siteType9() {
    Class[] parameters = new Class[1];
    parameters[0] = StringBuilder.class;return MethodType.methodType(String.class, parameters);
  }

  /**
   * Cell 28; shares bootstrapHandle9 and siteType10 with appendPart and appendText. In send() each
   * returned builder feeds the next call, so appendText runs first, then appendPart, then this.
   */
  private static StringBuilder append(StringBuilder builder, String part) {
    Linkage linked = (Linkage)Linkage.cells.get(28);

    if (linked == null) {
      try {
        linked = Linkage.keep(28, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(28, null, error);
      }
    }
    try {
      return (StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(builder, part);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 29; serves the three (StringBuilder, String)StringBuilder sites.
   */
  private static MethodHandle bootstrapHandle9() {
    Linkage linked = (Linkage)Linkage.cells.get(29);

    if (linked == null) {
      try {
        linked = Linkage.keep(29, MethodHandles.lookup().findStatic(Message.class, "", bootstrapType()), null);
      }
      catch (java.lang.LinkageError error)
      {
        linked = Linkage.keep(29, null, error);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(29, null, Linkage.failure(error));
      }
    }
    return (MethodHandle)linked.get();
  }

  /**
   * (StringBuilder, String)StringBuilder.
   */
  private static MethodType siteType10() {
    Class[] parameters = new Class[2];
    parameters[0] = StringBuilder.class;parameters[1] = String.class;return MethodType.methodType(StringBuilder.class, parameters);
  }

  /**
   * Cell 30; the middle step of the chat-line chain.
   */
  private static StringBuilder appendPart(StringBuilder builder, String part) {
    Linkage linked = (Linkage)Linkage.cells.get(30);

    if (linked == null) {
      try {
        linked = Linkage.keep(30, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(30, null, error);
      }
    }
    try {
      return (StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(builder, part);
    }
    catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 31; the first step, given a new empty builder and the prefix.
   */
  private static StringBuilder appendText(StringBuilder builder, String part) {
    Linkage linked = (Linkage)Linkage.cells.get(31);

    if (linked == null) {
      try {
        linked = Linkage.keep(31, Linkage.site(bootstrapHandle9(), MethodHandles.lookup(), "", siteType10()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(31, null, error);
      }
    }
    try {
      return (StringBuilder)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(builder, part);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 32, the last of the 33 cells; in send() its result ends the chat line.
   */
  private static String trimText(String text, CharSequence target, CharSequence replacement) {
    Linkage linked = (Linkage)Linkage.cells.get(32);

    if (linked == null) {
      try {
        linked = Linkage.keep(32, Linkage.site(bootstrapHandle4(), MethodHandles.lookup(), "", siteType5()), null);
      } catch (java.lang.LinkageError error) {
        linked = Linkage.keep(32, null, error);
      }
    }
    try {
      return (String)((java.lang.invoke.CallSite)linked.get()).getTarget().invokeExact(text, target, replacement);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * One link result: a value, or the LinkageError that stopped the linking.
   */
  private static final class Linkage
  {
    /**
     * 33 slots, indexes 0 to 32, each claimed by exactly one wrapper method; a slot is written at
     * most once.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(33);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet fills only an empty slot, so when two threads link at once the first stored
     * result is returned to both and the other is dropped.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return (Linkage)cells.get(cell);
    }

    /**
     * Rethrows the stored error on every call, so a failed link stays failed for as long as the
     * class is loaded.
     */
    Object get() {
      if (this.error != null) {
        throw this.error;
      }
      return this.value;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be rethrown without
     * declaring it; callers write throw pass(t) only to satisfy the compiler, since this never
     * returns.
     */
    static <T extends Throwable> RuntimeException pass(Throwable thrown)
      throws T
    {
      throw (T) thrown;
    }

    /**
     * Requires at least two parameters with a Lookup first, else BootstrapMethodError; the result
     * passes through identity for the Class in arguments[2], which checks its type. Errors pass
     * unchanged; other throwables are wrapped.
     */
    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) throw new BootstrapMethodError();
        return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    /**
     * The arguments are a lookup, a name and a MethodType; the result must be a CallSite whose
     * target type equals that MethodType. ClassCastException and WrongMethodTypeException are not
     * Errors, so the last catch wraps them in BootstrapMethodError, a LinkageError that callers
     * then cache.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite)) throw new ClassCastException();
        if (!(((java.lang.invoke.CallSite)made).getTarget().type().equals(arguments[2]))) throw new WrongMethodTypeException();
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    /**
     * A LinkageError cause is returned as is; otherwise the checks run in order and later matches
     * win. A cause-less NoSuchMethodException becomes a NoSuchMethodError with its message and
     * itself as cause.
     */
    static LinkageError failure(ReflectiveOperationException thrown) {
      if ((thrown.getCause() instanceof LinkageError)) return (LinkageError)thrown.getCause();
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if ((thrown instanceof IllegalAccessException)) error = new IllegalAccessError(thrown.getMessage());
      if ((thrown instanceof NoSuchMethodException)) error = new NoSuchMethodError(thrown.getMessage());
      if ((thrown instanceof NoSuchFieldException)) error = new NoSuchFieldError(thrown.getMessage());
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }
  }
}
