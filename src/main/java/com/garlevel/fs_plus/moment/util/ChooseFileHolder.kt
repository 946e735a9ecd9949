/*
 * Holds the media picked for a post, up to maxCount items. A video (type 2) stands alone, while
 * images fill up to the limit. Most mutators return whether more can still be added, so the caller
 * can update its add control.
 */
package com.garlevel.fs_plus.moment.util

import com.garlevel.fs_plus.moment.data.entity.FileItem

/**
 * 主要用于图片视频的缓存，可判断添加的是否合法
 */
@Suppress("UNCHECKED_CAST")
class ChooseFileHolder(private val maxCount: Int) {

    private val _files = mutableListOf<FileItem>()
    /**
     * The backing list is exposed through a cast rather than a copy, so later changes show
     * through.
     */
    val files = _files as List<FileItem>

    fun addMedia(items: List<FileItem>?): Boolean {
        if (items.isNullOrEmpty()) {
            return false
        }
        // type 2 is a video, which replaces the whole list
        if (2 == items.first().type) {
            _files.clear()
            _files.add(items.first())
            // The false return tells the caller that nothing more can be added after a video.
            return false
        }

        // Only the free slots are filled, and the new items go to the front. For example, with
        // maxCount 9, 7 items held and 5 picked, 2 are inserted at index 0, the size becomes 9 and
        // the method returns false.
        var count = maxCount - _files.size
        _files.addAll(0, items.take(count))
        return _files.size < maxCount
    }

    /**
     * @return true 列表不满 可继续添加
     */
    fun deleteImg(position: Int): Boolean {
        val count = _files.size
        // An out-of-range position removes nothing.
        if (position >= count) {
            return maxCount == count
        }
        val fileItem = _files.removeAt(position)
        if ((2 != fileItem.type || _files.isNotEmpty()) && _files.size >= maxCount) {
            return false
        }
        return true
    }

    fun swapItem(fromPosition: Int, toPosition: Int): Boolean {
        if (fromPosition >= _files.size || fromPosition < 0
            || toPosition >= _files.size || toPosition < 0
        ) {
            return false
        }
        val fileItem = _files.removeAt(fromPosition)
        _files.add(toPosition, fileItem)
        return true
    }

    fun isContainVideo(): Boolean {
        if (_files.isEmpty()) return false
        return 2 == _files[0].type
    }

    fun isEmpty(): Boolean {
        return _files.isEmpty()
    }

    fun isFull(): Boolean {
        return _files.size >= maxCount
    }

    fun resetCount(): Int {
        // Returns the remaining free slots, never below zero.
        return if (_files.size >= maxCount) 0 else maxCount - _files.size
    }

    fun clear() {
        _files.clear()
    }
}
