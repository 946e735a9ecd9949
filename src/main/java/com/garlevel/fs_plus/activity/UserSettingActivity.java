/*
 * Shows and edits the signed-in user's profile (name, avatar, background, sex, region, birthday,
 * introduction, phone, avatar pendant) and handles logout. refresh() renders every row from App
 * getters and SharedPreferences. Each edit goes through updateMember, which posts only its
 * non-empty arguments plus two visibility flags; on success it writes the values back to
 * preferences and App and calls refresh() again. An avatar change runs picker result, then an
 * optional STS token fetch, then the upload, then updateMember with the uploaded URL. initData
 * builds the region and birthday pickers that onClick later shows, and onResume re-renders so
 * edits made in child screens appear on return.
 */
package com.garlevel.fs_plus.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bytedance.applog.tracker.Tracker;
import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.baselib.view.CircleImageView;
import com.garlevel.baselib.view.EditStyleDialog;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.LocationInfo;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.common.util.track.AliQtTracker;
import com.garlevel.fs_plus.dialog.MemberSexDialog;
import com.garlevel.fs_plus.model.ProvinceBean;
import com.garlevel.fs_plus.model.StsTokenModel;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.StsTokenResponse;
import com.garlevel.fs_plus.response.TimelinePosterResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.system.util.location.LocationHelper;
import com.garlevel.fs_plus.utils.AssetsUtils;
import com.garlevel.fs_plus.utils.AutoLoginUtil;
import com.garlevel.fs_plus.utils.BitmapUtils;
import com.garlevel.fs_plus.utils.BroadcastManagerUtil;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.view.MyImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置中心
 */
public class UserSettingActivity extends BaseActivity implements EditStyleDialog.EditStyleDialogListener, View.OnClickListener {

    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;

