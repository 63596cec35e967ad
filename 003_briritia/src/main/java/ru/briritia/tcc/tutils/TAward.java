/*
 * Loads one reward entry of a chest's award group from the owning chest's configuration and runs
 * its actions. The constructor builds a base path from the group name, then derives four
 * configuration keys from that path and chanceKey to read the chance, the hologram text, the
 * hologram item and the action lines, turning each action line into a TAction. chance() compares a
 * drawn or supplied number against CHANCE, and executeActions hands every stored action, the
 * player, the chest and the location to executeAction. Nearly every helper call goes through a
 * lazily built CallSite kept in the shared Linkage.cells array, so each site is bootstrapped once
 * and then reused by all instances.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;

/**
 * Класс, описывающий награду
 */
public class TAward {
	/**
	 * Owning group. The constructor reads group.GROUP and group.tChest.CONFIGURATION, and
	 * executeActions passes group.tChest on to each action, so it must be non-null.
	 */
	private final TAwardGroup group;
	/**
	 * Raw list filled by the constructor, one TAction per configured line. It stays empty when the
	 * configured list has no lines. The reference is final but the list itself can still change,
	 * and executeActions runs whatever it holds at call time.
	 */
	public final List ACTIONS;
	/**
	 * Threshold that both chance methods compare against with a strict less-than. It is read once
	 * in the constructor.
	 */
	public final int CHANCE;
	/**
	 * Base configuration path for this group, produced in the constructor from a piece returned by
	 * TBlocksStrings.decrypt, then group.GROUP, then a separator piece. Every key below starts
	 * from it.
	 */
	private final String path;
	public final String HOLOGRAM_TEXT;
	public final TCItem HOLOGRAM_ITEM;
	/**
	 * All configuration is read here and kept in final fields as ints, strings, an item and
	 * actions. Later changes to CONFIGURATION therefore do not reach an existing TAward. chanceKey
	 * selects the entry and is used in all four keys.
	 */
	public TAward(TAwardGroup group, String chanceKey) {
		// Assigned before anything else so the list exists when the last statement adds to it.
		ACTIONS = new ArrayList();
		this.group = group;
		// The nested calls run from the inside out. A new builder seeded with a decrypted piece is
		// passed with group.GROUP, then with a separator piece, and finishPath turns the result
		// into the path string.
		path = finishPath(appendPathSeparator(appendGroup(new StringBuilder(TBlocksStrings.decrypt("")), group.GROUP), TBlocksStrings.decrypt("")));
		// The key is built in the same nesting order: an empty builder, then path, then chanceKey,
		// then a trailing piece, then finished to a String. Each helper uses its own call site
		// cell.
		CHANCE = group.tChest.CONFIGURATION.getInt(finishChanceKey(appendChanceSeparator(appendChanceKey(appendChancePath(new StringBuilder(), path), chanceKey), TBlocksStrings.decrypt(""))));
		// Same key pattern through the text cells. The string read is passed through colorize
		// before it is stored, so HOLOGRAM_TEXT holds the colorize result, not the raw value.
		HOLOGRAM_TEXT = colorize(group.tChest.CONFIGURATION.getString(finishTextKey(appendTextSeparator(appendTextKey(appendTextPath(new StringBuilder(), path), chanceKey), TBlocksStrings.decrypt("")))));
		// Same key pattern through the item cells. The raw string goes through parseItem, and only
		// the resulting TCItem is kept.
		HOLOGRAM_ITEM = parseItem(group.tChest.CONFIGURATION.getString(finishItemKey(appendItemSeparator(appendItemKey(appendItemPath(new StringBuilder(), path), chanceKey), TBlocksStrings.decrypt("")))));
		
		// Reads a list of strings under the action key and wraps each line in a new TAction. Zero
		// lines leave ACTIONS empty, and executeActions then does nothing.
		group.tChest.CONFIGURATION.getStringList(finishActionKey(appendActionSeparator(appendActionKey(appendActionPath(new StringBuilder(), path), chanceKey), TBlocksStrings.decrypt(""))))
			.stream().forEach(line -> ACTIONS.add(new TAction(line))
		);
	}
	/**
	 * Ф-ция шанса, которая вычисляет на основе случайного значения, существует ли шанс и возвращает его значение
	 * @return Шанс/Нет шанса
	 */
	public boolean chance() {
		// Draws a number from nextRandom and succeeds when it is strictly below CHANCE. For
		// example, with CHANCE 25, a draw of 24.9 returns true and a draw of 25.0 returns false.
		if(nextRandom() < CHANCE) return true;
		return false;
	}
	/**
	 * Ф-ция шанса, которая вычисляет на основе {@code rand}, существует ли шанс и возвращает его значение
	 * @see #chance
	 * @param rand Случайное значение
	 * @return Шанс/Нет шанса
	 */
	public boolean chance(double rand) {
		// Same strict test on a value the caller supplies, with no draw. With CHANCE 10, rand 9.99
		// gives true and rand 10.0 gives false.
		if(rand < CHANCE) return true;
		return false;
	}
	
