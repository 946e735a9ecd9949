/*
 * A three-column keyboard view. A RecyclerView grid shows a caller-supplied list of key items,
 * rendered by delegates added through the set*Delegate methods, and each tap at a valid position
 * is passed to the OnKeyListener. A panel above the grid can hold a layout id or a view. After
 * construction and after each setKeys, the view turns itself visible for one layout pass to record
 * its height, then hides. show and hide slide it vertically by that height over 200 ms.
 */
package com.garlevel.fs_plus.wallet.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baseadapter.decoration.GridSpaceDecoration
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.databinding.ViewWalletNineGridKeyboardBinding

class NineGridKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ViewWalletNineGridKeyboardBinding
    /**
     * This list is handed to the adapter at construction, and setKeys refills this same list
     * instead of replacing it.
     */
    private val keyItems = mutableListOf<IKeyboardItem>()
    private val decoration: GridSpaceDecoration
    private var keyAdapter: MultiTypeItemAdapter<IKeyboardItem>? = null
    /**
     * Stays 0 until the first global layout after registerGetHeight, so show or hide called before
     * that animates from 0 to 0.
     */
    private var keyboardHeight = 0

    private var listener: OnKeyListener? = null

    fun setListener(listener: OnKeyListener?) {
        this.listener = listener
    }

    init {
        keyAdapter = MultiTypeItemAdapter(context, keyItems).apply {
            setOnItemClickListener { _, pos ->
                if (pos in 0..(keyItems.size - 1)) {
                    listener?.onKeyClick(keyItems[pos])
                }
            }
        }
        val spacing = resources.getDimensionPixelSize(R.dimen.D6)
        // binding and decoration must both be assigned before setKeyboardSpacing runs, because it
        // writes to both.
        binding = ViewWalletNineGridKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
        decoration = GridSpaceDecoration(3, spacing, spacing)
        binding.rvKeyboard.layoutManager = GridLayoutManager(context, 3)
        binding.rvKeyboard.adapter = keyAdapter
        binding.rvKeyboard.addItemDecoration(decoration)
        setKeyboardSpacing(spacing)
        // Records the height once the first layout completes, leaving the keyboard GONE
        // afterwards.
        registerGetHeight()
    }

    /**
     * Each item type in the key list needs a matching delegate registered on the adapter.
     */
    fun setCharDelegate(delegate: CharKeyDelegate) {
        keyAdapter?.addDelegate(delegate)
    }

    fun setEmptyDelegate(delegate: EmptyKeyDelegate) {
        keyAdapter?.addDelegate(delegate)
    }

    fun setIconDelegate(delegate: IconKeyDelegate) {
        keyAdapter?.addDelegate(delegate)
    }

    fun setTopView(id: Int) {
        // Clears any earlier top content so repeated calls replace it instead of stacking views.
        binding.flTopPanel.removeAllViews()
        LayoutInflater.from(context).inflate(id, binding.flTopPanel)
    }

    fun setTopView(view: View) {
        binding.flTopPanel.removeAllViews()
        binding.flTopPanel.addView(view)
    }

    /**
     * Uses one value for row gaps, column gaps and all four outer margins of the grid. Reassigning
     * layoutParams makes the new margins take effect.
     */
    fun setKeyboardSpacing(px: Int) {
        decoration.setColumnSpacing(px)
        decoration.setRowSpacing(px)
        val lp = binding.rvKeyboard.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMargins(px, px, px, px)
        binding.rvKeyboard.layoutParams = lp
    }

    fun setKeys(keys: List<IKeyboardItem>) {
        keyItems.clear()
        keyItems.addAll(keys)
        keyAdapter?.notifyDataSetChanged()
        // Re-measures because the row count may change, which also sets the keyboard to GONE after
        // the next layout even if it was showing.
        registerGetHeight()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only reaches item views currently attached to the RecyclerView.
        binding.rvKeyboard.children.forEach {
            it.isEnabled = enabled
        }
    }

    fun show(hasAnimate: Boolean = true) {
        // Posting defers the work until after pending layout. The view turns visible at once and,
        // with animation, starts keyboardHeight pixels lower (for example 600) and rises to 0.
        post {
            visibility = View.VISIBLE
            if (!hasAnimate) {
                return@post
            }
            val animator = ObjectAnimator.ofFloat(
                this, View.TRANSLATION_Y, keyboardHeight.toFloat(), 0.0f
            ).apply {
                duration = 200
            }
            animator.start()
        }
    }

    fun hide() {
        // Stays visible while sliding down by keyboardHeight and turns GONE only in
        // onAnimationEnd.
        post {
            val animator = ObjectAnimator.ofFloat(
                this, View.TRANSLATION_Y, 0.0f, keyboardHeight.toFloat()
            ).apply {
                duration = 200
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }
            animator.start()
        }
    }

    private fun registerGetHeight() {
        // A GONE view is laid out with height 0, so it is made visible first to get a real height.
        // The listener removes itself after one callback, so each call captures the height once.
        visibility = View.VISIBLE
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                keyboardHeight = height
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                visibility = View.GONE
            }
        })
    }

    fun interface OnKeyListener {
        fun onKeyClick(keyItem: IKeyboardItem)
    }
}
