/*
 * Checks that TripleMap keeps one value per pair of keys: putting Steve and gold again replaces 1
 * with 3 rather than adding a fourth item, an unset pair gives null, and getData returns one outer
 * key's inner map.
 */
package ru.briritia.tcc.utils.triplemap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Map;

import org.junit.jupiter.api.Test;

class TripleMapTest {

    @Test
    void aValueStandsUnderBothKeysAndAPutOnThemReplacesIt() {
        TripleMap map = new TripleMap();
        map.put("Steve", "gold", 1);
        map.put("Steve", "iron", 2);
        map.put("Alex", "gold", 5);

        map.put("Steve", "gold", 3);

        assertEquals(3, map.getItems().size());
        assertEquals(3, map.get("Steve", "gold"));
        assertNull(map.get("Alex", "iron"));
        assertEquals(Map.of("gold", 3, "iron", 2), map.getData("Steve"));
    }
}
