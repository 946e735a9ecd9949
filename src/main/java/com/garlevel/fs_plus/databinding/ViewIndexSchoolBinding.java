/*
 * Wraps the school section layout: a LinearLayout root containing two LinearLayout children,
 * llContent and tvLabel, found by id. Both inflate overloads end in bind, which throws on the
 * first child it cannot find. The binding keeps only these view references.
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

/**
 * ViewBinding wrapper for R.layout.view_index_school.
 */
public final class ViewIndexSchoolBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llContent;

	@NonNull
	public final LinearLayout tvLabel;

	private ViewIndexSchoolBinding(@NonNull LinearLayout rootView,
	                              @NonNull LinearLayout llContent,
	                              @NonNull LinearLayout tvLabel) {
		this.rootView = rootView;
		this.llContent = llContent;
		this.tvLabel = tvLabel;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewIndexSchoolBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewIndexSchoolBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable ViewGroup parent,
	                                            boolean attachToParent) {
		// The parent gives the root its layout params while attachment is deferred to the next
		// lines, so bind gets the root rather than the parent.
		View root = inflater.inflate(R.layout.view_index_school, parent, false);
		// A true attachToParent needs a non-null parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewIndexSchoolBinding bind(@NonNull View rootView) {
		int id;
		// A break leaves id at the failed lookup for the message after the block.
		MissingId: {
			id = R.id.ll_content;
			LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
			if (llContent == null) {
				break MissingId;
			}

			id = R.id.tv_label;
			// tvLabel is cast to LinearLayout, so the view under tv_label must be a LinearLayout
			// or a subclass, or a ClassCastException results.
			LinearLayout tvLabel = (LinearLayout) rootView.findViewById(id);
			if (tvLabel == null) {
				break MissingId;
			}

			return new ViewIndexSchoolBinding((LinearLayout) rootView, llContent, tvLabel);
		}
		// Example: if ll_content is absent, the message names R.id.ll_content.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
