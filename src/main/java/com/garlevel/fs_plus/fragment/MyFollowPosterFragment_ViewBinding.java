/*
 * Looks up four views in the fragment's inflated layout by id and writes them straight into the
 * target's fields, then clears them again on unbind. The constructor needs the layout already
 * inflated, and unbind must run before the target's view fields are reused for a new layout.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * Binds the list and the empty state of MyFollowPosterFragment (the followed people); unbind may run only once.
 */
public class MyFollowPosterFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; this is what makes a second unbind fail.
   */
  private MyFollowPosterFragment target;

  public MyFollowPosterFragment_ViewBinding(MyFollowPosterFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.emptyCantainer = Utils.findRequiredView(source, R.id.emptyCantainer, "field 'emptyCantainer'");
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tvEmptyTip, "field 'tvEmptyTip'", TextView.class);
    target.vGoAllCat = Utils.findRequiredView(source, R.id.vGoAllCat, "field 'vGoAllCat'");
  }

  @Override
  public void unbind() {
    MyFollowPosterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyCantainer = null;
    target.tvEmptyTip = null;
    target.vGoAllCat = null;
  }
}
