/*
 * Turns a list of server-side module configurations into a flat list of NewsModel feed items. Each
 * item carries a numeric display type, and the function also reports a topic id taken from the
 * modules. convertModuleList2NewsModelList reads each module's type and sends it to a builder.
 * Most builders end in toCommonNews, which copies one BasicDataModel into a NewsModel through
 * basicToNewsPubExtModel, the image and video filters and toNewsCategory, then runs an optional
 * callback. The helpers keep no shared state, and the output order follows the input module order.
 */
@file:JvmName("NewsEntityEx")

package com.garlevel.fs_plus.index.data.util

import com.garlevel.fs_plus.index.data.entity.ModuleToNewsListResult
import com.garlevel.fs_plus.model.ActivityBean
import com.garlevel.fs_plus.model.AdsModel
import com.garlevel.fs_plus.model.CategoryExtModel
import com.garlevel.fs_plus.model.CategoryModel
import com.garlevel.fs_plus.model.CommentModel
import com.garlevel.fs_plus.model.CommunityListModel
import com.garlevel.fs_plus.model.CommunityModel
import com.garlevel.fs_plus.model.HotInfo
import com.garlevel.fs_plus.model.HotReviewModel
import com.garlevel.fs_plus.model.HotWordModel
import com.garlevel.fs_plus.model.LiveModel
import com.garlevel.fs_plus.model.NewsMediaModel
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.model.NewsPubExtModel
import com.garlevel.fs_plus.model.NewsVoteExtModel
import com.garlevel.fs_plus.model.PostCommentModel
import com.garlevel.fs_plus.model.PostFileModel
import com.garlevel.fs_plus.model.PostModel
import com.garlevel.fs_plus.model.RunimgModel
import com.garlevel.fs_plus.model.TopicModel
import com.garlevel.fs_plus.model.VoteExtModel
import com.garlevel.fs_plus.model.config.BasicDataModel
import com.garlevel.fs_plus.model.config.CommentDataModel
import com.garlevel.fs_plus.model.config.MediaModel
import com.garlevel.fs_plus.model.config.ModuleModel
import com.garlevel.fs_plus.model.config.PublisherModel
import com.garlevel.fs_plus.model.config.VoteDataModel

/**
 * Returns an empty list with topicMaxId -1 when moduleList is null or empty. A module whose type
 * matches no branch adds nothing, and neither does a banner type when categoryModel is null. Most
 * branches read only basicData[0]. Types 0, 20, 21, 30, 46–52, 60, 61, 65, 80/81, 103–105 and 133
 * use every item in basicData.
 */
