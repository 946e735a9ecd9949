/*
 * Binds the views of the third index share card dialog layout, including a nested bottom section,
 * to typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * eleven children by id in field order and returns a filled instance, or throws naming the first
 * id it could not find. The vShareBottom view is wrapped through
 * ViewIndexCardShareBottomBinding.bind before the last lookup runs.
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

public final class FragmentDialogIndexShareCardType3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgTitle;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvEditor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain View type, like vTopRightBarrier, so any view class with the vLine id is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Holds the bottom section's binding, built from the view found under the vShareBottom id.
   */
  @NonNull
  public final ViewIndexCardShareBottomBinding vShareBottom;

  /**
   * Also typed as plain View; bind checks it last, after the nested binding is already built.
   */
  @NonNull
  public final View vTopRightBarrier;

  private FragmentDialogIndexShareCardType3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBgImg, @NonNull ImageView ivImg, @NonNull ImageView ivImgTitle,
      @NonNull ImageView ivQrCode, @NonNull FrameLayout shareLayout, @NonNull TextView tvAuthor,
      @NonNull TextView tvEditor, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull ViewIndexCardShareBottomBinding vShareBottom, @NonNull View vTopRightBarrier) {
    this.rootView = rootView;
    this.ivBgImg = ivBgImg;
    this.ivImg = ivImg;
    this.ivImgTitle = ivImgTitle;
    this.ivQrCode = ivQrCode;
    this.shareLayout = shareLayout;
    this.tvAuthor = tvAuthor;
    this.tvEditor = tvEditor;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vShareBottom = vShareBottom;
    this.vTopRightBarrier = vTopRightBarrier;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogIndexShareCardType3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogIndexShareCardType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params at inflate time; with attachToParent true the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_index_share_card_type3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogIndexShareCardType3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first absent view in this order decides the message; with ivQrCode and tvEditor both
    // missing, id is R.id.ivQrCode when the break fires.
    missingId: {
      id = R.id.ivBgImg;
      ImageView ivBgImg = rootView.findViewById(id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgTitle;
      ImageView ivImgTitle = rootView.findViewById(id);
      if (ivImgTitle == null) {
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

      id = R.id.tvAuthor;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvEditor;
      TextView tvEditor = rootView.findViewById(id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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
      // The nested binding is created before vTopRightBarrier is checked, so if that view is
      // missing this work is discarded when the break fires.
      ViewIndexCardShareBottomBinding binding_vShareBottom = ViewIndexCardShareBottomBinding.bind(vShareBottom);

      id = R.id.vTopRightBarrier;
      View vTopRightBarrier = rootView.findViewById(id);
      if (vTopRightBarrier == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, after every lookup has passed, so a missing child
      // is reported before a wrong root type.
      return new FragmentDialogIndexShareCardType3Binding((RelativeLayout) rootView, ivBgImg, ivImg,
          ivImgTitle, ivQrCode, shareLayout, tvAuthor, tvEditor, tvTitle, vLine,
          binding_vShareBottom, vTopRightBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
