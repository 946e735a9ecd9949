/*
 * Lets the user report content: pick one of TYPES in a three-column grid, write a reason,
 * optionally attach images, and post it as addComplaint. BaseImageFormActivity drives the form
 * through initForm, imageView and imageKeyPrefix, and it calls submit. Submit checks the type and
 * the reason first, then either starts the image upload or posts with the uploaded paths. The
 * selected index is shared: the grid adapter writes it and submit reads it.
 */
package com.garlevel.fs_plus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.entity.DefaultResponse;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.databinding.ActivityComplaintBinding;
import com.garlevel.fs_plus.databinding.ItemCommonTextBinding;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.widget.PublishMomentsImgView;

/**
 * 举报：选一个举报类型，写明原因（100 字内），可附 3 张图。
 * The caller's text (e.g. " 来自稿件：id=1") tells what is reported; it is sent after the chosen
 * type as the complaint title, so "虚假谣言 来自稿件：id=1" reaches the server.
 */
public class ComplaintActivity extends BaseImageFormActivity {
    private static final String KEY_CONTENT = "content";
    /**
     * There are seven fixed types, so the three-column grid lays them out as rows of 3, 3 and 1.
     * The order matters because selectedType indexes this array and the chosen name starts the
     * posted title.
     */
    static final String[] TYPES = {"色情低俗", "政治敏感", "违法犯罪", "虚假谣言", "广告营销", "侵犯权益", "其他"};

    private ActivityComplaintBinding binding;
    /**
     * The caller's text that is appended to the type name; it is never null after initView.
     */
    private String source;
    /** Index into TYPES, -1 until the user picks one. */
    private int selectedType = -1;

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
        // A missing extra becomes the empty string below, so the title is just the type name
        // rather than the type followed by "null".
        source = getIntent().getStringExtra(KEY_CONTENT);
        if (source == null) {
            source = "";
        }
        initForm(binding.ivBack, binding.ivShare, binding.btnPush, binding.edtContent, binding.tvNum);
        // The prompt stays until a type is tapped, and the tap replaces it with that type's name.
        binding.edtTitle.setText("请选择举报类型");
        binding.rcvCity.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rcvCity.setAdapter(new TypeAdapter());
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
        return "android_img_complaint_";
    }

    @Override
    protected void submit(String imgPaths) {
        // Checks run in order, type first and then reason, and each one stops with a toast before
        // the loading dialog appears.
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
        // When images are picked but no paths exist yet, the images are uploaded instead of
        // posting. The complaint is posted only when imgPaths is set or no image was picked, and
        // the loading dialog is already up at this point.
        if (imgPaths == null && !binding.recyclerView.contentIsEmpty()) {
            uploadImg();
            return;
        }
        // The type name and the source are joined with no separator, so any space must come from
        // the caller's text.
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
                        // The dialog closes on both outcomes; on failure the screen stays open
                        // with the entered reason and images.
                        dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, response, message);
                    }
                }).post(new DefaultResponse());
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
            // The highlight compares each row with selectedType, so only the chosen row is
            // selected and red.
            boolean selected = position == selectedType;
            item.tvText.setSelected(selected);
            item.tvText.setTextColor(selected ? Color.RED : Color.DKGRAY);
            item.tvText.setOnClickListener(v -> {
                Tracker.onClick(v);
                // The position is read at click time rather than captured at bind time, so it
                // follows the holder if the holder is rebound.
                selectedType = holder.getBindingAdapterPosition();
                binding.edtTitle.setText(TYPES[selectedType]);
                // Every row is rebound so that the previous choice loses its highlight.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return TYPES.length;
        }
    }
}
