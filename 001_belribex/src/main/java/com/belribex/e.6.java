package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import org.bukkit.World;
import ru.briritia.tcc.tutils.TDesign;

// Each site method links its call site on first use, caches the result (or the linkage error)
// in Linkage$.cells, and invokes the linked target.
final class e implements Runnable {

    /**
     * Each site method owns one cell index, equal to its suffix plus 8: site$137 uses 145 and
     * site$175 uses 183, covering 145 to 183 with no gaps. Two methods sharing an index would
     * share one linked site and one cached failure. A new site method needs an unused index.
     */
    private static int site$137(Core c) {
        MethodHandle target$137;
        Linkage$ cell$137;
        // Linking runs only when no cell is stored at 145. After the first call, success or
        // linkage failure, this branch is skipped.
        if ((cell$137 = Linkage$.cells.get(145)) == null) {
            try {
                // MethodHandles.lookup() is taken inside this class, so linking uses this class's
                // access rights. The cell used afterwards is the one keep returns, not a
                // separately built value.
                cell$137 = Linkage$.keep(145, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                // Only LinkageError is caught and kept. The cell then has a null site, so later
                // calls skip linking and go straight to get(). Any other exception from site() or
                // keep() leaves this method without storing a cell here. It propagates directly,
                // outside the try below, so it bypasses Linkage$.pass.
                cell$137 = Linkage$.keep(145, null, le);
            }
        }
        try {
            // The target is read from the call site on every call, not held in a field, so a new
            // target set on the site is used from the next call on. get() is inside the try, so
            // whatever it throws is routed like a failure of the target.
            target$137 = ((CallSite) cell$137.get()).getTarget();
            // invokeExact needs the call's static type to match the linked site's type exactly.
            // Here that type is a Core argument and an int result, from the cast. Changing the
            // parameter type, dropping the cast, or casting to another type makes the call fail
            // with WrongMethodTypeException instead of converting the value.
            return (int) target$137.invokeExact(c);
        } catch (Throwable t) {
            // invokeExact is declared to throw Throwable, so every failure, checked or not, goes
            // to Linkage$.pass, and the method throws whatever pass returns. Because this method
            // has no throws clause, pass must return an unchecked type. Failures of get() and of
            // the target take this same route.
            throw Linkage$.pass(t);
        }
    }

    private static int site$138(Core c) {
        MethodHandle target$138;
        Linkage$ cell$138;
        if ((cell$138 = Linkage$.cells.get(146)) == null) {
            try {
                cell$138 = Linkage$.keep(146, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$138 = Linkage$.keep(146, null, le);
            }
        }
        try {
            target$138 = ((CallSite) cell$138.get()).getTarget();
            return (int) target$138.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static TDesign site$139(Core c) {
        MethodHandle target$139;
        Linkage$ cell$139;
        if ((cell$139 = Linkage$.cells.get(147)) == null) {
            try {
                cell$139 = Linkage$.keep(147, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$139 = Linkage$.keep(147, null, le);
            }
        }
        try {
            target$139 = ((CallSite) cell$139.get()).getTarget();
            // The (TDesign) cast is part of the exact call type. It must name the linked site's
            // return type exactly, not a supertype or subtype.
            return (TDesign) target$139.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static World site$140(Core c) {
        MethodHandle target$140;
        Linkage$ cell$140;
        if ((cell$140 = Linkage$.cells.get(148)) == null) {
            try {
                // This is the first site linked through handle$3 with type$3. Later World sites
                // reuse both, each with its own cell.
                cell$140 = Linkage$.keep(148, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$140 = Linkage$.keep(148, null, le);
            }
        }
        try {
            target$140 = ((CallSite) cell$140.get()).getTarget();
            // The (World) cast must match the return type of type$3 exactly, or the call fails
            // before reaching the target.
            return (World) target$140.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$141(Core c) {
        MethodHandle target$141;
        Linkage$ cell$141;
        if ((cell$141 = Linkage$.cells.get(149)) == null) {
            try {
                // This is the first site linked through handle$4. It completes the repeating run
                // of int, int, TDesign, World, int sites that starts at site$137.
                cell$141 = Linkage$.keep(149, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$141 = Linkage$.keep(149, null, le);
            }
        }
        try {
            target$141 = ((CallSite) cell$141.get()).getTarget();
            return (int) target$141.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$142(Core c) {
        MethodHandle target$142;
        Linkage$ cell$142;
        if ((cell$142 = Linkage$.cells.get(150)) == null) {
            try {
                // This uses the same handle, name and type as site$137, but its own cell (150).
                // The two call sites link, cache and fail independently. A failure kept for 145
                // does not affect 150.
                cell$142 = Linkage$.keep(150, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$142 = Linkage$.keep(150, null, le);
            }
        }
        try {
            target$142 = ((CallSite) cell$142.get()).getTarget();
            return (int) target$142.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$143(Core c) {
        MethodHandle target$143;
        Linkage$ cell$143;
        if ((cell$143 = Linkage$.cells.get(151)) == null) {
            try {
                // This repeats site$138's handle, name and type under cell 151. It is linked
                // separately from 146.
                cell$143 = Linkage$.keep(151, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$143 = Linkage$.keep(151, null, le);
            }
        }
        try {
            target$143 = ((CallSite) cell$143.get()).getTarget();
            return (int) target$143.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static TDesign site$144(Core c) {
        MethodHandle target$144;
        Linkage$ cell$144;
        if ((cell$144 = Linkage$.cells.get(152)) == null) {
            try {
                // This repeats site$139's linkage under cell 152. Each TDesign site keeps its own
                // cell even when the arguments are identical.
                cell$144 = Linkage$.keep(152, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$144 = Linkage$.keep(152, null, le);
            }
        }
        try {
            target$144 = ((CallSite) cell$144.get()).getTarget();
            return (TDesign) target$144.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * The parameter is Integer, not int, so the call type has an Integer parameter and an int
     * result. It must match type$1 exactly. Passing an int or changing the result type breaks the
     * exact match.
     */
    private static int site$145(Integer i) {
        MethodHandle target$145;
        Linkage$ cell$145;
        if ((cell$145 = Linkage$.cells.get(153)) == null) {
            try {
                cell$145 = Linkage$.keep(153, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError le) {
                cell$145 = Linkage$.keep(153, null, le);
            }
        }
        try {
            target$145 = ((CallSite) cell$145.get()).getTarget();
            // The Integer is handed to the target as is, and nothing here checks it for null.
            return (int) target$145.invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This is the only site shape with a Core argument and an Integer result. Its cast and
     * parameter must match type$2 exactly.
     */
    private static Integer site$146(Core c) {
        MethodHandle target$146;
        Linkage$ cell$146;
        if ((cell$146 = Linkage$.cells.get(154)) == null) {
            try {
                cell$146 = Linkage$.keep(154, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError le) {
                cell$146 = Linkage$.keep(154, null, le);
            }
        }
        try {
            target$146 = ((CallSite) cell$146.get()).getTarget();
            // The (Integer) cast is required for the exact match with type$2. Casting to int here
            // would change the call type instead of unboxing the result.
            return (Integer) target$146.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static World site$147(Core c) {
        MethodHandle target$147;
        Linkage$ cell$147;
        if ((cell$147 = Linkage$.cells.get(155)) == null) {
            try {
                // This is the same linkage as site$140, kept under cell 155.
                cell$147 = Linkage$.keep(155, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$147 = Linkage$.keep(155, null, le);
            }
        }
        try {
            target$147 = ((CallSite) cell$147.get()).getTarget();
            return (World) target$147.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$148(Core c) {
        MethodHandle target$148;
        Linkage$ cell$148;
        if ((cell$148 = Linkage$.cells.get(156)) == null) {
            try {
                cell$148 = Linkage$.keep(156, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$148 = Linkage$.keep(156, null, le);
            }
        }
        try {
            target$148 = ((CallSite) cell$148.get()).getTarget();
            return (int) target$148.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$149(Core c) {
        MethodHandle target$149;
        Linkage$ cell$149;
        if ((cell$149 = Linkage$.cells.get(157)) == null) {
            try {
                cell$149 = Linkage$.keep(157, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$149 = Linkage$.keep(157, null, le);
            }
        }
        try {
            target$149 = ((CallSite) cell$149.get()).getTarget();
            return (int) target$149.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$150(Core c) {
        MethodHandle target$150;
        Linkage$ cell$150;
        if ((cell$150 = Linkage$.cells.get(158)) == null) {
            try {
                cell$150 = Linkage$.keep(158, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$150 = Linkage$.keep(158, null, le);
            }
        }
        try {
            target$150 = ((CallSite) cell$150.get()).getTarget();
            return (int) target$150.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static TDesign site$151(Core c) {
        MethodHandle target$151;
        Linkage$ cell$151;
        if ((cell$151 = Linkage$.cells.get(159)) == null) {
            try {
                cell$151 = Linkage$.keep(159, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$151 = Linkage$.keep(159, null, le);
            }
        }
        try {
            target$151 = ((CallSite) cell$151.get()).getTarget();
            return (TDesign) target$151.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static World site$152(Core c) {
        MethodHandle target$152;
        Linkage$ cell$152;
        if ((cell$152 = Linkage$.cells.get(160)) == null) {
            try {
                // This is the same linkage as site$140, kept under cell 160.
                cell$152 = Linkage$.keep(160, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$152 = Linkage$.keep(160, null, le);
            }
        }
        try {
            target$152 = ((CallSite) cell$152.get()).getTarget();
            return (World) target$152.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$153(Core c) {
        MethodHandle target$153;
        Linkage$ cell$153;
        if ((cell$153 = Linkage$.cells.get(161)) == null) {
            try {
                cell$153 = Linkage$.keep(161, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$153 = Linkage$.keep(161, null, le);
            }
        }
        try {
            target$153 = ((CallSite) cell$153.get()).getTarget();
            return (int) target$153.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$154(Core c) {
        MethodHandle target$154;
        Linkage$ cell$154;
        if ((cell$154 = Linkage$.cells.get(162)) == null) {
            try {
                cell$154 = Linkage$.keep(162, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$154 = Linkage$.keep(162, null, le);
            }
        }
        try {
            target$154 = ((CallSite) cell$154.get()).getTarget();
            return (int) target$154.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$155(Core c) {
        MethodHandle target$155;
        Linkage$ cell$155;
        if ((cell$155 = Linkage$.cells.get(163)) == null) {
            try {
                cell$155 = Linkage$.keep(163, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$155 = Linkage$.keep(163, null, le);
            }
        }
        try {
            target$155 = ((CallSite) cell$155.get()).getTarget();
            return (int) target$155.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static TDesign site$156(Core c) {
        MethodHandle target$156;
        Linkage$ cell$156;
        if ((cell$156 = Linkage$.cells.get(164)) == null) {
            try {
                cell$156 = Linkage$.keep(164, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$156 = Linkage$.keep(164, null, le);
            }
        }
        try {
            target$156 = ((CallSite) cell$156.get()).getTarget();
            return (TDesign) target$156.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static World site$157(Core c) {
        MethodHandle target$157;
        Linkage$ cell$157;
        if ((cell$157 = Linkage$.cells.get(165)) == null) {
            try {
                cell$157 = Linkage$.keep(165, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$157 = Linkage$.keep(165, null, le);
            }
        }
        try {
            target$157 = ((CallSite) cell$157.get()).getTarget();
            return (World) target$157.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$158(Core c) {
        MethodHandle target$158;
        Linkage$ cell$158;
        if ((cell$158 = Linkage$.cells.get(166)) == null) {
            try {
                cell$158 = Linkage$.keep(166, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$158 = Linkage$.keep(166, null, le);
            }
        }
        try {
            target$158 = ((CallSite) cell$158.get()).getTarget();
            return (int) target$158.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$159(Core c) {
        MethodHandle target$159;
        Linkage$ cell$159;
        if ((cell$159 = Linkage$.cells.get(167)) == null) {
            try {
                cell$159 = Linkage$.keep(167, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$159 = Linkage$.keep(167, null, le);
            }
        }
        try {
            target$159 = ((CallSite) cell$159.get()).getTarget();
            return (int) target$159.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$160(Core c) {
        MethodHandle target$160;
        Linkage$ cell$160;
        if ((cell$160 = Linkage$.cells.get(168)) == null) {
            try {
                cell$160 = Linkage$.keep(168, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$160 = Linkage$.keep(168, null, le);
            }
        }
        try {
            target$160 = ((CallSite) cell$160.get()).getTarget();
            return (int) target$160.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static TDesign site$161(Core c) {
        MethodHandle target$161;
        Linkage$ cell$161;
        if ((cell$161 = Linkage$.cells.get(169)) == null) {
            try {
                cell$161 = Linkage$.keep(169, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$161 = Linkage$.keep(169, null, le);
            }
        }
        try {
            target$161 = ((CallSite) cell$161.get()).getTarget();
            return (TDesign) target$161.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static World site$162(Core c) {
        MethodHandle target$162;
        Linkage$ cell$162;
        if ((cell$162 = Linkage$.cells.get(170)) == null) {
            try {
                cell$162 = Linkage$.keep(170, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$162 = Linkage$.keep(170, null, le);
            }
        }
        try {
            target$162 = ((CallSite) cell$162.get()).getTarget();
            return (World) target$162.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$163(Core c) {
        MethodHandle target$163;
        Linkage$ cell$163;
        if ((cell$163 = Linkage$.cells.get(171)) == null) {
            try {
                cell$163 = Linkage$.keep(171, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$163 = Linkage$.keep(171, null, le);
            }
        }
        try {
            target$163 = ((CallSite) cell$163.get()).getTarget();
            return (int) target$163.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$164(Core c) {
        MethodHandle target$164;
        Linkage$ cell$164;
        if ((cell$164 = Linkage$.cells.get(172)) == null) {
            try {
                cell$164 = Linkage$.keep(172, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$164 = Linkage$.keep(172, null, le);
            }
        }
        try {
            target$164 = ((CallSite) cell$164.get()).getTarget();
            return (int) target$164.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$165(Core c) {
        MethodHandle target$165;
        Linkage$ cell$165;
        if ((cell$165 = Linkage$.cells.get(173)) == null) {
            try {
                cell$165 = Linkage$.keep(173, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$165 = Linkage$.keep(173, null, le);
            }
        }
        try {
            target$165 = ((CallSite) cell$165.get()).getTarget();
            return (int) target$165.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static TDesign site$166(Core c) {
        MethodHandle target$166;
        Linkage$ cell$166;
        if ((cell$166 = Linkage$.cells.get(174)) == null) {
            try {
                cell$166 = Linkage$.keep(174, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$166 = Linkage$.keep(174, null, le);
            }
        }
        try {
            target$166 = ((CallSite) cell$166.get()).getTarget();
            return (TDesign) target$166.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This has the same shape and linkage as site$145, but under cell 175. The two
     * Integer-argument sites link and fail independently.
     */
    private static int site$167(Integer i) {
        MethodHandle target$167;
        Linkage$ cell$167;
        if ((cell$167 = Linkage$.cells.get(175)) == null) {
            try {
                cell$167 = Linkage$.keep(175, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError le) {
                cell$167 = Linkage$.keep(175, null, le);
            }
        }
        try {
            target$167 = ((CallSite) cell$167.get()).getTarget();
            return (int) target$167.invokeExact(i);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This has the same shape and linkage as site$146, but under cell 176.
     */
    private static Integer site$168(Core c) {
        MethodHandle target$168;
        Linkage$ cell$168;
        if ((cell$168 = Linkage$.cells.get(176)) == null) {
            try {
                cell$168 = Linkage$.keep(176, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError le) {
                cell$168 = Linkage$.keep(176, null, le);
            }
        }
        try {
            target$168 = ((CallSite) cell$168.get()).getTarget();
            return (Integer) target$168.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This site breaks the usual run order: a TDesign site follows the Integer site directly, with
     * no int sites before it. Its cell, 177, still follows the suffix-plus-8 rule.
     */
    private static TDesign site$169(Core c) {
        MethodHandle target$169;
        Linkage$ cell$169;
        if ((cell$169 = Linkage$.cells.get(177)) == null) {
            try {
                cell$169 = Linkage$.keep(177, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$169 = Linkage$.keep(177, null, le);
            }
        }
        try {
            target$169 = ((CallSite) cell$169.get()).getTarget();
            return (TDesign) target$169.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static World site$170(Core c) {
        MethodHandle target$170;
        Linkage$ cell$170;
        if ((cell$170 = Linkage$.cells.get(178)) == null) {
            try {
                cell$170 = Linkage$.keep(178, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$170 = Linkage$.keep(178, null, le);
            }
        }
        try {
            target$170 = ((CallSite) cell$170.get()).getTarget();
            return (World) target$170.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$171(Core c) {
        MethodHandle target$171;
        Linkage$ cell$171;
        if ((cell$171 = Linkage$.cells.get(179)) == null) {
            try {
                cell$171 = Linkage$.keep(179, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError le) {
                cell$171 = Linkage$.keep(179, null, le);
            }
        }
        try {
            target$171 = ((CallSite) cell$171.get()).getTarget();
            return (int) target$171.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$172(Core c) {
        MethodHandle target$172;
        Linkage$ cell$172;
        if ((cell$172 = Linkage$.cells.get(180)) == null) {
            try {
                cell$172 = Linkage$.keep(180, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError le) {
                cell$172 = Linkage$.keep(180, null, le);
            }
        }
        try {
            target$172 = ((CallSite) cell$172.get()).getTarget();
            return (int) target$172.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static int site$173(Core c) {
        MethodHandle target$173;
        Linkage$ cell$173;
        if ((cell$173 = Linkage$.cells.get(181)) == null) {
            try {
                cell$173 = Linkage$.keep(181, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError le) {
                cell$173 = Linkage$.keep(181, null, le);
            }
        }
        try {
            target$173 = ((CallSite) cell$173.get()).getTarget();
            return (int) target$173.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    private static TDesign site$174(Core c) {
        MethodHandle target$174;
        Linkage$ cell$174;
        if ((cell$174 = Linkage$.cells.get(182)) == null) {
            try {
                cell$174 = Linkage$.keep(182, Linkage$.site(handle$7(), MethodHandles.lookup(), "\u5e54", type$5()), null);
            } catch (LinkageError le) {
                cell$174 = Linkage$.keep(182, null, le);
            }
        }
        try {
            target$174 = ((CallSite) cell$174.get()).getTarget();
            return (TDesign) target$174.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }

    /**
     * This is the last site, at cell 183. A site added after it would take 184 under the same
     * rule.
     */
    private static World site$175(Core c) {
        MethodHandle target$175;
        Linkage$ cell$175;
        if ((cell$175 = Linkage$.cells.get(183)) == null) {
            try {
                cell$175 = Linkage$.keep(183, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError le) {
                cell$175 = Linkage$.keep(183, null, le);
            }
        }
        try {
            target$175 = ((CallSite) cell$175.get()).getTarget();
            return (World) target$175.invokeExact(c);
        } catch (Throwable t) {
            throw Linkage$.pass(t);
        }
    }
}
