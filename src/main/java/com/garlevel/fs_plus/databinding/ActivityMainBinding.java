/*
 * Inflates the activity_main layout and keeps typed, final references to its CoordinatorLayout
 * root and the views inside it. Either inflate overload hands the inflated root to bind, which
 * finds each required child by ID in a fixed order and then calls the private constructor. A
 * missing child stops bind with an exception naming the first absent ID, so a returned binding
 * never holds a null view.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootCoordinatorLayout, since bind passes the
   * root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * No public view field can be null after construction, because bind throws before the
   * constructor whenever a lookup fails.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ImageView checkinGif;

  @NonNull
  public final FrameLayout frGuide;

  @NonNull
  public final ImageView imgAdHead;

  @NonNull
  public final ImageView imgDelstartad;

  @NonNull
  public final ImageView imgStartad;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivGuideGif;

  @NonNull
  public final LinearLayout llTeachGif;

  @NonNull
  public final LinearLayout lvUserInfo;

  @NonNull
  public final FrameLayout mainFragment;

  @NonNull
  public final ImageView pximg;

  /**
   * Not looked up by ID; bind casts the root view itself into this field, so it and getRoot refer
   * to one view.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final ImageView teachGif;

  @NonNull
  public final TextView tvAdName;

  /**
   * Private so instances come only from bind, after all lookups have succeeded; the constructor
   * just stores the references.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull FrameLayout bottomContainer,
      @NonNull ImageView checkinGif, @NonNull FrameLayout frGuide, @NonNull ImageView imgAdHead,
      @NonNull ImageView imgDelstartad, @NonNull ImageView imgStartad, @NonNull ImageView ivGuide,
      @NonNull ImageView ivGuideGif, @NonNull LinearLayout llTeachGif,
      @NonNull LinearLayout lvUserInfo, @NonNull FrameLayout mainFragment,
      @NonNull ImageView pximg, @NonNull CoordinatorLayout rootCoordinatorLayout,
      @NonNull ImageView teachGif, @NonNull TextView tvAdName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bottomContainer = bottomContainer;
    this.checkinGif = checkinGif;
    this.frGuide = frGuide;
    this.imgAdHead = imgAdHead;
    this.imgDelstartad = imgDelstartad;
    this.imgStartad = imgStartad;
    this.ivGuide = ivGuide;
    this.ivGuideGif = ivGuideGif;
    this.llTeachGif = llTeachGif;
    this.lvUserInfo = lvUserInfo;
    this.mainFragment = mainFragment;
    this.pximg = pximg;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.teachGif = teachGif;
    this.tvAdName = tvAdName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout params; the manual addView
    // below keeps the root view, rather than the parent, as the object passed to bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which ID is reported when more than one is missing: only the
   * first absent one ever reaches the error message.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id set to the view ID that could not be found.
    missingId: {
      id = R.id.ad_container;
      LinearLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.checkin_gif;
      ImageView checkinGif = rootView.findViewById(id);
      if (checkinGif == null) {
        break missingId;
      }

      id = R.id.frGuide;
      FrameLayout frGuide = rootView.findViewById(id);
      if (frGuide == null) {
        break missingId;
      }

      id = R.id.img_ad_head;
      ImageView imgAdHead = rootView.findViewById(id);
      if (imgAdHead == null) {
        break missingId;
      }

      id = R.id.img_delstartad;
      ImageView imgDelstartad = rootView.findViewById(id);
      if (imgDelstartad == null) {
        break missingId;
      }

      id = R.id.img_startad;
      ImageView imgStartad = rootView.findViewById(id);
      if (imgStartad == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivGuideGif;
      ImageView ivGuideGif = rootView.findViewById(id);
      if (ivGuideGif == null) {
        break missingId;
      }

      id = R.id.ll_teach_gif;
      LinearLayout llTeachGif = rootView.findViewById(id);
      if (llTeachGif == null) {
        break missingId;
      }

      id = R.id.lv_user_info;
      LinearLayout lvUserInfo = rootView.findViewById(id);
      if (lvUserInfo == null) {
        break missingId;
      }

      id = R.id.mainFragment;
      FrameLayout mainFragment = rootView.findViewById(id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.pximg;
      ImageView pximg = rootView.findViewById(id);
      if (pximg == null) {
        break missingId;
      }

      // Uses the root itself, so no lookup or null check is needed, but the cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.teach_gif;
      ImageView teachGif = rootView.findViewById(id);
      if (teachGif == null) {
        break missingId;
      }

      id = R.id.tv_ad_name;
      TextView tvAdName = rootView.findViewById(id);
      if (tvAdName == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, adContainer, bottomContainer,
          checkinGif, frGuide, imgAdHead, imgDelstartad, imgStartad, ivGuide, ivGuideGif,
          llTeachGif, lvUserInfo, mainFragment, pximg, rootCoordinatorLayout, teachGif, tvAdName);
    }
    // Runs only after a break; for example, if img_startad is absent, the six lookups before it
    // succeed and the message names the img_startad resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
