package com.garlevel.fs_plus.moment.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseDialogFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.databinding.FragmentDialogMomentJournalistHandleProcessingBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.contract.IPostRefresh
import com.garlevel.fs_plus.moment.contract.IViewJournalistHandleProcessing
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.NewsItem
import com.garlevel.fs_plus.moment.presenter.JournalistHandleProcessingPresenter
import com.garlevel.fs_plus.utils.ClickUtils

/**
 * 记者处理中的线索：标记为已报道（要先按稿件 id 查到报道稿件）或已解决，填写处理说明后提交，
 * 可选择是否公开到时间线。
 */
class JournalistHandleProcessingDialogFragment :
    AppBaseDialogFragment<IViewJournalistHandleProcessing, JournalistHandleProcessingPresenter>(),
    IViewJournalistHandleProcessing {

    private val binding: FragmentDialogMomentJournalistHandleProcessingBinding by DialogFragmentViewBindingProperty<JournalistHandleProcessingDialogFragment, FragmentDialogMomentJournalistHandleProcessingBinding>({
        FragmentDialogMomentJournalistHandleProcessingBinding.bind(it.requireView())
    })

    companion object {
        private const val KEY_POST = "JournalistHandleProcessingDialog.post"

        @JvmStatic
        fun showDialog(post: PostModel, fragmentManager: FragmentManager, tag: String, targetFragment: Fragment? = null) {
            // A dialog already shown under the same tag is dismissed first.
            DialogHelper.dismissDialogFragment(fragmentManager, tag)
            val dialog = JournalistHandleProcessingDialogFragment()
            dialog.arguments = Bundle().apply { putSerializable(KEY_POST, post) }
            dialog.setTargetFragment(targetFragment, 0)
            dialog.showAllowingStateLoss(fragmentManager, tag)
        }
    }

    private var listener: IPostRefresh? = null
    private var post: PostModel? = null
    /** true: 已报道 (needs the news found below); false: 已解决. */
    private var isReported = true
    private var newsItem: NewsItem? = null

    override fun createPresenter(): JournalistHandleProcessingPresenter {
        return JournalistHandleProcessingPresenter(TimelineModelFactory.create())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment takes priority over the activity, as in the submit dialog.
        if (targetFragment is IPostRefresh) {
            listener = targetFragment as IPostRefresh
        } else if (activity is IPostRefresh) {
            listener = activity as IPostRefresh
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        post = arguments?.getSerializable(KEY_POST) as? PostModel
    }

    override fun initView(view: View?) {
        super.initView(view)
        val dialogWidth = CommonUtils.getScreenSize(requireContext())[0] - resources.getDimensionPixelSize(R.dimen.D48)
        dialog?.window?.let { window ->
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            val params = window.attributes ?: return@let
            params.width = dialogWidth
            params.gravity = Gravity.CENTER
            window.attributes = params
        }
        binding.rbReported.isChecked = true
        showNewsArea(true)
        binding.rgTag.setOnCheckedChangeListener { _, checkedId ->
            isReported = checkedId == R.id.rbReported
            showNewsArea(isReported)
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvCount.text = "${binding.etContent.text.length}/500"
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.btnFind.setOnClickListener {
            Tracker.onClick(it)
            val newsId = binding.etNewsId.text.toString().trim()
            // A new search forgets the news found before.
            newsItem = null
            binding.tvSearchResult.text = null
            if (newsId.isEmpty()) {
                onNewsEmpty()
                return@setOnClickListener
            }
            mPresenter.loadNewsInfo(newsId)
        }
        binding.btnOpen.setOnClickListener {
            Tracker.onClick(it)
            submitHandle(true)
        }
        binding.btnNotOpen.setOnClickListener {
            Tracker.onClick(it)
            submitHandle(false)
        }
    }

    private fun showNewsArea(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.tvSearchTitle.visibility = visibility
        binding.etNewsId.visibility = visibility
        binding.btnFind.visibility = visibility
        binding.tvSearchResult.visibility = visibility
        binding.ivPreviewArea.visibility = if (show && newsItem != null) View.VISIBLE else View.GONE
    }

    private fun submitHandle(openTimeline: Boolean) {
        if (ClickUtils.isNoLogin(requireContext(), true)) {
            return
        }
        val post = post ?: return
        mPresenter.submit(
            App.getToken(), post, binding.etContent.text.toString(),
            isReported, openTimeline, if (isReported) newsItem else null
        )
    }

    override fun showLoadingNews(showing: Boolean) {
        binding.pbLoading.visibility = if (showing) View.VISIBLE else View.GONE
        binding.btnFind.isEnabled = !showing
    }

    override fun onNewsInfo(item: NewsItem) {
        newsItem = item
        binding.tvSearchResult.text = item.title
        binding.ivPreviewArea.visibility = View.VISIBLE
        ImageHelper.loadImg(requireContext(), binding.ivPreviewArea, item.coverImagePath)
    }

    override fun onNewsNotFound() {
        newsItem = null
        binding.ivPreviewArea.visibility = View.GONE
        binding.tvSearchResult.text = "未找到该稿件"
    }

    override fun onNewsEmpty() {
        ToastUtil.getInstance().show(requireContext(), "请先查找报道的稿件")
    }

    override fun onContentEmpty() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.moment_contentEmpty))
    }

    override fun onHandleSuccess() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.moment_postSuccessWaitExamine))
        // Refresh before dismiss: the listener is cleared once the dialog detaches.
        listener?.refreshPost()
        dismissAllowingStateLoss()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_moment_journalist_handle_processing
    }
}
