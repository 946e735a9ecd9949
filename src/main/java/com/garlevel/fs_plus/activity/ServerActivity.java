/*
 * Hosts the service fragment below a title bar whose back button closes the screen. The container
 * is made in code and added to the root layout in initView, and the fragment is placed in it only
 * when none is there yet.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.databinding.ActivityServerBinding;
import com.garlevel.fs_plus.index.fragment.ServiceFragment;

/**
 * 服务：城市服务页（与首页「服务」频道同一个页面）放在带返回键的标题栏下。
 */
public class ServerActivity extends BaseActivity {
    private ActivityServerBinding binding;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ServerActivity.class));
    }

    @Override
    protected void initLayout() {
        binding = ActivityServerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // The page fills what the title bar leaves. A fixed id lets a restored fragment find its
        // container again.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_main);
        // Height 0 with weight 1 makes it take the space left in the LinearLayout rather than its
        // own height.
        binding.getRoot().addView(container, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // After a recreation the fragment manager has already restored the fragment into this id,
        // so adding again would stack a second page.
        if (getSupportFragmentManager().findFragmentById(container.getId()) == null) {
            // commitNow attaches the fragment before initView returns, not at a later pass of the
            // main thread.
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), ServiceFragment.newInstance())
                    .commitNow();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });
    }

    @Override
    public void onResume() {
        // The status bar style is reapplied on each resume.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }
}
