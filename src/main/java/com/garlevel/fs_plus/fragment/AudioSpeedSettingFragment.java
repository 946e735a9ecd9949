/*
 * Builds its six speed entries in initData and marks as selected the one whose speed equals the
 * value stored under SpEnum.speed, defaulting to 1.0. A tap writes the new speed to the
 * preferences, has MusicManager apply it, and moves the selection mark to the tapped entry.
 */
package com.garlevel.fs_plus.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.SpeedAdapter;
import com.garlevel.fs_plus.model.SpeedModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.system.util.MusicManager;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * Lists fixed playback speeds from 1.0 to 2.0 in steps of 0.2. Choosing one saves it and applies
 * it to the player.
 */
public class AudioSpeedSettingFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {


    View ivBack;
    RecyclerView recyclerView;
    /**
     * Created once per fragment instance and filled in initData. The click listener closes over it
     * to move the selection.
     */
    ArrayList<SpeedModel> list = new ArrayList<>();
    /**
     * The speed read from the preferences when the sheet opens. It is used only to choose the
     * initially selected entry.
     */
    float level;
    private SpeedAdapter regionAdapter2;

    @Override
    protected void initData(Bundle savedInstanceState) {

        ivBack = (View) mRootView.findViewById(R.id.iv_back);

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        ivBack.setOnClickListener(this);
        regionAdapter2 = new SpeedAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(regionAdapter2);
        level = (float) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.speed,1f);
        SpeedModel speedModel = new SpeedModel();
        speedModel.setName("1.0 倍速");
        speedModel.setSpeed(1.0f);
        list.add(speedModel);

        SpeedModel speedModel2 = new SpeedModel();
        speedModel2.setName("1.2 倍速");
        speedModel2.setSpeed(1.2f);
        // This mark is overwritten by the loop below, which sets every entry's selection from the
        // stored speed.
        speedModel2.setSelect(true);
        list.add(speedModel2);

        SpeedModel speedModel3 = new SpeedModel();
        speedModel3.setName("1.4 倍速");
        speedModel3.setSpeed(1.4f);
        list.add(speedModel3);


        SpeedModel speedModel4 = new SpeedModel();
        speedModel4.setName("1.6 倍速");
        speedModel4.setSpeed(1.6f);
        list.add(speedModel4);

        SpeedModel speedModel5 = new SpeedModel();
        speedModel5.setName("1.8 倍速");
        speedModel5.setSpeed(1.8f);
        list.add(speedModel5);

        SpeedModel speedModel6 = new SpeedModel();
        speedModel6.setName("2.0 倍速");
        speedModel6.setSpeed(2.0f);
        list.add(speedModel6);
        for (SpeedModel m : list) {

            // The check uses exact float equality. It matches because a stored value comes from
            // one of these same float literals. For example, a stored 1.4f selects the "1.4 倍速"
            // entry. A stored value that is none of the six leaves every entry unselected.
            if (m.getSpeed() ==level) {
                m.setSelect(true);
            } else {
                m.setSelect(false);

            }

        }
        regionAdapter2.setList(list);
        regionAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View v, int position) {
                SpeedModel   speedModel= (SpeedModel) regionAdapter2.getItem(position);
                // The speed is saved before changePlayerSpeed is called, because that call reads
                // it from the preferences.
                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.speed,speedModel.getSpeed());

                // The player that plays (MusicManager) takes the saved speed now and at each start.
                MusicManager.changePlayerSpeed(mContext);

                // Reselects only the tapped entry, so exactly one row shows as selected after a
                // tap.
                for (SpeedModel m : list) {

                    if (m.equals(speedModel)) {
                        m.setSelect(true);
                    } else {
                        m.setSelect(false);

                    }

                }
                regionAdapter2.notifyDataSetChanged();
            }

            @Override
            public void OnLongItem(View v, int position) {

            }
        });


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frament_audio_speed_setting;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        switch (v.getId()) {

            case R.id.iv_back:
                dismiss();
                break;

        }
    }
}
