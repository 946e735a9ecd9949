/*
 * Gives typed access to the item_select_location layout: a LinearLayout root with an ImageView, a
 * plain View and three TextViews. inflate produces the tree and hands its root to bind. bind
 * checks the five ids one after another and throws on the first missing one, so a returned binding
 * never holds a null field. Every field is final and assigned only in the private constructor.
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

public final class ItemSelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLocationSelect;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNotitle;

  @NonNull
  public final TextView tvTitleAddress;

  @NonNull
  public final TextView tvTitleLoca;

  private ItemSelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLocationSelect, @NonNull View line, @NonNull TextView tvNotitle,
      @NonNull TextView tvTitleAddress, @NonNull TextView tvTitleLoca) {
    this.rootView = rootView;
    this.imgLocationSelect = imgLocationSelect;
    this.line = line;
    this.tvNotitle = tvNotitle;
    this.tvTitleAddress = tvTitleAddress;
    this.tvTitleLoca = tvTitleLoca;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are produced from the root's layout_* attributes, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, not parent. The root is
    // attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_location_select;
      ImageView imgLocationSelect = rootView.findViewById(id);
      if (imgLocationSelect == null) {
        break missingId;
      }

      id = R.id.line;
      // The line field is declared as a plain View, so any view type carrying this id is accepted
      // without a class check.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_notitle;
      TextView tvNotitle = rootView.findViewById(id);
      if (tvNotitle == null) {
        break missingId;
      }

      id = R.id.tv_title_address;
      TextView tvTitleAddress = rootView.findViewById(id);
      if (tvTitleAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_loca;
      TextView tvTitleLoca = rootView.findViewById(id);
      if (tvTitleLoca == null) {
        break missingId;
      }

      // The root cast happens only after the five children are found, and it throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ItemSelectLocationBinding((LinearLayout) rootView, imgLocationSelect, line,
          tvNotitle, tvTitleAddress, tvTitleLoca);
    }
    // id names the first lookup that failed. For example, with tv_title_address absent, the first
    // three checks pass, id is R.id.tv_title_address, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
