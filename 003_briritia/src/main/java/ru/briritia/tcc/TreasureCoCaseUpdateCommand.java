package ru.briritia.tcc;

import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Field;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;

import ru.briritia.AdditionalResourceData;
import ru.briritia.tcc.messaging.Message;
import ru.briritia.tcc.module.StringDecryptor;

public class TreasureCoCaseUpdateCommand implements CommandExecutor {

    public AdditionalResourceData ARD;

    public TreasureCoCaseUpdateCommand(AdditionalResourceData ard) {
        ARD = ard;
    }

    @Override
    public boolean onCommand(final CommandSender commandSender, Command command, String s, String[] strings) {

        if (commandSender.hasPermission(StringDecryptor.decrypt(""))) {

            d thread = new d(this);
            invokeSite0(thread, true);
            invokeSite1(thread);

        } else {

            invokeSite2(invokeSite3(invokeSite4(invokeSite5(invokeSite6(invokeSite7(invokeSite8(invokeSite9(new Message(), commandSender), StringDecryptor.decrypt("")), 0), 0), 120), invokeSite10(true)), invokeSite11(true)));

        }

        return true;
    }

    private static transient volatile Object[] cache;

    // Disables the plugin and removes it from the plugin manager's lists, listeners and command map.
    public static String unload(final Plugin plugin) {

        String pluginName = plugin.getName();

        PluginManager pluginManager = Bukkit.getPluginManager();
        SimpleCommandMap commandMap = null;

        List<Plugin> plugins = null;

        Map<String, Plugin> names = null;
        Map<String, Command> commands = null;
        Map<?, SortedSet<RegisteredListener>> listeners = null;

        boolean reloadlisteners = true;

        if (pluginManager != null) {

            pluginManager.disablePlugin(plugin);

            try {

                Field pluginsField = invokeSite13(Bukkit.getPluginManager().getClass(), StringDecryptor.decrypt(""));
                invokeSite12(pluginsField, true);
                plugins = (List<Plugin>) invokeSite14(pluginsField, pluginManager);

                Field lookupNamesField = invokeSite16(Bukkit.getPluginManager().getClass(), StringDecryptor.decrypt(""));
                invokeSite15(lookupNamesField, true);
                names = (Map<String, Plugin>) invokeSite17(lookupNamesField, pluginManager);

                try {
                    Field listenersField = invokeSite19(Bukkit.getPluginManager().getClass(), StringDecryptor.decrypt(""));
                    invokeSite18(listenersField, true);
                    listeners = (Map<?, SortedSet<RegisteredListener>>) invokeSite20(listenersField, pluginManager);
                } catch (Exception e) {
                    reloadlisteners = false;
                }

                Field commandMapField = invokeSite22(Bukkit.getPluginManager().getClass(), StringDecryptor.decrypt(""));
                invokeSite21(commandMapField, true);
                commandMap = (SimpleCommandMap) invokeSite23(commandMapField, pluginManager);


                Field knownCommandsField = invokeSite25(SimpleCommandMap.class, StringDecryptor.decrypt(""));
                invokeSite24(knownCommandsField, true);
                commands = (Map<String, Command>) invokeSite26(knownCommandsField, commandMap);

            } catch (NoSuchFieldException e1) {
                invokeSite27(e1);
                return StringDecryptor.decrypt("");
            } catch (IllegalAccessException e1) {
                invokeSite28(e1);
                return StringDecryptor.decrypt("");
            }

        }

        pluginManager.disablePlugin(plugin);

        if (plugins != null && plugins.contains(plugin)) {
            plugins.remove(plugin);
        }

        if (names != null && names.containsKey(pluginName)) {
            names.remove(pluginName);
        }

        if (listeners != null && reloadlisteners) {
            for (SortedSet<RegisteredListener> set : listeners.values()) {
                Iterator<RegisteredListener> iterator;
                for (iterator = set.iterator(); iterator.hasNext(); ) {
                    RegisteredListener value = iterator.next();
                    if (value.getPlugin() == plugin)
                        iterator.remove();
                }
            }
        }

        if (commandMap != null) {

            Iterator<Map.Entry<String, Command>> iterator = commands.entrySet().iterator();

            while (iterator.hasNext()) {

                Map.Entry<String, Command> entry = iterator.next();
                if (entry.getValue() instanceof PluginCommand) {

                    PluginCommand c = (PluginCommand) entry.getValue();
                    if (c.getPlugin() == plugin) {
                        c.unregister(commandMap);
                        iterator.remove();
                    }

                }

            }

        }

        ClassLoader cl = invokeSite29(plugin.getClass());

        if (cl instanceof URLClassLoader) {

            try {
                if (false) throw (IOException) null;
                invokeSite30((URLClassLoader) cl);
            } catch (IOException e) {
                invokeSite31(e);
            }

        }

        invokeSite32();

        return StringDecryptor.decrypt("");
    }

