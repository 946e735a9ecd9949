/*
 * Shows picked image paths as plain strings in a three-column RecyclerView grid whose rows can be
 * dragged. While slots remain, a trailing "add" placeholder sits after the images, and the view
 * sizes itself to fit the rows. addImg removes the placeholder, hands the new paths to the adapter
 * and re-adds the placeholder when room is left, and setLayoutParams then recomputes width and
 * height from the item count. getNextUploadImgPath finds the first local, non-"http" path and
 * setNextPathUrl overwrites that same entry, so passing an http value moves the next lookup on to
 * the following local path.
 */
package com.garlevel.fs_plus.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.PublishImgAdapter;
import com.garlevel.fs_plus.model.interfaces.OnItemClickListener;
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks;

import java.util.ArrayList;
import java.util.List;

public class PublishMomentsImgView extends LinearLayout {

    private Context mContext;
    //最大选中数量
    private int maxSelectNum = 3;
    //每行数量
    private int spanCount = 3;
    //每条的高度
    private int lineHeight = (int) 54;
    RecyclerView recyclerView;
    PublishImgAdapter publishImgAdapter;

    public PublishMomentsImgView(Context context) {
        super(context);
        init(context);
    }

    public PublishMomentsImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PublishMomentsImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_publish_posts_img, this);
        recyclerView = findViewById(R.id.recycler_view_img);
        // Starts with the "add" placeholder alone; addImg keeps it as the last entry.
        List<String> list = new ArrayList<>(maxSelectNum);
        list.add("add");
        publishImgAdapter = new PublishImgAdapter(context, list);
        // Converts the 54 dp cell size to pixels; setLayoutParams multiplies it by rows and
        // columns.
        lineHeight = CommonUtils.dip2px(mContext, lineHeight);
        // Three columns from spanCount, which setLayoutParams also uses to count rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(publishImgAdapter);
        ItemDragHelperCallbacks itemDragHelperCallbacks = new ItemDragHelperCallbacks(publishImgAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragHelperCallbacks);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        publishImgAdapter.setItemDragHelperCallback(itemDragHelperCallbacks);
        setLayoutParams();
    }

    //新增数据
    public void addImg(List<String> list) {
        if (publishImgAdapter == null) {
            return;
        }
        if (list == null) {
            return;
        }
        // Drops the last row, normally the trailing "add" placeholder, before the new paths are
        // added.
        if (publishImgAdapter.getItemCount() > 0) {
            publishImgAdapter.delete(publishImgAdapter.getItemCount() - 1);
        }
        // Appends "add" to the caller's list, changing it in place, only while slots remain. With
        // maxSelectNum 3, one existing image and two new paths, 1 + 2 = 3 is not below 3, so no
        // placeholder. With one new path, 1 + 1 = 2 and the list becomes [new, add].
        if (list.size() != maxSelectNum && publishImgAdapter.getItemCount() + list.size() < maxSelectNum) {
            list.add("add");
        }
        // Compares the adapter size after the removal: when it equals maxSelectNum the incoming
        // list replaces all rows, otherwise addMore receives it.
        if (publishImgAdapter.getList().size() == maxSelectNum) {
            publishImgAdapter.setList(list);
            publishImgAdapter.notifyDataSetChanged();
        } else {
            publishImgAdapter.addMore(list);
        }
        setLayoutParams();
    }

    //设置高度
    private void setLayoutParams() {
        // rows stays 1 only when the adapter is missing. Otherwise it is the item count divided by
        // spanCount, rounded up: 4 items give 4 / 3 = 1 with remainder 1, so 2 rows.
        int rows = 1;
        if (publishImgAdapter != null) {
            rows = publishImgAdapter.getItemCount();
            rows = rows / spanCount;
            if ((publishImgAdapter.getItemCount() % spanCount) > 0) {
                rows = rows + 1;
            }
        }
        // Writes into the existing LayoutParams, which are null until a parent or caller sets
        // them, so onSizeChanged runs this again. Height is rows times lineHeight and width is
        // spanCount cells.
        if (getLayoutParams() != null) {
            getLayoutParams().height = rows * lineHeight;
            getLayoutParams().width = spanCount * lineHeight;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setLayoutParams();
    }

    //判断内容是否为空
    public boolean contentIsEmpty() {
        // Because the placeholder is kept last, a first entry of "add" means no image is present.
        if (publishImgAdapter == null || publishImgAdapter.getItemCount() <= 0 || publishImgAdapter.getList().get(0).equals("add")) {
            return true;
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        publishImgAdapter.setmOnItemClickListener(onItemClickListener);
    }


    //获取图片
    public List<String> getPath() {
        if (contentIsEmpty()) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            // Skips blank paths and the placeholder and stops at maxSelectNum, so [A, B, C, D]
            // with a cap of 3 yields [A, B, C].
            if (!TextUtils.isEmpty(publishImgAdapter.getList().get(i)) && !publishImgAdapter.getList().get(i).equals("add")) {
                list.add(publishImgAdapter.getList().get(i));
                if (list.size() == maxSelectNum) {
                    return list;
                }
            }
        }
        return list;
    }

    public int getMaxSelectNum() {
        // With maxSelectNum 3: one image gives 2, no image gives 3 from the null path, and three
        // images give 0, which becomes 3.
        List<String> list = getPath();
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
        // Resets to the lone placeholder, rebinds all rows and shrinks the view to one row.
        if (publishImgAdapter == null || publishImgAdapter.getItemCount() <= 0) {
            return;
        }
        List<String> list = new ArrayList<>(maxSelectNum);
        list.add("add");
        publishImgAdapter.setList(list);
        publishImgAdapter.notifyDataSetChanged();
        setLayoutParams();
    }

    //获取图片链接字符串
    public String getImgString() {
        if (contentIsEmpty()) {
            return null;
        }
        String imgString = "";
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            String urlPath = publishImgAdapter.getList().get(i);
            if (!TextUtils.isEmpty(urlPath) && !urlPath.equals("add") && urlPath.startsWith("http")) {
                imgString = imgString + urlPath + ",";
            }
        }
        // Strips the trailing comma, so two uploaded paths come back as "u1,u2". Images without
        // any http path give an empty string, while contentIsEmpty gives null.
        if (!TextUtils.isEmpty(imgString) && imgString.length() > 1) {
            imgString = imgString.substring(0, imgString.length() - 1);
        }
        return imgString;
    }

    public List<String> getImgList() {
        if (contentIsEmpty()) {
            return null;
        }
        List<String> list = new ArrayList<>(3);
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            String urlPath = publishImgAdapter.getList().get(i);
            if (!TextUtils.isEmpty(urlPath) && !urlPath.equals("add") && urlPath.startsWith("http")) {
                list.add(urlPath);
            }
        }
        // Unlike getImgString, having no uploaded paths also yields null rather than an empty
        // result.
        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    //设置最大可选择的图片数量
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    //获取第一张未上传的本地图片地址
    public String getNextUploadImgPath() {
        if (contentIsEmpty()) {
            return null;
        }
        String nextPathUrl = null;
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            String urlPath = publishImgAdapter.getList().get(i);
            // The first non-empty path that is neither the placeholder nor an http path; null when
            // all images start with "http".
            if (!TextUtils.isEmpty(urlPath) && !urlPath.equals("add") && !urlPath.startsWith("http")) {
                nextPathUrl = publishImgAdapter.getList().get(i);
                break;
            }
        }
        return nextPathUrl;
    }

    //设置第一张未上传的地址
    public void setNextPathUrl(String nextPathUrl) {
        if (contentIsEmpty()) {
            return;
        }
        // Finds the same entry getNextUploadImgPath returns and replaces it at that index. Nothing
        // changes when no local path remains.
        int index = -1;
        for (int i = 0; i < publishImgAdapter.getList().size(); i++) {
            String urlPath = publishImgAdapter.getList().get(i);
            if (!TextUtils.isEmpty(urlPath) && !urlPath.equals("add") && !urlPath.startsWith("http")) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        publishImgAdapter.getList().remove(index);
        publishImgAdapter.getList().add(index, nextPathUrl);
    }
}
