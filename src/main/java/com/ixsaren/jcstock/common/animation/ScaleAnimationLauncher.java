package com.ixsaren.jcstock.common.animation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

public class ScaleAnimationLauncher {

	AnimationEndListener listener;
	Context context;
	ScaleAnimation scaleAnimation;
	int finishCode;

	public ScaleAnimationLauncher(Context context, int finishCode) {
		this.context = context;
		this.finishCode = finishCode;

	}

	public void shrinkView(View viewToAnimation) {

		// The context must be an Activity, or this cast throws ClassCastException before any
		// animation starts.
		listener = new AnimationEndListener((Activity) context, finishCode);
		// Shrinks from full size to nothing about the view's center, which is 0.5 of its own width
		// and height.
		scaleAnimation = new ScaleAnimation(1f, 0f, // Start and end values for the X axis scaling
				1f, 0f, // Start and end values for the Y axis scaling
				Animation.RELATIVE_TO_SELF, 0.5f, // Pivot
													// point
													// of
													// X
													// scaling
				Animation.RELATIVE_TO_SELF, 0.5f); // Pivot
													// point
													// of
													// Y
													// scaling

		scaleAnimation.setInterpolator(new AccelerateInterpolator());

		scaleAnimation.setAnimationListener(listener);

		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation);

		// The duration set on the set applies to its child, so the scale runs for 500 ms.
		animationSet.setDuration(500);

		viewToAnimation.startAnimation(animationSet);

	}

	public void growView(View viewToAnimation) {
		// Grows from 10% to full size; no listener is attached, so no finish code is delivered.
		scaleAnimation = new ScaleAnimation(0.1f, 1.0f, // Start and end values for the X axis scaling
				0.1f, 1.0f, // Start and end values for the Y axis scaling
				Animation.RELATIVE_TO_SELF, 0.5f, // Pivot
													// point
													// of
													// X
													// scaling
				Animation.RELATIVE_TO_SELF, 0.5f); // Pivot
													// point
													// of
													// Y
													// scaling

		scaleAnimation.setInterpolator(new AccelerateInterpolator());


		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(scaleAnimation);

		animationSet.setDuration(500);
		viewToAnimation.startAnimation(animationSet);


	}

}
