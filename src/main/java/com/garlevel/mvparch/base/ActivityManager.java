package com.garlevel.mvparch.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that BaseActivity registers, in the order they were created.
 */
public class ActivityManager {

	private static final List<Activity> sActivities = new ArrayList<>();

	public static void addActivity(Activity activity) {
		sActivities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		sActivities.remove(activity);
	}

	/**
	 * Finishes every registered activity that is not already finishing.
	 */
	public static void finishAll() {
		List<Activity> activities = new ArrayList<>(sActivities);
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		sActivities.clear();
	}
}
