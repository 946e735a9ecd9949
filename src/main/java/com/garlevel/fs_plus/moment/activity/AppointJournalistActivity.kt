/*
 * Shows a searchable, paged list of journalists and returns the one the user taps to the caller as
 * an activity result. The caller starts it with startActivityForResult and reads the choice back
 * with getAppointJournalist. The wrapped adapter is built on listItems, which is the one list that
 * the presenter callbacks (onRefreshData, onLoadMoreData) change. Searching, clearing and the
 * first load all go through refresh, while scrolling goes through loadMore. Both are skipped when
 * App has no token.
 */
package com.garlevel.fs_plus.moment.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baseadapter.util.AdapterUtil
import com.garlevel.baseadapter.wrapper.loadmore.LoadMoreWrapper
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.adapter.LoadMoreDelegate
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityMomentAppointJournalistBinding
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.moment.adapter.AppointJournalistDelegate
import com.garlevel.fs_plus.moment.contract.IViewAppointJournalist
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.AppointJournalistPresenter
import com.garlevel.fs_plus.moment.widget.LoadingCallback
import com.garlevel.utilcode.util.KeyboardUtil

class AppointJournalistActivity : AppBaseActivity<IViewAppointJournalist, AppointJournalistPresenter>(),
    IViewAppointJournalist {
    companion object {
        /**
         * The same key is used to put the chosen AuthorModel into the result Intent and to read it
         * back, so both sides must keep using this constant.
         */
        private const val KEY_JOURNALIST = "AppointJournalistActivity.journalist"

        /**
         * @param context 上下文
         * @return 打开指派记者页面的 Intent
         */
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, AppointJournalistActivity::class.java)
        }

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(getIntent(fragment.requireContext()), requestCode)
        }

        @JvmStatic
        fun getAppointJournalist(resultCode: Int, data: Intent?): AuthorModel? {
            // Any result code other than RESULT_CANCELED is accepted. A missing Intent, a missing
            // extra or an extra that is not an AuthorModel all give null.
            if (resultCode != Activity.RESULT_CANCELED && data != null) {
                val journalist = data.getSerializableExtra(KEY_JOURNALIST)
                if (journalist is AuthorModel) {
                    return journalist
                }
            }
            return null
        }
    }

    private val binding by ActivityViewBindingProperty {
        ActivityMomentAppointJournalistBinding.bind(it.findRootView())
    }

    private var loadService: LoadService<*>? = null
    private var itemAdapter: LoadMoreWrapper? = null

    private val listItems = mutableListOf<AuthorModel>()

    override fun getContentViewId(): Int = R.layout.activity_moment_appoint_journalist

    override fun createPresenter(): AppointJournalistPresenter {
        return AppointJournalistPresenter(TimelineModelFactory.create())
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // 初始化列表数据适配器
        val adapter = CommonAdapter(this, listItems).apply {
            setDelegate(AppointJournalistDelegate())
            setOnItemClickListener { view, position ->
                if (position in 0..listItems.size - 1) {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(KEY_JOURNALIST, listItems[position])
                        }
                    )
                    finish()
                }
            }
        }
        itemAdapter = LoadMoreWrapper(adapter).apply {
            setPreLoadNum(10)
            // loadMore asks for the next page using whatever text is in the search field at that
            // moment.
            setOnLoadMoreListener { loadMore() }
        }
    }

    override fun initView() {
        super.initView()
        binding.ibBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // 初始化列表
        AdapterUtil.setLoadMoreAdapter(binding.rvList, itemAdapter, LoadMoreDelegate())
        // LoadSir
        loadService = LoadSir.Builder()
            .addCallback(LoadingCallback())
            .setDefaultCallback(LoadingCallback::class.java)
            .build()
            .register(binding.rvList)
        // 搜索
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The list goes back to the top before the new query replaces its contents, so the
                // new results are seen from their first item.
                binding.rvList.scrollToPosition(0)
                refresh(binding.etSearch.text.toString())
                KeyboardUtil.hideKeyboard(v.context, v)
                // Returning true consumes the search action. Any other IME action returns false
                // and is left to the default handling.
                true
            } else {
                false
            }
        }
        // 监听输入框的输入变化，显示和隐藏清空按钮
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.ibClear.visibility = View.GONE
                } else {
                    binding.ibClear.visibility = View.VISIBLE
                }
            }
        })
        binding.ibClear.setOnClickListener {
            Tracker.onClick(it)
            // Setting the text to null also fires onTextChanged with empty text, which hides
            // ibClear. refresh(null) then reloads the list without a keyword.
            binding.etSearch.setText(null)
            refresh(null)
        }
        // 调整状态栏样式
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun initData() {
        super.initData()
        // The first load uses no keyword, which gives the same request as clearing the search.
        refresh(null)
    }

    override fun showLoading(show: Boolean) {
        if (show) {
            loadService?.showCallback(LoadingCallback::class.java)
        } else {
            loadService?.showSuccess()
        }
    }

    override fun onRefreshData(items: List<AuthorModel>) {
        // The list is replaced in place instead of being reassigned, because the adapter keeps a
        // reference to this exact instance.
        listItems.clear()
        listItems.addAll(items)
        itemAdapter?.notifyDataRefresh()
    }

    override fun onLoadMoreData(items: List<AuthorModel>) {
        listItems.addAll(items)
        // Only the number of appended items is passed, so the wrapper can update just the new tail
        // of the list.
        itemAdapter?.notifyDataLoadMore(items.size)
    }

    override fun onLoadDataComplete() {
        itemAdapter?.loadMoreComplete()
    }

    override fun onNoMoreData() {
        itemAdapter?.loadMoreEnd()
    }

    private fun refresh(keywords: String?) {
        // Without a token the request is skipped and the list keeps whatever it showed before.
        if (App.getToken().isNullOrEmpty()) {
            return
        }
        mPresenter.refresh(keywords)
    }

    private fun loadMore() {
        val token = App.getToken()
        if (token.isNullOrEmpty()) {
            // Ending the pending load-more here lets the wrapper ask again later instead of
            // staying in its loading state.
            itemAdapter?.loadMoreComplete()
            return
        }
        mPresenter.loadMore(binding.etSearch.text.toString())
    }
}
