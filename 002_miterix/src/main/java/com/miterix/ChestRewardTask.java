/*
 * Steps a chest-opening reward sequence one call at a time, with all of its progress kept in the
 * Core given to the constructor rather than in this task. run branches on a stage value. In stage
 * 0 it counts down, then runs the award's actions, shows holograms, particles and sounds, stops
 * two Bukkit tasks and moves to stage 1. In later stages it plays an aura while a counter runs and
 * then calls finish. Every read or write of Core state, and every boxing of an int, goes through a
 * private static accessor that links a call site on first use, keeps it or its LinkageError in a
 * numbered cell of Linkage.cells, and then invokes its target with invokeExact.
 */
package com.miterix;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

import ru.briritia.tcc.hologram.Holograms;
import ru.briritia.tcc.hologram.IHologram;
import ru.briritia.tcc.tutils.TAward;
import ru.briritia.tcc.tutils.TChest;
import ru.briritia.tcc.tutils.TDesign;
import ru.briritia.tcc.tutils.TPlayer;
import ru.briritia.tcc.utils.Particles;
import ru.briritia.tcc.utils.Utils;

/**
 * Implements animation of chest opening during the reward period
 */
final class ChestRewardTask implements Runnable {

    /**
     * The only state this task holds. Each accessor below reads or writes through this reference,
     * so one task drives one Core, and two tasks built on the same Core share its counters.
     */
    private Core core;
    ChestRewardTask(Core core) { this.core = core; }

    /**
     * Meant to be called repeatedly, one step per call. Every branch ends after its step, so a
     * single call never both counts down and grants the award.
     */
    @Override
    public final void run() {

        // Stage 0 is the waiting-and-grant stage. Any other stage value, not only 1, takes the
        // else branch below.
        if (unboxStage(getStage(core)) == 0) {
            // While the delay value is nonzero, the step only lowers the remaining count. The
            // grant below runs on the first step that reads a delay of zero.
            if (unboxDelay(getDelay(core)) != 0) {
                // Unboxes, subtracts one and reboxes through three separate call sites. For
                // example, a remaining value of 40 is written back as 39.
                setRemaining(core, boxRemaining(unboxRemaining(getRemaining(core)) - 1));
                return;
            }

            // The award is picked once from the chest's award group, and the same object feeds
            // both the actions and the hologram line, so both show the same reward.
            TAward award = getChest(core).getAwardGroup().getAward();
            // Location.add changes the Location it is called on, so the stored reward location is
            // cloned first. The +0.5 offsets aim the actions at the centre of the block.
            award.executeActions(getPlayer(core), getRewardLocation(core).clone().add(0.5D, 0.5D, 0.5D));

            // create hologram
            setHologram(core, Holograms.createHologram(getSpawnLocation(core).clone().add(0.5D, 0.5D, 0.5D)));
            // setHologram must run before this read, because getHologram fetches the hologram back
            // from Core rather than using the value just created.
            getHologram(core).addLine(award.HOLOGRAM_TEXT, award.HOLOGRAM_ITEM.getItemStack());

            // play explosion
            Utils.display(Particles.EXPLOSION_LARGE, getMarker(core).getLocation().clone().add(0.0D, 0.0D, 0.0D));

            // show the award hologram
            getLabel(core).setVisible(true);

            // BukkitRunnable.cancel throws IllegalStateException for a runnable that was never
            // scheduled, so both tasks must have been started before the grant step runs.
            getAnimationTask(core).cancel();
            getParticleTask(core).cancel();

            // play note music
            Utils.playNote(getNoteLocation(core), 18, 15.0);
            // Both notes use the same two numeric arguments; only the location differs.
            Utils.playNote(getSecondNoteLocation(core), 18, 15.0);

            // play sound
            Utils.playChest(getChestLocation(core), true);
            // Moving to stage 1 sends later steps to the else branch, so the grant does not repeat
            // unless stage is set back to 0. The delay is reset to 100 and the active flag is set
            // for the stages that follow.
            setStage(core, boxOne(1)); setDelay(core, boxHundred(100)); setActive(core, true);

        } else {
            // With the state flag at 1 the step belongs to the aura phase: it either counts down
            // with particles or marks phase 2, and it returns in both cases.
            if (unboxStateFlag(getStateFlag(core)) == 1) {
                // A nonzero flag keeps the aura running; a zero flag moves on to phase 2.
                if (unboxFlag(getFlag(core)) != 0) {
                    // Same unbox, subtract and rebox pattern as the remaining count. For example,
                    // a countdown of 10 is written back as 9.
                    setCountdown(core, boxCountdown(unboxCountdown(getCountdown(core)) - 1));
                    // Only x and z are centred on the block; y stays at the stored height.
                    Utils.playParticleAura(getAuraLocation(core).clone().add(0.5D, 0.0D, 0.5D), 5, 2, getEffectDesign(core).EFFECT);
                    return;
                }
                // Setting phase 2 has no further effect in this step, because the phase check
                // below is reached only on a step where the state flag is not 1.
                setPhase(core, boxTwo(2));

                return;
            }

            // Phase values other than 2 fall through, and the step then does nothing.
            if (unboxPhase(getPhase(core)) == 2) {
                // finish runs before the closing chest sound, which passes false where the grant
                // step passed true.
                finish(core);
                Utils.playChest(getFinishLocation(core), false);
                return;
            }
        }
    }

