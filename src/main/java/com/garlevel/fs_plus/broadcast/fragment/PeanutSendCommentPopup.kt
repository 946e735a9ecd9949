/*
 * Shows a bottom popup where the user types a comment and sends it with the send button or the
 * keyboard's send action. show() builds the popup, attaches the listener and displays it through
 * XPopup. onCreate focuses the input, keeps the send button enabled only while there is text, and
 * both send paths pass the text to the listener and then dismiss the popup. Text is not trimmed,
 * so whitespace-only input counts as non-empty.
 */
package com.garlevel.fs_plus.broadcast.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.LazyViewBindingProperty
import com.garlevel.fs_plus.databinding.DialogBroadcastPeanutSendCommentBinding
import com.garlevel.utilcode.util.KeyboardUtil

class PeanutSendCommentPopup(context: Context): BottomPopupView(context) {
    companion object {
        @JvmStatic
        fun show(context: Context, onCommentSend: OnCommentSendListener) {
            val popup = PeanutSendCommentPopup(context).apply {
                // The listener is set before show(), so both send paths in onCreate can reach it.
                onSendListener = onCommentSend
            }
            XPopup.Builder(context)
                .asCustom(popup)
                .show()
        }
    }

    fun interface OnCommentSendListener {
        fun onCommentSend(content: String)
    }

    /**
     * The lambda ignores its viewGroup argument and always binds popupImplView.
     */
    private val binding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        DialogBroadcastPeanutSendCommentBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_broadcast_peanut_send_comment
    }

    private var onSendListener: OnCommentSendListener? = null

    override fun onCreate() {
        super.onCreate()
        binding.apply {
            // Focus goes to the input as soon as the popup is created.
            etComment.requestFocus()
            etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the field's current text rather than s; an empty field disables
                    // sending.
                    btnSend.isEnabled = etComment.text.toString().isNotEmpty()
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            // The keyboard is hidden for every editor action, not only for send.
            etComment.setOnEditorActionListener { v, actionId, event ->
                KeyboardUtil.hideKeyboard(etComment.context, v)
                // Returning true consumes the send action only after a successful send; empty text
                // and other actions return false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (!etComment.text.isNullOrEmpty()) {
                        onSendListener?.onCommentSend(etComment.text.toString())
                        dismiss()
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }

            btnSend.setOnClickListener {
                // An empty field does nothing and leaves the popup open.
                if (!etComment.text.isNullOrEmpty()) {
                    onSendListener?.onCommentSend(etComment.text.toString())
                    dismiss()
                }
            }
        }
    }
}
