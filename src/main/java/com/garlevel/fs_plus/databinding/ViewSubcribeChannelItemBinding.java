/*
 * Binds view_subcribe_channel_item: a LinearLayout root with a CircleImageView, a TextView and an
 * ImageView. Each inflate overload inflates the layout, adds it to parent if asked and returns
 * bind's result. bind looks up the three children in a fixed order and throws for the first
 * missing one, so a binding holds all of them. The ids iv_img and tv_name are also used by
 * ViewMyChannelItemBinding.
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

public final class ViewSubcribeChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the view with id iv_img, cast to CircleImageView; a view of another type there
   * throws ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ImageView, so the layout's view with id tvToSubcribe must be an ImageView or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ImageView tvToSubcribe;

  private ViewSubcribeChannelItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivImg, @NonNull TextView tvName, @NonNull ImageView tvToSubcribe) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvName = tvName;
    this.tvToSubcribe = tvToSubcribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubcribeChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubcribeChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout params while attachToRoot stays false; the explicit
    // addView below is the only attach step.
    View root = inflater.inflate(R.layout.view_subcribe_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubcribeChannelItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run iv_img, tv_name, tvToSubcribe in turn. With only tv_name missing, the first
      // check passes and the message names tv_name.
      id = R.id.iv_img;
      CircleImageView ivImg = (CircleImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvToSubcribe;
      // Reached only when both earlier views were found, so a failure here reports tvToSubcribe
      // alone.
      ImageView tvToSubcribe = (ImageView) rootView.findViewById(id);
      if (tvToSubcribe == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ViewSubcribeChannelItemBinding((LinearLayout) rootView, ivImg, tvName,
          tvToSubcribe);
    }
    // Every break follows an assignment to id, so id is set whenever this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
