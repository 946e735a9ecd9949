/*
 * Read-only user data source giving the login token, the user id and the deceivedId.
 */
package com.garlevel.fs_plus.common.data

/**
 * 用户业务相关
 */
interface IUserService {

    val token: String?

    val userId: String?

    val deceivedId: String?
}
