package com.ixsaren.jcstock.view.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.ixsaren.jcstock.quotation.RadioListview;

/**
 * Pull to refresh around a RadioListview, the list that keeps mostly vertical drags for itself.
 * Like the library's list, the inner list carries a header frame and a footer frame of its own:
 * the adapter's rows start at list position 1, and a caller's footer is added after the frame.
 */
public class PullToRefreshRadioListView extends PullToRefreshAdapterViewBase<RadioListview> {

    public PullToRefreshRadioListView(Context context) {
        super(context);
    }

    public PullToRefreshRadioListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshRadioListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected RadioListview createRefreshableView(Context context, AttributeSet attrs) {
        RadioListview list = new RadioListview(context, attrs);
        // The layout's id stays on this view, not on the inner list.
        list.setId(android.R.id.list);
        list.addHeaderView(new FrameLayout(context), null, false);
        list.addFooterView(new FrameLayout(context), null, false);
        return list;
    }
}
