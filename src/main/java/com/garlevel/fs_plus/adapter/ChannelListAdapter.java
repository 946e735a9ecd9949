/*
 * Lists recommended categories to subscribe to. Each row shows a name, the part of the summary
 * after a '#', an optional image and a subscribe button. Tapping the button opens the category
 * page if the user is already subscribed. Otherwise it checks login and posts a subscribe request.
 * On success the model's flag is set and the whole list is redrawn. Tapping a row opens that
 * category's page.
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
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.SubscribeCategoryActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

/**
 * 订阅列表推荐
 */
public class ChannelListAdapter extends com.garlevel.fs_plus.adapter.BaseRecyclerViewAdapter<CategoryModel> {

    public ChannelListAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);

        // Sizes come from the screen width less 24 dp. For example, with a 1080 px screen and 72
        // px for 24 dp, the width is 1008, imgSmallWidth is 352 and imgSmallHeight is (int)(352 *
        // 0.625) = 220.
        int width = ((int) CommonUtils.getScreenSize(context)[0] ) - CommonUtils.dip2px(context, 24 );
        imgSmallWidth = (int) (width * 0.35f);
        imgSmallHeight = (int) (imgSmallWidth * 0.625f);

    }

    private int imgSmallWidth;
    private int imgSmallHeight;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_channel_item));
    }

    boolean isExpand = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryModel item = getItem(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        setText(viewHolder.textView, item.getName());
        try {
            String summary = item.getSummary();
            // A summary like "a#b#c" shows "b", the text between the first and second '#'.
            if (!TextUtils.isEmpty(summary) && summary.contains("#")) {
                String[] ss = summary.split("#");
                setText(viewHolder.tvDescription, ss[1]);
            } else {
                setText(viewHolder.tvDescription, item.getSummary());
            }
        }catch (Exception e){
            setText(viewHolder.tvDescription, item.getSummary());
        }

        ImageView ivImg = viewHolder.ivImg;
        // Without category ext data, the image is hidden, so rows without a picture take no image
        // space.
        if (item.getCategoryExt() == null) {
            ivImg.setVisibility(View.GONE);
        } else {
            ivImg.setVisibility(View.VISIBLE);
            loadImg(ivImg, item.getCategoryExt().getImgpath());
        }
        // A positive subscribe flag shows the go icon, otherwise the fav icon.
        if (item.getIsMemberSubscribe() > 0) {
            viewHolder.ivAdd.setImageResource(R.drawable.icon_fsh_go);
        }else {
            viewHolder.ivAdd.setImageResource(R.drawable.icon_fsh_fav);
        }
        // The model is stored on both the button and the row so that the shared listeners can read
        // it back.
        viewHolder.ivAdd.setTag(item);
        viewHolder.ivAdd.setOnClickListener(addSubscriptionListener);
        viewHolder.itemView.setTag(item);
        viewHolder.itemView.setOnClickListener(toAuthorListener);

    }

    public View.OnClickListener addSubscriptionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            subscription((CategoryModel) v.getTag());
        }
    };
    public View.OnClickListener toAuthorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            CategoryModel tag = (CategoryModel) v.getTag();
            SubscribeCategoryActivity.startActivity(mContext,tag.getId());
        }
    };
    /**
     * 专栏订阅
     *
     * @param model
     */
    private void subscription(CategoryModel model) {
        // An already subscribed category opens its page instead of sending a request.
        if (model.getIsMemberSubscribe() > 0) {
            SubscribeCategoryActivity.startActivity(mContext,model.getId());
            return;
        }
        // Stops here when ClickUtils reports no login.
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }
        new HttpRequest<DefaultResponse>().with(mContext)
                .setApiCode("subscribeCategory")
                .addParam("token", App.getToken())
                .addParam("categoryId", model.getId())
                .addParam("isSubscribe", model.getIsMemberSubscribe()>0?0:1)
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Flips the local flag to match the server change, then redraws every row
                        // so the icon updates.
                        model.setIsMemberSubscribe(model.getIsMemberSubscribe()>0?0:1);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String errorMsg) {
                        HCUtils.loadFail(mContext, response, errorMsg);
                    }
                }).post(new DefaultResponse());

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView textView;
        TextView tvDescription;
        ImageView ivAdd;
        View line1;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
            tvDescription = itemView.findViewById(R.id.tv_description);
            ivImg = itemView.findViewById(R.id.iv_icon);
            ivAdd = itemView.findViewById(R.id.iv_add);
            line1 = itemView.findViewById(R.id.line1);
        }
    }
}
