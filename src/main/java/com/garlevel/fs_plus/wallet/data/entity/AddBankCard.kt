/*
 * Stateless class implementing IBankCardItem; it carries no data, only its type.
 */
package com.garlevel.fs_plus.wallet.data.entity

class AddBankCard : IBankCardItem
