package com.ixsaren.jcstock.view.stepview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar under a horizontal steps view's titles. Nothing in the app hands it steps, so it shows
 * only its background.
 */
public class HorizontalStepsViewIndicator extends View {

    public HorizontalStepsViewIndicator(Context context) {
        super(context);
    }

    public HorizontalStepsViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
