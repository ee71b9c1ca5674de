package com.ixsaren.jcstock.event;

import java.io.Serializable;

/**
 * 资金账户切换事件
 */

public class FundAccountChangeEvent implements Serializable {
}
