/*
 * Binds the views of the activity_broadcast_music_detail layout to typed final fields. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up twenty-one child
 * views by id in a fixed order and hands them, with the root, to the private constructor. If the
 * layout lacks any of those ids, bind throws an exception naming the first missing id, so a
 * binding never exists with a null field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.broadcast.widget.AutoScrollVerticalViewPager;

public final class ActivityBroadcastMusicDetailBinding implements ViewBinding {
  /**
   * The layout's root, cast to RelativeLayout in bind, kept private and handed out only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fakeBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibComment;

  @NonNull
  public final ImageButton ibLove;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final ImageButton ibPlay;

  @NonNull
  public final ImageButton ibPlayList;

  @NonNull
  public final ImageButton ibPre;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivAlbumImg;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final AutoScrollVerticalViewPager vpAnchor;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * the constructor just stores the references.
   */
  private ActivityBroadcastMusicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View fakeBar, @NonNull ImageButton ibBack, @NonNull ImageButton ibComment,
      @NonNull ImageButton ibLove, @NonNull ImageButton ibNext, @NonNull ImageButton ibPlay,
      @NonNull ImageButton ibPlayList, @NonNull ImageButton ibPre, @NonNull ImageButton ibShare,
      @NonNull ImageView ivAlbumImg, @NonNull ImageView ivBgImg, @NonNull RelativeLayout rlTopBar,
      @NonNull AppCompatSeekBar sbProgress, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvAudioTitle, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvLoveCount, @NonNull TextView tvPlayCount,
      @NonNull TextView tvTotalTime, @NonNull AutoScrollVerticalViewPager vpAnchor) {
    this.rootView = rootView;
    this.fakeBar = fakeBar;
    this.ibBack = ibBack;
    this.ibComment = ibComment;
    this.ibLove = ibLove;
    this.ibNext = ibNext;
    this.ibPlay = ibPlay;
    this.ibPlayList = ibPlayList;
    this.ibPre = ibPre;
    this.ibShare = ibShare;
    this.ivAlbumImg = ivAlbumImg;
    this.ivBgImg = ivBgImg;
    this.rlTopBar = rlTopBar;
    this.sbProgress = sbProgress;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvAudioTitle = tvAudioTitle;
    this.tvCommentCount = tvCommentCount;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLoveCount = tvLoveCount;
    this.tvPlayCount = tvPlayCount;
    this.tvTotalTime = tvTotalTime;
    this.vpAnchor = vpAnchor;
  }

  /**
   * Returns the same root instance on every call, the one bind received, whether it was inflated
   * here or supplied by a caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastMusicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout parameters declared on the root element are not
    // turned into LayoutParams until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastMusicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root's layout
    // parameters are generated from it. Attaching by hand below keeps the inflated root, not the
    // parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_broadcast_music_detail, parent, false);
    // With attachToParent true the parent is dereferenced directly, so a caller passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout, for example one an activity set as its
   * content view, and searches the root and its descendants for each id.
   */
  @NonNull
  public static ActivityBroadcastMusicDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookup order only decides what is reported: if fakeBar and vpAnchor were both absent, id
    // would still hold R.id.fakeBar when the block exits, and vpAnchor would never be looked up.
    missingId: {
      id = R.id.fakeBar;
      // findViewById is generic, so the assignment casts the match; a view of another class under
      // this id throws ClassCastException here instead of breaking out of the block.
      View fakeBar = rootView.findViewById(id);
      if (fakeBar == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibComment;
      ImageButton ibComment = rootView.findViewById(id);
      if (ibComment == null) {
        break missingId;
      }

      id = R.id.ibLove;
      ImageButton ibLove = rootView.findViewById(id);
      if (ibLove == null) {
        break missingId;
      }

      id = R.id.ibNext;
      ImageButton ibNext = rootView.findViewById(id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.ibPlay;
      ImageButton ibPlay = rootView.findViewById(id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.ibPlayList;
      ImageButton ibPlayList = rootView.findViewById(id);
      if (ibPlayList == null) {
        break missingId;
      }

      id = R.id.ibPre;
      ImageButton ibPre = rootView.findViewById(id);
      if (ibPre == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivAlbumImg;
      ImageView ivAlbumImg = rootView.findViewById(id);
      if (ivAlbumImg == null) {
        break missingId;
      }

      id = R.id.ivBgImg;
      ImageView ivBgImg = rootView.findViewById(id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.rlTopBar;
      RelativeLayout rlTopBar = rootView.findViewById(id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = rootView.findViewById(id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tvAudioTitle;
      TextView tvAudioTitle = rootView.findViewById(id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvLoveCount;
      TextView tvLoveCount = rootView.findViewById(id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tvPlayCount;
      TextView tvPlayCount = rootView.findViewById(id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.vpAnchor;
      AutoScrollVerticalViewPager vpAnchor = rootView.findViewById(id);
      if (vpAnchor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root element is not a RelativeLayout.
      return new ActivityBroadcastMusicDetailBinding((RelativeLayout) rootView, fakeBar, ibBack,
          ibComment, ibLove, ibNext, ibPlay, ibPlayList, ibPre, ibShare, ivAlbumImg, ivBgImg,
          rlTopBar, sbProgress, tvAlbumTitle, tvAudioTitle, tvCommentCount, tvCurrentTime,
          tvLoveCount, tvPlayCount, tvTotalTime, vpAnchor);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
