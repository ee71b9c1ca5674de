/*
 * Carries a PDF path, an HTML path and a pdfBase64 string in one serializable object. The fields
 * are independent, so any of them may be null while the others are set, and nothing here downloads
 * or decodes them.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 *   userInfoDoc 接口返回数据
 */
public class UserInfoDoc implements Serializable {
    private static final long serialVersionUID = 1L;
    private String pdfPath;//pdf文档下载地址
    private String htmlPath;//html文档下载地址
    private String pdfBase64;//pdfBase64

    public String getHtmlPath() {
        return htmlPath;
    }

    public String getPdfBase64() {
        return pdfBase64;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setHtmlPath(String htmlPath) {
        this.htmlPath = htmlPath;
    }

    public void setPdfBase64(String pdfBase64) {
        this.pdfBase64 = pdfBase64;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }
}
