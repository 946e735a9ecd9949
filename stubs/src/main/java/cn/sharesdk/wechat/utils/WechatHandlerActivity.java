// Stand-in for ShareSDK's WechatHandlerActivity, the WXEntryActivity base that WeChat opens when the
// user taps a shared card. Without WeChat, a run or test opens it with the card's extra text as the
// Intent extra "messageExt"; onCreate hands it to onShowMessageFromWXReq and the activity finishes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null && getIntent().hasExtra("messageExt")) {
            WXMediaMessage msg = new WXMediaMessage();
            msg.messageExt = getIntent().getStringExtra("messageExt");
            onShowMessageFromWXReq(msg);
        }
        finish();
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
