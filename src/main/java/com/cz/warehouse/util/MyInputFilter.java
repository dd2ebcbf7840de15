package com.cz.warehouse.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only the digits 0-9 in, so the field always parses with Integer.valueOf (or is empty).
 */
public class MyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            }
        }
        // null keeps the input unchanged
        return sb.length() == end - start ? null : sb.toString();
    }
}
