/*
 * Binds the views of the broadcast music list dialog layout to typed fields. Both inflate
 * overloads build the layout and hand its root to bind. bind finds each required child by id and
 * returns a filled instance, or throws naming the first id it could not find. Fields are final and
 * set once by the private constructor.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class FragmentDialogBroadcastMusicListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout whose top view is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Same object as the root view, since bind takes it from the root rather than by id lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvListCount;

  @NonNull
  public final TextView tvTitle;

  private FragmentDialogBroadcastMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llParent, @NonNull RecyclerView rvList,
      @NonNull TextView tvListCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llParent = llParent;
    this.rvList = rvList;
    this.tvListCount = tvListCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBroadcastMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBroadcastMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_broadcast_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBroadcastMusicListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so with both tvListCount and tvTitle absent the break fires at
    // tvListCount and only that id is reported.
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvListCount;
      TextView tvListCount = rootView.findViewById(id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentDialogBroadcastMusicListBinding((LinearLayout) rootView, ibBack, llParent,
          rvList, tvListCount, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
