package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Binding for activity_deposit_choose_type, whose root must be a LinearLayout. The title is held
 * as a nested TitleBinding, not as a bare view.
 */
public final class DepositChooseTypeBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBinding layoutTitle;

    @NonNull
    public final RelativeLayout llContent;

    @NonNull
    public final RecyclerView recyclerview;

    private DepositChooseTypeBinding2(@NonNull LinearLayout rootView,
                                      @NonNull TitleBinding layoutTitle,
                                      @NonNull RelativeLayout llContent,
                                      @NonNull RecyclerView recyclerview) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.llContent = llContent;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of activity_deposit_choose_type.
     *
     * @param inflater The LayoutInflater used to inflate the desired layout.
     */
    @NonNull
    public static DepositChooseTypeBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of activity_deposit_choose_type.
     *
     * @param inflater  The LayoutInflater used to inflate the desired layout.
     * @param parent    Optional view to be the parent of the generated hierarchy (if
     *                  <em>attachToParent</em> is true).
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent view. If false, parent is only used to create
     *                       the layout params for the root view.
     */
    @NonNull
    public static DepositChooseTypeBinding2 inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate: parent only supplies layout params, and attachment happens in the next
        // step. attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_deposit_choose_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DepositChooseTypeBinding2 bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.layout_title;
            TitleBinding layoutTitle;
            // Found as a plain View first, because the title goes through TitleBinding.bind
            // instead of being cast to a widget type.
            View layoutTitle_ = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle_ != null) {
                layoutTitle = TitleBinding.bind(layoutTitle_);
            } else {
                // A missing title stops the lookups before ll_content or recyclerview are checked,
                // so the error names layout_title.
                break missingId;
            }

            id = R.id.ll_content;
            RelativeLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // The LinearLayout cast is unchecked. A differently rooted layout fails with
            // ClassCastException, not the missing-view message.
            return new DepositChooseTypeBinding2((LinearLayout) rootView, layoutTitle, llContent,
                    recyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