fun convertModuleList2NewsModelList(moduleList: List<ModuleModel>?, categoryModel: CategoryModel?): ModuleToNewsListResult {
    val newsList = ArrayList<NewsModel>()
    // Stays -1 unless a module of type -6..-1 is converted.
    var topicMaxId = -1L
    if (moduleList.isNullOrEmpty()) {
        return ModuleToNewsListResult(newsList, topicMaxId)
    }
    moduleList.forEach { module ->
        if (module.basicData.isNullOrEmpty()) {
            // Only this module is skipped; the loop goes on with the next one, so basicData[0]
            // below cannot be out of range.
            return@forEach
        }
        when (module.type) {
            // Negative types carry a vote when vote data is present, otherwise a plain news item
            in -6..-1 -> {
                val data = module.basicData[0].voteData
                if (data.isNullOrEmpty()) {
                    // module.type is negative here, so basicToNewsPubExtModel falls back to the
                    // item's own showStyle. For example, type -3 keeps whatever showStyle the data
                    // carries.
                    newsList.add(toCommonNews(module.basicData[0], module.type))
                } else {
                    newsList.add(toVoteNews(module.basicData[0]))
                }
                // Overwritten on every negative-type module, so the sno of the last such module in
                // the list wins.
                topicMaxId = module.basicData[0].sno
            }
            0 -> newsList.add(toTopNews(module))
            // Several module types share a style: types 1 and 4 both give style 1, and type 5
            // gives style 8.
            1 -> newsList.add(toCommonNews(module.basicData[0], 1))
            5 -> newsList.add(toCommonNews(module.basicData[0], 8))
            2 -> newsList.add(toCommonNews(module.basicData[0], 2))
            3 -> newsList.add(toCommonNews(module.basicData[0], 3))
            4 -> newsList.add(toCommonNews(module.basicData[0], 1))
            6 -> newsList.add(toCommonNews(module.basicData[0], 5))
            20 -> {
                // The banner needs the category id for each image, so with no categoryModel the
                // module is dropped without output.
                categoryModel?.let {
                    newsList.add(toBannerNews(module, 101, it))
                }
            }
            21 -> {
                categoryModel?.let {
                    newsList.add(toBannerNews(module, 111, it))
                }

            }
            30 -> newsList.add(toHotReviewNews(module))
            35 -> newsList.add(toVoteNews(module.basicData[0]))
            40, 110 -> {
                newsList.add(toTopicNews(module.basicData[0]))
            }
            25 -> newsList.add(toLiveModel(module.basicData[0]))
            45 -> {
                newsList.add(toOneAdvertisement(module))
            }
            46 -> {
                newsList.add(toScrollAdvertisement(module))
            }
            52 -> {
                newsList.add(toScroll2TagAdvertisement(module))
            }
            50 -> {
                newsList.add(toOneLine4Advertisement(module))
            }
            51 -> {
                newsList.add(toOneLine5Advertisement(module))
            }
            49 -> {
                newsList.add(toScrollTagAdvertisement(module))
            }
            60 -> {
                newsList.add(toHotInfo(module))
            }
            61 -> {
                // Items whose showStyle is not 21–24 are removed inside toCommunityData, so an
                // all-unsupported module produces no entry.
                val result = toCommunityData(module)
                if (!result.communitiesDatas.isNullOrEmpty()) {
                    newsList.add(result)
                }
            }
            65 -> {
                newsList.add(toRecommendBar(module))
            }
            48 -> {
                categoryModel?.let {
                    newsList.add(toBannerAds(module, 101, it))
                }
            }
            47 -> {
                categoryModel?.let {
                    newsList.add(toBannerAds(module, 111, it))
                }
            }
            80, 104 -> {
                // The target type 976 or 977 becomes both the outer NewsModel type and each
                // child's newFragmentType.
                newsList.add(toScrollVideo(module, 976))
            }
            81, 105 -> {
                newsList.add(toScrollVideo(module, 977))
            }
            101 -> {
                // The callback runs after faceimgpath is chosen, so an item with no pictures keeps
                // the video cover as its face image even though listvideo is cleared.
                newsList.add(toCommonNews(module.basicData[0], 1)
                {
                    it.listvideo = null
                })
            }
            102 -> {
                newsList.add(toCommonNews(module.basicData[0], 2)
                {
                    it.listvideo = null
                })
            }
            103, 133 -> {
                // Unlike the single-item branches, every basic item becomes its own feed entry
                // here, each with style 1 and no video list.
                module.basicData.forEach {
                    newsList.add(toCommonNews(it, 1)
                    {
                        it.listvideo = null
                    })
                }
            }
        }
    }
    return ModuleToNewsListResult(newsList, topicMaxId)
}

/**
 * Keeps the whole module rather than converting its items.
 */
private fun toRecommendBar(moduleModel: ModuleModel) = NewsModel(971).apply {
    this.configModule  = moduleModel
}

/**
 * 转换可用的社区数据
 */
private fun toCommunityData(moduleModel: ModuleModel) = NewsModel(970).apply {
    // mapNotNull drops entries that basicToCommunityListModule returns null for, so the list can
    // be shorter than basicData.
    this.communitiesDatas = moduleModel.basicData.mapNotNull { basicToCommunityListModule(it) }.toMutableList()
}

private fun toLiveModel(basicModel: BasicDataModel): NewsModel {
    val live = LiveModel()
    live.id = basicModel.id
    live.title = basicModel.showTitle
    live.faceImgPath = basicModel.showImg
    live.recommendNum = basicModel.hotCount
    live.startTime = basicModel.startTime
    live.flag = basicModel.showStyle
    live.source = basicModel.source
    // The boolean isLove is stored as 1 or 0.
    live.showLoveLogo = if (basicModel.isLove) 1 else 0
    live.url = basicModel.url
    return NewsModel(live)

}

