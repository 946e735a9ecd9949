/*
 * Wraps the school item layout, a LinearLayout root with a single MyImageView child found by id.
 * inflate delegates to bind, which throws with the id's resource name when the image is absent.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

/**
 * ViewBinding wrapper for R.layout.view_index_school_item.
 */
public final class ViewIndexSchoolItemBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final MyImageView ivImg;

	private ViewIndexSchoolItemBinding(@NonNull LinearLayout rootView,
	                                  @NonNull MyImageView ivImg) {
		this.rootView = rootView;
		this.ivImg = ivImg;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewIndexSchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewIndexSchoolItemBinding inflate(@NonNull LayoutInflater inflater,
	                                                @Nullable ViewGroup parent,
	                                                boolean attachToParent) {
		// Only layout params come from the parent; the root is added separately, so bind receives
		// the inflated root itself.
		View root = inflater.inflate(R.layout.view_index_school_item, parent, false);
		// parent must be non-null if attachToParent is true.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewIndexSchoolItemBinding bind(@NonNull View rootView) {
		// With one lookup, the check and throw sit inline instead of inside a labelled block.
		int id = R.id.iv_img;
		// A view under iv_img that is not a MyImageView fails this cast with ClassCastException.
		MyImageView ivImg = (MyImageView) rootView.findViewById(id);
		if (ivImg == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// Cast happens after the child check, so a non-LinearLayout root is only detected here.
		return new ViewIndexSchoolItemBinding((LinearLayout) rootView, ivImg);
	}
}
