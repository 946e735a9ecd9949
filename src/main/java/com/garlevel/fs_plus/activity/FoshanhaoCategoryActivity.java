/*
 * Shows the category screen for one CategoryModel passed in the launch Intent under the key
 * "model", with a back button that closes it. startActivity packs the model, and initData reads it
 * back and copies its id into cid. ivBack is filled through ButterKnife's @BindView and must be
 * set before initListener attaches the click handler, or setOnClickListener throws
 * NullPointerException.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryModel;

public class FoshanhaoCategoryActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    View ivBack;


    private CategoryModel categoryModel;
    private int cid;

    /**
     * The model goes in as a Serializable extra, so CategoryModel must be Serializable for the
     * call to compile and for initData to read it back.
     */
    public static void startActivity(Context context, CategoryModel model) {
        Intent intent = new Intent(context, FoshanhaoCategoryActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_fsh_category);

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // Without the extra, categoryModel stays null and cid stays 0.
        if (getIntent().getSerializableExtra("model") != null) {
            categoryModel = (CategoryModel) getIntent().getSerializableExtra("model");

            cid = categoryModel.getId();
        }

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
    }


    @Override
    public void onResume() {
        // The status bar style is applied before super.onResume and again each time the screen
        // comes back to the front.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
