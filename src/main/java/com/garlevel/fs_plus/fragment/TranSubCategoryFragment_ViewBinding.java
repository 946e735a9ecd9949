/*
 * Binds TranSubCategoryFragment's five view fields to the views with matching ids under a root
 * view, and sets them back to null on unbind.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTranTabLayout;

public class TranSubCategoryFragment_ViewBinding implements Unbinder {
  private TranSubCategoryFragment target;

  public TranSubCategoryFragment_ViewBinding(TranSubCategoryFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change fails here rather than later.
    target.mediaTab = Utils.findRequiredViewAsType(source, R.id.media_tab, "field 'mediaTab'", LinearLayout.class);
    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", IndexTranTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivTosearch = Utils.findRequiredViewAsType(source, R.id.iv_tosearch, "field 'ivTosearch'", ImageView.class);
    target.ivMoreVideo = Utils.findRequiredViewAsType(source, R.id.iv_more_video, "field 'ivMoreVideo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TranSubCategoryFragment target = this.target;
    // Target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaTab = null;
    target.myTab = null;
    target.viewPager = null;
    target.ivTosearch = null;
    target.ivMoreVideo = null;
  }
}
