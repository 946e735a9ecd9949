/*
 * Wraps the news-detail tips container layout, whose FrameLayout root holds four looked-up
 * children. It exposes the root twice: privately through getRoot and publicly as tipContainer. The
 * inflate overloads funnel into bind, which resolves the children in order and throws on the first
 * id it cannot find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * ViewBinding wrapper for R.layout.view_index_news_detail_tips_container.
 */
public final class ViewIndexNewsDetailTipsContainerBinding implements ViewBinding {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final ImageView ivRedPacket;

	@NonNull
	public final MyImageView tipCard;

	@NonNull
	public final FrameLayout tipContainer;

	@NonNull
	public final ImageView tipGif;

	@NonNull
	public final MyImageView tipPraise;

	private ViewIndexNewsDetailTipsContainerBinding(@NonNull FrameLayout rootView,
	                                                 @NonNull ImageView ivRedPacket,
	                                                 @NonNull MyImageView tipCard,
	                                                 @NonNull FrameLayout tipContainer,
	                                                 @NonNull ImageView tipGif,
	                                                 @NonNull MyImageView tipPraise) {
		this.rootView = rootView;
		this.ivRedPacket = ivRedPacket;
		this.tipCard = tipCard;
		this.tipContainer = tipContainer;
		this.tipGif = tipGif;
		this.tipPraise = tipPraise;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewIndexNewsDetailTipsContainerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewIndexNewsDetailTipsContainerBinding inflate(@NonNull LayoutInflater inflater,
	                                                              @Nullable ViewGroup parent,
	                                                              boolean attachToParent) {
		// The inflater is given the parent only for layout params; attachment happens below so
		// that bind gets the inflated root itself.
		View root = inflater.inflate(R.layout.view_index_news_detail_tips_container, parent, false);
		// When attachToParent is true, parent must be non-null.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewIndexNewsDetailTipsContainerBinding bind(@NonNull View rootView) {
		int id;
		// Any break leaves id holding the lookup that failed, which is what the code after the
		// block names.
		MissingId: {
			id = R.id.ivRedPacket;
			ImageView ivRedPacket = (ImageView) rootView.findViewById(id);
			if (ivRedPacket == null) {
				break MissingId;
			}

			id = R.id.tip_card;
			// The view under tip_card must be a MyImageView or a subclass, otherwise the cast
			// throws ClassCastException.
			MyImageView tipCard = (MyImageView) rootView.findViewById(id);
			if (tipCard == null) {
				break MissingId;
			}

			// tipContainer is the root itself, so it needs no lookup or null check and is the same
			// object as getRoot returns; the cast throws ClassCastException if the view is not a
			// FrameLayout.
			FrameLayout tipContainer = (FrameLayout) rootView;

			id = R.id.tip_gif;
			ImageView tipGif = (ImageView) rootView.findViewById(id);
			if (tipGif == null) {
				break MissingId;
			}

			id = R.id.tip_praise;
			MyImageView tipPraise = (MyImageView) rootView.findViewById(id);
			if (tipPraise == null) {
				break MissingId;
			}

			return new ViewIndexNewsDetailTipsContainerBinding((FrameLayout) rootView, ivRedPacket,
				tipCard, tipContainer, tipGif, tipPraise);
		}
		// Example: a layout lacking tip_gif reaches this line with id equal to R.id.tip_gif, and
		// the message ends with that resource's full name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
