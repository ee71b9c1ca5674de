/*
 * Binds the activity_position_list_sort layout, which holds a finish icon, two market layouts, a
 * TableFixTwoColumnsHeaders table and four TextSwitchers. inflate builds the tree and passes it to
 * bind. bind looks up the eight children in order and stops at the first one that is missing,
 * throwing with its resource name. Otherwise it constructs the binding with the root cast to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.TableFixTwoColumnsHeaders;

/**
 * View Binding for activity_position_list_sort.xml
 */
public final class PositionListSortBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind takes it from the view it was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView finishIcon;

    @NonNull
    public final LinearLayout firstMarketLayout;

    @NonNull
    public final LinearLayout twoMarketLayout;

    /**
     * The view under table_horizontal must be a TableFixTwoColumnsHeaders, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final TableFixTwoColumnsHeaders horizontalTable;

    /**
     * Each of the four TextSwitcher fields must be a TextSwitcher under its tv_ ID for bind to
     * succeed.
     */
    @NonNull
    public final TextSwitcher shValuesSwitcher;

    @NonNull
    public final TextSwitcher szValuesSwitcher;

    @NonNull
    public final TextSwitcher vsName1Switcher;

    @NonNull
    public final TextSwitcher vsName2Switcher;

    /**
     * Only bind calls this, after each of the eight child views has passed its null check.
     */
    private PositionListSortBinding(
            @NonNull LinearLayout root,
            @NonNull ImageView finishIcon,
            @NonNull LinearLayout firstMarketLayout,
            @NonNull LinearLayout twoMarketLayout,
            @NonNull TableFixTwoColumnsHeaders horizontalTable,
            @NonNull TextSwitcher shValuesSwitcher,
            @NonNull TextSwitcher szValuesSwitcher,
            @NonNull TextSwitcher vsName1Switcher,
            @NonNull TextSwitcher vsName2Switcher
    ) {
        this.root = root;
        this.finishIcon = finishIcon;
        this.firstMarketLayout = firstMarketLayout;
        this.twoMarketLayout = twoMarketLayout;
        this.horizontalTable = horizontalTable;
        this.shValuesSwitcher = shValuesSwitcher;
        this.szValuesSwitcher = szValuesSwitcher;
        this.vsName1Switcher = vsName1Switcher;
        this.vsName2Switcher = vsName2Switcher;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PositionListSortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PositionListSortBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // Attaching is never done by the inflater; parent only supplies layout params, and addView
        // below handles attaching.
        View view = inflater.inflate(AppResources.LayoutRes.activity_position_list_sort, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PositionListSortBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup so that the error message can name the view that
        // failed.
        int id;
        // A break leaves this block before the constructor runs and falls through to the throw.
        missingId: {
            id = AppResources.IdRes.iv_finish;
            ImageView finishIcon = ViewBindings.findChildViewById(rootView, id);
            if (finishIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_first_market;
            LinearLayout firstMarketLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstMarketLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_two_market;
            LinearLayout twoMarketLayout = ViewBindings.findChildViewById(rootView, id);
            if (twoMarketLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.table_horizontal;
            TableFixTwoColumnsHeaders horizontalTable = ViewBindings.findChildViewById(rootView, id);
            if (horizontalTable == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_SH_values;
            TextSwitcher shValuesSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (shValuesSwitcher == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_SZ_values;
            TextSwitcher szValuesSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (szValuesSwitcher == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_vs_name1;
            TextSwitcher vsName1Switcher = ViewBindings.findChildViewById(rootView, id);
            if (vsName1Switcher == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_vs_name2;
            TextSwitcher vsName2Switcher = ViewBindings.findChildViewById(rootView, id);
            if (vsName2Switcher == null) {
                break missingId;
            }

            // The root is cast only here, after all eight lookups pass, so a non-LinearLayout root
            // fails with ClassCastException last.
            return new PositionListSortBinding((LinearLayout) rootView, finishIcon, firstMarketLayout, twoMarketLayout, horizontalTable, shValuesSwitcher, szValuesSwitcher, vsName1Switcher, vsName2Switcher);
        }
        // If tv_vs_name2 is absent, seven lookups pass and the eighth breaks with id set to it, so
        // the message ends in ":id/tv_vs_name2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
