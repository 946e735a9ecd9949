/*
 * Wraps a one-tap carrier login SDK: initSdk sets it up in the main process, preLogin asks it to
 * get ready and reports the outcome, login shows its authorization page, and closePage dismisses
 * that page. login builds the page's look through generateUiConfig, which embeds a custom content
 * view from getContentView. The view's buttons and the system back press report the user's choice
 * by broadcasting one of the TYPE_* codes under the "LOGINACTION_BACK" action. Token results go
 * straight to the caller's OnLoginListener, while the other SDK events are only logged.
 */
package com.garlevel.fs_plus.user.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.utils.BroadcastManagerUtil
import com.garlevel.utilcode.bar.BarState
import com.garlevel.utilcode.util.MLog
import com.garlevel.utilcode.util.ResourceUtil
import com.rich.oauth.callback.InitCallback
import com.rich.oauth.callback.PreLoginCallback
import com.rich.oauth.callback.TokenCallback
import com.rich.oauth.core.RichAuth
import com.rich.oauth.core.UIConfigBuild
import com.rich.oauth.util.AuthConstants

import kotlin.jvm.JvmStatic

import org.json.JSONObject

/**
 * 验证登录帮助类
 */

object VerifyLoginHelper {

    /* SDK appId */
    private const val TENCENT_SDK_APP_ID = "YOUR_TENCENT_SDK_APP_ID"

    /**
     * Shared by every MLog line in this helper, so all SDK events can be filtered under one tag.
     */
    private const val TAG = "TencentVerifyLogin"

    //类型：
    // 0： 返回上一级
    // 1：验证码登录
    // 2：密码登录
    // 3：换绑手机登录
    const val TYPE_BACK = "0"
    /**
     * These codes travel as the payload of a single "LOGINACTION_BACK" broadcast rather than as
     * separate actions, so receivers must tell them apart by value.
     */
    const val TYPE_PHONE_LOGIN = "1"
    const val TYPE_PASSWORD_LOGIN = "2"
    const val TYPE_PHONE_BIND = "3"

    @JvmStatic
    fun initSdk(context: Context) {
        // Initialisation is skipped in every other process, so code running there does not get an
        // SDK initialised by this method.
        if (!App.isMainProcess(context)) return
        // The init outcome is only logged; nothing here reports it to callers or retries it.
        RichAuth.getInstance().init(context, TENCENT_SDK_APP_ID, object : InitCallback {
            override fun onInitSuccess() {
                MLog.d(TAG, "onInitSuccess")
            }

            override fun onInitFailure(errorMsg: String?) {
                MLog.e(TAG, "onInitFailure: $errorMsg")
            }
        })
    }

    /**
     * Declared as a fun interface so callers can pass a lambda; it reports only success or
     * failure, and the SDK's error message is not forwarded.
     */
    fun interface OnPreLoginListener {
        fun onResult(isSuccess: Boolean)
    }

    /**
     * 预登录，结果通过 callback 返回
     */
    @JvmStatic
    fun preLogin(activity: Activity, callback: OnPreLoginListener) {
        // Debug mode and the timeout are set again on every preLogin call, right before the
        // request, and 8000 is passed to the SDK unchanged.
        RichAuth.getInstance().setDebugMode(false)
        RichAuth.getInstance().setOverTime(8000)
        // Each SDK outcome maps to exactly one onResult call: success gives true, failure gives
        // false after logging errorMsg.
        RichAuth.getInstance().preLogin(activity, object : PreLoginCallback {
            override fun onPreLoginSuccess() {
                MLog.d(TAG, "onPreLoginSuccess")
                callback.onResult(true)
            }

            override fun onPreLoginFailure(errorMsg: String?) {
                MLog.e(TAG, "onPreLoginFailure: $errorMsg")
                callback.onResult(false)
            }
        })
    }

    /**
     * On failure both token and carrier are null; on success they are passed through exactly as
     * the SDK delivers them.
     */
    fun interface OnLoginListener {
        fun onResult(isSuccess: Boolean, token: String?, carrier: String?)
    }

