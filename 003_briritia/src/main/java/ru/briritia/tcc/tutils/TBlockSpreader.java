/*
 * Spreads an open or close effect across a set of blocks in widening rings around an origin, one
 * ring per scheduler run. Each run walks every block, applies the effect to those that are not yet
 * visited, lie within the current radius and are not flagged by the plugin's open manager, then
 * grows the radius by one. Every block access goes through a private static wrapper. On first use,
 * each wrapper links a call site by invoking a bootstrap helper through a method handle. The
 * CallLinkage cells cache the resulting call site, handle or linking error, so linking happens at
 * most once per cell.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

import ru.briritia.tcc.TCC;
import ru.briritia.tcc.tutils.manager.TBlockOpenManager;

/**
 * Scheduled as a Bukkit task. Its per-instance state (radius and visited list) carries over
 * between runs, so one instance must drive a single spread from start to end.
 */
final class TBlockSpreader extends BukkitRunnable
{
    /**
     * Source of the blocks to spread over. Both blocksOf and allBlocksOf read from it, through the
     * same (TBlocks)List call signature.
     */
    private TBlocks blocks;
    private Location   origin;
    /**
     * Raw list of the Locations already handled. Membership uses Location.equals, and its size is
     * compared against the block count to decide when to stop.
     */
    private List          visited;
    /**
     * Current ring size in blocks. It starts at 0 and grows by one at the end of each run.
     */
    private int radius;
    /**
     * Passed unchanged to applyBlock for every block, so one spreader either opens or closes; it
     * never mixes the two.
     */
    private boolean open;
    
    // call sites created lazily by the bootstrap helpers below
    private static transient volatile Object[] callSites;
    
