/*
 * Opens an image/video gallery picker, a crop-only image picker and a custom camera screen, and
 * turns the picker's result intent into a list of FileItem. Every public entry point first asks
 * PermissionHelper for capture permission and only builds the picker in the granted callback.
 * Gallery screens share one builder, initDefaultConfig, which wires Glide loading, Luban
 * compression, a camera intercept that routes to SimpleCameraX, limit and filter listeners, and a
 * style object. The style is created once and then kept in this object for every later picker.
 * Compressed files get COMPRESS_SUFFIX in their name, and getPickerResult checks for that suffix
 * to decide whether a compressed path counts.
 */
package com.garlevel.fs_plus.system.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectLimitType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.util.PermissionHelper
import com.garlevel.fs_plus.moment.data.entity.FileItem
import com.garlevel.fs_plus.system.activity.MPictureCameraActivity
import com.garlevel.utilcode.util.ResourceUtil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

object MediaPickHelper {
    /**
     * Selection accepts videos up to 180 s, while recording is capped at VIDEO_MAX_SECOND - 1 =
     * 179 s in both showPicker and the camera config.
     */
    private const val VIDEO_MAX_SECOND = 180
    /**
     * The compress rename listener appends this to the file name. getPickerResult only treats a
     * compressPath as compressed when it contains this text.
     */
    private const val COMPRESS_SUFFIX = "-compress"

    const val RC_PICK_MEDIA = 2001
    const val RC_CAPTURE = 2002
    const val RC_PICK_CROP_IMAGE = 2003

    /**
     * While this is null, getCropFileEngine builds default options from the crop fragment's
     * context on every crop.
     */
    private var cropOption: UCrop.Options? = null
    /**
     * Filled lazily by the first initDefaultConfig call, using that call's context, and reused by
     * every picker after it.
     */
    private var pictureSelectorStyle: PictureSelectorStyle? = null

    /**
     * The same MIME model is passed both as the gallery filter and as the camera mode. For
     * example, enableImage = true with enableVideo = false gives SelectMimeType.ofImage() for
     * both.
     */
    @JvmStatic
    fun openMediaPicker(
        activity: Activity,
        requestCode: Int,
        maxCount: Int = 9,
        enableVideo: Boolean = true,
        enableImage: Boolean = true,
        displayCamera: Boolean = true
    ) {
        // The toast and every listener built in initDefaultConfig hold this application context
        // rather than the activity.
        val applicationContext = activity.applicationContext
        PermissionHelper.checkCaptureVideoPermission(activity, {
            ToastUtil.getInstance().show(applicationContext, applicationContext.getString(R.string.common_noWritePermissionHint))
        }) {
            val pickModel = getPickerModel(enableVideo, enableImage)
            showPicker(PictureSelector.create(activity), applicationContext, requestCode, maxCount, pickModel, pickModel, displayCamera)
        }
    }

    /**
     * requireActivity and requireContext throw if the fragment is not attached. The denial toast
     * uses the nullable fragment.context, so getString is skipped when there is none.
     */
    @JvmStatic
    fun openMediaPicker(
        fragment: Fragment,
        requestCode: Int,
        maxCount: Int = 9,
        enableVideo: Boolean = true,
        enableImage: Boolean = true,
        displayCamera: Boolean = true
    ) {
        PermissionHelper.checkCaptureVideoPermission(fragment.requireActivity(), {
            ToastUtil.getInstance().show(fragment.context, fragment.context?.getString(R.string.common_noWritePermissionHint))
        }) {
            val pickModel = getPickerModel(enableVideo, enableImage)
            val applicationContext = fragment.requireContext().applicationContext
            showPicker(PictureSelector.create(fragment), applicationContext, requestCode, maxCount, pickModel, pickModel, displayCamera)
        }
    }

    /**
     * Picks exactly one image, which then goes through UCrop with the square defaults from
     * getDefaultUCropOptions. The camera tile is always shown.
     */
    @JvmStatic
    fun openImagePickerWithCrop(activity: Activity, requestCode: Int) {
        val applicationContext = activity.applicationContext
        PermissionHelper.checkCaptureImagePermission(activity, {
            ToastUtil.getInstance().show(applicationContext, applicationContext.getString(R.string.common_noWritePermissionHint))
        }) {
            showPickerWithCrop(PictureSelector.create(activity), applicationContext, true, requestCode)
        }
    }

