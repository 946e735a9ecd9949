/*
 * Binds the item_moment_allask layout, whose CardView root is held twice: privately as rootView
 * for getRoot and publicly as cardV. bind casts the root for cardV without any lookup, then
 * searches ten descendants by ID: two images, three containers and five text views. It constructs
 * the binding only when every one of them is found. The inflate overloads inflate the layout,
 * optionally attach it, and defer to bind.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public final class ItemMomentAllaskBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardV;

  @NonNull
  public final MyImageView ivDecorationInside;

  @NonNull
  public final CircleImageView ivHead0;

  @NonNull
  public final LinearLayout lvHandle;

  @NonNull
  public final RelativeLayout rlHeadInside;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDes0;

  @NonNull
  public final TextView tvNick0;

  @NonNull
  public final TextView tvNoResponse;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final LinearLayout vUser0;

  /**
   * bind passes the same object as rootView and cardV, so getRoot() and cardV are identical.
   */
  private ItemMomentAllaskBinding(@NonNull CardView rootView, @NonNull CardView cardV,
      @NonNull MyImageView ivDecorationInside, @NonNull CircleImageView ivHead0,
      @NonNull LinearLayout lvHandle, @NonNull RelativeLayout rlHeadInside,
      @NonNull TextView tvContent, @NonNull TextView tvDes0, @NonNull TextView tvNick0,
      @NonNull TextView tvNoResponse, @NonNull TextView tvResponse, @NonNull LinearLayout vUser0) {
    this.rootView = rootView;
    this.cardV = cardV;
    this.ivDecorationInside = ivDecorationInside;
    this.ivHead0 = ivHead0;
    this.lvHandle = lvHandle;
    this.rlHeadInside = rlHeadInside;
    this.tvContent = tvContent;
    this.tvDes0 = tvDes0;
    this.tvNick0 = tvNick0;
    this.tvNoResponse = tvNoResponse;
    this.tvResponse = tvResponse;
    this.vUser0 = vUser0;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentAllaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the card is returned detached, without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentAllaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the card root rather than the parent depends on this false; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_moment_allask, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentAllaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cardV is the root cast, not a findViewById result, so it can never take the missing-ID
      // path. A non-CardView root throws ClassCastException here before id is set.
      CardView cardV = (CardView) rootView;

      id = R.id.ivDecoration_inside;
      MyImageView ivDecorationInside = rootView.findViewById(id);
      if (ivDecorationInside == null) {
        break missingId;
      }

      id = R.id.ivHead0;
      // The avatar is a CircleImageView from the base library; a view with this ID but of another
      // class makes the assignment throw ClassCastException.
      CircleImageView ivHead0 = rootView.findViewById(id);
      if (ivHead0 == null) {
        break missingId;
      }

      id = R.id.lvHandle;
      LinearLayout lvHandle = rootView.findViewById(id);
      if (lvHandle == null) {
        break missingId;
      }

      id = R.id.rlHead_inside;
      RelativeLayout rlHeadInside = rootView.findViewById(id);
      if (rlHeadInside == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDes0;
      TextView tvDes0 = rootView.findViewById(id);
      if (tvDes0 == null) {
        break missingId;
      }

      id = R.id.tvNick0;
      TextView tvNick0 = rootView.findViewById(id);
      if (tvNick0 == null) {
        break missingId;
      }

      id = R.id.tvNoResponse;
      TextView tvNoResponse = rootView.findViewById(id);
      if (tvNoResponse == null) {
        break missingId;
      }

      id = R.id.tvResponse;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      id = R.id.vUser0;
      LinearLayout vUser0 = rootView.findViewById(id);
      if (vUser0 == null) {
        break missingId;
      }

      // The root is cast to CardView again for rootView; both arguments refer to one object.
      return new ItemMomentAllaskBinding((CardView) rootView, cardV, ivDecorationInside, ivHead0,
          lvHandle, rlHeadInside, tvContent, tvDes0, tvNick0, tvNoResponse, tvResponse, vUser0);
    }
    // The name comes from the ID of the first failed lookup; for example, a missing tvNoResponse
    // gives the package-qualified name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
