/*
 * Binds the fragment_card_share layout, whose root is a RelativeLayout, to typed fields: text
 * views, two MyImageView instances, a LinearLayout, and a nested binding for the cardshare_bottom
 * subtree. The inflate overloads produce the view tree and pass it to bind, which looks up the
 * views in a fixed order. The nested part is wrapped by ViewIndexCardShareBottomBinding.bind in
 * the middle of that sequence, and any absent view stops the sequence with an exception.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class FragmentCardShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authorTv;

  /**
   * Not a View but the binding object for the cardshare_bottom subtree, so callers reach its
   * children through this field's own members.
   */
  @NonNull
  public final ViewIndexCardShareBottomBinding cardshareBottom;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final MyImageView shareImg;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final MyImageView shareQr;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView shareTitle2;

  /**
   * Private constructor: instances exist only after bind has found every view and built the nested
   * binding.
   */
  private FragmentCardShareBinding(@NonNull RelativeLayout rootView, @NonNull TextView authorTv,
      @NonNull ViewIndexCardShareBottomBinding cardshareBottom, @NonNull TextView editTv,
      @NonNull MyImageView shareImg, @NonNull LinearLayout shareLayout,
      @NonNull MyImageView shareQr, @NonNull TextView shareTitle, @NonNull TextView shareTitle2) {
    this.rootView = rootView;
    this.authorTv = authorTv;
    this.cardshareBottom = cardshareBottom;
    this.editTv = editTv;
    this.shareImg = shareImg;
    this.shareLayout = shareLayout;
    this.shareQr = shareQr;
    this.shareTitle = shareTitle;
    this.shareTitle2 = shareTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller adds getRoot()
    // wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets LayoutInflater build the root's layout params for that
    // parent without adding it. attachToParent=true then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_card_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardShareBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Every lookup records its id first, so a break leaves id on the missing view and the code
    // after the block can name it.
    missingId: {
      id = R.id.authorTv;
      TextView authorTv = rootView.findViewById(id);
      if (authorTv == null) {
        break missingId;
      }

      id = R.id.cardshare_bottom;
      // Fetched as a plain View because it is only a container for the nested layout.
      View cardshareBottom = rootView.findViewById(id);
      if (cardshareBottom == null) {
        break missingId;
      }
      // The nested bind runs right after the presence check and before editTv is looked up, so the
      // views from editTv onward are checked only once this call returns.
      ViewIndexCardShareBottomBinding binding_cardshareBottom = ViewIndexCardShareBottomBinding.bind(cardshareBottom);

      id = R.id.editTv;
      TextView editTv = rootView.findViewById(id);
      if (editTv == null) {
        break missingId;
      }

      id = R.id.shareImg;
      MyImageView shareImg = rootView.findViewById(id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.shareQr;
      MyImageView shareQr = rootView.findViewById(id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.shareTitle;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.shareTitle2;
      TextView shareTitle2 = rootView.findViewById(id);
      if (shareTitle2 == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new FragmentCardShareBinding((RelativeLayout) rootView, authorTv,
          binding_cardshareBottom, editTv, shareImg, shareLayout, shareQr, shareTitle, shareTitle2);
    }
    // The numeric id is converted to its resource name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
