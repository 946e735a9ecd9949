/*
 * Binds the dialog_post_to_edit layout: five LinearLayout children found by ID, an ImageView under
 * tvCancel, and the LinearLayout root, which is also exposed as llShareCantainer. Control runs
 * from inflate to bind to the private constructor, so a returned binding has all seven fields set.
 * A missing child stops bind at the first absent ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogPostToEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShareCantainer;

  @NonNull
  public final LinearLayout lvNeighbor;

  @NonNull
  public final LinearLayout lvToAsk;

  @NonNull
  public final LinearLayout lvToMoment;

  @NonNull
  public final LinearLayout lvToRadio;

  @NonNull
  public final LinearLayout lvToReport;

  /**
   * Typed ImageView; in this layout R.id.tvCancel must name an ImageView, while the
   * dialog_post_edit, dialog_post_report and dialog_post_type bindings read the same ID as a
   * TextView.
   */
  @NonNull
  public final ImageView tvCancel;

  /**
   * Private, so instances come only from bind.
   */
  private DialogPostToEditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareCantainer, @NonNull LinearLayout lvNeighbor,
      @NonNull LinearLayout lvToAsk, @NonNull LinearLayout lvToMoment,
      @NonNull LinearLayout lvToRadio, @NonNull LinearLayout lvToReport,
      @NonNull ImageView tvCancel) {
    this.rootView = rootView;
    this.llShareCantainer = llShareCantainer;
    this.lvNeighbor = lvNeighbor;
    this.lvToAsk = lvToAsk;
    this.lvToMoment = lvToMoment;
    this.lvToRadio = lvToRadio;
    this.lvToReport = lvToReport;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostToEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostToEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the step below.
    View root = inflater.inflate(R.layout.dialog_post_to_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostToEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // The root needs no lookup; the cast throws ClassCastException before any ID is checked if
      // the root is not a LinearLayout.
      LinearLayout llShareCantainer = (LinearLayout) rootView;

      id = R.id.lvNeighbor;
      LinearLayout lvNeighbor = rootView.findViewById(id);
      if (lvNeighbor == null) {
        break missingId;
      }

      id = R.id.lvToAsk;
      LinearLayout lvToAsk = rootView.findViewById(id);
      if (lvToAsk == null) {
        break missingId;
      }

      id = R.id.lvToMoment;
      LinearLayout lvToMoment = rootView.findViewById(id);
      if (lvToMoment == null) {
        break missingId;
      }

      id = R.id.lvToRadio;
      LinearLayout lvToRadio = rootView.findViewById(id);
      if (lvToRadio == null) {
        break missingId;
      }

      id = R.id.lvToReport;
      LinearLayout lvToReport = rootView.findViewById(id);
      if (lvToReport == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // The assignment casts the found view, so a TextView under tvCancel here would throw
      // ClassCastException.
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as llShareCantainer.
      return new DialogPostToEditBinding((LinearLayout) rootView, llShareCantainer, lvNeighbor,
          lvToAsk, lvToMoment, lvToRadio, lvToReport, tvCancel);
    }
    // e.g. if lvNeighbor and lvToAsk are present but lvToMoment is not, id is R.id.lvToMoment, and
    // lvToRadio, lvToReport and tvCancel are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
