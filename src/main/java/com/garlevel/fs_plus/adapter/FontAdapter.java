/*
 * Feeds a RecyclerView with FontModel rows, each a name label drawn at that model's own text size,
 * with a trailing icon while the model is marked selected. Row clicks go by position to the
 * listener held by the base adapter, and setData swaps the list only when the caller's id differs
 * from the last one.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.FontModel;

import java.util.List;

public class FontAdapter extends BaseRecyclerViewAdapter<FontModel> {

    /**
     * Id of the list last accepted by setData, compared to skip reloading the same list.
     */
    private int id;

    public FontAdapter(Context context) {
        // Begins with a null list; rows come from setData.
        super(context, (List<FontModel>) null);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_font_item));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        ViewHolder vh = (ViewHolder) holder;

        FontModel dataItem = getItem(position);

        setText(vh.tvName, dataItem.getName());

        // Each label previews its font size in scaled pixels, so a size of 18 renders as 18sp and
        // follows the system font scale.
        vh.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, dataItem.getSize());

        if (dataItem.isSelect()) {
            // Without bounds setCompoundDrawables would draw nothing, so the icon is sized to its
            // minimum size first.
            Drawable topleftIcon = App.getmContext().getResources().getDrawable(R.drawable.icon_region_select);
            topleftIcon.setBounds(0, 0, topleftIcon.getMinimumWidth(), topleftIcon.getMinimumHeight());
            vh.tvName.setCompoundDrawables(null, null, topleftIcon, null);
        } else {
            // Clears any icon left over when a holder that showed a selected row is recycled.
            vh.tvName.setCompoundDrawables(null, null, null, null);
        }

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                mOnItemClickListener.OnItem(v, position);
            }
        });

    }


    /**
     * Example: setData(5, a) then setData(5, b) keeps a; only a different id such as 6 stores the
     * new list.
     */
    public void setData(int id, List<FontModel> mData) {
        if (this.id == id) {
            return;
        }
        this.id = id;
        setList(mData);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
