/*
 * Shows picked images as LocalImgModel rows in a horizontal RecyclerView whose rows can be
 * dragged, with a leading placeholder model whose path is "add". addImg, delete and clear keep
 * that placeholder in step as images come and go. init builds the adapter, layout manager and
 * ItemTouchHelper, and each constructor runs it, so the public methods all rely on it. The readers
 * sort entries by path: "add" is the placeholder, a path starting with "http" counts as uploaded,
 * and any other non-empty path is a local image still to upload.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.PublishImgHAdapter;
import com.garlevel.fs_plus.model.LocalImgModel;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks;

import java.util.ArrayList;
import java.util.List;

public class PublishMomentsImgHView extends LinearLayout {

    private Context mContext;
    //最大选中数量
    private int maxSelectNum = 3;
    //每行数量
    private int spanCount = maxSelectNum;
    //每条的高度
    private int lineHeight = (int) 96;
    RecyclerView recyclerView;
    PublishImgHAdapter publishImgAdapter;

    public PublishMomentsImgHView(Context context) {
        super(context);
        init(context);
    }

    public PublishMomentsImgHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PublishMomentsImgHView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Stored here, but only the adapter receives it through setHideCover; nothing else in this
     * class reads the field.
     */
    private boolean hideCover = false;//是否隐藏封面

    public void setHideCover(boolean hideCover) {
        this.hideCover = hideCover;
        // Needs init to have created the adapter; the full notifyDataSetChanged rebinds every row
        // with the new setting.
        publishImgAdapter.setHideCover(hideCover);
        publishImgAdapter.notifyDataSetChanged();
    }

    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_publish_posts_h_img, this);
        recyclerView = findViewById(R.id.recycler_view_img);
        // Starts with one placeholder model whose path is "add"; contentIsEmpty and the path
        // readers treat that path as no image.
        List<LocalImgModel> list = new ArrayList<>(maxSelectNum);
        LocalImgModel localImgModel = new LocalImgModel();
        localImgModel.setPath("add");
        list.add(localImgModel);
        publishImgAdapter = new PublishImgHAdapter(context, list);
        // Converts lineHeight in place from 96 dp to pixels.
        lineHeight = CommonUtils.dip2px(mContext, lineHeight);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(publishImgAdapter);
        // The adapter fills both constructor slots, and the same callback object is also handed to
        // the adapter below, so both share one instance.
        ItemDragHelperCallbacks itemDragHelperCallbacks = new ItemDragHelperCallbacks(publishImgAdapter, publishImgAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragHelperCallbacks);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        publishImgAdapter.setItemDragHelperCallback(itemDragHelperCallbacks);
        setLayoutParams();
    }

    //新增数据
    public void addImg(List<LocalImgModel> list) {
        if (publishImgAdapter == null) {
            return;
        }
        if (list == null) {
            return;
        }
        // Index 0 is removed without checking its path; in the usual layout that is the leading
        // "add" placeholder, which is put back below only when room is left.
        if (publishImgAdapter.getItemCount() > 0) {
            publishImgAdapter.delete(0);
        }
        // Prepends a fresh placeholder to the caller's list, which is changed in place, when the
        // new items would not fill every slot. With maxSelectNum 3, one image left in the adapter
        // and a list of one: 1 + 1 = 2 < 3, so the list becomes [add, new]. With a list of two, 1
        // + 2 = 3 and no placeholder is added.
        if (list.size() != maxSelectNum && publishImgAdapter.getItemCount() + list.size() < maxSelectNum) {
            LocalImgModel localImgModel = new LocalImgModel();
            localImgModel.setPath("add");
            list.add(0, localImgModel);
        }
        // Compares the adapter size after the removal above: when it equals maxSelectNum the
        // incoming list replaces all rows, otherwise addMore receives it.
        if (publishImgAdapter.getList().size() == maxSelectNum) {
            publishImgAdapter.setList(list);
            publishImgAdapter.notifyDataSetChanged();
        } else {
            publishImgAdapter.addMore(list);
        }
        setLayoutParams();
    }

    //计算行数，横向列表不调整高度
    private void setLayoutParams() {
        int rows = 0;
        if (publishImgAdapter != null) {
            rows = publishImgAdapter.getItemCount();
            rows = rows / spanCount;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setLayoutParams();
    }

    //判断内容是否为空
    public boolean contentIsEmpty() {
        // Empty when there are no rows or the only row is the "add" placeholder; two or more rows
        // always count as content.
        if (publishImgAdapter == null || publishImgAdapter.getItemCount() <= 0) {
            return true;
        }
        if (publishImgAdapter.getItemCount() == 1) {
            if (!"add".equals(publishImgAdapter.getList().get(0).getPath())) {
                return false;
            }
        }
        if (publishImgAdapter.getItemCount() > 1) {
            return false;
        }
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        publishImgAdapter.setmOnItemClickListener(onItemClickListener);
    }

    public List<LocalImgModel> getList() {
        return publishImgAdapter.getList();
    }

    //删除一条
    public void delete(int pos) {
        // delete removes the row at pos and refresh is then called; unlike addImg and clear, no
        // placeholder is re-added here.
        publishImgAdapter.delete(pos);
        publishImgAdapter.refresh();
    }

    public void setCover(int pos) {
        publishImgAdapter.setCover(pos);
    }

    //获取图片
    public List<LocalImgModel> getPath() {
        if (contentIsEmpty()) {
            return null;
        }
        List<LocalImgModel> list = new ArrayList<>();
        // Skips blank paths and the placeholder and stops once maxSelectNum models are collected,
        // so [add, A, B, C, D] with maxSelectNum 3 yields [A, B, C].
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            if (!TextUtils.isEmpty(publishImgAdapter.getList().get(i).getPath()) && !publishImgAdapter.getList().get(i).getPath().equals("add")) {
                list.add(publishImgAdapter.getList().get(i));
                if (list.size() == maxSelectNum) {
                    return list;
                }
            }
        }
        return list;
    }

    public int getMaxSelectNum() {
        // Returns the slots left. With maxSelectNum 3 and one image, 3 - 1 = 2. With none, getPath
        // gives null and 3 is returned. With three, 3 - 3 = 0, so the full 3 is returned instead.
        List<LocalImgModel> list = getPath();
        int maxSelectNum = this.maxSelectNum;
        if (list != null) {
            maxSelectNum = maxSelectNum - list.size();
        }
        if (maxSelectNum == 0) {
            maxSelectNum = this.maxSelectNum;
        }
        return maxSelectNum;
    }

    //清空数据
    public void clear() {
        // Does nothing when the adapter has no rows; otherwise the rows are replaced by one new
        // placeholder.
        if (publishImgAdapter == null || publishImgAdapter.getItemCount() <= 0) {
            return;
        }
        List<LocalImgModel> list = new ArrayList<>(maxSelectNum);
        LocalImgModel localImgModel = new LocalImgModel();
        localImgModel.setPath("add");
        list.add(localImgModel);
        publishImgAdapter.setList(list);
    }

    //获取已上传的网络图片
    public List<LocalImgModel> getImgString() {
        if (contentIsEmpty()) {
            return null;
        }
        String imgString = "";
        List<LocalImgModel> list = new ArrayList<>();
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            String urlPath = publishImgAdapter.getList().get(i).getPath();
            // Returns the models whose path starts with "http", in adapter order, or null when
            // contentIsEmpty holds. An empty list means images exist but none of them is uploaded.
            if (!TextUtils.isEmpty(urlPath) && !urlPath.equals("add") && urlPath.startsWith("http")) {
                imgString = imgString + urlPath + ",";
                list.add(publishImgAdapter.getList().get(i));
            }
        }
        return list;
    }

    public List<LocalImgModel> getImgList() {
        if (contentIsEmpty()) {
            return null;
        }
        List<LocalImgModel> list = new ArrayList<>();
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            String urlPath = publishImgAdapter.getList().get(i).getPath();
            // Same filter and result as getImgString.
            if (!TextUtils.isEmpty(urlPath) && !urlPath.equals("add") && urlPath.startsWith("http")) {
                list.add(publishImgAdapter.getList().get(i));
            }
        }
        return list;
    }

    //设置最大可选择的图片数量
    public void setMaxSelectNum(int maxSelectNum) {
        // Only the cap read by addImg, getPath and getMaxSelectNum changes; spanCount took the
        // starting value 3 at field initialisation and does not follow this setter.
        this.maxSelectNum = maxSelectNum;
    }

    //获取第一张未上传的本地图片
    public LocalImgModel getNextUploadImgPath() {
        if (contentIsEmpty()) {
            return null;
        }
        LocalImgModel nextPathUrl = null;
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            String urlPath = publishImgAdapter.getList().get(i).getPath();
            // Takes the first non-empty path that is neither the placeholder nor an http path, and
            // returns null when every image starts with "http".
            if (!TextUtils.isEmpty(urlPath) && !urlPath.equals("add") && !urlPath.startsWith("http")) {
                nextPathUrl = publishImgAdapter.getList().get(i);
                break;
            }
        }
        return nextPathUrl;
    }

}
