/*
 * Shows, in one vertical list, every poster from one TimelineCategoryModel, from a list of them,
 * or from both. Callers set the category or categories, the type, the subtitle and the author
 * click listener before the fragment builds its view. initView creates the adapter, and initData
 * flattens the posters and hands them to it. Pull-to-refresh is off, and the loading callbacks do
 * nothing.
 */
package com.garlevel.fs_plus.fragment;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bytedance.applog.tracker.Tracker;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.adapter.PosterExtAdapter;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AuthorListFragment extends BaseFragment implements
        XRecyclerView.LoadingListener ,View.OnClickListener {

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;


    private PosterExtAdapter adapter;

    private TimelineCategoryModel mediaModel;
    private List<TimelineCategoryModel> list;
    private String subTitle;
    private String type;
    public void setCategoryModel(TimelineCategoryModel mediaModel){
        this.mediaModel = mediaModel;
    }

    public void setCategoryModels(List<TimelineCategoryModel> list){
        this.list= list;
    }
    public void setType(String type){
        this.type = type ;
    }

    public void setSubTitle(String subTitle){
        this.subTitle = subTitle ;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_author_list;
    }

    @Override
    protected void initView() {
        // The adapter is built here, so expand calls made earlier only store the flag and do not
        // reach it.
        adapter = new PosterExtAdapter(mContext,recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager
                (getActivity(), LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(false);
        // Passes the listener held at this moment. Calling setAuthorListener after initView does
        // not update the adapter.
        adapter.setAuthorListener(toAuthorListener);
    }

    @Override
    protected void initData() {
        adapter.setType(type);
        adapter.setSubTitle(subTitle);

        // Posters are gathered one level deep: a category's own posters, then those of its direct
        // children, and grandchildren are not visited. For example, a category with 2 posters and
        // children holding 3 and 0 yields 5 posters, in that order.
        List<PosterModel> posterModels = new ArrayList<>();
        if (mediaModel!=null){
            // Top-level poster lists are added without a null check, so each one must be non-null.
            // Child lists may be null or empty and are skipped.
            posterModels.addAll(mediaModel.getPosters());
            for (TimelineCategoryModel timelineCategoryModel : mediaModel.getChildCategories()){
                if (timelineCategoryModel.getPosters()!=null && timelineCategoryModel.getPosters().size()>0){
                    posterModels.addAll(timelineCategoryModel.getPosters());
                }
            }
        }
        // When both mediaModel and list are set, the list's posters come after mediaModel's.
        if (list!=null){
            for (TimelineCategoryModel timelineCategoryModel : list){
                posterModels.addAll(timelineCategoryModel.getPosters());
                for (TimelineCategoryModel tm : timelineCategoryModel.getChildCategories()){
                    if (tm.getPosters()!=null && tm.getPosters().size()>0){
                        posterModels.addAll(tm.getPosters());
                    }
                }
            }
        }
        adapter.setList(posterModels);
    }


    @Override
    protected void initListener() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    boolean isExpand=true ;
    /**
     * Records the flag and forwards it only when the adapter already exists.
     */
    public void expand(boolean isExpand){
        this.isExpand=isExpand;
        if (adapter!=null){
            adapter.expand(isExpand);
        }
    }

    public View.OnClickListener toAuthorListener;
    public void setAuthorListener(View.OnClickListener toAuthorListener){
        this.toAuthorListener = toAuthorListener;
    }
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

    }
}
