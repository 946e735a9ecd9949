/*
 * Shows news videos as a grid of cards in an XRecyclerView, each with a thumbnail, heat count,
 * review count, title and duration. The constructor fixes one thumbnail height for all cards from
 * the screen width, and onBindViewHolder applies it while filling the card. With setHot(true), the
 * first three positions get rank badges and the rest a numbered index. Tapping a card first
 * notifies the optional ItemViewClickCallBack and then opens the detail page.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.index.util.NewsHelper;
import com.garlevel.fs_plus.model.NewsMediaModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.utils.AssistUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

public class VideoGridAdapter extends BaseRecyclerViewAdapter<NewsModel> {
    private ItemViewClickCallBack itemViewClickCallBack;
    private LayoutInflater mInflater;
    private int liveSmallWidth, liveSmallHeight;
    private Typeface typeFace;
    private String moduleName = "";
    /**
     * When true, onBindViewHolder shows rank badges or index numbers.
     */
    private boolean isHot = false;
    String pageName = "";
    String channelName = "";
    String city = "";

    public void setPageInfo(String pageName, String channelName) {
        this.pageName = pageName;
        this.channelName = channelName;
        // moduleName is set only for the page "视频页", as channelName followed by "频道列表"; any other
        // page clears it.
        if ("视频页".equals(pageName)) {
            this.moduleName = channelName + "频道列表";
        } else {
            this.moduleName = "";
        }
    }

    public void setPageCityInfo(String city) {
        // A null city is stored as an empty string.
        if (city == null) {
            city = "";
        }
        this.city = city;
    }

    public void setItemViewClickCallBack(ItemViewClickCallBack itemViewClickCallBack) {
        this.itemViewClickCallBack = itemViewClickCallBack;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public VideoGridAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        // The font is read from the app assets once per adapter and applied to every index label.
        typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-BoldItalic.ttf");
        mInflater = LayoutInflater.from(context);
        int screenWidth = CommonUtils.getScreenSize(context)[0];
        int padding = CommonUtils.dip2px(mContext, 48);
        int adjustWidth = screenWidth - padding;
        // Two columns share the screen width less 48dp, and the height is 0.5625 of a column's
        // width. For example, 1080px at 3x density gives (1080-144)/2 = 468, so the height is
        // (int) 263.25 = 263.
        this.liveSmallWidth = adjustWidth / 2;
        this.liveSmallHeight = (int) (liveSmallWidth * 0.5625f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoGridAdapter.ViewHolder(getView(parent, R.layout.layout_new_video_grid_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoGridAdapter.ViewHolder holder = (VideoGridAdapter.ViewHolder) viewHolder;
        NewsModel newsModel = getItem(position);
        holder.itemView.setTag(newsModel);
        holder.ivImg0.setTag(R.id.image_radius, 5);
        // Every card gets the same thumbnail height computed in the constructor.
        holder.ivImg0.getLayoutParams().height = liveSmallHeight;
        holder.rl0.getLayoutParams().height = liveSmallHeight;
        if (App.readCountSetting == 1) {
            int heat =  newsModel.getNewsPubExt().getHeatCount();
            String heatCount = "";
            // A heat of 100000 or more shows "10万+", while 99999 still shows "99999".
            if (heat >= 100000) {
                heatCount = "10万+";
            } else {
                heatCount = "" + heat;
            }
            setText(holder.tvC0, heatCount);
        } else {
            // The heat label is hidden whenever readCountSetting is not 1.
            holder.tvC0.setVisibility(View.GONE);
        }

        // These are reset on each bind because a recycled holder may still show the badge or index
        // from its earlier position.
        holder.ivHot.setVisibility(View.GONE);
        holder.tvIndex.setVisibility(View.GONE);
        //自定义字体
        holder.tvIndex.setTypeface(typeFace);
        // The index is 1-based, e.g. position 3 shows "4". It is made visible only in hot mode
        // after the first three positions.
        setText(holder.tvIndex, String.valueOf(position + 1));
        if (isHot) {
            if (position == 0) {
                holder.ivHot.setVisibility(View.VISIBLE);
                holder.ivHot.setImageResource(R.drawable.icon_hot_video_1);
            } else if (position == 1) {
                holder.ivHot.setVisibility(View.VISIBLE);
                holder.ivHot.setImageResource(R.drawable.icon_hot_video_2);
            } else if (position == 2) {
                holder.ivHot.setVisibility(View.VISIBLE);
                holder.ivHot.setImageResource(R.drawable.icon_hot_video_3);
            } else {
                holder.ivHot.setVisibility(View.GONE);
                holder.tvIndex.setVisibility(View.VISIBLE);
            }
        }

        //评论次数
        setText(holder.tvP0, newsModel.getNewsPubExt().getReviewcount() + "");
        //标题
        setText(holder.tvTitle0, newsModel.getShorttitle());

        String headImg = newsModel.getNewsPubExt().getFaceimgpath();
        String newsImage = headImg;
        // The first video's thumbnail is used when present and non-empty; otherwise the face image
        // is used.
        if (newsModel.getListvideo() != null && newsModel.getListvideo().size() > 0 && !TextUtils.isEmpty(newsModel.getListvideo().get(0).getVideothumbpath())) {
            //取视频缩率图
            newsImage = newsModel.getListvideo().get(0).getVideothumbpath();
        }
        loadImg(holder.ivImg0, newsImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The item is read from the view's tag, while position is the value captured when
                // this card was bound.
                NewsModel newsModel = (NewsModel) v.getTag();
                if (itemViewClickCallBack != null) {
                    itemViewClickCallBack.itemClick(newsModel, position);
                }
                // The detail page opens whether or not a callback is set.
                NewsHelper.goNewsDetailPage(mContext, newsModel);

            }
        });

        //显示视频时长
        AssistUtils.showTotalTime(newsModel, null, holder.tvTotalTime);
    }


    /**
     * Its fields are filled by VideoGridAdapter$ViewHolder_ViewBinding through ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title0)
        TextView tvTitle0;
        @BindView(R.id.tv_p0)
        TextView tvP0;
        @BindView(R.id.iv_img0)
        ImageView ivImg0;
        @BindView(R.id.tv_c0)
        TextView tvC0;
        @BindView(R.id.rl_0)
        View rl0;
        @BindView(R.id.tv_total_time)
        TextView tvTotalTime;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_index)
        TextView tvIndex;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the tapped item and its bound position before the detail page opens.
     */
    public interface ItemViewClickCallBack {
        void itemClick(NewsModel newsModel, int position);
    }
}
