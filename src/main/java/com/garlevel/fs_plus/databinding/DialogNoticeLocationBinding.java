/*
 * Binds the dialog_notice_location layout to typed fields under a LinearLayout root: a CheckBox
 * with a checkbox label, title and content text views, negative and positive text views, a nested
 * LinearLayout llBtnContainer, and two dividers. inflate builds the tree. bind looks up each child
 * by its snake_case id and stores it in the matching camelCase field, e.g. R.id.cb_agree into
 * cbAgree. The binding is made only when all nine children are found.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogNoticeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain android.widget.CheckBox, so any CheckBox subclass under cb_agree also binds.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llBtnContainer;

  @NonNull
  public final TextView tvDialogCheckbox;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogNegative;

  @NonNull
  public final TextView tvDialogPositive;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * viewDivider and viewDividerV are typed as plain View, so bind accepts any view class under
   * those ids.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerV;

  /**
   * This constructor is private; instances come only from bind, which passes the root and the nine
   * children in field order.
   */
  private DialogNoticeLocationBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llBtnContainer, @NonNull TextView tvDialogCheckbox,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogNegative,
      @NonNull TextView tvDialogPositive, @NonNull TextView tvDialogTitle, @NonNull View viewDivider,
      @NonNull View viewDividerV) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llBtnContainer = llBtnContainer;
    this.tvDialogCheckbox = tvDialogCheckbox;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogNegative = tvDialogNegative;
    this.tvDialogPositive = tvDialogPositive;
    this.tvDialogTitle = tvDialogTitle;
    this.viewDivider = viewDivider;
    this.viewDividerV = viewDividerV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. The parent, if any, only
    // lends layout params. The addView below is the only attaching step, and it throws
    // NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.dialog_notice_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeLocationBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break at the first null lookup, with id naming that view. For example,
    // if cb_agree through tv_dialog_positive are found but tv_dialog_title is absent, the message
    // ends in ":id/tv_dialog_title" and the two divider ids are never searched.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_btn_container;
      LinearLayout llBtnContainer = rootView.findViewById(id);
      if (llBtnContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_checkbox;
      TextView tvDialogCheckbox = rootView.findViewById(id);
      if (tvDialogCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_negative;
      TextView tvDialogNegative = rootView.findViewById(id);
      if (tvDialogNegative == null) {
        break missingId;
      }

      id = R.id.tv_dialog_positive;
      TextView tvDialogPositive = rootView.findViewById(id);
      if (tvDialogPositive == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_v;
      View viewDividerV = rootView.findViewById(id);
      if (viewDividerV == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must also be a LinearLayout, or this
      // cast throws ClassCastException.
      return new DialogNoticeLocationBinding((LinearLayout) rootView, cbAgree, llBtnContainer,
          tvDialogCheckbox, tvDialogContent, tvDialogNegative, tvDialogPositive, tvDialogTitle,
          viewDivider, viewDividerV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
