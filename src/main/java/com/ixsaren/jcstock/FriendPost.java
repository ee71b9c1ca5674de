/*
 * Wraps a Viewpoint post for display, adding a post-time string that is formatted once when the
 * object is built, plus slots for a context and a PictureAdapter. Both constructors with arguments
 * pass their fields to the Viewpoint superclass. The copy constructor also carries over the local
 * flag and the images.
 */
package com.ixsaren.jcstock;

import android.content.Context;

import com.ixsaren.gallery.PictureAdapter;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.Viewpoint;
import com.ixsaren.jcstock.common.FormatUtils;

public class FriendPost extends Viewpoint {
	private String TAG = "FriendPost";

	private static final long serialVersionUID = 1L;
	private Context context = null;
	/**
	 * formatted post time
	 */
	public String timeSrouce = null;
	public PictureAdapter adapter;

	public FriendPost(){
		super();
	}

	public FriendPost(User user, int viewpointId, long postTime,
			String content, int commentsCount, int agreed, int agreeCount,
			int disagreeCount, Context context) {
		// The superclass takes the arguments in a different order from this constructor's
		// parameters: agreed goes last, and the image list is passed as null.
		super(viewpointId, user, content, postTime, commentsCount, agreeCount, disagreeCount, agreed, null);
		this.context = context;
		timeSrouce = FormatUtils.formatDateTime(postTime);
	}

	public FriendPost(Viewpoint viewpoint, Context context) {
		super(viewpoint.getViewpointId(), viewpoint.getUser(),
				viewpoint.getContent(), viewpoint.getPostTime(),
				viewpoint.getCommentsCount(), viewpoint.getAgreeCount(), viewpoint.getDisagreeCount(),
				viewpoint.getAgreed(),viewpoint.getViewpointImages());
		super.setIsLocal(viewpoint.getIsLocal());
		this.context = context;
		timeSrouce = FormatUtils.formatDateTime(viewpoint.getPostTime());
	}
	
}
