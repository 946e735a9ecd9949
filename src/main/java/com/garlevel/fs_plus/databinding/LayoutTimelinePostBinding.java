/*
 * Binds the timeline post layout: it inflates the layout or takes an existing view, resolves
 * thirty-three child views by ID, and stores them with the root in public final fields for callers
 * to fill. Both inflate overloads lead to bind, which is the only caller of the private
 * constructor, so every instance has all fields non-null. bind walks the IDs in one fixed nested
 * order and stops at the first lookup that returns null, reporting that ID by resource name. The
 * root also serves as the llToot field, so it must be a LinearLayout.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelinePostBinding implements ViewBinding {
    /**
     * Fields follow the constructor's parameter order, except rootView, which comes first among
     * the parameters. The field list, the constructor and the single call in bind must be kept in
     * step when a view is added or removed.
     */
    public final LinearLayout cImages;
    public final FrameLayout cLeft;
    public final ImageView cLeftImg;
    public final View cMid;
    public final LinearLayout cRight;
    public final FrameLayout cRightBottom;
    public final TextView cRightBottomCount;
    public final ImageView cRightBottomImg;
    public final View cRightMid;
    public final FrameLayout cRightTop;
    public final ImageView cRightTopImg;
    public final ImageView imgTop;
    /**
     * ivDecoration, ivHead and tvContent use view classes from the app and its base library. The
     * view under each of these IDs must be that class or a subclass, or bind throws
     * ClassCastException.
     */
    public final MyImageView ivDecoration;
    public final CircleImageView ivHead;
    public final ImageView ivPosterAuthentication;
    public final View line;
    public final LinearLayout llCategory;
    public final LinearLayout llTime;
    public final LinearLayout llToot;
    public final LinearLayout lvLoc;
    /**
     * Holds the same object as llToot, because bind passes the cast root for both parameters.
     */
    private final LinearLayout rootView;
    public final RelativeLayout rlHead;
    /**
     * Bound from the ID rv_9grid, whose spelling differs from the field name. Search for that ID
     * when editing the layout.
     */
    public final RecyclerView rv9grid;
    /**
     * Declared as an ImageView, so the view with the tvCategoryAdd ID must be an ImageView or a
     * subclass.
     */
    public final ImageView tvCategoryAdd;
    public final TextView tvCategoryName;
    public final TextView tvComeFrom;
    public final TextView tvComment;
    public final FolderTextView tvContent;
    public final TextView tvDistance;
    public final TextView tvLoc;
    public final TextView tvNick;
    public final TextView tvShare;
    public final TextView tvTime;
    public final TextView tvZan;
    public final RelativeLayout vUser;

    /**
     * Many parameters share a type, especially TextView and ImageView, so swapping two arguments
     * in bind would still compile but bind the wrong views. Keep the call's order identical to
     * this list.
     */
    private LayoutTimelinePostBinding(LinearLayout rootView, LinearLayout cImages, FrameLayout cLeft, ImageView cLeftImg, View cMid, LinearLayout cRight, FrameLayout cRightBottom, TextView cRightBottomCount, ImageView cRightBottomImg, View cRightMid, FrameLayout cRightTop, ImageView cRightTopImg, ImageView imgTop, MyImageView ivDecoration, CircleImageView ivHead, ImageView ivPosterAuthentication, View line, LinearLayout llCategory, LinearLayout llTime, LinearLayout llToot, LinearLayout lvLoc, RelativeLayout rlHead, RecyclerView rv9grid, ImageView tvCategoryAdd, TextView tvCategoryName, TextView tvComeFrom, TextView tvComment, FolderTextView tvContent, TextView tvDistance, TextView tvLoc, TextView tvNick, TextView tvShare, TextView tvTime, TextView tvZan, RelativeLayout vUser) {
        this.rootView = rootView;
        this.cImages = cImages;
        this.cLeft = cLeft;
        this.cLeftImg = cLeftImg;
        this.cMid = cMid;
        this.cRight = cRight;
        this.cRightBottom = cRightBottom;
        this.cRightBottomCount = cRightBottomCount;
        this.cRightBottomImg = cRightBottomImg;
        this.cRightMid = cRightMid;
        this.cRightTop = cRightTop;
        this.cRightTopImg = cRightTopImg;
        this.imgTop = imgTop;
        this.ivDecoration = ivDecoration;
        this.ivHead = ivHead;
        this.ivPosterAuthentication = ivPosterAuthentication;
        this.line = line;
        this.llCategory = llCategory;
        this.llTime = llTime;
        this.llToot = llToot;
        this.lvLoc = lvLoc;
        this.rlHead = rlHead;
        this.rv9grid = rv9grid;
        this.tvCategoryAdd = tvCategoryAdd;
        this.tvCategoryName = tvCategoryName;
        this.tvComeFrom = tvComeFrom;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvDistance = tvDistance;
        this.tvLoc = tvLoc;
        this.tvNick = tvNick;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
        this.tvZan = tvZan;
        this.vUser = vUser;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutTimelinePostBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching, so the root has no layout parameters from a container until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    public static LayoutTimelinePostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent only provides layout
        // parameters, and any attaching happens in the next step, so bind works on the same
        // detached-or-added root either way.
        View root = inflater.inflate(R.layout.layout_timeline_post, parent, false);
        // attachToParent set to true requires a non-null parent; otherwise addView fails before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTimelinePostBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when any check below fails it holds the
        // first missing ID in this order. The failure code after the nest relies on that.
        int id = R.id.cImages;
        LinearLayout cImages = rootView.findViewById(R.id.cImages);
        if (cImages != null) {
            id = R.id.cLeft;
            FrameLayout cLeft = rootView.findViewById(R.id.cLeft);
            if (cLeft != null) {
                id = R.id.cLeftImg;
                ImageView cLeftImg = rootView.findViewById(R.id.cLeftImg);
                if (cLeftImg != null) {
                    id = R.id.cMid;
                    View cMid = rootView.findViewById(R.id.cMid);
                    if (cMid != null) {
                        id = R.id.cRight;
                        LinearLayout cRight = rootView.findViewById(R.id.cRight);
                        if (cRight != null) {
                            id = R.id.cRightBottom;
                            FrameLayout cRightBottom = rootView.findViewById(R.id.cRightBottom);
                            if (cRightBottom != null) {
                                id = R.id.cRightBottomCount;
                                TextView cRightBottomCount = rootView.findViewById(R.id.cRightBottomCount);
                                if (cRightBottomCount != null) {
                                    id = R.id.cRightBottomImg;
                                    ImageView cRightBottomImg = rootView.findViewById(R.id.cRightBottomImg);
                                    if (cRightBottomImg != null) {
                                        id = R.id.cRightMid;
                                        View cRightMid = rootView.findViewById(R.id.cRightMid);
                                        if (cRightMid != null) {
                                            id = R.id.cRightTop;
                                            FrameLayout cRightTop = rootView.findViewById(R.id.cRightTop);
                                            if (cRightTop != null) {
                                                id = R.id.cRightTopImg;
                                                ImageView cRightTopImg = rootView.findViewById(R.id.cRightTopImg);
                                                if (cRightTopImg != null) {
                                                    id = R.id.imgTop;
                                                    ImageView imgTop = rootView.findViewById(R.id.imgTop);
                                                    if (imgTop != null) {
                                                        id = R.id.ivDecoration;
                                                        MyImageView ivDecoration = rootView.findViewById(R.id.ivDecoration);
                                                        if (ivDecoration != null) {
                                                            id = R.id.ivHead;
                                                            // findViewById's generic result is cast to
                                                            // CircleImageView on assignment. A view with this ID
                                                            // of a different type throws ClassCastException
                                                            // rather than being reported as missing.
                                                            CircleImageView ivHead = rootView.findViewById(R.id.ivHead);
                                                            if (ivHead != null) {
                                                                id = R.id.ivPosterAuthentication;
                                                                ImageView ivPosterAuthentication = rootView.findViewById(R.id.ivPosterAuthentication);
                                                                if (ivPosterAuthentication != null) {
                                                                    id = R.id.line;
                                                                    View line = rootView.findViewById(R.id.line);
                                                                    if (line != null) {
                                                                        id = R.id.llCategory;
                                                                        LinearLayout llCategory = rootView.findViewById(R.id.llCategory);
                                                                        if (llCategory != null) {
                                                                            id = R.id.llTime;
                                                                            LinearLayout llTime = rootView.findViewById(R.id.llTime);
                                                                            if (llTime != null) {
                                                                                // llToot is not looked up. The root itself is cast,
                                                                                // and id is left at R.id.llTime. After the eighteen
                                                                                // lookups above succeed, a root that is not a
                                                                                // LinearLayout throws ClassCastException here,
                                                                                // before lvLoc is checked.
                                                                                LinearLayout llToot = (LinearLayout) rootView;
                                                                                id = R.id.lvLoc;
                                                                                LinearLayout lvLoc = rootView.findViewById(R.id.lvLoc);
                                                                                if (lvLoc != null) {
                                                                                    id = R.id.rlHead;
                                                                                    RelativeLayout rlHead = rootView.findViewById(R.id.rlHead);
                                                                                    if (rlHead != null) {
                                                                                        // The field is rv9grid, but the ID looked up is
                                                                                        // rv_9grid.
                                                                                        id = R.id.rv_9grid;
                                                                                        RecyclerView rv9grid = rootView.findViewById(R.id.rv_9grid);
                                                                                        if (rv9grid != null) {
                                                                                            id = R.id.tvCategoryAdd;
                                                                                            ImageView tvCategoryAdd = rootView.findViewById(R.id.tvCategoryAdd);
                                                                                            if (tvCategoryAdd != null) {
                                                                                                id = R.id.tvCategoryName;
                                                                                                TextView tvCategoryName = rootView.findViewById(R.id.tvCategoryName);
                                                                                                if (tvCategoryName != null) {
                                                                                                    id = R.id.tvComeFrom;
                                                                                                    TextView tvComeFrom = rootView.findViewById(R.id.tvComeFrom);
                                                                                                    if (tvComeFrom != null) {
                                                                                                        id = R.id.tvComment;
                                                                                                        TextView tvComment = rootView.findViewById(R.id.tvComment);
                                                                                                        if (tvComment != null) {
                                                                                                            id = R.id.tvContent;
                                                                                                            // Same cast rule as ivHead: a view with this ID that
                                                                                                            // is not a FolderTextView fails with
                                                                                                            // ClassCastException, not with the missing-view
                                                                                                            // message.
                                                                                                            FolderTextView tvContent = rootView.findViewById(R.id.tvContent);
                                                                                                            if (tvContent != null) {
                                                                                                                id = R.id.tvDistance;
                                                                                                                TextView tvDistance = rootView.findViewById(R.id.tvDistance);
                                                                                                                if (tvDistance != null) {
                                                                                                                    id = R.id.tvLoc;
                                                                                                                    TextView tvLoc = rootView.findViewById(R.id.tvLoc);
                                                                                                                    if (tvLoc != null) {
                                                                                                                        id = R.id.tvNick;
                                                                                                                        TextView tvNick = rootView.findViewById(R.id.tvNick);
                                                                                                                        if (tvNick != null) {
                                                                                                                            id = R.id.tvShare;
                                                                                                                            TextView tvShare = rootView.findViewById(R.id.tvShare);
                                                                                                                            if (tvShare != null) {
                                                                                                                                id = R.id.tvTime;
                                                                                                                                TextView tvTime = rootView.findViewById(R.id.tvTime);
                                                                                                                                if (tvTime != null) {
                                                                                                                                    id = R.id.tvZan;
                                                                                                                                    TextView tvZan = rootView.findViewById(R.id.tvZan);
                                                                                                                                    if (tvZan != null) {
                                                                                                                                        id = R.id.vUser;
                                                                                                                                        RelativeLayout vUser = rootView.findViewById(R.id.vUser);
                                                                                                                                        if (vUser != null) {
                                                                                                                                            // llToot appears twice in this call, once as the
                                                                                                                                            // root and once in llToot's own slot, so the two
                                                                                                                                            // fields end up referring to one object. The
                                                                                                                                            // remaining thirty-three arguments are the child
                                                                                                                                            // views found above, in constructor order.
                                                                                                                                            return new LayoutTimelinePostBinding(llToot, cImages, cLeft, cLeftImg, cMid, cRight, cRightBottom, cRightBottomCount, cRightBottomImg, cRightMid, cRightTop, cRightTopImg, imgTop, ivDecoration, ivHead, ivPosterAuthentication, line, llCategory, llTime, llToot, lvLoc, rlHead, rv9grid, tvCategoryAdd, tvCategoryName, tvComeFrom, tvComment, tvContent, tvDistance, tvLoc, tvNick, tvShare, tvTime, tvZan, vUser);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: if tvContent is absent, the checks
        // from cImages through tvComment pass, id is R.id.tvContent, and the message ends with its
        // full resource name, such as package:id/tvContent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always throws here and never yields a partial instance, so callers have
        // nothing to null-check on the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
