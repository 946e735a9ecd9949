/*
 * Binds the dialog_update layout to typed fields: a MyImageView, four text views and an inner
 * LinearLayout container, all under a LinearLayout root. Either inflate overload creates the
 * layout and hands the root to bind. bind resolves each view by id in declaration order and throws
 * on the first one absent. Construction happens only through bind, and the fields are final.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView imgRocket;

  /**
   * Declared and looked up as a TextView, so the iv_close view in the layout must be a TextView or
   * a subclass. An ImageView there throws ClassCastException in bind.
   */
  @NonNull
  public final TextView ivClose;

  /**
   * Found by its own id rather than taken from the root, so it is a view inside the tree and not
   * the root cast.
   */
  @NonNull
  public final LinearLayout llUpdateCantainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull MyImageView imgRocket,
      @NonNull TextView ivClose, @NonNull LinearLayout llUpdateCantainer,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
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
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are set before each search, so if imgRocket and iv_close resolve but ll_update_cantainer
    // does not, the block exits with id equal to R.id.ll_update_cantainer and the message names
    // it.
    missingId: {
      id = R.id.imgRocket;
      MyImageView imgRocket = rootView.findViewById(id);
      if (imgRocket == null) {
        break missingId;
      }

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

      // Requires a LinearLayout root, or this cast throws ClassCastException even when all six
      // views were found.
      return new DialogUpdateBinding((LinearLayout) rootView, imgRocket, ivClose, llUpdateCantainer,
          tvContent, tvTitle, tvUpdate);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
