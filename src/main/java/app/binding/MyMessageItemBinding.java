/*
 * Binds one row of the my-message list: a new-message icon and two text views, for content and
 * time, inside a LinearLayout root. A row comes from inflate, optionally attached to a parent, or
 * from bind on an existing root. bind finds the three children by ID in a fixed order and throws
 * naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class MyMessageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView newMessageIcon;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final TextView messageTime;

    /**
     * Private; only bind constructs it, after every lookup returned non-null. messageContent and
     * messageTime are both TextView, so swapping their argument order would still compile and
     * cross the two fields.
     */
    private MyMessageItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView newMessageIcon, @NonNull TextView messageContent,
            @NonNull TextView messageTime) {
        this.rootView = rootView;
        this.newMessageIcon = newMessageIcon;
        this.messageContent = messageContent;
        this.messageTime = messageTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root. When attachToParent is true,
        // the row is added below, and parent must then be non-null.
        View root = inflater.inflate(AppResources.LayoutRes.listitem_my_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyMessageItemBinding bind(@NonNull View rootView) {
        int id;
        // A failed check drops out of the nested ifs to the throw with id still on that lookup.
        // For example, a missing tv_mymessage_time leaves id at that value, even though the icon
        // and content were found.
        missingId: {
            id = AppResources.IdRes.iv_new_mymessage;
            ImageView newMessageIcon = ViewBindings.findChildViewById(rootView, id);
            if (newMessageIcon != null) {
                id = AppResources.IdRes.tv_mymessage_content;
                TextView messageContent = ViewBindings.findChildViewById(rootView, id);
                if (messageContent != null) {
                    id = AppResources.IdRes.tv_mymessage_time;
                    TextView messageTime = ViewBindings.findChildViewById(rootView, id);
                    if (messageTime != null) {
                        // The root must be a LinearLayout. It is cast, not found by ID, and any
                        // other type throws a ClassCastException.
                        return new MyMessageItemBinding((LinearLayout) rootView, newMessageIcon,
                                messageContent, messageTime);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
