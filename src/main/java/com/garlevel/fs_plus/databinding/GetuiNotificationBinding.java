/*
 * Inflates or accepts the getui_notification view tree and keeps typed, final references to its
 * root and fifty-two of its views, so callers reach each one without searching the tree again.
 * Calls come in through one of the two inflate methods or straight through bind. inflate builds
 * the tree from R.layout.getui_notification, attaches it to a parent if asked, and passes the
 * layout root to bind. bind resolves each required ID in a fixed order and stops at the first one
 * it cannot find, throwing with that ID's resource name; if every lookup succeeds it hands all the
 * views to the private constructor. The references are final, so a binding reflects the tree as it
 * stood when bind ran and does not follow views that are added or replaced later.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * Instances come only from bind, since the constructor is private, so every public field points
 * into the tree that getRoot returns.
 */
public final class GetuiNotificationBinding implements ViewBinding {
    /**
     * Holds the view that bind received; getuiRootView holds the same object, because bind assigns
     * both from that one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.getui_big_bigtext_defaultView; like every view field here, bind only builds
     * a binding once the lookup succeeded, so callers need no null check.
     */
    @NonNull
    public final TextView getuiBigBigtextDefaultView;

    @NonNull
    public final MyImageView getuiBigBigviewDefaultView;

    @NonNull
    public final RelativeLayout getuiBigDefaultContent;

    @NonNull
    public final RelativeLayout getuiBigDefaultView;

    @NonNull
    public final MyImageView getuiBigImageViewHeadsup;

    @NonNull
    public final MyImageView getuiBigImageViewHeadsup2;

    @NonNull
    public final LinearLayout getuiBigNotification;

    @NonNull
    public final TextView getuiBigNotificationContent;

    @NonNull
    public final TextView getuiBigNotificationDate;

    @NonNull
    public final MyImageView getuiBigNotificationIcon;

    @NonNull
    public final MyImageView getuiBigNotificationIcon2;

    @NonNull
    public final TextView getuiBigNotificationTitle;

    @NonNull
    public final TextView getuiBigNotificationTitleCenter;

    @NonNull
    public final TextView getuiBigTextHeadsup;

    @NonNull
    public final MyImageView getuiBigviewBanner;

    @NonNull
    public final MyImageView getuiBigviewExpanded;

    @NonNull
    public final MyImageView getuiHeadsupBanner;

    @NonNull
    public final MyImageView getuiIconHeadsup;

    @NonNull
    public final TextView getuiMessageHeadsup;

    @NonNull
    public final MyImageView getuiNotificationBg;

    @NonNull
    public final TextView getuiNotificationDate;

    @NonNull
    public final TextView getuiNotificationDownloadContent;

    @NonNull
    public final TextView getuiNotificationDownloadContentL;

    @NonNull
    public final TextView getuiNotificationDownloadInfoL;

    @NonNull
    public final LinearLayout getuiNotificationDownloadL;

    /**
     * Bound from getui_notification_download_progressBar_L, a different ID from the one behind
     * getuiNotificationDownloadProgressbar; the two names differ only in letter case and suffix,
     * so check which bar a change is meant for.
     */
    @NonNull
    public final ProgressBar getuiNotificationDownloadProgressBarL;

    @NonNull
    public final ProgressBar getuiNotificationDownloadProgressbar;

    @NonNull
    public final TextView getuiNotificationDownloadTitleL;

    @NonNull
    public final RelativeLayout getuiNotificationHeadsup;

    @NonNull
    public final MyImageView getuiNotificationIcon;

    @NonNull
    public final MyImageView getuiNotificationIcon2;

    @NonNull
    public final LinearLayout getuiNotificationL;

    @NonNull
    public final TextView getuiNotificationLContext;

    @NonNull
    public final MyImageView getuiNotificationLIcon;

    /**
     * Its ID is getui_notification_l_layout, with a lowercase l, unlike the other IDs of this
     * group, which use an uppercase L; searches in the layout file must allow for that.
     */
    @NonNull
    public final RelativeLayout getuiNotificationLLayout;

