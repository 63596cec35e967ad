package ru.briritia.tcc.utils;

/**
 * The server packages whose classes are reached by reflection; their names hold the server's version.
 */
public enum ReflectionUtils$PackageType {

    MINECRAFT_SERVER("net.minecraft.server.%s"),
    CRAFTBUKKIT_ENTITY("org.bukkit.craftbukkit.%s.entity");

    private final String path;

    ReflectionUtils$PackageType(String path) {
        this.path = path;
    }

    public String getPath() {
        return String.format(path, ReflectionHelper.getVersion());
    }

    public Class<?> getClass(String className) throws ClassNotFoundException {
        return Class.forName(getPath() + "." + className);
    }
}
