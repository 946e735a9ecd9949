/*
 * A single Gson instance, created lazily on first use and visible across this module.
 */
package com.garlevel.fs_plus.wallet.data

import com.google.gson.Gson

internal val paramsGson by lazy { Gson() }
