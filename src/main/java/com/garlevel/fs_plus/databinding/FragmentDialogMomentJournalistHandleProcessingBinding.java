/*
 * Holds typed references for a journalist-handling dialog whose layout is rooted in a ScrollView:
 * three buttons, two text inputs, a preview image, a progress bar, two radio buttons with a radio
 * group, and three labels. inflate builds the tree and always ends in bind. bind looks up the
 * thirteen children in a fixed order and stops at the first one absent; otherwise it passes them
 * all to the private constructor. A returned binding therefore never has a null field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogMomentJournalistHandleProcessingBinding implements ViewBinding {
  /**
   * Typed as ScrollView so getRoot returns that class without a caller cast; the cast in bind
   * enforces it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final Button btnNotOpen;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etNewsId;

  @NonNull
  public final ImageView ivPreviewArea;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RadioButton rbReported;

  @NonNull
  public final RadioButton rbResolved;

  /**
   * rbReported and rbResolved are bound as separate fields next to rgTag. Whether they sit inside
   * rgTag is decided by the layout, and bind does not check it.
   */
  @NonNull
  public final RadioGroup rgTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSearchResult;

  @NonNull
  public final TextView tvSearchTitle;

  private FragmentDialogMomentJournalistHandleProcessingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFind, @NonNull Button btnNotOpen, @NonNull Button btnOpen,
      @NonNull EditText etContent, @NonNull EditText etNewsId, @NonNull ImageView ivPreviewArea,
      @NonNull ProgressBar pbLoading, @NonNull RadioButton rbReported,
      @NonNull RadioButton rbResolved, @NonNull RadioGroup rgTag, @NonNull TextView tvCount,
      @NonNull TextView tvSearchResult, @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.btnNotOpen = btnNotOpen;
    this.btnOpen = btnOpen;
    this.etContent = etContent;
    this.etNewsId = etNewsId;
    this.ivPreviewArea = ivPreviewArea;
    this.pbLoading = pbLoading;
    this.rbReported = rbReported;
    this.rbResolved = rbResolved;
    this.rgTag = rgTag;
    this.tvCount = tvCount;
    this.tvSearchResult = tvSearchResult;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMomentJournalistHandleProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the caller is
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMomentJournalistHandleProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater never attaches by itself. Attachment, when asked for, is the
    // addView below, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_moment_journalist_handle_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMomentJournalistHandleProcessingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id assignment must come before its findViewById; moving it after the null check would
    // make the error name the previous view instead of the missing one.
    missingId: {
      id = R.id.btnFind;
      Button btnFind = (Button) rootView.findViewById(id);
      if (btnFind == null) {
        break missingId;
      }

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

      id = R.id.etNewsId;
      EditText etNewsId = (EditText) rootView.findViewById(id);
      if (etNewsId == null) {
        break missingId;
      }

      id = R.id.ivPreviewArea;
      ImageView ivPreviewArea = (ImageView) rootView.findViewById(id);
      if (ivPreviewArea == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rbReported;
      // Each cast runs before the null check. A null result casts without error, while a found
      // view of the wrong class throws ClassCastException here.
      RadioButton rbReported = (RadioButton) rootView.findViewById(id);
      if (rbReported == null) {
        break missingId;
      }

      id = R.id.rbResolved;
      RadioButton rbResolved = (RadioButton) rootView.findViewById(id);
      if (rbResolved == null) {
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

      id = R.id.tvSearchResult;
      TextView tvSearchResult = (TextView) rootView.findViewById(id);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = (TextView) rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups were non-null; the ScrollView cast of the root is
      // checked last.
      return new FragmentDialogMomentJournalistHandleProcessingBinding((ScrollView) rootView,
          btnFind, btnNotOpen, btnOpen, etContent, etNewsId, ivPreviewArea, pbLoading, rbReported,
          rbResolved, rgTag, tvCount, tvSearchResult, tvSearchTitle);
    }
    // With both rbReported and tvCount absent, the message names only rbReported, the earlier
    // step, since the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
