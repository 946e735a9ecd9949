/*
 * Binds the fragment_common_dialog_list layout: a LinearLayout root that holds a RecyclerView, a
 * Button and a TextView. The inflate overloads create the tree and call bind, which looks up the
 * three children and throws if one is absent. The llParent field is simply the root, so it and
 * getRoot() return the same object.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentCommonDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private FragmentCommonDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull RecyclerView rvList, @NonNull Button tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only layout params during inflation. Attaching is a separate addView call
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonDialogListBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Taken from the root by cast, before any id is assigned. Every break below follows an
      // assignment to id, so the error path always has an id to report.
      LinearLayout llParent = (LinearLayout) rootView;

      // From here each lookup sets id first, so a break leaves it on the view that could not be
      // found.
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentCommonDialogListBinding((LinearLayout) rootView, llParent, rvList,
          tvCancel, tvTitle);
    }
    // Converts the missing id to its resource name so the message states which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
