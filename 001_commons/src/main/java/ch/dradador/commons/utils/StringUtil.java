/*
 * Inserts a separator between fixed-size groups of characters.
 */
package ch.dradador.commons.utils;

public class StringUtil {

    public static String group(String subject, int groupLength, char groupSeparator) {
        StringBuilder sb = new StringBuilder();
        int currentGroupSize = 0;
        for (int i = 0; i < subject.length(); i++) {
            // The separator goes only before a new group, never at the start or end: "12345", 2,
            // '-' gives "12-34-5". A groupLength of 0 or less copies the string unchanged.
            if (groupLength > 0 && currentGroupSize == groupLength) {
                currentGroupSize = 0;
                sb.append(groupSeparator);
            }
            currentGroupSize++;
            sb.append(subject.charAt(i));
        }
        return sb.toString();
    }

}
