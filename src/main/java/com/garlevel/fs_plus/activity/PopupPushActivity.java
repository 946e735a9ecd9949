/*
 * Handles the tap on a system push notification and forwards its payload to the app. The "fspext"
 * extra is Base64-decoded as UTF-8 text and passed to App.sendMessage inside a Message. The
 * activity finishes on both the success path and the failure path.
 */
package com.garlevel.fs_plus.activity;

import android.os.Bundle;
import android.os.Message;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.garlevel.fs_plus.app.App;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

public class PopupPushActivity extends AndroidPopupActivity {

    static final String TAG = "PopupPushActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
        // A missing "fspext" entry, a null map or text that is not valid Base64 throws here. The
        // catch prints the stack trace and closes the activity without sending anything.
        try {
            String fspext = extMap.get("fspext");
            Base64.Decoder decoder = Base64.getDecoder();
            sendMessage(new String(decoder.decode(fspext), StandardCharsets.UTF_8));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
    private void sendMessage(String fsp) {
        // Message.obtain reuses a Message from the shared pool instead of allocating a new one.
        Message message = Message.obtain();
        // what is 1 (an open, TYPE_CLICK_OPEN of MyJPushMessageReceiver) and obj carries the decoded string.
        message.what = 1;
        message.obj = fsp;
        App.sendMessage(message);
    }
}
