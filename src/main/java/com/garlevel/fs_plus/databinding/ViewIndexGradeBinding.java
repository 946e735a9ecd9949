/*
 * Binds the grade selection layout into typed fields: three GridViews and five TextViews under a
 * LinearLayout root. inflate builds the tree and delegates to bind. bind resolves the eight IDs in
 * a fixed order and builds the instance only when every one is found. The first missing ID in that
 * order is the one named in the thrown NullPointerException, and the private constructor keeps
 * bind as the only entry point.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ViewIndexGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridChuzhong;

  @NonNull
  public final GridView gridGaozhong;

  @NonNull
  public final GridView gridXiaoxue;

  /**
   * ivLessonOk and ivLessonRandom are typed as TextView, matching the type bind assigns them to.
   * The layout elements with these IDs must be TextViews or subclasses, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView ivLessonOk;

  @NonNull
  public final TextView ivLessonRandom;

  @NonNull
  public final TextView tvChuzhong;

  @NonNull
  public final TextView tvGaozhong;

  @NonNull
  public final TextView tvXiaoxue;

  private ViewIndexGradeBinding(@NonNull LinearLayout rootView, @NonNull GridView gridChuzhong,
      @NonNull GridView gridGaozhong, @NonNull GridView gridXiaoxue,
      @NonNull TextView ivLessonOk, @NonNull TextView ivLessonRandom,
      @NonNull TextView tvChuzhong, @NonNull TextView tvGaozhong, @NonNull TextView tvXiaoxue) {
    this.rootView = rootView;
    this.gridChuzhong = gridChuzhong;
    this.gridGaozhong = gridGaozhong;
    this.gridXiaoxue = gridXiaoxue;
    this.ivLessonOk = ivLessonOk;
    this.ivLessonRandom = ivLessonRandom;
    this.tvChuzhong = tvChuzhong;
    this.tvGaozhong = tvGaozhong;
    this.tvXiaoxue = tvXiaoxue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when a parent is supplied;
    // the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_index_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexGradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookup order is the three grids, then the two lesson TextViews, then the three grade
      // labels. The exception names the earliest missing ID in this order.
      id = R.id.grid_chuzhong;
      GridView gridChuzhong = rootView.findViewById(id);
      if (gridChuzhong == null) {
        break missingId;
      }

      id = R.id.grid_gaozhong;
      GridView gridGaozhong = rootView.findViewById(id);
      if (gridGaozhong == null) {
        break missingId;
      }

      id = R.id.grid_xiaoxue;
      GridView gridXiaoxue = rootView.findViewById(id);
      if (gridXiaoxue == null) {
        break missingId;
      }

      id = R.id.iv_lesson_ok;
      TextView ivLessonOk = rootView.findViewById(id);
      if (ivLessonOk == null) {
        break missingId;
      }

      id = R.id.iv_lesson_random;
      TextView ivLessonRandom = rootView.findViewById(id);
      if (ivLessonRandom == null) {
        break missingId;
      }

      id = R.id.tv_chuzhong;
      TextView tvChuzhong = rootView.findViewById(id);
      if (tvChuzhong == null) {
        break missingId;
      }

      id = R.id.tv_gaozhong;
      TextView tvGaozhong = rootView.findViewById(id);
      if (tvGaozhong == null) {
        break missingId;
      }

      id = R.id.tv_xiaoxue;
      TextView tvXiaoxue = rootView.findViewById(id);
      if (tvXiaoxue == null) {
        break missingId;
      }

      return new ViewIndexGradeBinding((LinearLayout) rootView, gridChuzhong, gridGaozhong,
          gridXiaoxue, ivLessonOk, ivLessonRandom, tvChuzhong, tvGaozhong, tvXiaoxue);
    }
    // For example, if grid_chuzhong and grid_gaozhong are found but grid_xiaoxue is not, id holds
    // grid_xiaoxue and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
