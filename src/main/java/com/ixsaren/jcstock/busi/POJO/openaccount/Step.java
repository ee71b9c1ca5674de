/*
 * A step with a title, an icon string, an isCurrent marker and a list of Aditional entries.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

public class Step implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * The spelling aditional matches the Aditional type and its accessors; renaming it changes the
     * bean property name.
     */
    private List<Aditional> aditional;
    private String icon;
    /**
     * Held as a string, not a boolean, so callers must compare its text, and it is null when
     * unset.
     */
    private String isCurrent;
    private String title;

    public List<Aditional> getAditional() {
        return aditional;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public String getTitle() {
        return title;
    }

    public void setAditional(List<Aditional> aditional) {
        this.aditional = aditional;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
