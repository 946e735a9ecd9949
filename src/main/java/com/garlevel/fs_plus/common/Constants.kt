package com.garlevel.fs_plus.common

import okhttp3.logging.HttpLoggingInterceptor

object Constants {
    /** Log level of the Retrofit stack's OkHttp client. */
    @JvmField
    val OKHTTP_LOG_LEVEL: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC
}
