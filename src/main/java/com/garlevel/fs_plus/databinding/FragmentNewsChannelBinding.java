/*
 * Binds the fragment_news_channel layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind finds seven child views by id and passes them, with the
 * root cast to LinearLayout, to the private constructor. Instances come only from inflate or bind,
 * so every field is final and already resolved. If any id is absent, bind throws instead of
 * returning a partial binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class FragmentNewsChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResetChannel;

  @NonNull
  public final MyImageView ivHideCity;

  @NonNull
  public final LinearLayout lvCantainer;

  @NonNull
  public final LinearLayout lvCantainer1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View vTag;

  @NonNull
  public final View vTag1;

  private FragmentNewsChannelBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResetChannel, @NonNull MyImageView ivHideCity,
      @NonNull LinearLayout lvCantainer, @NonNull LinearLayout lvCantainer1,
      @NonNull RecyclerView recyclerView, @NonNull View vTag, @NonNull View vTag1) {
    this.rootView = rootView;
    this.btnResetChannel = btnResetChannel;
    this.ivHideCity = ivHideCity;
    this.lvCantainer = lvCantainer;
    this.lvCantainer1 = lvCantainer1;
    this.recyclerView = recyclerView;
    this.vTag = vTag;
    this.vTag1 = vTag1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not added anywhere and its layout params are not
    // resolved against a container; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Attaching there would make it return the parent
    // instead of the layout's root, and bind must receive the layout's root.
    View root = inflater.inflate(R.layout.fragment_news_channel, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsChannelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the failed view. For
    // example, if btnResetChannel is found but iv_hide_city is not, the message names iv_hide_city
    // and the later five ids are never checked.
    missingId: {
      id = R.id.btnResetChannel;
      Button btnResetChannel = rootView.findViewById(id);
      if (btnResetChannel == null) {
        break missingId;
      }

      id = R.id.iv_hide_city;
      MyImageView ivHideCity = rootView.findViewById(id);
      if (ivHideCity == null) {
        break missingId;
      }

      id = R.id.lv_cantainer;
      LinearLayout lvCantainer = rootView.findViewById(id);
      if (lvCantainer == null) {
        break missingId;
      }

      id = R.id.lv_cantainer1;
      LinearLayout lvCantainer1 = rootView.findViewById(id);
      if (lvCantainer1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_tag;
      View vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      id = R.id.v_tag1;
      View vTag1 = rootView.findViewById(id);
      if (vTag1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. A root that is not a LinearLayout fails
      // here with ClassCastException.
      return new FragmentNewsChannelBinding((LinearLayout) rootView, btnResetChannel, ivHideCity,
          lvCantainer, lvCantainer1, recyclerView, vTag, vTag1);
    }
    // Turns the numeric id into its full resource name, so the exception text names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
