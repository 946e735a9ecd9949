/*
 * Binds the activity_edit_introduction layout to an EditText and a TextView under a LinearLayout
 * root. inflate builds the layout and passes it to bind, which finds edt_comment and then tv_num
 * and throws NullPointerException naming whichever is missing first. The IDs have the same names
 * as in the binding for activity_edit_name, but each class looks them up only inside its own root
 * view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

@SuppressWarnings("ALL")
public final class ActivityEditIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final TextView tvNum;

  private ActivityEditIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtComment, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so root is the layout's top view. The addView below
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_edit_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditIntroductionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after both lookups returned views. The root is cast to LinearLayout to fill
      // the typed rootView field.
      return new ActivityEditIntroductionBinding((LinearLayout) rootView, edtComment, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
