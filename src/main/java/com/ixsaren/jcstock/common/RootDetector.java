/*
 * Reports whether the device shows signs of root access, checking in this order. First, does an su
 * found by which run id as uid 0? Second, does an su binary or Superuser.apk exist at one of
 * several fixed paths? Third, does the mount output list a line containing "/system" and "rw"? The
 * first positive check ends the search. Each check treats any exception as a negative result and
 * destroys the processes it starts.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootDetector {
    private static boolean hasSuBinaryFile() {
        String[] paths = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        };
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean hasRootShell() {
        Process process = null;
        try {
            // The first line printed by `which su` is taken as the su path; no output means no su
            // was found.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = in.readLine();
            if (line != null && !line.isEmpty()) {
                process.destroy();
                // The first process is destroyed before the found su runs with -c id; a line
                // containing uid=0 means the command ran as root.
                process = Runtime.getRuntime().exec(new String[]{line, "-c", "id"});
                in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                while ((line = in.readLine()) != null) {
                    if (line.contains("uid=0")) return true;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (process != null) process.destroy();
        }
        return false;
    }

    private static boolean hasWritableSystemMount() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("mount");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Reads the mount output line by line and returns at the first line that matches.
            while ((line = reader.readLine()) != null) {
                // 鸿蒙系统上不以可写的 /system 挂载作为判断依据
                if (!SystemUtil.isHuaweiHarmonyOs() && line.contains("/system") && line.contains("rw")) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (process != null) process.destroy();
        }
        return false;
    }


    private static boolean hasRootIndicators() {
        if (hasRootShell()) return true;
        if (hasSuBinaryFile()) return true;
        return hasWritableSystemMount();
    }

    /**
     * Each call repeats the checks on the calling thread, including starting external processes.
     */
    public static boolean isDeviceRooted(Context context) {
        return hasRootIndicators();
    }


}
