/*
 * Declares the Retrofit endpoints for radio stations, TV channels, channel content, news, the
 * digital paper and audio albums, each returning an RxJava Observable of its response entity.
 * Almost every method names its host in an absolute URL, which makes Retrofit ignore the base URL.
 * Form-encoded POSTs put their @Field values in the request body, and GETs put their @Query values
 * in the query string. Retrofit leaves out any field or query whose argument is null, so the
 * nullable parameters are optional on the wire.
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
import com.garlevel.fs_plus.broadcast.data.entity.PeanutCommentResult
import com.garlevel.fs_plus.broadcast.data.entity.PeanutResult
import com.garlevel.fs_plus.broadcast.data.entity.PeanutSingleAudioResult
import com.garlevel.fs_plus.broadcast.data.entity.ProgramResult
import com.garlevel.fs_plus.broadcast.data.entity.ProgramTitleResult
import com.garlevel.fs_plus.broadcast.data.entity.RadioList
import com.garlevel.fs_plus.broadcast.data.entity.TvEntity
import com.garlevel.fs_plus.broadcast.data.entity.XingmuResult
import com.garlevel.fs_plus.index.data.entity.NewsListResult
import com.garlevel.fs_plus.model.CategoryDataInfo

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Implemented at runtime by Retrofit's createService, as BroadcastModelFactory does. No code here
 * performs requests itself.
 */
interface IBroadcastApi {

    @POST("https://api.audiohost.example/appapi/bs/index") // 获取花生fm接口
    fun getRadioIndex(): Observable<RadioList>

    @FormUrlEncoded
    @POST("https://api.audiohost.example/appapi/bs/program")// 获取花生fm节目列表接口
    fun getRadioProgram(@Field("id") channelId: String?): Observable<FmProgramResp>

    /**
     * The only relative path in this interface, so it resolves against the base URL of whichever
     * Retrofit instance created the service.
     */
    @GET("/foshan/api/v2/getDigitNewsPaper")// 获取数字报纸
    fun getDigitalPaper(): Observable<DigitalPaperResult>

    /**
     * 电视频道相关接口
     */

    @POST("https://api.tvhost.example/appapi/tv/indexAes")// 获取新媒体频道数据
    @Headers("APPKEY: xinmem3.0")
    fun getTvIndexAes(): Observable<XingmuResult<TvEntity>>

    @POST("https://api.tvhost.example/appapi/tv/getProgramList")// 获取对应频道节目列表数据
    @FormUrlEncoded
    @Headers("APPKEY: xinmem3.0")
    fun getChannelProgramList(@Field("id") channelId: String, @Field("date") date: String?): Observable<ProgramResult>

    /**
     * Posts to the same URL as getChannelProgramList but never sends a date. The reply is parsed
     * as ProgramTitleResult, so which method is called decides how the same endpoint's JSON is
     * read.
     */
    @POST("https://api.tvhost.example/appapi/tv/getProgramList")// 获取对应频道当前年月列表
    @FormUrlEncoded
    @Headers("APPKEY: xinmem3.0")
    fun getChannelProgramTitle(@Field("id") channelId: String?): Observable<ProgramTitleResult>

    /**
     * All three fields are nullable Ints. Any that is null is omitted, so the server's own
     * defaults apply for missing page or pcount.
     */
    @POST("https://api.audiohost.example/appapi/channel/getContentList")// 获取一级频道列表内容(直播、首页、新闻、文体)
    @FormUrlEncoded
    fun getChannelItemList(@Field("chan_id")  chan_id:Int?,
                       @Field("page") page:Int?,
                       @Field("pcount")  pcount:Int?): Observable<FmChannelListResp>

    /**
     * Pages through one second-level channel. Both id and page may be null and are then left out
     * of the form.
     */
    @POST("https://api.audiohost.example/appapi/channel/getContentListPage")// 获取二级频道详情列表
    @FormUrlEncoded
    fun getSubChannelItemList(@Field("id")  id:Int?,
                           @Field("page") page:Int?): Observable<FmSubChannelListResp>


