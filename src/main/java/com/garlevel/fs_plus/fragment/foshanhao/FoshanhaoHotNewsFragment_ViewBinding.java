/*
 * Binds one view, the list found by id in source, to the target. On unbind it clears both that
 * field and the stored target.
 */
package com.garlevel.fs_plus.fragment.foshanhao;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * Binds the views of FoshanhaoHotNewsFragment's layout into its fields. unbind() clears them and
 * may run only once.
 */
public class FoshanhaoHotNewsFragment_ViewBinding implements Unbinder {
  private FoshanhaoHotNewsFragment target;

  public FoshanhaoHotNewsFragment_ViewBinding(final FoshanhaoHotNewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    FoshanhaoHotNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields means that after unbind the binding holds no
    // reference to the fragment at all.
    this.target = null;

    target.recyclerView = null;
  }
}
