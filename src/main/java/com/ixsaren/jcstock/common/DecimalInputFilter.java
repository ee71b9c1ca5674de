package com.ixsaren.jcstock.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets a number field take digits and one decimal point, with at most the given number of
 * decimals (0: whole numbers only).
 */
public class DecimalInputFilter implements InputFilter {

    private final int decimals;

    public DecimalInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return accepts(result) ? null : "";
    }

    /** Whether the whole text the field would hold is allowed. */
    boolean accepts(String text) {
        int dot = text.indexOf('.');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return false;
            }
        }
        if (dot < 0) {
            return true;
        }
        if (decimals <= 0 || text.indexOf('.', dot + 1) >= 0) {
            return false;
        }
        return text.length() - dot - 1 <= decimals;
    }
}
