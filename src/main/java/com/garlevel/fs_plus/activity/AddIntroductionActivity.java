/*
 * Lets the user edit a short profile text of at most 24 characters and save it to the server.
 * initView wires the views and attaches the text watcher, which enables the save button only while
 * the field is non-empty and keeps the character counter current. Pressing save opens a
 * confirmation dialog, whose positive button trims the text and passes it to updateMember.
 * updateMember posts the text with the login token. On success it stores the text in shared
 * preferences and in App, then closes. On failure it shows the error in a dialog and keeps the
 * screen open.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.baselib.view.CommonDialog;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.MyImageView;

import java.util.HashMap;

public class AddIntroductionActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private LinearLayout llLeft;
    private MyImageView ivBack;
    private MyImageView ivShare;
    private TextView tvRight;
    private EditText edtComment;
    private TextView tvNum;

    /**
     * Launches the screen with no extras; the field starts empty rather than pre-filled.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddIntroductionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_edit_introduction);
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        llLeft = findViewById(R.id.ll_left);
        ivBack = findViewById(R.id.iv_back);
        ivShare = findViewById(R.id.iv_share);
        tvRight = findViewById(R.id.tv_right);
        edtComment = findViewById(R.id.edt_comment);
        tvNum = findViewById(R.id.tv_num);

        tvTitle.setText("修改个性签名");
        llLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvRight.setText("保存");
        // Save starts disabled in the inactive colour until the watcher sees text.
        tvRight.setEnabled(false);
        tvRight.setTextColor(mContext.getResources().getColor(R.color.text_color_red_white));
        edtComment.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds the JSON body from a one-entry map, so "hi" becomes {"introduction":"hi"}, and posts
     * it under the "member" API code with the token as a separate parameter. Whitespace-only input
     * enables save yet reaches here as an empty string after trimming.
     */
    private void updateMember(final String introduction) {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("introduction", introduction);
        String json = App.getGson().toJson(params);
        new HttpRequest<DefaultResponse>().with(this)
                .setApiCode("member")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        toast(response.message);
                        // Local copies change only after the server reports success, so shared
                        // preferences and App never hold text the server rejected.
                        if (introduction != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginIntroDuction, introduction);
                            App.setIntroduction(introduction);
                        }
                        // The loading dialog is dismissed before finish so it is not left attached
                        // to a closing activity.
                        dissmissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String result) {

                        // The activity stays open with the typed text intact so the user can
                        // retry. `result + ""` shows a null result as the text "null". Both
                        // buttons only dismiss.
                        dissmissLoadingDialog();
                        new CommonDialog.Builder(mContext).setCancelable(false)
                                .setTitle("修改失败")
                                .setMessage(result + "")
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Tracker.onClick(dialog,which);
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Tracker.onClick(dialog,which);
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                })
                .post(new DefaultResponse(), json);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        // ll_left leaves without saving; tv_right asks for confirmation first.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.tv_right:
                new CommonDialog.Builder(mContext).setCancelable(false)
                        .setMessage("是否保存修改")
                        .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Tracker.onClick(dialog,which);
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Tracker.onClick(dialog,which);
                                // Leading and trailing spaces are removed before sending.
                                String introduction = edtComment.getText()
                                        .toString()
                                        .trim();
                                updateMember(introduction);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }


    @Override
    public void onResume() {
        //设置状态栏字体颜色
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Created with the activity but only attached in initView, because its callbacks use
     * edtComment, tvRight and tvNum, which exist only after initView.
     */
    TextWatcher textWatcher = new TextWatcher() {
        private CharSequence temp;     //监听前的文本
        private int selectionStart;    //光标开始位置
        private int selectionEnd;    //光标结束位置
        private boolean isEdit = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enabled state follows emptiness alone: "" disables save and greys it; any character,
            // even a space, enables it.
            if (TextUtils.isEmpty(edtComment.getText()
                    .toString())) {
                tvRight.setTextColor(mContext.getResources()
                        .getColor(R.color.text_color_red_white));
                tvRight.setEnabled(false);
            } else {
                tvRight.setTextColor(mContext.getResources()
                        .getColor(R.color.text_color_red3D3C));
                tvRight.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = edtComment.getSelectionStart();
            selectionEnd = edtComment.getSelectionEnd();
            // Over 24 characters, the text from one before the cursor start to the cursor end is
            // deleted. For example, typing a 25th character at the end with the cursor at 25
            // removes the character at index 24. The trimmed text is then set back and the saved
            // cursor position restored.
            if (temp.length() > 24) {
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                edtComment.setText(s);
                edtComment.setSelection(tempSelection);
            }


            // The counter shows the current length against the limit, for example "7/24".
            tvNum.setText(s.length() + "/24");


        }
    };

}
