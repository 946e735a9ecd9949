/*
 * Carries a user's points summary: total and remaining points, a task list, check-in details,
 * today's check-in status and a day count, as plain fields with accessors and no logic or checks.
 */
package com.garlevel.fs_plus.model;

import java.util.ArrayList;

public class PointModel {
    //    用户积分
    private int account;
    //    任务列表
    private ArrayList<TaskModel> tasks;
    //    剩余积分
    private int surplusPoints;
    //    签到信息
    private CheckModel checkIn;
    //    今日签到
    private int todayCheckInStatus;
    //    签到天数
    private int checkInDays;
    //    当月1号周				1 2 3 4 5 6 7 8 9     日 一 二 三 四 五 六
    private String checkInCurrentMonth;

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }


    /**
     * Returns the stored list itself, so changes made through it by a caller show up here; it is
     * null if setTasks never ran.
     */
    public ArrayList<TaskModel> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<TaskModel> tasks) {
        this.tasks = tasks;
    }

    public int getSurplusPoints() {
        return surplusPoints;
    }

    public void setSurplusPoints(int surplusPoints) {
        this.surplusPoints = surplusPoints;
    }

    public CheckModel getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(CheckModel checkIn) {
        this.checkIn = checkIn;
    }

    /**
     * An int that stays 0 until set; this class gives no meaning to its values.
     */
    public int getTodayCheckInStatus() {
        return todayCheckInStatus;
    }

    public void setTodayCheckInStatus(int todayCheckInStatus) {
        this.todayCheckInStatus = todayCheckInStatus;
    }

    public int getCheckInDays() {
        return checkInDays;
    }

    public void setCheckInDays(int checkInDays) {
        this.checkInDays = checkInDays;
    }

    /**
     * Returned exactly as stored; nothing in this class parses or checks the string.
     */
    public String getCheckInCurrentMonth() {
        return checkInCurrentMonth;
    }

    public void setCheckInCurrentMonth(String checkInCurrentMonth) {
        this.checkInCurrentMonth = checkInCurrentMonth;
    }
}