    /**
     * 显示登录窗
     * @param activity 当前页面
     * @param isBindPhone 是否是手机换绑
     */
    @JvmStatic
    fun login(activity: Activity, isBindPhone: Boolean, callback: OnLoginListener) {
        // The UI config, and with it the custom content view, is rebuilt on every call, so
        // isBindPhone sets the button text, the visible buttons and the headline for this page
        // only.
        RichAuth.getInstance()
            .login(activity,
                object : TokenCallback {

                    override fun onLoginClickStart(context: Context?, jsonObject: JSONObject?) {
                        MLog.d(TAG, "onLoginClickStart, jsonObject: $jsonObject")
                    }

                    override fun onAuthLoginListener(context: Context?) {
                        MLog.d(TAG, "onAuthLoginListener")
                    }

                    override fun onLoginClickComplete(context: Context?, jsonObject: JSONObject?) {
                        MLog.d(TAG, "onLoginClickComplete, jsonObject: $jsonObject")
                    }

                    override fun onCheckboxChecked(context: Context?, jsonObject: JSONObject?) {
                        MLog.d(TAG, "onCheckboxChecked, jsonObject: $jsonObject")
                    }

                    // The caller is notified before the log line, so the token reaches the
                    // listener even if logging is slow.
                    override fun onTokenSuccessResult(token: String?, carrier: String?) {
                        callback.onResult(true, token, carrier)
                        MLog.d(TAG, "onTokenSuccessResult, token: $token, carrier: $carrier")
                    }

                    override fun onTokenFailureResult(error: String?) {
                        callback.onResult(false, null, null)
                        MLog.e(TAG, "onTokenFailureResult: $error")
                    }

                    // The system back press sends the same TYPE_BACK broadcast as the custom
                    // return button, but unlike that button it does not call closeOauthPage here.
                    override fun onPressBackListener(context: Context?) {
                        MLog.d(TAG, "onPressBackListener")
                        BroadcastManagerUtil.getInstance(context).sendBroadcast("LOGINACTION_BACK", TYPE_BACK)
                    }

                    override fun onCheckboxCheckedChange(isChecked: Boolean) {
                        MLog.d(TAG, "onCheckboxCheckedChange, checked: $isChecked")
                    }
                },
                generateUiConfig(activity, isBindPhone)
            )
    }

    /**
     * 关闭授权页
     */
    @JvmStatic
    fun closePage() {
        // This is the same call each custom button in getContentView makes right after sending its
        // broadcast.
        RichAuth.getInstance().closeOauthPage()
    }

