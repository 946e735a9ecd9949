/*
 * Wraps the older topic sub-info row layout: a ConstraintLayout root with ten named children,
 * including ad, hot, channel, click and time views. The root is also exposed publicly as
 * clSubInfo. Both inflate overloads delegate to bind, which looks the children up in declaration
 * order. bind throws on the first id it cannot find, naming it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;

/**
 * ViewBinding wrapper for R.layout.view_index_old_news_topic_sub_info.
 */
public final class ViewIndexOldNewsTopicSubInfoBinding implements ViewBinding {
	/**
	 * Same view as clSubInfo; getRoot returns it.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView adDel;

	@NonNull
	public final TextView adTag;

	@NonNull
	public final ConstraintLayout clSubInfo;

	@NonNull
	public final ImageButton ibMore;

	@NonNull
	public final ImageView imgHot;

	@NonNull
	public final CircleImageView ivCategoryHead;

	@NonNull
	public final TextView tvChannel;

	@NonNull
	public final TextView tvClick;

	@NonNull
	public final TextView tvLabel;

	@NonNull
	public final ImageView tvTag;

	@NonNull
	public final TextView tvTime;

	private ViewIndexOldNewsTopicSubInfoBinding(@NonNull ConstraintLayout rootView,
	                                           @NonNull ImageView adDel,
	                                           @NonNull TextView adTag,
	                                           @NonNull ConstraintLayout clSubInfo,
	                                           @NonNull ImageButton ibMore,
	                                           @NonNull ImageView imgHot,
	                                           @NonNull CircleImageView ivCategoryHead,
	                                           @NonNull TextView tvChannel,
	                                           @NonNull TextView tvClick,
	                                           @NonNull TextView tvLabel,
	                                           @NonNull ImageView tvTag,
	                                           @NonNull TextView tvTime) {
		this.rootView = rootView;
		this.adDel = adDel;
		this.adTag = adTag;
		this.clSubInfo = clSubInfo;
		this.ibMore = ibMore;
		this.imgHot = imgHot;
		this.ivCategoryHead = ivCategoryHead;
		this.tvChannel = tvChannel;
		this.tvClick = tvClick;
		this.tvLabel = tvLabel;
		this.tvTag = tvTag;
		this.tvTime = tvTime;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewIndexOldNewsTopicSubInfoBinding inflate(@NonNull LayoutInflater inflater) {
		// Without a parent the inflated root gets no layout params from its XML attributes.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewIndexOldNewsTopicSubInfoBinding inflate(@NonNull LayoutInflater inflater,
	                                                         @Nullable ViewGroup parent,
	                                                         boolean attachToParent) {
		// The parent supplies only layout params here; attaching is done separately so bind
		// receives the inflated root.
		View root = inflater.inflate(R.layout.view_index_old_news_topic_sub_info, parent, false);
		if (attachToParent) {
			// Needs a non-null parent whenever attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewIndexOldNewsTopicSubInfoBinding bind(@NonNull View rootView) {
		int id;
		// Any break jumps past the return with id still set to the failed lookup, which the
		// message then names.
		MissingId: {
			id = R.id.ad_del;
			ImageView adDel = (ImageView) rootView.findViewById(id);
			if (adDel == null) {
				break MissingId;
			}

			id = R.id.ad_tag;
			TextView adTag = (TextView) rootView.findViewById(id);
			if (adTag == null) {
				break MissingId;
			}

			// clSubInfo is the root itself, so it needs no lookup or null check; the cast throws
			// ClassCastException if the root is not a ConstraintLayout.
			ConstraintLayout clSubInfo = (ConstraintLayout) rootView;

			id = R.id.ibMore;
			ImageButton ibMore = (ImageButton) rootView.findViewById(id);
			if (ibMore == null) {
				break MissingId;
			}

			id = R.id.img_hot;
			ImageView imgHot = (ImageView) rootView.findViewById(id);
			if (imgHot == null) {
				break MissingId;
			}

			id = R.id.ivCategoryHead;
			// The view under ivCategoryHead must be a CircleImageView or a subclass, or the cast
			// throws.
			CircleImageView ivCategoryHead = (CircleImageView) rootView.findViewById(id);
			if (ivCategoryHead == null) {
				break MissingId;
			}

			id = R.id.tv_channel;
			TextView tvChannel = (TextView) rootView.findViewById(id);
			if (tvChannel == null) {
				break MissingId;
			}

			id = R.id.tv_click;
			TextView tvClick = (TextView) rootView.findViewById(id);
			if (tvClick == null) {
				break MissingId;
			}

			id = R.id.tvLabel;
			TextView tvLabel = (TextView) rootView.findViewById(id);
			if (tvLabel == null) {
				break MissingId;
			}

			id = R.id.tv_tag;
			// The view under tv_tag is cast to ImageView, so it must be an ImageView or a subclass
			// or a ClassCastException results.
			ImageView tvTag = (ImageView) rootView.findViewById(id);
			if (tvTag == null) {
				break MissingId;
			}

			id = R.id.tv_time;
			TextView tvTime = (TextView) rootView.findViewById(id);
			if (tvTime == null) {
				break MissingId;
			}

			// The root is passed both as the private root and as clSubInfo.
			return new ViewIndexOldNewsTopicSubInfoBinding((ConstraintLayout) rootView, adDel, adTag,
				clSubInfo, ibMore, imgHot, ivCategoryHead, tvChannel, tvClick, tvLabel, tvTag, tvTime);
		}
		// Example: if tv_click is missing, id equals R.id.tv_click here and getResourceName gives
		// its full package:type/entry name for the exception.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
