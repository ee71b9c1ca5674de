package com.ixsaren.jcstock.event;

import java.io.Serializable;

/**
 * 关闭所有页面的事件
 */

public class CloseAllPagesEvent implements Serializable{

}
