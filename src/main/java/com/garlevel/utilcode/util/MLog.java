/*
 * Wraps android.util.Log behind one static threshold: each call logs only when sLogLevel is at or
 * below that call's level, so raising the threshold silences the lower levels. The threshold
 * starts at LEVEL_NONE, which suppresses every call until setLogLevel lowers it. vts and vte
 * bracket a timed section with verbose output.
 */
package com.garlevel.utilcode.util;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 日志输出类。默认不输出任何日志
 * 1.可以更改日志输出级别
 */

public class MLog {

    /**
     * 对该类的使用者有效的日志输出级别
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LOG_LEVEL {
    }

    /**
     * 日志级别常量
     */
    public final static int LEVEL_VERBOSE = 1;
    public final static int LEVEL_DEBUG = 2;
    public final static int LEVEL_INFO = 3;
    public final static int LEVEL_WARN = 4;
    public final static int LEVEL_ERROR = 5;
    /**
     * Sits above every output level, so no method passes its check; by contrast, threshold
     * LEVEL_WARN (4) lets w and e through but drops v, d and i.
     */
    public final static int LEVEL_NONE = 6;

    /**
     * 默认为LEVEL_NONE，不输出任何日志
     * 需要修改日志输出级别进行本地调试，请使用setLogLevel
     */
    private static int sLogLevel = LEVEL_NONE;

    private MLog() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * Any int is accepted and is shared by every caller in the process: values below 1 act like
     * LEVEL_VERBOSE, and values above 6 act like LEVEL_NONE.
     */
    public static void setLogLevel(@LOG_LEVEL int logLevel) {
        sLogLevel = logLevel;
    }

    public static void v(String tag, String msg) {
        if (sLogLevel <= LEVEL_VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sLogLevel <= LEVEL_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sLogLevel <= LEVEL_INFO) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLogLevel <= LEVEL_WARN) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sLogLevel <= LEVEL_WARN) {
            Log.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        if (sLogLevel <= LEVEL_ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sLogLevel <= LEVEL_ERROR) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * 开始打印耗时起点
     *
     * @param tag 标签
     * @param msg 打印信息
     * @return 返回起点值
     */
    public static long vts(String tag, String msg) {
        // The start time is returned for passing to vte, and it is taken even when verbose output
        // is off.
        long startTime = System.currentTimeMillis();
        v(tag, msg + "(start at: " + startTime + "ms)");
        return startTime;
    }

    /**
     * 结束打印耗时终点
     *
     * @param tag       标签
     * @param msg       打印信息
     * @param startTime 起点值
     */
    public static void vte(String tag, String msg, long startTime) {
        long endTime = System.currentTimeMillis();
        // Total is a wall-clock difference, so a change to the system clock between vts and vte
        // distorts it.
        v(tag, msg + "(end at: " + endTime + "ms" + ", total: " + (endTime - startTime) + "ms)");
    }
}
