/*
 * Binds the views of the dialog_share layout to typed fields. These are five card images, a
 * favourite image, a set of LinearLayout rows, a SeekbarWithIntervals and fourteen text views.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up 34 views
 * by id in a fixed order and stops at the first one not found. The share container field is not
 * looked up; it is the root itself, cast to LinearLayout. Instances come only from bind through
 * the private constructor, and every field is final, so a binding stays tied to one view tree.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.SeekbarWithIntervals;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * card1 through card5 are five separate MyImageView lookups, and bind requires all five, so a
   * layout with fewer card ids fails in bind.
   */
  @NonNull
  public final MyImageView card1;

  @NonNull
  public final MyImageView card2;

  @NonNull
  public final MyImageView card3;

  @NonNull
  public final MyImageView card4;

  @NonNull
  public final MyImageView card5;

  @NonNull
  public final MyImageView imgFav;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llCard1;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llMoments;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llReport;

  /**
   * Holds the same LinearLayout as rootView. bind assigns the root to it instead of searching for
   * a child with its own id.
   */
  @NonNull
  public final LinearLayout llShareCantainer;

  @NonNull
  public final LinearLayout llSina;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout lvSocial;

  /**
   * Assigning a findViewById result to this field casts it to SeekbarWithIntervals, so a view with
   * this id of another class throws ClassCastException in bind.
   */
  @NonNull
  public final SeekbarWithIntervals seekbarWithIntervals;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCard1;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvMoments;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSina;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvZone;

  /**
   * Takes the root plus 35 views, with the root appearing twice: once as rootView and once as
   * llShareCantainer.
   */
  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull MyImageView card1,
      @NonNull MyImageView card2, @NonNull MyImageView card3, @NonNull MyImageView card4,
      @NonNull MyImageView card5, @NonNull MyImageView imgFav, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llCard1, @NonNull LinearLayout llCopyLink,
      @NonNull LinearLayout llCustom, @NonNull LinearLayout llFav, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llMoments, @NonNull LinearLayout llQq, @NonNull LinearLayout llRefresh,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llShareCantainer,
      @NonNull LinearLayout llSina, @NonNull LinearLayout llWechat, @NonNull LinearLayout lvSocial,
      @NonNull SeekbarWithIntervals seekbarWithIntervals, @NonNull TextView tvCancel,
      @NonNull TextView tvCard, @NonNull TextView tvCard1, @NonNull TextView tvCollection,
      @NonNull TextView tvCopyLink, @NonNull TextView tvFav, @NonNull TextView tvMoments,
      @NonNull TextView tvQq, @NonNull TextView tvRefresh, @NonNull TextView tvReport,
      @NonNull TextView tvSina, @NonNull TextView tvTopTitle, @NonNull TextView tvWechat,
      @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.imgFav = imgFav;
    this.llCard = llCard;
    this.llCard1 = llCard1;
    this.llCopyLink = llCopyLink;
    this.llCustom = llCustom;
    this.llFav = llFav;
    this.llFont = llFont;
    this.llMoments = llMoments;
    this.llQq = llQq;
    this.llRefresh = llRefresh;
    this.llReport = llReport;
    this.llShareCantainer = llShareCantainer;
    this.llSina = llSina;
    this.llWechat = llWechat;
    this.lvSocial = lvSocial;
    this.seekbarWithIntervals = seekbarWithIntervals;
    this.tvCancel = tvCancel;
    this.tvCard = tvCard;
    this.tvCard1 = tvCard1;
    this.tvCollection = tvCollection;
    this.tvCopyLink = tvCopyLink;
    this.tvFav = tvFav;
    this.tvMoments = tvMoments;
    this.tvQq = tvQq;
    this.tvRefresh = tvRefresh;
    this.tvReport = tvReport;
    this.tvSina = tvSina;
    this.tvTopTitle = tvTopTitle;
    this.tvWechat = tvWechat;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container exists to build root layout params against, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand on the next lines, so
    // attachToParent true requires a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so when a check breaks out, id still names the view
    // just searched. For example, if every view through seekbarWithIntervals is present but
    // tv_cancel is absent, the first 20 lookups succeed and the exception names tv_cancel.
    missingId: {
      id = R.id.card1;
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // declared type, so a view of the wrong class fails here with ClassCastException rather than
      // through the missing-view report.
      MyImageView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MyImageView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MyImageView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      MyImageView card4 = rootView.findViewById(id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      MyImageView card5 = rootView.findViewById(id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.img_fav;
      MyImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_card1;
      LinearLayout llCard1 = rootView.findViewById(id);
      if (llCard1 == null) {
        break missingId;
      }

      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = rootView.findViewById(id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_fav;
      LinearLayout llFav = rootView.findViewById(id);
      if (llFav == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = rootView.findViewById(id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_moments;
      LinearLayout llMoments = rootView.findViewById(id);
      if (llMoments == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = rootView.findViewById(id);
      if (llReport == null) {
        break missingId;
      }

      // No lookup here: the container is the root cast to LinearLayout, and id still holds
      // R.id.ll_report. A root of another type therefore throws ClassCastException at this line,
      // before the remaining lookups run.
      LinearLayout llShareCantainer = (LinearLayout) rootView;

      // Lookups resume. A missing ll_sina reports its own id because id is reassigned before the
      // search.
      id = R.id.ll_sina;
      LinearLayout llSina = rootView.findViewById(id);
      if (llSina == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.lv_social;
      LinearLayout lvSocial = rootView.findViewById(id);
      if (lvSocial == null) {
        break missingId;
      }

      // The seekbar is looked up by id like the rows. The cast to the custom widget type happens
      // on assignment.
      id = R.id.seekbarWithIntervals;
      SeekbarWithIntervals seekbarWithIntervals = rootView.findViewById(id);
      if (seekbarWithIntervals == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card1;
      TextView tvCard1 = rootView.findViewById(id);
      if (tvCard1 == null) {
        break missingId;
      }

      id = R.id.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = rootView.findViewById(id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView tvFav = rootView.findViewById(id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tv_moments;
      TextView tvMoments = rootView.findViewById(id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_sina;
      TextView tvSina = rootView.findViewById(id);
      if (tvSina == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // tv_zone is the last required view. Only when it is also found does control reach the
      // constructor call.
      id = R.id.tv_zone;
      TextView tvZone = rootView.findViewById(id);
      if (tvZone == null) {
        break missingId;
      }

      // rootView goes in both as the root and, through the earlier cast, as llShareCantainer, so
      // getRoot() and llShareCantainer return one object.
      return new DialogShareBinding((LinearLayout) rootView, card1, card2, card3, card4, card5,
          imgFav, llCard, llCard1, llCopyLink, llCustom, llFav, llFont, llMoments, llQq, llRefresh,
          llReport, llShareCantainer, llSina, llWechat, lvSocial, seekbarWithIntervals, tvCancel,
          tvCard, tvCard1, tvCollection, tvCopyLink, tvFav, tvMoments, tvQq, tvRefresh, tvReport,
          tvSina, tvTopTitle, tvWechat, tvZone);
    }
    // Reached only through a break, so id always holds one of the 34 looked-up ids and never a
    // value for the container, which is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
