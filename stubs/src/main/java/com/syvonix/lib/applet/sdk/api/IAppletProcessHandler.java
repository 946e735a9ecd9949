// Stand-in for the mini-program SDK's handler asked when the applet's "more" button is tapped; true
// lets the SDK show its more menu.
package com.syvonix.lib.applet.sdk.api;

import android.content.Context;

public interface IAppletProcessHandler {
    boolean onNavigationBarMoreButtonClicked(Context context, String appId);
}
