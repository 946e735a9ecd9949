/*
 * Casts obj to clazz, returning null for a null obj or a failed cast instead of throwing.
 */
package com.garlevel.mvparch.data;

public class TypeUtil {

	/**
	 * 安全类型转换, obj为null或不是clazz类型时返回null
	 */
	public static<T> T safeTypeConvert(Object obj, Class<T> clazz){
		if(obj == null){
			return null;
		}
		T t = null;
		try {
			t = clazz.cast(obj);
		} catch (ClassCastException e){

		}
		return t;
	}
}
