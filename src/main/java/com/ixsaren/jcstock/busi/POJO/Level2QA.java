/*
 * Plain holder of one question and its answer text, with a getter and setter for each field.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * Level2说明页的一条问答
 */
public class Level2QA implements Serializable {
	private String question;
	private String answer;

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
