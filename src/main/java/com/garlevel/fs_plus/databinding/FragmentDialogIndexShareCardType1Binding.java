/*
 * Binds the views of the first index share card dialog layout, including a nested bottom section,
 * to typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * eleven children by id in field order and returns a filled instance, or throws naming the first
 * id it could not find. The vShareBottom view is wrapped in its own binding through
 * ViewIndexCardShareBottomBinding.bind, so callers reach its children through that object rather
 * than a raw View.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogIndexShareCardType1Binding implements ViewBinding {
  /**
   * Cast to RelativeLayout only in the final constructor call, after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvDayTitle;

  @NonNull
  public final TextView tvLunarMonthDay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Plain View type, so the lookup accepts any view class with the vLine id.
   */
  @NonNull
  public final View vLine;

  /**
   * Holds a binding object, not a view: bind passes the found vShareBottom view to that class's
   * bind and stores what it returns.
   */
  @NonNull
  public final ViewIndexCardShareBottomBinding vShareBottom;

  private FragmentDialogIndexShareCardType1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivQrCode, @NonNull FrameLayout shareLayout,
      @NonNull TextView tvDay, @NonNull TextView tvDayOfWeek, @NonNull TextView tvDayTitle,
      @NonNull TextView tvLunarMonthDay, @NonNull TextView tvTitle, @NonNull TextView tvYearMonth,
      @NonNull View vLine, @NonNull ViewIndexCardShareBottomBinding vShareBottom) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivQrCode = ivQrCode;
    this.shareLayout = shareLayout;
    this.tvDay = tvDay;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvDayTitle = tvDayTitle;
    this.tvLunarMonthDay = tvLunarMonthDay;
    this.tvTitle = tvTitle;
    this.tvYearMonth = tvYearMonth;
    this.vLine = vLine;
    this.vShareBottom = vShareBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIndexShareCardType1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogIndexShareCardType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true the root is added to
    // parent below, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dialog_index_share_card_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIndexShareCardType1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With several views absent, the first in this order wins; for example, if tvDay and vLine are
    // both missing, id holds R.id.tvDay when the break fires.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      FrameLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek;
      TextView tvDayOfWeek = rootView.findViewById(id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tvLunarMonthDay;
      TextView tvLunarMonthDay = rootView.findViewById(id);
      if (tvLunarMonthDay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYearMonth;
      TextView tvYearMonth = rootView.findViewById(id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vShareBottom;
      // The bottom section's own root view is looked up and null-checked here like any other view
      // before the nested binding is built from it.
      View vShareBottom = rootView.findViewById(id);
      if (vShareBottom == null) {
        break missingId;
      }
      ViewIndexCardShareBottomBinding binding_vShareBottom = ViewIndexCardShareBottomBinding.bind(vShareBottom);

      return new FragmentDialogIndexShareCardType1Binding((RelativeLayout) rootView, ivImg, ivQrCode,
          shareLayout, tvDay, tvDayOfWeek, tvDayTitle, tvLunarMonthDay, tvTitle, tvYearMonth, vLine,
          binding_vShareBottom);
    }
    // getResourceName expands the int id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
