/*
 * Binds StepActivity's four @BindView fields: the constructors look each view up by id in the
 * given root and assign it to the activity, failing when a view is missing or has the wrong type.
 * unbind sets those fields to null again.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class StepActivity_ViewBinding implements Unbinder {
    private StepActivity target;

    public StepActivity_ViewBinding(StepActivity target) {
        // Uses the window's decor view as the root so that every id set by setContentView can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public StepActivity_ViewBinding(StepActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchCompat.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tvFresh, "field 'tvFresh'", TextView.class);
    }

    @Override
    public void unbind() {
        StepActivity target = this.target;
        // A second unbind finds target already null and throws, so the fields are cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.switchButton = null;
        target.tvCount = null;
        target.tvFresh = null;
    }
}
