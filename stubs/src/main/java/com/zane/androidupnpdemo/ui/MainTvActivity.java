// Stand-in for the DLNA casting module's MainTvActivity: lists the TVs found on the network and casts
// the video of the "videourl" extra to the one tapped. There is no network search here: the list holds
// only the devices the run adds (addDevice, or the system property "standin.dlna.devices",
// comma-separated names); a cast is kept (getLastCast) instead of being sent.
package com.zane.androidupnpdemo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainTvActivity extends Activity {
    public static final String EXTRA_VIDEO_URL = "videourl";

    private static final List<String> DEVICES = new ArrayList<>();
    private static volatile String[] lastCast;

    public static void startActivity(Context context, String videoUrl) {
        Intent intent = new Intent(context, MainTvActivity.class);
        intent.putExtra(EXTRA_VIDEO_URL, videoUrl);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static synchronized void addDevice(String name) {
        DEVICES.add(name);
    }

    public static synchronized void clearDevices() {
        DEVICES.clear();
    }

    /** {device name, video url} of the last cast, or null. */
    public static String[] getLastCast() {
        return lastCast;
    }

    private static synchronized List<String> devices() {
        List<String> list = new ArrayList<>(DEVICES);
        String prop = System.getProperty("standin.dlna.devices");
        if (prop != null) {
            for (String d : prop.split(",")) if (!d.trim().isEmpty()) list.add(d.trim());
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String url = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        final List<String> devices = devices();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView status = new TextView(this);
        status.setText(devices.isEmpty() ? "No TV found" : "Choose a TV");
        root.addView(status);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, devices));
        list.setOnItemClickListener((parent, view, position, id) -> {
            lastCast = new String[]{devices.get(position), url};
            status.setText("Casting to " + devices.get(position));
        });
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
    }
}
