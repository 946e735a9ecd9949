/*
 * Binds the activity_layout_base layout. inflate builds the tree without attaching it, optionally
 * adds it to a parent, and bind collects six child views by id plus the root itself. The root
 * doubles as rl_activity_main, so getRoot and rlActivityMain return the same RelativeLayout. If
 * any child is missing, bind ends with a NullPointerException naming that id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityLayoutBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentMainBase;

  @NonNull
  public final RelativeLayout rlActivityMain;

  @NonNull
  public final RelativeLayout rlMainTitle;

  @NonNull
  public final View viewMainLine;

  /**
   * This and the two fields below hold ViewStubs. A ViewStub removes itself from the hierarchy
   * when inflated, so these fields keep referring to the stubs, not to the layouts that replace
   * them.
   */
  @NonNull
  public final ViewStub vsMainLeft;

  @NonNull
  public final ViewStub vsMainRight;

  @NonNull
  public final ViewStub vsMainTitle;

  private ActivityLayoutBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentMainBase, @NonNull RelativeLayout rlActivityMain,
      @NonNull RelativeLayout rlMainTitle, @NonNull View viewMainLine,
      @NonNull ViewStub vsMainLeft, @NonNull ViewStub vsMainRight, @NonNull ViewStub vsMainTitle) {
    this.rootView = rootView;
    this.fragmentMainBase = fragmentMainBase;
    this.rlActivityMain = rlActivityMain;
    this.rlMainTitle = rlMainTitle;
    this.viewMainLine = viewMainLine;
    this.vsMainLeft = vsMainLeft;
    this.vsMainRight = vsMainRight;
    this.vsMainTitle = vsMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is used only to build the root's layout params. Attaching is left
   * to addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layout_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutBaseBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out to the error below with the id of the first missing view.
    missingId: {
      // findViewById also matches the root itself. For a repeated id it returns the first match in
      // tree order, so only one of several views sharing an id gets bound.
      id = R.id.fragment_main_base;
      FrameLayout fragmentMainBase = rootView.findViewById(id);
      if (fragmentMainBase == null) {
        break missingId;
      }

      // There is no lookup here: the root view is taken as rl_activity_main. Since the cast runs
      // before any check, a root that is not a RelativeLayout fails with ClassCastException
      // instead of the missing-view error.
      RelativeLayout rlActivityMain = (RelativeLayout) rootView;

      id = R.id.rl_main_title;
      RelativeLayout rlMainTitle = rootView.findViewById(id);
      if (rlMainTitle == null) {
        break missingId;
      }

      id = R.id.view_main_line;
      View viewMainLine = rootView.findViewById(id);
      if (viewMainLine == null) {
        break missingId;
      }

      id = R.id.vs_main_left;
      ViewStub vsMainLeft = rootView.findViewById(id);
      if (vsMainLeft == null) {
        break missingId;
      }

      id = R.id.vs_main_right;
      ViewStub vsMainRight = rootView.findViewById(id);
      if (vsMainRight == null) {
        break missingId;
      }

      id = R.id.vs_main_title;
      ViewStub vsMainTitle = rootView.findViewById(id);
      if (vsMainTitle == null) {
        break missingId;
      }

      return new ActivityLayoutBaseBinding((RelativeLayout) rootView, fragmentMainBase,
          rlActivityMain, rlMainTitle, viewMainLine, vsMainLeft, vsMainRight, vsMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
