/*
 * Shows a bottom sheet with change-cover, delete and cancel actions for one image position, and
 * reports the chosen action to a listener. showDialog stores the position in the arguments, sets
 * the optional target fragment and shows the sheet under the given tag. onAttach then chooses the
 * listener, and initView reads the position back and wires the buttons. The listener is dropped in
 * onDetach.
 */
package com.garlevel.fs_plus.moment.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseBottomDialogFragment
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentDialogMomentPostImageBinding
import com.garlevel.mvparch.base.BasePresenter

@Deprecated("不再使用，后续可以去除")
class PostImageDialogFragment : AppBaseBottomDialogFragment<Any, BasePresenter<Any>>() {

    private val binding by viewBindingFragment { FragmentDialogMomentPostImageBinding.bind(it.requireView()) }

    private var listener: OnPostImageListener? = null

    interface OnPostImageListener {
        fun onImageDelete(position: Int)
        fun onChangeCover(position: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment wins over the host activity. If neither implements the interface,
        // the listener stays null, and change cover and delete only dismiss the sheet.
        if (targetFragment is OnPostImageListener) {
            listener = targetFragment as OnPostImageListener
        } else if (activity is OnPostImageListener) {
            listener = activity as OnPostImageListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initView(view: View?) {
        super.initView(view)
        // This literal must match KEY_POSITION. If there are no arguments, the position is -1, and
        // the listener still receives it.
        val position = arguments?.getInt("PostImageDialogFragment.position") ?: -1
        binding.tvChangeCover.setOnClickListener {
            // The listener is called before dismissing, so it gets the position while this
            // fragment is still attached.
            listener?.onChangeCover(position)
            dismissAllowingStateLoss()
        }
        binding.tvDelete.setOnClickListener {
            listener?.onImageDelete(position)
            dismissAllowingStateLoss()
        }
        // Cancel uses plain dismiss, while the two actions use dismissAllowingStateLoss, which
        // does not throw if state is already saved.
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun getContentViewId() = R.layout.fragment_dialog_moment_post_image

    companion object {
        private const val KEY_POSITION = "PostImageDialogFragment.position"
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, tag: String, position: Int, targetFragment: Fragment? = null) {
            DialogHelper.dismissDialogFragment(fragmentManager, tag)
            val bundle = Bundle().apply { putInt(KEY_POSITION, position) }
            val dialog = PostImageDialogFragment().apply {
                arguments = bundle
                // The request code is unused here. With a null target, onAttach falls back to the
                // activity.
                setTargetFragment(targetFragment, 0)
            }
            dialog.showAllowingStateLoss(fragmentManager, tag)
        }
    }

    override fun createPresenter() = null
}
