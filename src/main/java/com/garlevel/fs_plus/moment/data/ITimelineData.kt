/*
 * Collects the share-link prefixes for moment, take, journalist-report, fireworks, ask and deputy
 * content, plus private copies of the endpoint paths declared in ITimelineApi. Each share prefix
 * ends in an id query key, and a caller completes it by appending the item id. The path constants
 * repeat ITimelineApi's annotation strings, so changing an endpoint means editing both places.
 */
package com.garlevel.fs_plus.moment.data


/**
 * This is the post share prefix; appending id 42 yields a page address ending in ?id=42.
 */
const val URL_MOMENT_POST_SHARE_URL = "https://content.app.example/web-1/street/moment.html?id="


/**
 * These are the tag and category share prefixes for moment content, and the id is appended the
 * same way.
 */
const val URL_MOMENT_TAG_SHARE_URL = "https://content.app.example/web-1/street/topic?id="
const val URL_MOMENT_CATEGORY_SHARE_URL = "https://content.app.example/web-1/street/channel?id="

/**
 * This is the share prefix for take posts, completed by appending the post id.
 */
const val URL_TAKE_POST_SHARE_URL = "https://content.app.example/web-1/street/12345.html?id="


const val URL_TAKE_TAG_SHARE_URL = "https://content.app.example/web-1/street/take-topic?id="
const val URL_TAKE_CATEGORY_SHARE_URL = "https://content.app.example/web-1/street/take-channel?id="

const val URL_FIND_JOURNALIST_POST_SHARE_URL = "https://content.app.example/web-1/street/report.html?id="

const val URL_FIREWORKS_POST_SHARE_URL = "https://content.app.example/web-1/street/fireworks.html?id="

/**
 * Ask content has separate post and tag prefixes, each completed by an appended id.
 */
const val URL_ASK_POST_SHARE_URL = "https://content.app.example/web-1/street/ask.html?id="
const val URL_ASK_TAG_SHARE_URL = "https://content.app.example/web-1/street/askbar?id="

const val URL_DEPUTY_POST_SHARE_URL = "https://content.app.example/web-1/street/deputy.html?id="

private const val URL_POST_BROADCAST_PROGRAM_CHECK_IN = "/activity/broadcast/program/{programId}/check/in"
private const val URL_GET_BROADCAST_FREQUENCIES = "/activity/broadcast/frequencies"    //获取广播的频率
private const val URL_GET_BROADCAST_FREQUENCY = "/activity/broadcast/frequency/{id}"  //获取广播频率详情
private const val URL_GET_BROADCAST_PROGRAMS_SHOW = "/activity/broadcast/programs/show"  //获取频率节目表
private const val URL_GET_BROADCAST_TIMELINE_POSTS = "/activity/broadcast/timeline/posts"
/**
 * This path and the STS token path sit under a different prefix than the activity endpoints.
 */
private const val URL_GET_MEMBER_SURPLUS_POINTS = "/foshan/api/v2/getMemberSurplusPoints"
private const val URL_GET_TIMELINE_NEWS = "/activity/timeline/getNewsById"
private const val URL_GET_TIMELINE_PROGRESS = "/activity/timeline/getProgressById"
private const val URL_GET_TIMELINE_POSTERS = "/activity/timeline/posters"
private const val URL_POST_TIMELINE_POSTER_SUBSCRIBE = "/activity/timeline/poster/subscribe"
private const val URL_GET_TIMELINE_POSTER_POSTS = "/activity/timeline/poster/posts"
private const val URL_POST_TIMELINE_APPLY_DELETE_POST = "/activity/timeline/apply/delete/post"
private const val URL_GET_TIMELINE_POST_COMMENTS = "/activity/timeline/post/comments"
/**
 * The GET and POST comment constants share one path, and only the HTTP method separates fetching a
 * comment from publishing one.
 */
private const val URL_GET_TIMELINE_POST_COMMENT = "/activity/timeline/post/comment"
private const val URL_POST_TIMELINE_POST_COMMENT = "/activity/timeline/post/comment"
private const val URL_POST_TIMELINE_POST_LOVE = "/activity/timeline/post/love"
private const val URL_POST_TIMELINE_POST_HANDLE = "/activity/timeline/post/handle"
private const val URL_POST_TIMELINE_POST_COMMENT_LOVE = "/activity/timeline/post/comment/love"
private const val URL_POST_TIMELINE_POST_APPOINT_AUTHOR = "/activity/timeline/post/appoint/author"

private const val URL_GET_TIMELINE_TAGS = "/activity/timeline/tags"
/**
 * Tag detail and tag creation share this path and are told apart by GET versus POST.
 */
private const val URL_GET_TIMELINE_TAG = "/activity/timeline/tag"
private const val URL_POST_TIMELINE_TAG = "/activity/timeline/tag"
/**
 * This is the same path as URL_GET_TIMELINE_POST below; POST publishes a post and GET fetches its
 * detail.
 */
private const val URL_POST_TIMELINE_POST = "/activity/timeline/post"


private const val URL_POST_TIMELINE_TAG_SUBSCRIBE = "/activity/timeline/tag/subscribe"
private const val URL_GET_TIMELINE_POST = "/activity/timeline/post"

/**
 * ITimelineApi uses this one path for both category detail and category advertisement requests.
 */
private const val URL_GET_TIMELINE_CATEGORY = "/activity/timeline/category"

/**
 * Main-page data is fetched with POST because the request travels as a request body.
 */
private const val URL_POST_GET_TIMELINE_MAIN_PAGE = "/activity/timeline/main/page"

private const val URL_GET_TIMELINE_POSTS = "/activity/timeline/posts"

private const val URL_GET_TIMELINE_MESSAGES = "/activity/timeline/messages"

private const val URL_GET_TIMELINE_CATEGORIES = "/activity/timeline/categories"

private const val URL_GET_TIMELINE_CATEGORY_COLUMN_OPTIONS = "/activity/timeline/category/column/options"

private const val URL_GET_AUTHOR_HOT_LIST = "/activity/author/getHotList"

private const val URL_GET_TIMELINE_MEMBER_ASK_TAG_CATEGORIES = "/activity/timeline/member/ask/tag/categories"

private const val URL_GET_CHECKIN_DOWNLOAD_SUB_SCORE = "/activity/checkin/downLoadSubScore"

private const val URL_GET_CHECKIN_IS_DOWNLOAD_VIDEO = "/activity/checkin/isDownLoadVideo"

private const val URL_GET_STS_TOKEN = "/foshan/api/v2/getStsToken"

private const val URL_GET_AUTHOR_AUTHORS = "/activity/author/authors"
private const val URL_POST_TIMELINE_CATEGORY_SUBSCRIBE = "/activity/timeline/category/subscribe"//栏目订阅或者取消订阅
