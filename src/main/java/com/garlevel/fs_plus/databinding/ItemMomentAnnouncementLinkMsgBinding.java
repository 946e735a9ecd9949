/*
 * Holds typed references to the root ConstraintLayout and the seven child views of the
 * item_moment_announcement_link_msg layout, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind finds each required view by ID under the given root and
 * builds the holder only when every lookup succeeds. Otherwise it throws a NullPointerException
 * naming the first ID that was not found. All fields are final and set once in the private
 * constructor, so an instance always reflects the single view tree it was bound from.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.CollapsedTextView;

public final class ItemMomentAnnouncementLinkMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLinkIcon;

  /**
   * A ConstraintLayout Layer helper, looked up by ID like the other children, so it must exist
   * somewhere under the root for bind to succeed.
   */
  @NonNull
  public final Layer lLink;

  @NonNull
  public final CollapsedTextView tvContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ItemMomentAnnouncementLinkMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLinkIcon, @NonNull Layer lLink,
      @NonNull CollapsedTextView tvContent, @NonNull TextView tvMsgTime, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLinkIcon = ivLinkIcon;
    this.lLink = lLink;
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
  public static ItemMomentAnnouncementLinkMsgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentAnnouncementLinkMsgBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here means the parent is used only to build matching layout params; attaching,
    // when asked, happens in the next step instead.
    View root = inflater.inflate(R.layout.item_moment_announcement_link_msg, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentAnnouncementLinkMsgBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed.
    // Lookups run in field order, so if both ivIcon and ivLinkIcon are absent, only ivIcon is
    // reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLinkIcon;
      ImageView ivLinkIcon = rootView.findViewById(id);
      if (ivLinkIcon == null) {
        break missingId;
      }

      id = R.id.lLink;
      Layer lLink = rootView.findViewById(id);
      if (lLink == null) {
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

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemMomentAnnouncementLinkMsgBinding((ConstraintLayout) rootView, ivIcon,
          ivLinkIcon, lLink, tvContent, tvMsgTime, tvName, tvTitle);
    }
    // Converts the numeric ID to its package:type/entry resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
