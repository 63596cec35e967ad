package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.World;
import ru.briritia.tcc.tutils.TDesign;

final class e implements Runnable {
   // Lazily created call sites, one slot per bootstrap method
   private static transient volatile Object[] callSites;

   // Bootstrap methods below are looked up by name through findStatic
   private static Object 쯔(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[2] == null) {
         callSites[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[2];
   }

   private static Object 谸(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[15] == null) {
         callSites[15] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[15];
   }

   private static Object 䕐(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[8] == null) {
         callSites[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[8];
   }

   private static Object 뷻(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[19] == null) {
         callSites[19] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[19];
   }

   private static Object 곭(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[17] == null) {
         callSites[17] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[17];
   }

   private static Object 長(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[0] == null) {
         callSites[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[0];
   }

   private static Object ḉ(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[14] == null) {
         callSites[14] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[14];
   }

   private static Object 餾(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
      if (callSites == null) {
         Object[] sites = new Object[20];
         callSites = sites;
      }

      if (callSites[18] == null) {
         callSites[18] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringCipher.decrypt("")), StringCipher.decrypt(""), type).asType(type));
      }

      return callSites[18];
   }

   private static int callSite0(Integer value) {
      Linkage$ linked = Linkage$.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage$.keep(0, Linkage$.site(handle0(), MethodHandles.lookup(), "", type1()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(0, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle handle0() {
      Linkage$ linked = Linkage$.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage$.keep(1, MethodHandles.lookup().findStatic(e.class, "", type0()), (Throwable)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(1, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(1, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType type0() {
      Class[] parameters = new Class[]{Object.class, String.class, MethodType.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static MethodType type1() {
      Class[] parameters = new Class[]{Integer.class};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   private static Integer callSite1(Core core) {
      Linkage$ linked = Linkage$.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage$.keep(2, Linkage$.site(handle1(), MethodHandles.lookup(), "", type2()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(2, (CallSite)null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle handle1() {
      Linkage$ linked = Linkage$.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage$.keep(3, MethodHandles.lookup().findStatic(e.class, "", type0()), (Throwable)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(3, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(3, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType type2() {
      Class[] parameters = new Class[]{Core.class};
      return MethodType.methodType(Integer.class, parameters);
   }

   private static int callSite2(Integer value) {
      Linkage$ linked = Linkage$.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage$.keep(4, Linkage$.site(handle0(), MethodHandles.lookup(), "", type1()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(4, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Integer callSite3(Core core) {
      Linkage$ linked = Linkage$.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage$.keep(5, Linkage$.site(handle2(), MethodHandles.lookup(), "", type2()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(5, (CallSite)null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle handle2() {
      Linkage$ linked = Linkage$.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage$.keep(6, MethodHandles.lookup().findStatic(e.class, "", type0()), (Throwable)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(6, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(6, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static World callSite4(Core core) {
      Linkage$ linked = Linkage$.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage$.keep(7, Linkage$.site(handle3(), MethodHandles.lookup(), "", type3()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(7, (CallSite)null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle handle3() {
      Linkage$ linked = Linkage$.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage$.keep(8, MethodHandles.lookup().findStatic(e.class, "", type0()), (Throwable)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(8, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(8, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType type3() {
      Class[] parameters = new Class[]{Core.class};
      return MethodType.methodType(World.class, parameters);
   }

   private static int callSite5(Core core) {
      Linkage$ linked = Linkage$.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage$.keep(9, Linkage$.site(handle4(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(9, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle handle4() {
      Linkage$ linked = Linkage$.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage$.keep(10, MethodHandles.lookup().findStatic(e.class, "", type0()), (Throwable)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(10, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(10, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType type4() {
      Class[] parameters = new Class[]{Core.class};
      return MethodType.methodType(Integer.TYPE, parameters);
   }

   private static int callSite6(Core core) {
      Linkage$ linked = Linkage$.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage$.keep(11, Linkage$.site(handle5(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(11, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle handle5() {
      Linkage$ linked = Linkage$.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage$.keep(12, MethodHandles.lookup().findStatic(e.class, "", type0()), (Throwable)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(12, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(12, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static int callSite7(Core core) {
      Linkage$ linked = Linkage$.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage$.keep(13, Linkage$.site(handle6(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(13, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle handle6() {
      Linkage$ linked = Linkage$.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage$.keep(14, MethodHandles.lookup().findStatic(e.class, "", type0()), (Throwable)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(14, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(14, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static TDesign callSite8(Core core) {
      Linkage$ linked = Linkage$.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage$.keep(15, Linkage$.site(handle7(), MethodHandles.lookup(), "", type5()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(15, (CallSite)null, error);
         }
      }

      try {
         return (TDesign)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static MethodHandle handle7() {
      Linkage$ linked = Linkage$.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage$.keep(16, MethodHandles.lookup().findStatic(e.class, "", type0()), (Throwable)null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage$.keep(16, (MethodHandle)null, Linkage$.failure(error));
         } catch (LinkageError error) {
            linked = Linkage$.keep(16, (MethodHandle)null, error);
         }
      }

      return (MethodHandle)linked.get();
   }

   private static MethodType type5() {
      Class[] parameters = new Class[]{Core.class};
      return MethodType.methodType(TDesign.class, parameters);
   }

   private static int callSite9(Integer value) {
      Linkage$ linked = Linkage$.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage$.keep(17, Linkage$.site(handle0(), MethodHandles.lookup(), "", type1()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(17, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(value);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static Integer callSite10(Core core) {
      Linkage$ linked = Linkage$.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage$.keep(18, Linkage$.site(handle2(), MethodHandles.lookup(), "", type2()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(18, (CallSite)null, error);
         }
      }

      try {
         return (Integer)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static World callSite11(Core core) {
      Linkage$ linked = Linkage$.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage$.keep(19, Linkage$.site(handle3(), MethodHandles.lookup(), "", type3()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(19, (CallSite)null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int callSite12(Core core) {
      Linkage$ linked = Linkage$.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage$.keep(20, Linkage$.site(handle4(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(20, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int callSite13(Core core) {
      Linkage$ linked = Linkage$.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage$.keep(21, Linkage$.site(handle5(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(21, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int callSite14(Core core) {
      Linkage$ linked = Linkage$.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage$.keep(22, Linkage$.site(handle6(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(22, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static TDesign callSite15(Core core) {
      Linkage$ linked = Linkage$.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage$.keep(23, Linkage$.site(handle7(), MethodHandles.lookup(), "", type5()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(23, (CallSite)null, error);
         }
      }

      try {
         return (TDesign)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static World callSite16(Core core) {
      Linkage$ linked = Linkage$.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage$.keep(24, Linkage$.site(handle3(), MethodHandles.lookup(), "", type3()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(24, (CallSite)null, error);
         }
      }

      try {
         return (World)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int callSite17(Core core) {
      Linkage$ linked = Linkage$.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage$.keep(25, Linkage$.site(handle4(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(25, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int callSite18(Core core) {
      Linkage$ linked = Linkage$.cells.get(26);
      if (linked == null) {
         try {
            linked = Linkage$.keep(26, Linkage$.site(handle5(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(26, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

   private static int callSite19(Core core) {
      Linkage$ linked = Linkage$.cells.get(27);
      if (linked == null) {
         try {
            linked = Linkage$.keep(27, Linkage$.site(handle6(), MethodHandles.lookup(), "", type4()), (Throwable)null);
         } catch (LinkageError error) {
            linked = Linkage$.keep(27, (CallSite)null, error);
         }
      }

      try {
         return (int)((CallSite)linked.get()).getTarget().invokeExact(core);
      } catch (Throwable thrown) {
         throw Linkage$.pass(thrown);
      }
   }

}
