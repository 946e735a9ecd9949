package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.garlevel.fs_plus.databinding.ActivityComplaintBinding;
import com.garlevel.fs_plus.databinding.ItemCommonTextBinding;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.StsTokenModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.StsTokenResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报：选一个举报类型，写明原因（100 字内），可附 3 张图。
 * The caller's text (e.g. " 来自稿件：id=1") tells what is reported; it is sent after the chosen
 * type as the complaint title, so "虚假谣言 来自稿件：id=1" reaches the server.
 */
public class ComplaintActivity extends BaseActivity implements OnItemClickListener {
    private static final String KEY_CONTENT = "content";
    private static final int REQUEST_PICK = 2001;
    static final String[] TYPES = {"色情低俗", "政治敏感", "违法犯罪", "虚假谣言", "广告营销", "侵犯权益", "其他"};

    private ActivityComplaintBinding binding;
    private String source;
    /** Index into TYPES, -1 until the user picks one. */
    private int selectedType = -1;
    private StsTokenModel model;
    private OSS oss;

    public static void startActivity(Context context, String content) {
        Intent intent = new Intent(context, ComplaintActivity.class);
        intent.putExtra(KEY_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = ActivityComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        source = getIntent().getStringExtra(KEY_CONTENT);
        if (source == null) {
            source = "";
        }
        binding.ivShare.setVisibility(View.GONE);
        binding.edtTitle.setText("请选择举报类型");
        binding.recyclerView.setMaxSelectNum(3);
        binding.btnPush.setEnabled(false);
        binding.rcvCity.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcvCity.setAdapter(new TypeAdapter());
    }

    @Override
    protected void initListener() {
        binding.recyclerView.setOnItemClickListener(this);
        binding.edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the text at 100 characters.
                if (s.length() > 100) {
                    s.delete(100, s.length());
                }
                binding.tvNum.setText(s.length() + "/100");
                binding.btnPush.setEnabled(s.length() > 0);
            }
        });
        binding.ivBack.setOnClickListener(v -> {
            Tracker.onClick(v);
            onBackPressed();
        });
        binding.btnPush.setOnClickListener(v -> {
            Tracker.onClick(v);
            addComplaint(null);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        StatusBarUtils.setStatusBarStyle(getWindow(), true);
        super.onResume();
    }

    /**
     * Called with null from the button, then again by uploadImg with the joined image URLs once
     * every picked image is up.
     */
    private void addComplaint(String imgPaths) {
        if (selectedType < 0) {
            toast("请选择举报类型");
            return;
        }
        String content = binding.edtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请填写举报原因");
            return;
        }
        showLoadingDialog();
        if (imgPaths == null && !binding.recyclerView.contentIsEmpty()) {
            uploadImg();
            return;
        }
        new HttpRequest<DefaultResponse>().with(mContext)
                .addParam("title", TYPES[selectedType] + source)
                .addParam("content", content)
                .addParam("imgpaths", imgPaths)
                .addParam("token", App.getToken())
                .setApiCode("addComplaint")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dissmissLoadingDialog();
                        toast("举报成功，我们会尽快处理");
                        finish();
                    }

                    @Override
                    public void onFail(DefaultResponse response, String message) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, message);
                    }
                }).post(new DefaultResponse());
    }

    private void getUploadToken() {
        new HttpRequest<StsTokenResponse>().with(mContext)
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
                    public void onFail(StsTokenResponse response, String message) {
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, message);
                    }
                }).get(new StsTokenResponse());
    }

    /**
     * Uploads the picked images one per call; when none is left the complaint is posted.
     */
    private void uploadImg() {
        if (oss == null) {
            if (model == null) {
                getUploadToken();
                return;
            }
            ClientConfiguration config = new ClientConfiguration();
            config.setConnectionTimeout(15000);
            config.setSocketTimeout(15000);
            config.setMaxConcurrentRequest(5);
            config.setMaxErrorRetry(2);
            oss = new OSSClient(getApplicationContext(), model.getEndpoint(),
                    new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken()), config);
        }
        String uploadPath = binding.recyclerView.getNextUploadImgPath();
        if (TextUtils.isEmpty(uploadPath)) {
            addComplaint(binding.recyclerView.getImgString());
            return;
        }
        String objectKey = model.getFloder() + "/" + "android_img_complaint_" + System.currentTimeMillis() + StringUtils.getRandomString(5);
        PutObjectRequest put = new PutObjectRequest(model.getBucketName(), objectKey, uploadPath);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> {
                    binding.recyclerView.setNextPathUrl("https://media-cdn.example/" + request.getObjectKey());
                    uploadImg();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> {
                    dissmissLoadingDialog();
                    toast("图片上传失败，请重试");
                });
            }
        });
    }

    @Override
    public void OnItem(View v, int position) {
        MediaPickHelper.openMediaPicker(this, REQUEST_PICK, 3, false, true, true);
    }

    @Override
    public void OnLongItem(View v, int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode != REQUEST_PICK || data == null) {
            return;
        }
        List<FileItem> fileItemList = MediaPickHelper.getPickerResult(data);
        List<String> imgList = new ArrayList<>();
        if (fileItemList != null) {
            for (FileItem fileItem : fileItemList) {
                if (!TextUtils.isEmpty(fileItem.getFilePath())) {
                    imgList.add(CommonUtils.getCompressImgPath(mContext, fileItem.getFilePath()));
                }
            }
        }
        if (imgList.size() > 0) {
            binding.recyclerView.addImg(imgList);
        }
    }

    /**
     * One choice among TYPES; the chosen one is shown as the title.
     */
    private class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCommonTextBinding item = ItemCommonTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemCommonTextBinding item = ItemCommonTextBinding.bind(holder.itemView);
            item.tvText.setText(TYPES[position]);
            boolean selected = position == selectedType;
            item.tvText.setSelected(selected);
            item.tvText.setTextColor(selected ? Color.RED : Color.DKGRAY);
            item.tvText.setOnClickListener(v -> {
                Tracker.onClick(v);
                selectedType = holder.getBindingAdapterPosition();
                binding.edtTitle.setText(TYPES[selectedType]);
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return TYPES.length;
        }
    }
}
