package com.ixsaren.jcstock.event;

import java.io.Serializable;

/**
 * 更新成功事件
 */

public class UpdateSuccessEvent implements Serializable {
}
