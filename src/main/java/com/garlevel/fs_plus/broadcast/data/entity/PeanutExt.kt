/*
 * Converts album details, audio items, radio stations and FM programmes into SongInfo objects.
 * Each one is tagged in headData with a "musicType" value, plus a "sortType" for audio, and the
 * SongInfo readers here read those tags back. Audio song ids come from getSongId as either the
 * bare music id or "albumId#musicId". The check and getter functions split songId on "#" to
 * recover those parts, so they depend on both the tag and the id format written here.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.lzx.starrysky.SongInfo

private const val PEANUT_SINGLE_MUSIC = "PEANUT_SINGLE_MUSIC"
private const val PEANUT_ALBUM_MUSIC = "PEANUT_ALBUM_MUSIC"
private const val PEANUT_FM_LIVE = "PEANUT_FM_LIVE"
private const val PEANUT_FM_LIVE_FOR_FOSHAN_PLUS = "PEANUT_FM_LIVE_FOR_FOSHAN_PLUS"

fun MusicAlbumDetail.toSongList(sortType: Int): List<SongInfo> {
    val list = ArrayList<SongInfo>()
    // Every audio item takes the album's thumb as its cover, and a null extend gives an empty
    // list.
    extend?.forEach { list.add(it.toSong(thumb, sortType)) }
    return list
}

fun MusicAlbumDetail.toSingleSong(sortType: Int): SongInfo? {
    val one = audio ?: return null
    val headData = HashMap<String, String>()
    // A null or empty detail id marks the song as single music; otherwise it is album music.
    val musicType =
        if (id.isNullOrEmpty()) PEANUT_SINGLE_MUSIC else PEANUT_ALBUM_MUSIC
    headData["musicType"] = musicType
    headData["sortType"] = sortType.toString()
    // the song id pairs this detail's id with the audio id
    return SongInfo(
        getSongId(id, one.id),
        one.url ?: "",
        one.title ?: title ?: "",
        songCover = thumb ?: "",
        headData = headData,
    )
}

fun MusicAudio.toSong(coverImg: String?, sortType: Int): SongInfo {
    val headData = HashMap<String, String>()
    val musicType =
        if (albumId.isNullOrEmpty()) PEANUT_SINGLE_MUSIC else PEANUT_ALBUM_MUSIC
    headData["musicType"] = musicType
    headData["sortType"] = sortType.toString()
    return SongInfo(
        getSongId(albumId, id),
        url ?: "",
        title ?: "",
        songCover = coverImg ?: "",
        headData = headData,
    )
}

/**
 * Example: albumId "a1" and musicId "m9" give "a1#m9". If either is null or empty, the bare music
 * id (or "") is returned, so single songs carry no "#".
 */
private fun getSongId(albumId: String?, musicId: String?): String {
    if (albumId.isNullOrEmpty() || musicId.isNullOrEmpty()) {
        return musicId ?: ""
    }

    return "$albumId#$musicId"
}

fun SongInfo?.checkPeanutMusic(albumId: String?, musicId: String?): Boolean {
    if (this == null) {
        return false
    }
    val musicType = headData?.get("musicType") ?: return false
    // A single song matches on the plain music id. If that fails, it falls to the next check and
    // returns false there because it is not album music.
    if (PEANUT_SINGLE_MUSIC == musicType) {
        if (!musicId.isNullOrEmpty()
            && this.songId == musicId
        ) {
            return true
        }
    }
    if (PEANUT_ALBUM_MUSIC != musicType) {
        return false
    }
    // An album song needs both ids, and its songId must equal the combined "albumId#musicId" form.
    if (albumId.isNullOrEmpty()) {
        return false
    }
    if (musicId.isNullOrEmpty() || this.songId != getSongId(
            albumId,
            musicId
        )
    ) {
        return false
    }
    return true
}

fun SongInfo?.checkInPeanutAlbum(albumId: String?): Boolean {
    if (this == null) {
        return false
    }
    if (albumId.isNullOrEmpty()) {
        return false
    }
    if (PEANUT_ALBUM_MUSIC != headData?.get("musicType")) {
        return false
    }
    // Example: songId "a1#m9" splits to ["a1", "m9"], which matches albumId "a1".
    val ids = this.songId.split("#")
    return ids.size > 1 && ids[0] == albumId
}

fun SongInfo?.getPeanutMusicId(): String? {
    if (this == null) {
        return null
    }
    if (this.songId.isEmpty()) {
        return null
    }
    val musicType = headData?.get("musicType")

    if (PEANUT_SINGLE_MUSIC != musicType
        && PEANUT_ALBUM_MUSIC != musicType
    ) {
        return null
    }

    // Example: "m9" yields "m9", and "a1#m9" yields the part after "#", also "m9".
    val ids = songId.split("#")
    return if (ids.size == 1) {
        ids[0]
    } else if (ids.size > 1) {
        ids[1]
    } else {
        null
    }
}

fun SongInfo?.getPeanutAlbumId(): String? {
    if (this == null) {
        return null
    }
    if (this.songId.isEmpty()) {
        return null
    }
    if (PEANUT_ALBUM_MUSIC != headData?.get("musicType")) {
        return null
    }
    val ids = songId.split("#")
    // A songId without "#" yields null even when it is tagged as album music.
    return if (ids.size > 1) {
        ids[0]
    } else {
        null
    }
}

fun SongInfo?.getSortType(): String? {
    if (this == null) {
        return null
    }
    // An empty songId returns null before the tag is read.
    if (this.songId.isEmpty()) {
        return null
    }
    return headData?.get("sortType")
}

//判断是否是花生的音乐
fun SongInfo?.isPeanutMusic(): Boolean {
    if (this == null) {
        return false
    }
    if (this.songId.isEmpty()) {
        return false
    }
    val musicType = headData?.get("musicType")
    return (PEANUT_ALBUM_MUSIC == musicType
            || PEANUT_SINGLE_MUSIC == musicType)
}

//判断是否是FM正在直播
fun SongInfo?.isFMLive(): Boolean {
    if (this == null) {
        return false
    }
    return PEANUT_FM_LIVE == headData?.get("musicType")
}

/**
 * The station id becomes the song id as text and the stream becomes the URL; no sortType is
 * stored, so getSortType returns null for these songs.
 */
fun RadioInfo.toSong(): SongInfo {
    val headData = HashMap<String, String>()
    headData["musicType"] = PEANUT_FM_LIVE
    return SongInfo(
        id.toString(),
        stream ?: "",
        name ?: "",
        songCover = img ?: "",
        headData = headData,
    )
}

//判断是否是FM正在直播
fun SongInfo?.isFMLiveForFoshaPlus(): Boolean {
    if (this == null) {
        return false
    }
    return PEANUT_FM_LIVE_FOR_FOSHAN_PLUS == headData?.get("musicType")
}

fun FmJieMuFsPlus.toSong(): SongInfo {
    val headData = HashMap<String, String>()
    headData["musicType"] = PEANUT_FM_LIVE_FOR_FOSHAN_PLUS
    return SongInfo(
        id.toString(),
        pullUrl ?: "",
        name ?: "",
        songCover = coverImg ?: "",
        headData = headData,
    )
}
