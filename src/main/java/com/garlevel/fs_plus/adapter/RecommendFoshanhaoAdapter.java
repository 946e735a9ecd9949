/*
 * Renders CategoryModel entries followed by one extra trailing "more" cell, all from one layout
 * whose info part or more part is shown per position. Three listeners given at construction drive
 * clicks: add on the add icon, go on the whole item, and more on the trailing cell. Each item's
 * model is set as the view tag so those listeners can read it. Two flags pick whether the more
 * cell shows and whether image and subscribe state come from recommend-list fields or from the
 * category extension and member count. updateList edits subscribe state in place and refreshes.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.CategoryExtModel;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.List;

public class RecommendFoshanhaoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<CategoryModel> items;
    private View.OnClickListener moreSubscriptionListener;

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    /**
     * Defaults to showing the trailing "more" cell, which also decides which item gets the end
     * margin in onBindViewHolder.
     */
    private boolean isShowMore = true;
    /**
     * When true, items are read as recommend-list data (head image URL, string subscribe state),
     * otherwise as category data.
     */
    private boolean isShowRecommendList = false;
    private View.OnClickListener addSubscriptionListener;
    private View.OnClickListener goSubscriptionListener;

    public void setShowRecommendList(boolean showRecommendList) {
        isShowRecommendList = showRecommendList;
    }

    public RecommendFoshanhaoAdapter(Context context, List<CategoryModel> list, View.OnClickListener subscriptionListener, View.OnClickListener goSubscriptionListener, View.OnClickListener moreSubscriptionListener) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.items = list;
        this.addSubscriptionListener = subscriptionListener;
        this.goSubscriptionListener = goSubscriptionListener;
        this.moreSubscriptionListener = moreSubscriptionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.layout_recommend_foshanhao_item, parent, false);
        return new RecommendFoshanhaoAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One slot is added for the trailing cell: four items give five positions with position 4
        // as "more"; a null list gives one position holding only that cell.
        return items != null ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same view type and layout, so onBindViewHolder must reset the
        // visibility of both infoLayout and infoLayoutMore on each bind.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The last position holds the "more" entry
        if (items == null || position == items.size()) {
            // The end margin is 16dp converted to pixels by screen density; at density 3 that is
            // 48 px.
            viewHolder.infoLayout.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) viewHolder.infoLayoutMore.getLayoutParams()).setMarginEnd((int) (16 * mContext.getResources().getDisplayMetrics().density));
            viewHolder.infoLayoutMore.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
            viewHolder.infoLayoutMore.setOnClickListener(moreSubscriptionListener);
            return;
        }
        // Only the first real item gets a 16dp start margin.
        if (position == 0) {
            ((LinearLayout.LayoutParams) viewHolder.infoLayout.getLayoutParams()).setMarginStart((int) (16 * mContext.getResources().getDisplayMetrics().density));
        }
        // With the more cell hidden, the last real item takes the 16dp end margin instead; e.g.
        // with 5 items, position 4.
        if (!isShowMore && items != null && position == items.size() - 1) {
            ((LinearLayout.LayoutParams) viewHolder.infoLayout.getLayoutParams()).setMarginEnd((int) (16 * mContext.getResources().getDisplayMetrics().density));
        }
        viewHolder.infoLayout.setVisibility(View.VISIBLE);
        viewHolder.infoLayoutMore.setVisibility(View.GONE);
        CategoryModel model = items.get(position);
        String name = model.getName();
        // Names over 6 characters keep their first 5 plus "...", so an 8-character name shows 5
        // characters and the ellipsis.
        if (name.length() > 6) {
            name = name.substring(0, 5) + "...";
        }
        viewHolder.tvTitle.setText(name);
        String summary = model.getSummary();
        try {
            // A summary with '#' shows the text after the first '#': "a#b#c" shows "b". "abc#"
            // splits to a single element, so split[1] throws and the catch shows the whole
            // summary.
            if (!TextUtils.isEmpty(summary) && summary.contains("#")) {
                String split[] = summary.split("#");
                viewHolder.tvIntroduce.setText(split[1]);
            } else {
                viewHolder.tvIntroduce.setText(model.getSummary());
            }
        } catch (Exception e) {
            viewHolder.tvIntroduce.setText(model.getSummary());
        }
        if (isShowRecommendList) {
            String imgpath = model.getHeadImageUrl();
            HCUtils.loadWebImg(mContext, viewHolder.ivImg, imgpath);
            if ("true".equals(model.getSubscribeState())) {
                viewHolder.tvIn.setVisibility(View.VISIBLE);
                viewHolder.tvAdd.setVisibility(View.GONE);
            } else {
                viewHolder.tvIn.setVisibility(View.GONE);
                viewHolder.tvAdd.setVisibility(View.VISIBLE);
            }
        } else {
            // Starts empty so a model without a category extension still passes a non-null path to
            // the image loader.
            String imgpath = "";
            CategoryExtModel categoryExt = model.getCategoryExt();
            if (categoryExt != null) {
                imgpath = categoryExt.getImgpath();
            }
            HCUtils.loadWebImg(mContext, viewHolder.ivImg, imgpath);
            if (model.getIsMemberSubscribe() > 0) {
                viewHolder.tvIn.setVisibility(View.VISIBLE);
                viewHolder.tvAdd.setVisibility(View.GONE);
            } else {
                viewHolder.tvIn.setVisibility(View.GONE);
                viewHolder.tvAdd.setVisibility(View.VISIBLE);
            }
        }
        // The add listener and the item listener both receive the bound model through these view
        // tags.
        viewHolder.tvAdd.setTag(model);
        viewHolder.tvAdd.setOnClickListener(addSubscriptionListener);

        viewHolder.itemView.setTag(model);
        viewHolder.itemView.setOnClickListener(goSubscriptionListener);
    }

    protected View getView(ViewGroup parent, int layou) {
        return LayoutInflater.from(parent.getContext()).inflate(layou, parent, false);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must keep the ids used by the
     * matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infoLayout)
        View infoLayout;
        @BindView(R.id.infoLayoutMore)
        View infoLayoutMore;
        @BindView(R.id.ivImg)
        ImageView ivImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvIntroduce)
        TextView tvIntroduce;
        @BindView(R.id.tvIn)
        TextView tvIn;
        @BindView(R.id.tvAdd)
        ImageView tvAdd;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The position argument is compared with model ids, not list indexes; every model with a
     * matching id is updated, and the list is redrawn only if at least one matched.
     */
    public void updateList(int position, int isSubscribe) {
        if (items == null) {
            return;
        }
        boolean ischange = false;
        for (CategoryModel model : items) {
            if (model.getId() == position) {
                model.setIsMemberSubscribe(isSubscribe);
                ischange = true;
            }
        }
        if (ischange) {
            notifyDataSetChanged();
        }
    }
}
