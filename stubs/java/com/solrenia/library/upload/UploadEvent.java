package com.solrenia.library.upload;

/**
 * Stand-in for the log/crash report library's upload result (renamed package, not served anywhere): the
 * EventBus event with the text to show once logs were sent.
 */
public class UploadEvent {
    private final String message;

    public UploadEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
