/*
 * A dialog for SMS verification codes. Tapping the countdown text asks the callback to send a
 * code, then starts a one-second ticker that shows the remaining seconds and turns back into a
 * resend prompt after countDownMax seconds. The right button passes a non-empty entered code to
 * onConfirm and closes the dialog, and the left button just closes it. isSending and the single
 * timer field stop a second send while a countdown runs. setISendMsgDialog must be called before
 * those taps, since the handlers call the callback without a null check.
 */
package com.garlevel.fs_plus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.teltelix.lib.utils.L;
import com.garlevel.baselib.utils.CommonUtils;
import com.garlevel.fs_plus.R;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 发送短信弹窗
 *
 */

public class SendMsgDialog extends Dialog {
    private Activity activity;
    private TextView tvTitle, tvPhoneNum, tvCountDown;
    private EditText edtCode;
    private Button btnLeft, btnRight;
    private View vDivider;
    /**
     * Non-null only while a countdown is running; dispose() resets it to null.
     */
    private Disposable seckillTimeDisposable = null;
    /**
     * Countdown length in seconds, used both for the displayed value and as the stop tick.
     */
    private int countDownMax = 60;// 秒
    /**
     * True from a send tap until the timer reaches countDownMax, so taps during the countdown are
     * ignored.
     */
    boolean isSending;

    public SendMsgDialog(Activity activity) {
        super(activity, R.style.dialog);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_send_sms_confirm, null);
        setContentView(view);


        tvTitle = view.findViewById(R.id.tvTitle);
        tvPhoneNum = view.findViewById(R.id.tvPhoneNum);
        edtCode = view.findViewById(R.id.edt_code);
        tvCountDown = view.findViewById(R.id.tvCountDown);
        btnLeft = view.findViewById(R.id.btnLeft);
        vDivider = view.findViewById(R.id.vDivider);
        btnRight = view.findViewById(R.id.btnRight);

        tvCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // The callback runs first, then the flag is set and the timer starts.
                if (!isSending) {
                    mISendMsgDialog.onStartSend();
                    isSending = true;
                    startUpdateTimer();
                }
            }
        });
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // An empty code is ignored and the dialog stays open.
                if (TextUtils.isEmpty(edtCode.getText().toString())) {
                    return;
                }
                mISendMsgDialog.onConfirm(edtCode.getText().toString());
                dismiss();
            }
        });


        setCancelable(true);
        Window window = getWindow();
        // Without a window only the dim and width setup is skipped, because the listeners are
        // already attached.
        if (window == null) {
            return;
        }
        window.setDimAmount(0.6f);
        WindowManager.LayoutParams params = window.getAttributes();
        // Window width is 82% of the screen width, truncated: on a 1080 px wide screen, 1080 ×
        // 0.82 = 885.6 gives 885.
        params.width = (int) (CommonUtils.getScreenSize(getContext())[0] * 0.82f);
        window.setAttributes(params);
    }

    public void setPhone(String phone) {
        // Concatenating with "" turns a null phone into the text "null" rather than throwing.
        tvPhoneNum.setText("" + phone);
    }

    /**
     * 倒计时通知
     */
    private void startUpdateTimer() {

        if (seckillTimeDisposable == null) {
            // interval(0, 1 s) emits 0 at once, then 1, 2 and so on, off the main thread. That is
            // why the UI changes are posted through runOnUiThread. With countDownMax 60, tick 0
            // shows "60s", tick 59 shows "1s", and tick 60 stops the timer and shows the resend
            // text.
            seckillTimeDisposable = Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(final Long integer) throws Exception {
                            L.i("倒计时：" + integer + " " + countDownMax);

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (integer >= countDownMax) {
                                        // Clearing the field lets the next send tap start a fresh
                                        // timer.
                                        dispose();
                                        isSending = false;
                                        tvCountDown.setText("重发验证码");
                                    } else {
                                        tvCountDown.setText((countDownMax - integer) + "s");
                                    }
                                }
                            });
                        }
                    })
                    .subscribe();
        }
    }

    private void dispose() {
        if (seckillTimeDisposable != null) {
            seckillTimeDisposable.dispose();
            seckillTimeDisposable = null;
        }
    }

    ISendMsgDialog mISendMsgDialog;

    public void setISendMsgDialog(ISendMsgDialog ISendMsgDialog) {
        mISendMsgDialog = ISendMsgDialog;
    }

    /**
     * onStartSend asks the host to send a code; onConfirm receives the non-empty code the user
     * typed.
     */
    public interface ISendMsgDialog {
        void onConfirm(String code);

        void onStartSend();
    }
}
