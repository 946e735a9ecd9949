/*
 * Builds a full-screen dialog that shows one news item as a shareable card. The card has the
 * title, the cover image, a blurred copy of that cover as background, a QR code of the item's URL,
 * and the Gregorian publish date. newInstance stores the NewsModel in the arguments bundle, and
 * initView reads it back, dismissing at once if it is absent. Each bottom button passes the
 * rendered shareLayout view to IndexShareHelper and then closes the dialog.
 */
package com.garlevel.fs_plus.index.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseDialogFragment
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentDialogIndexShareCardType2Binding
import com.garlevel.fs_plus.index.IndexShareHelper
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.utilcode.util.DateTimeUtil
import com.uuzuche.lib_zxing.activity.CodeUtils
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 卡片样式2
 */
class CardShareType2Fragment : AppBaseDialogFragment<Any, BasePresenter<Any>>() {
    /**
     * This binding is only accessed from initView, once the layout from getContentViewId has been
     * inflated.
     */
    private val binding by viewBindingFragment(FragmentDialogIndexShareCardType2Binding::bind)

    override fun getContentViewId(): Int = R.layout.fragment_dialog_index_share_card_type2

    override fun createPresenter(): BasePresenter<Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate because the style must be set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog)
    }

    override fun initView(view: View?) {
        super.initView(view)

        // This is null if the fragment was not created through newInstance, and the check below
        // then dismisses without touching any view.
        val dataObj = arguments?.getSerializable(KEY_NEWS)
        if (dataObj !is NewsModel) {
            super.dismiss()
            return
        }

        binding.tvTitle.text = dataObj.title

        ImageHelper.loadImg(requireContext(), binding.ivImg, dataObj.newsPubExt.faceimgpath, R.drawable.img_default, R.drawable.img_default)

        // The same cover URL is loaded a second time through a Glide BlurTransformation with
        // radius 25 and sampling 5. It falls back to trans_bg rather than the default image, so a
        // failed load leaves the background transparent.
        ImageHelper.loadImgWithTransformation(
            requireContext(), binding.ivBgImg, dataObj.newsPubExt.faceimgpath, R.drawable.trans_bg, R.drawable.trans_bg,
            BlurTransformation(25, 5)
        )

        // 生成二维码
        val qrcodeBitmap = CodeUtils.createImage(dataObj.newsPubExt.url, 256, 256, null)
        // The 256 by 256 pixel QR bitmap encodes newsPubExt.url with no overlaid logo.
        binding.ivQrCode.setImageBitmap(qrcodeBitmap)

        // An empty or missing publishtime uses the current time. Any other value is parsed with
        // the "yyyy-MM-dd HH:mm:ss" pattern.
        val time = if (dataObj.publishtime.isNullOrEmpty()) {
            System.currentTimeMillis()
        } else {
            DateTimeUtil.convertStrToDate(dataObj.publishtime, "yyyy-MM-dd HH:mm:ss").time
        }
        // All three date views format the same time value, so they cannot disagree. This card
        // shows no lunar date.
        binding.tvYearMonth.text = DateTimeUtil.convertTimeToStr(time, "yyyy.MM")
        binding.tvDay.text = DateTimeUtil.convertTimeToStr(time, "dd")
        binding.tvDayOfWeek.text = DateTimeUtil.convertTimeToStr(time, "EEEE")

        // 关闭
        binding.vShareBottom.btnShareCancel.setOnClickListener {
            super.dismiss()
        }
        // 微信分享
        binding.vShareBottom.btnShareWechat.setOnClickListener {
            // The helper receives the card view rather than a prebuilt image, and the dialog is
            // dismissed only after the call returns.
            IndexShareHelper.shareNewsCardToWechat(requireContext(), binding.shareLayout, dataObj)
            super.dismiss()
        }
        // 微信朋友圈分享
        binding.vShareBottom.btnShareMoment.setOnClickListener {
            IndexShareHelper.shareNewsCardToWechatMoment(requireContext(), binding.shareLayout, dataObj)
            super.dismiss()
        }
        // 保存图片
        binding.vShareBottom.btnDownloadImg.setOnClickListener {
            // Saving takes the hosting activity and the card view only.
            IndexShareHelper.saveNewsCard(requireActivity(), binding.shareLayout)
            super.dismiss()
        }
    }

    companion object {
        /**
         * This key must match between newInstance and initView, and the class-name prefix keeps it
         * distinct from the other card type's key.
         */
        private const val KEY_NEWS = "CardShareType2Fragment.news"

        @JvmStatic
        fun newInstance(item: NewsModel): DialogFragment {
            val args = Bundle()
            args.putSerializable(KEY_NEWS, item)

            val fragment = CardShareType2Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
