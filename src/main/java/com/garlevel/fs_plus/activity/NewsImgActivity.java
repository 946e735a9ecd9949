/*
 * Shows a news item as a swipeable gallery of pictures with a caption, a comment count, a collect
 * toggle and share actions. initData reads newsId and type from the launching intent and calls
 * getNewsData. When that request succeeds, its result is stored in model and setView builds one
 * PhotoFragment per picture and fills the pager. Nearly every action reads model, so most handlers
 * return early while it is still null. Comments and collect toggles are sent through HttpRequest,
 * and on success they update model and the views locally instead of reloading.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.PageTrackParams;
import com.garlevel.fs_plus.dialog.EdtCommentDarkDialog;
import com.garlevel.fs_plus.dialog.ShareDialog;
import com.garlevel.fs_plus.fragment.CardShareFragment;
import com.garlevel.fs_plus.fragment.NewsCommentDarkFragment;
import com.garlevel.fs_plus.fragment.PhotoFragment;
import com.garlevel.fs_plus.index.util.IndexEventTracker;
import com.garlevel.fs_plus.model.NewsMediaModel;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.model.interfaces.ShareListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.NewsDataResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.ClickUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.PocUtil;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.HackyViewPager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own listener for view clicks, for the comment dialog's send callback, for per-photo
 * taps and for share-dialog callbacks such as copyLink, card and collectNews.
 */
