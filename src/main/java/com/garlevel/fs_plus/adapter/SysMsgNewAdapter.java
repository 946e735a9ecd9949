/*
 * Lists post messages: each row shows the sender's nickname, avatar and a formatted time, the
 * message content, and the related post's title. Binding stores the row's PostMsgModel as the tag
 * on the user area and the post area and points them at two shared listeners, which read the model
 * back from the clicked view's tag. Tapping the post area opens the model's URL through
 * RouteHelper; tapping the user area logs an enter-poster event and opens the sender's poster page
 * unless the message is anonymous.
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

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.PostMsgModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import org.json.JSONObject;

public class SysMsgNewAdapter extends BaseRecyclerViewAdapter<PostMsgModel> {

    private LayoutInflater mInflater;

    public SysMsgNewAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_sys_new_msg_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        PostMsgModel model = getItem(position);
        setText(h.tvNick, model.getFromMemberNickname());
        // Concatenating with an empty string converts whatever TimeUtils.getTimeStr returns into a
        // String for setText.
        setText(h.tvTime,  ""+ TimeUtils.getTimeStr(model.getCreateTime()));
        HCUtils.loadWebImg(mContext, h.ivHead, model.getFromMemberPhoto());
        // The fields cross over: the model's content fills tvTitle, while its title fills the post
        // summary tvPostContent.
        setText(h.tvTitle, model.getContent());
        setText(h.tvPostContent, model.getTitle());
        // The post image is hidden on every bind, so a recycled row never shows a leftover image.
        h.ivPostImg.setVisibility(View.GONE);

        // The tag carries the model to the click listeners and is reset on each bind, so a
        // recycled view refers to its current row.
        h.vUser.setTag(model);
        h.vUser.setOnClickListener(userClickListener);

        h.vPostInfo.setTag(model);
        h.vPostInfo.setOnClickListener(detailClickListener);
    }

    public View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tracker.onClick runs before the try, so the click is recorded even when the cast or
            // the redirect throws; such exceptions are swallowed.
            Tracker.onClick(view);
            try {
                PostMsgModel postMsgModel = (PostMsgModel) view.getTag();
                RouteHelper.redirectToPage(mContext, postMsgModel.getUrl());
            } catch (Exception e) {
            }
        }
    };

    public View.OnClickListener userClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Tracker.onClick(view);
            try {

                PostMsgModel item = (PostMsgModel) view.getTag();
                // Messages with isAnonymous equal to 1 do nothing on click: no event is logged and
                // no page is opened.
                if (item.getIsAnonymous() != 1) {
                    try {
                        // The payload uses one label for the source position, source name and tag
                        // name; a JSON failure is only printed, so the navigation below still
                        // happens.
                        JSONObject object = new JSONObject();
                        object.put("from_position", "消息中心");
                        object.put("from_name", "消息中心");
                        object.put("tag_name", "消息中心");
                        AppLog.onEventV3("foshanfun_enter_poster", object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MomentPosterActivity.startActivity(mContext, item.getFromMemberId());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vUser)
        View vUser;
        @BindView(R.id.vHead)
        View vHead;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvNick)
        TextView tvNick;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.vPostInfo)
        View vPostInfo;
        @BindView(R.id.ivPostImg)
        ImageView ivPostImg;
        @BindView(R.id.tvPostContent)
        TextView tvPostContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
