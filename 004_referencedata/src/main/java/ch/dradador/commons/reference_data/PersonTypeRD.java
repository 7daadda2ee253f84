/*
 * Person kinds as reference data; a label resolves through EnumUtil, and each value prints
 * lowercase, e.g. "natural_person".
 */
package ch.dradador.commons.reference_data;

import ch.dradador.commons.utils.EnumUtil;

public enum PersonTypeRD {
    JURISTIC_PERSON,
    NATURAL_PERSON,
    ;

    public static PersonTypeRD resolve(String label){
        return EnumUtil.resolve(PersonTypeRD.class, label);
    }

    @Override
    public String toString() {
        return this.name().toLowerCase();
    }
}
