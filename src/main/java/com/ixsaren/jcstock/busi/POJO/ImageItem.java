/*
 * Describes one image by id, caption text and address. ImageItemList names a list type for several
 * of them.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageItem implements Serializable{
	private String imageContent; // 图片名称
	private String imageId; // 图片ID

	private String imageUrl; // 图片地址


	
	public String getImageContent() {
		return imageContent;
	}

	public String getImageId() {
		return imageId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageContent(String imageContent) {
		this.imageContent = imageContent;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	/**
	 * Leaves all three fields null. This constructor must be declared explicitly because adding
	 * the three-argument constructor removes Java's implicit default one.
	 */
	public ImageItem(){
	}
	/**
	 * Arguments come in id, content, url order, which differs from the field declaration order, so
	 * positional calls must follow this signature.
	 */
	public ImageItem(String imageId, String imageContent, String imageUrl) {
		super();
		this.imageId = imageId;
		this.imageContent = imageContent;
		this.imageUrl = imageUrl;
	}
	
	@SuppressWarnings("serial")
	public static class ImageItemList extends ArrayList<ImageItem> {
		
	}

}
