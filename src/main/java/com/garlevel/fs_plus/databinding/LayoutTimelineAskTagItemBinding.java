/*
 * Binds the views of the layout_timeline_ask_tag_item layout to typed fields. inflate builds the
 * view tree and passes its root to bind. bind looks up one image view and three text views by ID.
 * It then either wraps them with the LinearLayout root in a new instance or throws when any of
 * them is absent.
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

public final class LayoutTimelineAskTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvIng;

  @NonNull
  public final TextView tvName;

  private LayoutTimelineAskTagItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvHot, @NonNull TextView tvIng, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvHot = tvHot;
    this.tvIng = tvIng;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimelineAskTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimelineAskTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is left to the check below, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.layout_timeline_ask_tag_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimelineAskTagItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this labelled block, so only the first
    // missing view in field order is reported. Reaching the return means all four views were
    // found.
    missingId: {
      ImageView ivBg = rootView.findViewById(R.id.ivBg);
      if (ivBg == null) {
        id = R.id.ivBg;
        break missingId;
      }
      TextView tvHot = rootView.findViewById(R.id.tvHot);
      if (tvHot == null) {
        id = R.id.tvHot;
        break missingId;
      }
      TextView tvIng = rootView.findViewById(R.id.tvIng);
      if (tvIng == null) {
        id = R.id.tvIng;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }
      return new LayoutTimelineAskTagItemBinding((LinearLayout) rootView, ivBg, tvHot, tvIng,
          tvName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
