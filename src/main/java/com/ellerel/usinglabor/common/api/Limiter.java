/*
 * Keeps throttled tasks in a static map keyed by a flag string, and checks them on a Handler that
 * ticks every 200 ms. In delayed-once mode, repeated requests for one flag are merged into a
 * single entry. Its callback fires once after the wait, then its data goes to
 * ReportHelper.disposeAnchor and the entry is removed. In interval-loop mode, the callback fires
 * again each time the wait has passed, until release removes the flag. The tick loop starts when
 * the class is loaded and reschedules itself forever, even when the map is empty.
 */
package com.ellerel.usinglabor.common.api;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ellerel.usinglabor.common.utils.MYLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @desp 限流器
 */
public class Limiter {

    /**
     * Tick period in milliseconds, and so the resolution of every deadline: a wait is only noticed
     * on the first tick at or after it ends.
     */
    private static final int LIMITER_INTERVAL = 200;

    public static final String MODE_DELAYED_ONECE = "MODE_DELAYED_ONECE";
    public static final String MODE_INTERVAL_LOOP = "MODE_INTERVAL_LOOP";

    public static final long LIMITE_SIGNIN = 10000;

    private static final String mTag = "Limiter";


    /**
     * At most one entry per flag; the public methods and the tick handler read and change this
     * map.
     */
    private static Map<String, LimiterBean> queueLimiter = new HashMap<>();

