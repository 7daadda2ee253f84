/*
 * Contract for enums carrying an int code, which EnumUtil also treats as bit flags.
 */
package ch.dradador.commons.interfaces;

public interface NumberEnum {

    int getNumber();

}
