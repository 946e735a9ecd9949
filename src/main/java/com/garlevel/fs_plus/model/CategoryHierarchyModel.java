/*
 * Groups the data behind the app's category navigation: several CategoryModel lists (top, area,
 * left, lookAndlisten, lesson), hot words, and separate AdsModel lists for the general, personal,
 * settings, first-category and area-top slots. Each list is a private field reached only through
 * its getter and setter. Neither copies the list, so callers share the stored instance and changes
 * they make to it are visible here.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class CategoryHierarchyModel {

    /**
     * Every field stays null until its setter runs; no getter replaces a missing list with an
     * empty one.
     */
    private List<CategoryModel> topCategories;
    private List<HotWordModel> hotWords;
    private List<CategoryModel> area;
    private List<CategoryModel> left;
    private List<CategoryModel> lookAndlisten;
    private List<CategoryModel> lesson;//课堂
    private List<AdsModel> ads;
    private List<AdsModel> personalAd;
    private List<AdsModel> settingsAd;
    private List<AdsModel> firstCategoryAd;

    /**
     * These accessors appear above the areaTopAd field they use, which Java allows because the
     * order of member declarations has no effect on access.
     */
    public List<AdsModel> getAreaTopAd() {
        return areaTopAd;
    }

    public void setAreaTopAd(List<AdsModel> areaTopAd) {
        this.areaTopAd = areaTopAd;
    }

    /**
     * Read and written only through getAreaTopAd and setAreaTopAd.
     */
    private List<AdsModel> areaTopAd;

    public List<AdsModel> getFirstCategoryAd() {
        return firstCategoryAd;
    }

    public void setFirstCategoryAd(List<AdsModel> firstCategoryAd) {
        this.firstCategoryAd = firstCategoryAd;
    }

    public List<CategoryModel> getLesson() {
        return lesson;
    }

    public void setLesson(List<CategoryModel> lesson) {
        this.lesson = lesson;
    }

    public List<AdsModel> getPersonalAd() {
        return personalAd;
    }

    public void setPersonalAd(List<AdsModel> personalAd) {
        this.personalAd = personalAd;
    }

    public List<AdsModel> getSettingsAd() {
        return settingsAd;
    }

    public void setSettingsAd(List<AdsModel> settingsAd) {
        this.settingsAd = settingsAd;
    }

    public List<AdsModel> getAds() {
        return ads;
    }

    public void setAds(List<AdsModel> ads) {
        this.ads = ads;
    }

    public List<HotWordModel> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<HotWordModel> hotWords) {
        this.hotWords = hotWords;
    }

    public List<CategoryModel> getArea() {
        return area;
    }

    public void setArea(List<CategoryModel> area) {
        this.area = area;
    }

    public List<CategoryModel> getLeft() {
        return left;
    }

    public void setLeft(List<CategoryModel> left) {
        this.left = left;
    }

    public List<CategoryModel> getLookAndlisten() {
        return lookAndlisten;
    }

    public void setLookAndlisten(List<CategoryModel> lookAndlisten) {
        this.lookAndlisten = lookAndlisten;
    }

    public List<CategoryModel> getTopCategories() {
        return topCategories;
    }

    public void setTopCategories(List<CategoryModel> topCategories) {
        this.topCategories = topCategories;
    }

}
