/*
 * Copies the views of an activity's inflated layout into its fields when it is constructed, and
 * sets those fields back to null in unbind(). Each lookup is by resource id and must find a view.
 * A typed lookup must also find the named type, or the constructor fails. The one-argument
 * constructor searches the whole window; the two-argument one searches any given root view.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

/**
 * Binds the views of MainActivity's layout into its fields. unbind() clears them and may run only
 * once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null once unbind() has run, which is how a second call is detected.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so the ids are searched in everything the activity
    // shows.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The text names the field in the error thrown when the id is missing or, for the typed
    // lookups below, when the view has another type.
    target.rootCoordinatorLayout = Utils.findRequiredView(source, R.id.rootCoordinatorLayout, "field 'rootCoordinatorLayout'");
    target.pximg = Utils.findRequiredViewAsType(source, R.id.pximg, "field 'pximg'", ImageView.class);
    target.llTeachGif = Utils.findRequiredView(source, R.id.ll_teach_gif, "field 'llTeachGif'");
    target.teachGif = Utils.findRequiredViewAsType(source, R.id.teach_gif, "field 'teachGif'", ImageView.class);
    target.checkinGif = Utils.findRequiredViewAsType(source, R.id.checkin_gif, "field 'checkinGif'", ImageView.class);
    target.frGuide = Utils.findRequiredViewAsType(source, R.id.frGuide, "field 'frGuide'", FrameLayout.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.ivGuide, "field 'ivGuide'", ImageView.class);
    target.ivGuideGif = Utils.findRequiredViewAsType(source, R.id.ivGuideGif, "field 'ivGuideGif'", ImageView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", LinearLayout.class);
    target.imgDelStartAd = Utils.findRequiredViewAsType(source, R.id.img_delstartad, "field 'imgDelStartAd'", ImageView.class);
    target.lvUserInfo = Utils.findRequiredViewAsType(source, R.id.lv_user_info, "field 'lvUserInfo'", LinearLayout.class);
    target.imgAdHead = Utils.findRequiredViewAsType(source, R.id.img_ad_head, "field 'imgAdHead'", ImageView.class);
    target.tvAdName = Utils.findRequiredViewAsType(source, R.id.tv_ad_name, "field 'tvAdName'", TextView.class);
    target.imgStartAd = Utils.findRequiredViewAsType(source, R.id.img_startad, "field 'imgStartAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Bindings are cleared at most once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be freed with the layout even while the activity
    // object lives on.
    target.rootCoordinatorLayout = null;
    target.pximg = null;
    target.llTeachGif = null;
    target.teachGif = null;
    target.checkinGif = null;
    target.frGuide = null;
    target.ivGuide = null;
    target.ivGuideGif = null;
    target.adContainer = null;
    target.imgDelStartAd = null;
    target.lvUserInfo = null;
    target.imgAdHead = null;
    target.tvAdName = null;
    target.imgStartAd = null;
  }
}
