/*
 * Static helpers for the network layer: hex and big-endian byte packing, length-prefixed UTF-16
 * string fields, hand-rolled UTF-8 and UTF-16 decoding, a key:value resource lookup, and string
 * encoding through the DES class. The helpers share no state. They work in pairs that must keep
 * the same byte order for data to round-trip: writeInt/getInt, writeShort/getShort,
 * writeString/getString and byte2hex/hex2byte. encode and decode wrap DES.DesEncrypt with the hex
 * helpers, encode with mode 1 and decode with mode 0.
 */
package com.l9.core.net;

import java.io.DataInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

public class FunctionLib {
    /**
     * Delimiter used by getStringWithSeparator; the spaces are part of it, so "a|b" is not split.
     */
    public static final String STRING_SEPARATOR = " | ";

    /**
     * Masking with 255 makes negative bytes print as 80..FF instead of sign-extended values, so
     * {10, -1} gives "0AFF"; hex2byte reverses this.
     */
    public static String byte2hex(byte[] data) {
        StringBuffer stringbuffer = new StringBuffer();
        int i = 0;
        while (i < data.length) {
            String s = Integer.toHexString(data[i] & 255);
            // toHexString drops leading zeros, so values below 16 are padded to keep every byte
            // two characters wide.
            if (s.length() == 1) {
                stringbuffer.append("0").append(s);
            } else {
                stringbuffer.append(s);
            }
            i++;
        }
        return stringbuffer.toString().toUpperCase();
    }

