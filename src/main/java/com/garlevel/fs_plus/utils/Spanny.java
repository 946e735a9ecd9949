/*
 * Builds styled text by appending pieces and attaching spans to exactly the range each piece
 * occupies, returning this so calls chain. Every span set through the private helper uses the
 * current flag, so setFlag only changes spans attached after it. findAndSpan styles every
 * non-overlapping occurrence of a string already in the text, and the static spanText helpers wrap
 * a single sequence instead of a builder.
 */
package com.garlevel.fs_plus.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class Spanny extends SpannableStringBuilder {

    /**
     * Span flag used by every instance-method span; changing it does not touch spans already set.
     */
    private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public Spanny() {
        super("");
    }

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny(CharSequence text, Object what) {
        super(text);
        setSpan(what, 0, text.length());
    }

    public Spanny(CharSequence text, Object... whats) {
        super(text);
        for (Object what : whats) {
            setSpan(what, 0, length());
        }
    }

    public Spanny append(CharSequence text, Object... whats) {
        append(text);
        for (Object what : whats) {
            // After append the new text is the last text.length() characters, so the range runs
            // from length() minus that count up to length().
            setSpan(what, length() - text.length(), length());
        }
        return this;
    }

    public Spanny append(CharSequence text, Object what) {
        append(text);
        setSpan(what, length() - text.length(), length());
        return this;
    }

    // 在文本前插入一个占位字符，图片span只覆盖该字符
    public Spanny append(CharSequence text, ImageSpan what) {
        // With the dot prepended, text.length() includes it, so the span covers only the first of
        // the newly appended characters; a lone ImageSpan argument picks this overload over the
        // Object ones because it is more specific.
        text  = "." +  text;
        append(text);
        setSpan(what, length()-text.length(), length()-text.length()+1);
        return this;
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * @Deprecated Use {@link #append(CharSequence text)} instead.
     */
    @Deprecated
    public Spanny appendText(CharSequence text) {
        append(text);
        return this;
    }

    /**
     * <br/> SPAN_INCLUSIVE_INCLUSIVE
     * <br/> SPAN_EXCLUSIVE_EXCLUSIVE
     * <br/> SPAN_EXCLUSIVE_INCLUSIVE
     * <br/> SPAN_INCLUSIVE_EXCLUSIVE
     *
     * @param flag default SPAN_EXCLUSIVE_EXCLUSIVE
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    private void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, flag);
    }

    /**
     * find string from spanny and set span
     *
     * @param text text to find
     * @param span span to set
     * @return Spanny
     */
    public Spanny findAndSpan(CharSequence text, GetSpan span) {
        int index = 0;
        while (index != -1) {
            index = toString().indexOf(text.toString(), index);
            if (index != -1) {
                // getSpan() is called once per match so each range receives its own span object;
                // the index then skips past the match, so "aa" in "aaa" is styled once.
                setSpan(span.getSpan(), index, index + text.length());
                index = index + text.length();
            }
        }
        return this;
    }

    public static SpannableString spanText(CharSequence text, Object... whats) {
        SpannableString spannableString = new SpannableString(text);
        for (Object what : whats) {
            spannableString.setSpan(what, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static SpannableString spanText(CharSequence text, Object what) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(what, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public interface GetSpan {
        Object getSpan();
    }
}
