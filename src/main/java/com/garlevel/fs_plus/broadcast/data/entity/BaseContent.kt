/*
 * Gson-mapped entry of a card, nested through content and covering articles, media, live streams
 * and ads. Several fields accept two JSON key names via @SerializedName alternates, so payloads
 * from different endpoints land in the same properties. getItemType picks the adapter layout from
 * adv_type and cardType.
 */
package com.garlevel.fs_plus.broadcast.data.entity

import com.google.gson.annotations.SerializedName

class BaseContent : BaseBean(), MultiItemEntity {

    var num: String? = null

    /**
     * Also read from create_time, so both timestamp keys land here.
     */
    @SerializedName(value = "pub_time", alternate = ["create_time"])
    var pub_time: String? = null
    var fans: String? = null

    @SerializedName(value = "nums", alternate = ["sum"])
    var nums: String? = null
    var name: String? = null
    /**
     * Recursive list of the same type, letting an entry hold its own children.
     */
    var content: List<BaseContent>? = null
    var color_depth = 0
    var message: String? = null
    var bs_id = 0

    //第一视听视频参数
    var bs_name: String? = null
    var img_width = 0
    var img_height = 0
    var notice_content: String? = null
    var background: String? = null
    var cid: String? = null
    var desc: String? = null
    var video_type = 0
    var audio_title: String? = null
    var source_title: String? = null
    var video_url: String? = null
    var read = 0
    var kai_time: String? = null

    /**
     * Read from card_type or app_card; this value becomes the item type whenever adv_type is 0 or
     * below.
     */
    @SerializedName(value = "card_type", alternate = ["app_card"])
    var cardType = 0

    /**
     * Accepts contentid as an alternate key; stays 0 when neither key is present.
     */
    @SerializedName(value = "id", alternate = ["contentid"])
    var id: Long = 0

    var title: String? = null

    var msg: String? = null
    var app_cate_id = 0
    var type = 0
    var types = 0
    var content_id: String? = null
    var modelid = 0
    var content_url: String? = null

    @SerializedName(value = "image", alternate = ["thumb"])
    var image: String? = null

    var album_image: String? = null
    var is_color = 0
    var color: String? = null
    var images: List<String>? = null

    var img_num = 0
    var views: String? = null
    var partner_num: String? = null
    var share_url: String? = null
    var user: UserBean? = null
    var is_vip = 0

    @SerializedName(value = "url", alternate = ["h5_redirect_url"])
    var url: String? = null
    var subtitle: String? = null //-------直播subtitle-----
    var video_duration: String? = null //-------直播video_duration-----
    @SerializedName(value = "video_image", alternate = ["video_img"])
    var video_image: String? = null
    var status = 0
    var user_name: String? = null
    var adv_type = 0
    var adv_data: AdvLiveData? = null

    var live_type = 0
    var is_follow = 0

    var is_status = 0
    var audio: List<Music>? = null

    var tags: List<PodCastTag>? = null

    //----------新增直播参数------------------
    var live_id: String? = null

    @SerializedName(value = "user_list", alternate = ["anchor"])
    var user_list: List<UserBean>? = null // 直播主播信息

    var bs_type = 0//广电播客类型

    /**
     * Both times default to 0L when absent, so a 0 cannot be told apart from a missing value.
     */
    var live_time: Long = 0L//直播开始时间
    var live_end_time: Long = 0L//直播结束时间


    //双视频播放id
    var contentid_aid: String? = null
    var contentid_vid: String? = null

    // 共享视频数据体(双视频和单视频)
    var content_video: VideoItem? = null

    //垂直视频封面
    var vertical_image: String? = null

    var isSelected = false

    //---------------------------------

    //广电回顾直播数据
    var review: String? = null

    //广电正在直播数据
    var live: String? = null
    /**
     * Labels the output BaseCard and prints msg under the desc key, not the desc field.
     */
    override fun toString(): String {
        return "BaseCard{" +
                "cardType=" + cardType +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", desc='" + msg + '\'' +
                ", type='" + type + '\'' +
                '}'
    }

    // 广告内容使用固定的条目类型，其余按 cardType
    override fun getItemType(): Int {
        // Worked values: adv_type 2 gives 0, adv_type 1 or 3 gives 2, and adv_type 0 with cardType
        // 5 gives 5.
        return if (adv_type > 0) {
            if (adv_type == 2) 0 else 2
        } else cardType
    }

}
