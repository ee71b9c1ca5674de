package com.ixsaren.jcstock.module.dialog.bean;

import java.io.Serializable;

/**
 * The second prompt shown before a dialog's confirm or cancel takes effect. A null text falls
 * back to the default title or button text.
 */
public class SubPopupBean implements Serializable {
    private String title;
    private String content;
    private String confirm;
    private String cancel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }
}
