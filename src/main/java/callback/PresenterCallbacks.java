/*
 * Keeps one lifecycle-callbacks object per registered activity in a static map shared by every
 * implementer, so register and unregister must be called in pairs with the same activity. register
 * passes only the created and resumed events on to the activity's ActivityLifecycleListener
 * methods and ignores the rest, while unregister takes the entry out and detaches it from the
 * application.
 */
package callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import listener.ActivityLifecycleListener;

/**
 * A presenter page registers itself while it exists: with the skin manager (initSkin) and, when
 * it is an ActivityLifecycleListener, to hear the app's activities being created and resumed.
 */
public interface PresenterCallbacks {
    /**
     * Keys stay reachable through this map until unregister removes them.
     */
    Map<Activity, Application.ActivityLifecycleCallbacks> REGISTERED = new HashMap<>();

    default void initSkin() {
    }

    default void register(Activity activity) {
        initSkin();
        // A repeated call for the same activity returns here after running initSkin again, so the
        // application never gets two callbacks for one listener.
        if (!(activity instanceof ActivityLifecycleListener) || REGISTERED.containsKey(activity)) {
            return;
        }
        final ActivityLifecycleListener listener = (ActivityLifecycleListener) activity;
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                listener.onActivityCreated(a);
            }

            @Override
            public void onActivityResumed(Activity a) {
                listener.onActivityResumed(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        };
        REGISTERED.put(activity, callbacks);
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    default void unregister(Activity activity) {
        // An activity that was never registered, or was already removed, yields null, and nothing
        // is detached.
        Application.ActivityLifecycleCallbacks callbacks = REGISTERED.remove(activity);
        if (callbacks != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
