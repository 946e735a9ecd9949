/*
 * Assigns the fragment's four annotated view fields from the inflated view, failing when any of
 * those ids is missing, and unbind sets them back to null.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class NewsChannelFragment_ViewBinding implements Unbinder {
    private NewsChannelFragment target;

    public NewsChannelFragment_ViewBinding(NewsChannelFragment target, View source) {
        this.target = target;

        target.lvCantainer = Utils.findRequiredView(source, R.id.lv_cantainer, "field 'lvCantainer'");
        target.vTag = Utils.findRequiredView(source, R.id.v_tag, "field 'vTag'");
        target.lvCantainer1 = Utils.findRequiredView(source, R.id.lv_cantainer1, "field 'lvCantainer1'");
        target.vTag1 = Utils.findRequiredView(source, R.id.v_tag1, "field 'vTag1'");
    }

    @Override
    public void unbind() {
        NewsChannelFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvCantainer = null;
        target.vTag = null;
        target.lvCantainer1 = null;
        target.vTag1 = null;
    }
}
