package com.ixsaren.jcstock.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView with fading edges turned off, whose touch interception also depends on a gesture
 * detector.
 */
public class TestScrollView extends ScrollView{
	
	private static double maxScrollAngle = 90;
	private GestureDetector gestureDetector;

	public TestScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Disable the fading edges
		setFadingEdgeLength(0);
		gestureDetector = new GestureDetector(new ScrollAngleListener());
	}

	/**
	 * Both are evaluated for every event, so the detector sees the whole gesture from its down
	 * event.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercept only when both the scroll view and the gesture detector claim the event
		boolean intercept = super.onInterceptTouchEvent(ev);
		boolean scroll = gestureDetector.onTouchEvent(ev);
		return intercept && scroll;
	}
	class ScrollAngleListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			// Angle of the drag, checked against the allowed scroll angle
			double angle = Math.toDegrees(Math.atan2(Math.abs(distanceY), Math.abs(distanceX)));
			// Returning true reports the scroll as consumed.
			return angle <= maxScrollAngle;
		}
	}

}
