/*
 * Inflates or binds fragment_index_top and exposes its root LinearLayout and twenty-three child
 * views: two LinearLayouts, five ImageViews, three MyImageViews, ten TextViews, a Toolbar, a
 * RelativeLayout and a FrameLayout. inflate always goes through bind, which checks the
 * twenty-three ids one after another and throws naming the first absent one, so it never returns a
 * half-filled holder. All fields are final, so reflecting a changed tree means calling bind again
 * for a new holder.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class FragmentIndexTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids appBarLayout, appBarLayout0 and appBarLayout1 also appear in FragmentIndexBinding;
   * each bind searches only below its own root, so the two holders resolve them independently.
   */
  @NonNull
  public final LinearLayout appBarLayout;

  @NonNull
  public final ImageView appBarLayout0;

  @NonNull
  public final LinearLayout appBarLayout1;

  @NonNull
  public final MyImageView ivLogo;

  /**
   * ivSel0 through ivSel3 and the tvSel and tvSelTips views form four numbered groups stored as
   * separate fields; this class keeps no array or index linking them, so callers pair them by
   * name.
   */
  @NonNull
  public final ImageView ivSel0;

  @NonNull
  public final ImageView ivSel1;

  @NonNull
  public final ImageView ivSel2;

  @NonNull
  public final ImageView ivSel3;

  @NonNull
  public final MyImageView ivTopSearch;

  @NonNull
  public final MyImageView ivTopTv;

  @NonNull
  public final Toolbar newsToolbar;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * Both snackbar fields are plain TextViews, not Snackbar instances; showing or hiding them is
   * left to the code holding this binding.
   */
  @NonNull
  public final TextView snackbarbottom;

  @NonNull
  public final TextView snackbartop;

  @NonNull
  public final TextView tvSel0;

  @NonNull
  public final TextView tvSel0Tips;

  @NonNull
  public final TextView tvSel1;

  @NonNull
  public final TextView tvSel1Tips;

  @NonNull
  public final TextView tvSel2;

  @NonNull
  public final TextView tvSel2Tips;

  @NonNull
  public final TextView tvSel3;

  @NonNull
  public final TextView tvSel3Tips;

  /**
   * A FrameLayout, not a pager; bind only requires that the id exists and leaves whatever is
   * placed inside it to callers.
   */
  @NonNull
  public final FrameLayout viewPagerCantainer;

  /**
   * Takes twenty-four arguments in the order bind passes them, root first. Adding a view means
   * updating the field, the parameter list, the assignment and the call in bind together, because
   * the same types repeat and a swapped argument of equal type still compiles.
   */
  private FragmentIndexTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBarLayout, @NonNull ImageView appBarLayout0,
      @NonNull LinearLayout appBarLayout1, @NonNull MyImageView ivLogo, @NonNull ImageView ivSel0,
      @NonNull ImageView ivSel1, @NonNull ImageView ivSel2, @NonNull ImageView ivSel3,
      @NonNull MyImageView ivTopSearch, @NonNull MyImageView ivTopTv, @NonNull Toolbar newsToolbar,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView snackbarbottom,
      @NonNull TextView snackbartop, @NonNull TextView tvSel0, @NonNull TextView tvSel0Tips,
      @NonNull TextView tvSel1, @NonNull TextView tvSel1Tips, @NonNull TextView tvSel2,
      @NonNull TextView tvSel2Tips, @NonNull TextView tvSel3, @NonNull TextView tvSel3Tips,
      @NonNull FrameLayout viewPagerCantainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayout0 = appBarLayout0;
    this.appBarLayout1 = appBarLayout1;
    this.ivLogo = ivLogo;
    this.ivSel0 = ivSel0;
    this.ivSel1 = ivSel1;
    this.ivSel2 = ivSel2;
    this.ivSel3 = ivSel3;
    this.ivTopSearch = ivTopSearch;
    this.ivTopTv = ivTopTv;
    this.newsToolbar = newsToolbar;
    this.rlTitleBar = rlTitleBar;
    this.snackbarbottom = snackbarbottom;
    this.snackbartop = snackbartop;
    this.tvSel0 = tvSel0;
    this.tvSel0Tips = tvSel0Tips;
    this.tvSel1 = tvSel1;
    this.tvSel1Tips = tvSel1Tips;
    this.tvSel2 = tvSel2;
    this.tvSel2Tips = tvSel2Tips;
    this.tvSel3 = tvSel3;
    this.tvSel3Tips = tvSel3Tips;
    this.viewPagerCantainer = viewPagerCantainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given; the addView just below does the
    // attaching, so it happens once and only if requested.
    View root = inflater.inflate(R.layout.fragment_index_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // With twenty-three sequential checks, a layout missing several views reports only the
    // earliest. For example, lacking both ivSel2 and tvSel3Tips yields an exception for ivSel2,
    // and tvSel3Tips is reported only after ivSel2 is restored.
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

      // R.id names mix underscore and camelCase forms while the fields are all camelCase; the R.id
      // constant, not the field name, must match the layout.
      id = R.id.iv_logo;
      MyImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSel0;
      ImageView ivSel0 = rootView.findViewById(id);
      if (ivSel0 == null) {
        break missingId;
      }

      id = R.id.ivSel1;
      ImageView ivSel1 = rootView.findViewById(id);
      if (ivSel1 == null) {
        break missingId;
      }

      id = R.id.ivSel2;
      ImageView ivSel2 = rootView.findViewById(id);
      if (ivSel2 == null) {
        break missingId;
      }

      id = R.id.ivSel3;
      ImageView ivSel3 = rootView.findViewById(id);
      if (ivSel3 == null) {
        break missingId;
      }

      id = R.id.iv_top_search;
      MyImageView ivTopSearch = rootView.findViewById(id);
      if (ivTopSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_tv;
      MyImageView ivTopTv = rootView.findViewById(id);
      if (ivTopTv == null) {
        break missingId;
      }

      id = R.id.newsToolbar;
      Toolbar newsToolbar = rootView.findViewById(id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.snackbarbottom;
      TextView snackbarbottom = rootView.findViewById(id);
      if (snackbarbottom == null) {
        break missingId;
      }

      id = R.id.snackbartop;
      TextView snackbartop = rootView.findViewById(id);
      if (snackbartop == null) {
        break missingId;
      }

      id = R.id.tvSel0;
      TextView tvSel0 = rootView.findViewById(id);
      if (tvSel0 == null) {
        break missingId;
      }

      id = R.id.tvSel0Tips;
      TextView tvSel0Tips = rootView.findViewById(id);
      if (tvSel0Tips == null) {
        break missingId;
      }

      id = R.id.tvSel1;
      TextView tvSel1 = rootView.findViewById(id);
      if (tvSel1 == null) {
        break missingId;
      }

      id = R.id.tvSel1Tips;
      TextView tvSel1Tips = rootView.findViewById(id);
      if (tvSel1Tips == null) {
        break missingId;
      }

      id = R.id.tvSel2;
      TextView tvSel2 = rootView.findViewById(id);
      if (tvSel2 == null) {
        break missingId;
      }

      id = R.id.tvSel2Tips;
      TextView tvSel2Tips = rootView.findViewById(id);
      if (tvSel2Tips == null) {
        break missingId;
      }

      id = R.id.tvSel3;
      TextView tvSel3 = rootView.findViewById(id);
      if (tvSel3 == null) {
        break missingId;
      }

      id = R.id.tvSel3Tips;
      TextView tvSel3Tips = rootView.findViewById(id);
      if (tvSel3Tips == null) {
        break missingId;
      }

      id = R.id.view_pager_cantainer;
      FrameLayout viewPagerCantainer = rootView.findViewById(id);
      if (viewPagerCantainer == null) {
        break missingId;
      }

      // The root is cast last, after all children are found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new FragmentIndexTopBinding((LinearLayout) rootView, appBarLayout, appBarLayout0,
          appBarLayout1, ivLogo, ivSel0, ivSel1, ivSel2, ivSel3, ivTopSearch, ivTopTv, newsToolbar,
          rlTitleBar, snackbarbottom, snackbartop, tvSel0, tvSel0Tips, tvSel1, tvSel1Tips, tvSel2,
          tvSel2Tips, tvSel3, tvSel3Tips, viewPagerCantainer);
    }
    // The message ends with the full resource name from getResourceName, such as a
    // package-qualified id/tvSel1 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
