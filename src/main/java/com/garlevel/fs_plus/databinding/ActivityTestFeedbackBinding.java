/*
 * Gives typed access to the activity_test_feedback layout: a button, two EditTexts, two
 * MyImageViews, a PublishMomentsImgView and a TextView under a LinearLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the seven children by ID in a
 * fixed order and throws at the first one absent. Only a fully resolved set reaches the private
 * constructor, and the final fields keep those references for the object's life.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.PublishMomentsImgView;

public final class ActivityTestFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPush;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  /**
   * Named recyclerView, but its type is PublishMomentsImgView, matching the class bind requests
   * for R.id.recycler_view.
   */
  @NonNull
  public final PublishMomentsImgView recyclerView;

  @NonNull
  public final TextView tvNum;

  private ActivityTestFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnPush,
      @NonNull EditText edtContent, @NonNull EditText edtTitle, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivShare, @NonNull PublishMomentsImgView recyclerView,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnPush = btnPush;
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the optional
    // attach happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before every lookup so the throw can name the failure; with the first six
    // found and tv_num absent, R.id.tv_num is reported.
    missingId: {
      id = R.id.btn_push;
      Button btnPush = rootView.findViewById(id);
      if (btnPush == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MyImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The view under R.id.recycler_view must be a PublishMomentsImgView; if it is another type,
      // assigning findViewById's generic result throws ClassCastException.
      PublishMomentsImgView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ActivityTestFeedbackBinding((LinearLayout) rootView, btnPush, edtContent, edtTitle,
          ivBack, ivShare, recyclerView, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
