/*
 * Lets the user photograph both sides of an ID card, uploads the two JPEGs for recognition, and
 * then either returns the result to the caller or sends a second upload before opening
 * CredentialInfoActivity. openCardIdCapture creates an empty cache file, stores its path in
 * pendingFilePath and launches CameraActivity. onActivityResult moves that path into frontFilePath
 * or backFilePath, shows the preview and enables Next once both sides exist. Next posts both files
 * through the presenter, and the results come back via onOcrReSult and then onUploadReal. The
 * screen also observes Session between initView and onDestroy, and finishes when a session action
 * of 1 arrives.
 */
package com.garlevel.fs_plus.wallet.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.garlevel.baselib.utils.CommonUtils
import com.garlevel.baselib.utils.DateUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.common.util.PermissionHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ActivityUploadCreditBinding
import com.garlevel.fs_plus.model.SessionInfo
import com.garlevel.fs_plus.utils.Session
import com.garlevel.fs_plus.wallet.contract.IViewUploadResult
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.CredentialCommitEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.QueryopenResult
import com.garlevel.fs_plus.wallet.data.entity.RealImage
import com.garlevel.fs_plus.wallet.data.entity.RealImagePreupload
import com.garlevel.fs_plus.wallet.data.entity.UpLoadCreditResultEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.YingXiangSN
import com.garlevel.fs_plus.wallet.presenter.UploadCredentialsPresenter
import com.garlevel.utilcode.bar.BarUtil

import java.io.File
import java.util.Observable
import java.util.Observer

import my.mydu.ocr.ui.camera.CameraActivity

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as the presenter's view through the IViewUploadResult callbacks and as a java.util.Observer
 * of the Session singleton.
 */
