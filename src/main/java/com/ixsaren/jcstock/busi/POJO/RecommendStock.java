/*
 * Wraps the recommended stocks as raw strings in optionlAry, with no parsing of their contents.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class RecommendStock implements Serializable {
	/*推荐股*/
	private List<String> optionlAry;

	public List<String> getOptionlAry() {
		return optionlAry;
	}

	public void setOptionlAry(List<String> optionlAry) {
		this.optionlAry = optionlAry;
	}
}
