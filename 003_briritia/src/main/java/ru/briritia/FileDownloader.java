package ru.briritia;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;

public class FileDownloader {
    
    public FileDownloader(String link, String pathToSave) {
        try {
            URL url = new URL(link);

            BufferedInputStream in = new BufferedInputStream(openStream(url));
            FileOutputStream fileOutputStream = new FileOutputStream(pathToSave);

            byte dataBuffer[] = new byte[1024];
            int bytesRead;
            while ((bytesRead = readChunk(in, dataBuffer, 0, 1024)) != -1) {
                writeChunk(fileOutputStream, dataBuffer, 0, bytesRead);
            }

            closeOutput(fileOutputStream);

            closeInput(in);

        } catch (MalformedURLException e) {
            logMalformed(loggerMalformed(nameMalformed(FileDownloader.class)), Level.SEVERE, null, e);
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            logIo(loggerIo(nameIo(FileDownloader.class)), Level.SEVERE, null, e);
            throw new UncheckedIOException(e);
        }
    }

    private static Object constantStatic6(Object l, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (callSites == null) { callSites = new Object[8]; }
if (callSites[6] == null) { callSites[6] = new ConstantCallSite(MethodHandles.lookup().findStatic(Class.forName(AdditionalResourceData$Updater.cipherString("")), AdditionalResourceData$Updater.cipherString(""), type).asType(type)); }
return callSites[6];
}private static Object constantVirtual7(Object l, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (callSites == null) { callSites = new Object[8]; }
if (callSites[7] == null) { callSites[7] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdditionalResourceData$Updater.cipherString("")), AdditionalResourceData$Updater.cipherString(""), type.dropParameterTypes(0, 1)).asType(type)); }
return callSites[7];
}private static Object constantVirtual0(Object l, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (callSites == null) { callSites = new Object[8]; }
if (callSites[0] == null) { callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FileDownloader$Updater.decryptString("")), FileDownloader$Updater.decryptString(""), type.dropParameterTypes(0, 1)).asType(type)); }
return callSites[0];
}private static Object constantVirtual4(Object l, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (callSites == null) { callSites = new Object[8]; }
if (callSites[4] == null) { callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FileDownloader$Updater.decryptString("")), FileDownloader$Updater.decryptString(""), type.dropParameterTypes(0, 1)).asType(type)); }
return callSites[4];
}private static Object constantVirtual5(Object l, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (callSites == null) { callSites = new Object[8]; }
if (callSites[5] == null) { callSites[5] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdditionalResourceData$Updater.cipherString("")), AdditionalResourceData$Updater.cipherString(""), type.dropParameterTypes(0, 1)).asType(type)); }
return callSites[5];
}private static Object constantVirtual1(Object l, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (callSites == null) { callSites = new Object[8]; }
if (callSites[1] == null) { callSites[1] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FileDownloader$Updater.decryptString("")), FileDownloader$Updater.decryptString(""), type.dropParameterTypes(0, 1)).asType(type)); }
return callSites[1];
}private static Object constantVirtual3(Object l, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (callSites == null) { callSites = new Object[8]; }
if (callSites[3] == null) { callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(FileDownloader$Updater.decryptString("")), FileDownloader$Updater.decryptString(""), type.dropParameterTypes(0, 1)).asType(type)); }
return callSites[3];
}private static Object constantVirtual2(Object l, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
if (callSites == null) { callSites = new Object[8]; }
if (callSites[2] == null) { callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(Class.forName(AdditionalResourceData$Updater.cipherString("")), AdditionalResourceData$Updater.cipherString(""), type.dropParameterTypes(0, 1)).asType(type)); }
return callSites[2];
} private static InputStream openStream(java.net.URL arg0) {
Linkage l = Linkage.cells.get(0);
if (l == null) {
try { l = Linkage.keep(0, Linkage.link(openStreamHandle(), MethodHandles.lookup(), "", openStreamType()), null); }
catch (LinkageError e) { l = Linkage.keep(0, null, e); }
}
try { return (InputStream) ((CallSite) l.get()).getTarget().invokeExact(arg0); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static MethodHandle openStreamHandle() {
Linkage l = Linkage.cells.get(1);
if (l == null) {
try { l = Linkage.keep(1, MethodHandles.lookup().findStatic(FileDownloader.class, "", bootstrapType()), null); }
catch (ReflectiveOperationException e) { l = Linkage.keep(1, null, Linkage.failure(e)); }
catch (LinkageError e) { l = Linkage.keep(1, null, e); }
}
return (MethodHandle) l.get();
} private static MethodType bootstrapType() { return MethodType.methodType(Object.class, new Class<?>[] {Object.class, String.class, MethodType.class}); } private static MethodType openStreamType() { return MethodType.methodType(InputStream.class, new Class<?>[] {URL.class}); } private static int readChunk(BufferedInputStream arg0, byte[] arg1, int arg2, int arg3) {
Linkage l = Linkage.cells.get(2);
if (l == null) {
try { l = Linkage.keep(2, Linkage.link(readChunkHandle(), MethodHandles.lookup(), "", readChunkType()), null); }
catch (LinkageError e) { l = Linkage.keep(2, null, e); }
}
try { return (int) ((CallSite) l.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static MethodHandle readChunkHandle() {
Linkage l = Linkage.cells.get(3);
if (l == null) {
try { l = Linkage.keep(3, MethodHandles.lookup().findStatic(FileDownloader.class, "", bootstrapType()), null); }
catch (ReflectiveOperationException e) { l = Linkage.keep(3, null, Linkage.failure(e)); }
catch (LinkageError e) { l = Linkage.keep(3, null, e); }
}
return (MethodHandle) l.get();
} private static MethodType readChunkType() { return MethodType.methodType(int.class, new Class<?>[] {BufferedInputStream.class, byte[].class, int.class, int.class}); } private static void writeChunk(FileOutputStream arg0, byte[] arg1, int arg2, int arg3) {
Linkage l = Linkage.cells.get(4);
if (l == null) {
try { l = Linkage.keep(4, Linkage.link(writeChunkHandle(), MethodHandles.lookup(), "", writeChunkType()), null); }
catch (LinkageError e) { l = Linkage.keep(4, null, e); }
}
try { ((CallSite) l.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static MethodHandle writeChunkHandle() {
Linkage l = Linkage.cells.get(5);
if (l == null) {
try { l = Linkage.keep(5, MethodHandles.lookup().findStatic(FileDownloader.class, "", bootstrapType()), null); }
catch (ReflectiveOperationException e) { l = Linkage.keep(5, null, Linkage.failure(e)); }
catch (LinkageError e) { l = Linkage.keep(5, null, e); }
}
return (MethodHandle) l.get();
} private static MethodType writeChunkType() { return MethodType.methodType(void.class, new Class<?>[] {FileOutputStream.class, byte[].class, int.class, int.class}); } private static void closeOutput(FileOutputStream arg0) {
Linkage l = Linkage.cells.get(6);
if (l == null) {
try { l = Linkage.keep(6, Linkage.link(closeOutputHandle(), MethodHandles.lookup(), "", closeOutputType()), null); }
catch (LinkageError e) { l = Linkage.keep(6, null, e); }
}
try { ((CallSite) l.get()).getTarget().invokeExact(arg0); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static MethodHandle closeOutputHandle() {
Linkage l = Linkage.cells.get(7);
if (l == null) {
try { l = Linkage.keep(7, MethodHandles.lookup().findStatic(FileDownloader.class, "", bootstrapType()), null); }
catch (ReflectiveOperationException e) { l = Linkage.keep(7, null, Linkage.failure(e)); }
catch (LinkageError e) { l = Linkage.keep(7, null, e); }
}
return (MethodHandle) l.get();
} private static MethodType closeOutputType() { return MethodType.methodType(void.class, new Class<?>[] {FileOutputStream.class}); } private static void closeInput(BufferedInputStream arg0) {
Linkage l = Linkage.cells.get(8);
if (l == null) {
try { l = Linkage.keep(8, Linkage.link(closeInputHandle(), MethodHandles.lookup(), "", closeInputType()), null); }
catch (LinkageError e) { l = Linkage.keep(8, null, e); }
}
try { ((CallSite) l.get()).getTarget().invokeExact(arg0); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static MethodHandle closeInputHandle() {
Linkage l = Linkage.cells.get(9);
if (l == null) {
try { l = Linkage.keep(9, MethodHandles.lookup().findStatic(FileDownloader.class, "", bootstrapType()), null); }
catch (ReflectiveOperationException e) { l = Linkage.keep(9, null, Linkage.failure(e)); }
catch (LinkageError e) { l = Linkage.keep(9, null, e); }
}
return (MethodHandle) l.get();
} private static MethodType closeInputType() { return MethodType.methodType(void.class, new Class<?>[] {BufferedInputStream.class}); } private static void logMalformed(java.util.logging.Logger arg0, java.util.logging.Level arg1, String arg2, Throwable arg3) {
Linkage l = Linkage.cells.get(10);
if (l == null) {
try { l = Linkage.keep(10, Linkage.link(logHandle(), MethodHandles.lookup(), "", logType()), null); }
catch (LinkageError e) { l = Linkage.keep(10, null, e); }
}
try { ((CallSite) l.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static MethodHandle logHandle() {
Linkage l = Linkage.cells.get(11);
if (l == null) {
try { l = Linkage.keep(11, MethodHandles.lookup().findStatic(FileDownloader.class, "", bootstrapType()), null); }
catch (ReflectiveOperationException e) { l = Linkage.keep(11, null, Linkage.failure(e)); }
catch (LinkageError e) { l = Linkage.keep(11, null, e); }
}
return (MethodHandle) l.get();
} private static MethodType logType() { return MethodType.methodType(void.class, new Class<?>[] {java.util.logging.Logger.class, java.util.logging.Level.class, String.class, Throwable.class}); } private static java.util.logging.Logger loggerMalformed(String arg0) {
Linkage l = Linkage.cells.get(12);
if (l == null) {
try { l = Linkage.keep(12, Linkage.link(loggerHandle(), MethodHandles.lookup(), "", loggerType()), null); }
catch (LinkageError e) { l = Linkage.keep(12, null, e); }
}
try { return (java.util.logging.Logger) ((CallSite) l.get()).getTarget().invokeExact(arg0); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static MethodHandle loggerHandle() {
Linkage l = Linkage.cells.get(13);
if (l == null) {
try { l = Linkage.keep(13, MethodHandles.lookup().findStatic(FileDownloader.class, "", bootstrapType()), null); }
catch (ReflectiveOperationException e) { l = Linkage.keep(13, null, Linkage.failure(e)); }
catch (LinkageError e) { l = Linkage.keep(13, null, e); }
}
return (MethodHandle) l.get();
} private static MethodType loggerType() { return MethodType.methodType(java.util.logging.Logger.class, new Class<?>[] {String.class}); } private static String nameMalformed(Class arg0) {
Linkage l = Linkage.cells.get(14);
if (l == null) {
try { l = Linkage.keep(14, Linkage.link(nameHandle(), MethodHandles.lookup(), "", nameType()), null); }
catch (LinkageError e) { l = Linkage.keep(14, null, e); }
}
try { return (String) ((CallSite) l.get()).getTarget().invokeExact(arg0); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static MethodHandle nameHandle() {
Linkage l = Linkage.cells.get(15);
if (l == null) {
try { l = Linkage.keep(15, MethodHandles.lookup().findStatic(FileDownloader.class, "", bootstrapType()), null); }
catch (ReflectiveOperationException e) { l = Linkage.keep(15, null, Linkage.failure(e)); }
catch (LinkageError e) { l = Linkage.keep(15, null, e); }
}
return (MethodHandle) l.get();
} private static MethodType nameType() { return MethodType.methodType(String.class, new Class<?>[] {Class.class}); } private static void logIo(java.util.logging.Logger arg0, java.util.logging.Level arg1, String arg2, Throwable arg3) {
Linkage l = Linkage.cells.get(16);
if (l == null) {
try { l = Linkage.keep(16, Linkage.link(logHandle(), MethodHandles.lookup(), "", logType()), null); }
catch (LinkageError e) { l = Linkage.keep(16, null, e); }
}
try { ((CallSite) l.get()).getTarget().invokeExact(arg0, arg1, arg2, arg3); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static java.util.logging.Logger loggerIo(String arg0) {
Linkage l = Linkage.cells.get(17);
if (l == null) {
try { l = Linkage.keep(17, Linkage.link(loggerHandle(), MethodHandles.lookup(), "", loggerType()), null); }
catch (LinkageError e) { l = Linkage.keep(17, null, e); }
}
try { return (java.util.logging.Logger) ((CallSite) l.get()).getTarget().invokeExact(arg0); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
} private static String nameIo(Class arg0) {
Linkage l = Linkage.cells.get(18);
if (l == null) {
try { l = Linkage.keep(18, Linkage.link(nameHandle(), MethodHandles.lookup(), "", nameType()), null); }
catch (LinkageError e) { l = Linkage.keep(18, null, e); }
}
try { return (String) ((CallSite) l.get()).getTarget().invokeExact(arg0); }
catch (Throwable t) { throw Linkage.<RuntimeException>pass(t); }
}

private static final class Linkage {
static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(19);
final Object value;
final LinkageError error;

Linkage(Object value, LinkageError error) {
    this.value = value;
    this.error = error;
}

static Linkage keep(int cell, Object value, LinkageError error) {
    cells.compareAndSet(cell, null, new Linkage(value, error));
    return cells.get(cell);
}

Object get() {
    if (error != null) {
        throw error;
    }
    return value;
}

static Object link(MethodHandle bootstrap, Object... args) {
    try {
        Object result = bootstrap.invokeWithArguments(args);
        if (!(result instanceof CallSite)) {
            throw new ClassCastException();
        }
        if (!((CallSite) result).getTarget().type().equals(args[2])) {
            throw new WrongMethodTypeException();
        }
        return result;
    }
    catch (Error e) {
        throw e;
    }
    catch (Throwable t) {
        throw new BootstrapMethodError(t);
    }
}

static Object constant(MethodHandle bootstrap, Object... args) {
    try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
            throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
    }
    catch (Error e) {
        throw e;
    }
    catch (Throwable t) {
        throw new BootstrapMethodError(t);
    }
}

static LinkageError failure(ReflectiveOperationException e) {
    if (e.getCause() instanceof LinkageError) {
        return (LinkageError) e.getCause();
    }
    LinkageError le = new IncompatibleClassChangeError(e.getMessage());
    if (e instanceof IllegalAccessException) {
        le = new IllegalAccessError(e.getMessage());
    }
    if (e instanceof NoSuchMethodException) {
        le = new NoSuchMethodError(e.getMessage());
    }
    if (e instanceof NoSuchFieldException) {
        le = new NoSuchFieldError(e.getMessage());
    }
    le.initCause(e.getCause() == null ? e : e.getCause());
    return le;
}

@SuppressWarnings("unchecked")
static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
    throw (T) t;
}
}
    private static transient volatile Object[] callSites;
}
