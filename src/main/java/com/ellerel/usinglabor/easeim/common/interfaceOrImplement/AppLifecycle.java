/*
 * Registered as the app's ActivityLifecycleCallbacks. It keeps every created, not yet destroyed
 * activity in creation order, a count of started activities to detect foreground and background
 * switches, and the last resumed activity. Foreground callbacks fire only when the count crosses
 * between 0 and 1; top-stack callbacks fire on each resume and pause. Both callback lists are
 * copied before notifying, so a callback may add or remove itself during a notification.
 */
package com.ellerel.usinglabor.easeim.common.interfaceOrImplement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 生命周期监听：维护页面栈、前后台切换与顶层页面回调
 */
public class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * 页面栈，按创建顺序，最后一个为最新创建的页面
     */
    private final List<Activity> activityStack = new ArrayList<>();
    /**
     * add rejects null and duplicates, so each callback is notified at most once per event.
     */
    private final List<ForegroundCallback> foregroundCallbacks = new ArrayList<>();
    private final List<TopStackCallback> topStackCallbacks = new ArrayList<>();

    /**
     * 处于 started 状态的页面数，大于 0 即在前台
     */
    private int startedCount;
    /**
     * Set on resume and not cleared on pause; replaced only when this activity is destroyed.
     */
    private Activity topActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Activities stay in the stack while paused or stopped, until onActivityDestroyed.
        activityStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When A opens B, B starts (count 2) before A stops (count 1), so no background event
        // fires in between. Only 0 to 1 means the app came to the front.
        startedCount++;
        // 由后台进入前台
        if (startedCount == 1) {
            for (ForegroundCallback callback : new ArrayList<>(foregroundCallbacks)) {
                callback.foregroundCallback(true);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The callbacks are notified with the true flag after topActivity is updated.
        topActivity = activity;
        for (TopStackCallback callback : new ArrayList<>(topStackCallbacks)) {
            callback.onTopStack(activity, true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (TopStackCallback callback : new ArrayList<>(topStackCallbacks)) {
            callback.onTopStack(activity, false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Going from 1 to 0 means no activity is visible, so the background event fires.
        startedCount--;
        // 由前台退到后台
        if (startedCount == 0) {
            for (ForegroundCallback callback : new ArrayList<>(foregroundCallbacks)) {
                callback.foregroundCallback(false);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityStack.remove(activity);
        // The fallback is the most recently created activity left, which need not be the one on
        // screen.
        if (topActivity == activity) {
            // 顶层页面销毁后，取栈中最后一个页面
            topActivity = activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
        }
    }

    /**
     * 是否在前台
     */
    public boolean isFront() {
        return startedCount > 0;
    }

    /**
     * 获取顶层操作的页面
     */
    public Activity getTopActivity() {
        return topActivity;
    }

    /**
     * This is the live list, not a copy; callers that finish activities while walking it should
     * copy it first.
     */
    public List<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * 页面栈中除 current 外是否还有主页面
     *
     * @param current      当前页面
     * @param activityImpl 主页面的 Class，或主页面对象
     */
    public boolean haveMainActivity(Activity current, Object activityImpl) {
        for (Activity activity : activityStack) {
            // The current activity and ones already finishing don't count as a remaining main
            // page.
            if (activity == current || activity.isFinishing()) {
                continue;
            }
            // A Class matches any instance of it or its subclasses; any other object matches only
            // by identity.
            if (activityImpl instanceof Class ? ((Class<?>) activityImpl).isInstance(activity) : activity == activityImpl) {
                return true;
            }
        }
        return false;
    }

    public void addForegroundCallback(ForegroundCallback callback) {
        if (callback != null && !foregroundCallbacks.contains(callback)) {
            foregroundCallbacks.add(callback);
        }
    }

    public void removeForegroundCallback(ForegroundCallback callback) {
        foregroundCallbacks.remove(callback);
    }

    public void addTopStackCallback(TopStackCallback callback) {
        if (callback != null && !topStackCallbacks.contains(callback)) {
            topStackCallbacks.add(callback);
        }
    }

    public void removeTopStackCallback(TopStackCallback callback) {
        topStackCallbacks.remove(callback);
    }

    /**
     * 进入、退出 App 回调
     */
    public interface ForegroundCallback {
        void foregroundCallback(boolean isForeground);
    }

    /**
     * 顶层页面变化回调：isTop 为 true 表示该页面到了顶层（onResume），false 表示离开顶层（onPause）
     */
    public interface TopStackCallback {
        void onTopStack(Activity activity, boolean isTop);
    }
}
