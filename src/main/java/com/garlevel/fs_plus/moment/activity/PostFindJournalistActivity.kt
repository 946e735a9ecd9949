/*
 * Collects a "find journalist" post: up to MAX_SELECT_IMAGES media files, content, contact fields,
 * an optional location, a chosen journalist and an anonymous switch, then passes them all to the
 * presenter in one post call. The media picker, location and journalist screens return their picks
 * through onActivityResult, keyed by request code, and each result updates one field of state.
 * fileHolder is shared by the list adapter, the drag-to-reorder helper and the submit call, so
 * every change to it must be followed by updateImageControl to refresh the add button and the
 * list. The presenter answers through the IViewPostFindJournalist callbacks: loaded options adjust
 * the contact section, failures show toasts, and success clears the form and finishes.
 */
package com.garlevel.fs_plus.moment.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.app.Dialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.AuthorListActivity
import com.garlevel.fs_plus.activity.LocationSelectActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityMomentPostFindJournalistBinding
import com.garlevel.fs_plus.model.AuthorModel
import com.garlevel.fs_plus.model.PoiDetailModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.TimeCategoryOptionModel
import com.garlevel.fs_plus.moment.adapter.PostChooseImageDelegate
import com.garlevel.fs_plus.moment.contract.IViewPostFindJournalist
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.presenter.PostFindJournalistPresenter
import com.garlevel.fs_plus.moment.util.ChooseFileHolder
import com.garlevel.fs_plus.moment.util.TimelineAddPostHelper
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.system.activity.RedPacketActivity
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel
import com.garlevel.fs_plus.system.util.MediaPickHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks
import kotlin.jvm.JvmStatic

/**
 * 发布找记者
 */
class PostFindJournalistActivity : AppBaseActivity<IViewPostFindJournalist, PostFindJournalistPresenter>(), IViewPostFindJournalist {

    /**
     * Binds to the root view that is already in place rather than inflating a new layout, so
     * binding is only usable once the content view from getContentViewId is set.
     */
    private val binding by ActivityViewBindingProperty {
        ActivityMomentPostFindJournalistBinding.bind(findRootView(it))
    }
    /**
     * Only one dialog is tracked; each path that shows one first dismisses the previous one, and
     * onDestroy dismisses it before the activity goes away.
     */
    private var dialog: Dialog? = null
    /**
     * Null until onOptionsGet runs, and passed to post as it is, so a submit before the options
     * load sends null.
     */
    private var options: TimeCategoryOptionModel? = null
    /**
     * The single list behind the adapter, drag reordering and the post payload.
     */
    private val fileHolder = ChooseFileHolder(MAX_SELECT_IMAGES)
    /**
     * Holds the last result of deleteImg or addMedia and drives the add button's visibility;
     * postSuccess resets it to true.
     */
    private var addMoreImg = true
    private var poiDetail: PoiDetailModel? = null
    private var fileAdapter: CommonAdapter<FileItem>? = null
    /**
     * updateJournalist sets this to null whenever the picked author is the current user.
     */
    private var selectedJournalist: AuthorModel? = null

    override fun createPresenter(): PostFindJournalistPresenter {
        // externalCacheDir is null when external storage is unavailable, so the internal cache
        // directory is used instead.
        val cacheDir = externalCacheDir ?: cacheDir
        val store = MediaStore.getInstance(cacheDir)
        val ossStore = OssStore.getInstance("https://res.timeline.example/", applicationContext)
        val model = TimelineModelFactory.create(store, ossStore)
        return PostFindJournalistPresenter(model)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_post_find_journalist
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Built before the content view is set so initView can attach it; it wraps
        // fileHolder.files directly, so holder changes appear after a notify call.
        fileAdapter = CommonAdapter(this, fileHolder.files).apply {
            // First callback handles an item's delete control; the bounds check ignores positions
            // that no longer exist in the list.
            setDelegate(PostChooseImageDelegate(fun(_: View, pos: Int) {
                if (pos < 0 || pos > fileHolder.files.size - 1) {
                    return
                }
                addMoreImg = fileHolder.deleteImg(pos)
                updateImageControl()
            }, fun(_: View, pos: Int) {
                if (pos < 0 || pos > fileHolder.files.size - 1) {
                    return
                }
                // Second callback handles a tap on an item and opens a dialog with two actions:
                // move the item to the front, or delete it after confirmation.
                TimelineAddPostHelper.showProcessImageDialog(this@PostFindJournalistActivity, fun() {
                    if (pos < 0 || pos > fileHolder.files.size - 1) {
                        if (pos < 1) {
                            return
                        }
                    }
                    // Calls swapItem with index 0 for the tapped position, then refreshes the
                    // whole list.
                    fileHolder.swapItem(pos, 0)
                    updateImageControl()
                }, fun() {
                    // The position was captured when the item was tapped, so it is checked again
                    // because the list may have changed while the dialog was open.
                    if (pos < 0 || pos > fileHolder.files.size - 1) {
                        return
                    }
                    dialog?.dismiss()
                    // Only the positive button deletes; it deletes at the captured position and
                    // stores deleteImg's result in addMoreImg.
                    dialog = DialogHelper.getCommonDialog(
                        this@PostFindJournalistActivity,
                        R.string.common_hint, R.string.common_confirmDelete,
                        R.string.common_confirm, R.string.common_cancel,
                        { di, _ ->
                            addMoreImg = fileHolder.deleteImg(pos)
                            updateImageControl()
                            di.dismiss()
                        }, { di, _ ->
                            di.dismiss()
                        })
                    dialog?.show()
                })
            }))
        }
    }

