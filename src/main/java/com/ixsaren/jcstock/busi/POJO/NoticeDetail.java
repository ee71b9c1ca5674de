/*
 * Carries one notice, made of its id, its channel number and its text content; the nested list
 * type holds several of these.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeDetail implements Serializable
{
    private Integer channel;

    private Integer id;


    private String noticeContent;



    public Integer getChannel()
    {
        return channel;
    }

    public Integer getId()
    {
        return id;
    }

    public String getNoticeContent()
    {
        return noticeContent;
    }


    public void setChannel(Integer channel)
    {
        this.channel = channel;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setNoticeContent(String noticeContent)
    {
        this.noticeContent = noticeContent;
    }



    /**
     * A named ArrayList subclass keeps NoticeDetail as a reified element type for code that
     * inspects the class.
     */
    public static class NoticeDetailList extends ArrayList<NoticeDetail>
        {

        private static final long serialVersionUID = 1L;
        }

}
