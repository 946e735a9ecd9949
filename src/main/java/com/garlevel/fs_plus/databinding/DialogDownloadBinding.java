/*
 * Binds the dialog_download layout, a LinearLayout root holding a ProgressBar, an ImageView, a
 * nested LinearLayout and four TextViews, and exposes each as a final field. Both inflate
 * overloads funnel into bind. bind resolves the seven IDs one by one and calls the private
 * constructor only once every lookup has succeeded. A missing view ends the search at once, and
 * its ID is turned into a resource name for the NullPointerException message.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar commonProgress;

  @NonNull
  public final ImageView imgRocket;

  @NonNull
  public final TextView ivClose;

  /**
   * This LinearLayout is located by an ID lookup, while getRoot returns whatever view was passed
   * to bind.
   */
  @NonNull
  public final LinearLayout llUpdateCantainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar commonProgress, @NonNull ImageView imgRocket,
      @NonNull TextView ivClose, @NonNull LinearLayout llUpdateCantainer,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.commonProgress = commonProgress;
    this.imgRocket = imgRocket;
    this.ivClose = ivClose;
    this.llUpdateCantainer = llUpdateCantainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when parent is non-null, it
    // only supplies layout params until the addView call.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_progress;
      ProgressBar commonProgress = rootView.findViewById(id);
      if (commonProgress == null) {
        break missingId;
      }

      id = R.id.imgRocket;
      ImageView imgRocket = rootView.findViewById(id);
      if (imgRocket == null) {
        break missingId;
      }

      // A view with this ID that is not a TextView makes the assignment throw ClassCastException
      // rather than the missing-ID error.
      id = R.id.iv_close;
      TextView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_update_cantainer;
      LinearLayout llUpdateCantainer = rootView.findViewById(id);
      if (llUpdateCantainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new DialogDownloadBinding((LinearLayout) rootView, commonProgress, imgRocket, ivClose,
          llUpdateCantainer, tvContent, tvTitle, tvUpdate);
    }
    // Converts the failing numeric ID into its resource name for the message. A tree missing only
    // tv_update produces an error ending in that entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
