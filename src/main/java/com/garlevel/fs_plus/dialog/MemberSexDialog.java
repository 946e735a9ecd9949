/*
 * Bottom sheet with four tappable options that closes on any tap and passes the tapped view to one
 * external click listener, which tells the options apart by view id.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.fs_plus.R;

//性别选择弹窗
public class MemberSexDialog extends BottomSheetDialog implements View.OnClickListener {

    private View tvCover, tvDelete, tvCancel, tvNotshow;
    private Activity mContext;
    /**
     * Optional; when it is null, a tap only closes the sheet.
     */
    View.OnClickListener itemOnClickListener;

    public MemberSexDialog(Activity context) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_member_sex);

        initView();
        initListener();
    }

    private void initView() {
        tvCover = findViewById(R.id.tvCover);
        tvDelete = findViewById(R.id.tvDelete);
        tvCancel = findViewById(R.id.tvCancel);
        tvNotshow = findViewById(R.id.tvNotshow);
    }

    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    private void initListener() {
        tvCover.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvNotshow.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // The sheet is dismissed before the listener runs, so the listener gets the clicked view
        // after the close has been requested.
        dismiss();

        if (itemOnClickListener != null) {
            itemOnClickListener.onClick(v);
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
