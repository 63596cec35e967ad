/*
 * Looks up constructors, methods and fields by reflection, creates instances, calls methods, and
 * reads or writes field values. Each public method does its work through small private helpers.
 * Each helper calls a call-site target that it links on first use and keeps in its own slot of
 * Linkage.cells. The helpers that take a ReflectionUtils$PackageType turn that and a class name
 * into a Class through one of the classOf variants. Linkage records either the linked object or
 * the LinkageError raised while linking it, so a failed link is rethrown on every later call
 * instead of being tried again. The bind methods form a second, separate cache: each fills one
 * slot of bootstrapCache with a ConstantCallSite.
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
import java.util.concurrent.atomic.AtomicReferenceArray;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

/**
 * Helpers for reflective access to constructors, methods and fields.
 */
public final class ReflectionUtils {

    // Call sites built by the bootstrap methods below, one slot per bootstrap method.
    private static transient volatile Object[] bootstrapCache;

    /**
     * Normalizes the requested types once, then walks the array from declaredConstructors in
     * order. Each constructor's parameter types are normalized and checked against the request
     * with matchesTypes, and the first constructor that passes is returned. When several would
     * pass, the array order decides which one wins. An empty array goes straight to the exception.
     */
    public static Constructor getConstructor(Class clazz, Class... parameterTypes) throws NoSuchMethodException {
        Class[] types = normalizeTypes(parameterTypes);
        Constructor[] constructors = declaredConstructors(clazz);
        int length = constructors.length;
        for (int i = 0; i < length; ++i) {
            Constructor c = constructors[i];
            if (!matchesTypes(normalizeConstructorTypes(parameterTypesOfConstructor(c)), types)) {
                continue;
            }
            return c;
        }
        // Reached only after every constructor has failed the check, including when
        // declaredConstructors returned no entries. The message text comes from
        // TripleMapItem.decrypt.
        throw new NoSuchMethodException(TripleMapItem.decrypt(""));
    }

    /**
     * classOf takes the package type first and the name second, the reverse of this method's
     * parameter order. A failure inside classOf is rethrown unchanged through Linkage.pass, so it
     * can surface as an undeclared checked exception.
     */
    public static Constructor getConstructor(String clazz, ReflectionUtils$PackageType packageType, Class... parameterTypes) throws NoSuchMethodException {
        return getConstructor(classOf(packageType, clazz), parameterTypes);
    }

    /**
     * Parameter types come from typesOf applied to the same argument array, so the constructor is
     * chosen from what typesOf returns for these arguments. NoSuchMethodException is thrown before
     * newInstance runs, so nothing is created when no constructor matches.
     */
    public static Object instantiateObject(Class clazz, Object... objects) throws NoSuchMethodException {
        return newInstance(getConstructor(clazz, typesOf(objects)), objects);
    }

    /**
     * Uses classOf2, which has its own cell (15) but the same bootstrap handle and call-site type
     * as classOf.
     */
    public static Object instantiateObject(String clazz, ReflectionUtils$PackageType packageType, Object... objects) throws NoSuchMethodException {
        return instantiateObject(classOf2(packageType, clazz), objects);
    }

    /**
     * The name is tested before the parameter types, so only methods whose name passes nameEquals
     * have their parameter types fetched and normalized. The first method in declaredMethods order
     * that passes both tests is returned.
     */
    public static Method getMethod(Class clazz, String name, Class... parameterTypes) throws NoSuchMethodException {
        Class[] types = normalizeTypes2(parameterTypes);
        Method[] methods = declaredMethods(clazz);
        int length = methods.length;
        for (int i = 0; i < length; ++i) {
            Method m = methods[i];
            // methodName(m) is passed as the String argument and the requested name as the Object
            // argument of nameEquals. Swapping them changes the static argument types used by
            // invokeExact, and the call would then fail with WrongMethodTypeException.
            if (!nameEquals(methodName(m), name)) continue;
            // The method's types go through normalizeTypes3 and the request through
            // normalizeTypes2. Each has its own cell, but both are linked through the same
            // bootstrap handle and the same (Class[])Class[] type.
            if (!matchesTypes2(normalizeTypes3(parameterTypesOfMethod(m)), types)) continue;
            return m;
        }
        // Thrown when no method passes both checks, and at once when declaredMethods returns no
        // entries.
        throw new NoSuchMethodException(TripleMapItem.decrypt(""));
    }

    /**
     * Resolves the class with classOf3 (cell 27) and then searches it like the Class overload.
     */
    public static Method getMethod(String clazz, ReflectionUtils$PackageType packageType, String name, Class... parameterTypes) throws NoSuchMethodException {
        return getMethod(classOf3(packageType, clazz), name, parameterTypes);
    }

    /**
     * The search class is instance.getClass(), the runtime class rather than the static type of
     * the reference. A null instance therefore throws NullPointerException before any lookup. The
     * argument types come from typesOf2.
     */
    public static Object invokeMethod(Object instance, String methodname, Object... objects) throws NoSuchMethodException {
        return invoke(getMethod(instance.getClass(), methodname, typesOf2(objects)), instance, objects);
    }

