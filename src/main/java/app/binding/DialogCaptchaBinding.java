/*
 * Maps the dialog_captcha layout, rooted at a RelativeLayout, to references to its Captcha view
 * and its title text. inflate builds the tree and delegates to bind. bind finds captcha and then
 * tv_title, and throws a NullPointerException naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.luozm.captcha.Captcha;

public final class DialogCaptchaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final Captcha captcha;

    @NonNull
    public final TextView tvTitle;

    private DialogCaptchaBinding(@NonNull RelativeLayout root, @NonNull Captcha captcha,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.captcha = captcha;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root for bind; when attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCaptchaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.captcha;
            // If the view with this ID is not a Captcha, the assignment throws ClassCastException
            // instead of reaching the missing-ID path.
            Captcha captcha = ViewBindings.findChildViewById(rootView, id);
            if (captcha == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both lookups succeeded; the cast requires the layout's root to be a RelativeLayout.
            return new DialogCaptchaBinding((RelativeLayout) rootView, captcha, tvTitle);
        }
        // id still holds R.id.captcha or R.id.tv_title, whichever lookup broke out of the block,
        // and it is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
