/*
 * Binds the dialog_index_dislike_popup layout, a LinearLayout holding three Buttons named
 * btnAuthor, btnItem and btnOther. Each inflate overload produces the tree and calls bind. bind
 * finds the buttons in that order and either throws, naming the first absent ID, or returns a
 * holder whose getRoot gives back the same view it was passed.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogIndexDislikePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuthor;

  @NonNull
  public final Button btnItem;

  @NonNull
  public final Button btnOther;

  private DialogIndexDislikePopupBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuthor,
      @NonNull Button btnItem, @NonNull Button btnOther) {
    this.rootView = rootView;
    this.btnAuthor = btnAuthor;
    this.btnItem = btnItem;
    this.btnOther = btnOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexDislikePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexDislikePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view by hand means bind receives the layout root
    // whether or not a parent is attached.
    View root = inflater.inflate(R.layout.dialog_index_dislike_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexDislikePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAuthor;
      Button btnAuthor = rootView.findViewById(id);
      if (btnAuthor == null) {
        break missingId;
      }

      id = R.id.btnItem;
      Button btnItem = rootView.findViewById(id);
      if (btnItem == null) {
        break missingId;
      }

      // Checked last, so this ID is named in the error only when btnAuthor and btnItem were both
      // found.
      id = R.id.btnOther;
      Button btnOther = rootView.findViewById(id);
      if (btnOther == null) {
        break missingId;
      }

      return new DialogIndexDislikePopupBinding((LinearLayout) rootView, btnAuthor, btnItem,
          btnOther);
    }
    // id here is the last value assigned before the break, for example R.id.btnItem when only that
    // button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
