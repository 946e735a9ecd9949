/*
 * Wraps the activity_moment_program_interaction layout, exposing its views through typed final
 * fields. Both inflate methods build the tree and hand its root to bind, which looks up
 * twenty-seven child views by id in a fixed order and calls the private constructor only when
 * every lookup succeeds. The twenty-eighth field, rlParent, is not looked up: it is the root
 * itself cast to RelativeLayout, so it and getRoot refer to the same object. A missing id ends
 * bind with an exception that names the id, and no binding is returned.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.widget.SimpleTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

/**
 * A view binding for {@link R.layout#activity_moment_program_interaction}.
 */
public final class ActivityMomentProgramInteractionBinding implements ViewBinding {
    /**
     * Root of the layout, stored as RelativeLayout because bind casts it; the same reference is
     * also stored in rlParent.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared with a fully qualified type name, unlike the imported types around it; bind assigns
     * it from findViewById, whose generic return type follows the variable it is assigned to.
     */
    @NonNull
    public final com.to.aboomy.banner.Banner adBanner;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button btnMoreProgram;

    @NonNull
    public final XBanner floatBannerAd;

    @NonNull
    public final ImageButton ibAddPost;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibCheckIn;

    @NonNull
    public final ImageButton ibDelFloatAd;

    @NonNull
    public final ImageButton ibMore;

    @NonNull
    public final ImageButton ibPlay;

    @NonNull
    public final ImageView ivBgImg;

    @NonNull
    public final CircleImageView ivProgramImg;

    @NonNull
    public final ImageView ivRatioBg;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final LinearLayout llFloatAd;

    @NonNull
    public final LinearLayout llFrequency;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Not a child lookup: bind fills this with the root view, so rlParent and getRoot() are the
     * same object for every instance.
     */
    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RelativeLayout rlToolbar;

    @NonNull
    public final RecyclerView rvAnchor;

    @NonNull
    public final RecyclerView rvProgram;

    @NonNull
    public final SimpleTabLayout tabLayout;

    @NonNull
    public final TextView tvAnchor;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvProgramDesc;

    @NonNull
    public final TextView tvProgramName;

