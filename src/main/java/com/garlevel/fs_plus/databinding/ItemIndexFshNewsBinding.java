/*
 * Binds the item_index_fsh_news layout: a LinearLayout root with views clCategoryInfo, ivHead,
 * tvName, tvDescription and ibSubscribe, plus an included news block. bind resolves those views by
 * id. For the included block it finds the block's root view and hands it to
 * ItemIndexNormalNewsBinding.bind, storing the nested binding instead of the raw view. A missing
 * view at either level throws a NullPointerException naming its id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class ItemIndexFshNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCategoryInfo;

  @NonNull
  public final ImageButton ibSubscribe;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Gives access to the included block's own views, for example layoutNews.tvTitle, and to its
   * root through layoutNews.getRoot().
   */
  @NonNull
  public final ItemIndexNormalNewsBinding layoutNews;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private ItemIndexFshNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCategoryInfo, @NonNull ImageButton ibSubscribe,
      @NonNull CircleImageView ivHead, @NonNull ItemIndexNormalNewsBinding layoutNews,
      @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clCategoryInfo = clCategoryInfo;
    this.ibSubscribe = ibSubscribe;
    this.ivHead = ivHead;
    this.layoutNews = layoutNews;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexFshNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexFshNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_fsh_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexFshNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clCategoryInfo;
      ConstraintLayout clCategoryInfo = rootView.findViewById(id);
      if (clCategoryInfo == null) {
        break missingId;
      }

      id = R.id.ibSubscribe;
      ImageButton ibSubscribe = rootView.findViewById(id);
      if (ibSubscribe == null) {
        break missingId;
      }

      id = R.id.ivHead;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layoutNews;
      // Looked up as a plain View because only its presence is checked here.
      // ItemIndexNormalNewsBinding.bind then casts it to ConstraintLayout and checks its six inner
      // ids.
      View layoutNews = rootView.findViewById(id);
      if (layoutNews == null) {
        break missingId;
      }
      // If an inner view is missing, the exception is thrown from inside this call with that inner
      // id in the message, so tvDescription and tvName are not checked in that case.
      ItemIndexNormalNewsBinding binding_layoutNews = ItemIndexNormalNewsBinding.bind(layoutNews);

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemIndexFshNewsBinding((LinearLayout) rootView, clCategoryInfo, ibSubscribe,
          ivHead, binding_layoutNews, tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
