// Stand-in for EasyFloat 2.x (com.lzf.easyfloat): hands the caller the float's view once it is made.
package com.lzf.easyfloat.interfaces

import android.view.View

fun interface OnInvokeView {
    fun invoke(view: View)
}
