/*
 * Builds the pages of a banner for a community feed, one view per list entry, from one of two
 * layouts chosen by the entry's type string. Vote entries are drawn by refreshVoteView, which adds
 * at most four option rows made by addVoteView. Tapping a row posts the vote over HTTP;
 * saveNewsVote then stores the returned model as JSON in shared preferences and broadcasts its
 * vote id, so every card listening for that vote redraws from the same cached state. All other
 * entries become discussion cards: one of three CommunityModel sources supplies posts to an avatar
 * carousel, and the first post's text and images are shown through updatePost.
 */
package com.garlevel.fs_plus.adapter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MomentPosterActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CommunityListModel;
import com.garlevel.fs_plus.model.CommunityModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.NewsVoteExtModel;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostFileModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.VoteExtModel;
import com.garlevel.fs_plus.response.VoteResponse;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.GlideRoundTransform;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.widget.CommunitySwitchPictureView;
import com.garlevel.fs_plus.widget.CommunitySwitchTitleView;
import com.garlevel.fs_plus.widget.discussionavatarview.DiscussionAvatarListener;
import com.garlevel.fs_plus.widget.discussionavatarview.DiscussionAvatarView;
import com.to.aboomy.banner.HolderCreator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands banner pages to the banner library through createView, indexing the list given to the
 * constructor by page position.
 */
public class CommunityHolderCreator implements HolderCreator {
    /**
     * Read by position on every createView call, so each position the banner asks for must be a
     * valid index into this list.
     */
    private List<CommunityListModel> communityListModels;
    private String pageName, channelName;
    private String city;

    public CommunityHolderCreator(List<CommunityListModel> communityListModels, String pageName, String channelName, String city) {
        this.communityListModels = communityListModels;
        this.pageName = pageName;
        this.channelName = channelName;
        this.city = city;
    }

