/*
 * Turns the raw responses of a broadcast API into their payloads. Each method calls one endpoint
 * on an `IBroadcastApi`, then maps the emitted response through a status check. On failure it
 * throws `ServerException`, which RxJava delivers to subscribers as `onError`. On success it
 * returns either the payload or the whole response. The success code differs by endpoint: some
 * expect `ret` 1, some `ret` 0, and some `error_code` 0. The API is built only on the first call
 * that needs it.
 */
package com.garlevel.fs_plus.broadcast.data

import com.garlevel.fs_plus.broadcast.data.entity.CommonResult
import com.garlevel.fs_plus.broadcast.data.entity.DigitalPaperResult
import com.garlevel.fs_plus.broadcast.data.entity.FSPlusResult
import com.garlevel.fs_plus.broadcast.data.entity.FmChannelListResp
import com.garlevel.fs_plus.broadcast.data.entity.FmJieMuFsPlus
import com.garlevel.fs_plus.broadcast.data.entity.FmProgramResp
import com.garlevel.fs_plus.broadcast.data.entity.FmSubChannelListResp
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.broadcast.data.entity.PeanutCommentResult
import com.garlevel.fs_plus.broadcast.data.entity.PeanutResult
import com.garlevel.fs_plus.broadcast.data.entity.PeanutSingleAudioResult
import com.garlevel.fs_plus.broadcast.data.entity.ProgramItem
import com.garlevel.fs_plus.broadcast.data.entity.ProgramResult
import com.garlevel.fs_plus.broadcast.data.entity.ProgramTitleItem
import com.garlevel.fs_plus.broadcast.data.entity.ProgramTitleResult
import com.garlevel.fs_plus.broadcast.data.entity.RadioList
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.broadcast.data.entity.TvEntity
import com.garlevel.fs_plus.broadcast.data.entity.XingmuResult
import com.garlevel.fs_plus.index.data.entity.NewsListResult
import com.garlevel.fs_plus.model.CategoryDataInfo
import com.garlevel.fs_plus.model.DigitModel
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.mvparch.data.remote.exception.ServerException

import io.reactivex.Observable

/**
 * The factory is not called at construction time, so building this model does no API setup.
 */
class BroadcastModel(apiInitializer: () -> IBroadcastApi) : IBroadcastModel {
    /**
     * `LazyThreadSafetyMode.NONE` adds no locking. If two threads touch this property for the
     * first time at once, `apiInitializer` may run more than once.
     */
    private val broadcastApi by lazy(LazyThreadSafetyMode.NONE, apiInitializer)

    override fun getDigitalPaper(): Observable<List<DigitModel>> {
        return broadcastApi.getDigitalPaper().map {
            val ret = it.ret
            // `ret` 1 means success here. Any other value, or null, fails with the server's code
            // (0 when `ret` is null) and message. A null newspaper list becomes an empty list.
            if (ret == null || 1 != ret) throw ServerException(ret ?: 0, it.msg)
            it.digitNewspaper ?: listOf()
        }
    }

    override fun getTvChannelList(): Observable<List<TvChannelEntity>> {
        return broadcastApi.getTvIndexAes().map {
            val ret = it.ret
            // This endpoint treats `ret` 0 as success. The thrown code is always 0, whatever `ret`
            // held; only the server message is kept.
            if (ret == null || ret != 0) throw ServerException(0, it.msg)
            it.data?.channel ?: listOf()
        }
    }

    override fun getChannelProgramTitle(channel: TvChannelEntity): Observable<List<ProgramTitleItem>> {
        // Only the channel's `id` is sent to the server; the rest of the entity is ignored.
        return broadcastApi.getChannelProgramTitle(channel.id).map {
            val ret = it.ret
            if (ret == null || ret != 0) throw ServerException(0, it.msg)
            it.week ?: listOf()
        }
    }

    override fun getChannelProgramList(channelId: String, date: String?): Observable<List<ProgramItem>> {
        // `date` may be null and is forwarded unchanged to the API.
        return broadcastApi.getChannelProgramList(channelId, date).map {
            val ret = it.ret
            if (ret == null || ret != 0) throw ServerException(0, it.msg)
            it.list ?: listOf()
        }
    }

    override fun getRadioIndex(): Observable<RadioList> {
        return broadcastApi.getRadioIndex().map {
            // Only `error_code` is checked. The message is fixed text, not taken from the
            // response, and on success the whole `RadioList` is emitted.
            if (it.error_code != 0) throw ServerException(0, "未知错误")
            it
        }
    }

    override fun getRadioProgram(channelId: String?): Observable<FmProgramResp> {
        return broadcastApi.getRadioProgram(channelId).map {
            if (it.error_code != 0) throw ServerException(0, "未知错误")
            it
        }
    }

    override fun getChannelItemList(chan_id: Int?, page: Int?, pcount: Int?): Observable<FmChannelListResp> {
        // The three nullable paging arguments are forwarded as-is; this method applies no
        // defaults.
        return broadcastApi.getChannelItemList(chan_id, page, pcount).map {
            if (it.error_code != 0) throw ServerException(0, "未知错误")
            it
        }
    }

    override fun getFSHaoCategoryDatas(token: String?): Observable<CommonResult<CategoryDataInfo>> {
        return broadcastApi.getFoshanhao(token).map {
            val ret = it.ret
            // Success is `ret` 1. The full `CommonResult` is emitted rather than its inner data.
            if (ret == null || 1 != ret) throw ServerException(0, "未知错误")
            it
        }
    }

    override fun getSubChannleList(id: Int?, page: Int?): Observable<FmSubChannelListResp> {
        return broadcastApi.getSubChannelItemList(id, page).map {
            if (it.error_code != 0) throw ServerException(0, "未知错误")
            it
        }
    }

