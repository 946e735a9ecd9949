/*
 * Shows a bottom-sheet dialog where the user writes a comment or reply on a post, can attach one
 * picked image, and submits both through a presenter. showDialog packs the post, parent comment
 * and replied member into arguments, and initBeforeSetContentView reads them back into fields
 * before initView wires up the input, picker and send controls. A picked image arrives in
 * onActivityResult and is held in selectedImg, which the send handler passes to the presenter
 * together with the text. The outcome returns through onContentEmpty or onCommentSuccess, and on
 * success the listener found in onAttach is told the post id before the dialog closes.
 */
package com.garlevel.fs_plus.moment.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseBottomDialogFragment
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.FragmentDialogMomentPostCommentBinding
import com.garlevel.fs_plus.moment.contract.IViewPostComment
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.presenter.PostCommentPresenter
import com.garlevel.fs_plus.system.util.MediaPickHelper
import com.garlevel.fs_plus.utils.ClickUtils

class PostCommentDialogFragment : AppBaseBottomDialogFragment<IViewPostComment, PostCommentPresenter>(),
    IViewPostComment {
    companion object {
        private const val KEY_POST_ID = "PostCommentDialogFragment.postId"
        private const val KEY_PARENT_COMMENT_ID = "PostCommentDialogFragment.parentId"
        private const val KEY_REPLY_MEMBER_ID = "PostCommentDialogFragment.memberId"
        private const val KEY_REPLY_MEMBER_NAME = "PostCommentDialogFragment.memberName"
        private const val REQUEST_CODE_PICK_IMG = 2001

        @JvmStatic
        fun showDialog(
            postId: Int,
            parentCommentId: Int = 0,
            replyMemberId: Long = 0,
            replyMemberName: String? = null,
            fragmentManager: FragmentManager,
            tag: String,
            targetFragment: Fragment? = null
        ) {
            // Any dialog already shown under the same tag is dismissed first, so repeated calls
            // leave one instance instead of stacking them.
            DialogHelper.dismissDialogFragment(fragmentManager, tag)

            // Arguments survive fragment recreation, unlike constructor parameters, and
            // initBeforeSetContentView reads them back with the same keys; a null replyMemberName
            // is stored as null.
            val args = Bundle().apply {
                putInt(KEY_POST_ID, postId)
                putInt(KEY_PARENT_COMMENT_ID, parentCommentId)
                putLong(KEY_REPLY_MEMBER_ID, replyMemberId)
                putString(KEY_REPLY_MEMBER_NAME, replyMemberName)
            }
            PostCommentDialogFragment().also {
                it.arguments = args
                // The target fragment is the first place onAttach looks for a listener; passing
                // null leaves the host activity as the only candidate.
                it.setTargetFragment(targetFragment, 0)
            }
                .showAllowingStateLoss(fragmentManager, tag)
        }
    }

    /**
     * Implemented by the target fragment or the host activity to learn which post just received a
     * comment.
     */
    interface OnCommentListener {
        fun onCommentSuccess(postId: Int)
    }

    private val binding by viewBinding(FragmentDialogMomentPostCommentBinding::bind)
    private var postId = 0
    private var parentCommentId = 0
    private var replyMemberId: Long = 0
    private var replyMemberName: String? = null
    /**
     * Image chosen in the picker, or null when none; it is sent with the comment and cleared by
     * the delete button.
     */
    private var selectedImg: FileItem? = null
    private var listener: OnCommentListener? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_moment_post_comment
    }

    override fun createPresenter(): PostCommentPresenter {
        // externalCacheDir can be null when shared storage is unavailable, so the internal cache
        // directory is the fallback.
        val cacheDir = requireContext().externalCacheDir ?: requireContext().cacheDir
        val dataModel = TimelineModelFactory.create(
            MediaStore.getInstance(cacheDir),
            OssStore.getInstance("https://media-res.example/", requireContext().applicationContext)
        )
        return PostCommentPresenter(dataModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment wins over the activity; if neither implements the interface, the
        // listener stays null and success is shown only as a toast.
        listener = when {
            targetFragment is OnCommentListener -> targetFragment as OnCommentListener?
            activity is OnCommentListener -> activity as OnCommentListener
            else -> null
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the dialog keeps no reference to a host it has left.
        listener = null
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)

        // Missing keys fall back to the same defaults showDialog uses: 0 for the ids and null for
        // the name.
        arguments?.apply {
            postId = getInt(KEY_POST_ID, 0)
            parentCommentId = getInt(KEY_PARENT_COMMENT_ID, 0)
            replyMemberId = getLong(KEY_REPLY_MEMBER_ID, 0)
            replyMemberName = getString(KEY_REPLY_MEMBER_NAME)
        }
    }

    override fun initView(view: View) {
        super.initView(view)

        with(binding) {
            etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Send is enabled once any character is present, whitespace included; typing
                    // "hi" also sets the counter to "2/500".
                    btnSend.isEnabled = etComment.text.toString().isNotEmpty()
                    tvCommentCount.text = "${etComment.text.length}/500"
                }

                override fun afterTextChanged(s: Editable?) {
                    // Checked after every edit: at 4 lines or more gTop appears and the rounded
                    // background is dropped, while at 3 lines or fewer the rounded background
                    // returns.
                    if (etComment.lineCount > 3) {
                        gTop.isVisible = true
                        etComment.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        gTop.isVisible = false
                        etComment.setBackgroundResource(R.drawable.shape_round_17_light_white)
                    }
                }
            })
            ivClose.setOnClickListener { dismissAllowingStateLoss() }
            ibChooseImg.setOnClickListener {
                // The request code routes the picker's result back to onActivityResult below.
                MediaPickHelper.openMediaPicker(
                    this@PostCommentDialogFragment,
                    REQUEST_CODE_PICK_IMG,
                    1,
                    false,
                    true
                )
            }
            // Both the stored item and the preview are cleared, so the next send goes out without
            // an image.
            ivDeleteImg.setOnClickListener {
                selectedImg = null
                ivSubmitImg.setImageBitmap(null)
                gImg.isGone = true
            }

            // Show the replied member as hint
            if (!replyMemberName.isNullOrEmpty()) {
                etComment.hint = "@$replyMemberName"
            }

            // 点击发送
            btnSend.setOnClickListener {
                // When the user is not logged in, the dialog closes instead of submitting.
                if (ClickUtils.isNoLogin(requireContext(), true)) {
                    dismissAllowingStateLoss()
                    return@setOnClickListener
                }

                // The text is passed as typed, together with the ids from the arguments and the
                // current image; the view callbacks at the end of this class handle the outcome.
                mPresenter.submitComment(
                    App.getToken(),
                    postId,
                    parentCommentId,
                    replyMemberId,
                    etComment.text.toString(),
                    selectedImg
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, and an empty or null result returns
        // early, which keeps any image picked before.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_PICK_IMG -> {
                    val pickerRes = MediaPickHelper.getPickerResult(data)
                    if (pickerRes.isNullOrEmpty()) {
                        return
                    }
                    binding.gImg.isVisible = true
                    ImageHelper.loadImg(
                        requireContext(),
                        binding.ivSubmitImg,
                        pickerRes[0].filePath,
                        R.drawable.img_default,
                        R.drawable.img_error
                    )
                    // Only the first picked item is kept, and it replaces any earlier selection.
                    selectedImg = pickerRes[0]
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard comes back after returning from the image picker
        // too.
        CommonUtils.showKeyboard(binding.etComment)
    }

    override fun onContentEmpty() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.moment_contentEmpty))
    }

    override fun onCommentSuccess() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.moment_commentSuccess))
        // The listener is notified before dismissing, while the dialog is still attached and the
        // listener reference is still set.
        listener?.onCommentSuccess(postId)
        dismissAllowingStateLoss()
    }
}
