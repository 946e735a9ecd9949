package com.syvonix.mop.plugins.apis.media

import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.AudioRecorder
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordStateListener

private const val START_RECORD = "startRecord"

/**
 * The user refused the Android RECORD_AUDIO permission: the requested scope is marked refused, as
 * it was marked granted only once the permission was granted, and startRecord fails with auth deny.
 */
class RecordDeniedAction(
    private val scopeManager: AppletScopeManager,
    private val scopeRequest: ScopeRequest,
    private val callback: ICallback,
) : () -> Unit {
    override fun invoke() {
        scopeRequest.requestScopeList.forEach { scopeManager.authResultCallback(it.scope, false) }
        callback.authDeny(START_RECORD)
    }
}

/**
 * The applet page may not ask for the permission at all: the scope is marked refused as for a
 * denial, but startRecord fails with its own message so the applet can tell the two apart.
 */
class RecordDisallowAction(
    private val scopeManager: AppletScopeManager,
    private val scopeRequest: ScopeRequest,
    private val callback: ICallback,
) : () -> Unit {
    override fun invoke() {
        scopeRequest.requestScopeList.forEach { scopeManager.authResultCallback(it.scope, false) }
        callback.onFail(apiFail(START_RECORD, "permission disallowed by applet"))
    }
}

/**
 * Recorder state listener that does nothing; AudioRecordPlugin follows the recorder through its
 * event listener instead.
 */
object RecordStateIgnorer : RecordStateListener {
    override fun onStateChange(state: AudioRecorder.RecordState) {
    }

    override fun onError(error: String?) {
    }
}
