/*
 * Binds recycle_item_recycle: a LinearLayout root with a title row, a TextView, a RecyclerView and
 * a title TextView found by ID. Unlike the other bindings that have a rootView field, this one
 * does not look that field up: bind uses the root itself, so getRoot and rootView return the same
 * view. inflate builds the tree and passes it to bind, which throws at the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class RecycleItemRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView_, since bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  private RecycleItemRecycleBinding(@NonNull LinearLayout rootView_, @NonNull TextView moreTv,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RecycleItemRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own view; parent, when present, only supplies LayoutParams
    // here.
    View root = inflater.inflate(R.layout.recycle_item_recycle, parent, false);
    // A null parent with a true flag throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRecycleBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress; for example, a missing titleLayout leaves id at
    // R.id.titleLayout for the error message.
    missingId: {
      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself becomes rootLayout, so no ID is checked and id is not updated here; a root
      // that is not a LinearLayout throws ClassCastException at this line, before titleLayout and
      // titleTv are looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new RecycleItemRecycleBinding((LinearLayout) rootView, moreTv, recyclerView, rootLayout,
          titleLayout, titleTv);
    }
    // getResourceName maps the failing ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