    override fun getAlbumDetail(albumId: String, sortType: Int): Observable<MusicAlbumDetail> {
        // Page is fixed at 1 because only the album detail is wanted. A missing `data` is treated
        // as a failure, which makes the cast below non-null.
        return broadcastApi.getAudioAlbumContent(albumId, sortType, 1).map {
            val ret = it.ret
            if (ret == null || ret != 0 || it.data == null) throw ServerException(0, it.msg)
            (it.data as MusicAlbumDetail)
        }
    }

    override fun getAlbumAudioList(albumId: String, sortType: Int, page: Int): Observable<List<MusicAudio>> {
        // Unlike `getAlbumDetail`, a null `data` here is not an error. For example, `ret` 0 with
        // `data` null emits an empty list; otherwise the `extend` list is emitted.
        return broadcastApi.getAudioAlbumContent(albumId, sortType, page).map {
            val ret = it.ret
            if (ret == null || ret != 0) throw ServerException(0, it.msg)
            (it.data as MusicAlbumDetail?)?.extend ?: listOf()
        }
    }

    override fun getAlbumSingleAudio(token: String?, albumId: String, audioId: String): Observable<MusicAlbumDetail> {
        // The trailing argument is fixed at 1. A null `data` fails the stream, as in
        // `getAlbumDetail`.
        return broadcastApi.getAlbumOneAudio(token, albumId, audioId, 1).map {
            val ret = it.ret
            if (ret == null || ret != 0 || it.data == null) throw ServerException(0, it.msg)
            (it.data as MusicAlbumDetail)
        }
    }

    override fun getNextAudio(albumId: String, audioId: String, sortType: Int): Observable<MusicAudio?> {
        // With reversed sort order (1) the server's previous audio is the next one in the list
        return if (1 == sortType) {
            broadcastApi.getPreAudio(albumId, audioId)
        } else {
            broadcastApi.getNextAudio(albumId, audioId)
        }.map {
            val ret = it.ret
            // A null `audio` raises an error, so despite the `MusicAudio?` type a successful
            // emission always carries an audio.
            if (ret == null || ret != 0 || it.audio == null) throw ServerException(0, it.msg)
            it.audio
        }
    }

    /**
     * This mirrors `getNextAudio` with the two endpoints swapped. With `sortType` 1 it calls the
     * server's next-audio endpoint; with any other value it calls the previous-audio endpoint.
     */
    override fun getPreAudio(albumId: String, audioId: String, sortType: Int): Observable<MusicAudio?> {
        // With reversed sort order (1) the server's next audio is the previous one in the list
        return if (1 == sortType) {
            broadcastApi.getNextAudio(albumId, audioId)
        } else {
            broadcastApi.getPreAudio(albumId, audioId)
        }.map {
            val ret = it.ret
            if (ret == null || ret != 0 || it.audio == null) throw ServerException(0, it.msg)
            it.audio
        }
    }

    override fun getPeanutCommentList(
        token: String?,
        contentId: String,
        subContentId: String?,
        page: Int,
        type: Int
    ): Observable<PeanutCommentResult> {
        // `subContentId` may be null. The whole result, including its paging data, is emitted when
        // `ret` is 0.
        return broadcastApi.getPeanutCommentList(token, contentId, subContentId, page, type).map {
            val ret = it.ret
            if (ret == null || ret != 0) throw ServerException(0, it.msg)
            it
        }
    }

    override fun postPeanutLoveAdd(token: String, contentId: String, type: Int): Observable<String> {
        // On success the server's message text is the result. A null message becomes an empty
        // string.
        return broadcastApi.postPeanutLoveAdd(token, contentId, type).map {
            val ret = it.ret
            if (ret == null || ret != 0) throw ServerException(0, it.msg)
            it.msg ?: ""
        }
    }

    override fun postPeanutCommentAdd(
        token: String,
        contentId: String,
        subContentId: String?,
        content: String,
        type: Int
    ): Observable<String> {
        // Same contract as `postPeanutLoveAdd`: `ret` 0 succeeds and the emitted value is the
        // server message, or "" when it is absent.
        return broadcastApi.postPeanutCommentAdd(token, contentId, subContentId, content, type).map {
            val ret = it.ret
            if (ret == null || ret != 0) throw ServerException(0, it.msg)
            it.msg ?: ""
        }
    }

    override fun getRadioList(): Observable<List<FmJieMuFsPlus>> {
        return broadcastApi.getRadioList().map {
            val ret = it.ret
            // `ret` 1 is success here, and `data` is emitted without a null fallback.
            if (ret == null || 1 != ret) throw ServerException(0, "未知错误")
            it.data
        }
    }

    override fun getNowPlaying(): Observable<FmJieMuFsPlus> {
        return broadcastApi.getNowPlaying().map {
            val ret = it.ret
            // This uses the same `ret` 1 rule as `getRadioList`, but emits a single program item.
            if (ret == null || 1 != ret) throw ServerException(0, "未知错误")
            it.data
        }
    }
    override fun getNewsList(
        home: Int?,
        cids: Int?,
        specialSno: Long?,
        sno: Int?,
        first: Int?,
        count: Int?,
        ctype: Int?,
        cpid: Int?,
        token: String?
    ): Observable<List<NewsModel>> {
        // All nine arguments are passed through in the same order, nulls included. A `ret` other
        // than 1 fails with code 0 and fixed text.
        return broadcastApi.getNewsList(home, cids, specialSno, sno, first, count, ctype, cpid,token).map {
            val ret = it.ret
            if (ret == null || 1 != ret) throw ServerException(0, "未知错误")
            it.news
        }
    }
}
