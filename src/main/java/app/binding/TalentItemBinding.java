/*
 * Binds the list item layout AppResources.LayoutRes.listitem_talent, rooted in a RelativeLayout,
 * to a holder of nine typed, non-null child references: a CustomShapeImageView avatar, three
 * LinearLayouts and five text views. inflate and inflateAndAttach create the tree and end in bind,
 * which can also wrap a root inflated elsewhere. bind checks the nine IDs in a fixed order and
 * builds the holder only if all of them exist. The first missing ID aborts with a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.CustomShapeImageView;

public final class TalentItemBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Typed as CustomShapeImageView from com.meg7.widget, so the layout must use that class or a
     * subclass under iv_talent_avatar, or the lookup throws ClassCastException.
     */
    @NonNull
    public final CustomShapeImageView ivTalentAvatar;

    @NonNull
    public final LinearLayout llAvaterInside;

    @NonNull
    public final LinearLayout llAvaterOutside;

    @NonNull
    public final LinearLayout llTalentLayout;

    @NonNull
    public final TextView tvTalentCurrentPos;

    @NonNull
    public final TextView tvTalentHisPerformance;

    @NonNull
    public final TextView tvTalentNickname;

    @NonNull
    public final TextView tvTalentRate;

    @NonNull
    public final TextView tvTalentRateTitle;

    /**
     * Private; reached only from bind once every argument has been found.
     */
    private TalentItemBinding(@NonNull RelativeLayout rootLayout,
                              @NonNull CustomShapeImageView ivTalentAvatar,
                              @NonNull LinearLayout llAvaterInside, @NonNull LinearLayout llAvaterOutside,
                              @NonNull LinearLayout llTalentLayout, @NonNull TextView tvTalentCurrentPos,
                              @NonNull TextView tvTalentHisPerformance, @NonNull TextView tvTalentNickname,
                              @NonNull TextView tvTalentRate, @NonNull TextView tvTalentRateTitle) {
        this.rootLayout = rootLayout;
        this.ivTalentAvatar = ivTalentAvatar;
        this.llAvaterInside = llAvaterInside;
        this.llAvaterOutside = llAvaterOutside;
        this.llTalentLayout = llTalentLayout;
        this.tvTalentCurrentPos = tvTalentCurrentPos;
        this.tvTalentHisPerformance = tvTalentHisPerformance;
        this.tvTalentNickname = tvTalentNickname;
        this.tvTalentRate = tvTalentRate;
        this.tvTalentRateTitle = tvTalentRateTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TalentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root gets no parent-derived LayoutParams, and the caller
        // must add it to a container.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static TalentItemBinding inflateAndAttach(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        // attachToRoot is false, so root is the inflated item view; a non-null parent still
        // decides its LayoutParams.
        View root = inflater.inflate(AppResources.LayoutRes.listitem_talent, parent, false);
        if (attach) {
            // Needs a non-null parent whenever attach is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TalentItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure it holds the ID that was not found.
        int viewId;
        viewId = AppResources.IdRes.iv_talent_avatar;
        // Each nested check runs only after the previous one succeeded. If ll_talent_layout is
        // missing, for example, the fourth check fails with viewId set to
        // AppResources.IdRes.ll_talent_layout, and the five text views are never searched.
        CustomShapeImageView iv_talent_avatar = ViewBindings.findChildViewById(rootView, viewId);
        if (iv_talent_avatar != null) {
            viewId = AppResources.IdRes.ll_avater_inside;
            LinearLayout ll_avater_inside = ViewBindings.findChildViewById(rootView, viewId);
            if (ll_avater_inside != null) {
                viewId = AppResources.IdRes.ll_avater_outside;
                LinearLayout ll_avater_outside = ViewBindings.findChildViewById(rootView, viewId);
                if (ll_avater_outside != null) {
                    viewId = AppResources.IdRes.ll_talent_layout;
                    LinearLayout ll_talent_layout = ViewBindings.findChildViewById(rootView, viewId);
                    if (ll_talent_layout != null) {
                        viewId = AppResources.IdRes.tv_talent_current_pos;
                        TextView tv_talent_current_pos = ViewBindings.findChildViewById(rootView, viewId);
                        if (tv_talent_current_pos != null) {
                            viewId = AppResources.IdRes.tv_talent_his_performance;
                            TextView tv_talent_his_performance = ViewBindings.findChildViewById(rootView, viewId);
                            if (tv_talent_his_performance != null) {
                                viewId = AppResources.IdRes.tv_talent_nickname;
                                TextView tv_talent_nickname = ViewBindings.findChildViewById(rootView, viewId);
                                if (tv_talent_nickname != null) {
                                    viewId = AppResources.IdRes.tv_talent_rate;
                                    TextView tv_talent_rate = ViewBindings.findChildViewById(rootView, viewId);
                                    if (tv_talent_rate != null) {
                                        viewId = AppResources.IdRes.tv_talent_rate_title;
                                        TextView tv_talent_rate_title = ViewBindings.findChildViewById(rootView, viewId);
                                        if (tv_talent_rate_title != null) {
                                            // The cast requires the layout's root element to be a
                                            // RelativeLayout.
                                            return new TalentItemBinding((RelativeLayout) rootView, iv_talent_avatar, ll_avater_inside, ll_avater_outside, ll_talent_layout, tv_talent_current_pos, tv_talent_his_performance, tv_talent_nickname, tv_talent_rate, tv_talent_rate_title);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup; getResourceName turns viewId into a readable resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
