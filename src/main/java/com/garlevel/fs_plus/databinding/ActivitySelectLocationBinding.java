/*
 * Wraps the activity_select_location layout and exposes five child views: a refresh container and
 * a loading container from an outside library, a search field, a RecyclerView and a cancel image.
 * inflate builds the tree and passes it to bind. bind checks the ids one by one and either returns
 * a complete binding or throws a NullPointerException naming the first absent id.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teltelix.lib.easyrefreshlayout.EasyRefreshLayout;
import com.teltelix.lib.view.LoadingLayout;
import com.garlevel.fs_plus.R;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRefreshLayout easyRefreshLayout;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvBaseRecycler;

  /**
   * An ImageView despite the tv prefix; bind casts the view under R.id.tvCancel to this type.
   */
  @NonNull
  public final ImageView tvCancel;

  /**
   * Private, so instances come only from bind with all five views already checked against null.
   */
  private ActivitySelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRefreshLayout easyRefreshLayout, @NonNull EditText edtSearch,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rvBaseRecycler,
      @NonNull ImageView tvCancel) {
    this.rootView = rootView;
    this.easyRefreshLayout = easyRefreshLayout;
    this.edtSearch = edtSearch;
    this.loadingLayout = loadingLayout;
    this.rvBaseRecycler = rvBaseRecycler;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The search field is looked up by R.id.edtSearch, a different id from the edt_search used by
    // the search screens' bindings; if only it is missing, id is R.id.edtSearch at the break.
    missingId: {
      id = R.id.easyRefreshLayout;
      EasyRefreshLayout easyRefreshLayout = rootView.findViewById(id);
      if (easyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rv_base_recycler;
      RecyclerView rvBaseRecycler = rootView.findViewById(id);
      if (rvBaseRecycler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectLocationBinding((LinearLayout) rootView, easyRefreshLayout, edtSearch,
          loadingLayout, rvBaseRecycler, tvCancel);
    }
    // Reached only through a break; id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
