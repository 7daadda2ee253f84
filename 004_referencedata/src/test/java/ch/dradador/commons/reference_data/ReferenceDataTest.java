/*
 * Checks that the reference-data enums resolve from text and from a numeric code, and throw when
 * nothing matches.
 */
package ch.dradador.commons.reference_data;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class ReferenceDataTest {

    @Test
    void resolvesByLabel() {
        // Text matches regardless of case, so "de", "Mrs", "natural_person" and "LENDER" all
        // resolve, while "it" has no match.
        assertEquals(LanguageRD.DE, LanguageRD.resolve("de"));
        assertEquals(SalutationRD.MRS, SalutationRD.resolve("Mrs"));
        assertEquals(PersonTypeRD.NATURAL_PERSON, PersonTypeRD.resolve("natural_person"));
        assertEquals(RoleRD.LENDER, RoleRD.resolve("LENDER"));
        assertThrows(RuntimeException.class, () -> LanguageRD.resolve("it"));
    }

    @Test
    void resolvesByCode() {
        // Codes belong to each enum: 3 is EN among languages, while 0 is MRS and 3 matches no
        // salutation.
        assertEquals(LanguageRD.EN, LanguageRD.resolve(3));
        assertEquals(SalutationRD.MRS, SalutationRD.resolve(0));
        assertThrows(RuntimeException.class, () -> SalutationRD.resolve(3));
    }

}
