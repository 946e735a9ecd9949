/*
 * Wraps layout_recommend_foshanhao_item: two LinearLayout containers, a CircleImageView, an
 * ImageView, three TextView instances and the LinearLayout root. inflate produces the detached
 * root, attaches it to the parent only on request, and delegates to bind. bind resolves the seven
 * ids in order, builds the holder once all are found, and otherwise throws with the name of the
 * first absent id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class LayoutRecommendFoshanhaoItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout infoLayoutMore;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final ImageView tvAdd;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvTitle;

  private LayoutRecommendFoshanhaoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout infoLayoutMore,
      @NonNull CircleImageView ivImg, @NonNull ImageView tvAdd, @NonNull TextView tvIn,
      @NonNull TextView tvIntroduce, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.infoLayoutMore = infoLayoutMore;
    this.ivImg = ivImg;
    this.tvAdd = tvAdd;
    this.tvIn = tvIn;
    this.tvIntroduce = tvIntroduce;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendFoshanhaoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendFoshanhaoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so the root of this layout, not the parent, is
    // what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_recommend_foshanhao_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendFoshanhaoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // infoLayout is checked before infoLayoutMore. If both are absent, only infoLayout appears
      // in the error.
      id = R.id.infoLayout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayoutMore;
      LinearLayout infoLayoutMore = rootView.findViewById(id);
      if (infoLayoutMore == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // ivImg must be a CircleImageView from the baselib module. A plain ImageView under this id
      // throws ClassCastException instead of reaching the missing-id path.
      CircleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      // tvAdd is bound as an ImageView, so the layout must place an image-type view under this id
      // despite the field's prefix.
      ImageView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvIn;
      TextView tvIn = rootView.findViewById(id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRecommendFoshanhaoItemBinding((LinearLayout) rootView, infoLayout,
          infoLayoutMore, ivImg, tvAdd, tvIn, tvIntroduce, tvTitle);
    }
    // id keeps the value assigned just before the failing lookup. If tvIn is absent, the message
    // carries the resource name of tvIn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
