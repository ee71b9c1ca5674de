package com.solrenia.library.save;

/**
 * The device and user facts written into each crash report.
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
