/*
 * Encodes bytes as standard Base64 text with '+', '/' and '=' padding. The static block fills the
 * 64-character alphabet once, and encode maps each 6-bit group of the input to one of its
 * characters.
 */
package cn.galvevex.feiyuexuetang.util;

public final class Base64Encoder {
    private static final char[] alphabet = new char[64];
    private static final byte[] decodeTable = new byte[256];

    static {
        int j;
        int i;
        // Fills alphabet so that indexes 0-25 hold 'A'-'Z', 26-51 hold 'a'-'z', 52-61 hold
        // '0'-'9', 62 holds '+' and 63 holds '/'.
        for (i = 0; i < 26; i++)
            alphabet[i] = (char) ('A' + i);
        i = 26;
        int lowerBase;
        for (j = 0, lowerBase = 'a'; i < 52; ++i) {
            alphabet[i] = (char) (lowerBase + j);
            j++;
        }
        i = 52;
        for (j = 0; i < 62; ++i) {
            alphabet[i] = (char) ('0' + j);
            j++;
        }
        alphabet[62] = '+';
        alphabet[63] = '/';

        for (i = 0; i < 256; i++)
            decodeTable[i] = -1;

        for (i = 'Z'; i >= 'A'; i--)
            decodeTable[i] = (byte) (i - 'A');

        for (i = 'z'; i >= 'a'; i--)
            decodeTable[i] = (byte) (i - 'a' + 26);

        for (i = '9'; i >= '0'; i--)
            decodeTable[i] = (byte) (i - '0' + 52);

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
        decodeTable['='] = 0;
    }

    public static String encode(byte[] data) {
        // Each started group of 3 bytes yields 4 characters, so 5 bytes give (2+5)/3*4 = 8. data
        // must not be null, because data.length throws on null.
        StringBuilder builder = new StringBuilder((2 + data.length) / 3 * 4);
        int i = 0;
        // Runs while at least three bytes remain. Each pass packs three bytes into a 24-bit int
        // and emits its four 6-bit groups, from the highest to the lowest.
        for (i = 0; i < -2 + data.length; ) {
            int bits = 0 + ((0xFF & data[(i++)]) << 16);
            bits |= ((0xFF & data[(i++)]) << 8) | (0xFF & data[(i++)]);
            builder.append(alphabet[bits >> 18]);
            builder.append(alphabet[(bits >> 12 & 0x3F)]);
            builder.append(alphabet[(bits >> 6 & 0x3F)]);
            builder.append(alphabet[(bits & 0x3F)]);
        }
        int rest = data.length - i;
        // One or two bytes are left over. Two bytes 0x4D 0x61 give k = 0x4D6100 and indexes 19,
        // 22, 4, which encode as "TWE=". One byte 0x4D gives indexes 19 and 16, which encode as
        // "TQ==".
        if (rest > 0) {
            int k = (0xFF & data[i++]) << 16;
            builder.append(alphabet[(k >> 18)]);
            if (rest == 2) {
                k |= (0xFF & data[i]) << 8;
                builder.append(alphabet[(k >> 12 & 0x3F)]);
                builder.append(alphabet[(k >> 6 & 0x3F)]);
            } else {
                builder.append(alphabet[(k >> 12 & 0x3F)]);
                builder.append('=');
            }
            builder.append('=');
        }
        return builder.toString();
    }
}
