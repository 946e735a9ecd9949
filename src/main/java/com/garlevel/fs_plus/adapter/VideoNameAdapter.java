/*
 * Fills each row of the video-name tab list with an item's local name. Selected items get a red
 * background, and the others a gray outline.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.NewsMediaModel;

import java.util.List;

/**
 * 视频tab列表适配器
 */
public class VideoNameAdapter extends CommonAdapter<NewsMediaModel> {
    Context context;
    public VideoNameAdapter(Context context, List<NewsMediaModel> datas) {
        super(context, R.layout.layout_video_name, datas);
        this.context=context;
    }

    @Override
    public void convert(ViewHolder holder, NewsMediaModel item) {
        TextView tv_word=holder.getView(R.id.tv_word);
        holder.setText(R.id.tv_word,item.getLocalName());
        // Both branches set the background and the text colour, so a reused row never keeps the
        // other state's style.
        if(item.isSel()){
            tv_word.setBackgroundResource(R.drawable.shape_tag_red);
            tv_word.setTextColor(context.getResources().getColor(R.color.bg_color_write_ff));
        }else{
            tv_word.setTextColor(context.getResources().getColor(R.color.text_color9));
            tv_word.setBackgroundResource(R.drawable.shape_stroke_gray);
        }
    }
}
