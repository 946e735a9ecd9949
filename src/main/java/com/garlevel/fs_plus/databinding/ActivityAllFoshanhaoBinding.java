/*
 * Maps the activity_all_foshanhao layout to a binding with eight required views: a search box and
 * two image buttons, a back image, two recycler views, a TopicTabLayout and its LinearLayout
 * container. inflate creates the tree and passes the root to bind. bind looks them up in a fixed
 * order and returns a binding only when all are found. Otherwise it throws, naming the first
 * missing ID.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.TopicTabLayout;

public final class ActivityAllFoshanhaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageButton ibMineAttention;

  @NonNull
  public final ImageButton ibSearch;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TopicTabLayout tablayout;

  @NonNull
  public final LinearLayout tablayoutCantainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAllFoshanhaoBinding(@NonNull FrameLayout rootView, @NonNull EditText edtSearch,
      @NonNull ImageButton ibMineAttention, @NonNull ImageButton ibSearch,
      @NonNull MyImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull TopicTabLayout tablayout,
      @NonNull LinearLayout tablayoutCantainer) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ibMineAttention = ibMineAttention;
    this.ibSearch = ibSearch;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tablayout = tablayout;
    this.tablayoutCantainer = tablayoutCantainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view's XML layout params are dropped until it is attached
   * elsewhere.
   */
  @NonNull
  public static ActivityAllFoshanhaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllFoshanhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is added by hand below; attachToParent true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_all_foshanhao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllFoshanhaoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each one stores its ID first. When several views are
    // missing, only the first in this order is named.
    missingId: {
      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      // IDs are used exactly as they appear in the layout, so this one and ibSearch keep camel
      // case while others use underscores.
      id = R.id.ibMineAttention;
      ImageButton ibMineAttention = rootView.findViewById(id);
      if (ibMineAttention == null) {
        break missingId;
      }

      id = R.id.ibSearch;
      ImageButton ibSearch = rootView.findViewById(id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // The found view is assigned to a TopicTabLayout variable, so a view of another type under
      // this ID would fail with a cast error rather than reach the null check.
      TopicTabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tablayoutCantainer;
      // The container also has to be a LinearLayout; any other view type under this ID fails the
      // implicit cast.
      LinearLayout tablayoutCantainer = rootView.findViewById(id);
      if (tablayoutCantainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a FrameLayout for the cast
      // to hold.
      return new ActivityAllFoshanhaoBinding((FrameLayout) rootView, edtSearch, ibMineAttention,
          ibSearch, ivBack, recyclerView, recyclerView2, tablayout, tablayoutCantainer);
    }
    // getResourceName turns the saved numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
