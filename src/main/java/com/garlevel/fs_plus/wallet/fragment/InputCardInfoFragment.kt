/*
 * Collects a bank card number and a phone number for adding a card, then hands both, with the
 * looked-up card details, to the hosting activity. Each card-number edit goes into
 * cardChangeSubject, whose chain clears the stored details and later asks the presenter to look
 * the number up. The presenter answers through onGetCard, onLoadFailed, onOcrSuccess or
 * onInvalidOcrImg. A camera scan writes a temp image for OCR, and a recognised number written back
 * into the field goes through the same lookup chain. Both the back button and system back open a
 * confirm dialog before leaving.
 */
package com.garlevel.fs_plus.wallet.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.common.base.AppBaseFragment
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.viewBindingFragment
import com.garlevel.fs_plus.databinding.FragmentWalletInputCardInfoBinding
import com.garlevel.fs_plus.wallet.contract.IBindCardHost
import com.garlevel.fs_plus.wallet.contract.IViewInputCardInfo
import com.garlevel.fs_plus.wallet.data.BankCardType
import com.garlevel.fs_plus.wallet.data.WalletModelFactory
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo
import com.garlevel.fs_plus.wallet.presenter.InputCardInfoPresenter
import com.garlevel.fs_plus.wallet.widget.XEditText
import com.garlevel.mvparch.data.DataException
import com.garlevel.utilcode.util.DateTimeUtil
import com.garlevel.utilcode.util.KeyboardUtil
import com.garlevel.utilcode.util.RandomUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import my.mydu.ocr.ui.camera.CameraActivity

class InputCardInfoFragment : AppBaseFragment<IViewInputCardInfo, InputCardInfoPresenter>(), IViewInputCardInfo {

    companion object {
        @JvmStatic
        fun newInstance() = InputCardInfoFragment()
    }

    private val binding by viewBindingFragment(FragmentWalletInputCardInfoBinding::bind)

    /**
     * Set only when the attaching context implements IBindCardHost; otherwise it stays null and
     * Next does nothing.
     */
    private var bindCardHost: IBindCardHost? = null

    /**
     * Details for the current number, null until onGetCard; every edit and the clear button reset
     * it, which keeps Next disabled until a new lookup succeeds.
     */
    private var cardInfo: BankCardInfo? = null

    private var dialog: Dialog? = null

    /**
     * Kept in a field because the result callback needs the same path after the camera screen
     * returns.
     */
    private var imgFile: File? = null

    /**
     * onLoadFailed pushes an empty string here, so the chain clears cardInfo and disables Next,
     * while the length filter stops any new lookup.
     */
    internal val cardChangeSubject: PublishSubject<String> by lazy(LazyThreadSafetyMode.NONE) { PublishSubject.create<String>() }

    private val compositeDisposable: CompositeDisposable by lazy(LazyThreadSafetyMode.NONE) { CompositeDisposable() }

