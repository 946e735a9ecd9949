/*
 * Opens share dialogs for a MusicAlbumDetail. getDefaultShareDialog builds a builder with a
 * centered, bold, small-text title. Each public method attaches a callback that maps the tapped
 * type to a ShareDialog call: 1 is WeChat, as a mini program when both mini fields are set, 2 is
 * WeChat Moments, 3 is QQ and 4 is Sina. The callback then closes the dialog. Results come back
 * through a ShareListener that posts a toast to the main thread. The music variant prefers the
 * audio title; the album variant always uses the album title.
 */
package com.garlevel.fs_plus.broadcast

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import cn.sharesdk.framework.Platform
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.dialog.ShareDialog
import com.garlevel.fs_plus.index.dialog.SimpleShareDialog
import com.garlevel.fs_plus.model.interfaces.ShareListener
import kotlin.jvm.JvmStatic

object BroadcastShareHelper {

    /**
     * Bound to the main looper, so toasts are shown on the UI thread even when a share result
     * arrives on another thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private fun getDefaultShareDialog(context: Context): SimpleShareDialog.Builder {
        return SimpleShareDialog.Builder(context)
            .setShareLinkTitle(context.getString(R.string.index_shareTo))
            .setTitleGravity(Gravity.CENTER)
            .setTitleTypeface(Typeface.BOLD)
            .setTitleSize(context.resources.getDimension(R.dimen.text_size_small))
    }

    /**
     * Posts the toast instead of showing it directly, which makes this callable from any thread;
     * the text is looked up by resource id.
     */
    private fun showShareResult(context: Context, resId: Int) {
        handler.post {
            ToastUtil.getInstance().show(context, context.getString(resId))
        }
    }

    /**
     * Lets Java callers use this as a static method without going through the object instance.
     */
    @JvmStatic
    fun showMusicShareDialog(context: Context, album: MusicAlbumDetail) {
        // A new listener is built on each tap, and it captures context and album for the result
        // toasts.
        getDefaultShareDialog(context).setShareCallback { dialog, type ->
            val shareListener: ShareListener = object : ShareListener {
                override fun shareSuccess(platform: Platform) {
                    showShareResult(context, R.string.share_ok)
                }

                // Only the success and failure callbacks act; the remaining interface members are
                // required but do nothing for audio shares.
                override fun refresh() {}
                override fun shareFail() {
                    // A failed share shows the share_cancel message, not a separate error text.
                    showShareResult(context, R.string.share_cancel)
                }

                override fun fontsize(fontState: Int) {}
                override fun collectNews() {}
                override fun feedbackNews() {}
                override fun copyLink() {}
                override fun card() {}
            }
            // A type outside 1 to 4 matches no branch, so nothing is shared, but the dialog is
            // still dismissed.
            when (type) {
                1 -> {
                    // TextUtils.isEmpty is true for both null and "", so the mini-program path
                    // needs both shareMiniPath and shareMiniUserName to be non-empty; otherwise it
                    // falls back to a plain WeChat share.
                    if (!TextUtils.isEmpty(album.shareMiniPath) && !TextUtils.isEmpty(album.shareMiniUserName)) {
                        // When the audio or its title is null, the album title is used instead,
                        // for example an album with no audio shares under album.title.
                        ShareDialog.shareByWechatMini(
                            context,
                            album.shareMiniUserName,
                            album.shareMiniPath,
                            album.audio?.title ?: album.title,
                            album.subTitle,
                            album.shareImage,
                            album.shareUrl,
                            false,
                            shareListener
                        )

                    } else {
                        ShareDialog.shareByWechat(
                            context, album.audio?.title ?: album.title, album.subTitle,
                            album.shareImage, album.shareUrl, shareListener
                        )
                    }
                }
                2 -> {
                    ShareDialog.shareByWechatMoment(
                        context,
                        album.audio?.title ?: album.title,
                        album.subTitle,
                        album.shareImage,
                        album.shareUrl,
                        shareListener
                    )
                }
                3 -> {
                    ShareDialog.shareByQq(
                        context, album.audio?.title ?: album.title, album.subTitle,
                        album.shareImage, album.shareUrl, shareListener
                    )
                }
                4 -> {
                    ShareDialog.shareBySina(
                        context, album.audio?.title ?: album.title, album.subTitle,
                        album.shareImage, album.shareUrl, shareListener
                    )
                }
            }
            // Dismisses right after starting the share, before any listener result arrives, so the
            // toast appears after the dialog has closed.
            dialog.dismiss()
        }.show()

    }

    /**
     * Same flow as showMusicShareDialog, but every platform receives album.title and ignores any
     * audio title.
     */
    @JvmStatic
    fun showAlbumShareDialog(context: Context, album: MusicAlbumDetail) {
        getDefaultShareDialog(context).setShareCallback { dialog, type ->
            val shareListener: ShareListener = object : ShareListener {
                override fun shareSuccess(platform: Platform) {
                    showShareResult(context, R.string.share_ok)
                }

                override fun refresh() {}
                override fun shareFail() {
                    showShareResult(context, R.string.share_cancel)
                }

                override fun fontsize(fontState: Int) {}
                override fun collectNews() {}
                override fun feedbackNews() {}
                override fun copyLink() {}
                override fun card() {}
            }
            when (type) {
                1 -> {
                    // Both mini-program fields must be non-empty to take this branch; otherwise
                    // the share is a plain WeChat link.
                    if (!TextUtils.isEmpty(album.shareMiniPath) && !TextUtils.isEmpty(album.shareMiniUserName)) {
                        ShareDialog.shareByWechatMini(
                            context,
                            album.shareMiniUserName,
                            album.shareMiniPath,
                            album.title,
                            album.subTitle,
                            album.shareImage,
                            album.shareUrl,
                            false,
                            shareListener
                        )

                    } else {
                        ShareDialog.shareByWechat(
                            context, album.title, album.subTitle,
                            album.shareImage, album.shareUrl, shareListener
                        )
                    }
                }
                2 -> {
                    ShareDialog.shareByWechatMoment(
                        context,
                        album.title,
                        album.subTitle,
                        album.shareImage,
                        album.shareUrl,
                        shareListener
                    )
                }
                3 -> {
                    ShareDialog.shareByQq(
                        context, album.title, album.subTitle,
                        album.shareImage, album.shareUrl, shareListener
                    )
                }
                // Sina receives the same title, subtitle, image and URL as the other platforms.
                4 -> {
                    ShareDialog.shareBySina(
                        context, album.title, album.subTitle,
                        album.shareImage, album.shareUrl, shareListener
                    )
                }
            }
            // Runs for every type, including ones that match no branch, so the dialog always
            // closes after a tap.
            dialog.dismiss()
        }.show()

    }
}
