/*
 * Gives typed handles to the views of the layout_author_item layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, which looks up ten child views by id in a fixed order. It
 * either builds the binding or throws with the name of the first id it could not find. The private
 * constructor sets each field once, so a binding holds every view or is never created.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

public final class LayoutAuthorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView. bind assigns findViewById's result here without a check, so if the view
   * under iv_add is of another type, the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNewsList;

  @NonNull
  public final LinearLayout llSubscriptionInfos;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so the only way in is bind, after all ten lookups have succeeded; the arguments are
   * stored as given.
   */
  private LayoutAuthorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivAdd,
      @NonNull CircleImageView ivIcon, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNewsList,
      @NonNull LinearLayout llSubscriptionInfos, @NonNull TextView tvDescription,
      @NonNull TextView tvName, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.llName = llName;
    this.llNewsList = llNewsList;
    this.llSubscriptionInfos = llSubscriptionInfos;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there is no container to build the root's LayoutParams from and nothing to
    // attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for LayoutParams but false for attaching, so the call returns the layout's own
    // root rather than the parent, which is what bind needs; attaching happens just below.
    View root = inflater.inflate(R.layout.layout_author_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthorItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return sits at the end of this block, so the code after the block runs only when a
    // lookup has broken out.
    missingId: {
      id = R.id.iv_add;
      // findViewById searches rootView and all its descendants, so each id may sit at any depth in
      // the tree.
      TextView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_news_list;
      LinearLayout llNewsList = rootView.findViewById(id);
      if (llNewsList == null) {
        break missingId;
      }

      id = R.id.ll_subscription_infos;
      LinearLayout llSubscriptionInfos = rootView.findViewById(id);
      if (llSubscriptionInfos == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The cast applies to the view passed in, so a root that is not a LinearLayout throws
      // ClassCastException here, even after all lookups pass.
      return new LayoutAuthorItemBinding((LinearLayout) rootView, ivAdd, ivIcon, line1, line2,
          llName, llNewsList, llSubscriptionInfos, tvDescription, tvName, tvTypeName);
    }
    // Turns the numeric id into its full resource name for the message, of the form
    // package:id/tv_name when tv_name is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
