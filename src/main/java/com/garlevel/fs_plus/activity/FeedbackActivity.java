/*
 * Collects a feedback text of up to 100 characters plus optional images and submits it to the
 * "addComplaint" API. When images are present, submission first uploads them one at a time to
 * object storage. Temporary credentials are fetched once and kept in model, and an OSS client is
 * built once and kept in oss. Each finished upload records its URL and triggers the next, and when
 * none remain the complaint is posted with the collected image string. A clickable span in tvTel
 * fetches a customer-service QR code URL on first use, caches it, and shows it in a dialog.
 */
package com.garlevel.fs_plus.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.widget.WidgetHelper;
import com.garlevel.fs_plus.model.StsTokenModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.CsQrCodeResponse;
import com.garlevel.fs_plus.response.StsTokenResponse;
import com.garlevel.fs_plus.system.dialog.WeChatCsCodeDialog;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.widget.PublishMomentsImgView;
import com.garlevel.utilcode.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.iv_back) View ivBack;
    @BindView(R.id.btn_push) Button btnPush;
    @BindView(R.id.recycler_view) PublishMomentsImgView recyclerView;
    @BindView(R.id.edt_content) EditText edtContent;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tvTel) TextView tvTel;

    /**
     * Temporary upload credentials from getStsToken; null until the first upload needs them, then
     * reused for later submissions.
     */
    private StsTokenModel model;
    /**
     * Built lazily from model on the first upload and kept for the rest of the activity.
     */
    private OSS oss;

    /**
     * Cached after the first successful fetch, so later taps open the dialog without a request.
     */
    private String mWeChatCsCodeUrl;

    @Override protected void initLayout() {
        setContentView(R.layout.activity_feedback);
    }

    @Override protected void initView() {
        // The image grid accepts at most three images.
        recyclerView.setMaxSelectNum(3);
        WidgetHelper.allowScrollInScrollView(edtContent);
        edtContent.addTextChangedListener(textWatcher);
        ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            onBackPressed();
        });
        btnPush.setOnClickListener(v -> {
            Tracker.onClick(v);
            // A null imgPaths tells addComplaint that no upload has been done yet.
            addComplaint(null);
        });

        String title = getString(R.string.user_feedbackWechatTitle);
        String code = getString(R.string.user_feedbackScan);

        // Only the second part is clickable, spanning title.length() to the end; with a
        // 10-character title and a 4-character code, characters 10 to 13 respond to taps.
        SpannableString content = new SpannableString(title + code);
        content.setSpan(new ClickableSpan() {
            @Override public void onClick(@NonNull View widget) {
                showQrCode();
            }

            @Override public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResourceUtil.getColor(FeedbackActivity.this, R.color.text_color_blue_20));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, title.length(), content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tvTel.setMovementMethod(LinkMovementMethod.getInstance());
        tvTel.setText(content);
    }

    @Override protected void initListener() {
        recyclerView.setOnItemClickListener(this);
    }

    @Override protected void initData() {

    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    TextWatcher textWatcher = new TextWatcher() {
        // temp refers to the text object given to beforeTextChanged, and afterTextChanged reads
        // its length to test the limit.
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
            //获取光标的位置
            selectionStart = edtContent.getSelectionStart();
            selectionEnd = edtContent.getSelectionEnd();
            // Above 100 characters, the range from one before the cursor to the selection end is
            // removed; the text is then written back and the cursor restored.
            if (temp.length() > 100) {
                s.delete(selectionStart - 1, selectionEnd);
                int selections = selectionStart;
                edtContent.setText(s);
                edtContent.setSelection(selections);
            }
            tvNum.setText(s.length() + "/100");
            // Submit is enabled only while the field holds at least one character.
            btnPush.setEnabled(s.length() > 0);
        }
    };

    private void addComplaint(final String imgPaths) {
        final String content = edtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请写下您的宝贵意见");
            return;
        }
        // The dialog opened here is closed by whichever step ends the chain: the post's callbacks,
        // a credential failure, or an upload failure.
        showLoadingDialog();

        // With images selected, the first pass turns into the upload chain, which calls back here
        // with the string from getImgString.
        if(imgPaths == null && !recyclerView.contentIsEmpty()){
            uploadImg();
            return;
        }

        new HttpRequest<DefaultResponse>().with(mContext)
                .addParam("title", getString(R.string.user_feedbackTitleDefault))

                .addParam("content", content)
                .addParam("imgpaths", imgPaths)
                .addParam("token", App.getToken())
                .setApiCode("addComplaint").setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
            @Override
            public void onSuccess(DefaultResponse response) {
                dissmissLoadingDialog();
                toast("提交成功，感谢您的反馈");
                // Closing waits two seconds so the toast can be read; if ivBack is already null,
                // the screen closes at once.
                if(ivBack != null) {
                    ivBack.postDelayed(() -> onBackPressed(), 2000);
                }else{
                    onBackPressed();
                }
            }

            @Override
            public void onFail(DefaultResponse response, String message) {
                dissmissLoadingDialog();
                HCUtils.loadFail(mContext, response, message);
            }
        }).post(new DefaultResponse());
    }

    /**
     * Success stores the credentials and resumes uploadImg, leaving the loading dialog up; failure
     * dismisses it and ends the submission.
     */
    private void getUploadToken() {
        new HttpRequest<StsTokenResponse>().with(mContext)
                .addParam("token", App.getToken())
                .addParam("type", 2)
                .setApiCode("getStsToken").setListener(new HttpRequest.OnNetworkListener<StsTokenResponse>() {
            @Override
            public void onSuccess(StsTokenResponse response) {
                model = response.model;
                uploadImg();
            }

            @Override
            public void onFail(StsTokenResponse response, String message) {
                dissmissLoadingDialog();
                HCUtils.loadFail(mContext, response, message);
            }
        }).get(new StsTokenResponse());
    }

    /**
     * 上传图片
     */
    private void uploadImg(){
        // Without credentials, the method fetches them and returns; getUploadToken calls it again
        // once they arrive.
        if (oss == null) {
            if(model == null){
                getUploadToken();
                return;
            }
            String endpoint = model.getEndpoint();
            ClientConfiguration config = new ClientConfiguration();
            // The client uses 15-second connection and socket timeouts, at most 5 concurrent
            // requests, and 2 retries on errors.
            config.setConnectionTimeout(15000);
            config.setSocketTimeout(15000);
            config.setMaxConcurrentRequest(5);
            config.setMaxErrorRetry(2);

            OSSCredentialProvider credentialProvider =
                    new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(),model.getSecurityToken());
            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider,config);
        }
        String uploadPath = recyclerView.getNextUploadImgPath();
        // An empty path means every image has been uploaded, so the collected URLs are submitted.
        if(TextUtils.isEmpty(uploadPath)){
            addComplaint(recyclerView.getImgString());
            return;
        }

        // The key is the folder, a fixed prefix, the current millisecond time and 5 random
        // characters, so uploads in the same session get distinct keys.
        String objectKey = model.getFloder() + "/" + "android_img_feedback_"+System.currentTimeMillis()+ StringUtils.getRandomString(5);
        // 构造请求
        PutObjectRequest put = new PutObjectRequest(model.getBucketName(), objectKey, uploadPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is built by prefixing the object key; after it is recorded,
                // uploadImg runs again, so images upload strictly one after another.
                String imgUrl = "https://media-cdn.example/" + request.getObjectKey();

                recyclerView.setNextPathUrl(imgUrl);
                uploadImg();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload ends the chain without posting the complaint; the user has to
                // press submit again.
                dissmissLoadingDialog();
                toast("图片上传失败，请重试");
            }
        });
    }

    @Override
    public void OnItem(View v, int position) {
        // Tapping any grid item opens the picker, whatever its position.
        choosePic();
    }

    @Override
    public void OnLongItem(View v, int position) {

    }

    private void choosePic() {
        // Request code 2001 is matched in onActivityResult.
        MediaPickHelper.openMediaPicker(this, 2001, 9, false, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only for code 2001 when the user confirmed and data is present.
        if (resultCode == RESULT_OK && requestCode == 2001 && data!=null) {
            List<String> filePathList = new ArrayList<>();
            List<FileItem> fileItemList = MediaPickHelper.getPickerResult(data);
            if(fileItemList != null && fileItemList.size()>0){
                for(FileItem fileItem:fileItemList){
                    filePathList.add(fileItem.getFilePath());
                }
            }
            // Nothing is added unless the first path is non-empty; each remaining non-empty path
            // is replaced by a compressed copy before it reaches the grid.
            if (filePathList.size()>0 && !TextUtils.isEmpty(filePathList.get(0))) {

                List<String> imgList = new ArrayList<>(filePathList.size());
                for(String str:filePathList){
                    if(!TextUtils.isEmpty(str)){
                        imgList.add(CommonUtils.getCompressImgPath(mContext, str));
                    }
                }
                recyclerView.addImg(imgList);
            }
        }
    }

    /**
     * 显示二维码
     */
    private void showQrCode() {
        if (!TextUtils.isEmpty(mWeChatCsCodeUrl)) {
            showWeChatCsCodeDialog(mWeChatCsCodeUrl);
            return;
        }

        new HttpRequest<CsQrCodeResponse>().with(mContext)
                .setActivityApiCode("common/customer/service/qr_code")
                .setListener(new HttpRequest.OnNetworkListener<CsQrCodeResponse>() {
                    @Override
                    public void onSuccess(CsQrCodeResponse response) {
                        // A null ivBack is taken to mean the screen's views are already released,
                        // so no dialog or toast is shown.
                        if(ivBack == null) {
                            return;
                        }
                        if (response != null && !TextUtils.isEmpty(response.qrCodeUrl)) {
                            mWeChatCsCodeUrl = response.qrCodeUrl;
                            showWeChatCsCodeDialog(response.qrCodeUrl);
                        } else {
                            ToastUtil.getInstance().show(FeedbackActivity.this, getString(R.string.system_getScCodeFailure));
                        }
                    }

                    @Override
                    public void onFail(CsQrCodeResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                    }
                }).get(new CsQrCodeResponse());
    }

    private void showWeChatCsCodeDialog(String csQrCodeUrl) {
        Dialog dialog = new WeChatCsCodeDialog.Builder(this)
                .create(csQrCodeUrl);

        // create may return null, in which case nothing is shown.
        if(dialog != null){
            dialog.show();
        }
    }
}
