// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview): the picker frame. Its content sits
// at the bottom of a full-screen layer over the activity's content, or in its own Dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    /** Full-size layer holding the content at its bottom. */
    protected final FrameLayout rootView;
    /** Holds the picker's own layout. */
    protected final FrameLayout contentContainer;
    protected View contentView;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options, int wheelCount) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(options.bgColor);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
        } else {
            contentView = defaultLayout(wheelCount);
        }
        contentContainer.addView(contentView);
        if (options.isDialog) {
            rootView.setBackgroundColor(Color.TRANSPARENT);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        } else {
            rootView.setBackgroundColor(options.outSideColor);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BasePickerView.this.options.outSideCancelable) dismiss();
                }
            });
        }
    }

    /** Calls the caller's CustomListener once the wheels are set up. */
    protected void customize() {
        if (options.layoutRes != 0 && options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    /** The picker's listener gets the wheels' current values. */
    public abstract void returnData();

    public void show() {
        show(true);
    }

    public void show(boolean withAnim) {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            // The layer goes into the activity's android.R.id.content view, and a context that is
            // neither an Activity nor wraps one makes show do nothing here, unlike the library,
            // which casts the context to Activity and adds the layer to the window's decor view.
            ViewGroup decor = decorContent();
            if (decor == null) return;
            decor.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (withAnim) {
            TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            in.setDuration(200);
            contentContainer.startAnimation(in);
        }
    }

    /**
     * The layer is removed at once with no slide-out animation, unlike the library, which plays an
     * out animation on the content before removing it when animation is on.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The Dialog the picker shows in, or null when it shows over the activity's content. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The FrameLayout child that holds the picker's content. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /** A tap outside the content closes the picker. */
    public BasePickerView setDialogOutSideCancelable() {
        options.outSideCancelable = true;
        if (dialog != null) dialog.setCanceledOnTouchOutside(true);
        return this;
    }

    /**
     * The wheel of the content with the id named {@code idName}, or else the {@code order}-th wheel
     * in the layout, or null.
     */
    protected WheelView findWheel(String idName, int order) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        if (id != 0) {
            View v = contentView.findViewById(id);
            if (v instanceof WheelView) return (WheelView) v;
        }
        List<WheelView> all = new ArrayList<>();
        collectWheels(contentView, all);
        return order < all.size() ? all.get(order) : null;
    }

    protected void styleWheel(WheelView wheel) {
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSizeSp,
                context.getResources().getDisplayMetrics()));
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setDividerColor(options.dividerColor);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.isCenterLabel(options.centerLabel);
    }

    private static void collectWheels(View view, List<WheelView> out) {
        if (view instanceof WheelView) {
            out.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i), out);
        }
    }

    /** Cancel and confirm buttons over a row of wheels. */
    private View defaultLayout(int wheelCount) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        FrameLayout bar = new FrameLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSizeSp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bar.addView(cancel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START));
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        submit.setTextColor(options.submitColor);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSizeSp);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(submit, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        box.addView(bar);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheelCount; i++) {
            row.addView(new WheelView(context), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        box.addView(row);
        return box;
    }

    private ViewGroup decorContent() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) return null;
        return ((Activity) c).findViewById(android.R.id.content);
    }
}
