/*
 * Provides typed access to the item_moment_category_hotizontal_panel layout: a RelativeLayout root
 * with a Button, a RecyclerView and a title TextView. Both inflate overloads funnel into bind.
 * bind fetches the three children by ID and constructs the holder only when all are found. A
 * missing child produces a NullPointerException that names it.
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

public final class ItemMomentCategoryHotizontalPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a Button or a subclass at this ID; another view type makes the typed assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final Button btnAllCategory;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ItemMomentCategoryHotizontalPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAllCategory, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAllCategory = btnAllCategory;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentCategoryHotizontalPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentCategoryHotizontalPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_moment_category_hotizontal_panel, parent, false);
    if (attachToParent) {
      // Adding to parent requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentCategoryHotizontalPanelBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnAllCategory, rvList, tvTitle; for example, with rvList and tvTitle both absent,
    // id is R.id.rvList when the block breaks.
    missingId: {
      id = R.id.btnAllCategory;
      Button btnAllCategory = rootView.findViewById(id);
      if (btnAllCategory == null) {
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

      // All three children exist at this point; the root must be a RelativeLayout for the cast to
      // pass.
      return new ItemMomentCategoryHotizontalPanelBinding((RelativeLayout) rootView, btnAllCategory,
          rvList, tvTitle);
    }
    // The ID of the failed lookup becomes a resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
