/*
 * Describes one entry in a TargetCryptoMessage list: a title, its sections, the correct value and
 * the prompt shown on error, all stored as given.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class TargetCryptoSecMsgs implements Serializable {
    private String correct;
    private String error_prompt;
    private String[] section;
    private String title;

    public String getCorrect() {
        return correct;
    }

    public String getError_prompt() {
        return error_prompt;
    }

    /**
     * Returns the stored array, not a copy, so callers that edit it alter this entry.
     */
    public String[] getSection() {
        return section;
    }

    public String getTitle() {
        return title;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setError_prompt(String error_prompt) {
        this.error_prompt = error_prompt;
    }

    public void setSection(String[] section) {
        this.section = section;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
