/*
 * Shows a pushed message's digest in a card-style screen that can be opened from any Context.
 * `start` puts the `PushModel` into the launch intent. `initView` looks up the views and makes the
 * outside area close the card. `loadData` reads the model back and puts its digest in the title.
 * Closing always plays the card's exit animation.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.base.MvpBaseActivity;
import com.garlevel.baselib.view.NestLinearLayout;
import com.garlevel.baselib.view.NestRelativeLayout;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PushModel;
import com.garlevel.fs_plus.mvp.contact.TestContact;

@Deprecated
public class PushCardTopActivity extends MvpBaseActivity implements View.OnClickListener {
    private View v_outside;
    private NestLinearLayout llFrame;
    private NestRelativeLayout llIconOutside;
    private LinearLayout llTextContainer;
    private TextView tvTitle;
    private TextView tvContent;
    PushModel model;

    public static void start(Context context, PushModel model) {
        Intent intent = new Intent(context, PushCardTopActivity.class);
        intent.putExtra("model", model);
        // Android requires `FLAG_ACTIVITY_NEW_TASK` when the context is not an Activity, such as a
        // service or receiver, so the card can be opened from those too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_push_top_card;
    }

    @Override
    protected void loadData() {
        // The model comes back through `getSerializableExtra`, so `PushModel` must be
        // `Serializable`. If the extra is missing, `model` is null and the next line throws.
        model = (PushModel) getIntent().getSerializableExtra("model");
        // String concatenation turns a null digest into the text "null" instead of throwing.
        // `tvTitle` must already be bound by `initView`.
        tvTitle.setText("" + model.getDigest());
        tvContent.setVisibility(View.GONE);

    }

    @Override
    public TestContact.presenter initPresenter() {
        return null;
    }

    @Override
    public void requestError(String msg) {

    }

    @Override
    protected void initView() {

        v_outside = findViewById(R.id.v_outside);
        v_outside.setOnClickListener(this);
        llFrame = (NestLinearLayout) findViewById(R.id.ll_frame);
        llIconOutside = findViewById(R.id.ll_icon_outside);
        llTextContainer = findViewById(R.id.ll_text_container);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public void finish() {
        super.finish();
        // This must follow `super.finish()`. The 0 gives the screen underneath no enter animation,
        // while the card leaves with `push_card_up_out`.
        overridePendingTransition(0, R.anim.push_card_up_out);

    }

    @Override
    public void unLogin() {

    }

    @Override
    public void onClick(View view) {
        // Reports the click to the analytics tracker before it is handled.
        Tracker.onClick(view);
        if (view == v_outside) {
            finish();
        } else if (view == llFrame) {
            finish();
        }
    }


}
