/*
 * Binds gridpasswordview, whose children are inflated straight into a caller's container, so the
 * binding's root is that container rather than a view belonging to the layout. inflate adds the
 * layout to the parent and then binds the parent. bind needs one descendant, under inputView, of
 * type ImeDelBugFixedEditText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.passwordview.ImeDelBugFixedEditText;

public final class GridPasswordViewBinding implements ViewBinding {
    /**
     * Typed as View because root is whatever container the caller passed in, of any class.
     */
    @androidx.annotation.NonNull
    private final View root;

    @androidx.annotation.NonNull
    public final ImeDelBugFixedEditText inputView;

    private GridPasswordViewBinding(@androidx.annotation.NonNull View root,
            @androidx.annotation.NonNull ImeDelBugFixedEditText inputView) {
        this.root = root;
        this.inputView = inputView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates the merge layout directly into the given parent and binds it.
     */
    @androidx.annotation.NonNull
    public static GridPasswordViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // The annotation does not block null at runtime. This check turns a null parent into an
        // immediate NullPointerException labelled parent, before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated children to parent. Binding parent
        // afterwards is what lets findChildViewById find inputView among them.
        inflater.inflate(R.layout.gridpasswordview, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static GridPasswordViewBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inputView;
            ImeDelBugFixedEditText inputView = ViewBindings.findChildViewById(rootView, id);
            if (inputView == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any container class works as the root.
            return new GridPasswordViewBinding(rootView, inputView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
