/*
 * Shows a list of CategoryTreeInfo entries as rows with a name, a marker view and a container
 * whose colour marks the selected entry. Taps are not handled here: each row's container carries
 * its CategoryTreeInfo as the view tag and the listener supplied at construction, and refreshData
 * replaces the whole list and redraws every row.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryTreeInfo;

import java.util.List;

public class FoshanhaoLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<CategoryTreeInfo> items;
    /**
     * Shared by every row container; the tapped entry is read from the container's tag.
     */
    private View.OnClickListener clickListener;

    public FoshanhaoLeftAdapter(Context context, List<CategoryTreeInfo> items, View.OnClickListener clickListener) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = mInflater.inflate(R.layout.layout_foshanhao_left_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Swaps the list reference and redraws all rows; selection changes made on the models take
     * effect only after this or another notify call.
     */
    public void refreshData(List<CategoryTreeInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Every row uses the single view type 0, so this check always passes for holders created
        // here.
        if (holder instanceof ViewHolder) {
            CategoryTreeInfo item = items.get(i);

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(item.getName());

            // Both branches set colour and marker visibility, so a recycled row never keeps the
            // selected look of a previous entry.
            if (item.isSelect()) {
                viewHolder.lvCantainer.setBackgroundColor(Color.WHITE);
                viewHolder.vTag.setVisibility(View.VISIBLE);
            } else {
                // A fixed opaque ARGB colour for unselected rows, distinct from the white of the
                // selected one.
                viewHolder.lvCantainer.setBackgroundColor(0xfff7f7f8);
                viewHolder.vTag.setVisibility(View.INVISIBLE);
            }

            // The tag lets the shared listener find which entry was tapped.
            viewHolder.lvCantainer.setTag(item);
            viewHolder.lvCantainer.setOnClickListener(clickListener);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Inflates layoutId against the parent without attaching it.
     */
    protected View getView(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_cantainer)
        View lvCantainer;
        @BindView(R.id.v_tag)
        View vTag;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
