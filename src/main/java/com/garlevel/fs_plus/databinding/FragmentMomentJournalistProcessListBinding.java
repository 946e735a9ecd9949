/*
 * Binds the buttons, contact group, process list and text views of
 * fragment_moment_journalist_process_list to fields over a ConstraintLayout root. Both inflate
 * methods end in bind, which looks up nine children in field order and throws on the first absent
 * one, naming its resource. Only when all are present does it call the private constructor, so no
 * field of an instance is null. getRoot returns the same ConstraintLayout that was inflated or
 * passed to bind.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentMomentJournalistProcessListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppoint;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnProcess;

  /**
   * A ConstraintLayout Group holds no children itself; it refers to other views by id, and its
   * visibility setting is applied to those views.
   */
  @NonNull
  public final Group gContact;

  @NonNull
  public final RecyclerView rvProcessList;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvProcessTitle;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private FragmentMomentJournalistProcessListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppoint, @NonNull Button btnCall, @NonNull Button btnProcess,
      @NonNull Group gContact, @NonNull RecyclerView rvProcessList, @NonNull TextView tvContact,
      @NonNull TextView tvContactPerson, @NonNull TextView tvContactTitle,
      @NonNull TextView tvProcessTitle) {
    this.rootView = rootView;
    this.btnAppoint = btnAppoint;
    this.btnCall = btnCall;
    this.btnProcess = btnProcess;
    this.gContact = gContact;
    this.rvProcessList = rvProcessList;
    this.tvContact = tvContact;
    this.tvContactPerson = tvContactPerson;
    this.tvContactTitle = tvContactTitle;
    this.tvProcessTitle = tvProcessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentJournalistProcessListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container until the caller adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentJournalistProcessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters
    // without attaching; attaching happens below, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_moment_journalist_process_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentJournalistProcessListBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnAppoint;
      Button btnAppoint = rootView.findViewById(id);
      if (btnAppoint == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnProcess;
      Button btnProcess = rootView.findViewById(id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.gContact;
      // findViewById's generic result is cast to Group at this assignment, so a view of another
      // class under this id throws ClassCastException instead of reaching the null check.
      Group gContact = rootView.findViewById(id);
      if (gContact == null) {
        break missingId;
      }

      id = R.id.rvProcessList;
      RecyclerView rvProcessList = rootView.findViewById(id);
      if (rvProcessList == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactPerson;
      TextView tvContactPerson = rootView.findViewById(id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvProcessTitle;
      TextView tvProcessTitle = rootView.findViewById(id);
      if (tvProcessTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException only after
      // all nine children were found.
      return new FragmentMomentJournalistProcessListBinding((ConstraintLayout) rootView, btnAppoint,
          btnCall, btnProcess, gContact, rvProcessList, tvContact, tvContactPerson, tvContactTitle,
          tvProcessTitle);
    }
    // For example, if the three buttons and gContact resolve but rvProcessList does not, id still
    // equals R.id.rvProcessList, the text views are never searched, and the message carries that
    // entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