    /**
     * The token goes in the query string. A null token sends the request without it.
     */
    @GET("https://api.newshost.example/foshan/api/v2/subscription/categories/podcast") //订阅号分类
    fun getFoshanhao(@Query("token") token: String?) : Observable<CommonResult<CategoryDataInfo>>

    /**
     * Nine optional query parameters, each omitted when null, so callers can pass only the filters
     * they need. specialSno is the only Long and token the only String.
     */
    @GET("https://api.newshost.example/foshan/api/v2/getNewsList") // 获取新闻列表
    fun getNewsList(@Query("home") home:Int?,
                    @Query("cids") cids:Int?,
                    @Query("specialSno") specialSno:Long?,
                    @Query("sno") sno:Int?,
                    @Query("first") first:Int?,
                    @Query("count") count:Int?,
                    @Query("ctype") ctype:Int?,
                    @Query("cpid") cpid:Int?,
                    @Query("token") token:String?): Observable<NewsListResult>


    /**
     * 正在播放接口
     */
    @GET("https://api.newshost.example/activity/radio/now")
    fun getNowPlaying(): Observable<FSPlusResult<FmJieMuFsPlus>>

    /**
     * Same host as getNowPlaying. The FSPlusResult wrapper here holds a list of FmJieMuFsPlus
     * rather than a single one.
     */
    @GET("https://api.newshost.example/activity/radio/list")
    fun getRadioList(): Observable<FSPlusResult<List<FmJieMuFsPlus>>>


    /**
     * 花生
     * 音频
     */
    @FormUrlEncoded
    @POST("https://api.audiohost.example/appapi/comment/getList")// 获取评论列表
    fun getPeanutCommentList(@Field("sessionid")  token:String?,
                             @Field("cid") contentId:String,
                             @Field("content_id") subContentId:String?,
                             @Field("page") page:Int,
                             @Field("type") type:Int): Observable<PeanutCommentResult>


    /**
     * 花生
     * 音频
     */
    @FormUrlEncoded
    @POST("https://api.audiohost.example/appapi/comment/add")// 评论一篇主播内容
    fun postPeanutCommentAdd(@Field("sessionid")  token:String,
                             @Field("cid") contentId:String,
                             @Field("content_id") subContentId:String?,
                             @Field("content") content:String,
                             @Field("type") type:Int): Observable<PeanutResult<Any?>>

    /**
     * 花生
     * 音频
     */
    @FormUrlEncoded
    @POST("https://api.audiohost.example/appapi/love/add")// 点一篇主播点赞
    fun postPeanutLoveAdd(@Field("sessionid")  token:String,
                          @Field("cid") contentId:String,
                          @Field("type") type:Int): Observable<PeanutResult<Any?>>

    /**
     * 花生
     * 音频播放
     */
    @FormUrlEncoded
    @POST("https://api.audiohost.example/appapi/audio-Album/getOneAudio")// 获取音频专辑音频
    fun getAlbumOneAudio(@Field("sessionid")  token:String?,
                         @Field("cid") albumId:String,
                         @Field("id") audioId:String,
                         @Field("page") page:Int): Observable<PeanutResult<MusicAlbumDetail?>>


    /**
     * 花生
     * 音频播放
     */
    @FormUrlEncoded
    @POST("https://api.audiohost.example/appapi/audio-album/prevAudio")// 获取音频专辑上一首音频
    fun getPreAudio(@Field("cid") albumId:String,
                         @Field("id") audioId:String): Observable<PeanutSingleAudioResult>

    /**
     * 花生
     * 音频播放
     */
    @FormUrlEncoded
    @POST("https://api.audiohost.example/appapi/audio-album/nextAudio")// 获取音频专辑下一首音频
    fun getNextAudio(@Field("cid") albumId:String,
                    @Field("id") audioId:String): Observable<PeanutSingleAudioResult>

    /**
     * 花生
     * 音频播放
     */
    @FormUrlEncoded
    @POST("https://api.audiohost.example/appapi/audio-Album/content")// 获取音频专辑信息
    fun getAudioAlbumContent(@Field("cid") albumId:String,
                             @Field("sort") sort:Int,
                             @Field("page") page:Int): Observable<PeanutResult<MusicAlbumDetail?>>

}
