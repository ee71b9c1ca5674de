package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * What a web page asks to share: the link, its title and description, and the platform name
 * ("SINA", "WEIXIN", "QQ").
 */
public class ShareParam implements Serializable {
	private String url;
	private String title;
	private String detail;
	private String platform;
	public String getUrl(){
		return this.url;
	}
	public String getTitle(){
		return this.title;
	}
	public String getDetail(){
		return this.detail;
	}
	public String getPlatform(){
		return this.platform;
	}
}
