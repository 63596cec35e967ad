/*
 * Runs one player's chest handling as a Bukkit task: run finds a TModule for the chest and then
 * calls into it with the chest and the player. Both calls go through method handles that are
 * linked on first use. A static handle to a bootstrap method is kept in one cell of Linkage.cells.
 * That bootstrap builds a ConstantCallSite through reflection, and the site is kept in another
 * cell. Cells 0 and 1 serve runModule and cells 2 and 3 serve findModule. A linking failure is
 * stored in its cell and thrown again on later calls instead of retried.
 */
package ru.briritia.tcc.tutils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.scheduler.BukkitRunnable;

import ru.briritia.tcc.module.TModule;

final class ChestTask extends BukkitRunnable {
    ChestTask(TPlayer player, TChest chest) {
       this.player = player;
       this.chest = chest;
    }
    
    /**
     * The module is looked up again on every run and is never stored on the task.
     */
    public final void run() {
       final TModule module = this.findModule(this.chest);
       this.runModule(module, this.chest, this.player);
    }

    private static void runModule(TModule module, TChest chest, TPlayer player) {
       // Cell 0 holds this call's site, and null means it is not linked yet. If two threads link
       // at once, keep lets only the first result stand and both use it.
       Linkage linked = Linkage.cells.get(0);
       if (linked == null) {
          try {
             // site calls the bootstrap with a lookup, an empty name and the (TModule, TChest,
             // TPlayer)void type, then checks that the target has exactly that type, which
             // invokeExact below needs.
             linked = Linkage.keep(
                0,
                Linkage.site(
                      ChestTask.handleRunModule(),
                      MethodHandles.lookup(),
                      "",
                      runModuleType()),
                null
             );
          } catch (LinkageError error) {
             // The failure itself is cached, so each later call throws the same error from get
             // instead of linking again.
             linked = Linkage.keep(0, null, error);
          }
       }

       // invokeExact needs this call's static types to match the target exactly: three arguments
       // of the declared types and no result, giving (TModule, TChest, TPlayer)void.
       try {
          ((CallSite) linked.get()).getTarget().invokeExact(module, chest, player);
       } catch (Throwable thrown) {
          // pass throws the Throwable unchanged, checked ones included, and never returns; the
          // throw keyword only satisfies the compiler.
          throw Linkage.pass(thrown);
       }
    }

    private static MethodType runModuleType() {
       return MethodType.methodType(
          void.class,
          new Class<?>[] {
             TModule.class,
             TChest.class,
             TPlayer.class
          });
    }

    /**
     * Follows the same scheme as runModule but uses cells 2 and 3, with a target typed
     * (TChest)TModule.
     */
    private static TModule findModule(TChest chest) {
       Linkage linked = Linkage.cells.get(2);
       if (linked == null) {
          try {
             linked = Linkage.keep(
                2,
                Linkage.site(
                      ChestTask.handleFindModule(),
                      MethodHandles.lookup(),
                      "",
                      findModuleType()),
                null
             );
          } catch (LinkageError error) {
             linked = Linkage.keep(2, null, error);
          }
       }

       try {
          // The (TModule) cast is part of the exact call type, so it must match the return type
          // from findModuleType.
          return (TModule)
             ((CallSite) linked.get())
                .getTarget()
                .invokeExact(chest);
       } catch (Throwable thrown) {
          throw Linkage.pass(thrown);
       }
    }

    private static MethodType findModuleType() {
       return MethodType.methodType(
          TModule.class, new Class<?>[] {TChest.class});
    }

    // Type shared by the bootstrap methods below.
    private static MethodType bootstrapType() {
       return MethodType.methodType(
          Object.class, new Class<?>[] {Object.class, String.class, MethodType.class});
    }

    /**
     * Ignores caller and name and resolves a virtual method on a class loaded by name. The site is
     * kept in callSites[0], so later bootstraps get the same one. The receiver is the first
     * parameter of type, so it is dropped for findVirtual, and asType adapts the handle back to
     * the full type.
     */
    private static Object 㵸(Object caller, String name, MethodType type) throws
       ClassNotFoundException,
       IllegalAccessException,
       NoSuchMethodException {
       // Both bootstraps share this array and each owns one slot, so whichever runs first creates
       // it.
       if (callSites == null) {
          callSites = new Object[2];
       }

       if (callSites[0] == null) {
          CallSite callSite = new ConstantCallSite(
             MethodHandles.lookup()
                .findVirtual(
                   Class.forName(TBlocksStrings.decrypt("")),
                   TBlocksStrings.decrypt(""),
                   type.dropParameterTypes(0, 1)
                )
                .asType(type)
          );
          callSites[0] = callSite;
       }

       return callSites[0];
    }

