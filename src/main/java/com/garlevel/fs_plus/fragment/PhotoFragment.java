/*
 * Shows one zoomable image, loaded from the web or from a local file, and reports taps and long
 * presses with the image's position to the OnClick given in setData.
 */
package com.garlevel.fs_plus.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.utils.HCUtils;
import com.garlevel.fs_plus.view.photoview.PhotoView;
import com.garlevel.fs_plus.view.photoview.PhotoViewAttacher;

public class PhotoFragment extends BaseFragment {

    private String url;
    private int position;
    private PhotoView photoView;
    private ProgressBar progressBar;
    private TextView tvPro;
    private OnClick onClick;

    public void setData(String url, int position, OnClick onClick) {
        // A repeat call with the same non-empty url returns early, so the earlier listener and
        // position stay in place.
        if (!TextUtils.isEmpty(this.url) && this.url.equals(url))
            return;
        this.onClick=onClick;
        this.url = url;
        this.position = position;
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_photo;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        photoView = (PhotoView) findViewById(R.id.pv_photo);
        progressBar = (ProgressBar) findViewById(R.id.pb_photo);
        tvPro = (TextView) findViewById(R.id.tv_photo);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                // Taps on the picture and outside it both report the same position. onClick is
                // used without a null check, so setData must supply it before any tap.
                onClick.onClick(position);
            }

            @Override
            public void onOutsidePhotoTap() {
                onClick.onClick(position);
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClick.onLongClick(position);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // Nothing loads until both a url and the view exist.
        if (TextUtils.isEmpty(url) || photoView == null)
            return;
        String loadUrl = url.contains("http") ? url : "file://" + url;
        HCUtils.loadWebImg(mContext, photoView, loadUrl);
    }

    /**
     * Both callbacks receive the position passed to setData.
     */
    public interface OnClick {
        void onClick(int position);
        void onLongClick(int position);
    }

}