private fun toTopicNews(basicModel: BasicDataModel): NewsModel {
    val model = TopicModel()
    model.dataId = basicModel.dataId
    model.newsId = basicModel.redirectId
    model.title = basicModel.showTitle
    // Uses the first label, or null when labels is null or empty.
    model.logoName = basicModel.labels?.getOrNull(0)
    model.showStyle = basicModel.showStyle
    model.redirectUrl = basicModel.url
    model.faceImgPath = basicModel.showImg
    model.bannerimgpath = basicModel.showImg
    // Each nested item is built with style -1, so it keeps its own showStyle from the data.
    model.newsList = basicModel.topicData?.map {
        toCommonNews(it, -1)
    }?.toMutableList()
    val newsModel = NewsModel(900)
    newsModel.topicModel = model
    return newsModel
}

/**
 * Builds a regular news item and then attaches the vote. The vote id comes from the first vote
 * entry, and every entry becomes one vote option. With null voteData both id and listVoteItem stay
 * null.
 */
fun toVoteNews(basicModel: BasicDataModel): NewsModel {
    return toCommonNews(basicModel, -1) { newsModel ->
        newsModel.title = basicModel.showTitle
        newsModel.newsvote = NewsVoteExtModel().apply {
            this.id = basicModel.voteData?.firstOrNull()?.voteId?.toString()
            this.listVoteItem = basicModel.voteData?.map {
                basicVoteDataToNewsVoteExt(it)
            }?.toMutableList()
        }
    }
}

/**
 * Each basic item becomes one hot review in the same order.
 */
private fun toHotReviewNews(moduleModel: ModuleModel) = NewsModel(922).apply {
    this.hotReview = moduleModel.basicData.map {
        basicToHotReview(it)
    }.toMutableList()
}

/**
 * The type passed in (101 or 111) becomes the NewsModel type, and every basic item becomes one
 * rotating image.
 */
private fun toBannerNews(moduleModel: ModuleModel, type: Int, categoryModel: CategoryModel): NewsModel {
    val newsModel = NewsModel(type)
    newsModel.runimgs = moduleModel.basicData.map {
        basicToRunimg(it, categoryModel)
    }.toMutableList()
    return newsModel
}

/**
 * Built like toBannerNews, but after basicToRunimg each image's url is replaced by innerUrl and
 * its newstype (the item's jumpType) by the fixed 3000.
 */
private fun toBannerAds(moduleModel: ModuleModel, type: Int, categoryModel: CategoryModel): NewsModel {
    val newsModel = NewsModel(type)
    newsModel.runimgs = moduleModel.basicData.map {
        val runImgModel = basicToRunimg(it, categoryModel)
        runImgModel.url = it.innerUrl
        runImgModel.newstype = 3000
        runImgModel
    }.toMutableList()
    return newsModel
}

/**
 * Every item becomes a nested news entry built with style -1, so each keeps its own showStyle.
 */
private fun toTopNews(moduleModel: ModuleModel) = NewsModel(917).apply {
    this.topNews = moduleModel.basicData.map {
        toCommonNews(it, -1)
    }.toMutableList()
}

/**
 * Only showStyle 21–24 produce a CommunityListModel, each filling a different field named by its
 * type string. Any other value, inside or outside 21..29, returns null.
 */
private fun basicToCommunityListModule(basicModel: BasicDataModel): CommunityListModel? {
    return when (basicModel.showStyle) {
        in 21..29 -> {
            when (basicModel.showStyle) {
                21 -> {
                    CommunityListModel().apply {
                        this.type = "newsVote"
                        this.title = basicModel.showTitle
                        this.newsVote = toVoteNews(basicModel)
                    }
                }
                22 -> {
                    CommunityListModel().apply {
                        this.type = "timelineMomentTag"
                        this.title = basicModel.showTitle
                        this.timelineMomentTag = basicToTagPostList(basicModel, "MOMENT")
                    }
                }
                23 -> {
                    CommunityListModel().apply {
                        this.type = "timelineDeputyTag"
                        this.title = basicModel.showTitle
                        this.timelineDeputyTag = basicToTagPostList(basicModel, "DEPUTY")
                    }
                }
                24 -> {
                    CommunityListModel().apply {
                        this.type = "timelineAskPost"
                        this.title = basicModel.showTitle
                        this.timelineAskPost = basicToPostCommentList(basicModel)
                    }
                }
                else -> null
            }
        }

        else -> null
    }
}

