/*
 * A bottom sheet with two option rows and a cancel row; setType decides which single option stays
 * visible and what it shows. Callers set the two row listeners with setItemOnClickListener. Every
 * click closes the sheet first and then forwards a row click to the matching listener, if one is
 * set. The views are found once in the constructor, so setType and the listeners can be set at any
 * time after construction.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garlevel.fs_plus.R;

public class PostCancelDialog extends BottomSheetDialog implements View.OnClickListener {


    private ImageView ivOption1;
    private ImageView ivOption2;
    private View tvCancel;

    /**
     * Type 1 keeps only the second row, set up as the complaint option.
     */
    public static final int TYPE_HEIMINGDAN = 1;
    /**
     * Type 2 keeps only the first row, set up as the cancel-follow option.
     */
    public static final int TYPE_CANCEL_CONCERN = 2;
    private LinearLayout llOption1;
    private TextView tvOption1;
    private LinearLayout llOption2;
    private TextView tvOption2;
    private View vLine1;
    private View vLine2;
    /**
     * Listeners for the first and second rows; either may be null, in which case that row only
     * closes the sheet.
     */
    View.OnClickListener itemOnClickListenerLl1;
    View.OnClickListener itemOnClickListenerLl2;
    private Activity mContext;


    public PostCancelDialog(Activity context) {
        super(context, R.style.ShareDialog);
        this.mContext = context;
        setContentView(R.layout.dialog_post_cancel);
        // initView must run before initListener, which uses the fields it fills.
        initView();
        initListener();
    }


    private void initView() {
        tvCancel = findViewById(R.id.tvCancel);
        llOption1 = findViewById(R.id.ll_option1);
        ivOption1 = findViewById(R.id.iv_option1);
        tvOption1 = findViewById(R.id.tv_option1);
        vLine1 = findViewById(R.id.v_line1);

        llOption2 = findViewById(R.id.ll_option2);
        ivOption2 = findViewById(R.id.iv_option2);
        tvOption2 = findViewById(R.id.tv_option2);
        vLine2 = findViewById(R.id.v_line2);
    }


    public void setItemOnClickListener(View.OnClickListener itemOnClickListenerLl1, View.OnClickListener itemOnClickListenerLl2) {

        this.itemOnClickListenerLl1 = itemOnClickListenerLl1;
        this.itemOnClickListenerLl2 = itemOnClickListenerLl2;
    }

    private void initListener() {
        llOption1.setOnClickListener(this);
        llOption2.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * @param type 1-> 拉黑、投诉  2->取消关注
     */
    public void setType(int type) {
        // Any other value changes nothing and leaves both rows as the layout defines them. Hiding
        // only sets visibility, so a later call with the other type does not bring back a row
        // hidden earlier.
        switch (type) {
            case TYPE_HEIMINGDAN:
                llOption1.setVisibility(View.GONE);
                vLine1.setVisibility(View.GONE);
                ivOption1.setImageResource(R.drawable.icon_dialog_shield);
                tvOption1.setText(R.string.common_addblack);

                ivOption2.setImageResource(R.drawable.icon_dialog_notice);
                tvOption2.setText(R.string.common_complaint);

                break;
            case TYPE_CANCEL_CONCERN:
                llOption2.setVisibility(View.GONE);
                vLine2.setVisibility(View.GONE);

                ivOption1.setImageResource(R.drawable.icon_dialog_notice);
                tvOption1.setText(R.string.common_cancelFollow);
                break;
        }
    }


    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Dismissing comes before dispatch, so every path, cancel included, closes the sheet.
        dismiss();
        switch (view.getId()) {
            case R.id.tvCancel:
                break;
            case R.id.ll_option1:
                if (itemOnClickListenerLl1 != null) {
                    // The clicked row view is passed on, so the listener can read its id.
                    itemOnClickListenerLl1.onClick(view);
                }
                break;
            case R.id.ll_option2:
                if (itemOnClickListenerLl2 != null) {
                    itemOnClickListenerLl2.onClick(view);
                }
                break;
        }
    }


    @Override
    public void show() {
        super.show();
    }
}
