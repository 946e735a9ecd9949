/*
 * Lets the user edit their nickname, which is limited to 10 characters, and save it to the server.
 * The text field is prefilled from the stored nickname. A TextWatcher trims input past the limit,
 * updates the counter, and enables the save button only while the field has text. Saving posts a
 * JSON body with the token to the "member" API; success stores the name locally and closes the
 * screen, while failure shows a fixed dialog.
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
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.baselib.view.CommonDialog;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.MyImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 */
public class EditNameActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout llLeft;
    private TextView tvTitle;
    private MyImageView ivBack;
    private MyImageView ivShare;
    private TextView tvRight;
    private EditText edtComment;
    private TextView tvNum;

    /**
     * 启动此类的入口方法
     * @param activity
     */
    public static void startActivity(Context activity) {
        Intent intent = new Intent(activity, EditNameActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_edit_name);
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

        tvTitle.setText("修改昵称");
        llLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        tvRight.setText("保存");
        // Save starts disabled and grey; only the watcher's onTextChanged enables it, once the
        // field is non-empty.
        tvRight.setEnabled(false);
        tvRight.setTextColor(mContext.getResources().getColor(R.color.text_color_red_white));

        // The watcher is attached before setText, so loading the stored nickname immediately runs
        // it: save becomes enabled and the counter shows the prefilled length.
        edtComment.addTextChangedListener(textWatcher);
        // An empty-string default means a missing preference loads an empty field and leaves save
        // disabled.
        edtComment.setText(SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginNickName,"").toString());

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_right:
                // Only the trimmed nickname is passed; the null photo, background and sex skip
                // their branches in onSuccess, so those stored values stay unchanged.
                updateMember(edtComment.getText().toString().trim(),null,null,null);
                break;
        }
    }

    private void updateMember(final String nickname, final String photo, final String background, final String sex) {
        showLoadingDialog();
        // The body carries a single nickname key, for example {"nickname":"Tom"} after Gson
        // serialization; the token is sent separately as a parameter.
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        String jsonString = App.getGson().toJson(map);
        new HttpRequest<DefaultResponse>().with(this).setApiCode("member")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Local storage and the App copy are updated only after the server accepts
                        // the change, so a failed request leaves the old name in place.
                        if (nickname != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginNickName, nickname);
                            App.setUserName(nickname);
                        }
                        if (photo != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginHeadImg, photo);
                            App.setPhoto(photo);
                        }
                        if (sex != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginSex, sex);
                            App.setSex(sex);
                        }
                        // The server's message is shown, the dialog is dismissed, and the screen
                        // closes only on success.
                        toast(response.message);
                        dissmissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        // Whatever the server's message, failure always shows the same dialog,
                        // which says the nickname can change once in 30 days; both buttons only
                        // dismiss it.
                        dissmissLoadingDialog();
                        new CommonDialog.Builder(mContext)
                                .setCancelable(false)
                                .setTitle("修改失败")
                                .setMessage("昵称30天内可修改1次，您本月已经修改过")
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Tracker.onClick(dialog, which);
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Tracker.onClick(dialog, which);
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }).post(new DefaultResponse(), jsonString);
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
            // The field is read directly rather than through s, with the same result.
            if (TextUtils.isEmpty(edtComment.getText().toString())) {
                tvRight.setTextColor(mContext.getResources().getColor(R.color.text_color_red_white));
                tvRight.setEnabled(false);
            } else {
                tvRight.setTextColor(mContext.getResources().getColor(R.color.text_color_red3D3C));
                tvRight.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            //获取光标的位置
            selectionStart = edtComment.getSelectionStart();
            selectionEnd = edtComment.getSelectionEnd();
            // Above 10 characters, the range from one before the cursor to the selection end is
            // removed: with the cursor after the 11th character, [10, 11) goes. The text is then
            // written back, and the cursor is restored to its old start.
            if (temp.length() > 10) {
                s.delete(selectionStart - 1, selectionEnd);
                int selections = selectionStart;
                edtComment.setText(s);
                edtComment.setSelection(selections);
            }
            // The counter shows the current length against the limit, for example "7/10".
            tvNum.setText(s.length() + "/10");
        }
    };

    @Override
    public void onResume() {
        // As in the other screens, the status bar style is applied before super.onResume.
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
