/*
 * Checks how SuffixCode splits a value at a slash followed by one letter: prefix keeps the part
 * before the slash, and kind comes from the letter without regard to case.
 */
package com.dortenia.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SuffixCodeTest {
    private static void check(String value, String prefix, int kind) {
        SuffixCode code = new SuffixCode(value);
        assertEquals(prefix, code.prefix);
        assertEquals(kind, code.kind);
    }

    @Test
    public void splitsTheSuffixOffANumber() {
        check("0301234/w", "0301234", 3);
    }

    @Test
    public void mapsEachSuffixLetterInEitherCase() {
        check("1/m", "1", 2);
        check("1/O", "1", 2);
        check("1/h", "1", 1);
        // An unknown letter is still split off, but it gets kind 7, the same as no suffix.
        check("1/x", "1", 7);
    }

    @Test
    public void keepsValuesWithoutASuffixWhole() {
        // A slash followed by more than one character, or a letter with no slash, is not split.
        check("12/34", "12/34", 7);
        check("w", "w", 7);
    }
}
