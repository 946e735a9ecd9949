/*
 * Hands out SharedPreferences and their editors in three scopes: per Activity, by custom name, and
 * the app-wide default file, all in MODE_PRIVATE. The named and default stores are fetched through
 * the application context, so no Activity or Service is held. Each getEditor call builds a fresh
 * Editor whose changes persist only after apply or commit.
 */
package com.garlevel.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * SharePreference的工具类
 */
public class SPUtil {

    private SPUtil() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * 获取{@link Activity}类中的{@link SharedPreferences}
     *
     * @param activity 如果是在Activity中调用，传入Activity.this.
     */
    public static SharedPreferences getSP(Activity activity) {
        // Activity.getPreferences uses a file named after the Activity's class, so each Activity
        // class has its own store.
        return activity.getPreferences(Context.MODE_PRIVATE);
    }

    /**
     * 获取{@link Context}类中创建自定义名称的{@link SharedPreferences}
     *
     * @param context  上下文。
     *                 如果使用{@link android.app.Service}.class中使用应传入，{@link android.app.Service}对象
     *                 如果是在继承{@link Activity}的类中调用应传入，Activity.this。
     *                 在{@link android.content.BroadcastReceiver}则传入调用onReceive方法中的context。
     *                ～～以上操作都是在UI线程中。
     * @param nameSP   在{@link android.app.Application}下保存的SharedPreferences名。
     *
     * @return 对应的{@link SharedPreferences}
     */
    public static SharedPreferences getSP(Context context, String nameSP) {
        // Within one process the same name returns the same SharedPreferences instance, so values
        // written under that name are seen by every caller using it.
        return context.getApplicationContext().getSharedPreferences(nameSP, Context.MODE_PRIVATE);
    }

    /**
     * 在当前上下文中获得默认的SharedPreferences。
     */
    public static SharedPreferences getSP(Context context) {
        // The default file is shared by the whole app, whichever context is passed in.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * 获取自定义的SharedPreferences编辑类
     */
    public static SharedPreferences.Editor getEditor(Context context, String nameSP) {
        SharedPreferences sharedPreferences = getSP(context, nameSP);
        // Changes made on the returned editor are lost unless apply or commit is called.
        return sharedPreferences.edit();
    }

    /**
     * 获得默认的SharedPreferences下的编辑类
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences sharedPreferences = getSP(context);
        return sharedPreferences.edit();
    }

    /**
     * {@link Activity}类下，SharedPreferences的编辑类
     *
     * @param activity 当前界面的实例
     */
    public static SharedPreferences.Editor getEditor(Activity activity) {
        SharedPreferences sharedPreferences = getSP(activity);
        return sharedPreferences.edit();
    }
}
