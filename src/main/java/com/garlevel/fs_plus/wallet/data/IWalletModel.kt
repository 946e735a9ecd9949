package com.garlevel.fs_plus.wallet.data

import com.garlevel.fs_plus.common.base.IModel
import com.garlevel.fs_plus.common.data.entity.ListResult
import com.garlevel.fs_plus.common.data.entity.NetResult
import com.garlevel.fs_plus.wallet.data.entity.BankCardDefaultResponse
import com.garlevel.fs_plus.wallet.data.entity.BankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.BankCardItem
import com.garlevel.fs_plus.wallet.data.entity.BillInfo
import com.garlevel.fs_plus.wallet.data.entity.BindCardResult
import com.garlevel.fs_plus.wallet.data.entity.ChangeInfo
import com.garlevel.fs_plus.wallet.data.entity.CompleteInfo
import com.garlevel.fs_plus.wallet.data.entity.CredentialCommitEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.OcrBankCardInfo
import com.garlevel.fs_plus.wallet.data.entity.OpenAccountBody
import com.garlevel.fs_plus.wallet.data.entity.PaymentInfo
import com.garlevel.fs_plus.wallet.data.entity.QueryopenResult
import com.garlevel.fs_plus.wallet.data.entity.RealImagePreupload
import com.garlevel.fs_plus.wallet.data.entity.ReqUpdateCert
import com.garlevel.fs_plus.wallet.data.entity.UpLoadCreditResultEntityInfo
import com.garlevel.fs_plus.wallet.data.entity.WalletStatus
import com.garlevel.fs_plus.wallet.data.entity.YingXiangSN

import io.reactivex.Observable

import java.io.File
import java.util.ArrayList

import okhttp3.MultipartBody

/**
 * 钱包模块：数据层接口
 */
interface IWalletModel : IModel {
    /**
     * 读取 钱包状态配置信息
     */
    fun updatePayConfig(): Observable<WalletStatus>

    /**
     * 读取 钱包 余额
     */
    fun loadChange(): Observable<ChangeInfo>

    /**
     * 开户后 读取 钱包 余额
     */
    fun loadAfterOpenChange(): Observable<ChangeInfo>

    /**
     * 读取账单列表
     */
    fun loadBills(
        type: String?,
        startDate: String,
        endDate: String,
        page: Int,
        pageSize: Int
    ): Observable<ListResult<BillInfo>>

    /**
     * 读取账单详情
     */
    fun loadPaymentDetail(id: Int): Observable<PaymentInfo>

    /**
     * 获取账单item详情
     */
    fun getBill(txSn: String): Observable<BillInfo>

    /**
     * 充值
     * @param paymentWay 支付渠道
     */
    fun charge(
        paymentWay: String,
        bindingTxSN: String,
        amount: String,
        password: String,
        bankName: String
    ): Observable<PaymentInfo>

    /**
     * 提现至银行卡
     */
    fun withdraw(bindingTxSN: String, amount: String, password: String): Observable<PaymentInfo>

    /**
     * 获取用户绑定银行卡列表
     */
    fun loadCards(transactionCardType: String): Observable<List<BankCardItem>>

    /**
     * 识别银行卡号
     */
    fun ocrBankCard(cardImgFile: File): Observable<OcrBankCardInfo>

    /**
     * 根据卡号获取银行卡信息
     */
    fun getCardInfo(cardNo: String): Observable<BankCardInfo>

    /**
     * 绑定银行卡1
     */
    fun bindCard(cardNo: String, cardInfo: BankCardInfo, phone: String): Observable<BindCardResult>

    /**
     * 绑定银行卡2-验证验证码
     */
    fun verifyBindCardValidCode(
        bindCardResult: BindCardResult,
        cardInfo: BankCardInfo,
        validCode: String
    ): Observable<Any>

    /**
     * 解绑
     */
    fun unbindCard(card: BankCardItem): Observable<Any>

    /**
     * 获取 常用银行卡 信息
     */
    fun loadDefaultBankCard(): Observable<BankCardDefaultResponse>

    /**
     * 身份认证：拍照试别身份证正反面
     */
    fun uploadInfo(files: ArrayList<MultipartBody.Part>): Observable<UpLoadCreditResultEntityInfo>

    /**
     * 上传用户云眼
     */
    fun uploadRealPhoto(mRealImagePreupload: RealImagePreupload): Observable<NetResult<YingXiangSN>>

    /**
     * 查询開戶
     */
    fun queryOpen(): Observable<NetResult<QueryopenResult>>

    /**
     * 修改开户
     */
    fun updatecert(mReqUpdateCert: ReqUpdateCert): Observable<NetResult<Any>>
    /**
     * 查询开户情况
     */
    fun completeinfo(info: CompleteInfo): Observable<NetResult<Any>>
    /**
     * 身份信息识别
     */
    fun validIdCard(idCard: String): Observable<Any>

    /**
     * 初始化支付密码
     */
    fun initPayPwd(password: String): Observable<Any>

    /**
     * 修改支付密码
     * @param password 新密码
     */
    fun modifyPayPwd(password: String): Observable<Any>

    /**
     * 重置支付密码
     * @param password 新密码
     */
    fun resetPayPwd(password: String): Observable<Any>

    /**
     * 校验支付密码
     * @param password 原密码
     */
    fun validPayPwd(password: String): Observable<Any>

    /**
     * 提交身份认证信息
     */
    fun commitCredentials(mOpenAccountBody: OpenAccountBody): Observable<CredentialCommitEntityInfo>
}
