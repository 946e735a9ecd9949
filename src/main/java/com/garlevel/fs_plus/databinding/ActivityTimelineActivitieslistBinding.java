/*
 * Provides typed references for the activity_timeline_activitieslist layout under a LinearLayout
 * root: a FrameLayout, a nested LayoutWhiteHeadBinding for the header view, and a plain View.
 * Inflating routes the new root through bind. bind resolves the three children by ID, stops at the
 * first one absent, and stores the header only in its wrapped binding form.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityTimelineActivitieslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentActivitiesList;

  @NonNull
  public final LayoutWhiteHeadBinding llTopview;

  @NonNull
  public final View vLine;

  private ActivityTimelineActivitieslistBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentActivitiesList, @NonNull LayoutWhiteHeadBinding llTopview,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.fragmentActivitiesList = fragmentActivitiesList;
    this.llTopview = llTopview;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineActivitieslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineActivitieslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root itself; a non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timeline_activitieslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineActivitieslistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Order is fragment_activities_list, ll_topview, v_line; with the first two present and v_line
    // absent, id is R.id.v_line when the break reaches the throw.
    missingId: {
      id = R.id.fragment_activities_list;
      FrameLayout fragmentActivitiesList = rootView.findViewById(id);
      if (fragmentActivitiesList == null) {
        break missingId;
      }

      id = R.id.ll_topview;
      View llTopview = rootView.findViewById(id);
      if (llTopview == null) {
        break missingId;
      }
      // Wraps the checked header view; the nested binding, not the view, goes to the constructor.
      LayoutWhiteHeadBinding binding_llTopview = LayoutWhiteHeadBinding.bind(llTopview);

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityTimelineActivitieslistBinding((LinearLayout) rootView,
          fragmentActivitiesList, binding_llTopview, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
