/*
 * A bottom sheet with cover, delete and cancel rows that forwards each click to one
 * caller-supplied listener after closing itself. The listener gets the clicked view and tells the
 * rows apart by its id; hideCover removes the cover row from the sheet.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.fs_plus.R;

public class PostEditDialog extends BottomSheetDialog implements View.OnClickListener{


    private View tvCover;
    private View tvDelete;
    private View tvCancel;



    View.OnClickListener itemOnClickListener;
    private Activity mContext;


    public PostEditDialog(Activity context) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_post_edit);
        // initView fills the fields that initListener uses, so their order matters.
        initView();
        initListener();
    }


    private void initView() {
        tvCover = findViewById(R.id.tvCover);
        tvDelete = findViewById(R.id.tvDelete);
        tvCancel = findViewById(R.id.tvCancel);
    }



    public void setItemOnClickListener(View.OnClickListener itemOnClickListener) {

        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * 隐藏 封面设置 按钮
     */
    public void hideCover(){
        tvCover.setVisibility(View.GONE);
    }

    private void initListener() {
        tvCover.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        dismiss();
        // A null listener is allowed, and the click then only closes the sheet; cancel clicks are
        // forwarded as well.
        if(itemOnClickListener!=null){
            itemOnClickListener.onClick(view);
        }
    }


    @Override
    public void show() {
        super.show();
    }
}
