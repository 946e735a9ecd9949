/*
 * Deserializes the whole JSON passed to parseJson into a TopicInfoModel, takes its topic and
 * advertisement, and flattens the topic's cards into one list of NewsModel rows for display. The
 * index of each card's title row is written onto the card and appended to pl, so the rows to pin
 * can be found by position. getContentName returns null and parseInfo is empty.
 */
package com.garlevel.fs_plus.response;

import com.garlevel.baselib.entity.BaseResponse;
import com.garlevel.fs_plus.app.App;
import com.garlevel.fs_plus.model.NewsModel;
import com.garlevel.fs_plus.model.TimelineAdvertisementModel;
import com.garlevel.fs_plus.model.TopicCardNewsModel;
import com.garlevel.fs_plus.model.TopicCardsModel;
import com.garlevel.fs_plus.model.TopicInfoModel;
import com.garlevel.fs_plus.model.TopicNewsModel;

import java.util.ArrayList;
import java.util.List;

public class TopicNewsResponse extends BaseResponse {
    public TopicInfoModel topicInfoModel;
    public List<NewsModel> list;//转化后的UI数据
    public TopicNewsModel model;
    public TimelineAdvertisementModel advertisement;
    /**
     * Holds the indexes into list of the card title rows, in card order.
     */
    public ArrayList<Integer> pl = new ArrayList<>();//要浮动的集合

    @Override
    public String getContentName() {
        return null;//无跟属性
    }

    @Override
    public void parseJson(String json) {
        topicInfoModel = App.getGson().fromJson(json, TopicInfoModel.class);
        model = topicInfoModel.getTopic();
        advertisement = topicInfoModel.getAdvertisement();
        // With no cards, list stays null rather than empty and pl stays empty.
        if (model.getTopicCards() != null && model.getTopicCards().size() > 0) {
            list = new ArrayList<>(5);
            for (TopicCardsModel temp : model.getTopicCards()) {
                // Each card adds a title row, then its non-null news, then a footer row with the
                // card id and the last non-null news sno. A card with no non-null news adds only the title.
                int pos = list.size();
                // For two cards with 2 and 0 non-null news, the first title lands at 0, its news
                // at 1 and 2, its footer at 3, and the second title at 4, so pl becomes [0, 4].
                temp.setPosition(pos);
                list.add(new NewsModel(temp.getTitle()));
                pl.add(pos);
                if (temp.getTopicCardNews() != null && temp.getTopicCardNews().size() > 0) {
                    NewsModel last = null;
                    for (TopicCardNewsModel news : temp.getTopicCardNews()) {
                        // Null entries and entries without news are skipped, so they take no
                        // index.
                        if (news!=null && news.getNews()!=null) {
                            list.add(news.getNews());
                            last = news.getNews();
                        }
                    }
                    if (last != null) {
                        int sno = last.getSno();
                        list.add(new NewsModel(temp.getTitle(),temp.getId(),sno));
                    }
                }
            }

        }
    }

    @Override
    public void parseInfo(String json) {
    }
}
