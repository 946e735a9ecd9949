/*
 * Finds the back view under a root view and stores it in AllFlashActivity.ivBack, then sets that
 * field back to null on unbind. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class AllFlashActivity_ViewBinding implements Unbinder {
    private AllFlashActivity target;

    public AllFlashActivity_ViewBinding(AllFlashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllFlashActivity_ViewBinding(AllFlashActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    }

    @Override
    public void unbind() {
        AllFlashActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
    }
}
