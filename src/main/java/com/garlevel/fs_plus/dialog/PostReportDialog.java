/*
 * A bottom sheet with report and cancel rows. Any click closes it and, when a listener has been
 * set through setItemOnClickListener, passes the clicked view on so the caller can check its id,
 * cancel included.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.fs_plus.R;

public class PostReportDialog extends BottomSheetDialog implements View.OnClickListener{


    private View tvReport;
    private View tvCancel;


    View.OnClickListener itemOnClickListener;
    private Activity mContext;


    public PostReportDialog(Activity context) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_post_report);
        initView();
        initListener();
    }


    private void initView() {
        tvReport = findViewById(R.id.tvReport);
        tvCancel = findViewById(R.id.tvCancel);
    }



    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {

        this.itemOnClickListener = itemOnClickListener;
    }

    private void initListener() {
        tvReport.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        dismiss();
        // Without a listener, both rows only close the sheet.
        if(itemOnClickListener!=null){
            itemOnClickListener.onClick(view);
        }
    }


    @Override
    public void show() {
        super.show();
    }
}
