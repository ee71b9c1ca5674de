/*
 * A Viewpoint that also carries its own collection of viewpoint images through a getter and a
 * setter; the setter stores the given reference directly, with no copy or null check.
 */
package com.ixsaren.jcstock;

import com.ixsaren.jcstock.busi.POJO.Viewpoint;
import com.ixsaren.jcstock.busi.POJO.ViewpointImage;

import java.util.Collection;

public class FriendPostPassValue extends Viewpoint {

	private String TAG = "FriendPostPassValue";
	private static final long serialVersionUID = 1L;
	
	private Collection<ViewpointImage> viewpointImgs;
	public Collection<ViewpointImage> getViewpointImgs() {
		return viewpointImgs;
	}

	public void setViewpointImgs(Collection<ViewpointImage> viewpointImgs) {
		this.viewpointImgs = viewpointImgs;
	}

	
	
}
