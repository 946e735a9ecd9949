/*
 * Declares a class with no fields or methods, so it holds no state and does no work.
 */
package com.garlevel.fs_plus.utils;

public class DownloadManagerUtil {
}
