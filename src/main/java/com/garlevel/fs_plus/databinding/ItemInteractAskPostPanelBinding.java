/*
 * Gives typed access to a more button, a list and a title in the item_interact_ask_post_panel
 * layout, whose root is a RelativeLayout. Callers inflate through either inflate method or pass an
 * already inflated view to bind. bind finds btnGoMore, rvList and tvTitle in that order and throws
 * naming the first one missing.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemInteractAskPostPanelBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the incoming view to RelativeLayout, so another root
   * type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGoMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ItemInteractAskPostPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGoMore, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoMore = btnGoMore;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the root.
   */
  @NonNull
  public static ItemInteractAskPostPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractAskPostPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_interact_ask_post_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractAskPostPanelBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. Example: if btnGoMore is found but rvList is not, id equals
    // R.id.rvList after the break, and tvTitle is never checked.
    int id;
    missingId: {
      id = R.id.btnGoMore;
      Button btnGoMore = rootView.findViewById(id);
      if (btnGoMore == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemInteractAskPostPanelBinding((RelativeLayout) rootView, btnGoMore, rvList,
          tvTitle);
    }
    // Resolves the ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
