/*
 * Caches the child views of one inflated list row for BaseAdapter-style adapters. get either
 * inflates a new row and stores the holder on it under R.id.view_holder_tag, or returns the holder
 * already stored on a recycled row with its position updated. getView looks up each id once and
 * remembers the result, and the setter helpers all go through it.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.utils.HCUtils;

/**
 * 通用的Viewholder
 */
public class ViewHolder {
    private final SparseArray<View> mViews;
    private int mPosition;
    private View mConvertView;
    private Context mContext;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        this.mViews = new SparseArray<>();
        mContext = context;
        // Because attachToRoot is false, the parent only supplies layout params; the adapter
        // returns getConvertView itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);

        // This tag is what lets get recover the holder from a recycled convertView.
        mConvertView.setTag(R.id.view_holder_tag, this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // convertView must have been created by this class; otherwise the tag is null and setting
        // mPosition throws a NullPointerException.
        ViewHolder holder = (ViewHolder) convertView.getTag(R.id.view_holder_tag);
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }


    public <T extends View> T getView(int viewId) {
        // The cast is unchecked, so asking for the wrong view type throws a ClassCastException at
        // the caller's assignment.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public TextView setText(int viewId, String text) {
        TextView textView = getView(viewId);
        // Null or empty text clears the view.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
        } else {
            textView.setText(text);
        }
        return textView;
    }

    public ViewHolder setText(int viewId, int text) {
        TextView textView = getView(viewId);
        // String.valueOf of an int is never empty, so the number is always shown, e.g. 0 shows
        // "0".
        if (TextUtils.isEmpty(String.valueOf(text))) {
            textView.setText("");
        } else {
            textView.setText(String.valueOf(text));
        }

        return this;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);

        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    public ViewHolder setWebImage(int viewId, String url) {
        ImageView imageView = getView(viewId);
        if (imageView == null) {
            return this;
        }
        // Skips the load when the same URL was last requested for this view, so a reused row
        // showing the same image is not reloaded.
        if (imageView.getTag(R.id.view_holder_img_tag) != null && imageView.getTag(R.id.view_holder_img_tag) instanceof String) {
            String result = (String) imageView.getTag(R.id.view_holder_img_tag);
            if (result.equals(url)) {
                return this;
            }
        }
        HCUtils.loadWebImg(mContext, getView(viewId), url);
        // The URL is recorded only after the load has been requested.
        imageView.setTag(R.id.view_holder_img_tag, url);
        return this;
    }

    public ViewHolder setWebImage(ImageView imageView, String url) {
        // There is no URL check here, so the image is requested on every call.
        HCUtils.loadWebImg(mContext, imageView, url);
        return this;
    }


    public void setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
    }

    public int getPosition() {
        return mPosition;
    }

    public ViewHolder setListView(int viewId, BaseAdapter adapter) {
        ListView listView = getView(viewId);
        listView.setAdapter(adapter);
        return this;
    }

}