    override fun initView() {
        super.initView()
        with(binding) {
            rvFileList.layoutManager = LinearLayoutManager(this@PostFindJournalistActivity, LinearLayoutManager.HORIZONTAL, false)
            rvFileList.adapter = fileAdapter
            // On a drag step the adapter is told about the move only when swapItem reports
            // success, and the callback returns true either way.
            ItemTouchHelper(ItemDragHelperCallbacks(fun(from: Int, to: Int): Boolean {
                if (fileHolder.swapItem(from, to)) {
                    fileAdapter?.notifyItemMoved(from, to)
                }
                return true
            }, fun() {
                // When the drag ends, the whole list is refreshed.
                fileAdapter?.notifyDataSetChanged()
            }).also {
                it.setLongPressEnabled(true)
            }).attachToRecyclerView(rvFileList)
            ivBack.setOnClickListener {
                this@PostFindJournalistActivity.onBackPressed()
            }
            ivAddImg.setOnClickListener {
                if (fileHolder.isFull()) {
                    ToastUtil.getInstance().show(this@PostFindJournalistActivity, getString(R.string.moment_maxImageCountHint))
                    return@setOnClickListener
                }
                // With an empty holder both media kinds are offered; otherwise exactly one of the
                // two flags is true, depending on isContainVideo.
                val selectImage = fileHolder.isEmpty() || fileHolder.isContainVideo()
                val selectVideo = fileHolder.isEmpty() || !fileHolder.isContainVideo()
                // The request code must match the picker branch in onActivityResult.
                MediaPickHelper.openMediaPicker(this@PostFindJournalistActivity, MediaPickHelper.RC_PICK_MEDIA, fileHolder.resetCount(), selectImage, selectVideo)
            }
            tvAddLocation.setOnClickListener {
                // The location screen is started only from inside openChooseLocation's callback,
                // and its result comes back under RC_CHOOSE_LOCATION.
                TimelineAddPostHelper.openChooseLocation(this@PostFindJournalistActivity) {
                    LocationSelectActivity.startActivityForResult(this@PostFindJournalistActivity, it, RC_CHOOSE_LOCATION)
                }
            }
            WidgetHelper.allowScrollInScrollView(etContent)
            etContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Reads the binding's current text rather than s; for example, 42 characters
                    // shows "42/500".
                    tvContentLimit.text = "${binding.etContent.text?.length ?: 0}/500"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //监听前的文本
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //监听改变的文本
                }
            })

            btnAddPost.setOnClickListener {
                // Checks run in order: hide the keyboard, stop if not logged in, stop if the
                // journalist is the current user, then hand off to the presenter.
                CommonUtils.hideKeyboard(etContent, this@PostFindJournalistActivity)
                if (ClickUtils.isNoLogin(this@PostFindJournalistActivity, true)) {
                    return@setOnClickListener
                }
                // Repeats the updateJournalist guard at submit time, comparing against the uid
                // current now.
                if (checkIsJournalistSelf(selectedJournalist)) {
                    return@setOnClickListener
                }
                // Validation, upload and submission are left to the presenter, which reports
                // through onContentEmpty, onContactEmpty, showSubmitting and the other callbacks
                // below.
                mPresenter.post(App.getToken(), fileHolder.files, etContent.text.toString(), selectedJournalist, etContact.text.toString(), etContactPerson.text.toString(), poiDetail, scAnonymous.isChecked, options)
            }
            vHandler.setOnClickListener {
                AuthorListActivity.startActivityForAuthor(this@PostFindJournalistActivity, RC_CHOOSE_JOURNALIST)
            }
            //初始化
            val handlePoster = intent.getSerializableExtra(KEY_HANDLE_POSTER)
            val author = intent.getSerializableExtra(KEY_AUTHOR)
            // A poster extra takes precedence over an author extra; with neither, no journalist is
            // preselected. Both paths go through updateJournalist and its self-check.
            when {
                handlePoster is PosterModel -> {
                    updateJournalist(handlePoster.author)
                }
                author is AuthorModel -> {
                    updateJournalist(author)
                }
            }
            // addMoreImg starts true, so the first refresh shows the add button.
            updateImageControl()
        }
    }

    override fun initData() {
        super.initData()
        // Until onOptionsGet delivers the options, the contact section keeps its layout defaults.
        mPresenter.loadCategoryOptions()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so no dialog stays attached to a finishing window.
        dialog?.dismiss()
        super.onDestroy()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so earlier selections stay as they were.
        if (RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            MediaPickHelper.RC_PICK_MEDIA -> {
                // addMedia's return value replaces addMoreImg, as deleteImg's does elsewhere.
                addMoreImg = fileHolder.addMedia(MediaPickHelper.getPickerResult(data))
                updateImageControl()
            }
            RC_CHOOSE_LOCATION -> {
                val poi = LocationSelectActivity.getResultData(data)
                updateLocation(poi)
            }
            RC_CHOOSE_JOURNALIST -> {
                val selected = AuthorListActivity.getAuthorResult(data)
                // A null selection reaches updateJournalist, which then clears the journalist and
                // hides its card.
                updateJournalist(selected?.author)
            }
        }
    }

    override fun onBackPressed() {
        dialog?.dismiss()
        // The predicate reports whether content, both contact fields and the media list are all
        // empty; location and journalist are not counted. The trailing lambda runs the real back
        // action through super.onBackPressed.
        dialog = TimelineAddPostHelper.showExitDialog(this, fun(): Boolean {
            return binding.etContent.text.isNullOrEmpty() && binding.etContact.text.isNullOrEmpty() && binding.etContactPerson.text.isNullOrEmpty() && fileHolder.files.isEmpty()
        }) {
            super.onBackPressed()
        }
        dialog?.show()
    }

    /**
     * Without contact settings, both contact groups are forced visible; otherwise visibility
     * follows isShow and isRequire.
     */
    override fun onOptionsGet(item: TimeCategoryOptionModel) {
        options = item
        val contact = item.contact
        if (contact == null) {
            binding.gContact.visibility = View.VISIBLE
            binding.gContactRequire.visibility = View.VISIBLE
            return
        }
        binding.gContact.visibility = if (item.contact.isShow) View.VISIBLE else View.GONE
        // Worked cases: shown and required gives VISIBLE; shown but not required gives INVISIBLE,
        // which keeps its space; not shown gives GONE.
        binding.gContactRequire.visibility = when {
            contact.isRequire && contact.isShow -> View.VISIBLE
            contact.isRequire || !contact.isShow -> View.GONE
            else -> View.INVISIBLE
        }
        // Hidden contact fields are cleared so stale text is not sent with the post.
        if (!contact.isShow) {
            binding.etContactPerson.text = null
            binding.etContact.text = null
        }
    }

    override fun onUploadFailure(fileType: Int) {
        // fileType 2 shows the video failure message; any other value shows the image one.
        ToastUtil.getInstance().show(this,
            getString(if (2 == fileType) R.string.moment_uploadVideoFailure else R.string.moment_uploadImageFailure))
    }

    override fun onContentEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contentEmpty))
    }

    override fun onContactEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contactEmpty))
    }

    override fun onContactInvalid() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contactInvalid))
    }

    override fun onContactPersonEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contactPersonEmpty))
    }

    override fun showSubmitting(submitting: Boolean) {
        showLoading(submitting)
        // The submit button is disabled while a submit is running, so a second tap cannot start
        // another post.
        binding.btnAddPost.isEnabled = !submitting
    }

    override fun postSuccess(postId: String?, content: String?, item: CommonActivityModel?) {
        ToastUtil.getInstance().show(this, getString(R.string.moment_postSuccessWaitExamine))
        // The form is reset before finish; the tracker receives the post id and content, and the
        // red packet screen opens only when item.isLottery is true.
        fileHolder.clear()
        addMoreImg = true
        updateImageControl()
        with(binding) {
            updateLocation(null)
            etContact.text = null
            etContent.text = null
            etContactPerson.text = null
        }
        TimelineEventTracker.trackPostReport(postId, content)
        //打开红包
        if (item?.isLottery == true) {
            RedPacketActivity.startActivity(this, item)
        }
        finish()
    }

    fun updateImageControl() {
        // Hidden once the holder reports it cannot take more files; notifyDataSetChanged redraws
        // every item.
        binding.ivAddImg.visibility = if (addMoreImg) View.VISIBLE else View.GONE
        fileAdapter?.notifyDataSetChanged()
    }

    private fun updateLocation(poi: PoiDetailModel?) {
        poiDetail = poi
        with(binding.tvAddLocation) {
            val drawableStart: Drawable?
            if (poi?.name == null) {
                setText(R.string.moment_addLocation)
                drawableStart = AppCompatResources.getDrawable(this@PostFindJournalistActivity, R.drawable.icon_timeline_add_loc)
                typeface = Typeface.DEFAULT
            } else {
                text = poi.name
                drawableStart = AppCompatResources.getDrawable(this@PostFindJournalistActivity, R.drawable.icon_timeline_add_loc_red)
                typeface = Typeface.DEFAULT_BOLD
            }
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's minimum size.
            drawableStart?.setBounds(0, 0, drawableStart.minimumWidth, drawableStart.minimumHeight)
            setCompoundDrawables(drawableStart, null, null, null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateJournalist(author: AuthorModel?) {
        // A self-selection clears any earlier journalist as well, rather than keeping the previous
        // one.
        if (checkIsJournalistSelf(author)) {
            selectedJournalist = null
            binding.gHandler.visibility = View.GONE
            ToastUtil.getInstance().show(this, getString(R.string.moment_journalistCannotReportSelf))
            return
        }
        selectedJournalist = author
        if (author == null) {
            binding.gHandler.visibility = View.GONE
            return
        }
        with(binding) {
            ImageHelper.loadCircleImg(this@PostFindJournalistActivity, ivHandlerHead, author.faceImgPath)
            tvHandlerName.text = author.name
            tvHandlerDesc.text = author.personalSignature
            gHandler.visibility = View.VISIBLE
        }
    }

    /**
     * 检查是否选中自己
     *
     * @return true表示选中自己，选中自己不允许
     */
    private fun checkIsJournalistSelf(author: AuthorModel?): Boolean {
        // Compares memberId's string form with App.getUid(); a null author or memberId yields
        // false.
        return author?.memberId?.toString()?.equals(App.getUid()) == true
    }

    companion object {
        /**
         * These request codes must stay distinct from each other and from the picker's RC_PICK_MEDIA.
         */
        private const val RC_CHOOSE_LOCATION = 2006
        /**
         * Used for the author list screen; its result is read with
         * AuthorListActivity.getAuthorResult.
         */
        private const val RC_CHOOSE_JOURNALIST = 2004
        private const val KEY_AUTHOR = "PostFindJournalistActivity.author"
        private const val KEY_HANDLE_POSTER = "PostFindJournalistActivity.handlePoster"
        /**
         * Capacity passed to ChooseFileHolder, which isFull checks before the picker opens.
         */
        private const val MAX_SELECT_IMAGES = 9

        /**
         * 打开页面
         */
        @JvmStatic
        fun startActivity(context: Context) {
            // Opens the screen with no preselected journalist.
            context.startActivity(Intent(context, PostFindJournalistActivity::class.java))
        }

        /**
         * 打开页面
         *
         * @param journalist 线索
         */
        @JvmStatic
        fun startActivity(context: Context, journalist: PosterModel?) {
            val intent = Intent(context, PostFindJournalistActivity::class.java)
            // initView takes the preselected journalist from this poster's author.
            intent.putExtra(KEY_HANDLE_POSTER, journalist)
            context.startActivity(intent)
        }

        /**
         * 打开页面
         *
         * @param journalist 记者
         */
        @JvmStatic
        fun startActivity(context: Context, journalist: AuthorModel?) {
            val intent = Intent(context, PostFindJournalistActivity::class.java)
            // initView uses this extra only when no poster extra is present.
            intent.putExtra(KEY_AUTHOR, journalist)
            context.startActivity(intent)
        }
    }
}
