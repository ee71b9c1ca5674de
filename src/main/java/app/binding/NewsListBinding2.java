/*
 * Binds the layout_news_list layout, whose ConstraintLayout root holds an image, a plain view, a
 * JcTabLayout, a ViewPager2 and two included layouts. inflate creates the view tree and hands it
 * to bind, which finds each child by id in order. The two included layouts are found as views and
 * then wrapped in their own binding classes through their bind methods, so callers reach their
 * children through tipLayout and titleLayout. Any missing id ends in an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

/**
 * layout_news_list
 */
public final class NewsListBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dragImage;
    /**
     * Nested binding for the included tip layout, built from the view found under R.id.layout_tip.
     */
    @NonNull
    public final IncludeLayoutTipBinding tipLayout;
    @NonNull
    public final IncludeTitleBarBinding titleLayout;
    @NonNull
    public final View popupTagView;
    @NonNull
    public final JcTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    private NewsListBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView dragImage,
            @NonNull IncludeLayoutTipBinding tipLayout, @NonNull IncludeTitleBarBinding titleLayout,
            @NonNull View popupTagView, @NonNull JcTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dragImage = dragImage;
        this.tipLayout = tipLayout;
        this.titleLayout = titleLayout;
        this.popupTagView = popupTagView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that the returned view is the layout root;
        // attaching below with addView preserves that, and needs a non-null parent when the flag
        // is true.
        View root = inflater.inflate(R.layout.layout_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListBinding2 bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.img_drag;
            ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
            if (dragImage == null) {
                break missingId;
            }

            // An include is looked up by its id and null-checked before its binding is built, so
            // the nested bind is only ever given a non-null view and a missing include is reported
            // under the include's own id.
            id = R.id.layout_tip;
            View _layoutTip = ViewBindings.findChildViewById(rootView, id);
            if (_layoutTip == null) {
                break missingId;
            }
            IncludeLayoutTipBinding tipLayout = IncludeLayoutTipBinding.bind(_layoutTip);

            id = R.id.layout_title;
            View _layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (_layoutTitle == null) {
                break missingId;
            }
            IncludeTitleBarBinding titleLayout = IncludeTitleBarBinding.bind(_layoutTitle);

            id = R.id.popwindow_tag_view;
            View popupTagView = ViewBindings.findChildViewById(rootView, id);
            if (popupTagView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            JcTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new NewsListBinding2((ConstraintLayout) rootView, dragImage, tipLayout,
                    titleLayout, popupTagView, tabLayout, viewPager);
        }
        // The label shares the name missingId with this local, which is legal because labels and
        // variables live in separate namespaces. id holds the failed lookup, for example
        // R.id.tab_layout when the tab bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
