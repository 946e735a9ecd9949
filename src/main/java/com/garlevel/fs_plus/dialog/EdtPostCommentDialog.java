/*
 * Bottom-anchored comment composer that takes up to 500 characters of text and an optional picked
 * image, then hands the result to an EdtCommentDialogListener. Text comes in through the EditText
 * and its watcher, which switches the send button, the counter and an expanded header. The image
 * path arrives through an "IMGBACK" broadcast, which is registered only between onStart and
 * onStop. On send, a text-only comment goes straight to sendComment. A comment with an image first
 * fetches an STS token, builds an OSS client, uploads the file and then calls sendComment with the
 * resulting URL. The target ids are shared state set by setUserInfoIdNickName, and
 * setEdtCommentDialogListener clears them, so the listener must be set first.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class EdtPostCommentDialog extends Dialog implements View.OnClickListener {
    private Activity mContext;
    private EdtCommentDialogListener edtCommentDialogListener;
    private EditText edtComment;
    private TextView tvNum, tvSend;
    private View tvCancel, line, line2, cTop;
    private ImageView img, imgAdd;
    private View cImg, dImg;
    /**
     * Local path of the picked image, set by the IMGBACK broadcast and cleared by the delete
     * button; a non-empty value sends the comment through the upload path.
     */
    private String imgpath;
    /**
     * Text captured when send is pressed; the upload callback reads this field rather than the
     * EditText, so edits made during the upload are not sent.
     */
    private String content;
    /**
     * Stored from the userId argument of setUserInfoIdNickName and passed unchanged to
     * onSendComment.
     */
    private String newsId;
    private String nickName;
    private String commentId;
    /**
     * Built lazily on the first upload from the cached token model, then reused for every later
     * upload from this dialog.
     */
    private OSS oss;
    /**
     * STS token data from getStsToken; it stays null until a token request succeeds, and while it
     * is null uploadImg fetches a token instead of uploading.
     */
    private StsTokenModel model;
    /**
     * Send rejects non-empty text shorter than this; a value of 0 or less turns the check off.
     */
    private int minLength = 2;
    private String minLengthContent = "您的内容太少了点吧，再多说一些吧。";

    public EdtPostCommentDialog(Activity mContext) {
        super(mContext, R.style.dialog);
        init(mContext);
    }

    public void setUserInfoIdNickName(String userId, String userNickName, String commentId) {
        this.newsId = userId;
        this.nickName = userNickName;
        this.commentId = commentId;
        if (edtComment != null)
            edtComment.setHint(nickName == null ? "" : "@" + nickName);
    }

    /**
     * Swaps the listener, then clears the text and sets all three target fields to null, so a
     * setUserInfoIdNickName call made before this one is lost.
     */
    public void setEdtCommentDialogListener(EdtCommentDialogListener edtCommentDialogListener) {
        this.edtCommentDialogListener = edtCommentDialogListener;
        if (edtComment != null)
            edtComment.setText("");
        this.newsId = null;
        this.nickName = null;
        this.commentId = null;
    }

    /**
     * Inflates the layout at full screen width and pins the window to the bottom-left with zero
     * offsets so it sits along the bottom edge. It then wires the watcher and click handlers and
     * starts collapsed, with the header, the image preview and both dividers hidden.
     */
    private void init(Activity mContext) {
        this.mContext = mContext;
        View localView = LayoutInflater.from(mContext).inflate(R.layout.dialog_post_edt_comment, null);
        localView.setMinimumWidth(CommonUtils.getScreenSize(mContext)[0]);
        setContentView(localView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        window.setAttributes(attributes);

        tvCancel = findViewById(R.id.tv_cancel);

        line = findViewById(R.id.line);
        line2 = findViewById(R.id.line2);
        cTop = findViewById(R.id.cTop);
        tvSend = (TextView) findViewById(R.id.tv_send);

        tvNum = (TextView) findViewById(R.id.tv_num);
        edtComment = (EditText) findViewById(R.id.edt_comment);
        imgAdd = (ImageView) findViewById(R.id.imgAdd);
        cImg = findViewById(R.id.cImg);
        img = (ImageView) findViewById(R.id.img);
        dImg = findViewById(R.id.dImg);

        edtComment.addTextChangedListener(textWatcher);
        tvCancel.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        dImg.setOnClickListener(this);

        cTop.setVisibility(View.GONE);
        cImg.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the IMGBACK receiver so picker results are not delivered while the dialog is
        // stopped; onStart registers it again.
        BroadcastManagerUtil.getInstance(mContext).destroy("IMGBACK");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty or missing "String" extra restores the add button; otherwise the preview is
        // shown and loaded with Glide, with icon_comment_df as the placeholder.
        BroadcastManagerUtil.getInstance(mContext).addAction("IMGBACK", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    imgpath = intent.getStringExtra("String");
                    if (TextUtils.isEmpty(imgpath)) {
                        imgAdd.setVisibility(View.VISIBLE);
                        cImg.setVisibility(View.GONE);
                    } else {
                        imgAdd.setVisibility(View.GONE);
                        cImg.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(imgpath).placeholder(R.drawable.icon_comment_df).into(img);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tracker.onClick records each click before the switch handles it.
        Tracker.onClick(v);
        switch (v.getId()) {
            // Dropping the image here makes a later send take the text-only path.
            case R.id.dImg: {
                imgpath = null;
                imgAdd.setVisibility(View.VISIBLE);
                cImg.setVisibility(View.GONE);
            }
            break;
            case R.id.imgAdd: {
                choosePic();
            }
            break;
            case R.id.tv_cancel: {
                dismiss();
            }
            break;
            case R.id.tv_send: {
                if (TextUtils.isEmpty(edtComment.getText().toString())) {
                    return;
                }
                content = edtComment.getText().toString();
                // With minLength 2, "a" (length 1) shows minLengthContent and stops, while "ab"
                // goes on to send.
                if (minLength > 0 && content.length() < minLength) {
                    ToastUtil.getInstance().show(mContext, minLengthContent);
                    return;
                }
                // Any image path routes through uploadImg, which calls sendComment only after the
                // upload succeeds.
                if (!TextUtils.isEmpty(imgpath)) {
                    uploadImg();
                } else {
                    sendComment(content, newsId, commentId, null);
                }
            }
            break;
        }
    }

    @Override
    public void show() {
        // The keyboard is requested after super.show, once the EditText is attached to a shown
        // window.
        super.show();
        if (edtComment != null)
            CommonUtils.showKeyboard(edtComment);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard before super.dismiss, while the EditText still has its window token.
        hideKeyboard();
        super.dismiss();
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(edtComment.getWindowToken(), 0);
        }
    }

    /**
     * Posts to the UI thread so the listener runs there whether this is called from a click or
     * from the upload's completion callback. imgpath is null for text-only comments, and the
     * listener's last argument is null in this call.
     */
    public void sendComment(final String content, final String newsId, final String commentId, final String imgpath) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (edtCommentDialogListener != null) {
                    edtCommentDialogListener.onSendComment(content, newsId, commentId, imgpath, null);
                }
            }
        });
    }

    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;
        private boolean isEdit = true;

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            temp = s;
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The send button is enabled only while there is text, switching between the red and
            // the unable background.
            if (TextUtils.isEmpty(edtComment.getText().toString())) {
                tvSend.setBackgroundResource(R.drawable.shape_gradrient_red_unable_22);
                tvSend.setEnabled(false);
            } else {
                tvSend.setBackgroundResource(R.drawable.shape_gradrient_red_22);
                tvSend.setEnabled(true);
            }
        }

        public void afterTextChanged(Editable s) {
            selectionStart = edtComment.getSelectionStart();
            selectionEnd = edtComment.getSelectionEnd();
            // Past 500 characters, the character just before the cursor is deleted and the text
            // and cursor are put back; setText runs this watcher again on the shortened text.
            if (temp.length() > 500) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                edtComment.setText(s);
                edtComment.setSelection(tempSelection);
            }

            // Counter shows the current length out of 500, for example "12/500".
            tvNum.setText(s.length() + "/500");
            // At three or more lines, the header and dividers appear and the input loses its
            // rounded background; below three, they hide and the background returns. The
            // visibility checks make each switch happen once rather than on every keystroke.
            if (edtComment.getLineCount() >= 3) {
                if (cTop.getVisibility() != View.VISIBLE) {
                    cTop.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    edtComment.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                if (cTop.getVisibility() != View.GONE) {
                    cTop.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    edtComment.setBackgroundResource(R.drawable.shape_round_17_light_white);
                }
            }
        }
    };


    private void choosePic() {
        if (mContext == null) {
            return;
        }
        // Opens the media picker with request code 2001; this dialog receives an image path only
        // through the IMGBACK broadcast.
        MediaPickHelper.openMediaPicker(mContext, 2001, 1, false, true, true);
    }

    /**
     * Requests an STS token with the app token and type 2. On success it caches the model and
     * re-enters uploadImg, which can now build the client and upload. On failure HCUtils.loadFail
     * reports the error and no comment is sent.
     */
    private void getUploadToken() {
        new HttpRequest<StsTokenResponse>().with(mContext)
                .addParam("token", App.getToken())
                .addParam("type", 2)
                .setApiCode("getStsToken")
                .setListener(new HttpRequest.OnNetworkListener<StsTokenResponse>() {
                    @Override
                    public void onSuccess(StsTokenResponse response) {
                        EdtPostCommentDialog.this.model = response.model;
                        EdtPostCommentDialog.this.uploadImg();
                    }

                    @Override
                    public void onFail(StsTokenResponse response, String msg) {
                        HCUtils.loadFail(mContext, response, msg);
                    }
                })
                .get(new StsTokenResponse());
    }

    private void uploadImg() {
        // Without a token model, this fetches one and returns; getUploadToken calls back into this
        // method once the token arrives.
        if (null == oss) {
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
            OSSStsTokenCredentialProvider stsTokenCredentialProvider = new OSSStsTokenCredentialProvider(
                    model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());

            oss = new OSSClient(mContext, endpoint, stsTokenCredentialProvider, conf);
        }
        // Object key is the model's folder, "/newscomment/android_img_comment_", the current time
        // in milliseconds and 5 random characters, which keeps keys from colliding between
        // uploads.
        String objectKey = this.model.getFloder() + "/newscomment/android_img_comment_" + System.currentTimeMillis() + StringUtils.getRandomString(5);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(this.model.getBucketName(), objectKey, imgpath);
        // Progress is only logged.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is a fixed media host prefix plus the object key; it replaces the
                // local path in the comment sent to the listener.
                String imgPath = "https://media-res.example/" + request.getObjectKey();
                sendComment(content, newsId, commentId, imgPath);
            }

            // On failure only a toast is shown; the text and image stay in place, so send can be
            // pressed again.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                ToastUtil.getInstance().show(mContext, "图片上传失败，请重试");
            }
        });
    }
}
