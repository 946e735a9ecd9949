/*
 * Wraps the share panel layout: a LinearLayout root with five share buttons and a placeholder
 * view, each found by id. Both inflate overloads end in bind, which resolves the children in field
 * order. bind throws on the first one absent, giving its resource name.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * ViewBinding wrapper for R.layout.view_index_share_panel.
 */
public final class ViewIndexSharePanelBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final Button btnShareImg;

	@NonNull
	public final Button btnShareMoment;

	@NonNull
	public final Button btnShareQQ;

	@NonNull
	public final Button btnShareSina;

	@NonNull
	public final Button btnShareWechat;

	/**
	 * Typed as plain View, so any view class in the layout under this id is accepted.
	 */
	@NonNull
	public final View vPlaceholder;

	private ViewIndexSharePanelBinding(@NonNull LinearLayout rootView,
	                                  @NonNull Button btnShareImg,
	                                  @NonNull Button btnShareMoment,
	                                  @NonNull Button btnShareQQ,
	                                  @NonNull Button btnShareSina,
	                                  @NonNull Button btnShareWechat,
	                                  @NonNull View vPlaceholder) {
		this.rootView = rootView;
		this.btnShareImg = btnShareImg;
		this.btnShareMoment = btnShareMoment;
		this.btnShareQQ = btnShareQQ;
		this.btnShareSina = btnShareSina;
		this.btnShareWechat = btnShareWechat;
		this.vPlaceholder = vPlaceholder;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewIndexSharePanelBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates unattached with no parent, so the root's layout_* attributes are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewIndexSharePanelBinding inflate(@NonNull LayoutInflater inflater,
	                                                @Nullable ViewGroup parent,
	                                                boolean attachToParent) {
		// Passing the parent without attaching gives the root parent-typed layout params and
		// returns the root itself for bind.
		View root = inflater.inflate(R.layout.view_index_share_panel, parent, false);
		if (attachToParent) {
			// When attachToParent is true the parent must be non-null.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewIndexSharePanelBinding bind(@NonNull View rootView) {
		int id;
		// A missing child breaks out with id still holding its id, which the code after the block
		// reports.
		MissingId: {
			id = R.id.btnShareImg;
			// A non-Button view under btnShareImg fails this cast with ClassCastException instead
			// of the missing-view error.
			Button btnShareImg = (Button) rootView.findViewById(id);
			if (btnShareImg == null) {
				break MissingId;
			}

			id = R.id.btnShareMoment;
			Button btnShareMoment = (Button) rootView.findViewById(id);
			if (btnShareMoment == null) {
				break MissingId;
			}

			id = R.id.btnShareQQ;
			Button btnShareQQ = (Button) rootView.findViewById(id);
			if (btnShareQQ == null) {
				break MissingId;
			}

			id = R.id.btnShareSina;
			Button btnShareSina = (Button) rootView.findViewById(id);
			if (btnShareSina == null) {
				break MissingId;
			}

			id = R.id.btnShareWechat;
			Button btnShareWechat = (Button) rootView.findViewById(id);
			if (btnShareWechat == null) {
				break MissingId;
			}

			id = R.id.vPlaceholder;
			// No cast is needed here, so only absence of this id can fail this step.
			View vPlaceholder = rootView.findViewById(id);
			if (vPlaceholder == null) {
				break MissingId;
			}

			// The root cast comes last and throws ClassCastException if the root is not a
			// LinearLayout.
			return new ViewIndexSharePanelBinding((LinearLayout) rootView, btnShareImg, btnShareMoment,
				btnShareQQ, btnShareSina, btnShareWechat, vPlaceholder);
		}
		// Example: if btnShareSina is missing, id equals R.id.btnShareSina here and the message
		// ends with that resource's name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
