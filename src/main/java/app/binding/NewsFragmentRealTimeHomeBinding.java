/*
 * Binds the real-time news home layout, whose root is a RelativeLayout holding a LinearLayout list
 * area and a title TextView. Inflate creates the layout and hands it to bind, and bind can also be
 * given an already inflated view. Unlike the other children, parentView is not looked up by id: it
 * is the root itself, so getRoot() and parentView return the same object. Any missing child stops
 * binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewsFragmentRealTimeHomeBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;
	@NonNull
	public final RelativeLayout parentView;
	@NonNull
	public final LinearLayout realTimeNewsListLayout;
	@NonNull
	public final TextView titleTextView;

	private NewsFragmentRealTimeHomeBinding(@NonNull RelativeLayout rootView,
	                                        @NonNull RelativeLayout parentView,
	                                        @NonNull LinearLayout realTimeNewsListLayout,
	                                        @NonNull TextView titleTextView) {
		this.rootView = rootView;
		this.parentView = parentView;
		this.realTimeNewsListLayout = realTimeNewsListLayout;
		this.titleTextView = titleTextView;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static NewsFragmentRealTimeHomeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static NewsFragmentRealTimeHomeBinding inflate(@NonNull LayoutInflater inflater,
	                                                      @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent lends layout params without attaching; attachToParent true with a null parent
		// fails at addView.
		View root = inflater.inflate(AppResources.LayoutRes.layout_news_fragment_real_time_home, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NewsFragmentRealTimeHomeBinding bind(@NonNull View rootView) {
		// On leaving the block early, id holds the id of the first view not found.
		int id;
		missingId:
		{
			// This cast runs before any lookup, so a root that is not a RelativeLayout throws
			// ClassCastException before missing children are checked.
			RelativeLayout parentView = (RelativeLayout) rootView;

			// The list area is found under the generic id named layout, and only the field name
			// says what it holds.
			id = AppResources.IdRes.layout;
			LinearLayout realTimeNewsListLayout = ViewBindings.findChildViewById(rootView, id);
			if (realTimeNewsListLayout == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_title;
			TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
			if (titleTextView == null) {
				break missingId;
			}

			// The same root object is passed twice, once as the private root and once as the
			// public parentView field.
			return new NewsFragmentRealTimeHomeBinding((RelativeLayout) rootView, parentView,
					realTimeNewsListLayout, titleTextView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
