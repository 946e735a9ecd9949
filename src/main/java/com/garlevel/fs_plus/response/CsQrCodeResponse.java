/*
 * Stores the raw string passed to parseInfo in qrCodeUrl without any JSON parsing; parseJson is a
 * no-op and the content name is "data".
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;

public class CsQrCodeResponse extends BaseResponse {
	public String qrCodeUrl;
	@Override
	public void parseJson(String content) {

	}

	@Override
	public void parseInfo(String content) {
		qrCodeUrl=content;
	}

	@Override
	public String getContentName() {
		return "data";
	}

}
