/*
 * Binds a header view tree with a LinearLayout root. It keeps references to three LinearLayout
 * containers, an image view, a LinearLayout named maskView and three number text views. Both
 * inflate overloads end in bind, which resolves eight ids in order and returns a binding only if
 * all of them resolve; otherwise it throws with the name of the first missing id. The binding only
 * stores views and adds no behaviour of its own.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutActivitySysMsgHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final view fields are assigned once in the constructor and never change, so a binding
   * stays tied to the view tree it was built from.
   */
  @NonNull
  public final LinearLayout cMsgType1;

  @NonNull
  public final LinearLayout cMsgType2;

  @NonNull
  public final LinearLayout cMsgType3;

  @NonNull
  public final MyImageView ivImg;

  @NonNull
  public final LinearLayout maskView;

  @NonNull
  public final TextView tvNum0;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  private LayoutActivitySysMsgHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cMsgType1, @NonNull LinearLayout cMsgType2,
      @NonNull LinearLayout cMsgType3, @NonNull MyImageView ivImg, @NonNull LinearLayout maskView,
      @NonNull TextView tvNum0, @NonNull TextView tvNum1, @NonNull TextView tvNum2) {
    this.rootView = rootView;
    this.cMsgType1 = cMsgType1;
    this.cMsgType2 = cMsgType2;
    this.cMsgType3 = cMsgType3;
    this.ivImg = ivImg;
    this.maskView = maskView;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySysMsgHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach. The returned root gets no
    // layout parameters from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySysMsgHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; attaching happens in addView, not in
    // inflate.
    View root = inflater.inflate(R.layout.layout_activity_sys_msg_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySysMsgHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup is reported below.
    int id;
    missingId: {
      // cMsgType1 is looked up first, so if it and tvNum2 are both missing, the message reports
      // only cMsgType1.
      id = R.id.cMsgType1;
      LinearLayout cMsgType1 = rootView.findViewById(id);
      if (cMsgType1 == null) {
        break missingId;
      }

      id = R.id.cMsgType2;
      LinearLayout cMsgType2 = rootView.findViewById(id);
      if (cMsgType2 == null) {
        break missingId;
      }

      id = R.id.cMsgType3;
      LinearLayout cMsgType3 = rootView.findViewById(id);
      if (cMsgType3 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      MyImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.mask_view;
      LinearLayout maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tvNum0;
      TextView tvNum0 = rootView.findViewById(id);
      if (tvNum0 == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tvNum2;
      TextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      return new LayoutActivitySysMsgHeadBinding((LinearLayout) rootView, cMsgType1, cMsgType2,
          cMsgType3, ivImg, maskView, tvNum0, tvNum1, tvNum2);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
