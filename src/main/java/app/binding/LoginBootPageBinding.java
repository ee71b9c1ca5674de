/*
 * Wraps the login boot page layout so callers reach its banner and two text views through typed
 * fields instead of repeated id lookups. Callers either inflate the layout through inflate or
 * inflateAndAttach, which both end in bind, or pass an already inflated view straight to bind.
 * bind checks the three children in a fixed order and builds the object only once all are found,
 * so a returned binding never holds null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.zhpan.bannerview.BannerViewPager;

public final class LoginBootPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BannerViewPager bannerView;

    @NonNull
    public final TextView getStartedText;

    @NonNull
    public final TextView loginText;

    private LoginBootPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull BannerViewPager bannerView, @NonNull TextView getStartedText, @NonNull TextView loginText) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.getStartedText = getStartedText;
        this.loginText = loginText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBootPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static LoginBootPageBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters from it without
        // adding the view; attaching is left to the explicit branch below.
        View root = inflater.inflate(AppResources.LayoutRes.layout_login_boot_page, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBootPageBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = AppResources.IdRes.banner_view;
            BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView != null) {
                id = AppResources.IdRes.tv_get_started;
                TextView getStartedText = ViewBindings.findChildViewById(rootView, id);
                if (getStartedText != null) {
                    id = AppResources.IdRes.tv_login;
                    TextView loginText = ViewBindings.findChildViewById(rootView, id);
                    if (loginText != null) {
                        return new LoginBootPageBinding((ConstraintLayout) rootView, bannerView, getStartedText, loginText);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
