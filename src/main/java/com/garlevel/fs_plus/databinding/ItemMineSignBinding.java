/*
 * Binds the item_mine_sign layout, exposing an image, a LinearLayout, a RelativeLayout and two
 * text views beneath a LinearLayout root. The inflate overloads inflate the layout and call bind,
 * which resolves five IDs in turn. It constructs the binding only when each is found, and
 * otherwise throws naming the first missing one.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemMineSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  private ItemMineSignBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivImg,
      @NonNull LinearLayout llBg, @NonNull RelativeLayout rlRootView, @NonNull TextView tvDay,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llBg = llBg;
    this.rlRootView = rlRootView;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_sign, parent, false);
    // Attaching is done here rather than by the inflater, whose attach mode would return parent
    // instead of the layout root; parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      // rlRootView must be a RelativeLayout while the root is cast to LinearLayout, so it is a
      // descendant distinct from the view getRoot returns.
      id = R.id.rlRootView;
      RelativeLayout rlRootView = rootView.findViewById(id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new ItemMineSignBinding((LinearLayout) rootView, ivImg, llBg, rlRootView, tvDay,
          tvNum);
    }
    // getResourceName yields the package-qualified name, so the message identifies the missing
    // view rather than giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
