/*
 * Binds the views of the second index share card dialog layout, including a background image and a
 * nested bottom section, to typed fields. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up eleven children by id in field order and returns a filled instance,
 * or throws naming the first id that was not found. The vShareBottom view is wrapped by
 * ViewIndexCardShareBottomBinding.bind, so its children are reached through that binding.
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

public final class FragmentDialogIndexShareCardType2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout only when constructing, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgImg;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Declared as plain View, so whatever view class carries the vLine id is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * A binding for the bottom section built from the view found under the vShareBottom id, rather
   * than the view itself.
   */
  @NonNull
  public final ViewIndexCardShareBottomBinding vShareBottom;

  private FragmentDialogIndexShareCardType2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBgImg, @NonNull ImageView ivImg, @NonNull ImageView ivQrCode,
      @NonNull FrameLayout shareLayout, @NonNull TextView tvDay, @NonNull TextView tvDayOfWeek,
      @NonNull TextView tvDayTitle, @NonNull TextView tvTitle, @NonNull TextView tvYearMonth,
      @NonNull View vLine, @NonNull ViewIndexCardShareBottomBinding vShareBottom) {
    this.rootView = rootView;
    this.ivBgImg = ivBgImg;
    this.ivImg = ivImg;
    this.ivQrCode = ivQrCode;
    this.shareLayout = shareLayout;
    this.tvDay = tvDay;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvDayTitle = tvDayTitle;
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
  public static FragmentDialogIndexShareCardType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogIndexShareCardType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating; calling with true and a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_dialog_index_share_card_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIndexShareCardType2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivBgImg;
      // The generic findViewById casts at this assignment, so a view with this id that is not an
      // ImageView throws ClassCastException rather than breaking out.
      ImageView ivBgImg = rootView.findViewById(id);
      if (ivBgImg == null) {
        break missingId;
      }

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
      View vShareBottom = rootView.findViewById(id);
      if (vShareBottom == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      ViewIndexCardShareBottomBinding binding_vShareBottom = ViewIndexCardShareBottomBinding.bind(vShareBottom);

      return new FragmentDialogIndexShareCardType2Binding((RelativeLayout) rootView, ivBgImg, ivImg,
          ivQrCode, shareLayout, tvDay, tvDayOfWeek, tvDayTitle, tvTitle, tvYearMonth, vLine,
          binding_vShareBottom);
    }
    // id still holds the value of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
