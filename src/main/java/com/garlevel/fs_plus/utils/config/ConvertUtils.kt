/*
 * Turns a configured module's basic-data entries into one NewsModel that holds them as top news.
 * convertTopNews builds the container with empty topNews, listvideo and listpic lists and appends
 * one converted item per entry in order, so a null basicData gives a container with empty lists.
 * convertNewsPubExtModel copies the title, id and jump settings into a NewsPubExtModel, then sorts
 * each media entry into the item's video or picture list.
 */
package com.garlevel.fs_plus.utils.config

import com.garlevel.fs_plus.model.NewsMediaModel
import com.garlevel.fs_plus.model.NewsModel
import com.garlevel.fs_plus.model.NewsPubExtModel
import com.garlevel.fs_plus.model.config.BasicDataModel
import com.garlevel.fs_plus.model.config.MediaModel
import com.garlevel.fs_plus.model.config.ModuleModel

object ConvertUtils {

    /**
     * 配置转换
     * @param model
     */
    @JvmStatic
    fun convertTopNews(model: ModuleModel): NewsModel {
        val newsList = NewsModel(917)
        newsList.topNews = ArrayList()
        newsList.listvideo = ArrayList()
        newsList.listpic = ArrayList()
        //转换数据
        model.basicData?.forEach {
            newsList.topNews.add(convertNewsPubExtModel(it))
        }
        return newsList
    }

    /**
     * 将配置数据转换为新闻
     * @param basicData
     * @return model
     */
    private fun convertNewsPubExtModel(basicData: BasicDataModel): NewsModel {
        val news = NewsModel()
        news.shorttitle = basicData.showTitle
        news.id = basicData.id
        val pubExtModel = NewsPubExtModel()
        pubExtModel.type = basicData.jumpType
        pubExtModel.url = basicData.url
        pubExtModel.liveId = basicData.liveId
        //只有一张图片时作为封面图
        pubExtModel.faceimgpath = if (basicData.media.size == 1 && "image" == basicData.media[0].type) {
            basicData.media[0].filePath
        } else {
            ""
        }
        news.newsPubExt = pubExtModel
        //处理资源
        for (mediaModel in basicData.media) {
            //处理视频
            if ("video" == mediaModel.type) {
                val video = NewsMediaModel()
                video.width = mediaModel.width
                video.height = mediaModel.height
                video.filePath = mediaModel.filePath
                video.videothumbpath = mediaModel.coverPath
                video.playtime = mediaModel.showDuration
                news.listvideo.add(video)
            } else {
                //处理图集
                val pic = NewsMediaModel()
                pic.width = mediaModel.width
                pic.height = mediaModel.height
                pic.filePath = mediaModel.filePath
                news.listpic.add(pic)
            }
        }
        return news
    }
}
