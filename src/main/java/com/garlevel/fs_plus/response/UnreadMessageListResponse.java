/*
 * Parses the string given to parseInfo as a JSON array of ReceiveMessage into list, and records
 * the id of the last message as startId for requesting more.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.ReceiveMessage;

import java.util.List;

public class UnreadMessageListResponse extends BaseResponse {
    public List<ReceiveMessage> list;
    // data中messages集合中id值最小的值,即最后的值
    public int startId = -1;

    @Override
    public String getContentName() {
        return "messages";
    }

    @Override
    public void parseJson(String json) {

    }

    @Override
    public void parseInfo(String json) {
        if (!TextUtils.isEmpty(json)) {
            list = App.getGson().fromJson(json,
                    new TypeToken<List<ReceiveMessage>>(){}.getType());
            // startId keeps -1 when the input is null, empty or an empty array; for ids 90, 85, 81
            // it becomes 81.
            if (list != null && list.size() > 0) {
                startId = list.get(list.size() - 1).getId();
            }
        }
    }
}
