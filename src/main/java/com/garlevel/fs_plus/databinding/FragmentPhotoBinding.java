/*
 * Binds the fragment_photo layout to a root FrameLayout and three children: a ProgressBar, a
 * PhotoView and a TextView. Both inflate overloads end in bind, which checks the three ids in
 * order and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.photoview.PhotoView;

public final class FragmentPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbPhoto;

  @NonNull
  public final PhotoView pvPhoto;

  @NonNull
  public final TextView tvPhoto;

  private FragmentPhotoBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbPhoto,
      @NonNull PhotoView pvPhoto, @NonNull TextView tvPhoto) {
    this.rootView = rootView;
    this.pbPhoto = pbPhoto;
    this.pvPhoto = pvPhoto;
    this.tvPhoto = tvPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below, so the returned view is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_photo, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order pb_photo, pv_photo, tv_photo. If the layout lacks both pv_photo and
    // tv_photo, only pv_photo is reported, because the first break ends the block.
    missingId: {
      id = R.id.pb_photo;
      ProgressBar pbPhoto = rootView.findViewById(id);
      if (pbPhoto == null) {
        break missingId;
      }

      id = R.id.pv_photo;
      PhotoView pvPhoto = rootView.findViewById(id);
      if (pvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, so bind accepts only a view whose class is a
      // FrameLayout or a subclass of it.
      return new FragmentPhotoBinding((FrameLayout) rootView, pbPhoto, pvPhoto, tvPhoto);
    }
    // Reached only through a break, when id holds the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
