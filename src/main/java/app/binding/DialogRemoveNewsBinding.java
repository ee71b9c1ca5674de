/*
 * Binds the dialog_remove_news layout, rooted in a RelativeLayout, to thirteen typed child
 * references plus the root. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both routes lead to bind, which looks up
 * every child under the root and only then calls the private constructor. Lookups run in a fixed
 * order, so the first absent ID in that order stops the bind with a NullPointerException carrying
 * its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCFlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRemoveNewsBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to RelativeLayout. getRoot returns it with
     * that narrower type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView dialogConfirm;

    /**
     * Held only as View, so callers need a cast before they can use any widget-specific methods on
     * it.
     */
    @NonNull
    public final View divideLine;

    @NonNull
    public final View divideLine0;

    @NonNull
    public final JCFlowLayout tagGrid;

    @NonNull
    public final View middleLine;

    @NonNull
    public final RelativeLayout buttonsLayout;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final View tagGridView;

    @NonNull
    public final FrameLayout topButtonBar;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView nointerestHint;

    @NonNull
    public final TextView okButton;

    /**
     * Arguments arrive in the order bind finds them, and bind passes them here only after every
     * lookup has returned non-null.
     */
    private DialogRemoveNewsBinding(@NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout layoutContent, @NonNull TextView dialogConfirm,
            @NonNull View divideLine, @NonNull View divideLine0, @NonNull JCFlowLayout tagGrid,
            @NonNull View middleLine, @NonNull RelativeLayout buttonsLayout,
            @NonNull RelativeLayout titleLayout, @NonNull View tagGridView,
            @NonNull FrameLayout topButtonBar, @NonNull TextView confirmButton,
            @NonNull TextView nointerestHint, @NonNull TextView okButton) {
        this.rootLayout = rootLayout;
        this.layoutContent = layoutContent;
        this.dialogConfirm = dialogConfirm;
        this.divideLine = divideLine;
        this.divideLine0 = divideLine0;
        this.tagGrid = tagGrid;
        this.middleLine = middleLine;
        this.buttonsLayout = buttonsLayout;
        this.titleLayout = titleLayout;
        this.tagGridView = tagGridView;
        this.topButtonBar = topButtonBar;
        this.confirmButton = confirmButton;
        this.nointerestHint = nointerestHint;
        this.okButton = okButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogRemoveNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no parent to build its
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never handed to the inflater. parent only supplies layout params, and
        // addView below does the attaching, so attachToParent true with a null parent throws
        // there.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_remove_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRemoveNewsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = AppResources.IdRes.LinearLayoutContent;
            // The search covers the root's descendants but never the root itself, and with
            // duplicate IDs the first match in child order wins.
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = AppResources.IdRes.dialog_tv_confirm;
            TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (dialogConfirm == null) {
                break missingId;
            }

            // divideLine, divideLine0, middleLine and tagGridView are kept as plain View, so any
            // widget type under these IDs is accepted. The other children are typed, and a type
            // mismatch throws ClassCastException instead of the missing-view error.
            id = AppResources.IdRes.divide_line;
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }

            id = AppResources.IdRes.divide_line0;
            View divideLine0 = ViewBindings.findChildViewById(rootView, id);
            if (divideLine0 == null) {
                break missingId;
            }

            // The layout must declare this ID on a JCFlowLayout, or this assignment fails.
            id = AppResources.IdRes.ftl_tag_grid;
            // This is the one child typed as an app-defined class rather than a framework or
            // library widget.
            JCFlowLayout tagGrid = ViewBindings.findChildViewById(rootView, id);
            if (tagGrid == null) {
                break missingId;
            }

            id = AppResources.IdRes.middle_line;
            View middleLine = ViewBindings.findChildViewById(rootView, id);
            if (middleLine == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_jcdialog_buttons;
            RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_title;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tag_grid_view;
            View tagGridView = ViewBindings.findChildViewById(rootView, id);
            if (tagGridView == null) {
                break missingId;
            }

            id = AppResources.IdRes.top_button_bar;
            FrameLayout topButtonBar = ViewBindings.findChildViewById(rootView, id);
            if (topButtonBar == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_nointerest_hint;
            TextView nointerestHint = ViewBindings.findChildViewById(rootView, id);
            if (nointerestHint == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_ok;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The root is cast only here, after all thirteen lookups have succeeded, so a root
            // that is not a RelativeLayout throws ClassCastException rather than the missing-view
            // error.
            return new DialogRemoveNewsBinding((RelativeLayout) rootView, layoutContent, dialogConfirm, divideLine, divideLine0, tagGrid, middleLine, buttonsLayout, titleLayout, tagGridView, topButtonBar, confirmButton, nointerestHint, okButton);
        }
        // id holds whichever ID was being checked when the break fired. For example, if
        // divide_line0 and middle_line are both absent, the break at divide_line0 exits first, so
        // only that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing-view failure surfaces as NullPointerException, so callers must catch that
        // type to handle a layout that lacks one of these children.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
