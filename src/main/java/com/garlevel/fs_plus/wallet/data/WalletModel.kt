/*
 * Builds the wallet's server calls as RxJava Observables over IWalletApi, checking every
 * response's ret and turning failures into ServerException. Most requests are wrapped twice: the
 * request object is encrypted by paramsEncryptor into an EncryptParams body, and payment passwords
 * are first encrypted on their own by pwdEncryptor. A few operations need the optional config:
 * they fail early with ClientException when it is absent, and on success they push the result into
 * it through a doOnNext step. Single-object calls also reject a null data field, while list calls
 * replace it with an empty list.
 */
package com.garlevel.fs_plus.wallet.data

import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.wallet.data.entity.BankCardDefaultResponse
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.BankCardRequest
import com.garlevel.fs_plus.wallet.data.entity.BillInfo
import com.garlevel.fs_plus.wallet.data.entity.BillInfoRequest
import com.garlevel.fs_plus.wallet.data.entity.BillManagerRequest
import com.garlevel.fs_plus.wallet.data.entity.BindCardRequest
import com.garlevel.fs_plus.wallet.data.entity.BindCardResult
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.data.entity.ChargeBalanceRequest
import com.garlevel.fs_plus.wallet.data.entity.CheckIdCardRequest
import com.garlevel.fs_plus.wallet.data.entity.CompleteInfo
import com.garlevel.fs_plus.wallet.data.entity.CredentialCommitEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.EncryptParams
import com.garlevel.fs_plus.wallet.data.entity.OcrBankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.OpenAccountBody
import com.garlevel.fs_plus.wallet.data.entity.PayPwdRequest
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo
import com.garlevel.fs_plus.wallet.data.entity.QueryopenResult
import com.garlevel.fs_plus.wallet.data.entity.RealImagePreupload
import com.garlevel.fs_plus.wallet.data.entity.ReqUpdateCert
import com.garlevel.fs_plus.wallet.data.entity.UnbindCardRequest
import com.garlevel.fs_plus.wallet.data.entity.UpLoadCreditResultEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.VerifyValidCodeRequest
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus
import com.garlevel.fs_plus.wallet.data.entity.WithdrawBalanceRequest
import com.garlevel.fs_plus.wallet.data.entity.YingXiangSN
import com.garlevel.mvparch.data.remote.exception.ClientException
import com.garlevel.mvparch.data.remote.exception.ServerException

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 钱包数据模型
 *
 * Server results use ret == 1 for success; a missing ret is reported as 0.
 */
