package listener;

import android.app.Activity;

/**
 * Hears the app's activities being created and resumed (see PresenterCallbacks.register).
 */
public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);
}
