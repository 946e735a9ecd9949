/*
 * Gives typed access to the nine views of the activity_timeline_publish_category layout through
 * final public fields. The inflate overloads inflate the layout and call bind, which resolves each
 * id in turn and constructs the object only when none is missing. A missing view raises a
 * NullPointerException that names its id, so a returned binding never holds a null field.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public final class ActivityTimelinePublishCategoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryListCantainer;

  @NonNull
  public final EditText edtSearch;

  /**
   * 导航栏返回
   */
  @NonNull
  public final MyImageView ivBack;

  /**
   * Typed as TextView, so the view with id ivDone must be a TextView or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final TextView ivDone;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final XRecyclerView recyclerView;

  /**
   * A second XRecyclerView with its own id; both lists must be present for bind to succeed.
   */
  @NonNull
  public final XRecyclerView recyclerViewSub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vTag;

  /**
   * Private, so instances come only from bind, after all null checks.
   */
  private ActivityTimelinePublishCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryListCantainer, @NonNull EditText edtSearch,
      @NonNull MyImageView ivBack, @NonNull TextView ivDone, @NonNull MyImageView ivShare,
      @NonNull XRecyclerView recyclerView, @NonNull XRecyclerView recyclerViewSub,
      @NonNull TextView tvName, @NonNull View vTag) {
    this.rootView = rootView;
    this.categoryListCantainer = categoryListCantainer;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivDone = ivDone;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.recyclerViewSub = recyclerViewSub;
    this.tvName = tvName;
    this.vTag = vTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelinePublishCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelinePublishCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind casts; attaching,
    // if requested, happens on the next line instead.
    View root = inflater.inflate(R.layout.activity_timeline_publish_category, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelinePublishCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it names the view that returned null.
    missingId: {
      id = R.id.categoryListCantainer;
      LinearLayout categoryListCantainer = rootView.findViewById(id);
      if (categoryListCantainer == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDone;
      TextView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSub;
      XRecyclerView recyclerViewSub = rootView.findViewById(id);
      if (recyclerViewSub == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vTag;
      View vTag = rootView.findViewById(id);
      if (vTag == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws a ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityTimelinePublishCategoryBinding((LinearLayout) rootView,
          categoryListCantainer, edtSearch, ivBack, ivDone, ivShare, recyclerView, recyclerViewSub,
          tvName, vTag);
    }
    // For example, if tvName is missing, id is R.id.tvName and the message ends with its resource
    // name in the form package:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
