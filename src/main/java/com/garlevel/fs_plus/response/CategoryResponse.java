/*
 * Parses the "category" content into one CategoryModel, and logs at verbose level whatever reaches
 * parseJson and parseInfo.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;
import android.util.Log;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.CategoryModel;

public class CategoryResponse extends BaseResponse {
	public CategoryModel category;

	@Override
	public void parseJson(String content) {
		Log.v("parseJson ","parseJson  json "+content);
	}

	@Override
	public void parseInfo(String content) {
		Log.v("parseJson ","parseJson  content "+content);
		// Null or empty content is logged but not parsed, so category stays null.
		if(!TextUtils.isEmpty(content)) {
			category = App.getGson().fromJson(content, CategoryModel.class);
		}
	}

	@Override
	public String getContentName() {
		return "category";
	}

}