public class NewsImgActivity extends BaseActivity implements View.OnClickListener, EdtCommentDialogListener, PhotoFragment.OnClick,
        ShareListener {

    /**
     * Puts the "newsId" and "type" extras that initData reads back. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context, such as an application context, start the screen.
     */
    public static void startActivity(Context context, String newsId, int type) {
        Intent intent = new Intent(context, NewsImgActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private HackyViewPager hackyViewPager;
    private ImageView ivBack, ivCollection, ivcomment, ivShare;
    /**
     * Bound by NewsImgActivity_ViewBinding, unlike the views that initView looks up by id.
     */
    @BindView(R.id.iv_tool)
    ImageView ivTool;
    private TextView tvContent, tvComment, tvCommentNum;

    /**
     * Holds one fragment per entry of model's picture list and is rebuilt on every setView.
     */
    private List<PhotoFragment> fragmentList;
    /**
     * Index of the page shown now, set by changeData.
     */
    private int inPage;
    /**
     * Number of pages, used as the total in the "n/total" caption.
     */
    private int pageSize;
    private NewsModel model;
    private String newsId;
    /**
     * Created lazily by postReplay and reused for later comments. onSendComment dismisses it
     * before sending and shows it again if the request fails.
     */
    private EdtCommentDarkDialog edtCommentDialog;
    /**
     * A value of 0 selects the getNewsDetailsById endpoint in getNewsData, and any other value
     * selects subscriptionNewsDetails. It is also sent with comment ("source") and collect
     * ("type") requests.
     */
    private int type;
    /**
     * Tracking context passed to the comment fragment and to every IndexEventTracker call here.
     */
    private final PageTrackParams mPageParams = PageTrackParams.getParams(6);

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_news_img);
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBarTranslucent(getWindow(), true);
        StatusBarUtils.setStatusBarColor(getWindow(), 0, false);
        // The status bar is made translucent, so the toolbar grows by the bar height and takes the
        // same amount as top padding. For example, a 44px toolbar with a 24px bar becomes 68px
        // tall, with its content starting at 24px.
        rvTool.getLayoutParams().height = rvTool.getLayoutParams().height + statusBarHeight;
        rvTool.setPadding(0, statusBarHeight, 0, 0);
    }

    @BindView(R.id.rv_tool)
    RelativeLayout rvTool;

    @BindView(R.id.ivRedPacket)
    ImageView ivRedPacket;

    @Override
    protected void initView() {
        hackyViewPager = (HackyViewPager) findViewById(R.id.vp_photo);
        ivBack = findImageView(R.id.iv_back);
        ivShare = findImageView(R.id.iv_share);
        ivCollection = findImageView(R.id.iv_collection);
        ivcomment = findImageView(R.id.iv_comment);
        tvContent = findTextView(R.id.tv_content);
        tvComment = findTextView(R.id.tv_comment);

        // Lets a long caption scroll inside the TextView instead of being cut off.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        tvCommentNum = findTextView(R.id.tv_comment_num);

        // Loads the red packet image from the URL stored in shared preferences under REWARD_SHARE,
        // falling back to an empty string.
        if (ivRedPacket != null) {
            String url = (String) SharedPreferencesUtils.get(this,
                    SharedPreferencesUtils.SpEnum.REWARD_SHARE, "");
            ImageHelper.loadImg(this, ivRedPacket, url);
        }

        hackyViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 50);

    }

    @Override
    protected void initData() {
        newsId = getIntent().getStringExtra("newsId");
        // A missing type extra falls back to 0, which is the getNewsDetailsById case.
        type = getIntent().getIntExtra("type", 0);
        getNewsData();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        ivTool.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        ivcomment.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        // Padding equal to the status bar height moves the back and tool icons below the
        // translucent bar.
        ivBack.setPadding(0, CommonUtil.getStatusBarHeight(mContext), 0, 0);
        ivTool.setPadding(0, CommonUtil.getStatusBarHeight(mContext), 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Returns at once until a response has set model. The comment badge is hidden when the count
     * is zero or less. Fragments are created empty and get their data later in getItem. After the
     * adapter and page listener are set, changeData(0) fills the caption for the first page.
     */
    private void setView() {
        if (null == model) {
            return;
        }
        if (model.getReviewcount() > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText(String.valueOf(model.getReviewcount()));
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }
        ivCollection.setImageResource(model.isCollected() ? R.drawable.icon_live_collect_t : R.drawable.icon_live_collect_b);
        fragmentList = new ArrayList<>();
        for (int i = 0; i < model.getListpic().size(); i++) {
            PhotoFragment fragment = new PhotoFragment();
            fragmentList.add(fragment);
        }
        hackyViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The picture path and index are handed to the fragment when the pager requests
                // the page, not when the fragment is created.
                fragmentList.get(position).setData(model.getListpic().get(position).getFilePath(), position, NewsImgActivity.this);
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeData(position);
            }
        });
        // Must be set before changeData, which puts it into the caption.
        pageSize = fragmentList.size();
        changeData(0);
    }

    /**
     * Records the page and builds the caption from the 1-based index, a slash, the total, then two
     * spaces and the picture's summary if it has one. For example, position 2 of 5 with summary
     * "Harbor" gives "3/5  Harbor", and with an empty summary it gives "3/5".
     */
    private void changeData(int position) {
        inPage = position;
        String ret = String.valueOf(position + 1).concat("/").concat(String.valueOf(pageSize));
        if (TextUtils.isEmpty(model.getListpic().get(position).getSummary())) {
            ret = ret + "";
        } else {
            ret = ret + "  " + model.getListpic().get(position).getSummary();
        }
        tvContent.setText(ret);
    }

    /**
     * The back button works before data loads, but every other button returns while model is null.
     * The collect and comment-input buttons also return when ClickUtils.isNoLogin reports true.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
            return;
        }
        if (null == model) {
            return;
        }

        // Tracking params are appended to the share URL with "&" if it already has a "?",
        // otherwise with "?". For example, "a?id=1" becomes "a?id=1&params" and "a" becomes
        // "a?params".
        String shareParams = AliQtTracker.getShareParams(1, model.getId());

        switch (v.getId()) {
            case R.id.iv_collection:
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                collected();
                break;
            case R.id.iv_comment:
                // Opens the comment list as a dialog fragment, given the model, the type and the
                // tracking params.
                NewsCommentDarkFragment fragment = new NewsCommentDarkFragment();
                fragment.setData(model, type);
                fragment.setPageTrackParams(mPageParams);
                fragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_tool:
                if (model == null || model.getNewsPubExt() == null) {
                    return;
                }
                // The tool button opens the fuller dialog through showWithFont and passes the
                // current collected state, while the share button below uses plain show. Both
                // append shareParams to the news URL and report the chosen platform to
                // IndexEventTracker.
                new ShareDialog(this)
                        .setShareChooseListener(sharePlatform ->
                                IndexEventTracker.trackNewsShare(mPageParams, model, sharePlatform)
                        )
                        .showWithFont(model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(),
                                model.getNewsPubExt().getUrl() + (model.getNewsPubExt().getUrl().contains("?") ? "&" : "?") + shareParams,
                                this, false, true, true, model.isCollected(), true);
                break;
            case R.id.iv_share:
                if (model == null || model.getNewsPubExt() == null) {
                    return;
                }
                new ShareDialog(this)
                        .setShareChooseListener(sharePlatform ->
                                IndexEventTracker.trackNewsShare(mPageParams, model, sharePlatform)
                        )
                        .show(model.getTitle(), model.getDigest(), model.getNewsPubExt().getSharelogo(),
                                model.getNewsPubExt().getUrl() + (model.getNewsPubExt().getUrl().contains("?") ? "&" : "?") + shareParams,
                                this, false, true);
                break;
            case R.id.tv_comment:
                if (ClickUtils.isNoLogin(mContext, true)) {
                    return;
                }
                // Opens the comment dialog for this news with no nickname, reference or review id.
                postReplay(newsId, null, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Reuses one dialog instance and registers this activity as its listener again on each call.
     * It then passes the news id, review id and nickname before showing the dialog.
     */
    public void postReplay(String newsId, String nickName, String refrenId, String reviewId) {
        if (null == edtCommentDialog) {
            edtCommentDialog = new EdtCommentDarkDialog(this);
        }
        edtCommentDialog.setEdtCommentDialogListener(this);
        edtCommentDialog.setUserInfoIdNickName(newsId, reviewId, nickName);
        edtCommentDialog.show();
    }

    /**
     * Shows the loading dialog and requests the news detail, sending the id under both "newsid"
     * and "newsId". On success it stores the model, tracks the open and rebuilds the views through
     * setView. On failure HCUtils.loadFail reports the error and model keeps its earlier value,
     * which is null on the first load. The loading dialog is dismissed in both branches.
     */
    private void getNewsData() {
        showLoadingDialog();
        new HttpRequest<NewsDataResponse>()
                .with(mContext)
                .addParam("newsid", newsId)
                .addParam("newsId", newsId)
                .addParam("token", App.getToken())
                .setApiCode(type == 0 ? "getNewsDetailsById" : "subscriptionNewsDetails")
                .setListener(new HttpRequest.OnNetworkListener<NewsDataResponse>() {
                    @Override
                    public void onSuccess(NewsDataResponse response) {
                        model = response.model;
                        IndexEventTracker.trackNewsDetailOpen(model);
                        setView();
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onFail(NewsDataResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                        dissmissLoadingDialog();
                    }
                })
                .get(new NewsDataResponse().setType(type));
    }

    @Override
    public void onSendComment(String content, String newsId, String refrenId, String photoPaths, Object obj) {
        IndexEventTracker.trackNewsCommentClick(mPageParams, model);
        edtCommentDialog.dismiss();
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .addParam("newsid", newsId)
                .addParam("newsId", newsId)
                .addParam("content", content)
                .addParam("token", App.getToken())
                .addParam("source", type)
                .addParam("reviewid", refrenId)
                .addParam("images", photoPaths)
                .addParam("region", App.region != null ? App.region : "")
                .setApiCode("addNewsReview")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        toast("评论成功，待审核");
                        // Raises the count locally instead of reloading. This happens only when
                        // model and its newsPubExt are present; otherwise the badge and the
                        // success tracking are skipped.
                        if (null != model && model.getNewsPubExt() != null) {
                            model.setReviewcount(model.getReviewcount() + 1);
                            tvCommentNum.setVisibility(View.VISIBLE);
                            tvCommentNum.setText(String.valueOf(model.getReviewcount()));
                            IndexEventTracker.trackNewsCommentSuccess(mPageParams, model);
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);
                        edtCommentDialog.show();
                    }
                })
                .post(new DefaultResponse());
    }

    /**
     * Posts a toggle to the collection endpoint, with the news id as relationId. The reply carries
     * no state, so success flips model's collected flag locally, then updates the icon, shows the
     * toast and tracks the click. The boolean passed to trackCollectionClick is the opposite of
     * the new state: false after collecting and true after removing.
     */
    private void collected() {
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .addParam("relationId", newsId)
                .addParam("type", type)
                .addParam("token", App.getToken())
                .setApiCode("collection")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        model.setCollected(!model.isCollected());
                        ivCollection.setImageResource(model.isCollected() ? R.drawable.icon_live_collect_t : R.drawable.icon_live_collect_b);
                        toast(model.isCollected() ? "收藏成功" : "取消收藏成功");
                        if (model.isCollected()) {
                            AliQtTracker.trackCollectionClick("资讯详情页", model.getAuthor() + "," + model.getEditor(), "" + newsId, "" + model.getTitle(), 5, false, model.getAirecResultItem());
                        } else {
                            AliQtTracker.trackCollectionClick("资讯详情页", model.getAuthor() + "," + model.getEditor(), "" + newsId, "" + model.getTitle(), 5, true, model.getAirecResultItem());
                        }
                    }

                    @Override
                    public void onFail(DefaultResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);
                    }
                })
                .post(new DefaultResponse());

        // Runs right after post is called, without waiting for the listener, so the event does not
        // depend on the request's outcome. Any exception while building the JSON is caught and
        // printed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content_name", model.getShorttitle());
            jsonObject.put("content_id", model.getId());
            jsonObject.put("content_classify", PocUtil.getClassify(model, false));
            jsonObject.put("content_key", PocUtil.getKeyWords(model.getNewsPubExt() != null ? model.getNewsPubExt().getKeywords() : ""));
            jsonObject.put("button_name", (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.POC_CN, ""));
            jsonObject.put("publish_time", model.getPublishtime());
            jsonObject.put("source", model.getSource());
            jsonObject.put("journalist_name", model.getAuthor());
            jsonObject.put("editor_name", model.getEditor());
            AppLog.onEventV3("content_favorite", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareSuccess(Platform platform) {

    }

    @Override
    public void shareFail() {

    }

    @Override
    public void fontsize(int size) {

    }

    /**
     * Copies the bare news URL, without the tracking params that the share dialogs append. A
     * missing model, a missing newsPubExt or an empty URL shows a failure toast instead.
     */
    @Override
    public void copyLink() {
        if (null == model || null == model.getNewsPubExt() || TextUtils.isEmpty(model.getNewsPubExt().getUrl())) {
            toast("复制失败，链接不存在");
            return;
        }
        CommonUtils.clipData(mContext, model.getNewsPubExt().getUrl());
        toast("复制成功");
    }

    @Override
    public void card() {
        if (model == null || model.getNewsPubExt() == null) {
            return;
        }
        AliQtTracker.trackShareClick("资讯详情页", model.getAuthor() + "," + model.getEditor(), "" + newsId, "" + model.getTitle(), 5, "资讯", "图文", "海报", model.getAirecResultItem());
        CardShareFragment fragment = new CardShareFragment();
        // Both model and getNewsPubExt() are checked above.
        fragment.setInfo(model.getNewsPubExt().getFaceimgpath(), model.getTitle(), model.getDigest(), model.getNewsPubExt().getUrl(), model.getAuthor(), model.getEditor(), model.getSource());
        fragment.setOnShareChooseListener(sharePlatform -> IndexEventTracker.trackNewsShare(mPageParams, model, sharePlatform));
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void collectNews() {
        if (ClickUtils.isNoLogin(mContext, true)) {
            return;
        }
        if (model == null) {
            return;
        }
        collected();
    }

    @Override
    public void feedbackNews() {
        // Opens the complaint screen with a text that names this news id.
        ComplaintActivity.startActivity(mContext, " 来自稿件：id=" + newsId);
    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void refresh() {
        getNewsData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        List<String> paths = new ArrayList<String>();
        switch (requestCode) {
            // media picker result
            case 2001:
                List<FileItem> fileItems = MediaPickHelper.getPickerResult(data);
                if (null != fileItems && fileItems.size() > 0) {
                    for (FileItem item : fileItems) {
                        paths.add(item.getFilePath());
                    }
                }
                break;
        }

        // The loop is skipped when the first path is empty, and later empty paths are skipped one
        // by one. Each remaining picture is passed through CommonUtils.getCompressImgPath and the
        // result is broadcast under "IMGBACK".
        if (paths.size() > 0 && !TextUtils.isEmpty(paths.get(0))) {
            for (String photoPath : paths) {
                if (TextUtils.isEmpty(photoPath)) {
                    continue;
                }
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("IMGBACK", CommonUtils.getCompressImgPath(mContext, photoPath));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
