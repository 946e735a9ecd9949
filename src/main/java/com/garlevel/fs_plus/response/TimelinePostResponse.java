/*
 * Reads a TimelinePostModel from the whole JSON in parseJson and wraps each of its posts in a
 * PostHodlerModel. The holder's type is 102 when the post has any video or audio, and 100
 * otherwise. getContentName returns null and parseInfo is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PageData;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;
import com.garlevel.fs_plus.model.TimelinePostModel;

import java.util.ArrayList;
import java.util.List;

public class TimelinePostResponse extends BaseResponse {

    public List<PostHodlerModel> list;

    public TimelinePostModel model;

    private PageData pageData;

    @Override
    public void parseJson(String json) {
        model = App.getGson().fromJson(json,TimelinePostModel.class);

        // list is created before the checks, so a null model or empty data gives an empty list,
        // not null.
        list = new ArrayList<>();
        if(model!=null&&model.getData()!=null&&model.getData().size()>0){
            for(PostModel postModel:model.getData()){
                PostHodlerModel holderModel = new PostHodlerModel();

                // 含视频或音频的帖子用 102，其余用 100
                if((postModel.getVideos()!=null&&postModel.getVideos().size()>0)||(postModel.getAudios()!=null&&postModel.getAudios().size()>0)){
                    holderModel.setType(102);
                }else{
                    holderModel.setType(100);
                }
                holderModel.setPostModel(postModel);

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