/**
 * The same type string ("MOMENT" or "DEPUTY") is written on the community and on each of its
 * posts.
 */
private fun basicToTagPostList(basicModel: BasicDataModel, type: String): CommunityModel {
    val communityModel = CommunityModel()
    communityModel.id = basicModel.id
    communityModel.url = basicModel.innerUrl
    communityModel.type = type
    communityModel.posts = basicModel.basicData?.map {
        basicToPostModel(it, type)
    }?.toMutableList()
    return communityModel
}

private fun basicToPostModel(basicModel: BasicDataModel, type: String): PostModel {
    val postModel = PostModel()
    postModel.id = basicModel.id
    postModel.type = type
    postModel.content = basicModel.showTitle
    postModel.memberId = basicModel.memberId
    postModel.memberNickname = basicModel.nickName
    postModel.memberPhoto = basicModel.memberHead
    // Null media leaves files null rather than empty.
    postModel.files = basicModel.media?.map {
        basicMediaToPostFile(it)
    }?.toMutableList()
    return postModel
}

/**
 * Fills comments instead of posts and always tags the community "ASK".
 */
private fun basicToPostCommentList(basicModel: BasicDataModel): CommunityModel {
    val communityModel = CommunityModel()
    communityModel.id = basicModel.id
    communityModel.url = basicModel.innerUrl
    communityModel.type = "ASK"
    communityModel.comments = basicModel.commentData?.map {
        basicCommentDataToPostComment(it)
    }?.toMutableList()
    return communityModel
}

private fun basicCommentDataToPostComment(comment: CommentDataModel) = PostCommentModel().apply {
    this.id = comment.id
    this.content = comment.content
    this.nickname = comment.nickName
    this.photo = comment.memberHead
    this.imgPath = comment.showImg
    this.memberId = comment.memberId
}

private fun basicMediaToPostFile(media: MediaModel) = PostFileModel().apply {
    this.coverPath = media.coverPath
    this.filePath = media.filePath
    this.width = media.width
    this.height = media.height
}

private fun basicVoteDataToNewsVoteExt(vote: VoteDataModel) = VoteExtModel().apply {
    // The numeric ids are stored as strings.
    this.id = vote.chooseId.toString()
    this.voteid = vote.voteId.toString()
    this.body = vote.title
    this.count = vote.count
    this.voteState = vote.voteState
}


/**
 * The background is the file path of the first media entry whose type is "image". The comments are
 * taken from commentData.
 */
private fun basicToHotReview(basicModel: BasicDataModel): HotReviewModel {
    return HotReviewModel().apply {
        this.id = basicModel.id
        this.background = basicModel.media?.firstOrNull { it.type == "image" }?.filePath
        this.title = basicModel.showTitle
        this.intentValue = basicModel.innerUrl
        // Every comment gets the parent item's innerUrl, so tapping a comment opens the same
        // target as the review.
        this.reviewList = basicModel.commentData?.map { basicCommentToNewsComment(it, basicModel.innerUrl) }?.toMutableList()
    }
}

private fun basicCommentToNewsComment(comment: CommentDataModel, innerUrl: String?) = CommentModel().apply {
    this.id = comment.id
    this.username = comment.nickName
    this.userid = comment.memberId
    this.userphoto = comment.memberHead
    this.body = comment.content
    this.intentValue = innerUrl
}

/**
 * exts is built with style -1, so its showstyle is the item's own. imgpath is the first "image"
 * media, or null when there is none.
 */
private fun basicToRunimg(basicModel: BasicDataModel, categoryModel: CategoryModel): RunimgModel {
    val runimgModel = RunimgModel()
    runimgModel.categoryid = categoryModel.id
    runimgModel.newsid = basicModel.id
    runimgModel.exts = basicToNewsPubExtModel(basicModel, -1)
    runimgModel.color = basicModel.backgroundColor
    runimgModel.imgpath = basicModel.media?.firstOrNull { it.type == "image" }?.filePath
    runimgModel.newstype = basicModel.jumpType
    runimgModel.summary = basicModel.showTitle
    runimgModel.url = basicModel.url
    return runimgModel
}

