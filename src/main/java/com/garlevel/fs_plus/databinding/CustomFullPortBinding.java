/*
 * Gives typed access to seven views of the custom_full_port layout, whose root is a
 * RelativeLayout. The views are three ImageButtons, an ImageView, a RelativeLayout field named
 * topLayout and two TextViews. The inflate methods build the tree and pass it to bind, which
 * resolves the ids in a fixed order and builds the binding only once all seven are found. The ids
 * here are camelCase, so each field name matches its id unchanged.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class CustomFullPortBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to RelativeLayout; getRoot exposes it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibOtherLogin;

  @NonNull
  public final ImageButton ibOtherPhone;

  @NonNull
  public final ImageButton ibReturn;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * This is kept apart from rootView although both are RelativeLayout; bind fills it from the
   * topLayout id rather than from the root.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTopTip;

  /**
   * The constructor is private, so only bind creates instances, and only after every view was
   * found.
   */
  private CustomFullPortBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibOtherLogin, @NonNull ImageButton ibOtherPhone,
      @NonNull ImageButton ibReturn, @NonNull ImageView ivTopBg,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvSlogan, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.ibOtherLogin = ibOtherLogin;
    this.ibOtherPhone = ibOtherPhone;
    this.ibReturn = ibReturn;
    this.ivTopBg = ivTopBg;
    this.topLayout = topLayout;
    this.tvSlogan = tvSlogan;
    this.tvTopTip = tvTopTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the caller decides where the returned root goes.
   */
  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFullPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value; attaching, if asked for,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_full_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; a view of the wrong class under one of
   * these ids fails at assignment with ClassCastException.
   */
  @NonNull
  public static CustomFullPortBinding bind(@NonNull View rootView) {
    // This tracks the current lookup, so after a break it identifies the missing view for the
    // message.
    int id;
    // For example, if ivTopBg is missing, the three buttons are found, the lookup stops, and
    // topLayout, tvSlogan and tvTopTip are never checked.
    missingId: {
      id = R.id.ibOtherLogin;
      ImageButton ibOtherLogin = rootView.findViewById(id);
      if (ibOtherLogin == null) {
        break missingId;
      }

      id = R.id.ibOtherPhone;
      ImageButton ibOtherPhone = rootView.findViewById(id);
      if (ibOtherPhone == null) {
        break missingId;
      }

      id = R.id.ibReturn;
      ImageButton ibReturn = rootView.findViewById(id);
      if (ibReturn == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvTopTip;
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all the
      // lookups have passed.
      return new CustomFullPortBinding((RelativeLayout) rootView, ibOtherLogin, ibOtherPhone,
          ibReturn, ivTopBg, topLayout, tvSlogan, tvTopTip);
    }
    // This is reached only through a break; the numeric id becomes its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
