/*
 * Binds the LinearLayout root of the activity_complaint layout and eight of its child views to
 * final fields. inflate creates the tree, and bind resolves the ids in a fixed order. bind
 * constructs the binding only when every view is found; otherwise it throws with the first missing
 * id's resource name. Field names are the camelCase form of the ids, so edt_title becomes edtTitle
 * and recycler_view becomes recyclerView, whatever class the view has.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.PublishMomentsImgView;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPush;

  @NonNull
  public final EditText edtContent;

  /**
   * Typed TextView, not EditText, so the view under edt_title need only be a TextView.
   */
  @NonNull
  public final TextView edtTitle;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final RecyclerView rcvCity;

  /**
   * Typed as PublishMomentsImgView; the view under recycler_view must be that class or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final PublishMomentsImgView recyclerView;

  @NonNull
  public final TextView tvNum;

  private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull Button btnPush,
      @NonNull EditText edtContent, @NonNull TextView edtTitle, @NonNull MyImageView ivBack,
      @NonNull MyImageView ivShare, @NonNull RecyclerView rcvCity,
      @NonNull PublishMomentsImgView recyclerView, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnPush = btnPush;
    this.edtContent = edtContent;
    this.edtTitle = edtTitle;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rcvCity = rcvCity;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachment, if requested, is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // If both rcv_city and tv_num are absent, the block exits at rcv_city, the sixth lookup, and
    // only that id appears in the exception.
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
      TextView edtTitle = rootView.findViewById(id);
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

      id = R.id.rcv_city;
      RecyclerView rcvCity = rootView.findViewById(id);
      if (rcvCity == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      PublishMomentsImgView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached once all eight views were found; a root that is not a LinearLayout fails this cast
      // with ClassCastException.
      return new ActivityComplaintBinding((LinearLayout) rootView, btnPush, edtContent, edtTitle,
          ivBack, ivShare, rcvCity, recyclerView, tvNum);
    }
    // Runs only after a break, turning the missing id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
