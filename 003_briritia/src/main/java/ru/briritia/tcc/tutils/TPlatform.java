/*
 * Decides whether a box of blocks around a TChest placement point passes an emptiness test against
 * Material.AIR, with the box sized by four extents held on each instance. checkClearGround drives
 * the work: it picks a centre, builds a Cuboid, may pass one block of it to includeBlock, and
 * returns what isEmpty reports. Each helper it calls is a private static wrapper. On first use the
 * wrapper runs a bootstrap handle to build a CallSite and stores the outcome in a fixed cell of
 * Linkage.cells; later calls invoke that site's target with invokeExact. The bind methods keep
 * their ConstantCallSites in a separate ten-slot static cache.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

import ru.briritia.tcc.module.TModule;
import ru.briritia.tcc.module.TModuleOptions;
import ru.briritia.tcc.utils.Cuboid;

public class TPlatform {

    /**
     * Half-extent along x: checkClearGround spans from WIDTH blocks below the centre's x to WIDTH
     * blocks above it.
     */
    public int WIDTH;
    /**
     * Vertical extents, not halves: the box reaches HEIGHT_UP blocks above the centre and
     * HEIGHT_DOWN blocks below it.
     */
    public int HEIGHT_UP, HEIGHT_DOWN;
    /**
     * Half-extent along z, applied on both sides of the centre like WIDTH.
     */
    public int LENGTH;
    /**
     * Shared by every instance and allocated on first use by whichever bind method runs first.
     * Each of the ten slots belongs to exactly one bind method, which fills it once and returns it
     * from then on.
     */
    private static transient volatile Object[] cache;

    public TPlatform(int w, int hu, int hd, int l) {
        this.WIDTH = w;
        this.HEIGHT_UP = hu;
        this.HEIGHT_DOWN = hd;
        this.LENGTH = l;
    }

    /**
     * Doubles each horizontal half-extent before multiplying, e.g. WIDTH 2 and LENGTH 3 give
     * (3*2)*(2*2) = 24.
     */
    public int getSquare() {
        return ((this.LENGTH << 1) * (this.WIDTH << 1));
    }

    /**
     * The horizontal product of getSquare times the total height, e.g. WIDTH 2, LENGTH 3,
     * HEIGHT_UP 4, HEIGHT_DOWN 1 give 24 * 5 = 120; with both heights 0 the result is 0.
     */
    public int getSize() {
        return ((this.LENGTH << 1) * (this.WIDTH << 1) * (this.HEIGHT_UP + this.HEIGHT_DOWN));
    }

    /**
     * Проверка платформы сундука на наличие блоков
     *
     * @param c       сундук для проверки
     * @param traider игрок, который вызвал проверку
     * @return true если ставить сундук можно и false если нет
     */
    public boolean checkClearGround(TChest c, TPlayer traider) {
        // A platform whose four extents are all zero needs no check, so it passes without
        // resolving any call site or touching the world.
        if (this.WIDTH == 0 && this.LENGTH == 0 && this.HEIGHT_UP == 0 && this.HEIGHT_DOWN == 0) {
            return true;
        }
        // The chest's module supplies the options that testOption reads just below to choose the
        // centre.
        TModule module = getModule(c);
        // When the option test is true, the centre is the location of the TBlockOpen returned for
        // the trader; otherwise it is the location of the trader's Player.
        Location l = testOption(getOptions(module), TAwardGroupCipher.decrypt("")) ? getLocation(getBlockOpen(traider)) : getPlayer(traider).getLocation();
        // Both corners are offset from clones, so the centre Location itself is never changed.
        // Example: centre (10, 64, 20) with WIDTH 2, HEIGHT_UP 3, HEIGHT_DOWN 1, LENGTH 2 gives
        // corners (8, 63, 18) and (12, 67, 22).
        Location loc1 = l.clone().add(TPlatform.this.WIDTH, TPlatform.this.HEIGHT_UP, TPlatform.this.LENGTH), loc2 = l.clone().add(-TPlatform.this.WIDTH, -TPlatform.this.HEIGHT_DOWN, -TPlatform.this.LENGTH);
        Cuboid cube = new Cuboid(loc2, loc1);
        List<Block> list = getBlocks(cube);
        // The nested loop only runs when a TBlockOpen is available for the trader; otherwise the
        // cuboid goes straight to isEmpty.
        if (getBlockOpenCheck(traider) != null) {
            for (Block b : list) {
                // Compares each block's location with the location of the trader's TBlockOpen. The
                // break stops after the first match, so includeBlock runs at most once.
                if (isSameLocation(b.getLocation(), getLocationOfOpen(getBlockOpenOfPlayer(traider)))) {
                    // Runs before isEmpty, so whatever includeBlock records on the cuboid is in
                    // place when the emptiness test is made.
                    includeBlock(cube, b);
                    break;
                }
            }
        }
        // The method's verdict is exactly what isEmpty reports for this cuboid against
        // Material.AIR.
        return isEmpty(cube, Material.AIR);
    }

    /**
     * Has the (Object, String, MethodType) shape built by linkType, which is how a findStatic
     * bootstrap lookup can select it. recv and args are not read; only type shapes the lookup.
     */
    private static Object bindAwardA(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // All bind methods share this lazy allocation, so the first one to run creates the array
        // that the others then use.
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[3] == null) {
            // For a virtual method, the first parameter of the call type is the receiver, so it is
            // dropped before findVirtual. asType then adapts the bound handle back to the full
            // requested type, which site later checks against.
            cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[3];
    }

    private static Object bindAwardB(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[7] == null) {
            cache[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[7];
    }

    private static Object bindAwardC(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[9] == null) {
            cache[9] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[9];
    }

    private static Object bindBlockA(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[1] == null) {
            cache[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[1];
    }

    /**
     * The one static variant: findStatic takes the requested type unchanged because there is no
     * receiver parameter to drop.
     */
    private static Object bindBlockStatic(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[5] == null) {
            cache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type).asType(type));
        }
        return cache[5];
    }

    private static Object bindBlockB(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[8] == null) {
            cache[8] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[8];
    }

    private static Object bindBlockC(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[0] == null) {
            cache[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[0];
    }

    private static Object bindAwardD(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[4] == null) {
            cache[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[4];
    }

    private static Object bindAwardE(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[2] == null) {
            cache[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[2];
    }

    private static Object bindBlockD(Object recv, String args, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (cache == null) {
            cache = new Object[10];
        }
        if (cache[6] == null) {
            cache[6] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), type.dropParameterTypes(0, 1)).asType(type));
        }
        return cache[6];
    }

    /**
     * Every wrapper below follows this pattern with its own cell index. The first call resolves a
     * CallSite into Linkage.cells and every call invokes its target. A stored failure is rethrown
     * on every later call rather than retried.
     */
    private static boolean testOption(TModuleOptions arg0, String arg1) {
        Linkage location = Linkage.cells.get(0);
        if (location == null) {
            try {
                // The bootstrap handle receives this class's Lookup, an empty name and the exact
                // type from optionsTestType. site verifies that the returned target has that same
                // type.
                location = Linkage.keep(0, Linkage.site(optionsTestHandle(), MethodHandles.lookup(), "", optionsTestType()), null);
            } catch (LinkageError err) {
                // BootstrapMethodError from site, and any LinkageError from resolving the handle,
                // land here. The error is then kept in cell 0 so every later call fails the same
                // way.
                location = Linkage.keep(0, null, err);
            }
        }
        try {
            // invokeExact requires the call's static shape, (TModuleOptions, String) returning
            // boolean through the cast, to match the target type exactly. Changing the cast or
            // argument types would throw WrongMethodTypeException.
            return (boolean) ((CallSite) location.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            // pass rethrows the throwable unchanged, so checked exceptions from the target escape
            // without wrapping. The throw keyword only satisfies the compiler, because pass never
            // returns.
            throw Linkage.pass(t);
        }
    }

    /**
     * Looks up the static bootstrap method on TPlatform whose shape comes from linkType, caching
     * the handle or the failure in cell 1.
     */
    private static MethodHandle optionsTestHandle() {
        Linkage location = Linkage.cells.get(1);
        if (location == null) {
            try {
                location = Linkage.keep(1, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                // Reflective exceptions are converted to the matching LinkageError so that the
                // cell stores failures in one form only.
                location = Linkage.keep(1, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(1, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    /**
     * The bootstrap shape (Object, String, MethodType) returning Object. It matches the parameter
     * lists of the bind methods, and site passes exactly these three arguments.
     */
    private static MethodType linkType() {
        Class<?>[] scope = new Class[3];
        scope[0] = Object.class;
        scope[1] = String.class;
        scope[2] = MethodType.class;
        return MethodType.methodType(Object.class, scope);
    }

    /**
     * Must equal the target type of the site for cell 0, or site throws WrongMethodTypeException,
     * which is wrapped as BootstrapMethodError.
     */
    private static MethodType optionsTestType() {
        Class<?>[] scope = new Class[2];
        scope[0] = TModuleOptions.class;
        scope[1] = String.class;
        return MethodType.methodType(boolean.class, scope);
    }

    /**
     * Site in cell 2 and its bootstrap handle in cell 3, following the same scheme as testOption.
     */
    private static TModuleOptions getOptions(TModule arg0) {
        Linkage location = Linkage.cells.get(2);
        if (location == null) {
            try {
                location = Linkage.keep(2, Linkage.site(getOptionsHandle(), MethodHandles.lookup(), "", getOptionsType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(2, null, err);
            }
        }
        try {
            return (TModuleOptions) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle getOptionsHandle() {
        Linkage location = Linkage.cells.get(3);
        if (location == null) {
            try {
                location = Linkage.keep(3, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(3, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(3, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType getOptionsType() {
        Class<?>[] scope = new Class[1];
        scope[0] = TModule.class;
        return MethodType.methodType(TModuleOptions.class, scope);
    }

    /**
     * Cells 4 and 5; the site must have the type (TChest) returning TModule.
     */
    private static TModule getModule(TChest arg0) {
        Linkage location = Linkage.cells.get(4);
        if (location == null) {
            try {
                location = Linkage.keep(4, Linkage.site(getModuleHandle(), MethodHandles.lookup(), "", getModuleType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(4, null, err);
            }
        }
        try {
            return (TModule) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle getModuleHandle() {
        Linkage location = Linkage.cells.get(5);
        if (location == null) {
            try {
                location = Linkage.keep(5, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(5, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(5, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType getModuleType() {
        Class<?>[] scope = new Class[1];
        scope[0] = TChest.class;
        return MethodType.methodType(TModule.class, scope);
    }

    /**
     * Cells 6 and 7; getLocationOfOpen reuses the same bootstrap handle and type but keeps its own
     * site in cell 17.
     */
    private static Location getLocation(TBlockOpen arg0) {
        Linkage location = Linkage.cells.get(6);
        if (location == null) {
            try {
                location = Linkage.keep(6, Linkage.site(getLocationHandle(), MethodHandles.lookup(), "", getLocationType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(6, null, err);
            }
        }
        try {
            return (Location) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle getLocationHandle() {
        Linkage location = Linkage.cells.get(7);
        if (location == null) {
            try {
                location = Linkage.keep(7, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(7, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(7, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType getLocationType() {
        Class<?>[] scope = new Class[1];
        scope[0] = TBlockOpen.class;
        return MethodType.methodType(Location.class, scope);
    }

    /**
     * Cells 8 and 9; getBlockOpenCheck and getBlockOpenOfPlayer reuse this handle and type with
     * their own sites in cells 14 and 18, so each of the three resolves independently.
     */
    private static TBlockOpen getBlockOpen(TPlayer arg0) {
        Linkage location = Linkage.cells.get(8);
        if (location == null) {
            try {
                location = Linkage.keep(8, Linkage.site(getBlockOpenHandle(), MethodHandles.lookup(), "", getBlockOpenType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(8, null, err);
            }
        }
        try {
            return (TBlockOpen) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle getBlockOpenHandle() {
        Linkage location = Linkage.cells.get(9);
        if (location == null) {
            try {
                location = Linkage.keep(9, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(9, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(9, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType getBlockOpenType() {
        Class<?>[] scope = new Class[1];
        scope[0] = TPlayer.class;
        return MethodType.methodType(TBlockOpen.class, scope);
    }

    private static Player getPlayer(TPlayer arg0) {
        Linkage location = Linkage.cells.get(10);
        if (location == null) {
            try {
                location = Linkage.keep(10, Linkage.site(getPlayerHandle(), MethodHandles.lookup(), "", getPlayerType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(10, null, err);
            }
        }
        try {
            return (Player) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle getPlayerHandle() {
        Linkage location = Linkage.cells.get(11);
        if (location == null) {
            try {
                location = Linkage.keep(11, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(11, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(11, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType getPlayerType() {
        Class<?>[] scope = new Class[1];
        scope[0] = TPlayer.class;
        return MethodType.methodType(Player.class, scope);
    }

    /**
     * Cells 12 and 13; the raw List result is what checkClearGround iterates as blocks.
     */
    private static List getBlocks(Cuboid arg0) {
        Linkage location = Linkage.cells.get(12);
        if (location == null) {
            try {
                location = Linkage.keep(12, Linkage.site(getBlocksHandle(), MethodHandles.lookup(), "", getBlocksType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(12, null, err);
            }
        }
        try {
            return (List) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle getBlocksHandle() {
        Linkage location = Linkage.cells.get(13);
        if (location == null) {
            try {
                location = Linkage.keep(13, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(13, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(13, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType getBlocksType() {
        Class<?>[] scope = new Class[1];
        scope[0] = Cuboid.class;
        return MethodType.methodType(List.class, scope);
    }

    private static TBlockOpen getBlockOpenCheck(TPlayer arg0) {
        Linkage location = Linkage.cells.get(14);
        if (location == null) {
            try {
                location = Linkage.keep(14, Linkage.site(getBlockOpenHandle(), MethodHandles.lookup(), "", getBlockOpenType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(14, null, err);
            }
        }
        try {
            return (TBlockOpen) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cells 15 and 16; the site takes two Locations and returns boolean.
     */
    private static boolean isSameLocation(Location arg0, Location arg1) {
        Linkage location = Linkage.cells.get(15);
        if (location == null) {
            try {
                location = Linkage.keep(15, Linkage.site(isSameLocationHandle(), MethodHandles.lookup(), "", isSameLocationType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(15, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) location.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle isSameLocationHandle() {
        Linkage location = Linkage.cells.get(16);
        if (location == null) {
            try {
                location = Linkage.keep(16, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(16, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(16, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType isSameLocationType() {
        Class<?>[] scope = new Class[2];
        scope[0] = Location.class;
        scope[1] = Location.class;
        return MethodType.methodType(boolean.class, scope);
    }

    private static Location getLocationOfOpen(TBlockOpen arg0) {
        Linkage location = Linkage.cells.get(17);
        if (location == null) {
            try {
                location = Linkage.keep(17, Linkage.site(getLocationHandle(), MethodHandles.lookup(), "", getLocationType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(17, null, err);
            }
        }
        try {
            return (Location) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static TBlockOpen getBlockOpenOfPlayer(TPlayer arg0) {
        Linkage location = Linkage.cells.get(18);
        if (location == null) {
            try {
                location = Linkage.keep(18, Linkage.site(getBlockOpenHandle(), MethodHandles.lookup(), "", getBlockOpenType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(18, null, err);
            }
        }
        try {
            return (TBlockOpen) ((CallSite) location.get()).getTarget().invokeExact(arg0);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Cells 19 and 20; the call below has no cast, so its static return type is void, matching
     * includeBlockType.
     */
    private static void includeBlock(Cuboid arg0, Block arg1) {
        Linkage location = Linkage.cells.get(19);
        if (location == null) {
            try {
                location = Linkage.keep(19, Linkage.site(includeBlockHandle(), MethodHandles.lookup(), "", includeBlockType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(19, null, err);
            }
        }
        try {
            ((CallSite) location.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle includeBlockHandle() {
        Linkage location = Linkage.cells.get(20);
        if (location == null) {
            try {
                location = Linkage.keep(20, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(20, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(20, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType includeBlockType() {
        Class<?>[] scope = new Class[2];
        scope[0] = Cuboid.class;
        scope[1] = Block.class;
        return MethodType.methodType(void.class, scope);
    }

    /**
     * Cells 21 and 22; this produces the final result of checkClearGround.
     */
    private static boolean isEmpty(Cuboid arg0, Material arg1) {
        Linkage location = Linkage.cells.get(21);
        if (location == null) {
            try {
                location = Linkage.keep(21, Linkage.site(isEmptyHandle(), MethodHandles.lookup(), "", isEmptyType()), null);
            } catch (LinkageError err) {
                location = Linkage.keep(21, null, err);
            }
        }
        try {
            return (boolean) ((CallSite) location.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle isEmptyHandle() {
        Linkage location = Linkage.cells.get(22);
        if (location == null) {
            try {
                location = Linkage.keep(22, MethodHandles.lookup().findStatic(TPlatform.class, "", linkType()), null);
            } catch (ReflectiveOperationException cause) {
                location = Linkage.keep(22, null, Linkage.failure(cause));
            } catch (LinkageError cause) {
                location = Linkage.keep(22, null, cause);
            }
        }
        return (MethodHandle) location.get();
    }

    private static MethodType isEmptyType() {
        Class<?>[] scope = new Class[2];
        scope[0] = Cuboid.class;
        scope[1] = Material.class;
        return MethodType.methodType(boolean.class, scope);
    }

    /**
     * A write-once record for one resolution result: either a value (a CallSite or MethodHandle)
     * or the LinkageError that resolving it raised.
     */
    private static final class Linkage {

        /**
         * Twenty-three cells, one per index 0 to 22 used by the wrappers above. A cell stays null
         * until its first resolution finishes.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(23);
        final Object value;
        final LinkageError error;

        Linkage(Object v, LinkageError e) {
            this.value = v;
            this.error = e;
        }

        static Linkage keep(int index, Object value, LinkageError error) {
            // compareAndSet only succeeds on an empty cell, so when two threads race, the first
            // stored outcome wins. Both then return that same outcome read back from the cell.
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * A cell holding an error throws it on every read, so a failed resolution is permanent for
         * the life of the class.
         */
        Object get() {
            if (this.error != null)
                throw this.error;
            return this.value;
        }

        /**
         * scope holds the Lookup, the name and the expected MethodType, in that order, so scope[2]
         * is the type the returned target must have.
         */
        static Object site(MethodHandle bs, Object... scope) {
            try {
                Object site = bs.invokeWithArguments(scope);
                // A non-CallSite result raises ClassCastException, which the Throwable handler
                // below turns into BootstrapMethodError.
                if (!(site instanceof CallSite))
                    throw new ClassCastException();
                if (!((CallSite) site).getTarget().type().equals(scope[2]))
                    throw new WrongMethodTypeException();
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable rt) {
                throw new BootstrapMethodError(rt);
            }
        }

        /**
         * Same argument layout as site, but the bootstrap result is returned as a value instead of
         * a CallSite.
         */
        static Object constant(MethodHandle bs, Object... scope) {
            try {
                // Rejects a bootstrap handle with fewer than two parameters or whose first
                // parameter is not a Lookup.
                if (bs.type().parameterCount() < 2 || bs.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                // Passing the result through an identity handle of the class in scope[2] forces a
                // conversion to that type, so a mismatched value fails here.
                return MethodHandles.identity((Class<?>) scope[2]).invoke(bs.invokeWithArguments(scope));
            } catch (Error e) {
                throw e;
            } catch (Throwable rt) {
                throw new BootstrapMethodError(rt);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            // A cause that is already a LinkageError is returned as it is, keeping the original
            // error.
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();
            // Starts from IncompatibleClassChangeError and replaces it with the closer
            // LinkageError subtype for access, missing-method and missing-field exceptions.
            LinkageError err = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException)
                err = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)
                err = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)
                err = new NoSuchFieldError(e.getMessage());
            // The cause chain keeps the underlying cause when there is one; otherwise it keeps the
            // reflective exception itself.
            err.initCause(e.getCause() == null ? e : e.getCause());
            return err;
        }

        /**
         * T is inferred as RuntimeException at each call site, so the compiler asks for no throws
         * clause. The unchecked cast is erased, so the original throwable is thrown unchanged.
         */
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