    @NonNull
    public final RelativeLayout getuiNotificationLLine1;

    @NonNull
    public final LinearLayout getuiNotificationLLine2;

    @NonNull
    public final LinearLayout getuiNotificationLLine3;

    @NonNull
    public final MyImageView getuiNotificationLRightIcon;

    @NonNull
    public final TextView getuiNotificationLTime;

    @NonNull
    public final LinearLayout getuiNotificationStyle1;

    @NonNull
    public final TextView getuiNotificationStyle1Content;

    @NonNull
    public final TextView getuiNotificationStyle1Title;

    @NonNull
    public final LinearLayout getuiNotificationStyle2;

    /**
     * Its ID is getui_notification__style2_title with a double underscore, so it will not turn up
     * when searching the layout for the single-underscore form the field name suggests.
     */
    @NonNull
    public final TextView getuiNotificationStyle2Title;

    @NonNull
    public final LinearLayout getuiNotificationStyle3;

    @NonNull
    public final TextView getuiNotificationStyle3Content;

    @NonNull
    public final LinearLayout getuiNotificationStyle4;

    @NonNull
    public final TextView getuiNotificationTitleL;

    /**
     * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
     * always return the same object.
     */
    @NonNull
    public final RelativeLayout getuiRootView;

    @NonNull
    public final TextView getuiTimeHeadsup;

    @NonNull
    public final TextView getuiTitleHeadsup;

