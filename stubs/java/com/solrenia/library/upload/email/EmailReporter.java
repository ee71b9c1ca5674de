package com.solrenia.library.upload.email;

import android.content.Context;

/**
 * Stand-in for the log/crash report library's mail upload (renamed package, not served anywhere): the
 * SMTP account the logs are mailed from and the address they go to.
 */
public class EmailReporter {
    private final Context context;
    private String receiver;
    private String sender;
    private String sendPassword;
    private String smtpHost;
    private String port;

    public EmailReporter(Context context) {
        this.context = context;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSendPassword(String sendPassword) {
        this.sendPassword = sendPassword;
    }

    public void setSMTPHost(String smtpHost) {
        this.smtpHost = smtpHost;
    }

    public void setPort(String port) {
        this.port = port;
    }
}
