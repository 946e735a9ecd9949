/*
 * Binds the item_search_hotword layout, a LinearLayout root holding one ImageView and three
 * TextViews, to final typed fields. The inflate overloads create the tree and delegate to bind.
 * bind resolves the four children in declaration order and throws on the first absent id, so every
 * field of a returned binding is non-null and belongs to the same tree.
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

public final class ItemSearchHotwordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvWord;

  private ItemSearchHotwordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndex,
      @NonNull TextView tvCount, @NonNull TextView tvIndex, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.tvCount = tvCount;
    this.tvIndex = tvIndex;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotwordBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root's layout_* attributes are
    // not turned into LayoutParams and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotwordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself, which bind expects.
    // Adding it to parent is a separate step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_hotword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotwordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_index;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = rootView.findViewById(id);
      if (tvWord == null) {
        break missingId;
      }

      // This is reached only when all four lookups returned non-null. The cast then requires the
      // layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemSearchHotwordBinding((LinearLayout) rootView, ivIndex, tvCount, tvIndex,
          tvWord);
    }
    // For example, if tv_index is missing, iv_index and tv_count pass, the block exits with id set
    // to R.id.tv_index, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
