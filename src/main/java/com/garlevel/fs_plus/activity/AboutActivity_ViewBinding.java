/*
 * Finds the back view under a root view and stores it in AboutActivity.ivBack, then sets that
 * field back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Unbinding works once: the first call nulls target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
    }
}
