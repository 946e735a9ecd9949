/*
 * Shows a member's avatar at full screen width and, for the signed-in member's own profile, lets
 * them pick and crop a new image, upload it to Alibaba Cloud OSS with temporary STS credentials,
 * and save the resulting URL to the member record. The upload is a chain of callbacks:
 * onActivityResult stores the picked path and calls uploadImg; if no token is cached, uploadImg
 * calls getUploadToken, whose success runs uploadImg again; the finished upload then calls
 * updateMember. The token model, the OSS client and mHeadLocalPath are fields shared by these
 * callbacks, and the client is built once per activity from the first token. For other members,
 * the second option saves the original image.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.PermissionHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.model.StsTokenModel;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.StsTokenResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BitmapUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.MyImageView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvatarWidgetsActivity extends BaseActivity implements View.OnClickListener {

    private MyImageView imgDelete;
    private MyImageView imgBigPic,imgDecoration;
    private TextView tvOption1,tvOption2,tvOption3;
    /**
     * Set only in initView, when the memberId extra equals App.getUid(); onClick reads it to allow
     * avatar changes, and it stays false for other members.
     */
    boolean isMySelf;
    public static final int CHOOSER_RESULTCODE = 101;

    /**
     * memberId must not be null, because initView calls equals on it to choose between own-profile
     * and viewer mode.
     */
    public static void startActivity(Context context, String imgUrl,String decoration, String memberId) {
        Intent intent = new Intent(context, AvatarWidgetsActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("decoration", decoration);
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_widgets);
    }

    @Override
    protected void initLayout() {

    }

    @Override
    protected void initView() {
        imgDelete = findViewById(R.id.imgDelete);
        imgBigPic = findViewById(R.id.imgBigPic);
        imgDecoration = findViewById(R.id.imgDecoration);
        tvOption1 = findViewById(R.id.tvOption1);
        tvOption2 = findViewById(R.id.tvOption2);
        tvOption3 = findViewById(R.id.tvOption3);
        imgDelete.setOnClickListener(this);
        tvOption1.setOnClickListener(this);
        tvOption2.setOnClickListener(this);
        tvOption3.setOnClickListener(this);

        // The same LayoutParams object is given to both the avatar and the decoration view, so
        // both get a height equal to the screen width, and any later change to that object affects
        // both views.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgBigPic.getLayoutParams();
        params.height = CommonUtil.getScreenWidth(mContext);
        imgBigPic.setLayoutParams(params);
        imgDecoration.setLayoutParams(params);
        Glide.with(App.getmContext()).load(getIntent().getStringExtra("imgUrl")).into(imgBigPic);
        // Own profile gets three options (change avatar, change pendant, save). Other members get
        // two, and the second one saves.
        if(getIntent().getStringExtra("memberId").equals(App.getUid())) {
            tvOption3.setVisibility(View.VISIBLE);
            tvOption1.setText("更换头像");
            tvOption2.setText("更换挂件");
            tvOption3.setText("保存");
            isMySelf = true;
        } else {
            tvOption3.setVisibility(View.GONE);
            tvOption1.setText("查看TA的头像挂件");
            tvOption2.setText("保存");
        }



    }

    /**
     * STS token from getStsToken. It stays null until the first fetch succeeds, and uploadImg
     * reads the endpoint, keys, bucket and folder from it.
     */
    private StsTokenModel model;

    /**
     * Requests a type 2 token. On success it caches the token and re-enters uploadImg, which now
     * passes its null check. On failure it closes the loading dialog that uploadImg opened.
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
                    public void onFail(StsTokenResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);
                    }
                }).get(new StsTokenResponse());
    }

    /**
     * Cropped image path from the picker; onActivityResult sets it before calling uploadImg, which
     * reads it.
     */
    private String mHeadLocalPath;

   /**
    * Request code 2003 must match the code onActivityResult checks, or the picked image is never
    * handled.
    */
   private void selectHead() {
        MediaPickHelper.openImagePickerWithCrop(this, 2003);
    }

    /**
     * Built lazily on the first upload and then reused, so its credentials come from whichever
     * token was cached at that moment.
     */
    OSS oss;

    private void uploadImg() {
        showLoadingDialog();
        // With no client and no token, the token is fetched first and this method runs again from
        // the fetch's success callback. The return stops this call from reading a null model.
        if (oss == null) {
            if (model == null) {
                getUploadToken();
                return;
            }
            String endpoint = model.getEndpoint();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());
            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        }
        // The key is the folder, a fixed prefix, the current time in milliseconds and 5 random
        // characters. For example, folder "av" at time 123 gives "av/android_img_feedback_123"
        // followed by 5 characters, so two uploads in the same millisecond are unlikely to clash.
        String objectName = model.getFloder() + "/android_img_feedback_" + System.currentTimeMillis() + StringUtils.getRandomString(5);

        PutObjectRequest request = new PutObjectRequest(model.getBucketName(), objectName, mHeadLocalPath);

        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The stored URL is a fixed host plus the object key. This URL, not the local
                // path, is what the member record and the preview receive.
                String photo = "https://res.example/" + request.getObjectKey();
                updateMember(photo);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Request exception
                dissmissLoadingDialog();
                toast("图片上传失败，请重试");

            }
        });

    }

    /**
     * Sends the photo URL as a JSON body to the member API; an empty photo leaves the body as an
     * empty JSON object. On success the URL is written to preferences and App and the preview
     * reloads from it. Both success and failure close the loading dialog and report the outcome to
     * tracking.
     */
    private void updateMember(String photo) {
        showLoadingDialog();
        HashMap<String, String> jsonMap = new HashMap<>();
        if (!TextUtils.isEmpty(photo)) {
            jsonMap.put("photo", photo);
        }
        String params = App.getGson().toJson(jsonMap);
        new HttpRequest<BaseResponse>()
                .with(this)
                .setApiCode("member")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (photo != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginHeadImg, photo);
                            App.setPhoto(photo);
                        }
                        AliQtTracker.trackMipSaveSuccess("成功", "");
                        Glide.with(App.getmContext()).load(photo).into(imgBigPic);
                        dissmissLoadingDialog();
                        toast(response.message);

                    }

                    @Override
                    public void onFail(BaseResponse response, String msg) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, msg);
                        AliQtTracker.trackMipSaveSuccess("失败", msg + "");
                    }

                })
                .post(new DefaultResponse(), params);

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // tvOption1 acts only on the own profile. tvOption2 has no break: on the own profile it
        // returns without doing anything, and for other members it falls through to save().
        switch (v.getId()) {
            case R.id.imgDelete:
                finish();
                break;
            case R.id.tvOption1:
                if(isMySelf)
                    selectHead();
                break;
            case R.id.tvOption2:
                if(isMySelf)
                    return;
            case R.id.tvOption3:
                save();
                break;
        }
    }
    /**
     * Saves the original imgUrl extra, not a newly uploaded photo, from inside the callback passed
     * to the write-permission check.
     */
    private void save() {
        PermissionHelper.checkWritePermission(this, () -> {
            BitmapUtils.downloadOnly(getIntent().getStringExtra("imgUrl"));
            return null;
        });
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only a successful result for request 2003 with non-null data is handled. File paths from the
     * picker are collected and only the first one is used, and only if it is non-empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2003) {
                if (data != null) {
                    List<String> localMediaList = new ArrayList<>();
                    List<FileItem> fileItemList = MediaPickHelper.getPickerResult(data);
                    if (fileItemList != null && fileItemList.size() > 0) {
                        for (FileItem fileItem : fileItemList) {
                            localMediaList.add(fileItem.getFilePath());
                        }
                    }
                    if (localMediaList.size() > 0 && !TextUtils.isEmpty(localMediaList.get(0))) {
                        mHeadLocalPath = localMediaList.get(0);
                        // The path is always kept, but the upload starts only when getImageScale
                        // returns 1. Any other value ends here with no upload and no message.
                        int imgType = BitmapUtils.getImageScale(mHeadLocalPath);
                        if (imgType == 1) {
                            uploadImg();
                        }
                    }
                }
            }
        }
    }
}
