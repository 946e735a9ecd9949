/*
 * Builds a dynamic form from a list of TimelineTagAppendModel entries, uploads any picked images
 * or video to OSS, then posts the form and passes the returned form id to the host activity.
 * updateUI inflates one row per entry by type (1 text, 2 choice, any other value upload), and
 * upload rows keep their views in maps keyed by list index. Each model holds the form state: row
 * listeners write commitContent or uploadImgOrVideos into it, and commitForm reads them back.
 * Submission is a callback chain in which checkAndUploadRequest, uploadImg, getUploadToken and
 * uploadCover re-enter each other until every field is uploaded.
 */
package com.garlevel.fs_plus.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.utils.ObjectUtils;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.baselib.utils.StringUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.BaseActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.util.DialogHelper;
import com.garlevel.fs_plus.common.util.ImageHelper;
import com.garlevel.fs_plus.dialog.OnlyImgDialog;
import com.garlevel.fs_plus.dialog.PostEditDialog;
import com.garlevel.fs_plus.model.LocalImgModel;
import com.garlevel.fs_plus.model.StsTokenModel;
import com.garlevel.fs_plus.model.TimelineTagAppendChooseModel;
import com.garlevel.fs_plus.model.TimelineTagAppendModel;
import com.garlevel.fs_plus.model.TimelineTagAppendRequestModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.moment.data.entity.FileItem;
import com.garlevel.fs_plus.response.AddTimelineTagConfigResultResponse;
import com.garlevel.fs_plus.response.StsTokenResponse;
import com.garlevel.fs_plus.response.TimelineTagConfigChooseResponse;
import com.garlevel.fs_plus.system.util.MediaPickHelper;
import com.garlevel.fs_plus.utils.BitmapUtils;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.MyImageView;
import com.garlevel.fs_plus.widget.PublishMomentsImgHView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Form fragment for extra tag fields. The host activity must implement OnCommitFormListener to
 * receive the form id, and must forward media picker results to dealActivityResult.
 */
public class MomentPostTagAppendEditFragment extends BaseFragment {

    @BindView(R.id.viewFormEditTop)
    View viewFormEditTop;
    @BindView(R.id.tvFormTips)
    TextView tvFormTips;
    /**
     * Container that updateUI empties and refills with one row per form entry, in list order.
     */
    @BindView(R.id.llFormEdit)
    LinearLayout llFormEdit;

    /**
     * Set in onAttach only when the context implements the interface. If it stays null,
     * commitForm's success callback drops the returned form id.
     */
    private OnCommitFormListener onCommitFormListener;
    /**
     * Entries last passed to updateUI. A position in this list is the key for the three maps below
     * and for mCurIndex.
     */
    private List<TimelineTagAppendModel> timelineTagAppendModelList;
    private BaseActivity baseActivity;
    /**
     * Image strip of each upload row, keyed by entry index. Filled by addUploadView and cleared on
     * every updateUI so rows from an older list cannot match by index.
     */
    private Map<Integer, PublishMomentsImgHView> recyclerViewUploadMaps = new HashMap<>();
    /**
     * Created lazily in uploadImg from the first STS token, then reused for every later image and
     * video upload.
     */
    private OSS oss;
    /**
     * STS credentials, endpoint, bucket and folder from getUploadToken. It stays null until the
     * first token request succeeds.
     */
    private StsTokenModel model;
    /**
     * The picker is opened on the activity, so the activity receives this request code and must
     * hand the result to dealActivityResult.
     */
    public static final int RC_PICK_MEDIA = 3001;
    /**
     * Picked video per upload row index. A row holds at most one video, and while it is set the
     * row's image strip is hidden.
     */
    private Map<Integer, LocalImgModel> videoUploadMaps = new HashMap<>();
    /**
     * Video container per upload row index. uploadImg reads its visibility: GONE means the row is
     * in image mode.
     */
    private Map<Integer, LinearLayout> cVideoMaps = new HashMap<>();
    /**
     * Index of the upload row the user last tapped. dealActivityResult puts picked media into this
     * row, so it is set before the picker opens.
     */
    private int mCurIndex;
    private PostEditDialog postEditDialog;
    private Dialog mDialog;
    /**
     * Kept as a field because the custom layout's finish button calls returnData and dismiss on
     * it.
     */
    private OptionsPickerView optionsPickerView;

