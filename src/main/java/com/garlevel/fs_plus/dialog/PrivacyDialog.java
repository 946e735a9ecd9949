/*
 * Shows a consent dialog that the user cannot cancel and that spans the full screen width. Its
 * text holds two bracketed titles, each of which opens a web page when tapped. The constructor
 * inflates the layout and lets ButterKnife fill the view fields and route the button taps to
 * onClick. It then swallows every key, builds the clickable spans and sizes the window.
 * show(listener) displays the dialog and stores the callback. Tapping agree dismisses the dialog
 * and calls that callback, while tapping decline ends the whole process.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.utils.NewsIntentUtils;

/**
 * 隐私弹窗
 *
 */

public class PrivacyDialog extends Dialog {
    /**
     * Read only in the constructor, to get the display width for the window.
     */
    private Activity activity;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_yes)
    View btnYes;
    @BindView(R.id.tv_no)
    View btnNo;

    public PrivacyDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null));
        ButterKnife.bind(this);
        // Returning true consumes every key event, including back, so together with
        // setCancelable(false) the dialog can close only through its buttons.
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        setCancelable(false);

        // The builder's toString() flattens everything into one plain String, so content carries
        // no spans until the SpannableString below adds them.
        String content = "　　欢迎您使用佛山Plus客户端！为了更好的为您提供新闻阅读、发布评论等相关功能，我们会根据您使用服务的具体功能需要，收集必要的用户信息。您可通过阅读《服务协议》和《隐私协议》了解我们收集、使用、存储和共享个人信息的情况，以及对您个人隐私的保护措施。\n" +
                "　　佛山Plus客户端深知个人信息对您的重要性，并会尽全力保护您的个人信息安全可靠。\n" +
                new SpannableStringBuilder().append("　　请您务必审慎阅读、充分理解\n")
                        .append("　　1.为了缓存相关文件，我们会申请存储权限。您有权拒绝，但这将导致您无法使用相关特定功能。").append("\n")
                        .append("　　2.为了向您提供更好的服务，我们收集唯一设备识别码（IMEI/Mac/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息）以提供统计分析服务,").append("分析产品在不同终端设备上的表现，进一步优化产品内容。").append("\n")
                        .append("　　3.为了基于您的所在位置推荐附近资讯，我们可能会申请位置权限。").append("\n")
                        .append("　　如您同意，请点击“同意”开始接受我们的服务。")
                        .toString();

        SpannableString ss = new SpannableString(content);
        // Both titles must occur in content, because the span offsets come from these
        // first-occurrence indexes.
        int agreementStart = content.indexOf("《服务协议》");
        int privacyStart = content.indexOf("《隐私协议》");

        // Each span covers six characters: the two brackets plus the four characters inside them,
        // so "《服务协议》" runs from agreementStart to agreementStart + 6.
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {

                NewsIntentUtils.startWebViewActivity(getContext(),"https://info.newsportal.example/agreement.html","服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getmContext().getResources().getColor(R.color.text_color_red));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, agreementStart, agreementStart + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {

                // Opens the second bracketed title's page, using the same red, unstyled look as
                // the first span.
                NewsIntentUtils.startWebViewActivity(getContext(),"https://info.newsportal.example/privacy.html","隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getmContext().getResources().getColor(R.color.text_color_red));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, privacyStart, privacyStart + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        tvContent.setText(ss);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());


        // Makes the window as wide as the display, while the height follows the content.
        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度与屏幕等宽
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(p);
    }

    /**
     * Decline calls System.exit(0), ending the process. Agree does nothing until show() has stored
     * a non-null listener; then it dismisses the dialog and calls the listener with a null view.
     */
    @OnClick({R.id.tv_yes, R.id.tv_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                System.exit(0);
                break;
            case R.id.tv_yes:
                if (listener != null) {
                    dismiss();
                    listener.onClick(null);
                }
                break;
        }
    }

    private View.OnClickListener listener;

    /**
     * The listener is stored right after super.show(), and the buttons read it only when tapped.
     */
    public void show(View.OnClickListener listener) {
        super.show();
        this.listener = listener;
    }
}
