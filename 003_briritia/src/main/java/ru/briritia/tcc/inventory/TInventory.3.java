package ru.briritia.tcc.inventory;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.bukkit.event.Listener;
import ru.briritia.tcc.tutils.TAwardGroupCipher;

public class TInventory implements Listener {

    // Lazily created call sites for the dynamic-call bootstrap methods, one slot per call target.
    private static transient volatile Object[] callSites;

    private static Object linkStatic28(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[28] == null)
            (
                    (Object[]) callSites)[28] = new ConstantCallSite(MethodHandles.lookup()
                                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type)
                                    .asType(type));
        return (
                (Object[]) callSites)[28];
    }

    private static Object linkVirtual37(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[37] == null)
            (
                    (Object[]) callSites)[37] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[37];
    }

    private static Object linkVirtual26(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[26] == null)
            (
                    (Object[]) callSites)[26] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""),
                                            type.dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[26];
    }

    private static Object linkVirtual30(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[30] == null)
            (
                    (Object[]) callSites)[30] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[30];
    }

    private static Object linkVirtual3(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[3] == null)
            (
                    (Object[]) callSites)[3] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[3];
    }

    private static Object linkVirtual29(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[29] == null)
            (
                    (Object[]) callSites)[29] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[29];
    }

    private static Object linkVirtual25(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[25] == null)
            (
                    (Object[]) callSites)[25] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[25];
    }

    private static Object linkVirtual32(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[32] == null)
            (
                    (Object[]) callSites)[32] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[32];
    }

    private static Object linkVirtual24(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[24] == null)
            (
                    (Object[]) callSites)[24] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[24];
    }

    private static Object linkVirtual0(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[0] == null)
            (
                    (Object[]) callSites)[0] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""),
                                            type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[0];
    }

    private static Object linkVirtual36(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[36] == null)
            (
                    (Object[]) callSites)[36] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[36];
    }

    private static Object linkVirtual35(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[35] == null)
            (
                    (Object[]) callSites)[35] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[35];
    }

    private static Object linkVirtual13(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[13] == null)
            (
                    (Object[]) callSites)[13] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[13];
    }

    private static Object linkVirtual6(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[6] == null)
            (
                    (Object[]) callSites)[6] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[6];
    }

    private static Object linkVirtual2(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[2] == null)
            (
                    (Object[]) callSites)[2] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1))
                            .asType(type));
        return (
                (Object[]) callSites)[2];
    }

    private static Object linkVirtual27(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[27] == null)
            (
                    (Object[]) callSites)[27] = new ConstantCallSite(MethodHandles.lookup()
                            .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                    TAwardGroupCipher.decrypt(""),
                                    type.dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[27];
    }

    private static Object linkVirtual21(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[21] == null)
            (
                    (Object[]) callSites)[21] = new ConstantCallSite(MethodHandles.lookup()
                            .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                    TAwardGroupCipher.decrypt(""),
                                    type.dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[21];
    }

    private static Object linkVirtual22(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[22] == null)
            (
                    (Object[]) callSites)[22] = new ConstantCallSite(MethodHandles.lookup()
                            .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                    TAwardGroupCipher.decrypt(""),
                                    type.dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[22];
    }

    private static Object linkStatic33(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[33] == null)
            (
                    (Object[]) callSites)[33] = new ConstantCallSite(MethodHandles.lookup()
                                    .findStatic(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type).asType(type));
        return (
                (Object[]) callSites)[33];
    }

    private static Object linkVirtual15(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[15] == null)
            (
                    (Object[]) callSites)[15] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[15];
    }

    private static Object linkVirtual7(Object caller, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null)
            callSites = new Object[40];
        if ((
                (Object[]) callSites)[7] == null)
            (
                    (Object[]) callSites)[7] = new ConstantCallSite(MethodHandles.lookup()
                                    .findVirtual(Class.forName(TAwardGroupCipher.decrypt("")),
                                            TAwardGroupCipher.decrypt(""), type
                                    .dropParameterTypes(0, 1)).asType(type));
        return (
                (Object[]) callSites)[7];
    }
}
