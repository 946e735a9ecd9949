/*
 * Binds the views of a settings screen to fields of a SettingActivity and routes their clicks to
 * that activity's single onClick method. Construction looks up each view by resource id under one
 * root view, stores the required ones on the activity, and attaches a click forwarder to every
 * clickable one. Each clickable view is also kept in a field of this object, so unbind can later
 * detach its listener. Unbind may run once: it clears the activity's view fields, removes every
 * listener and drops the activity reference.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.fs_plus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind treats null as meaning the bindings were
   * already released.
   */
  private SettingActivity target;

  /**
   * This field and the eighteen like it hold the views that got a click listener, including ones
   * never stored on the activity, so unbind can reach every one of them.
   */
  private View view7f0a045f;

  private View view7f0a0538;

  private View view7f0a0571;

  private View view7f0a055d;

  private View view7f0a0595;

  private View view7f0a05a2;

  private View view7f0a05a9;

  private View view7f0a057f;

  private View view7f0a012e;

  private View view7f0a0537;

  private View view7f0a053d;

  private View view7f0a05b4;

  private View view7f0a053b;

  private View view7f0a0594;

  private View view7f0a0552;

  private View view7f0a05c9;

  private View view7f0a0561;

  private View view7f0a051b;

  private View view7f0a0521;

  /**
   * Searches the window's decor view, so the activity's layout must already be set; otherwise the
   * first required lookup fails and the constructor throws.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so one id missing from the layout under source aborts binding with
   * an exception, and fields assigned before it stay set.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and method being bound; the library only puts it into the
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    view7f0a045f = view;
    // Every clickable view forwards to the same target.onClick, so that method has to tell sources
    // apart by the view it receives, such as by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looks the view up and also checks that it is a SwitchCompat, failing if the layout declares
    // another type.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchCompat.class);
    // Kept as a plain View with no listener, so any type of view is accepted for this id.
    target.lineActivity = Utils.findRequiredView(source, R.id.line_activity, "field 'lineActivity'");
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onClick'");
    target.llActivity = view;
    view7f0a0538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation, "field 'llInvitation' and method 'onClick'");
    target.llInvitation = view;
    view7f0a0571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are stored for display only and get no listener or entry in the click
    // fields.
    target.llInvitationCodee = Utils.findRequiredView(source, R.id.ll_invitation_code, "field 'llInvitationCodee'");
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete_account, "field 'll_delete_account' and method 'onClick'");
    // The untyped view is cast separately: the activity field gets the LinearLayout, while the
    // click field and the listener use the plain view.
    target.ll_delete_account = Utils.castView(view, R.id.ll_delete_account, "field 'll_delete_account'", LinearLayout.class);
    view7f0a055d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_setting, "field 'll_privacy_setting' and method 'onClick'");
    target.ll_privacy_setting = Utils.castView(view, R.id.ll_privacy_setting, "field 'll_privacy_setting'", LinearLayout.class);
    view7f0a0595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_security, "field 'll_security' and method 'onClick'");
    target.ll_security = Utils.castView(view, R.id.ll_security, "field 'll_security'", LinearLayout.class);
    view7f0a05a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored on the activity without a listener, like lineActivity.
    target.llStepLine = Utils.findRequiredView(source, R.id.ll_step_line, "field 'llStepLine'");
    view = Utils.findRequiredView(source, R.id.ll_step_setting, "field 'llStepSetting' and method 'onClick'");
    target.llStepSetting = Utils.castView(view, R.id.ll_step_setting, "field 'llStepSetting'", LinearLayout.class);
    view7f0a05a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myinvitation, "field 'llMyinvitation' and method 'onClick'");
    target.llMyinvitation = view;
    view7f0a057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Six display-only views in a row, each type-checked; none of them takes part in click
    // handling.
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.switchButtonRead = Utils.findRequiredViewAsType(source, R.id.switch_button_read, "field 'switchButtonRead'", SwitchCompat.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvVision = Utils.findRequiredViewAsType(source, R.id.tv_vision, "field 'tvVision'", TextView.class);
    target.tvInVision = Utils.findRequiredViewAsType(source, R.id.tv_in_vision, "field 'tvInVision'", TextView.class);
    target.tvInVisionNew = Utils.findRequiredViewAsType(source, R.id.tv_in_vision_new, "field 'tvInVisionNew'", TextView.class);
    // Bound as a TextView, so the layout may use a TextView or any subclass for this id.
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btn_out' and method 'onClick'");
    target.btn_out = Utils.castView(view, R.id.btn_out, "field 'btn_out'", TextView.class);
    view7f0a012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This and the eight views after it are bound for their click only: the activity has no field
    // for them, and this object's field is their sole stored reference.
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    view7f0a0537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audio, "method 'onClick'");
    view7f0a053d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_textsize, "method 'onClick'");
    view7f0a05b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
    view7f0a053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onClick'");
    view7f0a0594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    view7f0a0552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    view7f0a05c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    view7f0a0561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Ids from here on use camel case rather than underscores, but they are looked up and wired
    // the same way.
    view = Utils.findRequiredView(source, R.id.llPrivacyCollecttion, "method 'onClick'");
    view7f0a051b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last binding; if any earlier lookup threw, this view and the rest were never wired up.
    view = Utils.findRequiredView(source, R.id.llSdkPrivacy, "method 'onClick'");
    view7f0a0521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy is needed because the field is cleared before the activity's views are
    // released.
    SettingActivity target = this.target;
    // A second call to unbind reaches here with null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the twenty fields the constructor assigned on the activity, so its views can
    // be collected even while the activity lives on.
    target.ivBack = null;
    target.switchButton = null;
    target.lineActivity = null;
    target.llActivity = null;
    target.llInvitation = null;
    target.llInvitationCodee = null;
    target.tvInvitationCode = null;
    target.ll_delete_account = null;
    target.ll_privacy_setting = null;
    target.ll_security = null;
    target.llStepLine = null;
    target.llStepSetting = null;
    target.llMyinvitation = null;
    target.tvActivityName = null;
    target.switchButtonRead = null;
    target.tvCache = null;
    target.tvVision = null;
    target.tvInVision = null;
    target.tvInVisionNew = null;
    target.btn_out = null;

    // Each listener is an anonymous class holding the activity; detaching it ensures a view that
    // outlives this binding no longer calls target.onClick.
    view7f0a045f.setOnClickListener(null);
    view7f0a045f = null;
    view7f0a0538.setOnClickListener(null);
    view7f0a0538 = null;
    view7f0a0571.setOnClickListener(null);
    view7f0a0571 = null;
    view7f0a055d.setOnClickListener(null);
    view7f0a055d = null;
    view7f0a0595.setOnClickListener(null);
    view7f0a0595 = null;
    view7f0a05a2.setOnClickListener(null);
    view7f0a05a2 = null;
    view7f0a05a9.setOnClickListener(null);
    view7f0a05a9 = null;
    view7f0a057f.setOnClickListener(null);
    view7f0a057f = null;
    view7f0a012e.setOnClickListener(null);
    view7f0a012e = null;
    view7f0a0537.setOnClickListener(null);
    view7f0a0537 = null;
    view7f0a053d.setOnClickListener(null);
    view7f0a053d = null;
    view7f0a05b4.setOnClickListener(null);
    view7f0a05b4 = null;
    view7f0a053b.setOnClickListener(null);
    view7f0a053b = null;
    view7f0a0594.setOnClickListener(null);
    view7f0a0594 = null;
    view7f0a0552.setOnClickListener(null);
    view7f0a0552 = null;
    view7f0a05c9.setOnClickListener(null);
    view7f0a05c9 = null;
    view7f0a0561.setOnClickListener(null);
    view7f0a0561 = null;
    view7f0a051b.setOnClickListener(null);
    view7f0a051b = null;
    // After this every reference this object held is null, and a later unbind throws at the check
    // above.
    view7f0a0521.setOnClickListener(null);
    view7f0a0521 = null;
  }
}
