/*
 * Inflates or wraps the dialog_ipo_result layout and hands back its checkbox, images, layouts,
 * divider, list and text views as typed fields. The single-argument inflate delegates to the
 * three-argument one, which inflates without attaching, optionally adds the view to the parent,
 * and passes it to bind. bind resolves the eleven child ids in a fixed order and stops at the
 * first that is absent, throwing with that id's resource name. The root view fills two slots, root
 * and contentLayout, so getRoot() and contentLayout always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the dialog_ipo_result layout.
*/
public final class DialogIpoResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView topImage;

    /**
     * Same instance as the value getRoot() returns, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout boxLayout;

    @NonNull
    public final View middleLine;

    /**
     * The androidx RecyclerView, so a list under this id must be of that class for the typed
     * lookup to succeed.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout buttonsLayout;

    @NonNull
    public final TextView agreeText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView dialogTitleText;

    @NonNull
    public final TextView shareText;

    /**
     * Private, so instances come only from bind after every required child has been found.
     */
    private DialogIpoResultBinding(@NonNull LinearLayout root,
                                   @NonNull CheckBox agreeCheckBox,
                                   @NonNull ImageView closeImage,
                                   @NonNull ImageView topImage,
                                   @NonNull LinearLayout contentLayout,
                                   @NonNull LinearLayout boxLayout,
                                   @NonNull View middleLine,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull RelativeLayout buttonsLayout,
                                   @NonNull TextView agreeText,
                                   @NonNull TextView detailText,
                                   @NonNull TextView dialogTitleText,
                                   @NonNull TextView shareText) {
        this.root = root;
        this.agreeCheckBox = agreeCheckBox;
        this.closeImage = closeImage;
        this.topImage = topImage;
        this.contentLayout = contentLayout;
        this.boxLayout = boxLayout;
        this.middleLine = middleLine;
        this.recyclerView = recyclerView;
        this.buttonsLayout = buttonsLayout;
        this.agreeText = agreeText;
        this.detailText = detailText;
        this.dialogTitleText = dialogTitleText;
        this.shareText = shareText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogIpoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIpoResultBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout parameters and never attaches, so a view added
        // below is added exactly once.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_ipo_result, parent, false);
        if (attachToParent) {
            // With attachToParent true a non-null parent is required here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIpoResultBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first required view that is missing.
        missingId : {
            // Lookups run from cb_agree through tv_share in this order; when several are missing,
            // only the first one in this order is reported.
            id = AppResources.IdRes.cb_agree;
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_out_close;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_top_img;
            ImageView topImage = ViewBindings.findChildViewById(rootView, id);
            if (topImage == null) {
                break missingId;
            }

            // The root view is also the content layout.
            LinearLayout contentLayout = (LinearLayout) rootView;
            // The root cast just above runs before this lookup, so a root that is not a
            // LinearLayout fails with ClassCastException before any of the remaining ids are
            // checked.
            id = AppResources.IdRes.layout_box;
            LinearLayout boxLayout = ViewBindings.findChildViewById(rootView, id);
            if (boxLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.middle_line;
            View middleLine = ViewBindings.findChildViewById(rootView, id);
            if (middleLine == null) {
                break missingId;
            }

            id = AppResources.IdRes.recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_jcdialog_buttons;
            RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_agree;
            TextView agreeText = ViewBindings.findChildViewById(rootView, id);
            if (agreeText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_detail;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_jcdialog_title;
            TextView dialogTitleText = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_share;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            // contentLayout is passed twice, first as root and then as the contentLayout field.
            return new DialogIpoResultBinding(contentLayout, agreeCheckBox, closeImage,
                    topImage, contentLayout, boxLayout, middleLine, recyclerView,
                    buttonsLayout, agreeText, detailText, dialogTitleText, shareText);
        }
        // id holds the last value assigned before the break, which is the view that was missing;
        // for example, with iv_top_img absent, the message names iv_top_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