    TBlockSpreader( final TBlocks blocks, final Location origin, final boolean open )
    {
        // At radius 0, the first run only reaches blocks whose distance to origin is exactly 0.
        radius = 0;
        visited = new ArrayList();
        
        this.blocks = blocks;
        this.origin = origin;
        
        this.open = open;
        
    }
    
    
    public final void run()
    {
        // Blocks are taken in list order. A block is applied when its location is not already in
        // visited, its distance from origin is at most radius, and checkOpen returns false.
        // Bukkit's Location.distance throws IllegalArgumentException if a block's world differs
        // from origin's.
        for( final TBlock each : blocksOf( blocks ) )
        {
            // not yet visited, inside the current radius and not flagged by the open manager
            if( !visited.contains( locationOf( each ) ) && !( blockLocation( each ).distance( origin ) > radius ) && !unbox( checkOpen( openManagerOf( plugin() ), checkLocation( each ) ) ) )
            {
                // Runs before the location is recorded. If applyBlock throws, the block stays
                // unvisited and is tried again on the next run.
                applyBlock( each, open );
                
               
                
                // Records the location so later runs, with larger radii that still include this
                // block, skip it.
                visited.add( recordLocation( each ) );
            }
        }
        
        // Example: a block 2.5 away is skipped at radii 0, 1 and 2, then picked up on the run
        // where radius is 3, since 2.5 > 3 is false.
        radius++;
        
        // Stops the repeating task once every block has been recorded. This compares counts, not
        // contents, so it relies on each block being added to visited at most once.
        if( visited.size() == allBlocksOf( blocks ).size() )
       {
            // BukkitRunnable.cancel stops further scheduled runs of this task.
            cancel();
        }
    }
    /**
     * Bootstrap-shaped helper (caller, name, type) -> CallSite for slot 3. It ignores caller and
     * name, and builds its target from a class and method name computed by
     * TAwardGroupCipher.decrypt.
     */
    private static Object bootstrapAwardVirtual3(final Object caller, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        // The slot array is created lazily by whichever helper runs first. All seven helpers share
        // it, and the digit in each helper's name is its slot index.
        if (callSites == null) {
            callSites = new Object[7];
        }
        // Caches the call site, so repeated bootstrap calls for slot 3 return the same
        // ConstantCallSite.
        if (callSites[3] == null) {
            // findVirtual expects the type without its receiver, so parameter 0 is dropped. For
            // example, (TBlocks)List becomes ()List for the lookup, and asType restores the full
            // (TBlocks)List shape the caller asked for.
            callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[3];
    }
    
    /**
     * Static variant for slot 5. The requested type is used as is, since a static target has no
     * receiver to drop.
     */
    private static Object bootstrapBlockStatic5(final Object caller, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[7];
        }
        if (callSites[5] == null) {
            // The class and method name come from TBlocksStrings.decrypt rather than from the
            // caller's name argument.
            callSites[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), methodType).asType(methodType));
        }
        return callSites[5];
    }
    
    /**
     * Virtual variant for slot 4, resolved from TBlocksStrings values, with the receiver stripped
     * from the lookup type as in slot 3.
     */
    private static Object bootstrapBlockVirtual4(final Object caller, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[7];
        }
        if (callSites[4] == null) {
            callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[4];
    }
    
    /**
     * Virtual variant for slot 2, built the same way as slot 4.
     */
    private static Object bootstrapBlockVirtual2(final Object caller, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[7];
        }
        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[2];
    }
    
    /**
     * Static variant for slot 6, built the same way as slot 5.
     */
    private static Object bootstrapBlockStatic6(final Object caller, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[7];
        }
        if (callSites[6] == null) {
            callSites[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(TBlocksStrings.decrypt("")), TBlocksStrings.decrypt(""), methodType).asType(methodType));
        }
        return callSites[6];
    }
    
    /**
     * Virtual variant for slot 0, resolved from TAwardGroupCipher values like slot 3.
     */
    private static Object bootstrapAwardVirtual0(final Object caller, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[7];
        }
        if (callSites[0] == null) {
            callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[0];
    }
    
    /**
     * Virtual variant for slot 1, identical in shape to slots 0 and 3.
     */
    private static Object bootstrapAwardVirtual1(final Object caller, final String name, final MethodType methodType) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[7];
        }
        if (callSites[1] == null) {
            callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(TAwardGroupCipher.decrypt("")), TAwardGroupCipher.decrypt(""), methodType.dropParameterTypes(0, 1)).asType(methodType));
        }
        return callSites[1];
    }
    
    /**
     * Returns the block list iterated by run, typed as (TBlocks)List and linked once through cell
     * 0.
     */
    private static List<TBlock> blocksOf(final TBlocks blocks) {
        // A null cell means no earlier call has linked this site yet.
        CallLinkage callLinkage = CallLinkage.cells.get(0);
        if (callLinkage == null) {
            try {
                // The bootstrap handle receives (lookup, "", blocksType()), so actualParameters[2]
                // in CallLinkage.bootstrap is the MethodType (TBlocks)List that the target must
                // match.
                callLinkage = CallLinkage.store(0, CallLinkage.bootstrap(blocksHandle(), MethodHandles.lookup(), "", blocksType()), null);
            }
            catch (LinkageError linkageError) {
                // A linking failure is cached as well. Every later call rethrows that same error
                // from get() without trying to link again.
                callLinkage = CallLinkage.store(0, null, linkageError);
            }
        }
        try {
            // invokeExact demands an exact type match: the argument must be TBlocks and the result
            // cast must be List. Changing either cast or argument type causes
            // WrongMethodTypeException.
            return (List<TBlock>)((CallSite)callLinkage.get()).getTarget().invokeExact(blocks);
        }
        catch (Throwable t) {
            // Rethrows the target's exception unchanged, checked or not. The throw keyword only
            // tells the compiler that this path ends here.
            throw CallLinkage.rethrow(t);
        }
    }
    
    /**
     * Resolves a static method of this class with the (Object, String, MethodType)Object shape
     * that the bootstrap helpers use, and caches it in cell 1.
     */
    private static MethodHandle blocksHandle() {
        CallLinkage callLinkage = CallLinkage.cells.get(1);
        if (callLinkage == null) {
            try {
                // A ReflectiveOperationException from findStatic is converted by failure into a
                // LinkageError before being stored, so every cached error is unchecked.
                callLinkage = CallLinkage.store(1, MethodHandles.lookup().findStatic(TBlockSpreader.class, "", handleType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                callLinkage = CallLinkage.store(1, null, CallLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(1, null, linkageError);
            }
        }
        return (MethodHandle)callLinkage.get();
    }
    
    /**
     * Shared by every *Handle method. It builds (Object, String, MethodType)Object, the exact
     * signature of the bootstrap helpers.
     */
    private static MethodType handleType() {
        final Class<?>[] parameterArray = new Class<?>[3];
        parameterArray[0] = Object.class;
        parameterArray[1] = String.class;
        parameterArray[2] = MethodType.class;
        return MethodType.methodType(Object.class, parameterArray);
    }
    
    
    /**
     * Requested type for both blocksOf and allBlocksOf.
     */
    private static MethodType blocksType() {
        final Class<?>[] parameterArray = new Class<?>[1];
        parameterArray[0] = TBlocks.class;
        return MethodType.methodType(List.class, parameterArray);
    }
    
    /**
     * Gives the Location used for the visited lookup in run. It is linked through cell 2 but
     * shares the handle from locationHandle.
     */
    private static Location locationOf(final TBlock block) {
        CallLinkage callLinkage = CallLinkage.cells.get(2);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(2, CallLinkage.bootstrap(locationHandle(), MethodHandles.lookup(), "", locationType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(2, null, linkageError);
            }
        }
        try {
            return (Location)((CallSite)callLinkage.get()).getTarget().invokeExact(block);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    /**
     * One cached handle (cell 3) serves four call sites: locationOf, blockLocation, checkLocation
     * and recordLocation. Each site still links its own call site in its own cell.
     */
    private static MethodHandle locationHandle() {
        CallLinkage callLinkage = CallLinkage.cells.get(3);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(3, MethodHandles.lookup().findStatic(TBlockSpreader.class, "", handleType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                callLinkage = CallLinkage.store(3, null, CallLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(3, null, linkageError);
            }
        }
        return (MethodHandle)callLinkage.get();
    }
    
    /**
     * (TBlock)Location, the requested type for all four location call sites.
     */
    private static MethodType locationType() {
        final Class<?>[] parameterArray = new Class<?>[1];
        parameterArray[0] = TBlock.class;
        return MethodType.methodType(Location.class, parameterArray);
    }
    
    /**
     * Gives the Location that is measured against origin. It has its own cell (4) but the same
     * handle and type as locationOf.
     */
    private static Location blockLocation(final TBlock block) {
        CallLinkage callLinkage = CallLinkage.cells.get(4);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(4, CallLinkage.bootstrap(locationHandle(), MethodHandles.lookup(), "", locationType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(4, null, linkageError);
            }
        }
        try {
            return (Location)((CallSite)callLinkage.get()).getTarget().invokeExact(block);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    /**
     * Turns the Boolean from checkOpen into a primitive through a linked (Boolean)boolean call
     * site in cell 5, so run can negate it.
     */
    private static boolean unbox(final Boolean value) {
        CallLinkage callLinkage = CallLinkage.cells.get(5);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(5, CallLinkage.bootstrap(booleanHandle(), MethodHandles.lookup(), "", booleanType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(5, null, linkageError);
            }
        }
        try {
            // The boolean cast is needed for invokeExact to match the primitive return type
            // checked at link time.
            return (boolean)((CallSite)callLinkage.get()).getTarget().invokeExact(value);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    private static MethodHandle booleanHandle() {
        CallLinkage callLinkage = CallLinkage.cells.get(6);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(6, MethodHandles.lookup().findStatic(TBlockSpreader.class, "", handleType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                callLinkage = CallLinkage.store(6, null, CallLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(6, null, linkageError);
            }
        }
        return (MethodHandle)callLinkage.get();
    }
    
    /**
     * The parameter is the Boolean wrapper and the return is the primitive Boolean.TYPE.
     */
    private static MethodType booleanType() {
        final Class<?>[] parameterArray = new Class<?>[1];
        parameterArray[0] = Boolean.class;
        return MethodType.methodType(Boolean.TYPE, parameterArray);
    }
    
    /**
     * Asks the open manager about a block's location. A true result makes run skip that block on
     * this pass.
     */
    private static Boolean checkOpen(final TBlockOpenManager manager, final Location location) {
        CallLinkage callLinkage = CallLinkage.cells.get(7);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(7, CallLinkage.bootstrap(openHandle(), MethodHandles.lookup(), "", checkType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(7, null, linkageError);
            }
        }
        try {
            // Two arguments, so the linked target type must be exactly (TBlockOpenManager,
            // Location)Boolean.
            return (Boolean)((CallSite)callLinkage.get()).getTarget().invokeExact(manager, location);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    private static MethodHandle openHandle() {
        CallLinkage callLinkage = CallLinkage.cells.get(8);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(8, MethodHandles.lookup().findStatic(TBlockSpreader.class, "", handleType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                callLinkage = CallLinkage.store(8, null, CallLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(8, null, linkageError);
            }
        }
        return (MethodHandle)callLinkage.get();
    }
    
    private static MethodType checkType() {
        final Class<?>[] parameterArray = new Class<?>[2];
        parameterArray[0] = TBlockOpenManager.class;
        parameterArray[1] = Location.class;
        return MethodType.methodType(Boolean.class, parameterArray);
    }
    
    /**
     * Gets the open manager from the plugin instance. This is looked up again on every block
     * check, though the call site is linked only once.
     */
    private static TBlockOpenManager openManagerOf(final TCC tcc) {
        CallLinkage callLinkage = CallLinkage.cells.get(9);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(9, CallLinkage.bootstrap(managerHandle(), MethodHandles.lookup(), "", managerType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(9, null, linkageError);
            }
        }
        try {
            return (TBlockOpenManager)((CallSite)callLinkage.get()).getTarget().invokeExact(tcc);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    private static MethodHandle managerHandle() {
        CallLinkage callLinkage = CallLinkage.cells.get(10);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(10, MethodHandles.lookup().findStatic(TBlockSpreader.class, "", handleType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                callLinkage = CallLinkage.store(10, null, CallLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(10, null, linkageError);
            }
        }
        return (MethodHandle)callLinkage.get();
    }
    
    private static MethodType managerType() {
        final Class<?>[] parameterArray = new Class<?>[1];
        parameterArray[0] = TCC.class;
        return MethodType.methodType(TBlockOpenManager.class, parameterArray);
    }
    
    /**
     * A zero-argument call site in cell 11 that supplies the TCC plugin instance.
     */
    private static TCC plugin() {
        CallLinkage callLinkage = CallLinkage.cells.get(11);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(11, CallLinkage.bootstrap(pluginHandle(), MethodHandles.lookup(), "", pluginType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(11, null, linkageError);
            }
        }
        try {
            // invokeExact with no arguments matches the ()TCC type built by pluginType.
            return (TCC)((CallSite)callLinkage.get()).getTarget().invokeExact();
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    private static MethodHandle pluginHandle() {
        CallLinkage callLinkage = CallLinkage.cells.get(12);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(12, MethodHandles.lookup().findStatic(TBlockSpreader.class, "", handleType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                callLinkage = CallLinkage.store(12, null, CallLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(12, null, linkageError);
            }
        }
        return (MethodHandle)callLinkage.get();
    }
    
    private static MethodType pluginType() {
        final Class<?>[] parameterArray = new Class<?>[0];
        return MethodType.methodType(TCC.class, parameterArray);
    }
    
    /**
     * Gives the Location handed to checkOpen, linked in cell 13 with the shared location handle.
     */
    private static Location checkLocation(final TBlock block) {
        CallLinkage callLinkage = CallLinkage.cells.get(13);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(13, CallLinkage.bootstrap(locationHandle(), MethodHandles.lookup(), "", locationType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(13, null, linkageError);
            }
        }
        try {
            return (Location)((CallSite)callLinkage.get()).getTarget().invokeExact(block);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    /**
     * Applies the open flag to a single block through a (TBlock, boolean)void call site in cell
     * 14.
     */
    private static void applyBlock(final TBlock block, final boolean open) {
        CallLinkage callLinkage = CallLinkage.cells.get(14);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(14, CallLinkage.bootstrap(applyHandle(), MethodHandles.lookup(), "", applyType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(14, null, linkageError);
            }
        }
        // The call has no result, which matches the void return checked at link time. Passing open
        // as a primitive boolean keeps the exact type.
        try {
            ((CallSite)callLinkage.get()).getTarget().invokeExact(block, open);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    private static MethodHandle applyHandle() {
        CallLinkage callLinkage = CallLinkage.cells.get(15);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(15, MethodHandles.lookup().findStatic(TBlockSpreader.class, "", handleType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                callLinkage = CallLinkage.store(15, null, CallLinkage.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(15, null, linkageError);
            }
        }
        return (MethodHandle)callLinkage.get();
    }
    
    /**
     * Boolean.TYPE and Void.TYPE are the primitive boolean and void, not their wrapper classes.
     */
    private static MethodType applyType() {
        final Class<?>[] parameterArray = new Class<?>[2];
        parameterArray[0] = TBlock.class;
        parameterArray[1] = Boolean.TYPE;
        return MethodType.methodType(Void.TYPE, parameterArray);
    }
    
    /**
     * Gives the Location stored into visited, linked in cell 16.
     */
    private static Location recordLocation(final TBlock block) {
        CallLinkage callLinkage = CallLinkage.cells.get(16);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(16, CallLinkage.bootstrap(locationHandle(), MethodHandles.lookup(), "", locationType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(16, null, linkageError);
            }
        }
        try {
            return (Location)((CallSite)callLinkage.get()).getTarget().invokeExact(block);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    /**
     * Gives the list whose size is the total block count that run compares against visited.size().
     * Its call site is separate from blocksOf's, in cell 17.
     */
    private static List allBlocksOf(final TBlocks blocks) {
        CallLinkage callLinkage = CallLinkage.cells.get(17);
        if (callLinkage == null) {
            try {
                callLinkage = CallLinkage.store(17, CallLinkage.bootstrap(blocksHandle(), MethodHandles.lookup(), "", blocksType()), null);
            }
            catch (LinkageError linkageError) {
                callLinkage = CallLinkage.store(17, null, linkageError);
            }
        }
        try {
            return (List)((CallSite)callLinkage.get()).getTarget().invokeExact(blocks);
        }
        catch (Throwable t) {
            throw CallLinkage.rethrow(t);
        }
    }
    
    // caches each linked call site or handle, or the error raised while linking it
    private static final class CallLinkage
    {
        /**
         * Eighteen cells, indexed 0 to 17. Each wrapper method and each handle method owns exactly
         * one index, so indices must not be reused when adding a call.
         */
        static final AtomicReferenceArray<CallLinkage> cells;
        /**
         * Holds a CallSite for wrapper cells and a MethodHandle for handle cells. It is null when
         * error is set.
         */
        final Object value;
        final LinkageError error;
        
        /**
         * Exactly one of value or error is meant to be non-null, so get either returns a usable
         * value or throws.
         */
        CallLinkage(final Object value, final LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        /**
         * Stores an entry only if the cell is still empty, then rereads the cell. If two threads
         * race, both end up using whichever entry won.
         */
        static CallLinkage store(final int n, final Object o, final LinkageError linkageError) {
            CallLinkage.cells.compareAndSet(n, null, new CallLinkage(o, linkageError));
            return CallLinkage.cells.get(n);
        }
        
        /**
         * Throws the cached linking error on every call, so a failed site fails the same way each
         * time it is used.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }
        
        /**
         * Runs a bootstrap handle with the given arguments and checks that it produced a CallSite
         * whose target type equals actualParameters[2].
         */
        static Object bootstrap(final MethodHandle methodHandle, final Object... actualParameters) {
            try {
                final Object invokeWithArguments = methodHandle.invokeWithArguments(actualParameters);
                // A bootstrap that returns something other than a CallSite is rejected here, with
                // a ClassCastException that becomes a BootstrapMethodError below.
                if (!(invokeWithArguments instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // For example, blocksOf passes (TBlocks)List. A site whose target is
                // (TBlocks)Object would fail this check instead of failing later inside
                // invokeExact.
                if (!((CallSite)invokeWithArguments).getTarget().type().equals(actualParameters[2])) {
                    throw new WrongMethodTypeException();
                }
                return invokeWithArguments;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Invokes a handle whose first parameter is a Lookup and converts the result through
         * identity of the class in args[2].
         */
        static Object constant(final MethodHandle methodHandle, final Object... args) {
            try {
                // Rejects handles with fewer than two parameters or without a leading Lookup
                // parameter before invoking anything.
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // identity(type).invoke applies invoke's conversions to the result, so it has to
                // be convertible to args[2].
                return MethodHandles.identity((Class<?>)args[2]).invoke(methodHandle.invokeWithArguments(args));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
        
        /**
         * Maps a reflection failure onto the matching LinkageError subclass.
         */
        static LinkageError failure(final ReflectiveOperationException reflectiveOperationException) {
            // If the cause is already a LinkageError, it is returned as is, with no wrapping.
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            // Default for other cases, such as ClassNotFoundException or InstantiationException,
            // which have no dedicated branch below.
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // exception itself, so the first reported failure is kept.
            linkageError.initCause((reflectiveOperationException.getCause() == null) ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }
        
        /**
         * T is inferred as an unchecked type at each call site, and erasure makes the cast a
         * no-op. The caller's Throwable, checked or not, therefore propagates as it is without
         * being declared.
         */
        static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
            throw (T)t;
        }
        
        static {
            // The size must cover the highest cell index used, which is 17 in allBlocksOf.
            cells = new AtomicReferenceArray<CallLinkage>(18);
        }
    }
}
