package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Binding for activity_writecomment: a RelativeLayout root with bt_at, bt_post, bt_smile,
 * cb_forward and edit_text, all required.
 */
public final class WriteCommentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btAt;

    @NonNull
    public final Button btPost;

    @NonNull
    public final ImageButton btSmile;

    @NonNull
    public final CheckBox cbForward;

    @NonNull
    public final EditText editText;

    private WriteCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btAt,
                                @NonNull Button btPost, @NonNull ImageButton btSmile,
                                @NonNull CheckBox cbForward, @NonNull EditText editText) {
        this.rootView = rootView;
        this.btAt = btAt;
        this.btPost = btPost;
        this.btSmile = btSmile;
        this.cbForward = cbForward;
        this.editText = editText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of activity_writecomment.
     *
     * @param inflater The LayoutInflater used to inflate the desired layout.
     */
    @NonNull
    public static WriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no parent layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of activity_writecomment.
     *
     * @param inflater  The LayoutInflater used to inflate the desired layout.
     * @param parent    Optional view to be the parent of the generated hierarchy (if
     *                  <em>attachToParent</em> is true).
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent view. If false, parent is only used to create
     *                       the layout params for the root view.
     */
    @NonNull
    public static WriteCommentBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. parent, if given, only supplies layout params until the
        // explicit addView, which needs parent non-null.
        View root = inflater.inflate(R.layout.activity_writecomment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WriteCommentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        missingId: {
            id = R.id.bt_at;
            // Each lookup is assigned to its declared widget type. A view with this ID but a
            // different class fails with ClassCastException, not the missing-view path.
            ImageButton btAt = ViewBindings.findChildViewById(rootView, id);
            if (btAt == null) {
                break missingId;
            }

            id = R.id.bt_post;
            Button btPost = ViewBindings.findChildViewById(rootView, id);
            if (btPost == null) {
                break missingId;
            }

            id = R.id.bt_smile;
            ImageButton btSmile = ViewBindings.findChildViewById(rootView, id);
            if (btSmile == null) {
                break missingId;
            }

            id = R.id.cb_forward;
            CheckBox cbForward = ViewBindings.findChildViewById(rootView, id);
            if (cbForward == null) {
                break missingId;
            }

            // Checked last, so edit_text is named only when every earlier view was found.
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            // The RelativeLayout cast is unchecked. Any other root type throws ClassCastException.
            return new WriteCommentBinding((RelativeLayout) rootView, btAt, btPost, btSmile,
                    cbForward, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
