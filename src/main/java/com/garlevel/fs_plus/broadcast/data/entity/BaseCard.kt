/*
 * Gson-mapped feed card that carries an adapter item type alongside module-level fields and a list
 * of BaseContent children. The item type is separate from the JSON type field: getItemType returns
 * a private itemType that only setItemType or a JSON key named itemType fills, so a card left
 * untouched reports 0. The companion object groups integer style codes for list layouts, home-page
 * live sections, ads, special rows and cardType/bs_type models. Values repeat across groups, so a
 * code is only meaningful against the group it is compared with.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Inherits hasExpose from BaseBean and reports its layout through MultiItemEntity.getItemType.
 */
class BaseCard : BaseBean(), MultiItemEntity {
    override fun getItemType(): Int {
        return itemType
    }

    var id: Long = 0

    /**
     * Gson fills name from either the name or the title key; when a payload carries both, the
     * value processed last is kept.
     */
    @SerializedName(value = "name", alternate = ["title"])
    var name: String? = null
    var type = 0
    /**
     * Kept apart from type so a list can assign its own layout code without altering the value
     * read into type; defaults to 0.
     */
    private var itemType = 0
    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    var num: String? = null
    var update_type = 0
    var is_page = 0
    var created: String? = null
    var is_more = 0
    var end_last = 0
    /**
     * Child entries shown inside this card; null when the payload omits them, so callers must
     * guard before iterating.
     */
    var content: List<BaseContent>? = null
    var cate_num = 0
    var module = 0
    var content_id = 0
    var live_type = 0
    var adv_type = 0

    //--------首页banner数据--------//
    var image: List<String>? = null
    var model_image: String? = null

    //--------首页banner数据--------//

    //播客数据
    var bs_play_url: String? = null
    var bs_type: String? = null
    var bs_id = 0

    //轮播视频
    var video_url: String? = null
    var video_image: String? = null

    //播客
    var tags: List<PodCastTag>? = null
    var cid_type = 0

    /**
     * Declared as Long here, whereas BaseContent stores cid as a String.
     */
    var cid: Long = 0

    var modelid = 0

    //URL
    var url: String? = null

    /**
     * Example of overlap: 16 is both TYPE_IMAGE_TEXT and TYPE_LIKE_MUSIC, and 5 is both
     * TYPE_BIG_VIDEO and TYPE_SINGLE_LIVE, so a switch on one field must draw its cases from a
     * single group.
     */
    companion object {
        //-----所有图文-----//
        const val TYPE_NO_IMAGE = 0 //无图
        const val TYPE_SMALL_IMAGE = 1 //单张小图
        const val TYPE_SMALL_IMAGES = 3 //小图模式
        const val TYPE_BIG_IMAGE = 2 //单张大图
        const val TYPE_BIG_VIDEO = 5 //视频
        const val TYPE_IMAGES = 4 // 图集
        const val TYPE_TEXT = 17 //纯文字
        const val TYPE_IMAGE_TEXT = 16 //图文
        const val TYPE_HORI_MUSIC = 6 //横图无视频
        const val TYPE_VERT_MUSIC = 7 //竖图无视频
        const val TYPE_LIKE_MUSIC = 16 //单音频样式
        const val TYPE_LIVE_HOST = 12 //多个头像 正在直播样式
        const val TYPE_PODCAST = 13 //多个头像 播客 样式
        const val TYPE_INFO = 14 //简讯样式
        const val TYPE_HORI_VIDEO = 9 //横图有视频
        const val TYPE_VERT_VIDEO = 10 //竖图有视频
        const val TYPE_LIKE_VIDEO = 17 //单视频样式
        const val TYPE_VIDEOS = 11 //双视频
        const val TYPE_SHORT_VIDEO = 18 //类似抖音样式
        const val TYPE_OTHER = 15 //其他样式未定义
        const val TYPE_ADV = 0
        const val TYPE_SINGLE_LIVE = 5 // 单个直播样式
        const val TYPE_MUTIL_LIVE = 4 // 更多视频直播样式

        //-------直播首页样式--------//
        const val TYPE_BANNER = 1
        const val TYPE_QUICK_ENTRY = 2
        const val TYPE_RADIO_STATION = 3
        const val TYPE_VIDEO_LIVE = 11
        const val TYPE_CIRCLE = 200 //更多直播样式
        const val TYPE_VIDEO_FM = 12
        const val TYPE_ACTIVITY = 118 //活动展示
        const val TYPE_NET = 21
        const val TYPE_SIGNLE_BIG_VIDEO = 19
        const val TYPE_MUSIC_ALBUM = 8 //横图四本音频；
        const val TYPE_THREE_MUSIC = 20 //三个音频；
        const val TYPE_DOWNLOAD = 18
        const val TYPE_VOTE = 117 //展示投票样式
        const val TYPE_FM = 20 //FM音频样式
        const val TYPE_VIDEO_AD = 19 //视频广告样式
        const val TYPE_RECOMMEND_VIDEO = 21 //推荐视频
        const val TYPE_RECOMMEND_VER = 22 //垂直推荐
        const val TYPE_RECOMMEND_HOR = 23 //水平推荐
        const val TYPE_RECOMMEND_LIVE = 24 //推荐直播

        //---------------------------------//
        //------广告------
        const val TYPE_AD_IMAGE_TEXT = 6 // 图文广告
        const val TYPE_AD_TEXT = 7 // 默认广告
        const val TYPE_AD_APP = 8 // App安装广告
        const val TYPE_AD_VIDEO = 9 // 视频图文广告
        //------特殊------
        const val TYPE_STRING = 1001 // 字符串类型的标题
        const val TYPE_ARRAY = 1002
        const val TYPE_ANCHOR = 1003
        const val TYPE_SUBSCRUBER = 1004 // 独家订阅 次条头条 新闻一点通
        const val TYPE_POLITICS = 1005 // 政务
        const val TYPE_DISCLOSE = 1006 // 关注头条

        //cardType 或者 bs_type 类型
        const val MODEL_ARTICLE = 1 // 【系统】头条推荐
        const val MODEL_ATLAS = 2 // 【系统】图文推荐模板
        const val MODEL_VIDEO = 4 //【系统】视频推荐模板
        const val MODEL_MERCHANT = 8 // 商户
        const val MODEL_STRATEGY = 7 //攻略
        const val MODEL_SPECIAL = 5 //专题
        const val MODEL_LIVES = 6 //直播
        const val MODEL_CUSTOM = 3 //【系统】自定义推荐模板
        const val MODEL_VISIBLE_SPECIALT = 9 //可视专题
        const val MODEL_CUSTOM_SPECIALT = 19 //自定义专题
        const val MODEL_MUSIC = 15 //听书，单个
        const val MODEL_MUSIC_ALBUM = 16 //听书，专辑
        const val MODEL_VIDEO_ALBUM = 17 //视频，专辑
        const val MODEL_VIDEOTOPIC = 91 //视频专题
        const val MODEL_POSTER = 14 // 媒体号
        const val MODEL_POSTER_TOPIC = 22 //媒体号专题
        //广电爱听直播样式
        const val MODEL_LIVE_BROADCAST = 20
        const val MODEL_LIVE_INTERNET = 21
        //短视频并列双列模式
        const val MODEL_SHORT_VIDEO = 18
    }
}
