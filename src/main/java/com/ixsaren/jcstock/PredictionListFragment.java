/*
 * Inflates the prediction list as the content view of PredictionListFragment2 and tracks, from
 * scroll events, whether the list sits at its very top. isAtTop reports that flag through
 * OnOverScrollListener.
 */
package com.ixsaren.jcstock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixsaren.jcstock.view.OverScrollableScrollView;

public class PredictionListFragment extends PredictionListFragment2 implements OverScrollableScrollView.OnOverScrollListener {

	private boolean atTop = false;

	public PredictionListFragment(Integer userId) {
		super(userId);
	}

	@Override
	public void onPullStart() {
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(AppResources.Layout2.fragment_user_prediction_list, container, false);
		ListView lv_prediction = layout.findViewById(AppResources.ViewResIds.lv_prediction);
		lv_prediction.setFocusable(false);

		lv_prediction.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				// The list counts as at top only when item 0 is first visible and its top edge is
				// at 0. Scrolling 5 px gives top -5 and false. With no children top stays 0, so an
				// empty list reads as at top.
				int firstVisiblePosition = firstVisibleItem;
				int top = 0;
				if (view.getChildCount() > 0) {
					View v = view.getChildAt(0);
					top = v.getTop();
				}

				if (firstVisiblePosition == 0 && top == 0) {
					atTop = true;
				} else {
					atTop = false;
				}

			}

			@Override
			public void onScrollStateChanged(AbsListView listview, int state) {

			}
		});
		return layout;
	}

	@Override
	public boolean isAtTop() {
		return atTop;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
