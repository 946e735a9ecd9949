/*
 * Binds the fragment_text_card_share layout to typed view references for a text card sharing
 * screen. The inflate overloads build the view tree and hand its root to bind. bind finds each
 * required child by id, casts it and passes all of them to the private constructor. A missing id
 * ends in a NullPointerException naming it, so a returned binding always has every field filled.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class FragmentTextCardShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorTv;

  @NonNull
  public final LinearLayout cardshareBottom;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView sharSave;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final MyImageView shareQr;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView shareTitle2;

  @NonNull
  public final TextView shareWechat;

  @NonNull
  public final TextView shareWechatFriend;

  /**
   * Reached only from bind, after each child view has passed its null check.
   */
  private FragmentTextCardShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorTv, @NonNull LinearLayout cardshareBottom, @NonNull TextView editTv,
      @NonNull TextView sharSave, @NonNull TextView shareCancel, @NonNull LinearLayout shareLayout,
      @NonNull MyImageView shareQr, @NonNull TextView shareTitle, @NonNull TextView shareTitle2,
      @NonNull TextView shareWechat, @NonNull TextView shareWechatFriend) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.cardshareBottom = cardshareBottom;
    this.editTv = editTv;
    this.sharSave = sharSave;
    this.shareCancel = shareCancel;
    this.shareLayout = shareLayout;
    this.shareQr = shareQr;
    this.shareTitle = shareTitle;
    this.shareTitle2 = shareTitle2;
    this.shareWechat = shareWechat;
    this.shareWechatFriend = shareWechatFriend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the layout's own RelativeLayout root comes back, not the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_text_card_share, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextCardShareBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Checks run in a fixed order and the first missing id is the one reported: a layout lacking
    // both editTv and shareQr reports editTv. A view of the wrong type throws ClassCastException
    // from its cast instead.
    missingId: {
      id = R.id.authorTv;
      TextView authorTv = (TextView) rootView.findViewById(id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.cardshare_bottom;
      LinearLayout cardshareBottom = (LinearLayout) rootView.findViewById(id);
      if (cardshareBottom == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = (TextView) rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.sharSave;
      TextView sharSave = (TextView) rootView.findViewById(id);
      if (sharSave == null) {
        break missingId;
      }

      id = R.id.shareCancel;
      TextView shareCancel = (TextView) rootView.findViewById(id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = (LinearLayout) rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareQr;
      MyImageView shareQr = (MyImageView) rootView.findViewById(id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = (TextView) rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.shareTitle2;
      TextView shareTitle2 = (TextView) rootView.findViewById(id);
      if (shareTitle2 == null) {
        break missingId;
      }

      id = R.id.shareWechat;
      TextView shareWechat = (TextView) rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.shareWechatFriend;
      TextView shareWechatFriend = (TextView) rootView.findViewById(id);
      if (shareWechatFriend == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even when every
      // child view was found.
      return new FragmentTextCardShareBinding((RelativeLayout) rootView, authorTv, cardshareBottom,
          editTv, sharSave, shareCancel, shareLayout, shareQr, shareTitle, shareTitle2, shareWechat,
          shareWechatFriend);
    }
    // getResourceName gives the package:type/entry form of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
