/*
 * Converts server-side basic data records into post and tag models for the timeline. It also turns
 * radio frequency info into a playable song marked as a live FM stream. The song built by toSong
 * carries head data that checkRadioFmLive reads back later. That lets the caller tell whether a
 * given song is the live stream for a frequency id.
 */
package com.garlevel.fs_plus.moment.data

import com.lzx.starrysky.SongInfo
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.PostTagModel
import com.garlevel.fs_plus.model.PosterModel
import com.garlevel.fs_plus.model.config.BasicDataModel
import com.garlevel.fs_plus.model.config.MediaModel
import com.garlevel.fs_plus.model.config.ModuleModel
import com.garlevel.fs_plus.moment.data.entity.FrequencyInfo

/**
 * Marker written under the "musicType" head data key by toSong and compared by checkRadioFmLive,
 * so both sides stay in step through this one constant.
 */
private const val RADIO_FM_LIVE: String = "FM_LIVE"

/**
 * 服务端Basic Data 数据到帖子数据的转换。
 */
fun BasicDataModel.toPostModel(): PostModel {
    // The poster is built first so the post can hold it, while the same member fields are also
    // copied flat onto the post below.
    val poster = PosterModel().apply {
        this.memberId = this@toPostModel.memberId
        this.nickname = this@toPostModel.nickName
        this.photo = this@toPostModel.memberHead
        // Poster type is fixed here and does not follow the record's content type.
        this.type = "MOMENT"
    }
    return PostModel().apply {
        this.id = this@toPostModel.id
        this.content = this@toPostModel.showTitle
        this.redirectPath = this@toPostModel.innerUrl
        this.type = this@toPostModel.contentType
        this.loveState = this@toPostModel.isLove
        this.loveCount = this@toPostModel.loveCount
        this.poster = poster

        this.memberId = this@toPostModel.memberId
        this.memberNickname = this@toPostModel.nickName
        this.memberPhoto = this@toPostModel.memberHead
        // 文件类型：0 为图片，2 为视频
        this.images = this@toPostModel.media
            ?.filter {
                "image" == it.type
            }?.map {
                // Media whose type is neither "image" nor "video" lands in neither list, and a
                // null media list leaves images and videos null rather than empty.
                it.toPostFileModel(0)
            }?.toMutableList()

        this.videos = this@toPostModel.media?.filter {
            "video" == it.type
        }?.map {
            it.toPostFileModel(2)
        }?.toMutableList()
        this.aiRecItem = this@toPostModel.aiRecData
    }
}

/**
 * 媒体信息转换为帖子文件信息
 */
private fun MediaModel.toPostFileModel(type: Int): PostFileModel {
    return PostFileModel().also {
        it.filePath = this.filePath
        it.coverPath = this.coverPath
        it.height = this.height
        it.width = this.width
        it.type = type
        it.showDuration = this.showDuration
        it.duration = this.duration
    }
}

/**
 * 把tag转换为对应列表的tag对象列表。
 */
fun ModuleModel.toTagList(): List<PostTagModel> {
    return ArrayList<PostTagModel>().apply {
        // One tag per basic data entry, in source order; an empty basicData gives an empty list.
        for (datum in this@toTagList.basicData) {
            val tag = PostTagModel().also {
                it.id = datum.id
                it.name = datum.showTitle
                it.intentUrl = datum.innerUrl
                it.type = datum.contentType
            }
            add(tag)
        }
    }
}

fun SongInfo?.checkRadioFmLive(fmId: Long): Boolean {
    // A null receiver counts as not live.
    return if (null == this) {
        false
    } else {
        val headData = headData
        // Missing head data or a missing musicType key returns false from the whole function;
        // otherwise it is true only if the marker matches and songId equals fmId as a decimal
        // string, e.g. fmId 123 matches songId "123".
        val value = headData?.get("musicType") ?: return false
        (RADIO_FM_LIVE == value) && (fmId.toString() == songId)
    }
}

fun FrequencyInfo.toSong(): SongInfo? {
    // A null or empty stream yields no song at all.
    if (stream.isNullOrEmpty()){
        return null
    }else{
      // The cover prefers the current program's cover image, then the frequency's own, then an
      // empty string; a null name becomes empty.
      return  SongInfo(
            //Live Song Info only rely on id;
            songId = id.toString(),
            //ensure url available for playing.
            songUrl = stream,
            songName = name ?: "",
            songCover = currentTimeProgram?.coverImage?:coverImage?:"",
            headData = HashMap<String, String>().apply {
                // These entries are what checkRadioFmLive later checks to recognise the live FM
                // song.
                this["musicType"] = RADIO_FM_LIVE
                this["isLive"] = "true"
            })
    }
}
