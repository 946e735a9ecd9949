/*
 * Extends the banner indicator so that it broadcasts the colour of the current page. The broadcast
 * is sent when a page is selected, when the view is attached, and when its window becomes visible.
 * curIndex remembers the last selected page, so the colour can be sent again after the view comes
 * back.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garlevel.fs_plus.model.RunimgModel;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.to.aboomy.banner.IndicatorView;

import java.util.List;

public class MyIndicatorView extends IndicatorView {

    private List<RunimgModel> runimgs;
    private boolean enableColorChange;//是否启用图片颜色变化
    private int curIndex=0;

    public MyIndicatorView(Context context, List<RunimgModel> runimgs, boolean enableColorChange) {
        super(context);
        this.runimgs = runimgs;
        this.enableColorChange = enableColorChange;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The index is stored before broadcasting, so later attach or visibility events re-send
        // this page's colour.
        curIndex=position;
        selectPoint(position);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        selectPoint(curIndex);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility==View.VISIBLE){
            selectPoint(curIndex);
        }
    }

    public  void selectPoint(int position) {
        // position must be a valid index into runimgs. Nothing is sent if colour change is
        // disabled or the entry's colour is empty.
        if (runimgs != null&&!TextUtils.isEmpty(runimgs.get(position).getColor())&&enableColorChange) {
            // The payload joins the category id and the colour with no separator.
            BroadcastManagerUtil.getInstance(getContext()).sendBroadcast("BANNERCOLOR", runimgs.get(position).getCategoryid() + runimgs.get(position).getColor());
        }

    }
}
