/*
 * Turns a NewsModel into a StarrySky SongInfo for audio playback and reads it back later. toSong
 * serializes the whole model into headData with the app's Gson and tags it with a musicType
 * marker. The other extensions check that marker before they trust the song's data.
 */
package com.garlevel.fs_plus.index.data

import com.lzx.starrysky.SongInfo
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.model.NewsModel

private const val NEWS_MODEL: String = "NEWS_MODEL"
private const val NEWS_AUDIO = "NEWS_AUDIO"

fun NewsModel.toSong(): SongInfo {
    val songId = id.toString()
    val songName = title ?: ""
    val audioPath = newsPubExt?.speechPath ?: ""
    val songCover = newsPubExt?.faceimgpath ?: ""
    val extra = hashMapOf<String, String>()
    extra["musicType"] = NEWS_AUDIO
    extra[NEWS_MODEL] = App.getGson().toJson(this)
    return SongInfo(
        songId = songId,
        songUrl = audioPath,
        songName = songName,
        songCover = songCover,
        headData = extra,
    )
}

fun SongInfo?.checkNewsAudio(newsId: String?): Boolean {
    // Returns true only for a non-empty newsId that equals the songId of a tagged song. A null
    // receiver gives false because the safe call yields null.
    return newsId.isNullOrEmpty().not() && this?.headData?.get("musicType") == NEWS_AUDIO && newsId == this?.songId
}

fun SongInfo?.getNewsModel(): NewsModel? {
    if (this == null) {
        return null
    }
    if (this.headData?.get("musicType") != NEWS_AUDIO) {
        return null
    }
    return try {
        val newsModelStr = this.headData?.get(NEWS_MODEL)
        if (newsModelStr.isNullOrEmpty()) {
            return null
        }
        // Malformed JSON is caught and logged, so the method returns null instead of throwing.
        App.getGson().fromJson(newsModelStr, NewsModel::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun SongInfo?.isNewsAudio(): Boolean {
    if (this == null) {
        return false
    }
    return this.headData?.get("musicType") == NEWS_AUDIO
}
