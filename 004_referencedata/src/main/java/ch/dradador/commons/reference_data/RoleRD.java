/*
 * Lending roles, resolved from a label through EnumUtil; toString gives the lowercase name, e.g.
 * "borrower".
 */
package ch.dradador.commons.reference_data;

import ch.dradador.commons.utils.EnumUtil;

public enum RoleRD {
    BORROWER,
    LENDER
    ;

    public static RoleRD resolve(String label){
        return EnumUtil.resolve(RoleRD.class, label);
    }

    @Override
    public String toString() {
        return this.name().toLowerCase();
    }
}
