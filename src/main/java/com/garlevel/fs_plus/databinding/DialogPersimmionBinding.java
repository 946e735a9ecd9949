/*
 * Gives typed, non-null access to the views of the dialog_persimmion layout, so callers need no
 * lookups of their own. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * resolves nine child IDs in a fixed order. It then hands them, with the root cast to
 * LinearLayout, to the private constructor, so every field of a returned binding is set.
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
import com.garlevel.fs_plus.view.MyImageView;

public final class DialogPersimmionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClipboard;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSensor;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvYes;

  /**
   * Typed MyImageView, so bind requires the view under v_line to be of that class.
   */
  @NonNull
  public final MyImageView vLine;

  private DialogPersimmionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClipboard, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llSensor, @NonNull LinearLayout llTwo,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvYes,
      @NonNull MyImageView vLine) {
    this.rootView = rootView;
    this.llClipboard = llClipboard;
    this.llLocation = llLocation;
    this.llOne = llOne;
    this.llSensor = llSensor;
    this.llTwo = llTwo;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvYes = tvYes;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPersimmionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
    // must supply layout params when adding getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPersimmionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached: the parent is used only to build layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_persimmion, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a view fails at inflate time rather than
    // when the field is first used.
    return bind(root);
  }

  @NonNull
  public static DialogPersimmionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that failed; e.g. if
    // llClipboard and llLocation are found but ll_one is not, ll_one is reported and the later IDs
    // are never searched.
    missingId: {
      id = R.id.llClipboard;
      LinearLayout llClipboard = rootView.findViewById(id);
      if (llClipboard == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llSensor;
      LinearLayout llSensor = rootView.findViewById(id);
      if (llSensor == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout llTwo = rootView.findViewById(id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.v_line;
      // The generic findViewById casts on assignment, so a view under v_line of another class
      // throws ClassCastException instead of yielding null.
      MyImageView vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind needs a LinearLayout root; any other type throws
      // ClassCastException only after all nine lookups succeeded.
      return new DialogPersimmionBinding((LinearLayout) rootView, llClipboard, llLocation, llOne,
          llSensor, llTwo, tvCancel, tvOk, tvYes, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
