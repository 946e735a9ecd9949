/*
 * Serializable bundle of lists shown before a search runs: search entries, hot words, banner ads,
 * videos and hot tags.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

public class BeforeSearchInfo implements Serializable {

    public List<DajiaSouModel> hotSearchList;
    public List<HotWordModel> hotWordList;
    public List<AdsModel> banners;
    public List<NewsModel> videoList;
    public List<PostTagModel> hotTags;

}
