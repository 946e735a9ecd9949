/*
 * Shows a comment input dialog pinned to the bottom of the screen, with a 100-character counter,
 * an optional single picture and a send button, and delivers the comment to an
 * EdtCommentDialogListener. Text changes toggle the send button and trim the input. A send tap
 * either calls sendComment at once or first runs uploadImg, which gets an STS token through
 * getUploadToken when no client exists and then puts the picture to OSS. The picked picture path
 * arrives by a broadcast registered between onStart and onStop. Dismissing also hides the soft
 * keyboard. A failed upload drops the cached client and token.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.StsTokenModel;
import com.garlevel.fs_plus.model.interfaces.EdtCommentDialogListener;
import com.garlevel.fs_plus.response.StsTokenResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;

public class EdtCommentDialog extends Dialog implements View.OnClickListener {
    private Activity mContext;
    private TextView tvNum;
    private EditText edtComment;
    private EdtCommentDialogListener edtCommentDialogListener;
    /**
     * content is kept in a field because the upload callback sends it later; newsId and commentId
     * are also read from the fields when the comment finally goes out.
     */
    private String newsId, nickName, commentId, content;
    private TextView tvSend;
    /**
     * A send shorter than minLength characters is refused with minLengthContent as a toast; 0 or
     * below turns the check off.
     */
    private int minLength = 2;
    private String minLengthContent = "您的内容太少了点吧，再多说一些吧。";
    private ImageView img, ivDel;
    /**
     * Local path of the picked picture; null or empty means no upload happens.
     */
    private String imgpath;
    /**
     * oss and model form the upload state: model comes from getUploadToken, oss is built from it,
     * and both are set back to null after a failed upload.
     */
    private OSS oss;
    private StsTokenModel model;

    public EdtCommentDialog(Activity context) {
        super(context, R.style.dialog);
        init(context);
    }

    /**
     * 设置回复的人的用户名
     */
    public void setUserInfoIdNickName(String newsId, String nickName, String commentId) {
        // Call this after setEdtCommentDialogListener, which resets these ids to null and would
        // otherwise wipe the reply target.
        this.newsId = newsId;
        this.nickName = nickName;
        this.commentId = commentId;

        if (null != edtComment) {
            edtComment.setHint(nickName == null ? "" : "@" + nickName);
        }
    }

    public void setEdtCommentDialogListener(EdtCommentDialogListener edtCommentDialogListener) {
        // Also clears the typed text and the reply ids, so setting the listener acts as a reset
        // before each new use.
        this.edtCommentDialogListener = edtCommentDialogListener;
        if (null != edtComment) {
            edtComment.setText("");
        }

        newsId = null;
        nickName = null;
        commentId = null;
    }

    /**
     * 初始化视图
     *
     * @param context
     */
    private void init(final Activity context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_edt_comment, null);
        // The layout is inflated without a parent and gets its minimum width from the first value
        // of CommonUtils.getScreenSize.
        view.setMinimumWidth(CommonUtils.getScreenSize(context)[0]);
        setContentView(view);
        Window window = getWindow();
        // Bottom-left gravity with x and y both 0 anchors the dialog to the lower-left corner.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;// 设置x,y坐标
        window.setAttributes(params);

        tvSend = (TextView) findViewById(R.id.tv_send);
        tvNum = (TextView) findViewById(R.id.tv_num);
        edtComment = (EditText) findViewById(R.id.edt_comment);
        img = (ImageView) findViewById(R.id.img);
        ivDel = (ImageView) findViewById(R.id.ivDel);
        // Attached only after tvSend and tvNum are found, since the watcher's callbacks use both.
        edtComment.addTextChangedListener(textWatcher);
        tvSend.setOnClickListener(this);
        img.setOnClickListener(this);
        ivDel.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Keeps send enabled only while text exists, cuts input beyond 100 characters and shows the
     * count as n/100.
     */
    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;
        private boolean isEdit = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // temp keeps the sequence seen before the edit; afterTextChanged compares its length
            // with 100.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // One character is enough to enable send; the minimum length is checked only on click.
            toggleSendBtn(!TextUtils.isEmpty(edtComment.getText().toString()));
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = edtComment.getSelectionStart();
            selectionEnd = edtComment.getSelectionEnd();
            // Past 100 characters, the characters just before the cursor are removed. The counter
            // then shows the current length out of 100.
            if (temp.length() > 100) {
                // Example: 98 characters plus 5 pasted at the end give length 103, so excess is 3
                // and start is 100; characters 100 to 103 are deleted and the cursor goes to 100.
                // Math.max keeps start from going below 0.
                int excess = s.length() - 100;
                int start = Math.max(0, selectionStart - excess);
                s.delete(start, start + excess);
                int tempSelection = start;
                // The nested change events raised by delete and setText see at most 100
                // characters, so this branch does not run again.
                edtComment.setText(s);
                edtComment.setSelection(tempSelection);
            }
            // For the example above the counter ends at 100/100.
            tvNum.setText(s.length() + "/100");
        }
    };


    @Override
    protected void onStop() {
        super.onStop();
        // Removes the IMGBACK receiver added in onStart, so picture results are only taken while
        // the dialog is started.
        BroadcastManagerUtil.getInstance(mContext).destroy("IMGBACK");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver is registered on each start. The path comes in the "String" extra, and an
        // empty extra leaves the current picture as it is.
        BroadcastManagerUtil.getInstance(mContext).addAction("IMGBACK", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    imgpath = intent.getStringExtra("String");
                    if (!TextUtils.isEmpty(imgpath)) {
                        // The default comment icon shows while Glide loads, and the delete badge
                        // appears so the picture can be removed.
                        Glide.with(mContext).load(imgpath).placeholder(R.drawable.icon_comment_df).into(img);
                        ivDel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to Tracker before the switch handles it.
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.img:
                choosePic();
                break;
            case R.id.ivDel:
                // Clearing imgpath makes the next send skip the upload.
                imgpath = null;
                img.setImageResource(R.drawable.icon_comment_df);
                ivDel.setVisibility(View.GONE);
                break;
            case R.id.tv_send:// 发送
                if (TextUtils.isEmpty(edtComment.getText().toString())) {
                    return;
                }
                content = edtComment.getText().toString();
                // Example: with minLength 2, "a" has length 1, so the toast shows and nothing is
                // sent.
                if (minLength > 0 && content.length() < minLength) {
                    ToastUtil.getInstance().show(mContext, minLengthContent);
                    return;
                }
                // Send stays disabled until sendComment or one of the failure paths turns it back
                // on.
                toggleSendBtn(false);
                if (!TextUtils.isEmpty(imgpath)) {
                    // With a picture, the comment is sent only after the upload yields its URL.
                    uploadImg();
                } else {
                    sendComment(content, newsId, commentId, null);
                }
                break;
            case R.id.tv_cancel:// 取消
                EdtCommentDialog.this.dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // The keyboard is requested after super.show(), once the dialog is showing.
        super.show();
        if (null != edtComment) {
            CommonUtils.showKeyboard(edtComment);
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first, while edtComment still belongs to a showing window whose
        // token can be used.
        hideKeyboard();
        super.dismiss();
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The isActive check skips the hide call when the input method is not active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(edtComment.getWindowToken(), 0);
        }
    }

    public void sendComment(String content, String newsId, String commentId, String imgPath) {
        // Posted to the UI thread because the upload success callback also calls this. It
        // re-enables send and passes the comment on with a null fifth argument; the dialog stays
        // open and the text is kept.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toggleSendBtn(true);
                if (edtCommentDialogListener != null) {
                    edtCommentDialogListener.onSendComment(content, newsId, commentId, imgPath, null);
                }
            }
        });
    }

    // 选择照片
    private void choosePic() {
        if (mContext == null) return;
        // Opens the media picker with request code 2001; the result is taken from the IMGBACK
        // broadcast handled in onStart.
        MediaPickHelper.openMediaPicker(mContext, 2001, 1, false, true, true);
    }

    //获取上传token以及临时密钥
    private void getUploadToken() {
        // Requests STS credentials with the user token and type 2. On success model is stored and
        // uploadImg is re-entered, now able to build the client; on failure the error is shown and
        // send is re-enabled.
        new HttpRequest<StsTokenResponse>().with(mContext).addParam("token", App.getToken())
                .addParam("type", 2).setApiCode("getStsToken").setListener(new HttpRequest.OnNetworkListener<StsTokenResponse>() {
                    @Override
                    public void onSuccess(StsTokenResponse response) {
                        model = response.model;
                        uploadImg();
                    }

                    @Override
                    public void onFail(StsTokenResponse response, String message) {
                        HCUtils.loadFail(mContext, response, message);
                        toggleSendBtn(true);
                    }
                }).get(new StsTokenResponse());
    }

    //图片上传到阿里云
    private void uploadImg() {
        // The client is built once and cached. Later uploads reuse its credentials until an upload
        // fails.
        if (null == oss) {
            // When model is still missing, uploadImg returns early and getUploadToken calls back
            // into it once the token arrives.
            if (null == model) {
                getUploadToken();
                return;
            }
            String endpoint = model.getEndpoint();
            ClientConfiguration configuration = new ClientConfiguration();
            // 15-second connect and socket timeouts, at most 5 parallel requests and 2 retries on
            // error.
            configuration.setConnectionTimeout(15 * 1000);
            configuration.setSocketTimeout(15 * 1000);
            configuration.setMaxConcurrentRequest(5);
            configuration.setMaxErrorRetry(2);
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(),
                    model.getAccessKeySecret(), model.getSecurityToken());
            oss = new OSSClient(mContext, endpoint, credentialProvider, configuration);
        }

        // The object key is the model's folder, then /newscomment/android_img_comment_, the time
        // in milliseconds and 5 random characters, which keeps repeated uploads apart.
        String fileName = model.getFloder() + "/newscomment/android_img_comment_" + System.currentTimeMillis() + StringUtils.getRandomString(5);
        PutObjectRequest putObjectRequest = new PutObjectRequest(model.getBucketName(), fileName, imgpath);
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is only logged.
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is a fixed host prefix plus the object key.
                String picPath = "https://media-files.example/" + request.getObjectKey();
                sendComment(content, newsId, commentId, picPath);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                mContext.runOnUiThread(() -> {
                    // Dropping the client and token makes the next send go through getUploadToken
                    // again for fresh credentials before it uploads. imgpath is kept, so a retry
                    // needs only another tap.
                    oss = null;
                    model = null;
                    ToastUtil.getInstance().show(mContext, "图片上传失败，请重试");
                    toggleSendBtn(true);
                });
            }
        });
    }

    // 是否可发布
    private void toggleSendBtn(boolean publishAble) {
        if (null == tvSend) return;
        if (publishAble) {
            // Only the background and the enabled state change here; the text color is left as the
            // layout sets it.
            tvSend.setBackgroundResource(R.drawable.shape_gradrient_red_22);
        } else {
            tvSend.setBackgroundResource(R.drawable.shape_gradrient_red_unable_22);
        }

        // Returns early above while tvSend has not been looked up; otherwise clickability follows
        // the same flag as the background.
        tvSend.setEnabled(publishAble);
    }
}
