/*
 * Describes a pop-up prompt with a numeric flag, its text and a type string. The fields are
 * package-private, so classes in this package can also use them without the accessors.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class PromptDialogBox implements Serializable {
	Integer pop_up;
	String pop_up_content;
	String pop_up_type;
	public Integer getPop_up() {
		return pop_up;
	}
	public String getPop_up_content() {
		return pop_up_content;
	}
	public String getPop_up_type() {
		return pop_up_type;
	}
	public void setPop_up(Integer pop_up) {
		this.pop_up = pop_up;
	}
	public void setPop_up_content(String pop_up_content) {
		this.pop_up_content = pop_up_content;
	}
	public void setPop_up_type(String pop_up_type) {
		this.pop_up_type = pop_up_type;
	}

	
}
