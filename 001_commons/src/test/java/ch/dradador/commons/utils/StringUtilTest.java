/*
 * Checks that StringUtil.group splits text into runs of the given size joined by the separator.
 */
package ch.dradador.commons.utils;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class StringUtilTest {

    @Test
    void groupsWithoutTrailingSeparator() {
        // Eight digits in threes give runs of 3, 3 and 2, with no separator after the last run. A
        // size of zero or below returns the text unchanged.
        assertEquals("123 456 78", StringUtil.group("12345678", 3, ' '));
        assertEquals("123-456", StringUtil.group("123456", 3, '-'));
        assertEquals("1234", StringUtil.group("1234", -1, '-'));
        assertEquals("1234", StringUtil.group("1234", 0, '-'));
    }

}
