/*
 * Binds the item_moment_announcement_text_msg layout: the root ConstraintLayout plus an icon, a
 * CollapsedTextView and three text views. The two inflate overloads delegate to bind. bind looks
 * up the five required IDs under the root in a fixed order and either returns a fully populated
 * holder or throws. References never change after construction.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;

public final class ItemMomentAnnouncementTextMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Must be a CollapsedTextView or a subclass; if another view type sits at this ID, the typed
   * assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CollapsedTextView tvContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemMomentAnnouncementTextMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull CollapsedTextView tvContent,
      @NonNull TextView tvMsgTime, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvMsgTime = tvMsgTime;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentAnnouncementTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentAnnouncementTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always runs on the layout's own root, whatever
    // attachToParent is.
    View root = inflater.inflate(R.layout.item_moment_announcement_text_msg, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentAnnouncementTextMsgBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping construction and falling
    // through to the error path with id still set to the missing view.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CollapsedTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMsgTime;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemMomentAnnouncementTextMsgBinding((ConstraintLayout) rootView, ivIcon,
          tvContent, tvMsgTime, tvName, tvTitle);
    }
    // Same lookup-to-name step as elsewhere: the numeric ID in id becomes a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
