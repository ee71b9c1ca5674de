package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * 风险披露的一段文字
 */
public class TextInfo implements Serializable {
}
