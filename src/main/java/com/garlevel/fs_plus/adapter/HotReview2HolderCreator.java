/*
 * Builds one banner page per hot-review item. Each page gets its background image and title, and,
 * when the item has comments, a rotating comment display. The first comment appears in a static
 * TextView. DiscussionAvatarView plays the avatars, and its listener callbacks slide that static
 * view out once and push each next comment into the TextSwitcher. Clicking an avatar logs tracking
 * events and opens that user's poster screen, while clicking the switcher logs an item click and
 * routes by the comment's intent value. The list, page, channel and city fields are shared by
 * every page this creator builds.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.model.CommentModel;
import com.garlevel.fs_plus.model.HotReviewModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.widget.discussionavatarview.DiscussionAvatarListener;
import com.garlevel.fs_plus.widget.discussionavatarview.DiscussionAvatarView;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

import org.json.JSONObject;

public class HotReview2HolderCreator implements HolderCreator {
    /**
     * Read by index in createView and again inside the click callbacks, so the list must keep its
     * order and size while built pages are alive.
     */
    private List<HotReviewModel> hotReview;
    private String pageName;
    private String channelName;
    private String city;

    public HotReview2HolderCreator(List<HotReviewModel> hotReview, String pageName, String channelName, String city) {
        this.hotReview = hotReview;
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
    }

    @Override
    public View createView(Context context,final int index, Object object) {
        View view = View.inflate(context, R.layout.item_hot_review2, null);
        ImageView imgBg = (ImageView) view.findViewById(R.id.imgBg);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        TextSwitcher tsComment = (TextSwitcher) view.findViewById(R.id.tsComment);
        final TextView tvComment = (TextView) view.findViewById(R.id.tvComment);
        final DiscussionAvatarView daAvatarView = (DiscussionAvatarView) view.findViewById(R.id.daAvatarView);
        // The static first-comment view is reset to full alpha with no animation because its alpha
        // is later used as the flag for whether its slide-out has already run.
        tvComment.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        tvComment.setAlpha(1);
        tvComment.clearAnimation();
        // 首条评论滑出动画
        final Animation tvCommentAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
        // Fill-after keeps the static view at its slid-out position when the animation ends
        // instead of snapping back into place.
        tvCommentAnim.setFillAfter(true);
        //设置切换出来的View
        tsComment.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(context);
                tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(context.getResources().getColor(R.color.text_color3));
                tv.setLines(2);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
                return tv;
            }
        });
        // The in and out transitions use their own animation instances, separate from the one used
        // for the static view.
        Animation mEnterAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
        // 给View转场指定具体的动画效果
        tsComment.setInAnimation(mEnterAnim);
        Animation mExitAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
        // 给View转场指定具体的动画效果
        tsComment.setOutAnimation(mExitAnim);

        imgBg.setTag(R.id.image_radius, 4);
        HCUtils.loadWebImg(context,imgBg, hotReview.get(index).getBackground());
        tvTitle.setText(hotReview.get(index).getTitle());

        final List<CommentModel> commentModels = hotReview.get(index).getReviewList();
        // For a null or empty review list no avatars play, no first comment is set and the
        // switcher gets no click handler.
        if (commentModels != null && commentModels.size() > 0) {
            daAvatarView.initData(commentModels);
            daAvatarView.startPlay();
            // Text is "@" plus username, a full-width colon, then the body: username "a" with body
            // "hi" gives "@a：hi".
            tvComment.setText("@" + commentModels.get(0).getUsername()+"："+commentModels.get(0).getBody());
            daAvatarView.setDiscussionAvatarListener(new DiscussionAvatarListener<CommentModel>() {
                @Override
                public void onAnimationStart() {
                    // The comment returned by getFirstData(2) is the one written into the switcher
                    // for this transition.
                    CommentModel commentModel = (CommentModel) daAvatarView.getFirstData(2);
                    // Alpha stays 1 only until the first onAnimationEnd sets it to 0, so the
                    // static view slides out once and from then on only the switcher shows
                    // comments.
                    if (tvComment.getAlpha() == 1) {
                        tvComment.startAnimation(tvCommentAnim);
                    }

                    tsComment.setText("@" + commentModel.getUsername()+"："+commentModel.getBody());
                }

                @Override
                public void onAnimationEnd() {
                    if (tvComment.getAlpha() == 1) {
                        tvComment.setAlpha(0);
                    }
                }

                @Override
                public void onClick(View view, CommentModel data) {
                    // Any tracking failure is caught and printed so the navigation after the try
                    // block still runs.
                    try {
                        AliQtTracker.trackPersonalCommInfoClick(pageName, channelName, "精选热评", "否",
                                data.getUsername(), "普通用户", "");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("from_position", "新闻");
                        jsonObject.put("from_name", "热议话题");
                        jsonObject.put("tag_name", "新闻");
                        AppLog.onEventV3("foshanfun_enter_poster",jsonObject);
                        BytedanceTracker.trackClickUser(data.getUserid() + "", false, "友趣");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Outside the try, so the poster screen opens even when tracking throws.
                    MomentPosterActivity.startActivity(view.getContext(), data.getUserid());
                }
            });

            tsComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    // The switcher click routes by the comment from getFirstData(1), not by the
                    // one passed to setText in onAnimationStart.
                    CommentModel commentModel = (CommentModel) daAvatarView.getFirstData(1);
                    // The reported position is one-based: index 0 is sent as "1".
                    AliQtTracker.trackInfoClick(pageName,
                            channelName,
                            city,
                            "精选热评",
                            ""+hotReview.get(index).getId(),
                            hotReview.get(index).getTitle(),
                            2,
                            "",
                            "",
                            "",
                            ""+(index +1),
                            "","","","");
                    RouteHelper.redirectToPage(view.getContext(), commentModel.getIntentValue());

                }
            });
        }
        // The item model is kept as the page view's tag.
        view.setTag(hotReview.get(index));

        return view;
    }
}
