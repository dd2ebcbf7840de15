package com.cz.warehouse.util;

/**
 * Line layout for the PDA's 58 mm printer: 32 columns, a non-ASCII (Chinese) character takes two.
 */
public class FormatPrintUtils {

    private static final int LINE_WIDTH = 32;

    /**
     * left and right on one line, padded with spaces to the line width; at least one space between.
     */
    public static String formatTwoData(String left, String right) {
        int spaces = Math.max(1, LINE_WIDTH - width(left) - width(right));
        StringBuilder sb = new StringBuilder(left);
        for (int i = 0; i < spaces; i++) {
            sb.append(' ');
        }
        return sb.append(right).toString();
    }

    private static int width(String s) {
        int w = 0;
        for (int i = 0; i < s.length(); i++) {
            w += s.charAt(i) < 0x80 ? 1 : 2;
        }
        return w;
    }
}
