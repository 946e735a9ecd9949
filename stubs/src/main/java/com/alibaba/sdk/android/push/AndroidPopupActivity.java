// Stand-in for Aliyun mobile push's AndroidPopupActivity, the activity a vendor-channel notification
// opens. The notification's fields arrive as Intent extras "title", "summary" and "extraMap" (a JSON
// object as a string); onCreate hands them to onSysNoticeOpened as the SDK would.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("extraMap")) {
            onSysNoticeOpened(intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    AliyunMessageIntentService.toMap(intent.getStringExtra("extraMap")));
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
