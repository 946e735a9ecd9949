/*
 * Gives typed access to the item_zone_news layout: one image view and three title text views
 * numbered 0 to 2 under a LinearLayout root. inflate creates the layout and passes its root to
 * bind, which resolves imgName, then tvTitle0, tvTitle1 and tvTitle2 in that order. A missing view
 * makes bind throw instead of returning, so every field of a returned binding refers to a view
 * that was found.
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

public final class ItemZoneNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final TextView tvTitle0;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ItemZoneNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgName,
      @NonNull TextView tvTitle0, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.imgName = imgName;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZoneNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZoneNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching; when attachToParent is true, the parent must be
    // non-null since addView is called on it.
    View root = inflater.inflate(R.layout.item_zone_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZoneNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id only when it fails. For example, with tvTitle1 absent, imgName and
      // tvTitle0 are found first and the error names tvTitle1.
      ImageView imgName = rootView.findViewById(R.id.imgName);
      if (imgName == null) {
        id = R.id.imgName;
        break missingId;
      }

      TextView tvTitle0 = rootView.findViewById(R.id.tvTitle0);
      if (tvTitle0 == null) {
        id = R.id.tvTitle0;
        break missingId;
      }

      TextView tvTitle1 = rootView.findViewById(R.id.tvTitle1);
      if (tvTitle1 == null) {
        id = R.id.tvTitle1;
        break missingId;
      }

      TextView tvTitle2 = rootView.findViewById(R.id.tvTitle2);
      if (tvTitle2 == null) {
        id = R.id.tvTitle2;
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed.
      return new ItemZoneNewsBinding((LinearLayout) rootView, imgName, tvTitle0, tvTitle1,
          tvTitle2);
    }
    // id holds the first ID that was not found; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