    /**
     * 生成授权页的UI配置
     */
    private fun generateUiConfig(context: Context, isBindPhone: Boolean): UIConfigBuild {
        // Setters are applied to one builder and frozen by build() at the end; the numeric sizes
        // and offsets go to the SDK as raw values in its own units.
        val uiConfigBuild = UIConfigBuild.Builder()
        uiConfigBuild.setAuthContentView(getContentView(context, R.layout.custom_full_port, isBindPhone))    //全屏模式中使用，自定义contentview
        uiConfigBuild.setStatusBar(Color.TRANSPARENT, true) //沉浸式状态栏，设置状态栏背景颜色，状态栏文字是否为黑色
        uiConfigBuild.setFitsSystemWindows(false)

        //手机号码
        uiConfigBuild.setNumberColor(ResourceUtil.getColor(context, R.color.text_color3)) //号码文字颜色
        uiConfigBuild.setNumberSize(32, true) //号码文字大小和是否设置粗体
        uiConfigBuild.setNumberOffsetX(0) //号码域偏移X轴
        uiConfigBuild.setNumFieldOffsetY(275)

        //登录按钮
        uiConfigBuild.setLoginBtnBg(R.drawable.onekey_bg) //登录按钮背景图片
        // In bind mode the button shows the phone-bind submit text, otherwise the login submit
        // text.
        uiConfigBuild.setLoginBtnText(if (isBindPhone) context.getString(R.string.user_phoneBindSubmit) else context.getString(R.string.user_phoneLoginSubmit)) //按钮文字
        uiConfigBuild.setLoginBtnTextSize(18) //按钮文字大小
        uiConfigBuild.setLoginBtnTextBold(false)
        uiConfigBuild.setLoginBtnWidth(800) //登录按钮宽度
        uiConfigBuild.setLoginBtnHight(52)
        uiConfigBuild.setLoginBtnTextColor(ResourceUtil.getColor(context, R.color.white))
        uiConfigBuild.setLogBtnOffsetY(380) //登录按钮偏移Y轴
        uiConfigBuild.setLogBtnMarginLeft(30) //登录按钮相对屏幕左边LEFT的偏移距离
        uiConfigBuild.setLogBtnMarginRight(30)

        //选择框
        uiConfigBuild.setProtocolSelected(false) //设置协议复选框默认是否勾选
        // Because the protocol box starts unchecked, tapping login without checking it shows a
        // toast with the check tip instead of proceeding.
        uiConfigBuild.setUnCheckWay(AuthConstants.AUTHUNCHECKWAY_TOAST) //未勾选协议时点击登录按钮弹窗方式
        uiConfigBuild.setCheckTipText(context.getString(R.string.user_protocolCheckTip)) //未勾选协议时弹窗的提示语

        //协议
        uiConfigBuild.setProtocol(context.getString(R.string.user_userAgreement),
            "https://content.newsapp.example/agreement.html") //协议
        uiConfigBuild.setSecondProtocol(context.getString(R.string.user_privacyAgreement),
            "https://content.newsapp.example/privacy.html") //第二协议
        uiConfigBuild.setPrivacyContentText(context.getString(R.string.user_privacyContent)) //协议基本文本内容，不包含协议
        uiConfigBuild.setPrivacyBookSymbol(true) //协议基本文本内容是否在《》中
        uiConfigBuild.setPrivacyColor(ResourceUtil.getColor(context, R.color.text_color3),
            ResourceUtil.getColor(context, R.color.text_color_gray_b6))  //协议文字颜色
        uiConfigBuild.setPrivacyOffsetY_B(70) //协议域偏移Y轴，相对于屏幕底部
        uiConfigBuild.setPrivacyMarginLeft(30) //协议域相对于屏幕左边LEFT的距离
        uiConfigBuild.setPrivacyMarginRight(30) //协议域相对于屏幕右边RIGHT的距离
        uiConfigBuild.setPrivacyTextSize(12) //基础协议文字大小
        // These ARGB literals exceed Int range, so Kotlin types them as Long and toInt() is needed
        // to pass them as colour ints.
        uiConfigBuild.setClauseBaseColor(0xff666666.toInt()) //协议基本颜色
        uiConfigBuild.setClauseColor(0xff0085d0.toInt()) //协议颜色
        uiConfigBuild.setIsGravityCenter(true) //协议是否居中

        //协议栏左侧点击框
        uiConfigBuild.setCheckBoxLocation(0) //设置点击框在协议栏的位置
        uiConfigBuild.setCheckBoxImageWidth(15) //checkbox图标宽度
        uiConfigBuild.setCheckBoxImageheight(15) //checkbox图标高度

        //协议页
        uiConfigBuild.setPrivacyNavBgColor(ResourceUtil.getColor(context, R.color.text_color3)) //协议页导航栏背景颜色
        uiConfigBuild.setPrivacyNavTextColor(ResourceUtil.getColor(context, R.color.text_color3)) //协议页导航栏文字颜色
        uiConfigBuild.setPrivacyNavTextSize(18)
        uiConfigBuild.setPrivacyNavReturnBackClauseLayoutResID(R.layout.layout_verify_title)

        // Asks the SDK to close the authorization page by itself when login finishes.
        uiConfigBuild.setAutoClosAuthPage(true)                  //是否自动关闭授权页
        uiConfigBuild.setAppLanguageType(0) //sdk界面语言类型
        return uiConfigBuild.build()
    }

