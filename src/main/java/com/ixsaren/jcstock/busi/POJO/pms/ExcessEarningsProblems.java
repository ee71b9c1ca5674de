/*
 * One item of the excess-earnings analysis help: a tag, the question and its answer. All three are
 * plain strings, each with a getter and setter.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

/**
 * 超额收益分析的一个问题：标签、问题和解答
 */
public class ExcessEarningsProblems implements Serializable {
	private String tag;
	private String question;
	private String answer;

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
