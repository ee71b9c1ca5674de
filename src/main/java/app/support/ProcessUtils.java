/*
 * Finds the current process name by reading its /proc cmdline entry, caching both pid and name in
 * static fields so later calls skip the file.
 */
package app.support;

import android.os.StrictMode;

import app.annotations.KeepApi;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Utils for working with processes.
 */
@KeepApi
public class ProcessUtils {

    @Nullable
    private static String cachedProcessName = null;
    /**
     * Zero marks the pid as not yet fetched.
     */
    private static int cachedPid = 0;

    private ProcessUtils() {
    }

    /**
     * @return the name of the current process, or null in the case of failure.
     */
    @KeepApi
    @androidx.annotation.Nullable
    public static String getProcessName() {

        if (cachedProcessName == null) {
            if (ProcessUtils.cachedPid == 0) {
                cachedPid = android.os.Process.myPid();
            }
            if (ProcessUtils.cachedPid > 0) {

            BufferedReader reader = null;
            try {

                String cmdlinePath = "/proc/" + ProcessUtils.cachedPid + "/cmdline";

                // Disk reads are allowed only while the file is opened; the finally restores the
                // saved policy even if opening throws.
                StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskReads();
                try {
                    reader = new BufferedReader(new FileReader(cmdlinePath));
                } finally {
                    StrictMode.setThreadPolicy(savedPolicy);
                }
                // On an empty file readLine returns null and checkNotNull throws
                // NullPointerException, which propagates since only IOException is caught; after
                // an IOException the name stays null and the next call reads again.
                cachedProcessName = reader.readLine();
                com.google.android.gms.common.internal.Preconditions.checkNotNull(cachedProcessName);
                cachedProcessName = cachedProcessName.trim();
            } catch (IOException e1) {
                // The process name stays unknown.
            } finally {
                IoUtils.closeQuietly(reader);
            }

            }
        }
        return cachedProcessName;

    }
}
