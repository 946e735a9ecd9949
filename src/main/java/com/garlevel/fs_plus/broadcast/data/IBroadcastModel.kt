/*
 * Declares the model layer that presenters call for broadcast data, backed by IBroadcastApi
 * through BroadcastModel. Some methods pass the API's response entities straight through, such as
 * RadioList, FmProgramResp, FmChannelListResp, FmSubChannelListResp and PeanutCommentResult.
 * Others emit unwrapped payloads such as lists of TV channels, programs, digital-paper items, news
 * or album audios. How the payload is unwrapped is left to the implementation. Album methods take
 * a sortType Int, a parameter the API only carries for the album content call.
 */
package com.garlevel.fs_plus.broadcast.data

import com.garlevel.fs_plus.broadcast.data.entity.CommonResult
import com.garlevel.fs_plus.broadcast.data.entity.FmChannelListResp
import com.garlevel.fs_plus.broadcast.data.entity.FmJieMuFsPlus
import com.garlevel.fs_plus.broadcast.data.entity.FmProgramResp
import com.garlevel.fs_plus.broadcast.data.entity.FmSubChannelListResp
import com.garlevel.fs_plus.broadcast.data.entity.MusicAlbumDetail
import com.garlevel.fs_plus.broadcast.data.entity.MusicAudio
import com.garlevel.fs_plus.broadcast.data.entity.PeanutCommentResult
import com.garlevel.fs_plus.broadcast.data.entity.ProgramItem
import com.garlevel.fs_plus.broadcast.data.entity.ProgramTitleItem
import com.garlevel.fs_plus.broadcast.data.entity.RadioList
import com.garlevel.fs_plus.broadcast.data.entity.TvChannelEntity
import com.garlevel.fs_plus.common.base.IModel
import com.garlevel.fs_plus.model.CategoryDataInfo
import com.garlevel.fs_plus.model.DigitModel
import com.garlevel.fs_plus.model.NewsModel

import io.reactivex.Observable

/**
 * BroadcastModelFactory.create returns a BroadcastModel as this type, so callers depend only on
 * this interface.
 */
interface IBroadcastModel : IModel {

    /**
     * Same response type as the API call, passed through without unwrapping.
     */
    fun getRadioIndex():Observable<RadioList>

    fun getRadioProgram(channelId: String?): Observable<FmProgramResp>

    /**
     * Emits a bare list with no result wrapper, unlike the API's TV index call.
     */
    fun getTvChannelList(): Observable<List<TvChannelEntity>>

    /**
     * The date stays nullable, as in the API, where null omits the date field.
     */
    fun getChannelProgramList(channelId: String, date: String?): Observable<List<ProgramItem>>

    /**
     * Takes a whole TvChannelEntity, while the API call needs only a channel id string.
     */
    fun getChannelProgramTitle(channel: TvChannelEntity): Observable<List<ProgramTitleItem>>

    // 花生
    fun postPeanutLoveAdd( token: String,  contentId: String,  type: Int): Observable<String>

    // 花生
    fun postPeanutCommentAdd(  token: String,  contentId: String,  subContentId: String?,  content: String,  type: Int): Observable<String>


    /**
     *获取点赞评论数据列表
     */
    fun getPeanutCommentList(token:String?, contentId: String, subContentId: String?,
                             page: Int, type: Int): Observable<PeanutCommentResult>

    /**
     * 数字报 数据
     */
    fun getDigitalPaper(): Observable<List<DigitModel>>//数字报

    /**
     * Named differently from IBroadcastApi.getFoshanhao but with the same nullable token and the
     * same CommonResult type.
     */
    fun getFSHaoCategoryDatas(token:String?): Observable<CommonResult<CategoryDataInfo>>

    /**
     * The parameter spelled fitst lines up with the API's first query. The result is a list of
     * NewsModel rather than NewsListResult.
     */
    fun getNewsList(home: Int?,
                    cids:Int?,
                    specialSno: Long?,
                    sno:Int?,
                    fitst:Int?,
                    count:Int?,
                    ctype:Int?,
                    cpid:Int?,
                    token:String?) : Observable<List<NewsModel>>

    /**
     * 获取直播列表
     */
    fun getSubChannleList(id: Int?, page: Int?): Observable<FmSubChannelListResp>

    /**
     * Same three nullable parameters and raw response type as the API method.
     */
    fun getChannelItemList(chan_id: Int?, page: Int?, pcount: Int?): Observable<FmChannelListResp>

    /**
     * Emits the single FmJieMuFsPlus itself, not the FSPlusResult wrapper the API returns.
     */
    fun getNowPlaying(): Observable<FmJieMuFsPlus>

    /**
     * Emits the list directly, without the FSPlusResult wrapper.
     */
    fun getRadioList(): Observable<List<FmJieMuFsPlus>>

    /**
     * 获取音频专辑详情
     */

    fun getAlbumDetail(albumId: String, sortType:Int): Observable<MusicAlbumDetail>

    /**
     * 根据id获取专辑音频列表
     */

    fun getAlbumAudioList(albumId: String, sortType: Int, page: Int): Observable<List<MusicAudio>>

    /**
     * 获取音频专辑单个音频内容
     */

    fun getAlbumSingleAudio(token: String?, albumId: String, audioId: String): Observable<MusicAlbumDetail>

    /**
     * 获取音频前一首
     */
    fun getPreAudio(albumId: String, audioId: String, sortType: Int): Observable<MusicAudio?>

    /**
     * 获取音频后一首
     */
    fun getNextAudio(albumId: String, audioId: String, sortType: Int): Observable<MusicAudio?>
}
