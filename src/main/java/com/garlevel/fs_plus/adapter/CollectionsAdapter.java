/*
 * Shows saved items as swipeable rows that bind a title, a source and an optional cover image.
 * Tapping a row opens the item in a screen chosen by its type. Tapping the cancel control posts a
 * "collection" request and, on success, removes the row whose relationid matches from the current
 * list. Item access, image loading and row removal come from BaseRecyclerViewAdapter.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CollectionsModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class CollectionsAdapter extends BaseRecyclerViewAdapter<CollectionsModel> {

    /**
     * Keeps each row's swipe state keyed by item id, so the state follows the item when views are
     * recycled.
     */
    private final ViewBinderHelper binderHelper;

    public CollectionsAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        binderHelper = new ViewBinderHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_collections_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;

        setText(h.textView, getItem(position).getTitle());
        setText(h.tvChannel, getItem(position).getSource());

        ImageView ivImg = h.ivImg;
        // Rows without a cover path hide the image. Visibility is set in both branches because
        // holders are reused.
        if (TextUtils.isEmpty(getItem(position).getFaceImgPath())) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            loadImg(ivImg,getItem(position).getFaceImgPath());
        }

        // The key is the item id as a string; items that share an id would share swipe state.
        binderHelper.bind(h.swipeRevealLayout, "" + getItem(position).getId());


        // The item is read back from the tag when the click fires, so the listener captures no
        // position.
        h.tvCancelFav.setTag(getItem(position));
        h.tvCancelFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                collected((CollectionsModel) v.getTag());
            }
        });

        h.infosView.setTag(getItem(position));
        // The bound position is stored under a second tag key and passed to click along with the
        // item.
        h.infosView.setTag(R.id.rank_num,position);
        h.infosView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                click((CollectionsModel) v.getTag(), (Integer) v.getTag(R.id.rank_num));
            }
        });

    }

    /**
     * Types 0 and 1 open the same screen and differ only in the last flag; type 2 opens the live
     * screen. A null model or any other type does nothing.
     */
    private void click(CollectionsModel model, int pos) {
        if (model == null) {
            return;
        }
        if (model.getType() == 0) {
            NewsIntentUtils.startActivity(mContext, model.getNewstype(), String.valueOf(model.getRelationid()), model.getUrl(), model.getTitle(), false);
        } else if (model.getType() == 1) {
            NewsIntentUtils.startActivity(mContext, model.getNewstype(), String.valueOf(model.getRelationid()), model.getUrl(), model.getTitle(), true);
        } else if (model.getType() == 2) {
            NewsIntentUtils.startNewsLiveActivity(mContext, String.valueOf(model.getRelationid()), model.getUrl(), model.getTitle());
        }
    }

    /**
     * The request names the item by relationId and type, together with the session token. On
     * success the row is found again by relationid, because no position is captured.
     */
    private void collected(final CollectionsModel model) {
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .addParam("relationId", model.getRelationid())
                .addParam("type", model.getType())
                .addParam("token", App.getToken())
                .setApiCode("collection")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse data) {
                        List<CollectionsModel> mList = getList();
                        if (mList == null || mList.size() <= 0){
                            return;
                        }
                        // Finds the first item with the same relationid; an empty list or no match
                        // leaves the list as it is.
                        int adapterPosition = -1;
                        int index = 0;
                        for(CollectionsModel m : mList){
                            if (m.getRelationid() == model.getRelationid()){
                                adapterPosition = index;
                                break;
                            }
                            index++;
                        }
                        if (adapterPosition < 0) {
                            return;
                        }
                        delete(adapterPosition);
                    }

                    @Override
                    public void onFail(DefaultResponse data, String msg) {
                        // Failure handling goes to HCUtils.loadFail, and the row stays.
                        HCUtils.loadFail(mContext,data,msg);
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * Holds the row's views, looked up once for each inflated row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        SwipeRevealLayout swipeRevealLayout;
        View infosView;
        TextView textView, tvChannel, tvCancelFav;
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            swipeRevealLayout = (SwipeRevealLayout) itemView.findViewById(R.id.swipeRevealLayout);
            infosView = itemView.findViewById(R.id.rl_infos);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
            tvChannel = (TextView) itemView.findViewById(R.id.tv_channel);
            tvCancelFav = (TextView) itemView.findViewById(R.id.tvCancelFav);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }

    }

}
