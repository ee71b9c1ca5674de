/*
 * Declares what a crash reporter must offer: recording messages, errors and events, saving a crash
 * or a report with a StringCipher, and replacing its CrashConfig.
 */
package com.solrenia.library.save;

import crypto.StringCipher;

public interface CrashReporter {

    void saveReport(StringCipher crashCipher);

    void recordError(String message, String variant);

    void recordMessage(String input);

    void recordEvent(String appName, String body, String error);

    void saveCrash(Thread crashedThread, Throwable exception, String tag, String message);

    void setConfig(CrashConfig newConfig);

}
