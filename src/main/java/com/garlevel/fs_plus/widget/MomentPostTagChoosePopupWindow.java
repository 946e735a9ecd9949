/*
 * Shows a bubble popup attached to a view, listing tag choices in a vertical RecyclerView, and
 * reports the tapped choice's position and content to an OnSelectListener before it closes. The
 * list is given at construction and the listener through setSelectListener, and onCreate wires the
 * adapter once the layout from getImplLayoutId is inflated.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.MomentPostTagChooseAdapter;
import com.garlevel.fs_plus.model.TimelineTagAppendChooseModel;

import java.util.List;

public class MomentPostTagChoosePopupWindow extends BubbleAttachPopupView {

    private Context mContext;

    private RecyclerView mRecyclerView;

    private OnSelectListener selectListener;
    private List<TimelineTagAppendChooseModel> timelineTagAppendChooseModels;

    public MomentPostTagChoosePopupWindow(@NonNull Context context, List<TimelineTagAppendChooseModel> timelineTagAppendChooseModels) {
        super(context);
        this.mContext = context;
        this.timelineTagAppendChooseModels = timelineTagAppendChooseModels;
    }

    /**
     * Returns this so it can be chained after the constructor; set it before the user taps,
     * because a tap with no listener neither reports the choice nor dismisses the popup.
     */
    public MomentPostTagChoosePopupWindow setSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.mRecyclerView);
        MomentPostTagChooseAdapter momentPostTagChooseAdapter = new MomentPostTagChooseAdapter();

        momentPostTagChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectListener != null) {
                    // position indexes the list passed to the constructor, which is also the list
                    // given to setNewData below, so the reported content belongs to the tapped
                    // row.
                    selectListener.onSelect(position, timelineTagAppendChooseModels.get(position).getContent());
                    dismiss();
                }
            }
        });

        // Tells RecyclerView that item changes never resize the view itself, so adapter updates
        // can skip a full relayout of the popup.
        mRecyclerView.setHasFixedSize(true);
        //创建线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(momentPostTagChooseAdapter);

        momentPostTagChooseAdapter.setNewData(timelineTagAppendChooseModels);
    }

    @Override
    protected int getImplLayoutId() {
        // Layout the popup inflates as its content; it must contain the mRecyclerView id that
        // onCreate looks up.
        return R.layout.layout_moment_post_tag_choose_popup_window;
    }
}
