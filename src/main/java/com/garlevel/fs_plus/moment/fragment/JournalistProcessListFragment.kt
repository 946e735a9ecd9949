/*
 * Shows the handling process of a reported post as a list and, based on the logged-in user's role,
 * shows reply, appoint and contact controls. newInstance puts the post in the arguments, and
 * initBeforeSetContentView reads it back and builds the adapter over the shared items list.
 * initData then calls refreshProcess, which asks the presenter to load, and the presenter answers
 * through onDataLoad, which fills items and sets every button's state. Appointing runs from the
 * picker activity result to confirmAppoint's dialog, then to presenter.appointJournalist, and
 * finally to onAppointSuccess, which asks the host activity to refresh the post.
 */
package com.garlevel.fs_plus.moment.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baseadapter.MultiTypeItemAdapter
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.MomentPosterActivity
import com.garlevel.fs_plus.activity.NewsWebViewActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentMomentJournalistProcessListBinding
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.activity.AppointJournalistActivity
import com.garlevel.fs_plus.moment.adapter.JournalistNewsDelegate
import com.garlevel.fs_plus.moment.adapter.JournalistProcessDelegate
import com.garlevel.fs_plus.moment.contract.IJournalistProcessRefresh
import com.garlevel.fs_plus.moment.contract.IPostRefresh
import com.garlevel.fs_plus.moment.contract.IViewJournalistProcessList
import com.garlevel.fs_plus.moment.data.PostHandleProcessType
import com.garlevel.fs_plus.moment.data.PostReportState
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.IJournalistProcessItem
import com.garlevel.fs_plus.moment.data.entity.JournalistProcessItem
import com.garlevel.fs_plus.moment.data.entity.NewsItem
import com.garlevel.fs_plus.moment.presenter.JournalistProcessListPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.utilcode.util.ResourceUtil

/**
 * Implements the presenter's view callbacks, and IJournalistProcessRefresh lets a host push a
 * newer post in through refreshProcess.
 */