/**
 * Fills a NewsModel from one data item. A positive showStyle overrides the item's own style, and
 * zero or negative keeps it. otherConfig runs last, so it can overwrite any field set here,
 * including listvideo.
 */
fun toCommonNews(basicModel: BasicDataModel, showStyle: Int, otherConfig: ((NewsModel) -> Unit)? = null): NewsModel {
    val newsModel = NewsModel()
    newsModel.id = basicModel.id
    newsModel.dataId = basicModel.dataId
    newsModel.title = basicModel.showTitle
    newsModel.htmlbody = null
    newsModel.digest = basicModel.shareInfo?.desc
    newsModel.shorttitle = basicModel.showTitle
    newsModel.newsPubExt = basicToNewsPubExtModel(basicModel, showStyle)
    newsModel.source = basicModel.source
    newsModel.author = basicModel.author
    newsModel.labels = basicModel.labels
    // Every item built here starts with topFlag 0 and no htmlbody. The digest comes from the share
    // description.
    newsModel.topFlag = 0
    newsModel.publishTime = basicModel.publishTime
    basicModel.url = basicModel.url
    newsModel.isSupported = basicModel.isLove
    newsModel.listpic = toNewsPictureList(basicModel.media)
    newsModel.listvideo = toNewsVideoList(basicModel.media)
    // Uses the first picture if any, else the first video's cover, else null. An item with only a
    // video gives its coverPath.
    newsModel.newsPubExt.faceimgpath = when {
        !newsModel.listpic.isNullOrEmpty() -> newsModel.listpic!![0]?.filePath
        !newsModel.listvideo.isNullOrEmpty() -> newsModel.listvideo!![0]?.videothumbpath
        else -> null
    }
    newsModel.category = toNewsCategory(basicModel.publisher)
    newsModel.airecResultItem = basicModel.aiRecData
    otherConfig?.invoke(newsModel)
    return newsModel
}

private fun basicToNewsPubExtModel(basicModel: BasicDataModel, showStyle: Int): NewsPubExtModel {
    return NewsPubExtModel().apply {
        this.type = basicModel.jumpType
        // For example, toCommonNews(item, 8) yields showstyle 8, while toCommonNews(item, -1)
        // keeps item.showStyle.
        this.showstyle = if (showStyle <= 0) basicModel.showStyle else showStyle
        this.liveId = basicModel.liveId
        // A non-empty liveUrl takes priority over the regular url.
        this.url = if (basicModel.liveUrl.isNullOrEmpty()) basicModel.url else basicModel.liveUrl
        this.heatCount = basicModel.hotCount
        this.reviewcount = basicModel.commentCount
        this.lovecount = basicModel.loveCount
        this.isLoveLogoState = basicModel.isEnableLove
        // Without shareInfo the share fields and the redirect path stay at the model's defaults.
        basicModel.shareInfo?.let {
            this.shareUrl = it.shareUrl
            this.sharelogo = it.shareLogo
            this.wxUserName = it.wxUserName
            setWxRedirectPath(it.wxRedirectPath)
        }
    }
}

private fun toNewsVideoList(media: List<MediaModel>?): MutableList<NewsMediaModel>? {
    // Keeps only entries typed "video". A null media list gives null, while a list with no videos
    // gives an empty list.
    return media?.filter {
        it.type == "video"
    }?.map {
        NewsMediaModel().apply {
            this.width = it.width
            this.height = it.height
            this.filePath = it.filePath
            this.videothumbpath = it.coverPath
            this.playtime = it.showDuration
            this.duration = it.duration
        }
    }?.toMutableList()
}

/**
 * Same as toNewsVideoList but for "image" entries, copying only size and path.
 */
private fun toNewsPictureList(media: List<MediaModel>?): MutableList<NewsMediaModel>? {
    return media?.filter {
        it.type == "image"
    }?.map {
        NewsMediaModel().apply {
            this.width = it.width
            this.height = it.height
            this.filePath = it.filePath
        }
    }?.toMutableList()
}

/**
 * 将[BasicDataModel]转换为AdsModel
 */
