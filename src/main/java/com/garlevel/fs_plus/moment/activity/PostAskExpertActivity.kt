/*
 * Collects a question for an expert, made of text, up to nine picked images or videos, a
 * bonus-point amount and two switches, and hands it to the presenter for posting. The expert's
 * PostTagModel arrives as an intent extra from the companion start methods and is read before the
 * layout is set. It drives both the header and the self-ask check. Picked media goes into
 * ChooseFileHolder, whose return values set addMoreImg, and updateImageControl then shows or hides
 * the add button and refreshes the adapter built on the holder's list. The presenter reports back
 * through the IViewPostAskExpert callbacks, which show toasts or finish the screen.
 */
package com.garlevel.fs_plus.moment.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.baseadapter.CommonAdapter
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.common.widget.WidgetHelper
import com.garlevel.fs_plus.databinding.ActivityMomentPostAskExpertBinding
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.moment.adapter.PostChooseImageDelegate
import com.garlevel.fs_plus.moment.contract.IViewPostAskExpert
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.dialog.ChooseBonusPointDialogFragment
import com.garlevel.fs_plus.moment.presenter.PostAskExpertPresenter
import com.garlevel.fs_plus.moment.util.ChooseFileHolder
import com.garlevel.fs_plus.moment.util.TimelineAddPostHelper
import com.garlevel.fs_plus.moment.util.TimelineEventTracker
import com.garlevel.fs_plus.system.activity.RedPacketActivity
import com.garlevel.fs_plus.system.data.entity.CommonActivityModel
import com.garlevel.fs_plus.system.util.MediaPickHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks

/**
 * 发布问题
 */
