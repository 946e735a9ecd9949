/*
 * Shows a bottom sheet for picking a post tag: it lists tags matching the typed keyword, fetched
 * page by page through the presenter, and offers to create the typed text as a new tag when a
 * search finds nothing. The arguments carry a default category type and an optional category. The
 * presenter sends every request with these and the current token. Its callbacks fill one shared
 * list that the load-more wrapper displays. Picking a row, or a successful add, reports the tag to
 * the listener and closes the sheet.
 */
package com.garlevel.fs_plus.moment.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.RxTransformer
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseBottomSheetDialogFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.ViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentDialogMomentChooseTagsBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.ChooseTagDelegate
import com.garlevel.fs_plus.moment.contract.IViewChooseTags
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.ChooseTagsPresenter
import com.garlevel.fs_plus.utils.ClickUtils
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class ChooseTagsDialogFragment :
    AppBaseBottomSheetDialogFragment<IViewChooseTags, ChooseTagsPresenter>(),
    IViewChooseTags {
    companion object {
        @JvmStatic
        fun showDialog(
            defaultCategoryType: String,
            category: TimelineCategoryModel?,
            fragmentManager: FragmentManager,
            tag: String,
            targetFragment: Fragment? = null,
        ) {
            // Any dialog already shown under the same tag is dismissed first, so only one sheet
            // with this tag is open at a time.
            DialogHelper.dismissDialogFragment(fragmentManager, tag)
            val args = Bundle()
            args.putString(KEY_DEFAULT_CATEGORY_TYPE, defaultCategoryType)
            // The category may be null, and putSerializable stores null as is.
            args.putSerializable(KEY_CATEGORY, category as Serializable?)
            val f = ChooseTagsDialogFragment()
            f.arguments = args
            // The target fragment may be null; onAttach then falls back to the hosting activity as
            // the listener.
            f.setTargetFragment(targetFragment, 0)
            f.showAllowingStateLoss(fragmentManager, tag)
        }

        private const val KEY_CATEGORY = "ChooseTagsDialogFragment.category"
        private const val KEY_DEFAULT_CATEGORY_TYPE = "ChooseTagsDialogFragment.defaultCategoryType"
    }

    interface OnChooseTagListener {
        fun onTagChoose(tag: PostTagModel)
    }

    private var defaultCategoryType: String? = null
    private var category: TimelineCategoryModel? = null

    /**
     * 绑定器
     */
    private val bindingDelegate: ViewBindingProperty<Fragment, FragmentDialogMomentChooseTagsBinding> = if (this is DialogFragment) DialogFragmentViewBindingProperty { fragment ->
        FragmentDialogMomentChooseTagsBinding.bind(fragment.requireView())
    } else FragmentViewBindingProperty { f ->
        FragmentDialogMomentChooseTagsBinding.bind(f.requireView())
    }
    /**
     * Both bind lambdas call requireView, so binding may only be read after the view is created,
     * which is from initView onward.
     */
    private val binding: FragmentDialogMomentChooseTagsBinding by bindingDelegate

    /**
     * Rows are taken from this same list. Refreshes replace its contents and load-more calls
     * append to it, and the adapter is notified each time.
     */
    private val list = mutableListOf<PostTagModel>()

    private var listener: OnChooseTagListener? = null

    /**
     * Created on first use in initView and disposed in onDestroy, which ends the text-change
     * subscription.
     */
    private val compositeDisposable by lazy(mode = LazyThreadSafetyMode.NONE) {
        CompositeDisposable()
    }

    private var itemAdapter: LoadMoreWrapper? = null

    override fun getContentViewId(): Int = R.layout.fragment_dialog_moment_choose_tags

    override fun createPresenter(): ChooseTagsPresenter {
        return ChooseTagsPresenter(TimelineModelFactory.create())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val target = targetFragment
        val activity = activity
        // A target fragment that implements the interface wins over the activity. If neither does,
        // the listener stays null and choosing a tag only dismisses the sheet.
        when {
            target is OnChooseTagListener -> listener = target
            activity is OnChooseTagListener -> listener = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference on detach stops the dialog from holding on to a fragment or
        // activity that is going away.
        listener = null
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        defaultCategoryType = arguments?.getString(KEY_DEFAULT_CATEGORY_TYPE)
        // The category is kept only when the stored value is a TimelineCategoryModel; anything
        // else leaves it null.
        arguments?.getSerializable(KEY_CATEGORY).run {
            if (this is TimelineCategoryModel) {
                category = this
            }
        }

        val adapter = CommonAdapter(requireContext(), list)
        adapter.setDelegate(ChooseTagDelegate())
        adapter.setOnItemClickListener { _, position ->
            if (position >= 0 && position <= list.size - 1) {
                chooseTag(list[position])
            }
        }

        itemAdapter = LoadMoreWrapper(adapter)
            .apply {
                setPreLoadNum(10)
                setOnLoadMoreListener {
                    loadMore()
                }
            }
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.rvList.run {
            layoutManager = LinearLayoutManager(requireContext())
            AdapterUtil.setLoadMoreAdapter(
                this,
                itemAdapter,
                LoadMoreDelegate()
            )
        }

        binding.tvCancel.run {
            setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

        binding.btnAddTag.run {
            setOnClickListener {
                val text = binding.etTag.text.toString()
                // The local copy lets the null check below smart-cast it to a non-null String for
                // addTags.
                val defaultCategoryType = defaultCategoryType
                // Adding stops when the field is empty, when the default type is missing or empty,
                // or when ClickUtils.isNoLogin reports true.
                if (text.isEmpty() || defaultCategoryType.isNullOrEmpty() || ClickUtils.isNoLogin(
                        requireContext(), true
                    )
                ) {
                    return@setOnClickListener
                }
                mPresenter.addTags(
                    App.getToken(),
                    text,
                    category,
                    defaultCategoryType,
                )
            }
        }

        // Typing triggers a search only once the text has been stable for 200 ms. The keyword here
        // is the raw text, so a cleared field sends an empty string rather than null.
        compositeDisposable.add(
            RxTextView.textChanges(binding.etTag)
                .compose(RxTransformer.debounceTextChanges(200L))
                .subscribe {
                    refresh(it.toString())
                }
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // An empty field searches with a null keyword.
        val text = if (binding.etTag.text.isNullOrEmpty()) null else binding.etTag.text.toString()
        refresh(text)
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    override fun onAddSuccess(tag: PostTagModel) {
        chooseTag(tag)
    }

    /**
     * Replaces rather than appends, so a new keyword never mixes with the results of the previous
     * one.
     */
    override fun onRefreshData(items: List<PostTagModel>) {
        list.clear()
        list.addAll(items)
        itemAdapter?.notifyDataRefresh()

        // The flag is true when results exist. Then the list is shown and the add button hidden.
        // With no results the list is hidden and the add button appears, so the typed text can be
        // created as a tag.
        val noDataVisibility = list.isNotEmpty()
        binding.run {
            btnAddTag.visibility = if (noDataVisibility) View.GONE else View.VISIBLE
            rvList.visibility = if (noDataVisibility) View.VISIBLE else View.GONE
        }
    }

    override fun onLoadMoreData(items: List<PostTagModel>) {
        list.addAll(items)
        // Passes the count of new items, for example 20, so the wrapper can account for just the
        // appended rows.
        itemAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        itemAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        itemAdapter?.loadMoreEnd()
    }

    /**
     * Without a default category type no request is made, and the list keeps its current contents.
     */
    private fun refresh(keyword: String?) {
        val defaultCategoryType = defaultCategoryType ?: run {
            return
        }
        mPresenter.refresh(
            App.getToken(),
            category,
            defaultCategoryType,
            keyword
        )
    }

    private fun loadMore() {
        // The next page uses the keyword currently in the field, so it continues the same search
        // the last refresh made.
        val text = if (binding.etTag.text.isNullOrEmpty()) null else binding.etTag.text.toString()
        val defaultCategoryType = defaultCategoryType ?: run {
            return
        }
        mPresenter.loadMore(
            App.getToken(),
            category,
            defaultCategoryType,
            text
        )
    }

    private fun chooseTag(postTag: PostTagModel) {
        // The listener is notified before dismissal. With no listener the sheet simply closes.
        listener?.onTagChoose(postTag)
        dismissAllowingStateLoss()
    }
}
