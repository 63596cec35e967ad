/*
 * Checks that a BCValidator created without its server returns empty results instead of throwing.
 */
package ru.briritia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class BCValidatorTest {

    @Test
    void withoutItsServerTheLicenceCheckKnowsNoResource() {
        // Each assertion below calls this validator directly; none of them depends on a network
        // reply.
        BCValidator validator = new BCValidator();

        assertNull(validator.getAllData());
        assertEquals(CheckVersionResult.ERROR_NOT_FOUND, validator.checkResourceVersion("BelriBex", "1"));
        assertNull(validator.getAdditionalResourceData("BelriBex"));
        assertFalse(validator.isIPBanned());
    }
}