class JournalistProcessListFragment : AppBaseFragment<IViewJournalistProcessList, JournalistProcessListPresenter>(), IViewJournalistProcessList,
    IJournalistProcessRefresh {
    override fun getContentViewId(): Int {
        return R.layout.fragment_moment_journalist_process_list
    }

    // Dialog fragments bind through the dialog-aware property, plain fragments through the view one
    private val bindingDelegate = if ((this as Fragment) is DialogFragment) {
        DialogFragmentViewBindingProperty { f: Fragment -> FragmentMomentJournalistProcessListBinding.bind(f.requireView()) }
    } else {
        FragmentViewBindingProperty { f: Fragment -> FragmentMomentJournalistProcessListBinding.bind(f.requireView()) }
    }

    private val binding by bindingDelegate

    /**
     * Set only when the host activity implements IPostRefresh, and cleared on detach so
     * onAppointSuccess cannot reach a detached host.
     */
    private var listener: IPostRefresh? = null

    /**
     * Stays null until the arguments or refreshProcess supply a post, and onDataLoad,
     * toggleContactInfo and confirmAppoint all stop early while it is null.
     */
    private var post: PostModel? = null

    /**
     * This same list instance is handed to the adapter, so onDataLoad changes it in place instead
     * of replacing it, and the adapter sees the change after notify.
     */
    private val items: MutableList<IJournalistProcessItem> = mutableListOf()
    private var processAdapter: MultiTypeItemAdapter<IJournalistProcessItem>? = null

    /**
     * Held so that onDestroy can dismiss a confirm dialog that is still showing.
     */
    private var dialog: Dialog? = null

    override fun createPresenter(): JournalistProcessListPresenter {
        return JournalistProcessListPresenter(TimelineModelFactory.create())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is IPostRefresh) {
            listener = activity as IPostRefresh
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Arguments that are missing or not a PostModel leave post null, so initData starts no
        // load.
        arguments?.getSerializable(KEY_POST)?.let {
            if (it is PostModel) {
                post = it
            }
        }
        processAdapter = MultiTypeItemAdapter<IJournalistProcessItem>(requireContext(), items)
            .apply {
                addDelegate(
                    JournalistProcessDelegate { view, position ->
                        getProcessItems(position)?.let {
                            if (it !is JournalistProcessItem) {
                                return@JournalistProcessDelegate
                            }
                            // A process item without handleMemberId does not respond to taps, and
                            // the last tracker flag is true when that member is the logged-in
                            // user.
                            it.handleMemberId?.let { memberId ->
                                TimelineEventTracker.trackPosterEnter(
                                    1,
                                    "记者处理流程",
                                    "REPORT",
                                    "REPORT",
                                    "${it.handleMemberId}",
                                    it.nickName,
                                    "${it.handleMemberId}" == App.getUid()
                                )
                                MomentPosterActivity.startActivity(
                                    requireContext(), memberId.toLong(), "帖子详情", "记者处理流程")
                            }
                        }
                    }
                )
                addDelegate(
                    JournalistNewsDelegate { view, position ->
                        getProcessItems(position)?.let {
                            if (it !is NewsItem) {
                                return@JournalistNewsDelegate
                            }
                            NewsWebViewActivity.startActivity(requireContext(), it.newsId, null, it.title, 0)
                        }
                    }
                )
            }
    }

    override fun initView(view: View) {
        super.initView(view)
        // The adapter was built before the view existed and is attached here, once the binding can
        // be read.
        binding.rvProcessList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = processAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        post?.let {
            refreshProcess(it)
        }
    }

    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    /**
     * Replaces the whole list on each load and then recomputes every button from the current post
     * and user.
     */
    override fun onDataLoad(processItems: List<IJournalistProcessItem>) {
        items.clear()
        items.addAll(processItems)
        processAdapter?.notifyDataSetChanged()
        binding.tvProcessTitle.isGone = items.isEmpty()
        val po = this.post ?: return
        val isReplyHandler = isReplyHandler()
        // Appoint rights need both a report state that allows appointing and the current user
        // being the post's appointer.
        val hasAppointAuth = if (PostReportState.canAppoint(po.getReportState())
            && isAppointHandler(po.getAppointId())) {
            true
        } else false
        // If the handling progress is at its end point, the reply button is hidden even for the
        // handler.
        val canProcess = !PostHandleProcessType.isEndPoint(po.getHandleProgress()) && isReplyHandler
        val canViewContact = hasAppointAuth || isReplyHandler
        binding.btnProcess.isVisible = canProcess
        // At the start point the button reads "reply", and at any later point it reads "continue
        // reply".
        binding.btnProcess.setText(if (PostHandleProcessType.isStartPoint(po.getHandleProgress())) R.string.common_reply
        else R.string.moment_continuesReply)
        binding.btnProcess.setOnClickListener {
            Tracker.onClick(it)
            // The click re-checks the handler role, which is the same isReplyHandler value that
            // set the button's visibility.
            if (!isReplyHandler) {
                return@setOnClickListener
            }
            PostHandleProcessType.doNextHandle(po.getHandleProgress(), po, requireFragmentManager())
        }
        binding.btnAppoint.isVisible = hasAppointAuth
        // An already appointed post gets the filled red style with the "modify" label, and any
        // other post gets the outlined style with the plain label.
        if (PostReportState.isAppointed(po.getReportState())) {
            binding.btnAppoint.setBackgroundResource(R.drawable.shape_gradrient_red_22)
            binding.btnAppoint.setTextColor(
                ResourceUtil.getColor(requireContext(), R.color.text_color_write))
            binding.btnAppoint.setText(R.string.moment_modifyAppoint)
        } else {
            binding.btnAppoint.setBackgroundResource(R.drawable.shape_round_stroke_red_25)
            binding.btnAppoint.setTextColor(
                ResourceUtil.getColor(requireContext(), R.color.bg_color_red_ff2d3c))
            binding.btnAppoint.setText(R.string.moment_appoint)
        }
        binding.btnAppoint.setOnClickListener {
            Tracker.onClick(it)
            chooseLauncher.launch(AppointJournalistActivity.getIntent(requireContext()))
        }
        // The contact block is shown to the reply handler or the appointer, and hidden from
        // everyone else.
        toggleContactInfo(canViewContact)
    }

    override fun onAppointSuccess() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.moment_appointSuccess))
        listener?.refreshPost()
    }

    /**
     * The new post is stored before loading, so the later onDataLoad decides its controls against
     * it.
     */
    override fun refreshProcess(post: PostModel) {
        this.post = post
        mPresenter.loadProcess(post.getId())
    }

    /**
     * Returns true only when the handle poster's type is "REPORT" and its member id, as text,
     * equals a non-empty uid. For example, memberId 42 with uid "42" gives true, and a null or
     * empty uid gives false.
     */
    private fun isReplyHandler(): Boolean {
        val po = this.post
        val handlePoster = po?.getHandlePoster()
        val uId = App.getUid()
        return if (handlePoster != null && "REPORT" == handlePoster.getType()) {
            uId.isNullOrEmpty().not() && "${handlePoster.getMemberId()}" == uId
        } else false
    }

    /**
     * A null appointId turns into a null string, which never equals a non-empty uid, so the result
     * is false.
     */
    private fun isAppointHandler(appointId: Long?): Boolean {
        val uId = App.getUid()
        return uId.isNullOrEmpty().not() && appointId?.toString() == uId
    }

    /**
     * Starts the dialer only if some activity resolves ACTION_DIAL, and otherwise the tap does
     * nothing.
     */
    private fun goDialActivity(context: Context, phoneNum: String) {
        val itDial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNum"))
        if (context.packageManager.queryIntentActivities(itDial, 0).size > 0) {
            context.startActivity(itDial)
        }
    }

    /**
     * With an empty list the range is 0..-1, which holds no values, so every position gives null.
     */
    private fun getProcessItems(position: Int): IJournalistProcessItem? {
        return if (position in 0..(items.size - 1)) {
            items[position]
        } else null
    }

    /**
     * Returns early with no post, which leaves the contact group in whatever state it was in
     * before.
     */
    private fun toggleContactInfo(canView: Boolean) {
        val po = this.post
        if (po == null) {
            return
        }
        if (canView) {
            binding.gContact.visibility = View.VISIBLE
            binding.tvContact.text = po.getContact()
            binding.tvContactPerson.text = po.getContactPerson()
            binding.btnCall.setOnClickListener { view ->
                Tracker.onClick(view)
                // An empty or null contact number does not dial.
                if (po.getContact().isNullOrEmpty()) {
                    return@setOnClickListener
                }
                goDialActivity(requireContext(), po.getContact())
            }
        } else {
            // Texts and the click listener are cleared as well as hidden, so a user who loses
            // access keeps none of the earlier contact data.
            binding.gContact.visibility = View.GONE
            binding.tvContact.text = null
            binding.tvContactPerson.text = null
            binding.btnCall.setOnClickListener(null)
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started. A result with no chosen journalist opens no dialog.
     */
    private val chooseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        AppointJournalistActivity.getAppointJournalist(it.resultCode, it.data)?.let { j ->
            confirmAppoint(j)
        }
    }

    /**
     * Does nothing without a login token or a post. On confirm the presenter performs the
     * appointment, and success comes back through onAppointSuccess.
     */
    private fun confirmAppoint(journalist: AuthorModel) {
        val token = App.getToken() ?: return
        val po = post ?: return
        var content = getString(R.string.moment_appointContent, journalist.getName())
        // Each call replaces the stored dialog reference, so onDestroy only dismisses the latest
        // one.
        dialog = DialogHelper.getCommonDialog(requireContext(),
            getString(R.string.common_hint), content,
            getString(R.string.common_cancel), getString(R.string.common_confirm), {
                    d, _ ->
                d.dismiss()
            }, { d, _ ->
                mPresenter.appointJournalist(token, po, journalist)
                d.dismiss()
            })
        dialog?.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(post: PostModel): Fragment {
            return JournalistProcessListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_POST, post)
                }
            }
        }

        private const val KEY_POST = "JournalistProcessListFragment.post"
    }
}
