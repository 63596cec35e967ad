package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;

import org.bukkit.Location;
import org.bukkit.World;
import ru.briritia.tcc.tutils.TChest;

/**
 * Each helper below owns one numbered slot in Linkage$.cells, counted from 300 to 338 in
 * declaration order. The slot number, not the helper's name or its handle, decides which cached
 * link is reused, so a new helper needs a slot that no other helper already uses.
 */
final class e implements Runnable {

  // Each call site is linked on first use and cached in its slot; a failed link is cached as well.
  private static World site$287(Core handle) {
    // The slot is read before any linking is tried. A non-null entry is used as it is, even when
    // it holds a cached failure, so a failed link is never retried here.
    Linkage$ bridge = Linkage$.cells.get(300);
    if (bridge == null) {
      try {
        // MethodHandles.lookup() takes its access rights from the class that calls it. The lookup
        // passed to Linkage$.site therefore carries this class's rights, and moving this line into
        // another class would change them.
        bridge = Linkage$.keep(300, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(300, null, thrown);
      }
    }
    try {
      // The cast to World and the single Core argument form the symbolic type of invokeExact. That
      // type must equal the target's type exactly, with no boxing or widening. Changing either one
      // gives a WrongMethodTypeException at call time, which then goes through Linkage$.pass.
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      // The catch covers bridge.get() as well as the call itself. The result of Linkage$.pass is
      // thrown, so control never passes the catch and no return value is needed after it.
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$288(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(301);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(301, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(301, null, thrown);
      }
    }
    try {
      // The cast is to primitive int, not Integer. For invokeExact these are different return
      // types, so the cast has to stay as it is.
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$289(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(302);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(302, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(302, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$290(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(303);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(303, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(303, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * The parameter is declared Integer rather than int because its static type becomes the argument
   * type seen by invokeExact. An int parameter would present a different call type.
   */
  private static int site$291(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(304);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(304, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(304, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * This helper returns a boxed Integer, while the helpers on handle$4, handle$5 and handle$6
   * return int. Each cast matches its own type$ shape, and the two are not interchangeable.
   */
  private static Integer site$292(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(305);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(305, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(305, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * The call stands as a bare statement, so invokeExact sees a void return type. The byte
   * parameter must stay byte, since widening it to int would change the call type.
   */
  private static void site$293(Core handle, Location place, byte kind) {
    Linkage$ bridge = Linkage$.cells.get(306);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(306, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(306, null, thrown);
      }
    }
    try {
      ((CallSite) bridge.get()).getTarget().invokeExact(handle, place, kind);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static World site$294(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(307);
    if (bridge == null) {
      try {
        // This helper links the same handle, name and type as site$287 but keeps its own slot,
        // 307. Each of the two links and caches separately, and a failure in one slot is not
        // shared with the other.
        bridge = Linkage$.keep(307, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(307, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$295(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(308);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(308, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(308, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$296(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(309);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(309, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(309, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$297(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(310);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(310, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(310, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * Both arguments are declared String, so the call type is two String arguments and a primitive
   * boolean result.
   */
  private static boolean site$298(String text, String item) {
    Linkage$ bridge = Linkage$.cells.get(311);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(311, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(311, null, thrown);
      }
    }
    try {
      return (boolean) ((CallSite) bridge.get()).getTarget().invokeExact(text, item);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * The cast to TChest fixes the return type of the call. It must match the return type of type$6
   * exactly.
   */
  private static TChest site$299(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(312);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(312, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(312, null, thrown);
      }
    }
    try {
      return (TChest) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * This helper repeats the handle, name and type of site$291 in slot 313. The same group of
   * helpers recurs further down in later slots.
   */
  private static int site$300(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(313);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(313, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(313, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static Integer site$301(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(314);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(314, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(314, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static World site$302(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(315);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(315, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(315, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$303(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(316);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(316, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(316, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$304(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(317);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(317, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(317, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$305(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(318);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(318, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(318, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * This helper shares type$9 with site$293 but is linked through handle$12 instead of handle$11.
   * Two helpers with the same shape can still resolve to different targets.
   */
  private static void site$306(Core handle, Location place, byte kind) {
    Linkage$ bridge = Linkage$.cells.get(319);
    if (bridge == null) {
      try {
        // The name passed here differs from the one in site$293. Only the handle, name and type
        // given to Linkage$.site tell these void helpers apart.
        bridge = Linkage$.keep(319, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u1e62", type$9()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(319, null, thrown);
      }
    }
    try {
      ((CallSite) bridge.get()).getTarget().invokeExact(handle, place, kind);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$307(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(320);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(320, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(320, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static Integer site$308(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(321);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(321, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(321, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static World site$309(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(322);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(322, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(322, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$310(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(323);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(323, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(323, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$311(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(324);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(324, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(324, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$312(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(325);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(325, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(325, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  /**
   * The handle, name and type are the same as in site$306, but the link is cached under slot 326,
   * so each call position links on its own.
   */
  private static void site$313(Core handle, Location place, byte kind) {
    Linkage$ bridge = Linkage$.cells.get(326);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(326, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u1e62", type$9()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(326, null, thrown);
      }
    }
    try {
      ((CallSite) bridge.get()).getTarget().invokeExact(handle, place, kind);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$314(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(327);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(327, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(327, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static Integer site$315(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(328);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(328, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(328, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static World site$316(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(329);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(329, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(329, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$317(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(330);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(330, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(330, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$318(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(331);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(331, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(331, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$319(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(332);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(332, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(332, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static void site$320(Core handle, Location place, byte kind) {
    Linkage$ bridge = Linkage$.cells.get(333);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(333, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u1e62", type$9()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(333, null, thrown);
      }
    }
    try {
      ((CallSite) bridge.get()).getTarget().invokeExact(handle, place, kind);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$321(Integer record) {
    Linkage$ bridge = Linkage$.cells.get(334);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(334, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(334, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(record);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static Integer site$322(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(335);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(335, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(335, null, thrown);
      }
    }
    try {
      return (Integer) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static World site$323(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(336);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(336, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(336, null, thrown);
      }
    }
    try {
      return (World) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$324(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(337);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(337, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(337, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

  private static int site$325(Core handle) {
    Linkage$ bridge = Linkage$.cells.get(338);
    if (bridge == null) {
      try {
        bridge = Linkage$.keep(338, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
      } catch (LinkageError thrown) {
        bridge = Linkage$.keep(338, null, thrown);
      }
    }
    try {
      return (int) ((CallSite) bridge.get()).getTarget().invokeExact(handle);
    } catch (Throwable thrown) {
      throw Linkage$.pass(thrown);
    }
  }

}
