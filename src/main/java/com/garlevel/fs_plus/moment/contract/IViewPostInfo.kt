/*
 * A single callback that reports the post's new subscribed state as a Boolean.
 */
package com.garlevel.fs_plus.moment.contract

import com.garlevel.fs_plus.common.base.IViewAppBase

interface IViewPostInfo : IViewAppBase {

    fun onPostSubscribeChanged(isSubscribe: Boolean)

}
