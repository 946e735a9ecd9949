/*
 * Declares the Retrofit endpoints of the wallet service, each returning an RxJava Observable that
 * sends its request only when subscribed. Most POST calls take an EncryptParams body. Most
 * responses are wrapped in NetResult, but the photo OCR upload and the credential commit return
 * their entity types directly, so callers must read those differently. The GET calls take no body,
 * and the card list is filtered through the deal query parameter. The multipart endpoints send
 * images as MultipartBody parts.
 */
package com.garlevel.fs_plus.wallet.data

import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.wallet.data.entity.BankCardDefaultResponse
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.BillInfo
import com.garlevel.fs_plus.wallet.data.entity.BindCardResult
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.data.entity.CredentialCommitEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.EncryptParams
import com.garlevel.fs_plus.wallet.data.entity.OcrBankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo
import com.garlevel.fs_plus.wallet.data.entity.QueryopenResult
import com.garlevel.fs_plus.wallet.data.entity.UpLoadCreditResultEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus
import com.garlevel.fs_plus.wallet.data.entity.YingXiangSN

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segment the base URL carries.
 */
interface IWalletApi {

    /**
     * 余额充值
     */
    @POST("/payment/recharge")
    fun chargeBalance(@Body body: EncryptParams): Observable<NetResult<PaymentInfo>>

    /**
     * 添加密码
     */
    @POST("/payment/openAccount/addPaw")
    fun addPayPassword(@Body body: EncryptParams): Observable<NetResult<Any>>

    /**
     * 检测密码是否正确
     */
    @POST("/payment/openAccount/checkPaw")
    fun checkPayPassword(@Body body: EncryptParams): Observable<NetResult<Any>>

    /**
     * 确认实名信息
     */
    @POST("/payment/openAccount/confirmCert")
    fun checkIdCard(@Body body: EncryptParams): Observable<NetResult<Any>>

    /**
     * 获取钱包余额
     */
    @POST("/payment/wallet/balance")
    fun getWalletBalance(): Observable<NetResult<ChangeInfo>>

    /**
     * 开户完成
     * @return Observable<NetResult<ChangeInfo>>
     */
    @GET("/payment/wallet/looseChange")
    fun getWalletBalanceAfterOpen(): Observable<NetResult<ChangeInfo>>

    /**
     * 获取用户的银行卡列表
     */
    @GET("/payment/bankCard/getUserBankList")
    fun getUserBankCardList(@Query("deal") deal: String): Observable<NetResult<List<BankCardItem>>>

    /**
     * Fetches common bank card info as a GET with no query or body; the result comes wrapped in
     * NetResult.
     */
    @GET("/payment/bankCard/getCommonBankInfo")
    fun getDefaultBankCardInfo(): Observable<NetResult<BankCardDefaultResponse>>

    /**
     * Posts an encrypted body and returns BankCardInfo, the same type that
     * IBindCardHost.onSubmitCardInfo and IViewInputCardInfo.onGetCard carry.
     */
    @POST("/payment/bankCard/getBankInfo")
    fun postGetBankCardInfo(@Body body: EncryptParams): Observable<NetResult<BankCardInfo>>


    /**
     * 发送提交的卡信息
     */
    @POST("/payment/bankCard/bind")
    fun postBindCard(@Body body: EncryptParams): Observable<NetResult<BindCardResult>>

    /**
     * Verifies an SMS code through an encrypted body; the response data is untyped (Any), so only
     * the NetResult wrapper carries usable information.
     */
    @POST("/payment/bankCard/sms/verify")
    fun postBindCardVerifyValidCode(@Body body: EncryptParams): Observable<NetResult<Any>>

    /**
     * 余额提现
     */
    @POST("/payment/withdraw")
    fun withdrawBalance(@Body body: EncryptParams): Observable<NetResult<PaymentInfo>>

    /**
     * 储蓄卡识别
     */
    @Multipart
    @POST("/payment/base/ocrBank")
    fun postOcrBankCard(@Part file: MultipartBody.Part): Observable<NetResult<OcrBankCardInfo>>


    /**
     * 上传证件照片识别
     */
    @Multipart
    @POST("/payment/base/ocr")
    fun uploadInfo(@Part files: ArrayList<MultipartBody.Part>): Observable<UpLoadCreditResultEntityInfo>

    /**
     * Updates certification info from an encrypted body; like the other openAccount calls here
     * except queryopen, it returns untyped NetResult data.
     */
    @POST("/payment/openAccount/updateCert")
    fun updatecert(@Body body: EncryptParams): Observable<NetResult<Any>>

    /**
     * 个人资料，填充完整信息
     */
    @POST("/payment/openAccount/completeInfo")
    fun completeinfo(@Body body: EncryptParams): Observable<NetResult<Any>>

    /**
     * 查询开户信息
     */
    @POST("/payment/openAccount/queryopen")
    fun queryOpen(): Observable<NetResult<QueryopenResult>>

    /**
     * 提交影象SN
     */
    @POST("/payment/base/uploadPhoto")
    fun realUploadPhoto(@Body body: EncryptParams): Observable<NetResult<YingXiangSN>>

    /**
     * 提交用户信息
     */
    @POST("/payment/openAccount/open")
    fun commitCredentials(@Body body: EncryptParams): Observable<CredentialCommitEntityInfo>

    /**
     * Fetches WalletStatus, the type that IWalletConfig.syncUpdateWalletInfo accepts.
     */
    @GET("/payment/base/getUserStatus")
    fun getUserStatus(): Observable<NetResult<WalletStatus>>

    /**
     * 加载账单列表
     */
    @POST("/payment/billItem/queryBillList")
    fun loadBills(@Body body: EncryptParams): Observable<NetResult<List<BillInfo>>>

    /**
     * 获取账单明细
     */
    @POST("/payment/billItem/queryBill")
    fun getBill(@Body body: EncryptParams): Observable<NetResult<BillInfo>>
}
