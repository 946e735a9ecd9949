/*
 * Binds twenty-three fields of UserSettingActivity and sends clicks on twelve of those views to
 * the activity's single onClick(View). For each clickable view it keeps its own reference, so
 * unbind can remove the listener even after the target's fields are nulled. unbind may run once
 * only. A second call throws.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.view.MyImageView;

public class UserSettingActivity_ViewBinding implements Unbinder {
  private UserSettingActivity target;

  /**
   * Each of these twelve fields holds the exact view that got a listener. unbind needs them
   * because the target's copies are cleared first.
   */
  private View llHeadView;
  private View llUserNameView;
  private View llBindPhoneView;
  private View llBindSexView;
  private View llBirthView;
  private View llBgView;
  private View btnOutView;
  private View ivBackView;
  private View imgDeleteView;
  private View llAreaView;
  private View tvIntroductionView;
  private View llDecorationView;

  public UserSettingActivity_ViewBinding(UserSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous click listeners below can capture it.
   */
  public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    // The description names both the field and the method, so an error for a missing view points
    // to both.
    view = Utils.findRequiredView(source, R.id.ll_head, "field 'llHead' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before storing it, and throws if it is
    // not.
    target.llHead = Utils.castView(view, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    llHeadView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable posted to
    // the main thread has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve listeners call the same onClick, so the activity must tell the sources apart
        // from the clicked view.
        target.onClick(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onClick'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    llUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'llBindPhone' and method 'onClick'");
    target.llBindPhone = Utils.castView(view, R.id.ll_bind_phone, "field 'llBindPhone'", LinearLayout.class);
    llBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_sex, "field 'llBindSex' and method 'onClick'");
    target.llBindSex = Utils.castView(view, R.id.ll_bind_sex, "field 'llBindSex'", LinearLayout.class);
    llBindSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The target field is ll_birth, but its holder here is llBirthView. Both refer to the same
    // view.
    view = Utils.findRequiredView(source, R.id.ll_birth, "field 'll_birth' and method 'onClick'");
    target.ll_birth = Utils.castView(view, R.id.ll_birth, "field 'll_birth'", LinearLayout.class);
    llBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'llBg' and method 'onClick'");
    // There is no castView here: the view is stored as a plain View, so the target's llBg field
    // accepts any View type.
    target.llBg = view;
    llBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_out, "field 'btnOut' and method 'onClick'");
    target.btnOut = Utils.castView(view, R.id.btn_out, "field 'btnOut'", Button.class);
    btnOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // Like llBg, ivBack is stored without a type check.
    target.ivBack = view;
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_notice is bound but gets no listener, so it is absent from the cleanup in unbind.
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete' and method 'onClick'");
    target.img_delete = Utils.castView(view, R.id.img_delete, "field 'img_delete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area' and method 'onClick'");
    target.ll_area = Utils.castView(view, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.ll_introduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'll_introduction'", LinearLayout.class);
    // A TextView is clickable here too and uses the same onClick as the layouts.
    view = Utils.findRequiredView(source, R.id.tv_introduction, "field 'tv_introduction' and method 'onClick'");
    target.tv_introduction = Utils.castView(view, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    tvIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_decoration, "field 'll_decoration' and method 'onClick'");
    target.ll_decoration = Utils.castView(view, R.id.ll_decoration, "field 'll_decoration'", LinearLayout.class);
    llDecorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.img_decoration = Utils.findRequiredViewAsType(source, R.id.img_decoration, "field 'img_decoration'", ImageView.class);
    // ivDecoration must be the custom MyImageView, while img_decoration at a separate id only
    // needs to be an ImageView.
    target.ivDecoration = Utils.findRequiredViewAsType(source, R.id.ivDecoration, "field 'ivDecoration'", MyImageView.class);
  }

  @Override
  public void unbind() {
    UserSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws before touching any view.
    this.target = null;

    // All twenty-three target fields are released, including those that never had a listener.
    target.ivHead = null;
    target.llHead = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvBindPhone = null;
    target.llBindPhone = null;
    target.llBindSex = null;
    target.tvSex = null;
    target.ll_birth = null;
    target.tv_birth = null;
    target.llBg = null;
    target.ivBg = null;
    target.btnOut = null;
    target.ivBack = null;
    target.ll_notice = null;
    target.img_delete = null;
    target.ll_area = null;
    target.tv_area = null;
    target.ll_introduction = null;
    target.tv_introduction = null;
    target.ll_decoration = null;
    target.img_decoration = null;
    target.ivDecoration = null;

    // Detaching each listener stops views that outlive the binding from calling onClick on a
    // finished activity. The holder field is nulled afterwards.
    llHeadView.setOnClickListener(null);
    llHeadView = null;
    llUserNameView.setOnClickListener(null);
    llUserNameView = null;
    llBindPhoneView.setOnClickListener(null);
    llBindPhoneView = null;
    llBindSexView.setOnClickListener(null);
    llBindSexView = null;
    llBirthView.setOnClickListener(null);
    llBirthView = null;
    llBgView.setOnClickListener(null);
    llBgView = null;
    btnOutView.setOnClickListener(null);
    btnOutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    tvIntroductionView.setOnClickListener(null);
    tvIntroductionView = null;
    llDecorationView.setOnClickListener(null);
    llDecorationView = null;
  }
}
