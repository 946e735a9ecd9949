/*
 * Binds FoshanhaoChildFragment's tab layout and view pager from a source view and clears them
 * again. findRequiredViewAsType looks up each id and casts it to the expected type, and unbind
 * nulls both fields once, throwing IllegalStateException if it is called a second time.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FoshanhaoChildTabLayout;

public class FoshanhaoChildFragment_ViewBinding implements Unbinder {
  private FoshanhaoChildFragment target;

  public FoshanhaoChildFragment_ViewBinding(FoshanhaoChildFragment target, View source) {
    this.target = target;

    target.myTab = Utils.findRequiredViewAsType(source, R.id.my_tab, "field 'myTab'", FoshanhaoChildTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FoshanhaoChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTab = null;
    target.viewPager = null;
  }
}
