/*
 * Wraps the sub-info row layout: a ConstraintLayout root holding a more button, an ad-delete
 * image, a CircleImageView head and five text views. bind resolves these by id in declaration
 * order and stops with an exception at the first absent one. inflate only produces the root and
 * delegates to bind. The root is exposed both through getRoot and as the public clSubInfo field.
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
 * ViewBinding wrapper for R.layout.view_index_news_sub_info.
 */
public final class ViewIndexNewsSubInfoBinding implements ViewBinding {
	/**
	 * Same object as clSubInfo; bind passes the root view for both.
	 */
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout clSubInfo;

	@NonNull
	public final ImageButton ibMore;

	@NonNull
	public final ImageView ivAdDel;

	@NonNull
	public final CircleImageView ivCategoryHead;

	@NonNull
	public final TextView tvAdTag;

	@NonNull
	public final TextView tvCategoryName;

	@NonNull
	public final TextView tvHeatCount;

	@NonNull
	public final TextView tvLabel;

	@NonNull
	public final TextView tvTime;

	private ViewIndexNewsSubInfoBinding(@NonNull ConstraintLayout rootView,
	                                   @NonNull ConstraintLayout clSubInfo,
	                                   @NonNull ImageButton ibMore,
	                                   @NonNull ImageView ivAdDel,
	                                   @NonNull CircleImageView ivCategoryHead,
	                                   @NonNull TextView tvAdTag,
	                                   @NonNull TextView tvCategoryName,
	                                   @NonNull TextView tvHeatCount,
	                                   @NonNull TextView tvLabel,
	                                   @NonNull TextView tvTime) {
		this.rootView = rootView;
		this.clSubInfo = clSubInfo;
		this.ibMore = ibMore;
		this.ivAdDel = ivAdDel;
		this.ivCategoryHead = ivCategoryHead;
		this.tvAdTag = tvAdTag;
		this.tvCategoryName = tvCategoryName;
		this.tvHeatCount = tvHeatCount;
		this.tvLabel = tvLabel;
		this.tvTime = tvTime;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewIndexNewsSubInfoBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root's layout_* attributes are not applied until the
		// caller adds it somewhere with params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewIndexNewsSubInfoBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable ViewGroup parent,
	                                                 boolean attachToParent) {
		// attachToRoot is false so the return value is the inflated root; the parent still
		// supplies the layout params type.
		View root = inflater.inflate(R.layout.view_index_news_sub_info, parent, false);
		if (attachToParent) {
			// A true attachToParent with a null parent cannot be honoured here.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewIndexNewsSubInfoBinding bind(@NonNull View rootView) {
		int id;
		// Each missing child breaks out with id set to that child's id, so the error reports
		// exactly which lookup failed.
		MissingId: {
			// The root doubles as clSubInfo without a search; the cast throws ClassCastException
			// before any lookup if the view is not a ConstraintLayout.
			ConstraintLayout clSubInfo = (ConstraintLayout) rootView;

			id = R.id.ibMore;
			ImageButton ibMore = (ImageButton) rootView.findViewById(id);
			if (ibMore == null) {
				break MissingId;
			}

			id = R.id.ivAdDel;
			ImageView ivAdDel = (ImageView) rootView.findViewById(id);
			if (ivAdDel == null) {
				break MissingId;
			}

			id = R.id.ivCategoryHead;
			// The view under ivCategoryHead must be a CircleImageView, otherwise the cast fails
			// with ClassCastException.
			CircleImageView ivCategoryHead = (CircleImageView) rootView.findViewById(id);
			if (ivCategoryHead == null) {
				break MissingId;
			}

			id = R.id.tvAdTag;
			TextView tvAdTag = (TextView) rootView.findViewById(id);
			if (tvAdTag == null) {
				break MissingId;
			}

			id = R.id.tvCategoryName;
			TextView tvCategoryName = (TextView) rootView.findViewById(id);
			if (tvCategoryName == null) {
				break MissingId;
			}

			id = R.id.tvHeatCount;
			TextView tvHeatCount = (TextView) rootView.findViewById(id);
			if (tvHeatCount == null) {
				break MissingId;
			}

			id = R.id.tvLabel;
			TextView tvLabel = (TextView) rootView.findViewById(id);
			if (tvLabel == null) {
				break MissingId;
			}

			id = R.id.tvTime;
			TextView tvTime = (TextView) rootView.findViewById(id);
			if (tvTime == null) {
				break MissingId;
			}

			// Both constructor arguments for the root and clSubInfo are the same view.
			return new ViewIndexNewsSubInfoBinding((ConstraintLayout) rootView, clSubInfo, ibMore, ivAdDel,
				ivCategoryHead, tvAdTag, tvCategoryName, tvHeatCount, tvLabel, tvTime);
		}
		// Example: if tvHeatCount is missing, id equals R.id.tvHeatCount here and its resource
		// name is appended to the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
