/*
 * Binds the include_layout_empty_stock_list layout, whose ConstraintLayout root holds one
 * ImageView and three TextViews, to an object with typed fields. The inflate overloads inflate the
 * layout and pass the new root to bind. bind also accepts a view inflated elsewhere, for example
 * one from an include. A successful bind gives four non-null, final child references, and any
 * missing child aborts construction with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class EmptyStockListBinding implements ViewBinding {
    /**
     * The ConstraintLayout root that getRoot exposes; bind casts the given view to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgEmptyBox;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvVoiceContent;

    private EmptyStockListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgEmptyBox, @NonNull TextView tvAdd, @NonNull TextView tvContent,
            @NonNull TextView tvVoiceContent) {
        this.rootView = rootView;
        this.imgEmptyBox = imgEmptyBox;
        this.tvAdd = tvAdd;
        this.tvContent = tvContent;
        this.tvVoiceContent = tvVoiceContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the return value is the new root rather than the parent; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.include_layout_empty_stock_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStockListBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // img_empty_box is checked first, so if it and tv_add are both absent the error names
            // img_empty_box.
            id = R.id.img_empty_box;
            ImageView imgEmptyBox = ViewBindings.findChildViewById(rootView, id);
            if (imgEmptyBox == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_voice_content;
            TextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceContent == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four lookups pass, so a missing child
            // is reported before a wrong root type.
            return new EmptyStockListBinding((ConstraintLayout) rootView, imgEmptyBox, tvAdd,
                    tvContent, tvVoiceContent);
        }
        // The id left over from the failed lookup is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
