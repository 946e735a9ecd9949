/*
 * Drives the identity-confirmation step of wallet account opening, in one of three modes read from
 * the KEY_ENTER extra. Normal and no-card modes collect name, ID number, validity period and
 * phone, and send them through the presenter's commitCredentials. Query mode loads an existing
 * account through queryOpen and submits only the mailing address through completeinfo. Results
 * come back through the IViewUploadResult callbacks, and a success leads to password setup and
 * then a bind-card prompt. The activity observes the shared Session from onResume until onDestroy
 * and finishes itself when the session reports opening done. A province/city/district picker is
 * filled from an asset on a background thread, and a pair of chained date pickers sets the ID
 * validity period.
 */
package com.garlevel.fs_plus.wallet.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.google.gson.reflect.TypeToken
import com.teltelix.lib.utils.L
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.baselib.utils.ToastUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseActivity
import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.viewBinding
import com.garlevel.fs_plus.databinding.ActivityCredentialConfirmBinding
import com.garlevel.fs_plus.model.ProvinceBean
import com.garlevel.fs_plus.model.ProvinceBean.CityBean
import com.garlevel.fs_plus.model.ProvinceBean.CityBean.AreaBean
import com.garlevel.fs_plus.model.SessionInfo
import com.garlevel.fs_plus.utils.AssetsUtils
import com.garlevel.fs_plus.utils.NewsIntentUtils
import com.garlevel.fs_plus.utils.Session
import com.garlevel.fs_plus.wallet.contract.IViewUploadResult
import com.garlevel.fs_plus.wallet.data.IWalletConfig
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.CompleteInfo
import com.garlevel.fs_plus.wallet.data.entity.CredentialCommitEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.OpenAccountBody
import com.garlevel.fs_plus.wallet.data.entity.QueryopenResult
import com.garlevel.fs_plus.wallet.data.entity.ReqUpdateCert
import com.garlevel.fs_plus.wallet.data.entity.UpLoadCreditResultEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.YingXiangSN
import com.garlevel.fs_plus.wallet.presenter.UploadCredentialsPresenter
import com.garlevel.utilcode.bar.BarUtil
import com.garlevel.utilcode.util.RegexUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Observer

/**
 * 信息确认页
 */
