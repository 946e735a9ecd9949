/*
 * Gives typed access to the three child views of the item_interact_fireworks_hot_topic layout: a
 * Banner from the imported banner library, a button and a title text view, all under a
 * RelativeLayout root. inflate builds the view tree and passes it to bind. bind finds each child
 * by ID and throws if any is absent.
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
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.to.aboomy.banner.Banner;

public final class ItemInteractFireworksHotTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnGoMore;

  @NonNull
  public final TextView tvTitle;

  private ItemInteractFireworksHotTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner banner, @NonNull Button btnGoMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnGoMore = btnGoMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractFireworksHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractFireworksHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, so bind receives it. When
    // attaching is asked for, it happens on the next line and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_interact_fireworks_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractFireworksHotTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order banner, btnGoMore, tvTitle. The first missing view stops the rest,
    // and its ID is the one reported.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnGoMore;
      Button btnGoMore = rootView.findViewById(id);
      if (btnGoMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one or the cast
      // throws ClassCastException.
      return new ItemInteractFireworksHotTopicBinding((RelativeLayout) rootView, banner, btnGoMore,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
