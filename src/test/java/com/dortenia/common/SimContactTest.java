/*
 * Checks that a new SimContact is not empty, stays non-empty when only its name is set to empty,
 * and becomes empty once the number is empty too.
 */
package com.dortenia.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SimContactTest {
    @Test
    public void isEmptyOnlyWhenNameAndNumberAreBothEmpty() {
        SimContact contact = new SimContact();
        assertFalse(contact.isEmpty());
        contact.setName("");
        assertFalse(contact.isEmpty());
        contact.setNumber("");
        assertTrue(contact.isEmpty());
    }
}
