/*
 * Binds the layout_update_app layout, a LinearLayout root with eight required descendants
 * including a ListView, to typed final fields. The inflate overloads create the tree and pass it
 * to bind. bind resolves each id in declaration order and constructs the binding once all are
 * found; otherwise it throws a NullPointerException naming the first absent id. The binding only
 * holds references and sets no listeners or content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class UpdateAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView cancelImage;

    /**
     * Looked up by id among the root's descendants, so it is a separate view from root even though
     * both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout chooseUpdateLayout;

    /**
     * Held as a ListView; the binding supplies no adapter, so rows appear only once a caller sets
     * one.
     */
    @NonNull
    public final ListView describeList;

    @NonNull
    public final TextView immediatelyText;

    @NonNull
    public final TextView immediatelyChooseText;

    @NonNull
    public final TextView laterText;

    @NonNull
    public final TextView versionCodeText;

    private UpdateAppBinding(@NonNull LinearLayout root, @NonNull ImageView backgroundImage,
            @NonNull ImageView cancelImage, @NonNull LinearLayout chooseUpdateLayout,
            @NonNull ListView describeList, @NonNull TextView immediatelyText,
            @NonNull TextView immediatelyChooseText, @NonNull TextView laterText,
            @NonNull TextView versionCodeText) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.cancelImage = cancelImage;
        this.chooseUpdateLayout = chooseUpdateLayout;
        this.describeList = describeList;
        this.immediatelyText = immediatelyText;
        this.immediatelyChooseText = immediatelyChooseText;
        this.laterText = laterText;
        this.versionCodeText = versionCodeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent no LayoutParams come from the root's layout attributes, and the view
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater sees parent only to build LayoutParams. Attachment is a separate addView,
        // which throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(AppResources.layout.layout_update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateAppBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = AppResources.id.iv_bg;
            // The order of these checks decides which id the error names; reordering them changes
            // the reported id when several views are missing.
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = AppResources.id.iv_update_cancel;
            ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
            if (cancelImage == null) {
                break missingId;
            }

            id = AppResources.id.ll_choose_update;
            LinearLayout chooseUpdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseUpdateLayout == null) {
                break missingId;
            }

            id = AppResources.id.lv_update_describe;
            ListView describeList = ViewBindings.findChildViewById(rootView, id);
            if (describeList == null) {
                break missingId;
            }

            id = AppResources.id.tv_update_immediately;
            TextView immediatelyText = ViewBindings.findChildViewById(rootView, id);
            if (immediatelyText == null) {
                break missingId;
            }

            id = AppResources.id.tv_update_immediately_choose;
            TextView immediatelyChooseText = ViewBindings.findChildViewById(rootView, id);
            if (immediatelyChooseText == null) {
                break missingId;
            }

            id = AppResources.id.tv_update_later;
            TextView laterText = ViewBindings.findChildViewById(rootView, id);
            if (laterText == null) {
                break missingId;
            }

            id = AppResources.id.tv_version_code;
            TextView versionCodeText = ViewBindings.findChildViewById(rootView, id);
            if (versionCodeText == null) {
                break missingId;
            }

            // The root cast runs only after all eight lookups; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new UpdateAppBinding((LinearLayout) rootView, backgroundImage, cancelImage,
                    chooseUpdateLayout, describeList, immediatelyText, immediatelyChooseText,
                    laterText, versionCodeText);
        }
        // For example, if tv_update_later and tv_version_code are both absent, the seventh check
        // breaks first and the message names tv_update_later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
