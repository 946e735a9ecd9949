/*
 * Acts as a banner page holder: createView inflates one live-recommendation page and keeps its
 * views in fields, and UpdateUI then fills them from a LiveModel. Because UpdateUI uses those
 * fields, createView must run first on the same instance. Each instance keeps the views of only
 * the latest page it created.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.utils.HCUtils;

public class LiveRecommendAdapter implements Holder<LiveModel> {
    private ImageView imageView;
    private TextView textView;
    private TextView tvLiveStates;
    private TextView tvLiveStates1;
    private View view;

    public LiveRecommendAdapter() {
    }

    @Override
    public View createView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.item_live_recommend,null);
        imageView = view.findViewById(R.id.iv_banner);
        textView = view.findViewById(R.id.tv_title);
        tvLiveStates = view.findViewById(R.id.tv_live_states);
        tvLiveStates1 = view.findViewById(R.id.tv_live_states1);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, LiveModel data) {
        // Stores the radius value 3 under the image_radius tag before the load call.
        imageView.setTag(R.id.image_radius,3);
        HCUtils.loadWebImg(context, imageView, data.getFaceImgPath());
        textView.setText(data.getTitle());

        // A flag of 0 shows the "live now" label, and any other value shows the "replay" label
        // instead; only one of the two labels is ever visible.
        if(data.getFlag() == 0){
            tvLiveStates.setText("直播中");
            tvLiveStates.setVisibility(View.VISIBLE);
            tvLiveStates1.setVisibility(View.GONE);
        }else{
            tvLiveStates1.setText("回顾");
            tvLiveStates.setVisibility(View.GONE);
            tvLiveStates1.setVisibility(View.VISIBLE);
        }
    }
}
