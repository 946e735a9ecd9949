/*
 * Wraps Health Kit step access. check asks whether the health app is authorized, requestAuth opens
 * the consent screen, getToday reads today's summed step delta, and cancelAuthorization revokes
 * consent. One static SettingController is shared by check, getService and requestAuth, and it is
 * created lazily from the first activity passed in. Results arrive only through Task listeners,
 * never as return values.
 */
package com.garlevel.fs_plus.utils.step.emui;

import android.app.Activity;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.HiHealthStatusCodes;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.garlevel.fs_plus.utils.step.OnStepAuthListner;
import com.garlevel.fs_plus.utils.step.OnStepListner;

/**
 * @Description 第一步授权成功 第二次获取当前步数
 */
public class EmuiStepUtil {
    private static final String TAG = "EmuiStepUtil";

    /**
     * Created once and then kept, even when a later call passes a different activity.
     */
    private static SettingController mSettingController = null;

    public static void initService(Activity context) {
        if (mSettingController == null) {
            mSettingController = HuaweiHiHealth.getSettingController(context);
        }
    }

    public static void check(Activity context, final OnStepAuthListner onStepAuthListner) {
        Task<Boolean> mPermission = getService(context).getHealthAppAuthorization();
        // A successful completion reports the Boolean it carries; failure reports false.
        mPermission.addOnSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (onStepAuthListner != null) onStepAuthListner.onStepAuthCount(Boolean.TRUE.equals(result));
            }
        }).addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                if (onStepAuthListner != null) onStepAuthListner.onStepAuthCount(false);
            }
        });
    }

    /**
     * Creates the controller lazily, so check works without an earlier initService call.
     */
    public static SettingController getService(Activity context) {
        if (mSettingController == null) {
            initService(context);
        }
        return mSettingController;
    }

    /**
     * Reads the field without initializing it, so initService or getService must have run first.
     * The consent result comes back to the activity under requestCode.
     */
    public static void requestAuth(Activity context, final int requestCode) {
        String[] scopes = {"https://www.huawei.com/healthkit/step.read"};
        context.startActivityForResult(mSettingController.requestAuthorizationIntent(scopes, true), requestCode);
    }

    public static void cancelAuthorization(Activity context) {
        // Revokes consent through the consents controller. Both outcomes are only logged, and
        // nothing is reported to callers.
        HuaweiHiHealth.getConsentsController(context).cancelAuthorization(true)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Log.i(TAG, "cancelAuthorization success");
                        boolean clearData = true;
                        if (clearData) {
                            Log.i(TAG, "clearUserData success");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        Log.e(TAG, "cancelAuthorization exception");
                    }
                });
    }

    public static void getToday(Activity context, final OnStepListner onStepListner) {
        Task<SampleSet> response = HuaweiHiHealth.getDataController(context).readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA);
        response.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                int value = 0;
                if (sampleSet != null) {
                    // Every field of every point is parsed, and each success overwrites value, so
                    // the last integer-valued field wins. With no points, or no field that parses,
                    // the listener receives 0.
                    for (SamplePoint mSamplePoint : sampleSet.getSamplePoints()) {
                        for (Field map : mSamplePoint.getDataType().getFields()) {
                            try {
                                value = Integer.parseInt(String.valueOf(mSamplePoint.getFieldValue(map)));
                            } catch (Exception e) {
                                // non-integer field values are skipped
                            }
                        }
                    }
                }
                if (onStepListner != null) onStepListner.onStepCount(value);
            }
        });
        // On failure the step listener is never called, so a caller waiting for a count gets no
        // callback.
        response.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                String errorCode = e.getMessage();
                // The message is read as an integer status code when it is one.
                String errorMsg;
                try {
                    errorMsg = HiHealthStatusCodes.getStatusCodeMessage(Integer.parseInt(errorCode));
                } catch (NumberFormatException ex) {
                    // A non-numeric or null message is logged unchanged.
                    errorMsg = errorCode;
                }
                Log.w(TAG, errorCode + ": " + errorMsg);
            }
        });
    }
}
