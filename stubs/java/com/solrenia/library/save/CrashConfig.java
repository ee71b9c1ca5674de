package com.solrenia.library.save;

/**
 * Stand-in for the log/crash report library's settings (renamed package, not served anywhere): the user
 * and device written at the head of each crash report.
 */
public class CrashConfig {
    public String userId;
    public String model;
    public String osVersion;
    public String versionName;

    @Override
    public String toString() {
        return "userId=" + userId + ", model=" + model + ", osVersion=" + osVersion + ", versionName=" + versionName;
    }
}
