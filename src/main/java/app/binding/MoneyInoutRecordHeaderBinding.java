/*
 * Holds typed references to a header row whose root is a LinearLayout, with one RelativeLayout and
 * one TextView below it. Both inflate methods build the view tree and hand it to bind, which
 * callers can also use directly on a view inflated elsewhere; bind checks every required child
 * before the constructor runs, so a returned instance never has a null field.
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

import com.ixsaren.jcstock.R;

/** View binding for {@code layout/layout_money_inout_record_header.xml}. */
public final class MoneyInoutRecordHeaderBinding implements ViewBinding {
    @NonNull private final LinearLayout root;

    @NonNull public final RelativeLayout rankOrdering;
    @NonNull public final TextView textView;

    private MoneyInoutRecordHeaderBinding(
            @NonNull LinearLayout root,
            @NonNull RelativeLayout rankOrdering,
            @NonNull TextView textView) {
        this.root = root;
        this.rankOrdering = rankOrdering;
        this.textView = textView;
    }

    @NonNull
    public static MoneyInoutRecordHeaderBinding bind(@NonNull View view) {
        // The id variable is reused for each lookup so the failure branch reports the resource
        // name of exactly the ID that was not found.
        int id = R.id.rl_rank_ordering;
        RelativeLayout rankOrdering = ViewBindings.findChildViewById(view, id);
        if (rankOrdering == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }

        return new MoneyInoutRecordHeaderBinding((LinearLayout) view, rankOrdering, textView);
    }

    @NonNull
    public static MoneyInoutRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static MoneyInoutRecordHeaderBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the root gets layout params suited to
        // the parent's type while attaching is left to the next line; when attachToParent is true,
        // parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.layout_money_inout_record_header, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }
}
