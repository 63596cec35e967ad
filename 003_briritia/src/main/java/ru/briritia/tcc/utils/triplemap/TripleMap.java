/*
 * Stores values under a pair of keys as a list of TripleMapItem entries kept in insertion order,
 * and every lookup scans that list from the start. put asks contains first, then either overwrites
 * the matching entry in place or appends a new one, so each key pair appears at most once. getData
 * collects every KEY2-to-VALUE pair for one first key. getItems returns the live list, so changes
 * made through it show up here.
 */
package ru.briritia.tcc.utils.triplemap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TripleMap {

    private final List items = new ArrayList<>();

    public TripleMap() {
    }

    public List getItems() {
        return items;
    }

    public int getIndex(Object key1, Object key2) {
        TripleMapItem item;
        for (int i = 0; i < items.size(); i++) {
            if (Objects.equals((item = (TripleMapItem) items.get(i)).KEY1, key1) && Objects.equals(item.KEY2, key2)) {
                return i;
            }
        }
        // A missing pair also gives 0, the same as a match at index 0; put only calls this after
        // contains has found the pair.
        return 0;
    }

    public void put(Object key1, Object key2, Object value) {
        TripleMapItem item = new TripleMapItem(key1, key2, value);
        if (contains(key1, key2)) {
            // Overwriting at the found index keeps the pair at its original position in the list.
            items.set(getIndex(key1, key2), item);
        } else {
            items.add(item);
        }
    }

    public Object get(Object key1, Object key2) {
        TripleMapItem item;
        for (Object o : items) {
            if ((item = (TripleMapItem) o).KEY1.equals(key1) && item.KEY2.equals(key2)) {
                return item.VALUE;
            }
        }
        return null;
    }

    public Map getData(Object key1) {
        Map data = new HashMap();
        ((List<TripleMapItem>) items).stream().filter(item -> (item.KEY1.equals(key1))).forEach(item -> {
            // If two entries shared a KEY2, the later one would win here, but put never stores a
            // duplicate pair.
            data.put(item.KEY2, item.VALUE);
        });
        return data;
    }

    public boolean contains(Object key1, Object key2) {
        TripleMapItem item;
        for (Object o : items) {
            if (((item = (TripleMapItem) o).KEY1.equals(key1)) && item.KEY2.equals(key2)) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        items.clear();
    }

}
