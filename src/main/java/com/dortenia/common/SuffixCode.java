package com.dortenia.common;

/**
 * Maps a trailing "/X" to a kind. For example, "12345/w" gives prefix "12345" and kind 3.
 */
final class SuffixCode {
	/** Input without a trailing "/X" suffix. */
	final String prefix;
	/** Code derived from the suffix character. */
	final int kind;

	/**
	 * Splits an optional "/X" suffix off the given value.
	 * 
	 * @param postalCode Value to parse.
	 */
	public SuffixCode(String postalCode) {
		final int len = postalCode.length();

        char c;
		// Values shorter than two characters, or without '/' before the last character, keep the
		// whole input with kind 7.
		if (len - 2 >= 0 && postalCode.charAt(len - 2) == '/') {
            c = Character.toUpperCase(postalCode.charAt(len - 1));
			if (c == 'W') {
				kind = 3;
			} else if (c == 'M' || c == 'O') {
			    kind = 2;
			} else if (c == 'H') {
			    kind = 1;
			} else {
			    kind = 7;
			}
			prefix = postalCode.substring(0, len - 2);
		} else {
            kind = 7;
			prefix = postalCode;
		}
	}
}
