/*
 * Walks the user through downloading a post's video in a dialog: asking for confirmation, showing
 * a checking state, then tracking progress until the download finishes. showDialog packs the post
 * id, URL and already-downloaded flag into arguments, and initView reads them back and picks the
 * starting state. The confirm button passes the token and post id to the presenter, and the
 * view-contract methods below then drive the UI. Once a download id exists, progress is polled
 * every second through an Rx interval, whose disposable is the state shared between starting and
 * stopping polling. A completion broadcast or the view's destruction ends the polling.
 */
package com.garlevel.fs_plus.moment.dialog

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseDialogFragment
import com.garlevel.fs_plus.common.data.entity.DownloadProcess
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.DownloadHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentDialogDownloadVideoBinding
import com.garlevel.fs_plus.moment.contract.IViewDownloadVideo
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.DownloadVideoPresenter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * A dialog that also implements the view contract, so the presenter it creates can switch its UI
 * state or close it.
 */
class DownloadVideoDialogFragment :
    AppBaseDialogFragment<IViewDownloadVideo, DownloadVideoPresenter>(),
    IViewDownloadVideo {

    companion object {
        private const val KEY_POST_ID = "DownloadVideoDialogFragment.postId"
        private const val KEY_URL = "DownloadVideoDialogFragment.url"
        private const val KEY_HAS_DOWNLOADED = "DownloadVideoDialogFragment.hasDownloaded"

        /**
         * These states select branches in changeUI.
         */
        private const val STATE_PRE_DOWNLOAD = 0
        private const val STATE_CHECKING = 1
        private const val STATE_DOWNLOADING = 2
        private const val STATE_DOWNLOAD_FINISH = 3

        @JvmStatic
        fun showDialog(
            postId: Int,
            videoUrl: String,
            hasDownloaded: Boolean,
            fragmentManager: FragmentManager,
            tag: String
        ) {
            // Any dialog already shown under this tag is closed first, so repeated calls leave one
            // dialog instead of stacking them.
            DialogHelper.dismissDialogFragment(fragmentManager, tag)
            val arguments = Bundle()
            arguments.putInt(KEY_POST_ID, postId)
            arguments.putString(KEY_URL, videoUrl)
            arguments.putBoolean(KEY_HAS_DOWNLOADED, hasDownloaded)
            DownloadVideoDialogFragment().apply {
                this.arguments = arguments
            }.showAllowingStateLoss(fragmentManager, tag)
        }
    }

    private val binding: FragmentDialogDownloadVideoBinding by viewBindingFragment(FragmentDialogDownloadVideoBinding::bind)

    private var postId: Int = 0
    private var videoUrl: String? = null
    private var fileName: String? = null

    private var timerDisposable: Disposable? = null

    /**
     * Reacts to every DownloadManager completion broadcast received while registered, without
     * reading a download id from the intent. It shows the finished state, stops polling, toasts
     * and closes the dialog.
     */
    private val completeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            changeUI(STATE_DOWNLOAD_FINISH)
            stopCheckProcess()
            ToastUtil.getInstance().show(context, getString(R.string.moment_downloadSuccess))
            dismissAllowingStateLoss()
        }
    }

    override fun createPresenter(): DownloadVideoPresenter {
        return DownloadVideoPresenter(TimelineModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_download_video
    }

    override fun initView(view: View) {
        super.initView(view)
        // Missing arguments fall back to false, 0 and a null URL.
        val hasDownloaded = arguments?.getBoolean(KEY_HAS_DOWNLOADED, false) ?: false
        postId = arguments?.getInt(KEY_POST_ID, 0) ?: 0
        videoUrl = arguments?.getString(KEY_URL)

        binding.btnLeft.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnRight.setOnClickListener {
            // Without a token the click does nothing.
            val token = App.getToken() ?: return@setOnClickListener
            mPresenter.costAndDownloadVideo(token, postId)
        }

        // An already-downloaded post skips the confirmation step and goes straight to the
        // downloading state.
        changeUI(if (hasDownloaded) STATE_DOWNLOADING else STATE_PRE_DOWNLOAD)

        // Registered here and unregistered in onDestroyView, so each view gets exactly one
        // registration.
        requireContext().registerReceiver(
            completeReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        if (hasDownloaded) {
            onStartDownload()
        }
    }

    override fun onDestroyView() {
        requireContext().unregisterReceiver(completeReceiver)
        // Polling must stop before the view goes away, because onNext writes to the binding.
        stopCheckProcess()
        super.onDestroyView()
    }

    override fun showCheckingDownload() {
        changeUI(STATE_CHECKING)
    }

    override fun onStartDownload() {
        val downloadId = DownloadHelper.startDownloadVideo(requireContext(), videoUrl)
        // -1 means the download could not be started
        if (-1L != downloadId) {
            startCheckProcess(downloadId)
        }
        changeUI(STATE_DOWNLOADING)
    }

    override fun onNoPassCondition() {
        dismissAllowingStateLoss()
    }

    private fun startCheckProcess(downloadId: Long) {
        // The first tick fires immediately and later ticks follow every 1000 ms. Results are
        // observed on the main thread so onNext can update views.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .map {
                DownloadHelper.getDownloadProcess(requireContext(), downloadId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DownloadProcess> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so stopCheckProcess can end the interval.
                    timerDisposable = d
                }

                override fun onNext(t: DownloadProcess) {
                    // For example, 2,500,000 of 10,000,000 bytes gives 0.25 × 100, which is 25.
                    // With a totalSize of 0 the float division yields NaN, which toInt turns into
                    // 0, or Infinity, which becomes Int.MAX_VALUE.
                    val progress =
                        (t.currentSize.toFloat() / t.totalSize.toFloat() * 100).toInt()
                    binding.progressBar.progress =
                        if (DownloadHelper.INVALID_DOWNLOAD_PROCESS == t) {
                            0
                        } else {
                            progress
                        }
                    binding.tvTitle.text = getString(R.string.moment_downloadProcess, progress)
                }

                // An error ends the interval with no UI change, so progress simply freezes.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun stopCheckProcess() {
        timerDisposable?.let {
            // Disposing twice is avoided, and a null disposable means polling never started.
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * Each branch sets only some views, so what appears also depends on the previous state. For
     * example, the finish state keeps the visibilities left by the downloading state.
     */
    private fun changeUI(state: Int) {
        when (state) {
            STATE_PRE_DOWNLOAD -> {
                binding.progressBar.visibility = View.GONE

                binding.tvTitle.setText(R.string.common_hint)

                binding.tvContent.visibility = View.VISIBLE
                binding.tvContent.setText(R.string.moment_downloadVideoHint)

                binding.btnRight.visibility = View.VISIBLE
                binding.btnRight.setText(R.string.common_confirm)
                binding.vDivider.visibility = View.VISIBLE

                binding.btnLeft.setText(R.string.common_cancel)

                // The dialog can be dismissed by back press or an outside touch only before
                // confirming and after finishing.
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(true)
            }
            STATE_CHECKING -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.isIndeterminate = true

                binding.tvTitle.setText(R.string.moment_checkingDownloadMsg)

                binding.btnRight.visibility = View.GONE
                binding.vDivider.visibility = View.GONE
                binding.tvContent.visibility = View.GONE

                binding.btnLeft.setText(R.string.common_cancel)

                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
            }
            STATE_DOWNLOADING -> {
                binding.progressBar.isIndeterminate = false

                binding.tvTitle.text = getString(R.string.moment_downloadProcess, 0)
                binding.btnRight.visibility = View.GONE
                binding.vDivider.visibility = View.GONE

                // This button still just dismisses the dialog. Dismissal also stops polling
                // through onDestroyView.
                binding.btnLeft.setText(R.string.moment_downloadBackground)

                dialog?.setCancelable(false)
                dialog?.setCanceledOnTouchOutside(false)
            }
            STATE_DOWNLOAD_FINISH -> {
                // Forced to full because this state is reached from the completion broadcast, not
                // from a final poll.
                binding.progressBar.progress = 100

                binding.tvTitle.text = getString(R.string.moment_downloadProcess, 100)
                binding.btnLeft.setText(R.string.common_finish)

                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(true)
            }
        }
    }
}
