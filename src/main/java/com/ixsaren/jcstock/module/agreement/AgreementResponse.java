package com.ixsaren.jcstock.module.agreement;

import java.io.Serializable;

/**
 * Reply of /account/checkIdentificationCode. status "2" means the agreement must be shown now;
 * content is the text, urlContent the part of it that links to url.
 */
public final class AgreementResponse implements Serializable {

    private String status;
    private String content;
    private String urlContent;
    private String url;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrlContent() {
        return urlContent;
    }

    public void setUrlContent(String urlContent) {
        this.urlContent = urlContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
