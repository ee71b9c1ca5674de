package com.ixsaren.jcstock.busi.POJO;

import java.util.ArrayList;

// 发行商列表
@SuppressWarnings("serial")
public class IssuerList  extends ArrayList<IssuerInfo>{
}
