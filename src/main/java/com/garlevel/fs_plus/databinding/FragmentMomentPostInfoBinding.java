/*
 * Binds the user header images, subscribe button, tag flow layout, link container and text views
 * of fragment_moment_post_info to fields over a ConstraintLayout root. The inflate methods load
 * the layout and defer to bind. bind resolves eleven children in field order, leaves the labeled
 * block at the first one missing and throws with its resource name, and otherwise builds the
 * instance through the private constructor. A caller holding an instance can therefore use every
 * field without null checks. flTagContainer is the app's own FlowLayout type, so the layout must
 * declare that class under this id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FlowLayout;

public final class FragmentMomentPostInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final FlowLayout flTagContainer;

  @NonNull
  public final ImageView ivUserAuthentication;

  @NonNull
  public final ImageView ivUserDecoration;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llLinkContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed only as View, so any view class under R.id.vUser passes bind; callers need a cast to
   * reach subtype methods.
   */
  @NonNull
  public final View vUser;

  /**
   * Private, so bind is the only source of instances and every field it receives has passed a null
   * check.
   */
  private FragmentMomentPostInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubscribe, @NonNull FlowLayout flTagContainer,
      @NonNull ImageView ivUserAuthentication, @NonNull ImageView ivUserDecoration,
      @NonNull ImageView ivUserHead, @NonNull LinearLayout llLinkContainer,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull TextView tvIpAddress,
      @NonNull TextView tvUserName, @NonNull View vUser) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.flTagContainer = flTagContainer;
    this.ivUserAuthentication = ivUserAuthentication;
    this.ivUserDecoration = ivUserDecoration;
    this.ivUserHead = ivUserHead;
    this.llLinkContainer = llLinkContainer;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvIpAddress = tvIpAddress;
    this.tvUserName = tvUserName;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no container to build layout parameters from
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves for layout parameters; attach is always false here and done by hand
    // below, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_moment_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentPostInfoBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btnSubscribe;
      Button btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.flTagContainer;
      // findViewById's generic result is cast to FlowLayout at this assignment, so a different
      // view class under this id throws ClassCastException rather than being reported as missing.
      FlowLayout flTagContainer = rootView.findViewById(id);
      if (flTagContainer == null) {
        break missingId;
      }

      id = R.id.ivUserAuthentication;
      ImageView ivUserAuthentication = rootView.findViewById(id);
      if (ivUserAuthentication == null) {
        break missingId;
      }

      id = R.id.ivUserDecoration;
      ImageView ivUserDecoration = rootView.findViewById(id);
      if (ivUserDecoration == null) {
        break missingId;
      }

      id = R.id.ivUserHead;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.llLinkContainer;
      LinearLayout llLinkContainer = rootView.findViewById(id);
      if (llLinkContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvIpAddress;
      TextView tvIpAddress = rootView.findViewById(id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vUser;
      View vUser = rootView.findViewById(id);
      if (vUser == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root type throws ClassCastException
      // only after all eleven children were found.
      return new FragmentMomentPostInfoBinding((ConstraintLayout) rootView, btnSubscribe,
          flTagContainer, ivUserAuthentication, ivUserDecoration, ivUserHead, llLinkContainer,
          tvContent, tvCreateTime, tvIpAddress, tvUserName, vUser);
    }
    // For example, with btnSubscribe through tvContent found but tvCreateTime absent, id remains
    // R.id.tvCreateTime, tvIpAddress, tvUserName and vUser are never searched, and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
