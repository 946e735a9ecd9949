/*
 * Extension that inflates one title and content row from layout_transaction_result, fills both
 * text views and appends the row to this LinearLayout.
 */
package com.garlevel.fs_plus.wallet.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garlevel.fs_plus.R

fun LinearLayout.addParamView(
    context: Context,
    title: String,
    content: String,
    onClickListener: View.OnClickListener? = null
) {
    // Passing this as parent with attachToRoot false gives the row LinearLayout layout params
    // without attaching it, so the explicit addView below adds it once.
    LayoutInflater.from(context).inflate(R.layout.layout_transaction_result, this, false).apply {
        val tvTitle: TextView = findViewById(R.id.tvResultAmountTitle)
        val tvContent: TextView = findViewById(R.id.tvResultContent)
        if (onClickListener != null) {
            this.setOnClickListener(onClickListener)
        }
        tvTitle.text = title
        tvContent.text = content
        this@addParamView.addView(this)
    }
}
