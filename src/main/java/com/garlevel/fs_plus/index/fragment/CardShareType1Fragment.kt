/*
 * Builds a full-screen dialog that shows one news item as a shareable card with its title, cover
 * image, a QR code of its URL, and its publish date in Gregorian and lunar form. newInstance puts
 * the NewsModel into the arguments bundle, and initView reads it back when the view is ready. Each
 * bottom button passes the rendered shareLayout view to IndexShareHelper and then closes the
 * dialog.
 */
package com.garlevel.fs_plus.index.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseDialogFragment
import com.garlevel.fs_plus.common.util.ChineseCalendar
import com.garlevel.fs_plus.common.util.ImageHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentDialogIndexShareCardType1Binding
import com.garlevel.fs_plus.index.IndexShareHelper
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.mvparch.base.BasePresenter
import com.garlevel.utilcode.util.DateTimeUtil
import com.uuzuche.lib_zxing.activity.CodeUtils

/**
 * 卡片样式1
 */
class CardShareType1Fragment : AppBaseDialogFragment<Any, BasePresenter<Any>>() {
    /**
     * This binding is read only from initView, after the content view from getContentViewId
     * exists.
     */
    private val binding by viewBindingFragment(FragmentDialogIndexShareCardType1Binding::bind)

    override fun getContentViewId(): Int = R.layout.fragment_dialog_index_share_card_type1

    override fun createPresenter(): BasePresenter<Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run here, before the dialog is created, so that the no-title FullDialog
        // theme takes effect.
        setStyle(STYLE_NO_TITLE, R.style.FullDialog)
    }

    override fun initView(view: View?) {
        super.initView(view)

        // This is null when the fragment was built without newInstance, and the type check below
        // then closes the dialog before any view is filled.
        val dataObj = arguments?.getSerializable(KEY_NEWS)
        if (dataObj !is NewsModel) {
            super.dismiss()
            return
        }

        binding.tvTitle.text = dataObj.title

        ImageHelper.loadImg(requireContext(), binding.ivImg, dataObj.newsPubExt.faceimgpath, R.drawable.img_default, R.drawable.img_default)

        // 生成二维码
        val qrcodeBitmap = CodeUtils.createImage(dataObj.newsPubExt.url, 256, 256, null)
        // The QR bitmap is 256 by 256 pixels and has no centre logo, so scanning the card opens
        // newsPubExt.url.
        binding.ivQrCode.setImageBitmap(qrcodeBitmap)

        // A null or empty publishtime falls back to the current time, so the card shows today.
        // Otherwise the string must match "yyyy-MM-dd HH:mm:ss".
        val time = if (dataObj.publishtime.isNullOrEmpty()) {
            System.currentTimeMillis()
        } else {
            DateTimeUtil.convertStrToDate(dataObj.publishtime, "yyyy-MM-dd HH:mm:ss").time
        }
        // One millisecond value feeds all four date views, so year.month, day, weekday and lunar
        // date always describe the same moment.
        binding.tvYearMonth.text = DateTimeUtil.convertTimeToStr(time, "yyyy.MM")
        binding.tvDay.text = DateTimeUtil.convertTimeToStr(time, "dd")
        binding.tvDayOfWeek.text = DateTimeUtil.convertTimeToStr(time, "EEEE")
        binding.tvLunarMonthDay.text = ChineseCalendar.getDate(time)

        // 关闭
        binding.vShareBottom.btnShareCancel.setOnClickListener {
            // The base class dismiss is called directly.
            super.dismiss()
        }
        // 微信分享
        binding.vShareBottom.btnShareWechat.setOnClickListener {
            // The helper gets the card view itself, so the shared content is whatever shareLayout
            // currently draws. The dialog closes only after this call returns.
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
            // Saving needs an activity rather than a plain context and receives only the card
            // view, not the news model.
            IndexShareHelper.saveNewsCard(requireActivity(), binding.shareLayout)
            super.dismiss()
        }
    }

    companion object {
        /**
         * newInstance and initView must use this same key, which is prefixed with the class name.
         */
        private const val KEY_NEWS = "CardShareType1Fragment.news"

        @JvmStatic
        fun newInstance(item: NewsModel): DialogFragment {
            val args = Bundle()
            args.putSerializable(KEY_NEWS, item)

            val fragment = CardShareType1Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
