/*
 * Shows a vertical list of four font size choices and saves the one the user picks. initView
 * builds FontModel entries with levels 0 to 3, marks the entry whose level matches the stored font
 * preference, and hands that list to FontAdapter. A tap stores the tapped item's level under the
 * font preference key, resets the selection flags on the same list and redraws every row.
 */
package com.garlevel.fs_plus.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.FontAdapter;
import com.garlevel.fs_plus.model.FontModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class FontSettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    View ivBack;

    /**
     * Passed to the adapter; the click handler changes the selection flags on these entries and
     * then asks the adapter to redraw.
     */
    ArrayList<FontModel> list = new ArrayList<>();
    /**
     * Font level read at startup, compared with each FontModel's level: 0 is the smallest entry
     * and 3 the largest.
     */
    int level;

    private FontAdapter regionAdapter2;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_font_setting);
    }

    @Override
    protected void initView() {
        regionAdapter2 = new FontAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(regionAdapter2);

        // The stored value is cast to int, so the preference must hold an Integer; 1 is passed as
        // the default, which matches the standard entry.
        level = (int) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.font, 1);

        FontModel smallFont = new FontModel();
        smallFont.setName("小号");
        smallFont.setSize(16);
        smallFont.setLevel(0);
        list.add(smallFont);

        FontModel standardFont = new FontModel();
        standardFont.setName("标准");
        standardFont.setSize(18);
        standardFont.setLevel(1);
        // The loop below sets this flag again from the stored level, so the level alone decides
        // which entry starts selected.
        standardFont.setSelect(true);
        list.add(standardFont);

        FontModel largeFont = new FontModel();
        largeFont.setName("大号");
        largeFont.setSize(20);
        largeFont.setLevel(2);
        list.add(largeFont);

        FontModel extraLargeFont = new FontModel();
        extraLargeFont.setName("特大");
        extraLargeFont.setSize(22);
        extraLargeFont.setLevel(3);
        list.add(extraLargeFont);

        // Example: a stored level of 2 leaves only the size-20 entry selected; a value outside 0
        // to 3 leaves no entry selected.
        for (FontModel font : list) {
            if (font.getLevel() == level) {
                font.setSelect(true);
            } else {
                font.setSelect(false);
            }
        }

        regionAdapter2.setList(list);
        regionAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View view, int position) {
                FontModel item = (FontModel) regionAdapter2.getItem(position);
                // Only the level is saved; name and size come from the fixed list built above on
                // the next start.
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.font, item.getLevel());
                for (FontModel model : list) {
                    // The selection is matched with FontModel.equals against the adapter's item,
                    // not by comparing levels.
                    if (model.equals(item)) {
                        model.setSelect(true);
                    } else {
                        model.setSelect(false);
                    }
                }

                // Every row is redrawn because both the old and the new selected rows change.
                regionAdapter2.notifyDataSetChanged();
            }

            @Override
            public void OnLongItem(View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back })
    @Override
    public void onClick(View v) {
        // Reports the click to the analytics tracker before handling it.
        Tracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume rather than once in setup, so the status bar style is applied again
        // whenever the screen comes back.
        StatusBarUtils.setStatusBarStyle(this.getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
