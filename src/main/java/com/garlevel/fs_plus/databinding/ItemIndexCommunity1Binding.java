/*
 * Holds typed references to the views of the item_index_community1 layout: an avatar view, a
 * nested discussion section, a take-part container, picture and title switch views, and a title
 * text under a LinearLayout root. The inflate overloads inflate the layout and pass the root to
 * bind. bind resolves each child by id in field order and binds the nested section through
 * LayoutCommunitySwitchDiscussBinding. The llRootView field is the root itself, so it and getRoot
 * return the same LinearLayout. Any absent view ends the binding with an exception naming it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.CommunitySwitchPictureView;
import com.garlevel.fs_plus.widget.CommunitySwitchTitleView;
import com.garlevel.fs_plus.widget.discussionavatarview.DiscussionAvatarView;

public final class ItemIndexCommunity1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscussionAvatarView daAvatarView;

  /**
   * This field is a binding for a nested layout; the views inside the discussion container are
   * reached through it.
   */
  @NonNull
  public final LayoutCommunitySwitchDiscussBinding llContainerDiscuss;

  /**
   * Set from a cast of the root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final LinearLayout llTakeInDiscuss;

  @NonNull
  public final CommunitySwitchPictureView switchPictureView;

  @NonNull
  public final CommunitySwitchTitleView switchTitleView;

  @NonNull
  public final TextView tvTitle;

  private ItemIndexCommunity1Binding(@NonNull LinearLayout rootView,
      @NonNull DiscussionAvatarView daAvatarView,
      @NonNull LayoutCommunitySwitchDiscussBinding llContainerDiscuss,
      @NonNull LinearLayout llRootView, @NonNull LinearLayout llTakeInDiscuss,
      @NonNull CommunitySwitchPictureView switchPictureView,
      @NonNull CommunitySwitchTitleView switchTitleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.daAvatarView = daAvatarView;
    this.llContainerDiscuss = llContainerDiscuss;
    this.llRootView = llRootView;
    this.llTakeInDiscuss = llTakeInDiscuss;
    this.switchPictureView = switchPictureView;
    this.switchTitleView = switchTitleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexCommunity1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexCommunity1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_community1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexCommunity1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.daAvatarView;
      DiscussionAvatarView daAvatarView = rootView.findViewById(id);
      if (daAvatarView == null) {
        break missingId;
      }

      // The container is found first as a plain View so its presence can be checked before the
      // nested binding is made.
      id = R.id.llContainerDiscuss;
      View llContainerDiscuss = rootView.findViewById(id);
      if (llContainerDiscuss == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside llContainerDiscuss and throws its own
      // exception if one of them fails, so it can end the binding before the later views are
      // looked up.
      LayoutCommunitySwitchDiscussBinding binding_llContainerDiscuss = LayoutCommunitySwitchDiscussBinding.bind(llContainerDiscuss);

      // The root is cast instead of looked up, and this comes after the nested bind, so a root of
      // the wrong type is reported only once daAvatarView and the container have been found.
      LinearLayout llRootView = (LinearLayout) rootView;

      // Lookups continue in order; for example, if llTakeInDiscuss and tvTitle are both absent,
      // the block breaks here and only llTakeInDiscuss is reported.
      id = R.id.llTakeInDiscuss;
      LinearLayout llTakeInDiscuss = rootView.findViewById(id);
      if (llTakeInDiscuss == null) {
        break missingId;
      }

      id = R.id.switchPictureView;
      CommunitySwitchPictureView switchPictureView = rootView.findViewById(id);
      if (switchPictureView == null) {
        break missingId;
      }

      id = R.id.switchTitleView;
      CommunitySwitchTitleView switchTitleView = rootView.findViewById(id);
      if (switchTitleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All views were found at this point; the root is cast to LinearLayout again to fill
      // rootView, next to the llRootView value from the earlier cast.
      return new ItemIndexCommunity1Binding((LinearLayout) rootView, daAvatarView,
          binding_llContainerDiscuss, llRootView, llTakeInDiscuss, switchPictureView, switchTitleView,
          tvTitle);
    }
    // Reached only through a break, with id set to the first view at this level whose lookup
    // returned null; getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
