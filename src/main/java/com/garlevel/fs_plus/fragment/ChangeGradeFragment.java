/*
 * Shows a bottom sheet holding one IndexGradeView built from a category list. Choosing an object
 * in that view closes the sheet and then passes the object to the listener given in
 * setCategoryList. initData creates the inner listener before initCategoryList adds the view,
 * because the view is handed that listener when it is built.
 */
package com.garlevel.fs_plus.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnObjectSelectListener;
import com.garlevel.fs_plus.widget.IndexGradeView;

import java.util.List;

/**
 * @Title: ChangeGradeFragment
 * @Package com.garlevel.fs_plus.fragment
 */
public class ChangeGradeFragment extends BaseBottomSheetDialogFragment {
    LinearLayout llGradeContainer;
    View ivHideAddCity;

    private List<CategoryModel> categoryList;
    private CategoryModel categoryModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_change_grade;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        llGradeContainer = mRootView.findViewById(R.id.ll_grade_container);
        ivHideAddCity = mRootView.findViewById(R.id.iv_hide_addcity);

        ivHideAddCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        // Wraps the outside listener so the sheet is dismissed first; a null outside listener just
        // closes it.
        inObjectSelectListener = new OnObjectSelectListener() {
            @Override
            public void onObjectSelected(Object object) {
                dismiss();
                if (onObjectSelectListener != null) onObjectSelectListener.onObjectSelected(object);
            }
        };
        initCategoryList();
    }

    OnObjectSelectListener inObjectSelectListener;
    OnObjectSelectListener onObjectSelectListener;

    /**
     * Call this before the sheet is shown; a null list leaves the container empty.
     */
    public void setCategoryList(List<CategoryModel> categoryList, OnObjectSelectListener onObjectSelectListener) {
        this.categoryList = categoryList;
        this.onObjectSelectListener = onObjectSelectListener;
    }

    public void initCategoryList(){
        if(categoryList == null)return;
        IndexGradeView view = new IndexGradeView(getContext());
        view.setList(categoryList);
        view.setOnObjectSelectListener(inObjectSelectListener);
        llGradeContainer.addView(view);
    }
}
