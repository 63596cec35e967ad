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
            throw new ModuleException(TModuleOptions$ModuleException.꾍(""));
        }
        config = YamlConfiguration.loadConfiguration(inputStream);
    }

    public String getName() {
        return config.getString(ModuleLogger$ModuleLogger.წ("")) == null ? "" : config.getString(ModuleLogger$ModuleLogger.წ(""));
    }

    public String getAuthor() {
        return config.getString(ModuleLogger$ModuleManager.權(""));
    }

    @SneakyThrows
    public String getMain() {
        if (config.getString(ModuleLogger$ModuleLogger.წ("")) == null) {
            throw new ModuleException(ModuleLogger$ModuleLogger.წ(""));
        }
        return config.getString(ModuleLogger$ModuleLogger.წ(""));
    }
}
