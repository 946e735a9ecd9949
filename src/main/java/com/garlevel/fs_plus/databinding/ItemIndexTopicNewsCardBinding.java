/*
 * Binds the item_index_topic_news_card layout: a RecyclerView list plus two included layouts, a
 * title label and a "more" footer, each wrapped in its own nested binding. bind resolves
 * layoutMore, then layoutTitle, then rvList, and binds each include as soon as its root is found.
 * The resulting object exposes the nested bindings, so callers reach the included views without
 * doing their own lookups.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ItemIndexTopicNewsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding's root is the view found under R.id.layoutMore; its child views are reached
   * through its own fields.
   */
  @NonNull
  public final ViewTopicnewsMoreBinding layoutMore;

  /**
   * The nested binding's root is the view with ID layoutTitle, bound by
   * LayoutTopicNewsLabelItemBinding.bind.
   */
  @NonNull
  public final LayoutTopicNewsLabelItemBinding layoutTitle;

  @NonNull
  public final RecyclerView rvList;

  private ItemIndexTopicNewsCardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopicnewsMoreBinding layoutMore,
      @NonNull LayoutTopicNewsLabelItemBinding layoutTitle, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.layoutMore = layoutMore;
    this.layoutTitle = layoutTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexTopicNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTopicNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; adding to parent is done below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_index_topic_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTopicNewsCardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layoutMore;
      View layoutMore = rootView.findViewById(id);
      if (layoutMore == null) {
        break missingId;
      }
      // The nested bind runs right after the footer's root is found, so a missing view inside the
      // footer throws from ViewTopicnewsMoreBinding.bind before layoutTitle or rvList are checked.
      ViewTopicnewsMoreBinding binding_layoutMore = ViewTopicnewsMoreBinding.bind(layoutMore);

      id = R.id.layoutTitle;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any failure inside the title include likewise throws from its own bind, naming the inner
      // ID rather than one from this layout.
      LayoutTopicNewsLabelItemBinding binding_layoutTitle = LayoutTopicNewsLabelItemBinding.bind(layoutTitle);

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both includes and the list have been resolved.
      return new ItemIndexTopicNewsCardBinding((LinearLayout) rootView, binding_layoutMore,
          binding_layoutTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
