package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

/**
 * 持仓走势中的对比项
 */
public class PositionCompare implements Serializable {
}