class CredentialInfoActivity :
    AppBaseActivity<IViewUploadResult, UploadCredentialsPresenter>(), IViewUploadResult,
    Observer {

    /**
     * Parsed provinces from area.json; the picker callback and the area-code search in onQueryopen
     * both index into it.
     */
    private var mOptions1Items: List<ProvinceBean> = ArrayList()
    /**
     * Parallel to mOptions1Items: entry i holds the city list of province i.
     */
    private val mOptions2Items: MutableList<List<CityBean>> = ArrayList()
    /**
     * Entry [i][c] holds the district list of city c in province i, the shape the three-level
     * picker expects.
     */
    private val mOptions3Items: MutableList<List<List<AreaBean>>> = ArrayList()
    var pvCustomOptions: OptionsPickerView<Any>? = null
    /**
     * Last indices chosen in the area picker, written by its selection callback.
     */
    private var provinceIndex = 0
    private var cityIndex = 0
    private var districtIndex = 0
    /**
     * Set true only after the area picker is built and filled; the area click handler refuses to
     * open the picker until then.
     */
    private var mHasLoaded = false
    /**
     * Numeric district code of the chosen mailing area, sent as a string in CompleteInfo; it stays
     * 0 until a district is picked or prefilled.
     */
    var areaCode = 0
    /**
     * Agreement toggle state; in normal and no-card modes, Next does nothing while it is false.
     */
    private var isCheck = false
    private val REQUEST_CODE_SET_PSW = 101
    /**
     * Start and end date pickers, rebuilt each time they are opened.
     */
    var pvstartTime: TimePickerView? = null
    var pvEndTime: TimePickerView? = null
    /**
     * Epoch milliseconds picked in the start and end pickers; the end picker's delayed step reads
     * both.
     */
    var startTime: Long? = null
    var endTime: Long? = null
    /**
     * Parsed once while the activity is constructed; both date pickers open with this day
     * preselected.
     */
    var selectTime: Long = getStringToLong("2022-05-20", "yyyy-MM-dd")
    var canSelectDate = false
    var enterMode = 0
    var originalNum: String? = ""
    /**
     * View binding for the layout returned by getContentViewId.
     */
    private val binding: ActivityCredentialConfirmBinding by viewBinding(ActivityCredentialConfirmBinding::bind)
    var isCertDone = false
    /**
     * Parcelable passed under "model" by the three-argument activityStart; read in normal mode and
     * for imagTxSn on submit.
     */
    var items: UpLoadCreditResultEntityInfo? = null
    private var dialog: Dialog? = null
    /**
     * Created on first use with the application context; LazyThreadSafetyMode.NONE is enough
     * because it is only reached from createPresenter on the main thread.
     */
    private val config: IWalletConfig by lazy(LazyThreadSafetyMode.NONE) {
        WalletModelFactory.getWalletConfig(applicationContext)
    }

    override fun createPresenter(): UploadCredentialsPresenter {
        // The wallet model built from config is the presenter's data source for every request this
        // screen makes.
        return UploadCredentialsPresenter(WalletModelFactory.create(config))
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_credential_confirm
    }

    /**
     * Wires every listener, starts the area-data load, then sets field editability, texts and
     * visible sections for the entry mode.
     */
    override fun initView() {
        super.initView()

        BarUtil.setStatusBarFont(this, true)
        binding.ibBack.setOnClickListener { view ->
            onBackPressed()
        }
        binding.btnUpdateCard.setOnClickListener {
            // REQCODE_FILLUP routes the re-captured ID result back to onActivityResult, which
            // checks its expiry before using it.
            UpLoadCredentialActivity.startActivityForResult(
                this,
                REQCODE_FILLUP,
                UpLoadCredentialActivity.TO_FILL_ACCOUNT
            )

        }

        // Checking one box unchecks the other, and the other's listener then sets this box to b
        // again. That changes nothing, so no further callback fires and the chain stops.
        binding.cbAgreeMan.setOnCheckedChangeListener { _, b ->
            binding.cbAgreeMan.isChecked = b
            binding.cbAgreeLady.isChecked = !b
        }
        binding.cbAgreeLady.setOnCheckedChangeListener { _, b ->
            binding.cbAgreeLady.isChecked = b
            binding.cbAgreeMan.isChecked = !b
        }
        // Tapping the area field before the background load has finished only shows a loading
        // toast.
        binding.tvArea.setOnClickListener {
            if (!mHasLoaded) {
                Toast.makeText(
                    this@CredentialInfoActivity,
                    "数据加载中..",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            pvCustomOptions!!.show(false)
        }
        binding.tvAgreement.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // Branches on entry mode. Normal and no-card modes submit identity data, and query mode
        // submits only the mailing address.
        binding.btnNext.setOnClickListener {

            //下一步点击后，传递关键参数。
            if (intent.getIntExtra(KEY_ENTER, 0) == MODE_NORMAL_OPEN || intent.getIntExtra(KEY_ENTER, 0) == MODE_NO_CARD_OPEN) {
                //普通方式进入该页面
                if (!isCheck) return@setOnClickListener
                // Only a number that RegexUtil accepts as a mobile number gets past this point.
                if (RegexUtil.isMobile(binding.tvPhone.text.toString())) {
                } else {
                    ToastUtil.getInstance()
                        .show(this, getString(R.string.wallet_invalidPhone))
                    return@setOnClickListener
                }
                if (binding.tvCardNum.text.toString() == "" ||
                    binding.tvUserName.text.toString() == "" ||
                    binding.tvValidity.text.toString() == "" ||
                    binding.tvPhone.text.toString() == ""
                ) {
                    Toast.makeText(
                        this@CredentialInfoActivity,
                        "请完善相关信息",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                //提交资料，需要内部id
                val name = binding.tvUserName.text.toString()
                val tel = binding.tvPhone.text.toString()
                // items is filled only in normal mode, so in no-card mode internalID is null.
                val internalID = items?.imagTxSn

                val idNO = binding.tvCardNum.text.toString()
                // Runs after the empty checks above. The start date is the text before the first
                // '-', with dots removed, so a value shaped yyyy.MM.dd-yyyy.MM.dd yields yyyyMMdd
                // for each side.
                var startData = binding.tvValidity.text.toString()
                    .substring(0, binding.tvValidity.text.toString().indexOf("-"))
                startData = startData.replace(".", "")
                // The end date is everything after the first '-', again with dots stripped.
                var endData = binding.tvValidity.text.toString().substring(
                    binding.tvValidity.text.toString().indexOf("-") + 1,
                    binding.tvValidity.text.toString().length
                )
                endData = endData.replace(".", "")
                val body = OpenAccountBody(name, tel, internalID, idNO, startData, endData)
                // Success arrives in onCommitCredential and failure in onCommitCredentialFailed.
                mPresenter.commitCredentials(body)
            } else if (intent.getIntExtra(
                    KEY_ENTER,
                    0
                ) == MODE_QUERY_OPEN   //从账户查询过来，补充邮寄地址信息
            ) {
                // All four mailing fields must be non-empty. tvArea can only be filled by the
                // picker or the query prefill, and both also set areaCode.
                if (binding.tvOtherPhone.text.toString() == ""
                    || binding.tvArea.text.toString() == ""
                    || binding.etAddress.text.toString() == ""
                    || binding.tvOtherUserName.text.toString() == ""
                ) {
                    ToastUtil.getInstance().show(this, "请完善填写信息")
                } else {
                    val info = CompleteInfo()
                    info.mailAddressAreaCode = "" + areaCode
                    info.mailAddressUserName = binding.tvOtherUserName.text.toString()
                    info.mailAddressDetailAddress = binding.etAddress.text.toString()
                    info.mailAddressPhoneNumber = binding.tvOtherPhone.text.toString()
                    // The server reply is shown as a toast by onCompleteInfoResult.
                    mPresenter.completeinfo(info)
                }

            }
        }
        //同意协议
        binding.cB.setOnClickListener {
            // Flips the agreement state and restyles Next to match: red with white text when on,
            // grey with black text when off.
            isCheck = !isCheck
            binding.cB.setImageResource(
                if (isCheck) R.drawable.icon_agree_dot_yes else R.drawable.icon_agree_dot_no
            )
            binding.btnNext.setBackgroundResource(
                if (isCheck) R.drawable.shape_gradrient_red_22 else R.drawable.shape_gradrient_grey_22
            )
            binding.btnNext.setTextColor(
                resources.getColor(if (isCheck) R.color.white else R.color.black)
            )
        }

        //用户协议
        binding.tvAgreement.setOnClickListener {
            // Opens the payment service agreement page in the app's web view.
            NewsIntentUtils.startWebViewActivity(
                this,
                "https://content.walletapp.example/walletPrivacy.html",
                "支付服务相关协议"
            )
        }
        // The validity row opens the date pickers only in no-card mode, the only mode where the
        // user types their own ID data.
        binding.llValidity.setOnClickListener {
            // Hides the soft keyboard of the focused field first, so the date dialog is not shown
            // under it.
            if (intent.getIntExtra(KEY_ENTER, 0) == MODE_NO_CARD_OPEN) {
                //未激活进入的状态下
                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null && currentFocus != null) {
                    if (currentFocus!!.windowToken != null) {
                        imm.hideSoftInputFromWindow(
                            currentFocus!!.windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS
                        )
                    } else {
                        L.e("imm is null or can not find current focus")
                    }
                } else {
                    L.e("imm is null or can not find current focus")
                }
                // The start picker's callback opens the end picker, so one tap sets both dates.
                selectStartDate()
            }
        }

        // Starts the asynchronous area load; mHasLoaded guards the picker until it completes.
        initCityPicker()

        // A missing KEY_ENTER extra reads as 0, so the screen then behaves as MODE_NORMAL_OPEN.
        if (intent.getIntExtra(KEY_ENTER, 0) == MODE_NORMAL_OPEN) {
            //账户激活进入
            binding.tvUserName.isEnabled = false
            binding.tvCardNum.isEnabled = false
            binding.tvValidity.isClickable = false

            // Identity fields are locked and prefilled from the result passed in; without the
            // extra, items is null and the fields stay empty.
            items = intent.getParcelableExtra("model")
            binding.tvTopHint.text = "账户实名后不可修改，请使用本人信息完成认证"
            binding.tvUserName.setText(items?.data?.name)
            binding.tvCardNum.setText(items?.data?.idNumber)
            binding.tvValidity.text = items?.data?.validPeriod
            binding.tvKindly.visibility = View.VISIBLE
            binding.llOtherInfo.visibility = View.GONE
            binding.btnNext.text = "保存"
        } else if (intent.getIntExtra(KEY_ENTER, 0) == MODE_NO_CARD_OPEN) {
            //未激活进入的状态下
            binding.tvUserName.isEnabled = true
            binding.tvCardNum.isEnabled = true
            binding.tvValidity.isClickable = true
            binding.tvKindly.visibility = View.VISIBLE
            binding.tvUserName.setText("")
            binding.tvCardNum.setText("")
            binding.tvValidity.setText("")
            binding.btnNext.text = "保存"
            binding.tvTopHint.text = "账户实名后不可修改，请使用本人信息完成认证"
            binding.llOtherInfo.visibility = View.GONE

        } else if (intent.getIntExtra(KEY_ENTER, 0) == MODE_QUERY_OPEN
        ) {
            // Query mode shows account data read-only and exposes only the mailing-address section
            // for editing.
            binding.tvUserName.isEnabled = false
            binding.tvCardNum.isEnabled = false
            binding.tvValidity.isClickable = false
            binding.tvTitle.text = "开户信息"
            //从查询页面进入
            binding.llOtherInfo.visibility = View.VISIBLE
            binding.tvKindly.visibility = View.GONE
            binding.tvPhone.isEnabled = false
            binding.tvTopHint.text = "示例+会严格保障您的个人信息安全，不会泄露、转售您的个人信息。"
            binding.llSex.visibility = View.GONE
            // The reply fills the form in onQueryopen.
            mPresenter.queryOpen()
            binding.llPromiss.visibility = View.GONE
            // The agreement row is hidden in this mode, so the toggle is forced on and Next is
            // styled as enabled from the start.
            isCheck = true
            binding.btnNext.setBackgroundResource(
                if (isCheck) R.drawable.shape_gradrient_red_22 else R.drawable.shape_gradrient_grey_22
            )
            binding.btnNext.setTextColor(
                resources.getColor(if (isCheck) R.color.white else R.color.black)
            )
            binding.btnNext.text = "完善个人信息"

        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume. java.util.Observable ignores an observer that is already
        // added, so repeat resumes do not cause duplicate updates.
        Session.getInstance().addObserver(this)
    }

    override fun onDestroy() {
        // Unregisters first so session updates stop reaching a destroyed activity, then drops the
        // area data and marks it unloaded.
        Session.getInstance().deleteObserver(this)
        mOptions1Items = emptyList()
        mOptions2Items.clear()
        mOptions3Items.clear()
        mHasLoaded = false
        super.onDestroy()
    }

    private fun initCityPicker() {
        // Parses area.json on the IO scheduler and fills the three parallel lists, then builds the
        // picker on the main thread. The emitted 1 only signals completion.
        Observable.fromCallable {
            val data: String = AssetsUtils.getOriginalFundData(this, "area.json")
            mOptions1Items =
                App.getGson().fromJson(data, object : TypeToken<List<ProvinceBean?>?>() {}.type)
            for (i in mOptions1Items.indices) {
                val cityList = mOptions1Items[i].data
                // Collects each city's district list so that mOptions3Items matches mOptions2Items
                // index for index.
                val province_AreaList: MutableList<List<AreaBean>> = ArrayList()
                for (c in cityList.indices) {
                    val city_AreaList = cityList[c].list
                    province_AreaList.add(city_AreaList)
                }
                mOptions2Items.add(cityList)
                mOptions3Items.add(province_AreaList)
            }
            return@fromCallable 1
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                //条件选择器初始化
                pvCustomOptions = OptionsPickerBuilder(this) { provinceOption, cityOption, districtOption, v ->
                    try {
                        // Fired when the picker returns data. It shows "province city district" in
                        // tvArea and stores the district's code as an int.
                        provinceIndex = provinceOption
                        cityIndex = cityOption
                        districtIndex = districtOption
                        val city = mOptions1Items[provinceIndex].province +
                                " " + mOptions1Items[provinceIndex].data[cityIndex].city +
                                " " + mOptions1Items[provinceIndex].data[cityIndex].list[districtIndex].name
                        binding.tvArea.text = city

                        var code =
                            mOptions1Items[provinceIndex].data[cityIndex].list[districtIndex].code

                        // A code that is not a plain integer throws here and is caught below, so
                        // areaCode keeps its previous value.
                        areaCode = code.toInt()
                        pvCustomOptions!!.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                    .setOutSideColor(0x00FFFFFF).setOutSideCancelable(true).isDialog(true)
                    .setLayoutRes(R.layout.pickerview_custom_options,
                        CustomListener { v ->
                            v.findViewById<View>(R.id.llDialogBottom).visibility = View.GONE
                            // The custom layout hides its bottom bar. Its finish button calls
                            // returnData, which runs the selection callback above, and then closes
                            // the picker.
                            val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                            tvFinish.setOnClickListener {
                                pvCustomOptions!!.returnData()
                                pvCustomOptions!!.dismiss()
                            }
                        })
                    .isDialog(true).setOutSideCancelable(false)
                    .build<Any>()
                // Only called here, after the lists are complete, because the three-level picker
                // reads them as given.
                pvCustomOptions?.setPicker(mOptions1Items, mOptions2Items, mOptions3Items)
                // Set here, once the picker is built and filled. The area click handler checks this
                // flag before touching pvCustomOptions.
                mHasLoaded = true
                //对话框布局
                val mDialog: Dialog? = pvCustomOptions?.dialog
                // Restyles the picker's dialog as a bottom sheet: full width, bottom gravity,
                // slide animation and 0.3 dim.
                if (mDialog != null) {
                    mDialog.setCancelable(true)
                    //对话框位置
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM
                    )
                    params.leftMargin = 0
                    params.rightMargin = 0
                    pvCustomOptions?.dialogContainerLayout?.layoutParams = params
                    val dialogWindow = mDialog.window
                    if (dialogWindow != null) {
                        //修改动画样式
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim)
                        //改成Bottom,底部显示
                        dialogWindow.setGravity(Gravity.BOTTOM)
                        dialogWindow.setDimAmount(0.3f) //设置背景透明度
                    }
                }
            }) { throwable -> }
    }

    /**
     * 启动开始时间选择器
     */
    private fun selectStartDate() {
        // Opens preselected on selectTime; only year, month and day columns are shown.
        val selectedDate = Calendar.getInstance()
        selectedDate.timeInMillis = selectTime.toLong()
        val startDate = Calendar.getInstance()
        // Calendar months are zero-based, so the range runs from 1 Feb 1930 to today.
        startDate[1930, 1] = 1
        val endDate = Calendar.getInstance()

        //时间选择器
        pvstartTime = TimePickerBuilder(
            this
        ) { date, v ->//选中事件回调
            startTime = date.time
            val pattern = "yyyy-MM-dd"
            val format = SimpleDateFormat(pattern)
            format.format(Date(startTime!!))
            binding.llValidity.postDelayed({ selectEndDate() }, 500)

        }
            .setBgColor(Color.parseColor("#F9F9FB"))
            .setDividerColor(-0x1)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time,
                CustomListener { v ->
                    v.findViewById<View>(R.id.ll_options).visibility = View.GONE
                    // Shares the custom time layout with the end picker; only this title label
                    // differs.
                    v.findViewById<TextView>(R.id.tv_left).text = "有效期限开始日期"
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    tvFinish.setOnClickListener {
                        pvstartTime?.returnData()
                        pvstartTime?.dismiss()
                    }

                })
            .setDate(selectedDate)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.4f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .build()


        // Lets a tap outside the dialog close it without choosing a date.
        pvstartTime?.setDialogOutSideCancelable()
        pvstartTime?.show(true)
    }

    /**
     * 启动结束时间选择器
     */
    private fun selectEndDate() {
        // Same setup as the start picker; its callback completes the validity pair.
        val selectedDate = Calendar.getInstance()
        selectedDate.timeInMillis = selectTime.toLong()
        val startDate = Calendar.getInstance()
        startDate[1930, 1] = 1
        val endDate = Calendar.getInstance()
        endDate[2050, 12] = 1
        pvEndTime = TimePickerBuilder(
            this
        ) { date, v ->//选中事件回调
            endTime = date.time
            val pattern = "yyyy-MM-dd"
            val format = SimpleDateFormat(pattern)
            format.format(Date(endTime!!))
            // After 500 ms, both picked times are formatted as yyyyMMdd and written to tvValidity
            // as "start-end" without dots. In no-card mode the value is only kept there, and the
            // Next handler later reads it back for OpenAccountBody.
            binding.llValidity.postDelayed({
                //请求更新有效日期
                val formatRequ = SimpleDateFormat("yyyyMMdd")
                // startTime is set by the start picker, which always opens first, because the end
                // picker is opened only from its callback.
                var startDate = formatRequ.format(Date(startTime!!))

                val formatEndRequ = SimpleDateFormat("yyyyMMdd")
                val endDate = formatEndRequ.format(Date(endTime!!))
                binding.tvValidity.text = "$startDate-$endDate"
                var cert = ReqUpdateCert()
                cert.issDate = startDate
                cert.expiryDate = endDate
                if (intent.getIntExtra(KEY_ENTER, 0) != MODE_NO_CARD_OPEN) {
                    mPresenter.updateCert(cert)
                }

            }, 500)

        }
            .setBgColor(Color.parseColor("#F9F9FB"))
            .setDividerColor(-0x1)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_time,
                CustomListener { v ->
                    v.findViewById<View>(R.id.ll_options).visibility = View.GONE
                    v.findViewById<TextView>(R.id.tv_left).text = "有效期限结束日期"
                    val tvFinish = v.findViewById<TextView>(R.id.tv_finish)
                    tvFinish.setOnClickListener {
                        pvEndTime?.returnData()
                        pvEndTime?.dismiss()
                    }

                })
            .setDate(selectedDate)
            .setContentTextSize(18)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(1.4f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false)
            .build()

        // Outside taps close this picker as well.
        pvEndTime?.setDialogOutSideCancelable()
        pvEndTime?.show(true)
    }

    /**
     * Handles two returns: a re-captured ID from UpLoadCredentialActivity, and the end of password
     * setup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The re-captured ID is used only with RESULT_OK and the fill-up request code.
        if (RESULT_OK == resultCode && REQCODE_FILLUP == requestCode) {
            val info: UpLoadCreditResultEntityInfo? = data?.getParcelableExtra("model")
            val validPeriod = info?.data?.validPeriod
            if (validPeriod != null) {
                // Takes the text after the first '-' as the expiry; dots are removed before
                // isOverDue compares it as yyyyMMdd.
                val endData = validPeriod.substring(
                    validPeriod.indexOf("-") + 1,
                    validPeriod.length
                )

                // A card that is still expired is rejected with a toast, and the displayed period
                // stays unchanged.
                if (isOverDue(endData.replace(".", ""))) {   //当前时间在结束日期之后，证件过期
                    ToastUtil.getInstance().show(this, "身份证已过期")
                } else {
                    binding.tvValidity.text = info?.data?.validPeriod
                    binding.tvValidity.setTextColor(
                        resources.getColor(R.color.text_color_black)
                    )
                    binding.btnUpdateCard.visibility = View.GONE
                    var cert = ReqUpdateCert()
                    // Both halves are read back from the text just set, dots stripped, and sent
                    // through updateCert. On success, onUpdateCertResult hides the update button
                    // again.
                    cert.issDate = binding.tvValidity.text.toString()
                        .substring(0, binding.tvValidity.text.toString().indexOf("-")).replace(".", "")
                    cert.expiryDate = binding.tvValidity.text.toString().substring(
                        binding.tvValidity.text.toString().indexOf("-") + 1,
                        binding.tvValidity.text.toString().length
                    ).replace(".", "")

                    mPresenter.updateCert(cert)
                }
            }
        } else if (RC_INIT_PWD == requestCode) {
            //从设置密码页面返回
            DialogHelper.getCommonDialog(
                this,
                R.string.common_tips,
                R.string.wallet_bindCardAfterOpen,
                R.string.common_cancel,
                R.string.wallet_bindCard,
                { dialog, _ ->
                    dialog.dismiss()
                    Session.getInstance().openAccountComplete()
                },
                { dialog, _ ->
                    BindCardActivity.activityStart(this)
                    dialog.dismiss()
                    Session.getInstance().openAccountComplete()
                }).show()
        }
    }

    /**
     * 将时间的字符串转为时间戳
     */
    private fun getStringToLong(time: String?, type: String?): Long {
        // A null or empty input returns 0. A string that fails to parse leaves date at the current
        // time, so the current time's millis are returned.
        if (!TextUtils.isEmpty(time)) {
            var date = Date()
            val sdf = SimpleDateFormat(type)
            try {
                date = sdf.parse(time)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return date.time
        }
        return 0L
    }

    override fun onCommitCredentialFailed(s: String?) {
        // Appending "" turns a null message into the text "null".
        Toast.makeText(this, s + "", Toast.LENGTH_SHORT).show()
    }

    override fun onOcrReSult(items: UpLoadCreditResultEntityInfo?) {

    }

    override fun onUploadPhotoReSult(items: UpLoadCreditResultEntityInfo?) {
        Toast.makeText(this, items?.msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The commit succeeded; password setup is started with RC_INIT_PWD, whose return shows the
     * bind-card dialog in onActivityResult.
     */
    override fun onCommitCredential(items: CredentialCommitEntityInfo?) {

        try {
            Toast.makeText(this, "开户成功，请设置密码", Toast.LENGTH_SHORT).show()
            InitPayPwdActivity.startActivityForResult(this@CredentialInfoActivity, RC_INIT_PWD)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onUploadReal(items: NetResult<YingXiangSN>?) {

    }

    /**
     * Fills the read-only fields from the query result and flags an expired card by showing the
     * update button and turning the period red.
     */
    override fun onQueryopen(items: NetResult<QueryopenResult>?) {
        if (items != null) {
            binding.tvPhone.setText(items.data!!.phoneNumber + "")
            binding.tvUserName.setText(items.data.userName + "")
            originalNum = items.data.credentialNumber
            binding.tvCardNum.setText(items.data.credentialNumber + "")
            // The period is shown as issDate-expiryDate, and the expiry part goes straight into
            // isOverDue.
            binding.tvValidity.text = items.data.issDate + "-" + items.data.expiryDate
            if (isOverDue(items.data.expiryDate)) {
                binding.btnUpdateCard.visibility = View.VISIBLE
                binding.tvValidity.setTextColor(resources.getColor(R.color.text_color_red))
                canSelectDate = true
            } else {
                binding.btnUpdateCard.visibility = View.GONE
            }
            if (items.data.mailAddressUserName != null) binding.tvOtherUserName.setText(items.data.mailAddressUserName)
            if (items.data.phoneNumber != null) binding.tvOtherPhone.setText(
                items.data.phoneNumber + "")
            // Searches every district for the stored area code and shows its full name. If several
            // match, the last one wins. It matches only against the area lists already loaded;
            // while they are empty, tvArea is left unset.
            if (items.data.mailAddressAreaCode != null) try {
                for (i in mOptions1Items.indices) {
                    val cityList = mOptions1Items[i].data
                    for (c in cityList.indices) {
                        val city_AreaList = cityList[c].list
                        for (area in city_AreaList) {
                            if (area.code.equals(items.data.mailAddressAreaCode)) {
                                binding.tvArea.text =
                                    mOptions1Items[i].province + " " + cityList[c].city + " " + area.name
                                areaCode = items.data.mailAddressAreaCode.toInt()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (items.data.mailAddressDetailAddress != null) binding.etAddress.setText(
                items.data.mailAddressDetailAddress + "")
        }
    }

    /**
     * 身份证是否过期
     */
    private fun isOverDue(targetTime: String?): Boolean {
        // Expects a yyyyMMdd string. The three substrings fail on text shorter than 8 characters
        // or on non-digits, and such input, including null, is reported as not expired.
        var expiry = 0
        var now = 0
        try {
            val year = Integer.parseInt(targetTime?.substring(0, 4))
            val month = Integer.parseInt(targetTime?.substring(4, 6))
            val day = Integer.parseInt(targetTime?.substring(6, 8))
            var logText = "====casting===="
            logText = logText + year + month + day
            L.i(logText)
            // The whole string must parse as one int. For example, "20301231" becomes 20301231 and
            // is compared with today's yyyyMMdd value.
            expiry = Integer.parseInt(targetTime)
            val timestamp = SimpleDateFormat("yyyyMMdd").format(Date())
            now = (timestamp).toInt()
            L.i("====casting====$expiry ==== $now  ")
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        // Both sides are yyyyMMdd integers, so numeric order matches date order. The expiry day
        // itself counts as expired: with expiry 20240520 and today 20240520, now >= expiry is true.
        return now >= expiry
    }

    override fun onCompleteInfoResult(info: NetResult<Any>?) {
        Toast.makeText(this, info?.msg + "", Toast.LENGTH_SHORT).show()
    }

    override fun onUpdateCertResult(info: NetResult<Any>?) {
        // A successful certificate update hides the update-ID button.
        binding.btnUpdateCard.visibility = View.GONE
    }


    /**
     * Session callback. Action 2 toasts that the account is open and closes the screen, action 1
     * closes it silently, and other actions are ignored.
     */
    override fun update(o: java.util.Observable?, arg: Any?) {
        val si = arg as SessionInfo
        when (si.action) {
            2 -> {
                ToastUtils.longToast(this, "开户成功")
                finish()
            }
            1 -> finish()
        }
    }

    companion object {
        /**
         * Extra key holding the entry mode. MODE_NORMAL_OPEN, MODE_NO_CARD_OPEN and
         * MODE_QUERY_OPEN are 0, 1 and 2.
         */
        private const val KEY_ENTER = "CredentialInfoActivity.mode"
        //开户页面
        const val MODE_NORMAL_OPEN = 0

        //无卡开户页面
        const val MODE_NO_CARD_OPEN = 1
        /**
         * Request code for re-capturing the ID; RC_INIT_PWD marks the return from password setup.
         */
        const val REQCODE_FILLUP = 300
        private const val RC_INIT_PWD = 301

        const val MODE_QUERY_OPEN = 2
        @JvmStatic
        fun activityStart(context: Context, mode: Int, items: UpLoadCreditResultEntityInfo) {
            var intent = Intent(context, CredentialInfoActivity::class.java)
            intent.putExtra(KEY_ENTER, mode)
            intent.putExtra("model", items)
            context.startActivity(intent)
        }

        @JvmStatic
        fun activityStart(context: Context, mode: Int) {
            var intent = Intent(context, CredentialInfoActivity::class.java)
            intent.putExtra(KEY_ENTER, mode)
            context.startActivity(intent)
        }
    }
}
