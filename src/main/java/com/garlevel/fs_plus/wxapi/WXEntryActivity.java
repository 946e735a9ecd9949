/*
 * Routes a message forwarded from WeChat into the app. The message's messageExt is appended to a
 * fixed URI prefix, and the resulting URI decides where the app goes next. If
 * App.isMainActivityExist is set, the URI string is handed to NewsIntentUtils.launchFromOtherApp.
 * Otherwise a new activity is started with the URI as intent data: StartActivity while the stored
 * privacy flag is 0, and MainActivity for any other value. onReq and onResp do nothing.
 */
package com.garlevel.fs_plus.wxapi;

import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.activity.StartActivity;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.utils.NewsIntentUtils;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.utilcode.util.MLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		super.onShowMessageFromWXReq(msg);
		// 判断用户是否点击“同意隐私政策、用户协议”
		int privacyInit = (Integer) SharedPreferencesUtils.read(this,
				SharedPreferencesUtils.SpEnum.PrivacyInit.getFileName(),
				SharedPreferencesUtils.SpEnum.PrivacyInit.getObjectName(), 0);
		// A null message is allowed here and is treated the same as a message with no messageExt.
		String msgExt = msg == null ? null : msg.messageExt;
		Uri uri = getJumpUri(msgExt);
		MLog.d("WXEntryActivity", "onShowMessageFromWXReq" +
				", isMainActivityExist: " + App.isMainActivityExist +
				", privacyInit: " + privacyInit +
				", msgExt: " + msgExt +
				", uri: " + uri);

		if (App.isMainActivityExist) {
			NewsIntentUtils.launchFromOtherApp(this, uri != null ? uri.toString() : null);
		} else {
			// 0 is also the default that read returns when nothing is stored, so an install that
			// has never saved the flag goes through StartActivity.
			if (privacyInit == 0) {
				Intent intent = new Intent(this, StartActivity.class);
				intent.setData(uri);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, MainActivity.class);
				intent.setData(uri);
				startActivity(intent);
			}
		}
	}

	private Uri getJumpUri(String msgExt) {
		try {
			return Uri.parse("fsp://foshanplus/news" + msgExt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {

	}
}
