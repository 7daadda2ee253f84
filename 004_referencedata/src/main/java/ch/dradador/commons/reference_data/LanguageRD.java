/*
 * Language reference data where each constant carries a fixed number; lookups by text label or by
 * number both go through EnumUtil.
 */
package ch.dradador.commons.reference_data;

import ch.dradador.commons.interfaces.NumberEnum;
import ch.dradador.commons.utils.EnumUtil;

public enum LanguageRD implements NumberEnum {
    DE(1),
    /**
     * Numbers do not follow declaration order (EN is 3, FR is 2), so ordinal() cannot replace
     * getNumber().
     */
    EN(3),
    FR(2);

    private final int number;

    LanguageRD(int number){
        this.number = number;
    }

    public static LanguageRD resolve(String label){
        return EnumUtil.resolve(LanguageRD.class, label);
    }

    public static LanguageRD resolve(int number){
        return EnumUtil.resolve(LanguageRD.class, number);
    }

    @Override
    public String toString() {
        // Prints lowercase, e.g. DE gives "de".
        return this.name().toLowerCase();
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
