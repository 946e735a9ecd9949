/*
 * Kotlin entry points that forward to DialogHelper, FragmentHelper and ImageHelper, adding default
 * arguments. Dialog listeners default to null and cancelable to false, fragment calls default to
 * no back stack and no animation, and loadImg defaults both image ids to 0.
 */
package com.garlevel.fs_plus.common.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// Short forms of the DialogHelper, FragmentHelper and ImageHelper calls.

fun getCommonDialog(
    context: Context,
    title: String?,
    message: String?,
    leftBtnText: String?,
    rightBtnText: String?,
    leftClickListener: DialogInterface.OnClickListener? = null,
    rightClickListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = false
): Dialog = DialogHelper.getCommonDialog(
    context, title, message, leftBtnText, rightBtnText, leftClickListener, rightClickListener, cancelable
)

/**
 * Takes string resource ids where the overload above takes text.
 */
fun getCommonDialog(
    context: Context,
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    @StringRes leftBtnResId: Int,
    @StringRes rightBtnResId: Int,
    leftClickListener: DialogInterface.OnClickListener? = null,
    rightClickListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = false
): Dialog = DialogHelper.getCommonDialog(
    context, titleResId, messageResId, leftBtnResId, rightBtnResId, leftClickListener, rightClickListener, cancelable
)

/**
 * Takes an icon drawable id where the resource overload above takes a title id.
 */
fun getCommonIconDialog(
    context: Context,
    @DrawableRes iconResId: Int,
    @StringRes messageResId: Int,
    @StringRes leftBtnResId: Int,
    @StringRes rightBtnResId: Int,
    leftClickListener: DialogInterface.OnClickListener? = null,
    rightClickListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = false
): Dialog = DialogHelper.getCommonIconDialog(
    context, iconResId, messageResId, leftBtnResId, rightBtnResId, leftClickListener, rightClickListener, cancelable
)

/**
 * The receiver FragmentManager becomes the first argument, and targetFragmentBlock is handed over
 * uncalled, so FragmentHelper decides whether and when the fragment is built.
 */
fun FragmentManager.showFragment(
    @IdRes id: Int,
    tag: String,
    addToBackStack: Boolean = false,
    isAnim: Boolean = false,
    fromFragment: Fragment? = null,
    targetFragmentBlock: () -> Fragment
) = FragmentHelper.showFragment(this, id, tag, addToBackStack, isAnim, fromFragment, targetFragmentBlock)

/**
 * Like showFragment, but with no fromFragment argument.
 */
fun FragmentManager.replaceFragment(
    @IdRes id: Int,
    tag: String,
    addToBackStack: Boolean = false,
    isAnim: Boolean = false,
    targetFragmentBlock: () -> Fragment
) = FragmentHelper.replaceFragment(this, id, tag, addToBackStack, isAnim, targetFragmentBlock)

/**
 * A 0 placeholder or error id is passed on unchanged, and ImageHelper decides what it means.
 */
fun Context.loadImg(imageView: ImageView, url: String?, placeholderImg: Int = 0, errorImg: Int = 0) =
    ImageHelper.loadImg(this, imageView, url, placeholderImg, errorImg)

/**
 * Unlike loadImg, both image ids must be given.
 */
fun Context.loadCircleImg(imageView: ImageView, url: String?, placeholderImg: Int, errorImg: Int) =
    ImageHelper.loadCircleImg(this, imageView, url, placeholderImg, errorImg)
