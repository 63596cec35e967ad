/*
 * Reads a YAML description from a stream and returns its entries as a name, an author and a main
 * value. The source file is attached separately through the setter. The constructor rejects a null
 * stream with a ModuleException. getName falls back to an empty string when its entry is absent,
 * getAuthor may return null, and getMain throws a ModuleException instead.
 */
package ru.briritia.tcc.module;

import java.io.File;
import java.io.InputStream;

import lombok.SneakyThrows;

import org.bukkit.configuration.file.YamlConfiguration;

public class ModuleDescription {

    private File file;
    private YamlConfiguration config;

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @SneakyThrows
    public ModuleDescription(InputStream inputStream) {
        if (inputStream == null) {
            throw new ModuleException(StringDecryptor.decrypt(""));
        }
        config = YamlConfiguration.loadConfiguration(inputStream);
    }

    public String getName() {
        return config.getString(LoggerStrings.decrypt("")) == null ? "" : config.getString(LoggerStrings.decrypt(""));
    }

    public String getAuthor() {
        return config.getString(ManagerStrings.decrypt(""));
    }

    @SneakyThrows
    public String getMain() {
        if (config.getString(LoggerStrings.decrypt("")) == null) {
            throw new ModuleException(LoggerStrings.decrypt(""));
        }
        return config.getString(LoggerStrings.decrypt(""));
    }
}
