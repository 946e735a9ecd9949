/*
 * Fills the rows of a comment list. Each top-level comment shows an avatar, name, region,
 * shortened time, like count, text, an optional image and a pinned hint, and its replies are
 * inflated into a nested container. Clicking an avatar logs tracking events and then opens that
 * author's poster page. Clicks on text and on the reply button go to the base adapter's item-click
 * listener with the row position. Clicking a like count calls zan, which updates the model and the
 * view at once and then posts review/addSupport. The dark-style flag, set through setDarkStyle,
 * swaps colours and the unliked icon and is read on each bind and each like.
 */
package com.garlevel.fs_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem;
import com.garlevel.fs_plus.common.util.DialogHelper;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 评论项适配器
 */
public class CommentAdapter extends BaseRecyclerViewAdapter<CommentModel> {

    /**
     * Inflates one layout_other_comment row per reply into llOtherContent during binding.
     */
    private LayoutInflater mInflater;
    /**
     * Read only at bind time and in zan. Changing it does not refresh rows that are already shown;
     * only rows bound or liked afterwards pick it up.
     */
    private boolean darkStyle;

    public CommentAdapter(Context context) {
        // Casting null to List selects the base constructor that takes a list rather than the one
        // that takes an XRecyclerView.
        super(context, (List) null);
        mInflater = LayoutInflater.from(context);
    }

    public CommentAdapter(Context context, XRecyclerView xRecyclerView) {
        super(context, xRecyclerView);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType. getView is the base adapter's
        // helper.
        return new ViewHolder(getView(parent, R.layout.layout_news_commnet_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The model at this position is read once, and every listener below works from it or from
        // view tags holding it.
        final CommentModel model = getItem(position);
        loadImg(viewHolder.ivHead, model.getUserphoto());
        // The model is kept in the view's tag so the listener can read it back. m and the captured
        // model are the same object here.
        viewHolder.vHead.setTag(model);
        viewHolder.vHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                CommentModel m = (CommentModel) v.getTag();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from_position", "评论");
                    jsonObject.put("from_name", "评论列表");
                    jsonObject.put("tag_name", "评论列表");
                    AppLog.onEventV3("foshanfun_enter_poster", jsonObject);
                    BytedanceTracker.trackClickUser( model.getUserid() + "", false, "友趣");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MomentPosterActivity.startActivity(mContext, m.getUserid());
            }
        });

        setText(viewHolder.tvName, model.getUsername());
        String region = "";
        // The region line is filled only when ipAddress is non-empty. Otherwise the empty string
        // clears any text left over from a recycled row.
        if (model.getIpAddress() != null && !model.getIpAddress().isEmpty()) {
            region = mContext.getString(R.string.common_comeFrom, model.getIpAddress());
        }
        setText(viewHolder.tvRegion, region);
        String createtime = model.getCreatetime();
        // Keeps the text between the first '-' and the last ':'. For example, "YYYY-MM-DD
        // hh:mm:ss" becomes "MM-DD hh:mm". A createtime with no ':' makes lastIndexOf return -1,
        // and substring then throws.
        String time = createtime.substring(createtime.indexOf("-") + 1, createtime.lastIndexOf(":"));
        setText(viewHolder.tvTime, time);
        // A zero or negative count shows no number, so only the icon remains.
        if (model.getSupport() > 0) {
            setText(viewHolder.tvLike, String.valueOf(model.getSupport()));
        } else {
            setText(viewHolder.tvLike, "");
        }
        // Any positive sno shows the pinned hint. Visibility is set in both branches because
        // holders are reused for other comments.
        if (model.getSno() > 0) {
            viewHolder.tvTopHint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTopHint.setVisibility(View.GONE);
        }
        String body = model.getBody();
        setText(viewHolder.tvContent, body);

        // A liked comment always uses the liked icon. Only the unliked icon changes in dark style.
        Drawable drawable = mContext.getResources().getDrawable(model.isSupported() ? R.drawable.icon_like2_t : R.drawable.icon_like2_f);
        if (darkStyle) {
            drawable = mContext.getResources().getDrawable(model.isSupported() ? R.drawable.icon_like2_t : R.drawable.icon_like2_dark_f);
        }
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
        // width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.tvLike.setCompoundDrawables(null, null, drawable, null);
        viewHolder.tvLike.setTextColor(mContext.getResources().getColor(model.isSupported() ? R.color.text_color_red : R.color.text_color6));

