package com.dortenia.common;

import android.provider.ContactsContract.CommonDataKinds.Phone;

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
	 * @param number Value to parse.
	 */
	public SuffixCode(String number) {
		final int len = number.length();

        char c;
		// Values shorter than two characters, or without '/' before the last character, keep the
		// whole input with kind 7.
		if (len - 2 >= 0 && number.charAt(len - 2) == '/') {
            c = Character.toUpperCase(number.charAt(len - 1));
			if (c == 'W') {
				kind = Phone.TYPE_WORK;
			} else if (c == 'M' || c == 'O') {
			    kind = Phone.TYPE_MOBILE;
			} else if (c == 'H') {
			    kind = Phone.TYPE_HOME;
			} else {
			    kind = Phone.TYPE_OTHER;
			}
			prefix = number.substring(0, len - 2);
		} else {
            kind = Phone.TYPE_OTHER;
			prefix = number;
		}
	}
}
