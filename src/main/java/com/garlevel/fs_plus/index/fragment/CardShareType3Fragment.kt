/*
 * Shows a full-screen share dialog for one news item. The card holds its title, cover image, a
 * blurred copy of that image as background, a QR code of its link, and a byline. newInstance
 * stores the item as a serializable argument, and initView reads it back, closing the dialog at
 * once when it is absent. Each bottom button logs the click, passes the card layout to the chosen
 * IndexShareHelper routine and then dismisses.
 */
package com.garlevel.fs_plus.index.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.bytedance.applog.tracker.Tracker
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseDialogFragment
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentDialogIndexShareCardType3Binding
import com.garlevel.fs_plus.index.IndexShareHelper
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.mvparch.base.BasePresenter
import com.uuzuche.lib_zxing.activity.CodeUtils
import jp.wasabeef.glide.transformations.BlurTransformation

class CardShareType3Fragment : AppBaseDialogFragment<Any, BasePresenter<Any>>() {
    private val binding by viewBindingFragment(FragmentDialogIndexShareCardType3Binding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, or the title bar and FullDialog
        // theme would not apply.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog)
    }

    override fun createPresenter(): BasePresenter<Any>? {
        // No presenter is used; everything comes from the arguments.
        return null
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_index_share_card_type3
    }

    override fun initView(view: View) {
        super.initView(view)

        // The safe cast turns a missing or wrongly typed argument into null, so the dialog closes
        // instead of showing an empty card.
        val item = arguments?.getSerializable(KEY_NEWS) as? NewsModel
        if (item == null) {
            dismiss()
            return
        }

        binding.tvTitle.text = item.title
        ImageHelper.loadImg(
                requireContext(),
                binding.ivImg,
                item.newsPubExt.faceimgpath,
                R.drawable.img_default,
                R.drawable.img_default
        )
        // The same cover URL is loaded a second time with blur radius 25 and sampling 5 for the
        // background.
        ImageHelper.loadImgWithTransformation(
                requireContext(),
                binding.ivBgImg,
                item.newsPubExt.faceimgpath,
                R.drawable.trans_bg,
                R.drawable.trans_bg,
                BlurTransformation(25, 5)
        )
        // Encodes the item URL as a 256×256 pixel QR bitmap with no extra hints.
        val bitmap = CodeUtils.createImage(item.newsPubExt.url, 256, 256, null)
        binding.ivQrCode.setImageBitmap(bitmap)
        // With no author, the source is shown unprefixed; otherwise the author is formatted into
        // the prefix string.
        binding.tvAuthor.text = if (item.author.isNullOrEmpty()) item.source else getString(R.string.index_authorPrefix, item.author)
        binding.tvEditor.text = if (item.editor.isNullOrEmpty()) "" else getString(R.string.index_editorPrefix, item.editor)
        binding.vShareBottom.btnShareCancel.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
        binding.vShareBottom.btnShareWechat.setOnClickListener {
            Tracker.onClick(it)
            // The whole shareLayout view is handed over, so the shared image is the card as
            // displayed.
            IndexShareHelper.shareNewsCardToWechat(requireContext(), binding.shareLayout, item)
            dismiss()
        }
        binding.vShareBottom.btnShareMoment.setOnClickListener {
            Tracker.onClick(it)
            IndexShareHelper.shareNewsCardToWechatMoment(requireContext(), binding.shareLayout, item)
            dismiss()
        }
        binding.vShareBottom.btnDownloadImg.setOnClickListener {
            Tracker.onClick(it)
            IndexShareHelper.saveNewsCard(requireActivity(), binding.shareLayout)
            dismiss()
        }
    }

    companion object {
        /**
         * Prefixing the key with the class name keeps it distinct from other argument keys.
         */
        private const val KEY_NEWS = "CardShareType3Fragment.news"

        @JvmStatic
        fun newInstance(item: NewsModel): DialogFragment {
            val bundle = Bundle()
            bundle.putSerializable(KEY_NEWS, item)
            return CardShareType3Fragment().apply {
                arguments = bundle
            }
        }
    }
}
