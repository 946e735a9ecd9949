/*
 * Binds the views of the fragment_moment_find_journalist layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate methods load the layout and end in bind, and
 * callers that already hold an inflated tree can call bind directly. bind looks up each required
 * child by id and throws at the first one absent; otherwise it hands every view to the private
 * constructor, so no field of an instance is null. The root must be a SmartRefreshLayout, and the
 * same object also serves as the refreshLayout field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMomentFindJournalistBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final Group gActiveJournalist;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than
   * searching for a child with this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvActiveJournalist;

  @NonNull
  public final RecyclerView rvGetHelp;

  @NonNull
  public final RecyclerView rvJournalistReply;

  @NonNull
  public final TextView tvActiveJournalist;

  @NonNull
  public final TextView tvClosest;

  @NonNull
  public final TextView tvMostPopular;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final TextView tvViewMoreJournalist;

  /**
   * Private, so bind is the only way to build an instance, which is what keeps every field
   * non-null.
   */
  private FragmentMomentFindJournalistBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Group gActiveJournalist, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvActiveJournalist, @NonNull RecyclerView rvGetHelp,
      @NonNull RecyclerView rvJournalistReply, @NonNull TextView tvActiveJournalist,
      @NonNull TextView tvClosest, @NonNull TextView tvMostPopular, @NonNull TextView tvNewest,
      @NonNull TextView tvViewMoreJournalist) {
    this.rootView = rootView;
    this.gActiveJournalist = gActiveJournalist;
    this.refreshLayout = refreshLayout;
    this.rvActiveJournalist = rvActiveJournalist;
    this.rvGetHelp = rvGetHelp;
    this.rvJournalistReply = rvJournalistReply;
    this.tvActiveJournalist = tvActiveJournalist;
    this.tvClosest = tvClosest;
    this.tvMostPopular = tvMostPopular;
    this.tvNewest = tvNewest;
    this.tvViewMoreJournalist = tvViewMoreJournalist;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentFindJournalistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root from
    // its layout_ attributes until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFindJournalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is always false here and is done by hand below, so the result always binds the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_moment_find_journalist, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFindJournalistBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.gActiveJournalist;
      // findViewById searches the root and all its descendants, so a matching view at any depth
      // satisfies the check.
      Group gActiveJournalist = rootView.findViewById(id);
      if (gActiveJournalist == null) {
        break missingId;
      }

      // Casts the root itself instead of looking up an id; a root of any other type throws
      // ClassCastException here, but only after gActiveJournalist has been found.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvActiveJournalist;
      RecyclerView rvActiveJournalist = rootView.findViewById(id);
      if (rvActiveJournalist == null) {
        break missingId;
      }

      id = R.id.rvGetHelp;
      RecyclerView rvGetHelp = rootView.findViewById(id);
      if (rvGetHelp == null) {
        break missingId;
      }

      id = R.id.rvJournalistReply;
      RecyclerView rvJournalistReply = rootView.findViewById(id);
      if (rvJournalistReply == null) {
        break missingId;
      }

      id = R.id.tvActiveJournalist;
      TextView tvActiveJournalist = rootView.findViewById(id);
      if (tvActiveJournalist == null) {
        break missingId;
      }

      id = R.id.tvClosest;
      TextView tvClosest = rootView.findViewById(id);
      if (tvClosest == null) {
        break missingId;
      }

      id = R.id.tvMostPopular;
      TextView tvMostPopular = rootView.findViewById(id);
      if (tvMostPopular == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView tvNewest = rootView.findViewById(id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.tvViewMoreJournalist;
      TextView tvViewMoreJournalist = rootView.findViewById(id);
      if (tvViewMoreJournalist == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, giving the same object already passed
      // as refreshLayout.
      return new FragmentMomentFindJournalistBinding((SmartRefreshLayout) rootView,
          gActiveJournalist, refreshLayout, rvActiveJournalist, rvGetHelp, rvJournalistReply,
          tvActiveJournalist, tvClosest, tvMostPopular, tvNewest, tvViewMoreJournalist);
    }
    // getResourceName turns the int id into its full package:type/entry name; for example, with
    // the group and rvActiveJournalist and rvGetHelp found but rvJournalistReply absent, id still
    // holds R.id.rvJournalistReply and the message ends with that entry, while the text views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
