/*
 * Reads a PostCommentInfoModel from the whole JSON in parseJson and exposes its comment data and
 * page info. Each comment is wrapped in a PostHodlerModel of type 101 in list. createTime records
 * the last comment's creation time. getContentName returns null and parseInfo is empty.
 */
package com.garlevel.fs_plus.response;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PageData;
import com.garlevel.fs_plus.model.PostCommentInfoModel;
import com.garlevel.fs_plus.model.PostCommentModel;
import com.garlevel.fs_plus.model.PostHodlerModel;

import java.util.ArrayList;
import java.util.List;

public class TimelineCommentResponse extends BaseResponse {
    public List<PostCommentModel> data;

    public PageData pageData;
    public List<PostHodlerModel> list;
    /**
     * Left unchanged, and so 0 on a new instance, when there are no comments. Otherwise it is the
     * last comment's time, so times 900, 850, 800 give 800.
     */
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void parseJson(String json) {
        // Needs non-empty JSON: Gson returns null for null or empty input, and the next line
        // dereferences model.
        PostCommentInfoModel model = App.getGson().fromJson(json,new TypeToken<PostCommentInfoModel>(){}.getType());
        data = model.getData();
        pageData = model.getPageData();

        if(data!=null&&data.size()>0){
            createTime = data.get(data.size()-1).getCreateTime();

        }

        // list is always created anew, so it is empty rather than null when there are no comments.
        // Each comment's content is logged at verbose level before it is wrapped.
        list = new ArrayList<>();
        if(data!=null&&data.size()>0){
            for(PostCommentModel postCommentModel:data){
                Log.v("**************"  , ""+postCommentModel.getContent());
                PostHodlerModel holderModel = new PostHodlerModel();
                // Type 101 marks a comment holder; TimelinePostResponse uses 100 and 102 for post
                // holders.
                holderModel.setType(101);
                holderModel.setPostCommentModel(postCommentModel);
                list.add(holderModel);
            }
        }
    }

    @Override
    public String getContentName() {
        return null;
    }


    @Override
    public void parseInfo(String json) {

    }
}
