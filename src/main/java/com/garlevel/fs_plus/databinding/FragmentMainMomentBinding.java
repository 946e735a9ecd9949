/*
 * Binds the views of the fragment_main_moment layout to typed fields so callers avoid repeated
 * lookups and casts. Callers either inflate the layout through inflate, which then calls bind on
 * the new root, or pass an already inflated root to bind directly. bind looks up each required
 * child by id and builds the instance only when all are found; otherwise it throws, naming the
 * missing id. The instance holds its views as final fields and does no further work.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.PostTabLayout;

public final class FragmentMainMomentBinding implements ViewBinding {
  /**
   * Holds the same object as momentMainRoot, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTimelineMainAsk;

  @NonNull
  public final ImageView imgTimelineMainBaoliao;

  @NonNull
  public final CircleImageView imgTimelineMainHead;

  @NonNull
  public final MyImageView ivDecorationMain;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout momentMainRoot;

  @NonNull
  public final PostTabLayout momentsTab;

  @NonNull
  public final LinearLayout momentsTabCantainer;

  @NonNull
  public final ViewPager momentsViewPager;

  @NonNull
  public final LinearLayout vTimelineMainAsk;

  @NonNull
  public final LinearLayout vTimelineMainBaoliao;

  @NonNull
  public final LinearLayout vTimelineMainHead;

  @NonNull
  public final FrameLayout vTimelineMainMsg;

  @NonNull
  public final LinearLayout vTimelineMainSearch;

  @NonNull
  public final LinearLayout vTimelineMainSign;

  /**
   * Private, so bind is the only way an instance is created, and only after every lookup has
   * succeeded.
   */
  private FragmentMainMomentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTimelineMainAsk, @NonNull ImageView imgTimelineMainBaoliao,
      @NonNull CircleImageView imgTimelineMainHead, @NonNull MyImageView ivDecorationMain,
      @NonNull RelativeLayout momentMainRoot, @NonNull PostTabLayout momentsTab,
      @NonNull LinearLayout momentsTabCantainer, @NonNull ViewPager momentsViewPager,
      @NonNull LinearLayout vTimelineMainAsk, @NonNull LinearLayout vTimelineMainBaoliao,
      @NonNull LinearLayout vTimelineMainHead, @NonNull FrameLayout vTimelineMainMsg,
      @NonNull LinearLayout vTimelineMainSearch, @NonNull LinearLayout vTimelineMainSign) {
    this.rootView = rootView;
    this.imgTimelineMainAsk = imgTimelineMainAsk;
    this.imgTimelineMainBaoliao = imgTimelineMainBaoliao;
    this.imgTimelineMainHead = imgTimelineMainHead;
    this.ivDecorationMain = ivDecorationMain;
    this.momentMainRoot = momentMainRoot;
    this.momentsTab = momentsTab;
    this.momentsTabCantainer = momentsTabCantainer;
    this.momentsViewPager = momentsViewPager;
    this.vTimelineMainAsk = vTimelineMainAsk;
    this.vTimelineMainBaoliao = vTimelineMainBaoliao;
    this.vTimelineMainHead = vTimelineMainHead;
    this.vTimelineMainMsg = vTimelineMainMsg;
    this.vTimelineMainSearch = vTimelineMainSearch;
    this.vTimelineMainSign = vTimelineMainSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that it returns the layout's own root and not the parent.
    // bind needs that root to find the views, and attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_main_moment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; inflate(inflater) avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMomentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error code below it. A full pass reaches
    // the return inside, so the code after the block runs only on failure, with id holding the id
    // that was not found.
    missingId: {
      id = R.id.imgTimelineMainAsk;
      // findViewById searches the root and its descendants. A view found with this id but of
      // another type makes the cast throw ClassCastException instead of the missing-view error.
      ImageView imgTimelineMainAsk = (ImageView) rootView.findViewById(id);
      if (imgTimelineMainAsk == null) {
        break missingId;
      }

      id = R.id.imgTimelineMainBaoliao;
      ImageView imgTimelineMainBaoliao = (ImageView) rootView.findViewById(id);
      if (imgTimelineMainBaoliao == null) {
        break missingId;
      }

      id = R.id.imgTimelineMainHead;
      CircleImageView imgTimelineMainHead = (CircleImageView) rootView.findViewById(id);
      if (imgTimelineMainHead == null) {
        break missingId;
      }

      id = R.id.ivDecorationMain;
      MyImageView ivDecorationMain = (MyImageView) rootView.findViewById(id);
      if (ivDecorationMain == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException before the
      // lookups that follow it.
      RelativeLayout momentMainRoot = (RelativeLayout) rootView;

      id = R.id.momentsTab;
      PostTabLayout momentsTab = (PostTabLayout) rootView.findViewById(id);
      if (momentsTab == null) {
        break missingId;
      }

      id = R.id.momentsTabCantainer;
      LinearLayout momentsTabCantainer = (LinearLayout) rootView.findViewById(id);
      if (momentsTabCantainer == null) {
        break missingId;
      }

      id = R.id.momentsViewPager;
      ViewPager momentsViewPager = (ViewPager) rootView.findViewById(id);
      if (momentsViewPager == null) {
        break missingId;
      }

      id = R.id.vTimelineMainAsk;
      LinearLayout vTimelineMainAsk = (LinearLayout) rootView.findViewById(id);
      if (vTimelineMainAsk == null) {
        break missingId;
      }

      id = R.id.vTimelineMainBaoliao;
      LinearLayout vTimelineMainBaoliao = (LinearLayout) rootView.findViewById(id);
      if (vTimelineMainBaoliao == null) {
        break missingId;
      }

      id = R.id.vTimelineMainHead;
      LinearLayout vTimelineMainHead = (LinearLayout) rootView.findViewById(id);
      if (vTimelineMainHead == null) {
        break missingId;
      }

      id = R.id.vTimelineMainMsg;
      FrameLayout vTimelineMainMsg = (FrameLayout) rootView.findViewById(id);
      if (vTimelineMainMsg == null) {
        break missingId;
      }

      id = R.id.vTimelineMainSearch;
      LinearLayout vTimelineMainSearch = (LinearLayout) rootView.findViewById(id);
      if (vTimelineMainSearch == null) {
        break missingId;
      }

      id = R.id.vTimelineMainSign;
      LinearLayout vTimelineMainSign = (LinearLayout) rootView.findViewById(id);
      if (vTimelineMainSign == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, which keeps the @NonNull
      // fields true.
      return new FragmentMainMomentBinding((RelativeLayout) rootView, imgTimelineMainAsk,
          imgTimelineMainBaoliao, imgTimelineMainHead, ivDecorationMain, momentMainRoot, momentsTab,
          momentsTabCantainer, momentsViewPager, vTimelineMainAsk, vTimelineMainBaoliao,
          vTimelineMainHead, vTimelineMainMsg, vTimelineMainSearch, vTimelineMainSign);
    }
    // Turns the numeric id of the failed lookup back into its resource name for the message. For
    // example, if momentsTab is absent, id was last set to R.id.momentsTab and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
