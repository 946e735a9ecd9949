/*
 * Holds URL constants for the same audio, TV, channel, news and digital-paper endpoints that
 * IBroadcastApi names in its annotations. Being private top-level values, they are visible only
 * inside this file.
 */
package com.garlevel.fs_plus.broadcast.data

private const val URL_POST_PEANUT_PROGRAM = "https://api.audiohost.example/appapi/bs/program" //花生主播点播接口
private const val URL_POST_PEANUT_INDEX =  "https://api.audiohost.example/appapi/bs/index"// 花生fm首页
private const val URL_POST_LOVE_ADD =  "https://api.audiohost.example/appapi/love/add"// 点赞 - 花生fm热度
private const val URL_POST_COMMENT_ADD =  "https://api.audiohost.example/appapi/comment/add"// 评论 - 花生fm主播
private const val URL_POST_GET_COMMENT_LIST =  "https://api.audiohost.example/appapi/comment/getList"// 获取评论列表 - 花生fm主播
/**
 * The path casing is audio-Album here and for getOneAudio but audio-album for prev and next,
 * matching IBroadcastApi character for character.
 */
private const val URL_POST_AUDIO_ALBUM_CONTENT =  "https://api.audiohost.example/appapi/audio-Album/content"// 获取花生音频专辑
private const val URL_POST_GET_ALBUM_ONE_AUDIO =  "https://api.audiohost.example/appapi/audio-Album/getOneAudio"// 获取花生音频专辑音频
private const val URL_POST_GET_PRE_AUDIO =  "https://api.audiohost.example/appapi/audio-album/prevAudio"// 获取花生音频专辑上一首音频
private const val URL_POST_GET_NEXT_AUDIO =  "https://api.audiohost.example/appapi/audio-album/nextAudio"// 获取花生音频专辑下一首音频

private const val URL_POST_TV_INDEX_AES = "https://api.tvhost.example/appapi/tv/indexAes"// 获取新媒体频道数据
/**
 * One URL serves both the program-list and the program-title calls in IBroadcastApi.
 */
private const val URL_POST_TV_PROGRAM_LIST = "https://api.tvhost.example/appapi/tv/getProgramList"// 获取新媒体频道节目列表


/**
 * The only entry without a host, so it is meaningful only relative to a base URL.
 */
private const val URL_GET_DIGITAL_PAPER = "/foshan/api/v2/getDigitNewsPaper"// 获取数字报纸

private const val URL_POST_PEANUT_GETCONTENTLIST = "https://api.audiohost.example/appapi/channel/getContentList" // 直播首页，新闻，文体
private const val URL_POST_PEANUT_GETSUBCONTENTLIST = "https://api.audiohost.example/appapi/channel/getContentListPage" // 直播首页，新闻，文体二级频道信息
/**
 * Shares its host with the now-playing and radio-list URLs below.
 */
private const val URL_GET_DINGYUEHAO =
    "https://api.newshost.example/foshan/api/v2/subscription/categories/podcast" // 订阅号分类
private const val URL_NOW_PLAYING = "https://api.newshost.example/activity/radio/now"
private const val URL_RADIO_LIST = "https://api.newshost.example/activity/radio/list"
