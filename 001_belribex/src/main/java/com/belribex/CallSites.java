package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;

import org.bukkit.Location;
import org.bukkit.World;
import ru.briritia.tcc.tutils.TChest;

/**
 * Lazily linked call sites: each site links once and keeps its linkage (or the linkage error) in a fixed cell.
 */
final class CallSites implements Runnable {

    private static Integer site$248(Core core) {
        // Site N keeps its linkage in cell N + 13 (site$248 uses 261, site$286 uses 299). Every
        // site owns a distinct cell, so reusing an index would let two sites share a linkage whose
        // type may not fit both.
        Linkage$ $ = Linkage$.cells.get(261);
        // A cell is empty only until its first successful keep. Two threads that both see it empty
        // will both link, and each calls keep with the same index.
        if ($ == null) {
            try {
                // Linking runs on first use, not at class load. A failure therefore only affects
                // callers that actually reach this site.
                $ = Linkage$.keep(261, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                // The linkage error is stored, not thrown here, so later calls find a filled cell
                // and skip relinking. Any other exception from linking escapes before keep, the
                // cell stays empty, and the next call tries to link again.
                $ = Linkage$.keep(261, null, t);
            }
        }
        try {
            // invokeExact matches on the static types at this call: a Core argument and an Integer
            // result from the cast. Changing the cast to int, or widening the argument type, makes
            // the call fail with WrongMethodTypeException even when the target is fine.
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            // invokeExact declares Throwable, so every failure is routed through pass, and its
            // result is thrown. The throw keeps the compiler satisfied that the method cannot fall
            // off the end.
            throw Linkage$.pass(t);
        }
    }


    /**
     * The call below passes slot as int and globalId as byte, and that exact order and those exact
     * widths must match type$8. Passing globalId as int, for example, would not match.
     */
    private static void site$249(Core core, Location loc, int slot, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(262);
        if ($ == null) {
            try {
                $ = Linkage$.keep(262, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(262, null, t);
            }
        }
        // The empty cell check and the stored error above apply here as well. A void target is
        // invoked without a cast, so the call carries a void return type.
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, slot, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static World site$250(Core core) {
        Linkage$ $ = Linkage$.cells.get(263);
        if ($ == null) {
            try {
                $ = Linkage$.keep(263, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(263, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * This shares type$4 with site$252 and site$253 but uses a different handle and name, so the
     * three return different ints despite the same shape.
     */
    private static int site$251(Core core) {
        Linkage$ $ = Linkage$.cells.get(264);
        if ($ == null) {
            try {
                $ = Linkage$.keep(264, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(264, null, t);
            }
        }
        try {
            // The cast to primitive int is part of the call's type. Casting to Integer instead
            // would ask for a boxed return and no longer match type$4.
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$252(Core core) {
        Linkage$ $ = Linkage$.cells.get(265);
        if ($ == null) {
            try {
                $ = Linkage$.keep(265, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(265, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$253(Core core) {
        Linkage$ $ = Linkage$.cells.get(266);
        if ($ == null) {
            try {
                $ = Linkage$.keep(266, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(266, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * The argument stays a boxed Integer because type$1 takes a reference, not an int. The result
     * comes back as a primitive int.
     */
    private static int site$254(Integer i) {
        Linkage$ $ = Linkage$.cells.get(267);
        if ($ == null) {
            try {
                $ = Linkage$.keep(267, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(267, null, t);
            }
        }
        try {
            // Passing an int here would change the call's type to (int)int and break the exact
            // match.
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * This links the same handle, name and type as site$248 but keeps it in its own cell 268. Each
     * textual call site keeps its own linkage, even for identical targets.
     */
    private static Integer site$255(Core core) {
        Linkage$ $ = Linkage$.cells.get(268);
        if ($ == null) {
            try {
                $ = Linkage$.keep(268, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(268, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * This has the same target and shape as site$249, kept separately in cell 269.
     */
    private static void site$256(Core core, Location loc, int slot, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(269);
        if ($ == null) {
            try {
                $ = Linkage$.keep(269, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(269, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, slot, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static World site$257(Core core) {
        Linkage$ $ = Linkage$.cells.get(270);
        if ($ == null) {
            try {
                $ = Linkage$.keep(270, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(270, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$258(Core core) {
        Linkage$ $ = Linkage$.cells.get(271);
        if ($ == null) {
            try {
                $ = Linkage$.keep(271, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(271, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$259(Core core) {
        Linkage$ $ = Linkage$.cells.get(272);
        if ($ == null) {
            try {
                $ = Linkage$.keep(272, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(272, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$260(Core core) {
        Linkage$ $ = Linkage$.cells.get(273);
        if ($ == null) {
            try {
                $ = Linkage$.keep(273, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(273, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$261(Integer i) {
        Linkage$ $ = Linkage$.cells.get(274);
        if ($ == null) {
            try {
                $ = Linkage$.keep(274, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(274, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static Integer site$262(Core core) {
        Linkage$ $ = Linkage$.cells.get(275);
        if ($ == null) {
            try {
                $ = Linkage$.keep(275, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(275, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static void site$263(Core core, Location loc, int slot, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(276);
        if ($ == null) {
            try {
                $ = Linkage$.keep(276, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(276, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, slot, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static World site$264(Core core) {
        Linkage$ $ = Linkage$.cells.get(277);
        if ($ == null) {
            try {
                $ = Linkage$.keep(277, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(277, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$265(Core core) {
        Linkage$ $ = Linkage$.cells.get(278);
        if ($ == null) {
            try {
                $ = Linkage$.keep(278, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(278, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$266(Core core) {
        Linkage$ $ = Linkage$.cells.get(279);
        if ($ == null) {
            try {
                $ = Linkage$.keep(279, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(279, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$267(Core core) {
        Linkage$ $ = Linkage$.cells.get(280);
        if ($ == null) {
            try {
                $ = Linkage$.keep(280, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(280, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Two String arguments and a boolean result must match type$7 exactly. The arguments are
     * passed through in the order given.
     */
    private static boolean site$268(String a, String b) {
        Linkage$ $ = Linkage$.cells.get(281);
        if ($ == null) {
            try {
                $ = Linkage$.keep(281, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(281, null, t);
            }
        }
        try {
            // The cast to primitive boolean fixes the return type of the exact call.
            return (boolean) ((CallSite) $.get()).getTarget().invokeExact(a, b);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * Only this site in the class links handle$8 with type$6, returning a TChest for a Core.
     */
    private static TChest site$269(Core core) {
        Linkage$ $ = Linkage$.cells.get(282);
        if ($ == null) {
            try {
                $ = Linkage$.keep(282, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(282, null, t);
            }
        }
        try {
            // The TChest cast is the declared return type of the exact call, not a runtime check
            // added afterwards.
            return (TChest) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$270(Integer i) {
        Linkage$ $ = Linkage$.cells.get(283);
        if ($ == null) {
            try {
                $ = Linkage$.keep(283, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(283, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static Integer site$271(Core core) {
        Linkage$ $ = Linkage$.cells.get(284);
        if ($ == null) {
            try {
                $ = Linkage$.keep(284, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(284, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * This variant has no slot argument and links handle$11 with type$9. The argument order is
     * core, loc, globalId, with globalId kept as a byte.
     */
    private static void site$272(Core core, Location loc, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(285);
        if ($ == null) {
            try {
                $ = Linkage$.keep(285, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(285, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static World site$273(Core core) {
        Linkage$ $ = Linkage$.cells.get(286);
        if ($ == null) {
            try {
                $ = Linkage$.keep(286, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(286, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$274(Core core) {
        Linkage$ $ = Linkage$.cells.get(287);
        if ($ == null) {
            try {
                $ = Linkage$.keep(287, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(287, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$275(Core core) {
        Linkage$ $ = Linkage$.cells.get(288);
        if ($ == null) {
            try {
                $ = Linkage$.keep(288, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(288, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$276(Core core) {
        Linkage$ $ = Linkage$.cells.get(289);
        if ($ == null) {
            try {
                $ = Linkage$.keep(289, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(289, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$277(Integer i) {
        Linkage$ $ = Linkage$.cells.get(290);
        if ($ == null) {
            try {
                $ = Linkage$.keep(290, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(290, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static Integer site$278(Core core) {
        Linkage$ $ = Linkage$.cells.get(291);
        if ($ == null) {
            try {
                $ = Linkage$.keep(291, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(291, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * This has the same target and shape as site$272, kept in cell 292.
     */
    private static void site$279(Core core, Location loc, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(292);
        if ($ == null) {
            try {
                $ = Linkage$.keep(292, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(292, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static World site$280(Core core) {
        Linkage$ $ = Linkage$.cells.get(293);
        if ($ == null) {
            try {
                $ = Linkage$.keep(293, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(293, null, t);
            }
        }
        try {
            return (World) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$281(Core core) {
        Linkage$ $ = Linkage$.cells.get(294);
        if ($ == null) {
            try {
                $ = Linkage$.keep(294, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(294, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$282(Core core) {
        Linkage$ $ = Linkage$.cells.get(295);
        if ($ == null) {
            try {
                $ = Linkage$.keep(295, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(295, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$283(Core core) {
        Linkage$ $ = Linkage$.cells.get(296);
        if ($ == null) {
            try {
                $ = Linkage$.keep(296, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(296, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static int site$284(Integer i) {
        Linkage$ $ = Linkage$.cells.get(297);
        if ($ == null) {
            try {
                $ = Linkage$.keep(297, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(297, null, t);
            }
        }
        try {
            return (int) ((CallSite) $.get()).getTarget().invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    private static Integer site$285(Core core) {
        Linkage$ $ = Linkage$.cells.get(298);
        if ($ == null) {
            try {
                $ = Linkage$.keep(298, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(298, null, t);
            }
        }
        try {
            return (Integer) ((CallSite) $.get()).getTarget().invokeExact(core);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


    /**
     * This has the same target and shape as site$272, kept in cell 299, the highest index used
     * here.
     */
    private static void site$286(Core core, Location loc, byte globalId) {
        Linkage$ $ = Linkage$.cells.get(299);
        if ($ == null) {
            try {
                $ = Linkage$.keep(299, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()), null);
            } catch (LinkageError t) {
                $ = Linkage$.keep(299, null, t);
            }
        }
        try {
            ((CallSite) $.get()).getTarget().invokeExact(core, loc, globalId);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }


}
