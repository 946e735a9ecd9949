/*
 * A drop-down menu with two items whose taps are forwarded to the PopSelectListener given at
 * construction; onViewCreated wires both items once the content layout exists.
 */
package com.garlevel.fs_plus.dialog;

import android.content.Context;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.interfaces.PopSelectListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * 频道标签下拉菜单：分享频道、添加到桌面。点任一项先关闭菜单再回调。
 */
public class ChannelPopup extends BasePopupWindow {

    /**
     * May be null; then each item only closes the menu.
     */
    private final PopSelectListener listener;

    public ChannelPopup(Context context, PopSelectListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.popup_channel);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Dismissing first means the callback runs with this menu already closed.
        contentView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            if (listener != null) {
                listener.onClickShare();
            }
        });
        contentView.findViewById(R.id.tv_add_desk).setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
            if (listener != null) {
                listener.onAddToDesk();
            }
        });
    }
}
