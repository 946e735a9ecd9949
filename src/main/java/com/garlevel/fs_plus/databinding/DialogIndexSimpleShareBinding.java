/*
 * Binds the dialog_index_simple_share layout: a LinearLayout root, also exposed as
 * llShareContainer, with a cancel Button, a RecyclerView, two title TextViews and a nested panel
 * wrapped by ViewIndexSharePanelBinding. bind resolves the children by ID and takes the container
 * straight from the root. It hands the panel's view to ViewIndexSharePanelBinding.bind so the
 * panel gets its own binding. The holder is built only after every lookup succeeds; the first
 * absent ID ends binding with a NullPointerException naming it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogIndexSimpleShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShareCancel;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final RecyclerView rvShareCardList;

  @NonNull
  public final TextView tvShareCardTitle;

  @NonNull
  public final TextView tvShareLinkTitle;

  /**
   * Typed as a binding object rather than a View; it holds whatever
   * ViewIndexSharePanelBinding.bind returned for the view found under vShareLinkPanel.
   */
  @NonNull
  public final ViewIndexSharePanelBinding vShareLinkPanel;

  private DialogIndexSimpleShareBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnShareCancel, @NonNull LinearLayout llShareContainer,
      @NonNull RecyclerView rvShareCardList, @NonNull TextView tvShareCardTitle,
      @NonNull TextView tvShareLinkTitle, @NonNull ViewIndexSharePanelBinding vShareLinkPanel) {
    this.rootView = rootView;
    this.btnShareCancel = btnShareCancel;
    this.llShareContainer = llShareContainer;
    this.rvShareCardList = rvShareCardList;
    this.tvShareCardTitle = tvShareCardTitle;
    this.tvShareLinkTitle = tvShareLinkTitle;
    this.vShareLinkPanel = vShareLinkPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexSimpleShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexSimpleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_index_simple_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexSimpleShareBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnShareCancel;
      Button btnShareCancel = rootView.findViewById(id);
      if (btnShareCancel == null) {
        break missingId;
      }

      // No lookup here: the root itself is the container, so llShareContainer and getRoot refer to
      // the same object and this step cannot break out.
      LinearLayout llShareContainer = (LinearLayout) rootView;

      id = R.id.rvShareCardList;
      RecyclerView rvShareCardList = rootView.findViewById(id);
      if (rvShareCardList == null) {
        break missingId;
      }

      id = R.id.tvShareCardTitle;
      TextView tvShareCardTitle = rootView.findViewById(id);
      if (tvShareCardTitle == null) {
        break missingId;
      }

      id = R.id.tvShareLinkTitle;
      TextView tvShareLinkTitle = rootView.findViewById(id);
      if (tvShareLinkTitle == null) {
        break missingId;
      }

      id = R.id.vShareLinkPanel;
      // Fetched as a plain View because it is only handed on to the nested binding, not stored.
      View vShareLinkPanel = rootView.findViewById(id);
      if (vShareLinkPanel == null) {
        break missingId;
      }
      // Runs after the null check, so the nested bind starts only once the panel view exists. Any
      // exception it raises leaves this method without building the outer holder.
      ViewIndexSharePanelBinding binding_vShareLinkPanel = ViewIndexSharePanelBinding.bind(vShareLinkPanel);

      return new DialogIndexSimpleShareBinding((LinearLayout) rootView, btnShareCancel,
          llShareContainer, rvShareCardList, tvShareCardTitle, tvShareLinkTitle,
          binding_vShareLinkPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
