/*
 * Changes an Activity window's status bar and navigation bar colour, transparency, icon darkness
 * and visibility through static methods. Most public methods branch on SDK level. From Lollipop
 * they set window bar colours and system UI flags directly. On KitKat they add a translucent flag
 * and paint a fake bar View added to the decor view, which later calls find again by a fixed id
 * and reuse. Dark icons use the platform light-bar flags, plus reflection on window parameters for
 * MIUI 6+ and Flyme 4+. BarState supplies bar heights, navigation bar presence and ROM support
 * checks.
 */
package com.garlevel.utilcode.bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.graphics.ColorUtils;

import com.garlevel.utilcode.R;
import com.garlevel.utilcode.util.OSUtil;
import com.garlevel.utilcode.util.ReflectUtil;
import com.garlevel.utilcode.util.ScreenUtil;

/*
 * A util that helps to change status bar and navigation bar
 */
public class BarUtil {

    private static final String TAG = "BarUtil";

    /**
     * These name a MIUI static flag field per bar, a Window method and the class holding those
     * fields; setMIUIBarIcon looks them all up by reflection.
     */
    private static final String MIUI_FLAG_STATUS_BAR_DARK_MODE = "EXTRA_FLAG_STATUS_BAR_DARK_MODE";
    private static final String MIUI_FLAG_NAVIGATION_BAR_DARK_MODE = "EXTRA_FLAG_NAVIGATION_BAR_DARK_MODE";
    private static final String MIUI_METHOD_SET_EXTRA_FLAGS = "setExtraFlags";
    private static final String MIUI_WINDOWS_MANAGER_LAYOUT_PARAMS = "android.view.MiuiWindowManager$LayoutParams";

    /**
     * These fields are read from the window's layout params on Flyme: the first holds the
     * dark-icon bit, and the second is the flag word that bit is set in or cleared from.
     */
    private static final String FLYMEOS_FLAG_DAKR_STATUS_BAR_ICON = "MEIZU_FLAG_DARK_STATUS_BAR_ICON";
    private static final String FLYMEOS_FLAG_WINDOWS_MANAGER_LAYOUT_PARAMS = "meizuFlags";

    /**
     * These ids find the fake bars inside the decor view. The tag key marks views whose top margin
     * already includes the status bar height.
     */
    private static final int ANDROID_CONTENT_ID = android.R.id.content;
    private static final int FAKE_STATUS_BAR_VIEW_ID = R.id.utilcode_fake_status_bar_view;
    private static final int FAKE_NAVIGATION_BAR_VIEW_ID = R.id.utilcode_fake_navigation_bar_view;
    private static final int TAG_OFFSET_STATUS_BAR = R.id.utilcode_status_bar_offset_tag;

    private BarUtil() { throw new UnsupportedOperationException("you can't instantiate me..."); }

    /**
     * 给状态栏变色
     * @param activity the activity
     * @param color 颜色
     */
    public static void colorStatusBar(Activity activity, int color) {
        // With ratio 0, blendARGB returns color unchanged, so no black is mixed in.
        colorStatusBar(activity, color, Color.BLACK, 0);
    }

    /**
     * 给状态栏变色
     * @param activity the activity
     * @param color 颜色
     * @param ratio 与半透明黑（行业常用并默认）混合的比率
     */
    public static void colorStatusBar(Activity activity, int color, float ratio) {
        colorStatusBar(activity, color, Color.BLACK, ratio);
    }

