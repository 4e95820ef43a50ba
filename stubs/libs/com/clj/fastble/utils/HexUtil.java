/*
 * Stand-in for FastBle's HexUtil (com.clj.fastble.utils): bytes to hex text and back.
 */
package com.clj.fastble.utils;

public class HexUtil {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    /** Two lower-case hex digits per byte, separated by single spaces when addSpace, e.g. "05 30 1a". */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) {
                sb.append(' ');
            }
            sb.append(DIGITS_LOWER[(data[i] >> 4) & 0x0f]).append(DIGITS_LOWER[data[i] & 0x0f]);
        }
        return sb.toString();
    }

    /**
     * Hex text (case and spaces ignored) to bytes, two digits per byte: "6632" gives 0x66 0x32. An
     * odd trailing digit has no partner and is dropped. null or empty text gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        String hex = hexString.replace(" ", "").trim();
        if (hex.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex string: " + hexString);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
