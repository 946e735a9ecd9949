/*
 * Wraps the view tree inflated from activity_timeline_post_my_ask: a LinearLayout root with a back
 * button, an ImageView, an XRecyclerView, a TextView and a LinearLayout. inflate creates the tree
 * and passes it to bind. bind checks the five ids one by one and returns a binding only if all are
 * present; otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityTimelinePostMyAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final ImageView ivCLogo;

  /**
   * The layout element under this id must be an XRecyclerView or a subclass for the typed lookup
   * to succeed.
   */
  @NonNull
  public final XRecyclerView momentRecyclerView;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final LinearLayout vCInfo;

  /**
   * Stores the references as given; only bind calls it, after each of the five lookups has been
   * null-checked.
   */
  private ActivityTimelinePostMyAskBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull ImageView ivCLogo,
      @NonNull XRecyclerView momentRecyclerView, @NonNull TextView tvCName,
      @NonNull LinearLayout vCInfo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCLogo = ivCLogo;
    this.momentRecyclerView = momentRecyclerView;
    this.tvCName = tvCName;
    this.vCInfo = vCInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelinePostMyAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePostMyAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_timeline_post_my_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelinePostMyAskBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run back button first, list in the middle; if ivCLogo and tvCName are both
      // missing, the message names ivCLogo.
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCLogo;
      ImageView ivCLogo = rootView.findViewById(id);
      if (ivCLogo == null) {
        break missingId;
      }

      id = R.id.momentRecyclerView;
      XRecyclerView momentRecyclerView = rootView.findViewById(id);
      if (momentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = rootView.findViewById(id);
      if (tvCName == null) {
        break missingId;
      }

      id = R.id.vCInfo;
      LinearLayout vCInfo = rootView.findViewById(id);
      if (vCInfo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException, only
      // after all five views were found.
      return new ActivityTimelinePostMyAskBinding((LinearLayout) rootView, ivBack, ivCLogo,
          momentRecyclerView, tvCName, vCInfo);
    }
    // The thrown message carries the package-qualified name, such as
    // <package>:id/momentRecyclerView, rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
