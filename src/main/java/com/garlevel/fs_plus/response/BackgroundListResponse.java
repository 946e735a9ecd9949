/*
 * Names its content "data" and parses the string given to parseInfo into a list of BackgroundModel
 * when that string is non-empty; parseJson does nothing.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.BackgroundModel;

import java.util.List;

    public class BackgroundListResponse extends BaseResponse {
        public List<BackgroundModel> list;

        @Override
        public void parseJson(String content) {

        }

        @Override
        public void parseInfo(String content) {

            // Null or empty content skips parsing, so list stays null rather than becoming an
            // empty list, and readers must check for null before iterating.
            if (!TextUtils.isEmpty(content)) {
                list = App.getGson().fromJson(content, new TypeToken<List<BackgroundModel>>() {
                }.getType());
            }

        }

        @Override
        public String getContentName() {
            return "data";
        }
    }
