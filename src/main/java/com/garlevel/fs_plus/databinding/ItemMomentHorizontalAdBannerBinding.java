/*
 * Binds the item_moment_horizontal_ad_banner layout, whose ConstraintLayout root holds one
 * required Banner child. inflate builds the tree and passes its root to bind. bind finds the
 * Banner by ID and either returns a binding holding both views or throws when the Banner is
 * absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.to.aboomy.banner.Banner;

public final class ItemMomentHorizontalAdBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner adBanner;

    private ItemMomentHorizontalAdBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner adBanner) {
        this.rootView = rootView;
        this.adBanner = adBanner;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentHorizontalAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentHorizontalAdBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only. addView attaches the root when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_moment_horizontal_ad_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMomentHorizontalAdBannerBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break always reports R.id.adBanner. If the Banner is found but
        // the root is of another class, bind fails at the ConstraintLayout cast instead.
        missingId:
        {
            id = R.id.adBanner;
            Banner adBanner = (Banner) rootView.findViewById(id);
            if (adBanner == null) {
                break missingId;
            }

            return new ItemMomentHorizontalAdBannerBinding((ConstraintLayout) rootView, adBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
