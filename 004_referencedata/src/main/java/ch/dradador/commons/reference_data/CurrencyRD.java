/*
 * Lists the supported currencies; each value prints as its constant name, e.g. CHF.
 */
package ch.dradador.commons.reference_data;

public enum CurrencyRD {
    CHF;

    @Override
    public String toString() {
        return this.name();
    }
}
