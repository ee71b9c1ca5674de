package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Binding for view_login_reward. The root must be a FrameLayout holding container and tv_money.
 */
public final class LoginRewardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvMoney;

    private LoginRewardBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
                               @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.container = container;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of view_login_reward.
     *
     * @param inflater The LayoutInflater used to inflate the desired layout.
     */
    @NonNull
    public static LoginRewardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of view_login_reward.
     *
     * @param inflater  The LayoutInflater used to inflate the desired layout.
     * @param parent    Optional view to be the parent of the generated hierarchy (if
     *                  <em>attachToParent</em> is true).
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent view. If false, parent is only used to create
     *                       the layout params for the root view.
     */
    @NonNull
    public static LoginRewardBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached: parent only supplies layout params, and attaching happens
        // explicitly below. With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.view_login_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given <code>View</code> to a new instance of this binding class
     *
     * @param rootView The root view of the layout to which
     *                 the binding will be created.
     */
    @NonNull
    public static LoginRewardBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            // This cast is not guarded like the child lookups. A root that is not a FrameLayout
            // throws ClassCastException.
            return new LoginRewardBinding((FrameLayout) rootView, container, tvMoney);
        }
        // Reached only after a failed lookup. id still holds the first ID not found, checked in
        // the order container, tv_money.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
