/*
 * Downloads a new version's package and opens the system installer for it. show(VersionModel)
 * fills the title, text and close icon from the model, sizes the card and starts the download at
 * once. The FinalHttp callbacks update the progress bar and button text; on success they store the
 * file and launch install. The shared fields model, apkFile and isDownloading decide what a tap on
 * the update button does: install the stored file, start a new download after a failure, or
 * nothing while a download runs. Every dismiss, however triggered, calls onNextListener with null.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.databinding.DialogDownloadBinding;
import com.garlevel.fs_plus.model.VersionModel;
import com.garlevel.fs_plus.model.interfaces.OnNextListener;

import java.io.File;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * 下载新版本安装包：显示进度，下载完成后打开安装。强制更新时不能关闭。
 * Closing it (when allowed) hands on to onNextListener, as UpdateDialog does.
 */
public class DownloadDialog extends Dialog {
    private final Activity activity;
    private final OnNextListener onNextListener;
    private final DialogDownloadBinding binding;
    /**
     * Set by show(); startDownload reads its version and url, so it must be set before any
     * download starts.
     */
    private VersionModel model;
    /** The finished package, kept so the button can start the install again. */
    private File apkFile;
    /**
     * True from the start of a download until its success or failure callback; it keeps further
     * taps from starting a second download.
     */
    private boolean isDownloading;

    public DownloadDialog(Activity activity, OnNextListener onNextListener) {
        super(activity, R.style.dialog);
        this.activity = activity;
        this.onNextListener = onNextListener;
        binding = DialogDownloadBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        binding.commonProgress.setMax(100);
        binding.ivClose.setOnClickListener(v -> {
            Tracker.onClick(v);
            dismiss();
        });
        binding.tvUpdate.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (apkFile != null) {
                install(apkFile);
            } else if (!isDownloading) {
                startDownload();
            }
        });
        // Back and outside taps never close it, so for a forced update, where the close icon is
        // hidden, nothing in the dialog closes it.
        setCancelable(false);

        // Full screen width and content height; show() then narrows the card inside it.
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = CommonUtils.getScreenSize(activity)[0];
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    /**
     * A null model shows nothing. Otherwise the download starts at once.
     */
    public void show(VersionModel versionModel) {
        if (versionModel == null) {
            return;
        }
        super.show();
        model = versionModel;
        binding.tvTitle.setText(model.getVersion() == null ? "" : "发现新版本 ".concat(model.getVersion()));
        binding.tvContent.setText(model.getDescription() == null ? "" : model.getDescription());
        binding.ivClose.setVisibility(model.isForced() ? View.GONE : View.VISIBLE);

        // Same width as the update dialog's card: screen width minus 76 dp.
        int width = CommonUtils.getScreenSize(getContext())[0] - CommonUtils.dip2px(getContext(), 76);
        ViewGroup.LayoutParams rocketParams = binding.imgRocket.getLayoutParams();
        rocketParams.width = width;
        // For example, on a 1080 px screen where 76 dp is 228 px, width is 852 and the rocket
        // image is (int)(852 × 0.56) = 477 px tall.
        rocketParams.height = (int) (width * 0.56f);
        binding.imgRocket.setLayoutParams(rocketParams);
        ViewGroup.LayoutParams containerParams = binding.llUpdateCantainer.getLayoutParams();
        containerParams.width = width;
        binding.llUpdateCantainer.setLayoutParams(containerParams);

        startDownload();
    }

    private void startDownload() {
        // Falls back to the internal cache when no external cache directory is available, so the
        // target file always has a directory.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // The file name carries the version: version 2.3.0 gives update_2.3.0.apk, and a null
        // version gives update_null.apk by string concatenation.
        final File target = new File(dir, "update_" + model.getVersion() + ".apk");
        isDownloading = true;
        binding.commonProgress.setProgress(0);
        binding.tvUpdate.setText("正在下载 0%");
        new FinalHttp().download(model.getUrl(), target.getPath(), false, new AjaxCallBack<File>() {
            @Override
            public void onLoading(long count, long current) {
                // count is the total size; it is unknown (0 or less) until the server says it.
                if (count > 0) {
                    // Multiplying before dividing keeps the percent exact in long arithmetic; for
                    // example, 5,242,880 of 10,485,760 bytes gives 50, whereas dividing first
                    // would give 0 until the end.
                    int percent = (int) (current * 100 / count);
                    binding.commonProgress.setProgress(percent);
                    binding.tvUpdate.setText("正在下载 " + percent + "%");
                }
            }

            @Override
            public void onSuccess(File file) {
                // Storing the file lets a later tap on the button install again without
                // downloading again.
                isDownloading = false;
                apkFile = file;
                binding.commonProgress.setProgress(100);
                binding.tvUpdate.setText("立即安装");
                install(file);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                // apkFile stays null, so the next tap on the button starts a fresh download.
                isDownloading = false;
                binding.tvUpdate.setText("下载失败，点击重试");
                ToastUtil.getInstance().show(activity, "下载失败");
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    @Override
    public void dismiss() {
        // Runs for the close icon and for any other dismiss call; onNext gets null because the
        // dialog has no result to pass on.
        super.dismiss();
        if (onNextListener != null) {
            onNextListener.onNext(null);
        }
    }
}
