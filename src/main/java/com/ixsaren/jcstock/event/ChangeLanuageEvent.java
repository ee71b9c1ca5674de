/*
 * Carries one public language string, stored exactly as given, null included.
 */
package com.ixsaren.jcstock.event;

/**
 * 切换语言事件
 */

public class ChangeLanuageEvent {

    public String language;
    public ChangeLanuageEvent(String language)
    {
        this.language = language;
    }
}
