/*
 * Holds the icon-entrance entries for each placement slot of a timeline screen as eighteen
 * independent lists of IconEntranceModel, each with a plain getter and setter. Nothing here
 * builds, filters or validates the lists. A slot that was never set stays null, and a set list is
 * kept by reference, so the caller and this object share the same list. Because the class is
 * Serializable, Java serialization writes every non-null list with its elements, and that works
 * only if those elements and list implementations can be serialized too.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class  TimelineAdvertisementModel implements Serializable {
    /**
     * The three floating slots are separate lists, and filling one has no effect on the others.
     */
    private List<IconEntranceModel> centralFloating;
    private List<IconEntranceModel> leftFloating;
    private List<IconEntranceModel> rightFloating;

    /**
     * These two horizontal slots are distinct from dataTopHorizontal further down, which is its
     * own field with its own accessors.
     */
    private List<IconEntranceModel> topHorizontal;
    private List<IconEntranceModel> bottomHorizontal;

    /**
     * Each of these lists may be null, empty or any length; no size is enforced here, even where a
     * name contains a number.
     */
    private List<IconEntranceModel> dataCategoryLogoFour;
    private List<IconEntranceModel> dataTopBanner;
    private List<IconEntranceModel> dataTopSmallBanner;
    private List<IconEntranceModel> dataTopLogoEight;
    private List<IconEntranceModel> dataTopLogoTen;
    private List<IconEntranceModel> dataBroadcast;
    private List<IconEntranceModel> dataMiddleHorizontal;
    private List<IconEntranceModel> dataMiddleBanner;
    private List<IconEntranceModel> dataIndexSix;
    private List<IconEntranceModel> dataTopHorizontal;
    /**
     * The last three slots use the same element type as the layout slots and are stored the same
     * way.
     */
    private List<IconEntranceModel> welfare;
    private List<IconEntranceModel> turnTable;
    private List<IconEntranceModel> pointsChange;


    /**
     * Returns the stored reference itself, so an unset slot returns null, and changes the caller
     * makes to the returned list are seen through this object.
     */
    public List<IconEntranceModel> getCentralFloating() {
        return centralFloating;
    }

    /**
     * Stores the argument as-is, with no copy and no null check, so passing null clears the slot.
     */
    public void setCentralFloating(List<IconEntranceModel> centralFloating) {
        this.centralFloating = centralFloating;
    }

    public List<IconEntranceModel> getLeftFloating() {
        return leftFloating;
    }

    public void setLeftFloating(List<IconEntranceModel> leftFloating) {
        this.leftFloating = leftFloating;
    }

    public List<IconEntranceModel> getRightFloating() {
        return rightFloating;
    }

    public void setRightFloating(List<IconEntranceModel> rightFloating) {
        this.rightFloating = rightFloating;
    }

    public List<IconEntranceModel> getTopHorizontal() {
        return topHorizontal;
    }

    public void setTopHorizontal(List<IconEntranceModel> topHorizontal) {
        this.topHorizontal = topHorizontal;
    }

    public List<IconEntranceModel> getBottomHorizontal() {
        return bottomHorizontal;
    }

    public void setBottomHorizontal(List<IconEntranceModel> bottomHorizontal) {
        this.bottomHorizontal = bottomHorizontal;
    }

    public List<IconEntranceModel> getDataCategoryLogoFour() {
        return dataCategoryLogoFour;
    }

    public void setDataCategoryLogoFour(List<IconEntranceModel> dataCategoryLogoFour) {
        this.dataCategoryLogoFour = dataCategoryLogoFour;
    }

    public List<IconEntranceModel> getDataTopBanner() {
        return dataTopBanner;
    }

    public void setDataTopBanner(List<IconEntranceModel> dataTopBanner) {
        this.dataTopBanner = dataTopBanner;
    }

    public List<IconEntranceModel> getDataTopSmallBanner() {
        return dataTopSmallBanner;
    }

    public void setDataTopSmallBanner(List<IconEntranceModel> dataTopSmallBanner) {
        this.dataTopSmallBanner = dataTopSmallBanner;
    }

    public List<IconEntranceModel> getDataTopLogoEight() {
        return dataTopLogoEight;
    }

    public void setDataTopLogoEight(List<IconEntranceModel> dataTopLogoEight) {
        this.dataTopLogoEight = dataTopLogoEight;
    }

    public List<IconEntranceModel> getDataTopLogoTen() {
        return dataTopLogoTen;
    }

    public void setDataTopLogoTen(List<IconEntranceModel> dataTopLogoTen) {
        this.dataTopLogoTen = dataTopLogoTen;
    }

    public List<IconEntranceModel> getDataBroadcast() {
        return dataBroadcast;
    }

    public void setDataBroadcast(List<IconEntranceModel> dataBroadcast) {
        this.dataBroadcast = dataBroadcast;
    }

    public List<IconEntranceModel> getDataMiddleHorizontal() {
        return dataMiddleHorizontal;
    }

    public void setDataMiddleHorizontal(List<IconEntranceModel> dataMiddleHorizontal) {
        this.dataMiddleHorizontal = dataMiddleHorizontal;
    }

    public List<IconEntranceModel> getDataMiddleBanner() {
        return dataMiddleBanner;
    }

    public void setDataMiddleBanner(List<IconEntranceModel> dataMiddleBanner) {
        this.dataMiddleBanner = dataMiddleBanner;
    }

    public List<IconEntranceModel> getDataIndexSix() {
        return dataIndexSix;
    }

    public void setDataIndexSix(List<IconEntranceModel> dataIndexSix) {
        this.dataIndexSix = dataIndexSix;
    }

    /**
     * Reads only dataTopHorizontal; topHorizontal is a separate value and is never used as a
     * fallback.
     */
    public List<IconEntranceModel> getDataTopHorizontal() {
        return dataTopHorizontal;
    }

    public void setDataTopHorizontal(List<IconEntranceModel> dataTopHorizontal) {
        this.dataTopHorizontal = dataTopHorizontal;
    }

    public List<IconEntranceModel> getWelfare() {
        return welfare;
    }

    public void setWelfare(List<IconEntranceModel> welfare) {
        this.welfare = welfare;
    }

    public List<IconEntranceModel> getTurnTable() {
        return turnTable;
    }

    public void setTurnTable(List<IconEntranceModel> turnTable) {
        this.turnTable = turnTable;
    }

    public List<IconEntranceModel> getPointsChange() {
        return pointsChange;
    }

    public void setPointsChange(List<IconEntranceModel> pointsChange) {
        this.pointsChange = pointsChange;
    }
}
