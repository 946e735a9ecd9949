/*
 * Shows a list of icon entries as swipeable pages in a Banner, with at most ten entries per page.
 * setData splits the list into pages, sizes the banner for one or two rows, builds a page
 * indicator, and hands the pages and the stored click listener to a
 * FoshanhaoCategoryHolderCreator. Call setOnItemClickListener before setData, because the listener
 * is read when the holder creator is built.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.FoshanhaoCategoryHolderCreator;
import com.garlevel.fs_plus.model.IconEntranceModel;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.IndicatorView;
import com.to.aboomy.banner.OnPageItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FoshanhaoCategoryView extends LinearLayout {

    private List<IconEntranceModel> categoryTree;

    private Context context;

    private Banner zoneCantainer;
    private LinearLayout llZone;
    private View.OnClickListener onItemClickListener;
    /**
     * Pages of entries built by setData. The list is cleared and refilled for each new input, and
     * the same instance goes to the holder creator and to setPages.
     */
    List<List<IconEntranceModel>> categoryTreeList = new ArrayList<>();

    public FoshanhaoCategoryView(Context context) {
        this(context, null);
    }

    public FoshanhaoCategoryView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoshanhaoCategoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_foshanhao_category, this);
        zoneCantainer = findViewById(R.id.zoneCantainer);
        llZone= findViewById(R.id.llZone);
    }

    public void setData(List<IconEntranceModel> _categoryTree) {
        if (_categoryTree == null) {
            return;
        }
        // The check compares references only, so changing the same list in place and calling again
        // does not rebuild the pages.
        if (categoryTree == _categoryTree) {
            return;
        }
        categoryTree = _categoryTree;
        int length = categoryTree.size();
        // More than five entries gets a minimum height of 198dp, twice the 99dp used otherwise.
        // For example, 7 entries give 198dp and 5 entries give 99dp.
        zoneCantainer.setMinimumHeight(CommonUtils.dip2px(context, length > 5 ? 198 : 99));
        categoryTreeList.clear();
        // Split the entries into pages of at most 10 items
        List<IconEntranceModel> list = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            list.add(categoryTree.get(i));
            if (list.size() == 10) {
                categoryTreeList.add(list);
                list = new ArrayList<>();
            }
            // Flushes the partial last page, so 23 entries give pages of 10, 10 and 3. With
            // exactly 20 entries, the list was replaced by an empty one at i = 19, so no empty
            // page is added.
            if (i == length - 1 && list.size() > 0) {
                categoryTreeList.add(list);
            }
        }
        // These params place the indicator at the bottom centre of the banner's RelativeLayout,
        // 8dp above its bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = CommonUtils.dip2px(getContext(), 8);

        IndicatorView indicatorView = new IndicatorView(context).setIndicatorStyle(4)
                .setIndicatorRatio(1)
                .setIndicatorRadius(2)
                .setIndicatorSelectedRatio(3)
                .setIndicatorSelectedRadius(2)
                .setIndicatorColor(0x30FF1743)
                .setIndicatorSelectorColor(0xFFFF1743)
                .setParams(params);

        // Auto play is off and the page click callback is empty. onItemClickListener is passed to
        // the holder creator instead, and paging starts at index 0.
        zoneCantainer.setIndicator(indicatorView).setIndicator(indicatorView).setHolderCreator(new FoshanhaoCategoryHolderCreator(categoryTreeList, onItemClickListener)).setAutoPlay(false).setOnPageClickListener(new OnPageItemClickListener() {
            @Override
            public void onPageItemClick(View view, int position) {
            }
        }).setPages(categoryTreeList, 0);
    }

    /**
     * The listener is only stored here. It takes effect on the next setData call that builds a new
     * holder creator.
     */
    public void setOnItemClickListener(OnClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
