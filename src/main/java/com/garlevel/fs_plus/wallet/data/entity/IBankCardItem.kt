package com.garlevel.fs_plus.wallet.data.entity

/**
 * 汇付银行卡接口
 */
interface IBankCardItem
