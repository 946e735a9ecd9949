/*
 * Binds the item_common_attach_item layout, exposing the root LinearLayout, the inner LlTemp
 * layout, an image and a text view. Inflation ends in bind, which resolves each child by id. It
 * throws a NullPointerException naming the first id it cannot find.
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

import com.garlevel.fs_plus.R;

public final class ItemCommonAttachItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LlTemp;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private ItemCommonAttachItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LlTemp, @NonNull ImageView ivImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.LlTemp = LlTemp;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonAttachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAttachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from the parent but returns
    // the root rather than the parent. addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_common_attach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAttachItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field LlTemp comes from the id _ll_temp. findViewById searches the root and its
      // descendants, so that id must sit somewhere inside this tree.
      LinearLayout LlTemp = (LinearLayout) rootView.findViewById(R.id._ll_temp);
      if (LlTemp == null) {
        id = R.id._ll_temp;
        break missingId;
      }
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }
      TextView tvText = (TextView) rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }
      return new ItemCommonAttachItemBinding((LinearLayout) rootView, LlTemp, ivImage, tvText);
    }
    // getResourceName turns the stored id into its full resource name, so the exception message
    // shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
