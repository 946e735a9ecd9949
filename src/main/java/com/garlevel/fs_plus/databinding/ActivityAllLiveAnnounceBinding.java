/*
 * Binds the activity_all_live_announce layout, which holds a back image, a share image and an
 * XRecyclerView list. inflate creates the tree and passes its root to bind. bind checks the three
 * IDs in order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityAllLiveAnnounceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  /**
   * Looked up under the recycler_view ID, not recyclerView; the field name is derived from the
   * snake-case ID.
   */
  @NonNull
  public final XRecyclerView recyclerView;

  private ActivityAllLiveAnnounceBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull MyImageView ivShare,
      @NonNull XRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityAllLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLiveAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the explicit addView below is the only attach; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_all_live_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLiveAnnounceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id and then returns to the label on a miss, so the exception reports exactly
    // the view that was not found.
    missingId: {
      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // The assignment expects an XRecyclerView, so a view of another type under this ID fails
      // with a cast error.
      id = R.id.recycler_view;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAllLiveAnnounceBinding((LinearLayout) rootView, ivBack, ivShare,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
