/*
 * Binds layout_stock_step_view, a LinearLayout holding four numbered steps. Each step has a
 * FrameLayout circle, a process text and a time text, and three line views, line1 to line3, come
 * with them, giving fifteen required children. Either inflate overload builds the tree and passes
 * it to bind. bind looks the children up group by group and throws on the first absent one.
 * Callers reach step n through circleN, processTextN and timeTextN.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout_stock_step_view layout
 * resource file.
 */
public final class StockStepViewBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * Four circles but only three lines, so code that loops over steps 1 to 4 must stop at 3 when
     * it touches lines.
     */
    @androidx.annotation.NonNull
    public final FrameLayout circle1;

    @androidx.annotation.NonNull
    public final FrameLayout circle2;

    @androidx.annotation.NonNull
    public final FrameLayout circle3;

    @androidx.annotation.NonNull
    public final FrameLayout circle4;

    @androidx.annotation.NonNull
    public final View line1;

    @androidx.annotation.NonNull
    public final View line2;

    @androidx.annotation.NonNull
    public final View line3;

    @androidx.annotation.NonNull
    public final TextView processText1;

    @androidx.annotation.NonNull
    public final TextView processText2;

    @androidx.annotation.NonNull
    public final TextView processText3;

    @androidx.annotation.NonNull
    public final TextView processText4;

    @androidx.annotation.NonNull
    public final TextView timeText1;

    @androidx.annotation.NonNull
    public final TextView timeText2;

    @androidx.annotation.NonNull
    public final TextView timeText3;

    @androidx.annotation.NonNull
    public final TextView timeText4;

    /**
     * Arguments arrive in bind's lookup order: circles, lines, process texts, then time texts;
     * keep this list and the call in bind matched.
     */
    private StockStepViewBinding(@androidx.annotation.NonNull LinearLayout root,
        @androidx.annotation.NonNull FrameLayout circle1,
        @androidx.annotation.NonNull FrameLayout circle2,
        @androidx.annotation.NonNull FrameLayout circle3,
        @androidx.annotation.NonNull FrameLayout circle4,
        @androidx.annotation.NonNull View line1,
        @androidx.annotation.NonNull View line2,
        @androidx.annotation.NonNull View line3,
        @androidx.annotation.NonNull TextView processText1,
        @androidx.annotation.NonNull TextView processText2,
        @androidx.annotation.NonNull TextView processText3,
        @androidx.annotation.NonNull TextView processText4,
        @androidx.annotation.NonNull TextView timeText1,
        @androidx.annotation.NonNull TextView timeText2,
        @androidx.annotation.NonNull TextView timeText3,
        @androidx.annotation.NonNull TextView timeText4) {
        this.root = root;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.circle4 = circle4;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.processText1 = processText1;
        this.processText2 = processText2;
        this.processText3 = processText3;
        this.processText4 = processText4;
        this.timeText1 = timeText1;
        this.timeText2 = timeText2;
        this.timeText3 = timeText3;
        this.timeText4 = timeText4;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static StockStepViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StockStepViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed on to the inflater, so this returns the layout's own
        // LinearLayout even when a parent is given; an inflater told to attach returns the parent
        // instead, which bind's cast would reject.
        View root = inflater.inflate(AppResources.LayoutRes.layout_stock_step_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StockStepViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Groups are checked in the order circles, lines, process texts, time texts, so if
            // circle_3 and tv_time_1 are both absent the message names circle_3.
            id = AppResources.IdRes.circle_1;
            FrameLayout circle1 = ViewBindings.findChildViewById(rootView, id);
            if (circle1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.circle_2;
            FrameLayout circle2 = ViewBindings.findChildViewById(rootView, id);
            if (circle2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.circle_3;
            FrameLayout circle3 = ViewBindings.findChildViewById(rootView, id);
            if (circle3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.circle_4;
            FrameLayout circle4 = ViewBindings.findChildViewById(rootView, id);
            if (circle4 == null) {
                break missingId;
            }

            id = AppResources.IdRes.line_1;
            // Lines are typed as plain View, so any view class with these IDs passes; circles and
            // texts must match their declared types or the assignment throws ClassCastException.
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.line_2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.line_3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_process_1;
            TextView processText1 = ViewBindings.findChildViewById(rootView, id);
            if (processText1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_process_2;
            TextView processText2 = ViewBindings.findChildViewById(rootView, id);
            if (processText2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_process_3;
            TextView processText3 = ViewBindings.findChildViewById(rootView, id);
            if (processText3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_process_4;
            TextView processText4 = ViewBindings.findChildViewById(rootView, id);
            if (processText4 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_time_1;
            TextView timeText1 = ViewBindings.findChildViewById(rootView, id);
            if (timeText1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_time_2;
            TextView timeText2 = ViewBindings.findChildViewById(rootView, id);
            if (timeText2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_time_3;
            TextView timeText3 = ViewBindings.findChildViewById(rootView, id);
            if (timeText3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_time_4;
            TextView timeText4 = ViewBindings.findChildViewById(rootView, id);
            if (timeText4 == null) {
                break missingId;
            }

            // Getting here means all fifteen lookups returned non-null; the LinearLayout cast
            // still fails if the layout's root is some other class.
            return new StockStepViewBinding((LinearLayout) rootView, circle1, circle2, circle3, circle4, line1, line2,
                    line3,
                    processText1, processText2, processText3, processText4, timeText1, timeText2, timeText3, timeText4);
        }
        // Because id is set before each lookup and left unchanged by break, it holds the missing
        // ID, and getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
