/*
 * Converts album details, audio entries and live-radio records into player SongInfo objects, and
 * reads back what was encoded into them. Each conversion stores a "musicType" tag in headData, and
 * album and audio conversions also store a "sortType". Album and audio songIds are built by
 * getSongId as either "albumId#musicId" or the bare music id. The check and getter extensions
 * first read the musicType tag, then split songId on "#" to recover the ids, so any change to
 * getSongId must be mirrored in them.
 */
package com.garlevel.fs_plus.broadcast.data

import com.lzx.starrysky.SongInfo
import com.garlevel.fs_plus.broadcast.data.entity.FmJieMuFsPlus
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.broadcast.data.entity.RadioInfo

/**
 * Every song gets the album's thumb as its cover. A null extend list yields an empty list, not
 * null.
 */
fun MusicAlbumDetail.toSongList(sortType: Int): List<SongInfo> {
    val songs = ArrayList<SongInfo>()
    this.extend?.forEach {
        songs.add(it.toSong(this.thumb, sortType))
    }
    return songs
}

fun MusicAlbumDetail.toSingleSong(sortType: Int): SongInfo? {
    val audio = this.audio
    // Returns null when the detail has no audio, so callers must handle a missing single song.
    if (audio==null) {
        return null
    }
    // The type comes from the detail's id, which the id below is also built from.
    // So an album-type song gets "detailId#audioId".
    val musicType = if (this.id.isNullOrEmpty()) {
        PEANUT_SINGLE_MUSIC
    } else {
        PEANUT_ALBUM_MUSIC
    }
    return SongInfo(
        songId = getSongId(this.id, audio.id),
        songName = audio.title?:this.title?:"",
        songUrl = audio.url?:"",
        songCover = this.thumb?:"",
        headData = hashMapOf(
            "musicType" to musicType,
            "sortType" to sortType.toString()
        )
    )
}
/**
 * The type comes from albumId. For example, albumId "a1" gives album type and songId "a1#m9",
 * while an empty albumId gives single type and songId "m9".
 */
fun MusicAudio.toSong(coverImg: String?, sortType: Int): SongInfo {
    val musicType = if (this.albumId.isNullOrEmpty()) {
        PEANUT_SINGLE_MUSIC
    } else {
        PEANUT_ALBUM_MUSIC
    }
    return SongInfo(
        songId = getSongId(this.albumId, this.id),
        songName = this.title?:"",
        songUrl = this.url?:"",
        songCover = coverImg ?: "",
        headData = hashMapOf(
            "musicType" to musicType,
            "sortType" to sortType.toString()
        )
    )
}

/**
 * A missing music id yields an empty string even when the album id is present, and a missing album
 * id yields the bare music id.
 */
private fun getSongId(albumId: String?, musicId: String?): String {
    if (!albumId.isNullOrEmpty() && !musicId.isNullOrEmpty()) {
        return albumId + "#" + musicId
    }
    return if (musicId.isNullOrEmpty()) "" else musicId
}

/**
 * Single songs are matched on the bare id and album songs on the rebuilt composite id, so albumId
 * "a1" with musicId "m9" matches only songId "a1#m9".
 */
fun SongInfo?.checkPeanutMusic(albumId: String?, musicId: String?): Boolean {
    if (this == null) return false
    val musicType = this.headData?.get("musicType") ?: return false
    if(PEANUT_SINGLE_MUSIC == musicType) {
        if (musicId.isNullOrEmpty()) return false
        return this.songId == musicId
    }
    if (PEANUT_ALBUM_MUSIC == musicType) {
        if (albumId.isNullOrEmpty()) return false
        if (musicId.isNullOrEmpty()) return false
        return this.songId == getSongId(albumId, musicId)
    }
    return false
}

fun SongInfo?.checkInPeanutAlbum(albumId: String?): Boolean {
    if (this == null) return false
    if (albumId.isNullOrEmpty()) return false
    if (this.headData?.get("musicType") != PEANUT_ALBUM_MUSIC) return false
    // For "a1#m9" the split gives ["a1", "m9"] and the first part is compared with albumId. An id
    // without "#" fails.
    val cur = this.songId.split("#")
    if (cur.size > 1) {
        return cur[0] == albumId
    }
    return false
}

fun SongInfo?.getPeanutMusicId(): String? {
    if (this==null || this.songId.isEmpty()) return null
    val musicType = this.headData?.get("musicType")
    if (musicType != PEANUT_SINGLE_MUSIC && musicType != PEANUT_ALBUM_MUSIC) return null
    // Takes the part after "#" for composite ids and the whole id otherwise, so both "m9" and
    // "a1#m9" give "m9".
    val ids = this.songId.split("#")
    if (ids.size == 1) {
        return ids[0]
    } else if (ids.size > 1) {
        return ids[1]
    } else {
        return null
    }
}

fun SongInfo?.getPeanutAlbumId(): String? {
    if (this==null || this.songId.isEmpty()) return null
    if (this.headData?.get("musicType") != PEANUT_ALBUM_MUSIC) return null
    // Only album-type songs with a composite id give an album id, so "a1#m9" returns "a1".
    val ids = this.songId.split("#")
    if (ids.size > 1)  {
        return ids[0]
    } else {
        return null
    }
}

fun SongInfo?.getSortType(): String? {
    if (this==null || this.songId.isEmpty()) return null
    // Returns the sortType string stored at conversion, such as "2" for sortType 2. Live-radio
    // songs store none, so they give null.
    return this.headData?.get("sortType")
}

fun SongInfo?.isPeanutMusic(): Boolean {
    if (this==null || this.songId.isEmpty()) return false
    val musicType = this.headData?.get("musicType")
    return (PEANUT_ALBUM_MUSIC == musicType ||  PEANUT_SINGLE_MUSIC == musicType)
}

private const val PEANUT_SINGLE_MUSIC = "PEANUT_SINGLE_MUSIC"
private const val PEANUT_ALBUM_MUSIC = "PEANUT_ALBUM_MUSIC"

@Deprecated("该业务已废弃，后续删除")
fun SongInfo?.isFMLive(): Boolean {
    if (this==null) return false
    val musicType = this.headData?.get("musicType")
    return PEANUT_FM_LIVE == musicType
}

@Deprecated("该业务已废弃，后续删除")
private const val PEANUT_FM_LIVE = "PEANUT_FM_LIVE"
@Deprecated("该业务已废弃，后续删除")
fun RadioInfo.toSong(): SongInfo {
    return SongInfo(
        songId = this.id.toString(),
        songName = this.name ?: "",
        songUrl = this.stream ?: "",
        songCover = this.img ?: "",
        headData = hashMapOf(
            "musicType" to PEANUT_FM_LIVE
        )
    )
}
@Deprecated("该业务已废弃，后续删除")
fun SongInfo?.isFMLiveForFoshaPlus(): Boolean {
    if (this==null) return false
    val musicType = this.headData?.get("musicType")
    return PEANUT_FM_LIVE_FOR_FOSHAN_PLUS == musicType
}
@Deprecated("该业务已废弃，后续删除")
private const val PEANUT_FM_LIVE_FOR_FOSHAN_PLUS = "PEANUT_FM_LIVE_FOR_FOSHAN_PLUS"
@Deprecated("该业务已废弃，后续删除")
fun FmJieMuFsPlus.toSong(): SongInfo {
    return SongInfo(
        songId = this.id.toString(),
        songName = this.name ?: "",
        songUrl = this.pullUrl ?: "",
        songCover = this.coverImg ?: "",
        headData = hashMapOf(
            "musicType" to PEANUT_FM_LIVE_FOR_FOSHAN_PLUS
        )
    )
}
