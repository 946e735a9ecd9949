/*
 * Parses the "liveUrls" content into a list of LiveModel and gives each day's first entry a day
 * label, so consecutive items from the same day share one label; getStartId derives the last
 * item's id on demand.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.LiveModel;
import com.garlevel.fs_plus.utils.TimeUtils;

import java.util.List;

public class LiveAnnounceResponse extends BaseResponse {

    public List<LiveModel> list;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        if (!TextUtils.isEmpty(content)) {
            list = App.getGson().fromJson(content, new TypeToken<List<LiveModel>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                String pretime = null;
                // 同一天只在第一条显示日期
                for (LiveModel liveModel : list) {
                    String showTime = TimeUtils.getDayString(liveModel.getStartTime());
                    // Only the previous label is compared: for days A, A, B, A, labels are set on
                    // items 1, 3 and 4, and item 2 keeps whatever showTime it was parsed with.
                    if (pretime == null || !TextUtils.equals(pretime, showTime)) {
                        liveModel.setShowTime(showTime);
                        pretime = showTime;
                    }
                }

            }

        }

    }

    public int getStartId() {
        // Computed from the current list on each call, unlike the startId fields of other
        // responses, and -1 when there are no items.
        if (list == null || list.size() == 0) {
            return -1;
        } else {
            return list.get(list.size() - 1).getId();
        }
    }


    @Override
    public String getContentName() {
        return  "liveUrls";
    }
}