    @BindView(R.id.ll_bind_phone)
    LinearLayout llBindPhone;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_bg)
    View llBg;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ivDecoration)
    MyImageView ivDecoration;
    @BindView(R.id.ll_decoration)
    LinearLayout ll_decoration;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.ll_birth)
    LinearLayout ll_birth;
    @BindView(R.id.ll_bind_sex)
    LinearLayout llBindSex;
    @BindView(R.id.btn_out)
    Button btnOut;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.ll_introduction)
    LinearLayout ll_introduction;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.img_delete)
    ImageView img_delete;
    @BindView(R.id.img_decoration)
    ImageView img_decoration;


    private String mHeadLocalPath;
    private EditStyleDialog editStyleDialog;
    public static final int CHOOSER_RESULTCODE = 101;
    /**
     * Launch mode read from the "onlySetting" extra; the value 1 makes refresh() hide the logout
     * button, and 0 leaves every row and button visible.
     */
    public int onlySetting = 0;
    private boolean isOpenNotshow = false;

    /**
     * Starts this screen with the given mode, which initData reads back from the same
     * "onlySetting" extra key.
     */
    public static void startActivity(Context mContext, int onlySetting) {
        Intent intent = new Intent(mContext, UserSettingActivity.class);
        intent.putExtra("onlySetting", onlySetting);
        mContext.startActivity(intent);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_setting);
    }

    @Override
    protected void initView() {

    }

    /**
     * Runs the setup in a fixed order: read the launch mode first so refresh() can hide the logout
     * button, then render the profile, then build the region picker (which also starts the
     * location lookup), then build the birthday picker.
     */
    @Override
    protected void initData() {
        // Keeps the field's default of 0 when the extra is missing or zero, so only a non-zero
        // extra changes the mode.
        if (getIntent().getIntExtra("onlySetting", 0) != 0) {
            onlySetting = getIntent().getIntExtra("onlySetting", 0);
        }
        refresh();
        initArea();
        initBirth();
    }

    /**
     * Re-renders all rows from App state and SharedPreferences. It is called on first load, on
     * every onResume and after each successful updateMember, so it must only read state and never
     * send requests.
     */
    public void refresh() {
        tvUserName.setText(TextUtils.isEmpty(App.getUserName()) ? "登录/注册" : App.getUserName());
        if (TextUtils.isEmpty(App.getPhoto())) {
            ivHead.setImageResource(R.drawable.icon_my_head_default);
        } else {
            HCUtils.loadWebImg(mContext, ivHead, App.getPhoto(), R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
        }
        String phone = (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginPhone, "");
        // Masks the middle of the stored phone, keeping the first 3 and last 4 characters; for
        // example "13812345678" becomes "138****5678", and an empty stored value shows an empty
        // row.
        String replacePhone = TextUtils.isEmpty(phone) ? "" : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        tvBindPhone.setText(replacePhone);

        // Only hides the button; the button is never shown again here, which is enough because the
        // mode does not change after initData.
        if (onlySetting == 1) {
            btnOut.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(App.getBackground())) {
            ivBg.setImageResource(R.drawable.bg_user_default);
        } else {
            HCUtils.loadWebImg(mContext, ivBg, App.getBackground());
        }
        // Maps the stored sex code to its label: empty or "1" shows 男, "2" shows 女, "0" and "-1"
        // show nothing. Any other value leaves the previous text in place.
        if (TextUtils.isEmpty(App.getSex())) {
            tvSex.setText("男");
        } else if ("1".equals(App.getSex())) {
            tvSex.setText("男");
        } else if ("2".equals(App.getSex())) {
            tvSex.setText("女");
        } else if ("0".equals(App.getSex())) {
            tvSex.setText("");
        } else if ("-1".equals(App.getSex())) {//0未设置 1男 2女 -1不展示
            tvSex.setText("");
        }
        // The pendant URL comes from preferences, which doRefreshDecorationFromH5 updates; a
        // transparent drawable is used as both placeholder and error image, so a missing pendant
        // shows nothing.
        HCUtils.loadWebImg(mContext, ivDecoration, (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginHeadPortraitPendantPath, ""), R.drawable.trans_bg, R.drawable.trans_bg);
        tv_area.setText("" + (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginDistrict, ""));
        tv_birth.setText("" + (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginBirthday, ""));
        tv_introduction.setText(TextUtils.isEmpty(App.getintroduction()) ? "" : App.getintroduction());
        //用户信息不完整时显示补充提示
        if (tvSex.getText().toString().equals("") || tv_birth.getText().toString().equals("") || tvUserName.getText().toString().equals("") || tv_area.getText().toString().equals("") || tv_introduction.getText().toString().equals("")) {
            // The check reads the TextViews just filled above, so sex codes "0" and "-1" (shown as
            // empty) also count as missing. INVISIBLE keeps the banner's space in the layout
            // instead of collapsing it.
            ll_notice.setVisibility(View.VISIBLE);
        } else {
            ll_notice.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void initListener() {
    }


    /**
     * Dispatches taps on the bound rows and buttons by view id. Most rows open another screen or a
     * picker, and the changes made there come back through refresh() on resume or after
     * updateMember succeeds.
     */
    @OnClick({R.id.tv_introduction, R.id.iv_back, R.id.ll_user_name, R.id.ll_area, R.id.ll_head, R.id.ll_bg, R.id.ll_decoration, R.id.ll_bind_phone, R.id.ll_birth, R.id.ll_bind_sex, R.id.btn_out, R.id.img_delete})
    @Override
    public void onClick(View v) {
        // Reports the click to the analytics tracker before handling it; each nested listener
        // below does the same for its own view.
        Tracker.onClick(v);
        switch (v.getId()) {
            case R.id.img_delete:
                // Hides the notice only until the next refresh(), which sets it VISIBLE again
                // while any field is still empty.
                ll_notice.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_out:
                // loginOut must run before App.clear(), because it reads App.getToken()
                // synchronously when it builds the logout request; after the clear the request
                // would go out without the user's token.
                loginOut();
                App.clear();
                //刷新首页数据
                BroadcastManagerUtil.getInstance(mContext).sendBroadcast("FOSHANLOGINACTION", "");
                // The broadcast goes out before finish() so the home screen can reload its data
                // for the logged-out state.
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_user_name:
                EditNameActivity.startActivity(mContext);
                break;
            case R.id.ll_area:
                // mHasLoaded is set only after area.json has been parsed into the three option
                // lists in initArea, so until then the tap shows a loading toast instead of the
                // picker.
                if (!mHasLoaded) {
                    toast("数据加载中...");
                    return;
                }
                //数据加载出来才能点击
                pvCustomOptions.show(false);
                break;
            case R.id.ll_birth:
                // The birthday picker is built in initData, so it exists before any tap can
                // arrive.
                pvCustomTime.show(false);
                break;
            case R.id.ll_head:
                selectHead();
                break;
            case R.id.ll_decoration:
                RouteHelper.redirectToPage(mContext, "https://content.newsapp.example/web-1/head-pendant-2022/");//头像挂器
                break;
            case R.id.tv_introduction:
                AddIntroductionActivity.startActivity(mContext);
                break;
            case R.id.ll_bg:
                startActivity(new Intent(mContext, BackgroundListActivity.class));
                break;
            case R.id.ll_bind_phone:
                startActivity(new Intent(mContext, ChangePhoneActivity.class));
                break;
            case R.id.ll_bind_sex:
                // Maps the tapped label to a sex code (男→1, 女→2, 不展示→-1) and sends it through
                // updateMember. The first two labels also update the row at once; for 不展示 the row
                // is cleared by the refresh() that runs after the request succeeds.
                MemberSexDialog sexDialog = new MemberSexDialog(UserSettingActivity.this);
                sexDialog.setItemOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        String sex = ((TextView) v).getText().toString();
                        if ("男".equals(sex)) {
                            sex = "1";
                            updateMember(null, null, null, sex, 0, null, null);
                            tvSex.setText(((TextView) v).getText().toString());
                        } else if ("女".equals(sex)) {
                            sex = "2";
                            updateMember(null, null, null, sex, 0, null, null);
                            tvSex.setText(((TextView) v).getText().toString());
                        } else if ("不展示".equals(sex)) {//0未设置 1男 2女 -1不展示
                            sex = "-1";
                            updateMember(null, null, null, sex, 0, null, null);
                        }

                    }
                });
                sexDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * Parses a date string with the given pattern and returns epoch milliseconds. An empty string
     * returns 0, and a string that fails to parse falls back to the current time, because date is
     * pre-filled with new Date().
     */
    public static long getStringToLong(String str, String dateformat) {
        if (!TextUtils.isEmpty(str)) {
            SimpleDateFormat sf = new SimpleDateFormat(dateformat);
            Date date = new Date();
            try {
                date = sf.parse(str);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // For example, "2022-05-20" with "yyyy-MM-dd" gives local midnight of that day in
            // milliseconds, using the device's default time zone.
            return date.getTime();
        }
        return 0;
    }

    TimePickerView pvCustomTime;
    boolean showBirthday = false;//默认生日不展示
    boolean showDistrict = false;//默认地区不展示
    /**
     * Wheel position the birthday picker opens at. It starts as the fixed date above and is
     * replaced by the last confirmed selection, but only while this instance lives, because
     * initBirth reads it only when the picker is built.
     */
    long selectTime = getStringToLong("2022-05-20", "yyyy-MM-dd");

    /**
     * Builds the birthday picker once, from the start date to today. Confirming a date shows it as
     * yyyy-MM-dd and sends it as the birthday through updateMember; the layout's switch stores the
     * show-birthday preference that every later updateMember sends.
     */
    private void initBirth() {
        //时间选择器
        final Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(selectTime);//设置当前选中的时间


        Calendar startData = Calendar.getInstance();//起始时间
        // Calendar months are zero-based, so month index 1 with day 1 puts the earliest selectable
        // date at 1 February 1930.
        startData.set(1930, 1, 1);
        Calendar endData = Calendar.getInstance();//终止时间
        // The latest selectable date is the moment the picker is built, so dates after today
        // cannot be chosen.
        endData.setTime(new Date(System.currentTimeMillis()));


        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the chosen date so the field matches the formatted value; for example,
                // choosing 3 March 1990 shows and sends "1990-03-03".
                selectTime = date.getTime();
                String selectData = new SimpleDateFormat("yyyy-MM-dd").format(new Date(selectTime)); //ms 转化为Date类型
                tv_birth.setText("" + selectData);
                updateMember(null, null, null, null, 0, null, selectData);
            }
        }).setBgColor(Color.parseColor("#F9F9FB"))
                .setDividerColor(Color.WHITE) // 分割线颜色
                .setRangDate(startData, endData)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's finish button is the only confirm path; returnData()
                        // makes the picker call onTimeSelect with the current wheel values, and
                        // dismiss() then closes it.
                        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_finish);

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Tracker.onClick(v);
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        final SwitchCompat mSwitchBtn = (SwitchCompat) v.findViewById(R.id.switch_same_city);
                        // The preference holds the inverse of the switch: the switch starts as the
                        // negation of the stored value, and each toggle stores !isChecked. With
                        // nothing stored (false) the switch starts on, and turning it off stores
                        // true.
                        boolean birthSwitchShow = !(boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.UserShowBirthSwitch, false);
                        mSwitchBtn.setChecked(birthSwitchShow);
                        mSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                Tracker.onCheckedChanged(buttonView, isChecked);
                                SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.UserShowBirthSwitch, !isChecked);
                            }
                        });
                    }
                })
                .setDate(selectedDate)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.4f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build()
                .setDialogOutSideCancelable()
        ;
    }


    private void selectHead() {
        // Request code 2003 is the one onActivityResult checks to recognise the cropped avatar
        // result.
        MediaPickHelper.openImagePickerWithCrop(this, 2003);
    }

    @Override
    protected void onDestroy() {
        // Empties the picker lists and clears the loaded flag when the screen is destroyed, so
        // nothing can open the region picker on stale data.
        mOptions1Items.clear();
        mOptions2Items.clear();
        mOptions3Items.clear();
        mHasLoaded = false;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the avatar request launched by selectHead with a successful result; any
        // other request code or a cancelled pick is ignored.
        if (resultCode == RESULT_OK && requestCode == 2003) {
            if (data != null) {
                List<String> list = new ArrayList<>();

                // Collects the picked file paths, but only the first non-empty path is used as the
                // avatar source.
                List<FileItem> items = MediaPickHelper.getPickerResult(data);
                if (items != null && items.size() > 0) {
                    for (FileItem fileItem : items) {
                        list.add(fileItem.getFilePath());
                    }
                }

                if (list.size() > 0) {
                    if (!TextUtils.isEmpty(list.get(0))) {
                        mHeadLocalPath = list.get(0);
                        // The upload starts only when BitmapUtils.getImageScale returns 1 for the
                        // picked image; for any other value the path is stored but nothing is
                        // uploaded.
                        if (BitmapUtils.getImageScale(mHeadLocalPath) == 1) {
                            uploadImg();
                        }
                    }
                }
            }
        }
    }

    private OSS oss;
    private StsTokenModel model;

    /**
     * Fetches temporary upload credentials (type 2). On success it stores them in model and calls
     * uploadImg again, which now passes its null-model check and builds the client. On failure it
     * closes the loading dialog that uploadImg opened.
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
                    public void onFail(StsTokenResponse response, String error) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, error);
                    }
                })
                .get(new StsTokenResponse());
    }

    /**
     * Uploads the image at mHeadLocalPath to object storage and then saves the resulting URL as
     * the avatar. The first call with no credentials only fetches a token and returns;
     * getUploadToken calls this method again once the token arrives.
     */
    private void uploadImg() {
        showLoadingDialog();
        // The client is built once and reused, so the credentials in model are read only on the
        // first successful pass; later uploads reuse the same client.
        if (null == oss) {
            if (null == model) {
                getUploadToken();
                return;
            }
            String endpoint = model.getEndpoint();

            // Connect and socket timeouts are 15 000 ms each, at most 5 requests run at once, and
            // a failed request is retried up to 2 times.
            ClientConfiguration conf = new ClientConfiguration();
            //连接超时时间
            conf.setConnectionTimeout(15 * 1000);
            //soket超时时间
            conf.setSocketTimeout(15 * 1000);
            //最大并发请求数
            conf.setMaxConcurrentRequest(5);
            // 失败后最大重试次数
            conf.setMaxErrorRetry(2);

            OSSStsTokenCredentialProvider credentialProvider =
                    new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());
            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        }

        // The object key is the folder from the token response plus a fixed prefix, the current
        // epoch milliseconds and 5 random characters, which keeps keys from colliding when uploads
        // happen close together.
        String objectKey = model.getFloder() + "/android_img_feedback_" + System.currentTimeMillis() + StringUtils.getRandomString(5);
        PutObjectRequest put = new PutObjectRequest(model.getBucketName(), objectKey, mHeadLocalPath);

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The upload runs asynchronously and the loading dialog stays open until a callback ends
        // it: updateMember closes it on success, and onFailure closes it here.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The public URL is a fixed host prefix joined with the object key; updateMember
                // saves it as the avatar, and the refresh() after that request loads the new
                // image.
                String fullUrl = "https://res.newsapp.example/" + request.getObjectKey();
                //更新头像
                updateMember(null, fullUrl, null, null, 0, null, null);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                dissmissLoadingDialog();
                toast("图片上传失败，请重试");
            }
        });
    }

    /**
     * Set true once initArea has filled the option lists, and cleared in onDestroy; onClick reads
     * it to decide whether the region picker may open.
     */
    private boolean mHasLoaded;

    /**
     * Province level of the region picker, parsed from area.json.
     */
    private List<ProvinceBean> mOptions1Items = new ArrayList<>();
    /**
     * Cities per province, aligned by index: entry i holds the cities of province i in
     * mOptions1Items.
     */
    private List<List<ProvinceBean.CityBean>> mOptions2Items = new ArrayList<>();
    /**
     * Districts per city per province: entry [i][j] holds the districts of city j in province i,
     * the nesting the three-column picker expects.
     */
    private List<List<List<ProvinceBean.CityBean.AreaBean>>> mOptions3Items = new ArrayList<>();

    OptionsPickerView pvCustomOptions;
    /**
     * Province, city and district names, each of the first two with a trailing space. They are
     * filled by the picker selection or by the location callback, saved to preferences on
     * selection, and read by updateMember's tracking call when location is on.
     */
    private String districtLv1 = "";
    private String districtLv2 = "";
    private String districtLv3 = "";

    private int areaSelection1;
    private int areaSelection2;
    private int areaSelection3;

    /**
     * True only after a successful location callback; updateMember reads it to choose which
     * district values go into the tracking call.
     */
    private boolean isOpenLocation;

    //初始化城市选项
    private void initArea() {
        try {
            // Any failure while reading or parsing the asset, or while building the picker, is
            // caught by the catch below. In that case mHasLoaded may stay false, which keeps the
            // region row showing the loading toast.
            String jsonData = AssetsUtils.getOriginalFundData(mContext, "area.json");
            mOptions1Items = App.getGson().fromJson(jsonData, new TypeToken<List<ProvinceBean>>() {
            }.getType());

            // Builds the two nested lists in the same order as the provinces, so a picker index
            // (i, j, k) resolves the same place in all three lists.
            for (ProvinceBean province : mOptions1Items) {
                List<ProvinceBean.CityBean> cities = province.getData();
                List<List<ProvinceBean.CityBean.AreaBean>> districts = new ArrayList<>();

                for (ProvinceBean.CityBean city : cities) {
                    districts.add(city.getList());
                }

                mOptions2Items.add(cities);
                mOptions3Items.add(districts);
            }
            mHasLoaded = true;

            //一级-省、二级-市、三级-区
            pvCustomOptions = new OptionsPickerBuilder(UserSettingActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    try {
                        String tx;
                        // The three indices come from the picker wheels and address the aligned
                        // lists built above.
                        areaSelection1 = options1;
                        areaSelection2 = option2;
                        areaSelection3 = options3;
                        tx = mOptions1Items.get(areaSelection1).getProvince();
                        // The saved level names keep a trailing space, so joining them gives the
                        // same "province city district" text as the display string below.
                        districtLv1 = tx + " ";
                        tx = mOptions1Items.get(areaSelection1).getData().get(areaSelection2).getCity();
                        districtLv2 = tx + " ";
                        tx = mOptions1Items.get(areaSelection1).getData().get(areaSelection2).getList().get(areaSelection3).getName();
                        districtLv3 = tx;

                        String tx2;
                        // Builds the display and request text as "province city district",
                        // separated by single spaces.
                        tx = mOptions1Items.get(areaSelection1).getProvince();
                        tx += " ";
                        tx += mOptions1Items.get(areaSelection1).getData().get(areaSelection2).getCity();
                        tx += " ";
                        tx += mOptions1Items.get(areaSelection1).getData().get(areaSelection2).getList().get(areaSelection3).getName();
                        tx2 = tx;

                        tv_area.setText(tx2);
                        // Sends the stored sex again (defaulting to "-1") along with the district
                        // and its code. The code string is parsed to int, so a non-numeric code
                        // throws and the catch below skips saving the levels and dismissing the
                        // picker.
                        updateMember(null, null, null, SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.LoginSex, "-1") + "", Integer.parseInt(mOptions1Items.get(areaSelection1).getData().get(areaSelection2).getList().get(areaSelection3).getCode()), tx2, null);

                        //保存地址
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.USERDistrictLv1, districtLv1);
                        // The levels are saved only after the request has been started;
                        // updateMember reads them for tracking when location is off.
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.USERDistrictLv2, districtLv2);
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.USERDistrictLv3, districtLv3);
                        // Closed here explicitly, because the finish button triggers this callback
                        // through returnData() before its own dismiss.
                        pvCustomOptions.dismiss();
                    } catch (Exception ex) {
                        // Any index or parse error ends the selection quietly; the area row may
                        // already show the new text even though nothing was saved.
                        ex.printStackTrace();
                    }
                }
            }).setOutSideColor(0xFFFFFF)//设置外部遮罩颜色
                    .setOutSideCancelable(true)
                    .isDialog(true)
                    .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_finish);

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Tracker.onClick(v);
                                    // The finish button confirms the current wheel values through
                                    // returnData(), which calls onOptionsSelect above, and then
                                    // closes the picker.
                                    pvCustomOptions.returnData();
                                    pvCustomOptions.dismiss();
                                }
                            });

                            final SwitchCompat mSwitchBtn = (SwitchCompat) v.findViewById(R.id.switch_same_city);
                            // Same inverted storage as the birthday switch: the switch shows the
                            // negation of UserShowCitySwitch, and each toggle stores !isChecked;
                            // updateMember sends the stored value as showDistrict.
                            boolean showCacal = !(boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.UserShowCitySwitch, false);
                            mSwitchBtn.setChecked(showCacal);
                            mSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    Tracker.onCheckedChanged(buttonView, isChecked);
                                    SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.UserShowCitySwitch, !isChecked);
                                }
                            });
                        }
                    })
                    .isDialog(true)
                    .setOutSideCancelable(false)//点击外部、屏幕不消失方法
                    .build()
                    .setPicker(mOptions1Items, mOptions2Items, mOptions3Items);

            // The picker runs in dialog mode, so its dialog is reshaped into a full-width bottom
            // sheet.
            Dialog mDialog = pvCustomOptions.getDialog();

            if (mDialog != null) {
                mDialog.setCancelable(true);

                // The content container fills the width with no side margins and sits at the
                // bottom of the dialog.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;
                pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

                // The window is pinned to the bottom with a slide animation, and the content
                // behind it is dimmed to 0.3.
                Window dialogWindow = mDialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f);
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        // Location is read only when fine-location permission is already granted; nothing here
        // asks for it, so without the permission isOpenLocation stays false.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationHelper.getLocation(this, new LocationHelper.OnLocationListener() {
                @Override
                public void onLocationSuccess(LocationInfo locationInfo) {
                    if (locationInfo != null) {
                        String district = locationInfo.getDistrict();
                        // The province level is a fixed value, while the city and district come
                        // from the location result; these values replace any earlier picker
                        // selection in the same fields.
                        districtLv1 = "广东省";
                        districtLv2 = locationInfo.getCity();
                        districtLv3 = locationInfo.getDistrict();
                        isOpenLocation = true;
                    }
                }

                @Override
                public void onLocationFailure() {
                    // On failure the tracking in updateMember falls back to the district levels
                    // saved in preferences.
                    isOpenLocation = false;
                }
            });
        } else {
            isOpenLocation = false;
        }
    }

    /**
     * 更新信息
     *
     * @param nickname   昵称
     * @param photo      头像
     * @param background 背景
     * @param sex        性别
     * @param areaCode   地区编码
     * @param address    地区
     * @param birthday   生日
     */
    private void updateMember(final String nickname, final String photo, final String background, String sex, int areaCode, String address, String birthday) {
        // Opens the loading dialog that the request callbacks close. Arguments that are null or
        // empty are left out of the body, so one method serves every single-field edit.
        showLoadingDialog();
        Map<String, Object> params = new HashMap<>();
        // Example: a sex-only change sends {"sex":"2","showBirthday":...,"showDistrict":...} with
        // no name, photo or birthday keys.
        if (!TextUtils.isEmpty(nickname)) params.put("nickname", nickname);
        if (!TextUtils.isEmpty(photo)) params.put("photo", photo);
        if (!TextUtils.isEmpty(background)) params.put("background", background);
        if (!TextUtils.isEmpty(sex)) {//0未设置 1男 2女 -1不展示
            params.put("sex", sex);
        }
        // The area code is sent only together with a non-empty address, so the placeholder 0 that
        // other callers pass never reaches the server.
        if (!TextUtils.isEmpty(address)) {
            params.put("district", address);
            params.put("areaCode", areaCode);
        }
        if (!TextUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        //控制用户信息是否展示
        params.put("showBirthday", (boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.UserShowBirthSwitch, false));
        params.put("showDistrict", (boolean) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.UserShowCitySwitch, false));
        // The two visibility flags are read from preferences on every call, so a change to either
        // switch is sent with the next edit of any field.
        String json = App.getGson().toJson(params);
        // Posts the JSON body to the "member" API, with the token added as a separate parameter.
        new HttpRequest<DefaultResponse>()
                .with(this)
                .setApiCode("member")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onFail(DefaultResponse response, String error) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, error);
                        AliQtTracker.trackMipSaveSuccess("失败", "" + error);
                    }

                    @Override
                    public void onSuccess(DefaultResponse response) {
                        // Local updates check for null rather than empty, so an empty string that
                        // was left out of the request would still be written to preferences.
                        if (nickname != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginNickName, nickname);
                            App.setUserName(nickname);
                        }
                        if (photo != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginHeadImg, photo);
                            App.setPhoto(photo);
                        }
                        if (background != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginBackground, background);
                            App.setBackground(background);
                            HCUtils.loadWebImg(mContext, ivBg, App.getBackground());
                        }
                        if (sex != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginSex, sex);
                            App.setSex(sex);
                        }

                        // Only the district text is stored locally; the area code is sent to the
                        // server but not saved.
                        if (address != null) {
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginDistrict, address);
                        }
                        if (birthday != null) {//更新生日
                            SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginBirthday, birthday);
                        }
                        AliQtTracker.trackMipSaveSuccess("成功", "");
                        // Both branches send the same profile fields read from the on-screen rows;
                        // they differ only in where the district levels come from, preferences
                        // when location is off and the location fields when it is on.
                        if (!isOpenLocation) {
                            //没有开启定位的埋点信息
                            AliQtTracker.trackUserInfo("注册用户", tvUserName.getText().toString(), tv_birth.getText().toString(), tvSex.getText().toString(), 0, (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.USERDistrictLv1, ""), (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.USERDistrictLv2, ""), (String) SharedPreferencesUtils.get(mContext, SharedPreferencesUtils.SpEnum.USERDistrictLv3, ""), "0", "0", "0", 0, 0, 0);
                        } else {
                            //开启定位的埋点
                            AliQtTracker.trackUserInfo("注册用户", tvUserName.getText().toString(), tv_birth.getText().toString(), tvSex.getText().toString(), 0, districtLv1, districtLv2, districtLv3, "0", "0", "0", 0, 0, 0);
                        }

                        // refresh() runs after the stores above so the screen and the notice
                        // banner reflect the saved values, and only then is the loading dialog
                        // closed.
                        refresh();
                        dissmissLoadingDialog();
                        toast(response.message);
                    }
                }).post(new DefaultResponse(), json);
    }

    @Override
    public void cancel() {

    }

    /**
     * 确认
     *
     * @param content 昵称
     * @return 是否通过校验
     */
    @Override
    public boolean onConfirm(String content) {
        if (TextUtils.isEmpty(content)) {
            toast("请输入昵称");
            return false;
        } else if (content.length() > 18) {
            toast("超出最长限制");
            return false;
        } else {
            updateMember(content, null, null, null, 0, null, null);
        }
        return true;
    }

    private void loginOut() {
        // Sends the logout request without handling its result, then calls
        // AutoLoginUtil.logoutHuanxin right away without waiting for the response.
        new HttpRequest<BaseResponse>()
                .with(this)
                .setApiCode("logout")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse response, String error) {
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                    }
                }).post(new DefaultResponse());
        AutoLoginUtil.logoutHuanxin();

    }

    /**
     * Lets onResume skip the pendant fetch on the first resume, since refresh() already shows the
     * cached pendant; later resumes, such as returning from the pendant web page, fetch it again.
     */
    boolean isFirstin = true;

    @Override
    public void onResume() {
        // Sets the status bar style before super.onResume().
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
        // Re-renders on every resume so edits made in the name, introduction, background and phone
        // screens appear as soon as the user returns.
        refresh();
        //刷新用户装饰框
        if (!isFirstin)
            doRefreshDecorationFromH5();
        isFirstin = false;

        // Starts the page timer that onPause ends with the same page name.
        AliQtTracker.onPageStart("modify_info_page");
        AliQtTracker.trackModifyInfoPage("我的页");

    }

    @Override
    public void onPause() {
        super.onPause();
        AliQtTracker.onPageEnd("modify_info_page");
    }

    private void doRefreshDecorationFromH5() {
        // Fetches the poster record for the current user id and takes its avatar pendant path.
        new HttpRequest<TimelinePosterResponse>().with(mContext)
                .addParam("posterMemberId", App.getUid())
                .addParam("token", App.getToken())
                .setActivityApiCode("timeline/poster")
                .setListener(new HttpRequest.OnNetworkListener<TimelinePosterResponse>() {
                    @Override
                    public void onFail(TimelinePosterResponse response, String error) {
                        // Closes the loading dialog if one is open; this fetch never opens one
                        // itself.
                        HCUtils.loadFail(mContext, response, error);
                        dissmissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TimelinePosterResponse response) {
                        //更新头像挂件
                        HCUtils.loadWebImg(mContext, ivDecoration, response.posterModel.getHeadPortraitPendantPath(), R.drawable.trans_bg, R.drawable.trans_bg);
                        // Stores the pendant path as text, so a null path is saved as "null"; the
                        // path is then broadcast and set on App so other screens can update their
                        // pendant.
                        SharedPreferencesUtils.set(mContext, SharedPreferencesUtils.SpEnum.LoginHeadPortraitPendantPath, "" + response.posterModel.getHeadPortraitPendantPath());
                        BroadcastManagerUtil.getInstance(mContext).sendBroadcast("CHANGEHEADDECORATION");
                        App.setHeadDecoration(response.posterModel.getHeadPortraitPendantPath());

                    }
                }).get(new TimelinePosterResponse());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result straight to the base class; no permission request code is handled
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
