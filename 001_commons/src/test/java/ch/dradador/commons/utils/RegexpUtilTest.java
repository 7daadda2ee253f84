/*
 * Checks that RegexpUtil.match needs the pattern to cover the whole subject, and that it can copy
 * the groups into a list.
 */
package ch.dradador.commons.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RegexpUtilTest {

    @Test
    void matchesTheWholeSubjectOnly() {
        assertTrue(RegexpUtil.match("\\d+", "123"));
        // The leading "a" makes the match fail, so a partial hit inside the subject is not enough.
        assertFalse(RegexpUtil.match("\\d+", "a123"));
    }

    @Test
    void collectsTheGroups() {
        List<String> matches = new ArrayList<>();
        assertTrue(RegexpUtil.match("(\\w+)@(\\w+)(\\.ch)?", "anna@example", matches));
        // The list holds the whole match first, then each group in order. The optional ".ch" group
        // took no part in the match, so its slot is null.
        assertEquals(Arrays.asList("anna@example", "anna", "example", null), matches);
    }

}
