/*
 * Top-level category payload. It wraps the CategoryHierarchyModel with an app-pass flag, an
 * AppColor, two navigation lists of ActivityCategory entries, splash-screen ads, a showLike value
 * and a share string. Some fields are public, some private, and some have accessors.
 */
package com.garlevel.fs_plus.model;

import java.util.ArrayList;
import java.util.List;

public class CategoryListModel {
    public CategoryHierarchyModel categoryHierarchy;
    /**
     * Holds false when the payload does not set it.
     */
    public boolean appToPass;
    public AppColor APPCOLOR;
    private List<ActivityCategory> navigationTopAds;//第二屏弹窗
    private List<ActivityCategory> navigationBottomAds;//第三屏弹窗
    /**
     * Declared as ArrayList rather than List, so any code that assigns it must supply an
     * ArrayList.
     */
    public ArrayList<AdsModel> adList;//屏幕启动画面
    /**
     * A boxed Integer, so it can be null and must be checked before it is unboxed.
     */
    public Integer showLike;
    public String shareRedPacket;

    public CategoryHierarchyModel getCategoryHierarchy() {
        return categoryHierarchy;
    }

    public void setCategoryHierarchy(CategoryHierarchyModel categoryHierarchy) {
        this.categoryHierarchy = categoryHierarchy;
    }

    public boolean isAppToPass() {
        return appToPass;
    }

    public void setAppToPass(boolean appToPass) {
        this.appToPass = appToPass;
    }

    public AppColor getAPPCOLOR() {
        return APPCOLOR;
    }

    public void setAPPCOLOR(AppColor APPCOLOR) {
        this.APPCOLOR = APPCOLOR;
    }

    public List<ActivityCategory> getNavigationTopAds() {
        return navigationTopAds;
    }

    public void setNavigationTopAds(List<ActivityCategory> navigationTopAds) {
        this.navigationTopAds = navigationTopAds;
    }

    public List<ActivityCategory> getNavigationBottomAds() {
        return navigationBottomAds;
    }

    public void setNavigationBottomAds(List<ActivityCategory> navigationBottomAds) {
        this.navigationBottomAds = navigationBottomAds;
    }
}