class UpLoadCredentialActivity : AppBaseActivity<IViewUploadResult, UploadCredentialsPresenter>(), IViewUploadResult ,
    Observer{

    private val binding by viewBinding(ActivityUploadCreditBinding::bind)

    /**
     * The two request codes tell onActivityResult which card side a camera result belongs to.
     */
    private val REQUEST_CODE_CAMERA_FRONT = 102
    private val REQUEST_CODE_CAMERA_BACK = 103
    var hasFront=false
    var hasBack=false
    var frontFilePath: String? = null
    var backFilePath: String? = null
    /**
     * Holds the last recognition result that passed validation; onUploadReal adds imagTxSn to it
     * before passing it on.
     */
    var mUpLoadCreditResultEntityInfo: UpLoadCreditResultEntityInfo? = null
    private var dialog: Dialog? = null
    /**
     * One slot shared by both sides: it is set just before the camera starts and read in
     * onActivityResult, so starting a second capture before the first returns overwrites it.
     */
    private var pendingFilePath: String? = null

    override fun createPresenter(): UploadCredentialsPresenter = UploadCredentialsPresenter(
        WalletModelFactory.create())

    override fun initView() {
        super.initView()
        BarUtil.setStatusBarFont(this, true)
        // Observable keeps a reference to each observer, so the matching deleteObserver in
        // onDestroy is needed to release this activity.
        Session.getInstance().addObserver(this)
        binding.run {
            // A missing extra counts as TO_OPEN_ACCOUNT. Both known modes hide the skip link, so
            // it stays visible only for another type value.
            if (intent.getIntExtra(KEY_UPLOAD, TO_OPEN_ACCOUNT) == TO_OPEN_ACCOUNT) {
                tvTitle.text="证件上传"
                tvUnNeedUpload.visibility = View.INVISIBLE
            }
            if (intent.getIntExtra(KEY_UPLOAD, TO_OPEN_ACCOUNT) == TO_FILL_ACCOUNT) {
                tvTitle.text="补充身份证照片"
                tvUnNeedUpload.visibility = View.INVISIBLE
            }
            // Both flags start false, so Next starts unclickable until onActivityResult sets both
            // sides.
            btnNext.isClickable=hasFront && hasBack
            ibBack.setOnClickListener {
                onBackPressed()
            }

            // The guard checks the stored paths, not hasFront and hasBack, so a click does nothing
            // until both captures have succeeded.
            btnNext.setOnClickListener { if (TextUtils.isEmpty(frontFilePath)||TextUtils.isEmpty(backFilePath)) {
                return@setOnClickListener
            }else{
                // Both parts use the form name "file" and are added front first, then back.
                val parts: ArrayList<MultipartBody.Part> = ArrayList()
                val frontFile = File(frontFilePath)
                val frontBody = RequestBody.create(MediaType.parse("image/jpeg"), frontFile)
                parts.add(MultipartBody.Part.createFormData("file", frontFile.name, frontBody))
                val backFile = File(backFilePath)
                val backBody = RequestBody.create(MediaType.parse("image/jpeg"), backFile)
                parts.add(MultipartBody.Part.createFormData("file", backFile.name, backBody))
                mPresenter.uploadInfo(parts)
            }}

            tvUnNeedUpload.setOnClickListener {
                //不需要上传
                CredentialInfoActivity.activityStart(this@UpLoadCredentialActivity,CredentialInfoActivity.MODE_NO_CARD_OPEN)
            }

            // The capture callback is the third argument, and it runs only through
            // PermissionHelper's permission check.
            llFrontIdCard.setOnClickListener {
                PermissionHelper.checkIdCardCapturePermission(this@UpLoadCredentialActivity,
                    null,
                    {openCardIdCapture(true)})
            }
            llBackIdCard.setOnClickListener {
                PermissionHelper.checkIdCardCapturePermission(this@UpLoadCredentialActivity,
                    null,
                    {openCardIdCapture(false)})
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //摄像头返回
        if (RESULT_OK == resultCode && REQUEST_CODE_CAMERA_FRONT == requestCode && data != null && !TextUtils.isEmpty(data.getStringExtra("contentType"))) {

            frontFilePath = pendingFilePath
            Glide.with(this)
                .load(frontFilePath)
                .into(binding.ivIdCardFront)
            hasFront=true
            binding.tvHintIdCardFront.text = "重新拍摄身份证人像面"
            binding.tvHintIdCardFront.setTextColor(resources.getColor(R.color.white))
            binding.tvHintIdCardFront.setShadowLayer(3f, 10f, 10f, Color.parseColor("#BCBCBC"))
            // Button text, background and clickability are recomputed from both flags, so the
            // first side alone leaves Next grey and black-text.
            binding.btnNext.setTextColor(if(hasFront && hasBack) resources.getColor(R.color.white) else resources.getColor(R.color.black))
            binding.btnNext.setBackgroundResource(if(hasFront && hasBack) R.drawable.shape_gradrient_red_22 else R.drawable.shape_gradrient_grey_22)
            binding.btnNext.isClickable=hasFront && hasBack
        }
        if (RESULT_OK == resultCode && REQUEST_CODE_CAMERA_BACK == requestCode && data != null && !TextUtils.isEmpty(data.getStringExtra("contentType"))) {
            hasBack=true
            backFilePath = pendingFilePath
            Glide.with(this)
                .load(backFilePath)
                .into(binding.ivIdCardBack)
            binding.tvHintIdCardBack.text = "重新拍摄身份证国徽面"
            binding.tvHintIdCardBack.setTextColor(resources.getColor(R.color.white))
            binding.tvHintIdCardBack.setShadowLayer(3f, 25f, 25f, Color.parseColor("#BCBCBC"))
            binding.btnNext.setTextColor(if(hasFront && hasBack) resources.getColor(R.color.white) else resources.getColor(R.color.black))
            binding.btnNext.setBackgroundResource(if(hasFront && hasBack) R.drawable.shape_gradrient_red_22 else R.drawable.shape_gradrient_grey_22)
            binding.btnNext.isClickable=hasFront && hasBack
        }

    }

    /**
     * These presenter callbacks have empty bodies, so this screen ignores those results.
     */
    override fun onUploadPhotoReSult(items: UpLoadCreditResultEntityInfo?) {
    }

    //上传图片至服务器结果
    override fun onOcrReSult(items: UpLoadCreditResultEntityInfo?) {
        // A null result or any ret other than 1 only shows the server message; no state changes.
        if (items == null || items.ret != 1) {
            Toast.makeText(this, items?.msg, Toast.LENGTH_SHORT).show()
        } else if (items.data != null) {
            mUpLoadCreditResultEntityInfo = items
            // Recognition is accepted only with a non-empty number, name and address, and a number
            // of at least 18 characters; a 17-character number falls through to the error toast.
            if (!items.data.idNumber.equals("") && !items.data.name.equals("") && !items.data.address.equals("")
                && items.data.idNumber.toString().length >= 18) {
                // In fill mode the validated result goes back to the caller under the extra
                // "model" and the screen closes without the second upload.
                if(intent.getIntExtra(KEY_UPLOAD,TO_OPEN_ACCOUNT)==TO_FILL_ACCOUNT){
                    var intent=Intent()
                   intent.putExtra("model",mUpLoadCreditResultEntityInfo)
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }else{
                // 上传与实人认证接口
                val realImagePreupload = RealImagePreupload()
                // Each image is re-read from its file, base64-encoded and prefixed as a data URI,
                // tagged "10" for front and "11" for back.
                val frontImage = RealImage("data:image/png;base64," + CommonUtils.getImg(frontFilePath), "10")
                val backImage = RealImage("data:image/png;base64," + CommonUtils.getImg(backFilePath), "11")
                realImagePreupload.imageInfoList = ArrayList()
                realImagePreupload.imageInfoList!!.add(frontImage)
                realImagePreupload.imageInfoList!!.add(backImage)
                mPresenter.onUploadRealPhoto(realImagePreupload)
                }
            } else {
                Toast.makeText(this@UpLoadCredentialActivity, "您的身份证号识别有误，请重新上传", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onUploadReal(items: NetResult<YingXiangSN>?) {
        try {
            // Copies the returned TxSN into the held recognition result, then opens
            // CredentialInfoActivity in normal-open mode with it. Any exception is only printed,
            // which leaves the user on this screen.
            mUpLoadCreditResultEntityInfo?.imagTxSn =
                items?.data?.TxSN
            CredentialInfoActivity.activityStart(this,CredentialInfoActivity.MODE_NORMAL_OPEN,mUpLoadCreditResultEntityInfo!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUpdateCertResult(items: NetResult<Any>?) {
    }


    override fun onDestroy() {
        Session.getInstance().deleteObserver(this)
        super.onDestroy()
    }

    override fun update(o: Observable?, arg: Any?) {
        // The cast assumes every notification from Session carries a SessionInfo.
        val sessionInfo: SessionInfo = arg as SessionInfo
        if (sessionInfo.action == 1){
            finish()
        }
    }

    fun openCardIdCapture(isFront: Boolean) {
        val intent = Intent(this, CameraActivity::class.java)
        // The name joins the disk cache path, a timestamp and five random characters, so repeated
        // captures get distinct files. createNewFile makes an empty file for the camera to write
        // into.
        val fileName: String = CommonUtils.getDiskCachePath(this) + "/android_img" + DateUtils.getDateYMDHMS() + CommonUtils.getRandomString(5) + ".jpeg"
        val file = File(fileName)
        file.createNewFile()
        if (isFront) {
            // Both branches store the same path. Only the contentType extra and the request code
            // differ between sides.
            pendingFilePath = file.path
            intent.putExtra("outputFilePath", pendingFilePath)
            intent.putExtra("contentType", "IDCardFront")
            startActivityForResult(intent, REQUEST_CODE_CAMERA_FRONT)
        } else {
            pendingFilePath = file.path
            intent.putExtra("outputFilePath", pendingFilePath)
            intent.putExtra("contentType", "IDCardBack")
            startActivityForResult(intent, REQUEST_CODE_CAMERA_BACK)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_upload_credit

    companion object {
        /**
         * Intent extra key for the mode that initView and onOcrReSult read.
         */
        private const val KEY_UPLOAD = "UpLoadCredentialActivity.card"
        /**
         * Mode values: TO_OPEN_ACCOUNT (10) runs the full flow, and TO_FILL_ACCOUNT (20) returns
         * the recognition result to the caller.
         */
        val TO_OPEN_ACCOUNT = 10
        val TO_FILL_ACCOUNT = 20
        @JvmStatic
        fun activityStart(context: Context, type: Int) {
            val intent = Intent(context, UpLoadCredentialActivity::class.java)
            intent.putExtra(KEY_UPLOAD, type)
            context.startActivity(intent)
        }
        /**
         * The caller's requestCode comes back with RESULT_OK and the "model" extra only when type
         * is TO_FILL_ACCOUNT and recognition passes.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int,type: Int) {
            val intent = Intent(activity, UpLoadCredentialActivity::class.java)
            intent.putExtra(KEY_UPLOAD, type)
            activity.startActivityForResult(intent, requestCode)
        }
    }




    override fun onCompleteInfoResult(items: NetResult<Any>?) {

    }

    override fun onCommitCredential(item: CredentialCommitEntityInfo?) {

    }
    override fun onCommitCredentialFailed(item: String?) {
    }

    override fun onQueryopen(items: NetResult<QueryopenResult>?) {

    }

}
