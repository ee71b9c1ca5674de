/*
 * Binds a layout containing two tab strips, a count label and a ViewPager. inflate inflates the
 * layout and passes its root to bind, which finds all four by id. It builds the binding only if
 * each is present, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;

public final class SubscribeManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootEmphasize;

    /**
     * The two tab views come from different libraries, a SlidingTabLayout and a material
     * TabLayout, and bind requires both.
     */
    @NonNull
    public final SlidingTabLayout slidingTabLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView subscribedNumText;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private; bind is the only caller, so every stored reference is non-null.
     */
    private SubscribeManagerBinding(@NonNull LinearLayout rootEmphasize,
            @NonNull SlidingTabLayout slidingTabLayout, @NonNull TabLayout tabLayout,
            @NonNull TextView subscribedNumText, @NonNull ViewPager viewPager) {
        this.rootEmphasize = rootEmphasize;
        this.slidingTabLayout = slidingTabLayout;
        this.tabLayout = tabLayout;
        this.subscribedNumText = subscribedNumText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootEmphasize;
    }

    @NonNull
    public static SubscribeManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscribeManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; the inflater never attaches, and a true
        // attachToParent relies on parent being non-null for addView.
        View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_subscribe_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubscribeManagerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        // Lookups follow id-name order; the first null stops the sequence, so later views are
        // never searched.
        missingId: {
            id = com.ixsaren.jcstock.AppResources.IdRes.sliding_tab_layout;
            SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_subscribed_num;
            TextView subscribedNumText = ViewBindings.findChildViewById(rootView, id);
            if (subscribedNumText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.viewpager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout.
            return new SubscribeManagerBinding((LinearLayout) rootView, slidingTabLayout, tabLayout,
                    subscribedNumText, viewPager);
        }
        // Only reached through break, with id set to the lookup that failed; getResourceName
        // supplies its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