        viewHolder.tvContent.setTag(model);
        viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // position is captured when the row is bound, so this reports that index. Text
                // clicks and reply clicks can be told apart only by the view passed to OnItem.
                mOnItemClickListener.OnItem(v, position);
            }
        });
        //回复
        viewHolder.tvReply.setTag(model);
        viewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                mOnItemClickListener.OnItem(view, position);
            }
        });
        viewHolder.tvLike.setTag(model);
        viewHolder.tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // zan reads the model back from this view's tag, which was set just above.
                zan((TextView) v);
            }
        });
        //评论图片
        if (TextUtils.isEmpty(model.getImages())) {
            viewHolder.imgContent.setVisibility(View.GONE);
        } else {
            viewHolder.imgContent.setVisibility(View.VISIBLE);
            // The radius tag is keyed by R.id.image_radius and set before loadImg. The plain tag
            // holds the image URL, which the click handler reads to build a one-item viewer list.
            viewHolder.imgContent.setTag(R.id.image_radius, 4);
            loadImg(viewHolder.imgContent, model.getImages());
            viewHolder.imgContent.setTag(model.getImages());
            viewHolder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    ArrayList<ViewerFileItem> list = new ArrayList<>();
                    list.add(new ViewerFileItem((String) v.getTag(), null));
                    showImg(v, list, 0);
                }
            });
        }
        // Dark colours are only ever applied here, never reset. A holder that was bound in dark
        // style keeps those colours.
        if (darkStyle) {
            viewHolder.tvName.setTextColor(0xFF999999);
            viewHolder.tvTime.setTextColor(0xFF999999);
            viewHolder.tvContent.setTextColor(0xFFDDDDDD);
        }
        // Replies are shown only when the list is non-null and non-empty. Otherwise the whole
        // container is hidden and its old children stay in place.
        if (model.getListchild() != null && model.getListchild().size() > 0) {
            viewHolder.llOtherContent.setVisibility(View.VISIBLE);
            // The cache key is the comment id followed by the reply count. For example, id 12 with
            // 3 replies gives "123".
            String key = String.valueOf(model.getId()) + model.getListchild().size();
            // A tag that is not a String counts as no key, which forces a rebuild.
            String childId = viewHolder.llOtherContent.getTag() != null && viewHolder.llOtherContent.getTag() instanceof String ? (String) viewHolder.llOtherContent.getTag() : null;
            // When a reused container already carries this key, the existing reply rows are kept
            // and the rebuild is skipped. The row views are cleared and recreated only when the
            // key differs.
            if (!TextUtils.equals(key, childId)) {
                viewHolder.llOtherContent.setTag(key);
                viewHolder.llOtherContent.removeAllViews();
                for (final CommentModel child : model.getListchild()) {
                    // Inflated with attachToRoot set to false, then added explicitly below, so
                    // each reply gets its own separate row.
                    LinearLayout ll = (LinearLayout) mInflater.inflate(R.layout.layout_other_comment, viewHolder.llOtherContent, false);
                    View vHead_child = ll.findViewById(R.id.v_head_child);
                    CircleImageView ivHead_child = (CircleImageView) ll.findViewById(R.id.iv_head_child);
                    TextView tvName_child = (TextView) ll.findViewById(R.id.tv_name_child);
                    TextView tvTime_child = (TextView) ll.findViewById(R.id.tv_time_child);
                    TextView tvRegion_child = (TextView) ll.findViewById(R.id.tv_region_child);
                    TextView tvLike_child = (TextView) ll.findViewById(R.id.tv_like_child);
                    TextView tvContent_child = (TextView) ll.findViewById(R.id.tv_content_child);
                    ImageView imgContent_child = (ImageView) ll.findViewById(R.id.img_content_child);
                    viewHolder.llOtherContent.addView(ll);

                    loadImg(ivHead_child, child.getUserphoto());
                    vHead_child.setTag(child);
                    vHead_child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // Reads the reply from the tag, so tracking and navigation both use
                            // the reply author's id.
                            CommentModel m = (CommentModel) v.getTag();
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("from_position", "评论");
                                jsonObject.put("from_name", "评论列表");
                                jsonObject.put("tag_name", "评论列表");
                                AppLog.onEventV3("foshanfun_enter_poster", jsonObject);
                                BytedanceTracker.trackClickUser( m.getUserid() + "", false, "友趣");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MomentPosterActivity.startActivity(mContext, m.getUserid());
                        }
                    });

                    setText(tvName_child, child.getUsername());
                    String region_child = "";
                    // Same rule as the top-level region: the text stays empty when the reply has
                    // no ipAddress.
                    if (child.getIpAddress() != null && !child.getIpAddress().isEmpty()) {
                        region_child = mContext.getString(R.string.common_comeFrom, child.getIpAddress());
                    }
                    setText(tvRegion_child, region_child);
                    String createtime_child = child.getCreatetime();
                    // Same trimming as the top-level time. A reply whose createtime has no ':'
                    // throws here as well.
                    String time_child = createtime_child.substring(createtime_child.indexOf("-") + 1, createtime_child.lastIndexOf(":"));
                    setText(tvTime_child, time_child);
                    if (child.getSupport() > 0) {
                        setText(tvLike_child, String.valueOf(child.getSupport()));
                    } else {
                        setText(tvLike_child, "");
                    }
                    String pusername = child.getPusername();
                    String body_child = child.getBody();
                    // A reply to a named user gets a prefix with that user's name in front of its
                    // body. Without a pusername, the body is shown as it is.
                    if (!TextUtils.isEmpty(pusername)) {
                        body_child = " 回复 " + pusername + "：" + body_child;
                    }
                    setText(tvContent_child, body_child);

                    // The icon and colour rules are the same as the top-level like icon.
                    Drawable drawable2 = mContext.getResources().getDrawable(child.isSupported() ? R.drawable.icon_like2_t : R.drawable.icon_like2_f);
                    if (darkStyle) {
                        drawable2 = mContext.getResources().getDrawable(child.isSupported() ? R.drawable.icon_like2_t : R.drawable.icon_like2_dark_f);
                        // In dark style, the reply text colour is set here for each reply row as
                        // it is built.
                        tvContent_child.setTextColor(0xFFDDDDDD);
                    }
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    tvLike_child.setCompoundDrawables(null, null, drawable2, null);
                    tvLike_child.setTextColor(mContext.getResources().getColor(child.isSupported() ? R.color.text_color_red : R.color.text_color6));

                    tvContent_child.setTag(child);
                    tvContent_child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            // A click on reply text reports the parent row's position, not an
                            // index within the replies.
                            mOnItemClickListener.OnItem(v, position);
                        }
                    });
                    //评论图片
                    if (TextUtils.isEmpty(child.getImages())) {
                        imgContent_child.setVisibility(View.GONE);
                    } else {
                        imgContent_child.setVisibility(View.VISIBLE);
                        imgContent_child.setTag(R.id.image_radius, 4);
                        loadImg(imgContent_child, child.getImages());
                        imgContent_child.setTag(child.getImages());
                        // Like the top-level image, this reads its URL from the plain tag and
                        // opens a viewer at index 0.
                        imgContent_child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tracker.onClick(v);
                                ArrayList<ViewerFileItem> list = new ArrayList<>();
                                list.add(new ViewerFileItem((String) v.getTag(), null));
                                showImg(v, list, 0);
                            }
                        });
                    }

                    // The reply model goes into the tag, so zan updates the reply rather than its
                    // parent comment.
                    tvLike_child.setTag(child);
                    tvLike_child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tracker.onClick(v);
                            zan((TextView) v);
                        }
                    });
                }
            }
        } else {
            // The reply cache key is left in place while the container is hidden.
            viewHolder.llOtherContent.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_head)
        View vHead;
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
        @BindView(R.id.img_content)
        ImageView imgContent;
        @BindView(R.id.ll_other_content)
        LinearLayout llOtherContent;
        @BindView(R.id.tvReply)
        TextView tvReply;
        @BindView(R.id.tvTopHint)
        TextView tvTopHint;

        /**
         * ButterKnife fills the annotated fields from itemView. The holder cannot be used before
         * this runs.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 预览图片
     */
    public void showImg(View v, ArrayList<ViewerFileItem> list, int position) {
        // There is nothing to show for a null or empty list. The viewer also needs an Activity
        // context; any other context skips the call without doing anything.
        if (list == null || list.size() == 0) {
            return;
        }
        if (mContext instanceof Activity) {
            DialogHelper.showImageViewer((Activity)mContext, v, position, list, R.drawable.img_error, null);
        }
    }

    private void zan(TextView v) {
        final CommentModel model = (CommentModel) v.getTag();
        // Likes only go one way. An already-liked model returns at once, so the lines below always
        // turn the like on and add 1. For example, a support of 4 becomes 5, and the view shows
        // "5".
        if (model.isSupported()) return;
        model.setSupported(!model.isSupported());
        model.setSupport(model.getSupport() + (model.isSupported() ? 1 : -1));

        // The icon and colour are rebuilt with the same rules as binding, so the view matches what
        // the next bind would show.
        Drawable drawable = mContext.getResources().getDrawable(model.isSupported() ? R.drawable.icon_like2_t : R.drawable.icon_like2_f);
        if (darkStyle) {
            drawable = mContext.getResources().getDrawable(model.isSupported() ? R.drawable.icon_like2_t : R.drawable.icon_like2_dark_f);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(null, null, drawable, null);
        v.setTextColor(mContext.getResources().getColor(model.isSupported() ? R.color.text_color_red : R.color.text_color6));
        setText(v, String.valueOf(model.getSupport()));

        // The request is sent after the model and view have already changed. Neither callback
        // reads the response, so the local state stays as set whatever the server answers.
        HttpRequest<DefaultResponse> request = new HttpRequest<>();
        request.with(mContext).addParam("id", model.getId()).addParam("token", App.getToken()).setApiCode("review/addSupport")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onFail(DefaultResponse response, String error) {

                    }

                    @Override
                    public void onSuccess(DefaultResponse response) {
                    }
                }).post(new DefaultResponse());
    }

    /**
     * Takes a boxed Boolean and stores it as a primitive. A null argument throws when it is
     * unboxed.
     */
    public void setDarkStyle(Boolean darkStyle) {
        this.darkStyle = darkStyle;
    }
}
