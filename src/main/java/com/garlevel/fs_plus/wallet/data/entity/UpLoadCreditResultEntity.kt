/*
 * Declares an empty class with no fields or methods.
 */
package com.garlevel.fs_plus.wallet.data.entity

class UpLoadCreditResultEntity
