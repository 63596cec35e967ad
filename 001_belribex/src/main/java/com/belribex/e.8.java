package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import org.bukkit.Location;
import org.bukkit.World;
import ru.briritia.tcc.tutils.TChest;

/**
 * Runnable whose outward calls each go through a private static site method. Each one reads its
 * own numbered cell from Linkage$.cells, links the call site on first use and invokes its target
 * with invokeExact.
 */
final class e implements Runnable {

    // Each site method links its call site once, caches it in its own cell and invokes it.
    private static int site$213(Integer value) {
        // Each method has its own cell number. site$213 and site$222 link the same handle, name
        // and type but keep them in cells 223 and 233, so reusing a number would make two methods
        // share one site. Numbers run on through the handle methods: site$216 sits in cell 227
        // because handle$10 took 226.
        Linkage$ linked = Linkage$.cells.get(223);
        if (linked == null) {
            try {
                // This LinkageError catch covers linking only. Anything the target throws later is
                // handled by the second try block.
                linked = Linkage$.keep(223, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                // A link failure is kept in the cell with a null site instead of being thrown
                // here, and the method goes on to read that cell.
                linked = Linkage$.keep(223, null, error);
            }
        }
        try {
            // invokeExact needs the static call type to equal the site's type exactly. The Integer
            // parameter and the (int) cast together make the call (Integer)int, so unboxing the
            // parameter or changing the cast throws WrongMethodTypeException instead of
            // converting.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            // invokeExact is declared to throw Throwable, so every failure from the target is
            // caught here and handed to Linkage$.pass. The throw keyword lets the method end here
            // without a return value.
            throw Linkage$.pass(thrown);
        }
    }

    private static Integer site$214(Core core) {
        Linkage$ linked = Linkage$.cells.get(224);
        if (linked == null) {
            try {
                linked = Linkage$.keep(224, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(224, null, error);
            }
        }
        try {
            // The reference cast fixes this call's return type as Integer, unlike the (int) cast
            // in site$213. invokeExact compares it with the site's type, so it must stay as
            // written.
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * id and data stay primitive int and byte so the call type equals type$8.
     */
    private static void site$215(Core core, Location location, int id, byte data) {
        Linkage$ linked = Linkage$.cells.get(225);
        if (linked == null) {
            try {
                // site$215 and site$242 both link handle$10 with the same name and type$8, but in
                // cells 225 and 255, so each is linked on its own first call.
                linked = Linkage$.keep(225, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(225, null, error);
            }
        }
        // A void site is invoked as a plain statement. Its call type then returns void, and adding
        // any cast would change the type invokeExact compares.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(core, location, id, data);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static MethodHandle handle$10() {
        Linkage$ linked = Linkage$.cells.get(226);
        if (linked == null) {
            try {
                // The lookup is created inside e, so it carries e's own access and findStatic can
                // resolve e's private static methods. The same call from a lookup without that
                // access would fail.
                linked = Linkage$.keep(226, MethodHandles.lookup().findStatic(e.class, "\u993e", type$0()), null);
            } catch (ReflectiveOperationException error) {
                // ReflectiveOperationException (no such method, no access) is not a LinkageError,
                // so it goes through Linkage$.failure before it is kept. A LinkageError is kept as
                // it is.
                linked = Linkage$.keep(226, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(226, null, error);
            }
        }
        // The handle is read back from the cell rather than taken from the lookup result, so every
        // caller of handle$10 gets the one kept in cell 226.
        return (MethodHandle) linked.get();
    }

    private static MethodType type$8() {
        // Order and primitive kinds must match site$215 and site$242 exactly: (Core, Location,
        // int, byte) returning void. A boxed Integer or Byte here would make their invokeExact
        // calls fail.
        Class<?>[] parameters = {Core.class, Location.class, int.class, byte.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static World site$216(Core core) {
        Linkage$ linked = Linkage$.cells.get(227);
        if (linked == null) {
            try {
                linked = Linkage$.keep(227, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(227, null, error);
            }
        }
        try {
            // The World cast sets the call's return type for invokeExact. The same handle, name
            // and type are linked again in cells 237, 245 and 256 by the later World sites.
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$217(Core core) {
        Linkage$ linked = Linkage$.cells.get(228);
        if (linked == null) {
            try {
                linked = Linkage$.keep(228, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(228, null, error);
            }
        }
        try {
            // site$217, site$218 and site$219 take the same type$4 but link different handles and
            // names, so they are not interchangeable.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$218(Core core) {
        Linkage$ linked = Linkage$.cells.get(229);
        if (linked == null) {
            try {
                linked = Linkage$.keep(229, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(229, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$219(Core core) {
        Linkage$ linked = Linkage$.cells.get(230);
        if (linked == null) {
            try {
                linked = Linkage$.keep(230, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(230, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$220(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(231);
        if (linked == null) {
            try {
                linked = Linkage$.keep(231, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(231, null, error);
            }
        }
        try {
            // Two String arguments returning boolean. The primitive cast keeps the call type at
            // (String, String)boolean for invokeExact.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static TChest site$221(Core core) {
        Linkage$ linked = Linkage$.cells.get(232);
        if (linked == null) {
            try {
                linked = Linkage$.keep(232, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(232, null, error);
            }
        }
        try {
            // The TChest cast sets the call's return type. A wider cast such as Object would no
            // longer equal the site's type.
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$222(Integer value) {
        Linkage$ linked = Linkage$.cells.get(233);
        if (linked == null) {
            try {
                linked = Linkage$.keep(233, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(233, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Integer site$223(Core core) {
        Linkage$ linked = Linkage$.cells.get(234);
        if (linked == null) {
            try {
                linked = Linkage$.keep(234, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(234, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same shape as site$215 without the id argument. The parameter list matches type$9: (Core,
     * Location, byte) returning void.
     */
    private static void site$224(Core core, Location location, byte data) {
        Linkage$ linked = Linkage$.cells.get(235);
        if (linked == null) {
            try {
                linked = Linkage$.keep(235, Linkage$.site(handle$11(), MethodHandles.lookup(), "\ubaf0", type$9()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(235, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(core, location, data);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * handle$11 resolves a different static method of e with type$0 and keeps it in cell 236.
     * Lookup failures are stored the same way as in handle$10.
     */
    private static MethodHandle handle$11() {
        Linkage$ linked = Linkage$.cells.get(236);
        if (linked == null) {
            try {
                linked = Linkage$.keep(236, MethodHandles.lookup().findStatic(e.class, "\ufac3", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(236, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(236, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * type$9 is shared by site$224 and site$237, which bind different handles (handle$11 and
     * handle$12) with the same parameter list. Changing it changes both call types.
     */
    private static MethodType type$9() {
        Class<?>[] parameters = {Core.class, Location.class, byte.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static World site$225(Core core) {
        Linkage$ linked = Linkage$.cells.get(237);
        if (linked == null) {
            try {
                linked = Linkage$.keep(237, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(237, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$226(Core core) {
        Linkage$ linked = Linkage$.cells.get(238);
        if (linked == null) {
            try {
                linked = Linkage$.keep(238, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(238, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$227(Core core) {
        Linkage$ linked = Linkage$.cells.get(239);
        if (linked == null) {
            try {
                linked = Linkage$.keep(239, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(239, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$228(Core core) {
        Linkage$ linked = Linkage$.cells.get(240);
        if (linked == null) {
            try {
                linked = Linkage$.keep(240, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(240, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static boolean site$229(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(241);
        if (linked == null) {
            try {
                linked = Linkage$.keep(241, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(241, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static TChest site$230(Core core) {
        Linkage$ linked = Linkage$.cells.get(242);
        if (linked == null) {
            try {
                linked = Linkage$.keep(242, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(242, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$231(Integer value) {
        Linkage$ linked = Linkage$.cells.get(243);
        if (linked == null) {
            try {
                linked = Linkage$.keep(243, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(243, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Integer site$232(Core core) {
        Linkage$ linked = Linkage$.cells.get(244);
        if (linked == null) {
            try {
                linked = Linkage$.keep(244, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(244, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static World site$233(Core core) {
        Linkage$ linked = Linkage$.cells.get(245);
        if (linked == null) {
            try {
                linked = Linkage$.keep(245, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(245, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$234(Core core) {
        Linkage$ linked = Linkage$.cells.get(246);
        if (linked == null) {
            try {
                linked = Linkage$.keep(246, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(246, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$235(Core core) {
        Linkage$ linked = Linkage$.cells.get(247);
        if (linked == null) {
            try {
                linked = Linkage$.keep(247, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(247, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$236(Core core) {
        Linkage$ linked = Linkage$.cells.get(248);
        if (linked == null) {
            try {
                linked = Linkage$.keep(248, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(248, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Links handle$12 under a different name than site$224 uses, although both take (Core,
     * Location, byte).
     */
    private static void site$237(Core core, Location location, byte data) {
        Linkage$ linked = Linkage$.cells.get(249);
        if (linked == null) {
            try {
                linked = Linkage$.keep(249, Linkage$.site(handle$12(), MethodHandles.lookup(), "\u1e62", type$9()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(249, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(core, location, data);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * handle$12 keeps its lookup result or failure in cell 250, between the cells of site$237 and
     * site$238.
     */
    private static MethodHandle handle$12() {
        Linkage$ linked = Linkage$.cells.get(250);
        if (linked == null) {
            try {
                linked = Linkage$.keep(250, MethodHandles.lookup().findStatic(e.class, "\u82e4", type$0()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage$.keep(250, null, Linkage$.failure(error));
            } catch (LinkageError error) {
                linked = Linkage$.keep(250, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static boolean site$238(String first, String second) {
        Linkage$ linked = Linkage$.cells.get(251);
        if (linked == null) {
            try {
                linked = Linkage$.keep(251, Linkage$.site(handle$9(), MethodHandles.lookup(), "\u5ddc", type$7()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(251, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static TChest site$239(Core core) {
        Linkage$ linked = Linkage$.cells.get(252);
        if (linked == null) {
            try {
                linked = Linkage$.keep(252, Linkage$.site(handle$8(), MethodHandles.lookup(), "\u69ed", type$6()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(252, null, error);
            }
        }
        try {
            return (TChest) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$240(Integer value) {
        Linkage$ linked = Linkage$.cells.get(253);
        if (linked == null) {
            try {
                linked = Linkage$.keep(253, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(253, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Integer site$241(Core core) {
        Linkage$ linked = Linkage$.cells.get(254);
        if (linked == null) {
            try {
                linked = Linkage$.keep(254, Linkage$.site(handle$2(), MethodHandles.lookup(), "\u9461", type$2()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(254, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Same handle, name and type as site$215, but with its own cell 255.
     */
    private static void site$242(Core core, Location location, int id, byte data) {
        Linkage$ linked = Linkage$.cells.get(255);
        if (linked == null) {
            try {
                linked = Linkage$.keep(255, Linkage$.site(handle$10(), MethodHandles.lookup(), "\u4794", type$8()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(255, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(core, location, id, data);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static World site$243(Core core) {
        Linkage$ linked = Linkage$.cells.get(256);
        if (linked == null) {
            try {
                linked = Linkage$.keep(256, Linkage$.site(handle$3(), MethodHandles.lookup(), "\u4036", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(256, null, error);
            }
        }
        try {
            return (World) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$244(Core core) {
        Linkage$ linked = Linkage$.cells.get(257);
        if (linked == null) {
            try {
                linked = Linkage$.keep(257, Linkage$.site(handle$4(), MethodHandles.lookup(), "\ua6e6", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(257, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$245(Core core) {
        Linkage$ linked = Linkage$.cells.get(258);
        if (linked == null) {
            try {
                linked = Linkage$.keep(258, Linkage$.site(handle$5(), MethodHandles.lookup(), "\u8d8c", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(258, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static int site$246(Core core) {
        Linkage$ linked = Linkage$.cells.get(259);
        if (linked == null) {
            try {
                linked = Linkage$.keep(259, Linkage$.site(handle$6(), MethodHandles.lookup(), "\ufa7d", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(259, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(core);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 260 is the highest number used in this class. A new site method needs a number that no
     * other method uses.
     */
    private static int site$247(Integer value) {
        Linkage$ linked = Linkage$.cells.get(260);
        if (linked == null) {
            try {
                linked = Linkage$.keep(260, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u6337", type$1()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(260, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }
}