    @JvmStatic
    fun openImagePickerWithCrop(fragment: Fragment, requestCode: Int) {
        val applicationContext = fragment.requireContext().applicationContext
        PermissionHelper.checkCaptureImagePermission(fragment.requireActivity(), {
            ToastUtil.getInstance().show(applicationContext, applicationContext.getString(R.string.common_noWritePermissionHint))
        }) {
            showPickerWithCrop(PictureSelector.create(fragment), applicationContext, true, requestCode)
        }
    }

    /**
     * A denied permission only calls onDefine, if one is given. The 0/0 custom animation opens the
     * camera screen with no transition.
     */
    @JvmStatic
    fun openCamera(fragment: Fragment, requestCode: Int, onDefine: (() -> Unit)? = null) {
        PermissionHelper.checkCaptureVideoPermission(fragment.requireActivity(), {
            onDefine?.invoke()
        }) {
            val options = ActivityOptionsCompat.makeCustomAnimation(fragment.requireContext(), 0, 0)
            fragment.startActivityForResult(getMCameraIntent(fragment.requireContext()), requestCode, options.toBundle())
        }
    }

    /**
     * No denial callback is passed here, so a refused permission does nothing visible from this
     * method.
     */
    @JvmStatic
    fun openCamera(activity: Activity, requestCode: Int) {
        PermissionHelper.checkCaptureVideoPermission(activity) {
            val intent = getMCameraIntent(activity)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Returns null when there is no intent or the intent holds no selection list. Otherwise it
     * returns one FileItem per selected media, in selection order.
     */
    @JvmStatic
    fun getPickerResult(data: Intent?): List<FileItem>? {
        if (data == null) {
            return null
        }
        val selectData = PictureSelector.obtainSelectorList(data) ?: return null
        val result = mutableListOf<FileItem>()
        selectData.forEach {
            // Video gets media type 2 and everything else gets 0, so only images can be marked
            // compressed or cropped below.
            val mediaType = if (PictureMimeType.isHasVideo(it.mimeType)) 2 else 0
            // A compressed image counts only if compressPath is non-empty and carries the rename
            // suffix. For example, ".../a-compress.jpg" passes, while a compressPath without
            // "-compress" falls back to realPath.
            val isCompressed = mediaType == 0 && it.isCompressed &&
                    !it.compressPath.isNullOrEmpty() && it.compressPath.contains(COMPRESS_SUFFIX)
            // For a cropped image the order is cutPath, then the compressed path, then realPath. A
            // video always ends with realPath because isCompressed is false for type 2.
            val path = if (mediaType == 0 && it.isCut) {
                if (!it.cutPath.isNullOrEmpty()) {
                    it.cutPath
                } else if (isCompressed) {
                    it.compressPath
                } else {
                    it.realPath
                }
            } else {
                if (isCompressed) it.compressPath else it.realPath
            }
            // Only the path, the duration, the media type and the compressed flag come from the
            // selection; the numeric fields passed as 0 and the leading null are fixed.
            result.add(FileItem(null, path, 0, 0, it.duration, 0, mediaType, isCompressed))
        }
        return result
    }

    /**
     * Both flags set gives all media, video alone gives video, and any other combination gives
     * images, including both flags false.
     */
    private fun getPickerModel(enableVideo: Boolean, enableImage: Boolean) =
        if (enableImage && enableVideo) SelectMimeType.ofAll()
        else if (!enableImage && enableVideo) SelectMimeType.ofVideo()
        else SelectMimeType.ofImage()

    /**
     * 显示裁剪
     */
    private fun showPickerWithCrop(
        pictureSelector: PictureSelector,
        context: Context,
        isDisplayCamera: Boolean,
        requestCode: Int
    ) {
        // Images only, for both the gallery filter and the camera mode.
        val model = SelectMimeType.ofImage()
        initDefaultConfig(pictureSelector, context, model, model)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setOfAllCameraType(SelectMimeType.ofImage())
            .setCropEngine(getCropFileEngine())
            .setMaxSelectNum(1)
            .isDisplayCamera(isDisplayCamera)
            .forResult(requestCode)
    }

    /**
     * Up to maxCount items may be chosen, but at most one of them can be a video.
     */
    private fun showPicker(
        pictureSelector: PictureSelector,
        context: Context,
        requestCode: Int,
        maxCount: Int,
        selectModel: Int,
        openCameraModel: Int,
        isDisplayCamera: Boolean
    ) {
        // The recording limit is one second below the selection limit, so a clip recorded here
        // still passes the 180 s selection check.
        initDefaultConfig(pictureSelector, context, selectModel, openCameraModel)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setOfAllCameraType(SelectMimeType.ofImage())
            .setMaxSelectNum(maxCount)
            .setMaxVideoSelectNum(1)
            .setRecordVideoMaxSecond(VIDEO_MAX_SECOND - 1)
            .setSelectMaxDurationSecond(VIDEO_MAX_SECOND)
            .isDisplayCamera(isDisplayCamera)
            .forResult(requestCode)
    }

    /**
     * Returns the builder so callers can chain their own limits and end it with forResult.
     */
    private fun initDefaultConfig(
        pictureSelector: PictureSelector,
        context: Context,
        selectModel: Int,
        openCameraModel: Int
    ): PictureSelectionModel {
        // A new compress engine and a new camera intercept listener are created on every call. The
        // intercept captures openCameraModel, so the camera follows the caller's model and not the
        // mode the selector passes in.
        return pictureSelector.openGallery(selectModel)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(getCompressEngine())
            .isPageStrategy(true, true)
            .setImageSpanCount(3)
            .isMaxSelectEnabledMask(true)
            .setCameraInterceptListener(getCameraInterceptListener(context, openCameraModel))
            .setSelectLimitTipsListener { _, _, _, selectedResultCode ->
                when (selectedResultCode) {
                    // An unsupported selection is consumed silently, with no toast.
                    SelectLimitType.SELECT_NOT_SUPPORT_SELECT_LIMIT -> {}
                    SelectLimitType.SELECT_MAX_VIDEO_SECOND_SELECT_LIMIT -> ToastUtil.getInstance().show(context, context.getString(R.string.system_overVideoLength))
                    SelectLimitType.SELECT_NOT_WITH_SELECT_LIMIT -> ToastUtil.getInstance().show(context, context.getString(R.string.system_disallowBothVideoImage))
                    else -> return@setSelectLimitTipsListener false
                }
                return@setSelectLimitTipsListener true
            }
            .setSelectFilterListener {
                // Rejects a video larger than 180 * 1024 * 1024 = 188,743,680 bytes and shows a
                // toast. Returning true filters the item out; images are never filtered here.
                if (PictureMimeType.getMimeType(it.mimeType) == SelectMimeType.TYPE_VIDEO && it.size > 180 * 1024 * 1024L) {
                    ToastUtil.getInstance().show(context, context.getString(R.string.system_overVideoSize))
                    true
                } else {
                    false
                }
            }
            .setSelectorUIStyle(
                if (pictureSelectorStyle == null) {
                    pictureSelectorStyle = getDefaultPictureSelectorStyle(context)
                    pictureSelectorStyle
                } else pictureSelectorStyle
            )
    }

    /**
     * Sets 25 fps and 3 * 1024 * 1024 = 3,145,728 bps, and the camera mode comes from selectModel.
     * Preview images in the camera are loaded with Glide.
     */
    private fun initDefaultConfig(cameraX: SimpleCameraX, applicationContext: Context, selectModel: Int): SimpleCameraX {
        return cameraX.setCameraMode(selectModel)
            .setVideoFrameRate(25)
            .setVideoBitRate(3 * 1024 * 1024)
            // 录制完默认会多计算 1 秒
            .setRecordVideoMaxSecond(VIDEO_MAX_SECOND - 1)
            .isManualFocusCameraPreview(true)
            .isDisplayRecordChangeTime(true)
            .setCaptureLoadingColor(ResourceUtil.getColor(applicationContext, R.color.bg_color_red_ff2d3c))
            .setImageEngine { context1, url, imageView -> Glide.with(context1).load(url).into(imageView) }
    }

    /**
     * Each source goes through Luban. The rename listener turns "photo.jpg" into
     * "photo-compress.jpg", which is what getPickerResult later checks for.
     */
    private fun getCompressEngine(): CompressFileEngine {
        return CompressFileEngine { context, source, call ->
            Luban.with(context).load(source).ignoreBy(15 * 1024)
                .setRenameListener {
                    val file = File(it)
                    "${file.nameWithoutExtension}$COMPRESS_SUFFIX.${file.extension}"
                }
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(source: String?, compressFile: File?) {
                        // A successful compression reports the compressed file's absolute path for
                        // that source.
                        call?.onCallback(source, compressFile?.absolutePath)
                    }

                    override fun onError(source: String?, e: Throwable?) {
                        // A failure reports a null path for the source instead of a file.
                        call?.onCallback(source, null)
                    }
                }).launch()
        }
    }

