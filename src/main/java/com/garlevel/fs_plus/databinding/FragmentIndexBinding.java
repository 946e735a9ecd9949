/*
 * Inflates or binds the fragment_index layout and holds typed references to its root LinearLayout
 * and to seven views found under it, including an IndexTabLayout and a ViewPager. Both inflate
 * overloads end in bind. bind looks up each required id under the root in a fixed order, then
 * either builds the holder through the private constructor or throws naming the first id it could
 * not find. The fields are final and set once, so a holder stays tied to the one view tree it was
 * built from.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final ImageView appBarLayout0;

  @NonNull
  public final LinearLayout appBarLayout1;

  @NonNull
  public final ImageButton ibTabAdd;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final IndexTabLayout myTab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appBarLayout,
      @NonNull ImageView appBarLayout0, @NonNull LinearLayout appBarLayout1,
      @NonNull ImageButton ibTabAdd, @NonNull LinearLayout llTab, @NonNull IndexTabLayout myTab,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayout0 = appBarLayout0;
    this.appBarLayout1 = appBarLayout1;
    this.ibTabAdd = ibTabAdd;
    this.llTab = llTab;
    this.myTab = myTab;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same object that bind cast from its argument, typed as LinearLayout rather than
   * the interface's plain View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params for the root while
    // keeping the tree detached, so the addView below is the only attach. Passing true with a null
    // parent fails at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in the listed order, so when several ids are absent only the first one checked
    // is reported, starting with appBarLayout.
    missingId: {
      id = R.id.appBarLayout;
      LinearLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout0;
      ImageView appBarLayout0 = rootView.findViewById(id);
      if (appBarLayout0 == null) {
        break missingId;
      }

      id = R.id.appBarLayout1;
      LinearLayout appBarLayout1 = rootView.findViewById(id);
      if (appBarLayout1 == null) {
        break missingId;
      }

      id = R.id.ib_tab_add;
      ImageButton ibTabAdd = rootView.findViewById(id);
      if (ibTabAdd == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.my_tab;
      IndexTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, and that
      // happens only after all seven children were found.
      return new FragmentIndexBinding((LinearLayout) rootView, appBarLayout, appBarLayout0,
          appBarLayout1, ibTabAdd, llTab, myTab, viewPager);
    }
    // getResourceName turns the int id back into its package:type/name string for the message; an
    // id unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
