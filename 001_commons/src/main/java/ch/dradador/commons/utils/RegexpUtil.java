/*
 * Tests whether a regular expression matches a whole string and can copy its capture groups out.
 */
package ch.dradador.commons.utils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexpUtil {

	public static boolean match(String patternString, String subject) {
		return match(patternString, subject, null);
	}

	public static boolean match(String patternString, String subject, List<String> matches) {
		Pattern pattern = Pattern.compile(patternString);

		Matcher m = pattern.matcher(subject);

		// matches() requires the entire subject to match, unlike find().
		if (!m.matches()) {
			return false;
		}
		int groupCount = m.groupCount();
		if (matches != null) {
			// Group 0 is the whole match, then each group in order: (\d+)-(\d+) on 12-34 adds
			// 12-34, 12 and 34, inserted from index 0 ahead of existing entries.
			for (int i = 0; i <= groupCount; i++) {
				matches.add(i, m.group(i));
			}
		}
		return true;
	}
}
