// Stand-in for MobSDK's privacy-policy switch. ShareSDK (stand-in) hands out platforms only after the
// app has reported that the user accepted the policy, as the real SDK does.
package com.mob;

public class MobSDK {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    public static boolean isPolicyGranted() {
        return policyGranted;
    }
}