    /**
     * A null or empty list leaves the current views and list untouched. Otherwise all rows are
     * rebuilt from scratch.
     */
    public void updateUI(List<TimelineTagAppendModel> timelineTagAppendModelList) {
        if (ObjectUtils.isNotEmpty(timelineTagAppendModelList)) {
            this.timelineTagAppendModelList = timelineTagAppendModelList;
            llFormEdit.removeAllViews();
            recyclerViewUploadMaps.clear();
            cVideoMaps.clear();
            videoUploadMaps.clear();
            for (int i = 0; i < this.timelineTagAppendModelList.size(); i++) {
                TimelineTagAppendModel timelineTagAppendModel = this.timelineTagAppendModelList.get(i);
                int downType = timelineTagAppendModel.getType();
                // Type 1 builds a free-text row and type 2 a row that chooses from server options.
                // Any other value builds an upload row that takes its list position as index.
                if (downType == 1) {
                    addEditView(timelineTagAppendModel);
                } else if (downType == 2) {
                    addChooseView(timelineTagAppendModel);
                } else {
                    final int index = i;
                    addUploadView(timelineTagAppendModel, index);
                }
            }
        }
    }

    /**
     * Starts submission. The result arrives later through OnCommitFormListener after any uploads
     * finish, not as a return value.
     */
    public void getAppendEditInfoId() {
        checkAndUploadRequest();
    }

