/*
 * Holds typed references to the views of the firework post info layout, so callers need no lookups
 * of their own. Either inflate overload creates the layout and passes its root to bind. Callers
 * that already hold an inflated root can also pass it to bind directly. bind looks up each
 * required view by id and builds the binding through the private constructor. If a view cannot be
 * found, bind throws a NullPointerException naming the first one missing, so any binding that
 * exists has every field filled.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * Binds fragment_moment_firework_post_info: poster row, content, follow button, the navigation group
 * (location title and navigate button) and the link tag container.
 */
public final class FragmentMomentFireworkPostInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnSubscribe;

  /**
   * A ConstraintLayout helper: setting its visibility applies to every view it references, so
   * callers can show or hide the navigation views together through this one field.
   */
  @NonNull
  public final Group gNavi;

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
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vUser;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each public field is
   * set once and is never null.
   */
  private FragmentMomentFireworkPostInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNavi,
      @NonNull Button btnSubscribe,
      @NonNull Group gNavi,
      @NonNull ImageView ivUserAuthentication,
      @NonNull ImageView ivUserDecoration,
      @NonNull ImageView ivUserHead,
      @NonNull LinearLayout llLinkContainer,
      @NonNull TextView tvContent,
      @NonNull TextView tvCreateTime,
      @NonNull TextView tvIpAddress,
      @NonNull TextView tvLocationTitle,
      @NonNull TextView tvUserName,
      @NonNull View vUser) {
    this.rootView = rootView;
    this.btnNavi = btnNavi;
    this.btnSubscribe = btnSubscribe;
    this.gNavi = gNavi;
    this.ivUserAuthentication = ivUserAuthentication;
    this.ivUserDecoration = ivUserDecoration;
    this.ivUserHead = ivUserHead;
    this.llLinkContainer = llLinkContainer;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvIpAddress = tvIpAddress;
    this.tvLocationTitle = tvLocationTitle;
    this.tvUserName = tvUserName;
    this.vUser = vUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are dropped, since the inflater has
   * no parent type to build layout params for.
   */
  @NonNull
  public static FragmentMomentFireworkPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater build layout params for the parent's type
   * while this code decides itself whether to add the view; attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentMomentFireworkPostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_firework_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order, so when several are missing the error names the first in
   * that order; for example, if btnNavi and tvUserName are both absent, only btnNavi is reported.
   */
  @NonNull
  public static FragmentMomentFireworkPostInfoBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.btnNavi;
      Button btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      Button btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.gNavi;
      Group gNavi = rootView.findViewById(id);
      if (gNavi == null) {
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

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = rootView.findViewById(id);
      if (tvLocationTitle == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast then needs the given root to be
      // a ConstraintLayout.
      return new FragmentMomentFireworkPostInfoBinding((ConstraintLayout) rootView, btnNavi,
          btnSubscribe, gNavi, ivUserAuthentication, ivUserDecoration, ivUserHead, llLinkContainer,
          tvContent, tvCreateTime, tvIpAddress, tvLocationTitle, tvUserName, vUser);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
