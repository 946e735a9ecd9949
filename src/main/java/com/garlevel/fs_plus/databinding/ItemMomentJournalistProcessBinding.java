/*
 * Binds the item_moment_journalist_process layout to eight child views under a ConstraintLayout
 * root, three of them held as plain View. inflate creates the tree and always passes its root to
 * bind. bind finds each child by ID and exits to a single throw at the first miss. Otherwise it
 * builds the binding through the private constructor, which stores the views in final fields.
 * Callers get the root through getRoot and the children through the public fields.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemMomentJournalistProcessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivUserAuthentication;

    @NonNull
    public final ImageView ivUserHead;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUserName;

    /**
     * vTimelineBottom, vTimelineTop and vUser are typed as View, so bind does not cast them and
     * any view class at those IDs is accepted.
     */
    @NonNull
    public final View vTimelineBottom;

    @NonNull
    public final View vTimelineTop;

    @NonNull
    public final View vUser;

    /**
     * Arguments arrive in the order bind finds the views and are stored without checks, since bind
     * has already rejected nulls.
     */
    private ItemMomentJournalistProcessBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivUserAuthentication,
                                               @NonNull ImageView ivUserHead, @NonNull TextView tvContent,
                                               @NonNull TextView tvTime, @NonNull TextView tvUserName,
                                               @NonNull View vTimelineBottom, @NonNull View vTimelineTop,
                                               @NonNull View vUser) {
        this.rootView = rootView;
        this.ivUserAuthentication = ivUserAuthentication;
        this.ivUserHead = ivUserHead;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.vTimelineBottom = vTimelineBottom;
        this.vTimelineTop = vTimelineTop;
        this.vUser = vUser;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMomentJournalistProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build the root's layout params from,
        // and the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMomentJournalistProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater, and only when attachToParent
        // is true, in which case parent must be non-null.
        View root = inflater.inflate(R.layout.item_moment_journalist_process, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ItemMomentJournalistProcessBinding bind(@NonNull View rootView) {
        int id; // resource identifier
        // Any null lookup breaks to the throw after the block. id is set just before each lookup,
        // so it names the missing view.
        missingId:
        {
            id = R.id.ivUserAuthentication;
            ImageView ivUserAuthentication = (ImageView) rootView.findViewById(id);
            if (ivUserAuthentication == null) {
                break missingId;
            }

            id = R.id.ivUserHead;
            ImageView ivUserHead = (ImageView) rootView.findViewById(id);
            if (ivUserHead == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = (TextView) rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = (TextView) rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.vTimelineBottom;
            // No cast here, because findViewById already returns View, which is the field's type.
            View vTimelineBottom = rootView.findViewById(id);
            if (vTimelineBottom == null) {
                break missingId;
            }

            id = R.id.vTimelineTop;
            View vTimelineTop = rootView.findViewById(id);
            if (vTimelineTop == null) {
                break missingId;
            }

            id = R.id.vUser;
            View vUser = rootView.findViewById(id);
            if (vUser == null) {
                break missingId;
            }

            // The root cast is the last check, so a root of another class fails with
            // ClassCastException only after all eight children are found.
            return new ItemMomentJournalistProcessBinding((ConstraintLayout) rootView, ivUserAuthentication,
                    ivUserHead, tvContent, tvTime, tvUserName, vTimelineBottom, vTimelineTop, vUser);
        }
        // Example: with vTimelineTop absent, the first six lookups pass and id holds
        // R.id.vTimelineTop. Its full resource name then ends the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
