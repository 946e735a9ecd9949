/*
 * Lets the user build and submit a post from up to nine chosen images or videos, text, contact
 * fields, an optional location, a sub-category and a tag. The chosen media live in a
 * ChooseFileHolder whose files list is handed straight to the horizontal RecyclerView adapter, so
 * every change to the holder must be followed by updateImageControl or a notify call before the
 * list redraws. Sub-category chips are built only after the presenter answers the loadCategory
 * request made in initData. Clicking a chip sets selectedSubCategory, may drop a tag from another
 * category, and reshapes the contact fields. The post button sends the collected state to the
 * presenter, which reports validation errors, progress and success back through the
 * IViewPostAllPeopleTake callbacks.
 */
package com.garlevel.fs_plus.moment.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.LocationSelectActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.AppHelper
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore
import com.garlevel.fs_plus.common.util.viewBindingActivity
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityMomentPostAllPeopleTakeBinding
import com.garlevel.fs_plus.model.ContactOptionModel
import com.garlevel.fs_plus.model.PoiDetailModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.PostChooseImageDelegate
import com.garlevel.fs_plus.moment.contract.IViewPostAllPeopleTake
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.dialog.ChooseTagsDialogFragment
import com.garlevel.fs_plus.moment.presenter.PostAllPeopleTakePresenter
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
 * Acts as both the view for PostAllPeopleTakePresenter and the listener that receives the tag
 * picked in ChooseTagsDialogFragment.
 */
