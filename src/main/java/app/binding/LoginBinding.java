/*
 * Exposes the activity_login layout as typed view references: one final field per required child,
 * plus the root. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * every child by resource id in a fixed order and constructs the binding only once all of them are
 * found. The first id that cannot be found stops the lookups and becomes a NullPointerException
 * naming that id. Callers therefore get either a complete binding or an exception, never a partly
 * filled one. Instances hold nothing but these references and never change after construction.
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

import com.ixsaren.jcstock.R;

/**
 * Implements ViewBinding, whose only method here is getRoot; every other view is reached through
 * the public final fields.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * Returned by getRoot. The only constructor call, in bind, fills this with the same
     * LinearLayout object as rootLayout, so the two fields always refer to one view.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Button btLogin;

    @NonNull
    public final Button btQQlogin;

    @NonNull
    public final Button btWeiXinlogin;

    @NonNull
    public final Button btWeiboLogin;

    @NonNull
    public final RelativeLayout downArrow;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etUsername;

    @NonNull
    public final EditText etVerificationCode;

    @NonNull
    public final ImageView ivLoginLogo;

    @NonNull
    public final ImageView ivLoginLogoBg;

    @NonNull
    public final ImageView ivPassword;

    @NonNull
    public final ImageView ivReset;

    @NonNull
    public final ImageView ivResetPassword;

    @NonNull
    public final ImageView ivSeePassword;

    @NonNull
    public final ImageView ivUsername;

    @NonNull
    public final ImageView ivVerificationCode;

    @NonNull
    public final ImageView ivVerificationCodeNum;

    /**
     * Typed as plain View, as are line1 and line2, so no subclass methods are available on these
     * three fields without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    /**
     * Bound from the id ll_3rdparty_login; use3rdpartyLogin further down is a different view found
     * under its own id, use_3rdparty_login.
     */
    @NonNull
    public final RelativeLayout llThirdpartyLogin;

    @NonNull
    public final RelativeLayout llLoginLogo;

    /**
     * Not looked up by id: it is the root view cast to LinearLayout, so it duplicates root rather
     * than naming a child.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout llVerificationCode;

    @NonNull
    public final LinearLayout loginLlBack;

    @NonNull
    public final RelativeLayout rlLoginCenter;

    @NonNull
    public final RelativeLayout rlLoginHead;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvGuestLogin;

    @NonNull
    public final TextView tvNoLogin;

    @NonNull
    public final TextView tvRegist;

    @NonNull
    public final LinearLayout use3rdpartyLogin;

    /**
     * Private so that bind is the only way to create an instance. Many parameters share a type, so
     * the argument order in bind must match this list; a swap would still compile but would put
     * the wrong view in a field.
     */
    private LoginBinding(@NonNull LinearLayout root, @NonNull ScrollView scrollView, @NonNull Button btLogin,
            @NonNull Button btQQlogin, @NonNull Button btWeiXinlogin, @NonNull Button btWeiboLogin,
            @NonNull RelativeLayout downArrow, @NonNull EditText etPassword,
            @NonNull EditText etUsername, @NonNull EditText etVerificationCode, @NonNull ImageView ivLoginLogo,
            @NonNull ImageView ivLoginLogoBg, @NonNull ImageView ivPassword, @NonNull ImageView ivReset,
            @NonNull ImageView ivResetPassword, @NonNull ImageView ivSeePassword, @NonNull ImageView ivUsername,
            @NonNull ImageView ivVerificationCode, @NonNull ImageView ivVerificationCodeNum, @NonNull View line,
            @NonNull View line1, @NonNull View line2, @NonNull RelativeLayout llThirdpartyLogin,
            @NonNull RelativeLayout llLoginLogo, @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout llVerificationCode,
            @NonNull LinearLayout loginLlBack, @NonNull RelativeLayout rlLoginCenter, @NonNull RelativeLayout rlLoginHead,
            @NonNull TextView tvForgetPassword, @NonNull TextView tvGuestLogin, @NonNull TextView tvNoLogin,
            @NonNull TextView tvRegist, @NonNull LinearLayout use3rdpartyLogin) {
        this.root = root;
        this.scrollView = scrollView;
        this.btLogin = btLogin;
        this.btQQlogin = btQQlogin;
        this.btWeiXinlogin = btWeiXinlogin;
        this.btWeiboLogin = btWeiboLogin;
        this.downArrow = downArrow;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.etVerificationCode = etVerificationCode;
        this.ivLoginLogo = ivLoginLogo;
        this.ivLoginLogoBg = ivLoginLogoBg;
        this.ivPassword = ivPassword;
        this.ivReset = ivReset;
        this.ivResetPassword = ivResetPassword;
        this.ivSeePassword = ivSeePassword;
        this.ivUsername = ivUsername;
        this.ivVerificationCode = ivVerificationCode;
        this.ivVerificationCodeNum = ivVerificationCodeNum;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.llThirdpartyLogin = llThirdpartyLogin;
        this.llLoginLogo = llLoginLogo;
        this.rootLayout = rootLayout;
        this.llVerificationCode = llVerificationCode;
        this.loginLlBack = loginLlBack;
        this.rlLoginCenter = rlLoginCenter;
        this.rlLoginHead = rlLoginHead;
        this.tvForgetPassword = tvForgetPassword;
        this.tvGuestLogin = tvGuestLogin;
        this.tvNoLogin = tvNoLogin;
        this.tvRegist = tvRegist;
        this.use3rdpartyLogin = use3rdpartyLogin;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's layout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the layout's root gets no layout params generated from a
     * container. Use the three-argument form when a parent is known.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached, because attaching through inflate would return the parent
        // instead of the layout root, which bind needs. addView below does the attaching when it
        // is asked for.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a layout missing a required id throws only after its root
        // has already been added to the parent.
        return bind(root);
    }

    /**
     * Accepts a root from any source, not only from inflate, as long as it is a LinearLayout with
     * every required id somewhere beneath it.
     */
    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block is the error path. Each failed lookup breaks out with id still holding
        // the id just tried, and only a full pass reaches the return inside. Example: if
        // et_username is absent, the seven lookups before it succeed, id is R.id.et_username, and
        // the break lands on the name lookup below.
        missingId: {
            // Each step assigns id before its lookup so that a break always leaves the failing id
            // in place; swapping the two lines would report the previous id instead.
            id = R.id.ScrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.bt_login;
            Button btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }

            id = R.id.bt_QQlogin;
            Button btQQlogin = ViewBindings.findChildViewById(rootView, id);
            if (btQQlogin == null) {
                break missingId;
            }

            id = R.id.bt_weiXinlogin;
            Button btWeiXinlogin = ViewBindings.findChildViewById(rootView, id);
            if (btWeiXinlogin == null) {
                break missingId;
            }

            id = R.id.bt_weibologin;
            Button btWeiboLogin = ViewBindings.findChildViewById(rootView, id);
            if (btWeiboLogin == null) {
                break missingId;
            }

            id = R.id.down_arrow;
            RelativeLayout downArrow = ViewBindings.findChildViewById(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_username;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.et_verification_code;
            EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (etVerificationCode == null) {
                break missingId;
            }

            id = R.id.iv_login_logo;
            ImageView ivLoginLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginLogo == null) {
                break missingId;
            }

            id = R.id.iv_login_logo_bg;
            ImageView ivLoginLogoBg = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginLogoBg == null) {
                break missingId;
            }

            id = R.id.iv_password;
            ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivPassword == null) {
                break missingId;
            }

            id = R.id.iv_reset;
            ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.iv_reset_password;
            ImageView ivResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (ivResetPassword == null) {
                break missingId;
            }

            id = R.id.iv_see_password;
            ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
            if (ivSeePassword == null) {
                break missingId;
            }

            id = R.id.iv_username;
            ImageView ivUsername = ViewBindings.findChildViewById(rootView, id);
            if (ivUsername == null) {
                break missingId;
            }

            id = R.id.iv_verification_code;
            ImageView ivVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (ivVerificationCode == null) {
                break missingId;
            }

            id = R.id.iv_verification_code_num;
            ImageView ivVerificationCodeNum = ViewBindings.findChildViewById(rootView, id);
            if (ivVerificationCodeNum == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_3rdparty_login;
            RelativeLayout llThirdpartyLogin = ViewBindings.findChildViewById(rootView, id);
            if (llThirdpartyLogin == null) {
                break missingId;
            }

            id = R.id.ll_login_logo;
            RelativeLayout llLoginLogo = ViewBindings.findChildViewById(rootView, id);
            if (llLoginLogo == null) {
                break missingId;
            }

            // The root itself is cast, not searched for. A root that is not a LinearLayout throws
            // ClassCastException here, and only after the 23 lookups above have all passed.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.ll_verification_code;
            LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (llVerificationCode == null) {
                break missingId;
            }

            id = R.id.login_ll_back;
            LinearLayout loginLlBack = ViewBindings.findChildViewById(rootView, id);
            if (loginLlBack == null) {
                break missingId;
            }

            id = R.id.rl_login_center;
            RelativeLayout rlLoginCenter = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginCenter == null) {
                break missingId;
            }

            id = R.id.rl_login_head;
            RelativeLayout rlLoginHead = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginHead == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tv_guest_login;
            TextView tvGuestLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvGuestLogin == null) {
                break missingId;
            }

            id = R.id.tv_no_login;
            TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLogin == null) {
                break missingId;
            }

            id = R.id.tv_regist;
            TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
            if (tvRegist == null) {
                break missingId;
            }

            id = R.id.use_3rdparty_login;
            LinearLayout use3rdpartyLogin = ViewBindings.findChildViewById(rootView, id);
            if (use3rdpartyLogin == null) {
                break missingId;
            }

            // rootLayout is passed twice, so both root and rootLayout receive the same view.
            return new LoginBinding(rootLayout, scrollView, btLogin, btQQlogin, btWeiXinlogin,
                    btWeiboLogin, downArrow, etPassword, etUsername, etVerificationCode, ivLoginLogo,
                    ivLoginLogoBg, ivPassword, ivReset, ivResetPassword, ivSeePassword, ivUsername,
                    ivVerificationCode, ivVerificationCodeNum, line, line1, line2, llThirdpartyLogin,
                    llLoginLogo, rootLayout, llVerificationCode, loginLlBack, rlLoginCenter, rlLoginHead,
                    tvForgetPassword, tvGuestLogin, tvNoLogin, tvRegist, use3rdpartyLogin);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message names the XML id rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, not as an inflation exception, so code catching only
        // the inflater's own exceptions will not catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
