/*
 * Three display flags for a category screen: whether to show the recommended, hot and latest
 * category sections. Each is a private boolean with a getter and setter. All three default to
 * false, so an unset config reports every section as off.
 */
package com.garlevel.fs_plus.model;

public class FoshanHaoCategoryConfig {
    private boolean showRecommendCategory;
    private boolean showHotCategory;
    private boolean showLastestCategory;

    public boolean isShowRecommendCategory() {
        return showRecommendCategory;
    }

    public void setShowRecommendCategory(boolean showRecommendCategory) {
        this.showRecommendCategory = showRecommendCategory;
    }

    public boolean isShowHotCategory() {
        return showHotCategory;
    }

    public void setShowHotCategory(boolean showHotCategory) {
        this.showHotCategory = showHotCategory;
    }

    public boolean isShowLastestCategory() {
        return showLastestCategory;
    }

    public void setShowLastestCategory(boolean showLastestCategory) {
        this.showLastestCategory = showLastestCategory;
    }
}
