/*
 * Binds recycle_item_radio: a LinearLayout root plus eight required views found by ID, covering a
 * CardView, a RelativeLayout, three TextViews, two ImageViews and one MyImageView. The inflate
 * overloads inflate the layout, optionally add it to a parent, and pass it to bind. bind looks up
 * the IDs in order and throws at the first one missing, so a returned binding has every reference
 * set.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class RecycleItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView comes from the AndroidX cardview library, so the layout's element under cardV must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final CardView cardV;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView icRightArrow;

  @NonNull
  public final ImageView playIcon;

  /**
   * Typed as the app's MyImageView; a plain ImageView under showImg would throw ClassCastException
   * in bind.
   */
  @NonNull
  public final MyImageView showImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView viewsTv;

  private RecycleItemRadioBinding(@NonNull LinearLayout rootView, @NonNull CardView cardV,
      @NonNull RelativeLayout contentLayout, @NonNull TextView contentTv,
      @NonNull ImageView icRightArrow, @NonNull ImageView playIcon, @NonNull MyImageView showImg,
      @NonNull TextView titleTv, @NonNull TextView viewsTv) {
    this.rootView = rootView;
    this.cardV = cardV;
    this.contentLayout = contentLayout;
    this.contentTv = contentTv;
    this.icRightArrow = icRightArrow;
    this.playIcon = playIcon;
    this.showImg = showImg;
    this.titleTv = titleTv;
    this.viewsTv = viewsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are generated for the root until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's own root instead of parent, while
    // parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.recycle_item_radio, parent, false);
    // The caller must give a non-null parent when this is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRadioBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so it survives the break and names the missing view.
    int id;
    // Each null result breaks out of the block; for example, a layout without ic_right_arrow
    // leaves id at R.id.ic_right_arrow, and the exception text ends with
    // package:id/ic_right_arrow.
    missingId: {
      id = R.id.cardV;
      CardView cardV = rootView.findViewById(id);
      if (cardV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.ic_right_arrow;
      ImageView icRightArrow = rootView.findViewById(id);
      if (icRightArrow == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.showImg;
      MyImageView showImg = rootView.findViewById(id);
      if (showImg == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewsTv;
      TextView viewsTv = rootView.findViewById(id);
      if (viewsTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after all
      // eight lookups pass.
      return new RecycleItemRadioBinding((LinearLayout) rootView, cardV, contentLayout, contentTv,
          icRightArrow, playIcon, showImg, titleTv, viewsTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
