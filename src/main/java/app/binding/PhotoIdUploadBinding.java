/*
 * Binds the views of a photo-upload layout to typed fields. inflate inflates the layout resource
 * and passes the root to bind, which resolves each required child by id and wraps the title child
 * in a CommonTitleWhiteBgBinding. bind constructs this object only if every lookup found a view.
 * The first missing id ends the lookups and is reported by name in a NullPointerException. The
 * fields are final, so one instance stays tied to the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhotoIdUploadBinding implements ViewBinding {
    /**
     * The root passed to bind, returned by getRoot; kept private, unlike the child fields.
     */
    @NonNull
    private final LinearLayout rootEmphasize;

    @NonNull
    public final TextView bankAccountText;

    @NonNull
    public final FrameLayout bankNameChooser;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView reuploadText;

    @NonNull
    public final RelativeLayout uploadLayout;

    @NonNull
    public final TextView uploadKeyText;

    @NonNull
    public final ImageView uploadPicImage;

    @NonNull
    public final TextView uploadTipsText;

    /**
     * A nested binding rather than a view; the title's own children are reached through it.
     */
    @NonNull
    public final CommonTitleWhiteBgBinding titleBar;

    /**
     * Private, so instances come only from bind, with all ten references already checked non-null.
     */
    private PhotoIdUploadBinding(@NonNull LinearLayout rootEmphasize,
            @NonNull TextView bankAccountText, @NonNull FrameLayout bankNameChooser,
            @NonNull TextView okText, @NonNull TextView reuploadText,
            @NonNull RelativeLayout uploadLayout, @NonNull TextView uploadKeyText,
            @NonNull ImageView uploadPicImage, @NonNull TextView uploadTipsText,
            @NonNull CommonTitleWhiteBgBinding titleBar) {
        this.rootEmphasize = rootEmphasize;
        this.bankAccountText = bankAccountText;
        this.bankNameChooser = bankNameChooser;
        this.okText = okText;
        this.reuploadText = reuploadText;
        this.uploadLayout = uploadLayout;
        this.uploadKeyText = uploadKeyText;
        this.uploadPicImage = uploadPicImage;
        this.uploadTipsText = uploadTipsText;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootEmphasize;
    }

    /**
     * Inflates with no parent, leaving layout params to whichever container later receives
     * getRoot().
     */
    @NonNull
    public static PhotoIdUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoIdUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only lends layout params. Attaching, if
        // requested, is the addView below, which needs parent to be non-null.
        View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.activity_photoid_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoIdUploadBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.ixsaren.jcstock.AppResources.IdRes.fl_bank_name_choose;
            // findChildViewById searches below rootView and returns null when no child has the id,
            // which triggers the break.
            FrameLayout bankNameChooser = ViewBindings.findChildViewById(rootView, id);
            if (bankNameChooser == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.iv_upload_pic;
            ImageView uploadPicImage = ViewBindings.findChildViewById(rootView, id);
            if (uploadPicImage == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.layout_title;
            // Fetched as a plain View because only the nested binding built from it is kept.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Wrapping happens before the remaining lookups, so an exception from this nested bind
            // would appear before any later missing id.
            CommonTitleWhiteBgBinding binding_titleBar = CommonTitleWhiteBgBinding.bind(titleBar);

            id = com.ixsaren.jcstock.AppResources.IdRes.rl_upload;
            RelativeLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
            if (uploadLayout == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_bank_account;
            TextView bankAccountText = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_ok;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_reupload;
            TextView reuploadText = ViewBindings.findChildViewById(rootView, id);
            if (reuploadText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_upload_key;
            TextView uploadKeyText = ViewBindings.findChildViewById(rootView, id);
            if (uploadKeyText == null) {
                break missingId;
            }

            id = com.ixsaren.jcstock.AppResources.IdRes.tv_upload_tips;
            TextView uploadTipsText = ViewBindings.findChildViewById(rootView, id);
            if (uploadTipsText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; rootView must be a LinearLayout for
            // this cast.
            return new PhotoIdUploadBinding((LinearLayout) rootView, bankAccountText, bankNameChooser,
                    okText, reuploadText, uploadLayout, uploadKeyText, uploadPicImage, uploadTipsText,
                    binding_titleBar);
        }
        // id still holds the value from the failed lookup, so the message names the first missing
        // view in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
