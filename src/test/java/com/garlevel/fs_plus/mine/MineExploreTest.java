package com.garlevel.fs_plus.mine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlevel.baselib.utils.HttpRequest;
import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.activity.MainActivity;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineExploreTest {
    @Test
    public void explore() throws Exception {
        StandInServer.reset();
        UserInfoModel u = new Gson().fromJson("{\"id\":1,\"token\":\"sample-token\",\"nickname\":\"街坊小李\"}", UserInfoModel.class);
        SharedPreferencesUtils.setUser(RuntimeEnvironment.getApplication(), u);
        HttpRequest.setToken("sample-token");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        a.findViewById(R.id.rl_4).performClick();
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        a.findViewById(R.id.rl_5).performClick();
        for (int i = 0; i < 100; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        dump(a.getWindow().getDecorView(), "");
        for (java.util.Map<String, Object> r : StandInServer.requests()) System.out.println("REQ " + r.get("path") + " " + r.get("status") + " " + r.get("params"));
    }

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? safe(v) : "";
        if (v.getVisibility() == View.VISIBLE) System.out.println(ind + v.getClass().getSimpleName() + " " + id + t);
        else return;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    static String safe(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#"; } }
}
