/*
 * Renders each CategoryModel as a pill-shaped grade label whose style follows its selected flag.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryModel;

import java.util.List;

public class GradeItemAdapter extends CommonAdapter<CategoryModel> {

    public GradeItemAdapter(Context context, List<CategoryModel> data) {
        super(context, R.layout.view_index_grade_item, data);
    }

    @Override
    public void convert(ViewHolder holder, CategoryModel item) {
        TextView tvName = holder.getView(R.id.tv_grade_name);
        tvName.setText(item.getName());

        // Both branches set the background and the text colour, because a reused view must drop
        // the style of the item it showed before.
        if (item.isSelect()) {
            tvName.setBackgroundResource(R.drawable.shape_gradrient_red_17);
            tvName.setTextColor(Color.WHITE);
        } else {
            tvName.setBackgroundResource(R.drawable.shape_round_17_light_white);
            tvName.setTextColor(0xff333333);
        }
    }
}
