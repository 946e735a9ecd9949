/*
 * Gives typed access to the ten views that the fragment_moment_report_post_info layout needs.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * required child by ID and hands them all to the private constructor. bind can also be called on a
 * tree that was inflated elsewhere. Every field is final and set once, so a binding stays tied to
 * the single tree it was built from.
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
 * Instances come only from bind, because the constructor is private. getRoot returns the layout's
 * outer ConstraintLayout, not a parent the tree was added to.
 */
public final class FragmentMomentReportPostInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btnSubscribe;

  public final ImageView ivUserAuthentication;

  public final ImageView ivUserDecoration;

  public final ImageView ivUserHead;

  public final TextView tvAddress;

  public final TextView tvContent;

  public final TextView tvCreateTime;

  public final TextView tvIpAddress;

  public final TextView tvUserName;

  public final View vUser;

  private FragmentMomentReportPostInfoBinding(ConstraintLayout rootView, Button btnSubscribe,
      ImageView ivUserAuthentication, ImageView ivUserDecoration, ImageView ivUserHead,
      TextView tvAddress, TextView tvContent, TextView tvCreateTime, TextView tvIpAddress,
      TextView tvUserName, View vUser) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivUserAuthentication = ivUserAuthentication;
    this.ivUserDecoration = ivUserDecoration;
    this.ivUserHead = ivUserHead;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvIpAddress = tvIpAddress;
    this.tvUserName = tvUserName;
    this.vUser = vUser;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMomentReportPostInfoBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  public static FragmentMomentReportPostInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root rather than parent,
    // and attaching is then done by hand. With attachToParent true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_moment_report_post_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMomentReportPostInfoBinding bind(View rootView) {
    // id is declared outside the labeled block so that the failure path after it can still read
    // the last ID tried.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only that one is
      // reported even if several are missing. findViewById matches rootView itself as well as its
      // descendants.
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

      // This cast needs the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, only after all ten lookups have succeeded.
      return new FragmentMomentReportPostInfoBinding((ConstraintLayout) rootView, btnSubscribe,
          ivUserAuthentication, ivUserDecoration, ivUserHead, tvAddress, tvContent, tvCreateTime,
          tvIpAddress, tvUserName, vUser);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // "com.garlevel.fs_plus:id/tvContent".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a null binding, so a layout edit that drops a
    // required ID fails at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
