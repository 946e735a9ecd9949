/*
 * Screen for composing and submitting a moment post made of text, up to nine images or videos, a
 * location, a category and a tag. Picked media goes into a ChooseFileHolder, whose files list
 * feeds the horizontal RecyclerView adapter; each change to the holder is followed by an adapter
 * notify call or by updateImageControl. Location, category and media results come back through
 * onActivityResult, matched by request code. Tags come back through onTagChoose. The post button
 * hands the token, files, text and selections to PostRadioPresenter, which answers through the
 * IViewPostRadio callbacks further down.
 */
package com.garlevel.fs_plus.moment.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.activity.LocationSelectActivity
import com.garlevel.fs_plus.activity.MomentPostCategoryActivity
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore
import com.garlevel.fs_plus.common.util.viewBindingActivity
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityMomentPostRadioBinding
import com.garlevel.fs_plus.model.PoiDetailModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.adapter.PostChooseImageDelegate
import com.garlevel.fs_plus.moment.contract.IViewPostRadio
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.dialog.ChooseTagsDialogFragment
import com.garlevel.fs_plus.moment.presenter.PostRadioPresenter
import com.garlevel.fs_plus.moment.util.ChooseFileHolder
import com.garlevel.fs_plus.moment.util.TimelineAddPostHelper
import com.garlevel.fs_plus.system.activity.RedPacketActivity
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel
import com.garlevel.fs_plus.system.util.MediaPickHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks
import java.io.Serializable

/**
 * Acts as the presenter's view and as the listener for the tag picked in ChooseTagsDialogFragment.
 */
