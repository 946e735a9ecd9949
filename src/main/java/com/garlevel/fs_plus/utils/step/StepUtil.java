/*
 * Picks a step source by ROM. MIUI is read synchronously, while EMUI first checks authorization
 * asynchronously and then either reads steps or starts consent. On other ROMs the listener is
 * never called.
 */
package com.garlevel.fs_plus.utils.step;

import android.app.Activity;

import com.garlevel.fs_plus.utils.RomUtil;
import com.garlevel.fs_plus.utils.step.emui.EmuiStepUtil;
import com.garlevel.fs_plus.utils.step.miui.MiuiStepUtil;

public class StepUtil {
    /**
     * Request code for the consent screen, whose result returns to the passed activity.
     */
    public static final int EMUI_REQUEST_AUTH = 100002;

    public static void getTodaySteps(final Activity context, final OnStepListner onStepListner) {
        if (RomUtil.isMiui()) {
            int count = MiuiStepUtil.getTodaySteps(context);
            if (onStepListner != null) onStepListner.onStepCount(count);
        } else if (RomUtil.isEmui()) {
            EmuiStepUtil.check(context, new OnStepAuthListner() {
                @Override
                public void onStepAuthCount(boolean isAuth) {
                    if (isAuth) {
                        EmuiStepUtil.getToday(context, onStepListner);
                    } else {
                        // Must run before requestAuth, which uses the cached controller directly.
                        EmuiStepUtil.initService(context);
                        EmuiStepUtil.requestAuth(context, EMUI_REQUEST_AUTH);
                    }
                }
            });
        }
    }
}
