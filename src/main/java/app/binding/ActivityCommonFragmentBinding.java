/*
 * Gives typed access to a layout made of a LinearLayout root holding one FrameLayout. Either
 * inflate overload builds the view tree and hands it to bind, which looks up the frame and throws
 * at once if it is absent. bind can also be called directly on a tree that was inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * 通用“内嵌 Fragment”容器布局绑定。
 * 对应 activity_common_fragment.xml
 */
public final class ActivityCommonFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    private ActivityCommonFragmentBinding(@NonNull LinearLayout rootView,
                                         @NonNull FrameLayout contentFrame) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is passed so the root's layout parameters are resolved against it, but
        // attaching is left to the explicit addView below. With the one-argument overload, parent
        // is null and nothing is attached.
        View root = inflater.inflate(AppResources.LayoutRes.activity_common_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonFragmentBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
        if (contentFrame == null) {
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout, because it is cast here without a check; any other root
        // type throws ClassCastException.
        return new ActivityCommonFragmentBinding((LinearLayout) rootView, contentFrame);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
