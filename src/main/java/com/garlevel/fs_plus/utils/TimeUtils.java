/*
 * Turns date strings and epoch milliseconds into display text. The parsing methods pick a pattern
 * by counting colons and compare the result with the device clock. They return a relative label, a
 * today or tomorrow label, or a formatted date, and return an empty string when the input is empty
 * or does not parse. The three shared static formatters back the getTimeStr overloads, while the
 * parsing methods build new formatters on each call.
 */
package com.garlevel.fs_plus.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
	/**
	 * Used by getTimeStr, getTimeStr2 and both getTimeStr3 overloads, so changing a pattern here
	 * changes every caller of those methods.
	 */
	public static SimpleDateFormat sdfShort = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
	public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	public static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public static String getCommentTextTime(String time) {
		if(TextUtils.isEmpty(time)){
			return "";
		}
		String resultText = null;
		SimpleDateFormat dateFormat = null;
		// The indexes are equal for zero colons (both -1) or one colon, so 'yyyy-MM-dd HH:mm' is
		// tried. Two or more colons use the seconds pattern, and a bare date with no time fails to
		// parse.
		if (time.indexOf(":") == time.lastIndexOf(":")) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		} else {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		}
		SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date paramsTime = null;
		try {
			paramsTime = dateFormat.parse(time);
			// Whole seconds elapsed since the given time. A future time gives a negative value, so
			// seconds/60 is at most 0 and the just-now label is used.
			long seconds = (new Date().getTime() - paramsTime.getTime())/1000;
			// Integer division truncates. Exactly 3600 s stays here as 60 minutes, while 5400 s
			// falls through to the hour branch as 5400/3600 = 1 hour.
			if(seconds <= 3600){
				if(seconds/60 <= 0){
					resultText = "刚刚";
				}else{
					resultText = seconds/60 + "分钟前";
				}
			}else if(seconds <= 86400){
				resultText = seconds/3600 + "小时前";
			}else{
				// Times older than a day get an empty label here, whereas getTextTime formats the
				// date instead.
				resultText = "";
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// resultText is still null only when parsing failed.
		if(resultText==null){
			return "";
		}
		return resultText;
	}
	public static boolean isCurrentTimeInInterval(String beginTimeStr, String endTimeStr) {
		// Uses the default locale. Parsing with only HH:mm puts all three times on the same epoch
		// day, so only clock time is compared.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		try {
			Date currentTime = new Date();

			Date beginTime = sdf.parse(beginTimeStr);
			Date endTime = sdf.parse(endTimeStr);
			Date currentTimeOnly = sdf.parse(sdf.format(currentTime));

			// Both bounds are exclusive, so exactly beginTimeStr or endTimeStr returns false, as
			// does a parse failure.
			if (currentTimeOnly.after(beginTime) && currentTimeOnly.before(endTime)) {
				return true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
	public static String getTextTime(String time) {
		if(TextUtils.isEmpty(time)){
			return "";
		}
		String resultText = null;
		SimpleDateFormat dateFormat = null;
		if (time.indexOf(":") == time.lastIndexOf(":")) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		} else {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		}
		SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date paramsTime = null;
		try {
			paramsTime = dateFormat.parse(time);
			long seconds = (new Date().getTime() - paramsTime.getTime())/1000;
			if(seconds <= 3600){
				if(seconds/60 <= 0){
					resultText = "刚刚";
				}else{
					resultText = seconds/60 + "分钟前";
				}
			}else if(seconds <= 86400){
				resultText = seconds/3600 + "小时前";
			}else{
				// The one formatter is reconfigured step by step. It first extracts the year, then
				// switches to 'MM-dd HH:mm' for the current year or 'yyyy-MM-dd HH:mm' otherwise,
				// so these calls must stay in this order.
				dateFormat1.applyLocalizedPattern("yyyy");
				String nowYear = dateFormat1.format(new Date(System.currentTimeMillis()));    // 系统当前时间
				String paramsYear = dateFormat1.format(paramsTime);
				if (nowYear.equals(paramsYear)) {
					dateFormat1.applyLocalizedPattern("MM-dd HH:mm");
				} else {
					dateFormat1.applyLocalizedPattern("yyyy-MM-dd HH:mm");
				}
				resultText = dateFormat1.format(paramsTime);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(resultText == null){
			return "";
		}
		return resultText;
	}
	public static String getDayString(String time) {
		if(TextUtils.isEmpty(time)){
			return "";
		}
		String resultText = "";
		SimpleDateFormat dateFormat = null;
		if (time.indexOf(":") == time.lastIndexOf(":")) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
		} else {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		}
		Date paramsTime = null;
		try {
			paramsTime = dateFormat.parse(time);
			Calendar c = Calendar.getInstance();
			// 获取时区偏移量
			int zoneOffset = c.getTimeZone().getRawOffset();
			// 系统当前时间的天数
			long nowDay = (System.currentTimeMillis() + zoneOffset) / (1000 * 3600 * 24);
			// 参数传递的时间天数
			long paramsDay = (paramsTime.getTime() + zoneOffset) / (1000 * 3600 * 24);
			// Adding the zone's raw offset turns UTC milliseconds into local day numbers. For
			// example, at UTC+8 the offset is 28,800,000 ms, added before dividing by 86,400,000.
			// A positive difference means the given time is in the future.
			int dayDiff = (int) (paramsDay - nowDay);

			// Only 0 and 1 get labels. Yesterday and every other day print as yyyy-MM-dd.
			if (dayDiff == 0) {
				resultText = "今天";
			} else if (dayDiff == 1) {
				resultText = "明天";
			} else {
				resultText = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(paramsTime);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return resultText;
	}
	
	public static String getNow(){
		Date date = new Date();
		return  new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
	
	public static String getTimeStr(long time){
		Date d=new Date(time);
		return sdfShort.format(d);
	}
	public static String getTimeStr2(long time){
		Date d=new Date(time);
		return sdf.format(d);
	}
	public static String getTimeStr3(long time){
		Date d=new Date(time);
		return sdf2.format(d);
	}
	public static String getTimeStr3(Date date){
		if(date==null){
			return "";
		}
		return sdf2.format(date);
	}
	public static String getTimeStr3(){
		return getTimeStr3(System.currentTimeMillis());
	}
	/**
	 * Any value other than 1 to 11, including 0 and negatives, falls through to the twelve
	 * numeral.
	 */
	public static String getCString(int value) {
		if (value == 1) {
			return "一";
		} else if (value == 2) {
			return "二";
		} else if (value == 3) {
			return "三";
		} else if (value == 4) {
			return "四";
		} else if (value == 5) {
			return "五";
		} else if (value == 6) {
			return "六";
		} else if (value == 7) {
			return "七";
		} else if (value == 8) {
			return "八";
		} else if (value == 9) {
			return "九";
		} else if (value == 10) {
			return "十";
		} else if (value == 11) {
			return "十一";
		} else {
			return "十二";
		}
	}
}
