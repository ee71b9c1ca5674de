/*
 * Carries a label list as one JSON string: the setter serializes the list through JsonUtil, and
 * only the resulting string is kept.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.ixsaren.jcstock.common.JsonUtil;

import java.io.Serializable;
import java.util.List;

public class SaveLabelsOrderParam implements Serializable {
	
	private String labelJson;

	public String getLabelJson() {
		return labelJson;
	}
	
	public void setLabelJson(List<OptionalLabelInfo> list) {
		this.labelJson = JsonUtil.toJson(list);
	}

}