    @Override
    public View createView(Context context, int position, Object object) {
        CommunityListModel communityListModel = communityListModels.get(position);
        String type = communityListModel.getType();
        @SuppressLint("InflateParams") View view;
        if ("newsVote".equals(type)) {
            view = View.inflate(context, R.layout.item_index_community_vote, null);
        } else {
            view = View.inflate(context, R.layout.item_index_community1, null);
        }
        // All four sources are read whatever the type, but each branch below uses only the ones
        // that match it.
        NewsModel newsModel = communityListModel.getNewsVote();
        CommunityModel timelineDeputyTag = communityListModel.getTimelineDeputyTag();
        CommunityModel timelineMomentTag = communityListModel.getTimelineMomentTag();
        CommunityModel timelineAskPost = communityListModel.getTimelineAskPost();
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        LinearLayout llContainer = view.findViewById(R.id.llContainer);
        ImageView ivDiscuss = view.findViewById(R.id.ivDiscuss);
        DiscussionAvatarView daAvatarView = view.findViewById(R.id.daAvatarView);
        LinearLayout llTakeInDiscuss = view.findViewById(R.id.llTakeInDiscuss);
        LinearLayout llContainerDiscuss = view.findViewById(R.id.llContainerDiscuss);
        CommunitySwitchTitleView switchTitleView = view.findViewById(R.id.switchTitleView);
        CommunitySwitchPictureView switchPictureView = view.findViewById(R.id.switchPictureView);
        TextView tvComment = view.findViewById(R.id.tvComment);
        LinearLayout llPhoto = view.findViewById(R.id.llPhoto);
        ImageView ivFirst = view.findViewById(R.id.mIvFirst);
        ImageView ivSecond = view.findViewById(R.id.mIvSecond);
        FrameLayout flThird = view.findViewById(R.id.mFlThird);
        ImageView ivThird = view.findViewById(R.id.mIvThird);
        ImageView ivThirdMask = view.findViewById(R.id.mIvThirdMask);
        ImageView ivThirdMaskPhoto = view.findViewById(R.id.mIvThirdMaskPhoto);
        TextView tvThirdCount = view.findViewById(R.id.tvThirdCount);
        if ("newsVote".equals(type)) {
            // The vote card is filled only when at least one vote item exists; otherwise the title
            // and options stay as inflated.
            if (newsModel != null && newsModel.getNewsvote() != null && newsModel.getNewsvote().getListVoteItem() != null && newsModel.getNewsvote().getListVoteItem().size() > 0) {
                NewsVoteExtModel newsVoteExtModel = newsModel.getNewsvote();
                try {
                    // Title size steps with the app font scale: 1.0 or less gives 18sp, up to 1.3
                    // gives 19sp, anything larger 21sp; a scale of 1.15 therefore gives 19sp.
                    if (App.fontScale <= 1.0f) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    } else if (App.fontScale <= 1.3f) {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                    } else {
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    }
                    tvTitle.setText(communityListModel.getTitle());
                    // Index -1 forces no option into the voted state, though refreshVoteView may
                    // still swap in a cached result for a logged-in user.
                    refreshVoteView(context, llContainer, communityListModel.getNewsVote().getId(), newsVoteExtModel, -1);
                    // After a login broadcast the card redraws so that a vote cached for the newly
                    // logged-in user appears.
                    BroadcastManagerUtil.getInstance(context).addAction("FOSHANLOGINACTION", new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context receiverContext, Intent intent) {
                            refreshVoteView(context, llContainer, communityListModel.getNewsVote().getId(), newsVoteExtModel, -1);
                        }
                    });
                    // Sent by saveNewsVote; each card whose vote id matches redraws with the
                    // chosen index marked as voted. Missing extras default to id 0 and index -1.
                    BroadcastManagerUtil.getInstance(context).addAction("update_community_news_vote", new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            int id = intent.getIntExtra("id", 0);
                            int index = intent.getIntExtra("index", -1);
                            if (id == communityListModel.getNewsVote().getId()) {
                                // The context used here is the receiver's own argument, which
                                // hides the one passed to createView.
                                refreshVoteView(context, llContainer, communityListModel.getNewsVote().getId(), newsVoteExtModel, index);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Puts the discussion card into its starting state: the comment area fully opaque and
            // not animating, and all photo slots hidden until updatePost fills them.
            tvComment.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            llContainerDiscuss.setAlpha(1f);
            llContainerDiscuss.clearAnimation();
            // Both animations keep their end frame, so the comment and photos stay slid or faded
            // out after they run.
            Animation tvCommentAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
            tvCommentAnim.setFillAfter(true);
            Animation pictureAnim = AnimationUtils.loadAnimation(context, R.anim.anim_alpha_out);
            pictureAnim.setFillAfter(true);
            llPhoto.setVisibility(View.VISIBLE);
            ivFirst.setVisibility(View.INVISIBLE);
            ivSecond.setVisibility(View.INVISIBLE);
            flThird.setVisibility(View.INVISIBLE);
            ivThird.setVisibility(View.GONE);
            ivThirdMask.setVisibility(View.GONE);
            ivThirdMaskPhoto.setVisibility(View.GONE);
            tvThirdCount.setVisibility(View.GONE);
            ivFirst.setTag(R.id.image_radius, 2);
            ivSecond.setTag(R.id.image_radius, 2);
            ivThird.setTag(R.id.image_radius, 2);
            // Priority is deputy tag, then moment tag, then ask post; the new CommunityModel is
            // always replaced, and if all three are null the card keeps only its inflated layout
            // with no title set.
            CommunityModel communityModel = new CommunityModel();
            if (timelineDeputyTag != null) {
                communityModel = timelineDeputyTag;
            } else if (timelineMomentTag != null) {
                communityModel = timelineMomentTag;
            } else {
                communityModel = timelineAskPost;
            }
            if (communityModel != null) {
                tvTitle.setText(communityListModel.getTitle());
                List<PostModel> posts = communityModel.getPosts();
                // Ask-post entries build their posts from comments: each comment becomes a
                // PostModel with id, nickname, content and photo, plus a single file only when it
                // has an image path. A null or empty comment list leaves no posts, so nothing is
                // shown.
                if ("timelineAskPost".equals(type)) {
                    posts = new ArrayList<>();
                    List<PostCommentModel> comments = communityModel.getComments();
                    if (comments != null && comments.size() > 0) {
                        for (PostCommentModel comment : comments) {
                            PostModel postModel = new PostModel();
                            List<PostFileModel> files = new ArrayList<>();
                            PostFileModel fileModel = new PostFileModel();
                            postModel.setId(comment.getId());
                            postModel.setMemberNickname(comment.getNickname());
                            postModel.setContent(comment.getContent());
                            postModel.setMemberPhoto(comment.getPhoto());
                            if (!TextUtils.isEmpty(comment.getImgPath())) {
                                fileModel.setFilePath(comment.getImgPath());
                                files.add(fileModel);
                                postModel.setFiles(files);
                            }
                            posts.add(postModel);
                        }
                    }
                }
                // With at least one post, the avatar view cycles through all of them, while the
                // text and photos first show post 0.
                if (posts != null && posts.size() > 0) {
                    daAvatarView.initData(posts);
                    daAvatarView.startPlay();
                    PostModel item = posts.get(0);
                    // A nickname "a" and content "b" give "@a：b", joined by a full-width colon.
                    tvComment.setText("@" + item.getMemberNickname() + "：" + item.getContent());
                    List<PostFileModel> files = item.getFiles();
                    updatePost(context, files, llPhoto, ivFirst, ivSecond, flThird, ivThird, ivThirdMask, ivThirdMaskPhoto, tvThirdCount);
                    // On the first transition the container alpha is still 1, so the comment and
                    // photos animate out; onAnimationEnd then sets alpha to 0. Later transitions
                    // skip the out animation and only the switch views change, fed by
                    // getFirstData(2).
                    daAvatarView.setDiscussionAvatarListener(new DiscussionAvatarListener<PostModel>() {
                        @Override
                        public void onAnimationStart() {
                            PostModel data2 = daAvatarView.getFirstData(2);
                            if (llContainerDiscuss.getAlpha() == 1f) {
                                tvComment.startAnimation(tvCommentAnim);
                                llPhoto.startAnimation(pictureAnim);
                            }
                            switchTitleView.nextData(data2);
                            switchPictureView.nextData(data2);
                        }

                        @Override
                        public void onAnimationEnd() {
                            if (llContainerDiscuss.getAlpha() == 1f) {
                                llContainerDiscuss.setAlpha(0f);
                            }
                        }

                        @Override
                        public void onClick(View view, PostModel data) {
                            // Opens the poster page for the member id carried by the tapped post.
                            MomentPosterActivity.startActivity(view.getContext(), data.getMemberId());
                        }
                    });
                }
            }
        }
        // Lets code holding the page view get back its list entry.
        view.setTag(communityListModel);
        return view;
    }

    /**
     * 刷新投票布局
     */
    private void refreshVoteView(Context context, LinearLayout llContainer, int newsVoteId, NewsVoteExtModel newsVoteExtModel, int itemIndex) {
        // Null or empty option lists return before the container is touched, so any existing rows
        // stay.
        if (newsVoteExtModel == null || newsVoteExtModel.getListVoteItem() == null || newsVoteExtModel.getListVoteItem().size() == 0) {
            return;
        }
        String info = "";
        boolean isLoginCache = false;
        // When logged in, a JSON copy stored under a key built from uid, vote id and model id
        // replaces the passed model and sets isLoginCache. This cached copy carries the
        // already-voted state written by saveNewsVote.
        if (!TextUtils.isEmpty(App.getToken())) {
            info = (String) SharedPreferencesUtils.get(context, SharedPreferencesUtils.SpEnum.COMMUNITY_VOTE_INFO, App.getUid() + newsVoteId + newsVoteExtModel.getId(), "");
            if (!TextUtils.isEmpty(info)) {
                newsVoteExtModel = App.getGson().fromJson(info, NewsVoteExtModel.class);
                isLoginCache = true;
            }
        }
        List<VoteExtModel> listVoteItem = newsVoteExtModel.getListVoteItem();
        int totalCount = 0;
        // The total counts every option, not only the four shown; for counts 3, 5 and 2 it is 10.
        // Only the item at itemIndex is marked voted, so -1 marks none.
        for (int i = 0; i < listVoteItem.size(); i++) {
            VoteExtModel voteExtModel = listVoteItem.get(i);
            totalCount = totalCount + voteExtModel.getCount();
            if (i == itemIndex) {
                voteExtModel.setVoteState(1);
            }
        }
        newsVoteExtModel.setTotalCount(totalCount);
        // At most the first four options are drawn; subList returns a view onto the same list.
        List<VoteExtModel> showDatas = listVoteItem.size() > 4 ? listVoteItem.subList(0, 4) : listVoteItem;
        // Clearing first lets repeated refreshes from login, broadcasts and vote replies replace
        // the rows instead of appending to them.
        llContainer.removeAllViews();
        for (int i = 0; i < showDatas.size(); i++) {
            VoteExtModel voteExtModel = showDatas.get(i);
            // Without a token, a voted flag is reset to 0 in the model itself, so a logged-out
            // user sees every row unvoted.
            if (TextUtils.isEmpty(App.getToken()) && voteExtModel.getVoteState() == 1) {
                voteExtModel.setVoteState(0);
            }
            llContainer.addView(addVoteView(context, newsVoteExtModel, newsVoteId, voteExtModel, totalCount, llContainer, i, isLoginCache));
        }
    }


    /**
     * 添加投票项View
     */
    private View addVoteView(Context context, NewsVoteExtModel newsVoteExtModel, int newsVoteId, VoteExtModel voteExtModel, int totalCount, LinearLayout llContainer, int index, boolean isLoginCache) {
        // Row position index is both the option's place in the drawn list and its index in the
        // full list, since the drawn list starts at 0.
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_community_vote, null);
        ProgressBar progress = view.findViewById(R.id.progress);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivCheck = view.findViewById(R.id.ivCheck);
        LinearLayout llContent = view.findViewById(R.id.llContent);
        TextView tvContent = view.findViewById(R.id.tvContent);
        BigDecimal bigDecimal = null;
        double proportion = 0;
        tvTitle.setText(voteExtModel.getBody());
        // The share is count divided by total, rounded half-up to four decimals (rounding mode 4);
        // for 1 vote of 3 it is 0.3333, which becomes 33.33 below.
        if (totalCount > 0 && voteExtModel.getCount() > 0) {
            BigDecimal bigCount = new BigDecimal(voteExtModel.getCount());
            BigDecimal bigTotalCount = new BigDecimal(totalCount);
            BigDecimal bigProportiony = bigCount.divide(bigTotalCount, 4, 4);
            proportion = bigProportiony.doubleValue();
        }
        // The share is turned into a percentage with two decimals: 0.3333 times 100 gives 33.3300,
        // then setScale(2) gives 33.33. A zero count or total gives a plain 0, shown as "0%".
        if (proportion > 0) {
            bigDecimal = new BigDecimal(String.valueOf(proportion));
            bigDecimal = bigDecimal.multiply(new BigDecimal("100"));
            bigDecimal = bigDecimal.setScale(2);
        } else {
            bigDecimal = new BigDecimal(0);
        }
        // Unvoted rows get gray styling, and show the percentage and bar only when the model came
        // from the login cache. Voted rows get red styling, a check mark and an always-visible
        // percentage.
        if (voteExtModel.getVoteState() == 0) {
            ivCheck.setVisibility(View.GONE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_color3));
            tvContent.setTextColor(context.getResources().getColor(R.color.text_color6));
            llContent.setBackgroundResource(R.drawable.shape_round_4_gray_dd);
            progress.setProgressDrawable(AppCompatResources.getDrawable(context, R.drawable.bg_white_first_gray_ee_r4_progress));
            if (isLoginCache) {
                tvContent.setVisibility(View.VISIBLE);
                // The bar grows from 0 to the integer part of the percentage over 1000 ms, so
                // 33.33 animates to 33.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, bigDecimal.intValue());
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int currentValue = (Integer) valueAnimator.getAnimatedValue();
                        progress.setProgress(currentValue);
                    }
                });
                valueAnimator.start();
            } else {
                tvContent.setVisibility(View.GONE);
                progress.setProgress(0);
            }
        } else {

            ivCheck.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_color_red3D3C));
            tvContent.setTextColor(context.getResources().getColor(R.color.text_color_red3D3C));
            tvContent.setVisibility(View.VISIBLE);
            llContent.setBackgroundResource(R.drawable.shape_round_4_red_3c);
            progress.setProgressDrawable(AppCompatResources.getDrawable(context, R.drawable.bg_white_gradient_e9_e0_r4_progress));
            // Same growth animation as for cached rows: 0 up to the truncated percentage over one
            // second.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, bigDecimal.intValue());
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int currentValue = (Integer) valueAnimator.getAnimatedValue();
                    progress.setProgress(currentValue);
                }
            });
            valueAnimator.start();
        }
        // The text is set in both branches, even when the percentage stays hidden.
        tvContent.setText(bigDecimal + "%");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // A user who is not logged in is stopped here, and a model from the login cache
                // never sends a second vote.
                if (ClickUtils.isNoLogin(context, true)) {
                    return;
                }
                String voteId = voteExtModel.getVoteid();
                String voteItemIds = voteExtModel.getId();
                if (isLoginCache) {
                    return;
                }
                // Posts the vote with the token, the vote id and the tapped option's id; the
                // response handlers below run through the listener.
                new HttpRequest<VoteResponse>()
                        .with(context)
                        .setApiCode("vote")
                        .addParam("token", App.getToken())
                        .addParam("voteid", voteId)
                        .addParam("voteitemids", voteItemIds)
                        .setListener(new HttpRequest.OnNetworkListener<VoteResponse>() {
                            @Override
                            public void onSuccess(VoteResponse response) {
                                // On success the tapped option is marked voted in the server's
                                // model, which is then cached and broadcast before this card
                                // redraws. Any exception, such as a missing model or index, is
                                // only printed.
                                if (response != null) {
                                    try {
                                        NewsVoteExtModel netModel = response.newsVoteExtModel;
                                        netModel.getListVoteItem().get(index).setVoteState(1);
                                        saveNewsVote(context, netModel, newsVoteId, index);
                                        refreshVoteView(context, llContainer, newsVoteId, netModel, index);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFail(VoteResponse response, String message) {
                                // For the two server messages checked here, the current model is
                                // cached with no chosen index and the card redraws. Every failure
                                // message is shown as a toast.
                                if ("您已投过票，不能重复投票".equals(message) || "投票已结束".equals(message)) {
                                    saveNewsVote(context, newsVoteExtModel, newsVoteId, -1);
                                    refreshVoteView(context, llContainer, newsVoteId, newsVoteExtModel, -1);
                                }
                                ToastUtil.getInstance().show(context, message);
                            }
                        }).post(new VoteResponse());
            }
        });
        return view;
    }

    /**
     * @param itemIndex -1 直接缓存，否则为选中项的下标
     */
    private void saveNewsVote(Context context, NewsVoteExtModel newsVoteExtModel, int newsVoteId, int itemIndex) {
        // Stamps the user id and stores the model as JSON under the same uid, vote id and model id
        // key that refreshVoteView reads. The broadcast then reaches the update receivers set up
        // in createView.
        newsVoteExtModel.setUseId(App.getUid());
        String info = App.getGson().toJson(newsVoteExtModel);
        SharedPreferencesUtils.put(context, SharedPreferencesUtils.SpEnum.COMMUNITY_VOTE_INFO.getFileName(), App.getUid() + newsVoteId + newsVoteExtModel.getId(), info);
        Intent intentCollection = new Intent();
        intentCollection.putExtra("id", newsVoteId);
        intentCollection.putExtra("index", itemIndex);
        BroadcastManagerUtil.getInstance(context).sendBroadcast("update_community_news_vote", intentCollection);
    }

    private void updatePost(Context context, List<PostFileModel> files, LinearLayout llPhoto, ImageView ivFirst, ImageView ivSecond, FrameLayout flThird, ImageView ivThird, ImageView ivThirdMask, ImageView ivThirdMaskPhoto, TextView tvThirdCount) {
        // Each slot prefers the file's cover path and falls back to its file path. With five
        // files, three images are shown and the third is overlaid by a mask and the number 5. Null
        // or empty files hide the whole photo row.
        if (files != null && files.size() > 0) {
            int fileCount = files.size();
            llPhoto.setVisibility(View.VISIBLE);
            // Every slot is hidden first, so only slots backed by an existing file become visible
            // below.
            ivFirst.setVisibility(View.INVISIBLE);
            ivSecond.setVisibility(View.INVISIBLE);
            flThird.setVisibility(View.INVISIBLE);
            ivThird.setVisibility(View.GONE);
            ivThirdMask.setVisibility(View.GONE);
            ivThirdMaskPhoto.setVisibility(View.GONE);
            tvThirdCount.setVisibility(View.GONE);
            // 加载图片
            PostFileModel fileFirst = files.get(0);
            String firstUrl = null;
            if (fileFirst.getCoverPath() != null && !TextUtils.isEmpty(fileFirst.getCoverPath())) {
                firstUrl = fileFirst.getCoverPath();
            } else {
                firstUrl = fileFirst.getFilePath();
            }
            HCUtils.loadWebImg(context, ivFirst, firstUrl, GlideRoundTransform.CornerType.ALL);
            ivFirst.setVisibility(View.VISIBLE);
            // The second slot is filled only when there are at least two files.
            if (fileCount > 1) {
                PostFileModel fileSecond = files.get(1);
                String secondUrl = null;
                if (fileSecond.getCoverPath() != null && !TextUtils.isEmpty(fileSecond.getCoverPath())) {
                    secondUrl = fileSecond.getCoverPath();
                } else {
                    secondUrl = fileSecond.getFilePath();
                }
                HCUtils.loadWebImg(context, ivSecond, secondUrl, GlideRoundTransform.CornerType.ALL);
                ivSecond.setVisibility(View.VISIBLE);
            }
            // The third image sits in its own frame, which is shown only when a third file exists.
            if (fileCount > 2) {
                PostFileModel fileThird = files.get(2);
                String thirdUrl = null;
                if (fileThird.getCoverPath() != null && !TextUtils.isEmpty(fileThird.getCoverPath())) {
                    thirdUrl = fileThird.getCoverPath();
                } else {
                    thirdUrl = fileThird.getFilePath();
                }
                HCUtils.loadWebImg(context, ivThird, thirdUrl, GlideRoundTransform.CornerType.ALL);
                flThird.setVisibility(View.VISIBLE);
                ivThird.setVisibility(View.VISIBLE);
            }
            // Four or more files put the total file count, not the remaining count, over the third
            // image.
            if (fileCount > 3) {
                ivThirdMask.setVisibility(View.VISIBLE);
                ivThirdMaskPhoto.setVisibility(View.VISIBLE);
                tvThirdCount.setText(String.valueOf(fileCount));
                tvThirdCount.setVisibility(View.VISIBLE);
            }
        } else {
            llPhoto.setVisibility(View.GONE);
            ivFirst.setVisibility(View.INVISIBLE);
            ivSecond.setVisibility(View.INVISIBLE);
            flThird.setVisibility(View.INVISIBLE);
            ivThird.setVisibility(View.GONE);
            ivThirdMask.setVisibility(View.GONE);
            ivThirdMaskPhoto.setVisibility(View.GONE);
            tvThirdCount.setVisibility(View.GONE);
        }
    }
}
