package com.ixsaren.jcstock.event;

import java.io.Serializable;

/**
 * 登录成功事件
 */

public class LoginSuccessEvent implements Serializable {
}
