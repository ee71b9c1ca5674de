/*
 * Wraps the view tree of the activity_feature_proposal layout and exposes its containers, a
 * CountEditText, a RecyclerView, a NestedScrollView, four TextViews and a nested TitleBinding. The
 * inflate overloads build the tree and pass its root to bind. bind resolves each id in order,
 * wraps the view found at layout_title with TitleBinding.bind, and throws a NullPointerException
 * naming the first absent id. The root is held twice, as the private rootView and the public
 * rootLayout, and both refer to one object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.CountEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeatureProposalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final CountEditText etCount;

    /**
     * Found at the id include_bottom_button and typed here as a LinearLayout.
     */
    @NonNull
    public final LinearLayout bottomButtonLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The same object as rootView, made public; bind fills it by casting the root, not by a
     * lookup.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * A nested binding for the view found at layout_title, built by TitleBinding.bind instead of
     * being stored as a plain view.
     */
    @NonNull
    public final TitleBinding titleBar;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContactService;

    @NonNull
    public final TextView tvHead;

    @NonNull
    public final TextView tvUploadTips;

    @NonNull
    public final NestedScrollView viewContent;

    private FeatureProposalBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout contentView, @NonNull CountEditText etCount,
            @NonNull LinearLayout bottomButtonLayout, @NonNull TitleBinding titleBar,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout,
            @NonNull TextView tvConfirm, @NonNull TextView tvContactService,
            @NonNull TextView tvHead, @NonNull TextView tvUploadTips,
            @NonNull NestedScrollView viewContent) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.etCount = etCount;
        this.bottomButtonLayout = bottomButtonLayout;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.tvConfirm = tvConfirm;
        this.tvContactService = tvContactService;
        this.tvHead = tvHead;
        this.tvUploadTips = tvUploadTips;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureProposalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes do not become layout params; pass a
        // parent to the other overload to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureProposalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.activity_feature_proposal, parent, false);
        // attachToParent true requires a non-null parent, and since the inflater never attaches,
        // this addView is the only attach step.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureProposalBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        // Ten id lookups run in this block, and any null breaks out to the throw after it, so a
        // returned binding has every field set.
        missingId: {
            id = AppResources.IdRes.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_count;
            CountEditText etCount = ViewBindings.findChildViewById(rootView, id);
            if (etCount == null) {
                break missingId;
            }

            id = AppResources.IdRes.include_bottom_button;
            LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_title;
            // Typed as a plain View because it is only handed to TitleBinding.bind, whose result
            // replaces it in the binding.
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The title binding is made here, between the layout_title and recyclerview lookups,
            // so it is built even if a later lookup fails and the whole bind throws.
            TitleBinding titleBar = TitleBinding.bind(layoutTitle);

            id = AppResources.IdRes.recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast directly without a lookup, so a root that is not a RelativeLayout
            // fails here with ClassCastException, before tv_confirm is checked.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = AppResources.IdRes.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_contact_service;
            TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
            if (tvContactService == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_head;
            TextView tvHead = ViewBindings.findChildViewById(rootView, id);
            if (tvHead == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_upload_tips;
            TextView tvUploadTips = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTips == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_content;
            NestedScrollView viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which differs from the field order:
            // titleBar comes before recyclerView.
            return new FeatureProposalBinding((RelativeLayout) rootView, contentView, etCount,
                    bottomButtonLayout, titleBar, recyclerView, rootLayout, tvConfirm,
                    tvContactService, tvHead, tvUploadTips, viewContent);
        }
        // id names the lookup that failed; for example, after tv_head returns null it is
        // AppResources.IdRes.tv_head, and getResourceName turns it into the full package:type/name
        // string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
