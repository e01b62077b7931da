package com.dortenia.common;

import android.telephony.PhoneNumberUtils;
import android.util.Log;

import com.android.internal.telephony.EncodeException;
import com.android.internal.telephony.GsmAlphabet;
import com.android.internal.telephony.SmsConstants;
import com.android.internal.telephony.SmsHeader;
import com.android.internal.telephony.gsm.SmsMessage;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class  SmsPduBuilder  {
    static private boolean  debug = true;

    private static void log(String msg) {
        if (debug) {
            Log.d("waha", msg);
        }
    }

    /**
     * An encoding of 0 means the text is scanned to choose it. An encoding of 1 means GSM
     * 7-bit, and any other value means UCS-2. Returns null on null text or destination, or on
     * oversized data.
     */
    public static SmsMessage.SubmitPdu buildSubmitPdu(
            String scAddress, String destinationAddress, String text,
            boolean statusReportRequested, byte[] header, int encoding,
            int sentLanguageTable, int sentLanguageShiftTable, String timestamp) {        
            
        if (text == null || destinationAddress == null) {
            return null;
        }
        // Encoding unknown: detect it and the language tables from the text
        if (encoding == SmsConstants.ENCODING_UNKNOWN) {
            GsmAlphabet.TextEncodingDetails details = RKMms.calculateLength(text, false);
            encoding = details.codeUnitSize;
            sentLanguageTable = details.languageTable;
            sentLanguageShiftTable = details.languageShiftTable;
            // Language tables go into the user data header only for 7-bit text with a non-default
            // table. A header is created if none was given.
            if (encoding == SmsConstants.ENCODING_7BIT
                    && (sentLanguageTable != 0 || sentLanguageShiftTable != 0)) {
                if (header != null) {
                    SmsHeader smsHeader = SmsHeader.fromByteArray(header);
                    if (smsHeader.languageTable != sentLanguageTable
                            || smsHeader.languageShiftTable != sentLanguageShiftTable) {
                        log("Updating language table in SMS header: " + smsHeader.languageTable
                                + " -> " + sentLanguageTable + ", " + smsHeader.languageShiftTable
                                + " -> " + sentLanguageShiftTable);
                        smsHeader.languageTable = sentLanguageTable;
                        smsHeader.languageShiftTable = sentLanguageShiftTable;
                        header = SmsHeader.toByteArray(smsHeader);
                    }
                } else {
                    SmsHeader smsHeader = new SmsHeader();
                    smsHeader.languageTable = sentLanguageTable;
                    smsHeader.languageShiftTable = sentLanguageShiftTable;
                    header = SmsHeader.toByteArray(smsHeader);
                }
            }
        }
        SmsMessage.SubmitPdu ret = new SmsMessage.SubmitPdu();
        // 0x40 flags that the user data begins with a header. A status report is never requested
        // from here.
        ByteArrayOutputStream bo = writeSubmitHeader(scAddress, destinationAddress,
                (byte)(header != null ? 0x40  : 0x0), false, ret);
       
        byte[] userData;
		try {
			if (encoding != SmsConstants.ENCODING_7BIT) {
				try {
					userData = encodeUcs2WithHeader(text, header);
				} catch (UnsupportedEncodingException uex) {
	                log("Implausible UnsupportedEncodingException ");
					return null;
				}
			} else {
				userData = GsmAlphabet
						.stringToGsm7BitPackedWithHeader(text, header,
								sentLanguageTable, sentLanguageShiftTable);
			}
		} catch (EncodeException ex) {            
			// Encoding to the 7-bit alphabet failed. Let's see if we can send it as a UCS-2
			// encoded message
			try {
				userData = encodeUcs2WithHeader(text, header);
				encoding = SmsConstants.ENCODING_16BIT;
			} catch (UnsupportedEncodingException uex) {
                log("Implausible UnsupportedEncodingException ");
				return null;
			}
		}

		if (encoding == SmsConstants.ENCODING_7BIT) {
			// The first byte of the user data is its length, counted in septets for 7-bit text and
			// in bytes for UCS-2, where it can wrap, so UCS-2 is checked by the real byte count.
			if ((0xff & userData[0]) > SmsConstants.MAX_USER_DATA_SEPTETS) {
                log("Message too long (" + (0xff & userData[0]) + " septets)");
				return null;
			}
			// Coding byte: 0x00 for the 7-bit alphabet.
			bo.write(0x00);
		}else {
			if (userData.length - 1 > SmsConstants.MAX_USER_DATA_BYTES) {
				log("Message too long (" + (userData.length - 1) + " bytes)");
				return null;
			}
        	// Coding byte: 0x08 for UCS-2.
        	bo.write(0x08);
		}
		 if (null != timestamp) {
           // The BCD digits of timestamp, without their leading type byte, are followed by a zero
           // byte before the user data.
           byte[] timestampbcd = PhoneNumberUtils
                   .networkPortionToCalledPartyBCD(timestamp);
            // skip the first byte, so the offset is 1 and the length is timestampbcd.length - 1
           bo.write(timestampbcd, 1, timestampbcd.length - 1);
           bo.write(0);
        } else {
            log("the time is not suitable");
        }
        bo.write(userData, 0, userData.length);
        ret.encodedMessage = bo.toByteArray();
        return ret ;
    }
    
    private static ByteArrayOutputStream writeSubmitHeader(
        String scAddress, String destinationAddress, byte firstByte,
        boolean statusReportRequested, SmsMessage.SubmitPdu ret) {
        ByteArrayOutputStream  bo = new ByteArrayOutputStream(
                180);
        // Step 1: SC address
        if (scAddress == null) {
            ret.encodedScAddress = null;
        } else {
            ret.encodedScAddress = PhoneNumberUtils
                    .networkPortionToCalledPartyBCDWithLength(scAddress);
        }

        if (statusReportRequested) {
            // Set TP-Status-Report-Request bit.
            firstByte |= 0x20;
            log("SMS status report requested");
        }
        bo.write(firstByte);
        byte[] tempArray;
        // create the destination address
        tempArray = PhoneNumberUtils
                .networkPortionToCalledPartyBCD(destinationAddress);
        // DA length is in nibbles, not counting the TOA
        bo.write((tempArray.length - 1) * 2
                - ((tempArray[tempArray.length - 1] & 0xf0) == 0xf0 ? 1 : 0));
        // Write the rest of the address
        bo.write(tempArray, 0, tempArray.length);
        // TP-Protocol-Identifier
        bo.write(0x00);
        return bo;
    }

    // UCS-2 encodes the text, prefixed by the optional user data header and the total length
     private static byte[] encodeUcs2WithHeader(String msg, byte[] header)
			throws UnsupportedEncodingException {
        // Layout is [total length][header length][header][text]. For example, a 3-byte header and
        // "hi" give 9 bytes with the first byte 8.
        byte[] userData, textPart;
		textPart = msg.getBytes("utf-16be");
		if (header != null) {
			userData = new byte[header.length + textPart.length + 1];
			userData[0] = (byte) header.length;
			System.arraycopy(header, 0, userData, 1, header.length);
			System.arraycopy(textPart, 0, userData, header.length + 1,
                    textPart.length);
        } else {
			userData = textPart;
		}

		byte[] ret = new byte[userData.length + 1];
		ret[0] = (byte) userData.length;
		System.arraycopy(userData, 0, ret, 1, userData.length);
		return ret;
     }
}
