/*
 * Collects the ten widgets of the activitytv_main layout into one object, so callers reach each
 * one through a typed final field instead of looking it up again. Both inflate methods build the
 * view tree and pass its root to bind. bind finds every child by id and calls the private
 * constructor only after all of them are found. getRoot returns the top LinearLayout. The first id
 * that cannot be found ends binding with a NullPointerException naming it.
 */
package com.garlevel.fs_plus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garlevel.fs_plus.R;

public final class ActivitytvMainBinding implements ViewBinding {
  /**
   * Holds the same object as the tree passed to bind, cast to LinearLayout, and getRoot returns it
   * with that narrower type instead of plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btPause;

  @NonNull
  public final Button btPlay;

  @NonNull
  public final Button btStop;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ListView lvDevices;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SeekBar seekbarVolume;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final SwitchCompat swMute;

  @NonNull
  public final TextView tvSelected;

  /**
   * The constructor is private, so instances only come from bind, which checks every argument for
   * null before it gets here; all fields are final and never change afterwards.
   */
  private ActivitytvMainBinding(@NonNull LinearLayout rootView, @NonNull Button btPause,
      @NonNull Button btPlay, @NonNull Button btStop, @NonNull ImageButton ibBack,
      @NonNull ListView lvDevices, @NonNull SeekBar seekbarProgress, @NonNull SeekBar seekbarVolume,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull SwitchCompat swMute,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.btPause = btPause;
    this.btPlay = btPlay;
    this.btStop = btStop;
    this.ibBack = ibBack;
    this.lvDevices = lvDevices;
    this.seekbarProgress = seekbarProgress;
    this.seekbarVolume = seekbarVolume;
    this.srlRefresh = srlRefresh;
    this.swMute = swMute;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to resolve
   * against and the result is not attached to anything.
   */
  @NonNull
  public static ActivitytvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivitytvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards lets the parent supply layout params while
    // still giving bind the layout's own root; with true, LayoutInflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activitytv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree built elsewhere, for example by setContentView; findViewById searches
   * rootView itself and all of its descendants.
   */
  @NonNull
  public static ActivitytvMainBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    // The lookups run in a fixed order and stop at the first null. For example, if bt_play is
    // absent, bt_stop and every later id is never looked up, and the message reports bt_play.
    missingId: {
      id = R.id.bt_pause;
      Button btPause = rootView.findViewById(id);
      if (btPause == null) {
        break missingId;
      }

      id = R.id.bt_play;
      Button btPlay = rootView.findViewById(id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.bt_stop;
      Button btStop = rootView.findViewById(id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.lv_devices;
      ListView lvDevices = rootView.findViewById(id);
      if (lvDevices == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = rootView.findViewById(id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.seekbar_volume;
      SeekBar seekbarVolume = rootView.findViewById(id);
      if (seekbarVolume == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.sw_mute;
      SwitchCompat swMute = rootView.findViewById(id);
      if (swMute == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a LinearLayout,
      // even when all ten children were found.
      return new ActivitytvMainBinding((LinearLayout) rootView, btPause, btPlay, btStop, ibBack,
          lvDevices, seekbarProgress, seekbarVolume, srlRefresh, swMute, tvSelected);
    }
    // This is reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
