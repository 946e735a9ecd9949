/*
 * Binds layout item_podcast_dingyuehao_list, a LinearLayout root with five required children
 * including a PulToLeftViewGroupl and a RecyclerView. inflate builds the tree detached, adds it to
 * parent only when attachToParent is true, and passes the root to bind. bind resolves moreTv,
 * pullContainer, rvList, titleLayout and titleTv in that order, and the first one missing ends
 * binding with a NullPointerException naming it. A returned binding therefore has every field
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.widget.PulToLeftViewGroupl;

public final class ItemPodcastDingyuehaoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final PulToLeftViewGroupl pullContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  private ItemPodcastDingyuehaoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreTv, @NonNull PulToLeftViewGroupl pullContainer,
      @NonNull RecyclerView rvList, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.pullContainer = pullContainer;
    this.rvList = rvList;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPodcastDingyuehaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPodcastDingyuehaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return this layout's root, not parent, so bind can cast
    // it. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_podcast_dingyuehao_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPodcastDingyuehaoListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.pullContainer;
      // The generic findViewById casts to PulToLeftViewGroupl, so a view under this ID of another
      // class throws ClassCastException.
      PulToLeftViewGroupl pullContainer = rootView.findViewById(id);
      if (pullContainer == null) {
        break missingId;
      }

      id = R.id.rvList;
      // findViewById returns the first match among rootView and its descendants, so this resolves
      // to the first view with ID rvList.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemPodcastDingyuehaoListBinding((LinearLayout) rootView, moreTv, pullContainer,
          rvList, titleLayout, titleTv);
    }
    // getResourceName gives the package:id/name string. For example, if moreTv and pullContainer
    // are found but rvList is not, the message ends in id/rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
