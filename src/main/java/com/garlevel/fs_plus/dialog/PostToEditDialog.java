/*
 * A bottom sheet whose lvToRadio, lvToMoment, lvToReport, lvToAsk, lvNeighbor and tvCancel views
 * all send their clicks straight to the listener given to the constructor. That listener is
 * attached to all six views, so it alone handles their clicks, including whether the sheet is
 * closed.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.fs_plus.R;

public class PostToEditDialog extends BottomSheetDialog implements View.OnClickListener{



    private Activity mContext;
    private View.OnClickListener onClickListener;


    public PostToEditDialog(Activity context,View.OnClickListener onClickListener) {
        super(context,R.style.BarDialog);
        this.mContext=context;
        // Stored before setContentView and initListener, since initListener attaches it.
        this.onClickListener=onClickListener;
        setContentView(R.layout.dialog_post_to_edit);
        initView();
        initListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {

    }

    private void initListener( ) {
        // Each view is looked up by id in dialog_post_to_edit; if one is missing, findViewById
        // returns null and the setOnClickListener call fails.
        findViewById(R.id.lvToRadio).setOnClickListener(onClickListener);
        findViewById(R.id.lvToMoment).setOnClickListener(onClickListener);
        findViewById(R.id.lvToReport).setOnClickListener(onClickListener);
        findViewById(R.id.lvToAsk).setOnClickListener(onClickListener);
        findViewById(R.id.tvCancel).setOnClickListener(onClickListener);
        findViewById(R.id.lvNeighbor).setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        dismiss();
    }


    @Override
    public void show() {
        super.show();
    }
}
