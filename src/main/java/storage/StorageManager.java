package storage;

import android.content.Context;

import com.android.base.BaseManager;
import com.solrenia.library.save.CrashConfig;
import com.solrenia.library.save.CrashReporter;

import java.io.File;

/**
 * Where the app keeps its own files (logs, crash reports) and the device facts written into
 * them. The crash reporter, when one is registered, gets the facts as they change.
 */
public final class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    private CrashConfig config = new CrashConfig();
    private CrashReporter reporter;

    private StorageManager() {
    }

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public void setReporter(CrashReporter reporter) {
        this.reporter = reporter;
        if (reporter != null) {
            reporter.setConfig(config);
        }
    }

    public void saveConfig(CrashConfig newConfig) {
        if (newConfig == null) {
            return;
        }
        config = newConfig;
        if (reporter != null) {
            reporter.setConfig(newConfig);
        }
    }

    public CrashConfig getConfig() {
        return config;
    }

    /** The app's external files folder, or its internal one when no external storage is there. */
    public String getBasePath() {
        Context context = BaseManager.getInstance().getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
