/*
 * Shows a dialog that lists the comments for one content id and sub-content id and lets the user
 * post a new comment. The static show call closes any dialog under the same tag and passes both
 * ids in the arguments, which initBeforeSetContentView reads back. initView adds the list
 * fragment, listens for the list's total count to update the header, and sends popup text to the
 * presenter. When the presenter reports a successful send, the dialog shows a toast and tells the
 * list fragment to reload.
 */
package com.garlevel.fs_plus.broadcast.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.broadcast.contract.IPeanutCommentPage
import com.garlevel.fs_plus.broadcast.contract.IViewPeanutComment
import com.garlevel.fs_plus.broadcast.data.BroadcastModelFactory
import com.garlevel.fs_plus.broadcast.fragment.PeanutCommentListFragment
import com.garlevel.fs_plus.broadcast.fragment.PeanutSendCommentPopup
import com.garlevel.fs_plus.broadcast.presenter.PeanutCommentPresenter
import com.garlevel.fs_plus.common.base.AppBaseBottomDialogFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.FragmentHelper
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentDialogBroadcastPeanutCommentBinding
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ScreenUtil

class PeanutCommentDialogFragment : AppBaseBottomDialogFragment<IViewPeanutComment, PeanutCommentPresenter>(),
    IViewPeanutComment {

    companion object {
        private const val KEY_CONTENT_ID = "PeanutCommentDialogFragment.contentId"
        private const val KEY_SUB_CONTENT_ID = "PeanutCommentDialogFragment.subContentId"
        private const val TAG_COMMENT_LIST_FRAGMENT = "PeanutCommentDialogFragment.PeanutCommentListFragment"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            tag: String,
            contentId: String?,
            subContentId: String?,
        ) {
            // Closing the dialog under this tag first stops a second dialog from being added under
            // the same tag.
            DialogHelper.dismissDialogFragment(fragmentManager, tag)
            val bundle = Bundle()
            bundle.putString(KEY_CONTENT_ID, contentId)
            bundle.putString(KEY_SUB_CONTENT_ID, subContentId)
            val peanutCommentDialogFragment = PeanutCommentDialogFragment()
            peanutCommentDialogFragment.arguments = bundle
            // The state-loss variant lets the dialog show after the host has saved its state, so
            // the dialog may be gone after a restore.
            peanutCommentDialogFragment.showAllowingStateLoss(fragmentManager, tag)
        }
    }

    private var contentId: String? = null
    private var subContentId: String? = null

    /**
     * The delegate binds from requireView, so binding can only be read once the view exists, which
     * is from initView on.
     */
    private val bindingDelegate: ViewBindingProperty<PeanutCommentDialogFragment, FragmentDialogBroadcastPeanutCommentBinding> =
        if (this is DialogFragment) {
            DialogFragmentViewBindingProperty { FragmentDialogBroadcastPeanutCommentBinding.bind(it.requireView()) }
        } else {
            FragmentViewBindingProperty { FragmentDialogBroadcastPeanutCommentBinding.bind(it.requireView()) }
        }

    private val binding: FragmentDialogBroadcastPeanutCommentBinding by bindingDelegate

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Either id may be null and is passed on unchanged to the presenter and the list fragment.
        contentId = arguments?.getString(KEY_CONTENT_ID)
        subContentId = arguments?.getString(KEY_SUB_CONTENT_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog window is built.
        setStyle(STYLE_NORMAL, R.style.FullDialog)
    }

    override fun initView(view: View) {
        super.initView(view)

        // Tapping the area outside the panel and tapping back both close the dialog.
        binding.flOutArea.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }
        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            dismissAllowingStateLoss()
        }

        // Panel takes two thirds of the screen height
        binding.llParent.layoutParams.height = ScreenUtil.getScreenHeight(requireContext()) * 2 / 3
        // The login check runs only after the user submits text in the popup. If isNoLogin returns
        // true, the text is dropped and nothing is sent.
        binding.btnComment.setOnClickListener { clickedView ->
            Tracker.onClick(clickedView)
            PeanutSendCommentPopup.show(requireContext()) {
                if (ClickUtils.isNoLogin(requireContext(), true)) {
                    return@show
                }
                val token = App.getToken()
                mPresenter.sendComment(token, contentId, subContentId, it)
            }
        }

        // This key must match the one the list fragment uses to post its result. Because the
        // listener is tied to viewLifecycleOwner, it stops when the view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "PeanutCommentListFragment.reqTotalComment",
            viewLifecycleOwner
        ) { _, bundle ->
            val totalComment = PeanutCommentListFragment.getTotalComment(bundle)
            // A total of 12 shows "(12)". A total of zero or less gives null, so the count label
            // is blank.
            binding.tvListCount.text = totalComment.takeIf { it > 0 }?.let { "($it)" }
        }

        // The same tag is used in onSendCommentSuccess to find this fragment again.
        FragmentHelper.showFragment(
            fragmentManager = childFragmentManager,
            containerId = R.id.flContainer,
            tag = TAG_COMMENT_LIST_FRAGMENT,
            targetFragmentBlock = {
                PeanutCommentListFragment.newInstance(contentId, subContentId)
            }
        )
    }

    override fun createPresenter(): PeanutCommentPresenter {
        // The presenter gets its model from BroadcastModelFactory.
        return PeanutCommentPresenter(BroadcastModelFactory.create())
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_broadcast_peanut_comment
    }

    override fun onSendCommentSuccess() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.broadcast_commentSuccess))
        // If no fragment has this tag, or it does not implement IPeanutCommentPage, the refresh is
        // skipped without any error.
        childFragmentManager.findFragmentByTag(TAG_COMMENT_LIST_FRAGMENT).let {
            it as? IPeanutCommentPage
        }?.refreshList()
    }
}
