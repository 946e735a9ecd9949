/*
 * Shows a centered dialog where a logged-in user submits a handling note for a post. The user
 * chooses between following it up and declining it, and can also choose whether to open it to the
 * timeline. showDialog puts the post into the arguments, initBeforeSetContentView reads it back,
 * and initView sizes the window and wires the controls. submitHandle sends the token, post, text
 * and the two flags to the presenter, which replies through onContentEmpty or onHandleSuccess. A
 * refresh listener is taken on attach, cleared on detach, and notified on success.
 */
package com.garlevel.fs_plus.moment.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseDialogFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentDialogMomentJournalistHandleSubmitBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IPostRefresh
import com.garlevel.fs_plus.moment.contract.IViewJournalistHandleSubmit
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.JournalistHandleSubmitPresenter
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.utilcode.util.ResourceUtil

class JournalistHandleSubmitDialogFragment : AppBaseDialogFragment<IViewJournalistHandleSubmit, JournalistHandleSubmitPresenter>(), IViewJournalistHandleSubmit {
    /**
     * Must equal the literal used in showDialog, because the companion object cannot read this
     * instance property.
     */
    private val KEY_POST = "JournalistHandleSubmitDialog.post"
    /**
     * Both branches bind from requireView, so the binding can only be read once the view exists,
     * for example in initView and the click callbacks.
     */
    private val binding: FragmentDialogMomentJournalistHandleSubmitBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<JournalistHandleSubmitDialogFragment, FragmentDialogMomentJournalistHandleSubmitBinding>({
            FragmentDialogMomentJournalistHandleSubmitBinding.bind(
                it.requireView()
            )
        })
    } else {
        FragmentViewBindingProperty<JournalistHandleSubmitDialogFragment, FragmentDialogMomentJournalistHandleSubmitBinding>({
            FragmentDialogMomentJournalistHandleSubmitBinding.bind(
                it.requireView()
            )
        })
    }

    companion object{
        @JvmStatic
        fun showDialog(post: PostModel, fragmentManager: FragmentManager, tag: String,targetFragment:Fragment?=null){
            // Any dialog already shown under the same tag is dismissed first, so repeated calls
            // leave a single instance.
            DialogHelper.dismissDialogFragment(fragmentManager,tag)
            val args = Bundle()
            args.putSerializable("JournalistHandleSubmitDialog.post", post)
            val jffWorkLogHandleHanleDialog = JournalistHandleSubmitDialogFragment()
            jffWorkLogHandleHanleDialog.arguments = args
            // The target may be null; onAttach then falls back to the activity when looking for a
            // listener.
            jffWorkLogHandleHanleDialog.setTargetFragment(targetFragment,0)
            jffWorkLogHandleHanleDialog.showAllowingStateLoss(fragmentManager, tag)
        }
    }

    /**
     * Stays null when neither the target fragment nor the activity implements IPostRefresh; a
     * successful submit then only toasts and dismisses.
     */
    private var listener:IPostRefresh?=null

    override fun createPresenter(): JournalistHandleSubmitPresenter {
        return JournalistHandleSubmitPresenter(TimelineModelFactory.create())
    }

    private var post: PostModel? = null
    /**
     * Starts true to match the processing option, is flipped by the radio group, and is sent to
     * the presenter on submit.
     */
    private var isFollow = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(targetFragment is IPostRefresh){
            listener = targetFragment as IPostRefresh
        }else if(activity is IPostRefresh){
            listener = activity as IPostRefresh
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped so that the detached dialog does not keep a reference to its host.
        listener=null
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // If the arguments are missing or hold something other than a PostModel, post stays null
        // and submitHandle does nothing.
        val serializable = arguments?.getSerializable(KEY_POST)
        if (serializable is PostModel) {
            post = serializable
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        val screenW = CommonUtils.getScreenSize(requireContext())
        // For example, on a 1080 px wide screen where D48 resolves to 96 px, the dialog is 984 px
        // wide.
        val dialogWidth = screenW[0] - resources.getDimensionPixelSize(R.dimen.D48)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Keeps the window from resizing when the keyboard opens over the text field.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                val params = window.attributes
                params?:return
                params.width = dialogWidth
                params.gravity = Gravity.CENTER
                window.attributes = params
            }
        }
        // Any checked id other than rbProcessing counts as not following.
        binding.rgTag.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbProcessing) {
                isFollow = true
                binding.btnNotOpen.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.btnNotOpen.setBackgroundResource(R.drawable.shape_round_22_light_white)
                binding.btnNotOpen.setTextColor(ResourceUtil.getColor(requireContext(),R.color.text_color3))
                binding.etContent.isEnabled=true
                // Clears the preset decline text so the user types fresh content; the watcher then
                // resets the counter to 0/500.
                binding.etContent.text = null
                binding.btnOpen.visibility = View.VISIBLE
            } else {
                isFollow = false
                // btnNotOpen fills the row because btnOpen is hidden, which leaves
                // submitHandle(false) as the only submit path.
                binding.btnNotOpen.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.btnNotOpen.setBackgroundResource(R.drawable.shape_gradrient_red_22)
                binding.btnNotOpen.setTextColor(ResourceUtil.getColor(requireContext(),R.color.text_color_write))
                binding.etContent.isEnabled=false
                // The field is locked with a preset string, so that string is the content
                // submitted on a decline.
                binding.etContent.setText(R.string.moment_defaultNoHandleContent)
                binding.btnOpen.visibility = View.GONE

            }
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Counts the whole field, not the change; typing "hello" shows "5/500". The limit
                // of 500 appears only in this label.
                val length = binding.etContent.text.length
                binding.tvCount.text = "$length/500"
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.btnOpen.setOnClickListener { submitHandle(true) }
        binding.btnNotOpen.setOnClickListener { submitHandle(false) }
    }

    private fun submitHandle(openTimeline: Boolean) {
        // Returns before anything is sent when ClickUtils reports that no user is logged in.
        if (ClickUtils.isNoLogin(requireContext(), true)) {
            return
        }
        post ?: return
        // The post is non-null here because of the guard above, and the text is sent exactly as
        // typed.
        mPresenter.submit(App.getToken(), post!!, binding.etContent.text.toString(), isFollow, openTimeline)
    }

    override fun onContentEmpty() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.moment_contentEmpty))
    }

    override fun onHandleSuccess() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.moment_postSuccessWaitExamine))
        // The listener refreshes before the dialog closes, and only after the presenter reports
        // success.
        listener?.refreshPost()
        dismissAllowingStateLoss()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_moment_journalist_handle_submit
    }
}
