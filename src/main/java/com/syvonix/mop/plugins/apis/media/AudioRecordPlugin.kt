/*
 * Implements the applet's startRecord and stopRecord calls on top of the singleton AudioRecorder.
 * startRecord asks the scope manager for scope.record and then requests the RECORD_AUDIO runtime
 * permission. Only when both pass does it configure a recording, install listeners that report
 * state to the host activity and the finished file to the caller, and start. A scope listener
 * registered in onCreate stops recording when scope.record is later disallowed, and onDestroy
 * unregisters it. The host context must be a FinAppHomeActivity.
 */
package com.syvonix.mop.plugins.apis.media

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.applet_scope.bean.AppletScopeBean
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.mop.plugins.base.utils.file.FileUtils
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.AudioRecorder
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.RecordConfig
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordEventListener
import com.syvonix.mop.plugins.externallibs.recorderlib.recorder.listener.RecordFileListener
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class AudioRecordPlugin(activity: Activity) : AppletApi(activity) {

    private val homeActivity: FinAppHomeActivity = getContext() as FinAppHomeActivity
    /**
     * Key passed to the home activity's notifyUsingRecord and cancelUsing so it can track this
     * plugin's use of recording.
     */
    private val hashId: Int = hashCode()
    private val scopeManager = AppletScopeManager(context, homeActivity.appId)

    constructor(context: Context) : this(context as Activity)

    override fun apis(): Array<String> = arrayOf("startRecord", "stopRecord")

    override fun onCreate() {
        super.onCreate()

        scopeManager.registerScopeChange(object : AppletScopeManager.AppletScopeListener {
            override fun onScopeChanged(scopeBean: AppletScopeBean) {
                if (scopeBean.scope == "scope.record" && scopeBean.isDisallow) {
                    // Stops with no callback, because no applet request is waiting on this stop.
                    stopRecording(JSONObject(), null)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        scopeManager.unregisterScopeChange()
    }

    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "startRecord" -> {
                val appletScopeManager = AppletScopeManager(context, appId)
                val scopeRequest =
                    ScopeRequest().apply {
                        addScope("scope.record")
                    }
                appletScopeManager.requestScope(scopeRequest) { isAllow ->
                    if (isAllow) {
                        // The allowed result for the scope is reported inside startRecording, and
                        // only after the runtime permission is granted.
                        startRecording(param, appletScopeManager, scopeRequest, callback)
                    } else {
                        appletScopeManager.authResultCallback("scope.record", false)
                        callback.authDeny(event)
                    }
                }
            }
            "stopRecord" -> stopRecording(param, callback)
        }
    }

    @Suppress("LongMethod", "ComplexMethod")
    private fun startRecording(
        param: JSONObject,
        appletScopeManager: AppletScopeManager,
        scopeRequest: ScopeRequest,
        callback: ICallback
    ) {
        homeActivity
            .askForPermissions(permission.RECORD_AUDIO)
            .onGranted {

                // The request holds a single scope, so first() is scope.record.
                appletScopeManager.authResultCallback(
                    scopeRequest.requestScopeList.first().scope,
                    true
                )
                val config = RecordConfig()
                config.sampleRate = 8000
                // The when subject is the fixed literal "auto", which matches no branch, so source
                // resolves to MediaRecorder.AudioSource.DEFAULT.
                config.source =
                        when("auto") {
                            "voice_recognition" -> MediaRecorder.AudioSource.VOICE_RECOGNITION
                            "voice_communication" -> MediaRecorder.AudioSource.VOICE_COMMUNICATION
                            "camcorder" -> MediaRecorder.AudioSource.CAMCORDER
                            "mic" -> MediaRecorder.AudioSource.MIC
                            else -> MediaRecorder.AudioSource.DEFAULT
                        }
                config.recordDir = homeActivity.mAppConfig.getMiniAppTempPathWithUserId(homeActivity)
                // With the fixed subject "mp3" the format is MP3, so the branch below sets bitRate
                // to 16.
                config.format = when("mp3") {
                    "pcm" -> RecordConfig.RecordFormat.PCM
                    "PCM" -> RecordConfig.RecordFormat.PCM
                    "wav" -> RecordConfig.RecordFormat.WAV
                    "aac" -> RecordConfig.RecordFormat.AAC
                    "mp3" -> RecordConfig.RecordFormat.MP3
                    else -> RecordConfig.RecordFormat.MP3
                }
                if (config.format == RecordConfig.RecordFormat.MP3) {
                    config.bitRate = 16
                } else {
                    config.bitRate = 12
                }
                // min(60000, 600000) is 60000, so duration is 60000.
                config.duration =
                        Math.min(60000, 1000 * 60 * 10).toLong()
                // Listeners are set on the shared singleton on every start, so a later startRecord
                // replaces the listeners and callback of an earlier one.
                AudioRecorder.getInstance().setRecordStateListener(RecordStateIgnorer)
                AudioRecorder.getInstance().setRecordEventListener(object : RecordEventListener {
                    override fun onStateChanged(state: AudioRecorder.RecordState) {
                        when (state) {
                            // RECORDING marks recording as in use on the home activity under
                            // hashId; any other state clears that mark.
                            AudioRecorder.RecordState.RECORDING ->
                                homeActivity.notifyUsingRecord(hashId)
                            else ->
                                homeActivity.cancelUsing(hashId)
                        }
                    }

                    override fun onError(error: String?) {
                        // An error clears the in-use mark and fails the call with errCode 10001
                        // and the message, or an empty string when there is none.
                        homeActivity.cancelUsing(hashId)
                        callback.onFail(
                            JSONObject()
                                .put("errCode", 10001)
                                .put("errMsg", error ?: "")
                        )
                    }
                })
                AudioRecorder.getInstance().setRecordFileListener(object : RecordFileListener {
                    override fun onRecordFinished(file: File, duration: Long) {
                        val filePath = file.absolutePath
                        val uri = "finfile://${filePath.substringAfterLast("/")}"
                        callback.onSuccess(JSONObject().put("tempFilePath", uri))
                    }
                })
                // getRecordFilePath returns null when the directory cannot be created, and start
                // receives that value as it is.
                AudioRecorder.getInstance().start(
                    getRecordFilePath(
                        config.recordDir,
                        config.format
                    ), config
                )
            }
            .onDenied(RecordDeniedAction(appletScopeManager, scopeRequest, callback))
            .onDisallowByApplet(RecordDisallowAction(appletScopeManager, scopeRequest, callback))
            .go()
    }

    private fun stopRecording(param: JSONObject, callback: ICallback?) {
        // Stops the shared recorder no matter which call started it. The success callback fires at
        // once, while the file result arrives through onRecordFinished on the startRecord
        // callback.
        AudioRecorder.getInstance().stop()
        callback?.onSuccess(JSONObject())
    }

    /**
     * 生成录音文件路径，目录创建失败时返回 null
     */
    private fun getRecordFilePath(recordDir: String, format: RecordConfig.RecordFormat): String? {
        if (!FileUtils.createOrExistsDir(recordDir)) {
            Log.w("InnerApi", "文件夹创建失败：$recordDir")
            return null
        }
        // The file name is tmp_record_ followed by the current time in yyyyMMdd_HH_mm_ss form, so
        // two recordings made within the same second get the same path.
        val fileName = String.format(
            Locale.getDefault(),
            "tmp_record_%s",
            FileUtils.getNowString(SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.SIMPLIFIED_CHINESE))
        )
        // The format's extension is appended directly after the name, with no separator added
        // here.
        return String.format(Locale.getDefault(), "%s/%s%s", recordDir, fileName, format.extension)
    }
}
