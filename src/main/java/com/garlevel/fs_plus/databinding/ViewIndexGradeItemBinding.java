/*
 * Binds a single grade item layout, a LinearLayout root with one TextView named tvGradeName, into
 * a typed holder. inflate creates the tree and calls bind. bind finds tv_grade_name by ID and
 * throws a NullPointerException naming the resource if it is absent.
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

import com.garlevel.fs_plus.R;

public final class ViewIndexGradeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGradeName;

  private ViewIndexGradeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGradeName) {
    this.rootView = rootView;
    this.tvGradeName = tvGradeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's LayoutParams apply, while
    // the caller decides when to add the view.
    View root = inflater.inflate(R.layout.view_index_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexGradeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_grade_name;
      TextView tvGradeName = rootView.findViewById(id);
      if (tvGradeName == null) {
        break missingId;
      }

      // The root cast runs only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type.
      return new ViewIndexGradeItemBinding((LinearLayout) rootView, tvGradeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
