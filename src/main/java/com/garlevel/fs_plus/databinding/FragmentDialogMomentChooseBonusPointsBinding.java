/*
 * Binds the bonus-points dialog layout to typed references, so callers reach its button, text
 * field, flow layout, group, image, progress bar and label through fields instead of repeated
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind finds each
 * required child once, in a fixed order, and throws if any is missing. The private constructor
 * then keeps the results in final fields that getRoot and callers read.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;

public final class FragmentDialogMomentChooseBonusPointsBinding implements ViewBinding {
  /**
   * Top element of the layout. bind casts the view it is given to ConstraintLayout, so binding a
   * tree whose root is another class throws ClassCastException, but only after every child lookup
   * has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etBonusPoints;

  @NonNull
  public final FlowLayout flPoints;

  /**
   * A ConstraintLayout helper rather than a drawn view: visibility set on it is applied to the
   * views it references, which the layout declares.
   */
  @NonNull
  public final Group gBonusPoints;

  @NonNull
  public final ImageView ivBonusPoints;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvBonusPoints;

  private FragmentDialogMomentChooseBonusPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etBonusPoints, @NonNull FlowLayout flPoints,
      @NonNull Group gBonusPoints, @NonNull ImageView ivBonusPoints,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvBonusPoints) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etBonusPoints = etBonusPoints;
    this.flPoints = flPoints;
    this.gBonusPoints = gBonusPoints;
    this.ivBonusPoints = ivBonusPoints;
    this.pbLoading = pbLoading;
    this.tvBonusPoints = tvBonusPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMomentChooseBonusPointsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMomentChooseBonusPointsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root instead of
    // the parent; a given parent only supplies LayoutParams. With attachToParent true the parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_moment_choose_bonus_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMomentChooseBonusPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // findViewById checks rootView itself and then its descendants, returning the first match. A
      // match of another class fails at this cast with ClassCastException instead of the
      // missing-view error.
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etBonusPoints;
      EditText etBonusPoints = (EditText) rootView.findViewById(id);
      if (etBonusPoints == null) {
        break missingId;
      }

      id = R.id.flPoints;
      FlowLayout flPoints = (FlowLayout) rootView.findViewById(id);
      if (flPoints == null) {
        break missingId;
      }

      id = R.id.gBonusPoints;
      Group gBonusPoints = (Group) rootView.findViewById(id);
      if (gBonusPoints == null) {
        break missingId;
      }

      id = R.id.ivBonusPoints;
      ImageView ivBonusPoints = (ImageView) rootView.findViewById(id);
      if (ivBonusPoints == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvBonusPoints;
      TextView tvBonusPoints = (TextView) rootView.findViewById(id);
      if (tvBonusPoints == null) {
        break missingId;
      }

      return new FragmentDialogMomentChooseBonusPointsBinding((ConstraintLayout) rootView,
          btnConfirm, etBonusPoints, flPoints, gBonusPoints, ivBonusPoints, pbLoading,
          tvBonusPoints);
    }
    // id still holds the lookup that failed, so only the first absent view is reported and later
    // ones are never checked. For example, a layout lacking etBonusPoints gives a message ending
    // in a name of the form package:id/etBonusPoints.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