class PostAskExpertActivity : AppBaseActivity<IViewPostAskExpert, PostAskExpertPresenter>()
        , IViewPostAskExpert, ChooseBonusPointDialogFragment.OnChooseBonusPointsListener {

    companion object {

        /**
         * Capacity given to ChooseFileHolder, so the add button's isFull check uses this limit.
         */
        private const val MAX_SELECT_IMAGES = 9
        /**
         * The same key writes the tag in getIntent and reads it in initBeforeSetContentView, so
         * both sides must keep using this constant.
         */
        private const val KEY_TAG = "PostAskExpertActivity.tag"
        /**
         * Fragment-manager tag for the bonus dialog, passed to
         * ChooseBonusPointDialogFragment.showDialog.
         */
        private const val TAG_CHOOSE_BONUS_POINT_FRAGMENT =
                "PostAskExpertActivity.ChooseBonusPointsDialog"

        /**
         * 展示发布问题页面
         * @param fragment [Fragment] 触发入口
         * @param tag [PostTagModel] 被问专家标签
         */
        @JvmStatic
        fun startActivityForResult(fragment: Fragment, requestCode: Int,
            tag: PostTagModel) {
            // The result is delivered to the fragment's onActivityResult with the same
            // requestCode.
            fragment.startActivityForResult(getIntent(fragment.context, tag), requestCode)
        }

        /**
         * 展示发布问题页面
         * @param activity [Activity] 触发入口
         * @param tag [PostTagModel] 被问专家标签
         */
        @JvmStatic
        fun startActivityForResult(activity: Activity, requestCode: Int, tag: PostTagModel) {
            activity.startActivityForResult(getIntent(activity, tag), requestCode)
        }

        /**
         * The tag is stored as an extra and later read back with getSerializableExtra, so
         * PostTagModel has to survive that round trip.
         */
        private fun getIntent(context: Context?, tag: PostTagModel): Intent {
            val intent = Intent(context, PostAskExpertActivity::class.java)
            intent.putExtra(KEY_TAG, tag)
            return intent
        }
    }

    private val binding: ActivityMomentPostAskExpertBinding by viewBinding(ActivityMomentPostAskExpertBinding::bind)
    /**
     * The holder owns the files list. The adapter is built on that same list, so holder changes
     * show up once the adapter is notified.
     */
    private val fileHolder = ChooseFileHolder(MAX_SELECT_IMAGES)
    private var fileAdapter: CommonAdapter<FileItem>? = null
    /**
     * Controls whether the add button is visible. It takes the holder's return value on each add
     * or delete and is reset to true after a successful post.
     */
    private var addMoreImg = true
    /**
     * Starts at 0 and is replaced only by onBonusPointsChoose. This value is sent with the post.
     */
    private var bonusPoints = 0
    private var tag: PostTagModel? = null
    /**
     * Holds the current delete-confirm or exit dialog so it can be dismissed before being replaced
     * and in onDestroy.
     */
    private var dialog: Dialog? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_post_ask_expert
    }

    override fun createPresenter(): PostAskExpertPresenter {
        // Falls back to the internal cache directory when the external one is unavailable and
        // externalCacheDir returns null.
        val mediaStore = MediaStore.getInstance(externalCacheDir ?: cacheDir)
        val ossStore = OssStore.getInstance("https://media.example/", applicationContext)
        val model = TimelineModelFactory.create(mediaStore, ossStore)
        return PostAskExpertPresenter(model)
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // The safe cast leaves tag null when the extra is missing or of another type. The header
        // then keeps its layout defaults and the post click does nothing.
        tag = intent.getSerializableExtra(KEY_TAG) as? PostTagModel

        // The adapter is created here but only attached to the RecyclerView in initView.
        fileAdapter = CommonAdapter(this, fileHolder.files).apply {
            setDelegate(PostChooseImageDelegate({ //删除图片/视频
                    _, position ->
                if (position in fileHolder.files.indices) {
                    addMoreImg = fileHolder.deleteImg(position)
                    updateImageControl()
                }
            }, { //查看
                    _, position ->
                if (position !in fileHolder.files.indices) return@PostChooseImageDelegate
                // Tapping an item opens a dialog with two actions, set as cover and delete.
                TimelineAddPostHelper.showProcessImageDialog(this@PostAskExpertActivity,
                    { //设置封面
                        if (position !in fileHolder.files.indices && position < 1)
                            return@showProcessImageDialog
                        // Swapping with index 0 moves the chosen item to the front of the list.
                        // The old first item takes its place.
                        fileHolder.swapItem(position, 0)
                        updateImageControl()
                    }, { //删除
                        if (position !in fileHolder.files.indices)
                            return@showProcessImageDialog
                        // Closes any dialog already held before this field is overwritten, so the
                        // old one is not left showing.
                        dialog?.dismiss()
                        dialog = DialogHelper.getCommonDialog(this@PostAskExpertActivity,
                            R.string.common_hint, R.string.common_confirmDelete,
                            R.string.common_confirm, R.string.common_cancel,
                            DialogInterface.OnClickListener {
                                    dialog: DialogInterface, _: Int ->
                                addMoreImg = fileHolder.deleteImg(position)
                                updateImageControl()
                                dialog.dismiss()
                            },
                            DialogInterface.OnClickListener {
                                    dialog: DialogInterface, _: Int -> dialog.dismiss()
                            })
                        dialog?.show()
                    })
            }))
        }
    }

    override fun initView() {
        super.initView()
        // Lays the picked files out as a single horizontal strip.
        binding.rvFileList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL,
            false)
        binding.rvFileList.adapter = fileAdapter

        // Drag-to-reorder starts on long press. notifyItemMoved is sent only when swapItem reports
        // that a swap took place, and the callback always returns true. The second callback
        // refreshes every row so the positions bound in the delegate match the new order.
        ItemTouchHelper(ItemDragHelperCallbacks({
                fromPosition: Int, toPosition: Int ->
            if (fileHolder.swapItem(fromPosition, toPosition)) {
                fileAdapter?.notifyItemMoved(fromPosition, toPosition)
            }
            true
        }, {
            fileAdapter?.notifyDataSetChanged()
        }).also { it.setLongPressEnabled(true) }).attachToRecyclerView(binding.rvFileList)

        //点击返回按钮时
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        //点击增加图片/视频时
        binding.ivAddImg.setOnClickListener {
            // When the holder is full, a toast is shown instead of opening the picker.
            if (fileHolder.isFull()) {
                ToastUtil.getInstance().show(this,
                    getString(R.string.moment_maxImageCountHint))
                return@setOnClickListener
            }
            // The request code must match the check in onActivityResult, or picked media is
            // dropped.
            MediaPickHelper.openMediaPicker(this, MediaPickHelper.RC_PICK_MEDIA,
                fileHolder.resetCount(), false, true)
        }
        binding.etContent.let {
            WidgetHelper.allowScrollInScrollView(it)
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // The post button is enabled exactly while the text is non-empty.
                    binding.btnAddPost.isEnabled = !s.isNullOrEmpty()
                }
            })
        }
        binding.btnAddPost.setOnClickListener {
            // The keyboard is hidden before any early return, so it closes even when login or
            // self-ask checks stop the post.
            CommonUtils.hideKeyboard(binding.etContent, this)
            if (ClickUtils.isNoLogin(this, true)) {
                return@setOnClickListener
            }
            // A user who is the tagged expert cannot ask themselves. See checkIsExpertSelf.
            if (checkIsExpertSelf()) {
                ToastUtil.getInstance().show(this, getString(R.string.moment_expertCannotAskSelf))
                return@setOnClickListener
            }
            // A local non-null copy of the field. Without a tag the click does nothing.
            val tag = tag ?: return@setOnClickListener
            // The outcome comes back through onContentEmpty, onExpertEmpty, onUploadFailure,
            // showSubmitting or postSuccess.
            mPresenter.post(App.getToken(), fileHolder.files, binding.etContent.text.toString(),
                bonusPoints, tag, binding.scPostImageHidden.isChecked,
                binding.scAnonymous.isChecked)
        }
        // The chosen value returns through onBonusPointsChoose, because this activity implements
        // the dialog's listener.
        binding.vBonusPoints.setOnClickListener {
            if (ClickUtils.isNoLogin(this, true)) {
                return@setOnClickListener
            }
            ChooseBonusPointDialogFragment.showDialog(supportFragmentManager,
                TAG_CHOOSE_BONUS_POINT_FRAGMENT)
        }
        // Fills the expert header, then applies the initial add-button visibility (addMoreImg
        // starts true).
        initExpertInfo()
        updateImageControl()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun onDestroy() {
        // Dismissing here keeps a showing dialog from outliving its activity window.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        dialog?.dismiss()
        // The first lambda reports whether nothing has been entered: true only when both the text
        // and the file list are empty. The second calls super.onBackPressed, so leaving does not
        // re-enter this override and reopen the dialog.
        dialog = TimelineAddPostHelper.showExitDialog(this, {
            binding.etContent.text.isNullOrEmpty() && fileHolder.files.isEmpty()
        }, {
            setResult(RESULT_CANCELED)
            super.onBackPressed()
        })
        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are taken only for RC_PICK_MEDIA, the code passed to the picker. addMedia's
        // return decides whether the add button stays visible.
        if (RESULT_OK == resultCode && MediaPickHelper.RC_PICK_MEDIA == requestCode) {
            // addMedia's return replaces addMoreImg, so filling the holder hides the add button.
            addMoreImg = fileHolder.addMedia(MediaPickHelper.getPickerResult(data))
            updateImageControl()
        }
    }

    /**
     * File type 2 selects the video failure message. Any other value selects the image message.
     */
    override fun onUploadFailure(fileType: Int) {
        ToastUtil.getInstance().show(this,
            getString(if (2 == fileType)
                R.string.moment_uploadVideoFailure
            else
                R.string.moment_uploadImageFailure))
    }

    override fun onContentEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contentEmpty))
    }

    /**
     * With no expert to ask, the screen closes with RESULT_CANCELED after the toast.
     */
    override fun onExpertEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_expertEmpty))
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * The post button is disabled during submission so repeated taps cannot send the post twice.
     */
    override fun showSubmitting(submitting: Boolean) {
        showLoading(submitting)
        binding.btnAddPost.isEnabled = !submitting
    }

    /**
     * On success the holder and text are cleared and the add button is restored. The event is then
     * tracked, a red-packet screen opens when the returned item is a lottery, and the activity
     * finishes with RESULT_OK.
     */
    override fun postSuccess(postId: String, content: String, bonusPoints: Int,
        tag: PostTagModel, imageHidden: Boolean, item: CommonActivityModel?) {
        ToastUtil.getInstance().show(this, getString(R.string.moment_postSuccessWaitExamine))
        fileHolder.clear()
        addMoreImg = true
        updateImageControl()
        binding.etContent.setText(null)

        TimelineEventTracker.trackPostAskQuestion(postId, content, bonusPoints, tag, imageHidden)
        if (item != null && item.isLottery) {
            RedPacketActivity.startActivity(this, item)
        }
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Stores the points for the next post and shows them through a formatted string resource.
     */
    override fun onBonusPointsChoose(points: Int) {
        bonusPoints = points
        binding.tvBonusPoints.text = getString(R.string.moment_setBonusPoints, points)
    }

    /**
     * Refreshes the whole list after any add, delete or swap, since no finer change is reported
     * here.
     */
    private fun updateImageControl() {
        binding.ivAddImg.visibility = if (addMoreImg) View.VISIBLE else View.GONE
        fileAdapter?.notifyDataSetChanged()
    }

    private fun initExpertInfo() {
        // Returns early without a tag or poster, leaving the header views as the layout defines
        // them.
        val poster = tag?.poster ?: return
        // The professor's face and name are used when present. Otherwise the poster's own photo
        // and nickname are shown.
        val photo = poster.professor?.face ?: poster.photo
        val nickname = poster.professor?.name ?: poster.nickname
        ImageHelper.loadCircleImg(this, binding.ivHandlerHead, photo,
            R.drawable.icon_my_head_default, R.drawable.icon_my_head_default)
        binding.tvHandlerName.text = nickname
        // The extra tag view is visible only when the poster type equals "ASK".
        binding.tvHandlerTag.visibility = if ("ASK" == poster.type)
            View.VISIBLE else View.GONE
        val desc = poster.professor?.introduction
        // The description row is hidden when the introduction is null or empty.
        binding.tvHandlerDesc.isVisible = !desc.isNullOrEmpty()
        binding.tvHandlerDesc.text = desc
    }

    private fun checkIsExpertSelf(): Boolean {
        // Returns false when tag, poster or memberId is null. Otherwise memberId is compared as a
        // string, so memberId 42 and uid "42" give true.
        return (tag?.poster?.memberId ?: return false).toString() == App.getUid()
    }
}