private fun basicToAdsModel(basicModel: BasicDataModel) = AdsModel().apply {
    this.id = basicModel.id
    this.imgPath = basicModel.media?.getOrNull(0)?.filePath
    this.imgpath = this.imgPath
    this.url = basicModel.innerUrl
    this.title = basicModel.showTitle
}

/**
 * All ad builders map every basic item in order, and each uses its own NewsModel type and target
 * field.
 */
private fun toOneAdvertisement(module: ModuleModel) = NewsModel(963).apply {
    this.secondTopAds = module.basicData?.map { basicToAdsModel(it) }?.toMutableList()
}

private fun toScrollAdvertisement(module: ModuleModel) = NewsModel(923).apply {
    this.advBanner = module.basicData?.map { basicToAdsModel(it) }?.toMutableList()
}

private fun toScroll2TagAdvertisement(module: ModuleModel) = NewsModel(975).apply {
    this.advBanner2 = module.basicData?.map { basicToAdsModel(it) }?.toMutableList()
}

/**
 * These two builders make category entries instead of ads, for rows of four (912) or of the area
 * type 103.
 */
private fun toOneLine4Advertisement(module: ModuleModel) = NewsModel(912).apply {
    this.areaFour = module.basicData?.map { basicToCategoryModel(it) }?.toMutableList()
}

private fun toOneLine5Advertisement(module: ModuleModel) = NewsModel(103).apply {
    this.area = module.basicData?.map { basicToCategoryModel(it) }?.toMutableList()
}

private fun toScrollTagAdvertisement(module: ModuleModel) = NewsModel(962).apply {
    this.dataMidTags = module.basicData?.map { basicToAdsModel(it) }?.toMutableList()
}

private fun toScrollVideo(module: ModuleModel,type: Int) = NewsModel(type).apply {
    this.scrollVideos = module.basicData?.map { basicItem ->
        toCommonNews(basicItem, -1) { it.newFragmentType = type }
    }?.toMutableList()
}

/**
 * The image is the first media entry of any type, or null when media is null or empty.
 */
private fun basicToCategoryExtModel(basicModel: BasicDataModel): CategoryExtModel {
    return CategoryExtModel().apply {
        this.imgpath = basicModel.media?.getOrNull(0)?.filePath
        this.subscriptionname = basicModel.showTitle
    }
}

private fun basicToCategoryModel(basicModel: BasicDataModel): CategoryModel {
    return CategoryModel().apply {
        this.name = basicModel.showTitle
        this.categoryExt = basicToCategoryExtModel(basicModel)
        this.redirectUrl = basicModel.innerUrl
        // Every category built from data gets redirectType 1 and redirects to innerUrl.
        this.redirectType = 1
    }
}

private fun toNewsCategory(publisher: PublisherModel?): CategoryModel? {
    // A category is made only for publisher types "NEWS_CATEGORY" and "NEWS_SOURCE". Any other
    // type, or a null publisher, gives null.
    return if (null != publisher && (publisher.type == "NEWS_CATEGORY" || publisher.type == "NEWS_SOURCE"))
        CategoryModel().apply {
            // An id that does not parse as an Int becomes 0.
            this.id = publisher.id.toIntOrNull() ?: 0
            this.name = publisher.name
            this.categoryExt = CategoryExtModel().apply {
                this.imgpath = publisher.avatar
            }

        }
    else null
}

/**
 * Sorts items by showStyle: 12 fills the activity list and 13 the hot words. Other styles are
 * ignored, and a later item of the same style replaces the earlier list. The HotInfo is attached
 * even when no item matched.
 */
private fun toHotInfo(module: ModuleModel?): NewsModel {
    return NewsModel(961).apply {
        val hotInfo = HotInfo()
        module?.basicData?.forEach { basic ->
            when (basic.showStyle) {
                12 -> {
                    hotInfo.activityList = basic.basicData?.map {
                        ActivityBean().apply {
                            this.url = it.innerUrl
                            this.title = it.showTitle
                        }
                    }?.toMutableList()
                }
                13 -> {
                    hotInfo.hotWords = basic.basicData?.map {
                        HotWordModel().apply {
                            this.keyWord = it.showTitle
                        }
                    }?.toMutableList()
                }
            }
        }
        this.hotInfo = hotInfo
    }
}