    /**
     * OCR runs only when the camera screen returns RESULT_OK and the image file was actually
     * written.
     */
    private val ocrLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK == result.resultCode && imgFile?.exists() == true) mPresenter.ocrBankCard(imgFile)
        }
    /**
     * Starts enabled, so system back shows the confirm dialog; the dialog's confirm action
     * disables it to let the real back go through.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            exitPage()
        }
    }

    override fun getContentViewId() = R.layout.fragment_wallet_input_card_info

    override fun createPresenter() = InputCardInfoPresenter(WalletModelFactory.create())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IBindCardHost) bindCardHost = context
    }

    override fun onDetach() {
        bindCardHost = null
        super.onDetach()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)

        binding.apply {
            tvTitle.setText(R.string.wallet_addCard)
            ibBack.setOnClickListener {
                exitPage()
            }
            etCardNo.onXTextChangeListener = object : XEditText.OnXTextChangeListener {

                override fun afterTextChanged(s: Editable?) {
                    // Elvis binds tighter than `>`, so this reads (length or 0) > 0; an empty
                    // field shows the scan button and hides clear, and any text swaps them.
                    val showClear = s?.length ?: 0 > 0
                    ibClearAccount.isInvisible = !showClear
                    ibScanCard.isInvisible = showClear
                    if (s != null) cardChangeSubject.onNext(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
            etCardNo.setOnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    etBankPhone.requestFocus()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            // Losing focus looks the number up at once, skipping the length filter and the
            // debounce, so short numbers are sent too.
            etCardNo.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) loadCardInfo()
            }
            ibClearAccount.setOnClickListener {
                // Setting the text to null also runs afterTextChanged, which pushes the new text
                // into cardChangeSubject.
                etCardNo.textEx = null
                cardInfo = null
            }
            ibScanCard.setOnClickListener {
                // A fresh file name per scan, so one scan's photo is not mixed up with another's.
                imgFile = getOcrTmpFile()
                ocrLauncher.launch(CameraActivity.getBankCardIntent(requireContext(), imgFile?.absolutePath))
            }
            etBankPhone.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(s: Editable?) {
                    ibClearPhone.isInvisible = s.isNullOrEmpty()
                    checkInput()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            etBankPhone.setOnEditorActionListener { v, actionId, _ ->
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    KeyboardUtil.hideKeyboard(requireContext(), v)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
            ibClearPhone.setOnClickListener {
                etBankPhone.textEx = null
            }
            // A tap on the scroll area drops focus from both fields, and etCardNo losing focus
            // starts a lookup; returning false leaves the touch to the scroll view, so scrolling
            // still works.
            svParent.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    etCardNo.clearFocus()
                    etBankPhone.clearFocus()
                    KeyboardUtil.hideKeyboard(requireContext(), v)
                }
                return@setOnTouchListener false
            }
            btnNext.setOnClickListener {
                bindCardHost?.onSubmitCardInfo(etCardNo.textEx, cardInfo, etBankPhone.textEx)
            }
            // Every edit drops the looked-up card info and re-checks the Next button before
            // filtering, so changing the number disables it at once. Only numbers longer than 7
            // characters are looked up, a number typed back again is looked up again, and the
            // lookup waits until typing has paused for 1 second. debounce emits on a background scheduler, so results are moved
            // back to the main thread before touching views.
            val disposable = cardChangeSubject.doOnNext {
                cardInfo = null
                checkInput()
            }
                .filter { it.length > 7 }
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loadCardInfo()
                }
            compositeDisposable.add(disposable)
            // When the view is rebuilt while this fragment still holds a looked-up card, the type
            // and bank labels are filled again.
            if (cardInfo != null) updateCardInfo(cardInfo!!)

            requireActivity().onBackPressedDispatcher.addCallback(this@InputCardInfoFragment, backCallback)
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the composite still accepts the subscription made when the
        // view is built again; onDestroy disposes it for good.
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        dialog?.dismiss()
        super.onDestroy()
    }

    override fun onLoadFailed(e: DataException?) {
        super.onLoadFailed(e)
        // Routes the failure through the card chain so the old card details are dropped and Next
        // is disabled again.
        cardChangeSubject.onNext("")
    }

    override fun onOcrSuccess(cardNo: String?) {
        binding.etCardNo.textEx = cardNo
    }

    override fun onGetCard(card: BankCardInfo) {
        updateCardInfo(card)
        // cardInfo was just set, so Next can turn on here if both fields have text.
        checkInput()
    }

    override fun onInvalidOcrImg() {
        ToastUtil.getInstance().show(requireContext(), getString(R.string.wallet_invalidOcrImg))
    }

    internal fun checkInput() {
        // All three must hold; for example, a found card with an empty phone field keeps Next
        // disabled.
        binding.btnNext.isEnabled = binding.etBankPhone.textTrimmed.isNotEmpty()
                && cardInfo != null
                && binding.etCardNo.textTrimmed.isNotEmpty()
    }

    private fun getOcrTmpFile(): File {
        // The name is a 14-digit timestamp plus 5 random characters, so two scans in the same
        // second still get distinct files.
        val currentTime = DateTimeUtil.convertDateToStr(DateTimeUtil.getCurrentTime(), "yyyyMMddHHmmss")
        val randomCode = RandomUtil.getRandomLowerStringWithNum(5)
        val fileName = "android_ocr_bank_$currentTime$randomCode.jpg"
        // Uses external cache when it is available (externalCacheDir returns null otherwise) and
        // falls back to internal cache.
        return File(
            requireContext().externalCacheDir ?: requireContext().cacheDir,
            fileName
        )
    }

    private fun exitPage() {
        dialog = DialogHelper.getCommonDialog(
            requireContext(),
            getString(R.string.common_hint),
            getString(R.string.wallet_giveUpAddCardHint),
            getString(R.string.wallet_giveUpAddCard),
            getString(R.string.wallet_continueAddCard),
            { d, _ ->
                backCallback.isEnabled = false
                activity?.onBackPressed()
                d.dismiss()
            },
            { d, _ -> d.dismiss() }
        )
        dialog?.show()
    }

    private fun updateCardInfo(card: BankCardInfo) {
        cardInfo = card
        binding.apply {
            // BankCardType turns the card's media type code into display text.
            tvCardType.text = BankCardType.getTypeDesc(requireContext(), card.cardMediaType)
            tvBelongBank.text = card.bankName
        }
    }

    private fun loadCardInfo() {
        // The presenter replies through onGetCard or onLoadFailed.
        mPresenter.getCardInfo(binding.etCardNo.textEx)
    }
}
