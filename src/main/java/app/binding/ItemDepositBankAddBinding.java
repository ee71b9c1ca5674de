/*
 * Binds item_deposit_bank_add by inflating it into a caller's container and wrapping that
 * container, so getRoot returns the container rather than a view belonging to the layout. bind
 * needs one descendant, layoutBindBank, which must be a LinearLayout. Without it, the call throws
 * a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ItemDepositBankAddBinding implements ViewBinding {
    /**
     * Typed as View, since it holds the caller's container of any class.
     */
    @androidx.annotation.NonNull
    private final View root;

    @androidx.annotation.NonNull
    public final LinearLayout layoutBindBank;

    private ItemDepositBankAddBinding(@androidx.annotation.NonNull View root,
            @androidx.annotation.NonNull LinearLayout layoutBindBank) {
        this.root = root;
        this.layoutBindBank = layoutBindBank;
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
    public static ItemDepositBankAddBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // The NonNull annotation is not enforced at runtime. This check fails fast with a
        // NullPointerException labelled parent, before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a parent and no attach flag adds the children to parent, which is why
        // parent, not a returned view, is bound next.
        inflater.inflate(R.layout.item_deposit_bank_add, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static ItemDepositBankAddBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutBindBank;
            LinearLayout layoutBindBank = ViewBindings.findChildViewById(rootView, id);
            if (layoutBindBank == null) {
                break missingId;
            }

            // rootView is passed without a cast, so binding never fails because of the container's
            // class.
            return new ItemDepositBankAddBinding(rootView, layoutBindBank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
