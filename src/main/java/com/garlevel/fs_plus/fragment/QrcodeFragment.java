package com.garlevel.fs_plus.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PrizeModel;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Bottom sheet that shows a prize's consume URL as a QR code, with the prize name as its title.
 */
public class QrcodeFragment extends BaseBottomSheetDialogFragment {

    LinearLayout llContainer;
    ImageView ivQrcode;
    TextView tvTitle;
    View ivClose;
    PrizeModel model;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_qrcode;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A sheet the system recreates has no prize, as PrizeModel cannot be kept in its state, so
        // it closes.
        if (model == null) {
            dismiss();
            return;
        }
        setPh(0);
        llContainer = (LinearLayout) mRootView.findViewById(R.id.ll_container);
        ivQrcode = (ImageView) mRootView.findViewById(R.id.iv_qrcode);
        tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        ivClose = mRootView.findViewById(R.id.iv_close);
        Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share_poster_logo);
        // model is set through setData before the sheet is shown. The code is drawn at 256 by 256
        // pixels, and the poster logo bitmap is passed in with it.
        Bitmap qrcodeBitmap = CodeUtils.createImage(model.getConsumeUrl(), 256, 256, logoBitmap);
        ivQrcode.setImageBitmap(qrcodeBitmap);
        tvTitle.setText(model.getPrizeName());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The tracker call comes before dismiss so the click is logged while the view is
                // still attached.
                dismiss();
            }
        });
    }

    public void setData(PrizeModel model) {
        this.model = model;
    }
}