class PostAllPeopleTakeActivity : AppBaseActivity<IViewPostAllPeopleTake, PostAllPeopleTakePresenter>(),
    IViewPostAllPeopleTake, ChooseTagsDialogFragment.OnChooseTagListener {

    companion object {
        private const val TAG_CHOOSE_TAGS_FRAGMENT = "PostAllPeopleTakeActivity.ChooseTagsDialogFragment"
        private const val KEY_CHOOSE_MEDIAS = "PostAllPeopleTakeActivity.chooseMedias"
        private const val KEY_CATEGORY = "PostAllPeopleTakeActivity.category"
        private const val KEY_TAG = "PostAllPeopleTakeActivity.tag"
        private const val KEY_FORCE_TAG = "PostAllPeopleTakeActivity.forceTag"

        /**
         * 选择图片的最大数量
         */
        private const val MAX_SELECT_IMAGES = 9

        /**
         * 选择位置请求码
         */
        private const val RC_CHOOSE_LOCATION = 2007

        /**
         * Copies medias into a fresh ArrayList, so a null or empty argument still sends an empty
         * list extra; initBeforeSetContentView adds it to the holder only when it is non-empty.
         */
        @JvmStatic
        fun startActivity(context: Context, medias: List<FileItem>?) {
            val chooseMedias = ArrayList<FileItem>()
            if (!medias.isNullOrEmpty()) {
                chooseMedias.addAll(medias)
            }
            context.startActivity(Intent(context, PostAllPeopleTakeActivity::class.java).apply {
                putParcelableArrayListExtra(KEY_CHOOSE_MEDIAS, chooseMedias)
            })
        }

        /**
         * Preselects a category and tag and sets the force flag, which disables the tag button and
         * every category chip so the user cannot change them.
         */
        @JvmStatic
        fun startActivity(context: Context, category: TimelineCategoryModel, tag: PostTagModel) {
            context.startActivity(Intent(context, PostAllPeopleTakeActivity::class.java).apply {
                putExtra(KEY_CATEGORY, category)
                putExtra(KEY_TAG, tag)
                putExtra(KEY_FORCE_TAG, true)
            })
        }
    }

    private val binding: ActivityMomentPostAllPeopleTakeBinding by viewBindingActivity()
    /**
     * The adapter shows this holder's files list itself, so swaps, deletes and adds on the holder
     * appear on screen only after a notify call.
     */
    val fileHolder = ChooseFileHolder(MAX_SELECT_IMAGES)
    /**
     * Assigned from the results of the holder's addMedia and deleteImg, and read only by
     * updateImageControl to show or hide the add button.
     */
    var addMoreImg = true

    /**
     * Holds the single dialog currently shown (the exit prompt or the category error). Each new
     * one dismisses the previous one first, and onDestroy dismisses whatever is left.
     */
    var dialog: Dialog? = null
    private var fileAdapter: CommonAdapter<FileItem>? = null
    private var poiDetail: PoiDetailModel? = null
    private var selectedSubCategory: TimelineCategoryModel? = null
    private var selectedTag: PostTagModel? = null
    private var forceTag: Boolean = false

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_post_all_people_take
    }

    override fun createPresenter(): PostAllPeopleTakePresenter {
        // Uses the external cache dir for media, falling back to the internal cache dir when
        // getExternalCacheDir returns null.
        val model = TimelineModelFactory.create(
            MediaStore.getInstance(externalCacheDir ?: cacheDir),
            OssStore.getInstance("https://newsres.example/", applicationContext)
        )
        return PostAllPeopleTakePresenter(model)
    }

    /**
     * Runs before setContentView, so the holder is seeded from the intent and the adapter exists
     * by the time initView attaches it to the RecyclerView.
     */
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        val chooseMedias = intent?.getParcelableArrayListExtra<FileItem>(KEY_CHOOSE_MEDIAS)
        if (!chooseMedias.isNullOrEmpty()) {
            addMoreImg = fileHolder.addMedia(chooseMedias)
        }
        // Safe casts turn a missing or wrongly typed extra into null, leaving the form with no
        // preset category or tag.
        selectedSubCategory = (intent?.getSerializableExtra(KEY_CATEGORY) as? TimelineCategoryModel)
        selectedTag = (intent?.getSerializableExtra(KEY_TAG) as? PostTagModel)
        // Comparing with true makes a null intent count as false.
        forceTag = intent?.getBooleanExtra(KEY_FORCE_TAG, false) == true

        fileAdapter = CommonAdapter<FileItem>(this, fileHolder.files).apply {
            setDelegate(
                PostChooseImageDelegate({ _, position ->
                    if (position in 0..fileHolder.files.size - 1) {
                        addMoreImg = fileHolder.deleteImg(position)
                        updateImageControl()
                    }
                }, { _, position ->
                    if (position in 0..fileHolder.files.size - 1) {
                        // Opens a dialog with two actions for the tapped item: exchange it with
                        // the first item, or delete it.
                        TimelineAddPostHelper.showProcessImageDialog(
                            this@PostAllPeopleTakeActivity,
                            {
                                // This is a swap, not a move. Tapping position 3 exchanges items 3
                                // and 0, so the old first item ends up at position 3.
                                fileHolder.swapItem(position, 0)
                                updateImageControl()
                            },
                            {
                                addMoreImg = fileHolder.deleteImg(position)
                                updateImageControl()
                            }
                        )
                    }
                })
            )
        }
    }

    override fun initView() {
        super.initView()
        binding.rvFileList.run {
            layoutManager = LinearLayoutManager(this@PostAllPeopleTakeActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = fileAdapter
            // 长按拖动调整图片顺序
            ItemTouchHelper(ItemDragHelperCallbacks({ srcPosition, targetPosition ->
                if (fileHolder.swapItem(srcPosition, targetPosition)) {
                    fileAdapter?.notifyItemMoved(srcPosition, targetPosition)
                }
                true
            }, {
                fileAdapter?.notifyDataSetChanged()
            }).apply {
                setLongPressEnabled(true)
            }).attachToRecyclerView(this)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivAddImg.setOnClickListener {

            // A full holder shows a hint instead of opening the picker.
            if (fileHolder.isFull()) {
                ToastUtil.getInstance().show(this@PostAllPeopleTakeActivity, getString(R.string.moment_maxImageCountHint))
                return@setOnClickListener
            }
            // Picker options depend on what is already chosen. Empty holder: camera and GIF both
            // allowed. Images only: GIF allowed, camera not. Holder containing a video: camera
            // allowed, GIF not.
            val withCamera = fileHolder.isEmpty() || fileHolder.isContainVideo()
            val withGif = fileHolder.isEmpty() || !fileHolder.isContainVideo()
            // The request code must match the picker branch in `onActivityResult`.
            MediaPickHelper.openMediaPicker(
                this@PostAllPeopleTakeActivity,
                MediaPickHelper.RC_PICK_MEDIA,
                fileHolder.resetCount(),
                withCamera,
                withGif
            )
        }

        binding.tvAddLocation.setOnClickListener {
            // The helper hands a value to this lambda, which opens location selection. The chosen
            // place comes back in onActivityResult under RC_CHOOSE_LOCATION.
            TimelineAddPostHelper.openChooseLocation(this@PostAllPeopleTakeActivity) {
                LocationSelectActivity.startActivityForResult(this@PostAllPeopleTakeActivity, it, RC_CHOOSE_LOCATION)
            }
        }

        // A forced tag cannot be changed from this screen.
        binding.tvAddTag.isEnabled = !forceTag
        binding.tvAddTag.setOnClickListener {
            // Does nothing until a sub-category is selected, which first happens once category
            // data arrives and a chip is clicked.
            val category = selectedSubCategory ?: return@setOnClickListener
            ChooseTagsDialogFragment.showDialog(
                "12345",
                category,
                supportFragmentManager,
                TAG_CHOOSE_TAGS_FRAGMENT
            )
        }

        WidgetHelper.allowScrollInScrollView(binding.etContent)
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 有内容时高亮发布按钮
                binding.btnAddPost.isSelected = !s.isNullOrBlank()
            }
        })

        // Hides the keyboard first and stops when the user is not logged in. Field validation is
        // left to the presenter, which answers through onContentEmpty, onContactInvalid and the
        // other callbacks.
        binding.btnAddPost.setOnClickListener {
            CommonUtils.hideKeyboard(binding.etContent, this@PostAllPeopleTakeActivity)
            if (ClickUtils.isNoLogin(this@PostAllPeopleTakeActivity, true)) {
                return@setOnClickListener
            }

            // Sends the holder's live files list, the raw field text, and a location and tag that
            // may be null.
            mPresenter.post(
                App.getToken(),
                fileHolder.files,
                binding.etContent.text.toString(),
                selectedSubCategory,
                selectedTag,
                binding.etContact.text.toString(),
                binding.etContactPerson.text.toString(),
                poiDetail,
                binding.scAnonymous.isChecked
            )
        }

        // Brings the add button and tag label in line with the state read from the intent, e.g.
        // hiding the add button when the initial media already filled the holder.
        updateImageControl()
        updateTag(selectedTag)
    }

    override fun initData() {
        super.initData()
        // The answer comes back through onCategoryData or onGetCategoryError.
        mPresenter.loadCategory(App.getToken())
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    /**
     * Dismisses any open dialog before the activity is torn down, so it does not outlive its
     * window.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Replaces any open dialog with the exit dialog. The first lambda reports whether the form is
     * blank (all three text fields empty and no files chosen); the second actually leaves the
     * screen.
     */
    override fun onBackPressed() {
        dialog?.dismiss()
        dialog = TimelineAddPostHelper.showExitDialog(this, {
            return@showExitDialog binding.etContent.text.isNullOrEmpty() &&
                    binding.etContact.text.isNullOrEmpty() &&
                    binding.etContactPerson.text.isNullOrEmpty() &&
                    fileHolder.files.isEmpty()
        }, {
            // Calls the base implementation directly, bypassing this override, so leaving does not
            // open another exit dialog.
            super.onBackPressed()
        })

        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both requests, so backing out of the picker
        // leaves the chosen media unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        when (requestCode) {
            MediaPickHelper.RC_PICK_MEDIA -> {
                // Picker results go into the holder, and its return value updates whether more can
                // be added.
                addMoreImg = fileHolder.addMedia(MediaPickHelper.getPickerResult(data))
                updateImageControl()
            }
            RC_CHOOSE_LOCATION -> {
                updateLocation(LocationSelectActivity.getResultData(data))
            }
            else -> {}
        }
    }

    override fun onCategoryData(items: List<TimelineCategoryModel>) {
        updateSubCategories(items)
    }

    /**
     * The screen cannot offer categories without this data. The only button closes the page
     * through the base back behaviour, skipping the exit dialog.
     */
    override fun onGetCategoryError() {
        dialog?.dismiss()
        dialog = DialogHelper.getCommonDialog(
            this, getString(R.string.common_hint), getString(R.string.moment_reenterPageHint),
            null, getString(R.string.common_ok), null, { d, _ ->
                d.dismiss()
                super.onBackPressed()
            })
        dialog?.show()
    }

    override fun onUploadFailure(fileType: Int) {
        // 2 为视频文件类型
        val errorMessage = getString(if (2 == fileType) {
            R.string.moment_uploadVideoFailure
        } else {
            R.string.moment_uploadImageFailure
        })
        ToastUtil.getInstance().show(this, errorMessage)
    }

    override fun onNoLogin() {
        AppHelper.onUserNoLogin(this)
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

    override fun onMediaEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_mediaEmpty))
    }

    override fun onNoEventCategory() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_eventCategoryEmpty))
    }

    /**
     * Disables the post button while a submission runs, so another tap cannot start a second post.
     */
    override fun showSubmitting(submitting: Boolean) {
        showLoading(submitting)
        binding.btnAddPost.isEnabled = !submitting
    }

    /**
     * Resets the form, records the post for tracking, opens the red packet screen for a lottery
     * activity, then finishes.
     */
    override fun postSuccess(postId: String, content: String, tag: PostTagModel?, subCategory: TimelineCategoryModel?, activityModel: CommonActivityModel?) {
        ToastUtil.getInstance().show(this, getString(R.string.moment_postSuccess))
        fileHolder.clear()
        addMoreImg = true
        updateImageControl()
        binding.run {
            updateLocation(null)
            etContact.text = null
            etContent.text = null
            etContactPerson.text = null
            // Clicking the first chip runs its listener, so the first category is selected again,
            // a tag from another category is cleared and the contact fields are reset for that
            // category.
            if (flCategory.childCount > 0) {
                flCategory.getChildAt(0).performClick()
            }
        }
        TimelineEventTracker.trackPostAllPeopleTake(postId, content, tag, subCategory)
        // A null activityModel counts as not a lottery.
        if (activityModel?.isLottery == true) {
            RedPacketActivity.startActivity(this, activityModel)
        }
        finish()
    }

    override fun onTagChoose(tag: PostTagModel) {
        updateTag(tag)
    }

    /**
     * Uses a full refresh because holder changes such as deletes and swaps are not reported to the
     * adapter item by item.
     */
    fun updateImageControl() {
        binding.ivAddImg.visibility = if (addMoreImg) View.VISIBLE else View.GONE
        fileAdapter?.notifyDataSetChanged()
    }

    /**
     * Stores poi even when its name is null, but only a named place changes the label to the place
     * name shown in bold with the red icon; otherwise the placeholder text and plain icon return.
     */
    private fun updateLocation(poi: PoiDetailModel?) {
        poiDetail = poi
        binding.tvAddLocation.run {
            var drawable: Drawable?
            if (poi?.name == null) {
                setText(R.string.moment_addLocation)
                drawable = AppCompatResources.getDrawable(context, R.drawable.icon_timeline_add_loc)
                setTypeface(Typeface.DEFAULT)
            } else {
                text = poi.name
                drawable = AppCompatResources.getDrawable(context, R.drawable.icon_timeline_add_loc_red)
                setTypeface(Typeface.DEFAULT_BOLD)
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here; unset bounds would leave the icon with no size.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Called at startup with the intent's tag, from the tag dialog, and with null when a chip
     * switch leaves the tag in another category. A null tag restores the placeholder label.
     */
    private fun updateTag(tag: PostTagModel?) {
        selectedTag = tag
        binding.tvAddTag.run {
            var drawable: Drawable?
            if (tag == null) {
                text = context.getString(R.string.moment_addTag)
                drawable = AppCompatResources.getDrawable(context, R.drawable.icon_timeline_add_tag)
                setTypeface(Typeface.DEFAULT)
            } else {
                text = tag.name
                drawable = AppCompatResources.getDrawable(context, R.drawable.icon_timeline_tag)
                setTypeface(Typeface.DEFAULT_BOLD)
            }
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * 更新数据采集控件
     */
    private fun updateContactControl(contactOption: ContactOptionModel?) {
        // With no contact option, the contact group shows and the required marker keeps its space
        // but stays hidden.
        if (contactOption == null) {

            binding.gContact.visibility = View.VISIBLE // 默认展示
            binding.gContactRequire.visibility = View.INVISIBLE // 不设置必填

            return
        } else {
            binding.gContact.visibility = if (contactOption.isShow) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Shown and required gives VISIBLE. Shown but optional gives INVISIBLE. Not shown
            // gives GONE, whatever isRequire says.
            binding.gContactRequire.visibility = if (contactOption.isRequire && contactOption.isShow) {
                View.VISIBLE
            } else if (!contactOption.isRequire && contactOption.isShow) {
                View.INVISIBLE
            } else {
                View.GONE
            }

            // The post handler reads these fields directly, so clearing them keeps hidden contact
            // text out of the post.
            if (!contactOption.isShow) {
                // 不需显示则置空输入内容
                binding.etContactPerson.text = null
                binding.etContact.text = null
            }
        }
    }

    /**
     * Rebuilds all chips. defaultActiveIndex is the index of the chip whose id matches
     * selectedSubCategory, or 0. For ids [a, b, c] with b selected, chip 1 is clicked; if several
     * share the id, the last one wins.
     */
    private fun updateSubCategories(items: List<TimelineCategoryModel>) {
        binding.run {
            flCategory.removeAllViews()
            var defaultActiveIndex = 0
            items.forEachIndexed { index, timelineCategoryModel ->
                flCategory.addView(createSubCategory(timelineCategoryModel).also {
                    if (selectedSubCategory?.id == timelineCategoryModel.id) {
                        defaultActiveIndex = index
                    }
                }, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // Each chip gets a D4 margin on all four sides.
                    val padding = resources.getDimensionPixelSize(R.dimen.D4)
                    setMargins(padding, padding, padding, padding)
                })
            }
            gCategory.visibility = if (items.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            if (items.isNotEmpty()) {
                // Runs the chip's click listener, so selection, tag check and contact controls are
                // all set up as if the user had tapped it.
                flCategory.getChildAt(defaultActiveIndex).performClick()
            }
        }
    }

    /**
     * Builds one chip in the category style. The model is stored in the view's tag so the click
     * listener can read it back.
     */
    private fun createSubCategory(item: TimelineCategoryModel): TextView {
        return TextView(this, null, 0, R.style.MomentEventCategoryStyle).also {
            it.text = item.name
            it.tag = item
            it.isSelected = false
            it.isEnabled = !forceTag
            // Keeps a single selection: every chip is deselected, then only the clicked one is
            // selected. Then the selected category is updated, a tag from another category is
            // dropped, and the contact controls are refreshed from the new category's options.
            it.setOnClickListener { v ->
                (0 until binding.flCategory.childCount).forEach { index ->
                    binding.flCategory.getChildAt(index).isSelected = false
                }
                v.isSelected = true
                (v.tag as? TimelineCategoryModel)?.let { category ->
                    selectedSubCategory = category
                }

                // 选项卡切换后，如当前已选活动不属于新的活动板块，则剔除当前已选活动
                if (null != selectedTag && selectedTag?.categoryId != selectedSubCategory?.id) {
                    updateTag(null)
                }

                // 更新数据采集控件
                updateContactControl(selectedSubCategory?.columnOptions?.contact)
            }
        }
    }
}