    /**
     * The cameraMode argument is ignored. Starting SimpleCameraX with the selector's fragment and
     * requestCode sends the capture result back to that selector.
     */
    private fun getCameraInterceptListener(context: Context, selectModel: Int): OnCameraInterceptListener {
        return OnCameraInterceptListener { fragment, cameraMode, requestCode ->
            initDefaultConfig(SimpleCameraX.of(), context, selectModel).start(fragment.requireContext(), fragment, requestCode)
        }
    }

    /**
     * SimpleCameraX builds the intent and its extras for all media modes, then setClass points it
     * at MPictureCameraActivity, so that activity receives the same configuration.
     */
    private fun getMCameraIntent(context: Context): Intent {
        return initDefaultConfig(SimpleCameraX.of(), context, SelectMimeType.ofAll())
            .getIntent(context).apply {
                setClass(context, MPictureCameraActivity::class.java)
            }
    }

    /**
     * Square 1:1 crop with the frame and grid shown and the bottom controls hidden. GIF and WebP
     * cropping is forbidden, skipping crop on multiple images is forbidden, and the status bar and
     * toolbar are dark with light widgets.
     */
    private fun getDefaultUCropOptions(context: Context): UCrop.Options {
        val bgColor = ResourceUtil.getColor(context, R.color.bg_color_black)
        val textColor = ResourceUtil.getColor(context, R.color.text_color_write)
        return UCrop.Options().apply {
            setHideBottomControls(true)
            setShowCropFrame(true)
            setShowCropGrid(true)
            withAspectRatio(1f, 1f)
            isForbidCropGifWebp(true)
            isForbidSkipMultipleCrop(true)
            setMaxScaleMultiplier(100F)
            setStatusBarColor(bgColor)
            setToolbarColor(bgColor)
            setToolbarWidgetColor(textColor)
        }
    }

