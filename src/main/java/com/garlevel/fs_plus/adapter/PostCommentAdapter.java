/*
 * Feeds a RecyclerView with post comments; each row shows the author, time, like count, text, an
 * optional image and, when present, a nested list of reply views inflated into llOtherContent.
 * onBindViewHolder fills a row from the PostCommentModel at that position and stores the model as
 * a tag on each clickable view, so the shared listeners read it back with getTag. A like tap flips
 * the model's like state and count locally, redraws the icon, then posts the change to the server.
 * Tapping the "more" label requests up to 100 replies and refreshes every row with
 * notifyDataSetChanged.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.response.TimelineCommentResponse;
import com.garlevel.fs_plus.utils.TimeUtils;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.List;

public class PostCommentAdapter extends BaseRecyclerViewAdapter<PostCommentModel> {
    private LayoutInflater mInflater;
    public PostCommentAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
        // Both constructors create this inflater, but rows are inflated through the base class's
        // getView and replies through LayoutInflater.from(mContext).
        mInflater = LayoutInflater.from(context);
    }

    public PostCommentAdapter(Context context) {
        // The cast selects the base constructor that takes a List instead of an XRecyclerView;
        // null is passed as that list.
        super(context, (List) null);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        View v = getView(parent, R.layout.layout_timeline_post_commnet_item);
        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        PostCommentModel mData = getItem(position);

        loadImg(mViewHolder.ivHead, mData.getMemberPhoto());
        setText(mViewHolder.tvName, mData.getMemberNickname());
        // tempText starts empty and only the time is appended, so tvTime shows just
        // TimeUtils.getTimeStr of the creation time.
        String tempText = "";

        String time = TimeUtils.getTimeStr(mData.getCreateTime());
        tempText += time;
        setText(mViewHolder.tvTime, "" + tempText);

        setText(mViewHolder.tvLike, String.valueOf(mData.getLoveCount()));
        setText(mViewHolder.tvContent, mData.getContent());




        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws nothing unless the
        // drawable has bounds, so bounds are set from the drawable's minimum size first.
        Drawable drawable = mContext.getResources().getDrawable(mData.isLoveState() ? R.drawable.icon_timeline_post_zan2_sel : R.drawable.icon_timeline_post_zan2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mViewHolder.tvLike.setCompoundDrawables(drawable, null, null, null);
        mViewHolder.tvLike.setTextColor(mContext.getResources().getColor(mData.isLoveState() ? R.color.text_color_red :R.color.text_color_gray_b6));

        // The model rides on the tag so the shared listeners can recover it; tvTime and the whole
        // row use the same content listener.
        mViewHolder.tvTime.setTag(mData);
        mViewHolder.tvTime.setOnClickListener(commentContentClickListener);

        mViewHolder.itemView.setTag(mData);
        mViewHolder.itemView.setOnClickListener(commentContentClickListener);

        mViewHolder.tvLike.setTag(mData);
        mViewHolder.tvLike.setOnClickListener(commentLikeClickListener);


        mViewHolder.tvMore.setTag(mData);
        mViewHolder.tvMore.setOnClickListener(commentMoreClickListener);
        // Hidden on every bind so a recycled holder does not keep the label from the row it showed
        // before.
        mViewHolder.tvMore.setVisibility(View.GONE);

        // Shown only when the server reports replies that are not loaded yet: commentCount 3 with
        // null or empty childComments shows the label with 3, while once any replies are loaded
        // the label stays hidden.
        if(mData.getCommentCount() > 0 && (mData.getChildComments() == null || mData.getChildComments().size() == 0)){
            tempText = "展开"+mData.getCommentCount() +"条回复 >";
            mViewHolder.tvMore.setText(tempText);

            mViewHolder.tvMore.setVisibility(View.VISIBLE);
        }

        // TextUtils.isEmpty treats both null and "" as having no image.
        if (TextUtils.isEmpty(mData.getImgPath())) {
            mViewHolder.imgContainer.setVisibility(View.GONE);
        } else {
            mViewHolder.imgContainer.setVisibility(View.VISIBLE);

            // The value 4 is attached under the image_radius key before the image is loaded.
            mViewHolder.imgContent.setTag(R.id.image_radius, Integer.valueOf(4));
            loadImg(mViewHolder.imgContent, mData.getImgPath());

            // The container's tag is the image path, so the external image listener receives the
            // path via v.getTag().
            mViewHolder.imgContainer.setTag(mData.getImgPath());
            mViewHolder.imgContainer.setOnClickListener(commentImgCantainerClickListener);
        }

        // Worked example for the key below: comment id 57 with 2 replies gives "572"; rebinding
        // that comment with the same count skips inflation and keeps the reply views already in
        // place.
        if(mData.getChildComments() != null && mData.getChildComments().size() > 0){
            mViewHolder.llOtherContent.setVisibility(View.VISIBLE);

            // Rebuild the child views only when the comment id or the child count changed
            String currentPostID = String.valueOf(mData.getId()) + mData.getChildComments().size();
            // Only a String tag is accepted; any other tag counts as null and forces a rebuild.
            String tempid = mViewHolder.llOtherContent.getTag() == null ||
                    !(mViewHolder.llOtherContent.getTag() instanceof String) ? null : (String) mViewHolder.llOtherContent.getTag();
            if(TextUtils.equals(currentPostID, tempid) == false) {
                mViewHolder.llOtherContent.setTag(currentPostID);

                // Old reply views are removed first so replies from a recycled row do not pile up
                // under the new one.
                mViewHolder.llOtherContent.removeAllViews();
                for(PostCommentModel tempModel : mData.getChildComments()){
                    // attachToRoot is false so the parent's layout params apply while the view is
                    // still added explicitly below.
                    LinearLayout containerView = (LinearLayout)LayoutInflater.from(mContext).inflate(R.layout.layout_post_other_comment, mViewHolder.llOtherContent, false);


                    CircleImageView iv_head_child = (CircleImageView)containerView.findViewById(R.id.iv_head_child);
                    TextView tv_name_child = (TextView)containerView.findViewById(R.id.tv_name_child);
                    TextView tv_time_child = (TextView)containerView.findViewById(R.id.tv_time_child);
                    TextView tv_like_child = (TextView)containerView.findViewById(R.id.tv_like_child);
                    TextView tv_content_child = (TextView)containerView.findViewById(R.id.tv_content_child);

                    LinearLayout img_container_child = (LinearLayout)containerView.findViewById(R.id.img_container_child);
                    ImageView img_content_child = (ImageView)containerView.findViewById(R.id.img_content_child);

                    mViewHolder.llOtherContent.addView(containerView);

                    loadImg(iv_head_child, tempModel.getMemberPhoto());
                    setText(tv_name_child, tempModel.getMemberNickname());

                    tempText = "";
                    tempText += TimeUtils.getTimeStr(tempModel.getCreateTime());
                    setText(tv_time_child, "" + tempText);

                    setText(tv_like_child, String.valueOf(tempModel.getLoveCount()));

                    // When a target nickname exists, content is prefixed with a fixed label and
                    // "@name", and only "@name" gets the clickable styling.
                    String fromMemberNickname = tempModel.getToMemberNickname();
                    String content = tempModel.getContent();
                    if(TextUtils.isEmpty( fromMemberNickname ) == false) {
                        fromMemberNickname = "@" + fromMemberNickname;

                        String sourceString = "回复"+fromMemberNickname+"："+ content;
                        SpannableString ss = new SpannableString(sourceString);
                        ClickableSpan clickableSpan = new ClickableSpan() {

                            @Override

                            public void updateDrawState(TextPaint ds) {

                                super.updateDrawState(ds);

                                // Colours the span blue and drops the default underline and
                                // shadow, so the name looks like a mention rather than a link.
                                ds.setColor(App.getmContext().getResources().getColor(R.color.text_color_blue_53));
                                ds.setUnderlineText(false);
                                ds.clearShadowLayer();
                            }

                            @Override

                            public void onClick(View v) {

                            }

                        };
                        // indexOf finds the first "@name", which lies right after the fixed prefix
                        // since that prefix has no "@": for "Ann" the span runs from the prefix
                        // length to that plus 4. INCLUSIVE_EXCLUSIVE extends the span over text
                        // inserted at its start but not at its end.
                        ss.setSpan(clickableSpan, sourceString.indexOf(fromMemberNickname), sourceString.indexOf(fromMemberNickname)+fromMemberNickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        setText(tv_content_child, ss);
                    }else {
                        // Without a target nickname the content is set as plain text with no span.
                        tv_content_child.setText(content);
                    }



                    // Same icon and colour rule as the parent row, driven by the reply's own like
                    // state.
                    Drawable drawable_child = mContext.getResources().getDrawable(tempModel.isLoveState() ? R.drawable.icon_timeline_post_zan2_sel : R.drawable.icon_timeline_post_zan2);
                    drawable_child.setBounds(0, 0, drawable_child.getMinimumWidth(), drawable_child.getMinimumHeight());
                    tv_like_child.setCompoundDrawables(drawable_child, null, null, null);
                    tv_like_child.setTextColor(mContext.getResources().getColor(tempModel.isLoveState() ? R.color.text_color_red :R.color.text_color_gray_b6));

                    // Each reply row carries its own model, so tapping a reply reports the reply
                    // rather than its parent.
                    containerView.setTag(tempModel);
                    containerView.setOnClickListener(commentContentClickListener);

                    if (TextUtils.isEmpty(tempModel.getImgPath())) {
                        img_container_child.setVisibility(View.GONE);
                    } else {
                        img_container_child.setVisibility(View.VISIBLE);

                        img_content_child.setTag(R.id.image_radius, Integer.valueOf(4));
                        loadImg(img_content_child, tempModel.getImgPath());

                        img_container_child.setTag(tempModel.getImgPath());
                        img_container_child.setOnClickListener(commentImgCantainerClickListener);
                    }

                    // A like on a reply toggles the reply's model, through the same path as a
                    // top-level like.
                    tv_like_child.setTag(tempModel);
                    tv_like_child.setOnClickListener(commentLikeClickListener);
                }
            }
        }else {
            mViewHolder.llOtherContent.setVisibility(View.GONE);
        }
    }

    /**
     * Field names must match the binding class, which assigns them directly; they are
     * package-private for that reason.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_region)
        TextView tvRegion;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_container)
        LinearLayout imgContainer;
        @BindView(R.id.img_content)
        ImageView imgContent;
        @BindView(R.id.ll_other_content)
        LinearLayout llOtherContent;
        @BindView(R.id.tv_more)
        TextView tvMore;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; a missing required view throws here, at
            // holder creation.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tracker.onClick records the tap for analytics first. Any exception, such as a tag that is
     * not a PostCommentModel, is swallowed, so a failed like does nothing visible.
     */
    public View.OnClickListener commentLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                postCommentLike((TextView) v);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Always reports position 0, so the receiver has to take the model from v.getTag() rather than
     * use the index; with no item listener set the tap is ignored.
     */
    public View.OnClickListener commentContentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
               if(mOnItemClickListener != null){
                   mOnItemClickListener.OnItem(v, 0);
               }
            } catch (Exception e) {

            }
        }
    };

    /**
     * The tag is the row's model; a null tag makes getPostCommentData return at once.
     */
    public View.OnClickListener commentMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
                PostCommentModel mData = (PostCommentModel) v.getTag();
                getPostCommentData(mData);
            } catch (Exception e) {

            }
        }
    };

    /**
     * Forwards to the externally set image listener; while none is set, image taps do nothing.
     */
    public View.OnClickListener commentImgCantainerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            try {
               if(commentImgClickListener != null){
                   commentImgClickListener.onClick(v);
               }
            } catch (Exception e) {

            }
        }
    };
    /**
     * The view it receives carries the image path as its tag.
     */
    public View.OnClickListener commentImgClickListener;
    public void setCommentImgClickListener(View.OnClickListener commentImgClickListener){
        this.commentImgClickListener = commentImgClickListener;
    }

    /**
     * Updates optimistically: loveCount 5 and not liked becomes liked with 6, and a second tap
     * returns it to 5. The request sends the new isLove value; both callbacks are empty, so a
     * server failure leaves the local toggle in place.
     */
    private void postCommentLike(TextView textView){
        PostCommentModel mData = (PostCommentModel) textView.getTag();
        mData.setLoveState(mData.isLoveState() ? false : true);
        mData.setLoveCount(mData.getLoveCount() + (mData.isLoveState() ? 1 : -1));


        Drawable drawable = mContext.getResources().getDrawable(mData.isLoveState() ? R.drawable.icon_timeline_post_zan2_sel : R.drawable.icon_timeline_post_zan2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setTextColor(mContext.getResources().getColor(mData.isLoveState() ? R.color.text_color_red :R.color.text_color_gray_b6));
        setText(textView, String.valueOf(mData.getLoveCount()));
        new HttpRequest<DefaultResponse>()
            .with(mContext)
            .addParam("commentId", mData.getId())
            .addParam("isLove", mData.isLoveState())
            .addParam("postId", mData.getPostId())
            .addParam("token", App.getToken())
            .setActivityApiCode("timeline/post/comment/love")
            .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                @Override
                public void onSuccess(DefaultResponse data) {

                }

                @Override
                public void onFail(DefaultResponse data, String message) {

                }
            })
        .post(new DefaultResponse());
    }

    /**
     * Requests up to 100 replies whose parentId is this comment's id, using GET. Only a non-empty
     * list updates the model, then every row is rebound; a null or empty list, or a failure,
     * changes nothing.
     */
    private void getPostCommentData(final PostCommentModel mData){
        if(mData == null){
            return;
        }
        new HttpRequest<TimelineCommentResponse>()
                .with(mContext)
                .setActivityApiCode("timeline/post/comments")
                .addParam("postId", mData.getPostId())
                .addParam("parentId", mData.getId())
                .addParam("count",100)
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<TimelineCommentResponse>() {
                    @Override
                    public void onSuccess(TimelineCommentResponse response) {
                        try {
                            if (response.list != null && response.list.size() > 0) {
                                mData.setChildComments(response.data);
                                notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(TimelineCommentResponse response, String message) {

                    }
                })
                .get(new TimelineCommentResponse());
    }
}
