/*
 * Mutable download progress: current size, total size and status code.
 */
package com.garlevel.fs_plus.common.data.entity

class DownloadProcess(
    var currentSize: Int, var totalSize: Int,
    var status: Int
)
