/*
 * Reads the whole body passed to parseJson as a NetResult wrapping a string, and keeps its data as
 * inviteCode only when ret is 1.
 */
package com.garlevel.fs_plus.response;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.common.data.entity.NetResult;

public class InvitePhoneResponse extends BaseResponse {
	public String inviteCode;

	@Override
	public void parseJson(String content) {
		if(TextUtils.isEmpty(content)) return;
		try {
			NetResult<String> result = App.getGson().fromJson(content
					, new TypeToken<NetResult<String>>() {
					}.getType());
			// The null check on getRet guards the unboxing in the comparison; any ret other than 1
			// leaves inviteCode null.
			if(result != null && result.getRet() != null && result.getRet() == 1){
				inviteCode = result.getData();
			}

		} catch (Exception e) {
			// Parse failures are printed and swallowed, so inviteCode stays null.
			e.printStackTrace();
		}
	}

	@Override
	public void parseInfo(String content) {

	}

	@Override
	public String getContentName() {
		return null;
	}
}
