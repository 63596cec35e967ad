package ru.briritia.tcc.tutils.manager;

import java.util.ArrayList;
import java.util.List;

import ru.briritia.tcc.tutils.TKey;

/**
 * The keys of the server, one per file of the data folder's keys folder, named after the file.
 */
public class TKeyManager {

    public final List<TKey> KEYS = new ArrayList<>();

    public TKeyManager() {
        for (String name : TChestManager.namesIn("keys")) {
            TKey key = new TKey(name);
            if (key.ADD) {
                KEYS.add(key);
            }
        }
    }

    /**
     * @return the key of that name, or null when there is none
     */
    public TKey getKey(String name) {
        for (TKey key : KEYS) {
            if (key.NAME.equals(name)) {
                return key;
            }
        }
        return null;
    }
}
