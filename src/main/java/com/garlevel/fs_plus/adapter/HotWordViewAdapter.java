/*
 * Binds one search hot-word row: the keyword goes into a text view, and the rank, taken from the
 * model's 1-based position, is shown either as a medal image or as orange text. Ranks 1 to 3 hide
 * the number and show a fixed image. Any other rank, including 0 or a negative, shows the number
 * instead.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.HotWordModel;

import java.util.List;

@Deprecated
public class HotWordViewAdapter extends CommonAdapter<HotWordModel> {

    public HotWordViewAdapter(Context context, List<HotWordModel> datas) {
        super(context, R.layout.layout_search_hotword, datas);
    }

    @Override
    public void convert(ViewHolder holder, HotWordModel hotWordModel) {
        TextView tvIndex = holder.getView(R.id.tv_index);
        TextView tvWord = holder.getView(R.id.tv_word);
        ImageView ivIndex = holder.getView(R.id.iv_index);
        // Shifts to a 0-based index so that case 0 is the first rank; for example, position 4
        // gives index 3 and falls to the default branch.
        int index = hotWordModel.getPosition() - 1;
        switch (index) {
            case 0: {
                // INVISIBLE rather than GONE keeps the number's space reserved, so the word sits
                // in the same place as on numbered rows.
                tvIndex.setVisibility(View.INVISIBLE);
                ivIndex.setVisibility(View.VISIBLE);
                ivIndex.setImageResource(R.drawable.icon_no1);
                break;
            }
            case 1: {
                tvIndex.setVisibility(View.INVISIBLE);
                ivIndex.setVisibility(View.VISIBLE);
                ivIndex.setImageResource(R.drawable.icon_no2);
                break;
            }
            case 2: {
                tvIndex.setVisibility(View.INVISIBLE);
                ivIndex.setVisibility(View.VISIBLE);
                ivIndex.setImageResource(R.drawable.icon_no3);
                break;
            }
            default: {
                tvIndex.setVisibility(View.VISIBLE);
                ivIndex.setVisibility(View.INVISIBLE);
                // The colour is an opaque ARGB value, and only the default branch sets it.
                tvIndex.setTextColor(0xFFFF8737);
                break;
            }
        }
        tvWord.setText(hotWordModel.getKeyWord());
        // Concatenating with an empty string turns the int into text, so 4 becomes "4". It is set
        // for every rank, though ranks 1 to 3 keep it hidden.
        tvIndex.setText(hotWordModel.getPosition() + "");
    }
}