    private static Object bootstrap19(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[19] == null) {
         cache[19] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type).asType(type));
      }

      return cache[19];
    }

    private static Object bootstrap11(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[11] == null) {
         cache[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[11];
    }

    private static Object bootstrap4(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[4] == null) {
         cache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[4];
    }

    private static Object bootstrap8(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[8] == null) {
         cache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[8];
    }

    private static Object bootstrap0(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[0] == null) {
         cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[0];
    }

    private static Object bootstrap13(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[13] == null) {
         cache[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[13];
    }

    private static Object bootstrap7(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[7] == null) {
         cache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type).asType(type));
      }

      return cache[7];
    }

    private static Object bootstrap12(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[12] == null) {
         cache[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[12];
    }

    private static Object bootstrap9(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[9] == null) {
         cache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[9];
    }

    private static Object bootstrap1(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[1] == null) {
         cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[1];
    }

    private static Object bootstrap17(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[17] == null) {
         cache[17] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[17];
    }

    private static Object bootstrap16(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[16] == null) {
         cache[16] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[16];
    }

    private static Object bootstrap14(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[14] == null) {
         cache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[14];
    }

    private static Object bootstrap15(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[15] == null) {
         cache[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[15];
    }

    private static Object bootstrap5(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[5] == null) {
         cache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[5];
    }

    private static Object bootstrap10(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[10] == null) {
         cache[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[10];
    }

    private static Object bootstrap6(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[6] == null) {
         cache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[6];
    }

    private static Object bootstrap18(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[18] == null) {
         cache[18] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[18];
    }

    private static Object bootstrap2(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[2] == null) {
         cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[2];
    }

    private static Object bootstrap3(Object owner, String name, java.lang.invoke.MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
       if (cache == null) {
         cache = new Object[20];
      }

      if (cache[3] == null) {
         cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return cache[3];
    }

    private static void invokeSite0(final Thread thread, boolean flag) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(0);
         if (linkage == null) {
            int cell = 0;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType1();
               MethodHandle bootstrap = bootstrapHandle0();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(thread, flag);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle0() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(1);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(1, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(1, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(1, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType0() {
       Class[] parameters = new Class[]{Object.class, String.class, java.lang.invoke.MethodType.class};
       return java.lang.invoke.MethodType.methodType((Class)Object.class, (Class[])parameters);
    }

    private static java.lang.invoke.MethodType siteType1() {
       Class[] parameters = new Class[]{Thread.class, Boolean.TYPE};
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    private static void invokeSite1(final Thread thread) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(2);
         if (linkage == null) {
            int cell = 2;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType2();
               MethodHandle bootstrap = bootstrapHandle1();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(thread);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle1() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(3);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(3, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(3, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(3, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType2() {
       Class[] parameters = new Class[]{Thread.class};
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    private static void invokeSite2(final Message message) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(4);
         if (linkage == null) {
            int cell = 4;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType3();
               MethodHandle bootstrap = bootstrapHandle2();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(message);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle2() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(5);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(5, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(5, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(5, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType3() {
       Class[] parameters = new Class[]{Message.class};
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    private static Message invokeSite3(final Message message, final Boolean flag) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(6);
         if (linkage == null) {
            int cell = 6;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType4();
               MethodHandle bootstrap = bootstrapHandle3();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Message)((CallSite)linkage.get()).getTarget().invokeExact(message, (Boolean)flag);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle3() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(7);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(7, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(7, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(7, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType4() {
       Class[] parameters = new Class[]{Message.class, Boolean.class};
       return java.lang.invoke.MethodType.methodType(Message.class, (Class[])parameters);
    }

    private static Message invokeSite4(final Message message, final Boolean flag) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(8);
         if (linkage == null) {
            int cell = 8;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType4();
               MethodHandle bootstrap = bootstrapHandle4();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Message)((CallSite)linkage.get()).getTarget().invokeExact(message, (Boolean)flag);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle4() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(9);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(9, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(9, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(9, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static Message invokeSite5(Message message, int value) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(10);
         if (linkage == null) {
            int cell = 10;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType5();
               MethodHandle bootstrap = bootstrapHandle5();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Message)((CallSite)linkage.get()).getTarget().invokeExact(message, value);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle5() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(11);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(11, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(11, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(11, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType5() {
       Class[] parameters = new Class[]{Message.class, Integer.TYPE};
       return java.lang.invoke.MethodType.methodType(Message.class, (Class[])parameters);
    }

    private static Message invokeSite6(Message message, int value) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(12);
         if (linkage == null) {
            int cell = 12;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType5();
               MethodHandle bootstrap = bootstrapHandle6();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Message)((CallSite)linkage.get()).getTarget().invokeExact(message, value);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle6() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(13);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(13, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(13, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(13, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static Message invokeSite7(Message message, int value) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(14);
         if (linkage == null) {
            int cell = 14;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType5();
               MethodHandle bootstrap = bootstrapHandle7();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Message)((CallSite)linkage.get()).getTarget().invokeExact(message, value);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle7() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(15);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(15, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(15, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(15, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static Message invokeSite8(Message message, String text) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(16);
         if (linkage == null) {
            int cell = 16;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType6();
               MethodHandle bootstrap = bootstrapHandle8();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Message)((CallSite)linkage.get()).getTarget().invokeExact(message, text);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle8() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(17);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(17, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(17, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(17, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType6() {
       Class[] parameters = new Class[]{Message.class, String.class};
       return java.lang.invoke.MethodType.methodType(Message.class, (Class[])parameters);
    }

    private static Message invokeSite9(Message message, CommandSender sender) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(18);
         if (linkage == null) {
            int cell = 18;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType7();
               MethodHandle bootstrap = bootstrapHandle9();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Message)((CallSite)linkage.get()).getTarget().invokeExact(message, sender);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle9() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(19);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(19, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(19, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(19, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType7() {
       Class[] parameters = new Class[]{Message.class, CommandSender.class};
       return java.lang.invoke.MethodType.methodType(Message.class, (Class[])parameters);
    }

    private static Boolean invokeSite10(boolean value) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(20);
         if (linkage == null) {
            int cell = 20;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType8();
               MethodHandle bootstrap = bootstrapHandle10();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Boolean)((CallSite)linkage.get()).getTarget().invokeExact(value);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle10() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(21);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(21, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(21, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(21, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType8() {
       Class[] parameters = new Class[]{Boolean.TYPE};
       return java.lang.invoke.MethodType.methodType(Boolean.class, (Class[])parameters);
    }

    private static Boolean invokeSite11(boolean value) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(22);
         if (linkage == null) {
            int cell = 22;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType8();
               MethodHandle bootstrap = bootstrapHandle10();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Boolean)((CallSite)linkage.get()).getTarget().invokeExact(value);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static void invokeSite12(Field field, boolean flag) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(23);
         if (linkage == null) {
            int cell = 23;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType9();
               MethodHandle bootstrap = bootstrapHandle11();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(field, flag);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle11() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(24);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(24, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(24, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(24, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType9() {
       Class[] parameters = new Class[]{Field.class, Boolean.TYPE};
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    private static Field invokeSite13(Class owner, String name) throws NoSuchFieldException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(25);
         if (linkage == null) {
            int cell = 25;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType10();
               MethodHandle bootstrap = bootstrapHandle12();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Field)((CallSite)linkage.get()).getTarget().invokeExact(owner, name);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle12() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(26);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(26, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(26, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(26, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType10() {
       Class[] parameters = new Class[]{Class.class, String.class};
       return java.lang.invoke.MethodType.methodType(Field.class, (Class[])parameters);
    }

    private static Object invokeSite14(Field field, Object instance) throws IllegalAccessException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(27);
         if (linkage == null) {
            int cell = 27;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType11();
               MethodHandle bootstrap = bootstrapHandle13();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Object)((CallSite)linkage.get()).getTarget().invokeExact(field, instance);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle13() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(28);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(28, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(28, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(28, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType11() {
       Class[] parameters = new Class[]{Field.class, Object.class};
       return java.lang.invoke.MethodType.methodType(Object.class, (Class[])parameters);
    }

    private static void invokeSite15(Field field, boolean flag) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(29);
         if (linkage == null) {
            int cell = 29;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType9();
               MethodHandle bootstrap = bootstrapHandle11();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(field, flag);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static Field invokeSite16(Class owner, String name) throws NoSuchFieldException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(30);
         if (linkage == null) {
            int cell = 30;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType10();
               MethodHandle bootstrap = bootstrapHandle12();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Field)((CallSite)linkage.get()).getTarget().invokeExact(owner, name);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static Object invokeSite17(Field field, Object instance) throws IllegalAccessException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(31);
         if (linkage == null) {
            int cell = 31;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType11();
               MethodHandle bootstrap = bootstrapHandle13();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Object)((CallSite)linkage.get()).getTarget().invokeExact(field, instance);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static void invokeSite18(Field field, boolean flag) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(32);
         if (linkage == null) {
            int cell = 32;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType9();
               MethodHandle bootstrap = bootstrapHandle11();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(field, flag);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static Field invokeSite19(Class owner, String name) throws NoSuchFieldException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(33);
         if (linkage == null) {
            int cell = 33;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType10();
               MethodHandle bootstrap = bootstrapHandle12();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Field)((CallSite)linkage.get()).getTarget().invokeExact(owner, name);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static Object invokeSite20(Field field, Object instance) throws IllegalAccessException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(34);
         if (linkage == null) {
            int cell = 34;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType11();
               MethodHandle bootstrap = bootstrapHandle13();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Object)((CallSite)linkage.get()).getTarget().invokeExact(field, instance);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static void invokeSite21(Field field, boolean flag) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(35);
         if (linkage == null) {
            int cell = 35;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType9();
               MethodHandle bootstrap = bootstrapHandle11();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(field, flag);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static Field invokeSite22(Class owner, String name) throws NoSuchFieldException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(36);
         if (linkage == null) {
            int cell = 36;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType10();
               MethodHandle bootstrap = bootstrapHandle12();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Field)((CallSite)linkage.get()).getTarget().invokeExact(owner, name);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static Object invokeSite23(Field field, Object instance) throws IllegalAccessException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(37);
         if (linkage == null) {
            int cell = 37;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType11();
               MethodHandle bootstrap = bootstrapHandle13();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Object)((CallSite)linkage.get()).getTarget().invokeExact(field, instance);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static void invokeSite24(Field field, boolean flag) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(38);
         if (linkage == null) {
            int cell = 38;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType9();
               MethodHandle bootstrap = bootstrapHandle11();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(field, flag);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static Field invokeSite25(Class owner, String name) throws NoSuchFieldException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(39);
         if (linkage == null) {
            int cell = 39;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType10();
               MethodHandle bootstrap = bootstrapHandle12();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Field)((CallSite)linkage.get()).getTarget().invokeExact(owner, name);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static Object invokeSite26(Field field, Object instance) throws IllegalAccessException {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(40);
         if (linkage == null) {
            int cell = 40;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType11();
               MethodHandle bootstrap = bootstrapHandle13();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (Object)((CallSite)linkage.get()).getTarget().invokeExact(field, instance);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static void invokeSite27(NoSuchFieldException exception) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(41);
         if (linkage == null) {
            int cell = 41;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType12();
               MethodHandle bootstrap = bootstrapHandle14();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(exception);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle14() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(42);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(42, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(42, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(42, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType12() {
       Class[] parameters = new Class[]{NoSuchFieldException.class};
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    private static void invokeSite28(IllegalAccessException exception) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(43);
         if (linkage == null) {
            int cell = 43;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType13();
               MethodHandle bootstrap = bootstrapHandle15();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(exception);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle15() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(44);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(44, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(44, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(44, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType13() {
       Class[] parameters = new Class[]{IllegalAccessException.class};
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    private static ClassLoader invokeSite29(Class owner) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(45);
         if (linkage == null) {
            int cell = 45;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType14();
               MethodHandle bootstrap = bootstrapHandle16();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            return (ClassLoader)((CallSite)linkage.get()).getTarget().invokeExact(owner);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle16() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(46);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(46, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(46, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(46, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType14() {
       Class[] parameters = new Class[]{Class.class};
       return java.lang.invoke.MethodType.methodType(ClassLoader.class, (Class[])parameters);
    }

    private static void invokeSite30(URLClassLoader loader) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(47);
         if (linkage == null) {
            int cell = 47;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType15();
               MethodHandle bootstrap = bootstrapHandle17();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(loader);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle17() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(48);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(48, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(48, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(48, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType15() {
       Class[] parameters = new Class[]{URLClassLoader.class};
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    private static void invokeSite31(IOException exception) {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(49);
         if (linkage == null) {
            int cell = 49;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType16();
               MethodHandle bootstrap = bootstrapHandle18();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact(exception);
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle18() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(50);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(50, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(50, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(50, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType16() {
       Class[] parameters = new Class[]{IOException.class};
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    private static void invokeSite32() {
         TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(51);
         if (linkage == null) {
            int cell = 51;
            try {
               Lookup lookup = MethodHandles.lookup();
               String siteName = "";
               java.lang.invoke.MethodType siteType = TreasureCoCaseUpdateCommand.siteType17();
               MethodHandle bootstrap = bootstrapHandle19();
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, TreasureCoCaseUpdateCommand.Linkage.link(bootstrap, lookup, siteName, siteType), null);
            } catch (LinkageError error) {
               linkage = TreasureCoCaseUpdateCommand.Linkage.store(cell, null, error);
            }
         }

         try {
            ((CallSite)linkage.get()).getTarget().invokeExact();
         } catch (Throwable thrown) {
            throw TreasureCoCaseUpdateCommand.Linkage.pass(thrown);
         }
    }

    private static MethodHandle bootstrapHandle19() {
    TreasureCoCaseUpdateCommand.Linkage linkage = (TreasureCoCaseUpdateCommand.Linkage)TreasureCoCaseUpdateCommand.Linkage.cells.get(52);
       if (linkage == null) {
          try {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(52, MethodHandles.lookup().findStatic(TreasureCoCaseUpdateCommand.class, "", TreasureCoCaseUpdateCommand.siteType0()), null);
          } catch (ReflectiveOperationException exception) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(52, null, TreasureCoCaseUpdateCommand.Linkage.failure(exception));
          } catch (LinkageError error) {
             linkage = TreasureCoCaseUpdateCommand.Linkage.store(52, null, error);
          }
       }

       return (MethodHandle)linkage.get();
    }

    private static java.lang.invoke.MethodType siteType17() {
       Class[] parameters = new Class[0];
       return java.lang.invoke.MethodType.methodType((Class)Void.TYPE, (Class[])parameters);
    }

    // Per-cell cache of linked call sites and bootstrap handles, or the error that linking produced.
    private static final class Linkage {
       static final AtomicReferenceArray cells = new AtomicReferenceArray(53);
       final Object value;
       final LinkageError error;

       Linkage(Object value, LinkageError error) {
          this.value = value;
          this.error = error;
       }

       static TreasureCoCaseUpdateCommand.Linkage store(int cell, Object value, LinkageError error) {
          cells.compareAndSet(cell, (Object)null, new TreasureCoCaseUpdateCommand.Linkage(value, error));
          return (TreasureCoCaseUpdateCommand.Linkage)cells.get(cell);
       }

       Object get() {
          if (this.error != null) {
             throw this.error;
          } else {
             return this.value;
          }
       }

       static Object link(MethodHandle bootstrap, Object... arguments) {
          try {
             Object made = bootstrap.invokeWithArguments(arguments);
             if (made instanceof CallSite) {
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                   throw new WrongMethodTypeException();
                } else {
                   return made;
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

       static Object constant(MethodHandle bootstrap, Object... arguments) {
          try {
             if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == Lookup.class) {
                return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
             } else {
                throw new BootstrapMethodError();
             }
          } catch (Error error) {
             throw error;
          } catch (Throwable thrown) {
             throw new BootstrapMethodError(thrown);
          }
       }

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

       static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
          throw (T) thrown;
       }
    }
}
