/*
 * Lets a user write and publish a timeline moment. A moment holds body text of up to 500
 * characters, plus either a grid of images or a single video with a cover frame, and may add a
 * category, a topic tag, a location and a tag-specific form. Publishing runs as a chain of
 * callbacks: addPost(null) hands off to uploadImg, which fetches STS credentials through
 * getUploadToken when needed and builds one OSS client. uploadImg then uploads each local file one
 * at a time through uploadCover, and calls addPost again with remote paths, which sends the JSON
 * post. When the chosen tag has a config form, the publish button first asks the embedded form
 * fragment for an id, which comes back through getCommitFormId before addPost starts. Picker,
 * category and location results arrive in onActivityResult by request code, and fields such as
 * categoryModel, postTagModel, mPoiDetail, localvideoModel, model and oss carry state between
 * these steps.
 */
package com.garlevel.fs_plus.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.utils.L;
import com.teltelix.lib.utils.ObjectUtils;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.DialogHelper;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.common.util.track.BytedanceTracker;
import com.garlevel.fs_plus.dialog.MomentLocationPermissionDialog;
import com.garlevel.fs_plus.dialog.OnlyImgDialog;
import com.garlevel.fs_plus.dialog.PostEditDialog;
import com.garlevel.fs_plus.dialog.PostTypeDialog;
import com.garlevel.fs_plus.fragment.MomentPostTagAppendEditFragment;
import com.garlevel.fs_plus.fragment.TimelineTagsFragment;
import com.garlevel.fs_plus.model.LocalImgModel;
import com.garlevel.fs_plus.model.PoiDetailModel;
import com.garlevel.fs_plus.model.PostFileModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.PostTagModel;
import com.garlevel.fs_plus.model.StsTokenModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.model.interfaces.OnItemSelectListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.moment.util.TimelineAddPostHelper;
import com.garlevel.fs_plus.response.AddPostResultResponse;
import com.garlevel.fs_plus.response.StsTokenResponse;
import com.garlevel.fs_plus.response.TimelineTagConfigResponse;
import com.garlevel.fs_plus.system.activity.RedPacketActivity;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.widget.PublishMomentsImgHView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import lombok.SneakyThrows;

/**
 * 圈子-发布圈子
 */
