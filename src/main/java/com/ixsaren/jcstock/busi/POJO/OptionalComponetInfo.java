/*
 * Holds one component entry. labelName and sync sit behind accessors, while the other six strings
 * are public fields read and written directly and start as null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class OptionalComponetInfo implements Serializable
{

    private String labelName;

    private String sync;

    /**
     * These public fields have no getters or setters, so any tool that only uses accessors will
     * not see them.
     */
    public String list_name = null;

    public String account = null;

    public String trade_adapter = null;

    public String selected_name = null;

    public String is_registered = null;

    public String trade_uri = null;

    /**
     * The Optional list type holds these entries and is the type OptionalInfo stores.
     */
    public static class Optional extends ArrayList<OptionalComponetInfo>
    {
        private static final long serialVersionUID = 1L;
    }

    public String getLabelName()
    {
        return labelName;
    }

    public String getSync()
    {
        return sync;
    }

    public void setLabelName(String labelName)
    {
        this.labelName = labelName;
    }

    public void setSync(String sync)
    {
        this.sync = sync;
    }
}
