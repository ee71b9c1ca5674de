/*
 * Binds a layout made solely of a ViewPager2, so no child lookups are done: the root and the
 * viewPager field are the same instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.jcstock.AppResources;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    private final ViewPager2 rootView;
    @NonNull
    public final ViewPager2 viewPager;
    private ViewPagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ViewPager2 getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the pager itself, not the parent, reaches bind; attaching afterwards
        // requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.view_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPagerBinding bind(@NonNull View rootView) {
        // The non-null annotation is backed by a runtime check that throws NullPointerException
        // carrying the parameter name.
        if (rootView != null) {
            // The cast throws ClassCastException for any other view type; apart from null input,
            // that is the only way bind fails.
            ViewPager2 viewPager = (ViewPager2) rootView;
            return new ViewPagerBinding(viewPager, viewPager);
        }
        throw new NullPointerException("rootView");
    }
}