public class MomentPostActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener,
        MomentPostTagAppendEditFragment.OnCommitFormListener {

    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.edtContent)
    EditText edtContent;
    /**
     * Image grid; a tap on its entry whose path is "add" opens the picker, and it supplies both
     * the entries still to upload and the final uploaded list.
     */
    @BindView(R.id.recyclerView)
    PublishMomentsImgHView recyclerView;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.vChooseCategory)
    View vChooseCategory;

    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;
    @BindView(R.id.vChooseCategoryTip)
    View vChooseCategoryTip;
    @BindView(R.id.tvTags)
    TextView tvTags;

    @BindView(R.id.btnPush)
    Button btnPush;

    /**
     * Video block; while it is visible it replaces the grid, and uploadImg and addPost take the
     * video path instead of the grid path.
     */
    @BindView(R.id.cVideo)
    LinearLayout cVideo;
    @BindView(R.id.cVideoImg)
    ImageView cVideoImg;
    @BindView(R.id.cVideoDelete)
    ImageView cVideoDelete;
    @BindView(R.id.tvLoc)
    TextView tvLoc;
    @BindView(R.id.img_delete_loc)
    ImageView img_delete_loc;
    @BindView(R.id.lvLoc)
    LinearLayout lvLoc;
    @BindView(R.id.v_loc_line)
    View v_loc_line;


    /**
     * Category the post is filed under, set from the launch intent or the category screen; when it
     * is still null at publish time, addPost sends category id 1.
     */
    public TimelineCategoryModel categoryModel = null;
    /**
     * Topic tag for the post; its id becomes the single tag id in the request, and its isConfig
     * flag decides whether the tag form is fetched.
     */
    public PostTagModel postTagModel;
    /**
     * Place chosen on the location screen; null means addPost sends no location fields.
     */
    private PoiDetailModel mPoiDetail;
    /**
     * Upload client, built lazily in uploadImg from the credentials in model and then reused for
     * every later upload on this screen.
     */
    private OSS oss;
    /**
     * STS credentials, endpoint, bucket and folder for uploads; only getUploadToken sets it, and
     * uploadImg asks for it while it is null.
     */
    private StsTokenModel model;
    /**
     * True when a category came with the launch intent; the category row then ignores clicks.
     */
    private boolean isLock = false;
    /**
     * The picked video: videoPath holds the local or uploaded video and path holds its cover
     * frame; null when no video is chosen.
     */
    private LocalImgModel localvideoModel;
    /**
     * A single slot for the dialog on screen, either the exit prompt or the delete confirmation;
     * each user dismisses the old one before replacing it.
     */
    private Dialog mDialog;


    /**
     * Request code for the location screen, matched in onActivityResult.
     */
    public static final int CHOOSER_LOCATION = 101;
    /**
     * Request code for the category screen; the media picker uses 2001, and results for 3001 are
     * handed to the tag form fragment.
     */
    public static final int CHOOSER_RESULTCODE = 1;

    private MomentPostTagAppendEditFragment momentPostTagAppendEditFragment;
    /**
     * True while the tag form is shown; the publish button then gets a form id before posting
     * instead of calling addPost directly.
     */
    private boolean isShowAppend = false;
    /**
     * Form id sent as commitId; it stays null until getCommitFormId stores one.
     */
    private String appendId;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_publish);
    }

    @Override
    protected void initView() {
        // Caps the grid at nine images.
        recyclerView.setMaxSelectNum(9);
        edtContent.addTextChangedListener(contentTextWatcher);
        // Finds the tag form fragment declared in the layout; it starts hidden and is shown only
        // for a tag whose config list is not empty.
        momentPostTagAppendEditFragment = (MomentPostTagAppendEditFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_tag_append_edit);
        // commitAllowingStateLoss lets the hide go through even if the state has already been
        // saved.
        getSupportFragmentManager().beginTransaction().hide(momentPostTagAppendEditFragment).commitAllowingStateLoss();
    }

    @Override
    protected void initData() {
        // Both extras are optional; startActivity puts each one only when it is non-null.
        if (getIntent().getSerializableExtra("categoryModel") != null) {
            this.categoryModel = (TimelineCategoryModel) getIntent().getSerializableExtra("categoryModel");
        }
        if (getIntent().getSerializableExtra("postTagModel") != null) {
            this.postTagModel = (PostTagModel) getIntent().getSerializableExtra("postTagModel");
        }
        // A category passed in fixes the post's channel, so isLock blocks the category screen and
        // the choose hint is hidden.
        if (categoryModel != null) {
            isLock = true;
            tvCategoryName.setText("发布在 " + categoryModel.getName() + "频道");
            vChooseCategoryTip.setVisibility(View.INVISIBLE);
        }
        // Renders the tag row and, through getPostTagAppendEditInfo, decides whether the tag form
        // is shown.
        initTag();
    }

    /**
     * Fetches the form config for the current tag and shows the form fragment only when the
     * returned list is not empty; a tag without config, or an empty list, hides it.
     */
    private void getPostTagAppendEditInfo() {
        // Reset first, so a failed or empty fetch, or a tag without config, leaves the publish
        // button on the direct addPost path.
        isShowAppend = false;
        // Only a tag with a non-empty id and isConfig equal to 1 has a form to fetch.
        if (ObjectUtils.isNotEmpty(postTagModel) && ObjectUtils.isNotEmpty(postTagModel.getId()) && postTagModel.getIsConfig() == 1) {
            showLoadingDialog();
            new HttpRequest<TimelineTagConfigResponse>().with(mContext).addParam("tagId", postTagModel.getId())
                    .setActivityApiCode("timeline/tag/config/list").setListener(new HttpRequest.OnNetworkListener<TimelineTagConfigResponse>() {
                @Override
                public void onSuccess(TimelineTagConfigResponse baseResponse) {
                    dissmissLoadingDialog();
                    // The fragment transaction and the form update are queued on the tag view's
                    // message queue, so they run on the UI thread.
                    tvTags.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ObjectUtils.isNotEmpty(baseResponse.data) && ObjectUtils.isNotEmpty(baseResponse.data.getConfigList()) && baseResponse.data.getConfigList().size() > 0) {
                                isShowAppend = true;
                                getSupportFragmentManager().beginTransaction().show(momentPostTagAppendEditFragment).commitAllowingStateLoss();
                                 momentPostTagAppendEditFragment.updateUI(baseResponse.data.getConfigList());
                            } else {
                                getSupportFragmentManager().beginTransaction().hide(momentPostTagAppendEditFragment).commitAllowingStateLoss();
                            }
                        }
                    });
                }

                @Override
                public void onFail(TimelineTagConfigResponse baseResponse, String errMsg) {
                    // On failure the fragment keeps whatever visibility it had, and isShowAppend
                    // stays false.
                    dissmissLoadingDialog();
                }
            }).get(new TimelineTagConfigResponse());
        } else {
            getSupportFragmentManager().beginTransaction().hide(momentPostTagAppendEditFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Starts this screen, optionally with a fixed category and a preselected tag; a non-null
     * category also locks the category choice in initData.
     */
    public static void startActivity(Context context, TimelineCategoryModel categoryModel, PostTagModel postTag) {
        Intent intent = new Intent(context, MomentPostActivity.class);
        if (categoryModel != null) {
            intent.putExtra("categoryModel", categoryModel);
        }
        if (postTag != null) {
            intent.putExtra("postTagModel", postTag);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        // Every click goes to onClick, which compares the view against each bound field.
        recyclerView.setOnItemClickListener(this);
        ivBack.setOnClickListener(this);
        vChooseCategory.setOnClickListener(this);
        tvTags.setOnClickListener(this);
        btnPush.setOnClickListener(this);
        cVideoDelete.setOnClickListener(this);
        img_delete_loc.setOnClickListener(this);
        lvLoc.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }


    /**
     * Limits the body to 500 characters and keeps the counter under the box up to date.
     */
    TextWatcher contentTextWatcher = new TextWatcher() {

        private int selectionStart;
        private int selectionEnd;
        private CharSequence temp;
        private boolean isEdit = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Holds the sequence passed in before the change; afterTextChanged reads its length to
            // decide whether to trim.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = edtContent.getSelectionStart();
            selectionEnd = edtContent.getSelectionEnd();
            // Over the limit, removes the character just before the cursor together with any
            // selected span, then sets the text again and puts the cursor back at the old start.
            if (temp.length() > 500) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                edtContent.setText(s);
                edtContent.setSelection(tempSelection);
            }
            // The counter shows the current length against the limit, for example 12/500.
            tvNum.setText(s.length() + "/500");
        }
    };

    @Override
    public void onBackPressed() {

        // Dismisses any earlier dialog so that only one is open.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Gives the helper a check that is true when isInedit() finds nothing entered, and an
        // action that runs the default back handling; the result is null-checked before it is
        // shown.
        mDialog = TimelineAddPostHelper.showExitDialog(this, () -> !MomentPostActivity.this.isInedit(), () -> {
            super.onBackPressed();
            return Unit.INSTANCE;
        });
        if (mDialog != null) {
            mDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        // Dismisses the shared dialog before the activity is torn down.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Checks the body, uploads media when needed, then sends the post. The publish button calls it
     * with null and the upload chain calls it with the uploaded list; each call checks the body
     * again and shows the loading dialog again.
     */
    private void addPost(List<LocalImgModel> modelList) {
        String content = edtContent.getText().toString();
        // An empty body stops publishing with a toast and the image-only prompt dialog, whatever
        // media is picked.
        if (TextUtils.isEmpty(content)) {
            toast("请输入正文");

            OnlyImgDialog dialog = new OnlyImgDialog(MomentPostActivity.this, null);
            dialog.show();
            return;
        }
        showingLoadingDialog();
        // A null list means the media has not been uploaded yet. The post goes out without files
        // only when the video block is shown or the grid is empty and no video is picked.
        // Otherwise the upload chain starts (skipping whatever is already remote) and addPost is
        // called again with the uploaded list.
        if (modelList == null) {
            if (cVideo.getVisibility() != View.GONE || recyclerView.contentIsEmpty()) {
                if (localvideoModel == null) {

                } else {
                    uploadImg();
                    return;
                }
            } else {
                uploadImg();
                return;
            }
        }

        // Builds the request body; the title starts empty and becomes the place name when a
        // location is set.
        PostModel postModel = new PostModel();
        postModel.setCommitId(appendId);
        postModel.setTitle("");
        postModel.setContent(content);
        // Each entry becomes one file record whose sno is its position. An entry with a videoPath
        // is type 2 with its cover in coverPath, and any other entry is type 0. For example, a
        // single video gives one record with sno 0, type 2, filePath as the video URL and
        // coverPath as the cover URL.
        if (modelList != null && modelList.size() > 0) {
            List<PostFileModel> files = new ArrayList<>();
            int i = 0;
            for (LocalImgModel img : modelList) {
                PostFileModel file = new PostFileModel();
                if (!TextUtils.isEmpty(img.getVideoPath())) {
                    file.setType(2);
                    file.setFilePath(img.getVideoPath());
                    file.setCoverPath(img.getPath());
                } else {
                    file.setType(0);
                    file.setFilePath(img.getPath());
                }
                file.setSno(i);
                file.setWidth(img.getW());
                file.setHeight(img.getH());
                file.setDuration(img.getDuration());
                files.add(file);
                i++;
            }
            postModel.setFiles(files);
        }
        List<Integer> ids = new ArrayList<>();
        // Exactly one category id is sent: the chosen category's id, or 1 when none was picked.
        ids.add(categoryModel == null ? 1 : categoryModel.getId());
        postModel.setCategoryIds(ids);
        // At most one tag id is sent, taken from postTagModel.
        if (postTagModel != null) {
            List<Integer> tags = new ArrayList<>();
            tags.add(postTagModel.getId());
            postModel.setTagIds(tags);
        }

        // A location adds its id, address, lat-lng string and district, and its name becomes the
        // title.
        if (mPoiDetail != null) {
            postModel.setLocationId(mPoiDetail.getId());
            postModel.setAddress(mPoiDetail.getAddress());
            postModel.setLocation(mPoiDetail.getLatLngStr());
            postModel.setTitle(mPoiDetail.getName());
            postModel.setArea(mPoiDetail.getDistrict());
        }
        postModel.setType("MOMENT");

        // Serialised with the app's shared Gson and sent as the POST body, with the user token as
        // a parameter.
        String json = App.getGson().toJson(postModel);

        new HttpRequest<AddPostResultResponse>().with(mContext).addParam("token", App.getToken())
                .setActivityApiCode("timeline/post").setListener(new HttpRequest.OnNetworkListener<AddPostResultResponse>() {

            @Override
            public void onSuccess(AddPostResultResponse baseResponse) {
                // Tracking runs inside a catch-all, so an exception there, such as a null data,
                // cannot stop the steps below.
                try {
                    AliQtTracker.trackFspPostRelease(categoryModel != null ? categoryModel.getName() : "",
                            App.getUserName(), "普通用户", "", content, "友趣",
                            "友趣", categoryModel != null ? categoryModel.getName() : "", "友趣", postTagModel != null ? postTagModel.getName() : "", "","");
                    BytedanceTracker.trackPostSubmitClick("友趣", baseResponse.data.getPostId() + "", content,  categoryModel != null ? categoryModel.getName() : null);
                } catch (Exception e) {
                }
                dissmissLoadingDialog();
                toast("发布成功");
                // Resets the form before leaving, so isInedit(), which the exit dialog in
                // onBackPressed checks, sees no text and no video block.
                clear();
                // A lottery activity in the result opens the red packet screen and closes this
                // one; otherwise the screen goes back after 300 ms through onBackPressed.
                if (baseResponse.data != null && baseResponse.data.getActivity() != null && baseResponse.data.getActivity().isLottery()) {
                    RedPacketActivity.startActivity(mContext, baseResponse.data.getActivity());
                    finish();
                } else {
                    edtContent.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, 300);
                }
            }

            @Override
            public void onFail(AddPostResultResponse baseResponse, String errMsg) {
                dissmissLoadingDialog();
                // HCUtils shows the failure; nothing is cleared, so the user can press publish
                // again.
                HCUtils.loadFail(mContext, baseResponse, errMsg);
            }
        }).post(new AddPostResultResponse(), json);
    }

    /**
     * Empties the text and the grid and, if the video block is showing, swaps back to the grid.
     */
    public void clear() {
        edtContent.setText("");
        recyclerView.clear();
        if (cVideo.getVisibility() == View.VISIBLE) {
            cVideo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports unsaved input: any body text, more than one grid entry, or a visible video block. A
     * grid holding a single entry does not count.
     */
    public boolean isInedit() {
        if (!TextUtils.isEmpty(edtContent.getText())) {
            return true;
        }
        if (recyclerView.getList().size() > 1) {
            return true;
        }

        if (cVideo.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }


    /**
     * Fetches STS credentials of type 2 with the user token, stores them in model and calls
     * uploadImg again, which now builds the client; on failure the loading dialog is dismissed and
     * the chain stops.
     */
    private void getUploadToken() {
        new HttpRequest<StsTokenResponse>().with(mContext).addParam("token", App.getToken())
                .addParam("type", 2).setApiCode("getStsToken").setListener(new HttpRequest.OnNetworkListener<StsTokenResponse>() {
            @Override
            public void onSuccess(StsTokenResponse baseResponse) {
                model = baseResponse.model;
                uploadImg();
            }

            @Override
            public void onFail(StsTokenResponse baseResponse, String errMsg) {
                dissmissLoadingDialog();
                HCUtils.loadFail(mContext, baseResponse, errMsg);
            }
        }).get(new StsTokenResponse());
    }

    /**
     * One step of the upload chain: makes sure a client exists, then either handles the video or
     * uploads the next image. Each upload callback comes back here or goes on to addPost, so the
     * chain ends only with addPost or a failure toast.
     */
    private void uploadImg() {
        // The client is built once; when the token is missing, the build waits for getUploadToken,
        // which calls back here.
        if (oss == null) {

            if (this.model == null) {
                getUploadToken();
                return;
            }
            String endpoint = model.getEndpoint();
            OSSStsTokenCredentialProvider credentialProvider;
            ClientConfiguration conf = new ClientConfiguration();
            // 15 s connection and socket timeouts, up to 5 concurrent requests, and 2 retries for
            // a failed request.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            credentialProvider = new OSSStsTokenCredentialProvider(this.model.getAccessKeyId(), this.model.getAccessKeySecret(),
                    this.model.getSecurityToken());
            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        }
        if (cVideo.getVisibility() == View.VISIBLE) {
            // video already uploaded: publish it directly
            if (localvideoModel != null && localvideoModel.getVideoPath().startsWith("http")) {
                if (!localvideoModel.getPath().startsWith("http")) {
                    uploadCover(localvideoModel);
                    return;
                }
                List<LocalImgModel> modelList = new ArrayList<>();
                modelList.add(localvideoModel);
                addPost(modelList);
                return;
            }

            // The object key keeps the local extension, taken from the last dot; for example
            // clip.mp4 gives <getFloder()>/android_img_feedback_<millis><5 random chars>.mp4.
            String format = localvideoModel.getVideoPath().substring(localvideoModel.getVideoPath().lastIndexOf("."));
            String url = model.getFloder() + "/" + "android_img_feedback_" + System.currentTimeMillis() + StringUtils.getRandomString(5) + format;
            PutObjectRequest put = new PutObjectRequest(model.getBucketName(), url, localvideoModel.getVideoPath());
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    String url = "https://media-cdn.example/" + request.getObjectKey();
                    // The remote path replaces the local one on the model, which lets a later pass
                    // skip this upload; the cover is uploaded next.
                    localvideoModel.setVideoPath(url);

                    uploadCover(localvideoModel);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Failure ends the chain; the next press of the publish button starts it
                    // again.
                    dissmissLoadingDialog();
                    toast("视频上传失败，请重试");
                }
            });

        } else {
            // Images go one per pass: getNextUploadImgPath gives an entry to upload, or null when
            // there is none, in which case the grid's list is posted.
            LocalImgModel nextUrl = recyclerView.getNextUploadImgPath();
            if (nextUrl == null) {
                addPost(recyclerView.getImgString());
                return;
            }
            uploadCover(nextUrl);
        }
    }

    /**
     * Uploads the file at the model's path, replaces that path with the remote one, then calls
     * uploadImg to continue the chain. It serves both grid images and the video's cover.
     */
    public void uploadCover(LocalImgModel nextUrl) {
        // HEIF files are first converted to JPEG in the disk cache directory, and the model's path
        // then points at the JPEG.
        if (ImageHelper.isHEIFImageFile(nextUrl.getPath())) {
            String cachePath = CommonUtils.getDiskCachePath(mContext);
            File file = new File(cachePath);
            nextUrl.setPath(ImageHelper.convertHEIF2JPEG(nextUrl.getPath(), file));
        }

        // Compressed images get a _compress marker before the extension; for example, a compressed
        // photo.jpg becomes <getFloder()>/android_img_feedback_<millis><5 random
        // chars>_compress.jpg.
        String format = nextUrl.getPath().substring(nextUrl.getPath().lastIndexOf("."));
        String url = model.getFloder() + "/" + "android_img_feedback_" +
                System.currentTimeMillis() + StringUtils.getRandomString(5) + (nextUrl.isCompressed ? "_compress" : "") + format;
        PutObjectRequest put = new PutObjectRequest(model.getBucketName(), url, nextUrl.getPath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = "https://media-cdn.example/" + request.getObjectKey();
                nextUrl.setPath(url);
                // Continues the chain: the next pass finds another image, or sees the uploaded
                // cover and posts the video.
                uploadImg();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure stops the chain; paths already replaced by remote ones stay, so a retry
                // skips those files.
                dissmissLoadingDialog();
                toast("图片上传失败，请重试");
            }
        });
    }

    /**
     * Action sheet for a tapped grid entry other than the add entry.
     */
    public PostEditDialog postEditDialog;
    public PostTypeDialog postTypeDialog;

    /**
     * A tap on the add entry opens the media picker with request code 2001; a tap on any other
     * entry opens an edit sheet to make it the cover or delete it.
     */
    @Override
    public void OnItem(View view, final int position) {
        if (recyclerView.getList().get(position).getPath().equals("add")) {
            // The picker limit is 10 minus the current entries; for example, 4 entries in the list
            // allow 6 more picks.
            int maxNum = 10 - recyclerView.getList().size();
            // The first picker flag is true only while the list has a single entry; the other
            // flags are the same in both calls.
            if (recyclerView.getList().size() > 1) {
                MediaPickHelper.openMediaPicker(this, 2001, maxNum, false, true, true);
            } else {
                MediaPickHelper.openMediaPicker(this, 2001, maxNum, true, true, true);
            }
        } else {
            postEditDialog = new PostEditDialog(this);
            postEditDialog.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    String name = ((TextView) v).getText().toString();
                    // The sheet's items are matched by their label text: one sets the cover at
                    // this position, and the other asks for confirmation before deleting the
                    // entry.
                    if ("设为封面".equals(name)) {
                        recyclerView.setCover(position);
                    } else if ("删除".equals(name)) {
                        if (mDialog != null) {
                            mDialog.dismiss();
                        }
                        // The delete confirmation takes over the mDialog slot; only the confirm
                        // button removes the entry.
                        mDialog = DialogHelper.getCommonDialog(
                                MomentPostActivity.this,
                                R.string.common_hint,
                                R.string.common_confirmDelete,
                                R.string.common_confirm,
                                R.string.common_cancel,
                                (dialog, which) -> {
                                    recyclerView.delete(position);
                                    dialog.dismiss();
                                },
                                (dialog, which) -> {
                                    dialog.dismiss();
                                },
                                false);
                        mDialog.show();
                    }
                }
            });
            postEditDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch needs RESULT_OK, so a cancelled screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSER_LOCATION) {
                PoiDetailModel loc = LocationSelectActivity.getResultData(data);
                // A null place clears the location and restores the add-location look, the same
                // reset the delete icon does in onClick.
                if (loc == null) {
                    mPoiDetail = null;
                    tvLoc.setText("  添加定位");
                    Drawable img = mContext.getResources().getDrawable(R.drawable.icon_timeline_add_loc);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tvLoc.setCompoundDrawables(img, null, null, null); //设置左图标
                    tvLoc.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                    tvLoc.getPaint().setFakeBoldText(false);
                    v_loc_line.setVisibility(View.GONE);

                    img_delete_loc.setVisibility(View.GONE);
                } else {
                    tvLoc.setText("  " + loc.getName());

                    Drawable img = mContext.getResources().getDrawable(R.drawable.icon_timeline_add_loc_red);
                    img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    tvLoc.setCompoundDrawables(img, null, null, null); //设置左图标
                    tvLoc.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                    tvLoc.getPaint().setFakeBoldText(true);
                    mPoiDetail = loc;
                    v_loc_line.setVisibility(View.VISIBLE);

                    img_delete_loc.setVisibility(View.VISIBLE);
                }


            } else if (requestCode == CHOOSER_RESULTCODE) {
                // A new category replaces the current one, and a tag from a different category is
                // dropped and the tag row refreshed.
                TimelineCategoryModel model = (TimelineCategoryModel) data.getSerializableExtra("TimelineCategorieModel");
                if (model != null) {
                    categoryModel = model;
                    tvCategoryName.setText("发布在 " + categoryModel.getName() + "频道");
                    vChooseCategoryTip.setVisibility(View.INVISIBLE);
                    if (postTagModel != null && postTagModel.getCategoryId() != categoryModel.getId()) {
                        postTagModel = null;
                        initTag();
                    }
                }
            } else if (requestCode == 2001) {// 返回图片选择结果
                if (data != null) {
                    List<FileItem> pickerResult = MediaPickHelper.getPickerResult(data);
                    if (pickerResult != null && pickerResult.size() > 0) {
                        boolean hasVideo = false;
                        LocalImgModel videoModel = null;
                        List<LocalImgModel> modelList = new ArrayList<>();
                        for (FileItem item : pickerResult) {
                            if (!TextUtils.isEmpty(item.getFilePath())) {
                                LocalImgModel model = new LocalImgModel();

                                // Videos are recognised by .mp4 or .mov appearing in the
                                // lowercased path; each needs a first-frame cover, and an item
                                // without one is skipped with a toast.
                                if (item.getFilePath().toLowerCase().contains(".mp4") || item.getFilePath().toLowerCase().contains(".mov")) {
                                    String cover = getFirstframe(item.getFilePath());
                                    if (cover == null) {
                                        toast("视频封面获取失败");
                                        continue;
                                    }
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    // Bounds-only decoding fills outWidth and outHeight without
                                    // loading pixels, so the returned bitmap is null and goes
                                    // unused.
                                    options.inJustDecodeBounds = true;
                                    Bitmap img = BitmapFactory.decodeFile(cover, options);
                                    int imgWidth = options.outWidth;
                                    int imgHeight = options.outHeight;
                                    model.setW(imgWidth);
                                    model.setH(imgHeight);
                                    model.setPath(cover);
                                    model.setVideoPath(item.getFilePath());
                                    model.setDuration(item.getDuration());
                                    // Only the first video is remembered; later videos only keep
                                    // hasVideo true.
                                    if (!hasVideo) {
                                        videoModel = model;
                                    }
                                    hasVideo = true;
                                } else {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    Bitmap img = BitmapFactory.decodeFile(item.getFilePath(), options);
                                    int imgWidth = options.outWidth;
                                    int imgHeight = options.outHeight;
                                    model.setW(imgWidth);
                                    model.setH(imgHeight);
                                    model.setPath(item.getFilePath());
                                    model.setCompressed(item.isCompressed());
                                }
                                modelList.add(model);
                            }
                        }

                        // When any picked file is a video, only the first picked video is kept as
                        // localvideoModel and shown in the video block. The image grid is hidden,
                        // and the other picked items are not added.
                        if (hasVideo) {
                            this.localvideoModel = videoModel;
                            HCUtils.loadWebImg(mContext, cVideoImg, localvideoModel.getPath());
                            recyclerView.setVisibility(View.GONE);
                            cVideo.setVisibility(View.VISIBLE);
                        } else {
                            // With no video, every picked image is appended to the grid.
                            recyclerView.addImg(modelList);
                        }
                    }
                }
            } else if (requestCode == 3001) {
                momentPostTagAppendEditFragment.dealActivityResult(data);
            }
        }

    }

    /**
     * Opens the location screen and passes isOpen as the isOpenLocation extra: true when
     * permission is granted or the user picks the enable button, false otherwise.
     */
    private void enterLocationSelectActivity(boolean isOpen) {
        Intent requestLocation = new Intent(mContext, LocationSelectActivity.class);
        requestLocation.putExtra("isOpenLocation", isOpen);
        startActivityForResult(requestLocation, CHOOSER_LOCATION);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == ivBack) {
            onBackPressed();

        } else if (v == lvLoc) {

            // Without fine-location permission, a stored MOMENT_ALLOW_LOCATION of true goes
            // straight to the screen with false; otherwise a prompt offers to continue without
            // location or to enable it.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                L.i("DENIED");
                boolean isAllowLocation = (boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.MOMENT_ALLOW_LOCATION, false);
                if (isAllowLocation) {
                    enterLocationSelectActivity(false);
                } else {
                    new MomentLocationPermissionDialog.Builder(mContext)
                            .setCancelable(false)
                            .setTitle("温馨提示")
                            .setCancelable(true)
                            .setMessage("您未开启定位权限，无法快速获取您当前位置。如需快速选择您当前位置，可进行授权后再尝试。")
                            .setMessage2("不再提示，后续手动添加定位")
                            .setNegativeButton("直接进入", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Tracker.onClick(dialog, which);
                                    dialog.dismiss();
                                    // Saves the checkbox state held in ischeck, so a ticked box
                                    // skips this prompt on later taps.
                                    SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.MOMENT_ALLOW_LOCATION, ischeck);
                                    enterLocationSelectActivity(false);
                                }
                            })
                            .setPositiveButton("开启定位", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Tracker.onClick(dialog, which);
                                    dialog.dismiss();
                                    enterLocationSelectActivity(true);
                                }
                            }).setCheckBox(new MomentLocationPermissionDialog.ICheck() {
                        @Override
                        public void check(boolean isCheck) {
                            ischeck = isCheck;
                        }
                    })
                            .show();
                }
            } else {
                L.i("GRANTED");
                enterLocationSelectActivity(true);
            }
        } else if (v == tvTags) {
            TimelineTagsFragment addTag = new TimelineTagsFragment();
            addTag.setData(categoryModel);
            addTag.setOnItemSelectListener(new OnItemSelectListener() {

                @Override
                public void OnItem(Object object) {
                    postTagModel = (PostTagModel) object;
                    initTag();
                }
            });
            addTag.show(getSupportFragmentManager(), "");
        } else if (v == btnPush) {
            // With the tag form shown, the body and at least one image or a video are required,
            // and then the fragment is asked for its form id; publishing continues in
            // getCommitFormId. Without a form, addPost does the checks and the uploads itself.
            if (isShowAppend) {
                if (TextUtils.isEmpty(edtContent.getText().toString())) {
                    toast("请输入正文");
                    OnlyImgDialog dialog = new OnlyImgDialog(MomentPostActivity.this, null);
                    dialog.show();
                    return;
                } else if (recyclerView.contentIsEmpty()&&localvideoModel==null) {
                    toast("请先选择上传图片或者视频");
                    return;
                }
                momentPostTagAppendEditFragment.getAppendEditInfoId();
            } else {
                addPost(null);
            }
        } else if (v == vChooseCategory) {
            // A category from the launch intent cannot be changed.
            if (isLock) {
                return;
            }
            startActivityForResult(new Intent(mContext, MomentPostCategoryActivity.class), CHOOSER_RESULTCODE);
        } else if (v == cVideoDelete) {
            // Removing the video drops localvideoModel and shows the grid again.
            localvideoModel = null;
            cVideo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_delete_loc) {
            mPoiDetail = null;
            tvLoc.setText("  添加定位");
            Drawable img = mContext.getResources().getDrawable(R.drawable.icon_timeline_add_loc);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            tvLoc.setCompoundDrawables(img, null, null, null); //设置左图标
            tvLoc.setTextColor(mContext.getResources().getColor(R.color.text_color3));

            tvLoc.getPaint().setFakeBoldText(false);
            v_loc_line.setVisibility(View.GONE);

            img_delete_loc.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnLongItem(View view, int position) {

    }

    /**
     * Checkbox state of the location prompt, written by its ICheck callback and saved when the
     * user continues without location.
     */
    boolean ischeck = false;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Renders the tag row for postTagModel, with its icon and name and bold text when a tag is
     * set, then checks the tag form again; called whenever the tag changes.
     */
    public void initTag() {
        tvTags.setText(postTagModel == null ? "  添加话题" : "  " + postTagModel.getName());
        Drawable img = mContext.getResources().getDrawable(postTagModel == null ? R.drawable.icon_timeline_add_tag : R.drawable.icon_timeline_tag);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        tvTags.setCompoundDrawables(img, null, null, null); //设置左图标
        tvTags.setTextColor(mContext.getResources().getColor(postTagModel == null ? R.color.text_color3 : R.color.text_color3));
        tvTags.getPaint().setFakeBoldText(postTagModel == null ? false : true);

        getPostTagAppendEditInfo();
    }

    @SneakyThrows
    public String getFirstframe(String videoName) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        File file = new File(videoName);
        if (!file.exists()) {
            return null;
        }
        retriever.setDataSource(videoName);
        Bitmap bitmap = retriever.getFrameAtTime(0);
        retriever.release();
        if (bitmap != null) {
            String diskCachePath = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                try {
                    Calendar cal = new GregorianCalendar();
                    String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(cal.getTime());
                    File dir = new File(CommonUtils.getDiskCachePath(mContext));
                    File fileP = new File(dir, time + ".jpg");
                    FileOutputStream fos = new FileOutputStream(fileP);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                    diskCachePath = fileP.getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                bitmap.recycle();
            }
            return diskCachePath;
        }
        return null;
    }


    @Override
    public void finish() {
        // Hides the keyboard before finishing, which also covers the lottery redirect.
        CommonUtils.hideKeyboard(edtContent, getActivity());
        super.finish();
    }


    /**
     * Receives the submitted form id from the tag form. A non-empty id is stored for commitId,
     * isShowAppend is cleared so a later press posts directly with this id, and publishing goes on
     * through addPost; an empty id only dismisses the loading dialog.
     */
    @Override
    public void getCommitFormId(String appendId) {
        this.appendId = appendId;
        if (ObjectUtils.isNotEmpty(appendId)) {
            this.isShowAppend = false;
            addPost(null);
        } else {
            dissmissLoadingDialog();
        }
    }
}
