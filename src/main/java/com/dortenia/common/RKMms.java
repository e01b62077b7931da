/*
 * Hands the text and the 7-bit-only flag straight to the platform's GSM SmsMessage.calculateLength
 * and returns its encoding details unchanged.
 */
package com.dortenia.common;

import com.android.internal.telephony.GsmAlphabet;
import com.android.internal.telephony.gsm.SmsMessage;

/**
 * Chooses the encoding of a message text through the platform's GSM SMS code.
 */
final class RKMms {
    static GsmAlphabet.TextEncodingDetails calculateLength(CharSequence text, boolean use7bitOnly) {
        return SmsMessage.calculateLength(text, use7bitOnly);
    }
}
