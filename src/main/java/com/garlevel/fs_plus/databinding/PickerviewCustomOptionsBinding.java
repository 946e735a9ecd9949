/*
 * Binds the pickerview_custom_options layout, a LinearLayout root holding three WheelView columns,
 * a SwitchCompat, a NestLinearLayout, a cancel image, two text views and an inner LinearLayout.
 * The inflate overloads build the tree and pass its root to bind. bind checks nine ids in turn and
 * only then constructs the holder. Several ids share names with pickerview_custom_base_options, so
 * they resolve to the same R.id constants, but each binding searches only the tree it is given.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.garlevel.baselib.view.NestLinearLayout;
import com.garlevel.fs_plus.R;

public final class PickerviewCustomOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final NestLinearLayout llDialogBottom;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final SwitchCompat switchSameCity;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLeft;

  /**
   * Private constructor; every reference reaching it has passed a null check in bind.
   */
  private PickerviewCustomOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull NestLinearLayout llDialogBottom,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull SwitchCompat switchSameCity,
      @NonNull TextView tvFinish, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llDialogBottom = llDialogBottom;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.switchSameCity = switchSameCity;
    this.tvFinish = tvFinish;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the caller decides where the returned root is attached and what
    // LayoutParams it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the result is the root view; a true flag is honoured by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_custom_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Nine lookups, first failure wins. If both iv_cancel and tv_left were missing, the message
    // would name iv_cancel, since it is checked first.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // This id is spelled in camelCase, unlike most here, so the R.id constant must match that
      // spelling exactly.
      id = R.id.llDialogBottom;
      NestLinearLayout llDialogBottom = rootView.findViewById(id);
      if (llDialogBottom == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = rootView.findViewById(id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = rootView.findViewById(id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.switch_same_city;
      // The cast to SwitchCompat happens on assignment, so a view with this id of a different
      // class throws ClassCastException instead of breaking to the missing-view path.
      SwitchCompat switchSameCity = rootView.findViewById(id);
      if (switchSameCity == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast after all nine
      // lookups have succeeded.
      return new PickerviewCustomOptionsBinding((LinearLayout) rootView, ivCancel, llDialogBottom,
          options1, options2, options3, optionspicker, switchSameCity, tvFinish, tvLeft);
    }
    // The id left in the variable is the one that broke the block, so the name printed is the
    // first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
