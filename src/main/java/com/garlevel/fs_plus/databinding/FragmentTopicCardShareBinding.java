/*
 * Wraps the fragment_topic_card_share layout so callers reach its twelve named child views through
 * final fields instead of repeated lookups. Callers get an instance from either inflate overload,
 * which builds the view tree and hands it to bind, or they call bind directly on a tree they
 * already hold. bind looks up every child by resource id in a fixed order and fails fast on the
 * first one that is absent, so a returned binding always has every field set. getRoot returns the
 * RelativeLayout at the top of that tree.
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

public final class FragmentTopicCardShareBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is private and reached only through getRoot, which returns it typed
   * as RelativeLayout rather than View.
   */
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

  /**
   * MyImageView is an app view class, and bind assigns the found view to it, so the layout must
   * declare shareImg with that type or a subclass.
   */
  @NonNull
  public final MyImageView shareImg;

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

  private FragmentTopicCardShareBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView authorTv, @NonNull LinearLayout cardshareBottom,
      @NonNull TextView editTv, @NonNull TextView sharSave, @NonNull TextView shareCancel,
      @NonNull MyImageView shareImg, @NonNull LinearLayout shareLayout,
      @NonNull MyImageView shareQr, @NonNull TextView shareTitle, @NonNull TextView shareTitle2,
      @NonNull TextView shareWechat, @NonNull TextView shareWechatFriend) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.cardshareBottom = cardshareBottom;
    this.editTv = editTv;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentTopicCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, because the true branch calls parent.addView directly.
   */
  @NonNull
  public static FragmentTopicCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build layout params for the root.
    // Because the inflater does not attach, the returned View is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.fragment_topic_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths run the lookups on the fresh root, so bind's failure rules apply to inflated
    // layouts too.
    return bind(root);
  }

  /**
   * rootView must be this layout's top RelativeLayout. A root of another type makes the final cast
   * throw ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static FragmentTopicCardShareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was absent.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and reaching
    // the return means all twelve views were found. For example, if authorTv and cardshare_bottom
    // resolve but editTv does not, id still holds R.id.editTv when control leaves the block.
    missingId: {
      id = R.id.authorTv;
      TextView authorTv = rootView.findViewById(id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.cardshare_bottom;
      LinearLayout cardshareBottom = rootView.findViewById(id);
      if (cardshareBottom == null) {
        break missingId;
      }

      id = R.id.editTv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.sharSave;
      TextView sharSave = rootView.findViewById(id);
      if (sharSave == null) {
        break missingId;
      }

      id = R.id.shareCancel;
      TextView shareCancel = rootView.findViewById(id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.shareImg;
      MyImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = rootView.findViewById(id);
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
      TextView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      id = R.id.shareWechatFriend;
      TextView shareWechatFriend = rootView.findViewById(id);
      if (shareWechatFriend == null) {
        break missingId;
      }

      return new FragmentTopicCardShareBinding((RelativeLayout) rootView, authorTv,
          cardshareBottom, editTv, sharSave, shareCancel, shareImg, shareLayout, shareQr,
          shareTitle, shareTitle2, shareWechat, shareWechatFriend);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so in the
    // example above the message ends in id/editTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
