/*
 * Container for a category screen's data: a tree of category types, top categories, one timeline
 * advertisement, a single category with its display config, and subscription categories. The
 * fields types, topCategores and advertisement are public and also have accessors. The fields
 * category and categoryConfig are private and reached only through their getters and setters. The
 * field subscriptionCategories is public and has no accessors.
 */
package com.garlevel.fs_plus.model;

import java.util.List;

public class CategoryDataInfo {

    public List<CategoryTreeInfo> types;
    public List<CategoryModel> topCategores;
    public TimelineAdvertisementModel advertisement;
    private CategoryModel category;
    /**
     * Holds the flags that decide which recommended, hot and latest sections are shown; see
     * FoshanHaoCategoryConfig.
     */
    private FoshanHaoCategoryConfig categoryConfig;
    public List<CategoryModel> subscriptionCategories;

    public List<CategoryTreeInfo> getTypes() {
        return types;
    }

    public void setTypes(List<CategoryTreeInfo> types) {
        this.types = types;
    }

    public List<CategoryModel> getTopCategores() {
        return topCategores;
    }

    public void setTopCategores(List<CategoryModel> topCategores) {
        this.topCategores = topCategores;
    }

    public TimelineAdvertisementModel getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(TimelineAdvertisementModel advertisement) {
        this.advertisement = advertisement;
    }

    public CategoryModel getCategory() {
        return category;
    }

    public void setCategory(CategoryModel category) {
        this.category = category;
    }

    public FoshanHaoCategoryConfig getCategoryConfig() {
        return categoryConfig;
    }

    public void setCategoryConfig(FoshanHaoCategoryConfig categoryConfig) {
        this.categoryConfig = categoryConfig;
    }
}
