/*
 * Binds the video layout: a RelativeLayout root with a switch image and a tips text view. inflate
 * creates it from video_activity and calls bind. bind finds image_switch, then tv_tips, and throws
 * with the first missing ID's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class VideoActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView switchImage;

    @NonNull
    public final TextView tips;

    /**
     * Private; bind calls it only when both lookups have succeeded.
     */
    private VideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView switchImage,
            @NonNull TextView tips) {
        this.rootView = rootView;
        this.switchImage = switchImage;
        this.tips = tips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root. With attachToParent true, the
        // root is added below, which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.video_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoActivityBinding bind(@NonNull View rootView) {
        int id;
        // A failed check exits to the throw with id on that lookup; if only tv_tips is missing, id
        // holds the tv_tips ID.
        missingId: {
            id = AppResources.IdRes.image_switch;
            ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
            if (switchImage != null) {
                id = AppResources.IdRes.tv_tips;
                TextView tips = ViewBindings.findChildViewById(rootView, id);
                if (tips != null) {
                    // The root is cast, not looked up; a root that is not a RelativeLayout throws
                    // a ClassCastException.
                    return new VideoActivityBinding((RelativeLayout) rootView, switchImage, tips);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
