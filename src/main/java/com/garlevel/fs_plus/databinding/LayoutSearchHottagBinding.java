/*
 * Binds the four views of the layout_search_hottag row, one image and three text views, under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind resolves iv_index,
 * tv_count, tv_index and tv_word in that order. It builds the binding only when all four exist;
 * otherwise it throws with the name of the first ID it could not find.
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

public final class LayoutSearchHottagBinding implements ViewBinding {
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

  private LayoutSearchHottagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIndex,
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

  /**
   * With no parent, the inflater creates no layout params for the root, so the root's own layout
   * attributes take effect only once a container gives it params.
   */
  @NonNull
  public static LayoutSearchHottagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHottagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_hottag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHottagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a shared exit: any null lookup jumps past the return to the throw
    // below, and id still holds the ID that failed.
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

      // This line runs only after all four lookups returned views, so every public field of the
      // binding is non-null.
      return new LayoutSearchHottagBinding((LinearLayout) rootView, ivIndex, tvCount, tvIndex,
          tvWord);
    }
    // The numeric ID is turned into its resource name. If tv_count is missing, for example, the
    // message names tv_count instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
