/*
 * Binds the layout_timeline_ask layout, a LinearLayout root with twenty-eight required child
 * views, to typed public fields. inflate builds the view tree and hands the root to bind. bind
 * resolves each ID in declaration order and builds the binding only when all are found, throwing
 * on the first that is missing. Several fields come in pairs, such as ivHead and ivHead0, tvNick
 * and tvNick0, vUser and vUser0, and the _inside IDs, so the layout must contain both views of
 * each pair. Fields are final and set once, so the binding keeps no other state.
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

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.FolderTextView;
import com.garlevel.fs_plus.view.MyImageView;

public final class LayoutTimelineAskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivDecoration;

  @NonNull
  public final MyImageView ivDecorationInside;

  /**
   * CircleImageView comes from com.garlevel.baselib.view. The layout must use that class or a
   * subclass for ivHead and ivHead0.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivHead0;

  /**
   * Plain ImageView, so any ImageView subclass under ivHnadleImgs passes the lookup, unlike the
   * MyImageView fields, which need that class or a subclass.
   */
  @NonNull
  public final ImageView ivHnadleImgs;

  @NonNull
  public final ImageView ivImgs;

  @NonNull
  public final ImageView ivPosterAuthentication;

  @NonNull
  public final ImageView ivPosterAuthenticationInside;

  /**
   * Typed as View, so the lookup accepts any view class under R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout lvHandle;

  @NonNull
  public final FrameLayout lvHnadleImgs;

  @NonNull
  public final FrameLayout lvImgs;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHeadInside;

  @NonNull
  public final TextView tvComeFrom;

  @NonNull
  public final TextView tvComment;

  /**
   * FolderTextView from com.garlevel.fs_plus.view; the layout must declare that class or a
   * subclass for tvContent, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FolderTextView tvContent;

  @NonNull
  public final TextView tvDes0;

  /**
   * Same FolderTextView requirement as tvContent.
   */
  @NonNull
  public final FolderTextView tvHandleContent;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNick0;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToComment;

  @NonNull
  public final TextView tvToHandle;

  @NonNull
  public final TextView tvZan;

  /**
   * RelativeLayout while vUser0 is a LinearLayout, so the two IDs need different container classes
   * in the layout.
   */
  @NonNull
  public final RelativeLayout vUser;

  @NonNull
  public final LinearLayout vUser0;

  /**
   * Private; arguments arrive in the same order as the lookups in bind, and bind guarantees none
   * is null.
   */
  private LayoutTimelineAskBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivDecoration, @NonNull MyImageView ivDecorationInside,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivHead0,
      @NonNull ImageView ivHnadleImgs, @NonNull ImageView ivImgs,
      @NonNull ImageView ivPosterAuthentication, @NonNull ImageView ivPosterAuthenticationInside,
      @NonNull View line, @NonNull LinearLayout lvHandle, @NonNull FrameLayout lvHnadleImgs,
      @NonNull FrameLayout lvImgs, @NonNull RelativeLayout rlHead,
      @NonNull RelativeLayout rlHeadInside, @NonNull TextView tvComeFrom,
      @NonNull TextView tvComment, @NonNull FolderTextView tvContent, @NonNull TextView tvDes0,
      @NonNull FolderTextView tvHandleContent, @NonNull TextView tvNick,
      @NonNull TextView tvNick0, @NonNull TextView tvPoints, @NonNull TextView tvTime,
      @NonNull TextView tvToComment, @NonNull TextView tvToHandle, @NonNull TextView tvZan,
      @NonNull RelativeLayout vUser, @NonNull LinearLayout vUser0) {
    this.rootView = rootView;
    this.ivDecoration = ivDecoration;
    this.ivDecorationInside = ivDecorationInside;
    this.ivHead = ivHead;
    this.ivHead0 = ivHead0;
    this.ivHnadleImgs = ivHnadleImgs;
    this.ivImgs = ivImgs;
    this.ivPosterAuthentication = ivPosterAuthentication;
    this.ivPosterAuthenticationInside = ivPosterAuthenticationInside;
    this.line = line;
    this.lvHandle = lvHandle;
    this.lvHnadleImgs = lvHnadleImgs;
    this.lvImgs = lvImgs;
    this.rlHead = rlHead;
    this.rlHeadInside = rlHeadInside;
    this.tvComeFrom = tvComeFrom;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvDes0 = tvDes0;
    this.tvHandleContent = tvHandleContent;
    this.tvNick = tvNick;
    this.tvNick0 = tvNick0;
    this.tvPoints = tvPoints;
    this.tvTime = tvTime;
    this.tvToComment = tvToComment;
    this.tvToHandle = tvToHandle;
    this.tvZan = tvZan;
    this.vUser = vUser;
    this.vUser0 = vUser0;
  }

  /**
   * Returns the LinearLayout that bind received, not a looked-up child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's own layout attributes from the XML get no parent layout params, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated LinearLayout; with true it
    // would return parent and bind would look up IDs under the wrong view.
    View root = inflater.inflate(R.layout.layout_timeline_ask, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineAskBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ivDecoration;
      MyImageView ivDecoration = rootView.findViewById(id);
      if (ivDecoration == null) {
        break missingId;
      }

      // IDs with an _inside suffix map to fields without the underscore, such as
      // ivDecoration_inside to ivDecorationInside; a rename in the layout must be matched here.
      id = R.id.ivDecoration_inside;
      MyImageView ivDecorationInside = rootView.findViewById(id);
      if (ivDecorationInside == null) {
        break missingId;
      }

      id = R.id.ivHead;
      // CircleImageView lookup: a view of another class under ivHead throws ClassCastException on
      // this assignment instead of taking the missing-ID path.
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHead0;
      CircleImageView ivHead0 = rootView.findViewById(id);
      if (ivHead0 == null) {
        break missingId;
      }

      id = R.id.ivHnadleImgs;
      ImageView ivHnadleImgs = rootView.findViewById(id);
      if (ivHnadleImgs == null) {
        break missingId;
      }

      id = R.id.ivImgs;
      ImageView ivImgs = rootView.findViewById(id);
      if (ivImgs == null) {
        break missingId;
      }

      id = R.id.ivPosterAuthentication;
      ImageView ivPosterAuthentication = rootView.findViewById(id);
      if (ivPosterAuthentication == null) {
        break missingId;
      }

      id = R.id.ivPosterAuthentication_inside;
      ImageView ivPosterAuthenticationInside = rootView.findViewById(id);
      if (ivPosterAuthenticationInside == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lvHandle;
      LinearLayout lvHandle = rootView.findViewById(id);
      if (lvHandle == null) {
        break missingId;
      }

      id = R.id.lvHnadleImgs;
      FrameLayout lvHnadleImgs = rootView.findViewById(id);
      if (lvHnadleImgs == null) {
        break missingId;
      }

      id = R.id.lvImgs;
      FrameLayout lvImgs = rootView.findViewById(id);
      if (lvImgs == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlHead_inside;
      RelativeLayout rlHeadInside = rootView.findViewById(id);
      if (rlHeadInside == null) {
        break missingId;
      }

      id = R.id.tvComeFrom;
      TextView tvComeFrom = rootView.findViewById(id);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Checked before tvDes0 and later IDs: when tvContent is missing, the exception names it
      // even if later views are missing too.
      FolderTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDes0;
      TextView tvDes0 = rootView.findViewById(id);
      if (tvDes0 == null) {
        break missingId;
      }

      id = R.id.tvHandleContent;
      FolderTextView tvHandleContent = rootView.findViewById(id);
      if (tvHandleContent == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvNick0;
      TextView tvNick0 = rootView.findViewById(id);
      if (tvNick0 == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToComment;
      TextView tvToComment = rootView.findViewById(id);
      if (tvToComment == null) {
        break missingId;
      }

      id = R.id.tvToHandle;
      TextView tvToHandle = rootView.findViewById(id);
      if (tvToHandle == null) {
        break missingId;
      }

      id = R.id.tvZan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      id = R.id.vUser;
      RelativeLayout vUser = rootView.findViewById(id);
      if (vUser == null) {
        break missingId;
      }

      // Last of the twenty-eight checks; reaching the return below means every field is non-null.
      id = R.id.vUser0;
      LinearLayout vUser0 = rootView.findViewById(id);
      if (vUser0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, after all
      // child lookups have already passed.
      return new LayoutTimelineAskBinding((LinearLayout) rootView, ivDecoration, ivDecorationInside,
          ivHead, ivHead0, ivHnadleImgs, ivImgs, ivPosterAuthentication,
          ivPosterAuthenticationInside, line, lvHandle, lvHnadleImgs, lvImgs, rlHead, rlHeadInside,
          tvComeFrom, tvComment, tvContent, tvDes0, tvHandleContent, tvNick, tvNick0, tvPoints,
          tvTime, tvToComment, tvToHandle, tvZan, vUser, vUser0);
    }
    // id holds the first failing ID; for example, if only tvZan is missing, all lookups before it
    // succeed and the message ends with id/tvZan.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name so the missing view can be found in
    // the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
