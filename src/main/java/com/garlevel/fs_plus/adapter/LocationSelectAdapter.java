/*
 * Lists places for picking a location. The first entry is shown as a row without title, while the
 * rest show a name and address, and a check image marks the selected item. convert gets no
 * position, so the row's position is found by searching mData for the item.
 */
package com.garlevel.fs_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltelix.lib.utils.ObjectUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.MyPoiInfo;

public class LocationSelectAdapter extends BaseQuickAdapter<MyPoiInfo, LocationSelectAdapter.ViewHolder> {

    public LocationSelectAdapter() {
        super(R.layout.item_select_location);
    }

    @Override
    protected void convert(LocationSelectAdapter.ViewHolder holder, MyPoiInfo item) {
        // Nothing is bound for an empty item.
        if (ObjectUtils.isNotEmpty(item)) {
            // indexOf compares with equals, so when an equal item appears earlier, the row takes
            // that first match's position. An absent item gives -1 and is treated like any
            // non-first row.
            int position = mData.indexOf(item);

            if (position == 0) {
                // Row 0 shows only tv_notitle, with its name and address views hidden.
                holder.tv_notitle.setVisibility(View.VISIBLE);
                holder.tvTitleLoca.setVisibility(View.GONE);
                holder.tvTitleAddress.setVisibility(View.GONE);
            } else {
                holder.tv_notitle.setVisibility(View.GONE);
                holder.tvTitleLoca.setVisibility(View.VISIBLE);
                holder.tvTitleAddress.setVisibility(View.VISIBLE);
            }

            // Concatenating "" turns a null name or address into the text "null".
            holder.tvTitleLoca.setText(item.getName() + "");
            holder.tvTitleAddress.setText(item.getAddress() + "");
            if (item.isSelect()) {
                holder.imgLocationSelect.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the check's space, so text does not shift when the selection
                // moves.
                holder.imgLocationSelect.setVisibility(View.INVISIBLE);
            }
        }
    }


    public static class ViewHolder extends BaseViewHolder {
        private TextView tvTitleLoca;
        private TextView tvTitleAddress;
        private ImageView imgLocationSelect;
        TextView tv_notitle;

        public ViewHolder(View view) {
            super(view);
            tvTitleLoca = view.findViewById(R.id.tv_title_loca);
            tvTitleAddress = view.findViewById(R.id.tv_title_address);
            imgLocationSelect = view.findViewById(R.id.img_location_select);
            tv_notitle = view.findViewById(R.id.tv_notitle);
        }
    }
}