    private static Handler handlerLimiter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Iterates over a copy, so removing or adding entries during the pass cannot break the
            // iteration.
            Iterator<Map.Entry<String, LimiterBean>> itor = new HashMap<>(queueLimiter).entrySet().iterator();
            LimiterBean item;
            while (itor.hasNext()) {
                item = itor.next().getValue();
                // This identity check skips an entry that was released or replaced earlier in the
                // same pass, for example by a callback.
                if (item != null && queueLimiter.get(item.flag) == item) {
                    long now = System.currentTimeMillis();
                    switch (item.mode) {
                        case MODE_DELAYED_ONECE:
                            // A startTime of 0 means the entry has not started, so its clock
                            // begins at the first tick after it was added, not at the add call.
                            // Example: timewait 1000, added at 50 ms, ticks at 200, 400, and so
                            // on: start is 200 and it fires at about 1200.
                            if (item.startTime == 0) {
                                item.startTime = now;
                            } else {
                                if (item.startTime + item.timewait <= now) {
                                    //结束了
                                    if (item.oneceCallback != null) {
                                        // The count is how many times the flag was requested while
                                        // it was queued, and data is the last value stored.
                                        item.oneceCallback.limiterResult(item.startTime, now, item.count, item.data);
                                    }

                                    // Runs after the callback on every expiry; only ReportBean
                                    // data leads to a report.
                                    ReportHelper.disposeAnchor(item.data);

                                    MYLog.i(mTag, "handleMessage(Limiter.java:63)   限流完毕，删除（" + item.flag + "）类型，点击（" + item.count + "）次");
                                    // Removal goes to the map itself; the loop walks a
                                    // snapshot, so callbacks may add or release entries
                                    // while it runs.
                                    queueLimiter.remove(item.flag);
                                    MYLog.i(mTag, "handleMessage(Limiter.java:65)   限流队列 剩余 " + queueLimiter.size());
                                }
                            }
                            break;
                        case MODE_INTERVAL_LOOP:
                            // An interval entry starts with startTime 0, so it fires on the first
                            // tick after it is added. After that the gap is the wait rounded up to
                            // the tick: timewait 500 gives a fire about every 600 ms.
                            if (item.startTime + item.timewait <= now) {
                                item.startTime = now;
                                if (item.intervalCallback != null) {
                                    MYLog.i(mTag, "handleMessage(Limiter.java:72)   限流器 放行 " + item.flag + "）类型");
                                    item.intervalCallback.limiterOpen();
                                }
                            }
                            break;
                    }
                }
            }
            // Rescheduling here keeps the loop alive. Returning false lets the message also reach
            // Handler.handleMessage, which this Handler does not override.
            handlerLimiter.sendEmptyMessageDelayed(1, LIMITER_INTERVAL);
            return false;
        }
    });

    static {
        // Starts the tick loop on the Handler's looper as soon as the class is first used.
        handlerLimiter.sendEmptyMessageDelayed(1, LIMITER_INTERVAL);
    }

    /**
     * 限流加入一次后就不再加入，等时间到了才会执行指定的任务。
     * 应用在加入限流后，流程继续执行
     * 限流结束后则执行加入时指定的后续任务
     *
     * @param flag         类型标记
     * @param timewait     间隔时长
     * @param data         数据
     * @param refreshData  刷新数据
     * @param oneceCallback 接口回调
     */
    public static void limiterTimeOnece(String flag, long timewait,
                                        Object data,
                                        boolean refreshData,
                                        LimiterOneceCallback oneceCallback) {
        // For a flag already queued, only the count grows and, when refreshing, the data. The
        // first call's wait, callback and start time are kept, so later calls do not push the
        // deadline back.
        if (refreshData) {
            if (queueLimiter.containsKey(flag)) {
                LimiterBean bean = queueLimiter.get(flag);
                if (bean != null) {
                    //刷新并且已经存在的数据
                    bean.data = data;
                    bean.count++;
                    MYLog.i(mTag, "handleMessage(Limiter.java:82)   再次加入限流队列，刷新数据 " + bean.flag);
                }
            } else {
                //刷新并且不存在才加入
                addQueueNewData(MODE_DELAYED_ONECE, flag, timewait, data, oneceCallback);
            }
        } else {
            //不刷新就只加不存在的
            if (queueLimiter.containsKey(flag)) {
                LimiterBean bean = queueLimiter.get(flag);
                if (bean != null) {
                    bean.count++;
                    MYLog.i(mTag, "handleMessage(Limiter.java:92)   再次加入限流队列 " + bean.flag);
                }
            } else {
                //不刷新不存在才加入
                addQueueNewData(MODE_DELAYED_ONECE, flag, timewait, data, oneceCallback);
            }
        }

    }

    /**
     * Count starts at 1 for the first request, and startTime stays 0 so the next tick starts the
     * clock.
     */
    private static void addQueueNewData(String mode, String flag, long timewait, Object data, LimiterOneceCallback oneceCallback) {
        LimiterBean bean = new LimiterBean();
        bean.mode = mode;
        bean.flag = flag;
        bean.timewait = timewait;
        bean.count = 1;
        bean.data = data;
        bean.oneceCallback = oneceCallback;
        //刷新并且不存在的数据，不刷新不存在的数据
        queueLimiter.put(flag, bean);
        MYLog.i(mTag, "handleMessage(Limiter.java:115)   限流队列 新加入 " + flag + " - " + bean.data);
    }

    /**
     * 限流间隔循环。
     * 除非取消 不然每隔一段时间放行后，接口都会收到放行的回调，应用于需要间隔执行循环动作，比如轮训。
     *
     * @param flag             类型标记
     * @param timewait         间隔时长
     * @param intervalCallback 接口回调
     */
    public static void limiterIntervalLoop(String flag, long timewait, LimiterIntervalCallback intervalCallback) {
        // A flag already present in either mode blocks a new loop, and the new wait and callback
        // are dropped; call release first to change them.
        if (queueLimiter.containsKey(flag)) {
            //已经存在
            return;
        }

        LimiterBean bean = new LimiterBean();
        bean.mode = MODE_INTERVAL_LOOP;
        bean.flag = flag;
        bean.timewait = timewait;
        bean.intervalCallback = intervalCallback;
        queueLimiter.put(flag, bean);
    }

    /**
     * Removing an entry stops it in both modes. A delayed-once entry released this way never calls
     * its callback or sends its report; null or empty flags are ignored.
     */
    public static void release(String flag) {
        if (!TextUtils.isEmpty(flag)) {
            queueLimiter.remove(flag);
            MYLog.i(mTag, "handleMessage(Limiter.java:125)   限流队列 释放 " + flag);
        }
    }

    /**
     * Holds one queued task; timewait and startTime are milliseconds compared with
     * System.currentTimeMillis.
     */
    private static class LimiterBean {
        public String mode;

        public String flag;
        public long timewait;
        public LimiterOneceCallback oneceCallback;
        public LimiterIntervalCallback intervalCallback;

        public Object data;
        public int count;

        public long startTime;
    }

    /**
     * Receives the start and end times in milliseconds, the merged request count and the last
     * stored data.
     */
    public interface LimiterOneceCallback {
        void limiterResult(long startTime, long endTime, int count, Object data);
    }

    /**
     * Called once each time an interval-loop entry's wait has passed.
     */
    public interface LimiterIntervalCallback {
        void limiterOpen();
    }
}