    /**
     * 给状态栏变色
     * @param activity the activity
     * @param color 颜色
     * @param blendColor 颜色混合
     * @param ratio 混合的比率
     */
    public static void colorStatusBar(Activity activity, int color, int blendColor, float ratio) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android 5.0
            // The translucent flag is cleared first because the window ignores the status bar
            // colour while it is set. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour
            // to be drawn at all.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // blendARGB mixes each ARGB channel as color*(1-ratio)+blendColor*ratio. For example,
            // white with black at 0.5 keeps alpha 0xFF and gives each colour channel near 0x7F, a
            // mid grey.
            activity.getWindow().setStatusBarColor(ColorUtils.blendARGB(color, blendColor, ratio));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Android 4.4
            // KitKat has no status bar colour API, so the bar is made translucent and a fake View
            // of status bar height is painted in its place.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            setupFakeStatusBar(activity).setBackgroundColor(ColorUtils.blendARGB(color, blendColor, ratio));
            // Direct children of the content view are set to fit system windows, so they are
            // padded clear of the bar area instead of lying under the fake bar.
            setContentChildFitsSystemWindows(activity, true);
        }
    }

    /**
     * 给导航栏变色
     * @param activity the activity
     * @param color 颜色
     */
    public static void colorNavigationBar(Activity activity, int color) {
        colorNavigationBar(activity, color, Color.BLACK, 0);
    }

    /**
     * 给导航栏变色
     * @param activity the activity
     * @param color 颜色
     * @param ratio 与半透明黑（行业常用并默认）混合的比率
     */
    public static void colorNavigationBar(Activity activity, int color, float ratio) {
        colorNavigationBar(activity, color, Color.BLACK, ratio);
    }

    /**
     * 给导航栏变色
     * @param activity the activity
     * @param color 颜色
     * @param blendColor 颜色混合
     * @param ratio 混合的比率
     */
    public static void colorNavigationBar(Activity activity, int color, int blendColor, float ratio) {
        // Nothing happens below KitKat, or when BarState finds the real screen no larger than the
        // usable screen, meaning there is no navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && BarState.hasNavigationBar(activity)) { // Android 4.4
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android 5.0
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // As with the status bar, the translucent navigation flag must be off for
                // setNavigationBarColor to take effect.
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                activity.getWindow().setNavigationBarColor(ColorUtils.blendARGB(color, blendColor, ratio));
            } else {
                // KitKat path: the bar is made translucent and a fake View at the bottom edge, or
                // the end edge in landscape, carries the colour.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                setupFakeNavigationBar(activity).setBackgroundColor(ColorUtils.blendARGB(color, blendColor, ratio));
                setContentChildFitsSystemWindows(activity, true);
            }
        }
    }

    /**
     * 透明状态栏 在不支持的低版本系统下，设置半透明（黑色透明度为0.2）
     * @param activity the activity
     */
    public static void transparentStatusBar(Activity activity) {
        // On Lollipop up to M without MIUI 6+ or Flyme 4+, dark status icons are unsupported, so
        // ratio 0.2 gives blendARGB(TRANSPARENT, BLACK, 0.2), alpha 51 (0x33000000), a dim bar.
        // From M on, or on KitKat itself, the ratio is 0 and the bar is fully transparent.
        translucentStatusBar(activity, Color.BLACK, (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && !BarState.supportStatusBarDarkFont()) ? 0.2f : 0);
    }

    /**
     * 半透明状态栏
     * @param activity the activity
     * @param ratio 透明度(0-1)
     */
    public static void translucentStatusBar(Activity activity, float ratio) {
        translucentStatusBar(activity, Color.BLACK, ratio);
    }

    /**
     * 透明状态栏
     * @param activity the activity
     * @param color 颜色
     * @param ratio 透明度(0-1)
     */
    public static void translucentStatusBar(Activity activity, int color, float ratio) {
        // Below KitKat there are no translucent bars, so the call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android 5.0
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // ratio is the share of color. 0 gives fully transparent, 1 gives color itself, and
            // 0.5 with black gives alpha near 0x7F.
            activity.getWindow().setStatusBarColor(ColorUtils.blendARGB(Color.TRANSPARENT, color, ratio)); // 设置状态栏颜色为透明，而不是预设配色
            // setSystemUiVisibility replaces the whole flag set, so a light status bar flag set
            // earlier is dropped; call setStatusBarFont after this. LAYOUT_FULLSCREEN lets content
            // draw under the status bar, and LAYOUT_STABLE reports insets as if the bars were
            // visible.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {   // Android 4.4
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Unlike colorStatusBar, content children are not set to fit system windows here, so
            // content extends under the fake bar.
            setupFakeStatusBar(activity).setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, color, ratio));
        }
    }

    /**
     * 透明导航栏 在不支持的低版本系统下，设置半透明（黑色透明度为0.2）
     * @param activity the activity
     */
    public static void transparentNavigationBar(Activity activity) {
        // Same choice as transparentStatusBar, but keyed on dark navigation bar support (Oreo or
        // MIUI 6+).
        translucentNavigationBar(activity, Color.BLACK, (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && !BarState.supportNavigationBarDark()) ? 0.2f : 0);
    }

    /**
     * 半透明导航栏
     * @param activity the activity
     * @param ratio 透明度(0-1)
     */
    public static void translucentNavigationBar(Activity activity, float ratio) {
        translucentNavigationBar(activity, Color.BLACK, ratio);
    }

    /**
     * 透明导航栏
     * @param activity the activity
     * @param color 颜色
     * @param ratio 透明度(0-1)
     */
    public static void translucentNavigationBar(Activity activity, int color, float ratio) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // Android 5.0
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setNavigationBarColor(ColorUtils.blendARGB(Color.TRANSPARENT, color, ratio)); // 设置导航栏颜色为透明，而不是预设配色
            // This also replaces every existing UI flag. LAYOUT_HIDE_NAVIGATION lets content lay
            // out behind the navigation bar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {   // Android 4.4
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // This path makes no hasNavigationBar check, but the fake view's size comes out 0 when
            // BarState finds no navigation bar.
            setupFakeNavigationBar(activity).setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, color, ratio));
        }
    }

    /**
     * 全屏
     * @param activity the activity
     * @param fullScreenStatusBar whether full screen status bar
     * @param fullScreenNavigationBar whether full screen navigation bar
     */
    public static void fullScreen(Activity activity, boolean fullScreenStatusBar, boolean fullScreenNavigationBar) {
        // The FULLSCREEN and layout flags used below exist only from Jelly Bean.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) return;
        // Building on the current flags keeps unrelated bits, such as the light status bar flag,
        // intact.
        int option = activity.getWindow().getDecorView().getSystemUiVisibility();
        // With true, FULLSCREEN is cleared and any fake status bar is shown, while
        // LAYOUT_FULLSCREEN is left as it was. With false, both flags are set and the fake bar is
        // hidden.
        if (fullScreenStatusBar) {
            option &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
            View fakeStatusBarView = activity.getWindow().getDecorView().findViewById(FAKE_STATUS_BAR_VIEW_ID);
            if (fakeStatusBarView != null) fakeStatusBarView.setVisibility(View.VISIBLE);
        } else {
            option |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            View fakeStatusBarView = activity.getWindow().getDecorView().findViewById(FAKE_STATUS_BAR_VIEW_ID);
            if (fakeStatusBarView != null) fakeStatusBarView.setVisibility(View.INVISIBLE);
        }

        // The navigation flags and the fake navigation view are touched only when BarState detects
        // a navigation bar. Otherwise only the status bar part applies.
        if (BarState.hasNavigationBar(activity)) {
            if (fullScreenNavigationBar) {
                option &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                View fakeNavigationBarView = activity.getWindow().getDecorView().findViewById(FAKE_NAVIGATION_BAR_VIEW_ID);
                if (fakeNavigationBarView != null) fakeNavigationBarView.setVisibility(View.VISIBLE);
            } else {
                option |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                View fakeNavigationBarView = activity.getWindow().getDecorView().findViewById(FAKE_NAVIGATION_BAR_VIEW_ID);
                if (fakeNavigationBarView != null) fakeNavigationBarView.setVisibility(View.INVISIBLE);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, IMMERSIVE_STICKY lets a swipe show the hidden bars briefly and
            // hide them again without clearing the hide flags.
            option |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(option);
    }

    /**
     * 偏移效果（使内容不会出现在状态栏里,用于在使用了状态栏黑色文字后发现内容出现在状态栏了）
     * @param context the context
     * @param fakeStatusBar 若为不为null,则高度会动态改变
     * @param views views
     */
    public static void offsetFromStatusBar(Context context, View fakeStatusBar, View... views) {
        offsetFromStatusBar(context, fakeStatusBar, false, views);
    }

    /**
     * 偏移效果（使内容不会出现在状态栏里,用于在使用了状态栏黑色文字后发现内容出现在状态栏了）
     * @param context the context
     * @param fakeStatusBar 若为不为null,则高度会动态改变
     * @param reset whether reset offset attributes
     * @param views views
     */
    public static void offsetFromStatusBar(Context context, View fakeStatusBar, boolean reset, View... views) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        // For example, with a status bar height of 72 px and topMargin 10, the first call gives 82
        // and tags the view. A repeat call sees the tag and leaves it at 82. A reset call restores
        // 10 and sets the tag to false.
        int statusBarHeight = BarState.getStatusBarHeight(context);
        if (fakeStatusBar != null) {
            // fakeStatusBar must already have layout params. Its height is written into that
            // object: status bar height, or 0 on reset.
            ViewGroup.LayoutParams layoutParams = fakeStatusBar.getLayoutParams();
            if (reset) {
                layoutParams.height = 0;
            } else {
                layoutParams.height = statusBarHeight;
            }
        }

        // A null varargs array ends the call here; a null element inside it would throw on getTag.
        if (views == null) return;
        for (View view : views) {
            // A missing or non-Boolean tag counts as not yet offset.
            boolean alreadyOffset = (view.getTag(TAG_OFFSET_STATUS_BAR) instanceof Boolean) && (boolean) view.getTag(TAG_OFFSET_STATUS_BAR);
            if (alreadyOffset && reset) {
                offsetTopMargin(-statusBarHeight, view);
                view.setTag(TAG_OFFSET_STATUS_BAR, false);
            } else if (!reset && !alreadyOffset) {
                offsetTopMargin(statusBarHeight, view);
                view.setTag(TAG_OFFSET_STATUS_BAR, true);
            }
        }
    }

    /**
     * The view's LayoutParams must be MarginLayoutParams, or the cast throws ClassCastException.
     * offset is added to the top margin, so a negative value undoes an earlier offset.
     */
    public static void offsetTopMargin(int offset, View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + offset, layoutParams.rightMargin, layoutParams.bottomMargin);

        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置状态栏字体是否是黑色
     * @param activity the activity
     * @param darkFont 是否是黑色字体
     */
    public static void setStatusBarFont(Activity activity, boolean darkFont) {
        // Both ROM helpers run at every SDK level and return early on other or older ROMs; the
        // platform flag then also applies from M on.
        setMIUIBarIcon(activity, MIUI_FLAG_STATUS_BAR_DARK_MODE, darkFont);
        setFlymeOSStatusBarFont(activity, darkFont);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0
            // Only the LIGHT_STATUS_BAR bit is changed, and other flags are kept. The set bit
            // gives dark icons on a light bar.
            int option = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (darkFont) {
                option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                option &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    /**
     * 设置底部导航栏图标是否是黑色
     * @param activity the activity
     * @param darkIcon true - dark, false - light
     */
    public static void setNavigationBarIcon(Activity activity, boolean darkIcon) {
        // Without a navigation bar the method returns before changing anything.
        if (!BarState.hasNavigationBar(activity)) return;

        setMIUIBarIcon(activity, MIUI_FLAG_NAVIGATION_BAR_DARK_MODE, darkIcon);
        // From Oreo, LIGHT_NAVIGATION_BAR is toggled the same way, keeping other bits. There is no
        // Flyme step for the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0
            int option = activity.getWindow().getDecorView().getSystemUiVisibility();
            if (darkIcon) {
                option |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                option &= (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
        }
    }

    private static void setMIUIBarIcon(Activity activity, String flag, boolean darkIcon) {
        // Below MIUI 6 the reflection is skipped entirely.
        if (OSUtil.getMIUIVersionNo() < 6) return;

        try {
            // get the layoutParams value by flag
            Object layoutParamsVal = ReflectUtil.reflectType(MIUI_WINDOWS_MANAGER_LAYOUT_PARAMS).getReflectField(flag).getObject();
            // For a field value v, the call is setExtraFlags(v, v) for dark and setExtraFlags(0,
            // v) for light, so v is always the second argument. A ReflectException is only logged,
            // so the caller continues.
            ReflectUtil.reflectObject(activity.getWindow()).invokeMethod(MIUI_METHOD_SET_EXTRA_FLAGS, new Class[]{int.class, int.class}, new Object[]{darkIcon ? (int) layoutParamsVal : 0, (int) layoutParamsVal});
        } catch (ReflectUtil.ReflectException e) {
            Log.e(TAG, "setMIUIBarIcon: key: " + flag + ", dark: " + darkIcon, e);
        }
    }

    private static void setFlymeOSStatusBarFont(Activity activity, boolean darkFont) {
        if (OSUtil.getFlumeOSVersionNo() < 4) return;

        try {
            // Both ints are read from the window's attributes object, and the combined flag word
            // is written back into that same object.
            ReflectUtil reflectUtil = ReflectUtil.reflectObject(activity.getWindow().getAttributes());
            ReflectUtil darkFlagObj = reflectUtil.getReflectField(FLYMEOS_FLAG_DAKR_STATUS_BAR_ICON);
            ReflectUtil meizuFlagObj = reflectUtil.getReflectField(FLYMEOS_FLAG_WINDOWS_MANAGER_LAYOUT_PARAMS);

            int darkFlag = (int) darkFlagObj.getObject();
            int meizuFlags = (int) meizuFlagObj.getObject();

            // For example, with meizuFlags 0b0100 and darkFlag 0b1000, dark gives 0b1100 and light
            // gives 0b0100; the other bits are untouched.
            reflectUtil.setReflectField(FLYMEOS_FLAG_WINDOWS_MANAGER_LAYOUT_PARAMS, darkFont ? (meizuFlags | darkFlag) : (meizuFlags & (~darkFlag)));
        } catch (ReflectUtil.ReflectException e) {
            Log.e(TAG, "setMIUIBarIcon: darkFont: " + darkFont, e);
        }
    }

    private static View setupFakeStatusBar(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Lookup by id means repeated calls add at most one fake view. Making it visible again
        // undoes an earlier hide by fullScreen.
        View fakeStatusBarView = decorView.findViewById(FAKE_STATUS_BAR_VIEW_ID);
        if (fakeStatusBarView == null) {
            fakeStatusBarView = createFakeStatusBar(activity);
            decorView.addView(fakeStatusBarView);
        }

        fakeStatusBarView.setVisibility(View.VISIBLE);

        return fakeStatusBarView;
    }

    private static View createFakeStatusBar(Activity activity) {
        int statusBarHeight = BarState.getStatusBarHeight(activity);
        View fakeStatusBarView = new View(activity);
        // The view spans the full width at the top, with height from the platform
        // status_bar_height dimen, which is 0 when that resource is not found.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        param.gravity = Gravity.TOP;
        fakeStatusBarView.setLayoutParams(param);
        fakeStatusBarView.setId(FAKE_STATUS_BAR_VIEW_ID);

        return fakeStatusBarView;
    }

    private static View setupFakeNavigationBar(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View fakeNavigationBarView = decorView.findViewById(FAKE_NAVIGATION_BAR_VIEW_ID);
        if (fakeNavigationBarView == null) {
            fakeNavigationBarView = createFakeNavigationBar(activity);
            decorView.addView(fakeNavigationBarView);
        }

        fakeNavigationBarView.setVisibility(View.VISIBLE);

        return fakeNavigationBarView;
    }

    private static View createFakeNavigationBar(Activity activity) {
        // This height is 0 when BarState finds no navigation bar, so the fake view then takes no
        // space.
        int navigationBarHeight = BarState.getNavigationBarHeight(activity);
        View fakeNavigationBarView = new View(activity);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, navigationBarHeight);
        param.gravity = Gravity.BOTTOM;
        // In landscape the bar becomes a vertical strip on the end edge, with its width taken from
        // the same height value.
        if (ScreenUtil.isLandscape(activity)) {
            param.width = navigationBarHeight;
            param.height = ViewGroup.LayoutParams.MATCH_PARENT;
            param.gravity = Gravity.END;
        }
        fakeNavigationBarView.setLayoutParams(param);
        fakeNavigationBarView.setId(FAKE_NAVIGATION_BAR_VIEW_ID);

        return fakeNavigationBarView;
    }

    private static void setContentChildFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // Only direct children of the content view change; deeper views keep their own
        // fitsSystemWindows setting.
        ViewGroup content = activity.findViewById(ANDROID_CONTENT_ID);
        int childCount = content.getChildCount();
        for (int i = 0; i < childCount; i++) {
            content.getChildAt(i).setFitsSystemWindows(fitSystemWindows);
        }
    }
}
