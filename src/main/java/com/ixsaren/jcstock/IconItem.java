/*
 * Holds one icon entry: a resource id, a title, a subtitle and a bitmap. All four are set by the
 * constructor and can each be read and replaced through its own getter and setter.
 */
package com.ixsaren.jcstock;

import android.graphics.Bitmap;

public class IconItem {
	private int resId;// 资源Id
	private String title;
	private String subtitle;
	private Bitmap icon;

	public IconItem(int resId, String title, String subtitle, Bitmap icon) {
		this.resId = resId;
		this.title = title;
		this.subtitle = subtitle;
		this.icon = icon;
	}

	public Bitmap getIcon() {
		return this.icon;
	}

	public String getSubtitle() {
		return this.subtitle;
	}

	public String getTitle() {
		return this.title;
	}
	
	public int getResId(){
		return this.resId;
	}
	
	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setResId(int resId){
		this.resId = resId;
	}

}
