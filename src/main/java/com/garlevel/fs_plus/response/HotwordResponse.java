/*
 * Parses the "data" content into a list of HotWordModel and keeps the last word's id in startId;
 * parseJson is unused.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.HotWordModel;

import java.util.List;

public class HotwordResponse extends BaseResponse {


    public List<HotWordModel> list;
    /**
     * Stays -1 when content is empty or the list parses as null or empty.
     */
    public int startId = -1;

    @Override
    public void parseJson(String content) {

    }

    @Override
    public void parseInfo(String content) {
        if(!TextUtils.isEmpty(content)){
            list = App.getGson().fromJson(content, new TypeToken<List<HotWordModel>>() {}.getType());
            if (list != null && list.size() > 0) {
                // With ids 3, 8, 2 in response order, startId is 2: the id of the last entry, not
                // the largest.
                startId = list.get(list.size() - 1).getId();
            }
        }
    }

    @Override
    public String getContentName() {
        return  "data";
    }
}