    /**
     * Swaps each byte pair in place and returns the same array, so the caller's input is changed.
     * An odd length makes the last swap index past the end and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static byte[] changeUTF16BE2LE(byte[] utf16BE) {
        for (int i = 0; i < utf16BE.length; i = i + 1 + 1) {
            byte t = utf16BE[i];
            utf16BE[i] = utf16BE[i + 1];
            utf16BE[i + 1] = t;
        }
        return utf16BE;
    }

    /**
     * Returns null when any argument is null or either charset is unsupported, after printing the
     * stack trace.
     */
    public static String converseEncoding(String source, String fromCharsetName, String toCharsetName) {
        byte[] bytes;
        String target;
        String target2 = null;
        if (source != null && fromCharsetName != null && toCharsetName != null) {
            try {
                bytes = source.getBytes(fromCharsetName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                bytes = null;
            }
            try {
                if (bytes != null) {
                    target = new String(bytes, toCharsetName);
                } else {
                    target = null;
                }
                target2 = target;
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
        }
        return target2;
    }

    /**
     * Null arguments, odd-length or non-hex input, and any exception from DES all yield null; the
     * result bytes are turned into text with the platform default charset.
     */
    public static final String decode(String p, String key) {
        String code;
        try {
            if (p != null && key != null) {
                code = new String(DES.DesEncrypt(key.getBytes(), hex2byte(p.getBytes()), 0));
            } else {
                code = null;
            }
            return code;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The output is uppercase hex with two characters per DES output byte. Returns null for null
     * arguments or when DES throws.
     */
    public static final String encode(String p, String key) {
        if (p == null || key == null) {
            return null;
        }
        String code = null;
        try {
            code = byte2hex(DES.DesEncrypt(key.getBytes(), p.getBytes(), 1));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return code;
    }

    /**
     * Reads four bytes big-endian; each mask keeps only its own byte so sign extension cannot leak
     * upward. The last term equals data[off+3] & 255, so bytes 01 02 03 FF give 0x010203FF.
     */
    public static int getInt(byte[] data, int off) {
        return (data[off] << 24 & -16777216) + (data[off + 1] << 16 & 16711680) + (data[off + 2] << 8 & 65280) + (((data[off + 3] << 0) + 256) & 255);
    }

    /**
     * Decodes a classpath resource as UTF-8, splits it into CRLF lines, and returns the trimmed
     * text after the first colon of the first line whose key part matches, ignoring case and
     * surrounding blanks. No match or any exception, including a missing resource, returns null.
     */
    public static String getProperty(String path, String key) {
        DataInputStream in = new DataInputStream(new FunctionLib().getClass().getResourceAsStream(path));
        StringBuffer buf = new StringBuffer();
        while (true) {
            try {
                int by = in.read();
                if (by != -1) {
                    // A byte that starts none of the three handled patterns, such as a stray
                    // continuation byte, is dropped.
                    if ((by & 240) == 224) {
                        int h = (by & 15) << 6;
                        int m = (h + (in.readByte() & 63)) << 6;
                        int l = m + (in.readByte() & 63);
                        // 65279 is U+FEFF, the byte order mark; skipping it keeps it out of the
                        // first key.
                        if (l != 65279) {
                            buf.append((char) l);
                        }
                    } else if ((by & 224) == 192) {
                        int h2 = by & 31;
                        int l2 = (h2 << 6) + (in.readByte() & 63);
                        if (l2 != 65279) {
                            buf.append((char) l2);
                        }
                    } else if ((by & 128) == 0) {
                        buf.append((char) (by & 255));
                    }
                } else {
                    // End of stream: the whole file is buffered, so the lookup runs once and the
                    // loop always ends with a return.
                    String content = new String(buf);
                    Vector items = new Vector();
                    int index = content.indexOf("\r\n");
                    while (index < content.length() && index >= 0) {
                        // A CRLF at index 0 yields no item, so blank lines are skipped.
                        if (index > 0) {
                            items.addElement(content.substring(0, index).trim());
                        }
                        int index2 = index + 2;
                        content = content.substring(index2);
                        index = content.indexOf("\r\n");
                    }
                    if (content.length() > 0) {
                        items.addElement(content.trim());
                    }
                    for (int i = 0; i < items.size(); i++) {
                        String item = (String) items.elementAt(i);
                        String key2 = key.trim().toLowerCase();
                        // 58 is ':'. Splitting at the first colon lets values contain colons:
                        // "url: a:b" with key "URL" returns "a:b".
                        int index3 = item.indexOf(58);
                        if (index3 >= 0 && key2.compareTo(item.substring(0, index3).trim().toLowerCase()) == 0) {
                            return item.substring(index3 + 1).trim();
                        }
                    }
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static short getShort(byte[] data, int off) {
        return (short) ((data[off] << 8 & 65280) + (((data[off + 1] << 0) + 256) & 255));
    }

    /**
     * Reads what writeString stores: a big-endian char count, then two big-endian bytes per char,
     * so "AB" is 00 02 00 41 00 42. A count of zero or less gives "".
     */
    public static String getString(byte[] data, int off) {
        String s = "";
        short length = getShort(data, off);
        if (length > 0) {
            char[] ac = new char[length];
            for (int j = 0; j < length; j++) {
                ac[j] = (char) getShort(data, off + 2 + (j << 1));
            }
            s = new String(ac);
        }
        return s;
    }

    /**
     * Empty pieces are kept: "a | b" gives {"a","b"}, "a | " gives {"a",""}, and text without the
     * separator gives a one-element array.
     */
    public static final String[] getStringWithSeparator(String str) {
        if (str == null) {
            return null;
        }
        Vector v = new Vector();
        while (true) {
            int index = str.indexOf(STRING_SEPARATOR);
            if (index == -1) {
                v.addElement(str);
                break;
            }
            v.addElement(str.substring(0, index));
            str = str.substring(STRING_SEPARATOR.length() + index);
            if (str.length() == 0) {
                v.addElement(str);
                break;
            }
        }
        int count = v.size();
        String[] as = new String[count];
        for (int i2 = 0; i2 < count; i2++) {
            as[i2] = (String) v.elementAt(i2);
        }
        return as;
    }

    /**
     * Low byte first; a trailing odd byte is ignored because the char count rounds down.
     */
    public static String getUTF16LEString(byte[] utf16LE) {
        char[] ch = new char[utf16LE.length / 2];
        for (int i = 0; i < ch.length; i++) {
            ch[i] = (char) ((utf16LE[i * 2] & 255) + (utf16LE[(i * 2) + 1] << 8 & 65280));
        }
        return new String(ch);
    }

    /**
     * A multi-byte sequence cut off by the end of the array throws ArrayIndexOutOfBoundsException;
     * unlike getProperty, U+FEFF is kept.
     */
    public static String getUTF8String(byte[] utf8) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < utf8.length; i++) {
            if ((utf8[i] & 240) == 224) {
                int h2 = (utf8[i] & 15) << 6;
                int i2 = i + 1;
                int m = (h2 + (utf8[i2] & 63)) << 6;
                i = i2 + 1;
                buf.append((char) (m + (utf8[i] & 63)));
            } else if ((utf8[i] & 224) == 192) {
                int h3 = (utf8[i] & 31) << 6;
                i++;
                buf.append((char) (h3 + (utf8[i] & 63)));
            } else if ((utf8[i] & 128) == 0) {
                buf.append((char) (utf8[i] & 255));
            }
        }
        return buf.toString();
    }

    /**
     * Each pair of hex digits becomes one byte in either case, so "0AFF" gives {10, -1}. Non-hex
     * digits throw NumberFormatException.
     */
    public static byte[] hex2byte(byte[] hex) {
        if (hex.length % 2 != 0) {
            throw new IllegalArgumentException("长度不是偶数");
        }
        byte[] b2 = new byte[hex.length / 2];
        for (int n = 0; n < hex.length; n += 2) {
            String item = new String(hex, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    /**
     * Needs exactly 11 characters, a three-digit prefix from the list, and a tail from index 2
     * that parses as an int; any parse failure returns false.
     */
    public static boolean isPhoneNumber(String num) {
        if (num != null) {
            try {
                if (num.length() == 11) {
                    Integer prefIn = Integer.valueOf(num.substring(0, 3));
                    if (prefIn.intValue() != 139 && prefIn.intValue() != 138 && prefIn.intValue() != 137 && prefIn.intValue() != 136 && prefIn.intValue() != 135 && prefIn.intValue() != 134 && prefIn.intValue() != 159) {
                        return false;
                    }
                    Integer.valueOf(num.substring(2));
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Treats the third, fourth, seventh and eighth arguments as extents added to the corners;
     * touching edges count. (0,0,10,10) against (10,5,4,4) is true, against (11,0,5,5) false.
     */
    public static boolean isReRect(int minX, int minY, int maxX1, int maxY1, int minX2, int minY2, int maxX2, int maxY2) {
        return (((minX <= minX2 && minX + maxX1 >= minX2) || (minX >= minX2 && minX - maxX2 <= minX2)) && ((minY <= minY2 && minY + maxY1 >= minY2) || (minY >= minY2 && minY - maxY2 <= minY2)));
    }

    public static String readString(DataInputStream in, byte len) {
        // Masking gives 0..255, so a byte of -1 means 255 bytes.
        return readString(in, (short) (len & 255));
    }

    /**
     * len counts bytes, read as unsigned and halved into big-endian chars; an odd count leaves the
     * last byte unread. A read failure returns "" with earlier bytes already consumed.
     */
    public static String readString(DataInputStream in, short len) {
        if (len == 0) {
            return "";
        }
        short len2 = (short) ((0xffff & len) / 2);
        char[] b = new char[len2];
        for (int i = 0; i < len2; i++) {
            char c = 0;
            try {
                c = in.readChar();
                b[i] = c;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return new String(b);
    }

    public static void writeInt(byte[] data, int off, int value) {
        data[off] = (byte) (value >> 24);
        data[off + 1] = (byte) (value >> 16);
        data[off + 2] = (byte) (value >> 8);
        data[off + 3] = (byte) value;
    }

    public static void writeShort(byte[] data, int off, short value) {
        data[off] = (byte) (value >> 8);
        data[off + 1] = (byte) value;
    }

    /**
     * The count is cast to short, and data needs 2 + 2 * length bytes from off.
     */
    public static void writeString(byte[] data, int off, String s) {
        writeShort(data, off, (short) s.length());
        for (int i = 0; i < s.length(); i++) {
            writeShort(data, off + 2 + (i << 1), (short) s.charAt(i));
        }
    }
}
