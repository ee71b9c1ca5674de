/*
 * Binds the layout_notification layout, whose root is a RelativeLayout, to four typed fields:
 * three TextViews and one ImageView. Both inflate overloads hand the new root to bind. bind finds
 * each child id in turn and either builds the binding or throws a NullPointerException naming the
 * first id not found. Instances come only from bind and hold view references and nothing else.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout root;

	@NonNull
	public final TextView notificationContent;

	@NonNull
	public final ImageView notificationIcon;

	@NonNull
	public final TextView notificationTime;

	@NonNull
	public final TextView notificationTitle;

	private NotificationBinding(@NonNull RelativeLayout root,
			@NonNull TextView notificationContent, @NonNull ImageView notificationIcon,
			@NonNull TextView notificationTime, @NonNull TextView notificationTitle) {
		this.root = root;
		this.notificationContent = notificationContent;
		this.notificationIcon = notificationIcon;
		this.notificationTime = notificationTime;
		this.notificationTitle = notificationTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}

	@NonNull
	public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the return value as the inflated root. Attaching, when asked, is
		// done by hand below and needs a non-null parent.
		View root = inflater.inflate(R.layout.layout_notification, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static NotificationBinding bind(@NonNull View rootView) {
		int id;
		// id keeps the last looked-up id so that, after a break, the message names the missing
		// view. For example, with notification_icon absent, notification_time and
		// notification_title are never looked up.
		missingId: {
			id = R.id.notification_content;
			TextView notificationContent = ViewBindings.findChildViewById(rootView, id);
			if (notificationContent == null) {
				break missingId;
			}

			id = R.id.notification_icon;
			ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
			if (notificationIcon == null) {
				break missingId;
			}

			id = R.id.notification_time;
			TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
			if (notificationTime == null) {
				break missingId;
			}

			id = R.id.notification_title;
			TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
			if (notificationTitle == null) {
				break missingId;
			}

			// The cast requires a RelativeLayout root; any other root type throws
			// ClassCastException.
			return new NotificationBinding((RelativeLayout) rootView, notificationContent,
					notificationIcon, notificationTime, notificationTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
