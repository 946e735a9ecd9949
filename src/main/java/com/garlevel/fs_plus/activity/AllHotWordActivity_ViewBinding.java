/*
 * Connects AllHotWordActivity's fields and click handler to views found under a source view, and
 * undoes that connection in unbind. The constructor resolves each required view by id and assigns
 * it to the activity field. For the back button and the three tabs, it also installs a debouncing
 * click listener that forwards to onViewClicked and keeps the view in its own field. unbind nulls
 * the activity's fields and detaches those four listeners, and it may run only once per binding.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.NoScrollViewPager;
import com.garlevel.fs_plus.R;

public class AllHotWordActivity_ViewBinding implements Unbinder {
  private AllHotWordActivity target;

  /**
   * Kept separately from the activity fields so that unbind can still clear listeners after
   * nulling the target's references.
   */
  private View ivBackClickView;
  private View newsClickView;
  private View videosClickView;
  private View topicsClickView;

  @UiThread
  public AllHotWordActivity_ViewBinding(AllHotWordActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllHotWordActivity_ViewBinding(final AllHotWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = view;
    ivBackClickView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rvTool'", RelativeLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvNews, "field 'tvNews' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before storing it, reporting the field
    // name if it is not.
    target.tvNews = Utils.castView(view, R.id.tvNews, "field 'tvNews'", TextView.class);
    newsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVideos, "field 'tvVideos' and method 'onViewClicked'");
    target.tvVideos = Utils.castView(view, R.id.tvVideos, "field 'tvVideos'", TextView.class);
    videosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTopics, "field 'tvTopics' and method 'onViewClicked'");
    target.tvTopics = Utils.castView(view, R.id.tvTopics, "field 'tvTopics'", TextView.class);
    topicsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllHotWordActivity target = this.target;
    // A second call throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivTopBg = null;
    target.rvTool = null;
    target.vp = null;
    target.tvNews = null;
    target.tvVideos = null;
    target.tvTopics = null;

    // Listeners are detached so that the views no longer hold references back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    newsClickView.setOnClickListener(null);
    newsClickView = null;
    videosClickView.setOnClickListener(null);
    videosClickView = null;
    topicsClickView.setOnClickListener(null);
    topicsClickView = null;
  }
}
