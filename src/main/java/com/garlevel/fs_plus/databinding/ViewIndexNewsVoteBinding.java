/*
 * Wraps the vote item layout: a LinearLayout root holding a hot icon, an inner container and four
 * text views. The root is also exposed publicly as llRootView. The inflate overloads always end in
 * bind, which checks each required child in order and reports the first one absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * ViewBinding wrapper for R.layout.view_index_news_vote.
 */
public final class ViewIndexNewsVoteBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivHot;

	@NonNull
	public final LinearLayout llContainer;

	@NonNull
	public final LinearLayout llRootView;

	@NonNull
	public final TextView tvCount;

	@NonNull
	public final TextView tvDate;

	@NonNull
	public final TextView tvSource;

	@NonNull
	public final TextView tvTitle;

	private ViewIndexNewsVoteBinding(@NonNull LinearLayout rootView,
	                                @NonNull ImageView ivHot,
	                                @NonNull LinearLayout llContainer,
	                                @NonNull LinearLayout llRootView,
	                                @NonNull TextView tvCount,
	                                @NonNull TextView tvDate,
	                                @NonNull TextView tvSource,
	                                @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivHot = ivHot;
		this.llContainer = llContainer;
		this.llRootView = llRootView;
		this.tvCount = tvCount;
		this.tvDate = tvDate;
		this.tvSource = tvSource;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewIndexNewsVoteBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with a null parent, so the root is unattached and its layout_* attributes are
		// not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewIndexNewsVoteBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable ViewGroup parent,
	                                              boolean attachToParent) {
		// Passing the parent while inflating without attaching gives the root parent-typed layout
		// params and keeps the root as the returned view.
		View root = inflater.inflate(R.layout.view_index_news_vote, parent, false);
		if (attachToParent) {
			// parent must be non-null when attachToParent is true.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewIndexNewsVoteBinding bind(@NonNull View rootView) {
		int id;
		// A break from this block leaves id set to the lookup that failed, and the lines after it
		// build the error from id.
		MissingId: {
			id = R.id.iv_hot;
			ImageView ivHot = (ImageView) rootView.findViewById(id);
			if (ivHot == null) {
				break MissingId;
			}

			id = R.id.ll_container;
			// ll_container is a child looked up by id, distinct from llRootView, which is the root
			// itself.
			LinearLayout llContainer = (LinearLayout) rootView.findViewById(id);
			if (llContainer == null) {
				break MissingId;
			}

			// llRootView is the root view, so it needs no null check; the cast throws
			// ClassCastException if the root is not a LinearLayout.
			LinearLayout llRootView = (LinearLayout) rootView;

			id = R.id.tv_count;
			TextView tvCount = (TextView) rootView.findViewById(id);
			if (tvCount == null) {
				break MissingId;
			}

			id = R.id.tv_date;
			TextView tvDate = (TextView) rootView.findViewById(id);
			if (tvDate == null) {
				break MissingId;
			}

			id = R.id.tv_source;
			TextView tvSource = (TextView) rootView.findViewById(id);
			if (tvSource == null) {
				break MissingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = (TextView) rootView.findViewById(id);
			if (tvTitle == null) {
				break MissingId;
			}

			return new ViewIndexNewsVoteBinding((LinearLayout) rootView, ivHot, llContainer, llRootView,
				tvCount, tvDate, tvSource, tvTitle);
		}
		// Example: with tv_source absent, id holds R.id.tv_source and the exception message names
		// that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
