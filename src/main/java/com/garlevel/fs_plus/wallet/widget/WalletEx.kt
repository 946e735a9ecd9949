/*
 * String extensions that convert amounts between fen and yuan and pad display text to two
 * decimals. Null or empty input gives a zero result.
 */
package com.garlevel.fs_plus.wallet.widget

import com.garlevel.utilcode.util.FormatUtil
import java.math.BigDecimal

private val BIG_DECIMAL_HUNDRED = BigDecimal(100)

/**
 * 金额格式化
 */
fun String?.formatMoney(): String {
    // Treats the text as fen and divides by 100, so "12345" becomes 123.45. Text that cannot be
    // parsed is logged and becomes 0.0.
    val money = (if (this.isNullOrEmpty()) 0.0 else try {
        BigDecimal(this).divide(BIG_DECIMAL_HUNDRED).toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    })
    return FormatUtil.formatNumber(money)
}

fun String?.yuan2Fen2Digits(): String {
    val money = if (this.isNullOrEmpty()) 0 else try {
        // Converts yuan to fen: "12.30" becomes 1230.00 and is stripped to "1230". A fractional
        // fen such as "0.001", or a value beyond Int range, throws and yields 0.
        BigDecimal(this).multiply(BigDecimal(100)).stripTrailingZeros().toPlainString()
            .toInt()
    } catch (e: Exception) {
        0
    }
    return money.toString()
}

/** 展示的金额保留两位小数 */
fun String?.show2Digits(): String {
    // Pads without rounding: "5" becomes "5.00" and "5.1" becomes "5.10", while "5.123" is
    // returned unchanged.
    if (this.isNullOrEmpty()) return "0.00"
    var money = this
    if (money.contains(".")) {
        val decimalStr = money.substring(money.indexOf("."))
        if (decimalStr.length - 1 == 1) {
            // 小数位数为1位数
            money += "0"
        }
    } else {
        money += ".00"
    }
    return money
}
