package com.ixsaren.jcstock.busi.POJO.margintrading;

import java.io.Serializable;

/**
 * 融资融券最大可买数量查询参数，原样作为request_data发送
 */
public class GetMaxBuyCountRequestInfo implements Serializable {
}
