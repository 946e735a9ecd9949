/*
 * A bottom sheet with video, image and cancel rows. Each click closes the sheet and then, if a
 * listener was set, hands it the clicked view so the caller can branch on its id.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.fs_plus.R;

public class PostTypeDialog extends BottomSheetDialog implements View.OnClickListener{


    private View tvVideo;
    private View tvImage;
    private View tvCancel;



    View.OnClickListener itemOnClickListener;
    private Activity mContext;


    public PostTypeDialog(Activity context) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_post_type);
        // initView fills the fields that initListener needs, so this order is fixed.
        initView();
        initListener();
    }


    private void initView() {
        tvVideo = findViewById(R.id.tvVideo);
        tvImage = findViewById(R.id.tvImage);
        tvCancel = findViewById(R.id.tvCancel);
    }



    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {

        this.itemOnClickListener = itemOnClickListener;
    }

    private void initListener() {
        tvVideo.setOnClickListener(this);
        tvImage.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        dismiss();
        // A null listener leaves every row as a plain close action.
        if(itemOnClickListener!=null){
            itemOnClickListener.onClick(view);
        }
    }


    @Override
    public void show() {
        super.show();
    }
}
