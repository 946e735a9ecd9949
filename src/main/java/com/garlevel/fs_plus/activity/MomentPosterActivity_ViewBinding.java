/*
 * Binds the views of MomentPosterActivity to its fields, and unbinds them by nulling the same
 * fields. The constructor looks up each id in the source view, by default the window's decor view,
 * and casts it to the type named in the call; a missing id or wrong type throws at once. The
 * binder keeps the activity as its target until unbind, which clears the target first, so a second
 * unbind throws. Several fields use names that differ from their layout ids, so a field and its
 * view are paired only by these calls.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.PostTabLayout;

public class MomentPosterActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    private MomentPosterActivity target;

    public MomentPosterActivity_ViewBinding(MomentPosterActivity target) {
        // Searches the whole window hierarchy, so the activity's content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    public MomentPosterActivity_ViewBinding(MomentPosterActivity target, View source) {
        this.target = target;

        // Field and id names differ here (tvContent from tv_content); the layout element must be
        // the custom FolderTextView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", FolderTextView.class);
        target.tv_add_introduction = Utils.findRequiredViewAsType(source, R.id.tv_add_introduction, "field 'tv_add_introduction'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Bound as a plain View, so code using llTopUtil gets no layout-specific type.
        target.llTopUtil = Utils.findRequiredView(source, R.id.ll_top_util, "field 'llTopUtil'");
        target.ivIconTop = Utils.findRequiredViewAsType(source, R.id.iv_icon_top, "field 'ivIconTop'", ImageView.class);
        target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", TextView.class);
        // Despite its name, tvAddTop is looked up as an ImageView, so the element with id
        // tv_add_top must be an ImageView.
        target.tvAddTop = Utils.findRequiredViewAsType(source, R.id.tv_add_top, "field 'tvAddTop'", ImageView.class);
        target.ivEditTop = Utils.findRequiredViewAsType(source, R.id.iv_edit_top, "field 'ivEditTop'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.ivPosterAuthentication = Utils.findRequiredViewAsType(source, R.id.ivPosterAuthentication, "field 'ivPosterAuthentication'", ImageView.class);
        // The tab bar must be the custom PostTabLayout, and the pager is taken from id
        // momentsViewPager.
        target.momentsTab = Utils.findRequiredViewAsType(source, R.id.momentsTab, "field 'momentsTab'", PostTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.momentsViewPager, "field 'viewPager'", ViewPager.class);
        // Id flBottom is bound to mBottomFl as a FrameLayout.
        target.mBottomFl = Utils.findRequiredViewAsType(source, R.id.flBottom, "field 'mBottomFl'", FrameLayout.class);
        target.mBtnFindJournalist = Utils.findRequiredViewAsType(source, R.id.btnFindJournalist, "field 'mBtnFindJournalist'", Button.class);
        target.ll_adcontent = Utils.findRequiredViewAsType(source, R.id.ll_adcontent, "field 'll_adcontent'", LinearLayout.class);
        target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tvComeFrom, "field 'tvComeFrom'", TextView.class);
    }

    @Override
    public void unbind() {
        MomentPosterActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the view references held by the activity.
        target.tvContent = null;
        target.tv_add_introduction = null;
        target.appBarLayout = null;
        target.rvTool = null;
        target.ivBack = null;
        target.llTopUtil = null;
        target.ivIconTop = null;
        target.tvNameTop = null;
        target.tvAddTop = null;
        target.ivEditTop = null;
        target.ivShare = null;
        target.ivPosterAuthentication = null;
        target.momentsTab = null;
        target.viewPager = null;
        target.mBottomFl = null;
        target.mBtnFindJournalist = null;
        target.ll_adcontent = null;
        target.tvComeFrom = null;
    }
}
