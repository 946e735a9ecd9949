/*
 * List adapter for hot search tags. The base adapter binds each row's name and count through
 * convert, and getView then sets the rank marker for that row's position.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PostTagModel;

import java.util.List;

public class HotTagViewAdapter extends CommonAdapter<PostTagModel> {

    public HotTagViewAdapter(Context context, List<PostTagModel> mDatas) {
        super(context, R.layout.layout_search_hottag, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, PostTagModel postTagModel) {
        TextView tvWord = (TextView) holder.getView(R.id.tv_word);
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        tvWord.setText(postTagModel.getName());
        // The count is followed by the suffix 人热议, so a count of 120 shows "120人热议".
        tvCount.setText(postTagModel.getAllCount() + "人热议");
    }


    /**
     * Calls the base getView first, then adjusts the rank views on the row it returns.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ImageView ivIndex = (ImageView) view.findViewById(R.id.iv_index);
        TextView tvIndex = (TextView) view.findViewById(R.id.tv_index);
        // Positions 0 to 2 show a medal image and hide the number; later rows show a grey number.
        // Each branch sets both visibilities so a recycled row keeps nothing from its previous
        // position.
        if (position == 0) {
            tvIndex.setVisibility(View.INVISIBLE);
            ivIndex.setVisibility(View.VISIBLE);
            ivIndex.setImageResource(R.drawable.icon_tag_no1);
        } else if (position == 1) {
            tvIndex.setVisibility(View.INVISIBLE);
            ivIndex.setVisibility(View.VISIBLE);
            ivIndex.setImageResource(R.drawable.icon_tag_no2);
        } else if (position == 2) {
            tvIndex.setVisibility(View.INVISIBLE);
            ivIndex.setVisibility(View.VISIBLE);
            ivIndex.setImageResource(R.drawable.icon_tag_no3);
        } else {
            tvIndex.setVisibility(View.VISIBLE);
            ivIndex.setVisibility(View.INVISIBLE);
            tvIndex.setTextColor(0xFF999999);
        }
        // The one-based number is set even where it is hidden: position 0 gets "1".
        tvIndex.setText("" + (position + 1));

        return view;

    }

}
