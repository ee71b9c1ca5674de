package com.ixsaren.jcstock.event;

import java.io.Serializable;

/**
 * 登出成功事件
 */

public class LogoutSuccessEvent implements Serializable {
}
