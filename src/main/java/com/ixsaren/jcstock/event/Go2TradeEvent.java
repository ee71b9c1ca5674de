package com.ixsaren.jcstock.event;

import java.io.Serializable;

/**
 * 到交易页的事件
 */

public class Go2TradeEvent implements Serializable {
}
