/*
 * Binds the views of the broadcast peanut comment dialog layout to typed fields. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each required child by id in
 * a fixed order and returns a filled instance, or throws naming the first id it could not find.
 * The root is exposed twice, through getRoot and through flOutArea.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogBroadcastPeanutCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnComment;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking it up by id.
   */
  @NonNull
  public final FrameLayout flOutArea;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Unlike flOutArea, found by id, so the layout must contain a LinearLayout carrying the llParent
   * id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvListCount;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogBroadcastPeanutCommentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnComment, @NonNull FrameLayout flContainer, @NonNull FrameLayout flOutArea,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llParent, @NonNull TextView tvListCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComment = btnComment;
    this.flContainer = flContainer;
    this.flOutArea = flOutArea;
    this.ibBack = ibBack;
    this.llParent = llParent;
    this.tvListCount = tvListCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBroadcastPeanutCommentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBroadcastPeanutCommentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; when attachToParent is true the root
    // is added below, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_dialog_broadcast_peanut_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBroadcastPeanutCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so at the break id names exactly the view that was
    // absent.
    missingId: {
      id = R.id.btnComment;
      Button btnComment = rootView.findViewById(id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // This cast sits between lookups: a missing btnComment or flContainer is reported first, but
      // a root that is not a FrameLayout then fails here with ClassCastException before ibBack is
      // checked.
      FrameLayout flOutArea = (FrameLayout) rootView;

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvListCount;
      TextView tvListCount = rootView.findViewById(id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogBroadcastPeanutCommentBinding((FrameLayout) rootView, btnComment,
          flContainer, flOutArea, ibBack, llParent, tvListCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
