/*
 * Feeds a RecyclerView with CategoryModel rows, each a single name label that shows a trailing
 * icon while its model is marked selected. Row clicks are passed by position to the listener held
 * by the base adapter, and setData replaces the list only when the caller's id differs from the
 * last one.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;

import java.util.List;

public class DrawerRightAdapter extends BaseRecyclerViewAdapter<CategoryModel> {

    /**
     * Id of the list last accepted by setData, compared to skip reloading the same list.
     */
    private int id;

    public DrawerRightAdapter(Context context) {
        // Begins with a null list; rows come from setData.
        super(context, (List<CategoryModel>) null);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_drawer_right_item));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;

        CategoryModel dataItem = getItem(position);

        setText(vh.tvName, dataItem.getName());

        if (dataItem.isSelect()) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to its own minimum size before being placed at the right end.
            Drawable topleftIcon = App.getmContext().getResources().getDrawable(R.drawable.icon_region_select);
            topleftIcon.setBounds(0, 0, topleftIcon.getMinimumWidth(), topleftIcon.getMinimumHeight());
            vh.tvName.setCompoundDrawables(null, null, topleftIcon, null);
        } else {
            // Clearing is needed because a recycled holder may still carry the icon from a
            // previously selected row.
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
     * Example: setData(3, a) then setData(3, b) keeps showing a, because the second call returns
     * early; setData(4, b) stores 4 and shows b.
     */
    public void setData(int id, List<CategoryModel> mData) {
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
