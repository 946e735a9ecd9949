/*
 * Binds the fragment_tran_sub_category layout, giving callers typed final fields for its seven
 * named child views under a RelativeLayout root. inflate builds the tree and passes it to bind,
 * and bind can also be called on a tree that already exists. bind resolves the ids in declaration
 * order and throws on the first missing one, so it never returns a partly filled binding.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTranTabLayout;
import com.garlevel.fs_plus.view.MyImageView;

public final class FragmentTranSubCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView ivMoreVideo;

  @NonNull
  public final MyImageView ivTosearch;

  @NonNull
  public final LinearLayout llScTool;

  /**
   * Typed as plain View, so a view of any class with the media_line id passes the lookup.
   */
  @NonNull
  public final View mediaLine;

  @NonNull
  public final LinearLayout mediaTab;

  /**
   * IndexTranTabLayout is an app class, so the layout's my_tab element must be that type or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final IndexTranTabLayout myTab;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTranSubCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull MyImageView ivMoreVideo, @NonNull MyImageView ivTosearch,
      @NonNull LinearLayout llScTool, @NonNull View mediaLine, @NonNull LinearLayout mediaTab,
      @NonNull IndexTranTabLayout myTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivMoreVideo = ivMoreVideo;
    this.ivTosearch = ivTosearch;
    this.llScTool = llScTool;
    this.mediaLine = mediaLine;
    this.mediaTab = mediaTab;
    this.myTab = myTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the new root itself. Attaching happens
    // only through addView, and only when requested.
    View root = inflater.inflate(R.layout.fragment_tran_sub_category, parent, false);
    // If this flag is true and parent is null, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranSubCategoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report exactly which id was not found.
    int id;
    missingId: {
      id = R.id.iv_more_video;
      MyImageView ivMoreVideo = rootView.findViewById(id);
      if (ivMoreVideo == null) {
        break missingId;
      }

      id = R.id.iv_tosearch;
      MyImageView ivTosearch = rootView.findViewById(id);
      if (ivTosearch == null) {
        break missingId;
      }

      id = R.id.ll_sc_tool;
      LinearLayout llScTool = rootView.findViewById(id);
      if (llScTool == null) {
        break missingId;
      }

      id = R.id.media_line;
      View mediaLine = rootView.findViewById(id);
      if (mediaLine == null) {
        break missingId;
      }

      id = R.id.media_tab;
      LinearLayout mediaTab = rootView.findViewById(id);
      if (mediaTab == null) {
        break missingId;
      }

      id = R.id.my_tab;
      IndexTranTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      // view_pager is checked last, so if only it is absent, id is R.id.view_pager and the message
      // names it.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTranSubCategoryBinding((RelativeLayout) rootView, ivMoreVideo, ivTosearch,
          llScTool, mediaLine, mediaTab, myTab, viewPager);
    }
    // Resolves the int id to its resource name for a readable message. Throwing here, instead of
    // returning null, keeps the @NonNull return type true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
