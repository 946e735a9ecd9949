package com.garlevel.fs_plus.wallet;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.Screens;
import com.garlevel.fs_plus.common.util.RouteHelper;
import com.garlevel.fs_plus.model.UserInfoModel;
import com.garlevel.fs_plus.utils.SharedPreferencesUtils;
import com.garlevel.fs_plus.wallet.activity.WalletMainActivity;
import com.garlevel.fs_plus.wallet.data.WalletModelFactory;
import com.garlevel.fs_plus.wallet.widget.NineGridKeyboard;
import com.garlevel.standin.StandInServer;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the wallet tests share: the signed-in member, the stand-in backend's log, waiting for the program
 * (network answers arrive on background threads and come back through the main looper), and the screens'
 * own controls (the safe keyboard, the confirm dialogs).
 */
final class WalletRun {
    static final String TOKEN = "tok-wallet-7";

    private WalletRun() {}

    /** A fresh backend with one member, signed in the way the app keeps a member (the "user" preferences). */
    static Application signIn() {
        StandInServer.reset();
        StandInServer.put("members", "[{\"id\":7,\"token\":\"" + TOKEN + "\",\"nickname\":\"阿钱\","
                + "\"phonenumber\":\"13800000007\"}]");
        Application app = RuntimeEnvironment.getApplication();
        UserInfoModel member = new Gson().fromJson("{\"id\":7,\"token\":\"" + TOKEN + "\",\"nickname\":\"阿钱\","
                + "\"phonenumber\":\"13800000007\"}", UserInfoModel.class);
        SharedPreferencesUtils.setUser(app, member);
        // the wallet state is kept per process; a new test is a new start of the program
        WalletModelFactory.getWalletConfig(app).clear();
        return app;
    }

    /** Runs the main looper, its clock moving with real time (delayed posts run as on a device), until the condition holds. */
    static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    static <T> T untilValue(String what, Supplier<T> value) {
        Object[] got = new Object[1];
        until(what, () -> (got[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    /** Gives the program a moment for calls that should not happen (or not change anything). */
    static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The screen the intent names, created, started and resumed as Android would. */
    static <T extends Activity> T open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The wallet home, reached by the app's wallet link, once it knows the account's state. */
    static WalletMainActivity openWallet(Activity host) {
        RouteHelper.redirectToPage(host, "foshanplus://my/wallet");
        WalletMainActivity wallet = open(started(host, WalletMainActivity.class));
        until("the account state", () -> !calls("/payment/base/getUserStatus").isEmpty()
                && WalletModelFactory.getWalletConfig(wallet).getWalletState() >= 0);
        return wallet;
    }

    /** The next screen the activity started (plain or for a result). */
    static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = untilValue(expected.getSimpleName() + " to be started", () -> shadowOf(from).getNextStartedActivity());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return intent;
    }

    /** The confirm dialog now showing whose message is this text. */
    static Dialog dialog(String message) {
        return untilValue("a dialog saying " + message, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                TextView content = d.findViewById(R.id.tvContent);
                if (d.isShowing() && content != null && message.equals(content.getText().toString())) return d;
            }
            return null;
        });
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the fragment now shown in the activity (the last one added that is visible). */
    static View page(FragmentActivity activity) {
        return untilValue("a page", () -> {
            Fragment shown = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getView() != null) shown = f;
            }
            return shown == null ? null : shown.getView();
        });
    }

    /** Types digits on the wallet's safe keyboard under this view (1-9, then an empty key, 0 and delete). */
    static void typeOnKeyboard(View root, String digits) {
        NineGridKeyboard keyboard = find(root, NineGridKeyboard.class);
        assertNotNull("a safe keyboard on the screen", keyboard);
        RecyclerView keys = find(keyboard, RecyclerView.class);
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            until("the keyboard's keys", () -> keys.findViewHolderForAdapterPosition(position) != null);
            Screens.tap(keys.findViewHolderForAdapterPosition(position).itemView);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The first view of this type in the shown part of the tree. */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The params of every request to this path that reached the backend, oldest first. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> calls(String path) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : StandInServer.requests()) {
            if (path.equals(r.get("path"))) out.add((Map<String, Object>) r.get("params"));
        }
        return out;
    }

    static Map<String, Object> lastCall(String path) {
        List<Map<String, Object>> all = untilValue("a request to " + path, () -> {
            List<Map<String, Object>> c = calls(path);
            return c.isEmpty() ? null : c;
        });
        return all.get(all.size() - 1);
    }

    /** Every request that reached the backend carried the member's token. */
    static boolean allSigned() {
        for (Map<String, Object> r : StandInServer.requests()) {
            if (!TOKEN.equals(r.get("token"))) return false;
        }
        return true;
    }
}
