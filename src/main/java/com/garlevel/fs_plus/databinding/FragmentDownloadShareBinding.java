/*
 * Gives typed access to the views of the fragment_download_share layout: inflate builds the tree,
 * and bind collects twelve child views under a RelativeLayout root. Both inflate overloads end in
 * bind, which checks each id in turn and builds the binding only once all of them are present. The
 * instance holds only final view references, so reading them has no side effects, and they stay
 * valid as long as the inflated tree is in use.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class FragmentDownloadShareBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout to match the layout's root. It is reachable through
   * getRoot, which narrows the ViewBinding return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardshareBottom;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout sharSave;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final LinearLayout shareImg;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final MyImageView shareQr;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView shareTitle2;

  @NonNull
  public final LinearLayout shareWechat;

  @NonNull
  public final LinearLayout shareWechatFriend;

  /**
   * Callers cannot build this directly. bind is the only path, and it passes the root plus twelve
   * non-null views in field order.
   */
  private FragmentDownloadShareBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardshareBottom, @NonNull CircleImageView ivHead,
      @NonNull LinearLayout llUser, @NonNull LinearLayout sharSave, @NonNull TextView shareCancel,
      @NonNull LinearLayout shareImg, @NonNull RelativeLayout shareLayout,
      @NonNull MyImageView shareQr, @NonNull TextView shareTitle, @NonNull TextView shareTitle2,
      @NonNull LinearLayout shareWechat, @NonNull LinearLayout shareWechatFriend) {
    this.rootView = rootView;
    this.cardshareBottom = cardshareBottom;
    this.ivHead = ivHead;
    this.llUser = llUser;
    this.sharSave = sharSave;
    this.shareCancel = shareCancel;
    this.shareImg = shareImg;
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
  public static FragmentDownloadShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false. The result is a
    // detached tree whose root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so that inflate returns the layout root itself and not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_download_share, parent, false);
    // Adding by hand keeps the attach request without changing what was inflated. attachToParent
    // true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id always
    // holds the id of the last lookup tried.
    missingId: {
      id = R.id.cardshare_bottom;
      LinearLayout cardshareBottom = rootView.findViewById(id);
      if (cardshareBottom == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = rootView.findViewById(id);
      if (llUser == null) {
        break missingId;
      }

      // The id is spelled sharSave in the layout, and the field keeps that exact spelling.
      id = R.id.sharSave;
      LinearLayout sharSave = rootView.findViewById(id);
      if (sharSave == null) {
        break missingId;
      }

      id = R.id.shareCancel;
      TextView shareCancel = rootView.findViewById(id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.shareImg;
      LinearLayout shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      RelativeLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareQr;
      MyImageView shareQr = rootView.findViewById(id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.shareTitle2;
      TextView shareTitle2 = rootView.findViewById(id);
      if (shareTitle2 == null) {
        break missingId;
      }

      id = R.id.shareWechat;
      LinearLayout shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.shareWechatFriend;
      LinearLayout shareWechatFriend = rootView.findViewById(id);
      if (shareWechatFriend == null) {
        break missingId;
      }

      // Runs only when none of the twelve lookups broke out. A root that is not a RelativeLayout
      // makes the cast throw ClassCastException rather than the missing-view error.
      return new FragmentDownloadShareBinding((RelativeLayout) rootView, cardshareBottom, ivHead,
          llUser, sharSave, shareCancel, shareImg, shareLayout, shareQr, shareTitle, shareTitle2,
          shareWechat, shareWechatFriend);
    }
    // Only reached after a break, so id is the first id that was not found. Later ids are never
    // checked, and a single call reports at most one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
