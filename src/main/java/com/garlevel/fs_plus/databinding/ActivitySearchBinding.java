/*
 * Wraps the activity_search layout so callers reach its ten child views through typed final fields
 * instead of looking each one up themselves. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves every child by id in a fixed order and is the only caller of
 * the private constructor. A binding therefore exists only when the root is a LinearLayout and all
 * ten children were found; otherwise bind throws and no object is made. Callers typically use
 * getRoot() as the screen's content and then work with the fields.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.IndexTabLayout;
import com.garlevel.fs_plus.view.MyImageView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), which returns the same object that bind cast from
   * its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final MyImageView ivDelete;

  /**
   * Typed as a ScrollView even though the name starts with ll; findViewById's generic return is
   * cast to this type, so a view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final ScrollView llHistory;

  @NonNull
  public final LinearLayout llHistoryContainer;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final IndexTabLayout myTab;

  @NonNull
  public final RecyclerView rvHotWorkList;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull EditText edtSearch, @NonNull MyImageView ivDelete, @NonNull ScrollView llHistory,
      @NonNull LinearLayout llHistoryContainer, @NonNull LinearLayout llTab,
      @NonNull IndexTabLayout myTab, @NonNull RecyclerView rvHotWorkList,
      @NonNull TextView tvClearHistory, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.edtSearch = edtSearch;
    this.ivDelete = ivDelete;
    this.llHistory = llHistory;
    this.llHistoryContainer = llHistoryContainer;
    this.llTab = llTab;
    this.myTab = myTab;
    this.rvHotWorkList = rvHotWorkList;
    this.tvClearHistory = tvClearHistory;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built detached and its root gets no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards by hand, so parent here
    // only supplies layout params; when attachToParent is true the parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before calling findViewById, so after a break id still holds the lookup
    // that failed; for example, if btnCancel is found but edt_search is not, id equals
    // R.id.edt_search when control leaves the block.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      MyImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_history;
      ScrollView llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llHistoryContainer;
      LinearLayout llHistoryContainer = rootView.findViewById(id);
      if (llHistoryContainer == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.my_tab;
      IndexTabLayout myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.rvHotWorkList;
      RecyclerView rvHotWorkList = rootView.findViewById(id);
      if (rvHotWorkList == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      TextView tvClearHistory = rootView.findViewById(id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the passed view itself to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view error below.
      return new ActivitySearchBinding((LinearLayout) rootView, btnCancel, edtSearch, ivDelete,
          llHistory, llHistoryContainer, llTab, myTab, rvHotWorkList, tvClearHistory, viewPager);
    }
    // Produces the full name, e.g. "com.garlevel.fs_plus:id/btnCancel", so the message shows the XML
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
