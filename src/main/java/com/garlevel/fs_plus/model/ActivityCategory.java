/*
 * Serializable record for one activity entry, with an ordering number, image, video and web links,
 * a time window, summary and details text, and a location, all held in public fields.
 */
package com.garlevel.fs_plus.model;

import java.io.Serializable;

public class ActivityCategory implements Serializable {
    public int  id;
    public int  sno;
    public String imgPath;
    public String url;
    public String  videoPath;
    public String interfacePath;// 接口地址
    public String source;// 来源
    /**
     * Start and end times are kept as raw strings; nothing in this class parses them or checks
     * their order.
     */
    public String  endTime;// 结束时间
    public String startTime;// 开始时间
    public String  summary;// 摘要
    public String  introduction;// 详情文本
    public String address;// 地址
    public String position;// 坐标
    public String title ;
    public String webUrl;
}