    /**
     * 自定义授权页的内容视图
     */
    private fun getContentView(context: Context, layoutRes: Int, isBindPhone: Boolean): View {
        // The full-size RelativeLayout (-1 is MATCH_PARENT) only supplies layout params for
        // inflation; the inflated view is not attached to it and is returned alone.
        val rootView = RelativeLayout(context)
        rootView.layoutParams = RelativeLayout.LayoutParams(-1, -1)
        val inflater = LayoutInflater.from(context)
        val inflateView = inflater.inflate(layoutRes, rootView, false)
        // The cast requires the layout's root element to be a RelativeLayout; any other root
        // throws ClassCastException.
        val contentView = inflateView as RelativeLayout
        val ivBack = contentView.findViewById<View>(R.id.ibReturn)
        // Every view lookup is null-checked, so the layout may leave out any of these views
        // without crashing.
        if (ivBack != null) {
            val layoutParams = ivBack.layoutParams
            // The page draws under a transparent status bar with fitsSystemWindows off, so the
            // return button is pushed down by the status bar height; non-margin params get no
            // shift.
            if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin = BarState.getStatusBarHeight(context) //处理沉浸式问题
            // Each custom button first records the click with Tracker, then broadcasts its code,
            // then closes the page, so receivers hear the choice while the page is still being
            // dismissed.
            ivBack.setOnClickListener(View.OnClickListener {
                Tracker.onClick(it)
                BroadcastManagerUtil.getInstance(context).sendBroadcast("LOGINACTION_BACK", TYPE_BACK)
                RichAuth.getInstance().closeOauthPage()
            })
        }
        val tvSlogan = contentView.findViewById<TextView>(R.id.tvSlogan)
        // The slogan is empty when the operator type is not "1", "2" or "3", because
        // getOperatorName falls back to an empty string.
        if (tvSlogan != null) tvSlogan.text = getOperatorName(context)
        val ibOtherPhone = contentView.findViewById<ImageButton>(R.id.ibOtherPhone)
        if (ibOtherPhone != null) {
            // Exactly one of the two alternative buttons is visible: bind mode shows ibOtherPhone
            // (TYPE_PHONE_BIND), login mode shows ibOtherLogin (TYPE_PHONE_LOGIN).
            ibOtherPhone.visibility = if (isBindPhone) View.VISIBLE else View.GONE
            ibOtherPhone.setOnClickListener(View.OnClickListener {
                Tracker.onClick(it)
                BroadcastManagerUtil.getInstance(context).sendBroadcast("LOGINACTION_BACK", TYPE_PHONE_BIND)
                RichAuth.getInstance().closeOauthPage()
            })
        }
        val ibOtherLogin = contentView.findViewById<View>(R.id.ibOtherLogin)
        if (ibOtherLogin != null) {
            ibOtherLogin.visibility = if (isBindPhone) View.GONE else View.VISIBLE
            ibOtherLogin.setOnClickListener(View.OnClickListener {
                Tracker.onClick(it)
                BroadcastManagerUtil.getInstance(context).sendBroadcast("LOGINACTION_BACK", TYPE_PHONE_LOGIN)
                RichAuth.getInstance().closeOauthPage()
            })
        }
        val tvTopTipe = contentView.findViewById<TextView>(R.id.tvTopTip)
        // The headline follows the same isBindPhone choice as the button text in generateUiConfig.
        if (tvTopTipe != null) tvTopTipe.text = if (isBindPhone) context.getString(R.string.user_bindPhone) else context.getString(R.string.user_welcomeLogin)
        return contentView
    }

    /**
     * 获取运营商名称
     */
    private fun getOperatorName(context: Context): String =
        when (RichAuth.getInstance().getOperatorType(context)) {
            "1" -> context.getString(R.string.user_chinaMobileSupport)
            "2" -> context.getString(R.string.user_chinaUnicomSupport)
            "3" -> context.getString(R.string.user_chinaTelecomSupport)
            else -> ""
        }

}
