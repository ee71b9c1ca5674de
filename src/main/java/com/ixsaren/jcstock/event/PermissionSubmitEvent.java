package com.ixsaren.jcstock.event;

import java.io.Serializable;

/**
 * 权限提交事件
 */

public class PermissionSubmitEvent implements Serializable {

}
