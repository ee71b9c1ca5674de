/*
 * Serializable set of share query parameters. ShareUtils.appendNonEmptyParams reflects over its
 * private fields and reads each through a public getter named "get" plus the capitalized field
 * name, so every new private field needs a matching String getter.
 */
package com.ixsaren.jcstock.common.share;

import java.io.Serializable;

/**
 * 分享对象属性
 *
 */

public class JcShareParams implements Serializable {

    private String hmcu;
    private String hmsr;
    private String share;
    private String fontName; //字体名称

    public String getFontName() {
        return fontName;
    }

    public String getHmcu() {
        return hmcu;
    }

    public String getHmsr() {
        return hmsr;
    }

    public String getShare() {
        return share;
    }

    public void setFontName(final String fontName) {
        this.fontName = fontName;
    }

    public void setHmcu(final String hmcu) {
        this.hmcu = hmcu;
    }

    public void setHmsr(final String hmsr) {
        this.hmsr = hmsr;
    }

    public void setShare(final String share) {
        this.share = share;
    }
}
