/*
 * A bottom-sheet menu of audio settings. The back control closes it, and the speed row opens
 * AudioSpeedSettingFragment as a second sheet.
 */
package com.garlevel.fs_plus.fragment;

import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;

public class AudioSettingFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {


    View ivBack;
    View llSpeed;

    @Override
    protected void initData(Bundle savedInstanceState) {

        ivBack = (View) mRootView.findViewById(R.id.iv_back);
        llSpeed = (View) mRootView.findViewById(R.id.ll_speed);
        ivBack.setOnClickListener(this);
        llSpeed.setOnClickListener(this);


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frament_audio_setting;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        switch (v.getId()) {

            case R.id.iv_back:
                dismiss();
                break;
            case R.id.ll_speed:

                // The speed sheet is shown through the parent fragment manager, so it is a
                // separate dialog and this one stays open underneath it.
                new AudioSpeedSettingFragment().show(getParentFragmentManager(),"");
                break;

        }
    }
}
