/*
 * Shared base for form screens that send text with images. initForm wires the views, a click on
 * the image widget opens the media picker, and onActivityResult adds the picked files to the
 * widget. uploadImg is a chain: it fetches STS credentials once, builds one OSS client, uploads
 * the widget's next image, stores its URL and calls itself from the upload callback until no path
 * is left, then calls submit with the widget's joined URLs. model and oss are kept once set, so
 * later chains on this screen skip the token request.
 */
package com.garlevel.fs_plus.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.StsTokenModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.StsTokenResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.widget.PublishMomentsImgView;

import java.util.ArrayList;
import java.util.List;

/**
 * A form of text (100 字内) and up to 3 picked images: before the form is sent the images go up to
 * OSS one at a time, then submit is called again with their joined URLs.
 */
public abstract class BaseImageFormActivity extends BaseActivity implements OnItemClickListener {
    /**
     * Marks the picker's result in onActivityResult; results with any other code are ignored
     * there.
     */
    private static final int REQUEST_PICK = 2001;

    /**
     * Null until a getStsToken request succeeds; from then on its endpoint, keys, bucket and
     * folder serve every upload.
     */
    private StsTokenModel model;
    /**
     * Built on the first uploadImg that has credentials and reused by every later upload.
     */
    private OSS oss;

    /** The picked images; each keeps its URL once uploaded. */
    protected abstract PublishMomentsImgView imageView();

    /** Start of each image's object name after the folder, e.g. "android_img_complaint_". */
    protected abstract String imageKeyPrefix();

    /**
     * Called with null from the button, then again by uploadImg with the joined image URLs once
     * every picked image is up.
     */
    protected abstract void submit(String imgPaths);

    /**
     * Wires the form: share hidden, up to 3 images, back, and the button (off until there is text)
     * calling submit(null); the content is capped at 100 characters with its count shown.
     */
    protected void initForm(View back, View share, View push, EditText content, TextView num) {
        share.setVisibility(View.GONE);
        imageView().setMaxSelectNum(3);
        imageView().setOnItemClickListener(this);
        push.setEnabled(false);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text past 100 characters is cut off; the delete fires this watcher again, which
                // then finds 100 characters and changes nothing, so it ends after one extra pass.
                if (s.length() > 100) {
                    s.delete(100, s.length());
                }
                num.setText(s.length() + "/100");
                // Images alone never enable the button; it needs at least one character.
                push.setEnabled(s.length() > 0);
            }
        });
        back.setOnClickListener(v -> {
            Tracker.onClick(v);
            onBackPressed();
        });
        push.setOnClickListener(v -> {
            Tracker.onClick(v);
            submit(null);
        });
    }

    @Override
    public void onResume() {
        // Asks for dark status bar icons on every resume; below API level M setStatusBarStyle does
        // nothing.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    private void getUploadToken() {
        new HttpRequest<StsTokenResponse>().with(mContext)
                .addParam("token", App.getToken())
                .addParam("type", 2)
                .setApiCode("getStsToken")
                .setListener(new HttpRequest.OnNetworkListener<StsTokenResponse>() {
                    @Override
                    public void onSuccess(StsTokenResponse response) {
                        // Storing the model first matters: the uploadImg call after it would
                        // otherwise request a token again in a loop.
                        model = response.model;
                        uploadImg();
                    }

                    @Override
                    public void onFail(StsTokenResponse response, String message) {
                        // The chain stops here; model stays null, so the next uploadImg asks for a
                        // token again.
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, message);
                    }
                }).get(new StsTokenResponse());
    }

    /**
     * Uploads the picked images one per call; when none is left the form is submitted.
     */
    protected void uploadImg() {
        // Without a client or credentials the method fetches a token and returns; getUploadToken's
        // success calls back in here to continue.
        if (oss == null) {
            if (model == null) {
                getUploadToken();
                return;
            }
            ClientConfiguration config = new ClientConfiguration();
            // Timeouts are in milliseconds, so 15000 is 15 s.
            config.setConnectionTimeout(15000);
            config.setSocketTimeout(15000);
            config.setMaxConcurrentRequest(5);
            config.setMaxErrorRetry(2);
            oss = new OSSClient(getApplicationContext(), model.getEndpoint(),
                    new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken()), config);
        }
        String uploadPath = imageView().getNextUploadImgPath();
        // No path left ends the chain, so a form with no picked images reaches submit right away.
        if (TextUtils.isEmpty(uploadPath)) {
            submit(imageView().getImgString());
            return;
        }
        // The key joins the server's folder, the subclass prefix, the current milliseconds and 5
        // random letters or digits, e.g. folder "img" and prefix "p_" give "img/p_" followed by
        // both; the random tail keeps two uploads in one millisecond apart.
        String objectKey = model.getFloder() + "/" + imageKeyPrefix() + System.currentTimeMillis() + StringUtils.getRandomString(5);
        PutObjectRequest put = new PutObjectRequest(model.getBucketName(), objectKey, uploadPath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The callback may run off the main thread, so the widget update and the next
                // upload are posted to the UI thread; each image starts only after the one before
                // has finished.
                runOnUiThread(() -> {
                    // The URL is built from a fixed host and the object key, not read from the
                    // upload result.
                    imageView().setNextPathUrl("https://media-cdn.example/" + request.getObjectKey());
                    uploadImg();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed upload stops the chain with a toast; the user must send again to
                // continue.
                runOnUiThread(() -> {
                    dissmissLoadingDialog();
                    toast("图片上传失败，请重试");
                });
            }
        });
    }

    @Override
    public void OnItem(View v, int position) {
        // Any item, at any position, opens the same picker with a limit of 3.
        MediaPickHelper.openMediaPicker(this, REQUEST_PICK, 3, false, true, true);
    }

    @Override
    public void OnLongItem(View v, int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of this screen's own pick request that carries data is handled.
        if (resultCode != RESULT_OK || requestCode != REQUEST_PICK || data == null) {
            return;
        }
        List<FileItem> fileItemList = MediaPickHelper.getPickerResult(data);
        List<String> imgList = new ArrayList<>();
        if (fileItemList != null) {
            for (FileItem fileItem : fileItemList) {
                // Entries without a file path are skipped; each other path goes through
                // CommonUtils.getCompressImgPath and its returned path is what gets added.
                if (!TextUtils.isEmpty(fileItem.getFilePath())) {
                    imgList.add(CommonUtils.getCompressImgPath(mContext, fileItem.getFilePath()));
                }
            }
        }
        // The widget is touched only when at least one path came through.
        if (imgList.size() > 0) {
            imageView().addImg(imgList);
        }
    }
}
