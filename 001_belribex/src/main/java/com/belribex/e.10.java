package com.belribex;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import ru.briritia.tcc.tutils.TDesign;

/**
 * Each site$N method stands in for one dynamic call site and has its own slot in Linkage$.cells,
 * so each links once on first use. Each handle$N method caches a bootstrap handle the same way.
 * Slots 339 to 372 are used here.
 */
final class e implements Runnable {

	private static int site$326(Core core) {
		Object invocation;
		final int cell = 339;
		Linkage$ linked = Linkage$.cells.get(cell);
		// The bootstrap handle is fetched inside the try. A failure cached in its own slot is
		// rethrown as a LinkageError here and cached again in this site's slot. Errors that aren't
		// LinkageErrors are not caught and not cached, so a later call tries to link again.
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$6(), MethodHandles.lookup(), "\uFA7D", e.type$4()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			// invokeExact takes its expected type from the casts and argument types at this call.
			// These must stay equal to the linked MethodType, or WrongMethodTypeException is
			// thrown on every call.
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			// Whatever the target throws, checked or not, reaches the caller unwrapped through
			// pass.
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	private static void site$327(Core core, Location location, byte value) {
		final int cell = 340;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$12(), MethodHandles.lookup(), "\u1E62", e.type$9()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(core, location, value);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	/**
	 * Uses the same bootstrap, name and type as site$332, site$334, site$336, site$340, site$344
	 * and site$348. Each still has its own slot, and so its own CallSite.
	 */
	private static int site$328(Integer boxed) {
		Object invocation;
		final int cell = 341;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	private static Integer site$329(Core core) {
		Object invocation;
		final int cell = 342;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static Integer site$330(Core core, Integer boxed) {
		Object invocation;
		final int cell = 343;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$13(), MethodHandles.lookup(), "\u9DCF", e.type$10()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core, boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * The lookup is created inside e, so findStatic can reach private static methods declared on
	 * e. The handle is cached in slot 344 and shared by site$330 and site$342.
	 */
	private static MethodHandle handle$13() {
		final int cell = 344;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, MethodHandles.lookup().findStatic(
					e.class, "\u65CA", 
					e.type$0()), null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * Parameter order must match the argument order of the invokeExact calls that use this type:
	 * core, then the boxed Integer.
	 */
	private static MethodType type$10() {
		Class<?>[] parameters = new Class[2];
		parameters[0] = Core.class;
		parameters[1] = Integer.class;
		return MethodType.methodType(Integer.class, parameters);
	}

	/**
	 * Takes a primitive int while the linked type returns a boxed Integer. Callers that unbox the
	 * result get a NullPointerException if the target returns null.
	 */
	private static Integer site$331(int number) {
		Object invocation;
		final int cell = 345;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$14(), MethodHandles.lookup(), "\u3D92", e.type$11()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(number);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * Shared by site$331, site$343 and site$347. The lookup runs once, whichever of them is called
	 * first.
	 */
	private static MethodHandle handle$14() {
		final int cell = 346;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u1E09", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * A primitive int parameter. The call at the site must pass an int, not an Integer, to match
	 * exactly.
	 */
	private static MethodType type$11() {
		Class<?>[] parameters = new Class[1];
		parameters[0] = int.class;
		return MethodType.methodType(Integer.class, parameters);
	}

	private static int site$332(Integer boxed) {
		Object invocation;
		final int cell = 347;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	private static Integer site$333(Core core) {
		Object invocation;
		final int cell = 348;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static int site$334(Integer boxed) {
		Object invocation;
		final int cell = 349;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), 
						MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	private static Integer site$335(Core core) {
		Object invocation;
		final int cell = 350;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$1(), MethodHandles.lookup(), "\u9EF1", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static int site$336(Integer boxed) {
		Object invocation;
		final int cell = 351;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$0(), 
						MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	private static Integer site$337(Core core) {
		Object invocation;
		final int cell = 352;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	/**
	 * The target's type is raw List, so element types are not checked here.
	 */
	private static List site$338(Core core) {
		Object invocation;
		final int cell = 353;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$15(), 
						MethodHandles.lookup(), "\u7767", e.type$12()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (List) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (List) invocation;
	}

	private static MethodHandle handle$15() {
		final int cell = 354;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\uACED", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type$12() {
		Class<?>[] parameters = new Class[1];
		parameters[0] = Core.class;
		return MethodType.methodType(List.class, parameters);
	}

	private static List site$339(Core core) {
		Object invocation;
		final int cell = 355;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$16(), 
						MethodHandles.lookup(), "\u370B", e.type$12()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (List) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (List) invocation;
	}

	private static MethodHandle handle$16() {
		final int cell = 356;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u4814", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static int site$340(Integer boxed) {
		Object invocation;
		final int cell = 357;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	private static Integer site$341(Core core) {
		Object invocation;
		final int cell = 358;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static Integer site$342(Core core, Integer boxed) {
		Object invocation;
		final int cell = 359;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$13(), MethodHandles.lookup(), "\u9DCF", e.type$10()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core, boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static Integer site$343(int number) {
		Object invocation;
		final int cell = 360;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$14(), MethodHandles.lookup(), "\u3D92", e.type$11()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(number);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static int site$344(Integer boxed) {
		Object invocation;
		final int cell = 361;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	private static Integer site$345(Core core) {
		Object invocation;
		final int cell = 362;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$2(), MethodHandles.lookup(), "\u9461", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static Integer site$346(Core core, Integer boxed) {
		Object invocation;
		final int cell = 363;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$17(), MethodHandles.lookup(), "\uBCDC", e.type$10()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core, boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static MethodHandle handle$17() {
		final int cell = 364;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u9577", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static Integer site$347(int number) {
		Object invocation;
		final int cell = 365;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$14(), MethodHandles.lookup(), "\u3D92", e.type$11()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(number);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static int site$348(Integer boxed) {
		Object invocation;
		final int cell = 366;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$0(), MethodHandles.lookup(), "\u6337", e.type$1()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (int) ((CallSite) linked.get())
				.getTarget().invokeExact(boxed);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (int) invocation;
	}

	private static Integer site$349(Core core) {
		Object invocation;
		final int cell = 367;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$1(), MethodHandles.lookup(), "\u9EF1", e.type$2()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Integer) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Integer) invocation;
	}

	private static Location site$350(Core core) {
		Object invocation;
		final int cell = 368;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(cell, 
					Linkage$.site(e.handle$18(), MethodHandles.lookup(), "\u6171", e.type$13()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (Location) ((CallSite) linked.get())
				.getTarget().invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (Location) invocation;
	}

	private static MethodHandle handle$18() {
		final int cell = 369;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u8C38", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	private static MethodType type$13() {
		Class<?>[] parameters = new Class[1];
		parameters[0] = Core.class;
		return MethodType.methodType(Location.class, parameters);
	}

	private static TDesign site$351(Core core) {
		Object invocation;
		final int cell = 370;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$7(), 
						MethodHandles.lookup(), "\u5E54", e.type$5()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			invocation = (TDesign) ((CallSite) linked.get()).getTarget()
				.invokeExact(core);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
		return (TDesign) invocation;
	}

	/**
	 * Has no return value. The target's type must return void to match the invokeExact call, which
	 * uses no cast.
	 */
	private static void site$352(Core core, boolean flag) {
		final int cell = 371;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					Linkage$.site(e.handle$19(), MethodHandles.lookup(), "\u463F", e.type$14()), 
					null);
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		try {
			((CallSite) linked.get()).getTarget().invokeExact(core, flag);
		} catch (Throwable thrown) {
			throw Linkage$.pass(thrown);
		}
	}

	private static MethodHandle handle$19() {
		final int cell = 372;
		Linkage$ linked = Linkage$.cells.get(cell);
		if (linked == null) {
			try {
				linked = Linkage$.keep(
					cell, 
					MethodHandles.lookup()
						.findStatic(e.class, "\u02C8", 
							e.type$0()), 
					null);
			} catch (ReflectiveOperationException error) {
				linked = Linkage$.keep(
					cell, 
					null, Linkage$.failure(error));
			} catch (LinkageError error) {
				linked = Linkage$.keep(cell, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}

	/**
	 * The return type void.class must stay in step with site$352, whose invokeExact call has no
	 * cast.
	 */
	private static MethodType type$14() {
		Class<?>[] parameters = new Class[2];
		parameters[0] = Core.class;
		parameters[1] = boolean.class;
		return MethodType.methodType(void.class, parameters);
	}

	/**
	 * Per-slot cache of a linked value or of the LinkageError its linking raised. Exactly one of
	 * the two is meaningful.
	 */
	private static final class Linkage$ {
		/**
		 * Holds slots 0 to 372. A cell number of 373 or more throws IndexOutOfBoundsException on
		 * the first get, before any linking.
		 */
		static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(373);
		final Object value;

		final LinkageError error;

		Linkage$(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		static Linkage$ keep(int cell, Object value, LinkageError error) {
			// Only the first result for a slot is stored. Threads that race on first use all
			// return the winner's entry, so every caller of one site ends up on the same CallSite
			// or the same error.
			cells.compareAndSet(cell, null, new Linkage$(value, error));
			return cells.get(cell);
		}

		Object get() {
			// A failed link is cached like a success. Every later call through this slot rethrows
			// the same error instead of retrying.
			if (error != null) {
				throw error;
			}
			return value;
		}

		/**
		 * Callers pass (lookup, name, type), so arguments[2] is the MethodType the call site was
		 * asked for. The target's type must equal it exactly, or the caller's invokeExact would
		 * fail later.
		 */
		static Object site(final MethodHandle bootstrap, Object... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if (!(made instanceof CallSite)) {
					throw new ClassCastException();
				} else if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
					throw new WrongMethodTypeException();
				} else {
					return made;
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * The bootstrap must take at least two parameters, and its first must be
		 * MethodHandles.Lookup. arguments[2] must be a Class. Its identity handle converts the
		 * bootstrap's result to that class, throwing ClassCastException if it doesn't fit.
		 */
		static Object constant(final MethodHandle bootstrap, Object... arguments) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				} else {
					return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
				}
			} catch (Error error) {
				throw error;
			} catch (Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}

		/**
		 * Turns a reflective lookup failure into the LinkageError of matching kind. A cause that
		 * already is a LinkageError is returned as is.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if (thrown.getCause() instanceof LinkageError) {
				return (LinkageError) thrown.getCause();
			}
			// IncompatibleClassChangeError is the fallback. The checks below overwrite it, so an
			// exception matching none of them keeps this type.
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
			// The cause chain points at the underlying cause when there is one. Otherwise it
			// points at the reflective exception itself.
			error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
			return error;
		}

		/**
		 * The cast to T is erased, so any Throwable, checked ones included, is rethrown unwrapped.
		 * The method never returns. The RuntimeException return type only lets callers write
		 * "throw Linkage$.pass(...)" so the compiler sees the path end.
		 */
		@SuppressWarnings("unchecked")
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

}
