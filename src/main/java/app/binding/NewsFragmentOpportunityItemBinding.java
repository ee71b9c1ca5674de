/*
 * Binds the news opportunity item layout, whose root is a CardView holding code, name and status
 * text views. inflate and inflateAndAttach inflate the layout and pass the root to bind, and bind
 * can also take a view inflated elsewhere. Unlike the other children, cardView is not looked up:
 * it is the root itself, so cardView and getRoot() return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class NewsFragmentOpportunityItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    private NewsFragmentOpportunityItemBinding(@NonNull CardView rootView,
            @NonNull CardView cardView, @NonNull TextView codeText, @NonNull TextView nameText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.codeText = codeText;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentOpportunityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentOpportunityItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.layout_news_fragment_opportunity_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentOpportunityItemBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        CardView cardView = (CardView) rootView;

        int id;
        missingId: {
            id = AppResources.IdRes.tv_code;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText != null) {
                id = AppResources.IdRes.tv_name;
                TextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = AppResources.IdRes.tv_status;
                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                    if (statusText != null) {
                        // rootView is cast a second time here for the private field; both casts
                        // yield the same instance already held in cardView.
                        return new NewsFragmentOpportunityItemBinding((CardView) rootView, cardView, codeText, nameText, statusText);
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break; getResourceName turns the failing id into its
        // package:type/entry name, so a missing tv_status reports that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
