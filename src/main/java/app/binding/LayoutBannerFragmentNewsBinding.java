/*
 * Binds a layout whose LinearLayout root also serves as its container field, holding a
 * LoopViewPager found beneath it. Either inflate overload ends in bind, which returns the binding
 * or throws, naming the viewpager id if that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.LoopViewPager;

public final class LayoutBannerFragmentNewsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LoopViewPager viewPager;

    private LayoutBannerFragmentNewsBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout container, @NonNull LoopViewPager viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBannerFragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBannerFragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, reaches bind. Attaching is
        // done below only on request and then needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.layout_banner_fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBannerFragmentNewsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The root is taken directly rather than looked up, because findChildViewById searches
            // only beneath the given view. container and the root field therefore refer to the
            // same object.
            LinearLayout container = (LinearLayout) rootView;

            id = AppResources.IdRes.viewpager;
            LoopViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new LayoutBannerFragmentNewsBinding((LinearLayout) rootView, container, viewPager);
        }
        // Only the viewpager lookup can fail, so at this point id always holds that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
