/*
 * Gives typed access to the views of the activity_login_new layout: input fields, login buttons,
 * icons, divider lines and the layouts that hold them. The two inflate overloads build the view
 * tree and pass it to bind. bind looks up thirty-two children one by one in a fixed order and
 * casts the root once for contentLayout. It calls the private constructor only when every lookup
 * succeeds. The first null lookup ends the search and throws naming that ID, so bind never returns
 * a binding with a missing field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * View Binding for activity_login_new.xml
 */
public final class LoginNewBinding implements ViewBinding {
    /**
     * Root of the hierarchy, returned by getRoot; bind stores the same object in contentLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Found under the ID named ScrollView, which is the first lookup bind makes.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button loginButton;

    /**
     * The three third-party buttons are required like every other view here, so a layout variant
     * without one of them cannot be bound.
     */
    @NonNull
    public final Button qqLoginButton;

    @NonNull
    public final Button weixinLoginButton;

    @NonNull
    public final Button weiboLoginButton;

    @NonNull
    public final RelativeLayout downArrowLayout;

    /**
     * The three input fields are typed EditText, so a view of another class under their IDs makes
     * bind throw a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText usernameEdit;

    @NonNull
    public final EditText verificationCodeEdit;

    @NonNull
    public final ImageView downArrowIcon;

    @NonNull
    public final ImageView loginLogoIcon;

    @NonNull
    public final ImageView loginLogoBgIcon;

    @NonNull
    public final ImageView resetIcon;

    @NonNull
    public final ImageView resetPasswordIcon;

    @NonNull
    public final ImageView seePasswordIcon;

    @NonNull
    public final ImageView verificationCodeNumIcon;

    /**
     * These divider entries are plain Views, so any view class under line, line1 and line2
     * satisfies bind.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final View line1View;

    @NonNull
    public final View line2View;

    @NonNull
    public final RelativeLayout thirdPartyLayout;

    @NonNull
    public final LinearLayout loginCenterLayout;

    @NonNull
    public final RelativeLayout loginLogoLayout;

    /**
     * Same object as root: bind fills it by casting rootView, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout verificationCodeLayout;

    @NonNull
    public final LinearLayout loginBackLayout;

    @NonNull
    public final View popLineView;

    @NonNull
    public final RelativeLayout loginHeadLayout;

    @NonNull
    public final RelativeLayout prefixNumberLayout;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final TextView noLoginText;

    @NonNull
    public final TextView prefixNumberText;

    @NonNull
    public final TextView registText;

    @NonNull
    public final LinearLayout use3rdPartyLayout;

    /**
     * Private so that bind is the only way in; it receives every argument already checked for null
     * and keeps the field order.
     */
    private LoginNewBinding(
            @NonNull LinearLayout root,
            @NonNull ScrollView scrollView,
            @NonNull Button loginButton,
            @NonNull Button qqLoginButton,
            @NonNull Button weixinLoginButton,
            @NonNull Button weiboLoginButton,
            @NonNull RelativeLayout downArrowLayout,
            @NonNull EditText passwordEdit,
            @NonNull EditText usernameEdit,
            @NonNull EditText verificationCodeEdit,
            @NonNull ImageView downArrowIcon,
            @NonNull ImageView loginLogoIcon,
            @NonNull ImageView loginLogoBgIcon,
            @NonNull ImageView resetIcon,
            @NonNull ImageView resetPasswordIcon,
            @NonNull ImageView seePasswordIcon,
            @NonNull ImageView verificationCodeNumIcon,
            @NonNull View lineView,
            @NonNull View line1View,
            @NonNull View line2View,
            @NonNull RelativeLayout thirdPartyLayout,
            @NonNull LinearLayout loginCenterLayout,
            @NonNull RelativeLayout loginLogoLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout verificationCodeLayout,
            @NonNull LinearLayout loginBackLayout,
            @NonNull View popLineView,
            @NonNull RelativeLayout loginHeadLayout,
            @NonNull RelativeLayout prefixNumberLayout,
            @NonNull TextView forgetPasswordText,
            @NonNull TextView noLoginText,
            @NonNull TextView prefixNumberText,
            @NonNull TextView registText,
            @NonNull LinearLayout use3rdPartyLayout
    ) {
        this.root = root;
        this.scrollView = scrollView;
        this.loginButton = loginButton;
        this.qqLoginButton = qqLoginButton;
        this.weixinLoginButton = weixinLoginButton;
        this.weiboLoginButton = weiboLoginButton;
        this.downArrowLayout = downArrowLayout;
        this.passwordEdit = passwordEdit;
        this.usernameEdit = usernameEdit;
        this.verificationCodeEdit = verificationCodeEdit;
        this.downArrowIcon = downArrowIcon;
        this.loginLogoIcon = loginLogoIcon;
        this.loginLogoBgIcon = loginLogoBgIcon;
        this.resetIcon = resetIcon;
        this.resetPasswordIcon = resetPasswordIcon;
        this.seePasswordIcon = seePasswordIcon;
        this.verificationCodeNumIcon = verificationCodeNumIcon;
        this.lineView = lineView;
        this.line1View = line1View;
        this.line2View = line2View;
        this.thirdPartyLayout = thirdPartyLayout;
        this.loginCenterLayout = loginCenterLayout;
        this.loginLogoLayout = loginLogoLayout;
        this.contentLayout = contentLayout;
        this.verificationCodeLayout = verificationCodeLayout;
        this.loginBackLayout = loginBackLayout;
        this.popLineView = popLineView;
        this.loginHeadLayout = loginHeadLayout;
        this.prefixNumberLayout = prefixNumberLayout;
        this.forgetPasswordText = forgetPasswordText;
        this.noLoginText = noLoginText;
        this.prefixNumberText = prefixNumberText;
        this.registText = registText;
        this.use3rdPartyLayout = use3rdPartyLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent, so the root is created detached and without container-derived
     * layout params.
     */
    @NonNull
    public static LoginNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {

        // false is always passed here so the inflater does not attach; parent still supplies
        // layout params, and attaching happens through addView below.
        View view = inflater.inflate(AppResources.LayoutRes.activity_login_new, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // Whether or not the view was attached, the same bind checks run on it.
        return bind(view);
    }

    @NonNull
    public static LoginNewBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so the error path after the block can name the view that
        // failed.
        int id;
        // Each break exits this labeled block, skipping the constructor and reaching the exception
        // code below.
        missingId: {
            id = AppResources.IdRes.ScrollView;
            // The target type comes from the variable, so a view of another class under this ID
            // throws ClassCastException at the assignment and never reaches the null check.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.IdRes.bt_login;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.bt_QQlogin;
            Button qqLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (qqLoginButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.bt_weiXinlogin;
            Button weixinLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (weixinLoginButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.bt_weibologin;
            Button weiboLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (weiboLoginButton == null) {
                break missingId;
            }

            // downArrowLayout and downArrowIcon come from two separate IDs, down_arrow and
            // iv_down_arrow, and each must be present.
            id = AppResources.IdRes.down_arrow;
            RelativeLayout downArrowLayout = ViewBindings.findChildViewById(rootView, id);
            if (downArrowLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_password;
            EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_username;
            EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
            if (usernameEdit == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_verification_code;
            EditText verificationCodeEdit = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeEdit == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_down_arrow;
            ImageView downArrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (downArrowIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_login_logo;
            ImageView loginLogoIcon = ViewBindings.findChildViewById(rootView, id);
            if (loginLogoIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_login_logo_bg;
            ImageView loginLogoBgIcon = ViewBindings.findChildViewById(rootView, id);
            if (loginLogoBgIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_reset;
            ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
            if (resetIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_reset_password;
            ImageView resetPasswordIcon = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_see_password;
            ImageView seePasswordIcon = ViewBindings.findChildViewById(rootView, id);
            if (seePasswordIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_verification_code_num;
            ImageView verificationCodeNumIcon = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeNumIcon == null) {
                break missingId;
            }

            // Lookups continue in field order; only the first missing ID is reported, even if
            // later ones are also absent.
            id = AppResources.IdRes.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = AppResources.IdRes.line1;
            View line1View = ViewBindings.findChildViewById(rootView, id);
            if (line1View == null) {
                break missingId;
            }

            id = AppResources.IdRes.line2;
            View line2View = ViewBindings.findChildViewById(rootView, id);
            if (line2View == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_3rdparty_login;
            RelativeLayout thirdPartyLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_login_center;
            LinearLayout loginCenterLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginCenterLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_login_logo;
            RelativeLayout loginLogoLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginLogoLayout == null) {
                break missingId;
            }

            // The cast sits between two lookups, so a root that is not a LinearLayout throws
            // ClassCastException only after the first twenty-two lookups have passed.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = AppResources.IdRes.ll_verification_code;
            LinearLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (verificationCodeLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.login_ll_back;
            LinearLayout loginBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginBackLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.popline;
            View popLineView = ViewBindings.findChildViewById(rootView, id);
            if (popLineView == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_login_head;
            RelativeLayout loginHeadLayout = ViewBindings.findChildViewById(rootView, id);
            if (loginHeadLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_prefixnumber;
            RelativeLayout prefixNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (prefixNumberLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_forget_password;
            TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgetPasswordText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_no_login;
            TextView noLoginText = ViewBindings.findChildViewById(rootView, id);
            if (noLoginText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_prefixnumber;
            TextView prefixNumberText = ViewBindings.findChildViewById(rootView, id);
            if (prefixNumberText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_regist;
            TextView registText = ViewBindings.findChildViewById(rootView, id);
            if (registText == null) {
                break missingId;
            }

            id = AppResources.IdRes.use_3rdparty_login;
            LinearLayout use3rdPartyLayout = ViewBindings.findChildViewById(rootView, id);
            if (use3rdPartyLayout == null) {
                break missingId;
            }

            // root and contentLayout both receive rootView cast to LinearLayout, so the two fields
            // refer to the same view.
            return new LoginNewBinding((LinearLayout) rootView, scrollView, loginButton, qqLoginButton, weixinLoginButton, weiboLoginButton, downArrowLayout, passwordEdit, usernameEdit, verificationCodeEdit, downArrowIcon, loginLogoIcon, loginLogoBgIcon, resetIcon, resetPasswordIcon, seePasswordIcon, verificationCodeNumIcon, lineView, line1View, line2View, thirdPartyLayout, loginCenterLayout, loginLogoLayout, contentLayout, verificationCodeLayout, loginBackLayout, popLineView, loginHeadLayout, prefixNumberLayout, forgetPasswordText, noLoginText, prefixNumberText, registText, use3rdPartyLayout);
        }
        // If bt_login is absent, the block breaks at its check with id still holding bt_login, and
        // getResourceName yields a name ending in ":id/bt_login".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is unchecked, so callers of bind and inflate need no throws
        // clause but get a crash on a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
