/*
 * Shows a list of CategoryModel entries in two row kinds: a model with category extension data
 * becomes a full row with icon, name, summary and a button, and one without it becomes a name-only
 * line. The view type decided in getItemViewType picks the layout and holder in
 * onCreateViewHolder, and onBindViewHolder fills whichever holder it receives. Full rows pass
 * their model as tag to the shared click listener on both the button and the whole row.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.List;

public class FoshanhaoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<CategoryModel> items;
    private View.OnClickListener clickListener;


    public FoshanhaoListAdapter(Context context, List<CategoryModel> items, View.OnClickListener clickListener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list and redraws every row; view types are recomputed from the new models.
     */
    public void refreshData(List<CategoryModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a model whose getCategoryExt() returns non-null gets type 0 and the icon
        // layout; a null one gets type 1 and the line layout.
        return items.get(position).getCategoryExt() != null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View v = mInflater.inflate(R.layout.layout_channel_item, parent, false);
            return new ViewHolder(v);
        } else {
            View v = mInflater.inflate(R.layout.layout_channel_line_item, parent, false);
            return new ViewHolderP(v);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof test below matches the type chosen in getItemViewType, so the full branch
        // only sees models with non-null category extension data.
        final CategoryModel data = items.get(position);
        if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;
            // Safe to dereference only because type 0 was assigned solely to models with extension
            // data.
            HCUtils.loadWebImg(mContext, viewHolder.ivIcon, data.getCategoryExt().getImgpath());
            viewHolder.tvName.setText(data.getName());
            viewHolder.tvDescription.setText(data.getSummary());
            // Any positive subscribe count selects icon_fsh_go; zero or negative selects
            // icon_fsh_fav.
            if (data.getIsMemberSubscribe() > 0) {
                viewHolder.tvAdd.setImageResource(R.drawable.icon_fsh_go);
            } else {
                viewHolder.tvAdd.setImageResource(R.drawable.icon_fsh_fav);
            }
            // Button and row both carry the same model and listener, so the listener must tell
            // them apart by the clicked view, not by the tag.
            viewHolder.tvAdd.setTag(data);
            viewHolder.tvAdd.setOnClickListener(clickListener);
            viewHolder.itemView.setTag(data);
            viewHolder.itemView.setOnClickListener(clickListener);
        } else {

            // Line rows set only the name and get no tag or click listener.
            ViewHolderP viewHolderP = (ViewHolderP) holder;
            viewHolderP.tvName.setText(data.getName());
        }
    }

    /**
     * Holder for name-only line rows, view type 1.
     */
    class ViewHolderP extends RecyclerView.ViewHolder {
        @BindView(R.id.lv_cantainer)
        View lvCantainer;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolderP(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for full rows, view type 0; tvAdd holds the button image.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.iv_add)
        ImageView tvAdd;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
