/*
 * Binds the industry_proportion_list layout: a LinearLayout root holding an industry name text and
 * a colour view. inflate creates the layout and hands it to bind, which looks up both children and
 * returns a binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class IndustryProportionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView industryNameText;

    /**
     * Typed as a plain View, so bind accepts any view class that has the id view_color.
     */
    @NonNull
    public final View colorView;

    private IndustryProportionBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView industryNameText, @NonNull View colorView) {
        this.rootLayout = rootLayout;
        this.industryNameText = industryNameText;
        this.colorView = colorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static IndustryProportionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not generated for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndustryProportionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, so the inflater returns the inflated root
        // and not the parent, which bind then casts to LinearLayout.
        View root = inflater.inflate(R.layout.industry_proportion_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndustryProportionBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // tv_industry_name is checked first. If it and view_color are both missing, only
            // tv_industry_name appears in the exception.
            id = R.id.tv_industry_name;
            TextView industryNameText = ViewBindings.findChildViewById(rootView, id);
            if (industryNameText == null) {
                break missingId;
            }

            id = R.id.view_color;
            View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            return new IndustryProportionBinding((LinearLayout) rootView, industryNameText,
                    colorView);
        }
        // Every missing child ends up here, so a partly filled binding is never returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
