package ru.briritia.tcc.tutils.manager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.briritia.tcc.TCCPlugin;
import ru.briritia.tcc.tutils.TChest;

/**
 * The chests of the server, one per file of the data folder's chests folder, named after the file.
 */
public class TChestManager {

    private final Map<String, TChest> chests = new LinkedHashMap<>();

    public TChestManager() {
        for (String name : namesIn("chests")) {
            TChest chest = new TChest(name);
            if (chest.ADD) {
                chests.put(chest.NAME, chest);
            }
        }
    }

    /**
     * @return the chest of that name, or null when there is none
     */
    public TChest getChest(String name) {
        return chests.get(name);
    }

    /**
     * The names of the YAML files of a folder of the data folder, without their ending.
     */
    static List<String> namesIn(String folder) {
        List<String> names = new ArrayList<>();
        File[] files = new File(TCCPlugin.getInstance().getDataFolder(), folder).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".yml")) {
                    names.add(file.getName().substring(0, file.getName().length() - 4));
                }
            }
        }
        return names;
    }
}
