package com.garlevel.fs_plus.view.edittext;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Input filter for a money amount in yuan: digits and at most one decimal point, at most two
 * digits after the point, no leading zero before another digit, and no more than MAX_VALUE.
 * A point typed first becomes "0.". Rejected input is dropped, the rest of the text is kept.
 */
public class CashierInputFilter implements InputFilter {

    /** Largest amount that can be typed, in yuan. */
    public static final int MAX_VALUE = 1000000;

    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        if (input.isEmpty()) {
            // Deletions are always allowed.
            return null;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if ((c < '0' || c > '9') && c != '.') {
                return "";
            }
        }
        String destText = dest.toString();
        String result = destText.substring(0, dstart) + input + destText.substring(dend);

        boolean leadingPoint = dstart == 0 && input.startsWith(POINTER);
        if (leadingPoint) {
            result = "0" + result;
        }
        int pointIndex = result.indexOf(POINTER);
        if (pointIndex >= 0) {
            if (result.indexOf(POINTER, pointIndex + 1) >= 0) {
                return "";
            }
            if (result.length() - pointIndex - 1 > POINTER_LENGTH) {
                return "";
            }
        }
        String integerPart = pointIndex >= 0 ? result.substring(0, pointIndex) : result;
        if (integerPart.length() > 1 && integerPart.startsWith("0")) {
            return "";
        }
        if (new BigDecimal(result.endsWith(POINTER) ? result + "0" : result).compareTo(BigDecimal.valueOf(MAX_VALUE)) > 0) {
            return "";
        }
        return leadingPoint ? "0" + input : null;
    }
}
