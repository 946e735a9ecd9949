/*
 * Gives typed access to the eleven views that the fragment_moment_take_post_info layout needs. The
 * field set is the same as in the report post-info binding plus tvTag. inflate creates the tree
 * and always routes it through bind. bind resolves each child in turn and builds the immutable
 * holder only when none is absent; otherwise it throws before any binding exists.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * Built only through bind. getRoot hands back the ConstraintLayout at the top of the inflated
 * layout.
 */
public final class FragmentMomentTakePostInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnSubscribe;

  public final ImageView ivUserAuthentication;

  public final ImageView ivUserDecoration;

  public final ImageView ivUserHead;

  public final TextView tvAddress;

  public final TextView tvContent;

  public final TextView tvCreateTime;

  public final TextView tvIpAddress;

  public final TextView tvTag;

  public final TextView tvUserName;

  public final View vUser;

  private FragmentMomentTakePostInfoBinding(ConstraintLayout rootView, Button btnSubscribe,
      ImageView ivUserAuthentication, ImageView ivUserDecoration, ImageView ivUserHead,
      TextView tvAddress, TextView tvContent, TextView tvCreateTime, TextView tvIpAddress,
      TextView tvTag, TextView tvUserName, View vUser) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivUserAuthentication = ivUserAuthentication;
    this.ivUserDecoration = ivUserDecoration;
    this.ivUserHead = ivUserHead;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvIpAddress = tvIpAddress;
    this.tvTag = tvTag;
    this.tvUserName = tvUserName;
    this.vUser = vUser;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMomentTakePostInfoBinding inflate(LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static FragmentMomentTakePostInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root; passing parent still lets
    // inflate build suitable layout params for it. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_moment_take_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMomentTakePostInfoBinding bind(View rootView) {
    // Kept outside the label so that the throw after it knows which ID was being resolved when the
    // block was left.
    int id;
    missingId: {
      // Each check breaks out of the block on the first null, so when two views are missing, only
      // the one earlier in this order is named.
      id = R.id.btnSubscribe;
      Button btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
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

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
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

      // tvTag is the only view here that the report post-info binding does not require. Its check
      // falls between tvIpAddress and tvUserName, which sets which ID is reported when several are
      // absent.
      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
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

      // All eleven views were found. The root must still be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new FragmentMomentTakePostInfoBinding((ConstraintLayout) rootView, btnSubscribe,
          ivUserAuthentication, ivUserDecoration, ivUserHead, tvAddress, tvContent, tvCreateTime,
          tvIpAddress, tvTag, tvUserName, vUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tvTag is absent, the message ends with the full resource name of tvTag, such
    // as "com.garlevel.fs_plus:id/tvTag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
