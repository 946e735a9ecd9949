/*
 * Receives a PostModel extra, shows its content as the question, and collects an answer limited to
 * 500 characters. The answer can carry media held in a ChooseFileHolder with capacity 9. The
 * adapter is built over fileHolder.files, so each delete, swap or add is followed by
 * updateImageControl to redraw the list and show or hide the add button. The reply button hands
 * token, post, files, text and the hide-images switch to the presenter. Progress then comes back
 * through showSubmitting, onContentEmpty, onUploadFailure and onReplySuccess.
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
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.common.widget.allowScrollInScrollView
import com.garlevel.fs_plus.databinding.ActivityMomentExpertReplyPostBinding
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.moment.adapter.PostChooseImageDelegate
import com.garlevel.fs_plus.moment.contract.IViewExpertReplyPost
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.moment.presenter.ExpertReplyPostPresenter
import com.garlevel.fs_plus.moment.util.ChooseFileHolder
import com.garlevel.fs_plus.moment.util.TimelineAddPostHelper
import com.garlevel.fs_plus.system.util.MediaPickHelper
import com.garlevel.fs_plus.utils.ClickUtils
import com.garlevel.fs_plus.utils.ItemDragHelperCallbacks
import com.garlevel.fs_plus.common.util.MediaStore
import com.garlevel.fs_plus.common.util.OssStore

/**
 * 专家回答提问：显示问题，填写回答（可附图片/视频，可设置图片仅提问者可见），提交后 RESULT_OK。
 */