	/**
	 * Ф-ция выполняет все {@link TAction действия} по локации, переданной в параметр
	 * @param tPlayer Игрок, участвующий в получении {@link TAction действий}
	 * @param loc Местоположение сундука
	 */
	public void executeActions(TPlayer tPlayer, Location loc) {
		// The call sits in the loop's update clause. hasNext is checked first, then the update
		// fetches the next action and runs it, so an empty list runs nothing and actions run in
		// iterator order. Every action gets the same player, the group's chest, loc and this
		// award, and an exception from one action stops the rest.
		for(Iterator iterator = ACTIONS.iterator(); iterator.hasNext(); executeAction((TAction) iterator.next(), tPlayer, group.tChest, loc, this));
	}
	/**
	 * Six slots shared by the link methods below, one slot each: 0 linkBlocksStatic, 1
	 * linkBlocksStaticAlt, 2 linkGroupVirtualAlt, 3 linkGroupStatic, 4 linkBlocksVirtual, 5
	 * linkGroupVirtual. The array itself is created by whichever link method runs first.
	 */
	private static transient volatile Object[] cache;
	/**
	 * Takes (Object, String, MethodType), ignores the first two arguments and returns a
	 * ConstantCallSite as Object. Class and method names come from TAwardGroupCipher.decrypt.
	 * findVirtual wants the type without the receiver, so the first parameter is dropped for the
	 * lookup, and asType(type) adapts the found handle back to the full requested type with the
	 * receiver first. The site is built once and returned from slot 5 afterwards, whatever type
	 * later calls pass.
	 */
	private static Object linkGroupVirtual(Object object, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(cache == null)
			cache = new Object[6];
		if(cache[5] == null)
			cache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return cache[5];
	}
	/**
	 * Static variant using names from TBlocksStrings.decrypt. The requested type is used as is,
	 * since a static method has no receiver to drop. The site is cached in slot 0.
	 */
	private static Object linkBlocksStatic(Object object, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(cache == null)
			cache = new Object[6];
		if(cache[0] == null)
			cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
		return cache[0];
	}
	/**
	 * Same lookup as linkBlocksStatic but cached in slot 1, so the two keep separate call sites.
	 */
	private static Object linkBlocksStaticAlt(Object object, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(cache == null)
			cache = new Object[6];
		if(cache[1] == null)
			cache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
		return cache[1];
	}
	/**
	 * Same lookup as linkGroupVirtual, dropping the receiver for findVirtual and restoring it with
	 * asType, but stored in slot 2.
	 */
	private static Object linkGroupVirtualAlt(Object object, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(cache == null)
			cache = new Object[6];
		if(cache[2] == null)
			cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return cache[2];
	}
	/**
	 * Static lookup in the class named by TAwardGroupCipher.decrypt, with the requested type
	 * unchanged, cached in slot 3.
	 */
	private static Object linkGroupStatic(Object object, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(cache == null)
			cache = new Object[6];
		if(cache[3] == null)
			cache[3] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type).asType(type));
		return cache[3];
	}
	/**
	 * Virtual lookup in the class named by TBlocksStrings.decrypt. The receiver type is dropped
	 * for the search and put back by asType, and the site is cached in slot 4.
	 */
	private static Object linkBlocksVirtual(Object object, String string, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
		if(cache == null)
			cache = new Object[6];
		if(cache[4] == null)
			cache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
		return cache[4];
	}
	/**
	 * Turns a builder into a String through the call site in cell 0. The first call bootstraps the
	 * site with the handle from handleFinish and the type StringBuilder to String. Later calls
	 * reuse whatever keep stored, including a stored error, which get rethrows each time.
	 */
	private static String finishPath(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(0);
		if(linked == null) {
			try {
				// site checks that the bootstrap returned a CallSite whose target type is exactly
				// typeFinish. A failure comes back as a LinkageError and is cached in cell 0 in
				// place of the site.
				linked = Linkage.keep(0, Linkage.site(handleFinish(), MethodHandles.lookup(), "", typeFinish()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(0, null, error);
			}
		}
		try {
			// invokeExact needs the cast and argument types to match typeFinish exactly. That is
			// why the result is cast to String and builder is passed with its static type
			// StringBuilder.
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			// pass rethrows the original throwable unchanged, checked or not. The throw keyword
			// only satisfies the compiler, because pass never returns.
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Finds the bootstrap handle once and caches it in cell 1. It is shared by every site that
	 * finishes a builder into a string (cells 0, 5, 11, 17 and 21).
	 */
	private static MethodHandle handleFinish() {
		Linkage linked = Linkage.cells.get(1);
		if(linked == null) {
			try {
				// Asks TAward itself for a static method of type (Object, String, MethodType) to
				// Object, the shape the link methods above share.
				linked = Linkage.keep(1, MethodHandles.lookup().findStatic(TAward.class, "", typeBootstrap()), null);
			} catch(ReflectiveOperationException exception) {
				// Reflective failures are turned into the matching LinkageError by failure and
				// cached, so the lookup is not retried on later calls.
				linked = Linkage.keep(1, null, Linkage.failure(exception));
			} catch(LinkageError error) {
				linked = Linkage.keep(1, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	/**
	 * Bootstrap shape used by every handle lookup: caller object, name string and requested
	 * MethodType in, call site out as Object.
	 */
	private static MethodType typeBootstrap() {
		Class<?>[] parameters = new Class<?>[]{Object.class, String.class, MethodType.class};
		return MethodType.methodType(Object.class, parameters);
	}
	/**
	 * Requested type for builder-finishing sites, StringBuilder to String. site compares the
	 * bootstrapped target against it exactly.
	 */
	private static MethodType typeFinish() {
		Class<?>[] parameters = new Class<?>[]{StringBuilder.class};
		return MethodType.methodType(String.class, parameters);
	}
	/**
	 * Runs (builder, value) through the site in cell 2 and returns the builder it yields. It is
	 * used once, for the piece after group.GROUP in the constructor.
	 */
	private static StringBuilder appendPathSeparator(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(2);
		if(linked == null) {
			try {
				linked = Linkage.keep(2, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(2, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Bootstrap handle shared by all two-argument builder sites: cells 2, 4, 6, 7, 8, 12, 13, 14,
	 * 18, 19, 20, 22, 23 and 24. It is cached in cell 3.
	 */
	private static MethodHandle handleAppend() {
		Linkage linked = Linkage.cells.get(3);
		if(linked == null) {
			try {
				linked = Linkage.keep(3, MethodHandles.lookup().findStatic(TAward.class, "", typeBootstrap()), null);
			} catch(ReflectiveOperationException exception) {
				linked = Linkage.keep(3, null, Linkage.failure(exception));
			} catch(LinkageError error) {
				linked = Linkage.keep(3, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	/**
	 * Requested type for those sites, (StringBuilder, String) to StringBuilder. Returning the
	 * builder is what lets the constructor nest the calls.
	 */
	private static MethodType typeAppend() {
		Class<?>[] parameters = new Class<?>[]{StringBuilder.class, String.class};
		return MethodType.methodType(StringBuilder.class, parameters);
	}
	/**
	 * Cell 4 site that takes the seeded builder and group.GROUP. Apart from its cell, it works
	 * like appendPathSeparator.
	 */
	private static StringBuilder appendGroup(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(4);
		if(linked == null) {
			try {
				linked = Linkage.keep(4, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(4, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Cell 5 site producing the chance key string that is passed to getInt.
	 */
	private static String finishChanceKey(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(5);
		if(linked == null) {
			try {
				linked = Linkage.keep(5, Linkage.site(handleFinish(), MethodHandles.lookup(), "", typeFinish()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(5, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * The chance-key helpers in cells 6, 7 and 8 share handleAppend, but each has its own cell, so
	 * each is bootstrapped separately the first time it runs.
	 */
	private static StringBuilder appendChanceSeparator(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(6);
		if(linked == null) {
			try {
				linked = Linkage.keep(6, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(6, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendChanceKey(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(7);
		if(linked == null) {
			try {
				linked = Linkage.keep(7, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(7, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendChancePath(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(8);
		if(linked == null) {
			try {
				linked = Linkage.keep(8, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(8, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Passes the configured text through the cell 9 site. Its handle comes from handleColorize and
	 * its type is String to String.
	 */
	private static String colorize(String value) {
		Linkage linked = Linkage.cells.get(9);
		if(linked == null) {
			try {
				linked = Linkage.keep(9, Linkage.site(handleColorize(), MethodHandles.lookup(), "", typeColorize()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(9, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Caches in cell 10 the bootstrap handle for colorize, found the same way as the other
	 * handles.
	 */
	private static MethodHandle handleColorize() {
		Linkage linked = Linkage.cells.get(10);
		if(linked == null) {
			try {
				linked = Linkage.keep(10, MethodHandles.lookup().findStatic(TAward.class, "", typeBootstrap()), null);
			} catch(ReflectiveOperationException exception) {
				linked = Linkage.keep(10, null, Linkage.failure(exception));
			} catch(LinkageError error) {
				linked = Linkage.keep(10, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType typeColorize() {
		Class<?>[] parameters = new Class<?>[]{String.class};
		return MethodType.methodType(String.class, parameters);
	}
	/**
	 * Cell 11 site producing the text key from the builder prepared through cells 14, 13 and 12.
	 */
	private static String finishTextKey(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(11);
		if(linked == null) {
			try {
				linked = Linkage.keep(11, Linkage.site(handleFinish(), MethodHandles.lookup(), "", typeFinish()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(11, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendTextSeparator(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(12);
		if(linked == null) {
			try {
				linked = Linkage.keep(12, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(12, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendTextKey(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(13);
		if(linked == null) {
			try {
				linked = Linkage.keep(13, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(13, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendTextPath(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(14);
		if(linked == null) {
			try {
				linked = Linkage.keep(14, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(14, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Cell 15 site of type String to TCItem. Its bootstrap handle comes from handleParseItem in
	 * cell 16.
	 */
	private static TCItem parseItem(String value) {
		Linkage linked = Linkage.cells.get(15);
		if(linked == null) {
			try {
				linked = Linkage.keep(15, Linkage.site(handleParseItem(), MethodHandles.lookup(), "", typeParseItem()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(15, null, error);
			}
		}
		try {
			return (TCItem) ((CallSite) linked.get()).getTarget().invokeExact(value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle handleParseItem() {
		Linkage linked = Linkage.cells.get(16);
		if(linked == null) {
			try {
				linked = Linkage.keep(16, MethodHandles.lookup().findStatic(TAward.class, "", typeBootstrap()), null);
			} catch(ReflectiveOperationException exception) {
				linked = Linkage.keep(16, null, Linkage.failure(exception));
			} catch(LinkageError error) {
				linked = Linkage.keep(16, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType typeParseItem() {
		Class<?>[] parameters = new Class<?>[]{String.class};
		return MethodType.methodType(TCItem.class, parameters);
	}
	/**
	 * Cell 17 finishes the item key built through cells 20, 19 and 18.
	 */
	private static String finishItemKey(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(17);
		if(linked == null) {
			try {
				linked = Linkage.keep(17, Linkage.site(handleFinish(), MethodHandles.lookup(), "", typeFinish()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(17, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendItemSeparator(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(18);
		if(linked == null) {
			try {
				linked = Linkage.keep(18, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(18, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendItemKey(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(19);
		if(linked == null) {
			try {
				linked = Linkage.keep(19, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(19, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendItemPath(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(20);
		if(linked == null) {
			try {
				linked = Linkage.keep(20, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(20, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Cell 21 finishes the action key built through cells 24, 23 and 22. The constructor passes
	 * that key to getStringList.
	 */
	private static String finishActionKey(StringBuilder builder) {
		Linkage linked = Linkage.cells.get(21);
		if(linked == null) {
			try {
				linked = Linkage.keep(21, Linkage.site(handleFinish(), MethodHandles.lookup(), "", typeFinish()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(21, null, error);
			}
		}
		try {
			return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendActionSeparator(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(22);
		if(linked == null) {
			try {
				linked = Linkage.keep(22, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(22, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendActionKey(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(23);
		if(linked == null) {
			try {
				linked = Linkage.keep(23, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(23, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static StringBuilder appendActionPath(StringBuilder builder, String value) {
		Linkage linked = Linkage.cells.get(24);
		if(linked == null) {
			try {
				linked = Linkage.keep(24, Linkage.site(handleAppend(), MethodHandles.lookup(), "", typeAppend()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(24, null, error);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	/**
	 * Takes no arguments and returns a double through the cell 25 site, bootstrapped with the
	 * handle cached in cell 26. chance() compares this value with CHANCE, so the range it yields
	 * decides what a given CHANCE means.
	 */
	private static double nextRandom() {
		Linkage linked = Linkage.cells.get(25);
		if(linked == null) {
			try {
				linked = Linkage.keep(25, Linkage.site(handleRandom(), MethodHandles.lookup(), "", typeRandom()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(25, null, error);
			}
		}
		try {
			return (double) ((CallSite) linked.get()).getTarget().invokeExact();
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle handleRandom() {
		Linkage linked = Linkage.cells.get(26);
		if(linked == null) {
			try {
				linked = Linkage.keep(26, MethodHandles.lookup().findStatic(TAward.class, "", typeBootstrap()), null);
			} catch(ReflectiveOperationException exception) {
				linked = Linkage.keep(26, null, Linkage.failure(exception));
			} catch(LinkageError error) {
				linked = Linkage.keep(26, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	/**
	 * Requested type for nextRandom's site: no parameters and a primitive double result, which the
	 * (double) cast in invokeExact must match.
	 */
	private static MethodType typeRandom() {
		Class<?>[] parameters = new Class<?>[0];
		return MethodType.methodType(double.class, parameters);
	}
	/**
	 * Runs one action through the cell 27 site of type (TAction, TPlayer, TChest, Location,
	 * TAward) to void. handleExecute supplies its bootstrap handle from cell 28.
	 */
	private static void executeAction(TAction action, TPlayer player, TChest chest, Location location, TAward award) {
		Linkage linked = Linkage.cells.get(27);
		if(linked == null) {
			try {
				linked = Linkage.keep(27, Linkage.site(handleExecute(), MethodHandles.lookup(), "", typeExecute()), null);
			} catch(LinkageError error) {
				linked = Linkage.keep(27, null, error);
			}
		}
		try {
			 ((CallSite) linked.get()).getTarget().invokeExact(action, player, chest, location, award);
			return;
		} catch(Throwable thrown) {
			throw Linkage.pass(thrown);
		}
	}
	private static MethodHandle handleExecute() {
		Linkage linked = Linkage.cells.get(28);
		if(linked == null) {
			try {
				linked = Linkage.keep(28, MethodHandles.lookup().findStatic(TAward.class, "", typeBootstrap()), null);
			} catch(ReflectiveOperationException exception) {
				linked = Linkage.keep(28, null, Linkage.failure(exception));
			} catch(LinkageError error) {
				linked = Linkage.keep(28, null, error);
			}
		}
		return (MethodHandle) linked.get();
	}
	private static MethodType typeExecute() {
		Class<?>[] parameters = new Class<?>[]{TAction.class, TPlayer.class, TChest.class, Location.class, TAward.class};
		return MethodType.methodType(void.class, parameters);
	}
	/**
	 * Ячейка с лениво связанным значением либо ошибкой связывания
	 */
	private static final class Linkage {
		/**
		 * One cell per helper call site or bootstrap handle, indexes 0 to 28. Each cell is filled
		 * at most once and never cleared.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(29);
		/**
		 * keep stores either a value with no error or no value with a non-null error, so get knows
		 * which one to hand back.
		 */
		final Object value;
		final LinkageError error;
		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}
		/**
		 * compareAndSet only stores into an empty cell, and the cell is read back afterwards. When
		 * two threads link the same cell at once, both end up with the first stored Linkage, and
		 * the other result is dropped.
		 */
		static Linkage keep(int cell, Object value, LinkageError error) {
			cells.compareAndSet(cell, null, new Linkage(value, error));
			return cells.get(cell);
		}
		/**
		 * Rethrows the same stored error object on every call, so a failed link fails the same way
		 * each time rather than being retried.
		 */
		Object get() {
			if(error != null)
				throw error;
			else
				return value;
		}
		/**
		 * Calls bootstrap with the arguments (lookup, name, requested type) and requires a
		 * CallSite whose target type equals arguments[2] exactly. Errors thrown by the bootstrap
		 * pass through unchanged. Any other throwable, including the ClassCastException and
		 * WrongMethodTypeException raised here, is wrapped in BootstrapMethodError, which callers
		 * catch as a LinkageError and cache.
		 */
		static Object site(MethodHandle bootstrap, Object ... arguments) {
			try {
				Object made = bootstrap.invokeWithArguments(arguments);
				if(!(made instanceof CallSite)) throw new ClassCastException();
				if(!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
				return made;
			} catch(Error error) {
				throw error;
			} catch(Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}
		/**
		 * Requires a bootstrap whose first parameter is Lookup and that takes at least two
		 * parameters. It invokes that bootstrap and passes the result through an identity handle
		 * for the class in arguments[2], which adapts the result to that class. Failures are
		 * reported the same way as in site.
		 */
		static Object constant(MethodHandle bootstrap, Object ... arguments) {
			try {
				if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
				return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
			} catch(Error error) {
				throw error;
			} catch(Throwable thrown) {
				throw new BootstrapMethodError(thrown);
			}
		}
		/**
		 * Maps a reflective failure to a LinkageError. A LinkageError cause is returned as is.
		 * Otherwise IllegalAccessException becomes IllegalAccessError, NoSuchMethodException
		 * becomes NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and anything
		 * else becomes IncompatibleClassChangeError, keeping the message. The cause is set to the
		 * exception's own cause, or to the exception itself when it has none.
		 */
		static LinkageError failure(ReflectiveOperationException thrown) {
			if(thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
			LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
			if(thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
			if(thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
			if(thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
			error.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());
			return error;
		}
		/**
		 * Throws thrown as it is. The unchecked cast to T lets a checked throwable escape without
		 * a throws clause, and the RuntimeException return type lets callers write throw pass(...)
		 * so the compiler sees that branch end. It never returns normally.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
