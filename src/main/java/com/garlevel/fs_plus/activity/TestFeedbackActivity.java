/*
 * Collects a title, a text and pictures and posts them with the app version and the member's
 * token. Form handling comes from the base activity, which this class supplies with its views, its
 * picture view and an upload key prefix. submit validates the fields, then either hands over to
 * uploadImg or sends the request.
 */
package com.garlevel.fs_plus.activity;

import android.text.TextUtils;

import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.databinding.ActivityTestFeedbackBinding;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.widget.PublishMomentsImgView;

/**
 * 测试版反馈：标题、内容（100 字内）和最多 3 张图，提交到版本反馈接口。
 */
public class TestFeedbackActivity extends BaseImageFormActivity {
    private ActivityTestFeedbackBinding binding;

    @Override
    protected void initLayout() {
        binding = ActivityTestFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // The base form gets the back and share buttons, the send button, the text field and
        // tvNum.
        initForm(binding.ivBack, binding.ivShare, binding.btnPush, binding.edtContent, binding.tvNum);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected PublishMomentsImgView imageView() {
        return binding.recyclerView;
    }

    @Override
    protected String imageKeyPrefix() {
        return "android_img_test_feedback_";
    }

    @Override
    protected void submit(String imgPaths) {
        // The title is trimmed, so one of only spaces counts as empty; the content below is
        // checked and sent as typed.
        String title = binding.edtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            toast("请填写标题");
            return;
        }
        String content = binding.edtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请写下您的宝贵意见");
            return;
        }
        // The dialog is shown before the branch, so it also covers the picture upload.
        showLoadingDialog();
        // With pictures picked but imgPaths still null, nothing is posted yet and uploadImg takes
        // over. With no pictures, imgPaths may stay null and is sent as it is.
        if (imgPaths == null && !binding.recyclerView.contentIsEmpty()) {
            uploadImg();
            return;
        }
        new HttpRequest<DefaultResponse>().with(mContext)
                .addParam("title", title)
                .addParam("content", content)
                .addParam("imgpaths", imgPaths)
                .addParam("version", CommonUtils.getAppVersion(mContext))
                .addParam("token", App.getToken())
                .setApiCode("version/feedback")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // The dialog is closed on both outcomes; only success closes the screen.
                        dissmissLoadingDialog();
                        toast("提交成功，感谢您的反馈");
                        finish();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, message);
                    }
                }).post(new DefaultResponse());
    }
}
