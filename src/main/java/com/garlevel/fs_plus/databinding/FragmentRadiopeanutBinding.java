/*
 * Binds the fragment_radiopeanut layout to a LinearLayout root and five children: a MyImageView, a
 * LinearLayout, an XRecyclerView, a RelativeLayout and a TextView. inflate creates the view tree
 * and calls bind. bind resolves the five ids one by one and hands them to the private constructor,
 * so every public field of a returned binding is set. A single missing id stops the lookups and
 * throws a NullPointerException naming that id; a wrongly typed root throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class FragmentRadiopeanutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgLiving;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEnterHudong;

  @NonNull
  public final TextView tvEnterHudong;

  private FragmentRadiopeanutBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView imgLiving, @NonNull LinearLayout llEnter,
      @NonNull XRecyclerView recyclerView, @NonNull RelativeLayout rlEnterHudong,
      @NonNull TextView tvEnterHudong) {
    this.rootView = rootView;
    this.imgLiving = imgLiving;
    this.llEnter = llEnter;
    this.recyclerView = recyclerView;
    this.rlEnterHudong = rlEnterHudong;
    this.tvEnterHudong = tvEnterHudong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadiopeanutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root's layout params are not generated
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadiopeanutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done separately, so bind sees the
    // layout's root rather than the container.
    View root = inflater.inflate(R.layout.fragment_radiopeanut, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadiopeanutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id changes before each of the five findViewById calls, so a break always leaves it naming
    // the lookup that returned null.
    missingId: {
      id = R.id.img_living;
      MyImageView imgLiving = rootView.findViewById(id);
      if (imgLiving == null) {
        break missingId;
      }

      id = R.id.ll_enter;
      LinearLayout llEnter = rootView.findViewById(id);
      if (llEnter == null) {
        break missingId;
      }

      // This lookup uses the id recyclerView, while the other layouts here use recycler_view; an
      // XRecyclerView under recycler_view alone would not be found.
      id = R.id.recyclerView;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_enter_hudong;
      RelativeLayout rlEnterHudong = rootView.findViewById(id);
      if (rlEnterHudong == null) {
        break missingId;
      }

      id = R.id.tv_enter_hudong;
      TextView tvEnterHudong = rootView.findViewById(id);
      if (tvEnterHudong == null) {
        break missingId;
      }

      // Every lookup returned non-null before this point, so all five children passed to the
      // constructor are real views.
      return new FragmentRadiopeanutBinding((LinearLayout) rootView, imgLiving, llEnter,
          recyclerView, rlEnterHudong, tvEnterHudong);
    }
    // Turns the numeric id into a resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
