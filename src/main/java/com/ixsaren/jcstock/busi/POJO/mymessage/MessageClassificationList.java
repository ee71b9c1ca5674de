/*
 * Wraps a list of MyMessageClassificationInfo entries; getaLst and setaLst read and replace that
 * same list reference, which is null until set.
 */
package com.ixsaren.jcstock.busi.POJO.mymessage;

import java.util.List;

/**
 * 消息分类
 */

public class MessageClassificationList {
	private List<MyMessageClassificationInfo> aLst;

	public List<MyMessageClassificationInfo> getaLst() {
		return aLst;
	}

	public void setaLst(List<MyMessageClassificationInfo> aLst) {
		this.aLst = aLst;
	}

}
