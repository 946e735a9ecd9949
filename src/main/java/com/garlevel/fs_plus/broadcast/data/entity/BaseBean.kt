/*
 * Base entity giving subclasses a hasExpose flag, initially false.
 */
package com.garlevel.fs_plus.broadcast.data.entity

open class BaseBean {
    var hasExpose = false
}