    @NonNull
    public final View vTopEnd;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; bind is the only caller and passes views it has checked, so the constructor copies
     * them without null checks.
     */
    private ActivityMomentProgramInteractionBinding(@NonNull RelativeLayout rootView,
            @NonNull com.to.aboomy.banner.Banner adBanner, @NonNull AppBarLayout appBar,
            @NonNull Button btnMoreProgram, @NonNull XBanner floatBannerAd,
            @NonNull ImageButton ibAddPost, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibCheckIn, @NonNull ImageButton ibDelFloatAd,
            @NonNull ImageButton ibMore, @NonNull ImageButton ibPlay, @NonNull ImageView ivBgImg,
            @NonNull CircleImageView ivProgramImg, @NonNull ImageView ivRatioBg,
            @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llFloatAd,
            @NonNull LinearLayout llFrequency, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlToolbar,
            @NonNull RecyclerView rvAnchor, @NonNull RecyclerView rvProgram,
            @NonNull SimpleTabLayout tabLayout, @NonNull TextView tvAnchor,
            @NonNull TextView tvFrequency, @NonNull TextView tvProgramDesc,
            @NonNull TextView tvProgramName, @NonNull View vTopEnd, @NonNull ViewPager viewPager) {
        // Field order matches the constructor parameters; since types repeat, such as the six
        // ImageButtons in a row, swapping two arguments at the call in bind would still compile
        // and assign views to the wrong fields.
        this.rootView = rootView;
        this.adBanner = adBanner;
        this.appBar = appBar;
        this.btnMoreProgram = btnMoreProgram;
        this.floatBannerAd = floatBannerAd;
        this.ibAddPost = ibAddPost;
        this.ibBack = ibBack;
        this.ibCheckIn = ibCheckIn;
        this.ibDelFloatAd = ibDelFloatAd;
        this.ibMore = ibMore;
        this.ibPlay = ibPlay;
        this.ivBgImg = ivBgImg;
        this.ivProgramImg = ivProgramImg;
        this.ivRatioBg = ivRatioBg;
        this.llBottomBar = llBottomBar;
        this.llFloatAd = llFloatAd;
        this.llFrequency = llFrequency;
        this.refreshLayout = refreshLayout;
        this.rlParent = rlParent;
        this.rlToolbar = rlToolbar;
        this.rvAnchor = rvAnchor;
        this.rvProgram = rvProgram;
        this.tabLayout = tabLayout;
        this.tvAnchor = tvAnchor;
        this.tvFrequency = tvFrequency;
        this.tvProgramDesc = tvProgramDesc;
        this.tvProgramName = tvProgramName;
        this.vTopEnd = vTopEnd;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMomentProgramInteractionBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container supplies layout
        // params; the caller places getRoot into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMomentProgramInteractionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than parent; the addView below does the attaching, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_moment_program_interaction, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, but bind searches only under root, so views elsewhere
            // in parent cannot satisfy a lookup.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, not only one produced by inflate; a root
     * that is not a RelativeLayout fails at the rlParent cast unless an earlier id is missing
     * first.
     */
    @NonNull
    public static ActivityMomentProgramInteractionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes id before its lookup, so after a break id holds the id that failed.
        // Example: if llFrequency is absent, the fifteen lookups before it succeed, id equals
        // R.id.llFrequency, and those views are discarded.
        missingId:
        {
            id = R.id.adBanner;
            com.to.aboomy.banner.Banner adBanner = rootView.findViewById(id);
            if (adBanner == null) {
                break missingId;
            }

            id = R.id.appBar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.btnMoreProgram;
            Button btnMoreProgram = rootView.findViewById(id);
            if (btnMoreProgram == null) {
                break missingId;
            }

            id = R.id.floatBannerAd;
            XBanner floatBannerAd = rootView.findViewById(id);
            if (floatBannerAd == null) {
                break missingId;
            }

            id = R.id.ibAddPost;
            ImageButton ibAddPost = rootView.findViewById(id);
            if (ibAddPost == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = rootView.findViewById(id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibCheckIn;
            ImageButton ibCheckIn = rootView.findViewById(id);
            if (ibCheckIn == null) {
                break missingId;
            }

            id = R.id.ibDelFloatAd;
            ImageButton ibDelFloatAd = rootView.findViewById(id);
            if (ibDelFloatAd == null) {
                break missingId;
            }

            id = R.id.ibMore;
            ImageButton ibMore = rootView.findViewById(id);
            if (ibMore == null) {
                break missingId;
            }

            id = R.id.ibPlay;
            ImageButton ibPlay = rootView.findViewById(id);
            if (ibPlay == null) {
                break missingId;
            }

            id = R.id.ivBgImg;
            ImageView ivBgImg = rootView.findViewById(id);
            if (ivBgImg == null) {
                break missingId;
            }

            id = R.id.ivProgramImg;
            // The declared CircleImageView type decides the cast at this assignment; a layout that
            // uses a plain ImageView for this id fails with ClassCastException, not with the
            // missing-view exception.
            CircleImageView ivProgramImg = rootView.findViewById(id);
            if (ivProgramImg == null) {
                break missingId;
            }

            id = R.id.ivRatioBg;
            ImageView ivRatioBg = rootView.findViewById(id);
            if (ivRatioBg == null) {
                break missingId;
            }

            id = R.id.llBottomBar;
            LinearLayout llBottomBar = rootView.findViewById(id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.llFloatAd;
            LinearLayout llFloatAd = rootView.findViewById(id);
            if (llFloatAd == null) {
                break missingId;
            }

            id = R.id.llFrequency;
            LinearLayout llFrequency = rootView.findViewById(id);
            if (llFrequency == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // No lookup or null check, since rootView is the layout root and is @NonNull. The cast
            // sits between the refreshLayout and rlToolbar lookups, so a root of another type
            // throws ClassCastException here, before any later id is checked.
            RelativeLayout rlParent = (RelativeLayout) rootView;

            id = R.id.rlToolbar;
            RelativeLayout rlToolbar = rootView.findViewById(id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.rvAnchor;
            RecyclerView rvAnchor = rootView.findViewById(id);
            if (rvAnchor == null) {
                break missingId;
            }

            id = R.id.rvProgram;
            RecyclerView rvProgram = rootView.findViewById(id);
            if (rvProgram == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SimpleTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvAnchor;
            TextView tvAnchor = rootView.findViewById(id);
            if (tvAnchor == null) {
                break missingId;
            }

            id = R.id.tvFrequency;
            TextView tvFrequency = rootView.findViewById(id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tvProgramDesc;
            TextView tvProgramDesc = rootView.findViewById(id);
            if (tvProgramDesc == null) {
                break missingId;
            }

            id = R.id.tvProgramName;
            TextView tvProgramName = rootView.findViewById(id);
            if (tvProgramName == null) {
                break missingId;
            }

            id = R.id.vTopEnd;
            View vTopEnd = rootView.findViewById(id);
            if (vTopEnd == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all twenty-seven lookups succeed; rootView is cast again for the
            // root argument, and rlParent carries the same object, so those two constructor
            // arguments are identical.
            return new ActivityMomentProgramInteractionBinding((RelativeLayout) rootView, adBanner,
                    appBar, btnMoreProgram, floatBannerAd, ibAddPost, ibBack, ibCheckIn,
                    ibDelFloatAd, ibMore, ibPlay, ivBgImg, ivProgramImg, ivRatioBg, llBottomBar,
                    llFloatAd, llFrequency, refreshLayout, rlParent, rlToolbar, rvAnchor,
                    rvProgram, tabLayout, tvAnchor, tvFrequency, tvProgramDesc, tvProgramName,
                    vTopEnd, viewPager);
        }
        // Converts the failing id to its package:type/entry resource name for the message;
        // Resources.NotFoundException would be thrown instead if the id had no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent view through NullPointerException with the id name appended; bind
        // never returns a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
