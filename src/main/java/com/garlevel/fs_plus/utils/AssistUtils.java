package com.garlevel.fs_plus.utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.NewsModel;

public class AssistUtils {

    //显示视频总时长
    public static void showTotalTime(NewsModel newsModel, LinearLayout tvAnimationLayout, TextView tvTotal){
        if (newsModel.getListvideo() != null && newsModel.getListvideo().size() > 0){ //视频标签时长
            String time = NewsHelper.getVideoDuration(tvTotal.getContext(),newsModel);
            if (tvAnimationLayout != null)
                tvAnimationLayout.setVisibility(View.VISIBLE);
            tvTotal.setVisibility(View.VISIBLE);
            tvTotal.setText(time);
        }else { // 无视频 总时长隐藏
            if (tvAnimationLayout != null)
                tvAnimationLayout.setVisibility(View.GONE);
            if (tvTotal != null)
                tvTotal.setVisibility(View.GONE);
        }
    }

    /**
     * The AI service entry of the older "my" page. The tree names no call or page for it, so it
     * only tells the member that the service is not open.
     */
    public static void openAiService(View view) {
        ToastUtil.getInstance().show(view.getContext(), "AI服务暂未开放");
    }
}
