/*
 * Wraps a single optional operateChannel value, which stays null until it is set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class Notice implements Serializable
{
    private Integer operateChannel;

    public Integer getOperateChannel()
    {
        return operateChannel;
    }

    public void setOperateChannel(Integer operateChannel)
    {
        this.operateChannel = operateChannel;
    }
}
