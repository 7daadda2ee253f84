/*
 * Contract for enums exposing a text label, matched case-insensitively by EnumUtil.resolveValue.
 */
package ch.dradador.commons.interfaces;

public interface LabelEnum {

    String getLabel();

}
