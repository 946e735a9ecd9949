/*
 * Subclasses JCommonService without adding or overriding anything, so it keeps the inherited JPush
 * service behaviour.
 */
package com.garlevel.fs_plus.push;

import cn.jpush.android.service.JCommonService;

public class EmptyJPushService extends JCommonService {

}
