/*
 * Holds one activity's code, type, lottery type and display texts, and carries them between
 * Android components as a Parcelable. Plain getters and setters fill it. writeToParcel and the
 * Parcel constructor must handle the seven fields in one shared order, and CREATOR is what the
 * platform calls to rebuild an instance.
 */
package com.garlevel.fs_plus.system.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonActivityModel implements Parcelable{
    private String activityCode;  // 	Y 	String 	活动编码
    /**
     * Only the value 1 is given a meaning in this class, through isLottery.
     */
    private int type ;   // Y 	Number 	活动类型 :1 是抽奖

    private int lotteryType;              // 抽奖类型



    public int getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRedpackMessage() {
        return redpackMessage;
    }

    public void setRedpackMessage(String redpackMessage) {
        this.redpackMessage = redpackMessage;
    }

    public String getRedpackMissMessage() {
        return redpackMissMessage;
    }

    public void setRedpackMissMessage(String redpackMissMessage) {
        this.redpackMissMessage = redpackMissMessage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String description;           // 活动说明
    private String redpackMessage;        // 成功提示信息
    private String redpackMissMessage;     //失败提示信息
    private String remark;                 // 显示给用户看的备注

    public CommonActivityModel() {
    }

    public CommonActivityModel(String activityCode, int type) {
        this.activityCode = activityCode;
        this.type = type;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Tests type alone: type 1 gives true, and lotteryType plays no part, so type 2 gives false
     * whatever its lotteryType.
     */
    public boolean isLottery(){
        return 1 == type;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor exactly; a field
        // added, removed or swapped on only one side shifts every later read.
        dest.writeString(this.activityCode);
        dest.writeInt(this.type);
        dest.writeInt(this.lotteryType);
        dest.writeString(this.description);
        dest.writeString(this.redpackMessage);
        dest.writeString(this.redpackMissMessage);
        dest.writeString(this.remark);
    }

    /**
     * Reads back in writeToParcel's order; strings come back as they were written, null included.
     */
    protected CommonActivityModel(Parcel in) {
        this.activityCode = in.readString();
        this.type = in.readInt();
        this.lotteryType = in.readInt();
        this.description = in.readString();
        this.redpackMessage = in.readString();
        this.redpackMissMessage = in.readString();
        this.remark = in.readString();
    }

    /**
     * Parcelable requires this static field; newArray only sizes an empty array.
     */
    public static final Creator<CommonActivityModel> CREATOR = new Creator<CommonActivityModel>() {
        @Override
        public CommonActivityModel createFromParcel(Parcel source) {
            return new CommonActivityModel(source);
        }

        @Override
        public CommonActivityModel[] newArray(int size) {
            return new CommonActivityModel[size];
        }
    };
}