class ExpertReplyPostActivity : AppBaseActivity<IViewExpertReplyPost, ExpertReplyPostPresenter>(),
    IViewExpertReplyPost {

    companion object {
        /**
         * Capacity given to ChooseFileHolder. Its isFull result decides whether the add button
         * opens the picker or shows a toast.
         */
        private const val MAX_SELECT_IMAGES = 9
        /**
         * Applied by the TextWatcher, which cuts longer text and shows the counter as length/500.
         */
        private const val MAX_CONTENT_LENGTH = 500
        /**
         * Request code for the media picker. onActivityResult takes only results with this code
         * and RESULT_OK.
         */
        private const val REQUEST_PICK = 2001
        private const val KEY_POST = "ExpertReplyPostActivity.post"

        /**
         * 回答提问
         * @param activity 触发入口
         * @param post 被回答的提问
         */
        @JvmStatic
        fun startActivityForResult(activity: Activity, requestCode: Int, post: PostModel) {
            // The caller gets RESULT_OK after a reply succeeds, or RESULT_CANCELED when the user
            // leaves through the exit dialog.
            activity.startActivityForResult(getIntent(activity, post), requestCode)
        }

        @JvmStatic
        fun startActivityForResult(fragment: Fragment, requestCode: Int, post: PostModel) {
            fragment.startActivityForResult(getIntent(fragment.context, post), requestCode)
        }

        private fun getIntent(context: Context?, post: PostModel): Intent {
            val intent = Intent(context, ExpertReplyPostActivity::class.java)
            intent.putExtra(KEY_POST, post)
            return intent
        }
    }

    private val binding: ActivityMomentExpertReplyPostBinding by viewBinding(ActivityMomentExpertReplyPostBinding::bind)
    private val fileHolder = ChooseFileHolder(MAX_SELECT_IMAGES)
    private var fileAdapter: CommonAdapter<FileItem>? = null
    /**
     * Starts true. Each deleteImg and addMedia result overwrites it, and only updateImageControl
     * reads it, to show or hide ivAddImg.
     */
    private var addMoreImg = true
    private var post: PostModel? = null
    /**
     * The one dialog this screen tracks. A new dialog first dismisses the old one, so onDestroy
     * and onBackPressed can close whatever is still showing.
     */
    private var dialog: Dialog? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_moment_expert_reply_post
    }

    override fun createPresenter(): ExpertReplyPostPresenter {
        // Falls back to the internal cacheDir when externalCacheDir returns null.
        val mediaStore = MediaStore.getInstance(externalCacheDir ?: cacheDir)
        val ossStore = OssStore.getInstance("https://media.example/", applicationContext)
        return ExpertReplyPostPresenter(TimelineModelFactory.create(mediaStore, ossStore))
    }

    override fun initBeforeSetContentView(savedInstanceState: Bundle?) {
        super.initBeforeSetContentView(savedInstanceState)
        // Without the question there is nothing to answer; the reply button then does nothing.
        post = intent.getSerializableExtra(KEY_POST) as? PostModel

        fileAdapter = CommonAdapter(this, fileHolder.files).apply {
            // The first callback deletes without confirmation. The index check ignores a position
            // that no longer exists after the list changed.
            setDelegate(PostChooseImageDelegate({ _, position -> //删除图片/视频
                if (position in fileHolder.files.indices) {
                    addMoreImg = fileHolder.deleteImg(position)
                    updateImageControl()
                }
            }, { _, position -> //查看
                if (position !in fileHolder.files.indices) return@PostChooseImageDelegate
                // The second callback opens a menu for the tapped file. Each choice checks the
                // position again, because the list may change while the menu is open.
                TimelineAddPostHelper.showProcessImageDialog(this@ExpertReplyPostActivity,
                    { //设置封面
                        if (position !in fileHolder.files.indices) return@showProcessImageDialog
                        fileHolder.swapItem(position, 0)
                        updateImageControl()
                    }, { //删除
                        if (position !in fileHolder.files.indices) return@showProcessImageDialog
                        dialog?.dismiss()
                        // Confirm deletes the file and refreshes the button and list. Cancel only
                        // closes the dialog and leaves the list as it was.
                        dialog = DialogHelper.getCommonDialog(this@ExpertReplyPostActivity,
                            R.string.common_hint, R.string.common_confirmDelete,
                            R.string.common_confirm, R.string.common_cancel,
                            DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                                addMoreImg = fileHolder.deleteImg(position)
                                updateImageControl()
                                dialog.dismiss()
                            },
                            DialogInterface.OnClickListener { dialog: DialogInterface, _: Int -> dialog.dismiss() })
                        dialog?.show()
                    })
            }))
        }
    }

    override fun initView() {
        super.initView()
        binding.tvQuestion.text = post?.content
        binding.rvFileList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvFileList.adapter = fileAdapter
        // Long-press drag reorders files: a move is drawn only when swapItem accepts it, and the
        // second callback redraws the whole list.
        ItemTouchHelper(ItemDragHelperCallbacks({ fromPosition: Int, toPosition: Int ->
            if (fileHolder.swapItem(fromPosition, toPosition)) {
                fileAdapter?.notifyItemMoved(fromPosition, toPosition)
            }
            true
        }, {
            fileAdapter?.notifyDataSetChanged()
        }).also { it.setLongPressEnabled(true) }).attachToRecyclerView(binding.rvFileList)

        // Goes through onBackPressed, so the back icon gets the same exit dialog as the system
        // back key.
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivAddImg.setOnClickListener {
            if (fileHolder.isFull()) {
                ToastUtil.getInstance().show(this, getString(R.string.moment_maxImageCountHint))
                return@setOnClickListener
            }
            // The picker gets the count from fileHolder.resetCount(). Its result arrives in
            // onActivityResult under REQUEST_PICK.
            MediaPickHelper.openMediaPicker(this, REQUEST_PICK, fileHolder.resetCount(), false, true)
        }
        binding.tvContentLimit.text = "0/$MAX_CONTENT_LENGTH"
        binding.btnReply.isEnabled = false
        binding.etContent.allowScrollInScrollView()
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text beyond the limit is cut off.
                if (s != null && s.length > MAX_CONTENT_LENGTH) {
                    // Deleting inside afterTextChanged runs the watcher again. On that pass the
                    // length is 500, so nothing more is cut and the recursion stops. Pasting 520
                    // characters leaves 500 and shows 500/500.
                    s.delete(MAX_CONTENT_LENGTH, s.length)
                }
                binding.tvContentLimit.text = "${s?.length ?: 0}/$MAX_CONTENT_LENGTH"
                // Any non-empty text enables reply, even text that is only spaces. Empty text,
                // from deleting or from setText(null), disables it.
                binding.btnReply.isEnabled = !s.isNullOrEmpty()
            }
        })
        binding.btnReply.setOnClickListener {
            CommonUtils.hideKeyboard(binding.etContent, this)
            if (ClickUtils.isNoLogin(this, true)) {
                return@setOnClickListener
            }
            val post = post ?: return@setOnClickListener
            // Sends the list held by fileHolder, the typed text, and whether scReplyImageHidden is
            // checked.
            mPresenter.reply(App.getToken(), post, fileHolder.files, binding.etContent.text.toString(),
                binding.scReplyImageHidden.isChecked)
        }
        updateImageControl()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun onDestroy() {
        // Closes a still-showing dialog so it is not left attached to a window being destroyed.
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        dialog?.dismiss()
        // Back never leaves at once. The helper gets a check that is true when neither text nor
        // files were entered, and an action that sets RESULT_CANCELED and calls
        // super.onBackPressed. Calling super skips this override, so the dialog does not reopen.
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
        // A cancelled picker or another request code leaves the files unchanged.
        if (RESULT_OK == resultCode && REQUEST_PICK == requestCode) {
            addMoreImg = fileHolder.addMedia(MediaPickHelper.getPickerResult(data))
            updateImageControl()
        }
    }

    override fun showSubmitting(submitting: Boolean) {
        showLoading(submitting)
        // No second submission while one is running.
        binding.btnReply.isEnabled = !submitting && !binding.etContent.text.isNullOrEmpty()
    }

    override fun onContentEmpty() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_contentEmpty))
    }

    override fun onReplySuccess() {
        ToastUtil.getInstance().show(this, getString(R.string.moment_postSuccessWaitExamine))
        // Clears files and text before finishing. setText(null) runs the watcher, which resets the
        // counter to 0/500 and disables reply.
        fileHolder.clear()
        binding.etContent.setText(null)
        setResult(RESULT_OK)
        finish()
    }

    override fun onUploadFailure(fileType: Int) {
        // fileType 2 picks the video message. Any other value, 1 included, picks the image
        // message.
        ToastUtil.getInstance().show(this,
            getString(if (2 == fileType) R.string.moment_uploadVideoFailure else R.string.moment_uploadImageFailure))
    }

    private fun updateImageControl() {
        // GONE rather than INVISIBLE, so the hidden add button takes no layout space.
        binding.ivAddImg.visibility = if (addMoreImg) View.VISIBLE else View.GONE
        fileAdapter?.notifyDataSetChanged()
    }
}