    /**
     * Only stores what bind passes in and performs no checks, so the fields' non-null guarantee
     * rests entirely on bind's lookups. The parameter order must match the argument order in
     * bind's return statement: many neighbouring parameters share a type, so a swap would still
     * compile and silently bind the wrong view to a field.
     */
    private GetuiNotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView getuiBigBigtextDefaultView,
            @NonNull MyImageView getuiBigBigviewDefaultView, @NonNull RelativeLayout getuiBigDefaultContent,
            @NonNull RelativeLayout getuiBigDefaultView, @NonNull MyImageView getuiBigImageViewHeadsup,
            @NonNull MyImageView getuiBigImageViewHeadsup2, @NonNull LinearLayout getuiBigNotification,
            @NonNull TextView getuiBigNotificationContent, @NonNull TextView getuiBigNotificationDate,
            @NonNull MyImageView getuiBigNotificationIcon, @NonNull MyImageView getuiBigNotificationIcon2,
            @NonNull TextView getuiBigNotificationTitle, @NonNull TextView getuiBigNotificationTitleCenter,
            @NonNull TextView getuiBigTextHeadsup, @NonNull MyImageView getuiBigviewBanner,
            @NonNull MyImageView getuiBigviewExpanded, @NonNull MyImageView getuiHeadsupBanner,
            @NonNull MyImageView getuiIconHeadsup, @NonNull TextView getuiMessageHeadsup,
            @NonNull MyImageView getuiNotificationBg, @NonNull TextView getuiNotificationDate,
            @NonNull TextView getuiNotificationDownloadContent, @NonNull TextView getuiNotificationDownloadContentL,
            @NonNull TextView getuiNotificationDownloadInfoL, @NonNull LinearLayout getuiNotificationDownloadL,
            @NonNull ProgressBar getuiNotificationDownloadProgressBarL,
            @NonNull ProgressBar getuiNotificationDownloadProgressbar,
            @NonNull TextView getuiNotificationDownloadTitleL, @NonNull RelativeLayout getuiNotificationHeadsup,
            @NonNull MyImageView getuiNotificationIcon, @NonNull MyImageView getuiNotificationIcon2,
            @NonNull LinearLayout getuiNotificationL, @NonNull TextView getuiNotificationLContext,
            @NonNull MyImageView getuiNotificationLIcon, @NonNull RelativeLayout getuiNotificationLLayout,
            @NonNull RelativeLayout getuiNotificationLLine1, @NonNull LinearLayout getuiNotificationLLine2,
            @NonNull LinearLayout getuiNotificationLLine3, @NonNull MyImageView getuiNotificationLRightIcon,
            @NonNull TextView getuiNotificationLTime, @NonNull LinearLayout getuiNotificationStyle1,
            @NonNull TextView getuiNotificationStyle1Content, @NonNull TextView getuiNotificationStyle1Title,
            @NonNull LinearLayout getuiNotificationStyle2, @NonNull TextView getuiNotificationStyle2Title,
            @NonNull LinearLayout getuiNotificationStyle3, @NonNull TextView getuiNotificationStyle3Content,
            @NonNull LinearLayout getuiNotificationStyle4, @NonNull TextView getuiNotificationTitleL,
            @NonNull RelativeLayout getuiRootView, @NonNull TextView getuiTimeHeadsup,
            @NonNull TextView getuiTitleHeadsup) {
        this.rootView = rootView;
        this.getuiBigBigtextDefaultView = getuiBigBigtextDefaultView;
        this.getuiBigBigviewDefaultView = getuiBigBigviewDefaultView;
        this.getuiBigDefaultContent = getuiBigDefaultContent;
        this.getuiBigDefaultView = getuiBigDefaultView;
        this.getuiBigImageViewHeadsup = getuiBigImageViewHeadsup;
        this.getuiBigImageViewHeadsup2 = getuiBigImageViewHeadsup2;
        this.getuiBigNotification = getuiBigNotification;
        this.getuiBigNotificationContent = getuiBigNotificationContent;
        this.getuiBigNotificationDate = getuiBigNotificationDate;
        this.getuiBigNotificationIcon = getuiBigNotificationIcon;
        this.getuiBigNotificationIcon2 = getuiBigNotificationIcon2;
        this.getuiBigNotificationTitle = getuiBigNotificationTitle;
        this.getuiBigNotificationTitleCenter = getuiBigNotificationTitleCenter;
        this.getuiBigTextHeadsup = getuiBigTextHeadsup;
        this.getuiBigviewBanner = getuiBigviewBanner;
        this.getuiBigviewExpanded = getuiBigviewExpanded;
        this.getuiHeadsupBanner = getuiHeadsupBanner;
        this.getuiIconHeadsup = getuiIconHeadsup;
        this.getuiMessageHeadsup = getuiMessageHeadsup;
        this.getuiNotificationBg = getuiNotificationBg;
        this.getuiNotificationDate = getuiNotificationDate;
        this.getuiNotificationDownloadContent = getuiNotificationDownloadContent;
        this.getuiNotificationDownloadContentL = getuiNotificationDownloadContentL;
        this.getuiNotificationDownloadInfoL = getuiNotificationDownloadInfoL;
        this.getuiNotificationDownloadL = getuiNotificationDownloadL;
        this.getuiNotificationDownloadProgressBarL = getuiNotificationDownloadProgressBarL;
        this.getuiNotificationDownloadProgressbar = getuiNotificationDownloadProgressbar;
        this.getuiNotificationDownloadTitleL = getuiNotificationDownloadTitleL;
        this.getuiNotificationHeadsup = getuiNotificationHeadsup;
        this.getuiNotificationIcon = getuiNotificationIcon;
        this.getuiNotificationIcon2 = getuiNotificationIcon2;
        this.getuiNotificationL = getuiNotificationL;
        this.getuiNotificationLContext = getuiNotificationLContext;
        this.getuiNotificationLIcon = getuiNotificationLIcon;
        this.getuiNotificationLLayout = getuiNotificationLLayout;
        this.getuiNotificationLLine1 = getuiNotificationLLine1;
        this.getuiNotificationLLine2 = getuiNotificationLLine2;
        this.getuiNotificationLLine3 = getuiNotificationLLine3;
        this.getuiNotificationLRightIcon = getuiNotificationLRightIcon;
        this.getuiNotificationLTime = getuiNotificationLTime;
        this.getuiNotificationStyle1 = getuiNotificationStyle1;
        this.getuiNotificationStyle1Content = getuiNotificationStyle1Content;
        this.getuiNotificationStyle1Title = getuiNotificationStyle1Title;
        this.getuiNotificationStyle2 = getuiNotificationStyle2;
        this.getuiNotificationStyle2Title = getuiNotificationStyle2Title;
        this.getuiNotificationStyle3 = getuiNotificationStyle3;
        this.getuiNotificationStyle3Content = getuiNotificationStyle3Content;
        this.getuiNotificationStyle4 = getuiNotificationStyle4;
        this.getuiNotificationTitleL = getuiNotificationTitleL;
        this.getuiRootView = getuiRootView;
        this.getuiTimeHeadsup = getuiTimeHeadsup;
        this.getuiTitleHeadsup = getuiTitleHeadsup;
    }

    /**
     * Returns the view given to bind, typed as RelativeLayout instead of View, which narrows the
     * return type of the ViewBinding method.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container to build layout params for the
     * root from; use the three-argument form when the tree goes into a known ViewGroup.
     */
    @NonNull
    public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with a null parent and attachToParent
     * true, parent.addView throws NullPointerException after the tree has already been inflated.
     */
    @NonNull
    public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching the tree itself, which would make it
        // return the parent instead of the layout root; a non-null parent still lets it build
        // suitable layout params for the root.
        View root = inflater.inflate(R.layout.getui_notification, parent, false);
        if (attachToParent) {
            // The tree is attached before binding, so bind receives the same layout root whether
            // or not it is attached, and addView keeps the layout params the inflater gave the
            // root.
            parent.addView(root);
        }
        // A missing view makes bind throw here, after the tree may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Expects the root of getui_notification. Lookups search this view and its descendants, and
     * the view itself is cast to RelativeLayout. Lookups run in a fixed order, so when several IDs
     * are missing only the first one in that order is reported.
     */
    @NonNull
    public static GetuiNotificationBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the labeled block so its ID can be reported.
        int id;
        // Locals declared inside this block go out of scope after it, so the code that follows can
        // read only id, which still holds the last ID tried.
        missingId: {
            // Example: if this first lookup returns null, id still equals
            // R.id.getui_big_bigtext_defaultView at the break, and the message thrown below names
            // that entry.
            id = R.id.getui_big_bigtext_defaultView;
            // findViewById is generic, so this assignment casts the result; a view of another
            // class under this ID throws ClassCastException here and is not reported as missing.
            TextView getuiBigBigtextDefaultView = rootView.findViewById(id);
            // findViewById returns null when no view in the tree has the ID; if the ID occurs more
            // than once, only the one match it returns is bound.
            if (getuiBigBigtextDefaultView == null) {
                break missingId;
            }

            // Each id assignment has to come before its lookup; if the two lines were swapped, a
            // failure would report the previous ID, which was found.
            id = R.id.getui_big_bigview_defaultView;
            MyImageView getuiBigBigviewDefaultView = rootView.findViewById(id);
            if (getuiBigBigviewDefaultView == null) {
                break missingId;
            }

            id = R.id.getui_big_default_Content;
            RelativeLayout getuiBigDefaultContent = rootView.findViewById(id);
            if (getuiBigDefaultContent == null) {
                break missingId;
            }

            id = R.id.getui_big_defaultView;
            RelativeLayout getuiBigDefaultView = rootView.findViewById(id);
            if (getuiBigDefaultView == null) {
                break missingId;
            }

            id = R.id.getui_big_imageView_headsup;
            MyImageView getuiBigImageViewHeadsup = rootView.findViewById(id);
            if (getuiBigImageViewHeadsup == null) {
                break missingId;
            }

            id = R.id.getui_big_imageView_headsup2;
            MyImageView getuiBigImageViewHeadsup2 = rootView.findViewById(id);
            if (getuiBigImageViewHeadsup2 == null) {
                break missingId;
            }

            id = R.id.getui_big_notification;
            LinearLayout getuiBigNotification = rootView.findViewById(id);
            if (getuiBigNotification == null) {
                break missingId;
            }

            id = R.id.getui_big_notification_content;
            TextView getuiBigNotificationContent = rootView.findViewById(id);
            if (getuiBigNotificationContent == null) {
                break missingId;
            }

            id = R.id.getui_big_notification_date;
            TextView getuiBigNotificationDate = rootView.findViewById(id);
            if (getuiBigNotificationDate == null) {
                break missingId;
            }

            id = R.id.getui_big_notification_icon;
            MyImageView getuiBigNotificationIcon = rootView.findViewById(id);
            if (getuiBigNotificationIcon == null) {
                break missingId;
            }

            id = R.id.getui_big_notification_icon2;
            MyImageView getuiBigNotificationIcon2 = rootView.findViewById(id);
            if (getuiBigNotificationIcon2 == null) {
                break missingId;
            }

            id = R.id.getui_big_notification_title;
            TextView getuiBigNotificationTitle = rootView.findViewById(id);
            if (getuiBigNotificationTitle == null) {
                break missingId;
            }

            id = R.id.getui_big_notification_title_center;
            TextView getuiBigNotificationTitleCenter = rootView.findViewById(id);
            if (getuiBigNotificationTitleCenter == null) {
                break missingId;
            }

            id = R.id.getui_big_text_headsup;
            TextView getuiBigTextHeadsup = rootView.findViewById(id);
            if (getuiBigTextHeadsup == null) {
                break missingId;
            }

            id = R.id.getui_bigview_banner;
            MyImageView getuiBigviewBanner = rootView.findViewById(id);
            if (getuiBigviewBanner == null) {
                break missingId;
            }

            id = R.id.getui_bigview_expanded;
            MyImageView getuiBigviewExpanded = rootView.findViewById(id);
            if (getuiBigviewExpanded == null) {
                break missingId;
            }

            id = R.id.getui_headsup_banner;
            MyImageView getuiHeadsupBanner = rootView.findViewById(id);
            if (getuiHeadsupBanner == null) {
                break missingId;
            }

            id = R.id.getui_icon_headsup;
            MyImageView getuiIconHeadsup = rootView.findViewById(id);
            if (getuiIconHeadsup == null) {
                break missingId;
            }

            id = R.id.getui_message_headsup;
            TextView getuiMessageHeadsup = rootView.findViewById(id);
            if (getuiMessageHeadsup == null) {
                break missingId;
            }

            id = R.id.getui_notification_bg;
            MyImageView getuiNotificationBg = rootView.findViewById(id);
            if (getuiNotificationBg == null) {
                break missingId;
            }

            id = R.id.getui_notification_date;
            TextView getuiNotificationDate = rootView.findViewById(id);
            if (getuiNotificationDate == null) {
                break missingId;
            }

            // Separate from getui_notification_download_content_L, looked up three steps later;
            // the two IDs differ only by the _L suffix.
            id = R.id.getui_notification_download_content;
            TextView getuiNotificationDownloadContent = rootView.findViewById(id);
            if (getuiNotificationDownloadContent == null) {
                break missingId;
            }

            id = R.id.getui_notification_download_content_L;
            TextView getuiNotificationDownloadContentL = rootView.findViewById(id);
            if (getuiNotificationDownloadContentL == null) {
                break missingId;
            }

            id = R.id.getui_notification_download_info_L;
            TextView getuiNotificationDownloadInfoL = rootView.findViewById(id);
            if (getuiNotificationDownloadInfoL == null) {
                break missingId;
            }

            id = R.id.getui_notification_download_L;
            LinearLayout getuiNotificationDownloadL = rootView.findViewById(id);
            if (getuiNotificationDownloadL == null) {
                break missingId;
            }

            // This ID and the next one differ in letter case and suffix (progressBar_L and
            // progressbar), and each is bound to its own field.
            id = R.id.getui_notification_download_progressBar_L;
            ProgressBar getuiNotificationDownloadProgressBarL = rootView.findViewById(id);
            if (getuiNotificationDownloadProgressBarL == null) {
                break missingId;
            }

            id = R.id.getui_notification_download_progressbar;
            ProgressBar getuiNotificationDownloadProgressbar = rootView.findViewById(id);
            if (getuiNotificationDownloadProgressbar == null) {
                break missingId;
            }

            id = R.id.getui_notification_download_title_L;
            TextView getuiNotificationDownloadTitleL = rootView.findViewById(id);
            if (getuiNotificationDownloadTitleL == null) {
                break missingId;
            }

            id = R.id.getui_notification_headsup;
            RelativeLayout getuiNotificationHeadsup = rootView.findViewById(id);
            if (getuiNotificationHeadsup == null) {
                break missingId;
            }

            id = R.id.getui_notification_icon;
            MyImageView getuiNotificationIcon = rootView.findViewById(id);
            if (getuiNotificationIcon == null) {
                break missingId;
            }

            id = R.id.getui_notification_icon2;
            MyImageView getuiNotificationIcon2 = rootView.findViewById(id);
            if (getuiNotificationIcon2 == null) {
                break missingId;
            }

            id = R.id.getui_notification_L;
            LinearLayout getuiNotificationL = rootView.findViewById(id);
            if (getuiNotificationL == null) {
                break missingId;
            }

            id = R.id.getui_notification_L_context;
            TextView getuiNotificationLContext = rootView.findViewById(id);
            if (getuiNotificationLContext == null) {
                break missingId;
            }

            id = R.id.getui_notification_L_icon;
            MyImageView getuiNotificationLIcon = rootView.findViewById(id);
            if (getuiNotificationLIcon == null) {
                break missingId;
            }

            // The lowercase l in this ID is deliberate in the lookup; changing it to match the
            // neighbouring uppercase IDs would make the lookup return null.
            id = R.id.getui_notification_l_layout;
            RelativeLayout getuiNotificationLLayout = rootView.findViewById(id);
            if (getuiNotificationLLayout == null) {
                break missingId;
            }

            id = R.id.getui_notification_L_line1;
            RelativeLayout getuiNotificationLLine1 = rootView.findViewById(id);
            if (getuiNotificationLLine1 == null) {
                break missingId;
            }

            id = R.id.getui_notification_L_line2;
            LinearLayout getuiNotificationLLine2 = rootView.findViewById(id);
            if (getuiNotificationLLine2 == null) {
                break missingId;
            }

            id = R.id.getui_notification_L_line3;
            LinearLayout getuiNotificationLLine3 = rootView.findViewById(id);
            if (getuiNotificationLLine3 == null) {
                break missingId;
            }

            id = R.id.getui_notification_L_right_icon;
            MyImageView getuiNotificationLRightIcon = rootView.findViewById(id);
            if (getuiNotificationLRightIcon == null) {
                break missingId;
            }

            id = R.id.getui_notification_L_time;
            TextView getuiNotificationLTime = rootView.findViewById(id);
            if (getuiNotificationLTime == null) {
                break missingId;
            }

            id = R.id.getui_notification_style1;
            LinearLayout getuiNotificationStyle1 = rootView.findViewById(id);
            if (getuiNotificationStyle1 == null) {
                break missingId;
            }

            id = R.id.getui_notification_style1_content;
            TextView getuiNotificationStyle1Content = rootView.findViewById(id);
            if (getuiNotificationStyle1Content == null) {
                break missingId;
            }

            id = R.id.getui_notification_style1_title;
            TextView getuiNotificationStyle1Title = rootView.findViewById(id);
            if (getuiNotificationStyle1Title == null) {
                break missingId;
            }

            id = R.id.getui_notification_style2;
            LinearLayout getuiNotificationStyle2 = rootView.findViewById(id);
            if (getuiNotificationStyle2 == null) {
                break missingId;
            }

            // Note the double underscore: renaming the ID in the layout to a single underscore
            // would break this lookup.
            id = R.id.getui_notification__style2_title;
            TextView getuiNotificationStyle2Title = rootView.findViewById(id);
            if (getuiNotificationStyle2Title == null) {
                break missingId;
            }

            id = R.id.getui_notification_style3;
            LinearLayout getuiNotificationStyle3 = rootView.findViewById(id);
            if (getuiNotificationStyle3 == null) {
                break missingId;
            }

            id = R.id.getui_notification_style3_content;
            TextView getuiNotificationStyle3Content = rootView.findViewById(id);
            if (getuiNotificationStyle3Content == null) {
                break missingId;
            }

            id = R.id.getui_notification_style4;
            LinearLayout getuiNotificationStyle4 = rootView.findViewById(id);
            if (getuiNotificationStyle4 == null) {
                break missingId;
            }

            id = R.id.getui_notification_title_L;
            TextView getuiNotificationTitleL = rootView.findViewById(id);
            if (getuiNotificationTitleL == null) {
                break missingId;
            }

            // Not an ID lookup: the root itself serves as getuiRootView. A root of another class
            // throws ClassCastException here instead of the missing-view exception. Because this
            // step sits between lookups, a missing view earlier in the order is still reported
            // first.
            RelativeLayout getuiRootView = (RelativeLayout) rootView;

            id = R.id.getui_time_headsup;
            TextView getuiTimeHeadsup = rootView.findViewById(id);
            if (getuiTimeHeadsup == null) {
                break missingId;
            }

            id = R.id.getui_title_headsup;
            TextView getuiTitleHeadsup = rootView.findViewById(id);
            if (getuiTitleHeadsup == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root is cast again here, so getRoot()
            // and getuiRootView return the same object.
            return new GetuiNotificationBinding((RelativeLayout) rootView, getuiBigBigtextDefaultView,
                    getuiBigBigviewDefaultView, getuiBigDefaultContent, getuiBigDefaultView, getuiBigImageViewHeadsup,
                    getuiBigImageViewHeadsup2, getuiBigNotification, getuiBigNotificationContent, getuiBigNotificationDate,
                    getuiBigNotificationIcon, getuiBigNotificationIcon2, getuiBigNotificationTitle, getuiBigNotificationTitleCenter,
                    getuiBigTextHeadsup, getuiBigviewBanner, getuiBigviewExpanded, getuiHeadsupBanner, getuiIconHeadsup,
                    getuiMessageHeadsup, getuiNotificationBg, getuiNotificationDate, getuiNotificationDownloadContent,
                    getuiNotificationDownloadContentL, getuiNotificationDownloadInfoL, getuiNotificationDownloadL,
                    getuiNotificationDownloadProgressBarL, getuiNotificationDownloadProgressbar, getuiNotificationDownloadTitleL,
                    getuiNotificationHeadsup, getuiNotificationIcon, getuiNotificationIcon2, getuiNotificationL,
                    getuiNotificationLContext, getuiNotificationLIcon, getuiNotificationLLayout, getuiNotificationLLine1,
                    getuiNotificationLLine2, getuiNotificationLLine3, getuiNotificationLRightIcon, getuiNotificationLTime,
                    getuiNotificationStyle1, getuiNotificationStyle1Content, getuiNotificationStyle1Title,
                    getuiNotificationStyle2, getuiNotificationStyle2Title, getuiNotificationStyle3,
                    getuiNotificationStyle3Content, getuiNotificationStyle4, getuiNotificationTitleL, getuiRootView,
                    getuiTimeHeadsup, getuiTitleHeadsup);
        }
        // id always comes from R.id, so the name lookup resolves to a full name in the
        // "package:type/entry" form, for example "com.garlevel.fs_plus:id/getui_title_headsup". This
        // gives a readable message instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so neither inflate method declares it; callers that
        // must cope with a layout lacking one of these views have to catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
