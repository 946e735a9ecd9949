/*
 * Wires the views of a fragment's layout into that fragment's fields and later clears them again.
 * The constructor looks up thirteen views by resource id under source and assigns each one to a
 * field of target, and unbind drops every one of those references. Construct it once the layout
 * exists, and call unbind only once. No click listeners are attached here, so unbind has nothing
 * to detach.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.PostTabLayout;

public class MainMomentFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled. Unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private MainMomentFragment target;

    public MainMomentFragment_ViewBinding(MainMomentFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // under source, so a layout missing any of these views fails at bind time rather than
        // later as a null field. The AsType variants also throw if the view has a different class;
        // for example, momentsViewPager must be a ViewPager.
        target.vTimelineMainHead = Utils.findRequiredView(source, R.id.vTimelineMainHead, "field 'vTimelineMainHead'");
        target.imgTimelineMainHead = Utils.findRequiredViewAsType(source, R.id.imgTimelineMainHead, "field 'imgTimelineMainHead'", ImageView.class);
        target.ivDecorationMain = Utils.findRequiredViewAsType(source, R.id.ivDecorationMain, "field 'ivDecorationMain'", MyImageView.class);
        target.vTimelineMainBaoliao = Utils.findRequiredView(source, R.id.vTimelineMainBaoliao, "field 'vTimelineMainBaoliao'");
        target.imgTimelineMainBaoliao = Utils.findRequiredViewAsType(source, R.id.imgTimelineMainBaoliao, "field 'imgTimelineMainBaoliao'", ImageView.class);
        target.vTimelineMainAsk = Utils.findRequiredView(source, R.id.vTimelineMainAsk, "field 'vTimelineMainAsk'");
        target.imgTimelineMainAsk = Utils.findRequiredViewAsType(source, R.id.imgTimelineMainAsk, "field 'imgTimelineMainAsk'", ImageView.class);
        target.vTimelineMainSearch = Utils.findRequiredView(source, R.id.vTimelineMainSearch, "field 'vTimelineMainSearch'");
        target.vTimelineMainSign = Utils.findRequiredView(source, R.id.vTimelineMainSign, "field 'vTimelineMainSign'");
        target.vTimelineMainMsg = Utils.findRequiredView(source, R.id.vTimelineMainMsg, "field 'vTimelineMainMsg'");
        target.momentsViewPager = Utils.findRequiredViewAsType(source, R.id.momentsViewPager, "field 'momentsViewPager'", ViewPager.class);
        target.momentsTabCantainer = Utils.findRequiredViewAsType(source, R.id.momentsTabCantainer, "field 'momentsTabCantainer'", LinearLayout.class);
        target.momentsTab = Utils.findRequiredViewAsType(source, R.id.momentsTab, "field 'momentsTab'", PostTabLayout.class);
    }

    @Override
    public void unbind() {
        MainMomentFragment target = this.target;
        // Clearing this.target before nulling the fields makes any later unbind throw here instead
        // of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTimelineMainHead = null;
        target.imgTimelineMainHead = null;
        target.ivDecorationMain = null;
        target.vTimelineMainBaoliao = null;
        target.imgTimelineMainBaoliao = null;
        target.vTimelineMainAsk = null;
        target.imgTimelineMainAsk = null;
        target.vTimelineMainSearch = null;
        target.vTimelineMainSign = null;
        target.vTimelineMainMsg = null;
        target.momentsViewPager = null;
        target.momentsTabCantainer = null;
        target.momentsTab = null;
    }
}
