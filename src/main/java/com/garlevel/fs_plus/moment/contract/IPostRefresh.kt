/*
 * A single no-argument hook that asks an implementer to refresh its posts.
 */
package com.garlevel.fs_plus.moment.contract

interface IPostRefresh {

    fun refreshPost()

}
