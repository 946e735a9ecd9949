/*
 * Runs a compose screen for a neighbor post: body text capped at 500 characters, up to nine
 * pictures or a single video, plus an optional category, tag and location. Pressing push calls
 * addPost(null), which hands off to uploadImg() whenever media is present. uploadImg() creates the
 * object-storage client on first use, fetching temporary STS credentials through getUploadToken()
 * if none are held, and then starts one upload. Each upload callback re-enters uploadImg() through
 * uploadCover(), so the uploads form a chain. Every finished upload swaps a local path for a
 * remote URL in the shared models, and once none is left addPost(files) sends the post as JSON.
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
import com.garlevel.fs_plus.fragment.NeighborTagsFragment;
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
 * Activity fields double as shared state across the upload chain: oss and model are built once and
 * reused, localvideoModel and the grid's models are mutated as uploads finish, and cVideo's
 * visibility decides between video mode and picture mode everywhere.
 */
public class NeighborPostActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {
    /**
     * Request code for LocationSelectActivity; its result is read in onActivityResult to set or
     * clear mPoiDetail.
     */
    public static final int CHOOSER_LOCATION = 101;
    /**
     * Request code for the category picker; the media picker uses the literal 2001 instead.
     */
    public static final int CHOOSER_RESULTCODE = 0x01;
    public PostTypeDialog postTypeDialog;
    @BindView(R.id.recyclerView)
    PublishMomentsImgHView recyclerView;
    @BindView(R.id.edtContent)
    EditText edtContent;
    @BindView(R.id.ivBack)
    View ivBack;
    @BindView(R.id.btnPush)
    Button btnPush;
    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;
    @BindView(R.id.vChooseCategory)
    View vChooseCategory;
    @BindView(R.id.vChooseCategoryTip)
    View vChooseCategoryTip;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTags)
    TextView tvTags;
    /**
     * Its visibility is the mode flag: VISIBLE means a video is attached and the grid is hidden;
     * addPost, uploadImg, isInedit and clear all branch on it.
     */
    @BindView(R.id.cVideo)
    LinearLayout cVideo;
    @BindView(R.id.cVideoImg)
    ImageView cVideoImg;
    @BindView(R.id.cVideoDelete)
    ImageView cVideoDelete;
    /**
     * The single attached video: path holds the local cover JPEG and videoPath the video file, and
     * each is replaced by a remote URL as its upload succeeds, so a push retried after a failure
     * skips the parts that already start with "http".
     */
    private LocalImgModel localvideoModel;
    public PostEditDialog postEditDialog;
    @BindView(R.id.tvLoc)
    TextView tvLoc;
    @BindView(R.id.lvLoc)
    LinearLayout lvLoc;
    @BindView(R.id.v_loc_line)
    View v_loc_line;
    @BindView(R.id.img_delete_loc)
    ImageView img_delete_loc;
    /**
     * Chosen place, or null for none; when set it adds location fields and the post title in
     * addPost.
     */
    private PoiDetailModel mPoiDetail;

    /**
     * Null means no category was chosen, in which case addPost posts under category id 5.
     */
    public TimelineCategoryModel categoryModel = null;
    public PostTagModel postTagModel;

    /**
     * Created lazily by uploadImg from the first token and kept for every later upload in this
     * activity.
     */
    private OSS oss;
    /**
     * Temporary upload credentials plus bucket, endpoint and folder; null until getUploadToken
     * succeeds.
     */
    private StsTokenModel model;

    /**
     * True when the category arrived with the intent; it stops the category picker from opening.
     */
    private boolean isLock = false;

    /**
     * The one dialog currently tracked (exit prompt or delete confirmation); the old one is
     * dismissed before it is replaced, and the current one is dismissed in onDestroy.
     */
    private Dialog mDialog;

    /**
     * Both extras are optional and are left out when null, so initData leaves the matching fields
     * null.
     */
    public static void startActivity(Context context, TimelineCategoryModel category, PostTagModel tag) {
        Intent intent = new Intent(context, NeighborPostActivity.class);
        if (category != null) {
            intent.putExtra("categoryModel", category);
        }
        if (tag != null) {
            intent.putExtra("postTagModel", tag);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_timeline_publish_neighbor);
    }

    @Override
    protected void initView() {
        // Caps the grid at nine pictures; OnItem computes the remaining slots as 10 minus the list
        // size because the list includes the add tile.
        recyclerView.setMaxSelectNum(9);
        edtContent.addTextChangedListener(contentTextWatcher);
    }

    @Override
    protected void initData() {
        if (getIntent().getSerializableExtra("categoryModel") != null) {
            categoryModel = (TimelineCategoryModel) getIntent().getSerializableExtra("categoryModel");
        }

        if (getIntent().getSerializableExtra("postTagModel") != null) {
            postTagModel = (PostTagModel) getIntent().getSerializableExtra("postTagModel");
        }
        // A preset category is shown at once, its tip is hidden and further category changes are
        // locked.
        if (categoryModel != null) {
            isLock = true;
            tvCategoryName.setText("发布在 " + categoryModel.getName() + "频道");
            vChooseCategoryTip.setVisibility(View.INVISIBLE);
        }
        initTag();
    }

    @Override
    protected void initListener() {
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
        // Applies the status bar style before the base class resumes.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        if (mDialog != null)
            mDialog.dismiss();
        // The helper receives whether the screen is empty and a callback that runs the real back
        // navigation; calling super from the lambda avoids re-entering this override. The helper
        // may return null, so the dialog is shown only when one exists.
        mDialog = TimelineAddPostHelper.showExitDialog(this, () -> !isInedit(), () -> {
            super.onBackPressed();
            return Unit.INSTANCE;
        });
        if (mDialog != null)
            mDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing the tracked dialog before destruction keeps it from outliving its window.
        if (mDialog != null)
            mDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Limits the body to 500 characters and keeps the counter at "n/500"; temp is the sequence
     * seen in beforeTextChanged.
     */
    TextWatcher contentTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;
        private boolean isEdit = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = edtContent.getSelectionStart();
            selectionEnd = edtContent.getSelectionEnd();
            // Over the limit, the character just before the cursor is removed, for example the
            // range 500 to 501 when a 501st character is typed at the end, and the text is set
            // back into the field.
            if (temp.length() > 500) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                edtContent.setText(s);
                edtContent.setSelection(tempSelection);
            }
            tvNum.setText(s.length() + "/500");
        }
    };

    /**
     * Checkbox state of the location-permission dialog; it is written to preferences only when the
     * user picks the direct-entry button.
     */
    boolean ischeck = false;

    /**
     * Has two roles: with files == null it is the push-button entry, which validates and may
     * divert to the upload chain; with a list it is the final submission once every file has a
     * remote URL. Empty body text shows a toast and a dialog and returns before any loading dialog
     * appears.
     */
    private void addPost(List<LocalImgModel> files) {
        String content = edtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请输入正文");
            OnlyImgDialog dialog = new OnlyImgDialog(this, null);
            dialog.show();
            return;
        }

        // The loading dialog stays up through the whole upload chain; every failure callback and
        // the final response dismiss it.
        showLoadingDialog();
        if (files == null) {
            // Picture mode with pictures in the grid goes to the upload chain first. With no
            // pictures and no video, the code falls through and posts text only, without files.
            if (cVideo.getVisibility() == View.GONE && !recyclerView.contentIsEmpty()) {
                uploadImg();
                return;
            }
            // uploadImg() skips whatever part of the video was already uploaded in an earlier
            // pass.
            if (localvideoModel != null) {
                uploadImg();
                return;
            }
        }
        // The title stays empty unless a location supplies a place name below.
        PostModel addPostModel = new PostModel();
        addPostModel.setTitle("");
        addPostModel.setContent(content);

        // Video entries become type 2 with the cover as coverPath, pictures become type 0, and sno
        // numbers them in list order from 0, so three pictures get 0, 1 and 2.
        if (files != null && files.size() > 0) {
            List<PostFileModel> postFiles = new ArrayList<>();
            int i = 0;
            for (LocalImgModel item : files) {
                PostFileModel postFile = new PostFileModel();
                if (!TextUtils.isEmpty(item.getVideoPath())) {
                    postFile.setType(2);
                    postFile.setFilePath(item.getVideoPath());
                    postFile.setCoverPath(item.getPath());
                } else {
                    postFile.setType(0);
                    postFile.setFilePath(item.getPath());
                }
                postFile.setSno(i++);
                postFile.setWidth(item.getW());
                postFile.setHeight(item.getH());
                postFile.setDuration(item.getDuration());
                postFiles.add(postFile);
            }
            addPostModel.setFiles(postFiles);
        }

        ArrayList<Integer> categorys = new ArrayList<>();
        categorys.add(categoryModel != null ? categoryModel.getId() : 5);
        addPostModel.setCategoryIds(categorys);
        if (postTagModel != null) {
            ArrayList<Integer> tags = new ArrayList<>();
            tags.add(postTagModel.getId());
            addPostModel.setTagIds(tags);
        }
        // A chosen place fills id, address, coordinates and district, and its name overwrites the
        // empty title.
        if (mPoiDetail != null) {
            addPostModel.setLocationId(mPoiDetail.getId());
            addPostModel.setAddress(mPoiDetail.getAddress());
            addPostModel.setTitle(mPoiDetail.getName());
            addPostModel.setLocation(mPoiDetail.getLatLngStr());
            addPostModel.setArea(mPoiDetail.getDistrict());
        }
        addPostModel.setType("NEIGHBOR");
        String jsonParam = App.getGson().toJson(addPostModel);

        // The post model is sent as a JSON body to "timeline/post", with the login token as a
        // parameter.
        new HttpRequest<AddPostResultResponse>().with(mContext)
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/post")
                .setListener(new HttpRequest.OnNetworkListener<AddPostResultResponse>() {
                    @Override
                    public void onSuccess(AddPostResultResponse result) {
                        // Any exception thrown by the tracking calls is swallowed so that the rest
                        // of the success handling still runs.
                        try {
                            AliQtTracker.trackFspPostRelease(categoryModel != null ? categoryModel.getName() : "",
                                    App.getUserName(), "普通用户", "", content, "友邻", "友邻",
                                    categoryModel != null ? categoryModel.getName() : "", "友邻",
                                    postTagModel != null ? postTagModel.getName() : "", "", "");

                            BytedanceTracker.trackPostSubmitClick("友邻", result.data.getPostId() + "", content,
                                    categoryModel != null ? categoryModel.getName() : null);
                        } catch (Exception e) {
                        }

                        dissmissLoadingDialog();
                        toast("发布成功");

                        // Clearing first makes isInedit() false, so the delayed onBackPressed
                        // hands the exit helper an empty-screen flag.
                        clear();
                        // A lottery activity in the response opens the red-packet screen and
                        // closes this one; otherwise the screen goes back after 300 ms.
                        if (result.data != null && result.data.getActivity() != null && result.data.getActivity().isLottery()) {
                            RedPacketActivity.startActivity(mContext, result.data.getActivity());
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
                    public void onFail(AddPostResultResponse result, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, result, msg);
                    }
                }).post(new AddPostResultResponse(), jsonParam);
    }

    /**
     * Empties the text and the grid and, in video mode, switches back to the grid.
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
     * Example: a grid holding only the add tile has size 1, so an untouched screen returns false,
     * while one picked picture makes the size 2 and the result true.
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
     * Requests credentials of type 2, stores them in model and resumes uploadImg(), which this
     * time builds the client. On failure the loading dialog is dismissed and the error is shown.
     */
    private void getUploadToken() {
        new HttpRequest<StsTokenResponse>()
                .with(mContext)
                .addParam("token", App.getToken())
                .addParam("type", 2)
                .setApiCode("getStsToken")
                .setListener(new HttpRequest.OnNetworkListener<StsTokenResponse>() {
                    @Override
                    public void onSuccess(StsTokenResponse response) {
                        model = response.model;
                        uploadImg();
                    }

                    @Override
                    public void onFail(StsTokenResponse result, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, result, msg);
                    }
                }).get(new StsTokenResponse());
    }

    /**
     * One step of the upload chain: each call starts at most one upload, or submits the post when
     * nothing is left, and upload callbacks call back in until the work is done.
     */
    private void uploadImg() {
        // With no credentials yet, the token request is made and this call returns; getUploadToken
        // re-enters once the token arrives.
        if (oss == null) {
            if (model == null) {
                getUploadToken();
                return;
            }
            String endpoint = model.getEndpoint();

            //创建OssService配置类
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 最大错误重试
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());
            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        }

        // Video mode runs three steps in order: upload the video, then its cover through
        // uploadCover, then submit a one-item list. A videoPath starting with "http" marks the
        // video as already uploaded.
        if (cVideo.getVisibility() == View.VISIBLE) {
            if (localvideoModel != null && localvideoModel.getVideoPath().startsWith("http")) {
                if (!localvideoModel.getPath().startsWith("http")) {
                    uploadCover(localvideoModel);
                    return;
                }
                List<LocalImgModel> files = new ArrayList<>();
                files.add(localvideoModel);
                addPost(files);
                return;
            }
            // The extension keeps its dot, for example ".mp4" from "/x/clip.mp4". The key is
            // folder + "/android_img_feedback_" + current millis + five random characters +
            // extension.
            String path = localvideoModel.getVideoPath().substring(localvideoModel.getVideoPath().lastIndexOf("."));
            String videoKey = model.getFloder() + "/android_img_feedback_" + System.currentTimeMillis() + StringUtils.getRandomString(5) + path;
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(model.getBucketName(), videoKey, localvideoModel.getVideoPath());
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            });
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The remote URL is built from the object key and stored in videoPath, which
                    // both marks the video done and gives the post its file path; the cover is
                    // uploaded next.
                    String url = "https://media-cdn.example/" + request.getObjectKey();

                    localvideoModel.setVideoPath(url);
                    uploadCover(localvideoModel);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    dissmissLoadingDialog();
                    toast("视频上传失败，请重试");
                }
            });

        } else {
            // The grid hands back the next picture still to upload, or null once none is left, in
            // which case its file list is submitted.
            LocalImgModel localImgModel = recyclerView.getNextUploadImgPath();
            if (localImgModel == null) {
                addPost(recyclerView.getImgString());
                return;
            } else {
                uploadCover(localImgModel);
            }
        }
    }


    /**
     * Uploads one picture, either a video cover or a grid image. On success the model's path
     * becomes the remote URL and uploadImg() is called again, which either uploads the next item
     * or submits the post.
     */
    public void uploadCover(LocalImgModel localImgModel) {
        // HEIF pictures are converted to JPEG in the disk cache first, so the JPEG is uploaded and
        // its extension used in the key.
        if (ImageHelper.isHEIFImageFile(localImgModel.getPath())) {
            String photoPath = CommonUtils.getDiskCachePath(mContext);
            File photoFile = new File(photoPath);
            localImgModel.setPath(ImageHelper.convertHEIF2JPEG(localImgModel.getPath(), photoFile));
        }
        String path = localImgModel.getPath().substring(localImgModel.getPath().lastIndexOf("."));
        // Compressed images get "_compress" before the extension, for example
        // folder/android_img_feedback_<millis><5 chars>_compress.jpg; video covers never set the
        // flag.
        String compressPath = localImgModel.isCompressed ? "_compress" : "";
        String key = model.getFloder() + "/android_img_feedback_" + System.currentTimeMillis() + StringUtils.getRandomString(5) + compressPath + path;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(model.getBucketName(), key, localImgModel.getPath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = "https://media-cdn.example/" + request.getObjectKey();
                localImgModel.setPath(url);
                uploadImg();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                dissmissLoadingDialog();
                toast("图片上传失败，请重试");
            }
        });
    }


    @Override
    public void OnItem(View v, int position) {
        // The add tile opens the media picker with request 2001 and the remaining slots, for
        // example 6 with three pictures plus the tile. The fourth argument is true only while
        // nothing has been picked yet.
        if (recyclerView.getList().get(position).getPath().equals("add")) {
            int remainSpace = 10 - recyclerView.getList().size();
            if (recyclerView.getList().size() > 1) {
                MediaPickHelper.openMediaPicker(this, 2001, remainSpace, false, true, true);
            } else {
                MediaPickHelper.openMediaPicker(this, 2001, remainSpace, true, true, true);
            }
        } else {
            // Any other tile opens the edit dialog, whose buttons are told apart by their text:
            // set-as-cover or delete.
            postEditDialog = new PostEditDialog(this);
            postEditDialog.setItemOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    String text = ((TextView) v).getText().toString();
                    if ("设为封面".equals(text)) {
                        recyclerView.setCover(position);
                    } else if ("删除".equals(text)) {
                        if (mDialog != null) mDialog.dismiss();
                        // Deletion needs confirmation, and the confirm dialog is tracked in
                        // mDialog so onDestroy can dismiss it.
                        mDialog = DialogHelper.getCommonDialog(
                                NeighborPostActivity.this,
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
                                false
                        );
                        mDialog.show();
                    }
                }
            });
            postEditDialog.show();
        }
    }

    @Override
    public void OnLongItem(View v, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        } else if (requestCode == CHOOSER_LOCATION) {
            // A null place restores the "add location" look, with plain text and the separator and
            // delete icon hidden, matching the delete button's branch in onClick.
            mPoiDetail = LocationSelectActivity.getResultData(data);

            if (mPoiDetail == null) {
                mPoiDetail = null;
                tvLoc.setText("  添加定位");
                Drawable drawable = mContext.getResources().getDrawable(
                        R.drawable.icon_timeline_add_loc);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tvLoc.setCompoundDrawables(drawable, null, null, null);
                tvLoc.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                tvLoc.getPaint().setFakeBoldText(false);
                v_loc_line.setVisibility(View.GONE);
                img_delete_loc.setVisibility(View.GONE);
            } else {
                tvLoc.setText("  " + mPoiDetail.getName());
                Drawable drawable = mContext.getResources().getDrawable(
                        R.drawable.icon_timeline_add_loc_red);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                tvLoc.setCompoundDrawables(drawable, null, null, null);
                tvLoc.setTextColor(mContext.getResources().getColor(R.color.text_color3));
                tvLoc.getPaint().setFakeBoldText(true);
                v_loc_line.setVisibility(View.VISIBLE);
                img_delete_loc.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == CHOOSER_RESULTCODE) {
            // A new category drops a chosen tag whose category differs; for example, a tag with
            // categoryId 3 is cleared when category 4 is picked, and initTag redraws the row.
            TimelineCategoryModel category = (TimelineCategoryModel) data.getSerializableExtra("TimelineCategorieModel");
            if (category != null) {
                categoryModel = category;
                tvCategoryName.setText("发布在 " + categoryModel.getName() + "频道");
                vChooseCategoryTip.setVisibility(View.INVISIBLE);
                if (postTagModel != null && postTagModel.getCategoryId() != categoryModel.getId()) {
                    postTagModel = null;
                    initTag();
                }
            }
        } else if (requestCode == 2001) {

            // Each picked file counts as a video when its lowercased path contains ".mp4" or
            // ".mov". A video whose first frame cannot be saved is skipped with a toast.
            if (data != null) {
                List<FileItem> items = MediaPickHelper.getPickerResult(data);
                if (items != null && items.size() > 0) {
                    List<LocalImgModel> lists = new ArrayList<>();
                    boolean isVideo = false;
                    for (FileItem item : items) {
                        if (!TextUtils.isEmpty(item.getFilePath())) {
                            LocalImgModel model = new LocalImgModel();
                            if (item.getFilePath().toLowerCase().contains(".mp4") ||
                                    item.getFilePath().toLowerCase().contains(".mov")) {

                                String cover = getFirstframe(item.getFilePath());
                                if (cover == null) {
                                    toast("视频封面获取失败");
                                    continue;
                                }
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // inJustDecodeBounds reads only the width and height, without
                                // allocating a bitmap.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(cover, options);
                                int w = options.outWidth;
                                int h = options.outHeight;
                                model.setW(w);
                                model.setH(h);
                                model.setPath(cover);
                                model.setVideoPath(item.getFilePath());
                                model.setDuration(item.getDuration());
                                // Only the first video in the pick becomes localvideoModel.
                                if (!isVideo) {
                                    localvideoModel = model;
                                }
                                isVideo = true;
                            } else {
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(item.getFilePath(), options);
                                int w = options.outWidth;
                                int h = options.outHeight;
                                model.setW(w);
                                model.setH(h);
                                model.setPath(item.getFilePath());
                                model.setCompressed(item.isCompressed());
                            }
                            lists.add(model);
                        }
                    }
                    // Any video in the pick switches the screen to single-video mode, with the
                    // first picked video as the video and the image grid hidden.
                    if (isVideo) {
                        HCUtils.loadWebImg(mContext, cVideoImg, localvideoModel.getPath());
                        recyclerView.setVisibility(View.GONE);
                        cVideo.setVisibility(View.VISIBLE);
                    } else {
                        // Only a pick without a video reaches the grid; when a video is present,
                        // the list built here is not used.
                        recyclerView.addImg(lists);
                    }
                }
            }

        }
    }

    /**
     * Tells the location screen whether to try locating the user right away; the permission dialog
     * passes false when the user skips granting.
     */
    private void enterLocationSelectActivity(boolean isOpenLocation) {
        Intent intent = new Intent(mContext, LocationSelectActivity.class);
        intent.putExtra("isOpenLocation", isOpenLocation);
        startActivityForResult(intent, CHOOSER_LOCATION);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        if (v == ivBack) {
            onBackPressed();
        } else if (v == lvLoc) {
            // Without location permission, a saved preference jumps straight to the location
            // screen; otherwise the dialog below explains the choice.
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                L.i("DENIED");
                boolean locationstate = (boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.MOMENT_ALLOW_LOCATION, false);
                if (locationstate) {
                    //进入定位失败的地图页面，进行预设定位
                    enterLocationSelectActivity(false);
                } else {
                    new MomentLocationPermissionDialog.Builder(mContext).setCancelable(false).setTitle("温馨提示").setCancelable(true).
                            setMessage("您未开启定位权限，无法快速获取您当前位置。如需快速选择您当前位置，可进行授权后再尝试。").
                            setMessage2("不再提示，后续手动添加定位").
                            setNegativeButton("直接进入", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Tracker.onClick(dialog, which);
                                    dialog.dismiss();
                                    // Saves the checkbox state, so if it was ticked, later taps
                                    // skip this dialog.
                                    SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.MOMENT_ALLOW_LOCATION, ischeck);
                                    //进入定位失败的地图页面，进行预设定位
                                    enterLocationSelectActivity(false);
                                }
                            }).setPositiveButton("开启定位", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Tracker.onClick(dialog, which);
                            dialog.dismiss();
                            //立即尝试拿权限
                            enterLocationSelectActivity(true);

                        }
                    }).setCheckBox(new MomentLocationPermissionDialog.ICheck() {
                        @Override
                        public void check(boolean ischeke) {
                            ischeck = ischeke;
                        }
                    }).show();
                }
            } else {
                L.i("GRANTED");
                enterLocationSelectActivity(true);
            }
        } else if (v == tvTags) {
            // The tag picker gets the current category, and a selection replaces postTagModel and
            // redraws the tag row.
            NeighborTagsFragment dialog = new NeighborTagsFragment();
            dialog.setData(categoryModel);
            dialog.setOnItemSelectListener(new OnItemSelectListener() {
                @Override
                public void OnItem(Object value) {
                    postTagModel = (PostTagModel) value;
                    initTag();
                }
            });
            dialog.show(getSupportFragmentManager(), "");
        } else if (v == btnPush) {
            addPost(null);
        } else if (v == vChooseCategory) {
            // A category passed in through startActivity cannot be changed here.
            if (isLock) return;
            Intent intent = new Intent(mContext, NeighborPostCategoryActivity.class);
            startActivityForResult(intent, CHOOSER_RESULTCODE);
        } else if (v == cVideoDelete) {
            // Removing the video returns to picture mode and clears the video model.
            localvideoModel = null;
            cVideo.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_delete_loc) {
            mPoiDetail = null;
            tvLoc.setText("  添加定位");
            Drawable drawable = mContext.getResources().getDrawable(
                    R.drawable.icon_timeline_add_loc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvLoc.setCompoundDrawables(drawable, null, null, null);
            tvLoc.setTextColor(mContext.getResources().getColor(R.color.text_color3));
            tvLoc.getPaint().setFakeBoldText(false);
            v_loc_line.setVisibility(View.GONE);
            img_delete_loc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * The tag row shows the tag name in bold with the tag icon, or the "add topic" prompt with the
     * add icon when postTagModel is null.
     */
    public void initTag() {
        tvTags.setText(postTagModel != null ? "  " + postTagModel.getName() : "  添加话题");
        Drawable drawable = mContext.getResources().getDrawable(
                postTagModel == null ? R.drawable.icon_timeline_add_tag : R.drawable.icon_timeline_tag);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tvTags.setCompoundDrawables(drawable, null, null, null);
        tvTags.setTextColor(mContext.getResources().getColor(postTagModel == null ? R.color.text_color3 : R.color.text_color3));
        tvTags.getPaint().setFakeBoldText(postTagModel != null);
    }

    /**
     * Saves the frame at time 0 as a quality-100 JPEG named after the current second
     * (yyyyMMddHHmmss) in the disk cache and returns its absolute path. It returns null when the
     * file is missing, no frame is decoded, external storage is not mounted or the write fails.
     * Lombok's SneakyThrows lets checked exceptions pass without being declared.
     */
    @SneakyThrows
    private String getFirstframe(String path) {
        Bitmap bitmap = null;
        String dir = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        if (!new File(path).exists()) {
            return null;
        }
        retriever.setDataSource(path);
        bitmap = retriever.getFrameAtTime(0);
        retriever.release();
        if (bitmap == null) {
            return null;
        }
        // The bitmap is recycled before returning null so its memory is released.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            bitmap.recycle();
            return null;
        }
        try {
            Calendar now = new GregorianCalendar();
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String nowString = simpleDate.format(now.getTime());
            File file = new File(CommonUtils.getDiskCachePath(mContext),
                    nowString + ".jpg");
            FileOutputStream outs = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outs);
            outs.flush();
            outs.close();
            dir = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }

    @Override
    public void finish() {
        // Hides the keyboard from the text field before the activity finishes.
        CommonUtils.hideKeyboard(edtContent, getActivity());
        super.finish();
    }
}
