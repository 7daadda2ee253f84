/*
 * Salutations, each with a fixed number; they resolve from a label or a number through EnumUtil
 * and print lowercase.
 */
package ch.dradador.commons.reference_data;

import ch.dradador.commons.interfaces.NumberEnum;
import ch.dradador.commons.utils.EnumUtil;

public enum SalutationRD implements NumberEnum {
    /**
     * Numbers run opposite to declaration order: DEAR is 2 but ordinal 0, and MRS is 0 but ordinal
     * 2.
     */
    DEAR(2),
    MR(1),
    MRS(0);

    private final int number;

    SalutationRD(int number) {
        this.number = number;
    }

    public static SalutationRD resolve(String label) {
        return EnumUtil.resolve(SalutationRD.class, label);
    }

    public static SalutationRD resolve(int number) {
        return EnumUtil.resolve(SalutationRD.class, number);
    }

    @Override
    public int getNumber() {
        return this.number;
    }

    @Override
    public String toString() {
        return this.name().toLowerCase();
    }
}