class WalletModel(private val config: IWalletConfig? = null,
                  private val paramsEncryptor: IParamsEncryptor,
                  private val pwdEncryptor: IParamsEncryptor,
                  apiInitializer: () -> IWalletApi) : IWalletModel {

    /**
     * apiInitializer runs on the first read of walletApi. Encrypted chains first read it inside
     * flatMap when subscribed, and direct calls such as getUserStatus read it when the method is
     * called. LazyThreadSafetyMode.NONE adds no locking around that first read.
     */
    private val walletApi: IWalletApi by lazy(LazyThreadSafetyMode.NONE, apiInitializer)

    /**
     * Requires config, because the fetched WalletStatus is handed to config.syncUpdateWalletInfo
     * before any subscriber receives it.
     */
    override fun updatePayConfig(): Observable<WalletStatus> {
        if (config == null) {
            // The missing config is returned as an error Observable rather than thrown, so the
            // caller sees it in onError like any server failure.
            return Observable.error(ClientException("should set wallet config before use updatePayConfig()"))
        }
        return walletApi.getUserStatus()
                .map {
                    // Success needs both ret == 1 and non-null data. For example, ret 1 with null
                    // data still becomes ServerException(1, msg), and ret 3 becomes
                    // ServerException(3, msg).
                    if (1 != it.ret || null == it.data)
                        throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
                .doOnNext(config::syncUpdateWalletInfo)
    }

    override fun loadCards(transactionCardType: String): Observable<List<BankCardItem>> {
        return walletApi.getUserBankCardList(transactionCardType)
                .map {
                    // Only ret is checked here. A successful reply without data is not an error.
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    // A null list becomes an empty list, so subscribers get [] instead of a
                    // failure.
                    return@map it.data ?: listOf()
                }
    }

    override fun getCardInfo(cardNo: String): Observable<BankCardInfo> {
        // fromCallable defers encryption until subscription, so an encryptor exception reaches
        // onError instead of being thrown from getCardInfo itself.
        return Observable.fromCallable { paramsEncryptor.encrypt(BankCardRequest(cardNo)) }
                .flatMap { walletApi.postGetBankCardInfo(EncryptParams(it)) }
                .map {
                    if (1 != it.ret || null == it.data)
                        throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
    }

    override fun bindCard(cardNo: String, cardInfo: BankCardInfo, phone: String) : Observable<BindCardResult> {
        // A missing cardMediaType or bankID is sent as an empty string rather than failing
        // locally. Card number and phone come from the caller, not from cardInfo.
        val request = BindCardRequest(cardInfo.cardMediaType ?: "",
                bankID = cardInfo.bankID ?: "",
                bankAccountNumber = cardNo,
                bankPhoneNumber = phone)
        return Observable.fromCallable { paramsEncryptor.encrypt(request) }
                .flatMap { walletApi.postBindCard(EncryptParams(it)) }
                .map {
                    if (1 != it.ret || null == it.data)
                        throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
    }

    /**
     * Completes a bind started by bindCard: the bindingTxSN from that result and the card's media
     * type tie the entered code to the earlier request, so bindCard must succeed first.
     */
    override fun verifyBindCardValidCode(bindCardResult: BindCardResult, cardInfo: BankCardInfo, validCode: String): Observable<Any> {
        val request = VerifyValidCodeRequest(bindCardResult.bindingTxSN ?: "",
                cardInfo.cardMediaType ?: "",
                validCode)
        return Observable.fromCallable { paramsEncryptor.encrypt(request) }
                .flatMap { walletApi.postBindCardVerifyValidCode(EncryptParams(it)) }
                .map {
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    // The response body is ignored; success is signalled by emitting true.
                    return@map true
                }
    }

    override fun unbindCard(card: BankCardItem): Observable<Any> {
        // The card's bindingTxSN is the only field placed in the encrypted request.
        return Observable.fromCallable { paramsEncryptor.encrypt(UnbindCardRequest(card.bindingTxSN)) }
                .flatMap { walletApi.postBindCard(EncryptParams(it)) }
                .map {
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    // Emits true on ret == 1; any returned data is dropped.
                    return@map true
                }
    }

    override fun ocrBankCard(cardImgFile: File): Observable<OcrBankCardInfo> {
        // The part is labelled image/jpeg whatever the file holds, and the file is read only when
        // OkHttp writes the body.
        val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), cardImgFile)
        // The form field is named "file" and carries the local file's name.
        val imgPart = MultipartBody.Part.createFormData("file", cardImgFile.name, requestBody);

        return walletApi.postOcrBankCard(imgPart)
                .map {
                    if (1 != it.ret || null == it.data)
                        throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
    }

    override fun uploadInfo(files: ArrayList<MultipartBody.Part>): Observable<UpLoadCreditResultEntityInfo> {
        return walletApi.uploadInfo(files)
                .map {
                    // The whole response is emitted, not just its data, so callers read the upload
                    // result fields themselves.
                    if (1 != it.ret) throw ServerException(it.ret, it.msg)
                    return@map it
                }
    }

    override fun uploadRealPhoto(mRealImagePreupload: RealImagePreupload): Observable<NetResult<YingXiangSN>> {
        return Observable.fromCallable { paramsEncryptor.encrypt(mRealImagePreupload) }
                .flatMap { walletApi.realUploadPhoto(EncryptParams(it)) }
                .map {
                    // The whole NetResult is passed on, and its data may still be null after a
                    // successful ret.
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    return@map it
                }
    }

    override fun commitCredentials(mOpenAccountBody: OpenAccountBody): Observable<CredentialCommitEntityInfo> {
        // Checked before anything is encrypted, because the chain ends by telling config that
        // account opening finished.
        if (config == null) {
            return Observable.error(ClientException("should set wallet config before use updatePayConfig()"))
        }
        return Observable.fromCallable { paramsEncryptor.encrypt(mOpenAccountBody) }
                .flatMap { str -> walletApi.commitCredentials(EncryptParams(str)) }
                .map {
                    // An error ret stops the chain here, so the doOnNext below runs only after a
                    // successful commit.
                    if (1 != it.ret) throw ServerException(it.ret, it.msg)
                    return@map it
                }
                .doOnNext { config.syncFinishOpenAccount() }
    }

    override fun queryOpen(): Observable<NetResult<QueryopenResult>> {
        return walletApi.queryOpen()
                .map {
                    // Only ret is checked; the caller inspects the QueryopenResult inside the
                    // NetResult.
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    return@map it
                }
    }

    override fun completeinfo(info: CompleteInfo): Observable<NetResult<Any>> {
        return Observable.fromCallable { paramsEncryptor.encrypt(info) }
                .flatMap { str -> walletApi.completeinfo(EncryptParams(str)) }
                .map {
                    // Success passes the raw NetResult through with an untyped data field.
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    return@map it
                }
    }

    override fun updatecert(mReqUpdateCert: ReqUpdateCert): Observable<NetResult<Any>> {
        return Observable.fromCallable { paramsEncryptor.encrypt(mReqUpdateCert) }
                .flatMap { str -> walletApi.updatecert(EncryptParams(str)) }
                .map {
                    // Same pattern as completeinfo: encrypt the request, post it, check only ret.
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    return@map it
                }
    }

    override fun loadBills(type: String?,
                           startDate: String,
                           endDate: String,
                           page: Int,
                           pageSize: Int): Observable<ListResult<BillInfo>> {
        // Paging numbers travel as strings: page 2 with pageSize 20 is sent as "2" and "20". A
        // null type is passed through unchanged.
        val request = BillManagerRequest(type, startDate, endDate, page.toString(), pageSize.toString())
        return Observable.fromCallable { paramsEncryptor.encrypt(request) }
                .flatMap { walletApi.loadBills(EncryptParams(it)) }
                .map {
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    // pageData is carried over beside the items, and null data becomes an empty
                    // list so the page still emits.
                    return@map ListResult(it.data ?: listOf(), it.pageData)
                }
    }

    override fun getBill(txSn: String): Observable<BillInfo> {
        return Observable.fromCallable { paramsEncryptor.encrypt(BillInfoRequest(txSn)) }
                .flatMap { walletApi.getBill(EncryptParams(it)) }
                .map {
                    // A missing bill is reported as a ServerException even when ret is 1.
                    if (1 != it.ret || null == it.data)
                        throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
    }

    override fun loadPaymentDetail(id: Int): Observable<PaymentInfo> {
        TODO("Not yet implemented")
    }

    /**
     * Emits up to two values: the cached balance, or ChangeInfo("0", null) when nothing is cached
     * yet, and then the server's balance.
     */
    override fun loadChange(): Observable<ChangeInfo> {
        if (config == null) {
            return Observable.error(ClientException("should set wallet config before use loadChange()"))
        }
        // The fresh balance is saved by syncUpdateLastChangeInfo before it is emitted, so the next
        // call's cached value is this one. With concatDelayError, a server failure is delivered
        // only after the cached value.
        return walletApi.getWalletBalance()
                .map {
                    if (1 != it.ret || null == it.data)
                        throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
                .doOnNext(config::syncUpdateLastChangeInfo)
                .let {
                    // cached balance first, then the fresh one from the server
                    Observable.concatDelayError(listOf(
                            Observable.fromCallable { config.getLastChangeInfo() ?: ChangeInfo("0", null) }, it))
                }
    }

    /**
     * Unlike loadChange, this uses no config and no cache: one server value or an error.
     */
    override fun loadAfterOpenChange(): Observable<ChangeInfo> {
        return walletApi.getWalletBalanceAfterOpen()
                .map {
                    if (1 != it.ret || null == it.data)
                        throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
    }

    override fun loadDefaultBankCard(): Observable<BankCardDefaultResponse> {
        return walletApi.getDefaultBankCardInfo()
                .map {
                    // A default card is required, so a successful reply without data is still an
                    // error.
                    if (1 != it.ret || null == it.data)
                        throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
    }

    override fun charge(paymentWay: String,
                        bindingTxSN: String,
                        amount: String,
                        password: String,
                        bankName: String): Observable<PaymentInfo> {
        // The password is encrypted at call time, outside the Observable, so a pwdEncryptor
        // exception is thrown directly to the caller of charge.
        val encryptPwd = pwdEncryptor.encryptString(password)
        // The already encrypted password is then encrypted again as part of the whole request by
        // paramsEncryptor.
        val request = ChargeBalanceRequest(paymentWay, bindingTxSN, amount, encryptPwd, bankName)
        return Observable.fromCallable { paramsEncryptor.encrypt(request) }
                .flatMap { walletApi.chargeBalance(EncryptParams(it)) }
                .map {
                    // Only ret is checked before data is returned.
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
    }

    override fun withdraw(bindingTxSN: String, amount: String, password: String): Observable<PaymentInfo> {
        // As in charge, the password is encrypted eagerly, before the Observable exists.
        val encryptPwd = pwdEncryptor.encryptString(password)
        val request = WithdrawBalanceRequest(bindingTxSN, amount, encryptPwd)
        return Observable.fromCallable { paramsEncryptor.encrypt(request) }
                .flatMap { walletApi.withdrawBalance(EncryptParams(it)) }
                .map {
                    // Same check as charge: ret only, then the PaymentInfo in data.
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    return@map it.data
                }
    }

    override fun initPayPwd(password: String): Observable<Any> {
        if (config == null) {
            // Config is required because a successful password setup is recorded with
            // syncFinishInitPayPwd.
            return Observable.error(ClientException("should set wallet config before use initPayPwd()"))
        }
        // The config update is chained after addPayPwd's ret check, so it runs only after the
        // server accepts the password.
        return addPayPwd(password).doOnNext { config.syncFinishInitPayPwd() }
    }

    override fun validPayPwd(password: String): Observable<Any> {
        // Both encryption steps run inside fromCallable, so failures from either encryptor arrive
        // through onError.
        return Observable.fromCallable {
            val encryptPwd = pwdEncryptor.encryptString(password)
            return@fromCallable paramsEncryptor.encrypt(PayPwdRequest(encryptPwd))
        }
                .flatMap { walletApi.checkPayPassword(EncryptParams(it)) }
                .map {
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    // Emits true when the server accepts the password; any other ret becomes a
                    // ServerException.
                    return@map true
                }
    }

    override fun modifyPayPwd(password: String): Observable<Any> {
        // Uses the same endpoint as initPayPwd but leaves config untouched.
        return addPayPwd(password)
    }

    override fun resetPayPwd(password: String): Observable<Any> {
        // Identical to modifyPayPwd: both post through addPayPassword.
        return addPayPwd(password)
    }

    override fun validIdCard(idCard: String): Observable<Any> {
        // The ID card number is sent only inside the encrypted request body.
        return Observable.fromCallable { paramsEncryptor.encrypt(CheckIdCardRequest(idCard)) }
                .flatMap { walletApi.checkIdCard(EncryptParams(it)) }
                .map {
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    return@map true
                }
    }

    /**
     * Shared by init, modify and reset. The password is encrypted by pwdEncryptor, wrapped in
     * PayPwdRequest, then encrypted again by paramsEncryptor.
     */
    private fun addPayPwd(password: String): Observable<Any> {
        return Observable.fromCallable {
            val encryptPwd = pwdEncryptor.encryptString(password)
            return@fromCallable paramsEncryptor.encrypt(PayPwdRequest(encryptPwd))
        }
                .flatMap { walletApi.addPayPassword(EncryptParams(it)) }
                .map {
                    if (1 != it.ret) throw ServerException(it.ret ?: 0, it.msg)
                    // Emits true on ret == 1, so callers only check whether the call succeeded.
                    return@map true
                }
    }

}//end of WalletModel
