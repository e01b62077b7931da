/*
 * Checks SmsPduBuilder.buildSubmitPdu byte for byte against fixed hex strings. It covers the
 * choice of encoding, a user data header packed into 7-bit data, the size limits that make it
 * return null, and leaving the timestamp out. A fixed TIME keeps the expected bytes stable between
 * runs.
 */
package com.dortenia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.internal.telephony.gsm.SmsMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmsPduBuilderTest {
    private static final String TIME = "260101120000";

    private static SmsMessage.SubmitPdu build(String to, String text, byte[] header, int encoding,
            String time) {
        // Fixes the service-centre address to null, the flag to false and the two trailing ints to
        // 0, so the tests vary only recipient, text, header, encoding and time.
        return SmsPduBuilder.buildSubmitPdu(null, to, text, false, header, encoding, 0, 0, time);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02X on a Byte prints its unsigned value, so -1 becomes FF rather than a minus sign.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    @Test
    public void buildsSevenBitPduWhenEncodingIsUnknown() {
        SmsMessage.SubmitPdu pdu = SmsPduBuilder.buildSubmitPdu("+123456", "5551234", "hello",
                false, null, 0, 0, 0, TIME);
        assertEquals("000781551532F400006210102100000005E8329BFD06", hex(pdu.encodedMessage));
        // The service-centre address comes back in its own array, apart from the message bytes.
        assertEquals("0491214365", hex(pdu.encodedScAddress));
    }

    @Test
    public void encodesAsUcs2WhenTheTextNeedsIt() {
        String expected = "00049194510008621010210000000603A965E5672C";
        assertEquals(expected, hex(build("+4915", "\u03A9\u65E5\u672C", null, 0, TIME).encodedMessage));
        // 7-bit asked for but impossible: falls back to UCS-2
        assertEquals(expected, hex(build("+4915", "\u03A9\u65E5\u672C", null, 1, TIME).encodedMessage));
    }

    @Test
    public void packsTheHeaderIntoSevenBitUserData() {
        byte[] header = {0x00, 0x03, 0x01, 0x02, 0x01};
        assertEquals("400781551532F400006210102100000009050003010201D069",
                hex(build("5551234", "hi", header, 1, TIME).encodedMessage));
    }

    @Test
    public void refusesMissingOrOversizedInput() {
        assertNull(build("5551234", null, null, 0, TIME));
        assertNull(build(null, "hi", null, 0, TIME));
        // 160 single-byte characters are accepted and 161 are refused, which matches the GSM 7-bit
        // limit.
        assertNotNull(build("5551234", "a".repeat(160), null, 0, TIME));
        assertNull(build("5551234", "a".repeat(161), null, 0, TIME));
        // With encoding 2, 71 two-byte characters exceed the 140-byte user data limit.
        assertNull(build("5551234", "\u65E5".repeat(71), null, 2, TIME));
        // 256 bytes of UCS-2 would wrap its one-byte length to 0
        assertNull(build("5551234", "\u65E5".repeat(128), null, 2, TIME));
    }

    @Test
    public void leavesTheTimestampOutWhenNull() {
        // The expected string is shorter than the TIME variant, which shows the timestamp field is
        // dropped when time is null.
        assertEquals("000781551532F4000005E8329BFD06",
                hex(build("5551234", "hello", null, 0, null).encodedMessage));
    }
}
