/*
 * Draws text with synthetic bold strokes in a chosen color, which defaults to opaque dark grey
 * when no color is given.
 */
package com.garlevel.fs_plus.utils;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class FakeBoldSpan extends CharacterStyle {
    public int size;
    public int color = 0xFF222222;

    public FakeBoldSpan() {
    }

    public FakeBoldSpan(int color) {
        this.color = color;
    }

    public FakeBoldSpan(int size, int color) {
        this.size = size;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint p) {
        // Fake bold thickens the strokes instead of switching to a bold typeface, so it also works
        // with fonts that have no bold weight.
        p.setFakeBoldText(true);
        p.setColor(color);
    }
}
