/*
 * Serializable holder for what a share carries: image, text, title, link, a share type and query
 * parameters. It has plain getters and setters with no checks, so any field may be null.
 */
package com.ixsaren.jcstock.common.share;

import com.umeng.socialize.media.UMImage;

import java.io.Serializable;

/**
 * 分享内容
 *
 */
public class JcBaseShareContent implements Serializable {
    private UMImage umImage; //分享图片
    private String content; //分享内容
    private String title; //分享标题
    private String url;
    /**
     * Boxed, so an unset type is null rather than 0.
     */
    private Integer shareType; //分享类型

    /**
     * Parameters that ShareUtils.appendShareParams appends to a URL as a query string.
     */
    private JcShareParams shareParams;

    public String getContent() {
        return content;
    }

    public JcShareParams getShareParams() {
        return shareParams;
    }

    public Integer getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public UMImage getUmImage() {
        return umImage;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setShareParams(final JcShareParams shareParams) {
        this.shareParams = shareParams;
    }

    public void setShareType(final Integer shareType) {
        this.shareType = shareType;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setUmImage(final UMImage umImage) {
        this.umImage = umImage;
    }

    public void setUrl(final String url) {
        this.url = url;
    }
}
