/*
 * Binds the journalist submit dialog, a ScrollView holding two buttons, a content field, two radio
 * buttons, a radio group and a count label. Control runs from inflate to bind to the private
 * constructor. bind resolves each child id once and either returns a fully populated binding or
 * throws, so callers can use the public final fields without null checks.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogMomentJournalistHandleSubmitBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnNotOpen;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RadioButton rbNotHandle;

  @NonNull
  public final RadioButton rbProcessing;

  @NonNull
  public final RadioGroup rgTag;

  @NonNull
  public final TextView tvCount;

  private FragmentDialogMomentJournalistHandleSubmitBinding(@NonNull ScrollView rootView,
      @NonNull Button btnNotOpen, @NonNull Button btnOpen, @NonNull EditText etContent,
      @NonNull RadioButton rbNotHandle, @NonNull RadioButton rbProcessing,
      @NonNull RadioGroup rgTag, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnNotOpen = btnNotOpen;
    this.btnOpen = btnOpen;
    this.etContent = etContent;
    this.rbNotHandle = rbNotHandle;
    this.rbProcessing = rbProcessing;
    this.rgTag = rgTag;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMomentJournalistHandleSubmitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no container-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMomentJournalistHandleSubmitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_moment_journalist_handle_submit, parent, false);
    // The root is added only when attachToParent is true, which needs a non-null parent. With
    // false, the parent only shapes LayoutParams and is left unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMomentJournalistHandleSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go btnNotOpen, btnOpen, etContent, rbNotHandle, rbProcessing, rgTag, tvCount.
    // Reordering them changes which id is reported when several are absent.
    missingId: {
      id = R.id.btnNotOpen;
      Button btnNotOpen = (Button) rootView.findViewById(id);
      if (btnNotOpen == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = (Button) rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rbNotHandle;
      RadioButton rbNotHandle = (RadioButton) rootView.findViewById(id);
      if (rbNotHandle == null) {
        break missingId;
      }

      id = R.id.rbProcessing;
      RadioButton rbProcessing = (RadioButton) rootView.findViewById(id);
      if (rbProcessing == null) {
        break missingId;
      }

      id = R.id.rgTag;
      RadioGroup rgTag = (RadioGroup) rootView.findViewById(id);
      if (rgTag == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a layout rooted in another class passes every
      // child check before throwing ClassCastException.
      return new FragmentDialogMomentJournalistHandleSubmitBinding((ScrollView) rootView, btnNotOpen,
          btnOpen, etContent, rbNotHandle, rbProcessing, rgTag, tvCount);
    }
    // getResourceName expands the int into a package:type/entry name; a tree missing only rgTag
    // yields a message ending in id/rgTag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