class PostRadioActivity : AppBaseActivity<IViewPostRadio, PostRadioPresenter>(),
    IViewPostRadio,
    ChooseTagsDialogFragment.OnChooseTagListener {

    companion object {
        /**
         * These request codes share one when block in onActivityResult with
         * MediaPickHelper.RC_PICK_MEDIA, so each must differ from the others; otherwise only the
         * first matching branch would run.
         */
        private const val RC_CHOOSE_LOCATION = 2007
        private const val RC_CHOOSE_CATEGORY = 2008
        private const val TAG_CHOOSE_TAGS_FRAGMENT = "PostRadioActivity.ChooseTagsDialogFragment"
        private const val KEY_CATEGORY = "PostRadioActivity.category"
        private const val KEY_TAG = "PostRadioActivity.tag"
        /**
         * Cap given to ChooseFileHolder; once it is reached, isFull makes the add button show a
         * toast instead of opening the picker.
         */
        private const val MAX_SELECT_IMAGES = 9

        /**
         * Both extras are optional. initBeforeSetContentView keeps an extra only if it has the
         * expected type, so a null or wrongly typed extra leaves that selection unset.
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(
            context: Context,
            category: TimelineCategoryModel? = null,
            tag: PostTagModel? = null,
        ): Intent {
            return Intent(context, PostRadioActivity::class.java).apply {
                putExtra(KEY_CATEGORY, category as Serializable?)
                putExtra(KEY_TAG, tag as Serializable?)
            }
        }
    }

    private val binding by viewBindingActivity(ActivityMomentPostRadioBinding::bind)
    private var fileAdapter: CommonAdapter<FileItem>? = null
    private var poiDetail: PoiDetailModel? = null
    private var selectedSubCategory: TimelineCategoryModel? = null
    private var selectedTag: PostTagModel? = null
    private var dialog: Dialog? = null
    /**
     * The adapter is built from fileHolder.files, so the holder is the single source of the list
     * that gets shown and posted.
     */
    private val fileHolder = ChooseFileHolder(MAX_SELECT_IMAGES)
    /**
     * Controls whether ivAddImg is visible. It takes the return value of deleteImg or addMedia and
     * is set back to true after a successful post.
     */
    private var addMoreImg = true

    override fun createPresenter(): PostRadioPresenter {
        // Uses internal cacheDir when externalCacheDir returns null, for example when external
        // storage is unavailable.
        val mediaStore = MediaStore.getInstance(externalCacheDir ?: cacheDir)
        val timelineModel = TimelineModelFactory.create(
            mediaStore,
            OssStore.getInstance("https://media-res.example/", applicationContext)
        )
        return PostRadioPresenter(timelineModel)
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_post_radio
    }

    /**
     * Selections and the adapter are set up here, before the content view exists, because initView
     * uses them right away.
     */
    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        intent?.getSerializableExtra(KEY_CATEGORY)?.also {
            if (it is TimelineCategoryModel) {
                selectedSubCategory = it
            }
        }
        intent?.getSerializableExtra(KEY_TAG)?.also {
            if (it is PostTagModel) {
                selectedTag = it
            }
        }

        fileAdapter = CommonAdapter(this, fileHolder.files).apply {
            setDelegate(
                PostChooseImageDelegate(
                    { _, position ->
                        (0..fileHolder.files.size - 1).let {
                            if (position in it) {
                                addMoreImg = fileHolder.deleteImg(position)
                                updateImageControl()
                            }
                        }
                    },
                    { _, position ->
                        (0..fileHolder.files.size - 1).let {
                            if (position in it) {
                                // The dialog offers two actions on the tapped file: move it to
                                // index 0, or delete it. Either action then redraws the list.
                                TimelineAddPostHelper.showProcessImageDialog(
                                    this@PostRadioActivity,
                                    {
                                        fileHolder.swapItem(position, 0)
                                        updateImageControl()
                                    },
                                    {
                                        addMoreImg = fileHolder.deleteImg(position)
                                        updateImageControl()
                                    }
                                )
                            }
                        }
                    })
            )
        }
    }

    override fun initView() {
        super.initView()
        binding.rvFileList.apply {
            layoutManager = LinearLayoutManager(this@PostRadioActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = fileAdapter
        }
        // Drag handler. The move animation runs only when the holder's swap succeeds, but the
        // method returns true either way. When the drag ends, the whole list is refreshed.
        ItemDragHelperCallbacks({ from, to ->
            if (fileHolder.swapItem(from, to)) {
                fileAdapter?.notifyItemMoved(from, to)
            }

            true
        }, {
            fileAdapter?.notifyDataSetChanged()
        }).apply {
            isLongPressEnabled = true
        }.also {
            ItemTouchHelper(it).attachToRecyclerView(binding.rvFileList)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivAddImg.setOnClickListener {
            if (fileHolder.isFull()) {
                ToastUtil.getInstance().show(this, getString(R.string.moment_maxImageCountHint))
            } else {
                // Images and videos are not mixed. An empty holder allows both. A holder with only
                // images allows just pictures. A holder containing a video allows just videos.
                val pictureEnable = fileHolder.isEmpty() || !fileHolder.isContainVideo()
                val videoEnable = fileHolder.isEmpty() || fileHolder.isContainVideo()

                // The request code must match the picker branch in onActivityResult.
                MediaPickHelper.openMediaPicker(
                    this,
                    MediaPickHelper.RC_PICK_MEDIA,
                    fileHolder.resetCount(),
                    videoEnable,
                    pictureEnable
                )
            }
        }

        binding.tvAddLocation.setOnClickListener {
            TimelineAddPostHelper.openChooseLocation(this) {
                LocationSelectActivity.startActivityForResult(this, it, RC_CHOOSE_LOCATION)
            }
        }

        binding.tvChooseCategory.setOnClickListener {
            startActivityForResult(
                MomentPostCategoryActivity.getStartIntent(this, 10, false),
                RC_CHOOSE_CATEGORY
            )
        }

        binding.tvAddTag.setOnClickListener {
            // The current sub-category is passed along. The chosen tag comes back through
            // onTagChoose.
            ChooseTagsDialogFragment.showDialog(
                "BROADCAST",
                selectedSubCategory,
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
                // Shows the current character count. A null Editable counts as 0.
                binding.tvContentLimit.text = (s?.length ?: 0).toString()
            }
        })

        binding.btnAddPost.setOnClickListener {
            CommonUtils.hideKeyboard(binding.etContent, this)

            // Stops here when ClickUtils reports that the user is not logged in, so nothing
            // reaches the presenter.
            if (ClickUtils.isNoLogin(this, true)) {
                return@setOnClickListener
            }

            // Passes the holder's files list and the current selections. Results arrive through
            // onContentEmpty, onCategoryEmpty, onUploadFailure, showSubmitting and postSuccess.
            mPresenter.post(
                App.getToken(),
                fileHolder.files,
                binding.etContent.text.toString(),
                selectedSubCategory,
                selectedTag,
                poiDetail
            )
        }

        // Order matters. updateCategory clears selectedTag when the tag's categoryId differs from
        // the category's id, so the following updateTag shows only a tag that survived. For
        // example, a tag with a non-null categoryId that was launched without a category is
        // dropped.
        updateCategory(selectedSubCategory)
        updateImageControl()
        updateTag(selectedTag)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun onDestroy() {
        // Dismisses any open exit dialog so it is not left attached to a destroyed window.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Any earlier exit dialog is dismissed before a new one replaces it. The first lambda
        // reports whether the draft is empty (no text and no files). The second performs the real
        // back navigation.
        dialog?.dismiss()
        dialog = TimelineAddPostHelper.showExitDialog(
            this,
            {
                binding.etContent.text.isNullOrEmpty() && fileHolder.files.isEmpty()
            },
            {
                super.onBackPressed()
            })
        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results return early and change no state.
        if (RESULT_OK != resultCode) {
            return
        }

        when (requestCode) {
            RC_CHOOSE_LOCATION -> {
                updateLocation(LocationSelectActivity.getResultData(data))
            }
            // Result of the media picker opened with RC_PICK_MEDIA. addMedia's return decides
            // whether the add button stays visible.
            MediaPickHelper.RC_PICK_MEDIA -> {
                addMoreImg = fileHolder.addMedia(MediaPickHelper.getPickerResult(data))
                updateImageControl()
            }
            RC_CHOOSE_CATEGORY -> {
                // Setting a new category may also clear the selected tag; see updateCategory.
                updateCategory(MomentPostCategoryActivity.getResult(data))
            }
        }
    }

    override fun onTagChoose(tag: PostTagModel) {
        updateTag(tag)
    }

    /**
     * A fileType of 2 shows the video failure message. Any other value shows the image failure
     * message.
     */
    override fun onUploadFailure(fileType: Int) {
        ToastUtil.getInstance().show(
            this, getString(
                if (2 == fileType)
                    R.string.moment_uploadVideoFailure
                else R.string.moment_uploadImageFailure
            )
        )
    }

    override fun onContentEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contentEmpty))
    }

    override fun onCategoryEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_categoryEmpty))
    }

    override fun showSubmitting(submitting: Boolean) {
        showLoading(submitting)
        // The post button stays disabled while a submission is in progress, so it cannot be sent
        // twice.
        binding.btnAddPost.isEnabled = !submitting
    }

    override fun postSuccess(
        postId: String?,
        content: String?,
        item: CommonActivityModel?
    ) {
        ToastUtil.getInstance().show(this, getString(R.string.moment_postSuccess))

        // Resets the holder, location and text before finishing, so no draft state is left behind.
        fileHolder.clear()
        addMoreImg = true
        updateImageControl()
        updateLocation(null)
        binding.etContent.setText(null)
        // A lottery item also opens RedPacketActivity before this screen finishes.
        if (item != null && item.isLottery()) {
            RedPacketActivity.startActivity(this, item)
        }
        finish()
    }

    /**
     * Uses notifyDataSetChanged, so it covers deletes, swaps and additions alike, at the cost of
     * redrawing the whole list.
     */
    private fun updateImageControl() {
        binding.ivAddImg.visibility = if (addMoreImg) View.VISIBLE else View.GONE
        fileAdapter?.notifyDataSetChanged()
    }

    private fun updateLocation(poi: PoiDetailModel?) {
        poiDetail = poi
        binding.tvAddLocation.run {
            val icon: Drawable?
            if (poi?.name == null) {
                setText(R.string.moment_addLocation)
                icon = AppCompatResources.getDrawable(
                    this@PostRadioActivity,
                    R.drawable.icon_timeline_add_loc
                )
                typeface = Typeface.DEFAULT
            } else {
                text = poi.name
                icon = AppCompatResources.getDrawable(
                    this@PostRadioActivity,
                    R.drawable.icon_timeline_add_loc_red
                )
                typeface = Typeface.DEFAULT_BOLD
            }
            // setCompoundDrawables draws nothing sensible without bounds, so the icon is first
            // sized to its minimum width and height.
            icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
            setCompoundDrawables(icon, null, null, null)
        }
    }

    private fun updateCategory(category: TimelineCategoryModel?) {
        selectedSubCategory = category
        binding.tvChooseCategory.text = category?.let {
            getString(R.string.moment_sendCategory, it.name)
        } ?: getString(R.string.moment_chooseCategory)
        // The tip icon appears only when no category is set. Both branches of the arrow's
        // visibility also depend on that same null check.
        binding.ivChooseCategoryTip.visibility = if (category == null) View.VISIBLE else View.GONE
        binding.ivGoChooseCategory.visibility = if (category != null) View.GONE else View.VISIBLE
        // Drops a tag that belongs to another category. For example, a tag with categoryId 5 is
        // cleared when category 7 is chosen. A null category clears any tag whose categoryId is
        // not null.
        if (selectedTag?.categoryId != category?.id) {
            selectedTag = null
            updateTag(null)
        }
    }

    /**
     * Works like updateLocation. A null tag shows the "add tag" prompt with a normal typeface, and
     * a chosen tag shows its name in bold with a different icon.
     */
    private fun updateTag(tag: PostTagModel?) {
        selectedTag = tag
        binding.tvAddTag.run {
            val icon: Drawable?
            if (tag == null) {
                text = getString(R.string.moment_addTag)
                icon = AppCompatResources.getDrawable(
                    this@PostRadioActivity,
                    R.drawable.icon_timeline_add_tag
                )
                typeface = Typeface.DEFAULT
            } else {
                text = tag.name
                icon = AppCompatResources.getDrawable(
                    this@PostRadioActivity,
                    R.drawable.icon_timeline_tag
                )
                typeface = Typeface.DEFAULT_BOLD
            }
            icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
            setCompoundDrawables(icon, null, null, null)
        }
    }
}
