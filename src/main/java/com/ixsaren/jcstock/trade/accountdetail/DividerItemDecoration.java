/*
 * Draws the theme's list divider under item and group rows of a RecyclerView whose adapter uses
 * BaseListAdapter's type constants. getItemOffsets reserves bottom space equal to the divider's
 * intrinsic height for those two view types and none for others. onDraw then hands each visible
 * child of those types to DividerHelper.drawBottom with its layout params, under the item views.
 */
package com.ixsaren.jcstock.trade.accountdetail;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 画格子
 */

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Reads the listDivider drawable from the Context's current theme, so the look follows that
     * theme.
     */
    private final int[] attrs = {android.R.attr.listDivider};

    private Drawable divider;

    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs);
        divider = styledAttributes.getDrawable(0);
        // The TypedArray must be recycled after reading; the drawable itself is kept in divider.
        styledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int layoutType = parent.getAdapter().getItemViewType(position);
        boolean needOffset = false;
        // Sections, the footer's invalid type and any other type get no gap, so no divider shows
        // under them.
        if (layoutType == BaseListAdapter.TYPE_ITEM || layoutType == BaseListAdapter.TYPE_GROUP) {
            needOffset = true;
        }
        if (needOffset) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            // Children being removed or not yet bound report NO_POSITION and are skipped.
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            final int layoutType = parent.getAdapter().getItemViewType(position);
            if (layoutType != BaseListAdapter.TYPE_ITEM && layoutType != BaseListAdapter.TYPE_GROUP) {
                continue;
            }
            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            com.oubowu.stickyitemdecoration.DividerHelper.drawBottom(c, divider, child, params);
        }
    }


}
