package com.garlevel.fs_plus.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text view that folds text longer than FOLD_LINES lines to that many lines ending in
 * "…全文"; tapping the tip unfolds the whole text with a "收起" tip to fold it again. The tips
 * are ClickableSpans, so the caller gives the view a LinkMovementMethod (or another span
 * dispatcher) for them to react.
 * <p>
 * setMySpan queues spans for the next setText, which applies them to the full text (a null span
 * clears the queue). This keeps link spans such as topic tags across folding.
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 5;
    private static final String ELLIPSIS = "…";
    private static final String UNFOLD_TIP = "全文";
    private static final String FOLD_TIP = "收起";
    private static final int TIP_COLOR = 0xFF1FA2BE;

    private List<Object[]> mPendingSpans;
    private CharSequence mFullText;
    private boolean mUnfolded;
    private boolean mInternalSet;
    private int mCheckedWidth = -1;

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Queues a span (what, start, end, flags as in Spannable.setSpan) for the next setText.
     * A null span clears the queue.
     */
    public void setMySpan(Object what, int start, int end, int flags) {
        if (mPendingSpans == null) {
            mPendingSpans = new ArrayList<>();
        }
        if (what == null) {
            mPendingSpans.clear();
        } else {
            mPendingSpans.add(new Object[]{what, start, end, flags});
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (mInternalSet) {
            super.setText(text, type);
            return;
        }
        CharSequence full = text == null ? "" : text;
        if (mPendingSpans != null && !mPendingSpans.isEmpty()) {
            SpannableString spannable = new SpannableString(full);
            for (Object[] span : mPendingSpans) {
                int start = (Integer) span[1];
                int end = (Integer) span[2];
                if (start >= 0 && start <= end && end <= spannable.length()) {
                    spannable.setSpan(span[0], start, end, (Integer) span[3]);
                }
            }
            mPendingSpans.clear();
            full = spannable;
        }
        mFullText = full;
        mUnfolded = false;
        mCheckedWidth = -1;
        super.setText(full, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mFullText == null || getMeasuredWidth() == mCheckedWidth) {
            return;
        }
        mCheckedWidth = getMeasuredWidth();
        // Lines are counted on the full text at this width.
        setInternalText(mFullText);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() <= FOLD_LINES) {
            return;
        }
        CharSequence shown;
        if (mUnfolded) {
            SpannableStringBuilder builder = new SpannableStringBuilder(mFullText);
            builder.append(' ');
            appendTip(builder, FOLD_TIP);
            shown = builder;
        } else {
            int end = layout.getLineEnd(FOLD_LINES - 1);
            // Room for the ellipsis and the tip on the last line.
            int cut = Math.max(0, end - ELLIPSIS.length() - UNFOLD_TIP.length() - 1);
            SpannableStringBuilder builder = new SpannableStringBuilder(mFullText.subSequence(0, cut));
            while (builder.length() > 0 && Character.isWhitespace(builder.charAt(builder.length() - 1))) {
                builder.delete(builder.length() - 1, builder.length());
            }
            builder.append(ELLIPSIS);
            appendTip(builder, UNFOLD_TIP);
            shown = builder;
        }
        setInternalText(shown);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void appendTip(SpannableStringBuilder builder, String tip) {
        int start = builder.length();
        builder.append(tip);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                mUnfolded = !mUnfolded;
                mCheckedWidth = -1;
                requestLayout();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(TIP_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void setInternalText(CharSequence text) {
        mInternalSet = true;
        try {
            setText(text);
        } finally {
            mInternalSet = false;
        }
    }
}
