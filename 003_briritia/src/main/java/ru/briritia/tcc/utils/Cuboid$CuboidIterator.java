/*
 * Walks every block of a box-shaped region of a Bukkit world, one block per call to next, starting
 * at the corner (x1, y1, z1). The constructor turns each coordinate difference into a block count
 * by passing it through a span method. Each span method calls a static method that is looked up by
 * method handle on first use. The Linkage helper caches each looked-up handle or call site in a
 * shared four-slot array, together with any linking error. Later calls reuse the cached entry, or
 * rethrow the cached error.
 */
package ru.briritia.tcc.utils;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.World;
import org.bukkit.block.Block;
import ru.briritia.tcc.utils.triplemap.TripleMapItem;

public class Cuboid$CuboidIterator implements Iterator<Block> {
    private final World world;
    private final int minX;
    private final int minY;
    private final int minZ;
    private int indexX;
    private int indexY;
    private int indexZ;
    private final int sizeX;
    private final int sizeY;
    private final int sizeZ;
    /**
     * One-slot holder for the ConstantCallSite built by bootstrap, created lazily on the first
     * bootstrap call and returned to every span call site after that.
     */
    private static transient volatile Object[] callSites;

    public Cuboid$CuboidIterator(final Cuboid cuboid, final World world, final int x1, final int y1, final int z1,
            final int x2, final int y2, final int z2) {
        this.world = world;
        this.minX = x1;
        this.minY = y1;
        this.minZ = z1;
        // Each size is a count of positions along one axis, one more than the spanned difference,
        // so the walk covers both end coordinates.
        this.sizeX = spanX(x2 - x1) + 1;
        this.sizeY = spanY(y2 - y1) + 1;
        this.sizeZ = spanZ(z2 - z1) + 1;
        this.indexZ = 0;
        this.indexY = 0;
        this.indexX = 0;
    }

    @Override
    public boolean hasNext() {
        // Z is the outermost counter and only rises after X and Y wrap, so the walk is finished
        // once indexZ reaches sizeZ; a zero or negative size on any axis yields no blocks at all.
        return this.indexX < this.sizeX && this.indexY < this.sizeY && this.indexZ < this.sizeZ;
    }

    @Override
    public Block next() {
        // next does not check the bounds itself, so callers check hasNext first; with sizes 2, 1
        // and 2 the offsets returned are (0,0,0), (1,0,0), (0,0,1) and (1,0,1), after which indexZ
        // is 2 and hasNext is false.
        final Block b = this.world.getBlockAt(this.minX + this.indexX, this.minY + this.indexY, this.minZ + this.indexZ);
        this.indexX++;
        // X wraps first and carries into Y, and Y carries into Z, like digits of a counter, so
        // each position is visited exactly once.
        if (this.indexX >= this.sizeX) {
            this.indexX = 0;
            this.indexY++;
            if (this.indexY >= this.sizeY) {
                this.indexY = 0;
                this.indexZ++;
            }
        }
        return b;
    }

    // Resolves the target of the span call sites once and shares it between all of them.
    private static Object bootstrap(Object lookup, String name, MethodType type) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        if (callSites == null) {
            callSites = new Object[1];
        }
        if (callSites[0] == null) {
            // asType adapts the found handle to the requested type, so the call site target
            // matches the (int)int type that Linkage.site checks.
            callSites[0] = new ConstantCallSite(MethodHandles.lookup()
                    .findStatic(Class.forName(TripleMapItem.decrypt("")),
                    TripleMapItem.decrypt(""), type).asType(type));
        }
        return callSites[0];
    }

    private static int spanX(int size) {
        // Slot 0 belongs to spanX; the first call links the call site through bootstrapHandle and
        // stores it, and later calls read the stored entry.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", spanType()), null);
            } catch (LinkageError error) {
                // A linking failure is stored in the slot as well, so every later call rethrows
                // the same error instead of linking again.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the exact (int)int signature, which the int argument and the int
            // cast supply.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(size);
        } catch (Throwable thrown) {
            // pass rethrows any Throwable unchanged, including checked ones, without wrapping it.
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        // Slot 1 caches the handle to the bootstrap-shaped static method that all three span
        // methods share.
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(Cuboid$CuboidIterator.class, "", handleType()), null);
            } catch (ReflectiveOperationException e) {
                // Reflective exceptions are turned into matching LinkageErrors so they can be
                // cached and rethrown like the other failures.
                linked = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType handleType()
    {
        Class<?>[] parameters = {Object.class, String.class, MethodType.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType spanType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static int spanY(int size) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", spanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(size);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static int spanZ(int size) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", spanType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(size);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static final class Linkage {
      /**
       * Slots: 0 spanX site, 1 bootstrap handle, 2 spanY site, 3 spanZ site.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(4);

      final Object value;

      final LinkageError error;

      Linkage(Object value, LinkageError error) {
        this.value = value;
        this.error = error;
      }

      static Linkage keep(int which, Object value, LinkageError error) {
        // Only the first entry stored in a slot wins; a thread that loses the race gets back the
        // winner's entry, not its own.
        cells.compareAndSet(which, null, new Linkage(value, error));
        return cells.get(which);
      }

      Object get() {
        // A cached error takes precedence, so a slot that failed once always throws.
        if (error != null) { throw error; }
        return value;
      }

      static Object site(MethodHandle bsm, Object... args) {
        try {
          final Object callSite = bsm.invokeWithArguments(args);
          // The bootstrap result must be a CallSite whose target type equals the requested type in
          // args[2], otherwise linking fails.
          if (!(callSite instanceof CallSite)) { throw new ClassCastException(); }
          if (!((CallSite) callSite).getTarget().type().equals(args[2])) {
            throw new WrongMethodTypeException();
          }
          return callSite;
        } catch (Error error) { throw error; } catch (Throwable throwable) {
          throw new BootstrapMethodError(throwable);
        }
      }

      static Object constant(MethodHandle bsm, Object... args) {
        try {
          // The handle must take at least two parameters with a Lookup first; its result passes
          // through an identity handle of the class in args[2], which casts it to that type.
          if (bsm.type().parameterCount() < 2 || bsm.type().parameterType(0)
              != MethodHandles.Lookup.class) {
            throw new BootstrapMethodError();
          }
          return MethodHandles.identity((Class<?>) args[2]).invoke(bsm.invokeWithArguments(args));
        } catch (Error error) { throw error; } catch (Throwable throwable) {
          throw new BootstrapMethodError(throwable);
        }
      }

      static LinkageError failure(ReflectiveOperationException e) {
        // A LinkageError cause is returned as is; otherwise the exception type picks the error,
        // IncompatibleClassChangeError being the default.
        if (e.getCause() instanceof LinkageError) { return (LinkageError) e.getCause(); }
        LinkageError error = new IncompatibleClassChangeError(e.getMessage());
        if (e instanceof IllegalAccessException) {
          error = new IllegalAccessError(e.getMessage());
        }
        if (e instanceof NoSuchMethodException) { error = new NoSuchMethodError(e.getMessage()); }
        if (e instanceof NoSuchFieldException) { error = new NoSuchFieldError(e.getMessage()); }
        error.initCause(e.getCause() == null ? e : e.getCause());
        return error;
      }

      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable t) throws T { throw (T) t; }
    }
}
