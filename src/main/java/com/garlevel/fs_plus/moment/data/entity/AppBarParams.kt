/*
 * Mutable app bar scroll flags and minimum height, compared by reference.
 */
package com.garlevel.fs_plus.moment.data.entity

class AppBarParams(var scrollFlags: Int, var minimumHeight: Int)
