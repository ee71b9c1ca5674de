/*
 * Implements an animation listener whose only active callback, onAnimationEnd, passes the code
 * stored by the constructor to finish; the other callbacks are empty.
 */
package com.ixsaren.jcstock.common.animation;

import android.app.Activity;
import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {

	Activity activity;
	int finishCode;

	public AnimationEndListener(Activity activity, int finishCode) {
		this.activity = activity;
		this.finishCode = finishCode;

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		finish(finishCode);
	}

	/**
	 * Public and non-final, so a subclass can override it to act on the finish code.
	 */
	public void finish(int code) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	private final class DelayedCodeRunnable implements Runnable {
		@Override
		public void run() {

			int code = finishCode;


		}
	}

}
