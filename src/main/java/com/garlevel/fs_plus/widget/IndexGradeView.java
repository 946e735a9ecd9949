/*
 * Lets the user pick one grade from three grids of CategoryModel items and passes the pick to an
 * OnObjectSelectListener. setList sorts the categories into three lists by characters in their
 * names, selects the grade saved in SharedPreferences, and sizes each grid so every row fits
 * without scrolling. The selection flag lives on the CategoryModel objects, which area and the
 * three adapters share. onItemClick therefore changes the models and then notifies every adapter.
 * The confirm button scans area for the selected model, so setList must have run before that
 * button is tapped.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubCategoryActivity;
import com.garlevel.fs_plus.adapter.GradeItemAdapter;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnNextListener;
import com.garlevel.fs_plus.model.interfaces.OnObjectSelectListener;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexGradeView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;
    private List<CategoryModel> area;
    private GridView gridChuzhong, gridGaozhong, gridXiaoxue;
    GradeItemAdapter chuzhongAdapter, gaozhongAdapter, xiaoxueAdapter;
    /**
     * lessonModelToAdd is the model found selected when confirm is tapped. lessonModel is the
     * grade restored from preferences, and it is kept through later setList calls when nothing is
     * saved.
     */
    private CategoryModel lessonModelToAdd, lessonModel;
    private View tvChuzhong, tvGaozhong, tvXiaoxue;
    OnObjectSelectListener onObjectSelectListener;
    private View ivLessonOk, ivLessonRandom;
    /**
     * Chooses the confirm button's background in setList and onItemClick.
     */
    boolean isItemSel = false;
    /**
     * Hides the random button by default; only the two-argument constructor changes it.
     */
    boolean isHideRandom = true;

    public IndexGradeView(Context context) {
        this(context, true);
    }

    public IndexGradeView(Context context, boolean isHideRandom) {
        super(context, null, 0);
        // Must be set before init, because init reads it to show or hide the random button. The
        // AttributeSet constructors keep the default of true.
        this.isHideRandom = isHideRandom;
        init(context);
    }

    public IndexGradeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexGradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_index_grade, this);

        tvXiaoxue = (View) findViewById(R.id.tv_xiaoxue);
        gridXiaoxue = (GridView) findViewById(R.id.grid_xiaoxue);

        tvChuzhong = (View) findViewById(R.id.tv_chuzhong);
        gridChuzhong = (GridView) findViewById(R.id.grid_chuzhong);
        tvGaozhong = (View) findViewById(R.id.tv_gaozhong);
        gridGaozhong = (GridView) findViewById(R.id.grid_gaozhong);

        ivLessonOk = findViewById(R.id.iv_lesson_ok);
        ivLessonRandom = findViewById(R.id.iv_lesson_random);

        if (isHideRandom) {
            ivLessonRandom.setVisibility(GONE);
        } else {
            ivLessonRandom.setVisibility(VISIBLE);
        }

        if (!isItemSel) {
            ivLessonOk.setBackgroundResource(R.drawable.shape_gradrient_red_21);
        } else {
            ivLessonOk.setBackgroundResource(R.drawable.shape_gradrient_red_21);
        }

        ivLessonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);

                lessonModelToAdd = null;
                // If several models are marked selected, the last one in area order is used. With
                // none selected, nothing is sent.
                for (CategoryModel categoryModel : area) {
                    if (categoryModel.isSelect()) {
                        lessonModelToAdd = categoryModel;
                    }
                }

                if (onObjectSelectListener != null && lessonModelToAdd != null) {
                    OnNextListener onNextListener = new OnNextListener() {
                        @Override
                        public void onNext(Object obj) {
                            onObjectSelectListener.onObjectSelected(lessonModelToAdd != null ? lessonModelToAdd : null);
                        }
                    };

                    // The listener is called only when isNoLogin returns false for this context.
                    boolean isNoLogin = ClickUtils.isNoLogin(context, true);
                    if (!isNoLogin) {
                        onObjectSelectListener.onObjectSelected(lessonModelToAdd != null ? lessonModelToAdd : null);
                    }
                }
            }
        });

        ivLessonRandom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Sends null as the selected object, whereas the confirm button only ever sends a
                // non-null model.
                onObjectSelectListener.onObjectSelected(null);
            }
        });
    }

    public void setList(List<CategoryModel> area) {
        // A null or empty list hides the whole view. The same list instance only makes the view
        // visible again, without rebuilding the grids or the selection.
        if (area == null || area.size() == 0) {
            setVisibility(GONE);
            return;
        }
        if (this.area == area) {
            setVisibility(VISIBLE);
            return;
        }
        this.area = area;
        setVisibility(VISIBLE);

        int gridItemH;
        // Each grid row is 54dp high.
        gridItemH = CommonUtils.dip2px(context, 54);
        List<CategoryModel> chuzhongList = new ArrayList<>();
        List<CategoryModel> gaozhongList = new ArrayList<>();
        List<CategoryModel> xiaoxueList = new ArrayList<>();

        // The saved grade is CategoryModel JSON. An empty value or the literal 游客 leaves
        // lessonModel as it was.
        String strGrade = (String) SharedPreferencesUtils.get(getContext(), SharedPreferencesUtils.SpEnum.Grade, "");
        if (!TextUtils.isEmpty(strGrade) && !strGrade.equals("游客")) {
            lessonModel = App.getGson().fromJson(strGrade, CategoryModel.class);
        }
        for (CategoryModel categoryModel : area) {
            // 高 is checked before 初, so a name containing both goes to the gaozhong list. A name
            // with neither goes to the xiaoxue list.
            if (categoryModel.getName().contains("高")) {
                gaozhongList.add(categoryModel);
            } else if (categoryModel.getName().contains("初")) {
                chuzhongList.add(categoryModel);
            } else {
                xiaoxueList.add(categoryModel);
            }

            // 保持一致性（年级选择中选中的在首页添加的默认是选中状态）
            if (lessonModel != null && lessonModel.getId() == categoryModel.getId()) {
                // Items are matched by id, so the restored model selects its item even though it
                // is a separate object. All other items are cleared, so selections from an earlier
                // list do not carry over.
                categoryModel.setSelect(true);
                isItemSel = true;
            } else {
                categoryModel.setSelect(false);
            }
        }

        if (!isItemSel) {
            ivLessonOk.setBackgroundResource(R.drawable.shape_gradrient_red_tran_21);
        } else {
            ivLessonOk.setBackgroundResource(R.drawable.shape_gradrient_red_21);
        }

        if (xiaoxueList.size() > 0) {
            tvXiaoxue.setVisibility(VISIBLE);
            gridXiaoxue.setVisibility(VISIBLE);

            int count = xiaoxueList.size();
            // The row count is count / 3 rounded up, so 7 items give 3 rows and a grid height of 3
            // * 54dp.
            float rows = (float) Math.ceil(count / 3f);
            int gridH = (int) (gridItemH * rows);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, gridH);
            gridXiaoxue.setLayoutParams(params);

            // A new adapter is created on each rebuild, and onItemClick notifies whichever
            // adapters exist.
            xiaoxueAdapter = new GradeItemAdapter(context, xiaoxueList);
            gridXiaoxue.setOnItemClickListener(this);
            gridXiaoxue.setAdapter(xiaoxueAdapter);
        } else {
            // An empty bucket hides both its heading and its grid.
            tvXiaoxue.setVisibility(GONE);
            gridXiaoxue.setVisibility(GONE);
        }

        if (chuzhongList.size() > 0) {
            tvChuzhong.setVisibility(VISIBLE);
            gridChuzhong.setVisibility(VISIBLE);

            int count = chuzhongList.size();
            float rows = (float) Math.ceil(count / 3f);
            int gridH = (int) (gridItemH * rows);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, gridH);
            gridChuzhong.setLayoutParams(params);

            chuzhongAdapter = new GradeItemAdapter(context, chuzhongList);
            gridChuzhong.setOnItemClickListener(this);
            gridChuzhong.setAdapter(chuzhongAdapter);
        } else {
            tvChuzhong.setVisibility(GONE);
            gridChuzhong.setVisibility(GONE);
        }

        if (gaozhongList.size() > 0) {
            tvGaozhong.setVisibility(VISIBLE);
            gridGaozhong.setVisibility(VISIBLE);

            int count = gaozhongList.size();
            float rows = (float) Math.ceil(count / 3f);
            int gridH = (int) (gridItemH * rows);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, gridH);
            gridGaozhong.setLayoutParams(params);

            gaozhongAdapter = new GradeItemAdapter(context, gaozhongList);
            gridGaozhong.setOnItemClickListener(this);
            gridGaozhong.setAdapter(gaozhongAdapter);
        } else {
            tvGaozhong.setVisibility(GONE);
            gridGaozhong.setVisibility(GONE);
        }
    }

    public void setOnObjectSelectListener(OnObjectSelectListener onObjectSelectListener) {
        this.onObjectSelectListener = onObjectSelectListener;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getTag() == null) return;
        if (!(v.getTag() instanceof CategoryModel)) return;
        // Hides the cell's new-count badge and resets it to "0". The category's current news count
        // is then stored under a key ending in the category id.
        View tvNewCount = v.findViewById(R.id.tv_new_count);
        tvNewCount.setVisibility(View.GONE);
        ((TextView) tvNewCount).setText("0");
        CategoryModel categoryModel = (CategoryModel) v.getTag();
        SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.AreaCount.getFileName(), SharedPreferencesUtils.SpEnum.AreaCount.getObjectName() + categoryModel.getId(), categoryModel.getCategoryExt().getNewscount());
        SubCategoryActivity.startActivity(context, categoryModel);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tracker.onItemClick(parent, view, position, id);
        // The item comes from the tapped grid's adapter, but it is matched against area by id,
        // because all three grids hold models from that one list.
        CategoryModel item = (CategoryModel) parent.getItemAtPosition(position);
        for (CategoryModel categoryModel : area) {
            if (categoryModel.getId() == item.getId()) {
                // Tapping an item that is already selected keeps it selected; the selection moves
                // only when another item is tapped.
                if (!categoryModel.isSelect())
                    categoryModel.setSelect(!categoryModel.isSelect());
            } else {
                categoryModel.setSelect(false);
            }

            if (categoryModel.isSelect()) {
                isItemSel = true;
            }
        }
        if (!isItemSel) {
            ivLessonOk.setBackgroundResource(R.drawable.shape_gradrient_red_tran_21);
        } else {
            ivLessonOk.setBackgroundResource(R.drawable.shape_gradrient_red_21);
        }

        // All adapters are refreshed because clearing a selection can change a model shown in
        // another grid.
        if (gaozhongAdapter != null)
            gaozhongAdapter.notifyDataSetChanged();

        if (chuzhongAdapter != null)
            chuzhongAdapter.notifyDataSetChanged();

        if (xiaoxueAdapter != null)
            xiaoxueAdapter.notifyDataSetChanged();
    }
}
