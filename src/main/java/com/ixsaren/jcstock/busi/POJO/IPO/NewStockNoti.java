/*
 * Holds one notice entry: a long time value with title, summary, name, count and a show value. Its
 * toString prints all six fields for logs.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

public class NewStockNoti implements Serializable {

	/**
	 * news_time and is_show are primitives that read 0 when unset, while count is an Integer that
	 * can be null.
	 */
	private long news_time;
	private String title;
	private String summary;
	private String name;
	private Integer count;
	private int is_show;
	public long getNews_time() {
		return news_time;
	}
	public String getTitle() {
		return title;
	}
	public String getSummary() {
		return summary;
	}
	public String getName() {
		return name;
	}
	public Integer getCount() {
		return count;
	}
	public int getIs_show() {
		return is_show;
	}
	public void setNews_time(long news_time) {
		this.news_time = news_time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}
	/**
	 * Concatenates every field in declaration order; null strings and a null count appear as the
	 * text null.
	 */
	@Override
	public String toString() {
		return "NewStockNoti [news_time=" + news_time + ", title=" + title + ", summary=" + summary + ", name=" + name
				+ ", count=" + count + ", is_show=" + is_show + "]";
	}

}
