/*
 * Binds the views of the layout_timeline_category_tag layout, a tab layout plus a row of text
 * views, to typed fields. inflate builds the tree and passes its root to bind. bind resolves each
 * ID in field order and returns a binding. If a view is absent, it throws a NullPointerException
 * naming the first missing ID. The momentOrderCantainer field is the root itself rather than a
 * looked-up child.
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

import com.google.android.material.tabs.TabLayout;
import com.garlevel.fs_plus.R;

public final class LayoutTimelineCategoryTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvOrder;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout momentOrderCantainer;

  /**
   * A Material Components TabLayout. bind adds no tabs or listeners to it.
   */
  @NonNull
  public final TabLayout tbCategory;

  @NonNull
  public final TextView tvOrderHot;

  @NonNull
  public final TextView tvOrderHot0;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNear;

  @NonNull
  public final TextView tvOrderNew;

  @NonNull
  public final TextView tvOrderNew0;

  private LayoutTimelineCategoryTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvOrder, @NonNull LinearLayout momentOrderCantainer,
      @NonNull TabLayout tbCategory, @NonNull TextView tvOrderHot, @NonNull TextView tvOrderHot0,
      @NonNull TextView tvOrderName, @NonNull TextView tvOrderNear, @NonNull TextView tvOrderNew,
      @NonNull TextView tvOrderNew0) {
    this.rootView = rootView;
    this.lvOrder = lvOrder;
    this.momentOrderCantainer = momentOrderCantainer;
    this.tbCategory = tbCategory;
    this.tvOrderHot = tvOrderHot;
    this.tvOrderHot0 = tvOrderHot0;
    this.tvOrderName = tvOrderName;
    this.tvOrderNear = tvOrderNear;
    this.tvOrderNew = tvOrderNew;
    this.tvOrderNew0 = tvOrderNew0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineCategoryTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineCategoryTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_timeline_category_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineCategoryTagBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup saves its ID and leaves the labelled block, so the lookups after it never
    // run. Only the first absent view, in field order, appears in the exception.
    missingId: {
      LinearLayout lvOrder = rootView.findViewById(R.id.lvOrder);
      if (lvOrder == null) {
        id = R.id.lvOrder;
        break missingId;
      }
      // The root is taken directly, with no null check, so this entry can never be the missing
      // one. A root that is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout momentOrderCantainer = (LinearLayout) rootView;
      TabLayout tbCategory = rootView.findViewById(R.id.tbCategory);
      if (tbCategory == null) {
        id = R.id.tbCategory;
        break missingId;
      }
      TextView tvOrderHot = rootView.findViewById(R.id.tvOrderHot);
      if (tvOrderHot == null) {
        id = R.id.tvOrderHot;
        break missingId;
      }
      TextView tvOrderHot0 = rootView.findViewById(R.id.tvOrderHot0);
      if (tvOrderHot0 == null) {
        id = R.id.tvOrderHot0;
        break missingId;
      }
      TextView tvOrderName = rootView.findViewById(R.id.tvOrderName);
      if (tvOrderName == null) {
        id = R.id.tvOrderName;
        break missingId;
      }
      TextView tvOrderNear = rootView.findViewById(R.id.tvOrderNear);
      if (tvOrderNear == null) {
        id = R.id.tvOrderNear;
        break missingId;
      }
      TextView tvOrderNew = rootView.findViewById(R.id.tvOrderNew);
      if (tvOrderNew == null) {
        id = R.id.tvOrderNew;
        break missingId;
      }
      TextView tvOrderNew0 = rootView.findViewById(R.id.tvOrderNew0);
      if (tvOrderNew0 == null) {
        id = R.id.tvOrderNew0;
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The same root object fills both rootView
      // and momentOrderCantainer.
      return new LayoutTimelineCategoryTagBinding((LinearLayout) rootView, lvOrder,
          momentOrderCantainer, tbCategory, tvOrderHot, tvOrderHot0, tvOrderName, tvOrderNear,
          tvOrderNew, tvOrderNew0);
    }
    // The numeric ID becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