    /**
     * An explicit clazz lets the caller search a class other than the runtime class of instance.
     * instance is still passed to invoke2 as the receiver.
     */
    public static Object invokeMethod(Object instance, Class clazz, String methodname, Object... objects) throws NoSuchMethodException {
        return invoke2(getMethod(clazz, methodname, typesOf3(objects)), instance, objects);
    }

    /**
     * Resolves the class with classOf4 and delegates to the Class overload, so both overloads end
     * in the same getMethod and invoke2 path.
     */
    public static Object invokeMethod(Object instance, String className, ReflectionUtils$PackageType packageType, String methodname, Object... objects) throws NoSuchMethodException {
        return invokeMethod(instance, classOf4(packageType, className), methodname, objects);
    }

    /**
     * The declared flag picks between the two private field helpers, getDeclaredField and
     * getField(Class, String). Every Field returned by this method has gone through
     * setAccessible(field, true) first. Nothing is cached, so each call repeats both steps.
     */
    public static Field getField(Class clazz, boolean declared, String fieldname) {
        Field field = declared ? getDeclaredField(clazz, fieldname) : getField(clazz, fieldname);
        setAccessible(field, true);
        return field;
    }

    /**
     * Resolves the class with classOf5 (cell 40) before the same lookup and setAccessible steps.
     */
    public static Field getField(String className, ReflectionUtils$PackageType packageType, boolean declared, String fieldname) {
        return getField(classOf5(packageType, className), declared, fieldname);
    }

    /**
     * The Field is looked up and made accessible on every read, because getField keeps no result
     * between calls.
     */
    public static Object getValue(Object instance, Class clazz, boolean declared, String fieldname) {
        return fieldValue(getField(clazz, declared, fieldname), instance);
    }

    /**
     * Resolves the class with classOf6 (cell 43), then reads through the Class overload.
     */
    public static Object getValue(Object instance, String className, ReflectionUtils$PackageType packageType, boolean declared, String fieldname) {
        return getValue(instance, classOf6(packageType, className), declared, fieldname);
    }

    /**
     * Uses the runtime class of instance, so a null instance throws NullPointerException before
     * the field lookup.
     */
    public static Object getValue(Object instance, boolean declared, String fieldname) {
        return getValue(instance, instance.getClass(), declared, fieldname);
    }

    /**
     * Looks up the Field again through getField and hands the field, instance and value to
     * setFieldValue in that order.
     */
    public static void setValue(Object instance, Class clazz, boolean declared, String fieldname, Object value) {
        setFieldValue(getField(clazz, declared, fieldname), instance, value);
    }

    /**
     * Resolves the class with classOf7 (cell 46), the last cell that Linkage.cells has room for.
     */
    public static void setValue(Object instance, String className, ReflectionUtils$PackageType packageType, boolean declared, String fieldname, Object value) {
        setValue(instance, classOf7(packageType, className), declared, fieldname, value);
    }

    /**
     * Uses the runtime class of instance, so a null instance throws NullPointerException.
     */
    public static void setValue(Object instance, boolean declared, String fieldname, Object value) {
        setValue(instance, instance.getClass(), declared, fieldname, value);
    }

