/*
 * Tests EnumUtil's helpers against a small enum whose constants carry power-of-two numbers and
 * labels. The same constants cover bit-flag checks, lookup by number, name and label, and
 * conversion to arrays.
 */
package ch.dradador.commons.utils;

import ch.dradador.commons.interfaces.LabelEnum;
import ch.dradador.commons.interfaces.NumberEnum;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EnumUtilTest {

    /**
     * The numbers 1, 2 and 4 are distinct bits, so the mask 5 (1 + 4) holds READ and DELETE but
     * not WRITE.
     */
    enum Right implements NumberEnum, LabelEnum {
        READ(1, "Lesen"), WRITE(2, "Schreiben"), DELETE(4, "Loeschen");

        private final int number;
        private final String label;

        Right(int number, String label) {
            this.number = number;
            this.label = label;
        }

        @Override
        public int getNumber() {
            return number;
        }

        @Override
        public String getLabel() {
            return label;
        }
    }

    @Test
    void bitFlags() {
        assertTrue(EnumUtil.has(Right.DELETE, 5));
        assertFalse(EnumUtil.has(Right.WRITE, 5));
        // resolveKnownOnes returns the set constants in declaration order, so 5 yields READ then
        // DELETE.
        assertEquals(List.of(Right.READ, Right.DELETE), EnumUtil.resolveKnownOnes(Right.class, 5));
    }

    @Test
    void resolvesByCodeNameAndLabel() {
        assertEquals(Right.WRITE, EnumUtil.resolve(Right.class, 2));
        // Lookup by name ignores case, so "write" finds WRITE. resolveValue matches the label
        // "Loeschen" from "loeschen" in the same way.
        assertEquals(Right.WRITE, EnumUtil.resolve(Right.class, "write"));
        assertEquals(Right.DELETE, EnumUtil.resolveValue(Right.class, "loeschen"));
        // No constant has the number 8 or the name "execute", so both lookups throw.
        assertThrows(RuntimeException.class, () -> EnumUtil.resolve(Right.class, 8));
        assertThrows(RuntimeException.class, () -> EnumUtil.resolve(Right.class, "execute"));
    }

    @Test
    void mapsLabelsToNumbersAndFailsOnAnUnknownOne() {
        // Entries are matched to constant names regardless of case and turned into their numbers
        // in list order. A single unknown entry makes the whole call throw.
        assertArrayEquals(new Integer[]{1, 4}, EnumUtil.mapStringToNumber(Right.class, List.of("read", "Delete")));
        assertThrows(RuntimeException.class, () -> EnumUtil.mapStringToNumber(Right.class, List.of("read", "execute")));
    }

    @Test
    void arrayHelpers() {
        Object[] rights = {Right.READ, Right.DELETE};
        // toArrayOfInteger takes each element's number, and toArrayOfString takes its constant
        // name.
        assertArrayEquals(new Integer[]{1, 4}, EnumUtil.toArrayOfInteger(rights));
        assertArrayEquals(new String[]{"READ", "DELETE"}, EnumUtil.toArrayOfString(rights));
    }

}
