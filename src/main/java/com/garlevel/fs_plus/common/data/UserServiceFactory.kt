/*
 * Hands out one shared UserService, created on first use through the nested holder object.
 */
package com.garlevel.fs_plus.common.data

import kotlin.jvm.JvmStatic

/**
 * userService
 */
class UserServiceFactory private constructor() {
    private object Singleton {
        val INSTANCE = UserService()
    }

    companion object {
        @JvmStatic
        fun create(): IUserService {
            return Singleton.INSTANCE
        }
    }
}