    /**
     * 绑定Activity接口使用
     *
     * @param context Context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is taken from the activity context itself, so a host that does not
        // implement the interface gets no form id.
        if (context instanceof OnCommitFormListener) {
            onCommitFormListener = (OnCommitFormListener) context;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_moment_post_tag_append_edit;
    }

    @Override
    protected void initView() {
        // The cast requires the host to be a BaseActivity. Its loading-dialog methods are used
        // across the upload and commit chain.
        baseActivity = (BaseActivity) getActivity();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    /**
     * 添加输入部分
     *
     * @param timelineTagAppendModel TimelineTagAppendModel
     */
    private void addEditView(TimelineTagAppendModel timelineTagAppendModel) {
        // Inflated with a null parent, so the root layout params in the XML are not applied before
        // the view is added to llFormEdit.
        View view = View.inflate(mContext, R.layout.item_moment_post_tag_append_edit, null);
        TextView tvTitle = view.findViewById(R.id.tvEditTitle);
        TextView tvNeed = view.findViewById(R.id.tvEditNeed);
        TextView etInputContent = view.findViewById(R.id.etInputContent);
        // The hint is stored on the model because checkAndUploadRequest shows it as a toast when
        // this required field is left empty.
        timelineTagAppendModel.setTipsContent("请输入" + timelineTagAppendModel.getContent());
        tvTitle.setText(timelineTagAppendModel.getContent());
        // INVISIBLE keeps the marker's space in the row; addUploadView uses GONE for the same
        // case.
        tvNeed.setVisibility(1 == timelineTagAppendModel.getIsRequire() ? View.VISIBLE : View.INVISIBLE);
        etInputContent.setVisibility(View.VISIBLE);
        etInputContent.setHint(timelineTagAppendModel.getTipsContent());
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit overwrites commitContent. Clearing the field stores an empty string,
                // which the required check in checkAndUploadRequest treats as missing.
                timelineTagAppendModel.setCommitContent(s == null ? "" : s.toString());
            }
        });
        llFormEdit.addView(view);
        llFormEdit.setVisibility(View.VISIBLE);
    }

    /**
     * 可选部分
     *
     * @param timelineTagAppendModel TimelineTagAppendModel
     */
    private void addChooseView(TimelineTagAppendModel timelineTagAppendModel) {
        View view = View.inflate(mContext, R.layout.item_moment_post_tag_append_edit, null);
        TextView tvTitle = view.findViewById(R.id.tvEditTitle);
        TextView tvNeed = view.findViewById(R.id.tvEditNeed);
        LinearLayout llChoose = view.findViewById(R.id.llChoose);
        TextView tvChoose = view.findViewById(R.id.tvChoose);
        // Used as the toast in checkAndUploadRequest and as the title text of the picker in
        // showPopupView.
        timelineTagAppendModel.setTipsContent("请选择" + timelineTagAppendModel.getContent());
        tvTitle.setText(timelineTagAppendModel.getContent());
        tvNeed.setVisibility(1 == timelineTagAppendModel.getIsRequire() ? View.VISIBLE : View.INVISIBLE);
        llChoose.setVisibility(View.VISIBLE);
        // Options are loaded on the first tap. The chosen option is written to the model by the
        // listener built in showPopupView.
        llChoose.setOnClickListener(v -> {
            // Tracker.onClick reports the click to the analytics SDK before the row is handled.
            Tracker.onClick(v);
            getChooseData(timelineTagAppendModel, llChoose, tvChoose);
        });
        llFormEdit.addView(view);
        llFormEdit.setVisibility(View.VISIBLE);
    }

    /**
     * 图片上传部分
     *
     * @param timelineTagAppendModel TimelineTagAppendModel
     * @param index                  int
     */
    private void addUploadView(TimelineTagAppendModel timelineTagAppendModel, int index) {
        // Upload row: an image strip and a video container share one slot. The same index goes
        // into each map so uploadImg and dealActivityResult can find this row's views.
        View view = View.inflate(mContext, R.layout.item_moment_post_tag_append_upload, null);
        TextView tvTitle = view.findViewById(R.id.tvUploadTitle);
        TextView tvNeed = view.findViewById(R.id.tvUploadNeed);
        View viewFormEditBottom = view.findViewById(R.id.viewFormEditBottom);
        timelineTagAppendModel.setTipsContent("请上传" + timelineTagAppendModel.getContent());
        PublishMomentsImgHView recyclerViewUpload = view.findViewById(R.id.recyclerViewUpload);
        recyclerViewUpload.setHideCover(true);
        LinearLayout cVideo = view.findViewById(R.id.cVideo);
        MyImageView cVideoDelete = view.findViewById(R.id.cVideoDelete);
        recyclerViewUploadMaps.put(index, recyclerViewUpload);
        cVideoMaps.put(index, cVideo);
        if (index == 0) {
            viewFormEditBottom.setVisibility(View.GONE);
        }
        // Removing the video shows the image strip again. It clears the row's uploaded list so the
        // next submit checks this row again.
        cVideoDelete.setOnClickListener(v -> {
            Tracker.onClick(v);
            mCurIndex = index;
            recyclerViewUpload.setVisibility(View.VISIBLE);
            if (videoUploadMaps.containsKey(mCurIndex)) {
                videoUploadMaps.remove(mCurIndex);
                cVideo.setVisibility(View.GONE);
                timelineTagAppendModelList.get(mCurIndex).setUploadImgOrVideos(null);
            }
        });
        // The strip accepts up to getPicSize images.
        recyclerViewUpload.setMaxSelectNum(timelineTagAppendModel.getPicSize());
        recyclerViewUpload.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItem(View v, int position) {
                mCurIndex = index;
                LocalImgModel imgModel = recyclerViewUpload.getList().get(position);
                // An item whose path equals add is the strip's add tile, not a picked image.
                if (imgModel.getPath().equals("add")) {
                    // The strip list holds the picked images plus the add tile. For example, with
                    // picSize 9 and 3 images (size 4), num is 9 + 1 - 4 = 6 more items.
                    int num = (timelineTagAppendModel.getPicSize() + 1) - recyclerViewUpload.getList().size();
                    // A size above 1 means images are already in the strip. The two calls differ
                    // only in the fourth flag passed to MediaPickHelper.
                    if (recyclerViewUpload.getList().size() > 1) {
                        MediaPickHelper.openMediaPicker(requireActivity(), RC_PICK_MEDIA, num, false, true, true);
                    } else {
                        MediaPickHelper.openMediaPicker(requireActivity(), RC_PICK_MEDIA, num, true, true, true);
                    }
                } else {
                    // Tapping a picked image opens an action dialog. Only the item whose text is
                    // the delete label is handled here.
                    postEditDialog = new PostEditDialog(requireActivity());
                    postEditDialog.hideCover();
                    postEditDialog.setItemOnClickListener(v12 -> {
                        Tracker.onClick(v12);
                        String messageContent = ((TextView) v12).getText().toString();
                        if ("删除".equals(messageContent)) {
                            // Any earlier confirm dialog is closed before mDialog is replaced by a
                            // new one.
                            if (mDialog != null) {
                                mDialog.dismiss();
                            }
                            int message = R.string.common_confirmDelete;
                            int positiveBtnText = R.string.common_confirm;
                            int negativeBtnText = R.string.common_cancel;
                            mDialog = DialogHelper.getCommonDialog(requireActivity(), R.string.common_hint,
                                    message, positiveBtnText, negativeBtnText, (dialog, which) -> {
                                        // mCurIndex was set to this row when the image was tapped.
                                        // Clearing uploadImgOrVideos makes the next submit rebuild
                                        // the row's list from the strip.
                                        recyclerViewUploadMaps.get(mCurIndex).delete(position);
                                        timelineTagAppendModelList.get(mCurIndex).setUploadImgOrVideos(null);
                                        dialog.dismiss();
                                    }, (dialog, which) -> dialog.dismiss(), false);
                            mDialog.show();
                        }
                    });
                    postEditDialog.show();
                }
            }

            @Override
            public void OnLongItem(View view, int position) {
            }
        });
        tvTitle.setText(timelineTagAppendModel.getContent());
        tvNeed.setVisibility(1 == timelineTagAppendModel.getIsRequire() ? View.VISIBLE : View.GONE);
        llFormEdit.addView(view);
        llFormEdit.setVisibility(View.VISIBLE);
    }

    /**
     * 获取下拉所选数据
     *
     * @param timelineTagAppendModel TimelineTagAppendModel
     * @param llChoose               LinearLayout
     * @param tvChoose               TextView
     */
    private void getChooseData(TimelineTagAppendModel timelineTagAppendModel, LinearLayout llChoose, TextView tvChoose) {
        // Options are fetched once per field and cached on the model, so later taps open the
        // picker at once. isEmpty covers null and the size check covers an empty list.
        List<TimelineTagAppendChooseModel> chooseModels = timelineTagAppendModel.getChooseModels();
        if (ObjectUtils.isEmpty(chooseModels) || chooseModels.size() == 0) {
            baseActivity.showLoadingDialog();
            HttpRequest<TimelineTagConfigChooseResponse> httpRequest = new HttpRequest<>();
            httpRequest.with(mContext)
                    .addParam("configId", timelineTagAppendModel.getId())
                    .setActivityApiCode("timeline/tag/config/options/list")
                    .setListener(new HttpRequest.OnNetworkListener<TimelineTagConfigChooseResponse>() {
                        @Override
                        public void onSuccess(TimelineTagConfigChooseResponse data) {
                            baseActivity.dissmissLoadingDialog();
                            timelineTagAppendModel.setChooseModels(data.data);
                            // The list is cached before the picker is shown. The call is posted
                            // through llFormEdit, which runs it on the main thread.
                            llFormEdit.post(() -> showPopupView(timelineTagAppendModel, llChoose, tvChoose));
                        }

                        @Override
                        public void onFail(TimelineTagConfigChooseResponse data, String errorString) {
                            // On failure only the loading dialog closes. The next tap retries,
                            // because the cached options are still empty.
                            baseActivity.dissmissLoadingDialog();
                        }
                    })
                    .get(new TimelineTagConfigChooseResponse());
        } else {
            showPopupView(timelineTagAppendModel, llChoose, tvChoose);
        }
    }

    /**
     * One field shared by every choice row. Each new picker opens at the position last chosen in
     * any row.
     */
    private int optionIndex;

    /**
     * 显示下拉选择弹框
     *
     * @param timelineTagAppendModel TimelineTagAppendModel
     * @param llChoose               LinearLayout
     * @param tvChoose               TextView
     */
    private void showPopupView(TimelineTagAppendModel timelineTagAppendModel, LinearLayout llChoose, TextView tvChoose) {
        // A new picker is built on every open. The listener shows the option's text in the row and
        // stores the option's id as commitContent.
        optionsPickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Any exception while reading the chosen option is printed, and the row keeps its
                // previous value.
                try {
                    optionIndex = options1;
                    String content = timelineTagAppendModel.getChooseModels().get(optionIndex).getContent();
                    tvChoose.setText(content);
                    timelineTagAppendModel.setCommitContent(timelineTagAppendModel.getChooseModels().get(optionIndex).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_base_options, v -> {
                    TextView tv_left = v.findViewById(R.id.tv_left);
                    TextView tv_finish = v.findViewById(R.id.tv_finish);
                    tv_left.setText(timelineTagAppendModel.getTipsContent());
                    // The custom finish button stands in for the default submit. returnData fires
                    // onOptionsSelect with the current wheel position, then the picker closes.
                    tv_finish.setOnClickListener(v1 -> {
                        Tracker.onClick(v1);
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    });
                })
                .setDividerColor(Color.parseColor("#DDDDDD"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FF2D3C"))
                .setContentTextSize(18)
                .setSubCalSize(18)
                .setTextColorOut(Color.parseColor("#999999"))
                .setLineSpacingMultiplier(2.5f)
                .setSelectOptions(optionIndex)
                .setOutSideCancelable(true)
                .build();
        // The same list that onOptionsSelect indexes into, so options1 maps to the matching option
        // model.
        optionsPickerView.setPicker(timelineTagAppendModel.getChooseModels());
        optionsPickerView.show();
    }

    /**
     * Walks the entries in order and stops at the first one that blocks or still needs work. Each
     * call starts again from the first entry. Upload fields already finished are passed over
     * because their uploadImgOrVideos is now set.
     */
    private void checkAndUploadRequest() {
        if (ObjectUtils.isNotEmpty(timelineTagAppendModelList) && timelineTagAppendModelList.size() > 0) {
            boolean isCanSubmit = true;
            for (int i = 0; i < timelineTagAppendModelList.size(); i++) {
                final int index = i;
                TimelineTagAppendModel timelineTagAppendModel = timelineTagAppendModelList.get(i);
                int type = timelineTagAppendModel.getType();
                String commitContent = timelineTagAppendModel.getCommitContent();
                List<LocalImgModel> uploadImgOrVideos = timelineTagAppendModel.getUploadImgOrVideos();
                boolean isRequire = 1 == timelineTagAppendModel.getIsRequire();
                // Text and choice fields are judged by commitContent alone. A required one that is
                // null or empty shows its hint and a dialog, then stops the submit.
                if (type != 3 && ObjectUtils.isEmpty(commitContent) && isRequire) {
                    //不能提交
                    toast(timelineTagAppendModel.getTipsContent());
                    new OnlyImgDialog(baseActivity, null).show();
                    return;
                }
                // A required upload field with no uploaded list goes to uploadImg. That call
                // either uploads the row's media or shows the hint when the row is empty, and its
                // callbacks call this method again.
                if (type == 3 && isRequire && (ObjectUtils.isEmpty(uploadImgOrVideos) || uploadImgOrVideos.size() == 0)) {
                    //需要上传图片或者视频
                    uploadImg(timelineTagAppendModel, index);
                    isCanSubmit = false;
                    return;
                }
                // Optional upload field with nothing uploaded yet: it is uploaded only when its
                // strip has images or a video is picked.
                if (type == 3 && !isRequire && (ObjectUtils.isEmpty(uploadImgOrVideos) || uploadImgOrVideos.size() == 0)) {
                    //非必填并且无上传文件
                    if (!ObjectUtils.isEmpty(recyclerViewUploadMaps) && recyclerViewUploadMaps.size() != 0) {
                        PublishMomentsImgHView cRecyclerView = recyclerViewUploadMaps.get(index);
                        LocalImgModel cVideoModel = videoUploadMaps.get(index);
                        if (!cRecyclerView.contentIsEmpty() || cVideoModel != null) {
                            //非必填但也不为空，需要上传
                            uploadImg(timelineTagAppendModel, index);
                            isCanSubmit = false;
                            return;
                        }
                    } else {
                        continue;
                    }
                }
                // Only the last entry can start the commit, so the loop must reach the end without
                // returning. With three entries where the second needs an upload, the first pass
                // returns at index 1. A later pass, re-entered from uploadImg, reaches index 2 and
                // commits.
                if (isCanSubmit && index == (timelineTagAppendModelList.size() - 1)) {
                    // The loading dialog opened here is closed by commitForm's failure callback.
                    baseActivity.showingLoadingDialog();
                    commitForm();
                }
            }
        }
    }

    /**
     * 提交表单,可能包含必填和非必填项，也可能全为非必填
     */
    private void commitForm() {
        // One request model per entry in list order, including optional fields left empty.
        List<TimelineTagAppendRequestModel> modelList = new ArrayList<>();
        for (int i = 0; i < timelineTagAppendModelList.size(); i++) {
            TimelineTagAppendModel timelineTagAppendModel = timelineTagAppendModelList.get(i);
            TimelineTagAppendRequestModel timelineTagAppendRequestModel = new TimelineTagAppendRequestModel();
            String commitContent = "";
            int type = timelineTagAppendModel.getType();
            timelineTagAppendRequestModel.setType(type);
            timelineTagAppendRequestModel.setTagId(timelineTagAppendModel.getTagId());
            timelineTagAppendRequestModel.setConfigId(timelineTagAppendModel.getId());
            // Text goes into content, and a choice goes into optionsId with empty content. Uploads
            // are sent in content as a comma-joined string of remote paths.
            if (1 == type) {
                commitContent = timelineTagAppendModel.getCommitContent();
            } else if (2 == type) {
                timelineTagAppendRequestModel.setOptionsId(timelineTagAppendModel.getCommitContent());
            } else {
                List<LocalImgModel> localImgModels = timelineTagAppendModel.getUploadImgOrVideos();
                commitContent = listToString(localImgModels);
            }
            timelineTagAppendRequestModel.setContent(commitContent);
            modelList.add(timelineTagAppendRequestModel);
        }
        // Serialized with the app's shared Gson and posted as the raw request body.
        String bodyString = App.getGson().toJson(modelList);
        HttpRequest<AddTimelineTagConfigResultResponse> httpRequest = new HttpRequest<>();
        httpRequest.with(mContext)
                .setActivityApiCode("timeline/tag/config/commit")
                .setListener(new HttpRequest.OnNetworkListener<AddTimelineTagConfigResultResponse>() {
                    @Override
                    public void onSuccess(AddTimelineTagConfigResultResponse data) {
                        //返回表单ID
                        String formId = data.data;
                        if (onCommitFormListener != null) {
                            onCommitFormListener.getCommitFormId(formId);
                        }
                    }

                    @Override
                    public void onFail(AddTimelineTagConfigResultResponse data, String errorString) {
                        baseActivity.dissmissLoadingDialog();
                        HCUtils.loadFail(mContext, data, errorString);
                    }
                })
                .post(new AddTimelineTagConfigResultResponse(), bodyString);
    }

    /**
     * 上传文件
     *
     * @param timelineTagAppendModel TimelineTagAppendModel
     * @param index                  int
     */
    private void uploadImg(TimelineTagAppendModel timelineTagAppendModel, int index) {
        //上传图片或者视频
        if (ObjectUtils.isEmpty(recyclerViewUploadMaps) || recyclerViewUploadMaps.size() == 0) {
            // Without any upload rows there is nothing to upload, and the chain stops here.
            return;
        }
        // Each call uploads at most one file for this row, and the OSS success callback calls
        // uploadImg again. The loop ends when the row has nothing left to upload, and control then
        // returns to checkAndUploadRequest.
        LinearLayout cVideo = cVideoMaps.get(index);
        PublishMomentsImgHView cRecyclerView = recyclerViewUploadMaps.get(index);
        LocalImgModel cVideoModel = videoUploadMaps.get(index);
        //第一步阿里云获取Token
        if (oss == null) {
            // With no token yet, one is fetched, and getUploadToken's success calls back here with
            // the same arguments. The client is built once the token exists.
            if (model == null) {
                getUploadToken(timelineTagAppendModel, index);
                return;
            }
            String endpoint = model.getEndpoint();
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
            conf.setSocketTimeout(15 * 1000); // socket超时15秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
            OSSStsTokenCredentialProvider credetialProvider = new OSSStsTokenCredentialProvider(model.getAccessKeyId(), model.getAccessKeySecret(), model.getSecurityToken());
            oss = new OSSClient(mContext.getApplicationContext(), endpoint, credetialProvider, conf);
        }
        // Image mode is a GONE video container with a non-empty strip. A null from
        // getNextUploadImgPath ends the image loop: the strip's list is stored on the model and
        // checking resumes.
        if (cVideo.getVisibility() == View.GONE && !cRecyclerView.contentIsEmpty()) {
            //图片
            LocalImgModel imgModel = cRecyclerView.getNextUploadImgPath();
            if (imgModel == null) {
                timelineTagAppendModel.setUploadImgOrVideos(cRecyclerView.getImgString());
                this.checkAndUploadRequest();
            } else {
                baseActivity.showingLoadingDialog();
                uploadCover(timelineTagAppendModel, index, imgModel);
            }
        } else if (cVideoModel != null) {
            // A video path starting with http counts as uploaded. This is how the loop ends after
            // the upload callback below replaces the local path.
            if (cVideoModel.getVideoPath().startsWith("http")) {
                //已经是上传好的了
                List<LocalImgModel> list = new ArrayList<>();
                list.add(cVideoModel);
                timelineTagAppendModel.setUploadImgOrVideos(list);
                this.checkAndUploadRequest();
            } else {
                baseActivity.showingLoadingDialog();
                //上传视频
                String fileExt = cVideoModel.getVideoPath().substring(cVideoModel.getVideoPath().lastIndexOf("."));
                String fileName = model.getFloder() + "/" + "android_img_feedback_" + System.currentTimeMillis() + StringUtils.getRandomString(5) + fileExt;
                PutObjectRequest put = new PutObjectRequest(model.getBucketName(), fileName, cVideoModel.getVideoPath());
                put.setProgressCallback((request, currentSize, totalSize) -> {
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The remote URL replaces the local video path, so the next uploadImg call
                        // takes the http branch and stores the list.
                        String oosUrl = "https://media-res.example/" + request.getObjectKey();
                        cVideoModel.setVideoPath(oosUrl);
                        uploadImg(timelineTagAppendModel, index);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        // Failure stops the chain with a toast. The local path is unchanged, so a
                        // new submit uploads the video again.
                        baseActivity.dissmissLoadingDialog();
                        toast("视频上传失败，请重试");
                    }
                });
            }
        } else {
            // Reached when the row has neither images nor a video, so the field's hint is shown
            // instead.
            baseActivity.dissmissLoadingDialog();
            toast(timelineTagAppendModel.getTipsContent());
        }
    }

    /**
     * 获取文件上传Token
     *
     * @param timelineTagAppendModel TimelineTagAppendModel
     * @param index                  int
     */
    private void getUploadToken(TimelineTagAppendModel timelineTagAppendModel, int index) {
        // Requests STS credentials with the user's token. Success stores them in model and resumes
        // uploadImg for the same row. Failure only reports the error through HCUtils.loadFail.
        HttpRequest<StsTokenResponse> httpRequest = new HttpRequest<>();
        httpRequest.with(mContext)
                .addParam("token", App.getToken())
                .addParam("type", 2)
                .setApiCode("getStsToken")
                .setListener(new HttpRequest.OnNetworkListener<StsTokenResponse>() {
                    @Override
                    public void onSuccess(StsTokenResponse data) {
                        model = data.model;
                        uploadImg(timelineTagAppendModel, index);
                    }

                    @Override
                    public void onFail(StsTokenResponse data, String errorString) {
                        HCUtils.loadFail(mContext, data, errorString);
                    }
                })
                .get(new StsTokenResponse());
    }

    /**
     * 上传文件
     *
     * @param timelineTagAppendModel TimelineTagAppendModel
     * @param index                  int
     * @param imgModel               LocalImgModel
     */
    public void uploadCover(TimelineTagAppendModel timelineTagAppendModel, int index, LocalImgModel imgModel) {
        //HEIF图片转为JPEG
        if (ImageHelper.isHEIFImageFile(imgModel.getPath())) {
            // The converted JPEG in the disk cache replaces the model's path, so the extension and
            // upload below use the JPEG file.
            String cacheDirectory = CommonUtils.getDiskCachePath(mContext);
            File targetDirectory = new File(cacheDirectory);
            imgModel.setPath(ImageHelper.convertHEIF2JPEG(imgModel.getPath(), targetDirectory));
        }
        String fileExt = imgModel.getPath().substring(imgModel.getPath().lastIndexOf("."));
        // Same key scheme as the video upload, with the extension taken from the image path.
        String fileName = model.getFloder() + "/" + "android_img_feedback_" + System.currentTimeMillis() + StringUtils.getRandomString(5) + fileExt;
        PutObjectRequest put = new PutObjectRequest(model.getBucketName(), fileName, imgModel.getPath());
        put.setProgressCallback((request, currentSize, totalSize) -> {
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String oosUrl = "https://media-res.example/" + request.getObjectKey();
                // The image model now holds the remote URL. uploadImg is then called again to
                // handle the next image in this row.
                imgModel.setPath(oosUrl);
                uploadImg(timelineTagAppendModel, index);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Failure stops the chain. A later submit starts again from checkAndUploadRequest.
                baseActivity.dissmissLoadingDialog();
                toast("图片上传失败，请重试");
            }
        });
    }

    /**
     * 选择媒体数据回调
     *
     * @param data Intent
     */
    public void dealActivityResult(Intent data) {
        // Null data leaves the form unchanged.
        if (data != null) {
            List<String> filePaths = new ArrayList<>();
            List<FileItem> mediaItems = MediaPickHelper.getPickerResult(data);
            if (mediaItems != null && mediaItems.size() > 0) {
                for (FileItem file : mediaItems) {
                    filePaths.add(file.getFilePath());
                }
            }
            // Only the first path is tested before building. Empty paths later in the list are
            // skipped one by one inside the loop.
            if (filePaths.size() > 0 && !TextUtils.isEmpty(filePaths.get(0))) {
                List<LocalImgModel> list = new ArrayList<>();
                boolean isVideo = false;
                for (String filepath : filePaths) {
                    if (TextUtils.isEmpty(filepath)) {
                        continue;
                    }
                    LocalImgModel model = new LocalImgModel();
                    // A file counts as video when its lowercased path contains .mp4 or .mov
                    // anywhere, for example clip.MOV.
                    if (filepath.toLowerCase().contains(".mp4") || filepath.toLowerCase().contains(".mov")) {
                        isVideo = true;
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        // inJustDecodeBounds fills only outWidth and outHeight without allocating
                        // pixels. For a video the size is read from its first-frame image, which
                        // also becomes the cover path.
                        newOpts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(BitmapUtils.getFirstframe(mContext, filepath), newOpts);
                        int w = newOpts.outWidth;
                        int h = newOpts.outHeight;
                        model.setW(w);
                        model.setH(h);
                        model.setPath(BitmapUtils.getFirstframe(mContext, filepath));
                        // videoPath keeps the local video file. uploadImg uploads it, and
                        // listToString prefers it over path.
                        model.setVideoPath(filepath);
                    } else {
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        newOpts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filepath, newOpts);
                        int w = newOpts.outWidth;
                        int h = newOpts.outHeight;
                        model.setW(w);
                        model.setH(h);
                        model.setPath(filepath);
                    }
                    list.add(model);
                }

                // If any picked file is a video, the first list item becomes the row's video and
                // the strip is hidden. Otherwise every item is added to the strip and the video
                // container is hidden.
                if (isVideo) {
                    LocalImgModel localImg = list.get(0);
                    videoUploadMaps.put(mCurIndex, localImg);
                    ImageView cVideoCover = this.getUploadShowImageView(mCurIndex);
                    HCUtils.loadWebImg(mContext, cVideoCover, localImg.getPath());
                    recyclerViewUploadMaps.get(mCurIndex).setVisibility(View.GONE);
                    Objects.requireNonNull(cVideoMaps.get(mCurIndex)).setVisibility(View.VISIBLE);
                } else {
                    Objects.requireNonNull(cVideoMaps.get(mCurIndex)).setVisibility(View.GONE);
                    recyclerViewUploadMaps.get(mCurIndex).addImg(list);
                }
            }
        }
    }

    /**
     * 获取当前的ImageView
     *
     * @param index int
     */
    private ImageView getUploadShowImageView(int index) {
        if (cVideoMaps != null) {
            // The cover view is found by position: the container's first child, then that child's
            // first child.
            RelativeLayout cVideo = (RelativeLayout) cVideoMaps.get(index).getChildAt(0);
            return (MyImageView) cVideo.getChildAt(0);
        }
        return null;
    }

    /**
     * 链接字符串
     *
     * @param strList List<LocalImgModel>
     * @return String
     */
    public static String listToString(List<LocalImgModel> strList) {
        // Joins each item's video path when set, else its image path, with commas. For example,
        // images a and b give a,b, and null or empty input gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (ObjectUtils.isNotEmpty(strList)) {
            for (LocalImgModel s : strList) {
                if (!TextUtils.isEmpty(s.getVideoPath())) {
                    sb.append(s.getVideoPath()).append(",");
                } else {
                    sb.append(s.getPath()).append(",");
                }
            }
        }
        String str = "";
        if (sb.length() > 0) {
            // Drops the trailing comma left by the loop.
            str = sb.substring(0, sb.length() - 1);
        }
        return str;
    }

    @Override
    public void onDestroyView() {
        // The maps hold views from the destroyed layout. Clearing them stops the fragment from
        // keeping that view hierarchy by index.
        recyclerViewUploadMaps.clear();
        recyclerViewUploadMaps = null;
        cVideoMaps.clear();
        cVideoMaps = null;
        videoUploadMaps.clear();
        videoUploadMaps = null;
        super.onDestroyView();
    }

    /**
     * Implemented by the host activity. getCommitFormId receives the id returned by the commit
     * request.
     */
    public interface OnCommitFormListener {
        void getCommitFormId(String relationId);
    }
}
