/*
 * Gives callers static entry points for view extension functions. Each method takes the receiver
 * as its first parameter and passes it, with any other arguments unchanged, to the extension of
 * the same name, returning whatever that call returns.
 */
package com.garlevel.fs_plus.common.widget

import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**
 * The view helpers of WidgetHelper.kt in call form, WidgetHelper.name(view, ...), for the Java
 * and Kotlin callers that use them that way. Each one calls the extension of the same name.
 */
object WidgetHelper {

    @JvmStatic
    fun allowScrollInScrollView(editText: EditText) = editText.allowScrollInScrollView()

    @JvmStatic
    fun bindNestScrollViewHolder(recyclerView: RecyclerView) = recyclerView.bindNestScrollViewHolder()

    @JvmStatic
    fun bindPlayVideoViewHolder(recyclerView: RecyclerView) = recyclerView.bindPlayVideoViewHolder()

    @JvmStatic
    fun disableDefaultChangeAnimator(recyclerView: RecyclerView) = recyclerView.disableDefaultChangeAnimator()

    @JvmStatic
    fun enableClickSpan(textView: TextView) = textView.enableClickSpan()

    @JvmStatic
    fun fixViewHeight(recyclerView: RecyclerView) = recyclerView.fixViewHeight()

    /**
     * This is the only method with a declared return type; the others take theirs from the
     * extension they call.
     */
    @JvmStatic
    fun getRealContentHeight(webView: WebView): Int = webView.getRealContentHeight()

    @JvmStatic
    fun prefixLocalImageTag(textView: TextView, resId: Int) = textView.prefixLocalImageTag(resId)

    @JvmStatic
    fun setSeparateText(textView: TextView, text: CharSequence?, pattern: IntArray, separator: String) =
        textView.setSeparateText(text, pattern, separator)

    @JvmStatic
    fun setVideoCompleteListener(player: GSYVideoPlayer, forList: Boolean, completeBlock: OnVideoCompleteListener?) =
        player.setVideoCompleteListener(forList, completeBlock)
}
