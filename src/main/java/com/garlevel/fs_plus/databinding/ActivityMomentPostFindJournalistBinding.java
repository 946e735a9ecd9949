/*
 * Gives typed access to the views of the activity_moment_post_find_journalist layout, whose root
 * is a LinearLayout. `inflate` creates the layout, attaches it to a parent only when asked, and
 * always hands the root to `bind`. `bind` looks up 30 required ids one by one, in alphabetical
 * order of field name. Each match is cast to its declared class: Barriers, Groups, edit fields,
 * image and text views, a SwitchCompat, a RecyclerView and plain views. It returns an instance
 * with every field set, or stops at the first absent id and throws an exception naming it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

/**
 * Every public field is final and non-null once constructed, so callers can use any of them
 * without checks; `getRoot` gives the LinearLayout they were all found under.
 */
public final class ActivityMomentPostFindJournalistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier fields: ConstraintLayout helpers whose position comes from the views they reference.
   * They draw nothing but are still required by `bind`.
   */
  @NonNull
  public final Barrier bContactTitle;

  @NonNull
  public final Barrier bImages;

  @NonNull
  public final Button btnAddPost;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContactPerson;

  @NonNull
  public final EditText etContent;

  /**
   * Group fields: ConstraintLayout helpers that apply visibility set on them to every view they
   * reference. That lets one field show or hide several widgets at once.
   */
  @NonNull
  public final Group gContact;

  @NonNull
  public final Group gContactRequire;

  @NonNull
  public final Group gHandler;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChooseHandler;

  @NonNull
  public final ImageView ivHandlerHead;

  @NonNull
  public final RecyclerView rvFileList;

  /**
   * An AppCompat switch; the layout must declare this class (or a subclass) under scAnonymous or
   * the lookup in `bind` fails its cast.
   */
  @NonNull
  public final SwitchCompat scAnonymous;

  @NonNull
  public final TextView tvAddLocation;

  @NonNull
  public final TextView tvContactHint;

  @NonNull
  public final TextView tvContactPersonTitle;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvContentLimit;

  @NonNull
  public final TextView tvHandlerDesc;

  @NonNull
  public final TextView tvHandlerName;

  @NonNull
  public final TextView tvHandlerTag;

  @NonNull
  public final TextView tvReferTo;

  @NonNull
  public final TextView tvStar2;

  @NonNull
  public final TextView tvStar3;

  /**
   * Plain View fields accept any widget class under their ids; only their presence is checked.
   */
  @NonNull
  public final View vHandler;

  @NonNull
  public final View vLine0;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Private, so the only path to an instance is `bind`, which passes each argument only after
   * confirming it is non-null.
   */
  private ActivityMomentPostFindJournalistBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier bContactTitle, @NonNull Barrier bImages, @NonNull Button btnAddPost,
      @NonNull EditText etContact, @NonNull EditText etContactPerson, @NonNull EditText etContent,
      @NonNull Group gContact, @NonNull Group gContactRequire, @NonNull Group gHandler,
      @NonNull ImageView ivAddImg, @NonNull ImageView ivBack, @NonNull ImageView ivChooseHandler,
      @NonNull ImageView ivHandlerHead, @NonNull RecyclerView rvFileList,
      @NonNull SwitchCompat scAnonymous, @NonNull TextView tvAddLocation,
      @NonNull TextView tvContactHint, @NonNull TextView tvContactPersonTitle,
      @NonNull TextView tvContactTitle, @NonNull TextView tvContentLimit,
      @NonNull TextView tvHandlerDesc, @NonNull TextView tvHandlerName,
      @NonNull TextView tvHandlerTag, @NonNull TextView tvReferTo, @NonNull TextView tvStar2,
      @NonNull TextView tvStar3, @NonNull View vHandler, @NonNull View vLine0,
      @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.bContactTitle = bContactTitle;
    this.bImages = bImages;
    this.btnAddPost = btnAddPost;
    this.etContact = etContact;
    this.etContactPerson = etContactPerson;
    this.etContent = etContent;
    this.gContact = gContact;
    this.gContactRequire = gContactRequire;
    this.gHandler = gHandler;
    this.ivAddImg = ivAddImg;
    this.ivBack = ivBack;
    this.ivChooseHandler = ivChooseHandler;
    this.ivHandlerHead = ivHandlerHead;
    this.rvFileList = rvFileList;
    this.scAnonymous = scAnonymous;
    this.tvAddLocation = tvAddLocation;
    this.tvContactHint = tvContactHint;
    this.tvContactPersonTitle = tvContactPersonTitle;
    this.tvContactTitle = tvContactTitle;
    this.tvContentLimit = tvContentLimit;
    this.tvHandlerDesc = tvHandlerDesc;
    this.tvHandlerName = tvHandlerName;
    this.tvHandlerTag = tvHandlerTag;
    this.tvReferTo = tvReferTo;
    this.tvStar2 = tvStar2;
    this.tvStar3 = tvStar3;
    this.vHandler = vHandler;
    this.vLine0 = vLine0;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root cast in `bind`, typed as LinearLayout so callers can use it without casting again.
    return rootView;
  }

  @NonNull
  public static ActivityMomentPostFindJournalistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentPostFindJournalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; when attachToParent
    // is true, `parent` must be non-null for the `addView` that follows.
    View root = inflater.inflate(R.layout.activity_moment_post_find_journalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the required-view check runs however the tree was created.
    return bind(root);
  }

  @NonNull
  public static ActivityMomentPostFindJournalistBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The lookups run in alphabetical order of field name, which fixes which id the exception
      // reports when more than one is missing.
      id = R.id.bContactTitle;
      // `findViewById` searches the root and its descendants and its result is cast to Barrier
      // here, so a different view class under this id throws ClassCastException instead of
      // reaching the null check.
      Barrier bContactTitle = rootView.findViewById(id);
      if (bContactTitle == null) {
        break missingId;
      }

      id = R.id.bImages;
      Barrier bImages = rootView.findViewById(id);
      if (bImages == null) {
        break missingId;
      }

      id = R.id.btnAddPost;
      Button btnAddPost = rootView.findViewById(id);
      if (btnAddPost == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContactPerson;
      EditText etContactPerson = rootView.findViewById(id);
      if (etContactPerson == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.gContact;
      // Groups are views in the hierarchy, so they are found by id and null-checked like any
      // widget.
      Group gContact = rootView.findViewById(id);
      if (gContact == null) {
        break missingId;
      }

      id = R.id.gContactRequire;
      Group gContactRequire = rootView.findViewById(id);
      if (gContactRequire == null) {
        break missingId;
      }

      id = R.id.gHandler;
      Group gHandler = rootView.findViewById(id);
      if (gHandler == null) {
        break missingId;
      }

      id = R.id.ivAddImg;
      ImageView ivAddImg = rootView.findViewById(id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChooseHandler;
      ImageView ivChooseHandler = rootView.findViewById(id);
      if (ivChooseHandler == null) {
        break missingId;
      }

      id = R.id.ivHandlerHead;
      ImageView ivHandlerHead = rootView.findViewById(id);
      if (ivHandlerHead == null) {
        break missingId;
      }

      id = R.id.rvFileList;
      RecyclerView rvFileList = rootView.findViewById(id);
      if (rvFileList == null) {
        break missingId;
      }

      id = R.id.scAnonymous;
      // A plain framework Switch under this id would fail the generic cast to SwitchCompat here
      // instead of returning null.
      SwitchCompat scAnonymous = rootView.findViewById(id);
      if (scAnonymous == null) {
        break missingId;
      }

      id = R.id.tvAddLocation;
      TextView tvAddLocation = rootView.findViewById(id);
      if (tvAddLocation == null) {
        break missingId;
      }

      id = R.id.tvContactHint;
      TextView tvContactHint = rootView.findViewById(id);
      if (tvContactHint == null) {
        break missingId;
      }

      id = R.id.tvContactPersonTitle;
      TextView tvContactPersonTitle = rootView.findViewById(id);
      if (tvContactPersonTitle == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvContentLimit;
      TextView tvContentLimit = rootView.findViewById(id);
      if (tvContentLimit == null) {
        break missingId;
      }

      id = R.id.tvHandlerDesc;
      TextView tvHandlerDesc = rootView.findViewById(id);
      if (tvHandlerDesc == null) {
        break missingId;
      }

      id = R.id.tvHandlerName;
      TextView tvHandlerName = rootView.findViewById(id);
      if (tvHandlerName == null) {
        break missingId;
      }

      id = R.id.tvHandlerTag;
      TextView tvHandlerTag = rootView.findViewById(id);
      if (tvHandlerTag == null) {
        break missingId;
      }

      id = R.id.tvReferTo;
      TextView tvReferTo = rootView.findViewById(id);
      if (tvReferTo == null) {
        break missingId;
      }

      id = R.id.tvStar2;
      TextView tvStar2 = rootView.findViewById(id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tvStar3;
      TextView tvStar3 = rootView.findViewById(id);
      if (tvStar3 == null) {
        break missingId;
      }

      id = R.id.vHandler;
      // Typed as View, so whatever widget the layout places under vHandler is accepted.
      View vHandler = rootView.findViewById(id);
      if (vHandler == null) {
        break missingId;
      }

      id = R.id.vLine0;
      View vLine0 = rootView.findViewById(id);
      if (vLine0 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      // The last lookup; passing it means all 30 ids resolved under this root.
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and the arguments must stay in the
      // constructor's parameter order when views are added or removed.
      return new ActivityMomentPostFindJournalistBinding((LinearLayout) rootView, bContactTitle,
          bImages, btnAddPost, etContact, etContactPerson, etContent, gContact, gContactRequire,
          gHandler, ivAddImg, ivBack, ivChooseHandler, ivHandlerHead, rvFileList, scAnonymous,
          tvAddLocation, tvContactHint, tvContactPersonTitle, tvContactTitle, tvContentLimit,
          tvHandlerDesc, tvHandlerName, tvHandlerTag, tvReferTo, tvStar2, tvStar3, vHandler, vLine0,
          vLine1, vLine2);
    }
    // Example: if bContactTitle through etContactPerson are found but etContent is absent, `id`
    // holds R.id.etContent at the break. That name is appended to the message, and gContact onward
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
