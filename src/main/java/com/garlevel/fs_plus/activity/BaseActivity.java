package com.garlevel.fs_plus.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlevel.baselib.utils.ToastUtil;
import com.garlevel.baselib.view.LoadingDialog;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.common.data.entity.ViewerFileItem;
import com.garlevel.fs_plus.common.util.DialogHelper;
import com.garlevel.fs_plus.utils.HCUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's plain screens: the layout is set in initLayout(), ButterKnife binds the
 * views as soon as it is set (initLayout of several screens uses them at once), then initView(),
 * initData() and initListener() run in that order. It also holds the
 * image list that showImg() opens in the image viewer and a lazily made loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    /** Images for showImg(), set by setImgs(). */
    private final List<String> imgs = new ArrayList<>();

    protected abstract void initLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initLayout();
        if (unbinder == null) unbinder = ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    protected void toast(String message) {
        ToastUtil.getInstance().show(mContext, message);
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * Same loading dialog as showLoadingDialog(), for the screens that call it under this name.
     */
    public void showingLoadingDialog() {
        showLoadingDialog();
    }

    public void dissmissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected TextView findTextView(int id) {
        return findViewById(id);
    }

    protected ImageView findImageView(int id) {
        return findViewById(id);
    }

    /**
     * Hands a web page's download to the system download manager, saved in Downloads under the
     * name the server gives (or one guessed from the URL), with a notification when done.
     */
    public void downloadBySystem(String url, String contentDisposition, String mimetype) {
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(mimetype);
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            downloadManager.enqueue(request);
        }
    }

    protected void setText(TextView tv, CharSequence text) {
        if (tv == null) {
            return;
        }
        tv.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    protected void loadImg(ImageView imageView, String url) {
        HCUtils.loadWebImg(mContext, imageView, url);
    }

    /**
     * The images the next showImg() opens.
     */
    public void setImgs(List<String> list) {
        imgs.clear();
        if (list != null) {
            imgs.addAll(list);
        }
    }

    /**
     * The images a web page hands over, as a JSON array of image URLs.
     */
    public void setImgs(String json) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setImgs(list);
    }

    public void showImg(int position, View view) {
        showImg(position, view, R.drawable.img_error);
    }

    /**
     * Opens the images of setImgs() in the viewer at position, growing out of view; nothing opens
     * when there are none.
     */
    public void showImg(int position, View view, int errorResId) {
        if (imgs.isEmpty()) {
            return;
        }
        List<ViewerFileItem> items = new ArrayList<>();
        for (String url : imgs) {
            items.add(new ViewerFileItem(url, url));
        }
        int index = Math.max(0, Math.min(position, items.size() - 1));
        DialogHelper.showImageViewer(this, view, index, items, errorResId, null);
    }
}