    /**
     * Has the (Object, String, MethodType) to Object shape that bootstrapType describes. The
     * lookup and name arguments are never read: the class and member come from
     * TripleMapItem.decrypt, and the lookup is this class's own. For a virtual target the first
     * parameter of t is the receiver, which findVirtual leaves out, so it is dropped. For example,
     * t = (R, int)String becomes the lookup type (int)String, and asType(t) restores the exact
     * type (R, int)String.
     */
    private static Object bindItemDataVirtualA(Object lookup0, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The first call of any bind method creates the shared 17-slot array. Slots 0 to 16 are
        // each used by exactly one bind method.
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        // Once the slot holds a call site, later calls return that same object without another
        // lookup. A ClassNotFoundException, IllegalAccessException or NoSuchMethodException from
        // the lookup leaves the slot empty.
        if (ReflectionUtils.bootstrapCache[14] == null) {
            ReflectionUtils.bootstrapCache[14] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[14];
    }

    /**
     * For a static target there is no receiver, so t is passed to findStatic unchanged. The
     * asType(t) call then asks for the type the handle already has. The result is kept in slot 9.
     */
    private static Object bindNoteColorStaticA(Object lookup1, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[9] == null) {
            ReflectionUtils.bootstrapCache[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t).asType(t));
        }
        return ReflectionUtils.bootstrapCache[9];
    }

    /**
     * Same virtual pattern as bindItemDataVirtualA, with its own slot 13. The call-site type still
     * drops its first parameter for the lookup.
     */
    private static Object bindItemDataVirtualB(Object lookup2, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[13] == null) {
            ReflectionUtils.bootstrapCache[13] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[13];
    }

    /**
     * Static lookup with t unchanged, kept in slot 8.
     */
    private static Object bindNoteColorStaticB(Object lookup3, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[8] == null) {
            ReflectionUtils.bootstrapCache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t).asType(t));
        }
        return ReflectionUtils.bootstrapCache[8];
    }

    /**
     * Virtual lookup, with the receiver dropped from t for findVirtual. The result is kept in slot
     * 5.
     */
    private static Object bindItemDataVirtualC(Object lookup4, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[5] == null) {
            ReflectionUtils.bootstrapCache[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[5];
    }

    /**
     * Virtual lookup kept in slot 7. Like the others, it fills its slot once and then returns the
     * stored call site.
     */
    private static Object bindItemDataVirtualD(Object lookup5, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[7] == null) {
            ReflectionUtils.bootstrapCache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[7];
    }

    /**
     * Virtual lookup kept in slot 1. The lookup and name arguments are not read here either.
     */
    private static Object bindNoteColorVirtualA(Object lookup6, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[1] == null) {
            ReflectionUtils.bootstrapCache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[1];
    }

    /**
     * Virtual lookup kept in slot 3.
     */
    private static Object bindNoteColorVirtualB(Object lookup7, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[3] == null) {
            ReflectionUtils.bootstrapCache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[3];
    }

    /**
     * Virtual lookup kept in slot 10.
     */
    private static Object bindUtilsVirtualA(Object lookup8, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[10] == null) {
            ReflectionUtils.bootstrapCache[10] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[10];
    }

    /**
     * Virtual lookup kept in slot 4.
     */
    private static Object bindNoteColorVirtualC(Object lookup9, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[4] == null) {
            ReflectionUtils.bootstrapCache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[4];
    }

    /**
     * Virtual lookup kept in slot 16, the highest index of the 17-slot array.
     */
    private static Object bindUtilsVirtualB(Object lookup10, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[16] == null) {
            ReflectionUtils.bootstrapCache[16] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[16];
    }

    /**
     * Virtual lookup kept in slot 15.
     */
    private static Object bindItemDataVirtualE(Object lookup11, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[15] == null) {
            ReflectionUtils.bootstrapCache[15] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[15];
    }

    /**
     * Virtual lookup kept in slot 2.
     */
    private static Object bindItemDataVirtualF(Object lookup12, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[2] == null) {
            ReflectionUtils.bootstrapCache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[2];
    }

    /**
     * Static lookup, where t is used unchanged because there is no receiver to drop. The result is
     * kept in slot 6.
     */
    private static Object bindItemDataStatic(Object lookup13, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[6] == null) {
            ReflectionUtils.bootstrapCache[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t).asType(t));
        }
        return ReflectionUtils.bootstrapCache[6];
    }

    /**
     * Virtual lookup kept in slot 11.
     */
    private static Object bindItemDataVirtualG(Object lookup14, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[11] == null) {
            ReflectionUtils.bootstrapCache[11] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[11];
    }

    /**
     * Virtual lookup kept in slot 12.
     */
    private static Object bindUtilsVirtualC(Object lookup15, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[12] == null) {
            ReflectionUtils.bootstrapCache[12] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[12];
    }

    /**
     * Virtual lookup kept in slot 0.
     */
    private static Object bindUtilsVirtualD(Object lookup16, String n, MethodType t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (ReflectionUtils.bootstrapCache == null) {
            ReflectionUtils.bootstrapCache = new Object[17];
        }
        if (ReflectionUtils.bootstrapCache[0] == null) {
            ReflectionUtils.bootstrapCache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TripleMapItem.decrypt("")), TripleMapItem.decrypt(""), t.dropParameterTypes(0, 1)).asType(t));
        }
        return ReflectionUtils.bootstrapCache[0];
    }

    /**
     * All the private helpers below follow this pattern. Read the cell. If it is empty, link a
     * call site through Linkage.site with a bootstrap handle, this class's lookup, a name and the
     * exact call type, and store the result with keep. Then invoke the call site's target. Here
     * the cell is 0 and the type is (Class[])Class[].
     */
    private static Class[] normalizeTypes(Class[] types) {
        Linkage root = Linkage.cells.get(0);
        if (root == null) {
            try {
                // normalizeTypesBootstrap may itself throw the LinkageError it cached in cell 1.
                // That error is caught here and also stored in cell 0, so this helper keeps
                // rethrowing it.
                root = Linkage.keep(0, Linkage.site(ReflectionUtils.normalizeTypesBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.classArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(0, null, failure);
            }
        }
        try {
            // invokeExact needs the call site's target type to be exactly (Class[])Class[]. That
            // symbolic type comes from the argument's static type and the cast on the result.
            // Linkage.site has already checked the target against classArrayType, and changing
            // either the cast or the argument type here would raise WrongMethodTypeException.
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(types);
        } catch (Throwable t) {
            // pass always throws the original throwable, checked or not. The throw keyword only
            // tells the compiler that this path ends.
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 1 holds a static method of this class found with bootstrapType. Cells 0, 6, 16 and 24
     * all link through this handle, so the lookup runs once for all four. A
     * ReflectiveOperationException is turned into a LinkageError by Linkage.failure before it is
     * cached.
     */
    private static MethodHandle normalizeTypesBootstrap() {
        Linkage handle = Linkage.cells.get(1);
        if (handle == null) {
            try {
                handle = Linkage.keep(1, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Object, String, MethodType) returning Object. These are the parameter and return types of
     * the bind methods above, and the shape that each bootstrap lookup below asks findStatic for.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Both the call type passed to Linkage.site and the type its check compares against for all
     * four normalize helpers.
     */
    private static MethodType classArrayType() {
        Class<?> classArray = Class[].class;
        Class<?>[] parameters = {classArray};
        return MethodType.methodType(classArray, parameters);
    }

    /**
     * Cell 2 keeps the call site, linked through the bootstrap handle kept in cell 3. The call
     * type is (Class)Constructor[].
     */
    private static Constructor[] declaredConstructors(Class clazz) {
        Linkage root = Linkage.cells.get(2);
        if (root == null) {
            try {
                root = Linkage.keep(2, Linkage.site(ReflectionUtils.declaredConstructorsBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.classToConstructorsType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(2, null, failure);
            }
        }
        try {
            return (Constructor[]) ((CallSite) root.get()).getTarget().invokeExact(clazz);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 3 is used only by declaredConstructors.
     */
    private static MethodHandle declaredConstructorsBootstrap() {
        Linkage handle = Linkage.cells.get(3);
        if (handle == null) {
            try {
                handle = Linkage.keep(3, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(3, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(3, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Class)Constructor[], which must match the static types used in the invokeExact call of
     * declaredConstructors.
     */
    private static MethodType classToConstructorsType() {
        Class<?> returned = Constructor[].class;
        Class<?> parameter = Class.class;
        Class<?>[] parameters = {parameter};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 4. The bootstrap in cell 5 is shared with matchesTypes2 (cell 23). The (boolean) cast
     * makes the expected return type primitive boolean, as twoClassArraysToBooleanType declares.
     */
    private static boolean matchesTypes(Class[] first, Class[] second) {
        Linkage root = Linkage.cells.get(4);
        if (root == null) {
            try {
                root = Linkage.keep(4, Linkage.site(ReflectionUtils.matchesTypesBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.twoClassArraysToBooleanType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(4, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) root.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Linked at most once for both matchesTypes and matchesTypes2, because keep keeps only the
     * first result stored in cell 5.
     */
    private static MethodHandle matchesTypesBootstrap() {
        Linkage handle = Linkage.cells.get(5);
        if (handle == null) {
            try {
                handle = Linkage.keep(5, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(5, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(5, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * Boolean.TYPE is the primitive boolean class, not java.lang.Boolean. Using the boxed class
     * would make the type check in Linkage.site fail.
     */
    private static MethodType twoClassArraysToBooleanType() {
        Class<?> classArray = Class[].class;
        Class<?>[] parameters = {classArray, classArray};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Has its own cell 6 but the same bootstrap and type as normalizeTypes, so the two get
     * separate call sites from one handle.
     */
    private static Class[] normalizeConstructorTypes(Class[] types) {
        Linkage root = Linkage.cells.get(6);
        if (root == null) {
            try {
                root = Linkage.keep(6, Linkage.site(ReflectionUtils.normalizeTypesBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.classArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(6, null, failure);
            }
        }
        try {
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(types);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 7 keeps the call site, and cell 8 keeps the bootstrap handle. getConstructor calls this
     * helper on every constructor it tries.
     */
    private static Class[] parameterTypesOfConstructor(Constructor constructor) {
        Linkage root = Linkage.cells.get(7);
        if (root == null) {
            try {
                root = Linkage.keep(7, Linkage.site(ReflectionUtils.parameterTypesOfConstructorBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.constructorToClassArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(7, null, failure);
            }
        }
        try {
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(constructor);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle parameterTypesOfConstructorBootstrap() {
        Linkage handle = Linkage.cells.get(8);
        if (handle == null) {
            try {
                handle = Linkage.keep(8, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(8, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(8, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Constructor)Class[]. The parameter is the reflective Constructor type, matching the static
     * type of the argument in parameterTypesOfConstructor.
     */
    private static MethodType constructorToClassArrayType() {
        Class<?> returned = Class[].class;
        Class<?> parameter = Constructor.class;
        Class<?>[] parameters = {parameter};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 9. Cell 10 holds the bootstrap handle shared by all seven class resolvers (cells 9, 15,
     * 27, 33, 40, 43 and 46). Each public overload that takes a package type uses its own
     * resolver, so each links its own call site on first use.
     */
    private static Class classOf(ReflectionUtils$PackageType packageType, String name) {
        Linkage root = Linkage.cells.get(9);
        if (root == null) {
            try {
                root = Linkage.keep(9, Linkage.site(ReflectionUtils.classOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.packageTypeStringToClassType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(9, null, failure);
            }
        }
        try {
            return (Class) ((CallSite) root.get()).getTarget().invokeExact(packageType, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Looked up once for all seven classOf variants. Its failure is cached in cell 10, and each
     * variant that then fails to link also stores the error in its own cell.
     */
    private static MethodHandle classOfBootstrap() {
        Linkage handle = Linkage.cells.get(10);
        if (handle == null) {
            try {
                handle = Linkage.keep(10, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(10, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(10, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * The package type comes before the name, which is the order every classOf variant passes them
     * to invokeExact.
     */
    private static MethodType packageTypeStringToClassType() {
        Class<?> returned = Class.class;
        Class<?> packageType = ReflectionUtils$PackageType.class;
        Class<?> name = String.class;
        Class<?>[] parameters = {packageType, name};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 11, with its bootstrap in cell 12. The result needs no cast because the call type
     * already returns Object.
     */
    private static Object newInstance(Constructor constructor, Object[] arguments) {
        Linkage root = Linkage.cells.get(11);
        if (root == null) {
            try {
                root = Linkage.keep(11, Linkage.site(ReflectionUtils.newInstanceBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.constructorObjectArrayToObjectType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(11, null, failure);
            }
        }
        try {
            return ((CallSite) root.get()).getTarget().invokeExact(constructor, arguments);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle newInstanceBootstrap() {
        Linkage handle = Linkage.cells.get(12);
        if (handle == null) {
            try {
                handle = Linkage.keep(12, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(12, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(12, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Constructor, Object[])Object. The argument array is passed as one Object[] parameter, not
     * spread out.
     */
    private static MethodType constructorObjectArrayToObjectType() {
        Class<?> constructor = Constructor.class;
        Class<?> object = Object.class;
        Class<?> objectArray = Object[].class;
        Class<?>[] parameters = {constructor, objectArray};
        return MethodType.methodType(object, parameters);
    }

    /**
     * Cell 13. Its bootstrap in cell 14 is shared with typesOf2 (30) and typesOf3 (32).
     */
    private static Class[] typesOf(Object[] objects) {
        Linkage root = Linkage.cells.get(13);
        if (root == null) {
            try {
                root = Linkage.keep(13, Linkage.site(ReflectionUtils.typesOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.objectArrayToClassArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(13, null, failure);
            }
        }
        try {
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(objects);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * The single bootstrap lookup behind all three typesOf helpers.
     */
    private static MethodHandle typesOfBootstrap() {
        Linkage handle = Linkage.cells.get(14);
        if (handle == null) {
            try {
                handle = Linkage.keep(14, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(14, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(14, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Object[])Class[]: one type is derived for the whole argument array at once.
     */
    private static MethodType objectArrayToClassArrayType() {
        Class<?>[] parameters = {Object[].class};
        MethodType type = MethodType.methodType(Class[].class, parameters);
        return type;
    }

    /**
     * Cell 15, used only by instantiateObject with a package type.
     */
    private static Class classOf2(ReflectionUtils$PackageType packageType, String name) {
        Linkage root = Linkage.cells.get(15);
        if (root == null) {
            try {
                root = Linkage.keep(15, Linkage.site(ReflectionUtils.classOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.packageTypeStringToClassType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(15, null, failure);
            }
        }
        try {
            return (Class) ((CallSite) root.get()).getTarget().invokeExact(packageType, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 16, used by getMethod for the requested parameter types.
     */
    private static Class[] normalizeTypes2(Class[] types) {
        Linkage root = Linkage.cells.get(16);
        if (root == null) {
            try {
                root = Linkage.keep(16, Linkage.site(ReflectionUtils.normalizeTypesBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.classArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(16, null, failure);
            }
        }
        try {
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(types);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 17 keeps the call site, and cell 18 keeps the bootstrap. The call type is
     * (Class)Method[].
     */
    private static Method[] declaredMethods(Class clazz) {
        Linkage root = Linkage.cells.get(17);
        if (root == null) {
            try {
                root = Linkage.keep(17, Linkage.site(ReflectionUtils.declaredMethodsBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.classToMethodsType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(17, null, failure);
            }
        }
        try {
            return (Method[]) ((CallSite) root.get()).getTarget().invokeExact(clazz);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle declaredMethodsBootstrap() {
        Linkage handle = Linkage.cells.get(18);
        if (handle == null) {
            try {
                handle = Linkage.keep(18, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(18, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(18, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Class)Method[], matching the static types used in declaredMethods.
     */
    private static MethodType classToMethodsType() {
        Class<?> returned = Method[].class;
        Class<?> parameter = Class.class;
        Class<?>[] parameters = {parameter};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 19, with its bootstrap in cell 20. The second parameter is declared Object, so the call
     * type is (String, Object)boolean even when a String is passed.
     */
    private static boolean nameEquals(String name, Object other) {
        Linkage root = Linkage.cells.get(19);
        if (root == null) {
            try {
                root = Linkage.keep(19, Linkage.site(ReflectionUtils.nameEqualsBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.stringObjectToBooleanType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(19, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) root.get()).getTarget().invokeExact(name, other);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle nameEqualsBootstrap() {
        Linkage handle = Linkage.cells.get(20);
        if (handle == null) {
            try {
                handle = Linkage.keep(20, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(20, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(20, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (String, Object)boolean, matching the parameter declarations of nameEquals.
     */
    private static MethodType stringObjectToBooleanType() {
        Class<?> returned = Boolean.TYPE;
        Class<?> string = String.class;
        Class<?> object = Object.class;
        Class<?>[] parameters = {string, object};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 21, with its bootstrap in cell 22. The (String) cast makes String the exact return
     * type.
     */
    private static String methodName(Method method) {
        Linkage root = Linkage.cells.get(21);
        if (root == null) {
            try {
                root = Linkage.keep(21, Linkage.site(ReflectionUtils.methodNameBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.methodToStringType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(21, null, failure);
            }
        }
        try {
            return (String) ((CallSite) root.get()).getTarget().invokeExact(method);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle methodNameBootstrap() {
        Linkage handle = Linkage.cells.get(22);
        if (handle == null) {
            try {
                handle = Linkage.keep(22, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(22, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(22, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    private static MethodType methodToStringType() {
        Class<?> returned = String.class;
        Class<?> parameter = Method.class;
        Class<?>[] parameters = {parameter};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 23. It shares its bootstrap with matchesTypes but is linked to its own call site.
     */
    private static boolean matchesTypes2(Class[] first, Class[] second) {
        Linkage root = Linkage.cells.get(23);
        if (root == null) {
            try {
                root = Linkage.keep(23, Linkage.site(ReflectionUtils.matchesTypesBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.twoClassArraysToBooleanType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(23, null, failure);
            }
        }
        try {
            return (boolean) ((CallSite) root.get()).getTarget().invokeExact(first, second);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 24. It normalizes a candidate method's parameter types in getMethod.
     */
    private static Class[] normalizeTypes3(Class[] types) {
        Linkage root = Linkage.cells.get(24);
        if (root == null) {
            try {
                root = Linkage.keep(24, Linkage.site(ReflectionUtils.normalizeTypesBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.classArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(24, null, failure);
            }
        }
        try {
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(types);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 25, with its bootstrap in cell 26. Called once for each method whose name passed
     * nameEquals.
     */
    private static Class[] parameterTypesOfMethod(Method method) {
        Linkage root = Linkage.cells.get(25);
        if (root == null) {
            try {
                root = Linkage.keep(25, Linkage.site(ReflectionUtils.parameterTypesOfMethodBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.methodToClassArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(25, null, failure);
            }
        }
        try {
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(method);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle parameterTypesOfMethodBootstrap() {
        Linkage handle = Linkage.cells.get(26);
        if (handle == null) {
            try {
                handle = Linkage.keep(26, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(26, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(26, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Method)Class[], the Method counterpart of constructorToClassArrayType.
     */
    private static MethodType methodToClassArrayType() {
        Class<?> returned = Class[].class;
        Class<?> parameter = Method.class;
        Class<?>[] parameters = {parameter};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 27, used only by getMethod with a package type.
     */
    private static Class classOf3(ReflectionUtils$PackageType packageType, String name) {
        Linkage root = Linkage.cells.get(27);
        if (root == null) {
            try {
                root = Linkage.keep(27, Linkage.site(ReflectionUtils.classOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.packageTypeStringToClassType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(27, null, failure);
            }
        }
        try {
            return (Class) ((CallSite) root.get()).getTarget().invokeExact(packageType, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 28. Its bootstrap in cell 29 is shared with invoke2 (cell 31). Method, receiver and
     * argument array are passed in that order.
     */
    private static Object invoke(Method method, Object instance, Object[] arguments) {
        Linkage root = Linkage.cells.get(28);
        if (root == null) {
            try {
                root = Linkage.keep(28, Linkage.site(ReflectionUtils.invokeBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.methodObjectObjectArrayToObjectType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(28, null, failure);
            }
        }
        try {
            return ((CallSite) root.get()).getTarget().invokeExact(method, instance, arguments);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle invokeBootstrap() {
        Linkage handle = Linkage.cells.get(29);
        if (handle == null) {
            try {
                handle = Linkage.keep(29, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(29, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(29, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Method, Object, Object[])Object. The receiver is typed Object, so an instance of any class
     * can be passed without changing the call type.
     */
    private static MethodType methodObjectObjectArrayToObjectType() {
        Class<?> method = Method.class;
        Class<?> object = Object.class;
        Class<?> objectArray = Object[].class;
        Class<?>[] parameters = {method, object, objectArray};
        return MethodType.methodType(object, parameters);
    }

    /**
     * Cell 30, used by invokeMethod for instance.getClass().
     */
    private static Class[] typesOf2(Object[] objects) {
        Linkage root = Linkage.cells.get(30);
        if (root == null) {
            try {
                root = Linkage.keep(30, Linkage.site(ReflectionUtils.typesOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.objectArrayToClassArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(30, null, failure);
            }
        }
        try {
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(objects);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 31, reached from both invokeMethod overloads that take a class. It has the same
     * signature and bootstrap as invoke.
     */
    private static Object invoke2(Method method, Object instance, Object[] arguments) {
        Linkage root = Linkage.cells.get(31);
        if (root == null) {
            try {
                root = Linkage.keep(31, Linkage.site(ReflectionUtils.invokeBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.methodObjectObjectArrayToObjectType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(31, null, failure);
            }
        }
        try {
            return ((CallSite) root.get()).getTarget().invokeExact(method, instance, arguments);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 32, used by invokeMethod with an explicit class.
     */
    private static Class[] typesOf3(Object[] objects) {
        Linkage root = Linkage.cells.get(32);
        if (root == null) {
            try {
                root = Linkage.keep(32, Linkage.site(ReflectionUtils.typesOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.objectArrayToClassArrayType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(32, null, failure);
            }
        }
        try {
            return (Class[]) ((CallSite) root.get()).getTarget().invokeExact(objects);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 33, used by invokeMethod with a package type.
     */
    private static Class classOf4(ReflectionUtils$PackageType packageType, String name) {
        Linkage root = Linkage.cells.get(33);
        if (root == null) {
            try {
                root = Linkage.keep(33, Linkage.site(ReflectionUtils.classOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.packageTypeStringToClassType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(33, null, failure);
            }
        }
        try {
            return (Class) ((CallSite) root.get()).getTarget().invokeExact(packageType, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 34, with its bootstrap in cell 35. The call is written as a statement so that its
     * symbolic return type is void, matching fieldBooleanToVoidType. Assigning the result would
     * change the required type.
     */
    private static void setAccessible(Field field, boolean accessible) {
        Linkage root = Linkage.cells.get(34);
        if (root == null) {
            try {
                root = Linkage.keep(34, Linkage.site(ReflectionUtils.setAccessibleBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.fieldBooleanToVoidType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(34, null, failure);
            }
        }
        try {
            ((CallSite) root.get()).getTarget().invokeExact(field, accessible);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle setAccessibleBootstrap() {
        Linkage handle = Linkage.cells.get(35);
        if (handle == null) {
            try {
                handle = Linkage.keep(35, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(35, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(35, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * Void.TYPE gives a void return, and Boolean.TYPE a primitive boolean flag.
     */
    private static MethodType fieldBooleanToVoidType() {
        Class<?> returned = Void.TYPE;
        Class<?> field = Field.class;
        Class<?>[] parameters = {field, Boolean.TYPE};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 36, with its bootstrap in cell 37. Used when getField's declared flag is true.
     */
    private static Field getDeclaredField(Class clazz, String name) {
        Linkage root = Linkage.cells.get(36);
        if (root == null) {
            try {
                root = Linkage.keep(36, Linkage.site(ReflectionUtils.declaredFieldBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.classStringToFieldType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(36, null, failure);
            }
        }
        try {
            return (Field) ((CallSite) root.get()).getTarget().invokeExact(clazz, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle declaredFieldBootstrap() {
        Linkage handle = Linkage.cells.get(37);
        if (handle == null) {
            try {
                handle = Linkage.keep(37, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(37, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(37, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * Shared by getDeclaredField and getField(Class, String), which still link through different
     * bootstraps in cells 37 and 39.
     */
    private static MethodType classStringToFieldType() {
        Class<?> returned = Field.class;
        Class<?> clazz = Class.class;
        Class<?> name = String.class;
        Class<?>[] parameters = {clazz, name};
        return MethodType.methodType(returned, parameters);
    }

    /**
     * Cell 38, with its bootstrap in cell 39. Used when the declared flag is false. Java tells
     * this private overload apart from the public getField by its two-parameter list.
     */
    private static Field getField(Class clazz, String name) {
        Linkage root = Linkage.cells.get(38);
        if (root == null) {
            try {
                root = Linkage.keep(38, Linkage.site(ReflectionUtils.fieldBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.classStringToFieldType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(38, null, failure);
            }
        }
        try {
            return (Field) ((CallSite) root.get()).getTarget().invokeExact(clazz, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle fieldBootstrap() {
        Linkage handle = Linkage.cells.get(39);
        if (handle == null) {
            try {
                handle = Linkage.keep(39, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(39, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(39, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * Cell 40, used by getField with a package type.
     */
    private static Class classOf5(ReflectionUtils$PackageType packageType, String name) {
        Linkage root = Linkage.cells.get(40);
        if (root == null) {
            try {
                root = Linkage.keep(40, Linkage.site(ReflectionUtils.classOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.packageTypeStringToClassType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(40, null, failure);
            }
        }
        try {
            return (Class) ((CallSite) root.get()).getTarget().invokeExact(packageType, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 41, with its bootstrap in cell 42. The call type is (Field, Object)Object: the field
     * comes first, then the instance.
     */
    private static Object fieldValue(Field field, Object instance) {
        Linkage root = Linkage.cells.get(41);
        if (root == null) {
            try {
                root = Linkage.keep(41, Linkage.site(ReflectionUtils.fieldValueBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.fieldObjectToObjectType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(41, null, failure);
            }
        }
        try {
            return ((CallSite) root.get()).getTarget().invokeExact(field, instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle fieldValueBootstrap() {
        Linkage handle = Linkage.cells.get(42);
        if (handle == null) {
            try {
                handle = Linkage.keep(42, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(42, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(42, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Field, Object)Object, matching the argument order used by getValue.
     */
    private static MethodType fieldObjectToObjectType() {
        Class<?> field = Field.class;
        Class<?> object = Object.class;
        Class<?>[] parameters = {field, object};
        return MethodType.methodType(object, parameters);
    }

    /**
     * Cell 43, used by getValue with a package type.
     */
    private static Class classOf6(ReflectionUtils$PackageType packageType, String name) {
        Linkage root = Linkage.cells.get(43);
        if (root == null) {
            try {
                root = Linkage.keep(43, Linkage.site(ReflectionUtils.classOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.packageTypeStringToClassType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(43, null, failure);
            }
        }
        try {
            return (Class) ((CallSite) root.get()).getTarget().invokeExact(packageType, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cell 44, with its bootstrap in cell 45. Like setAccessible, it is invoked as a statement so
     * the call type returns void.
     */
    private static void setFieldValue(Field field, Object instance, Object value) {
        Linkage root = Linkage.cells.get(44);
        if (root == null) {
            try {
                root = Linkage.keep(44, Linkage.site(ReflectionUtils.setFieldValueBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.fieldObjectObjectToVoidType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(44, null, failure);
            }
        }
        try {
            ((CallSite) root.get()).getTarget().invokeExact(field, instance, value);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle setFieldValueBootstrap() {
        Linkage handle = Linkage.cells.get(45);
        if (handle == null) {
            try {
                handle = Linkage.keep(45, MethodHandles.lookup().findStatic(ReflectionUtils.class, "", ReflectionUtils.bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                handle = Linkage.keep(45, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                handle = Linkage.keep(45, null, failure);
            }
        }
        return (MethodHandle) handle.get();
    }

    /**
     * (Field, Object, Object)void. The last two parameters are both Object: the instance, then the
     * value.
     */
    private static MethodType fieldObjectObjectToVoidType() {
        Class<?> field = Field.class;
        Class<?> object = Object.class;
        Class<?> returned = Void.TYPE;
        Class<?> value = object;
        Class<?>[] parameters = {field, object, value};
        MethodType type = MethodType.methodType(returned, parameters);
        return type;
    }

    /**
     * Cell 46, the highest index in Linkage.cells. Adding a helper needs a larger array in the
     * static initializer.
     */
    private static Class classOf7(ReflectionUtils$PackageType packageType, String name) {
        Linkage root = Linkage.cells.get(46);
        if (root == null) {
            try {
                root = Linkage.keep(46, Linkage.site(ReflectionUtils.classOfBootstrap(), MethodHandles.lookup(), "", ReflectionUtils.packageTypeStringToClassType()), null);
            } catch (LinkageError failure) {
                root = Linkage.keep(46, null, failure);
            }
        }
        try {
            return (Class) ((CallSite) root.get()).getTarget().invokeExact(packageType, name);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Holds, per cell, either a linked call site or bootstrap handle, or the error raised while linking it.
     */
    private static final class Linkage {

        /**
         * One slot per cell number, from 0 to 46. An empty slot means that cell has not been
         * linked yet.
         */
        static final AtomicReferenceArray<Linkage> cells;
        /**
         * The linked CallSite or MethodHandle. It is null when linking failed.
         */
        final Object value;
        /**
         * The error raised while linking. When it is set, get throws it instead of returning
         * value.
         */
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores the new entry only if the slot is still empty, and the slot is then
         * read back. If two threads link at once, both use whichever entry landed first, and the
         * other one is discarded. Cells are written only here, so a filled slot, error included,
         * is never replaced.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            Linkage linkage = new Linkage(value, error);
            cells.compareAndSet(cell, null, linkage);
            return cells.get(cell);
        }

        /**
         * The same stored error object is thrown on every call, so a failed link is never tried
         * again.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * arguments holds the lookup, name and expected MethodType, in that order. The bootstrap
         * must return a CallSite whose target type equals arguments[2]. Otherwise
         * ClassCastException or WrongMethodTypeException is thrown.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object result = bootstrap.invokeWithArguments(arguments);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // This equality check means a type mismatch fails once, at link time, and is
                // cached as a LinkageError. Without it, the mismatch would show up as a
                // WrongMethodTypeException at every invokeExact call.
                if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                // Errors, including a LinkageError from the bootstrap, pass through unchanged, so
                // callers can catch and cache them as they are.
                throw error;
            } catch (Throwable thrown) {
                // Every non-Error throwable is wrapped in BootstrapMethodError, a LinkageError.
                // This includes the ClassCastException and WrongMethodTypeException thrown above
                // and any exception the bootstrap throws.
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters, the first of type
         * MethodHandles.Lookup. Its result is passed through an identity handle for the class in
         * arguments[2], and invoke converts the result to that class. For a boxed result and a
         * primitive class such as int.class, this unboxes. For an incompatible type, the
         * ClassCastException becomes a BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2) {
                    throw new BootstrapMethodError();
                }
                if (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a ReflectiveOperationException into a LinkageError so that it can be stored in a
         * Linkage. For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
         * with the same message and the exception itself as its cause.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                // A cause that is already a LinkageError is returned as it is, and the outer
                // exception and its message are dropped.
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the default for any other subtype, such as
            // ClassNotFoundException. The three checks below replace it for the three subtypes
            // they name, which are separate classes, so at most one replacement applies.
            LinkageError toThrow = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                toThrow = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                toThrow = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                toThrow = new NoSuchFieldError(thrown.getMessage());
            }
            // The error was built with a message only, so it has no cause yet and initCause
            // succeeds. The cause is the original's cause when it has one, otherwise the original
            // exception.
            toThrow.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return toThrow;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // The cast to T is erased, so nothing is checked at run time and the original
            // throwable is thrown unchanged, checked exceptions included. The RuntimeException
            // return type lets callers write throw pass(t), although the method never returns
            // normally.
            throw (T) thrown;
        }

        static {
            // 47 slots cover cell numbers 0 to 46, the highest index used by the helpers above.
            cells = new AtomicReferenceArray<>(47);
        }
    }
}
