/*
 * Serializable data holder for one dialog's text and options: title, subtitle, body, prompt and
 * warning text, and confirm and cancel labels with their URLs. It also holds a nested SubPopupBean
 * for each button, an index and two scroll flags. Every field starts null and changes only through
 * its setter, and getters return the stored reference as is.
 */
package com.ixsaren.jcstock.module.dialog.bean;

import java.io.Serializable;

public class JcDialogBean implements Serializable {
    private String title;
    private String subTitle;
    private String content;
    private String promptInfo;
    private String confirm;
    private String cancel;
    private String warn;
    /**
     * Boxed Integer, so an unset index reads as null rather than 0, and unboxing it directly would
     * throw NullPointerException.
     */
    private Integer index;
    private String confirmUrl;
    private String cancelUrl;
    /**
     * Both nested beans are serialized with this object, so SubPopupBean must itself be
     * Serializable whenever these fields are non-null.
     */
    private SubPopupBean confirmPop;
    private SubPopupBean cancelPop;
    /**
     * The scroll flags are kept as strings, not booleans, so callers must compare text to read
     * them.
     */
    private String isScroll;
    private String isScrollToTheBottom;
    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getPromptInfo() {
        return promptInfo;
    }

    public void setPromptInfo(String promptInfo) {
        this.promptInfo = promptInfo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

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

    public SubPopupBean getConfirmPop() {
        return confirmPop;
    }

    public void setConfirmPop(SubPopupBean confirmPop) {
        this.confirmPop = confirmPop;
    }

    public SubPopupBean getCancelPop() {
        return cancelPop;
    }

    public void setCancelPop(SubPopupBean cancelPop) {
        this.cancelPop = cancelPop;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getConfirmUrl() {
        return confirmUrl;
    }

    public void setConfirmUrl(String confirmUrl) {
        this.confirmUrl = confirmUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public String getIsScroll() {
        return isScroll;
    }

    public void setIsScroll(String isScroll) {
        this.isScroll = isScroll;
    }

    public String getIsScrollToTheBottom() {
        return isScrollToTheBottom;
    }

    public void setIsScrollToTheBottom(String isScrollToTheBottom) {
        this.isScrollToTheBottom = isScrollToTheBottom;
    }
}
