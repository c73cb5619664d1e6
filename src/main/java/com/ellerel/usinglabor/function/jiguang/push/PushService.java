/*
 * Subclasses JPush's JCommonService without adding or overriding any behaviour.
 */
package com.ellerel.usinglabor.function.jiguang.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
