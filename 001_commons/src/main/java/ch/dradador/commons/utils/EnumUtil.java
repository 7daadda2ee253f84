/*
 * Maps between enum constants and their int codes, labels or names. A NumberEnum code is treated
 * either as an exact value (resolve by code) or as bit flags (has, resolveKnownOnes), where a
 * constant matches when all of its bits are set in the given value. Lookups scan getEnumConstants
 * in declaration order and throw a RuntimeException when nothing matches.
 */
package ch.dradador.commons.utils;

import ch.dradador.commons.interfaces.LabelEnum;
import ch.dradador.commons.interfaces.NumberEnum;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class EnumUtil {

    /**
     * True when every bit of the mask is set. Mask 4 with value 6 gives 6 & 4 = 4, so true; with
     * value 3 it gives 0, so false. A mask of 0 always matches.
     */
    public static boolean has(NumberEnum mask, int value) {
        return (value & mask.getNumber()) == mask.getNumber();
    }

    /**
     * Tries to resolve a list of strings to a list of according int-enumerations.
     * Calls toUppercase() and valueOf() on the enum.
     * If any label could not be resolved, the whole request fails with a RuntimeException.
     */
    public static Integer[] mapStringToNumber(Class<? extends NumberEnum> classInstance, List<String> labels) {
        List<Integer> integers = new LinkedList<>();
        Method method;
        try {
            // Looks up the static valueOf(String) that every enum class declares implicitly, so a
            // class without it fails here.
            method = classInstance.getMethod("valueOf", String.class);
        } catch (NoSuchMethodException | SecurityException ex) {
            throw new RuntimeException("Could not resolve enum constant: " + ex.getMessage(), ex);
        }
        labels.forEach((value) -> {
            NumberEnum enumConstant;
            try {
                enumConstant = (NumberEnum) method.invoke(classInstance, value.toUpperCase());
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException ex) {
                throw new RuntimeException("Could not resolve code: " + ex.getMessage(), ex);
            }
            integers.add(enumConstant.getNumber());
        });
        // Each label adds exactly one number or throws, so the array size always equals the list
        // size.
        Integer[] array = new Integer[labels.size()];
        return integers.toArray(array);
    }

    /**
     * Returns the first constant, in declaration order, whose number equals code exactly.
     */
    public static <T extends Enum<T> & NumberEnum> T resolve(Class<T> classInstance, int code) {
        return Stream.of(classInstance.getEnumConstants())
                .filter(anEnum -> anEnum.getNumber() == code)
                .findFirst().orElseThrow(() -> new RuntimeException("Enum not found: " + code));
    }

    /**
     * Compares against toString rather than name(), so an enum that overrides toString is matched
     * by that text.
     */
    public static <T extends Enum<T>> T resolve(Class<T> classInstance, String name) {
        return Stream.of(classInstance.getEnumConstants())
                .filter(anEnum -> anEnum.toString().equalsIgnoreCase(name))
                .findFirst().orElseThrow(() -> new RuntimeException("Enum not found: " + name.toLowerCase()));
    }

    /**
     * Returns every constant whose bits are all present in code. With constants numbered 1, 2 and
     * 4, code 5 yields those numbered 1 and 4. A constant numbered 0 is always included.
     */
    public static <T extends Enum<T> & NumberEnum> List<T> resolveKnownOnes(Class<T> classInstance, int code) {
        return Stream.of(classInstance.getEnumConstants())
                .filter(anEnum -> (code & anEnum.getNumber()) == anEnum.getNumber())
                .collect(Collectors.toList());
    }

    public static <T extends Enum<T> & LabelEnum> T resolveValue(Class<T> classInstance, String name) {
        return Stream.of(classInstance.getEnumConstants())
                .filter(anEnum -> anEnum.getLabel().equalsIgnoreCase(name))
                .findFirst().orElseThrow(() -> new RuntimeException("Enum not found: " + name.toLowerCase()));
    }

    /**
     * Every element must implement NumberEnum, or the cast throws ClassCastException.
     */
    public static Integer[] toArrayOfInteger(Object[] enums) {
        List<Integer> integers = new ArrayList<>();
        Arrays.asList(enums).forEach(enumeration ->
                integers.add(((NumberEnum) enumeration).getNumber())
        );
        Integer[] array = new Integer[integers.size()];
        return integers.toArray(array);
    }

    public static String[] toArrayOfString(Object[] enums) {
        List<String> strings = toListOfString(enums);
        String[] array = new String[strings.size()];
        return strings.toArray(array);
    }

    public static List<String> toListOfString(Object[] enums) {
        List<String> strings = new ArrayList<>();
        Arrays.asList(enums).forEach(enumeration ->
                strings.add(enumeration.toString())
        );
        return strings;
    }

}
