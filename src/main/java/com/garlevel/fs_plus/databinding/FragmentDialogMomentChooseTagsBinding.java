/*
 * Gives typed access to the tag-choosing dialog: an add button, a tag input, a RecyclerView list,
 * two labels and two plain views. Inflation produces the tree, and bind resolves all seven
 * children against it in one pass; the resulting object holds them from then on. If any lookup
 * comes back null, no binding is built and an exception names the missing view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogMomentChooseTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddTag;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine1 and vTop are kept as plain View, so bind takes them without a cast and accepts any
   * class for these ids.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vTop;

  private FragmentDialogMomentChooseTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddTag, @NonNull EditText etTag, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View vLine1,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.btnAddTag = btnAddTag;
    this.etTag = etTag;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMomentChooseTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and its layout_* size attributes
    // get no LayoutParams from a container; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMomentChooseTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_moment_choose_tags, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, rather than by the inflater, so the method still
      // returns the layout root. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMomentChooseTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddTag;
      Button btnAddTag = (Button) rootView.findViewById(id);
      if (btnAddTag == null) {
        break missingId;
      }

      id = R.id.etTag;
      EditText etTag = (EditText) rootView.findViewById(id);
      if (etTag == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // All seven views were found. The root cast here is the last check and throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentDialogMomentChooseTagsBinding((ConstraintLayout) rootView, btnAddTag,
          etTag, rvList, tvCancel, tvTitle, vLine1, vTop);
    }
    // getResourceName turns the int id left by the failed step into a package:type/entry string;
    // for example, a missing etTag gives a message ending in id/etTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