    /**
     * Works like the other bootstrap but uses slot 1. For (TChest)TModule, dropping the first
     * parameter leaves ()TModule for findVirtual, and asType restores the TChest receiver.
     */
    private static Object 歊(Object caller, String name, MethodType type) throws
       ClassNotFoundException,
       IllegalAccessException,
       NoSuchMethodException {
       if (callSites == null) {
          callSites = new Object[2];
       }

       if (callSites[1] == null) {
          CallSite callSite = new ConstantCallSite(
             MethodHandles.lookup()
                .findVirtual(
                   Class.forName(TBlocksStrings.decrypt("")),
                   TBlocksStrings.decrypt(""),
                   type.dropParameterTypes(0, 1)
                )
                .asType(type)
          );
          callSites[1] = callSite;
       }

       return callSites[1];
    }

    /**
     * Returns the bootstrap handle kept in cell 1. A lookup exception is turned into a
     * LinkageError by failure, cached, and thrown from get.
     */
    private static MethodHandle handleRunModule() {
       Linkage linked = Linkage.cells.get(1);
       if (linked == null) {
          try {
             linked = Linkage.keep(
                1,
                MethodHandles.lookup().findStatic(ChestTask.class, "", bootstrapType()),
                null
             );
          } catch (ReflectiveOperationException error) {
             linked = Linkage.keep(1, null, Linkage.failure(error));
          } catch (LinkageError error) {
             linked = Linkage.keep(1, null, error);
          }
       }

       return (MethodHandle)linked.get();
    }

    /**
     * Same as handleRunModule, but for findModule's bootstrap, kept in cell 3.
     */
    private static MethodHandle handleFindModule() {
       Linkage linked = Linkage.cells.get(3);
       if (linked == null) {
          try {
             linked = Linkage.keep(
                3, MethodHandles.lookup().findStatic(ChestTask.class, "", bootstrapType()), null
             );
          } catch (ReflectiveOperationException error) {
             linked = Linkage.keep(3, null, Linkage.failure(error));
          } catch (LinkageError error) {
             linked = Linkage.keep(3, null, error);
          }
       }

       return (MethodHandle)linked.get();
    }

    // Lazily linked call sites and bootstrap handles, cached per cell.
    private static final class Linkage {
       /**
        * Cells 0 and 2 hold call sites, cells 1 and 3 hold bootstrap handles, and an empty cell
        * means not linked yet.
        */
       static final AtomicReferenceArray<ChestTask.Linkage> cells = new AtomicReferenceArray<>(4);
       /**
        * When error is set, get throws it and value is not used.
        */
       final Object value;
       final LinkageError error;

       Linkage(Object value, LinkageError error) {
          super();
          this.value = value;
          this.error = error;
       }

       /**
        * Stores only while the cell is still empty and returns whatever the cell holds, so the
        * first stored result wins under races.
        */
       static ChestTask.Linkage keep(int cell, Object value, LinkageError error) {
          cells.compareAndSet(cell, null, new ChestTask.Linkage(value, error));
          return cells.get(cell);
       }

       Object get() {
          if (this.error != null) {
             throw this.error;
          } else {
             return this.value;
          }
       }

       /**
        * arguments[2] must be the expected MethodType. Non-Error failures are wrapped in
        * BootstrapMethodError, and Errors pass through unchanged.
        */
       static Object site(MethodHandle bootstrap, Object... arguments) {
          Object made;
          try {
             made = bootstrap.invokeWithArguments(arguments);
             if (!(made instanceof CallSite)) {
                throw new ClassCastException();
             }

             if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                throw new WrongMethodTypeException();
             }
          } catch (Throwable thrown) {
             if (!(thrown instanceof Error)) {
                throw new BootstrapMethodError(thrown);
             }

             throw (Error)thrown;
          }

          return made;
       }

       /**
        * Needs a bootstrap with at least two parameters whose first is a Lookup, and passes its
        * result through identity on the class in arguments[2].
        */
       static Object constant(MethodHandle bootstrap, Object... arguments) {
          Object made;
          try {
             if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                throw new BootstrapMethodError();
             }

             made = MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
          } catch (Throwable thrown) {
             if (!(thrown instanceof Error)) {
                throw new BootstrapMethodError(thrown);
             }

             throw (Error)thrown;
          }

          return made;
       }

       /**
        * Reuses a LinkageError cause as it is. Otherwise it maps IllegalAccessException,
        * NoSuchMethodException and NoSuchFieldException to the matching Error, and any other
        * exception to IncompatibleClassChangeError.
        */
       static LinkageError failure(ReflectiveOperationException thrown) {
          LinkageError error;
          if (thrown.getCause() instanceof LinkageError) {
             error = (LinkageError)thrown.getCause();
          } else {
             error = new IncompatibleClassChangeError(thrown.getMessage());
             if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
             }

             if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
             }

             if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
             }

             // The exception's own cause is attached when present; otherwise the exception itself
             // becomes the cause.
             error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
          }

          return error;
       }

       /**
        * The cast to T is erased, so the Throwable is thrown as it is without being declared. The
        * RuntimeException return type lets callers write throw pass(...).
        */
       @SuppressWarnings("unchecked")
       static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
          throw (T)thrown;
       }
    }
    
    
    /**
     * Once created, slots 0 and 1 each hold the ConstantCallSite of one bootstrap.
     */
    private static transient volatile Object[] callSites;
    private TPlayer player;
    private TChest chest;
}