    /**
     * Built once per process through the pictureSelectorStyle cache. Colours and dimensions are
     * resolved from the context given on that first call.
     */
    private fun getDefaultPictureSelectorStyle(context: Context): PictureSelectorStyle {
        val titleBarStyle = TitleBarStyle().apply {
            isHideCancelButton = true
            isAlbumTitleRelativeLeft = true
            previewTitleLeftBackResource = R.drawable.icon_back_w
            titleLeftBackResource = R.drawable.icon_back_w
        }
        val selectMainStyle = SelectMainStyle().apply {
            isSelectNumberStyle = true
            isPreviewSelectNumberStyle = false
            isPreviewDisplaySelectGallery = true
            isCompleteSelectRelativeTop = true
            isPreviewSelectRelativeBottom = true
            isAdapterItemIncludeEdge = false
            adapterPreviewGalleryFrameResource = R.drawable.shape_stroke_red
            selectBackground = R.drawable.selector_circle_red_gradient_light_gray_26
            mainListBackgroundColor = ResourceUtil.getColor(context, R.color.bg_color_black)
            previewSelectMarginRight = context.resources.getDimensionPixelSize(R.dimen.D6)
            previewSelectBackground = R.drawable.selector_circle_red_gradient_light_gray_15
            setPreviewSelectText(context.getString(R.string.system_choose))
            setPreviewSelectTextSize(14)
            selectBackgroundResources = R.drawable.shape_round_5_red_padding
            selectTextColor = ResourceUtil.getColor(context, R.color.text_color_write)
            setSelectText(context.getString(R.string.system_finishChoosePercent))
            selectNormalBackgroundResources = R.drawable.shape_round_5_red_padding
            selectNormalTextColor = ResourceUtil.getColor(context, R.color.text_color_write)
            selectNormalText = context.getString(R.string.system_finishChoose)
        }
        val bottomNavBarStyle = BottomNavBarStyle().apply {
            isCompleteCountTips = false
            bottomPreviewSelectTextColor = ResourceUtil.getColor(context, R.color.text_color_write)
            bottomPreviewNormalTextColor = ResourceUtil.getColor(context, R.color.text_color9)
        }
        return PictureSelectorStyle().apply {
            // The three sub-styles are only used through this container; the selector receives
            // just the returned object.
            this.selectMainStyle = selectMainStyle
            this.titleBarStyle = titleBarStyle
            this.bottomBarStyle = bottomNavBarStyle
        }
    }

    /**
     * For each crop the selector gives its fragment, source and destination URIs and a request
     * code. UCrop is started against that fragment so the cropped result returns to the selector.
     */
    private fun getCropFileEngine(): CropFileEngine {
        return CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
            val options: UCrop.Options = cropOption ?: getDefaultUCropOptions(fragment.requireContext())
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.withOptions(options)
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap?>?) {}
                // Preview images inside the crop screen are loaded by URL string through Glide.
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    Glide.with(context).load(url).into(imageView)
                }
            })
            uCrop.start(fragment.requireContext(), fragment, requestCode)
        }
    }
}
