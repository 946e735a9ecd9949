package com.garlevel.fs_plus.wallet.data

// 获取钱包余额（请求方式 GET）
private const val URL_GET_WALLET_BALANCE = "/payment/wallet/looseChange"

// 查询开户情况 post
private const val COMPLETEINFO = "/payment/openAccount/completeInfo"
/** 查询开户情况 post */
private const val QUERY_OPEN = "/payment/openAccount/queryopen"
/** 修改开户状态 post */
private const val UPDATE_CERT = "/payment/openAccount/updateCert"
/** 初始化支付密码(请求方式 POST) */
private const val URL_POST_ADD_PAW = "/payment/openAccount/addPaw"

// 验证支付密码 post
private const val URL_POST_CHECK_PAW = "/payment/openAccount/checkPaw"

// 重置支付密码 (post)
private const val URL_POST_CONFIRM_CERT = "/payment/openAccount/confirmCert"
// 增加身份认证 (post)
private const val URL_POST_OPEN_ACCOUNT = "/payment/openAccount/open"

// 获取余额（请求方式 POST）
private const val URL_POST_GET_WALLET_BALANCE = "/payment/wallet/balance"

// 读取账单列表(请求方式 POST)
private const val URL_POST_LOAD_BILLS = "/payment/billItem/queryBillList"

// 充值（请求方式 POST）
private const val URL_POST_CHARGE_BALANCE = "/payment/recharge"

// 提现至银行卡（请求方式 POST）
private const val URL_POST_WITHDRAW_BALANCE = "/payment/withdraw"

// 查询交易明细(请求方式 POST)
private const val URL_POST_GET_BILL = "/payment/billItem/queryBill"

// 身份证识别 post
private const val URL_POST_RECOGNIZE_ID_CARD = "/payment/base/ocr"

// 获取用户绑定银行卡列表（请求方式 GET）
private const val URL_GET_USER_BANK_CARD_LIST = "/payment/bankCard/getUserBankList"

// 获取常用银行卡信息（请求方式 GET）
private const val URL_GET_DEFAULT_BANK_CARD = "/payment/bankCard/getCommonBankInfo"

// 银行卡识别（请求方式 POST）
private const val URL_POST_OCR_BANK_CARD = "/payment/base/ocrBank"

// 获取银行卡信息（请求方式 POST）
private const val URL_POST_GET_BANK_CARD_INFO = "/payment/bankCard/getBankInfo"

// 绑定银行卡（请求方式 POST）
private const val URL_POST_BIND_CARD = "/payment/bankCard/bind"

// 绑定银行卡 1 验证码
private const val URL_POST_BIND_CARD_VERIFY_VALID_CODE = "/payment/bankCard/sms/verify"

// 获取用户钱包配置/状态（请求方式 GET）
private const val URL_GET_USER_STATUS = "/payment/base/getUserStatus"

/** 上传文件 */
private const val URL_POST_UPLOAD_PHOTO = "/payment/base/uploadPhoto"
/** 校验失败时返回的 code */
const val NET_RESULT_VALID_CODE_ERROR = 40
