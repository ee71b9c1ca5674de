/*
 * Holds one chat_url string, which is null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class OptionalAI implements Serializable
{

    private String chat_url;

    public String getChat_url() {
        return chat_url;
    }

    public void setChat_url(String chat_url) {
        this.chat_url = chat_url;
    }

}
