/*
 * Inflates or attaches the news-detail bottom bar layout and wraps it, exposing its LinearLayout
 * root plus eight child views as final fields. Both inflate overloads end in bind. Callers holding
 * a view already inflated from this layout can call bind directly. bind looks the children up in
 * field order and stops at the first one it cannot find. An instance keeps only these references,
 * so it stays usable for as long as the bound view tree does.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * ViewBinding wrapper for R.layout.view_index_news_detail_bottom_bar.
 */
public final class ViewIndexNewsDetailBottomBarBinding implements ViewBinding {
	/**
	 * Holds the view that was handed to bind; getRoot returns it.
	 */
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final FrameLayout flLike;

	@NonNull
	public final ImageView imgZan;

	@NonNull
	public final MyImageView ivComment;

	@NonNull
	public final MyImageView ivShare;

	@NonNull
	public final MyImageView ivShareWechat;

	@NonNull
	public final TextView tvComment;

	@NonNull
	public final TextView tvCommentNum;

	@NonNull
	public final TextView tvZan;

	private ViewIndexNewsDetailBottomBarBinding(@NonNull LinearLayout rootView,
	                                            @NonNull FrameLayout flLike,
	                                            @NonNull ImageView imgZan,
	                                            @NonNull MyImageView ivComment,
	                                            @NonNull MyImageView ivShare,
	                                            @NonNull MyImageView ivShareWechat,
	                                            @NonNull TextView tvComment,
	                                            @NonNull TextView tvCommentNum,
	                                            @NonNull TextView tvZan) {
		this.rootView = rootView;
		this.flLike = flLike;
		this.imgZan = imgZan;
		this.ivComment = ivComment;
		this.ivShare = ivShare;
		this.ivShareWechat = ivShareWechat;
		this.tvComment = tvComment;
		this.tvCommentNum = tvCommentNum;
		this.tvZan = tvZan;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewIndexNewsDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent the root's own layout_* attributes have nothing to be resolved
		// against, so the caller must set layout params when adding the view.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewIndexNewsDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
	                                                          @Nullable ViewGroup parent,
	                                                          boolean attachToParent) {
		// The parent is passed only so the root gets parent-typed layout params. Attaching is done
		// separately below so that the inflated root, not the parent, is what bind receives.
		View root = inflater.inflate(R.layout.view_index_news_detail_bottom_bar, parent, false);
		// A true attachToParent requires a non-null parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewIndexNewsDetailBottomBarBinding bind(@NonNull View rootView) {
		int id;
		// A failed lookup breaks out of this block with id still set to the id that was searched,
		// and the code after the block reports that id.
		MissingId: {
			id = R.id.flLike;
			// findViewById searches rootView and its descendants; a view found under this id but
			// of another class fails the cast with ClassCastException rather than the missing-view
			// error.
			FrameLayout flLike = (FrameLayout) rootView.findViewById(id);
			if (flLike == null) {
				break MissingId;
			}

			id = R.id.img_zan;
			ImageView imgZan = (ImageView) rootView.findViewById(id);
			if (imgZan == null) {
				break MissingId;
			}

			id = R.id.iv_comment;
			MyImageView ivComment = (MyImageView) rootView.findViewById(id);
			if (ivComment == null) {
				break MissingId;
			}

			id = R.id.iv_share;
			MyImageView ivShare = (MyImageView) rootView.findViewById(id);
			if (ivShare == null) {
				break MissingId;
			}

			id = R.id.iv_share_wechat;
			MyImageView ivShareWechat = (MyImageView) rootView.findViewById(id);
			if (ivShareWechat == null) {
				break MissingId;
			}

			id = R.id.tv_comment;
			TextView tvComment = (TextView) rootView.findViewById(id);
			if (tvComment == null) {
				break MissingId;
			}

			id = R.id.tv_comment_num;
			TextView tvCommentNum = (TextView) rootView.findViewById(id);
			if (tvCommentNum == null) {
				break MissingId;
			}

			id = R.id.tv_zan;
			TextView tvZan = (TextView) rootView.findViewById(id);
			if (tvZan == null) {
				break MissingId;
			}

			// The root cast runs only after every child is found, so a root that is not a
			// LinearLayout fails here with ClassCastException.
			return new ViewIndexNewsDetailBottomBarBinding((LinearLayout) rootView, flLike, imgZan,
				ivComment, ivShare, ivShareWechat, tvComment, tvCommentNum, tvZan);
		}
		// Example: if R.id.tv_comment is absent, id equals it at this point and getResourceName
		// gives its package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
