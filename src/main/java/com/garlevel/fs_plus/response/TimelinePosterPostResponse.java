/*
 * Deserializes a JSON array of posts into PostModel objects, wraps each one in a PostHodlerModel
 * tagged with a view type, and records the last post's createTime as the cursor for loading the
 * next page. parseInfo does all the work, parseJson is empty, and getContentName returns the key
 * "posts".
 */
package com.garlevel.fs_plus.response;

import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.PostHodlerModel;
import com.garlevel.fs_plus.model.PostModel;

import java.util.ArrayList;
import java.util.List;

public class TimelinePosterPostResponse extends BaseResponse {
    public List<PostModel> listTemp; // 接口返回数据
    public List<PostHodlerModel> list;//转化后的UI数据
    /**
     * Stays 0 unless parseInfo has parsed at least one post.
     */
    public long createTime;//游标值

    /**
     * 游标值(用作上拉加载更多参数)
     *
     * @return
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * 游标值(用作上拉加载更多参数)
     *
     * @param createTime
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }


    @Override
    public String getContentName() {
        return "posts";//把返回数据中key为"posts"的值给object
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        Log.v("TimelinePostResponse", "TimelinePosterPostResponse " + " json  " + json);
        // A null or empty json string makes Gson return null, which leaves list empty and
        // createTime untouched.
        listTemp = App.getGson().fromJson(json, new TypeToken<List<PostModel>>() {
        }.getType());
        list = new ArrayList<>();
        if (listTemp != null && listTemp.size() > 0) {
            for (PostModel temp : listTemp) {
                PostHodlerModel model = new PostHodlerModel();
                // Type 102 is chosen when the post has at least one video or audio, otherwise 100;
                // a post with no videos and two audios gets 102.
                if ((temp.getVideos() != null && temp.getVideos().size() > 0) || (temp.getAudios() != null && temp.getAudios().size() > 0)) { // 视频
                    model.setType(102);
                } else { // 普通
                    model.setType(100);
                }
                model.setPostModel(temp);
                list.add(model);
            }
        }
        if (listTemp != null && listTemp.size() > 0) {
            // The last element wins whatever the order: for posts with createTime 30, 20, 10 the
            // cursor becomes 10.
            createTime = listTemp.get(listTemp.size() - 1).getCreateTime();//游标值(用作上拉加载更多参数)
        }
    }
}
