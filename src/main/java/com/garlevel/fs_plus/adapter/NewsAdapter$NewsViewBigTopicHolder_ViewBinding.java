/*
 * Binds the image and title views of a big topic row into NewsAdapter.NewsViewBigTopicHolder by
 * id, failing if either is missing or of another class. unbind sets both fields to null and throws
 * if called a second time.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class NewsAdapter$NewsViewBigTopicHolder_ViewBinding implements Unbinder {
  private NewsAdapter.NewsViewBigTopicHolder target;

  public NewsAdapter$NewsViewBigTopicHolder_ViewBinding(NewsAdapter.NewsViewBigTopicHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.NewsViewBigTopicHolder target = this.target;
    // target doubles as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
  }
}
