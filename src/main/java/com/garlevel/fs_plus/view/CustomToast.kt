/*
 * Shows a toast with a custom layout holding a message and an asset APNG animation that plays
 * once. showToast inflates the layout, colors every "+N 积分" fragment of the message, sets the view
 * and duration on this Toast, starts the animation and shows the toast. When the animation ends,
 * its callback cancels the toast. The message is revealed 500 ms after showing, and any exception
 * along the way is printed and swallowed.
 */
package com.garlevel.fs_plus.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.garlevel.fs_plus.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class CustomToast(context: Context) : Toast(context) {
    private var mcontext: Context? = context
    fun showToast(text: CharSequence, duration: Int) {
        val view: View
        try {
            val inflate =
                (mcontext!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            view = inflate.inflate(R.layout.custom_toast_layout, null)
            val title = view.findViewById<TextView>(R.id.tv_title)
            val imgAnim = view.findViewById<ImageView>(R.id.img_anim)
            // Kept invisible until the delayed post at the end, so the animation plays alone for
            // its first 500 ms.
            title.visibility = View.INVISIBLE
            // Matches a plus sign, one or more digits, optional whitespace, then 积分, e.g. "+20 积分"
            // or "+5积分".
            val pattern = Pattern.compile("\\+\\d+\\s*积分")
            val matcher: Matcher = pattern.matcher(text)
            val string = SpannableString(text)
            if (text.contains("积分")) { //包含“积分”就染色
                while (matcher.find()) {
                    val start: Int = matcher.start()
                    val end: Int = matcher.end()
                    // Offsets come from matching text itself, so they line up with the
                    // SpannableString built from the same text; -0x10000 is the ARGB int
                    // 0xFFFF0000, opaque red.
                    string.setSpan(
                        ForegroundColorSpan(-0x10000),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                title.text = string
            } else {
                title.text = text
            }
            setView(view)
            setDuration(duration)
            //加载APNG动画
            val loader = AssetStreamLoader(mcontext, "icon_complete_mission.png")
            val drawable = APNGDrawable(loader)
            // With a single loop the animation reaches its end, and the callback below then
            // cancels the toast, which can be before the requested duration runs out.
            drawable.setLoopLimit(1)
            imgAnim.setImageDrawable(drawable)
            drawable.registerAnimationCallback(object :
                Animatable2Compat.AnimationCallback() {
                override fun onAnimationStart(drawable: Drawable) {
                    super.onAnimationStart(drawable)
                }

                override fun onAnimationEnd(drawable: Drawable) {
                    super.onAnimationEnd(drawable)
                    cancel()
                }
            })
            drawable.start()
            show()
            // Posted on the toast view, so the reveal runs half a second after show().
            view.postDelayed({ title.visibility = View.VISIBLE }, 500)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