    /**
     * Sixteen cached call sites, one for each bootstrapSlotN method at index N. The array is
     * created by whichever bootstrap method runs first.
     */
    private static transient volatile Object[] cache;
    /**
     * Resolves a static method whose class and name come from StringDecoder.decipher at call time,
     * adapts it to the requested type with asType, and wraps it in a ConstantCallSite so its
     * target cannot be replaced. decipher keys on its calling method, so the same input string
     * yields different text in each bootstrapSlot method. Once slot 15 is filled, later calls
     * return that first call site whatever type they pass.
     */
    private static Object bootstrapSlot15(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[15]) cache[15] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecoder.decipher("")), StringDecoder.decipher(""), type).asType(type)); return cache[15]; }
    /**
     * Same decipher-based static lookup as bootstrapSlot15, cached in slot 9.
     */
    private static Object bootstrapSlot9(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[9]) cache[9] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecoder.decipher("")), StringDecoder.decipher(""), type).asType(type)); return cache[9]; }
    /**
     * Same decipher-based static lookup, cached in slot 10.
     */
    private static Object bootstrapSlot10(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[10]) cache[10] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecoder.decipher("")), StringDecoder.decipher(""), type).asType(type)); return cache[10]; }
    /**
     * Static lookup whose class and method names come from MiteRix$Core.unscramble instead of
     * decipher, cached in slot 7.
     */
    private static Object bootstrapSlot7(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[7]) cache[7] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$Core.unscramble("")), MiteRix$Core.unscramble(""), type).asType(type)); return cache[7]; }
    /**
     * Same MiteRix$Core.unscramble lookup as slot 7, cached in slot 14.
     */
    private static Object bootstrapSlot14(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[14]) cache[14] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$Core.unscramble("")), MiteRix$Core.unscramble(""), type).asType(type)); return cache[14]; }
    /**
     * Looks up an instance method. The requested type carries the receiver as its first parameter,
     * so that parameter is dropped for findVirtual, and asType restores the full shape; cached in
     * slot 3.
     */
    private static Object bootstrapSlot3(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[3]) cache[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(MiteRix$Core.unscramble("")), MiteRix$Core.unscramble(""), type.dropParameterTypes(0, 1)).asType(type)); return cache[3]; }
    /**
     * Decipher-based static lookup cached in slot 1.
     */
    private static Object bootstrapSlot1(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[1]) cache[1] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecoder.decipher("")), StringDecoder.decipher(""), type).asType(type)); return cache[1]; }
    /**
     * Static lookup with names from MiteRix$MiteRix.unscramble, cached in slot 8.
     */
    private static Object bootstrapSlot8(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[8]) cache[8] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$MiteRix.unscramble("")), MiteRix$MiteRix.unscramble(""), type).asType(type)); return cache[8]; }
    /**
     * MiteRix$MiteRix.unscramble lookup cached in slot 4.
     */
    private static Object bootstrapSlot4(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[4]) cache[4] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$MiteRix.unscramble("")), MiteRix$MiteRix.unscramble(""), type).asType(type)); return cache[4]; }
    /**
     * MiteRix$MiteRix.unscramble lookup cached in slot 11.
     */
    private static Object bootstrapSlot11(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[11]) cache[11] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$MiteRix.unscramble("")), MiteRix$MiteRix.unscramble(""), type).asType(type)); return cache[11]; }
    /**
     * MiteRix$Core.unscramble lookup cached in slot 5.
     */
    private static Object bootstrapSlot5(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[5]) cache[5] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$Core.unscramble("")), MiteRix$Core.unscramble(""), type).asType(type)); return cache[5]; }
    /**
     * Decipher-based static lookup cached in slot 0.
     */
    private static Object bootstrapSlot0(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[0]) cache[0] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecoder.decipher("")), StringDecoder.decipher(""), type).asType(type)); return cache[0]; }
    /**
     * Decipher-based static lookup cached in slot 6.
     */
    private static Object bootstrapSlot6(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[6]) cache[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecoder.decipher("")), StringDecoder.decipher(""), type).asType(type)); return cache[6]; }
    /**
     * Decipher-based static lookup cached in slot 2.
     */
    private static Object bootstrapSlot2(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[2]) cache[2] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecoder.decipher("")), StringDecoder.decipher(""), type).asType(type)); return cache[2]; }
    /**
     * Decipher-based static lookup cached in slot 12.
     */
    private static Object bootstrapSlot12(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[12]) cache[12] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(StringDecoder.decipher("")), StringDecoder.decipher(""), type).asType(type)); return cache[12]; }
    /**
     * MiteRix$MiteRix.unscramble lookup cached in slot 13.
     */
    private static Object bootstrapSlot13(final Object obj, final String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException { if (null == cache) cache = new Object[16]; if (null == cache[13]) cache[13] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(MiteRix$MiteRix.unscramble("")), MiteRix$MiteRix.unscramble(""), type).asType(type)); return cache[13]; }
    
        /**
         * Holds the outcome of linking one accessor: either a value (a MethodHandle or a CallSite)
         * or the LinkageError that linking raised. Every caller of keep in this class passes
         * exactly one of the two.
         */
        private static final class Linkage {
    
            /**
             * One cell per accessor, indexed 0 to 57. An empty cell means that accessor has not
             * linked yet; adding an accessor needs a new index and a larger array.
             */
            static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(58);
    
            final Object value;
            final LinkageError error;
    
            Linkage(Object value, LinkageError error) {
                this.value = value;
                this.error = error;
            }
    
            /**
             * compareAndSet fills only an empty cell. When two threads link the same accessor at
             * once, the first stored outcome wins and both callers get that one back.
             */
            static Linkage keep(int cell, Object value, LinkageError error) {
                cells.compareAndSet(cell, null, new Linkage(value, error));
                return cells.get(cell);
            }
    
            /**
             * Rethrows the stored error on every call, so a failed link is never retried and each
             * later use fails with the same error object.
             */
            Object get() {
                if (error != null) throw error; return value;
            }
    
            /**
             * Runs a bootstrap with (lookup, name, type) and checks what it returns: it must be a
             * CallSite whose target type equals arguments[2], the exact type the accessor will
             * invoke with.
             */
            static Object link(MethodHandle bootstrap, Object... arguments) {
                // Errors pass through unchanged so that LinkageErrors reach the accessor's catch.
                // Any other Throwable is wrapped in BootstrapMethodError, which is itself a
                // LinkageError and so is stored in the cell as well.
                try {
                   Object rv = bootstrap.invokeWithArguments(arguments);
                   if (!(rv instanceof CallSite)) throw new ClassCastException();
                   if (!((CallSite) rv).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException(); return rv;
                } catch (Error e) { throw e;
                } catch (final Throwable e) { throw new BootstrapMethodError(e); }
            }
    
            /**
             * Variant for bootstraps that produce a plain value rather than a call site. The
             * result goes through an identity handle for the Class in arguments[2], so a value of
             * the wrong class fails and surfaces as a BootstrapMethodError.
             */
            static Object constant(MethodHandle bootstrap, Object... arguments) {
                try {
                    // The bootstrap must take at least two parameters, with a Lookup first.
                    if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                } catch (Error e) { throw e;
                } catch (final Throwable e) { throw new BootstrapMethodError(e); }
            }
    
            /**
             * Turns a reflective lookup failure into the matching LinkageError, so it can be
             * stored in a cell and rethrown like a JVM linkage failure. For example,
             * NoSuchMethodException becomes NoSuchMethodError with the same message.
             */
            static LinkageError failure(ReflectiveOperationException original) {
                // A LinkageError already carried as the cause is returned as it is.
                if (original.getCause() instanceof LinkageError) return (LinkageError) original.getCause();
                // Any other ReflectiveOperationException, such as ClassNotFoundException, ends up
                // as IncompatibleClassChangeError.
                LinkageError failure = new IncompatibleClassChangeError(original.getMessage());
                if (original instanceof IllegalAccessException) { failure = new IllegalAccessError(original.getMessage()); }
                if (original instanceof NoSuchMethodException) { failure = new NoSuchMethodError(original.getMessage()); }
                if (original instanceof NoSuchFieldException) { failure = new NoSuchFieldError(original.getMessage()); }
                // The cause is the original exception's own cause when it has one, otherwise the
                // original exception itself.
                failure.initCause(original.getCause() == null ? original : original.getCause()); return failure;
            }
    
            /**
             * Throws any Throwable without declaring it: the cast to T is erased, so checked
             * exceptions from invokeExact escape unwrapped. The RuntimeException return type lets
             * callers write throw Linkage.pass(e), so the compiler sees the method end there.
             */
            @SuppressWarnings("unchecked")
            static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; }
    
        }
    
    /**
     * Unboxes the stage value through cell 0. The pattern shared by every accessor here is: read
     * the cell, link on first use with a bootstrap handle and this accessor's type, store the call
     * site or the LinkageError, then invoke the target held in the cell.
     */
    private static int unboxStage(final Integer input) {
        Linkage result = Linkage.cells.get(0);
        if (result == null) {
            // A LinkageError thrown by unboxHandle or by link is caught and stored, so result.get
            // raises it below and on every later call.
            try { result = Linkage.keep(0, Linkage.link(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(0, null, error); }
        }
        // invokeExact needs the static argument and return types to match the call site type
        // exactly. Here the Integer argument and the (int) cast match unboxType; changing either
        // throws WrongMethodTypeException.
        try { return (int) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Bootstrap handle shared by all seven unboxing accessors. Each of them still links its own
     * call site in its own cell.
     */
    private static MethodHandle unboxHandle() {
        Linkage result = Linkage.cells.get(1);
        if (result == null) {
            // The lookup expects a static method of this class with bootstrapType's shape. A
            // reflective failure is converted by Linkage.failure before it is stored.
            try { result = Linkage.keep(1, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(1, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(1, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * (Object, String, MethodType) returning Object, the same shape as the bootstrapSlotN methods.
     */
    private static MethodType bootstrapType() { final Class<?>[] arguments = { Object.class, String.class, MethodType.class }; return MethodType.methodType(Object.class, arguments); }
    /**
     * Integer to primitive int.
     */
    private static MethodType unboxType() { final Class<?>[] arguments = { Integer.class }; return MethodType.methodType(int.class, arguments); }

    /**
     * Reads the stage value. It shares getHandle with getStateFlag and getPhase but links its own
     * call site in cell 2.
     */
    private static Integer getStage(final Core obj) {
        Linkage result = Linkage.cells.get(2);
        if (result == null) {
            try { result = Linkage.keep(2, Linkage.link(getHandle(), MethodHandles.lookup(), "", getterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(2, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 3, used by the getters for stage, state flag and phase.
     */
    private static MethodHandle getHandle() {
        Linkage result = Linkage.cells.get(3);
        if (result == null) {
            try { result = Linkage.keep(3, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(3, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(3, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * Core to Integer, the type used by every Integer getter.
     */
    private static MethodType getterType() { final Class<?>[] arguments = { Core.class }; return MethodType.methodType(Integer.class, arguments); }


    /**
     * Same unboxing as unboxStage, but in cell 4, so the delay read links separately.
     */
    private static int unboxDelay(final Integer input) {
        Linkage result = Linkage.cells.get(4);
        if (result == null) {
            try { result = Linkage.keep(4, Linkage.link(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(4, null, error); }
        }
        try { return (int) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Shares getHandle2 with getRemaining, getFlag and getCountdown.
     */
    private static Integer getDelay(final Core obj) {
        Linkage result = Linkage.cells.get(5);
        if (result == null) {
            try { result = Linkage.keep(5, Linkage.link(getHandle2(), MethodHandles.lookup(), "", getterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(5, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Second getter bootstrap handle, kept in cell 6 and separate from getHandle in cell 3.
     */
    private static MethodHandle getHandle2() {
        Linkage result = Linkage.cells.get(6);
        if (result == null) {
            try { result = Linkage.keep(6, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(6, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(6, null, error); }
        }
        return (MethodHandle) result.get();
    }


    /**
     * Writes the remaining count and returns an Integer to match setterType; run ignores the
     * returned value.
     */
    private static Integer setRemaining(final Core obj, final Integer input) {
        Linkage result = Linkage.cells.get(7);
        if (result == null) {
            try { result = Linkage.keep(7, Linkage.link(setHandle(), MethodHandles.lookup(), "", setterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(7, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj, input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Bootstrap handle for setRemaining, setDelay and setCountdown; setStage and setPhase use
     * setHandle2 instead.
     */
    private static MethodHandle setHandle() {
        Linkage result = Linkage.cells.get(8);
        if (result == null) {
            try { result = Linkage.keep(8, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(8, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(8, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * (Core, Integer) returning Integer.
     */
    private static MethodType setterType() { final Class<?>[] arguments = { Core.class, Integer.class }; return MethodType.methodType(Integer.class, arguments); }

    /**
     * Boxes an int through its own call site. boxOne, boxHundred, boxCountdown and boxTwo do the
     * same in separate cells.
     */
    private static Integer boxRemaining(final int input) {
        Linkage result = Linkage.cells.get(9);
        if (result == null) {
            try { result = Linkage.keep(9, Linkage.link(boxHandle(), MethodHandles.lookup(), "", boxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(9, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 10, shared by all five boxing accessors.
     */
    private static MethodHandle boxHandle() {
        Linkage result = Linkage.cells.get(10);
        if (result == null) {
            try { result = Linkage.keep(10, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(10, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(10, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * int to Integer, the reverse of unboxType.
     */
    private static MethodType boxType() { final Class<?>[] arguments = { int.class }; return MethodType.methodType(Integer.class, arguments); }

    /**
     * Cell 11. In run it turns getRemaining's value into the int that is decremented.
     */
    private static int unboxRemaining(final Integer input) {
        Linkage result = Linkage.cells.get(11);
        if (result == null) {
            try {
                result = Linkage.keep(11, Linkage.link(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) { result = Linkage.keep(11, null, error); }
        }
        try { return (int) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Uses getHandle2, like getDelay, rather than getHandle.
     */
    private static Integer getRemaining(final Core obj) {
        Linkage result = Linkage.cells.get(12);
        if (result == null) {
            try { result = Linkage.keep(12, Linkage.link(getHandle2(), MethodHandles.lookup(), "", getterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(12, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Supplies the player the award actions are run for.
     */
    private static TPlayer getPlayer(final Core obj) {
        Linkage result = Linkage.cells.get(13);
        if (result == null) {
            try { result = Linkage.keep(13, Linkage.link(playerHandle(), MethodHandles.lookup(), "", playerType()), null); }
            catch (LinkageError error) { result = Linkage.keep(13, null, error); }
        }
        try { return (TPlayer) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 14, used only by getPlayer.
     */
    private static MethodHandle playerHandle() {
        Linkage result = Linkage.cells.get(14);
        if (result == null) {
            try { result = Linkage.keep(14, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(14, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(14, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * Core to TPlayer.
     */
    private static MethodType playerType() { final Class<?>[] arguments = { Core.class }; return MethodType.methodType(TPlayer.class, arguments); }

    /**
     * First of the Location getters that share locationHandle. Each has its own cell, so each can
     * link to a different target.
     */
    private static Location getRewardLocation(final Core obj) {
        Linkage result = Linkage.cells.get(15);
        if (result == null) {
            try { result = Linkage.keep(15, Linkage.link(locationHandle(), MethodHandles.lookup(), "", locationType()), null); }
            catch (LinkageError error) { result = Linkage.keep(15, null, error); }
        }
        try { return (Location) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Handle cell 16, shared by all seven Location getters.
     */
    private static MethodHandle locationHandle() {
        Linkage result = Linkage.cells.get(16);
        if (result == null) {
            try { result = Linkage.keep(16, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(16, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(16, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * Core to Location.
     */
    private static MethodType locationType() { final Class<?>[] arguments = { Core.class }; return MethodType.methodType(Location.class, arguments); }

    /**
     * Supplies the chest whose award group provides the award in run.
     */
    private static TChest getChest(final Core obj) {
        Linkage result = Linkage.cells.get(17);
        if (result == null) {
            try { result = Linkage.keep(17, Linkage.link(chestHandle(), MethodHandles.lookup(), "", chestType()), null); }
            catch (LinkageError error) { result = Linkage.keep(17, null, error); }
        }
        try { return (TChest) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 18, used only by getChest.
     */
    private static MethodHandle chestHandle() {
        Linkage result = Linkage.cells.get(18);
        if (result == null) {
            try { result = Linkage.keep(18, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(18, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(18, null, error); }
        }
        return (MethodHandle) result.get();
    }
    private static MethodType chestType() { final Class<?>[] arguments = { Core.class }; return MethodType.methodType(TChest.class, arguments); }

    /**
     * Stores a hologram in Core and returns an IHologram to match setHologramType; run ignores the
     * returned value.
     */
    private static IHologram setHologram(final Core obj, final IHologram input) {
        Linkage result = Linkage.cells.get(19);
        if (result == null) {
            try { result = Linkage.keep(19, Linkage.link(setHologramHandle(), MethodHandles.lookup(), "", setHologramType()), null); }
            catch (LinkageError error) { result = Linkage.keep(19, null, error); }
        }
        try { return (IHologram) ((CallSite) result.get()).getTarget().invokeExact(obj, input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 20, used only by setHologram.
     */
    private static MethodHandle setHologramHandle() {
        Linkage result = Linkage.cells.get(20);
        if (result == null) {
            try { result = Linkage.keep(20, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(20, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(20, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * (Core, IHologram) returning IHologram.
     */
    private static MethodType setHologramType() { final Class<?>[] arguments = { Core.class, IHologram.class }; return MethodType.methodType(IHologram.class, arguments); }

    /**
     * Base position of the new award hologram, which run offsets to the block centre.
     */
    private static Location getSpawnLocation(final Core obj) {
        Linkage result = Linkage.cells.get(21);
        if (result == null) {
            try { result = Linkage.keep(21, Linkage.link(locationHandle(), MethodHandles.lookup(), "", locationType()), null); }
            catch (LinkageError error) { result = Linkage.keep(21, null, error); }
        }
        try { return (Location) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Read right after setHologram in run, to add the award line to that hologram.
     */
    private static IHologram getHologram(final Core obj) {
        Linkage result = Linkage.cells.get(22);
        if (result == null) {
            try { result = Linkage.keep(22, Linkage.link(hologramHandle(), MethodHandles.lookup(), "", hologramType()), null); }
            catch (LinkageError error) { result = Linkage.keep(22, null, error); }
        }
        try { return (IHologram) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 23, shared by getHologram, getMarker and getLabel.
     */
    private static MethodHandle hologramHandle() {
        Linkage result = Linkage.cells.get(23);
        if (result == null) {
            try { result = Linkage.keep(23, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(23, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(23, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * Core to IHologram.
     */
    private static MethodType hologramType() { final Class<?>[] arguments = { Core.class }; return MethodType.methodType(IHologram.class, arguments); }

    /**
     * Only this hologram's location is used, as the spot for the explosion particles.
     */
    private static IHologram getMarker(final Core obj) {
        Linkage result = Linkage.cells.get(24);
        if (result == null) {
            try { result = Linkage.keep(24, Linkage.link(hologramHandle(), MethodHandles.lookup(), "", hologramType()), null); }
            catch (LinkageError error) { result = Linkage.keep(24, null, error); }
        }
        try { return (IHologram) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * run makes this hologram visible in the grant step.
     */
    private static IHologram getLabel(final Core obj) {
        Linkage result = Linkage.cells.get(25);
        if (result == null) {
            try { result = Linkage.keep(25, Linkage.link(hologramHandle(), MethodHandles.lookup(), "", hologramType()), null); }
            catch (LinkageError error) { result = Linkage.keep(25, null, error); }
        }
        try { return (IHologram) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Returns one of the two tasks that run cancels in the grant step.
     */
    private static BukkitRunnable getAnimationTask(final Core obj) {
        Linkage result = Linkage.cells.get(26);
        if (result == null) {
            try { result = Linkage.keep(26, Linkage.link(taskHandle(), MethodHandles.lookup(), "", taskType()), null); }
            catch (LinkageError error) { result = Linkage.keep(26, null, error); }
        }
        try { return (BukkitRunnable) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Used by getAnimationTask only; getParticleTask has taskHandle2 but the same taskType.
     */
    private static MethodHandle taskHandle() {
        Linkage result = Linkage.cells.get(27);
        if (result == null) {
            try { result = Linkage.keep(27, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(27, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(27, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * Core to BukkitRunnable.
     */
    private static MethodType taskType() { final Class<?>[] arguments = { Core.class }; return MethodType.methodType(BukkitRunnable.class, arguments); }

    /**
     * The second task run cancels. It must be scheduled before then, like the animation task.
     */
    private static BukkitRunnable getParticleTask(final Core obj) {
        Linkage result = Linkage.cells.get(28);
        if (result == null) {
            try { result = Linkage.keep(28, Linkage.link(taskHandle2(), MethodHandles.lookup(), "", taskType()), null); }
            catch (LinkageError error) { result = Linkage.keep(28, null, error); }
        }
        try { return (BukkitRunnable) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 29, used only by getParticleTask.
     */
    private static MethodHandle taskHandle2() {
        Linkage result = Linkage.cells.get(29);
        if (result == null) {
            try { result = Linkage.keep(29, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(29, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(29, null, error); }
        }
        return (MethodHandle) result.get();
    }

    /**
     * Location for the first note in the grant step.
     */
    private static Location getNoteLocation(final Core obj) {
        Linkage result = Linkage.cells.get(30);
        if (result == null) {
            try { result = Linkage.keep(30, Linkage.link(locationHandle(), MethodHandles.lookup(), "", locationType()), null); }
            catch (LinkageError error) { result = Linkage.keep(30, null, error); }
        }
        try { return (Location) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Location for the second note, played with the same arguments as the first.
     */
    private static Location getSecondNoteLocation(final Core obj) {
        Linkage result = Linkage.cells.get(31);
        if (result == null) {
            try { result = Linkage.keep(31, Linkage.link(locationHandle(), MethodHandles.lookup(), "", locationType()), null); }
            catch (LinkageError error) { result = Linkage.keep(31, null, error); }
        }
        try { return (Location) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Where the chest sound plays in the grant step; getFinishLocation supplies the location for
     * the finishing step.
     */
    private static Location getChestLocation(final Core obj) {
        Linkage result = Linkage.cells.get(32);
        if (result == null) {
            try { result = Linkage.keep(32, Linkage.link(locationHandle(), MethodHandles.lookup(), "", locationType()), null); }
            catch (LinkageError error) { result = Linkage.keep(32, null, error); }
        }
        try { return (Location) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Writes the stage value; run sets it to 1 once the award has been granted.
     */
    private static Integer setStage(final Core obj, final Integer input) {
        Linkage result = Linkage.cells.get(33);
        if (result == null) {
            try { result = Linkage.keep(33, Linkage.link(setHandle2(), MethodHandles.lookup(), "", setterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(33, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj, input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 34, shared by setStage and setPhase.
     */
    private static MethodHandle setHandle2() {
        Linkage result = Linkage.cells.get(34);
        if (result == null) {
            try { result = Linkage.keep(34, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(34, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(34, null, error); }
        }
        return (MethodHandle) result.get();
    }

    /**
     * Boxes the 1 that run writes as the new stage.
     */
    private static Integer boxOne(final int input) {
        Linkage result = Linkage.cells.get(35);
        if (result == null) {
            try { result = Linkage.keep(35, Linkage.link(boxHandle(), MethodHandles.lookup(), "", boxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(35, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Writes the delay. It shares setHandle with setRemaining and setCountdown.
     */
    private static Integer setDelay(final Core obj, final Integer input) {
        Linkage result = Linkage.cells.get(36);
        if (result == null) {
            try { result = Linkage.keep(36, Linkage.link(setHandle(), MethodHandles.lookup(), "", setterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(36, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj, input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Boxes the 100 that run writes as the new delay.
     */
    private static Integer boxHundred(final int input) {
        Linkage result = Linkage.cells.get(37);
        if (result == null) {
            try { result = Linkage.keep(37, Linkage.link(boxHandle(), MethodHandles.lookup(), "", boxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(37, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Writes a boolean. boolType uses primitive boolean, so the invokeExact cast must be
     * (boolean), not Boolean.
     */
    private static boolean setActive(final Core obj, final boolean input) {
        Linkage result = Linkage.cells.get(38);
        if (result == null) {
            try { result = Linkage.keep(38, Linkage.link(boolHandle(), MethodHandles.lookup(), "", boolType()), null); }
            catch (LinkageError error) { result = Linkage.keep(38, null, error); }
        }
        try { return (boolean) ((CallSite) result.get()).getTarget().invokeExact(obj, input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 39, used only by setActive.
     */
    private static MethodHandle boolHandle() {
        Linkage result = Linkage.cells.get(39);
        if (result == null) {
            try { result = Linkage.keep(39, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(39, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(39, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * (Core, boolean) returning boolean.
     */
    private static MethodType boolType() { final Class<?>[] arguments = { Core.class, boolean.class }; return MethodType.methodType(boolean.class, arguments); }

    /**
     * Its result is compared with 1 in run to choose the aura phase.
     */
    private static int unboxStateFlag(final Integer input) {
        Linkage result = Linkage.cells.get(40);
        if (result == null) {
            try { result = Linkage.keep(40, Linkage.link(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(40, null, error); }
        }
        try { return (int) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Reads the state flag through getHandle, the same handle as getStage and getPhase.
     */
    private static Integer getStateFlag(final Core obj) {
        Linkage result = Linkage.cells.get(41);
        if (result == null) {
            try { result = Linkage.keep(41, Linkage.link(getHandle(), MethodHandles.lookup(), "", getterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(41, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * A nonzero result keeps the aura phase counting down.
     */
    private static int unboxFlag(final Integer input) {
        Linkage result = Linkage.cells.get(42);
        if (result == null) {
            try {
                result = Linkage.keep(42, Linkage.link(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null);
            } catch (LinkageError error) { result = Linkage.keep(42, null, error); }
        }
        try { return (int) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Reads the flag through getHandle2.
     */
    private static Integer getFlag(final Core obj) {
        Linkage result = Linkage.cells.get(43);
        if (result == null) {
            try { result = Linkage.keep(43, Linkage.link(getHandle2(), MethodHandles.lookup(), "", getterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(43, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Writes the decremented countdown during the aura phase.
     */
    private static Integer setCountdown(final Core obj, final Integer input) {
        Linkage result = Linkage.cells.get(44);
        if (result == null) {
            try {
                result = Linkage.keep(44, Linkage.link(setHandle(), MethodHandles.lookup(), "", setterType()), null);
            } catch (LinkageError error) { result = Linkage.keep(44, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj, input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Boxes the decremented countdown.
     */
    private static Integer boxCountdown(final int input) {
        Linkage result = Linkage.cells.get(45);
        if (result == null) {
            try { result = Linkage.keep(45, Linkage.link(boxHandle(), MethodHandles.lookup(), "", boxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(45, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Unboxes the countdown before run subtracts one.
     */
    private static int unboxCountdown(final Integer input) {
        Linkage result = Linkage.cells.get(46);
        if (result == null) {
            try { result = Linkage.keep(46, Linkage.link(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(46, null, error); }
        }
        try { return (int) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Reads the countdown through getHandle2.
     */
    private static Integer getCountdown(final Core obj) {
        Linkage result = Linkage.cells.get(47);
        if (result == null) {
            try { result = Linkage.keep(47, Linkage.link(getHandle2(), MethodHandles.lookup(), "", getterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(47, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Base of the aura effect; run centres only x and z.
     */
    private static Location getAuraLocation(final Core obj) {
        Linkage result = Linkage.cells.get(48);
        if (result == null) {
            try { result = Linkage.keep(48, Linkage.link(locationHandle(), MethodHandles.lookup(), "", locationType()), null); }
            catch (LinkageError error) { result = Linkage.keep(48, null, error); }
        }
        try { return (Location) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * run passes this design's EFFECT field to the aura particles.
     */
    private static TDesign getEffectDesign(final Core obj) {
        Linkage result = Linkage.cells.get(49);
        if (result == null) {
            try {
                result = Linkage.keep(49, Linkage.link(designHandle(), MethodHandles.lookup(), "", designType()), null);
            } catch (LinkageError error) { result = Linkage.keep(49, null, error); }
        }
        try { return (TDesign) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }
    /**
     * Handle cell 50, used only by getEffectDesign.
     */
    private static MethodHandle designHandle() {
        Linkage result = Linkage.cells.get(50);
        if (result == null) {
            try { result = Linkage.keep(50, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(50, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(50, null, error); }
        }
        return (MethodHandle) result.get();
    }
    /**
     * Core to TDesign.
     */
    private static MethodType designType() { final Class<?>[] arguments = { Core.class }; return MethodType.methodType(TDesign.class, arguments); }

    /**
     * Writes the phase; run sets it to 2 when the flag reaches zero.
     */
    private static Integer setPhase(final Core obj, final Integer input) {
        Linkage result = Linkage.cells.get(51);
        if (result == null) {
            try { result = Linkage.keep(51, Linkage.link(setHandle2(), MethodHandles.lookup(), "", setterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(51, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj, input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Boxes the 2 that run writes as the new phase.
     */
    private static Integer boxTwo(final int input) {
        Linkage result = Linkage.cells.get(52);
        if (result == null) {
            try { result = Linkage.keep(52, Linkage.link(boxHandle(), MethodHandles.lookup(), "", boxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(52, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Its result is compared with 2 in run to decide whether to finish.
     */
    private static int unboxPhase(final Integer input) {
        Linkage result = Linkage.cells.get(53);
        if (result == null) {
            try { result = Linkage.keep(53, Linkage.link(unboxHandle(), MethodHandles.lookup(), "", unboxType()), null); }
            catch (LinkageError error) { result = Linkage.keep(53, null, error); }
        }
        try { return (int) ((CallSite) result.get()).getTarget().invokeExact(input); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Reads the phase through getHandle, like getStage.
     */
    private static Integer getPhase(final Core obj) {
        Linkage result = Linkage.cells.get(54);
        if (result == null) {
            try { result = Linkage.keep(54, Linkage.link(getHandle(), MethodHandles.lookup(), "", getterType()), null); }
            catch (LinkageError error) { result = Linkage.keep(54, null, error); }
        }
        try { return (Integer) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * The only void accessor. voidType returns void, so the target is invoked as a statement with
     * no cast.
     */
    private static void finish(final Core obj) {
        Linkage result = Linkage.cells.get(55);
        if (result == null) {
            try { result = Linkage.keep(55, Linkage.link(finishHandle(), MethodHandles.lookup(), "", voidType()), null); }
            catch (LinkageError error) { result = Linkage.keep(55, null, error); }
        }
        try { ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

    /**
     * Handle cell 56, used by finish alone.
     */
    private static MethodHandle finishHandle() {
        Linkage result = Linkage.cells.get(56);
        if (result == null) {
            try { result = Linkage.keep(56, MethodHandles.lookup().findStatic(ChestRewardTask.class, "", bootstrapType()), null); }
            catch (ReflectiveOperationException error) { result = Linkage.keep(56, null, Linkage.failure(error)); }
            catch (LinkageError error) { result = Linkage.keep(56, null, error); }
        }
        return (MethodHandle) result.get();
    }

    /**
     * Core to void.
     */
    private static MethodType voidType() { final Class<?>[] arguments = { Core.class }; return MethodType.methodType(void.class, arguments); }

    /**
     * Uses cell 57, the highest index Linkage.cells holds.
     */
    private static Location getFinishLocation(final Core obj) {
        Linkage result = Linkage.cells.get(57);
        if (result == null) {
            try {
                result = Linkage.keep(57, Linkage.link(locationHandle(), MethodHandles.lookup(), "", locationType()), null);
            } catch (LinkageError error) { result = Linkage.keep(57, null, error); }
        }
        try { return (Location) ((CallSite) result.get()).getTarget().invokeExact(obj); }
        catch (Throwable e) { throw Linkage.pass(e); }
    }

}
