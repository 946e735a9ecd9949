package com.garlevel.fs_plus.index.data

/**
 * This is why a dislike is given. OTHER covers everything that is not about the item or the
 * author.
 */
enum class DislikeType {
    //按新闻不感兴趣
    ITEM,

    //作者不感兴趣
    AUTHOR,

    //其他原因不感兴趣
    OTHER

}
