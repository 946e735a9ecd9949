/*
 * Binds the layout_bottom_tabbar tree, a RelativeLayout root holding 26 child views reached
 * through typed public fields. bind looks each ID up under the root in field order, stops at the
 * first absent one and reports its resource name, and calls the private constructor only when all
 * 26 are found. Both inflate overloads build the tree and pass its root to bind, so every binding
 * holds non-null views, and getRoot returns the same RelativeLayout for attaching.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class LayoutBottomTabbarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows ViewBinding's View return to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * img1 to img5 are the ImageViews found under IDs img_1 to img_5, and the field names drop the
   * underscore of those IDs.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView ivMomentBarAdd;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout lvMomentAddCantainer;

  @NonNull
  public final LinearLayout lvMomentBarAdd;

  /**
   * The layout ID is also mTvMineMessageCount, so the field keeps that exact name, m prefix
   * included.
   */
  @NonNull
  public final TextView mTvMineMessageCount;

  /**
   * rl1 to rl5 don't share one type: rl2 and rl5 are FrameLayouts and the others are
   * LinearLayouts, matching what bind assigns each lookup to. If a container's type changes in the
   * layout, the matching field, constructor parameter and lookup must change with it.
   */
  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final FrameLayout rl2;

  @NonNull
  public final LinearLayout rl3;

  @NonNull
  public final LinearLayout rl4;

  @NonNull
  public final FrameLayout rl5;

  @NonNull
  public final ImageView tabUnreadMsg;

  /**
   * tv1 to tv5 come from IDs tv_1 to tv_5, while tvTips1 to tvTips5 come from IDs spelled the same
   * as the fields.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  @NonNull
  public final TextView tvTips4;

  @NonNull
  public final TextView tvTips5;

  /**
   * Parameters follow the same order as the lookups in bind and the call at its end. With this
   * many same-typed arguments, a swapped order still compiles and silently binds the wrong views.
   */
  private LayoutBottomTabbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView ivMomentBarAdd,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout lvMomentAddCantainer,
      @NonNull LinearLayout lvMomentBarAdd, @NonNull TextView mTvMineMessageCount,
      @NonNull LinearLayout rl1, @NonNull FrameLayout rl2, @NonNull LinearLayout rl3,
      @NonNull LinearLayout rl4, @NonNull FrameLayout rl5, @NonNull ImageView tabUnreadMsg,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
      @NonNull TextView tvTips3, @NonNull TextView tvTips4, @NonNull TextView tvTips5) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.ivMomentBarAdd = ivMomentBarAdd;
    this.llBottomBar = llBottomBar;
    this.lvMomentAddCantainer = lvMomentAddCantainer;
    this.lvMomentBarAdd = lvMomentBarAdd;
    this.mTvMineMessageCount = mTvMineMessageCount;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.tabUnreadMsg = tabUnreadMsg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
    this.tvTips4 = tvTips4;
    this.tvTips5 = tvTips5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than the parent.
    // Attaching happens afterwards through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomTabbarBinding bind(@NonNull View rootView) {
    int id;
    // Each block stores the ID before looking it up, so breaking out of the label leaves id set to
    // the first view not found. Views after it are never looked up.
    missingId: {
      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_5;
      ImageView img5 = rootView.findViewById(id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.ivMomentBarAdd;
      ImageView ivMomentBarAdd = rootView.findViewById(id);
      if (ivMomentBarAdd == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.lvMomentAddCantainer;
      LinearLayout lvMomentAddCantainer = rootView.findViewById(id);
      if (lvMomentAddCantainer == null) {
        break missingId;
      }

      id = R.id.lvMomentBarAdd;
      LinearLayout lvMomentBarAdd = rootView.findViewById(id);
      if (lvMomentBarAdd == null) {
        break missingId;
      }

      id = R.id.mTvMineMessageCount;
      TextView mTvMineMessageCount = rootView.findViewById(id);
      if (mTvMineMessageCount == null) {
        break missingId;
      }

      id = R.id.rl_1;
      LinearLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      // findViewById is generic, so the result is cast to FrameLayout on assignment. A view of
      // another type under rl_2 throws ClassCastException rather than reaching the null check, and
      // the same holds for rl_5.
      FrameLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      LinearLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      LinearLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_5;
      FrameLayout rl5 = rootView.findViewById(id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.tab_unread_msg;
      ImageView tabUnreadMsg = rootView.findViewById(id);
      if (tabUnreadMsg == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvTips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tvTips3;
      TextView tvTips3 = rootView.findViewById(id);
      if (tvTips3 == null) {
        break missingId;
      }

      id = R.id.tvTips4;
      TextView tvTips4 = rootView.findViewById(id);
      if (tvTips4 == null) {
        break missingId;
      }

      id = R.id.tvTips5;
      TextView tvTips5 = rootView.findViewById(id);
      if (tvTips5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new LayoutBottomTabbarBinding((RelativeLayout) rootView, img1, img2, img3, img4, img5,
          ivMomentBarAdd, llBottomBar, lvMomentAddCantainer, lvMomentBarAdd, mTvMineMessageCount,
          rl1, rl2, rl3, rl4, rl5, tabUnreadMsg, tv1, tv2, tv3, tv4, tv5, tvTips1, tvTips2, tvTips3,
          tvTips4, tvTips5);
    }
    // Reached only by a break. For example, if only tvTips5 is absent, every earlier lookup
    // succeeds and the message names id/tvTips5 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
