/*
 * A form for applying to open an ask column: a name of up to 20 characters, an introduction of up
 * to 500, a cropped cover image, and one category. initData asks the presenter for categories, and
 * onTagCategoryGet turns them into single-choice chips. The cover is taken from the picker's
 * result, and the add button hands the token, both texts, the cover and the category to submitTag.
 * The presenter answers through the IViewPostAskTag methods at the end: a toast for each missing
 * field, the loading state, or success.
 */
package com.garlevel.fs_plus.moment.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ActivityMomentPostAskTagBinding
import com.garlevel.fs_plus.moment.contract.IViewPostAskTag
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.data.entity.TagCategoryItem
import com.garlevel.fs_plus.moment.presenter.PostAskTagPresenter
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.system.util.MediaPickHelper
import com.garlevel.fs_plus.utils.ClickUtils

/**
 * 申请开通问吧专栏：填写名称、简介，选封面图和所属分类后提交审核。
 */
class PostAskTagActivity : AppBaseActivity<IViewPostAskTag, PostAskTagPresenter>(), IViewPostAskTag {

    companion object {
        private const val MAX_TITLE_LENGTH = 20
        private const val MAX_CONTENT_LENGTH = 500
        /**
         * Request code of the cover picker; onActivityResult acts only on results that carry it.
         */
        private const val REQUEST_COVER = 2003

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, PostAskTagActivity::class.java))
        }
    }

    private val binding: ActivityMomentPostAskTagBinding by viewBinding(ActivityMomentPostAskTagBinding::bind)
    /**
     * Stays null until a picked image returns, and is passed to submitTag as it is.
     */
    private var cover: FileItem? = null
    /**
     * Null until a chip is tapped; onTagCategoryGet marks a chip selected when its item equals
     * this one, so a rebuilt list keeps the choice.
     */
    private var selectedCategory: TagCategoryItem? = null

    override fun getContentViewId(): Int = R.layout.activity_moment_post_ask_tag

    override fun createPresenter(): PostAskTagPresenter {
        // externalCacheDir is null when external storage is not available, so the app's internal
        // cache is used then.
        val mediaStore = MediaStore.getInstance(externalCacheDir ?: cacheDir)
        val ossStore = OssStore.getInstance("https://media.example/", applicationContext)
        return PostAskTagPresenter(TimelineModelFactory.create(mediaStore, ossStore))
    }

    override fun initView() {
        super.initView()
        // Hidden until categories arrive; onTagCategoryGet shows it only for a non-empty list, and
        // onGetTagCategoryError hides it again.
        binding.gCategory.visibility = View.GONE
        binding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            onBackPressed()
        }
        limitLength(binding.etTitle, binding.tvTitleLimit, MAX_TITLE_LENGTH)
        limitLength(binding.etContent, binding.tvContentLimit, MAX_CONTENT_LENGTH)
        binding.ivSelectCover.setOnClickListener {
            Tracker.onClick(it)
            MediaPickHelper.openImagePickerWithCrop(this, REQUEST_COVER)
        }
        binding.btnAddTag.setOnClickListener {
            Tracker.onClick(it)
            CommonUtils.hideKeyboard(binding.etContent, this)
            // When isNoLogin reports true, the click ends here and nothing is submitted.
            if (ClickUtils.isNoLogin(this, true)) {
                return@setOnClickListener
            }
            mPresenter.submitTag(App.getToken(), binding.etTitle.text.toString(),
                binding.etContent.text.toString(), cover, selectedCategory)
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.loadTagCategories(App.getToken())
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    /**
     * Cuts the text at max characters and shows "n/max" in limitView.
     */
    private fun limitLength(editText: EditText, limitView: TextView, max: Int) {
        // Always starts at 0, even if the field already holds text.
        limitView.text = "0/$max"
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Deleting inside afterTextChanged calls this watcher again. On that second pass
                // the length equals max, so the text is cut only once. For example, pasting 25
                // characters into the title removes characters 20 to 24 and shows "20/20".
                if (s != null && s.length > max) {
                    s.delete(max, s.length)
                }
                limitView.text = "${s?.length ?: 0}/$max"
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && REQUEST_COVER == requestCode) {
            // A cancelled or empty pick returns here and keeps the cover chosen before.
            val item = MediaPickHelper.getPickerResult(data)?.firstOrNull() ?: return
            cover = item
            ImageHelper.loadImg(this, binding.ivSelectCover, item.filePath)
        }
    }

    override fun onTagCategoryGet(items: List<TagCategoryItem>) {
        // Cleared first, so loading the categories again does not add a second set of chips.
        binding.flCategory.removeAllViews()
        // The same margin goes on all four sides of each chip, so neighbouring chips sit two
        // margins apart.
        val margin = resources.getDimensionPixelSize(R.dimen.D4)
        items.forEach { item ->
            val chip = TextView(this, null, 0, R.style.MomentEventCategoryStyle).also {
                it.text = item.name
                it.tag = item
                it.isSelected = item == selectedCategory
                it.setOnClickListener { v ->
                    Tracker.onClick(v)
                    // Single choice: every chip is cleared before the tapped one is marked.
                    (0 until binding.flCategory.childCount).forEach { index ->
                        binding.flCategory.getChildAt(index).isSelected = false
                    }
                    v.isSelected = true
                    selectedCategory = v.tag as? TagCategoryItem
                }
            }
            binding.flCategory.addView(chip, ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(margin, margin, margin, margin) })
        }
        binding.gCategory.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onGetTagCategoryError() {
        binding.gCategory.visibility = View.GONE
    }

    override fun submitSuccess(title: String, item: TagCategoryItem) {
        ToastUtil.getInstance().show(this, getString(R.string.moment_postSuccessWaitExamine))
        TimelineEventTracker.trackPostAskTag(title, item)
        // RESULT_OK tells the caller that a column was submitted for review.
        setResult(RESULT_OK)
        finish()
    }

    override fun showSubmitting(submitting: Boolean) {
        showLoading(submitting)
        // The button is off while a submit is running, so a second tap cannot send the same column
        // twice.
        binding.btnAddTag.isEnabled = !submitting
    }

    override fun onTagCategoryEmpty() {
        ToastUtil.getInstance().show(this, "请选择专栏分类")
    }

    override fun onTitleEmpty() {
        ToastUtil.getInstance().show(this, "请填写专栏名称")
    }

    override fun onImageEmpty() {
        ToastUtil.getInstance().show(this, "请选择封面图")
    }

    override fun onContentEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contentEmpty))
    }
}
