/*
 * Logs every Activity lifecycle callback through LogUtils.d, tagged with the activity's local
 * class name, once this object is registered as an Application.ActivityLifecycleCallbacks. The
 * creation line also carries the process id and the instance's hashCode, so lines from separate
 * processes or from repeated instances of one class can be told apart. Each resume also reports
 * the activity as fully drawn.
 */
package com.android.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import com.android.base.develop.utils.other.LogUtils;

/**
 * 生命周期记录类
 *
 **/
public class ActivityLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogUtils.d("==onActivityCreated==" + activity.getLocalClassName() + "\n" + "==Pid==" + Process.myPid() + "hashcode==" + activity.hashCode());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.d("==onActivityDestroyed==" + activity.getLocalClassName());

    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.d("==onActivityPaused==" + activity.getLocalClassName());
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.d("==onActivityResumed==" + activity.getLocalClassName());
        // This runs on every resume, not only the first, so the fully-drawn report is sent each
        // time the activity returns to the front.
        activity.reportFullyDrawn();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogUtils.d("==onActivitySaveInstanceState==" + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.d("==onActivityStarted==" + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.d("==onActivityStopped==" + activity.getLocalClassName());
    }
}
