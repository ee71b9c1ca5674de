/*
 * Binds a list item whose root is a SwipeLayout, exposing its ImageViews, TextViews, two
 * LinearLayouts and a plain View found by id. inflate builds the view tree and passes its root to
 * bind. bind checks twelve children by id in a fixed order and throws a NullPointerException
 * naming the first one absent. The root is held twice, as rootView for getRoot and as the public
 * swipeLayout field, and both point to the same SwipeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import com.ixsaren.jcstock.R;

/**
 * {@code R.layout.item_deposit_bank_bind_new} 的视图绑定。
 */
public final class DepositBankBindNewBinding implements ViewBinding {
    /**
     * Same instance as swipeLayout; this is the one getRoot returns.
     */
    @NonNull
    private final SwipeLayout rootView;
    @NonNull
    public final ImageView ivBindingStatus;
    @NonNull
    public final ImageView ivItemBg;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ImageView mBankIconImage;
    @NonNull
    public final TextView mBankIdView;
    @NonNull
    public final TextView mBankNameText;
    @NonNull
    public final TextView mBindingFailReasonView;
    @NonNull
    public final LinearLayout mBindingStatusView;
    @NonNull
    public final TextView mDelView;
    @NonNull
    public final TextView mUserNameText;
    /**
     * Not looked up by id. It is the bound root itself, so it is set whenever bind returns.
     */
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final TextView tvBindingStatus;
    /**
     * Typed only as View, so callers have no subclass methods on it without a cast.
     */
    @NonNull
    public final View vDivideBottom;

    private DepositBankBindNewBinding(@NonNull SwipeLayout rootView,
            @NonNull ImageView ivBindingStatus, @NonNull ImageView ivItemBg,
            @NonNull LinearLayout layoutContent, @NonNull ImageView mBankIconImage,
            @NonNull TextView mBankIdView, @NonNull TextView mBankNameText,
            @NonNull TextView mBindingFailReasonView, @NonNull LinearLayout mBindingStatusView,
            @NonNull TextView mDelView, @NonNull TextView mUserNameText,
            @NonNull SwipeLayout swipeLayout, @NonNull TextView tvBindingStatus,
            @NonNull View vDivideBottom) {
        this.rootView = rootView;
        this.ivBindingStatus = ivBindingStatus;
        this.ivItemBg = ivItemBg;
        this.layoutContent = layoutContent;
        this.mBankIconImage = mBankIconImage;
        this.mBankIdView = mBankIdView;
        this.mBankNameText = mBankNameText;
        this.mBindingFailReasonView = mBindingFailReasonView;
        this.mBindingStatusView = mBindingStatusView;
        this.mDelView = mDelView;
        this.mUserNameText = mUserNameText;
        this.swipeLayout = swipeLayout;
        this.tvBindingStatus = tvBindingStatus;
        this.vDivideBottom = vDivideBottom;
    }

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositBankBindNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DepositBankBindNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_deposit_bank_bind_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositBankBindNewBinding bind(@NonNull View view) {
        int id;
        // id is assigned before every lookup, so when a lookup returns null and breaks out, the
        // exception below names that id. The order of the steps decides which one is reported: if
        // both mBankIdView and mDelView are absent, the message names mBankIdView.
        missingId: {
            id = R.id.iv_binding_status;
            ImageView ivBindingStatus = ViewBindings.findChildViewById(view, id);
            if (ivBindingStatus == null) {
                break missingId;
            }

            id = R.id.iv_item_bg;
            ImageView ivItemBg = ViewBindings.findChildViewById(view, id);
            if (ivItemBg == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(view, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.mBankIconImage;
            ImageView mBankIconImage = ViewBindings.findChildViewById(view, id);
            if (mBankIconImage == null) {
                break missingId;
            }

            id = R.id.mBankIdView;
            TextView mBankIdView = ViewBindings.findChildViewById(view, id);
            if (mBankIdView == null) {
                break missingId;
            }

            id = R.id.mBankNameText;
            TextView mBankNameText = ViewBindings.findChildViewById(view, id);
            if (mBankNameText == null) {
                break missingId;
            }

            id = R.id.mBindingFailReasonView;
            TextView mBindingFailReasonView = ViewBindings.findChildViewById(view, id);
            if (mBindingFailReasonView == null) {
                break missingId;
            }

            id = R.id.mBindingStatusView;
            LinearLayout mBindingStatusView = ViewBindings.findChildViewById(view, id);
            if (mBindingStatusView == null) {
                break missingId;
            }

            id = R.id.mDelView;
            TextView mDelView = ViewBindings.findChildViewById(view, id);
            if (mDelView == null) {
                break missingId;
            }

            id = R.id.mUserNameText;
            TextView mUserNameText = ViewBindings.findChildViewById(view, id);
            if (mUserNameText == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById searches only
            // beneath the given view and not the view itself. A root of any other type throws
            // ClassCastException here, before the remaining lookups run.
            SwipeLayout swipeLayout = (SwipeLayout) view;

            id = R.id.tv_binding_status;
            TextView tvBindingStatus = ViewBindings.findChildViewById(view, id);
            if (tvBindingStatus == null) {
                break missingId;
            }

            id = R.id.v_divide_bottom;
            View vDivideBottom = ViewBindings.findChildViewById(view, id);
            if (vDivideBottom == null) {
                break missingId;
            }

            // The first argument and swipeLayout are the same object, passed twice so that both
            // fields are filled.
            return new DepositBankBindNewBinding((SwipeLayout) view, ivBindingStatus, ivItemBg, layoutContent,
                    mBankIconImage, mBankIdView, mBankNameText, mBindingFailReasonView, mBindingStatusView,
                    mDelView, mUserNameText, swipeLayout, tvBindingStatus, vDivideBottom);
        }
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
